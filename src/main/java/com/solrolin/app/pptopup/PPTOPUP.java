/*
 * Sets up a document enquiry screen over PptopupmasView master rows, with a workflow-status detail
 * block and an attachment detail block under it. Each block is paired with its
 * DatabaseBufferingThread subclass, which builds that block's SQL. The constructor reads several
 * system and app settings first, because they decide which sub-blocks, lookups, preloaded search
 * criteria and actions are installed. After that it builds the view and wires components, menu
 * items and criteria reformers onto the blocks. close releases the view and the search component.
 */
package com.solrolin.app.pptopup;

import com.bririren.beans.PptopupmasView;
import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PPTOPUP extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PPTOPUP.class);
    /**
     * Built in a field initializer, so it already holds the charset, location, org and user when
     * the constructor body reads getLocId and getOrgId.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PPTOPUP.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Master block; the other two blocks are attached to it as sub-blocks in the constructor.
     */
    private final Block pptopupmasViewBlock;
    /**
     * Always created, but only attached to the master block and given its view-source action when
     * the APPROVAL setting is not "N".
     */
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * DOCORGCONT system setting, read before the blocks are created because
     * createPptopupmasViewBlock chooses its lookup beans from it.
     */
    private final String docOrgContSetting;
    /**
     * VIPCUST setting of app POSN; "B" switches the VIP name transform and the vipId lookup to
     * customer-based ones.
     */
    private final String vipcustSetting;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns all three blocks, including the workflow block even when it was not attached as a
     * sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{pptopupmasViewBlock, wfStatusBlock, epAttachBlock};
    }

    /**
     * Cleans up the view before the search component; any Throwable is logged and reported as 1
     * instead of 0, so close itself does not throw.
     */
    @Override
    public int close(int closeCondition) {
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
     * The order of steps matters here: settings, then blocks, then sub-block links, then the
     * enquiry and view, then components that need the built view.
     */
    public PPTOPUP() {
        // Both setting fields must be assigned before the create methods run, since those methods
        // read them.
        this.docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // Any value other than "N", including null, enables the approval workflow block.
        String approvalAppSetting = BusinessUtility.getAppSetting("PPTOPUPN",
                applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        vipcustSetting = BusinessUtility.getAppSetting("POSN",
                applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCUST");

        this.pptopupmasViewBlock = createPptopupmasViewBlock();
        this.wfStatusBlock = createWfStatusBlock();
        this.epAttachBlock = createEpAttachBlock();

        if (!"N".equals(approvalAppSetting)) {
            this.pptopupmasViewBlock.addSubBlock(this.wfStatusBlock);
        }
        // Attachments are linked to every master row whatever the approval setting.
        this.pptopupmasViewBlock.addSubBlock(epAttachBlock);

        // The enquiry is built on the master block and given the application home as a value
        // context; PptopupmasViewDBT later looks that context up, and its setup returns early if
        // none is found.
        this.enquiry = new Enquiry(pptopupmasViewBlock);
        this.enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        // The app config must be loaded before the view is built, since the builder takes it as
        // input.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        // search criteria component
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        // The search component wraps the built view, so it can only be created after
        // buildEnquiryView.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent);

        // preloaded search criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        //if there is user constraint
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // A copy of the home with app code PPTOPUPN, used only to read DEFDATE further down.
        modifiedApplicationHomeVariable.setHomeAppCode("PPTOPUPN");

        String userContSetting = BusinessUtility.getAppSetting("PPTOPUPN",
                    applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // When USERCONT is "Y", the search opens limited to the current user's rows.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // Location always starts filled with the user's current location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId, name and remark are preloaded as LIKE items with no value, so they appear as
        // search fields without a starting filter.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the starting date filter: "A" means on or after today, "B" means on or
        // before today, and "C" means between today and today, which limits results to today's
        // documents. Any other value adds no date criterion.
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

        // When DOCORGCONTDEFORG is "Y", the search starts limited to the user's own org.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, pptopupmasViewBlock, true);

        // standard function component
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, pptopupmasViewBlock, documentStandardFunctionPanel);

        // transition component
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0,
            1,
            2,
            3,
            11,
            12,
            13
        });
        // Transition actions are attached only to the master block.
        EnquiryViewBuilder.installMenuItem(enquiryView, pptopupmasViewBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

        // One attachment action instance is shared by the master block and the attachment block,
        // which is wired further down.
        Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, pptopupmasViewBlock);
        Action stockQuantityActionForMas = new StockQuantityAction(this.enquiryView, pptopupmasViewBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, pptopupmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, pptopupmasViewBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, pptopupmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, pptopupmasViewBlock, new Action[]{stockQuantityActionForMas});

        // Uses the same approval test as the sub-block link above, so the view-source action
        // exists only when the workflow block is attached. It reads the source app code, record
        // key and location from the named workflow row fields.
        if (!"N".equals(approvalAppSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(this.enquiryView, wfStatusBlock,
                    3,
                    "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(this.enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(this.enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }

        // The shared attachment action is also placed on the attachment block; the trailing false
        // is passed through to the builder.
        EnquiryViewBuilder.installComponent(this.enquiryView, epAttachBlock, showAttachmentAction, false);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    @SuppressWarnings("unchecked")
    private Block createPptopupmasViewBlock() {
        Block block = new Block(PptopupmasView.class, PptopupmasViewDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // VIPCUST "B" resolves VIP names from the customer master; any other value, including
        // null, uses the POS VIP master.
        if ("B".equals(vipcustSetting)) {
            block.addTransformSupport(PQMarks.Customer_VipName());
        } else {
            block.addTransformSupport(PQMarks.PosVipMas_Name());
        }
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());

        block.addTransformSupport(SystemConstantMarks.Pptopupmas_PpType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // With DOCORGCONT "Y" the code fields use the CROSSORG lookup variants (ORGVIEW for
        // orgId); otherwise they use the plain ones (ORGSELF for orgId).
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // Must stay consistent with the VIP name transform above so that lookup and displayed name
        // come from the same table.
        if ("B".equals(vipcustSetting)) {
            block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMER());
        } else {
            block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        }
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());

        block.setIndicationSwitch(new CopyCountIndicationSwitch());

        return block;
    }

    @SuppressWarnings("unchecked")
    private Block createWfStatusBlock() {
        // The workflow block's rows are loaded by WfStatusDBT, keyed on the master record.
        Block block = new Block(WfStatus.class, WfStatusDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());

        return block;
    }

    @SuppressWarnings("unchecked")
    private Block createEpAttachBlock() {
        // Attachment rows are loaded by EpAttachDBT, which also follows EP_TRACE links from the
        // master record.
        Block block = new Block(EpAttach.class, EpAttachDBT.class);

        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

        return block;
    }
}
