/*
 * Builds the voucher enquiry screen once, in the constructor, and afterwards only hands it out.
 * The header block is the root, and the line, tax, clearing, optional workflow, trace and
 * attachment blocks hang under it. The Enquiry and its View are built from that tree. The blocks
 * must be linked before the Enquiry is created, and the View must exist before criteria, panels,
 * menu items and actions are installed on it. Location and organisation come from the
 * ApplicationHome, which is also the enquiry's value context. close releases the view and the
 * search component.
 */
package com.solrolin.app.vou;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.VoumasView;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Vouclr;
import com.bririren.pst.entity.Vouline;
import com.bririren.pst.entity.Voutax;
import com.solrolin.app.wo.DocumentTraceDBT;
import com.solrolin.app.wo.EpAttachDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry of vouchers (VOUN documents): the voucher headers of the location with their lines, tax
 * and clearing rows, workflow status, document trace and attachments. From here a voucher opens in
 * VOUN, and the special copy makes a new voucher from an old one.
 */
public class VOU extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(VOU.class);
    /**
     * Captures charset, location, organisation and user from the shared session objects when the
     * instance is created. The approval lookup, the location criterion and the special copy action
     * all read from this one instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(VOU.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block voumasViewBlock;
    private final Block voulineBlock;
    private final Block voutaxBlock;
    private final Block vouclrBlock;
    private final Block wfStatusBlock;
    private final Block documentTraceBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public VOU() {
        voumasViewBlock = new Block(VoumasView.class, VoumasViewDBT.class);
        voumasViewBlock.addTransformSupport(PQMarks.EpLoc_Name());
        voumasViewBlock.addTransformSupport(PQMarks.EpOrg_Name());
        voumasViewBlock.addTransformSupport(PQMarks.EpUser_Name());
        voumasViewBlock.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        voulineBlock = new Block(Vouline.class, VoulineDBT.class);
        voutaxBlock = new Block(Voutax.class, VoutaxDBT.class);
        vouclrBlock = new Block(Vouclr.class, VouclrDBT.class);
        wfStatusBlock = new Block(WfStatus.class, WfStatusDBT.class);
        documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        epAttachBlock = new Block(EpAttach.class, EpAttachDBT.class);
        epAttachBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

        // Each detail block is attached under the header block, so it follows the header row
        // chosen in the enquiry.
        voumasViewBlock.addSubBlock(voulineBlock);
        voumasViewBlock.addSubBlock(voutaxBlock);
        voumasViewBlock.addSubBlock(vouclrBlock);
        // The workflow block is attached unless the VOUN APPROVAL setting of this location and
        // organisation is exactly "N". A null or any other value, for example "Y", keeps it.
        final String approvalSetting = BusinessUtility.getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        if (!"N".equals(approvalSetting)) {
            voumasViewBlock.addSubBlock(wfStatusBlock);
        }
        voumasViewBlock.addSubBlock(documentTraceBlock);
        voumasViewBlock.addSubBlock(epAttachBlock);

        // The Enquiry is created from the root block only after every sub-block is linked. It gets
        // the application home as value context and the default security control.
        enquiry = new Enquiry(voumasViewBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The config loaded for this class feeds the view builder. The search style is then fixed
        // and switching between styles is hidden.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // locId is preloaded to equal the home location, so only this location's vouchers are
        // listed. docId is offered with LIKE and no value, for the user to fill in.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, voumasViewBlock, true);

        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, voumasViewBlock, documentStandardFunctionPanel);
        // The transition group takes a fixed list of transition codes as they stand, and its
        // actions become menu items of the header block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, voumasViewBlock, documentTransitionFunctionGroup.getActions());

        // One showAttachmentAction instance serves both the header block and the attachment block.
        // On the attachment block it is installed without a menu entry.
        final Action specialCopyAction = new VouSpecialCopyAction(enquiryView, voumasViewBlock, applicationHome);
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, voumasViewBlock);
        // The view-source action reads srcAppCode, srcRecKey and srcLocId from the selected trace
        // row. It becomes a component, a menu item and the double-click action of the trace block.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, voumasViewBlock, specialCopyAction);
        EnquiryViewBuilder.installComponent(enquiryView, voumasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, voumasViewBlock, new Action[]{specialCopyAction, showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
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
     * Builds a new array on each call. wfStatusBlock is included even when the approval setting
     * left it unattached.
     */
    public Block[] getBlocks() {
        return new Block[]{voumasViewBlock, voulineBlock, voutaxBlock, vouclrBlock, wfStatusBlock, documentTraceBlock, epAttachBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws, after logging the error. If
     * the view cleanup throws, the search component is not cleaned up. closeCondition is not read.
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
