/*
 * The constructor builds the enquiry. A master Rfqmas block gets two child blocks, each loaded by
 * its own DBT class, with transforms added for names and status. The master is wrapped in an
 * Enquiry whose view is built from the app config. The ApplicationHome, built from shared session
 * values, is added as a value context and also supplies the preloaded location criterion.
 * getBlocks and getApplicationView expose what was built, and close releases the view.
 */
package com.solrolin.app.rfq;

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
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rfqmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the Rfqmas records with their Rfqline, DocumentTrace.
 */
public class RFQ extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RFQ.class);
    /**
     * Field initialisers run before the constructor body, so this ApplicationHome already exists
     * when the constructor reads its locId.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(RFQ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block rfqmasBlock;
    private final Block rfqlineBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public RFQ() {
        rfqmasBlock = new Block(Rfqmas.class, RfqmasDBT.class);
        rfqmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        rfqmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        rfqmasBlock.addTransformSupport(PQMarks.EpDept_Name());
        rfqmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        rfqmasBlock.addTransformSupport(PQMarks.EpUser_Name());
        rfqmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        rfqlineBlock = new Block(Rfqline.class, RfqlineDBT.class);
        rfqlineBlock.addTransformSupport(PQMarks.Stkmas_Name());
        // The line block is a sub-block of the master, as is the trace block added below.
        rfqmasBlock.addSubBlock(rfqlineBlock);
        documentTraceBlock = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        rfqmasBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(rfqmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view can only be built after the config has been loaded, because the builder takes
        // the config as an argument.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The location criterion starts filled with the user's own location and is set only after
        // the view exists, since it is attached to that view.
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
        // The array lists the master first, then the line and trace blocks, in the order they were
        // built.
        return new Block[]{rfqmasBlock, rfqlineBlock, documentTraceBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view is cleaned up and 1 if cleanup throws. The error is logged and
        // not rethrown.
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
}
