/*
 * Sets up an enquiry screen in which ReplacermasView rows form the master block and Replacerref
 * rows sit in a sub-block beneath it. The constructor wires the blocks, the enquiry and its view
 * once, and the accessor methods return those same instances to the hosting framework. The search
 * form opens with an empty docId LIKE criterion and a locId criterion already fixed to the home
 * location. close() releases the view.
 */
package com.solrolin.app.replacer;

import com.bririren.beans.ReplacermasView;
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
import com.bririren.pst.entity.Replacerref;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the ReplacermasView records with their Replacerref.
 */
public class REPLACER extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACER.class);
    /**
     * Built once from the shared session values for charset, location, organisation and user, and
     * named after this class.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(REPLACER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block replacermasViewBlock;
    private final Block replacerrefBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public REPLACER() {
        replacermasViewBlock = new Block(ReplacermasView.class, ReplacermasViewDBT.class);
        // The three transform supports are registered on the master block only; the Replacerref
        // sub-block gets none.
        replacermasViewBlock.addTransformSupport(PQMarks.EpLoc_Name());
        replacermasViewBlock.addTransformSupport(PQMarks.EpOrg_Name());
        replacermasViewBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        replacerrefBlock = new Block(Replacerref.class, ReplacerrefDBT.class);
        // Replacerref is nested under the master block, so the enquiry is built from the master
        // block alone and still includes it.
        replacermasViewBlock.addSubBlock(replacerrefBlock);
        enquiry = new Enquiry(replacermasViewBlock);
        // Adding the home context makes it available to the enquiry's components through their
        // value contexts.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view builder takes this config as an argument, so it must be loaded before the view
        // is built.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId has the LIKE keyword but no value, so the user fills it in. The spaces around LIKE
        // are part of the keyword text.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // locId is set to the home location, so by default only records of that location are
        // found.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // The preloaded criteria are handed over before the set is cleared on the next line.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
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
        // A new array is returned on each call, with the master block first, listing both blocks
        // this application owns.
        return new Block[]{replacermasViewBlock, replacerrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // The result depends only on whether cleanup completes: 0 when it does, 1 when
            // anything is thrown.
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Because Throwable is caught, even errors from cleanup end as a logged return of 1
            // instead of reaching the caller.
            LOG.error(this, throwable);
            return 1;
        }
    }
}
