/*
 * Builds a document application made of a header block and a tree of sub-blocks: lines, other
 * charges, two read-only summaries, and, under each line, distribution and batch rows. Each create
 * method fills one Block with name transforms, LOV lists, read-only fields, validators, automators
 * and calculators, and several of these choices depend on business settings. The constructor reads
 * those settings, builds every block, orders the sub-blocks, wraps the header in a Document
 * guarded by a privilege-based security control, then builds the view and installs menus and
 * actions. After that, action opens or adds documents from incoming value contexts,
 * topBlockBeanChanged re-checks the supplier on a header copy, and close releases the view.
 */
package com.solrolin.app.ssn;

import com.bririren.beans.SsSummarySupp;
import com.bririren.beans.SsSummaryView;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnSsFromPo;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Haulier;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Sschg;
import com.bririren.pst.entity.Ssline;
import com.bririren.pst.entity.SslineBatch;
import com.bririren.pst.entity.SslineDist;
import com.bririren.pst.entity.Ssmas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizePurtypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.ArrayList;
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
import com.solrolin.app.srn.CustomizeStkIdAutomator;

/**
 * Serves as both the application and a DocumentListener; the constructor registers this instance
 * on the Document it builds, so the listener callback below receives that document's events.
 */
public class SSN extends AbstractApplication implements DocumentListener {

    /**
     * Returns the home made in the constructor. Its app code is the class simple name "SSN", and
     * its charset, location, org and user come from the source home or, when none was given, from
     * the shared session values.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built once in the constructor from the document and the loaded app config;
     * close cleans up this same instance.
     */
    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * The array lists all seven built blocks even when DISPCHG, DISTRIBUTION or MASBATCH kept a
     * block out of the tree. Its order is not the sub-block order that the constructor sets up.
     */
    @Override
    public Block[] getBlocks() {
        // The last block exists only as a bean holder for TrnSsFromPo. A new instance is returned
        // on every call.
        return new Block[]{ssmasBlock, sslineBlock, sschgBlock, ssSummaryViewBlock, ssSummarySuppBlock, sslineDistBlock, sslineBatchBlock, new Block(TrnSsFromPo.class, null)};
    }

    /**
     * closeCondition is not consulted. The result is 0 when the view cleanup returns normally and
     * 1 when it throws anything, an Error included, since the catch takes Throwable.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
        } catch (Throwable t) {
            // The application object itself is passed as the log message, so the entry carries its
            // toString together with the stack trace.
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    /**
     * Looks through the header validators for the LegacyDocumentHeadRelatedInformationValidator
     * whose first associated field is suppId, which is the one added last among the header
     * validators. It then runs a full initialize, validate and cleanup cycle on the header copy it
     * receives.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : ssmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator) {
                LegacyDocumentHeadRelatedInformationValidator shiftedValidator = (LegacyDocumentHeadRelatedInformationValidator) validator;
                // Only the first associated field name is checked.
                if (PROPERTY_SUPP_ID.equals(shiftedValidator.getAssociatedFieldNames()[0])) {
                    // initialize receives the header block's value contexts as they are at the
                    // moment of the call, and cleanup follows validate, so each header change runs
                    // its own complete cycle.
                    shiftedValidator.initialize(ssmasBlock.getValueContexts());
                    // The validator is given the copy, not the live header bean, and null for the
                    // value contexts, which it already received through initialize.
                    shiftedValidator.validate(topBlockBeanCopy, null);
                    shiftedValidator.cleanup();
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type of the incoming context; any other context type falls through
     * untouched. The result is null in every case, so callers never get a value context back.
     */
    @Override
    public ValueContext action(ValueContext actionValueContext) {
        if (actionValueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext shiftedActionValueContext = (OpenDocumentActionValueContext) actionValueContext;
            Character todoType = shiftedActionValueContext.getTodoType();
            // A source compound view takes precedence over sample beans. If both are null, nothing
            // is opened.
            if (shiftedActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(shiftedActionValueContext.getSourceCompoundView(), shiftedActionValueContext.getSourcePosition(), shiftedActionValueContext.isOpenForEdit(), todoType);
            } else if (shiftedActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(shiftedActionValueContext.getSourceSampleBeans(), shiftedActionValueContext.getSourcePosition(), shiftedActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (actionValueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext shiftedActionValueContext = (AddDocumentActionValueContext) actionValueContext;
            document.addDocument(shiftedActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block. Field behaviour depends on the DEFSUPP, BILLADDR, REMARKLOV,
     * POSTALCONT/POSTALURL and HEADCOLFOCUS settings.
     */
    private Block createSsmasBlock() {
        // Unlike the line, charge, summary, distribution and batch blocks, the header is built
        // with null as the second constructor argument, the same as the TrnSsFromPo holder
        // returned by getBlocks.
        Block block = new Block(Ssmas.class, null);

        // This variable is filled with this application's org, location, charset, user and app
        // code and then handed to the header defaults applier. The line, distribution, charge and
        // batch appliers each get a fresh variable built from the home without this initialize
        // call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(),
                applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new SsmasDefaultsApplier(applicationHomeVariable));

        // Name transforms for the header's code fields. The haulier name transform is not in this
        // list because it is chosen further down.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        // A separate variable is used here, so setting its home app code leaves untouched the one
        // already given to the defaults applier.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // DEFSUPP is read under the SSN app code. The same flag picks the haulier name source, its
        // LOV and its validator, so all three switch together.
        modifiedApplicationHomeVariable.setHomeAppCode("SSN");
        // "Y".equals is false for null, so an unset DEFSUPP takes the haulier-master branch in all
        // three places it is tested, just like "N" or any other text.
        String defsuppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFSUPP");
        if (defsuppSetting != null && "Y".equals(defsuppSetting)) {
            block.addTransformSupport(PQMarks.Supplier_HaulierName());
        } else {
            block.addTransformSupport(PQMarks.Haulier_HaulierName());
        }
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());

        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Ssmas_ContainerSize());
        block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());

        // Billing and delivery address fields share one LOV mark per kind: countryId and
        // dcountryId both use COUNTRY, and the same holds for city, state and zone. The validators
        // further down check each pair against the same masters.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        // billAddrKey picks from supplier addresses and dlyAddrKey from locations, so the two
        // addresses come from different lists.
        block.registerLOVBean("billAddrKey", LOVBeanMarks.SUPPLIERADDR());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORGX());
        if (defsuppSetting != null && "Y".equals(defsuppSetting)) {
            block.registerLOVBean("haulier", LOVBeanMarks.SUPPLIEREDIT());
        } else {
            block.registerLOVBean("haulier", LOVBeanMarks.HAULIER());
        }
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hhGoodsInUserId", LOVBeanMarks.USER());

        // remarklovSetting is assigned in the constructor before any create method runs, so it is
        // already set here.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Org, location, user, the header totals, the complete-document fields and homeTotalNet
        // are locked on the header.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("totalOtherCost");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("homeTotalNet");      
        
        // BILLADDR is read with getSetting, which takes no application home, unlike the
        // HEADCOLFOCUS and DISPCHG lookups that pass this home.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        // Bill-to address fields become read-only unless BILLADDR is exactly "Y"; an unset value
        // also locks them.
        if (!"Y".equals(billAddrSetting)) {
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("zoneId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("fax");
        }
        
        // Location, org and document date are required on every header.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // The supplier check keys on suppId and orgId together, and its extra clause is built from
        // the same SUPPLIEREDIT mark that backs the suppId LOV registered above.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new CustomizePurtypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The delivery fields reuse the billing masters. The second name is the header field and
        // the first is the master's field, so dcityId is checked against EpCity's cityId, and
        // likewise for state, country and zone.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // The goods-in user is checked against EpUser's userId, with no extra clause and no org
        // key.
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "hhGoodsInUserId", 2));
        // Both branches check the header pair (haulier, orgId). With DEFSUPP "Y" the pair must
        // match a Supplier's (suppId, orgId); otherwise it must match a Haulier's (haulierId,
        // orgId).
        if (defsuppSetting != null && "Y".equals(defsuppSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, new String[]{"haulier", "orgId"}, 2));
        } else {
            block.addValidator(new ForeignDatabaseValidator(Haulier.class, new String[]{"haulierId", "orgId"}, new String[]{"haulier", "orgId"}, 2));
        }
        // topBlockBeanChanged finds this validator by its first associated field, suppId. If that
        // field list changes, the lookup there no longer matches.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));

        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        
        // POSTALCONT must be exactly "Y". POSTALURL is then read and passed unchanged to both
        // postal automators.
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            // A POSTALURL of 8 characters or fewer is treated as unset, and no postal code lookup
            // is added.
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                // One postal automator serves the billing pair postalcode and address1, the other
                // the delivery pair dpostalcode and daddress1; both use the same URL.
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
            }
        }
        
        // bundle is a field initializer, so it is loaded before the constructor body calls this
        // method. A missing SSN_GROUP key makes getString throw MissingResourceException, and the
        // build fails.
        block.registerFormGroup("ssnGroup1", bundle.getString("SSN_GROUP_1"));
        block.registerFormGroup("ssnGroup2", bundle.getString("SSN_GROUP_2"));
        block.registerFormGroup("ssnGroup3", bundle.getString("SSN_GROUP_3"));
        block.registerFormGroup("ssnGroup4", bundle.getString("SSN_GROUP_4"));
        block.registerFormGroup("ssnGroup5", bundle.getString("SSN_GROUP_5"));
        block.registerFormGroup("ssnGroup6", bundle.getString("SSN_GROUP_6"));
        // Each pair links a code field with its name field: supplier to name, delivery key to
        // daddrName, and bill key to addrName.
        block.registerFormPair("suppId", "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        // The HEADCOLFOCUS value is applied here, but the suppId call that follows always replaces
        // it.
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        block.setRequestFocusFieldName("suppId");
        return block;
    }

    /**
     * Builds the line block. Line numbers come from the max of existing lineNo values, passed to
     * the defaults applier.
     */
    private Block createSslineBlock() {

        // The line block carries SslineDBT as its second argument, as the charge, summary,
        // distribution and batch blocks carry their own DBT classes.
        Block block = new Block(Ssline.class, SslineDBT.class);

        // The same calculator instance is given to the defaults applier so that new lines number
        // after the current maximum.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SslineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SslineDuplicateResetter());

        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.Stkmas_LifecycleStart());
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // One TmpQtydtl pool bean serves the listed stock-quantity fields plus lineMsg and
        // colorMap for the line rows.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "packQty", "minOrderQty", "minTrigerQty", "lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        // Line LOVs line up with the validators below: stkId uses STKMASPURINPUT and pluId uses
        // PLUMASPURSUPP, the same names the stock and PLU checks use.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // Only an explicit "N" for UOMLOV selects the stock-referenced UOM list. This choice also
        // decides which UOM validator is added below.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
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
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Keys, the derived uomId, the attribute ids, the qc, gr, sinv, rns, scrn and in3pl
        // quantities, the source-link fields, the prices taken from elsewhere and the line totals
        // are locked on the line.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("uomId");
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // uomRatio and stkQty stay editable only when DISABLEUOMRATIO is "N". An unset setting
        // leaves them editable too.
        if (disableUomRatio != null && "N".equals(disableUomRatio) == false) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // discNum is locked here but also required by the not-null checks below, so it has to be
        // filled without user entry.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("qcQty");
        block.registerReadOnlyFieldName("grQty");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("rnsQty");
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("in3plQty");
        block.registerReadOnlyFieldName("completeFlg");
        // These source-link fields cannot be edited here. CustomizeStkIdAutomator, added below,
        // still sets them to null through PropertyUtils when a non-empty stock id arrives.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("homeLineTotal");
        block.registerReadOnlyFieldName("homeLintTotal");
        block.registerReadOnlyFieldName("skuId");
        // UOMREFSTK is read once here and used only for the UOM checks further down.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // Name, UOM and stock quantities, list, discount and net prices, unit weight and store
        // must be present on every line.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // The PLU check names PLUMASPURSUPP, the same mark as the pluId LOV.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // The stock check keys on stkId alone, with the extra clause taken from the STKMASPURINPUT
        // mark that backs the stkId LOV.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // Store ids are checked against the location store view, with the extra clause built from
        // the STOREMASLOC mark.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        // UOM foreign-key checks are added only when UOMREFSTK is "N"; when it is unset, UOMs are
        // not validated.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // Worked cases: UOMREFSTK "N" with UOMLOV "N" adds CustomizeUomValidator. UOMREFSTK
            // "N" with UOMLOV "Y" or unset checks uom against Stkuom's uomId. UOMREFSTK unset or
            // "Y" adds neither. In both checked cases uomId is checked too.
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // Account and tax checks are org-scoped, each pairing orgId with the code and using the
        // extra clause of the matching LOV mark.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attributes 1 and 2 are checked per stock item through StkmasAttr1 and StkmasAttr2 with
        // stkId. Attributes 3 to 5 are checked against detail tables keyed by their attribute id,
        // and the ids themselves are checked in the next group.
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
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Analysis codes 1 to 9 are checked as GL analysis codes for the home org. Code 10 is
        // checked against cash flow codes instead.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            // Each call passes one GLANAID name and the home org id, covering anaId1 to anaId9;
            // anaId10 is handled by the cash flow check.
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
        // pluId and stkId get the same two flags, while storeId uses the short constructor; all
        // three are tied to Ssmas.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ssmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ssmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ssmas.class, "storeId"));

        // Automators are added in sequence: stock, then PLU, then price, discount and net price,
        // then UOM quantities.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // Registered right after the standard stkId automator and, like it, takes stkId as its
        // source field. On a non-empty new stock id it sets srcCode, srcDocId, srcLocId,
        // srcRecKey, srcLineRecKey, oriRecKey, srcQty and traceRecKey to null wherever the bean
        // has such a property; a null or empty id leaves them as they are.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // When STKNAMEUOM is "Y", the line shows the stock-name tooltip and marks in red where uom
        // differs from uomId.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added in both STKNAMEUOM cases.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Field calculators for lineTotal and homeLineTotal join the lineNo max calculator added
        // at the start of this method.
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotal"));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeLineTotal"));
        // An unset COLFOCUS passes null as the focus field.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        return block;
    }

    /**
     * Builds the distribution sub-block of a line, with its own numbering and with stkQty and
     * distQty totals.
     */
    private Block createSslineDistBlock() {
        // Distribution rows number themselves through a separate max calculator, independent of
        // the line block's lineNo.
        Block block = new Block(SslineDist.class, SslineDistDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SslineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SslineDistDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());

        // Store is the only LOV here besides the optional remark list.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Besides the usual source links, srcDistRecKey is locked. srcCode, srcRecKey and srcLocId
        // are the fields that the view-source action, installed on this block by the constructor,
        // reads.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcDistRecKey");

        // storeId is the only foreign check on distribution rows, and no not-null checks are
        // added.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("distQty"));
        return block;
    }

    /**
     * Builds the other-charge block. currRate links currAmt and homeAmt, and each automator
     * recomputes the other side.
     */
    private Block createSschgBlock() {
        // Charges number their rows through their own max calculator, separate from the line
        // block's.
        Block block = new Block(Sschg.class, SschgDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SschgDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SschgDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Charge stock ids use STKMASCHARGE, the same mark as the charge stock check below and not
        // the line block's STKMASPURINPUT.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASCHARGE());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("uomId");
        // homeAmt and qty are locked yet required below, so both must be filled without user
        // entry; homeAmt is the third field named in both currency automators.
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("qty");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        // The supplier-invoice link and amount fields are locked on charges.
        block.registerReadOnlyFieldName("sinvRecKey");
        block.registerReadOnlyFieldName("sinvDocId");
        block.registerReadOnlyFieldName("sinvDocDate");
        block.registerReadOnlyFieldName("sinvCurrAmt");
        block.registerReadOnlyFieldName("sinvHomeAmt");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("qty", 2));
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASCHARGE()), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Only uomId is checked here, whatever UOMLOV says; charges have no uom LOV and no uom
        // check.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }

        // Charges use the plain StkIdAutomator and not CustomizeStkIdAutomator, so changing a
        // charge's stock id does not clear its source-link fields.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Both currency automators get the same three field names in the same order: currAmt,
        // currRate, homeAmt.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomator());
        // homeAmt is the only field calculator on charges, next to the lineNo max calculator.
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt"));
        return block;
    }

    /**
     * Builds the read-only summary rows by currency; no row here can be edited.
     */
    private Block createSsSummaryViewBlock() {
        // Every listed field is locked, and the constructor also passes this block to
        // setReadOnlyLineBlocks.
        Block block = new Block(SsSummaryView.class, SsSummaryViewDBT.class);
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("qty");
        block.registerReadOnlyFieldName("currAmt");
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("sinvCurrAmt");
        block.registerReadOnlyFieldName("sinvHomeAmt");
        return block;
    }

    /**
     * Builds the read-only supplier and currency amount summary.
     */
    private Block createSsSummarySuppBlock() {
        // The supplier name transform is this block's only transform; all four listed fields are
        // locked, and the constructor passes it to setReadOnlyLineBlocks as well.
        Block block = new Block(SsSummarySupp.class, SsSummarySuppDBT.class);
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("amt");
        return block;
    }

    /**
     * Builds the batch sub-block of a line. It uses the same UOMLOV and UOMREFSTK rules as the
     * line block.
     */
    private Block createSslineBatchBlock() {
        // Batch rows number themselves through their own max calculator.
        Block block = new Block(SslineBatch.class, SslineBatchDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SslineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SslineBatchDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Whmas_Name());

        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // UOMLOV here picks the uom list only; it does not affect which UOM validators the batch
        // block gets.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // Warehouse and bin are checked without orgId: whId against Whmas and binId against
        // Whbinmas's whbinId.
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "binId", 2));
        // Unlike the line block, UOMREFSTK "N" here adds the Stkuom check on uom whatever UOMLOV
        // is, with no CustomizeUomValidator branch; uomId is checked as well.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }

        // The batch block uses the plain UOM automators rather than the ForDocument ones on lines.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }

    /**
     * Returns the blocks of the map ordered by their keys read as integers, ascending. Keys that
     * do not parse are left out of the result.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // The result holds each chosen block once and never more blocks than the map has entries;
        // the constructor puts in at most one entry, the charge block.
        List<Block> subBlockBySortSet = new ArrayList<>();
        // Each pass picks the not-yet-chosen block with the smallest numeric key, so n passes give
        // an ascending order. For example, keys "3", "1" and "x" give the block for 1, then the
        // block for 3, and a third pass finds nothing.
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            // Reset on each pass, so the inner scan starts with no candidate.
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                // Keys that are not integers never take part in the ordering; such blocks are
                // added later in the constructor, after every block that has a number.
                try {
                    // Integer.valueOf accepts a leading sign but not spaces: "-1" sorts before
                    // "0", while " 2" or "2 " fails and that block is left to the unsorted loop. A
                    // null key fails here too.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable t) {
                    sortNo = null;
                }
                // A block already in the result is skipped, so a block mapped under two keys is
                // added only once.
                if (sortNo != null && subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key)) == false) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else {
                        // On equal numbers the first key met keeps its place, and HashMap order
                        // decides which one that is.
                        if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        }
                    }
                }
            }
            // A pass can find no candidate once every numeric key is used, or when keys are not
            // numeric; nothing is added then, so the list can be shorter than the map.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        // Ascending result; the work grows with the square of the entry count, since every pass
        // scans all keys and checks list membership.
        return subBlockBySortSet;
   }
    private static final Log LOG = LogFactory.getLog(SSN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready before
     * createSsmasBlock reads the group labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ssn", BundleControl.getAppBundleControl());
    /**
     * -1 means no index yet: it seeds both the charge-block index and the running sub-block
     * counter, and the import-action check compares against it.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Compared with the first associated field of header validators in topBlockBeanChanged.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private final ApplicationHome applicationHome;
    private final Block ssmasBlock;
    private final Block sslineBlock;
    private final Block sslineDistBlock;
    private final Block sslineBatchBlock;
    private final Block sschgBlock;
    private final Block ssSummaryViewBlock;
    private final Block ssSummarySuppBlock;
    /**
     * The single document over the header block; both action branches above open or add into it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Read once in the constructor; each create method registers the remark LOV when it equals
     * "Y".
     */
    private final String remarklovSetting;

    /**
     * Falls back to the shared session values for charset, location, org and user.
     */
    public SSN() {
        // Passing null makes the other constructor take charset, location, org and user from the
        // shared session.
        this(null);
    }

    public SSN(ApplicationHome sourceApplicationHome) {
        // The app code is the class simple name, so it is "SSN" whether or not a source home was
        // given; only charset, location, org and user are copied from the source.
        applicationHome = new ApplicationHome(SSN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Settings are read before the blocks are built, because the create methods use
        // remarklovSetting.
        String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        // REMARKLOV uses the global lookup, while DISPCHG below is read per application through
        // this home.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        String dispSschgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCHG");
        // MASBATCH decides both whether the batch block is attached and whether its scan action is
        // installed, by the same test.
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        // Stays at BLOCK_VIEW_INDEX_START (-1) unless the charge block is added. The check further
        // down uses this to decide whether to install the charge import action.
        int BLOCK_VIEW_INDEX_SSCHG = BLOCK_VIEW_INDEX_START;
        // The create methods read applicationHome, bundle and remarklovSetting, all assigned
        // above; each one also reads its own settings.
        ssmasBlock = createSsmasBlock();
        sslineBlock = createSslineBlock();
        sschgBlock = createSschgBlock();
        ssSummaryViewBlock = createSsSummaryViewBlock();
        ssSummarySuppBlock = createSsSummarySuppBlock();
        sslineDistBlock = createSslineDistBlock();
        sslineBatchBlock = createSslineBatchBlock();
        // The line block is always the first sub-block, ahead of every sorted block and ahead of
        // both summary blocks.
        ssmasBlock.addSubBlock(sslineBlock);
        // Collects the sub-blocks to show; HashSet order decides the order of any without a sort
        // number, though only the charge block is ever put here.
        Set<Block> allSubBlocks = new HashSet<>();
        // The DISPCHG app setting does two jobs: "N" hides the charge block, and any other value
        // is used as its sort key. A null value also shows the block, under a null key that never
        // parses as a number.
        if (!"N".equals(dispSschgSetting)) {
            allSubBlocks.add(sschgBlock);
        }
        // Map sort number settings to blocks
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        // Uses the same condition as above, so a block is only ever sorted when it is also in
        // allSubBlocks.
        if (!"N".equals(dispSschgSetting)) {
            // HashMap accepts a null key, so an unset DISPCHG still maps the charge block, which
            // then fails to parse in getSubBlockBySortSet and is added by the unsorted loop. A
            // value such as "2" parses and places the block through the sorted list.
            sortNoSettingToBlockMapping.put(dispSschgSetting, sschgBlock);
        }
        // Add blocks by calculated sort order
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // Counts sub-blocks added after the line block, starting one below zero, so the first such
        // block gets index 0. The charge block's position is then recorded in
        // BLOCK_VIEW_INDEX_SSCHG.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Worked trace: DISPCHG "5" gives a list holding the charge block; the counter goes from
        // -1 to 0 and BLOCK_VIEW_INDEX_SSCHG becomes 0. With DISPCHG unset the list is empty, and
        // the next loop sets the same index 0.
        for (Block block : subBlockBySortSet) {
            ssmasBlock.addSubBlock(block);
            ++currBlockIndex;
            // The charge block is recognised by its template class, not by reference.
            if (block.getTemplateClass() == Sschg.class) {
                BLOCK_VIEW_INDEX_SSCHG = currBlockIndex;
            }
        }
        // Add remaining blocks without a sort number
        for (Block block : allSubBlocks) {
            // The contains check keeps a block already added by the sorted loop from being added a
            // second time.
            if (!subBlockBySortSet.contains(block)) {
                ssmasBlock.addSubBlock(block);
                ++currBlockIndex;
                if (block.getTemplateClass() == Sschg.class) {
                    BLOCK_VIEW_INDEX_SSCHG = currBlockIndex;
                }
            }
        }
        // Release
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The summary blocks always come after the line and charge blocks, whatever the sort
        // settings say.
        ssmasBlock.addSubBlock(ssSummaryViewBlock);
        ssmasBlock.addSubBlock(ssSummarySuppBlock);
        // An unset DISTRIBUTION setting counts as enabled. Only an explicit "N" removes the
        // distribution block and its related actions.
        if (distributionSetting == null || !"N".equals(distributionSetting)) { //Y or null
            // Distribution rows are attached under the line block, not the header; the
            // distribution import action later passes sslineBlock as its parent to match.
            sslineBlock.addSubBlock(sslineDistBlock);
        }
        // An unset MASBATCH setting counts as enabled. Only "N" removes the batch block and the
        // scan action.
        if (batchSetting == null || !"N".equals(batchSetting)) {//Y or null
            // Batch rows are nested under lines as well; the scan action installed later receives
            // both sslineBlock and sslineBatchBlock.
            sslineBlock.addSubBlock(sslineBatchBlock);
        }
        // The Document is built only after the whole block tree is assembled. The listener, value
        // context and security control are all attached to this single instance.
        document = new Document(ssmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);
        // All privileges are registered on the control before it is set on the document.
        SsnSecurityControl securityControl = new SsnSecurityControl();
        // Price and amount fields are gated by privilege codes. Only listPrice uses LISTPRICE;
        // every other field here uses PURPRICE.
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("totalOtherCost", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("currAmt", "PURPRICE");
        securityControl.registerPrivilege("homeAmt", "PURPRICE");
        securityControl.registerPrivilege("sinvCurrAmt", "PURPRICE");
        securityControl.registerPrivilege("sinvHomeAmt", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotal", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        // Security is set before the view is built from the document below.
        document.setSecurityControl(securityControl);

        // The view is built from the document after security is set, and the same config is passed
        // to the import and transfer actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Modification after lock is switched off for this view.
        DocumentViewBuilder.setModifyAfterLockAllowed(documentView, false);
        // document transition function group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13, 6, 7});
        // Each function group is installed as its own menu under the group's name.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // document helper function group
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[]{1, 7, 10, 11, 12, 13, 14, 16, 18, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // document batch function
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView,
                new int[]{0});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // short-cut function group
        DocumentViewBuilder.installComponents(documentView, ssmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // transfer from purchase order
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1))) {
            DocumentViewBuilder.installComponent(documentView, ssmasBlock, new TransferFromPoAction(documentView, ssmasBlock, appConfig), true);
        }
        // The charge import action is installed only when the charge block was actually added as a
        // sub-block.
        if (BLOCK_VIEW_INDEX_SSCHG != BLOCK_VIEW_INDEX_START) {
            // The charge import passes ssmasBlock as parent and sschgBlock as target, with the
            // same "SSMAS" code as the line import.
            DocumentViewBuilder.installComponent(documentView, sschgBlock, new PushImportDocumentLineAction(documentView, ssmasBlock, appConfig, "SSMAS", ssmasBlock, sschgBlock));
        }
        // The line import is installed in every configuration.
        DocumentViewBuilder.installComponent(documentView, sslineBlock, new PushImportDocumentLineAction(documentView, ssmasBlock, appConfig, "SSMAS", ssmasBlock, sslineBlock));
        // This check must match the one that added the distribution block; otherwise the action
        // would target a block that is not in the document.
        if (distributionSetting == null || !"N".equals(distributionSetting)) { //Y or null
            // For distribution rows the parent argument is sslineBlock, matching where the
            // distribution block was attached.
            DocumentViewBuilder.installComponent(documentView, sslineDistBlock, new PushImportDocumentLineAction(documentView, sslineBlock, appConfig, "SSMAS", ssmasBlock, sslineDistBlock));
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {//Y or null
            // Installed under the same MASBATCH test that attached the batch block, so the scan
            // action is only present when its block is in the tree.
            DocumentViewBuilder.installComponent(documentView, sslineBatchBlock, new ScanSslineBatchAction(documentView, sslineBlock, sslineBatchBlock, appConfig), true);
        }
        // Each action object is installed both as a line-block component and as a menu item, so
        // both entries share one instance.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, sslineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, sslineBlock);
        DocumentViewBuilder.installComponent(documentView, sslineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, sslineBlock, displayStockInfoAction);
        DocumentViewBuilder.installMenuItem(documentView, sslineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, sslineBlock, new Action[]{displayStockInfoAction});
        // Two separate calls, one per summary block.
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{ssSummaryViewBlock});
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{ssSummarySuppBlock});
        // Only an APPROVINGEDIT of "Y" allows edits while approving; any other value, or none,
        // turns them off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // This uses the same DISTRIBUTION rule as when the block was added.
        if (distributionSetting == null || !"N".equals(distributionSetting)) { //Y or null
            // The view-source action reads srcCode, srcRecKey and srcLocId, the same fields that
            // are locked on distribution rows.
            Action viewSourceActionForLineDist = new ViewSourceAction(documentView, sslineDistBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(documentView, sslineDistBlock, viewSourceActionForLineDist);
            DocumentViewBuilder.installMenuItem(documentView, sslineDistBlock, new Action[]{viewSourceActionForLineDist});
        }
        // This uses the same DISPCHG rule as when the charge block was added.
        if (!"N".equals(dispSschgSetting)) {
            // The charge view-source action reads the same three fields, which are locked on
            // charge rows as well.
            Action viewSourceActionForSschg = new ViewSourceAction(documentView, sschgBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(documentView, sschgBlock, viewSourceActionForSschg);
            DocumentViewBuilder.installMenuItem(documentView, sschgBlock, new Action[]{viewSourceActionForSschg});
        }
    }
}
