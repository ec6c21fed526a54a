/*
 * Sets up a document enquiry over XDOC headers, with the lines as a sub-block of the header block.
 * The constructor builds the blocks, the enquiry with the application home as its value context,
 * the view from the app config, the preloaded criteria, the document function panel and the
 * transition menu. The view and the criteria component built here are released again in close.
 */
package com.solrolin.app.xdoc;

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
import com.bririren.pst.entity.Xdocline;
import com.bririren.pst.entity.Xdocmas;
import com.solrolin.app.xdocn.XdoclineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Enquiry of XDOC documents: the document headers of the location with their lines; a document opens in XDOCN.
 */
public class XDOC extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(XDOC.class);
    /**
     * Taken from the shared session values (charset, location, org, user) when the application is
     * created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(XDOC.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block xdocmasBlock;
    private final Block xdoclineBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public XDOC() {
        // The header block reads through XdocmasDBT. The transforms add display values for the
        // location name, the org name and the status flag.
        xdocmasBlock = new Block(Xdocmas.class, XdocmasDBT.class);
        xdocmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        xdocmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        xdocmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // Lines load through XdoclineDBT, which selects them by the header's key.
        xdoclineBlock = new Block(Xdocline.class, XdoclineDBT.class);
        xdocmasBlock.addSubBlock(xdoclineBlock);

        enquiry = new Enquiry(xdocmasBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed: style 1 is set and the switch to other styles is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The search starts at the home location; document ids are matched with LIKE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Only the location criterion is given a value, the home location; the docId criterion is
        // left without one.
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, xdocmasBlock, true);

        // Opening, adding and the status changes of the documents go to XDOCN.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, xdocmasBlock, documentStandardFunctionPanel);
        // The transitions offered are the ones whose indexes are listed in this array. Their
        // actions are installed as menu items on the header block.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, xdocmasBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the header block before the line block.
     */
    public Block[] getBlocks() {
        return new Block[]{xdocmasBlock, xdoclineBlock};
    }

    /**
     * Returns 0 when both cleanups finish, and 1 after logging any throwable; closeCondition is
     * not consulted.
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
