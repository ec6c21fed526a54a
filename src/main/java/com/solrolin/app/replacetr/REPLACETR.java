/*
 * Assembles an enquiry over Replacetrmas. Replacetrline and Replacetrref are sub-blocks of the
 * master, and each block loads through its own DBT. The Enquiry carries the ApplicationHome as a
 * value context and a DefaultSecurityControl. The view is then built from the application's
 * configuration and starts with a docId LIKE criterion and a locId criterion preset to the home
 * location. The getters expose the home, the view and the three blocks, and close releases the
 * view.
 */
package com.solrolin.app.replacetr;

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
import com.bririren.pst.entity.Replacetrline;
import com.bririren.pst.entity.Replacetrmas;
import com.bririren.pst.entity.Replacetrref;
import com.solrolin.app.replacet.ReplacetrlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the Replacetrmas records with their Replacetrline, Replacetrref.
 */
public class REPLACETR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(REPLACETR.class);
    /**
     * Built once per instance from the shared session values for charset, location, organisation
     * and user, and named after the class's simple name.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(REPLACETR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block replacetrmasBlock;
    private final Block replacetrlineBlock;
    private final Block replacetrrefBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public REPLACETR() {
        replacetrmasBlock = new Block(Replacetrmas.class, ReplacetrmasDBT.class);
        replacetrmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        replacetrmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        replacetrmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // ReplacetrlineDBT is imported from the replacet package, while ReplacetrmasDBT and
        // ReplacetrrefDBT are resolved in this package.
        replacetrlineBlock = new Block(Replacetrline.class, ReplacetrlineDBT.class);
        replacetrmasBlock.addSubBlock(replacetrlineBlock);
        replacetrrefBlock = new Block(Replacetrref.class, ReplacetrrefDBT.class);
        // Both detail blocks are sub-blocks of the master, not of each other.
        replacetrmasBlock.addSubBlock(replacetrrefBlock);
        enquiry = new Enquiry(replacetrmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the blocks, the value context and the security control are
        // set on the enquiry.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The docId criterion gets the keyword " LIKE " but no value, so it starts empty.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        // The locId criterion is preset to the home location, so a home location of 'HQ' gives
        // locId = 'HQ'.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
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
        // A new array is returned on each call: the master first, then the line block and the ref
        // block.
        return new Block[]{replacetrmasBlock, replacetrlineBlock, replacetrrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view cleans up. Any Throwable from cleanup is logged and turned into
        // 1 instead of being thrown.
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
}
