/*
 * Assembles an enquiry screen over inventory take slip documents: a master InvtakeslipmasView
 * block with line, workflow-status, attachment and comment sub-blocks, each backed by its own DBT
 * class. The constructor creates the blocks, links them, wraps the master in an Enquiry and
 * attaches security control. It then builds the view from app config and installs criteria,
 * preloaded search values and actions, in that order. Settings read at construction decide whether
 * the workflow block and its view-source action exist, which LOV beans apply, and which date and
 * org criteria are preloaded. close releases the view and the criteria component.
 */
package com.solrolin.app.invtakeslip;

import com.bririren.beans.DocComment;
import com.bririren.beans.InvtakeslipmasView;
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
import com.bririren.pst.entity.Invtakeslipline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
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

public class INVTAKESLIP extends AbstractApplication {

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
        // Returns a new array on every call holding all five blocks, including wfStatusBlock even
        // when the APPROVAL setting kept it off the master block.
        return new Block[]{invtakeslipmasViewBlock, invtakesliplineBlock, wfStatusBlock, epAttachBlock, docCommentBlock};
    }

    @Override
    public int close(final int closeCondition) {
        // Returns 1 if either cleanup throws and 0 otherwise; a failure in enquiryView.cleanup
        // skips the criteria component's cleanup.
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    private static final Log LOG = LogFactory.getLog(INVTAKESLIP.class);
    /**
     * Built as a field initializer, so it exists before the constructor body reads its location
     * and org; its app code is the simple class name INVTAKESLIP, while the app settings below are
     * looked up under INVTAKESLIPN.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(INVTAKESLIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block invtakeslipmasViewBlock;
    private final Block invtakesliplineBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Block docCommentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Also a field initializer, read once per instance before createInvtakeslipmasViewBlock runs;
     * only "Y" selects the cross-org LOV beans, and any other value or null selects the own-org
     * ones.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and kept so close can
     * clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    private Block createInvtakeslipmasViewBlock() {
        final Block block = new Block(InvtakeslipmasView.class, InvtakeslipmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());//01
        block.addTransformSupport(PQMarks.EpOrg_Name());//02
        block.addTransformSupport(PQMarks.EpUser_Name());//03
        block.addTransformSupport(PQMarks.EpEmp_Name());//04
        block.addTransformSupport(PQMarks.Stktakeplan_Name());//05
        block.addTransformSupport(PQMarks.Whmas_Name());//06
        block.addTransformSupport(PQMarks.Storemas_Name());//07
        block.addTransformSupport(PQMarks.EpDept_Name());//08
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());//09
        block.addTransformSupport(SystemConstantMarks.Invtakeslipmas_Type());//10

        // Five fields change LOV source with this setting; userId, createUserId, lastupdateUserId,
        // takeId and whId below use the same beans either way.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        }
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        // createUserId and lastupdateUserId share the USER bean, while userId uses EPUSER.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLANALL());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    private Block createInvtakesliplineBlock() {
        // Line block for Invtakeslipline rows, loaded through InvtakesliplineDBT; its
        // StockQuantityAction is installed later in the constructor.
        final Block block = new Block(Invtakeslipline.class, InvtakesliplineDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_Name());//01
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());//02
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());//03
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());//04
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());//05
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());//06
        block.addTransformSupport(PQMarks.Stkmas_NameLang());//07
        return block;
    }

    private Block createWfStatusBlock() {
        // Built unconditionally, but attached as a sub-block, and given its view-source action,
        // only when approval is not switched off.
        final Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    private Block createEpAttachBlock() {
        // Attachment rows come from EpAttachDBT, whose scope depends on ATTACHCROSSDOC.
        final Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    private Block createDocCommentBlock() {
        // DocCommentDBT matches comments on SRC_REC_KEY; the DocumentCommentAction for this block
        // is bound to the master block.
        final Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }

    public INVTAKESLIP() {
        // Read before any block is linked because it decides whether wfStatusBlock joins the
        // master; for example, a null or "Y" value keeps it, and only "N" drops it.
        final String approvalAppSetting = BusinessUtility.getAppSetting("INVTAKESLIPN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");

        this.invtakeslipmasViewBlock = this.createInvtakeslipmasViewBlock();
        this.invtakesliplineBlock = this.createInvtakesliplineBlock();
        this.wfStatusBlock = this.createWfStatusBlock();
        this.epAttachBlock = this.createEpAttachBlock();
        this.docCommentBlock = this.createDocCommentBlock();

        // Lines are always attached; workflow status joins next only when approval is enabled,
        // followed by attachments and comments.
        this.invtakeslipmasViewBlock.addSubBlock(invtakesliplineBlock);
        if (!"N".equals(approvalAppSetting)) {
            this.invtakeslipmasViewBlock.addSubBlock(wfStatusBlock);
        }
        this.invtakeslipmasViewBlock.addSubBlock(epAttachBlock);
        this.invtakeslipmasViewBlock.addSubBlock(docCommentBlock);
        this.enquiry = new Enquiry(invtakeslipmasViewBlock);
        this.enquiry.addValueContext(applicationHome);
        //Register default hints before setting security control.
        this.invtakeslipmasViewBlock.registerDefaultHints(new String[]{"invPostKey", "whPostKey"});

        //non LOV based security control
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Ties the unitCost field to the COSTPRICE privilege and trnUnitCost to TRNCOSTPRICE, then
        // hands the control to the enquiry before the view is built.
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("trnUnitCost", "TRNCOSTPRICE");
        this.enquiry.setSecurityControl(securityControl);

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after blocks, hints and security control are on the enquiry,
        // using the config loaded on the line above.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound criteria component is created here and stored in the final field within the
        // same expression.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        //Build default preloaded criteria items if needed
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // locId is preloaded with the current location, while docId, ourRef and remark get a LIKE
        // keyword with no value.
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        applicationHomeVariable.setHomeAppCode("INVTAKESLIPN");
        // DEFDATE picks the preloaded document-date filter: "A" means on or after today, "B" on or
        // before today, "C" between today and today, and any other value adds none.
        String strDefDate = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFDATE");
        if ("A".equals(strDefDate)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("B".equals(strDefDate)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("C".equals(strDefDate)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN takes two values, so addValue is called twice with today rather than
            // setValue once.
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }

        // Only "Y" preloads an orgId equal to the current org; this setting is read separately
        // from DOCORGCONT.
        String strDefOrg = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(strDefOrg)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, invtakeslipmasViewBlock, true);
        //Add Default Actions

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        // The standard function panel is installed on the master block after two of its functions
        // are turned off by index.
        EnquiryViewBuilder.installComponent(enquiryView, invtakeslipmasViewBlock, documentStandardFunctionPanel);
        // The chat-room action is keyed by the app code from applicationHome, which is the class's
        // simple name.
        EnquiryViewBuilder.installComponent(enquiryView, invtakeslipmasViewBlock, new OpenChatRoomAction(enquiryView, invtakeslipmasViewBlock, applicationHome.getAppCode()), false);
        // Only the listed transition function indices are offered, and their actions go into the
        // master block's menu.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{0, 1, 2, 3, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, invtakeslipmasViewBlock, documentTransitionFunctionGroup.getActions());

        final Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, invtakesliplineBlock);

        // One ShowAttachmentAction instance serves three places: the master block's component area
        // and menu, and the attachment block further down.
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, invtakeslipmasViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, invtakeslipmasViewBlock, showAttachmentAction);
        // The stock-quantity action is installed on the line block, both as a component and as a
        // menu item.
        EnquiryViewBuilder.installComponent(enquiryView, invtakesliplineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, invtakeslipmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, invtakesliplineBlock, stockQuantityActionForLine);

        // Uses the same test as when linking blocks, so the view-source action is installed only
        // when wfStatusBlock is a sub-block of the master.
        if (!"N".equals(approvalAppSetting)) {
            // Tells the action which workflow fields hold the source app code, record key and
            // location.
            final Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }

        // The comment action lives on the comment block but is given the master block.
        EnquiryViewBuilder.installComponent(enquiryView, docCommentBlock, new DocumentCommentAction(enquiryView, invtakeslipmasViewBlock), false);

        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);

        // A criteria reformer for document ids is installed last, after the criteria component and
        // preloaded items.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

}
