/*
 * Sets up the sales change document enquiry. The constructor reads the organisation, payment,
 * reference, approval and copy settings and builds every block through the create methods. It
 * attaches the header's sub-blocks as the settings allow and ties price and cost fields to
 * privilege codes. It then builds the view from the app config and installs preset criteria,
 * function panels and actions on it. The enquiry, view and blocks are created once in final fields
 * that getApplicationView, getBlocks and close share. action routes go-to-enquiry requests to
 * gotoEnquiry, which queries the view by the source bean's timeslot and delivery date.
 */
package com.solrolin.app.sachg;

import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Sachgline;
import com.bririren.pst.entity.Sachgmas;
import com.bririren.pst.entity.SachgmasPayment;
import com.bririren.pst.entity.Sachgref;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;
import com.solrolin.app.sachgn.SachglineDBT;
import com.solrolin.app.sachgn.SachgmasPaymentDBT;
import com.solrolin.app.sachgn.SachgrefDBT;
import com.solrolin.app.sa.DocumentTraceDBT;
import com.solrolin.app.sa.WfStatusDBT;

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

/**
 * Sales change document enquiry (the SACHGN documents). It builds the header block with its optional
 * sub-blocks, the security rules, the preset search criteria and the document actions.
 */
public class SACHG extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(SACHG.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("sachg", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values with the class's simple name as the first argument. As
     * a field initializer it exists before the constructor body runs. The settings reads and
     * createSachgmasBlock depend on that.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SACHG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The seven blocks are created in the constructor and never replaced. sachgmasBlock is the
     * root, and the others hang under it as sub-blocks when the settings allow.
     */
    private final Block sachgmasBlock;
    private final Block sachglineBlock;
    private final Block sachgrefBlock;
    private final Block sachgmasPaymentBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
        
    /**
     * Built on the root block once every allowed sub-block has been attached. It carries
     * applicationHome as a value context.
     */
    private final Enquiry enquiry;
    /**
     * The view built from the enquiry and the app config. Every action, panel and criteria
     * component is installed on it, and close cleans it up first.
     */
    private final View enquiryView;
    
    /**
     * The raw DOCORGCONT value. It is held in a field because createSachgmasBlock, a separate
     * method, reads it from here.
     */
    private final String docOrgContSetting;
    
    /**
     * Assigned inside the installCriteriaComponent call, so close can clean it up after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * The settings are read first because they decide which sub-blocks and actions get attached.
     * Every block is still created, so getBlocks can return all of them.
     */
    public SACHG() {
        // PAYSCH and MASREF are global settings. APPROVAL and APPROVALTYPE below are app settings
        // of SACHGN, read for the home location and organisation.
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        String refSetting = BusinessUtility.getSetting("MASREF");
        // This must be assigned before createSachgmasBlock runs below, because that method reads
        // it to pick the cross-organisation or own-organisation lookup lists.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        String approvalAppSetting = BusinessUtility.getAppSetting("SACHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("SACHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVALTYPE");
        
        // All blocks are created before any is attached. createSachgmasBlock needs
        // docOrgContSetting and applicationHome, and both are set by this point.
        sachgmasBlock = createSachgmasBlock();
        sachglineBlock = createSachglineBlock();
        sachgrefBlock = createSachgrefBlock();
        sachgmasPaymentBlock = createSachgmasPaymentBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        
        // The line block is always attached, and first, ahead of the optional payment, reference
        // and workflow tabs.
        sachgmasBlock.addSubBlock(sachglineBlock);
        // A null setting counts as enabled, so these tabs are dropped only when the setting is
        // exactly "N".
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            sachgmasBlock.addSubBlock(sachgmasPaymentBlock);
        }
        if (refSetting == null || !"N".equals(refSetting)) {
            sachgmasBlock.addSubBlock(sachgrefBlock);
        }
        // The workflow status tab is left out only when both APPROVAL and APPROVALTYPE are "N". A
        // null or any other value in either one keeps the tab.
        if (!("N".equals(approvalAppSetting) && "N".equals(approvalApptypeSetting))) {
            sachgmasBlock.addSubBlock(wfStatusBlock);
        }
        
        // The trace and attachment blocks are always attached, after the optional ones.
        sachgmasBlock.addSubBlock(documentTraceBlock);
        sachgmasBlock.addSubBlock(epAttachBlock);
        
        enquiry = new Enquiry(sachgmasBlock);
        enquiry.addValueContext(applicationHome);
        
        // Privileges are registered by field name only. The same rule therefore applies to a field
        // of that name in any block, header or line.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each call ties a field name to a privilege code. Most amount fields use SALEPRICE.
        // costPrice, margin, grossMargin, totalProfit and stdCost use COSTPRICE, the trn-prefixed
        // cost fields use TRNCOSTPRICE, and totalRetail and retailNetPrice use RETAILPRICE.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("depositAmt", "SALEPRICE");
        securityControl.registerPrivilege("balance", "SALEPRICE");

        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");

        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        
        //Sub Block with prefix Line 
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");

        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");

        //Purchase Price
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");

        
        
        // The control is set after all registrations and before the view is built from the enquiry
        // below.
        enquiry.setSecurityControl(securityControl);
        
        // The config is loaded once. It builds the view and is also passed to CopyFromSaAction
        // further down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed at 1, and users cannot switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // configured the preloaded criteria items for executing query automatically
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The copy is given the home app code "SAN" so that DEFDATE is read under the same code as
        // the other app settings here. applicationHome itself keeps the code "SACHG".
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SAN");
        // USERCONT is read directly under the code SAN with the home location and organisation,
        // not through the modified variable that DEFDATE uses.
        String userContSetting = BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT"); // User Context Setting
        // With USERCONT "Y" the initial query is limited to documents of the logged-in user. A
        // null or any other value leaves the user open.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            // Example: with USERCONT "Y", a user whose id is U1 sees in the first query only
            // documents whose userId is U1.
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // Location is always preset to the current location, whatever the other settings are.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        // The location item is valued, unlike the LIKE items below. The first query is therefore
        // limited to the current location.
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // These LIKE criteria carry no value. They only preset the operator shown for each search
        // field.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // Default Date Setting
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE "A" gives docDate >= today, "B" gives docDate <= today, and "C" gives docDate
        // BETWEEN today AND today, which matches a single day. Null or any other value adds no
        // date criterion.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // end of Default Date Setting
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG"); // Default OrgId Setting
        // The organisation is preset only when DOCORGCONTDEFORG is exactly "Y". Any other value
        // leaves it open.
        if ("Y".equals(deforgSetting)) {
            // With DOCORGCONTDEFORG "Y" the user's organisation is preset even when DOCORGCONT has
            // switched the lookups to cross-organisation lists.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // All presets go over in one set: the valued location, user, date and organisation items
        // and the valueless LIKE items.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // release temp objects
        preloadedCriteriaItems.clear();
        
        // Several header documents can be selected at once, for example for the batch actions.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, sachgmasBlock, true);
        
        // The standard panel goes on the header block. Function slots 0 and 2 are always turned
        // off, and the COPY setting below decides slot 1.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        // The last argument 1 selects the first COPY setting of SACHGN. When it is "Y", copying
        // from a posted SA is offered. When it is not, function slot 1 of the panel is switched off.
        String copy1 = BusinessUtility.getAppSetting("SACHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        // With COPY "Y" the copy action is added and slot 1 stays as the panel set it. With any
        // other value, null included, no copy action is added and slot 1 is turned off.
        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSaAction(enquiryView, appConfig, false));
        }
        if(!"Y".equals(copy1)){
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        
        EnquiryViewBuilder.installComponent(enquiryView, sachgmasBlock, documentStandardFunctionPanel);
        // The transition group gets the listed codes in the given order. Its actions go only into
        // the header block's menu, not into a panel.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(enquiryView, new int[]{6, 7, 0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, sachgmasBlock, documentTransitionFunctionGroup.getActions());
        
        // Stock quantity and stock info actions work on the line block. The attachment action and
        // the header's view-source action work on sachgmasBlock.
        StockQuantityAction stockQuantityAction = new StockQuantityAction(enquiryView, sachglineBlock);
        // The header block carries the source application in "srcCode", while the trace and
        // workflow blocks carry it in "srcAppCode". Each ViewSourceAction must name the field its
        // own block has.
        Action viewSourceActionForSachgmas = new ViewSourceAction(enquiryView, sachgmasBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock,
                3, "srcAppCode", "srcRecKey", "srcLocId");
        
        
        ShowAttachmentAction showAttachmentAction = new ShowAttachmentAction(enquiryView, sachgmasBlock);
        DisplayStockInfoAction displayStockInfoAction = new DisplayStockInfoAction(enquiryView, sachglineBlock);
        
        // Each action is installed twice on the block whose rows it reads, once as a component and
        // once as a menu item. The same instance backs both entries.
        EnquiryViewBuilder.installComponent(enquiryView, sachgmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, sachgmasBlock, viewSourceActionForSachgmas);
        EnquiryViewBuilder.installComponent(enquiryView, sachglineBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, sachglineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, sachgmasBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, sachgmasBlock, new Action[]{viewSourceActionForSachgmas});
        EnquiryViewBuilder.installMenuItem(enquiryView, sachglineBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, sachglineBlock, new Action[]{displayStockInfoAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        // Double-clicking a trace row opens its source document through the same action that is
        // installed as its button and menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        // This test must stay identical to the one that attaches wfStatusBlock above. Otherwise
        // the view-source action would be installed on a block that is not part of the view.
        if (!("N".equals(approvalAppSetting) && "N".equals(approvalApptypeSetting))) {
            // Built only in the same branch that attached wfStatusBlock. Like the trace block's
            // action, it reads srcAppCode, srcRecKey and srcLocId.
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
    
        // The same ShowAttachmentAction instance serves both the header block and the attachment
        // block.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
               
        // The doc-id criteria reformer is installed last, after all criteria components and
        // preloaded items are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Every block is listed here, including those the settings left out of the view.
        return new Block[] { sachgmasBlock,
                             sachglineBlock,
                             sachgrefBlock,
                             sachgmasPaymentBlock,
                             documentTraceBlock,
                             wfStatusBlock,
                             epAttachBlock
        };
    }

    /**
     * Returns 0 on success and 1 if any Throwable is raised. If enquiryView.cleanup throws, the
     * criteria component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The application object is passed as the log message together with the throwable.
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only "go to enquiry" requests are handled. The result is always null, because
        // gotoEnquiry returns null as well.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }
    
    /**
     * Builds the header block on Sachgmas with SachgmasDBT as its loader. It registers the name
     * and status transforms, a lookup list for each id field and, for SUMMARY holders, the
     * home-currency calculators. It reads docOrgContSetting and applicationHome, so it must run
     * after both are set.
     */
    private Block createSachgmasBlock() {
        Block block = new Block(Sachgmas.class, SachgmasDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Samas_DeliveryStatus());
        block.addTransformSupport(SystemConstantMarks.Samas_PaymentStatus());
            
        // Only an exact "Y" switches to cross-organisation lookups. Null or any other value
        // restricts the lookups to the user's own organisation.
        if ("Y".equals(docOrgContSetting)) {
            // Both branches register the same nineteen field names, so only the lists behind them
            // differ. In each branch empId and empId2 share one list.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGNCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTCROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        
        // These lookups do not depend on DOCORGCONT.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        // Main and d-prefixed fields share a list: countryId and dcountryId both use COUNTRY, and
        // city, state and zone follow the same pattern.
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
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        // createUserId and lastupdateUserId use the USER list, while userId above uses EPUSER.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        // The home-currency summary calculators are added only for users holding the SUMMARY
        // privilege under this application's code.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalAftdisc());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
        }
     
        return block;
    }

    /**
     * Builds the line block on Sachgline with SachglineDBT. It adds store, stock attribute,
     * account, delivery, unit, analysis and flag transforms. No setting is read here, so the block
     * is the same in every configuration.
     */
    private Block createSachglineBlock() {
        Block block = new Block(Sachgline.class, SachglineDBT.class);
                
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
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
        // These quantity and message fields for each line are filled through the pool, not through
        // single lookups.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"atpQty", "atdQty", "onhandQty", "incomingQty",
                    "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty", "balQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._B2bFlg());
        
        return block;
    }
    
    private Block createSachgrefBlock() {
        // The reference block has no transforms or lookups. It is built even when MASREF is "N",
        // and is then only returned by getBlocks.
        return new Block(Sachgref.class, SachgrefDBT.class);
    }

    /**
     * Payment rows get the pay method name, the paying user's name and a pay status transform. The
     * block is built even when PAYSCH is "N".
     */
    private Block createSachgmasPaymentBlock() {
        Block block = new Block(SachgmasPayment.class, SachgmasPaymentDBT.class);
        
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.EpUser_PayUserName());
        block.addTransformSupport(SystemConstantMarks._PayStatus());
        return block;
    }
   
    private Block createDocumentTraceBlock() {
        // The trace block adds the source app name, the user name, the trace action type and a
        // status flag. The source app name transform is shared with the workflow and attachment
        // blocks.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        
        return block;
        
    }

    /**
     * Runs a query for the timeslot and delivery date of the source bean, on top of the preloaded
     * criteria. Returns null and runs no query when the bean is null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        // The source object is whatever the context carries, and its class is not fixed. That is
        // why both values are read through bean reflection.
        Object bean = context.getSrcObject();
        
        if (bean == null) {
            return null;
        }
        
        String timeslotId = null;
        Date dlyDate=null;        
        try {
            // describe returns the bean's readable properties as a map keyed by name. Only its
            // keys are used here, to test that a property exists before it is read.
            Map meta = PropertyUtils.describe(bean);
             
            // A bean lacking either property leaves it null. The criterion is still added below
            // with "=" and a null value.
            if (meta.containsKey("timeslotId")) {
                // The casts expect a String timeslotId and a java.util.Date dlyDate. Any other
                // type raises ClassCastException, which the catch below handles.
                timeslotId = (String) PropertyUtils.getProperty(bean, "timeslotId");
            }          
            if (meta.containsKey("dlyDate")) {
                dlyDate = (Date) PropertyUtils.getProperty(bean, "dlyDate");
            }        
             
        } catch (Exception ex) {
            // Any reflection or cast failure ends the action without running a query.
            LOG.error("error getting properties", ex);
            return null;
        }
        // The set holds only these two items. queryWithPreloaded adds the criteria preset in the
        // constructor.
        Set<CriteriaItem> criteriaItems =
                new HashSet<CriteriaItem>();
        
        CriteriaItem timeslotIdCriteriaItem = new CriteriaItem("timeslotId", String.class);
        timeslotIdCriteriaItem.setKeyWord("=");
        timeslotIdCriteriaItem.setValue(timeslotId);
        criteriaItems.add(timeslotIdCriteriaItem);
        
        CriteriaItem dlyDatecriteriaItem = new CriteriaItem("dlyDate", Date.class);
        dlyDatecriteriaItem.setKeyWord("=");
        dlyDatecriteriaItem.setValue(dlyDate);
        criteriaItems.add(dlyDatecriteriaItem);      
        
        // Example: a bean with timeslotId T1 and a dlyDate of the first of a month queries
        // timeslotId = T1 and dlyDate = that date, plus the current location and the other
        // presets.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        
        // release temp objects
        criteriaItems.clear();
        return null;
    }
    
    /**
     * Built even when approval is off. WfStatusDBT matches the header's recKey against
     * SRC_REC_KEY, and the transforms add the source app, create and complete user names and the
     * complete flag.
     */
    private Block createWfStatusBlock(){
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        
        
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }
    private Block createEpAttachBlock(){
        // The attachment block adds the document type, stock, project and source app name
        // transforms. The header's ShowAttachmentAction is also installed on it.
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        
        return block;
    }

}
