/*
 * Builds a searchable enquiry screen over Wobatchmas headers, with Wobatchline lines, approval
 * status, document trace and attachment rows as sub-blocks of the header block. The constructor
 * does all the work: it creates the five blocks, links them under the header, wraps the header in
 * an Enquiry bound to the user's ApplicationHome, and builds the view from app config. It then
 * preloads search criteria from settings and installs functions, menu items and source-viewing
 * actions on each block. The APPROVAL setting is read once and decides both whether the approval
 * block is attached and whether its action is installed. close releases the view and criteria
 * component that the constructor created.
 */
package com.solrolin.app.wobatch;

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
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Wobatchline;
import com.bririren.pst.entity.Wobatchmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.app.wobatchn.WobatchlineDBT;

/**
 * Every field is final and set during construction, so the getters return the same objects for the
 * life of the instance.
 */
public class WOBATCH extends AbstractApplication {

    /**
     * Used only by close to record a cleanup failure.
     */
    private static final Log LOG = LogFactory.getLog(WOBATCH.class);
    
    /**
     * Loaded once per instance with the app bundle control; it supplies the label for the WON view
     * action on order lines.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wobatch", BundleControl.getAppBundleControl());   
    /**
     * Holds the charset, location, organisation and user taken from EpbSharedObjects at
     * construction; it feeds the enquiry's value context, the location and organisation criteria,
     * and the settings lookups.
     */
    private final ApplicationHome applicationHome;
    /**
     * The root block of the enquiry; the other four blocks hang under it as sub-blocks.
     */
    private final Block wobatchmasBlock;
    private final Block wobatchlineBlock;  
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * As a field initializer this runs before the constructor body, so the value is already set
     * when createWobatchmasBlock reads it.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * Assigned inside the installCriteriaComponent call in the constructor, which is why it cannot
     * be set with the other blocks.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * This is the same view that close cleans up.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * All five blocks are listed even when wfStatusBlock was not attached as a sub-block.
     */
    public Block[] getBlocks() {
        return new Block[] { wobatchmasBlock, wobatchlineBlock, documentTraceBlock, wfStatusBlock, epAttachBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 if either throws; the error is logged rather than
     * passed on.
     */
    public int close(int closeCondition) {
        // The view is cleaned before the criteria component, so an exception from the view's
        // cleanup skips the component's cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Catching Throwable also turns Errors into the return value 1 instead of letting them
            // escape.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Builds the header block, which reads Wobatchmas rows through WobatchmasDBT, adds the
     * transforms for its id and flag fields, and attaches a pick list to each id field.
     */
    private Block createWobatchmasBlock() {
        Block block = new Block(Wobatchmas.class,  WobatchmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Shiftmas_Description());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Wobatchmas_WoType());
        block.addTransformSupport(SystemConstantMarks._OneLevelFlg());
        // With DOCORGCONT set to "Y", lookups span organisations; any other value limits them to
        // the user's own organisation.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        }
        // These five lists are registered in either branch; userId uses the EPUSER list while both
        // audit user fields share USER.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("shiftId", LOVBeanMarks.SHIFTMAS());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        return block;
    }

    /**
     * Builds the line block, read through WobatchlineDBT; the constructor attaches it under the
     * header and gives it the stock-quantity and source-view actions.
     */
    private Block createWobatchlineBlock() {
        Block block =  new Block(Wobatchline.class,  WobatchlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        // The pool fills lineMsg and colorMap per line from the temporary quantity details.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl("lineMsg", "colorMap"));
        return block;
    }
    
    /**
     * Trace rows are shown read-only in this screen; a double-click on one opens its source
     * document through the action set up in the constructor.
     */
    private Block createDocumentTraceBlock () {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());        
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    /**
     * Created in every case, but it is attached to the header and given an action only when
     * APPROVAL is not "N".
     */
    private Block createWfStatusBlock (){
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
    }
    
    /**
     * Shares the attachment action created for the header block, installed on it at the end of the
     * constructor.
     */
    private Block createEpAttachBlock  (){
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    
    /**
     * All sub-blocks are attached before the Enquiry is created on the header block, and the view
     * is built only after the enquiry has its value context and security control.
     */
    public WOBATCH() {
        // The home app code is the class's simple name, WOBATCH, while some settings below are
        // read under WOBATCHN instead.
        this.applicationHome = new ApplicationHome(WOBATCH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // APPROVAL is read under the code WOBATCHN, not this class's own name.
        String approvalAppSetting = BusinessUtility.getAppSetting("WOBATCHN", applicationHome.getLocId() , applicationHome.getOrgId(), "APPROVAL");
        // Each create method returns a fresh Block, so none of them is shared with another
        // instance.
        this.wobatchmasBlock =  createWobatchmasBlock();
        this.wobatchlineBlock = createWobatchlineBlock();
        this.documentTraceBlock = createDocumentTraceBlock();
        this.wfStatusBlock = createWfStatusBlock();
        this.epAttachBlock = createEpAttachBlock();
        // Sub-blocks are attached in the order lines, approval when kept, trace, attachments.
        wobatchmasBlock.addSubBlock(wobatchlineBlock);
        // The approval sub-block is attached unless the APPROVAL setting is exactly "N"; a missing
        // or other value keeps it.
        if(!"N".equals(approvalAppSetting)){
            wobatchmasBlock.addSubBlock(wfStatusBlock);
        }
        wobatchmasBlock.addSubBlock(documentTraceBlock);
        wobatchmasBlock.addSubBlock(epAttachBlock);
        enquiry = new Enquiry(wobatchmasBlock);
        // Supplies the home location, organisation and user as context values to the enquiry.
        enquiry.addValueContext(applicationHome);

        // A default security control with no customisation is used for this enquiry.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // The view is built from the enquiry and the properties loaded for this application.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed, and hiding the switch keeps users from changing it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The ci variable is reassigned to a new CriteriaItem for each criterion, so every add
        // stores a distinct object.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Settings such as DEFDATE are read under WOBATCHN through this copy, leaving
        // applicationHome's own code unchanged.
        modifiedApplicationHomeVariable.setHomeAppCode("WOBATCHN");
        // Always present: the search starts limited to rows whose locId equals the user's home
        // location.
        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(ci);
        // These LIKE criteria are added with no value, so they only show as empty search fields.
        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("description", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("remark", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        // Read through the WOBATCHN copy, so a DEFDATE set only under WOBATCH would not be picked
        // up here.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the default date criterion: "A" gives docDate on or after today, "B" on or
        // before today, "C" both bounds set to today. Any other value adds no date criterion.
        if ("A".equals(defdateAppSetting)) {
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(">=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        } else if ("B".equals(defdateAppSetting)) {
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord("<=");
            ci.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        } else if ("C".equals(defdateAppSetting)) {
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, added in order as lower then upper bound.
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        }
        // A global setting rather than an app setting, so it applies regardless of the app code.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // Only a setting of "Y" fixes the organisation criterion to the user's orgId.
        if ("Y".equals(deforgSetting)) {
            ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(ci);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The set is cleared right after setPreloadedCriteriaItems, so this relies on those items
        // being used or copied by then.
        preloadedCriteriaItems.clear();

        // Lets the user select several header rows at once, for example to run a transition on
        // more than one document.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, wobatchmasBlock, true);

        // The function panel is installed on the header block with functions 0 and 1 switched off;
        // the remaining functions stay available.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, wobatchmasBlock, documentStandardFunctionPanel);

        // These codes pick which document transitions get menu items.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[] {0, 1, 2, 3, 11, 12, 13});
        // The transition actions become menu items on the header block only.
        EnquiryViewBuilder.installMenuItem(enquiryView, wobatchmasBlock, documentTransitionFunctionGroup.getActions());

        // Each action below is created once and then installed both as a component and as a menu
        // item on the block whose rows it reads.
        Action showAttachmentAction  =  new ShowAttachmentAction (enquiryView,  wobatchmasBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, wobatchlineBlock);
        
        // Each ViewSourceAction takes the app code, record key and location from the named fields
        // of the selected row.
        ViewSourceAction viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // On order lines the target app is fixed to WON, with key and location taken from the
        // line's woRecKey and woLocId fields.
        ViewSourceAction viewSourceActionForWon = new ViewSourceAction(enquiryView, wobatchlineBlock, 0, "WON", "woRecKey", "woLocId", bundle.getString("ACTION_VIEW_WON"));
        // A second source view on lines reads srcAppCode rather than a fixed app, so it opens
        // whatever document the line came from.
        ViewSourceAction viewSourceActionForSource = new ViewSourceAction(enquiryView, wobatchlineBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
       

        // The installs are in the same block-by-block order as the menu items below, keeping the
        // two lists aligned.
        EnquiryViewBuilder.installComponent(enquiryView, wobatchmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, wobatchlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, wobatchlineBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, wobatchlineBlock, viewSourceActionForWon);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installMenuItem(enquiryView, wobatchmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, wobatchlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, wobatchlineBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installMenuItem(enquiryView, wobatchlineBlock, viewSourceActionForWon);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // A double-click on a trace row runs the same action as its menu item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // This check must match the one that attached wfStatusBlock, so the action is only
        // installed on a block that is part of the enquiry.
        if(!"N".equals(approvalAppSetting)){
        // The approval action is created only inside this branch, so no object exists for it when
        // approval is off.
        ViewSourceAction viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }
        // The attachment action built for the master block is reused on the attachment block; the
        // false flag changes how it is installed there.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // Installed last and for the whole view, so the docId criterion shown among the preloaded
        // fields is passed through this reformer.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
    }
}
