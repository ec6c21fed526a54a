/*
 * Builds an enquiry screen over Enqitemcode records, with EnqitemcodeDBT as the block's query
 * class. The instance initializer runs the steps in order: it creates the session's application
 * home, reads the DOCORGCONT setting and builds the single block, whose lookup lists depend on
 * that setting. It then wraps the block in an Enquiry, builds the view, preloads default criteria,
 * and installs the search component and the actions. close tears down the view and the search
 * component built here.
 */
package com.solrolin.app.enqitemcode;

import com.bririren.beans.Enqitemcode;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQITEMCODE extends AbstractApplication {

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
        // A new one-element array is returned on each call, so callers cannot replace the block
        // held in the field.
        return new Block[]{enqitemcodeBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success and 1 if either cleanup throws; if the view cleanup throws, the
        // search component is not cleaned up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }
    /**
     * Reads docOrgContSetting, so it must only run after that field is assigned in the
     * initializer.
     */
    private Block createEnqitemcodeBlock() {
        Block newBlock = new Block(Enqitemcode.class, EnqitemcodeDBT.class);
        newBlock.addTransformSupport(PQMarks.EpOrg_Name());
        newBlock.addTransformSupport(PQMarks.EpLoc_Name());
        newBlock.addTransformSupport(PQMarks.Stkmas_OldStkName());
        newBlock.addTransformSupport(PQMarks.Stkmas_NewStkName());
        newBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());

        // cross-org lookups when DOCORGCONT is Y
        if ("Y".equals(docOrgContSetting)) {
            newBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            newBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            newBlock.registerLOVBean("oldStkId", LOVBeanMarks.STKMASCROSSORG());
            newBlock.registerLOVBean("newStkId", LOVBeanMarks.STKMASCROSSORG());
        } else {
            newBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            newBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            newBlock.registerLOVBean("oldStkId", LOVBeanMarks.STKMAS());
            newBlock.registerLOVBean("newStkId", LOVBeanMarks.STKMAS());
        }
        return newBlock;
    }
    private static final Log LOG = LogFactory.getLog(ENQITEMCODE.class);
    private final ApplicationHome applicationHome;
    private final Block enqitemcodeBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once when the screen is built, so a later change to the setting only affects new
     * instances.
     */
    private final String docOrgContSetting;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    {
        applicationHome = new ApplicationHome(ENQITEMCODE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");

        enqitemcodeBlock = createEnqitemcodeBlock();
        enquiry = new Enquiry(enqitemcodeBlock);
        // Puts the home built above into the enquiry's value context alongside the block.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // The view is built only after the enquiry has its block, context and security control.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        {
            //default docdate
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
            {
                // Defaults the search to documents dated today, through an equality match on
                // docDate.
                CriteriaItem criteriaItemDocDate = new CriteriaItem("docDate", Date.class);
                criteriaItemDocDate.setKeyWord("=");
                criteriaItemDocDate.setValue(BusinessUtility.today());
                preloadedCriteriaItems.add(criteriaItemDocDate);
            }

            //preload orgId criteria if DOCORGCONTDEFORG is set to Y
            String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
            // Adds a second equality criterion, so with "Y" the preloaded search is today's
            // documents in the user's own org.
            if ("Y".equals(deforgSetting)) {
                CriteriaItem criteria = new CriteriaItem("orgId", String.class);
                criteria.setKeyWord("=");
                criteria.setValue(applicationHome.getOrgId());
                preloadedCriteriaItems.add(criteria);
            }
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        // Fixes the search style and hides the switch, so users cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Kept in a field so close can clean it up together with the view.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        {
            //build source button and double click
            Action viewSourceAction = new ViewSourceAction(enquiryView, enqitemcodeBlock, 0, "ITEMCODEN");
            // The same action instance serves as the button, the menu item and the double-click
            // handler.
            EnquiryViewBuilder.installComponent(enquiryView, enqitemcodeBlock, viewSourceAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqitemcodeBlock, new Action[]{viewSourceAction});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqitemcodeBlock, viewSourceAction);
        }
        {
            // stock quantity for the old and the new item
            Action stkQtyOld = new StockQuantityAction(enquiryView, enqitemcodeBlock, "oldStkId");
            Action stkQtyNew = new StockQuantityAction(enquiryView, enqitemcodeBlock, "newStkId");
            EnquiryViewBuilder.installComponent(enquiryView, enqitemcodeBlock, stkQtyOld);
            EnquiryViewBuilder.installComponent(enquiryView, enqitemcodeBlock, stkQtyNew);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqitemcodeBlock, new Action[]{stkQtyOld});
            EnquiryViewBuilder.installMenuItem(enquiryView, enqitemcodeBlock, new Action[]{stkQtyNew});
        }
    }
}
