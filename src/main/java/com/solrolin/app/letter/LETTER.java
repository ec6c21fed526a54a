/*
 * Assembles the letter enquiry screen. The constructor builds five blocks and nests the line,
 * optional workflow-status and attachment blocks under the letter master block. It then roots an
 * Enquiry at that master block and configures its view with preloaded search criteria, a function
 * panel, menu actions and a criteria reformer. Stored settings read at construction steer the
 * setup: DOCORGCONT picks the lookup lists, the LETTERN approval setting decides whether workflow
 * status is shown, and DEFDATE and DOCORGCONTDEFORG add default date and organisation filters.
 * close releases the view and the criteria component created in the constructor.
 */
package com.solrolin.app.letter;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.LettermasView;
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
import com.bririren.pst.entity.Letterline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LETTER extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array is built on each call, in the order master, lines, trace, workflow status,
     * attachments.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{lettermasViewBlock, letterlineBlock, documentTraceBlock, wfStatusBlock, epAttachBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws; any Throwable, errors
     * included, is logged and swallowed. A failure in the view cleanup skips the criteria
     * component cleanup.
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
     * The master block reads LettermasView rows through LettermasViewDBT and is the root the
     * Enquiry is built on.
     */
    private Block createLettermasViewBlock() {
        Block block = new Block(LettermasView.class, LettermasViewDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Lettertype_LetterType());

        // docOrgContSetting is a field initializer, and Java runs field initializers before the
        // constructor body, so it is already loaded when the constructor calls this method. "Y"
        // selects the cross-organisation lookups for organisation, location, employee and
        // department; any other value, null included, selects the own-organisation ones.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        }

        // These user and letter-type lookups are registered whatever DOCORGCONT holds.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("LetterId", LOVBeanMarks.LETTERTYPE());

        block.setIndicationSwitch(new CopyCountIndicationSwitch());

        return block;
    }

    /**
     * Appears under the master only because the constructor adds it as a sub-block.
     */
    private Block createLetterlineBlock() {
        Block block = new Block(Letterline.class, LetterlineDBT.class);
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());

        return block;
    }

    /**
     * Reads DocumentTrace rows through DocumentTraceDBT.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * WfStatusDBT limits this block to rows whose SRC_REC_KEY equals the recKey criterion it
     * receives.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
    }

    /**
     * EpAttachDBT widens this block to attachments of documents that share the given document's
     * trace origin.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(LETTER.class);
    /**
     * Location, organisation and user are captured from EpbSharedObjects once, and every later
     * location or organisation value in the constructor is taken from this instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(LETTER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block lettermasViewBlock;
    private final Block letterlineBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance, so a changed setting only affects a newly created LETTER.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public LETTER() {
        // Read under the LETTERN app code for the home location and organisation. Any value other
        // than "N", null included, turns approval display on. The same value is tested again
        // further down for the view-source action, so the block and its action stay in step.
        final String approvalAppSetting = BusinessUtility.getAppSetting("LETTERN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        lettermasViewBlock = createLettermasViewBlock();
        letterlineBlock = createLetterlineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        // Sub-block order is lines, then workflow status when approval is on, then attachments.
        lettermasViewBlock.addSubBlock(letterlineBlock);
        
        if (!"N".equals(approvalAppSetting)) {
            lettermasViewBlock.addSubBlock(wfStatusBlock);
        }
        
        lettermasViewBlock.addSubBlock(epAttachBlock);

        enquiry = new Enquiry(lettermasViewBlock);
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound criteria component is kept in a field because close must clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        // An ApplicationHomeVariable built from applicationHome with its app code set to LETTERN.
        // It is used only for the DEFDATE lookup, so that setting is read under the same code as
        // the approval setting.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("LETTERN");
        

        // Location starts filled with the home location using "=".
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // docId and remark get only a LIKE operator and no value, so the pattern comes from the
        // user.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);


        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);


        // DEFDATE picks the default date filter: "A" gives docDate >= today, "B" gives docDate <=
        // today, and "C" gives BETWEEN today and today, which is just the current day. Any other
        // value, null included, adds no date criterion.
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
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }


        // Organisation starts filled with the home organisation only when DOCORGCONTDEFORG is "Y".
        // LettermasViewDBT separately adds an organisation filter whenever DOCORGCONT is not "Y".
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
            // Subject search, a LIKE operator with no value.
            CriteriaItem shopNameCriteriaItem = new CriteriaItem("subject", String.class);
            shopNameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(shopNameCriteriaItem);


        // The items are held in a HashSet, so this code gives them no particular order.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();

        // Multi-selection is switched on for the master rows only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, lettermasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, lettermasViewBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                                                                                                        new int[]{
                                                                                                            0,
                                                                                                            1,
                                                                                                            2,
                                                                                                            3,
                                                                                                            4,
                                                                                                            5,
                                                                                                            11,
                                                                                                            12,
                                                                                                            13
                                                                                                        });
        EnquiryViewBuilder.installMenuItem(enquiryView, lettermasViewBlock, documentTransitionFunctionGroup.getActions());

        // One Action instance is installed as a component and a menu item on the master block, and
        // further down on the attachment block with a false flag. All these entries share one
        // Swing Action object and therefore its enabled state.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, lettermasViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, lettermasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, lettermasViewBlock, new Action[]{showAttachmentAction});

        // Guarded by the same test as the wfStatusBlock sub-block, so the action exists only when
        // that block is shown. It is given the srcAppCode, srcRecKey and srcLocId field names of
        // the workflow rows.
        if (!"N".equals(approvalAppSetting)) {

            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // The docId criteria reformer is installed after all components and menu items.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
