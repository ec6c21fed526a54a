/*
 * Wires up an enquiry screen for batch receipts. A header block of Arrecbh rows has sub-blocks for
 * Arrecdtl lines, Arrecbhother lines and document comments, each loaded by its own DBT class. The
 * constructor builds the blocks and hands them to an Enquiry with the application home as value
 * context. It then builds the view from the app config and installs standard functions, document
 * transitions and three cheque actions. getBlocks, getApplicationView and close give the framework
 * what the constructor made. The ARRECBHN settings shape the preloaded criteria.
 */
package com.solrolin.app.arrecbh;

import com.bririren.beans.DocComment;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Arrecbh;
import com.bririren.pst.entity.Arrecbhother;
import com.bririren.pst.entity.Arrecdtl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Batch receipt enquiry (ARRECBH): finds the customer batch receipts of ARRECBHN and shows their
 * cheque lines, other-charge lines and comments; selected post-dated cheques can be encashed,
 * returned or bounced.
 */
public class ARRECBH extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ARRECBH.class);
    /**
     * Settings are read under the document app's code, not under this enquiry's own name.
     */
    private static final String DOCUMENT_APP_CODE = "ARRECBHN";
    private final ResourceBundle bundle = ResourceBundle.getBundle("arrecbh", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block arrecbhBlock;
    private final Block arrecdtlBlock;
    private final Block arrecbhotherBlock;
    private final Block docCommentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public ARRECBH() {
        // The home takes this class's simple name as its app code, plus the session's charset,
        // location, organisation and user. The criteria and DBTs read these values.
        this.applicationHome = new ApplicationHome(ARRECBH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.arrecbhBlock = createArrecbhBlock();
        this.arrecdtlBlock = createArrecdtlBlock();
        this.arrecbhotherBlock = createArrecbhotherBlock();
        this.docCommentBlock = new Block(DocComment.class, DocCommentDBT.class);
        this.docCommentBlock.addTransformSupport(PQMarks.EpUser_Name());
        // The sub-blocks are added once all four blocks exist. Each child DBT then finds its lines
        // through the recKey criterion it gets from the selected header.
        this.arrecbhBlock.addSubBlock(this.arrecdtlBlock);
        this.arrecbhBlock.addSubBlock(this.arrecbhotherBlock);
        this.arrecbhBlock.addSubBlock(this.docCommentBlock);

        this.enquiry = new Enquiry(this.arrecbhBlock);
        // Registering the home as a value context lets ArrecbhDBT find it through
        // findApplicationHome.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.setSecurityControl(new DefaultSecurityControl());

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Fixes one search style and hides the control for switching it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // Must run after the view exists, since the criteria are set on the built view.
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, createPreloadedCriteriaItems());
        // Multi-selection on the header table lets the cheque actions work on several receipts at
        // once.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, this.arrecbhBlock, true);

        // Enquiry only: new and copy are not offered here; documents are made in ARRECBHN.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.arrecbhBlock, documentStandardFunctionPanel);
        // The index array chooses which transitions the group offers; indices 6 to 10 and anything
        // above 13 are left out.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.arrecbhBlock, documentTransitionFunctionGroup.getActions());

        // Post-dated cheque handling, on the selected receipts.
        final Action encashAction = new ArrecbhDuplicateAction(this.enquiryView, this.arrecbhBlock, ArrecbhDuplicateAction.ACTION_PDC_ENCASH);
        final Action returnAction = new ArrecbhDuplicateAction(this.enquiryView, this.arrecbhBlock, ArrecbhDuplicateAction.ACTION_PDC_RETURN);
        final Action bounceAction = new ArrecbhDuplicateAction(this.enquiryView, this.arrecbhBlock, ArrecbhDuplicateAction.ACTION_PDC_BOUNCE);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.arrecbhBlock, (Action) null);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.arrecbhBlock, encashAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.arrecbhBlock, returnAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.arrecbhBlock, bounceAction);
        // The same three Action instances back both the installed components and the menu items.
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.arrecbhBlock, new Action[]{encashAction, returnAction, bounceAction});
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // The header comes first, then the children in the order they were added as sub-blocks.
        return new Block[]{this.arrecbhBlock, this.arrecdtlBlock, this.arrecbhotherBlock, this.docCommentBlock};
    }

    /**
     * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
     */
    @Override
    public int close(int closeCondition) {
        try {
            // closeCondition is not consulted; cleanup runs whatever condition is passed.
            this.enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The home location, empty search fields for document id, description and remark, the
     * DEFDATE date filter of ARRECBHN and, with DOCORGCONTDEFORG, the home organisation.
     */
    private Set<CriteriaItem> createPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The location filter is always preloaded, set to the home location.
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        // These LIKE items carry no value, so the fields open empty for the user to fill.
        for (String fieldName : new String[]{"docId", "remark"}) {
            criteriaItem = new CriteriaItem(fieldName, String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        // Worked cases: "A" gives docDate >= today, "B" gives docDate <= today, and "C" gives
        // BETWEEN today and today, so only today's documents. Any other value, including null,
        // adds no date filter.
        final String defdate = BusinessUtility.getAppSetting(DOCUMENT_APP_CODE, this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "DEFDATE");
        if ("A".equals(defdate) || "B".equals(defdate) || "C".equals(defdate)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            if ("C".equals(defdate)) {
                criteriaItem.setKeyWord(" BETWEEN ");
                criteriaItem.addValue(BusinessUtility.today());
                criteriaItem.addValue(BusinessUtility.today());
            } else {
                criteriaItem.setKeyWord("A".equals(defdate) ? ">=" : "<=");
                criteriaItem.setValue(BusinessUtility.today());
            }
            preloadedCriteriaItems.add(criteriaItem);
        }
        // The organisation is preset only when DOCORGCONTDEFORG is exactly "Y". Otherwise the user
        // starts with no organisation criterion.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONTDEFORG"))) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    /**
     * The header gets name transforms for its location, organisation, user, employee, department
     * and project ids and for the status flag. It also gets LOV pickers for those ids and the
     * currency.
     */
    private Block createArrecbhBlock() {
        final Block block = new Block(Arrecbh.class, ArrecbhDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        return block;
    }

    private Block createArrecdtlBlock() {
        final Block block = new Block(Arrecdtl.class, ArrecdtlDBT.class);
        // The cheque line block only translates department and project ids and registers no LOV
        // pickers.
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        return block;
    }

    private Block createArrecbhotherBlock() {
        final Block block = new Block(Arrecbhother.class, ArrecbhotherDBT.class);
        // Besides department and project, the other-charge lines also translate their contra
        // account name.
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        return block;
    }
}
