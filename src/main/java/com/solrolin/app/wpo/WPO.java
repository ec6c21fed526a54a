/*
 * Builds a search screen over work purchase order headers. Its child grids (lines, references,
 * workflow status, document trace and attachments) load for the selected header through their own
 * loaders, several of them taken from the wo, wpochg and wpon2 packages. The constructor wires
 * everything once: the block tree, the enquiry bound to this screen's ApplicationHome, the view
 * built from the app config, the preset criteria, and the actions on header and trace rows.
 * Afterwards the framework reads the home, view and blocks through the getters and ends the screen
 * with close.
 */
package com.solrolin.app.wpo;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.WfStatus;
import com.bririren.beans.WpomasView;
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
import com.bririren.pst.entity.Wpoline;
import com.bririren.pst.entity.Wporef;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.app.wpochg.DocumentTraceDBT;
import com.solrolin.app.wpochg.WpomasViewDBT;
import com.solrolin.app.wpon2.WpolineDBT;
import com.solrolin.app.wpon2.WporefDBT;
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
 * Enquiry of work purchase orders (WPON documents): the order headers of the location with their lines, references, workflow status, document trace and attachments; an order opens in WPON.
 */
public class WPO extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WPO.class);
    /**
     * Created from the shared session values before the constructor body runs, so its location id
     * is ready when the preset locId criterion reads it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WPO.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block wpomasViewBlock;
    private final Block wpolineBlock;
    private final Block wporefBlock;
    private final Block wfStatusBlock;
    private final Block documentTraceBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WPO() {
        // The transform supports named by PQMarks and SystemConstantMarks are registered on the
        // header rows only; the child blocks get none.
        wpomasViewBlock = new Block(WpomasView.class, WpomasViewDBT.class);
        wpomasViewBlock.addTransformSupport(PQMarks.EpLoc_Name());
        wpomasViewBlock.addTransformSupport(PQMarks.EpOrg_Name());
        wpomasViewBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        wpolineBlock = new Block(Wpoline.class, WpolineDBT.class);
        // Each child block is attached right after it is made, and getBlocks lists them in this
        // same order after the header.
        wpomasViewBlock.addSubBlock(wpolineBlock);
        wporefBlock = new Block(Wporef.class, WporefDBT.class);
        wpomasViewBlock.addSubBlock(wporefBlock);
        wfStatusBlock = new Block(WfStatus.class, WfStatusDBT.class);
        wpomasViewBlock.addSubBlock(wfStatusBlock);
        documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        wpomasViewBlock.addSubBlock(documentTraceBlock);
        epAttachBlock = new Block(EpAttach.class, EpAttachDBT.class);
        wpomasViewBlock.addSubBlock(epAttachBlock);

        enquiry = new Enquiry(wpomasViewBlock);
        // The home is passed as a value context, from which
        // ValueContextUtility.findApplicationHome can pick it out.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the enquiry has its value context and security control, and
        // it reads the app config loaded here.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is kept in a field because close must clean it up along with the
        // view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The search starts at the home location; document ids are matched with LIKE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Only locId gets a preset value, the home location with '='; docId carries just its
        // operator for the user to fill.
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, wpomasViewBlock, true);

        // Opening, adding and the status changes of the documents go to WPON.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // One standard function is switched off by its index before the panel is installed on the
        // header block.
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, wpomasViewBlock, documentStandardFunctionPanel);
        // The transition actions are chosen by the listed indexes and appear only as menu items of
        // the header block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, wpomasViewBlock, documentTransitionFunctionGroup.getActions());
        // The same attachment action instance serves the header component, the header menu and the
        // attachment block; the attachment block's install passes the false flag.
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, wpomasViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, wpomasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, wpomasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // The view-source action is given the trace fields srcAppCode, srcRecKey and srcLocId, and
        // it runs from a button, a menu item or a double click on a trace row.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on every call, with the header first and then the child blocks in the
     * order they were attached.
     */
    public Block[] getBlocks() {
        return new Block[]{wpomasViewBlock, wpolineBlock, wporefBlock, wfStatusBlock, documentTraceBlock, epAttachBlock};
    }

    /**
     * closeCondition is not consulted. The method returns 0 when both cleanups return and 1 after
     * logging a throwable; if the view's cleanup is the one that throws, the criteria component is
     * not cleaned.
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
