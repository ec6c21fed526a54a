/*
 * Defines an enquiry over Ppnewmas headers. Each header has two sub-blocks, its Ppnewline lines
 * and its WfStatus entries. The constructor wires everything in a fixed order: it builds the
 * blocks, attaches the sub-blocks, creates the Enquiry on the master block with the session
 * identity, builds the view from app config, and then seeds a location criterion. getBlocks,
 * getApplicationView and getApplicationHome return what was built, and close releases the view.
 */
package com.solrolin.app.ppnew;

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
import com.bririren.pst.entity.Ppnewline;
import com.bririren.pst.entity.Ppnewmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over the Ppnewmas records with their Ppnewline, WfStatus.
 */
public class PPNEW extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PPNEW.class);
    /**
     * Built once per instance from EpbSharedObjects. The same object supplies the enquiry's value
     * context and the preloaded locId below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PPNEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block ppnewmasBlock;
    private final Block ppnewlineBlock;
    private final Block wfStatusBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public PPNEW() {
        // Master block. PpnewmasDBT loads its rows, and the transform supports add the name
        // lookups for location, org, department, employee and user, plus the status flag constant.
        ppnewmasBlock = new Block(Ppnewmas.class, PpnewmasDBT.class);
        ppnewmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        ppnewmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        ppnewmasBlock.addTransformSupport(PQMarks.EpDept_Name());
        ppnewmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        ppnewmasBlock.addTransformSupport(PQMarks.EpUser_Name());
        ppnewmasBlock.addTransformSupport(SystemConstantMarks.Ppnewmas_StatusFlg());
        ppnewlineBlock = new Block(Ppnewline.class, PpnewlineDBT.class);
        ppnewlineBlock.addTransformSupport(PQMarks.Stkmas_Name());
        // The line block is registered as a sub-block of the master, not as a separate root.
        ppnewmasBlock.addSubBlock(ppnewlineBlock);
        wfStatusBlock = new Block(WfStatus.class, WfStatusDBT.class);
        // WfStatus is a second sub-block of the same master.
        ppnewmasBlock.addSubBlock(wfStatusBlock);
        enquiry = new Enquiry(ppnewmasBlock);
        // Gives the enquiry the session's org, location and user, the same ApplicationHome that
        // getApplicationHome returns.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view can only be built once the enquiry has its value context and security control,
        // so these steps must come first.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The criterion is preloaded on the view so the first search is limited to the session's
        // location. It uses the field name locId with an equality keyword.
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
        // A new array on each call, with the master block first and then its two sub-blocks.
        return new Block[]{ppnewmasBlock, ppnewlineBlock, wfStatusBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
}
