/*
 * Sets up an enquiry screen over ECORDER documents: a master EcordermasView block with child
 * blocks for lines, payments, tax, workflow status, grab records, document trace, attachments and
 * comments. The constructor reads system and app settings first and creates every block through
 * the create methods. It attaches only the child blocks those settings allow, then builds the view
 * from an Enquiry over the master block and installs criteria, privileges, actions and menu items
 * on it. Each create method pairs an entity class with a DBT class and registers transforms, LOV
 * beans or calculators. Afterwards, action sends GotoEnquiryActionValueContext requests to
 * gotoEnquiry, and close releases the view and the search criteria component.
 */
package com.solrolin.app.ecorder;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
import com.bririren.beans.EcorderGrab;
import com.bririren.beans.EcorderGrabbed;
import com.bririren.beans.EcordermasView;
import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecorderline;
import com.bririren.pst.entity.EcordermasPayment;
import com.bririren.pst.entity.Ecordertax;
import com.bririren.pst.entity.EpAttach;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.DuplicateDocumentAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ECORDER extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(ECORDER.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("ecorder", BundleControl.getAppBundleControl());
    /**
     * Holds the session's charset, location, organisation and user taken from EpbSharedObjects. It
     * must be assigned before the block factories run, because createEcordermasViewBlock reads the
     * user, location and app code from it for the SUMMARY privilege check.
     */
    private final ApplicationHome applicationHome;
    /**
     * All ten blocks are always created. Only the line, trace, attachment and comment blocks are
     * always attached under the master block; the payment, tax, workflow and grab blocks depend on
     * settings read in the constructor.
     */
    private final Block ecordermasViewBlock;
    private final Block ecorderlineBlock;
    private final Block ecordermasPaymentBlock;
    private final Block ecordertaxBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Block ecorderGrabBlock;
    private final Block ecorderGrabbedBlock;
    private final Block docCommentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field, unlike the other settings, because createEcordermasViewBlock reads it. It
     * is assigned before that method is called, and a value of Y switches the master block to the
     * cross-organisation LOV set.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and cleaned up in
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Creates a new instance of ECORDER
     */
    public ECORDER() {
        // ApplicationHome is built first from the shared session values and the class's simple
        // name, ECORDER. The app settings read below use the code ECORDERN instead.
        applicationHome = new ApplicationHome(ECORDER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // Settings are read before any block is built, because both the block factories and the
        // sub-block wiring below depend on them.
        final String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        final String taxSetting = BusinessUtility.getSetting("MASTAX");
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // The approval and order type settings are looked up under the ECORDERN app code for the
        // current location and organisation.
        final String approvalAppSetting = BusinessUtility.getAppSetting("ECORDERN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        final String dispGrabSetting = BusinessUtility.getAppSetting("ECORDERN", applicationHome.getLocId(), applicationHome.getOrgId(), "ORDERTYPE");
        ecordermasViewBlock = createEcordermasViewBlock();
        ecorderlineBlock = createEcorderlineBlock();
        ecordermasPaymentBlock = createEcordermasPaymentBlock();
        ecordertaxBlock = createEcordertaxBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        ecorderGrabBlock = createEcorderGrabBlock();
        ecorderGrabbedBlock = createEcorderGrabbedBlock();
        docCommentBlock = createDocCommentBlock();
        // Sub-blocks are added in this order. The line block always comes first, and the trace,
        // attachment and comment blocks always come last.
        ecordermasViewBlock.addSubBlock(ecorderlineBlock);
        // The payment block is attached unless PAYSCH is exactly N. A missing setting (null)
        // counts as enabled.
        if (paymentSetting == null || "N".equals(paymentSetting) == false) {
            ecordermasViewBlock.addSubBlock(ecordermasPaymentBlock);
        }
        // The same rule applies to MASTAX: only an exact N leaves the tax block out, and null
        // attaches it.
        if (taxSetting == null || "N".equals(taxSetting) == false) {
            ecordermasViewBlock.addSubBlock(ecordertaxBlock);
        }
        // A null APPROVAL setting also attaches the workflow status block; only N leaves it out.
        // The same test further down installs its view-source action, so the block and its action
        // always come together.
        if ("N".equals(approvalAppSetting) == false) { // participate in approval / expect to participate in approval
            ecordermasViewBlock.addSubBlock(wfStatusBlock);
        }
        // The two grab blocks are attached only when ORDERTYPE is exactly H; null or any other
        // value leaves them out. The grab block's view-source action is installed under the same
        // test further down.
        if("H".equals(dispGrabSetting)){
            ecordermasViewBlock.addSubBlock(ecorderGrabBlock);
            ecordermasViewBlock.addSubBlock(ecorderGrabbedBlock);
        }
        ecordermasViewBlock.addSubBlock(documentTraceBlock);
        ecordermasViewBlock.addSubBlock(epAttachBlock);
        ecordermasViewBlock.addSubBlock(docCommentBlock);
        // The enquiry is built on the master block only after every chosen sub-block is attached,
        // and it receives applicationHome as a value context.
        enquiry = new Enquiry(ecordermasViewBlock);
        enquiry.addValueContext(applicationHome);
        // Each call ties a field name to a privilege code. Price and amount fields map to
        // SALEPRICE, cost and margin fields to COSTPRICE, and transaction-cost fields to
        // TRNCOSTPRICE. List prices map to LISTPRICE and retail values to RETAILPRICE. The control
        // is set on the enquiry before the view is built from it.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("depositAmt", "SALEPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("purDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("purNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // The app properties are loaded for this instance, and buildEnquiryView turns the enquiry
        // and those properties into the view that getApplicationView returns.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound component is installed on the view and also kept in the final field, so
        // that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Preloaded criteria are collected in this set and handed to the view in one call. Some
        // items carry only a keyword and no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // This copy of applicationHome, with its home app code set to ECORDERN, is used only for
        // the DEFDATE lookup. That way DEFDATE is read under the same app code as APPROVAL,
        // ORDERTYPE and USERCONT.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ECORDERN");
        // With USERCONT set to Y, an item for userId equal to the session user is preloaded. Any
        // other value, including null, adds nothing.
        final String userContSetting = BusinessUtility.getAppSetting("ECORDERN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        if(userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // Location is always preloaded as equal to the session location, unlike user and
        // organisation, which depend on settings.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId",String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // The docId, custRef, ourRef, name and remark items get the LIKE keyword but no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId",String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef",String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef",String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name",String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark",String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // DEFDATE picks the preloaded document date item. A means from today, B means up to today
        // and C means the current calendar month. Any other value, including null, preloads no
        // date item.
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            // default document date is from today onward
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            // default document date is up to today
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            // default document date is within the current month
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date firstDayOfCurrMOnth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date lastDayOfCurrMonth = calendar.getTime();
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN takes two values, added in order: the first day, then the last day.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // When the system setting DOCORGCONTDEFORG is Y, the search is also preloaded with the
        // session organisation.
        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // The set is handed to the view and then cleared here; nothing later in this class reads
        // it.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, ecordermasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, ecordermasViewBlock, documentStandardFunctionPanel);
        EnquiryViewBuilder.installComponent(enquiryView, ecordermasViewBlock, new OpenChatRoomAction(enquiryView, ecordermasViewBlock, applicationHome.getAppCode()),false);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{6, 7, 0, 1, 2, 3, 4, 5, 11, 12, 13});
        // The transition group's actions, built from the index list passed above, are installed as
        // menu items on the master block.
        EnquiryViewBuilder.installMenuItem(enquiryView, ecordermasViewBlock, documentTransitionFunctionGroup.getActions());
        // Actions are created once and shared. showAttachmentAction serves as a master block
        // component, a master menu item and an attachment block component. Each ViewSourceAction
        // is used as a component, a menu item and the double-click action of its block.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, ecorderlineBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, ecordermasViewBlock);
        Action duplicateDocumentAction = new DuplicateDocumentAction(enquiryView, ecordermasViewBlock);
        // The line and grab blocks give the source code field as srcCode, while the trace and
        // workflow status blocks give srcAppCode. All of them use srcRecKey and srcLocId.
        Action viewSourceAction = new ViewSourceAction(enquiryView, ecorderlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, ecordermasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, ecordermasViewBlock, duplicateDocumentAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, ecorderlineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, ecorderlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, ecordermasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ecorderlineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ecorderlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, ecorderlineBlock, viewSourceAction);
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // This is the same condition as the workflow sub-block attachment, so the action is
        // installed only on a block that is part of the master block.
        if (!"N".equals(approvalAppSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }
        // This matches the grab sub-block attachment test, so the action appears only when the
        // grab block is attached.
        if("H".equals(dispGrabSetting)){
            Action viewSourceActionForGrab = new ViewSourceAction(enquiryView, ecorderGrabBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, ecorderGrabBlock, viewSourceActionForGrab);
            EnquiryViewBuilder.installMenuItem(enquiryView, ecorderGrabBlock, new Action[]{viewSourceActionForGrab});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, ecorderGrabBlock, viewSourceActionForGrab);
        }
        // The comment action is built on the master block but installed on the comment block.
        EnquiryViewBuilder.installComponent(enquiryView, docCommentBlock, new DocumentCommentAction(enquiryView, ecordermasViewBlock), false);
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns all ten blocks in a new array on each call, including the payment, tax, workflow and
     * grab blocks even when the settings left them unattached.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    ecordermasViewBlock,
                    ecorderlineBlock,
                    ecordermasPaymentBlock,
                    ecordertaxBlock,
                    documentTraceBlock,
                    wfStatusBlock,
                    epAttachBlock,
                    ecorderGrabBlock,
                    ecorderGrabbedBlock,
                    docCommentBlock
                };
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when either throws; the throwable is logged along
     * with this object. If enquiryView.cleanup throws, the search criteria component is not
     * cleaned up. closeCondition is not read.
     */
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Only GotoEnquiryActionValueContext is handled. The result is null in every case, because
     * gotoEnquiry itself always returns null.
     */
    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }
    
    /**
     * Builds the master block over EcordermasView. It relies on docOrgContSetting and
     * applicationHome already being set, which the constructor does before calling it.
     */
    private Block createEcordermasViewBlock() {
        final Block block = new Block(EcordermasView.class, EcordermasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Ecplatform_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.Deliveryzone_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_EndDispatchUserName());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._DaycloseFlg());
        block.addTransformSupport(SystemConstantMarks._InvoiceFlg());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_DeliveryStatus());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_OrderType());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_PaymentStatus());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_TransType());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_DeliveryType());
        // With DOCORGCONT equal to Y, the org, location, currency, project, trade, transport, sale
        // type and sales category fields use the ORGVIEW or CROSSORG LOV variants. Any other
        // value, including null, uses ORGSELF and the plain variants. The other fields get the
        // same LOVs in both branches.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("ecshopId", LOVBeanMarks.ECSHOP());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId",LOVBeanMarks.EMP());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("ecshopId", LOVBeanMarks.ECSHOP());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        }
        // These LOVs are registered the same way whatever the DOCORGCONT setting is.
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("eclogId", LOVBeanMarks.ECLOG());
        block.registerLOVBean("ecId", LOVBeanMarks.ECPLATFORM());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        
        block.registerLOVBean("dlyZoneId", LOVBeanMarks.DLYTIMESLOTB());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        // The weight and volume calculators are always added. The quantity, retail and DocHome
        // calculators are added only when the user holds the SUMMARY privilege for this location
        // and app code.
        block.addCalculator(CalculatorMarks.InvDocTotalWeight());
        block.addCalculator(CalculatorMarks.InvDocTotalVolumn());
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.InvDocTotalQty());
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalAftdisc());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalDisc());
            block.addCalculator(CalculatorMarks.DocHomeBeforeDisc());
        }
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }
    
    /**
     * Builds the line block. It is always the master block's first child and hosts the stock
     * quantity and view-source actions.
     */
    private Block createEcorderlineBlock() {
        final Block block = new Block(Ecorderline.class, EcorderlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        
        // The string array names the thirteen line fields handed to the TmpQtydtl pool, from
        // atpQty through outerPackQty.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap","packQty","balQty","outerPackQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_B2bFlg());
       
        return block;
        
    }
    
    /**
     * Builds the tax block, which is attached only when MASTAX is not N.
     */
    private Block createEcordertaxBlock() {
        final Block block = new Block(Ecordertax.class, EcordertaxDBT.class);
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        return block;
    }
    
    /**
     * Builds the payment block, which is attached only when PAYSCH is not N.
     */
    private Block createEcordermasPaymentBlock() {
        final Block block = new Block(EcordermasPayment.class, EcordermasPaymentDBT.class);
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.EpUser_PayUserName());
        block.addTransformSupport(SystemConstantMarks._PayStatus());
        return block;
    }
    
    /**
     * Builds the trace block, which is always attached. Its srcAppCode, srcRecKey and srcLocId
     * fields feed the view-source action installed on it.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    /**
     * Builds the grab block, which is attached only when ORDERTYPE is H. Its srcCode, srcRecKey
     * and srcLocId fields feed its view-source action.
     */
    private Block createEcorderGrabBlock() {
        final Block block = new Block(EcorderGrab.class, EcorderGrabDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Ecshop_Name());
        block.addTransformSupport(PQMarks.Ecshop_GrabEcshopName());
        block.addTransformSupport(PQMarks.Ecplatform_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        block.addTransformSupport(SystemConstantMarks.EcorderGrab_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.EcorderGrab_GrabType());
        return block;
    }
    
    /**
     * Builds the grabbed block, which is attached with the grab block when ORDERTYPE is H and has
     * no action of its own.
     */
    private Block createEcorderGrabbedBlock() {
        final Block block = new Block(EcorderGrabbed.class, EcorderGrabbedDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Ecshop_GrabEcshopName());
        block.addTransformSupport(PQMarks.EpUser_GrabUserName());
        block.addTransformSupport(PQMarks.Storemas_GrabStoreName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        block.addTransformSupport(SystemConstantMarks.EcorderGrabbed_GrabType());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        return block;
    }
    
    /**
     * Builds the workflow status block, which is attached unless APPROVAL is N. Its srcAppCode,
     * srcRecKey and srcLocId fields feed the view-source action.
     */
    private Block createWfStatusBlock() {
        final Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }
    
    /**
     * Builds the attachment block, which is always attached; the shared showAttachmentAction is
     * installed on it.
     */
    private Block createEpAttachBlock() {
        final Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    
    /**
     * Reads timeslotId and dlyDate from the source bean by introspection, then queries the view on
     * both. A missing property stays null, but its item is still added with a null value. A null
     * source returns before any query. If a read fails, or a value is not a String or Date, the
     * exception is logged and no query runs. Example: a bean with timeslotId T1 queries timeslotId
     * = T1 and dlyDate equal to the bean's date.
     */
    private ValueContext gotoEnquiry(final GotoEnquiryActionValueContext appValueContext) {
        final Object bean = appValueContext.getSrcObject();
        if (bean == null) {
            return null;
        }
        String timeslotId = null;
        Date dlyDate = null;
        try {
            // describe returns a map keyed by the bean's readable property names. Here it is used
            // only to test which of the two properties exist before reading them.
            Map meta = PropertyUtils.describe(bean);
            if (meta.containsKey("timeslotId")) {
                timeslotId = (String) PropertyUtils.getProperty(bean, "timeslotId");
            }
            if (meta.containsKey("dlyDate")) {
                dlyDate = (Date) PropertyUtils.getProperty(bean, "dlyDate");
            }
            
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
        Set<CriteriaItem> criteriaItems = new HashSet();
        CriteriaItem timeslotIdCriteriaItem = new CriteriaItem("timeslotId",String.class);
        timeslotIdCriteriaItem.setKeyWord("=");
        timeslotIdCriteriaItem.setValue(timeslotId);
        criteriaItems.add(timeslotIdCriteriaItem);
        CriteriaItem dlyDatecriteriaItem = new CriteriaItem("dlyDate",Date.class);
        dlyDatecriteriaItem.setKeyWord("=");
        dlyDatecriteriaItem.setValue(dlyDate);
        criteriaItems.add(dlyDatecriteriaItem);
        // The two items are passed to queryWithPreloaded and the set is cleared afterwards; the
        // method returns null in every case.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    
    /**
     * Builds the comment block, which is always attached and hosts the DocumentCommentAction.
     */
    private Block createDocCommentBlock() {
        final Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }
}
