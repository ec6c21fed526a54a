/*
 * Builds a header block (Sinvmas) with eight child blocks, each loaded by its own buffering
 * thread, wraps the header in an Enquiry and builds the view from the app configuration. The
 * constructor then installs search criteria, document and transition actions, and attachment and
 * view-source actions onto particular blocks of that view. getApplicationHome, getApplicationView
 * and getBlocks expose what the constructor built, and close releases the view and the criteria
 * component. All blocks and the view are final and created once, so the constructor's order is the
 * only setup order.
 */
package com.solrolin.app.sinv;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Sinvgr;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Sinvother;
import com.bririren.pst.entity.Sinvref;
import com.bririren.pst.entity.Sinvtax;
import com.solrolin.app.sinvn.SinvgrDBT;
import com.solrolin.app.sinvn.SinvlineDBT;
import com.solrolin.app.sinvn.SinvotherDBT;
import com.solrolin.app.sinvn.SinvrefDBT;
import com.solrolin.app.sinvn.SinvtaxDBT;
import com.solrolin.app.wo.DocumentTraceDBT;
import com.solrolin.app.wo.EpAttachDBT;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import javax.swing.Action;

/**
 * Enquiry of supplier invoices (SINVN documents): the invoice headers with their lines, references, tax, other charges, received goods, workflow status, document trace and attachments. A new invoice can be copied from a goods receipt.
 */
public class SINV extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SINV.class);
    /**
     * Filled from EpbSharedObjects when the instance is created. Its location seeds the locId
     * criterion set up in the constructor.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SINV.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block sinvmasBlock;
    private final Block sinvlineBlock;
    private final Block sinvrefBlock;
    private final Block sinvtaxBlock;
    private final Block sinvotherBlock;
    private final Block sinvgrBlock;
    private final Block wfStatusBlock;
    private final Block documentTraceBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SINV() {
        sinvmasBlock = new Block(Sinvmas.class, SinvmasDBT.class);
        // Header rows get lookups for location name, organisation name and status flag through
        // these three transform supports.
        sinvmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        sinvmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        sinvmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        sinvlineBlock = new Block(Sinvline.class, SinvlineDBT.class);
        // All eight children are added directly as sub-blocks of sinvmasBlock; none is nested
        // under another child.
        sinvmasBlock.addSubBlock(sinvlineBlock);
        sinvrefBlock = new Block(Sinvref.class, SinvrefDBT.class);
        sinvmasBlock.addSubBlock(sinvrefBlock);
        sinvtaxBlock = new Block(Sinvtax.class, SinvtaxDBT.class);
        sinvmasBlock.addSubBlock(sinvtaxBlock);
        sinvotherBlock = new Block(Sinvother.class, SinvotherDBT.class);
        sinvmasBlock.addSubBlock(sinvotherBlock);
        sinvgrBlock = new Block(Sinvgr.class, SinvgrDBT.class);
        sinvmasBlock.addSubBlock(sinvgrBlock);
        wfStatusBlock = new Block(WfStatus.class, WfStatusDBT.class);
        sinvmasBlock.addSubBlock(wfStatusBlock);
        documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        sinvmasBlock.addSubBlock(documentTraceBlock);
        epAttachBlock = new Block(EpAttach.class, EpAttachDBT.class);
        sinvmasBlock.addSubBlock(epAttachBlock);

        // The enquiry gets its value context and security control before buildEnquiryView receives
        // it.
        enquiry = new Enquiry(sinvmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The same configuration feeds both the view builder and CopyFromGrAction.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field because close has to release it along with the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The search starts at the home location; document ids are matched with LIKE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // Preset to the home location. The docId item below carries only its LIKE keyword and no
        // value.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Lets the user select several header rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, sinvmasBlock, true);

        // Opening, adding and the status changes of the documents go to SINVN.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        // A new invoice is made by copying a goods receipt.
        documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromGrAction(enquiryView, appConfig));
        EnquiryViewBuilder.installComponent(enquiryView, sinvmasBlock, documentStandardFunctionPanel);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, sinvmasBlock, documentTransitionFunctionGroup.getActions());
        // One action instance serves as a header-block component, a header-block menu item and an
        // attachment-block component (with the extra false flag), so all three share its state.
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, sinvmasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, sinvmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, sinvmasBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // The property names srcCode, srcRecKey and srcLocId tell the action which values on a
        // line identify its source document.
        final Action viewSourceAction = new ViewSourceAction(enquiryView, sinvlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, sinvlineBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, sinvlineBlock, new Action[]{viewSourceAction});
        // Document-trace rows name their application in srcAppCode instead of srcCode, hence a
        // second instance.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Double-clicking a trace row runs the same view-source action as its button and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // Returns a new array on each call, with the header first and then the children in the
        // order they were attached.
        return new Block[]{sinvmasBlock, sinvlineBlock, sinvrefBlock, sinvtaxBlock, sinvotherBlock, sinvgrBlock, wfStatusBlock, documentTraceBlock, epAttachBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws. The view is cleaned before the
     * criteria component, so a throw from the view skips the component's cleanup.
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
}
