/*
 * Assembles the service request enquiry application. The constructor builds a block tree with
 * Srmas headers at the root and six sub-blocks, each paired with the DBT class that loads it. It
 * wraps the tree in an Enquiry that carries the application home as a value context and builds the
 * view from the app config. It then installs the search panel, the preloaded criteria, the
 * document functions and the attachment action. The getters hand the home, view and blocks out,
 * and close releases the view and the search component.
 */
package com.solrolin.app.sr;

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
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.SrUnit;
import com.bririren.pst.entity.Srmas;
import com.bririren.pst.entity.SrmasAssign;
import com.bririren.pst.entity.SrmasUser;
import com.bririren.pst.entity.SrmsgInternal;
import com.solrolin.app.srn.SrUnitDBT;
import com.solrolin.app.srn.SrmasAssignDBT;
import com.solrolin.app.srn.SrmasUserDBT;
import com.solrolin.app.srn.SrmsgInternalDBT;
import com.solrolin.app.wo.EpAttachDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import javax.swing.Action;

/**
 * Enquiry of service requests (SRN documents): the request headers with their units, users, assignments, internal messages, workflow status and attachments; a request opens in SRN.
 */
public class SR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SR.class);
    /**
     * Built once from the shared objects, with the class's simple name, "SR", as its first
     * argument. SrmasDBT takes its organisation, location, user and app code from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SR.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block srmasBlock;
    private final Block srUnitBlock;
    private final Block srmasUserBlock;
    private final Block srmasAssignBlock;
    private final Block srmsgInternalBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SR() {
        srmasBlock = new Block(Srmas.class, SrmasDBT.class);
        // These add lookup columns for the header's location, organisation and status codes.
        srmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        srmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        srmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        srUnitBlock = new Block(SrUnit.class, SrUnitDBT.class);
        // Each sub-block is added to the header block, not to the enquiry, so only srmasBlock is
        // passed to the Enquiry below.
        srmasBlock.addSubBlock(srUnitBlock);
        srmasUserBlock = new Block(SrmasUser.class, SrmasUserDBT.class);
        srmasBlock.addSubBlock(srmasUserBlock);
        srmasAssignBlock = new Block(SrmasAssign.class, SrmasAssignDBT.class);
        srmasBlock.addSubBlock(srmasAssignBlock);
        srmsgInternalBlock = new Block(SrmsgInternal.class, SrmsgInternalDBT.class);
        srmasBlock.addSubBlock(srmsgInternalBlock);
        wfStatusBlock = new Block(WfStatus.class, WfStatusDBT.class);
        srmasBlock.addSubBlock(wfStatusBlock);
        epAttachBlock = new Block(EpAttach.class, EpAttachDBT.class);
        srmasBlock.addSubBlock(epAttachBlock);

        enquiry = new Enquiry(srmasBlock);
        // SrmasDBT returns without a statement when it finds no application home, so this context
        // must be in place before any search.
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The search starts at the home location; document ids are matched with LIKE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // locId starts filled with the home location, so the first search covers only that
        // location until the user changes it. docId starts empty.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multi selection on the header block lets the installed actions work on several requests
        // at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, srmasBlock, true);

        // Opening, adding and the status changes of the documents go to SRN.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, srmasBlock, documentStandardFunctionPanel);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, srmasBlock, documentTransitionFunctionGroup.getActions());
        // A single attachment action is shared by the header's button and menu and by the
        // attachment block's component.
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, srmasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, srmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, srmasBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // The root block comes first, then the sub-blocks in the order they were added.
        return new Block[]{srmasBlock, srUnitBlock, srmasUserBlock, srmasAssignBlock, srmsgInternalBlock, wfStatusBlock, epAttachBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 when either throws. The view is cleaned first, so
     * if it throws, the search component is not cleaned.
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
