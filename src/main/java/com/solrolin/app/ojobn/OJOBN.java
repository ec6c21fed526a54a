/*
 * Builds a document-entry screen around an Ojobmas header record with child blocks for Ojobline
 * lines, Ojobopt entries and Ojobref entries. The constructor first resolves the application home
 * from a caller's home or from the shared session objects. It then reads system settings and
 * builds each block through its create method, nesting the children under the header. Next it
 * wraps the tree in a Document with field-level privilege control, and finally builds the view
 * from the application config and installs its menus and actions. After construction, action()
 * routes open and add requests into the document and close() tears down the view.
 */
package com.solrolin.app.ojobn;

import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnSalesFromStkmas;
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
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Ojobline;
import com.bririren.pst.entity.Ojobmas;
import com.bririren.pst.entity.Ojobopt;
import com.bririren.pst.entity.Ojobref;
import com.bririren.pst.entity.Ooptmas;
import com.bririren.pst.entity.Oroutemas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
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
import com.bririren.pst.entity.TmpGinput;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Framework entry point. Construction does all the wiring, and the overridden methods only hand
 * out what the constructor built or forward requests to it.
 */
public class OJOBN extends AbstractApplication {

    /**
     * Returns the home built in the constructor, not the source home passed in, so the app code is
     * always this class's simple name.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns a fresh array on every call. The last two blocks are new, unconfigured instances
     * each time, with no second constructor argument, and are not part of the header's sub-block
     * tree. The ref block is listed even when the MASREF setting kept it out of that tree.
     */
    public Block[] getBlocks() {
        return new Block[]{ojobmasBlock, ojoblineBlock, ojobrefBlock, ojoboptBlock, new Block(TrnSalesFromStkmas.class, null), new Block(TmpGinput.class, null)};
    }

    /**
     * The close condition is ignored. Any Throwable from view cleanup is logged and reported as 1;
     * a clean shutdown returns 0.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    /**
     * Only two context types are handled and the method always returns null. An open request
     * prefers the source compound view over sample beans; if both are null nothing is opened. Any
     * other context type is ignored without error.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block: lookups, translations, LOVs, read-only fields, validators,
     * automators and form layout. It reads remarklovSetting and bundle, so both must already be
     * set when the constructor calls it.
     */
    private Block createOjobmasBlock() {
        Block block = new Block(Ojobmas.class, null);

        // The defaults applier gets its own ApplicationHomeVariable, filled from this
        // application's org, location, charset, user and app code. New headers therefore default
        // from the same session that opened the screen.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new OjobmasDefaultsApplier(applicationHomeVariable));

        //transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Oroutemas_Description());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.EpUser_FrameReceiveUserName());
        block.addTransformSupport(PQMarks.EpUser_LensReceiveUserName());
        block.addTransformSupport(PQMarks.EpUser_OjobCompleteUserName());

        // Sale type and the three sales categories get transform entries here, LOVs below and, for
        // the categories, database validators. All three lists need updating together when a
        // category is added.
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());

        //translation support
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_OrderType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LensType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._CustSupplyFrame());
        block.addTransformSupport(SystemConstantMarks._CustSupplyLens());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism1Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism2Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism1Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism2Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftShiftDirection());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightShiftDirection());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_DominantEye());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_BoxType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameMaterial());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameShape());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameStatus());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LensStatus());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_OjobStatus());

        //lov
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("routeId", LOVBeanMarks.OROUTEMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("frameReceiveUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("lensReceiveUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("ojobCompleteUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        // The remark LOV is attached only when REMARKLOV is exactly "Y". A null or any other value
        // leaves remark as free text. The line, option and ref blocks repeat the same test.
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //read only
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("frameStatus");
        block.registerReadOnlyFieldName("lensStatus");
        block.registerReadOnlyFieldName("frameReceiveUserId");
        block.registerReadOnlyFieldName("frameReceiveDate");
        block.registerReadOnlyFieldName("lensReceiveUserId");
        block.registerReadOnlyFieldName("lensReceiveDate");
        block.registerReadOnlyFieldName("invtrnRecKey");
        block.registerReadOnlyFieldName("dnRecKey");
        block.registerReadOnlyFieldName("ojobStatus");
        block.registerReadOnlyFieldName("ojobCompleteUserId");
        block.registerReadOnlyFieldName("ojobCompleteDate");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");

        // validator
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("orderType", 2));
        // The customer is checked on custId together with orgId. The extra SQL clause comes from
        // the same CUSTOMER mark used for the custId LOV, so a value the LOV hides is also
        // rejected on validation.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        block.addValidator(new ForeignDatabaseValidator(Oroutemas.class, "routeId", 2));
        // For single-key checks the first name is the entity's column and the second is the header
        // field being tested. Here both are projId; for the d-prefixed fields and anaId10 below
        // they differ.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAXACTIVE()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Terms are filtered by a literal clause on TYPE rather than by the TERMCUST LOV's derived
        // clause. The LOV and this validator can therefore disagree if either filter changes.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, "TYPE IN ('A','C')", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The d-prefixed city, state, country and zone fields are checked against the same tables
        // as their plain counterparts, using each table's own key column.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", "salescat1Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT1EDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", "salescat2Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT2EDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", "salescat3Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT3EDIT()), 2));
        // Analysis-code validation is opt-in through VALIDATEANA being exactly "Y". Codes 1 to 9
        // go through AnalysisCodeDatabaseValidator keyed by their GLANAID code and the session
        // org. Code 10 is instead checked against CashflowCode's code column, matching its
        // GLANAID10 LOV.
        if ("Y".equals(com.bririren.persistence.utl.BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.GLANAID10()), 2));
        }
        // Runs the legacy header-related check keyed on custId, with no further arguments.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        //automator
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());

        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());

        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(new CustomizeDattnToAutomator());
        // Postal-code lookup needs POSTALCONT set to "Y" and a POSTALURL longer than 8 characters.
        // A null or short URL skips both automators. When enabled, one automator maps postalcode
        // to address1 and the other maps dpostalcode to daddress1.
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalcontSetting = BusinessUtility.getSetting("POSTALURL");
            if (postalcontSetting != null && postalcontSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalcontSetting, "postalcode", "address1"));
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalcontSetting, "dpostalcode", "daddress1"));
            }
        }
        //form group and pair
        block.registerFormGroup("ojobnGroup1", bundle.getString("OJOBN_GROUP_1"));
        block.registerFormGroup("ojobnGroup2", bundle.getString("OJOBN_GROUP_2"));
        block.registerFormGroup("ojobnGroup3", bundle.getString("OJOBN_GROUP_3"));
        block.registerFormGroup("ojobnGroup4", bundle.getString("OJOBN_GROUP_4"));
        block.registerFormGroup("ojobnGroup5", bundle.getString("OJOBN_GROUP_5"));
        block.registerFormGroup("ojobnGroup6", bundle.getString("OJOBN_GROUP_6"));
        block.registerFormGroup("ojobnGroup7", bundle.getString("OJOBN_GROUP_7"));
        block.registerFormGroup("ojobnGroup8", bundle.getString("OJOBN_GROUP_8"));
        block.registerFormGroup("ojobnGroup9", bundle.getString("OJOBN_GROUP_9"));
        block.registerFormGroup("ojobnGroupA", bundle.getString("OJOBN_GROUP_10"));
        block.registerFormGroup("ojobnGroupB", bundle.getString("OJOBN_GROUP_11"));

        // Each pair lays out a code next to its dependent value, such as currency with its rate,
        // discount text with its number, and tax with its rate.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        //address
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        return block;
    }

    /**
     * Configures the line block with OjoblineDBT as its second class. Lines get line-number
     * defaults, stock-driven automators, optional UOM validation and per-line total calculators.
     */
    private Block createOjoblineBlock() {

        Block block = new Block(Ojobline.class, OjoblineDBT.class);
        // The same MaxCalculator instance is both registered on the block and handed to the
        // defaults applier, so the applier works from the calculator the block maintains rather
        // than a separate copy.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new OjoblineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // A block-specific resetter is installed for duplicated lines.
        block.setDuplicateResetter(new OjoblineDuplicateResetter());

        //transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.StkmasCust_RefStkName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // The pool lists the TmpQtydtl quantity and message columns attached to each line, such as
        // ATP, on-hand, incoming, reserved and balance quantities, plus a colour map.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty"}));
        //translation support
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        //lov
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // UOMLOV chooses the LOV for both uom and uomId. Exactly "N" selects UOMREFSTK; null or
        // any other value selects STKUOM. For example, UOMLOV="Y" gives STKUOM for both fields.
        String uomlov = BusinessUtility.getSetting("UOMLOV");
        if (uomlov != null && "N".equals(uomlov)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        if (uomlov != null && "N".equals(uomlov)) {
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        //read only
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("mcRemark");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");

        // Read once here and used only for the UOM validator choice below.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        //validator
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));

        // PLU and stock ids are checked against the same LOV marks registered above. The stock and
        // store validators take their extra clause from those marks.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // UOM validation applies only when UOMREFSTK is exactly "N". Inside that branch, uom uses
        // CustomizeUomValidator if UOMLOV is also "N", and otherwise checks against Stkuom's
        // uomId; uomId is always checked against Stkuom. With UOMREFSTK null or "Y", no UOM
        // validator is added at all.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlov != null && "N".equals(uomlov)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // Attributes 1 and 2 are validated per stock item, keyed by stkId plus the value.
        // Attributes 3 to 5 are validated against their detail tables, keyed by attribute id plus
        // the value. The five attribute ids are then checked on their own.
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
        // The legacy line checks reference the Ojobmas header class. pluId and stkId pass the same
        // two flags, while storeId uses the shorter constructor.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ojobmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ojobmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ojobmas.class, "storeId"));

        //automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        //tool tip switch
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }

        //calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotal"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTax"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalWithTax"));

        return block;
    }

    /**
     * The ref block gets its own line-number calculator and defaults applier, wired the same way
     * as the line block, plus its own duplicate resetter.
     */
    private Block createOjobrefBlock() {

        Block block = new Block(Ojobref.class, OjobrefDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new OjobrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new OjobrefDuplicateResetter());

        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The two record keys linking ref rows to their header are never user-editable.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Configures the option block. Start and end users, employees, dates and duration are all
     * read-only, leaving optId and remark as the editable inputs.
     */
    private Block createOjoboptBlock() {

        Block block = new Block(Ojobopt.class, OjoboptDBT.class);

        //transformSupport
        block.addTransformSupport(PQMarks.EpUsers_StartUserName());
        block.addTransformSupport(PQMarks.EpUsers_EndUserName());
        block.addTransformSupport(PQMarks.EpEmp_StartEmpName());
        block.addTransformSupport(PQMarks.EpEmp_EndEmpName());

        //lov
        block.registerLOVBean("startUserId", LOVBeanMarks.USER());
        block.registerLOVBean("endUserId", LOVBeanMarks.USER());
        block.registerLOVBean("startEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("endEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("optId", LOVBeanMarks.OOPTMAS());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //readonly field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("startDate");
        block.registerReadOnlyFieldName("endDate");
        block.registerReadOnlyFieldName("startUserId");
        block.registerReadOnlyFieldName("endUserId");
        block.registerReadOnlyFieldName("startEmpId");
        block.registerReadOnlyFieldName("endEmpId");
        block.registerReadOnlyFieldName("duration");

        //validator
        block.addValidator(new ForeignDatabaseValidator(Ooptmas.class, "optId", 2));
        //automator
        block.addAutomator(new CustomizeOptIdAutomator());

        return block;
    }
    /**
     * Static logger shared by all instances; used only in close().
     */
    private static final Log LOG = LogFactory.getLog(OJOBN.class);
    /**
     * Loaded during field initialization, before the constructor body runs, so createOjobmasBlock
     * can read form-group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ojobn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block ojobmasBlock;
    private final Block ojoblineBlock;
    private final Block ojobrefBlock;
    private final Block ojoboptBlock;
    private final Document document;
    private final View documentView;
    /**
     * Every setting test here compares against the literal first, so a null setting simply counts
     * as "not Y".
     */
    private static final String YES = "Y";
    /**
     * Must be assigned before any create method runs, because each of the four blocks reads it to
     * decide on the remark LOV.
     */
    private final String remarklovSetting;

    /**
     * The no-arg form takes charset, location, org and user from the shared session objects.
     */
    public OJOBN() {
        this(null);
    }

    /**
     * Each value comes from the caller's home when given, otherwise from EpbSharedObjects. The app
     * name is always OJOBN, so settings keyed by app code use this screen's code even when another
     * screen opens it.
     */
    public OJOBN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(OJOBN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // MASREF is read through the fully qualified name of the same imported BusinessUtility.
        // The ref block is attached unless the value is exactly "N"; null attaches it.
        String refSetting = com.bririren.persistence.utl.BusinessUtility.getSetting("MASREF");
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // Settings are read before any block is built because the create methods consult
        // remarklovSetting. Blocks are created before nesting because addSubBlock needs finished
        // instances.
        ojobmasBlock = createOjobmasBlock();

        ojoblineBlock = createOjoblineBlock();
        ojoboptBlock = createOjoboptBlock();
        ojobrefBlock = createOjobrefBlock();

        // Sub-blocks are attached in the order lines, options, refs. The ref block is always built
        // but joins the tree only when MASREF allows it.
        ojobmasBlock.addSubBlock(ojoblineBlock);
        ojobmasBlock.addSubBlock(ojoboptBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            ojobmasBlock.addSubBlock(ojobrefBlock);
        }

        // The document is rooted at the header block and receives the application home as a value
        // context, so its actions can reach the same session values.
        document = new Document(ojobmasBlock);
        document.addValueContext(applicationHome);
        // Maps header and line fields to the PRICE, COSTPRICE or TRNCOSTPRICE privilege. A field
        // on both levels, such as discNum, is registered once by name.
        OjobnSecurityControl securityControl = new OjobnSecurityControl();

        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PRICE");
        securityControl.registerPrivilege("homeTotalTax", "PRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PRICE");
        securityControl.registerPrivilege("beforeDisc", "PRICE");
        securityControl.registerPrivilege("totalNet", "PRICE");
        securityControl.registerPrivilege("totalDisc", "PRICE");
        securityControl.registerPrivilege("grantTotal", "PRICE");
        securityControl.registerPrivilege("totalTax", "PRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "PRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PRICE");
        securityControl.registerPrivilege("lineTax", "PRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PRICE");
        securityControl.registerPrivilege("lineTotal", "PRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PRICE");
        securityControl.registerPrivilege("listPrice", "PRICE");
        securityControl.registerPrivilege("discNum", "PRICE");
        securityControl.registerPrivilege("discChr", "PRICE");
        securityControl.registerPrivilege("netPrice", "PRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "PRICE");
        securityControl.registerPrivilege("retailNetPrice", "PRICE");
        securityControl.registerPrivilege("lastPrice", "PRICE");
        securityControl.registerPrivilege("minPrice", "PRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        document.setSecurityControl(securityControl);

        // The loaded config feeds both the view builder and the input and import actions below, so
        // all of them work from one copy.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each function group is built with its own list of function codes and installed as a menu
        // under the group's name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 6, 10, 11, 12, 13, 14, 16, 18, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{3});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // Shortcut actions go on the header. Default input, though configured with the line block,
        // is also installed on the header with the true flag.
        DocumentViewBuilder.installComponents(documentView, ojobmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, ojobmasBlock, new DefaultInputAction(documentView, ojoblineBlock, appConfig, "OJOBN"), true);
        // Import is chained by level: lines import from the header and options import from lines.
        // Both use the OJOBMAS key, and both pass the header together with their own target block.
        DocumentViewBuilder.installComponent(documentView, ojoblineBlock, new PushImportDocumentLineAction(documentView, ojobmasBlock, appConfig, "OJOBMAS", ojobmasBlock, ojoblineBlock));
        DocumentViewBuilder.installComponent(documentView, ojoboptBlock, new PushImportDocumentLineAction(documentView, ojoblineBlock, appConfig, "OJOBMAS", ojobmasBlock, ojoboptBlock));
        // TRANSFER is looked up per app code, location and org. Only "Y" adds the
        // transfer-from-stock action to the header.
        String trans = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        if ("Y".equals(trans)) {
            DocumentViewBuilder.installComponent(documentView, ojobmasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        }

        // A single action instance serves as both a component and a menu item on the line block,
        // so both entry points share its state.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, ojoblineBlock);
        DocumentViewBuilder.installComponent(documentView, ojoblineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, ojoblineBlock, new Action[]{stockQuantityActionForLine});

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
