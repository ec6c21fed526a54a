/*
 * Builds a search screen over headers read straight from the Wrnsmas entity, with child grids for
 * the lines, the document trace and the attachments. The constructor wires it in order: blocks
 * with their name transforms, enquiry with home and security control, view from the app config,
 * three preset criteria, then just an attachment action and a view-source action. Unlike the other
 * enquiries it installs no document function panel, no transition menu and no multi-selection. The
 * getters and close serve the framework afterwards.
 */
package com.solrolin.app.wrns;

import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.Wrnsline;
import com.bririren.pst.entity.Wrnsmas;
import com.solrolin.app.wpr.DocumentTraceDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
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
 * Enquiry of web return-to-supplier documents (WRNSMAS): the headers of the location with their
 * lines, document trace and attachments.
 */
public class WRNS extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WRNS.class);
    /**
     * Built from the shared session values before the constructor body, so the locId preset can
     * use its location id.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WRNS.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block wrnsmasBlock;
    private final Block wrnslineBlock;
    private final Block documentTraceBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WRNS() {
        wrnsmasBlock = new Block(Wrnsmas.class, WrnsmasDBT.class);
        // Header rows get five name transforms from PQMarks plus the status flag transform.
        wrnsmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        wrnsmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        wrnsmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        wrnsmasBlock.addTransformSupport(PQMarks.EpUser_Name());
        wrnsmasBlock.addTransformSupport(PQMarks.Supplier_Name());
        wrnsmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // The line block carries its own transform and loads through WrnslineDBT, keyed on the
        // header's rec key.
        wrnslineBlock = new Block(Wrnsline.class, WrnslineDBT.class);
        wrnslineBlock.addTransformSupport(PQMarks.Storemas_Name());
        wrnsmasBlock.addSubBlock(wrnslineBlock);
        // The trace loader is the one from the wpr package.
        documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        wrnsmasBlock.addSubBlock(documentTraceBlock);
        epAttachBlock = new Block(EpAttach.class, EpAttachDBT.class);
        wrnsmasBlock.addSubBlock(epAttachBlock);

        enquiry = new Enquiry(wrnsmasBlock);
        // The home is made a value context of the enquiry, where
        // ValueContextUtility.findApplicationHome can find it.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so close can clean it up after the view.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The search starts at the home location; document ids are matched with LIKE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        // suppId joins the presets with '=' and no value, alongside the valued locId and the
        // operator-only docId.
        final CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
        suppIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(suppIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The attachment action is offered on the header block only, as a component and a menu
        // item.
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, wrnsmasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, wrnsmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, wrnsmasBlock, new Action[]{showAttachmentAction});
        // Trace rows open their source from srcAppCode, srcRecKey and srcLocId via a button, a
        // menu item or a double click.
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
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

    /**
     * Returns a new array with the header first, then lines, trace and attachments.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{wrnsmasBlock, wrnslineBlock, documentTraceBlock, epAttachBlock};
    }

    /**
     * closeCondition is unused; returns 0 when both cleanups return and 1 once a throwable is
     * logged.
     */
    @Override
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
