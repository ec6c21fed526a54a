/*
 * Builds an enquiry screen whose master block is Replacetmas, with Replacetline and Replacetref
 * rows as two sibling sub-blocks under it. The constructor assembles the blocks, the enquiry and
 * its view once. The search form starts with an empty docId LIKE criterion and a locId criterion
 * set to the home location. A document function panel with two of its functions switched off is
 * installed on the master block. The getters return the same instances on every call, and close()
 * cleans up the view.
 */
package com.solrolin.app.replacet;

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
import com.bririren.pst.entity.Replacetline;
import com.bririren.pst.entity.Replacetmas;
import com.bririren.pst.entity.Replacetref;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the Replacetmas records with their Replacetline, Replacetref.
 */
public class REPLACET extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACET.class);
    /**
     * Built once from the shared session's charset, location, organisation and user, and named
     * after this class.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(REPLACET.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block replacetmasBlock;
    private final Block replacetlineBlock;
    private final Block replacetrefBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public REPLACET() {
        replacetmasBlock = new Block(Replacetmas.class, ReplacetmasDBT.class);
        replacetmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        replacetmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // The transform supports go on the master block only; neither sub-block gets any.
        replacetmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        replacetlineBlock = new Block(Replacetline.class, ReplacetlineDBT.class);
        // Both child blocks are added directly to the master, so they are siblings rather than
        // nested one inside the other.
        replacetmasBlock.addSubBlock(replacetlineBlock);
        replacetrefBlock = new Block(Replacetref.class, ReplacetrefDBT.class);
        replacetmasBlock.addSubBlock(replacetrefBlock);
        // The enquiry is rooted at the master block and reaches both sub-blocks through it.
        enquiry = new Enquiry(replacetmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The config must exist before the view is built, because buildEnquiryView takes it as an
        // argument.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId gets the LIKE keyword but no value, so the user supplies it. The spaces are part
        // of the keyword text.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // locId is fixed to the home location, so by default only that location's records are
        // listed.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The panel is created against the whole view, and functions 0 and 1 are disabled before
        // it is installed, so it first appears with them already unavailable.
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        // The panel is attached to the master block only; the line and ref blocks get none.
        EnquiryViewBuilder.installComponent(enquiryView, replacetmasBlock, documentStandardFunctionPanel);
    }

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
        // A new array on each call, master first, followed by the two sub-blocks in the order they
        // were added.
        return new Block[]{replacetmasBlock, replacetlineBlock, replacetrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // Returns 0 when cleanup completes and 1 when anything is thrown.
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Catching Throwable turns every failure during cleanup into a logged return of 1
            // rather than an exception for the caller.
            LOG.error(this, throwable);
            return 1;
        }
    }
}
