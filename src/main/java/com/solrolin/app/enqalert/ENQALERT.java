/*
 * Defines an enquiry screen over EpAlert rows: one Block, loaded through EpAlertDBT, is wrapped in
 * an Enquiry and shown by a View built from the loaded app config. Field initializers run before
 * the constructor body, so the block and enquiry already exist when the constructor registers the
 * application home, builds the view, installs a compound search-criteria panel and adds a
 * view-source action. close releases the view and that panel.
 */
package com.solrolin.app.enqalert;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.EpAlert;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQALERT extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{
            epAlertBlock
        };
    }

    /**
     * Returns 0 when both cleanups succeed and 1 if any Throwable escapes; the view is cleaned
     * first, so a failure there skips the criteria panel cleanup.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createEpAlertBlock() {
        // Pairs the EpAlert entity with the EpAlertDBT loader; the transform supports and LOV
        // beans below attach lookups to the user, source-application and system-constant fields.
        Block block = new Block(EpAlert.class, EpAlertDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.EpAlert_AlertType());
        block.addTransformSupport(SystemConstantMarks.EpAlert_StatusFlg());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        return block;
    }

    private final static Log LOG = LogFactory.getLog(ENQALERT.class);
    /**
     * The shared charset, location, org and user values are read once, when the instance is
     * created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQALERT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block epAlertBlock = createEpAlertBlock();
    private final Enquiry enquiry = new Enquiry(epAlertBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQALERT() {
        // Registered before the view is built, so the enquiry already carries the application home
        // when the view is built from it.
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // One action instance backs both the installed component and the menu item below, so they
        // share behavior and enabled state.
        Action viewSourceAction = new ViewSourceAction(enquiryView, epAlertBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, epAlertBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, epAlertBlock, new Action[]{viewSourceAction});
    }
}
