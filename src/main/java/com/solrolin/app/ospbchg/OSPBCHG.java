/*
 * Builds an enquiry screen over OspbchgmasView records. The constructor creates five blocks, each
 * pairing a bean class with its DBT loader, and nests the line, trace, optional workflow-status
 * and attachment blocks under the master block. It wraps the master block in an Enquiry that uses
 * the application home as its value context, then builds the view from the app config. Next it
 * preloads search criteria from app and system settings, configures the document function panel,
 * and installs actions and menu items per block. The getters expose what the constructor built,
 * and close releases the view and the criteria component.
 */
package com.solrolin.app.ospbchg;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.OspbchgmasView;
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
import com.bririren.pst.entity.Ospbchgline;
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

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OSPBCHG extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array is built on each call, and it always holds all five blocks, including the
     * workflow-status block when APPROVAL is "N" and that block was never attached to the master
     * block.
     */
    public Block[] getBlocks() {
        return new Block[]{ospbchgmasViewBlock, ospbchglineBlock, documentTraceBlock, wfStatusBlock, epAttachBlock};
    }

    /**
     * The view is cleaned up before the criteria component, so if the view's cleanup throws, the
     * component's cleanup is skipped; any Throwable is logged and reported as 1, while success
     * returns 0.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            OSPBCHG.LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Registers the PQMarks and SystemConstantMarks transforms for the master bean, then picks the
     * org and location lookup lists according to the DOCORGCONT system setting.
     */
    private Block createOspbchgmasViewBlock() {
        Block ospbchgmasViewBlock = new Block(OspbchgmasView.class, OspbchgmasViewDBT.class);
        ospbchgmasViewBlock.addTransformSupport(PQMarks.EpLoc_Name());
        ospbchgmasViewBlock.addTransformSupport(PQMarks.EpOrg_Name());
        ospbchgmasViewBlock.addTransformSupport(PQMarks.EpUser_Name());
        ospbchgmasViewBlock.addTransformSupport(PQMarks.EpEmp_Name());
        ospbchgmasViewBlock.addTransformSupport(PQMarks.Supplier_Name());
        ospbchgmasViewBlock.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        ospbchgmasViewBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        ospbchgmasViewBlock.addTransformSupport(SystemConstantMarks._LocLimit());

        // docOrgContSetting is a field with an initializer, so it is already set when the
        // constructor body calls this method. Only "Y" selects ORGVIEW and LOCASSIGNCROSSORG; any
        // other value, null included, selects ORGSELF and LOCASSIGN, while the currency, employee
        // and supplier lists are the same in both branches.
        if ("Y".equals(docOrgContSetting)) {
            ospbchgmasViewBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            ospbchgmasViewBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            ospbchgmasViewBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
            ospbchgmasViewBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
            ospbchgmasViewBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        }else{
            ospbchgmasViewBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            ospbchgmasViewBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            ospbchgmasViewBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
            ospbchgmasViewBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
            ospbchgmasViewBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        }

        // These user lookups are registered regardless of the DOCORGCONT setting.
        ospbchgmasViewBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        ospbchgmasViewBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        ospbchgmasViewBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        ospbchgmasViewBlock.setIndicationSwitch(new CopyCountIndicationSwitch());
        return ospbchgmasViewBlock;
    }

    /**
     * Line block for the master's detail rows, with stock, option and unit-of-measure transforms.
     */
    private Block createOspbchglineBlock() {
        Block ospbchglineBlock = new Block(Ospbchgline.class, OspbchglineDBT.class);
        ospbchglineBlock.addTransformSupport(PQMarks.Optmas_Description());
        ospbchglineBlock.addTransformSupport(PQMarks.Stkmas_Name());
        ospbchglineBlock.addTransformSupport(PQMarks.Stkmas_Model());
        ospbchglineBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        ospbchglineBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        ospbchglineBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        return ospbchglineBlock;
    }

    /**
     * Document trace block; its srcAppCode, srcRecKey and srcLocId fields feed the view-source
     * action installed in the constructor.
     */
    private Block createDocumentTraceBlock() {
        Block documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        documentTraceBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        documentTraceBlock.addTransformSupport(PQMarks.EpUser_Name());
        documentTraceBlock.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        documentTraceBlock.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        documentTraceBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return documentTraceBlock;
    }

    /**
     * Workflow status block, attached under the master only when the APPROVAL app setting is not
     * "N".
     */
    private Block createWfStatusBlock() {
        Block wfStatusBlock = new Block(WfStatus.class, WfStatusDBT.class);
        wfStatusBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        wfStatusBlock.addTransformSupport(PQMarks.EpUser_CreateUserName());
        wfStatusBlock.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        wfStatusBlock.addTransformSupport(PQMarks.EpUser_AgentUserName());
        wfStatusBlock.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return wfStatusBlock;
    }

    private Block createEpAttachBlock() {
        Block epAttachBlock = new Block(EpAttach.class, EpAttachDBT.class);
        epAttachBlock.addTransformSupport(PQMarks.EpDocType_Name());
        epAttachBlock.addTransformSupport(PQMarks.Stkmas_Name());
        epAttachBlock.addTransformSupport(PQMarks.Projmas_Name());
        epAttachBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return epAttachBlock;
    }
    private static final Log LOG = LogFactory.getLog(OSPBCHG.class);
    /**
     * Built from the shared session objects with "OSPBCHG" as its code, whereas the app-setting
     * lookups in the constructor use "OSPBCHGN".
     */
    private final ApplicationHome applicationHome = new ApplicationHome(OSPBCHG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block ospbchgmasViewBlock;
    private final Block ospbchglineBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance, so a later change to DOCORGCONT only takes effect in a new instance.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public OSPBCHG() {
        // Read once and used twice: any value other than "N", null included, attaches the workflow
        // block here and installs its view-source action further down.
        String approvalAppSetting = BusinessUtility.getAppSetting("OSPBCHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        ospbchgmasViewBlock = createOspbchgmasViewBlock();
        ospbchglineBlock = createOspbchglineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        ospbchgmasViewBlock.addSubBlock(ospbchglineBlock);
        ospbchgmasViewBlock.addSubBlock(documentTraceBlock);
        if (!"N".equals(approvalAppSetting)) {
            ospbchgmasViewBlock.addSubBlock(wfStatusBlock);
        }
        ospbchgmasViewBlock.addSubBlock(epAttachBlock);
        // The enquiry is rooted at the master block and carries the application home as a value
        // context, so DBT threads can find it through findApplicationHome.
        enquiry = new Enquiry(ospbchgmasViewBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
       
        // The app config loaded here is shared by the view builder and the copy action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes search style 1 and hides the switch, so the user cannot change the style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned to its field inline, which is the instance that close later
        // cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home with the app code set to "OSPBCHGN"; in this class it is used only
        // for the DEFDATE lookup.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("OSPBCHGN");
        String userContSetting = BusinessUtility.getAppSetting("OSPBCHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // Only "Y" preloads a userId criterion equal to the current user; null or any other value
        // leaves users unfiltered.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // The location criterion is always preloaded with the home location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // The docId, description and remark criteria get only a LIKE keyword and no value, so the
        // user fills them in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // DEFDATE picks the default document-date criterion: "A" gives docDate >= today, "B" gives
        // docDate <= today, and "C" gives BETWEEN today and today, with two values added. Any
        // other value, null included, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");

        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);

        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
           
        // When DOCORGCONTDEFORG is "Y", the search starts filtered to the home organisation.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if("Y".equals(deforgSetting)){
             CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
             orgIdCriteriaItem.setKeyWord("=");
             orgIdCriteriaItem.setValue(applicationHome.getOrgId());
             preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Lets several master rows be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, ospbchgmasViewBlock, true);
        // Functions 0 and 2 are always disabled. Function 1 stays available only when COPY is "Y",
        // and in that case a copy action is added instead.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        if ("Y".equals(BusinessUtility.getAppSetting("OSPBCHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            // Select-all is on unless COPYSELECTALL is exactly "N", so a missing setting also
            // turns it on.
            String copySelectAll = BusinessUtility.getAppSetting("OSPBCHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPYSELECTALL");
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromOspbAction(enquiryView, appConfig, !"N".equals(copySelectAll)));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }

        EnquiryViewBuilder.installComponent(enquiryView, ospbchgmasViewBlock, documentStandardFunctionPanel);
        // Transition actions for the listed codes go only on the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, ospbchgmasViewBlock, documentTransitionFunctionGroup.getActions());
        // A single attachment action instance is installed on the master block here and reused on
        // the attachment block below.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, ospbchgmasViewBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, ospbchglineBlock);
        // The view-source action reads the source app code, record key and location from the trace
        // row's srcAppCode, srcRecKey and srcLocId fields; double-clicking a trace row also
        // triggers it.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, ospbchgmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, ospbchglineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, ospbchgmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ospbchglineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Uses the same condition as the sub-block attachment above, so this action exists only
        // when the workflow block is attached.
        if (!"N".equals(approvalAppSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // The docId criteria reformer is installed after all other components and criteria are
        // set.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
