/*
 * Builds an enquiry over sampler documents: a SamplermasView header block loaded by
 * SamplermasViewDBT, with Samplerline and Samplerref sub-blocks loaded by their own DBT classes.
 * The constructor wires the blocks, builds the view from the application config, preloads search
 * criteria and installs a function panel. The framework then reads the home, view and blocks
 * through the getters, and calls close to clean up the view.
 */
package com.solrolin.app.sampler;

import com.bririren.beans.SamplermasView;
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
import com.bririren.pst.entity.Samplerline;
import com.bririren.pst.entity.Samplerref;
import com.solrolin.app.samplern.SamplerlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the SamplermasView records with their Samplerline, Samplerref.
 */
public class SAMPLER extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLER.class);
    /**
     * Field initializers run before the constructor body, so this home, built from the shared
     * session values, already exists when the constructor adds it to the enquiry and reads its
     * locId.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SAMPLER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block samplermasViewBlock;
    private final Block samplerlineBlock;
    private final Block samplerrefBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public SAMPLER() {
        samplermasViewBlock = new Block(SamplermasView.class, SamplermasViewDBT.class);
        samplermasViewBlock.addTransformSupport(PQMarks.EpLoc_Name());
        samplermasViewBlock.addTransformSupport(PQMarks.EpOrg_Name());
        samplermasViewBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        samplerlineBlock = new Block(Samplerline.class, SamplerlineDBT.class);
        samplerlineBlock.addTransformSupport(PQMarks.Stkmas_Name());
        samplermasViewBlock.addSubBlock(samplerlineBlock);
        samplerrefBlock = new Block(Samplerref.class, SamplerrefDBT.class);
        samplermasViewBlock.addSubBlock(samplerrefBlock);
        // The enquiry is rooted at the header block, so the two sub-blocks are reached only
        // through the links made just above.
        enquiry = new Enquiry(samplermasViewBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Two criteria are preloaded: docId with LIKE and no value, and locId equal to the home
        // location's id.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 and 1 of the panel are switched off and the others stay available.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, samplermasViewBlock, documentStandardFunctionPanel);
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
        // The header comes first, then its two sub-blocks, in the order they are created and
        // linked.
        return new Block[]{samplermasViewBlock, samplerlineBlock, samplerrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view is cleaned up, or logs the error and returns 1 if cleanup
        // throws; closeCondition is never read.
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
}
