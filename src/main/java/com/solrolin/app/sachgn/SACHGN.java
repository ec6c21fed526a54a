/*
 * Builds and runs a sales document editor from five linked blocks: a header of Sachgmas beans,
 * Sachgline lines, Sachgref references, SachgmasPayment rows, and SachglineKit rows nested under
 * the lines. The constructor first reads system settings and user privileges into fields. It then
 * calls the create methods, which depend on those fields, and joins the blocks into one Document
 * whose view gets menus, shortcuts and line actions. At run time the framework calls action to
 * open or add documents, topBlockBeanChanged to rerun the customer check when the header changes,
 * and close to release the view.
 */
package com.solrolin.app.sachgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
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
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Sachgline;
import com.bririren.pst.entity.SachglineKit;
import com.bririren.pst.entity.Sachgmas;
import com.bririren.pst.entity.SachgmasPayment;
import com.bririren.pst.entity.Sachgref;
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
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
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
 * Serves as both the application entry point and the Document's listener, because the constructor
 * registers this instance with addDocumentListener. All setup happens once in the constructor. The
 * blocks, the document and the view are final and are never rebuilt afterwards.
 */
public class SACHGN extends AbstractApplication implements DocumentListener {

    /**
     * Returns the home built in the constructor, not the home passed in by a caller. Its charset,
     * location, organisation and user come from the source home or from shared defaults.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists all five blocks, including the reference, payment and kit blocks even when the
     * constructor did not attach them as sub-blocks because their setting was "N". Each call
     * builds a new array and a fresh TmpGinput block with no DBT class, so no two calls share that
     * last block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            sachgmasBlock, sachglineBlock, sachgrefBlock, sachgmasPaymentBlock, sachglineKitBlock,
            new Block(TmpGinput.class, null)
        };
    }

    /**
     * Releases view resources through documentView.cleanup and reports the outcome as a status. It
     * returns 0 when cleanup finishes and 1 when cleanup throws anything, Errors included. The
     * throwable is logged rather than rethrown. The closeCondition argument does not affect the
     * result.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Reruns only the customer-related head validator when the header bean changes. From the
     * header block's validators it picks each LegacyDocumentHeadRelatedInformationValidator whose
     * first associated field is custId, which matches the one added near the end of
     * createSachgmasBlock. Each match is initialized with the block's value contexts, run against
     * the copied bean with null as its second argument, and cleaned up straight away, so nothing
     * stays set up between calls. No other validator runs here.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : sachgmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_CUST_ID.equals(validator.getAssociatedFieldNames()[0])) {
                validator.initialize(sachgmasBlock.getValueContexts());
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block: defaults, name transforms, pick lists, read-only fields,
     * validators, automators and form layout. It reads the fields remarklovSetting,
     * disallowEditEmpIdSetting and changeTaxId, so the constructor must assign them before calling
     * it. It also takes group labels from bundle, which field initialisation has already loaded.
     */
    private Block createSachgmasBlock() {
        Block block = new Block(Sachgmas.class, null);
        // Builds a separate ApplicationHomeVariable, explicitly initialized with this
        // application's org, location, charset, user and app code, for the header defaults
        // applier. The line, reference, payment and kit blocks build their variables without this
        // initialize call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new SachgmasDefaultsApplier(applicationHomeVariable));

        // Registers name transforms for the header's code fields, such as location, staff, terms,
        // sales categories, billing and delivery address parts, and the ten analysis codes. The
        // SystemConstantMarks entries after them cover flag and type fields, chgType among them.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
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
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Sachgmas_ChgType());
        // Registers chgType as an extended constant field as well, alongside the Sachgmas_ChgType
        // constant transform registered just above.
        block.registerExtendConstantFieldName("chgType");
        // Pick lists must be registered before the validators below, because several validators
        // call block.getLOVBean for their field while they are being constructed. The billing and
        // delivery address keys share one customer address list, and the country and zone pairs
        // share one list each. City and state each use a separate delivery list.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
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
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        // Adds the remark pick list only when REMARKLOV is exactly "Y". The other blocks apply the
        // same rule to their remark fields, using the value the constructor read once.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // A TIMESLOTLOV value of "B" selects the postal time slot list and adds the custom time
        // slot automator. Any other value, null included, keeps the plain TIMESLOT list and adds
        // no automator.
        String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        if (timeslotLov != null && "B".equals(timeslotLov)) {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
            block.addAutomator(new CustomizeTimeslotIdAutomator());
        } else {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        // empId can be locked in two ways: NOEMPID set to "Y" here, or the user lacking the EMPID
        // privilege below. The privilege rule also locks empId2.
        if ("Y".equals(disallowEditEmpIdSetting)) {
            block.registerReadOnlyFieldName("empId");
        }
        // NOSALETYPE is read through the home for this application's own settings. Only the value
        // "Y" locks saletypeId.
        String disallowEditSaletypeIdSetting = BusinessUtility.getAppSetting(applicationHome, "NOSALETYPE");
        if ("Y".equals(disallowEditSaletypeIdSetting)) {
            block.registerReadOnlyFieldName("saletypeId");
        }
        // These header fields are locked in every case: the org, location and user keys, the
        // source document references, the posting keys, and the totals. totalNet, totalTax and
        // grantTotal among them are linked to line columns by calculators in createSachglineBlock.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("invPostKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("depositAmt");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("deliveryStatus");
        block.registerReadOnlyFieldName("paymentStatus");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("classId");
        block.registerReadOnlyFieldName("evoucherGain");
        block.registerReadOnlyFieldName("saRecKey");

        // The EMPID privilege is checked against this application's own code. CHANGETERM here, and
        // CHANGEPRICE in the line and kit blocks, are checked against the fixed code SACHG
        // instead.
        boolean editEmpIdLimi = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "EMPID");
        if (!editEmpIdLimi) {
            block.registerReadOnlyFieldName("empId");
            block.registerReadOnlyFieldName("empId2");
        }
        boolean changeTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SACHG", "CHANGETERM");
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        // changeTaxId holds the result of the constructor's CHANGETAX check. Without that
        // privilege, taxId is locked on both the header and the line block.
        if (!changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // When CUSTCONT is "Y", custId and name are locked and custId gets no pick list. Otherwise
        // the customer list is registered with CUSTOMER as its creator app code. The custId
        // validators below are added in both cases.
        String disallowcustSetting = BusinessUtility.getAppSetting(applicationHome, "CUSTCONT");
        if (disallowcustSetting != null && "Y".equals(disallowcustSetting)) {
            block.registerReadOnlyFieldName("custId");
            block.registerReadOnlyFieldName("name");
        } else {
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT().setCreatorAppCode("CUSTOMER"));
        }
        // Every billing address field is locked unless BILLADDR is exactly "Y", so a null setting
        // locks them too. Delivery address fields are not affected.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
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
        // Lists the fields the header requires to be present. Each required-field check is built
        // with the same level argument as the database checks that follow.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        // Each ForeignDatabaseValidator checks a field against rows of the named entity. The array
        // form builds composite keys, so Marking is checked by marking plus orgId, and EpCurr by
        // orgId plus currId. The two-name form pairs an entity key with a differently named field
        // of this block. That lets empId2 be checked as an employee, and dcityId, dstateId,
        // dcountryId and dzoneId reuse the city, state, country and zone tables.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, new String[]{"empId2"}, block.getLOVBean("empId2"), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // The consignment store field is checked as a Storemas store id under the storeId key.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));

        // Analysis codes are validated only when VALIDATEANA is "Y". Codes one to nine go through
        // AnalysisCodeDatabaseValidator with their GLANAID name and this organisation. anaId10 is
        // instead checked against the code column of CashflowCode, using its own pick list.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // The last validator added is the custId head validator that topBlockBeanChanged finds by
        // its first field name and reruns whenever the header bean changes.
        block.addValidator(new DocDateValidator());
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        // Adds automators for currency, tax, date, discount, customer and employee fields, then
        // for the billing and delivery address keys and their city and state. The custom customer
        // automator and the delivery contact automator are added beside the stock ones.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(new CustomizeDattnToAutomator());
        // Postal code automators are added only when POSTALCONT is "Y" and POSTALURL has more than
        // 8 characters. Both use that URL: one pairs postalcode with address1, the other
        // dpostalcode with daddress1. A null or shorter URL adds neither.
        String setPostalConSetting = BusinessUtility.getSetting("POSTALCONT");
        if ("Y".equals(setPostalConSetting)) {
            String setPostalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            if (setPostalUrlSetting != null && setPostalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(setPostalUrlSetting, "postalcode", "address1"));
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(setPostalUrlSetting, "dpostalcode", "daddress1"));
            }
        }

        // The seven form groups take their titles from the sachgn bundle. A missing key makes
        // getString throw MissingResourceException, which aborts construction of the whole
        // application.
        block.registerFormGroup("sachgnGroup1", bundle.getString("SACHGN_GROUP_1"));
        block.registerFormGroup("sachgnGroup2", bundle.getString("SACHGN_GROUP_2"));
        block.registerFormGroup("sachgnGroup3", bundle.getString("SACHGN_GROUP_3"));
        block.registerFormGroup("sachgnGroup4", bundle.getString("SACHGN_GROUP_4"));
        block.registerFormGroup("sachgnGroup5", bundle.getString("SACHGN_GROUP_5"));
        block.registerFormGroup("sachgnGroup6", bundle.getString("SACHGN_GROUP_6"));
        block.registerFormGroup("sachgnGroup7", bundle.getString("SACHGN_GROUP_7"));

        // Form pairs join each code field with its companion field, such as custId with name,
        // discChr with discNum, and each address key with its address name.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        
        // A blank or whitespace-only HEADCOLFOCUS value is ignored. Otherwise its trimmed value is
        // passed as the focus field name.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if(fieldName != null && fieldName.trim().length() != 0){
            block.setRequestFocusFieldName(fieldName.trim());
        }
        block.setRequestFocusFieldName("custId");

        return block;
    }

    /**
     * Configures the line block over Sachgline with SachglineDBT, the most detailed block. It
     * covers sales and purchase pricing, units, stock attributes and accounting codes, and links
     * line totals to header fields. It reads remarklovSetting, disableStkQty,
     * disallowEditEmpIdSetting and changeTaxId, which the constructor sets first, plus several
     * settings it fetches itself.
     */
    private Block createSachglineBlock() {
        Block block = new Block(Sachgline.class, SachglineDBT.class);

        // One MaxCalculator over lineNo is both added to the block and handed to the defaults
        // applier, so the two share one instance. Each block with line numbers builds its own
        // calculator rather than sharing this one.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SachglineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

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
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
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
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        // Sets up the TmpQtydtl pool with the lineMsg and colorMap names for line rows. The kit
        // block sets up the same pool.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._B2bFlg());

        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());

        // A UOMLOV value of "N" limits uom and purUom to the stock-referenced sales and purchase
        // unit lists. Any other value, null included, uses the general STKUOM list for both. The
        // same value also chooses which unit validators are added further down.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
            block.registerLOVBean("purUom", LOVBeanMarks.PURUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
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
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Any DISABLEUOMRATIO value other than "N" locks uomRatio, so "Y" locks it; only null or
        // "N" leave it editable. DISABLESTKQTY, read in the constructor, locks stkQty only when it
        // is "Y".
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }

        // SLISTPRICE is read under the STKMAS app code. The home is copied into a new variable and
        // its home app code switched, so this application's own setting is not consulted. A
        // non-null value other than "Y", such as "N", locks listPrice; null leaves it editable.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");

        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // When QTYPRICECONT is "Y" and the user lacks CHANGEPRICE under SACHG, listPrice, netPrice
        // and discChr are locked. listPrice can therefore be locked by this rule or by the
        // SLISTPRICE rule above.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICECONT");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SACHG", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("netPrice");
                block.registerReadOnlyFieldName("discChr");
            }
        }
        if (!changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // These line fields are locked in every case: costs, quantity fields such as doQty and
        // invQty, attribute ids, record keys, line totals, the ori* fields, tax rate, home
        // currency totals, delivery dates and price book values.
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");

        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("rQty");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("oriDiscChr");
        block.registerReadOnlyFieldName("oriDiscNum");
        block.registerReadOnlyFieldName("oriDoQty");
        block.registerReadOnlyFieldName("oriNetPrice");
        block.registerReadOnlyFieldName("oriListPrice");
        block.registerReadOnlyFieldName("oriStkQty");
        block.registerReadOnlyFieldName("oriStkId");
        block.registerReadOnlyFieldName("oriUom");
        block.registerReadOnlyFieldName("oriUomQty");
        block.registerReadOnlyFieldName("oriUomRatio");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");
        block.registerReadOnlyFieldName("comDlyDate");
        block.registerReadOnlyFieldName("expDlyDate");
        if ("Y".equals(disallowEditEmpIdSetting)) {
            block.registerReadOnlyFieldName("empId");
        }
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("skuId");

        // UOMREFSTK and STKMASCUST are read here and decide below which unit validators and which
        // customer stock validator are added.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // The required line fields cover both the sales and the purchase quantities.
        // PluIdValidator takes the same PLUMASSALECUST name as the pluId pick list.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, "mcId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosDiscMas.class, "discId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // Purchase fields reuse the master tables under their own names: purAccId is checked as a
        // Supplier suppId, and orgId with purCurrId as an EpCurr key.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        // Unit validators are added only when UOMREFSTK is "N" or "S"; any other value, null
        // included, adds none. With UOMLOV "N", the no-argument CustomizeUomValidator is added,
        // plus one built over stkId and purUom. Any other UOMLOV adds the database form for uom
        // and for purUom. The no-argument database form and the purUomId form are added in both
        // cases.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));

        }
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Stock attributes are checked in two ways. Attributes one and two are checked against the
        // item's own attribute rows keyed by stkId. Three to five are checked against detail rows
        // keyed by attribute id and value. Then each attribute id is checked against its master
        // table.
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

        // refStkId is checked against StkmasCust's stkIdCust only when STKMASCUST is "N". Null or
        // any other value skips the check.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }

        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));

            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        // These validators relate pluId, stkId and storeId on a line to the Sachgmas header. The
        // two extra true flags are passed for pluId and stkId but not for storeId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sachgmas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sachgmas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sachgmas.class, "storeId"));

        // Sales automators for stock, PLU, price, discount, quantity and unit fields come first,
        // with CustomizeStkIdAutomator right after the stock one. The same automator types are
        // then added again with pur* field names, so purchase price, discount, units and supplier
        // currency are covered by the same kinds of automator.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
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
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        // A STKNAMEUOM value of "Y" replaces the name tooltip with a stock name tooltip plus one
        // that compares uom with uomId and uses red. Any other value shows name as a plain column
        // tooltip. The remark tooltip is added in every case.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // Three calculators link line columns to header fields: lineTotalNet to totalNet, lineTax
        // to totalTax, and lineTotalWithTax to grantTotal. Their labels come from the bundle. The
        // header block registers those three fields as read-only.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Sachgmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Sachgmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Sachgmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        
        // COLFOCUS is passed exactly as read, with no trimming or blank check, unlike HEADCOLFOCUS
        // on the header.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));

        return block;
    }

    /**
     * Configures the reference block over Sachgref with SachgrefDBT. It has its own lineNo
     * MaxCalculator shared with its defaults applier, a docrefId pick list with a custom
     * automator, the optional remark list, and locked parent keys. It adds no validators.
     */
    private Block createSachgrefBlock() {
        Block block = new Block(Sachgref.class, SachgrefDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SachgrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.addAutomator(new CustomizeDocrefIdAutomator());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");


        return block;
    }

    /**
     * Configures the payment block over SachgmasPayment with SachgmasPaymentDBT. Payment method,
     * user and status get transforms, and the key, status, payer and ori* fields are locked.
     * currId and currRate must both be present.
     */
    private Block createSachgmasPaymentBlock() {
        Block block = new Block(SachgmasPayment.class, SachgmasPaymentDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SachgmasPaymentDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.EpUser_PayUserName());
        block.addTransformSupport(SystemConstantMarks._PayStatus());

        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("accRecKey");
        block.registerReadOnlyFieldName("payStatus");
        block.registerReadOnlyFieldName("payUserId");
        block.registerReadOnlyFieldName("payDate");
        block.registerReadOnlyFieldName("oriCurrId");
        block.registerReadOnlyFieldName("oriCurrRate");
        block.registerReadOnlyFieldName("oriCurrAmt");
        block.registerReadOnlyFieldName("oriHomeAmt");
        block.registerReadOnlyFieldName("oriPmId");
        block.registerReadOnlyFieldName("srcPayRecKey");


        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Payment method and currency are both checked with orgId as part of the key, so a pmId or
        // currId that exists only under another organisation is not accepted.
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"orgId", "pmId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Three currency automators are built over the same amount fields, currAmt, currRate and
        // homeAmt. The first also takes currId, and each of the others is named for the field it
        // is built around.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        // Field calculators over currAmt and homeAmt, plus an indication switch specific to
        // payments, complete the block.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", 0));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", 0));
        block.setIndicationSwitch(new SachgmasPaymentIndicationSwitch());

        return block;
    }

    /**
     * Configures the kit block over SachglineKit with SachglineKitDBT, which the constructor
     * attaches under lines rather than the header. It mirrors the line block for stock, unit,
     * price and purchase fields. It registers nothing for account, department, employee, tax,
     * project, delivery or analysis fields, and it adds no header total links and no focus field.
     * It fetches UOMLOV, DISABLEUOMRATIO, SLISTPRICE, QTYPRICECONT, UOMREFSTK and STKMASCUST again
     * itself, so any change to those rules must be made here and in createSachglineBlock.
     */
    private Block createSachglineKitBlock() {
        Block block = new Block(SachglineKit.class, SachglineKitDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SachglineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());

        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
            block.registerLOVBean("purUom", LOVBeanMarks.PURUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Applies the same locks as the line block: any DISABLEUOMRATIO value other than "N" locks
        // uomRatio, and DISABLESTKQTY "Y" locks stkQty.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }

        // SLISTPRICE is looked up under STKMAS as on lines, and a non-null value other than "Y"
        // locks listPrice. QTYPRICECONT "Y" without CHANGEPRICE also locks listPrice, netPrice and
        // discChr.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");

        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICECONT");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SACHG", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("netPrice");
                block.registerReadOnlyFieldName("discChr");
            }
        }
        // Kit rows lock fields that the line block leaves alone, such as minPrice, stdCost,
        // lastPrice, retailNetPrice and the src* source fields. They do not register the quantity
        // and delivery date fields that the line block locks.
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriDiscChr");
        block.registerReadOnlyFieldName("oriDiscNum");
        block.registerReadOnlyFieldName("oriDoQty");
        block.registerReadOnlyFieldName("oriNetPrice");
        block.registerReadOnlyFieldName("oriListPrice");
        block.registerReadOnlyFieldName("oriStkQty");
        block.registerReadOnlyFieldName("oriStkId");
        block.registerReadOnlyFieldName("oriUom");
        block.registerReadOnlyFieldName("oriUomQty");
        block.registerReadOnlyFieldName("oriUomRatio");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("skuId");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));

        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // Unit validators follow the same UOMREFSTK and UOMLOV rules as the line block.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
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
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sachgmas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sachgmas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sachgmas.class, "storeId"));
        // Kit automators match the line ones, except that CustomizeStkIdAutomator and the plain
        // tax and currency automators are not added. The pur* set is identical.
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
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        // Tooltips follow the same STKNAMEUOM rule as the line block, and remark always gets a
        // tooltip.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));


        return block;
    }
    /**
     * Logger shared by all instances; close reports cleanup failures through it.
     */
    private static final Log LOG = LogFactory.getLog(SACHGN.class);
    /**
     * Loaded during field initialisation, before the constructor body runs, so the create methods
     * can read group and total labels from it. A missing sachgn bundle throws
     * MissingResourceException and stops construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sachgn", BundleControl.getAppBundleControl());
    /**
     * Built once in the constructor. Every create method, privilege check and home-based setting
     * lookup reads the user, location, organisation or app code from it.
     */
    private final ApplicationHome applicationHome;
    /**
     * First associated field name that topBlockBeanChanged uses to pick out the customer head
     * validator.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Header block, and the root passed to Document. Lines are always its sub-block; references
     * and payments are added unless their setting is "N".
     */
    private final Block sachgmasBlock;
    private final Block sachglineBlock;
    /**
     * Kit block. It is attached under sachglineBlock unless KITITEM is "N", yet it is always built
     * and always listed by getBlocks.
     */
    private final Block sachglineKitBlock;                        
    private final Block sachgrefBlock;
    private final Block sachgmasPaymentBlock;
    /**
     * Document rooted at the header block, and the view built from it; action routes requests to
     * the document, and close cleans up the view.
     */
    private final Document document;
    private final View documentView;
    /**
     * Settings and a privilege read in the constructor before any block is built, then used by
     * several create methods. They are final fields that methods read, so reading one before
     * assignment gives null or false rather than a compile error. A false changeTaxId, for
     * example, would lock taxId on both the header and the lines.
     */
    private final String remarklovSetting;
    private final String disallowEditEmpIdSetting;
    private final String disableStkQty;
    private final boolean changeTaxId;

    /**
     * Runs without a source home, so the null argument makes the other constructor take location,
     * organisation, user and charset from EpbSharedObjects.
     */
    public SACHGN() {
        this(null);
    }

    /**
     * Builds the application in a fixed order: home, settings and privileges, the five blocks, the
     * block tree, the Document with its listener and security, then the view with its menus and
     * actions. Each create method depends on the fields set before it, and the view steps need the
     * document and blocks to exist already.
     */
    public SACHGN(ApplicationHome sourceApplicationHome) {
        // Charset, location, organisation and user each come from the source home when one is
        // given, and from EpbSharedObjects otherwise. The first argument is always this class's
        // simple name, whichever home is passed.
        applicationHome = new ApplicationHome(SACHGN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // KITITEM, PAYSCH and MASREF are used only in this constructor, to decide which sub-blocks
        // to attach and whether the kit actions are installed.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        String refSetting = BusinessUtility.getSetting("MASREF");

        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISALLOWDELETE");
        // NOEMPID is read under the fixed code SACHGN with this location and organisation, and
        // CHANGETAX is checked under SACHG. Neither goes through the home's own app code.
        disallowEditEmpIdSetting = BusinessUtility.getAppSetting("SACHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "NOEMPID");
        changeTaxId =  BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SACHG", "CHANGETAX");
        // All blocks are created before any are linked. The kit block is created last but ends up
        // nested under the lines.
        sachgmasBlock = createSachgmasBlock();
        sachglineBlock = createSachglineBlock();
        sachgrefBlock = createSachgrefBlock();
        sachgmasPaymentBlock = createSachgmasPaymentBlock();
        sachglineKitBlock = createSachglineKitBlock();
        // Lines are always attached. References, payments and kits are attached unless their
        // setting is exactly "N", and a null setting attaches them. For example, MASREF "N" leaves
        // sachgrefBlock detached, while PAYSCH "Y" still attaches the payments.
        sachgmasBlock.addSubBlock(sachglineBlock);
        if(refSetting== null || !"N".equals(refSetting)){
            sachgmasBlock.addSubBlock(sachgrefBlock);
        }
        if(paymentSetting== null || !"N".equals(paymentSetting)){
            sachgmasBlock.addSubBlock(sachgmasPaymentBlock);
        }
        if(kititemSetting== null || !"N".equals(kititemSetting)){
            sachglineBlock.addSubBlock(sachglineKitBlock);
        }
        // The Document is rooted at the header block. Registering this instance as its listener
        // sends header bean changes to topBlockBeanChanged, and applicationHome is added as a
        // value context.
        document = new Document(sachgmasBlock);
        document.addDocumentListener(this);
        document.addValueContext(applicationHome);

        // Maps field names to privilege codes. Sale prices, totals, deposit and balance use
        // SALEPRICE; costs use COSTPRICE or TRNCOSTPRICE; retail values use RETAILPRICE. Purchase
        // prices share PURPRICE with the ori* price fields, and pbPrice shares LISTPRICE with
        // listPrice.
        SachgnSecurityControl securityControl = new SachgnSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("depositAmt", "SALEPRICE");
        securityControl.registerPrivilege("balance", "SALEPRICE");

        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");

        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");

        securityControl.registerPrivilege("oriListPrice", "PURPRICE");
        securityControl.registerPrivilege("oriDiscNum", "PURPRICE");
        securityControl.registerPrivilege("oriDiscChr", "PURPRICE");
        securityControl.registerPrivilege("oriNetPrice", "PURPRICE");
        document.setSecurityControl(securityControl);

        // The app config is loaded for this instance. It is used both to build the view and,
        // further down, by TransferFromKitAction.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each function group takes an index list as given, and its actions are installed on the
        // view as a menu under the group's name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 2, 3, 19, 11, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 6, 10, 11, 12, 13, 14, 16, 18, 19, 20, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // Shortcut actions and a chat room action tied to this app code are installed on the
        // header block, each with false as the final flag.
        DocumentViewBuilder.installComponents(documentView, sachgmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, sachgmasBlock, new OpenChatRoomAction(documentView, sachgmasBlock, applicationHome.getAppCode()), false);

        // Each line action is a single Action installed both as a component and as a menu item.
        // The two share one instance and, as Swing actions do, one enabled state.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, sachglineBlock);
        Action viewSastAction = new ViewSastAction(documentView, sachglineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, sachglineBlock);
        DocumentViewBuilder.installComponent(documentView, sachglineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, sachglineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(documentView, sachglineBlock, displayStockInfoAction);
        DocumentViewBuilder.installMenuItem(documentView, sachglineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, sachglineBlock, new Action[]{viewSastAction});
        DocumentViewBuilder.installMenuItem(documentView, sachglineBlock, new Action[]{displayStockInfoAction});
        // Kit actions are installed only under the same KITITEM rule that attached the kit block,
        // so they exist only when that block is part of the tree.
        if(kititemSetting== null || !"N".equals(kititemSetting)){
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, sachglineKitBlock);
            Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, sachglineKitBlock);
            DocumentViewBuilder.installComponent(documentView, sachglineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(documentView, sachglineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, sachglineKitBlock, new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(documentView, sachglineKitBlock, new Action[]{displayStockInfoActionForKit});
        }
        // TransferFromKitAction is added on lines in every case, installed with true unlike the
        // other line components, and it receives the app config.
        Action transferFromKitAction = new TransferFromKitAction(documentView, sachglineBlock, appConfig);
        DocumentViewBuilder.installComponent(documentView, sachglineBlock, transferFromKitAction, true);
        DocumentViewBuilder.installMenuItem(documentView, sachglineBlock, new Action[]{transferFromKitAction});
        // Creating a new document from this view is switched off. Line duplication is switched off
        // on lines, payments and kits but left unchanged on references. Editing during approval is
        // allowed only when APPROVINGEDIT is "Y".
        DocumentViewBuilder.setCreateDocumentActionAvailable(documentView, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sachglineBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sachgmasPaymentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sachglineKitBlock, false);
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
