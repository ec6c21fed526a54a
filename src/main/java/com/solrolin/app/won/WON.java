/*
 * Builds and wires a work order editing window. The constructor creates an application home, reads
 * a few settings, builds eight blocks through the create methods and links them into a tree under
 * the header block. Some links depend on settings. It then wraps the tree in a Document with a
 * cost security control, builds the view from the app config, and installs menus, toolbar
 * components and context menu items on the blocks. action() sends open and add requests to that
 * document, and close() cleans up the view. The block factories read applicationHome, bundle and
 * remarklovSetting, so those must be set before any create method runs.
 */
package com.solrolin.app.won;

import com.bririren.beans.StoremasLocView;
import com.bririren.beans.WomatAlt;
import com.bririren.beans.WomatAlted;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Fgrtype;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Routemas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.WofgAttr;
import com.bririren.pst.entity.Wofgr;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Womat;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Woref;
import com.bririren.pst.entity.Wotype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.won2.CustomizeStartDateValidator;
import com.solrolin.app.won2.CustomizeDueDateValidator;
import com.solrolin.app.won2.CustomizeRouteIdAutomator;
import com.solrolin.app.won2.CustomizeStkIdAutomator;
import com.solrolin.app.won2.CustomizeSuppIdAutomator;
import com.solrolin.app.won2.WorefDBT;
import com.solrolin.app.son.CustomizeCustIdAutomator;

/**
 * Work order application: a header block with material, operation, finished goods, reference,
 * finished goods attribute and material alternative child blocks.
 */
public class WON extends AbstractApplication {

    /**
     * Returns the home built in the constructor, the same object later added to the document as a
     * value context.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view that DocumentViewBuilder built from the document and the app config in the
     * constructor.
     */
    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * The array order is fixed and follows the order in which the blocks are created, header
     * first, so callers that index into it see the same positions each time.
     */
    @Override
    public Block[] getBlocks() {
        // All eight blocks are returned even when reference or attribute blocks were not attached
        // to the tree.
        return new Block[]{womasBlock, womatBlock, wooptBlock, wofgrBlock, worefBlock, wofgAttrBlock, womatAltBlock, womatAltedBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when it throws; the error is logged and not rethrown.
     */
    @Override
    public int close(int closeCondition) {
        // closeCondition is never read, so every close request runs the same cleanup of the view.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable thr) {
            // Throwable is caught, not just Exception, so errors raised during cleanup are also
            // logged and turned into the return value 1.
            LOG.error(this, thr);
            return 1;
        }
    }

    /**
     * Handles two kinds of context and ignores all others. The result is null on every path, so
     * callers never get a reply context back.
     */
    @Override
    public ValueContext action(ValueContext vc) {
        if (vc instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext odavc = (OpenDocumentActionValueContext) vc;
            Character todoType = odavc.getTodoType();
            // When both a compound view and sample beans are set, the compound view wins. When
            // neither is set, nothing is opened.
            if (odavc.getSourceCompoundView() != null) {
                document.openDocument(
                        odavc.getSourceCompoundView(),
                        odavc.getSourcePosition(),
                        odavc.isOpenForEdit(),
                        todoType);
            } else if (odavc.getSourceSampleBeans() != null) {
                document.openDocument(
                        odavc.getSourceSampleBeans(),
                        odavc.getSourcePosition(),
                        odavc.isOpenForEdit(),
                        todoType);
            }
        } else if (vc instanceof AddDocumentActionValueContext) {
            // An add request uses only the source compound view. Position and edit flag do not
            // apply here.
            AddDocumentActionValueContext adavc = (AddDocumentActionValueContext) vc;
            document.addDocument(adavc.getSourceCompoundView());
        }
        // Reached after either branch, or at once for an unknown context type.
        return null;
    }
    // BLOCK CREATION
    private Block createWomasBlock() {
        // Unlike every child block, the header block is given no second class argument.
        Block block = new Block(Womas.class, null);
        // The variable is filled with this home's org, location, charset, user and app code before
        // it reaches the defaults applier. The child blocks get an ApplicationHomeVariable without
        // this initialize call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        // The defaults applier keeps the variable, so header defaults come from the values
        // initialized just above.
        block.setDefaultsApplier(new WomasDefaultsApplier(applicationHomeVariable));
        // transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // The PQMarks entries are registered by mark name for the header's codes, such as
        // organisation, project, route, store, customer, stock attributes and delivery address
        // parts.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Stkattr4_Name());
        block.addTransformSupport(PQMarks.Stkattr5_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_StkProdNameLang());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        
        // SystemConstantMarks entries are registered apart from the PQMarks ones above; by their
        // names they cover document status lock, sub status, work order type and a check flag.
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_SubStatus());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks._ChkFlg());
        
        // register lov bean
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        // Each picker is keyed by the field name it serves. A field with no registration here gets
        // no picker from this block.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        // stkId and stkIdProd share the STKMASINV picker, which matches the validator pair that
        // checks both against the same filtered stock master.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINV());
        block.registerLOVBean("stkIdProd", LOVBeanMarks.STKMASINV());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        // dismantleKey has a picker but no validator in this block, so a typed value is not
        // checked against a lookup here.
        block.registerLOVBean("dismantleKey", LOVBeanMarks.DISMANTLE_OL());

        // The header unit picker is always STKUOM. The material and finished goods blocks switch
        // their unit picker on UOMLOV instead.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // The remark picker is registered only when REMARKLOV is "Y"; the same rule is used in
        // every block.
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // register ReadOnly Field
        block.registerReadOnlyFieldName("srcDocId");
        // Source, MPS and PR reference fields are read only, so the user can view links to other
        // documents but cannot edit them.
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcItemRecKey");
        block.registerReadOnlyFieldName("srcCustId");
        block.registerReadOnlyFieldName("mpsDocId");
        block.registerReadOnlyFieldName("mpsRecKey");
        block.registerReadOnlyFieldName("mpsItemRecKey");
        block.registerReadOnlyFieldName("prDocId");
        block.registerReadOnlyFieldName("prRecKey");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("subStatus");
        // finishQty and badQty are read only here but also required by the NotNullValidators
        // below, so a value must be present without the user typing one.
        block.registerReadOnlyFieldName("finishQty");
        block.registerReadOnlyFieldName("badQty");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("completeDate");

        // These name and model fields are filled next to their codes. The form pairs below tie
        // stkId to stkName and stkIdProd to prodName.
        block.registerReadOnlyFieldName("stkName");
        block.registerReadOnlyFieldName("stkModel");
        block.registerReadOnlyFieldName("prodName");
        block.registerReadOnlyFieldName("prodModel");

        block.registerReadOnlyFieldName("stkNameLang");
        block.registerReadOnlyFieldName("prodNameLang");
        block.registerReadOnlyFieldName("refStkId");
        
        // matReadyDate is also read only in the material block, so it is not user editable at
        // either level.
        block.registerReadOnlyFieldName("matReadyDate");
        block.registerReadOnlyFieldName("srcDocDate");

        // register Validator
        block.addValidator(new NotNullValidator("locId", 2));
        // Required header fields are checked one validator each, in the order added.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("woType", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("dueDate", 2));
        // leadTime is required; CustomizeLeadTimeAutomator, added below, is the automator
        // registered for it.
        block.addValidator(new NotNullValidator("leadTime", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("planQty", 2));
        block.addValidator(new NotNullValidator("finishQty", 2));
        block.addValidator(new NotNullValidator("badQty", 2));

        // Lookup validators that receive an additional clause apply the same filter as their
        // pickers, so a typed value is accepted only if the picker would offer it.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        // The two-field form checks deptId together with orgId, so a department code that exists
        // only under another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // Route is checked by route and organisation with no additional clause, so no picker
        // filter is applied to typed route codes.
        block.addValidator(new ForeignDatabaseValidator(Routemas.class, new String[]{"routeId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        // The single-field form checks wotypeId against Wotype with nothing extra.
        block.addValidator(new ForeignDatabaseValidator(Wotype.class, "wotypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASINV()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // In the three-argument form the master column comes first and the document field second,
        // so dcityId is looked up as cityId. The next three lines follow the same pattern for
        // state, country and zone.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // The production stock code is checked against the same filtered stock master as stkId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdProd", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASINV()), 2));
        // The two date validators are added after the lookup checks. By their names they check
        // start and due dates.
        block.addValidator(new CustomizeStartDateValidator());
        block.addValidator(new CustomizeDueDateValidator());
        // Customer is checked by custId and orgId with the CUSTOMER picker's clause, the same rule
        // as the other filtered lookups.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));

        // These automators come from AutomatorMarks. The city and state ones match the dcityId and
        // dstateId fields registered above.
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DaddrNameAutomatorForPurDocument());
        // The customer automator is imported from the son package and reused here unchanged.
        block.addAutomator(new CustomizeCustIdAutomator());
        // The route and stock automators come from the won2 package.
        block.addAutomator(new CustomizeRouteIdAutomator());
        block.addAutomator(new CustomizeStkIdAutomator());
        // The stock production, lead time, start date and supplier automators have no import, so
        // they come from this package.
        block.addAutomator(new CustomizeStkIdProdAutomator());
        block.addAutomator(new CustomizeLeadTimeAutomator());
        block.addAutomator(new CustomizeStartDateAutomator());
        block.addAutomator(new CustomizeWomasSuppIdAutomator());
        // Postal code lookup needs POSTALCONT "Y" and a URL longer than 8 characters; a shorter or
        // missing URL silently adds no automator.
        if (YES.equals(BusinessUtility.getSetting("POSTALCONT"))) {
            // POSTALURL is read only when POSTALCONT is "Y".
            String postalUrl = BusinessUtility.getSetting("POSTALURL");
            if (postalUrl != null && postalUrl.length() > 8) {
                // The automator is given the URL and the two field names dpostalcode and
                // daddress1.
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrl, "dpostalcode", "daddress1"));
            }
        }

        // register Name local for fields in multiple group
        block.registerFormGroup("wonGroup1", bundle.getString("WON_GROUP_1"));
        // Group labels come from the "won" bundle; a missing key makes getString throw
        // MissingResourceException and stops construction.
        block.registerFormGroup("wonGroup2", bundle.getString("WON_GROUP_2"));
        block.registerFormGroup("wonGroup3", bundle.getString("WON_GROUP_3"));
        block.registerFormGroup("wonGroup4", bundle.getString("WON_GROUP_4"));
        block.registerFormGroup("wonGroup5", bundle.getString("WON_GROUP_5"));

        // REGISTER FORM PAIR
        block.registerFormPair("suppId", "suppName");
        // Each pair links a code field to the name field shown beside it.
        block.registerFormPair("custId", "custName");
        block.registerFormPair("stkId", "stkName");
        block.registerFormPair("stkIdProd", "prodName");

        //requestFocus Field Name
        String headColFocus = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        // A null, empty or all-space value leaves focus unchanged. Otherwise the value is trimmed
        // first, so " docDate " becomes "docDate".
        if (headColFocus != null && headColFocus.trim().length() != 0) {
            block.setRequestFocusFieldName(headColFocus.trim());
        }
        // Returned unattached; the constructor decides where it sits in the tree.
        return block;
    }

    /**
     * Material line block.
     */
    private Block createWomatBlock() {
        // The material block passes WomatDBT, a class from this package, as its second argument.
        Block block = new Block(Womat.class, WomatDBT.class);
        // This variable is built from the home but skips the initialize call that the header
        // variable gets.
        block.setDefaultsApplier(new WomatDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The duplicate resetter is set only on the blocks that support duplicating lines:
        // material, operation, finished goods, reference and attribute.
        block.setDuplicateResetter(new WomatDuplicateResetter());
        // transform support
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        // Attribute name marks for attributes 1 and 2 are stock-specific, while attributes 3 to 5
        // use the detail tables. The validators further down follow the same split.
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_StkMatNameLang());

        // The pool supplies the listed stock quantity columns and a colour map for each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap"}));

        // Line type, bulk flag and alternative flag get constant lookups; altFlg is also read only
        // below.
        block.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks._AltFlg());

        // register lov bean    
        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMAS());
        // The material store picker and validator use the same STOREMASLOC mark as the header.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        // UOMLOV "N" restricts the unit picker to units defined for the line's stock item; any
        // other value, or none, uses the full unit list.
        final String uomlov = BusinessUtility.getSetting("UOMLOV");
        // Only the exact value "N" picks UOMREFSTK. For example, "n" or "Y" both fall to STKUOM.
        if (uomlov != null && "N".equals(uomlov)) {
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        // Users pick stkattr1 to stkattr5, while the matching stkattrNId fields are read only. The
        // validators below check each picked value against its group id.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());

        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // register ReadOnly Field
        block.registerReadOnlyFieldName("matNo");
        // Issue, return and adjustment quantities are read only but still required below, so they
        // must already hold a value.
        block.registerReadOnlyFieldName("adjQty");
        block.registerReadOnlyFieldName("issueQty");
        block.registerReadOnlyFieldName("returnQty");
        // The attribute group ids cannot be edited. Their values come through the Stkattr
        // automators added at the end of this method.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("matirQty");
        // Link keys to the header, to the material and to origin documents are read only so the
        // links cannot be edited by hand.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("matRecKey");
        block.registerReadOnlyFieldName("altFlg");
        block.registerReadOnlyFieldName("oriStkIdMat");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("oriLineRecKey");
        block.registerReadOnlyFieldName("oriKitRecKey");
        block.registerReadOnlyFieldName("oriDocId");
        block.registerReadOnlyFieldName("oriLocId");
        block.registerReadOnlyFieldName("oriAppCode");
        block.registerReadOnlyFieldName("oriStkId");
        block.registerReadOnlyFieldName("diffQty");
        block.registerReadOnlyFieldName("matReadyDate");

        // STKNAME is read per application, like HEADCOLFOCUS, not through the global getSetting.
        String continuebeanSts = BusinessUtility.getAppSetting(applicationHome, "STKNAME");
        // When STKNAME is "N", model, line type, bulk flag and unit become read only.
        if (continuebeanSts != null && "N".equals(continuebeanSts)) {
            // With unit read only, the UOMLOV picker chosen above still exists but the field
            // cannot be edited.
            block.registerReadOnlyFieldName("model");
            block.registerReadOnlyFieldName("lineType");
            block.registerReadOnlyFieldName("bulkFlg");
            block.registerReadOnlyFieldName("uomId");
        }

        // register Validator
        String uomRefStk = BusinessUtility.getSetting("UOMREFSTK");
        // Every quantity here is required, including the read-only ones, so a blank line fails
        // validation before it can be saved.
        block.addValidator(new NotNullValidator("stkIdMat", 2));
        block.addValidator(new NotNullValidator("lineType", 2));
        block.addValidator(new NotNullValidator("matQty", 2));
        block.addValidator(new NotNullValidator("shrinkQty", 2));
        block.addValidator(new NotNullValidator("adjQty", 2));
        block.addValidator(new NotNullValidator("issueQty", 2));
        block.addValidator(new NotNullValidator("returnQty", 2));
        // overIssueRate is required on every material line.
        block.addValidator(new NotNullValidator("overIssueRate", 2));
        block.addValidator(new NotNullValidator("matirQty", 2));

        // The material stock code is checked against Stkmas with no additional clause, unlike the
        // header stock fields that use the STKMASINV clause.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdMat", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        // Operation is checked by organisation and operation id, the same rule as in the operation
        // block.
        block.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[]{"orgId", "optId"}, 2));

        // Unit validation is added only when UOMREFSTK is "N"; the unit is then checked against
        // the stock item or the unit master, matching the picker chosen above.
        if (uomRefStk != null && "N".equals(uomRefStk)) {
            if (uomlov != null && "N".equals(uomlov)) {
                // The material form passes stkIdMat and uomId so the unit is checked against the
                // line's own stock item.
                block.addValidator(new CustomizeUomValidator("stkIdMat", "uomId"));
            } else {
                // When the picker is the full unit list, the validator uses the STKUOM clause, so
                // a typed unit must be one the picker offers.
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
        }

        // Attribute checks run twice: first the value against its stock or group detail table,
        // then the group id itself against its master.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Group ids are checked against their masters even though users cannot edit them.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // The stock automator is added first so that line type and attributes are derived after
        // the stock code changes.
        block.addAutomator(new CustomizeStkIdMatAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        // Name and remark cells get tooltips showing the column value.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Operation line block; the unit is checked only under the same UOMREFSTK rule.
     */
    private Block createWooptBlock() {
        // Operation lines pass WooptDBT and follow the same defaults and resetter pattern as the
        // material block.
        Block block = new Block(Woopt.class, WooptDBT.class);
        block.setDefaultsApplier(new WooptDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new WooptDuplicateResetter());
        // transform support
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_RptUomName());
        block.addTransformSupport(PQMarks.Costmas_Description());
        
        // Operation type and the time flag and unit from the route operation get constant lookups.
        block.addTransformSupport(SystemConstantMarks.Woopt_OptType());
        block.addTransformSupport(SystemConstantMarks.Routeopt_OptTimeFlg());
        block.addTransformSupport(SystemConstantMarks.Routeopt_OptUom());

        // register lov bean   
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Report unit shares the STKUOM picker with uomId, but no validator checks rptUomId.
        block.registerLOVBean("rptUomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());

        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // register ReadOnly Field   
        block.registerReadOnlyFieldName("optType");
        // The same read-only link keys as the material block.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mpsRecKey");

        // The wpo fields are the keys that the WPON view source action follows, and they are read
        // only so that link cannot be edited.
        block.registerReadOnlyFieldName("wpoRecKey");
        block.registerReadOnlyFieldName("wpoLocId");
        block.registerReadOnlyFieldName("wpoDocId");
        block.registerReadOnlyFieldName("compQty");
        block.registerReadOnlyFieldName("holdQty");
        block.registerReadOnlyFieldName("badQty");
        block.registerReadOnlyFieldName("reworkQty");
        block.registerReadOnlyFieldName("trnQty");

        // Price book code, price and remark are read only.
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");

        // The wpr fields are followed by the WPRN view source action, and lastPrice is shown
        // alongside them.
        block.registerReadOnlyFieldName("wprRecKey");
        block.registerReadOnlyFieldName("wprLocId");
        block.registerReadOnlyFieldName("wprDocId");
        block.registerReadOnlyFieldName("wprDocDate");
        block.registerReadOnlyFieldName("lastPrice");

        // register Validator    
        String uomRefStk = BusinessUtility.getSetting("UOMREFSTK");
        // Operation number, id and all progress quantities are required on every line.
        block.addValidator(new NotNullValidator("optNo", 2));
        block.addValidator(new NotNullValidator("optId", 2));
        block.addValidator(new NotNullValidator("openQty", 2));
        block.addValidator(new NotNullValidator("compQty", 2));
        block.addValidator(new NotNullValidator("holdQty", 2));
        block.addValidator(new NotNullValidator("badQty", 2));
        block.addValidator(new NotNullValidator("reworkQty", 2));
        block.addValidator(new NotNullValidator("optType", 2));
        // The two-field forms here all include orgId, so codes from another organisation fail.
        block.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[]{"orgId", "optId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        // Currency is checked by organisation and currency id with no additional clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"costId", "orgId"}, 2));
        // Under UOMREFSTK "N", the unit is always checked against the unit master, because this
        // block has no stock-specific unit picker.
        if (uomRefStk != null && "N".equals(uomRefStk)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // The supplier automator comes from won2. The operation automator has no import, so it
        // comes from this package.
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(new CustomizeOptIdAutomator());

        // Returned unattached; the constructor adds it under the header.
        return block;
    }

    /**
     * Finished goods block. The max calculator on lineNo feeds the defaults applier, so a new line
     * gets a number based on the current maximum.
     */
    private Block createWofgrBlock() {
        // Finished goods lines pass WofgrDBT.
        Block block = new Block(Wofgr.class, WofgrDBT.class);
        // The calculator is added to the block before it is handed to the defaults applier, so the
        // applier uses a calculator already registered on this block.
        Calculator maxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxCalculator);
        block.setDefaultsApplier(new WofgrDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxCalculator));
        block.setDuplicateResetter(new WofgrDuplicateResetter());
        // transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Fgrtype_Description());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());


        // register lov bean     
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINV());
        block.registerLOVBean("fgrtypeId", LOVBeanMarks.FGRTYPE());
        // The store picker is STOREMAS, not the STOREMASLOC used by the header and material
        // blocks. The store validator below uses the same STOREMAS clause.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        // UOMLOV is read again locally. Here the picker is registered on the uom field, not uomId.
        final String uomlov = BusinessUtility.getSetting("UOMLOV");
        if (uomlov != null && "N".equals(uomlov)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // register ReadOnly Field    
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");
        // The finished and bad quantities are shown but not editable.
        block.registerReadOnlyFieldName("finishQty");
        block.registerReadOnlyFieldName("badQty");

        // Source and parent keys are read only, as on the other child blocks.
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcItemRecKey");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // Example: DISABLEUOMRATIO "Y" locks uomRatio and stkQty, "N" leaves them editable, and an
        // absent value also leaves them editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Any DISABLEUOMRATIO value other than "N" locks the ratio and stock quantity so they come
        // only from automators; null leaves them editable.
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // UOMREFSTK controls both unit validators below.
        String uomRefStk = BusinessUtility.getSetting("UOMREFSTK");
        // register Validator    
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // costDist is also tied to the COSTPRICE privilege in the constructor, so it is both
        // required and covered by that privilege.
        block.addValidator(new NotNullValidator("costDist", 2));
        // The stock validator uses the STKMAS clause, and the store validator the STOREMAS clause,
        // each matching the mark named for that field.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Fgrtype.class, "fgrtypeId", 2));
        if (uomRefStk != null && "N".equals(uomRefStk)) {
            if (uomlov != null && "N".equals(uomlov)) {
                // This form takes no field names, unlike the material block's call that names
                // stkIdMat and uomId.
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            // The stored unit id is checked too, because the unit entered in uom may differ from
            // uomId.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }

        // The same attribute value and group checks as the material block.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // Automator order follows the stock, unit, quantity, ratio and stock quantity chain; each
        // step reads values set by the one before.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // Unit, unit quantity, ratio and stock quantity are each derived in turn after the stock
        // code.
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        // stkQty is last, so its automator runs after every value added before it in this chain.
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        // With STKNAMEUOM "Y", lines whose uom differs from uomId get a red tooltip.
        if (YES.equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            // The two tooltips are added only when STKNAMEUOM is "Y". In that case the plain name
            // tooltip is not added.
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            // The two null arguments are passed unchanged; the compare is between uom and uomId.
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            // Without STKNAMEUOM "Y", the name column gets a plain value tooltip instead.
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added in both cases.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Reference block; its line numbers use the same max calculator scheme.
     */
    private Block createWorefBlock() {
        // WorefDBT is imported from the won2 package, unlike the other child DBT classes.
        Block block = new Block(Woref.class, WorefDBT.class);
        // Each block creates its own MaxCalculator, so line numbers are counted per block and
        // never shared.
        Calculator maxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxCalculator);
        // The applier receives the calculator registered just above.
        block.setDefaultsApplier(new WorefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxCalculator));
        // The reference block registers only the remark picker, and only under REMARKLOV "Y".
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The duplicate resetter is set after the picker; the two settings do not depend on each
        // other.
        block.setDuplicateResetter(new WorefDuplicateResetter());
        // register ReadOnly Field  
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Finished goods attribute block; only planQty is required.
     */
    private Block createWofgAttrBlock() {
        // Attribute lines use WofgAttrDBT and the same MaxCalculator line number scheme.
        Block block = new Block(WofgAttr.class, WofgAttrDBT.class);
        Calculator maxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxCalculator);
        // The applier gets this block's own calculator.
        block.setDefaultsApplier(new WofgAttrDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxCalculator));
        block.setDuplicateResetter(new WofgAttrDuplicateResetter());

        // Attribute 1 and 2 names come from the stock-specific tables, and 3 to 5 from the detail
        // tables.
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        // register lov bean     
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // register ReadOnly Field    
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // register Validator    
        block.addValidator(new NotNullValidator("planQty", 2));
        return block;
    }

    /**
     * Alternative lines have no defaults, resetter or validators because they are set read only in
     * the view.
     */
    private Block createWomatAltBlock() {
        // Uses WomatAlt from the beans package, not from the pst entity package used by the other
        // blocks.
        Block block = new Block(WomatAlt.class, WomatAltDBT.class);

        // Stock, alternative name, alternative unit and material name marks are shown.
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkAltName());
        block.addTransformSupport(PQMarks.Stkmas_StkAltUomId());
        block.addTransformSupport(PQMarks.Stkmas_StkMatName());
        // The fix flag gets a constant lookup.
        block.addTransformSupport(SystemConstantMarks._FixFlg());
        return block;
    }

    /**
     * This block has one display mark and no pickers, validators or automators. The constructor
     * makes it read only and gives it a view source action.
     */
    private Block createWomatAltedBlock() {
        Block block = new Block(WomatAlted.class, WomatAltedDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    /**
     * Shared by all instances; close() logs cleanup failures here.
     */
    private static final Log LOG = LogFactory.getLog(WON.class);
    // VARIABLE
    private final ResourceBundle bundle = ResourceBundle.getBundle("won", BundleControl.getAppBundleControl());
    // APPLICATION HOME
    private final ApplicationHome applicationHome;
    // BLOCK
    private final Block womasBlock;
    /**
     * All block fields are final and assigned once in the constructor, in the same order as
     * getBlocks lists them.
     */
    private final Block womatBlock;
    private final Block wooptBlock;
    private final Block wofgrBlock;
    private final Block worefBlock;
    private final Block wofgAttrBlock;
    private final Block womatAltBlock;
    private final Block womatAltedBlock;
    // DOCUMENT
    private final Document document;
    /**
     * Built from the document; close() cleans it up and getApplicationView returns it.
     */
    private final View documentView;
    /**
     * The single flag value compared against most settings read in this class.
     */
    private static final String YES = "Y";
    /**
     * Final and assigned once in the constructor before any block is created. Every block's remark
     * picker registration reads it.
     */
    private final String remarklovSetting;

    /**
     * No-argument form for standalone launch; passing null makes the home take charset, location,
     * organisation and user from the shared session objects.
     */
    public WON() {
        // Delegates with null, so the constructor's null branches take charset, location,
        // organisation and user from EpbSharedObjects.
        this(null);
    }

    /**
     * When a source home is given, only its charset, location, organisation and user carry over;
     * the app code is always this class's simple name, so settings and menus resolve for this
     * window and not for the caller.
     */
    public WON(ApplicationHome sourceApplicationHome) {
        // init application home
        applicationHome = new ApplicationHome(
                WON.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // These settings are read before any block is built because the block factories and the
        // install steps below depend on them; remarklovSetting in particular must be assigned
        // before createWomasBlock runs, as every factory tests it.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // DISPWOFGATTR is read per application. Any value other than "N" shows the attribute
        // block, and the value itself becomes its sort key; for example, "3" maps to the attribute
        // block under key "3".
        String dispWofgAttrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPWOFGATTR");
        // REMARKLOV is a global setting, read once and kept in a field for all block factories.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        // create block
        womasBlock = createWomasBlock();
        womatBlock = createWomatBlock();
        wooptBlock = createWooptBlock();
        wofgrBlock = createWofgrBlock();
        worefBlock = createWorefBlock();
        wofgAttrBlock = createWofgAttrBlock();
        womatAltBlock = createWomatAltBlock();
        womatAltedBlock = createWomatAltedBlock();

        // install blocks    
        womasBlock.addSubBlock(womatBlock);
        // The alternative blocks hang under the material block, not under the header, so they
        // follow the selected material line.
        womatBlock.addSubBlock(womatAltBlock);
        womatBlock.addSubBlock(womatAltedBlock);
        // Operation and finished goods lines are always attached directly under the header.
        womasBlock.addSubBlock(wooptBlock);
        womasBlock.addSubBlock(wofgrBlock);
        // The reference block is attached unless MASREF is exactly "N"; a missing setting counts
        // as enabled.
        if (refSetting == null || !"N".equals(refSetting)) {
            // The reference block is built in every case but attached only here, so getBlocks can
            // list a block that is not in the tree.
            womasBlock.addSubBlock(worefBlock);
        }
        //install wofgattr block
        Set<Block> allSubBlocks = new HashSet<Block>();
        // The set holds at most the attribute block; it is empty when DISPWOFGATTR is "N".
        if (!"N".equals(dispWofgAttrSetting)) {
            allSubBlocks.add(wofgAttrBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispWofgAttrSetting)) {
            // The setting's value is the map key, so the utility receives the attribute block
            // under its configured sort value.
            sortNoSettingToBlockMapping.put(dispWofgAttrSetting, wofgAttrBlock);
        }
        // Blocks with a sort number are attached first in the order the utility returns; the loop
        // after it attaches any remaining block without a number, skipping those already added so
        // no block is attached twice.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // Attached in the order the utility returns, after the fixed blocks above.
        for (Block block : subBlockBySortSet) {
            womasBlock.addSubBlock(block);
        }
        for (Block block : allSubBlocks) {
            // contains is checked on the returned list, so a block the utility already placed is
            // skipped here.
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            // A block that received no sort position from the utility is still attached here.
            womasBlock.addSubBlock(block);
        }
        // The temporary collections are emptied once the tree is built; only the blocks themselves
        // are kept.
        sortNoSettingToBlockMapping.clear();
        // Clears the utility's returned list as well as the local collections; no reference to
        // them is kept afterwards.
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // build document
        document = new Document(womasBlock);
        // The home is added as a value context, the same object returned by getApplicationHome.
        document.addValueContext(applicationHome);
        //register security
        WonSecurityControl won_securityControl = new WonSecurityControl();
        // Three cost fields are registered under the COSTPRICE privilege.
        won_securityControl.registerPrivilege("lastGrCost", "COSTPRICE");
        won_securityControl.registerPrivilege("costDist", "COSTPRICE");
        // stdCost is the last of the three cost fields registered under COSTPRICE.
        won_securityControl.registerPrivilege("stdCost", "COSTPRICE");
        // apply the security control to the document
        document.setSecurityControl(won_securityControl);
        // setup DocumentView
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The security control and value context are set before the view is built, so the document
        // already carries them when the view is created.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // install ACTION...
        DocumentTransitionFunctionGroup transitionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 6, 7, 4, 5, 19, 11, 12, 13});
        // Each function group is installed as a menu under the group's own name, in the order
        // transition, helper, batch.
        DocumentViewBuilder.installMenu(documentView, transitionGroup.getName(), transitionGroup.getActions());

        DocumentHelperFunctionGroup helperGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 8, 10, 11, 12, 13, 14, 16, 30});
        // The helper group is built the same way with its own index array.
        DocumentViewBuilder.installMenu(documentView, helperGroup.getName(), helperGroup.getActions());

        DocumentBatchFunctionGroup batchGroup = new DocumentBatchFunctionGroup(
                documentView,
                new int[]{0});
        // The batch group receives a one-element array.
        DocumentViewBuilder.installMenu(documentView, batchGroup.getName(), batchGroup.getActions());

        // install COMPONENT
        String trans1 =
                BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        // TRANSFER is read with explicit app code, location and organisation and the index 1,
        // unlike the other per-app reads that pass the home.
        if (YES.equals(trans1)) {
            // The transfer-from-sales-order action is installed on the header only under TRANSFER
            // "Y"; the class comes from this package.
            DocumentViewBuilder.installComponent(documentView, womasBlock, new TransferFromSoAction(documentView, womasBlock, appConfig), true);
        }

        // Line import actions are keyed by "WOMAS" and import into each child block with the
        // header as the parent.
        DocumentViewBuilder.installComponent(documentView, womatBlock, new PushImportDocumentLineAction(documentView, womasBlock, appConfig, "WOMAS", womasBlock, womatBlock));
        // Operation and finished goods get the same import action. Only the target block differs.
        DocumentViewBuilder.installComponent(documentView, wooptBlock, new PushImportDocumentLineAction(documentView, womasBlock, appConfig, "WOMAS", womasBlock, wooptBlock));
        // Finished goods import uses the same WOMAS key and header parent.
        DocumentViewBuilder.installComponent(documentView, wofgrBlock, new PushImportDocumentLineAction(documentView, womasBlock, appConfig, "WOMAS", womasBlock, wofgrBlock));
        // The attribute import is skipped when that block was not attached, matching the test used
        // during install.
        if (!"N".equals(dispWofgAttrSetting)) {
            DocumentViewBuilder.installComponent(documentView, wofgAttrBlock, new PushImportDocumentLineAction(documentView, womasBlock, appConfig, "WOMAS", womasBlock, wofgAttrBlock));
        }

        // Each action is created once and reused for both the toolbar and the context menu, so the
        // two entry points share one Action object.
        Action womatSelectAltStkAction = new WomatSelectAltStkAction(documentView, womatBlock);
        StockQuantityAction stockQuantityActionForWomat = new StockQuantityAction(documentView, womatBlock);
        // Both source views open from operation lines; one follows the WPON reference fields and
        // the other the WPRN fields.
        Action viewSourceActionForWoopt = new ViewSourceAction(documentView, wooptBlock, 0, "WPON", "wpoRecKey", "wpoLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        Action viewSourceActionForWooptWpr = new ViewSourceAction(documentView, wooptBlock, 0, "WPRN", "wprRecKey", "wprLocId", bundle.getString("ACTION_VIEW_SOURCE_WPR"));
        // The finished goods line gets its own stock quantity action instance.
        StockQuantityAction stockQuantityActionForWofgr = new StockQuantityAction(documentView, wofgrBlock);

        // install component
        DocumentViewBuilder.installComponents(documentView, womasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // Work order transfer is installed on the header toolbar before the separator.
        DocumentViewBuilder.installComponent(documentView, womasBlock, new WoTransferAction(documentView, womasBlock), true);
        // Installing a null component places a separator between the toolbar actions.
        DocumentViewBuilder.installComponent(documentView, womasBlock, null, true);
        // Generate line and batch due date change follow the separator on the header toolbar.
        DocumentViewBuilder.installComponent(documentView, womasBlock, new WoGenerateLineAction(documentView, womasBlock), true);
        DocumentViewBuilder.installComponent(documentView, womasBlock, new WoBatchChangeDueDateAction(documentView, womasBlock), true);
        // Creating a BOM from the work order is offered only when CREATEBOM is "Y" for this app.
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome, "CREATEBOM"))) {
            // BOM creation sits on the header toolbar after the batch due date action.
            DocumentViewBuilder.installComponent(documentView, womasBlock, new WoCreateBomAction(documentView, womasBlock), true);
        }
        // Alternative stock selection is installed on the material block.
        DocumentViewBuilder.installComponent(documentView, womatBlock, womatSelectAltStkAction, true);
        // The WPO generate action receives both the header and the operation block.
        DocumentViewBuilder.installComponent(documentView, wooptBlock, new WoGenerateWpoAction(documentView, womasBlock, wooptBlock), true);
        // These calls use the form without the boolean flag.
        DocumentViewBuilder.installComponent(documentView, womatBlock, stockQuantityActionForWomat);
        DocumentViewBuilder.installComponent(documentView, wooptBlock, viewSourceActionForWoopt);
        DocumentViewBuilder.installComponent(documentView, wooptBlock, viewSourceActionForWooptWpr);
        DocumentViewBuilder.installComponent(documentView, wofgrBlock, stockQuantityActionForWofgr);

        // Each menu item call passes a one-element array holding an action already installed as a
        // component above.
        DocumentViewBuilder.installMenuItem(documentView, womatBlock, new Action[]{womatSelectAltStkAction});
        DocumentViewBuilder.installMenuItem(documentView, womatBlock, new Action[]{stockQuantityActionForWomat});
        DocumentViewBuilder.installMenuItem(documentView, wooptBlock, new Action[]{viewSourceActionForWoopt});
        DocumentViewBuilder.installMenuItem(documentView, wooptBlock, new Action[]{viewSourceActionForWooptWpr});
        DocumentViewBuilder.installMenuItem(documentView, wofgrBlock, new Action[]{stockQuantityActionForWofgr});

        // set modify while approving
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));

        // set modify after lock
        DocumentViewBuilder.setModifyAfterLockAllowed(documentView, false);

        // make womatalt block ReadOnly
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{womatAltBlock});
        // install stock quantity action for alternative stock lines
        Action stockQuantityActionForStkalt = new CustomizeStockQuantityAction(documentView, womatAltBlock);
        // The alternative block gets its own stock quantity action of a class from this package,
        // installed as both a component and a menu item.
        DocumentViewBuilder.installComponent(documentView, womatAltBlock, stockQuantityActionForStkalt);
        DocumentViewBuilder.installMenuItem(documentView, womatAltBlock, new Action[]{stockQuantityActionForStkalt});

        // make womatalted block ReadOnly
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{womatAltedBlock});
        // install ViewSourceAction
        Action viewSourceActionForAlted = new ViewSourceAction(documentView, womatAltedBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Uses the form with index 3 and reads app code, record key and location from each
        // alternative line's src fields; the same action is also installed as a menu item.
        DocumentViewBuilder.installComponent(documentView, womatAltedBlock, viewSourceActionForAlted);
        DocumentViewBuilder.installMenuItem(documentView, womatAltedBlock, new Action[]{viewSourceActionForAlted});
    }
}
