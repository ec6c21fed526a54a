/*
 * Assembles an enquiry screen over RachgmasView records with six child blocks for lines, bills,
 * document trace, workflow status, attachments and comments. The constructor first fixes
 * docOrgContSetting, which the master block factory reads to choose its lookup beans. It then
 * creates every block, attaches the children to the master and wraps the master in an Enquiry
 * whose view is built from the loaded app config. Preloaded search criteria, toolbar components
 * and menu actions are then derived from system and application settings. close releases the view
 * and the criteria component, and reports 0 on success and 1 on failure.
 */
package com.solrolin.app.rachg;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
import com.bririren.beans.RachgmasView;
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
import com.bririren.pst.entity.Rachgbill;
import com.bririren.pst.entity.Rachgline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RACHG extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Lists all seven blocks, including the workflow status block even when the constructor did
     * not attach it to the master because both approval settings were "N".
     */
    public Block[] getBlocks() {
        return new Block[]{this.rachgmasViewBlock, this.rachglineBlock, this.rachgbillBlock, this.documentTraceBlock, this.wfStatusBlock, this.epAttachBlock, this.docCommentBlock};
    }

    /**
     * Cleans up the view first, then the criteria component. Any Throwable from either is logged
     * and turns the result into 1, so if the view cleanup throws, the criteria component is not
     * cleaned up. Returns 0 only when both succeed.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Builds the master block. It reads docOrgContSetting, so it may only run after that field is
     * assigned, which the constructor does before calling it.
     */
    private Block createRachgmasViewBlock() {
        final Block block = new Block(RachgmasView.class, RachgmasViewDBT.class);
        //ref mas name
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Foodtype_Name());
        //sys set desp
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Ramas_RaType());
        block.addTransformSupport(SystemConstantMarks.Rachgmas_RachgType());
        block.addTransformSupport(SystemConstantMarks.Miscmas_CsType());
        //doc org control
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
        }
        // These four lookups are registered whichever branch ran above.
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS2());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("propertyId", LOVBeanMarks.PROPERTYMAS());
        block.registerLOVBean("foodtypeId", LOVBeanMarks.FOODTYPE());
        return block;
    }

    /**
     * Builds the line child block, whose rows RachglineDBT loads by the selected master's recKey.
     * Besides the name and constant lookups, it sets up a TmpQtydtl transform support pool given
     * the names lineMsg and colorMap.
     */
    private Block createRachglineBlock() {
        final Block block = new Block(Rachgline.class, RachglineDBT.class);
        //ref mas name
        block.addTransformSupport(PQMarks.Rentalchgmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        //transform support cache
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        //sys set desp
        block.addTransformSupport(SystemConstantMarks.Rentalchgorg_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
        block.addTransformSupport(SystemConstantMarks.Rachgmas_RachgType());
        return block;
    }

    /**
     * Builds the bill child block, loaded by RachgbillDBT. Unlike the line block, it has no
     * transform support pool.
     */
    private Block createRachgbillBlock() {
        final Block block = new Block(Rachgbill.class, RachgbillDBT.class);
        //ref mas name
        block.addTransformSupport(PQMarks.Rentalchgmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        //sys set desp
        block.addTransformSupport(SystemConstantMarks.Rabill_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rentalchgmas_ChgType());
        return block;
    }

    /**
     * Builds the document trace child block. Its srcAppCode, srcRecKey and srcLocId fields feed
     * the view-source action installed in the constructor.
     */
    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        //ref mas name
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        //sys set desp
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * Builds the workflow status block. The constructor only attaches it and gives it actions when
     * at least one approval setting is not "N".
     */
    private Block createWfStatusBlock() {
        final Block block = new Block(WfStatus.class, WfStatusDBT.class);
        //ref mas name
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        //sys set desp
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    private Block createEpAttachBlock() {
        final Block block = new Block(EpAttach.class, EpAttachDBT.class);
        //ref mas name
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    private Block createDocCommentBlock() {
        final Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(RACHG.class);
    /**
     * Initialised at declaration from EpbSharedObjects, so it is already set when the constructor
     * body reads its location, organisation and user ids.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(RACHG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block rachgmasViewBlock;
    private final Block rachglineBlock;
    private final Block rachgbillBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Block docCommentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds only "Y" or "N", fixed in the constructor before the master block is built.
     */
    private final String docOrgContSetting;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public RACHG() {
        // Any DOCORGCONT value other than "Y", including null, is treated as "N".
        if("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            docOrgContSetting = "Y";
        }else {
            docOrgContSetting = "N";
        }
        // Both approval settings come from the RACHGN app code for the current location and
        // organisation. They decide below whether the workflow status block and its view-source
        // action are added.
        String approvalAppSetting = BusinessUtility.getAppSetting("RACHGN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("RACHGN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "APPROVALTYPE");
        this.rachgmasViewBlock = createRachgmasViewBlock();
        this.rachglineBlock = createRachglineBlock();
        this.rachgbillBlock = createRachgbillBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        this.wfStatusBlock = createWfStatusBlock();
        this.epAttachBlock = createEpAttachBlock();
        this.docCommentBlock = createDocCommentBlock();
        this.rachgmasViewBlock.addSubBlock(this.rachglineBlock);
        this.rachgmasViewBlock.addSubBlock(this.rachgbillBlock);
        // The workflow block is attached unless both settings are exactly "N". A null setting
        // counts as not "N", so APPROVAL "N" with APPROVALTYPE unset still attaches it.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            this.rachgmasViewBlock.addSubBlock(this.wfStatusBlock);
        }
        this.rachgmasViewBlock.addSubBlock(this.documentTraceBlock);
        this.rachgmasViewBlock.addSubBlock(this.epAttachBlock);
        this.rachgmasViewBlock.addSubBlock(this.docCommentBlock);

        // The Enquiry is created only after every sub-block is attached to the master, and it gets
        // applicationHome as a value context.
        this.enquiry = new Enquiry(this.rachgmasViewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // appConfig is used to build the view and, when copying is enabled, is also passed to
        // CopyFromRaAction.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Fixes search style 1 and hides the control for switching it, so users stay on that
        // style.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A separate ApplicationHomeVariable built from applicationHome, with its home app code
        // set to "RAN", is used for the DEFDATE lookup. applicationHome itself is not changed
        // here.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("RAN");
        String userContSetting = BusinessUtility.getAppSetting("RAN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "USERCONT");
        // When USERCONT for "RAN" is "Y", searches start restricted to the current user's id.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // Location is always preloaded as an equality on the current location id.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // docId, remark and custName are preloaded as LIKE criteria without a value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("custName", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        // DEFDATE picks the default docDate range. "A" means on or after today, "B" on or before
        // today and "C" the whole current month. Any other value, including null, adds no date
        // criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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
            // Month bounds work like this: if today is day 17 of a 30-day month, setting DATE to 1
            // gives day 1. Adding one month gives day 1 of the next month, and stepping back one
            // day gives day 30, the last day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DATE, 1);
            Date firstDayOfCurrMOnth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            Date lastDayOfCurrMonth = calendar.getTime();

            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // With DOCORGCONTDEFORG set to "Y", searches also start limited to the current
        // organisation id.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // csType = 'C' is always preloaded, whatever the settings.
        CriteriaItem csTypeCriteriaItem = new CriteriaItem("csType", Character.class);
        csTypeCriteriaItem.setKeyWord("=");
        csTypeCriteriaItem.setValue(new Character('C'));
        preloadedCriteriaItems.add(csTypeCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Lets the master table select several rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.rachgmasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Standard functions 0 and 2 are always disabled. Function 1 stays available only when the
        // RACHGN COPY setting is "Y", in which case a CopyFromRaAction is added as the copy
        // action.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        if ("Y".equals(BusinessUtility.getAppSetting("RACHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromRaAction(this.enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, rachgmasViewBlock, documentStandardFunctionPanel);
        // The chat room action is bound to the master block and the app code, and is installed
        // with the false flag, like the comment and attachment components further down.
        EnquiryViewBuilder.installComponent(enquiryView, rachgmasViewBlock, new OpenChatRoomAction(enquiryView, rachgmasViewBlock, applicationHome.getAppCode()), false);
        // The transition group receives a fixed list of transition codes, and its actions go into
        // the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, rachgmasViewBlock, documentTransitionFunctionGroup.getActions());
        // One ShowAttachmentAction instance serves the master block's component and menu and also
        // the attachment block's component.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, rachgmasViewBlock);
        // Opens the source document of the selected trace row from its srcAppCode, srcRecKey and
        // srcLocId fields. It is also bound to the menu and to double click below.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, rachgmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, rachgmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Same test as when the workflow block was attached, so its view-source action is only
        // installed when that block is part of the enquiry.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // The comment action is placed on the comment block but is given rachgmasViewBlock.
        EnquiryViewBuilder.installComponent(enquiryView, docCommentBlock, new DocumentCommentAction(enquiryView, rachgmasViewBlock), false);
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
