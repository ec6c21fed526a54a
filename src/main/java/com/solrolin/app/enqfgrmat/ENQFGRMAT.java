/*
 * Builds a Swing enquiry screen over Enqfgrmat records: one Block backed by EnqfgrmatDBT feeds an
 * Enquiry, and EnquiryViewBuilder assembles its View with preloaded criteria, keyword limits,
 * report actions and row actions. The class also registers itself as a value context of the
 * enquiry. EnqfgrmatDBT looks for an ENQFGRMAT among its value contexts to fetch the mandatory
 * site, organisation and user criteria that it ANDs into its query. Cost columns are tied to the
 * COSTPRICE privilege, and close releases the view and the search component.
 */
package com.solrolin.app.enqfgrmat;

import com.bririren.beans.Enqfgrmat;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQFGRMAT extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQFGRMAT.class);
    /**
     * Supplies the labels of the view-source actions; ResourceBundle.getString throws
     * MissingResourceException if a key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqfgrmat", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values; its org and user ids feed the optional default orgId
     * criterion and the mandatory criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQFGRMAT.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so the block must be declared before enquiry;
     * swapping the two would hand Enquiry a null block.
     */
    private final Block enqfgrmatBlock = createEnqfgrmasBlock();
    private final Enquiry enquiry = new Enquiry(enqfgrmatBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    /**
     * Stays null when the AUTO_PREPARE_REPORT app setting is "Y", so any new use must handle that
     * case.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;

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
        return new Block[]{enqfgrmatBlock};
    }

    /**
     * Returns 0 on success and 1 if either cleanup throws; if the view cleanup fails, the search
     * component cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public ENQFGRMAT() {
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        // Registering this instance is what lets EnqfgrmatDBT, which searches its value contexts
        // for an ENQFGRMAT, obtain the mandatory criteria.
        enquiry.addValueContext(this);

        // Each of the 23 cost-related bean properties below is mapped to the same COSTPRICE
        // privilege, so one grant covers all of them.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("fgStkCost", "COSTPRICE");
        securityControl.registerPrivilege("actMatCost", "COSTPRICE");
        securityControl.registerPrivilege("matStdCost", "COSTPRICE");
        securityControl.registerPrivilege("matCost", "COSTPRICE");
        securityControl.registerPrivilege("lbCost", "COSTPRICE");
        securityControl.registerPrivilege("fohCost", "COSTPRICE");
        securityControl.registerPrivilege("vohCost", "COSTPRICE");
        securityControl.registerPrivilege("optCost", "COSTPRICE");
        securityControl.registerPrivilege("osCost", "COSTPRICE");
        securityControl.registerPrivilege("stdMatCost", "COSTPRICE");
        securityControl.registerPrivilege("stdLbCost", "COSTPRICE");
        securityControl.registerPrivilege("stdFohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdVohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOptCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOsCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdMatCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdLbCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdFohCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdVohCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdOptCost", "COSTPRICE");
        securityControl.registerPrivilege("totalStdOsCost", "COSTPRICE");
        securityControl.registerPrivilege("stkMthCost", "COSTPRICE");
        securityControl.registerPrivilege("matMthCost", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);

        // Every EnquiryViewBuilder call below takes enquiryView, so the view must be built here
        // before any criteria or actions are attached.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        //Pre-loaded criteria-items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Defaults to a single-day range: both BETWEEN bounds are today, e.g. docDate BETWEEN
        // today AND today.
        CriteriaItem cri = new CriteriaItem("docDate", Date.class);
        cri.setKeyWord(" BETWEEN ");
        cri.addValue(BusinessUtility.today());
        cri.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(cri);
        // These equality items carry no value, so they only preset the operator for the user to
        // fill in.
        cri = new CriteriaItem("stkId", String.class);
        cri.setKeyWord("=");
        preloadedCriteriaItems.add(cri);
        cri = new CriteriaItem("woDocId", String.class);
        cri.setKeyWord("=");
        preloadedCriteriaItems.add(cri);
        cri = new CriteriaItem("docId", String.class);
        cri.setKeyWord("=");
        preloadedCriteriaItems.add(cri);
        cri = new CriteriaItem("stkType", String.class);
        cri.setKeyWord("=");
        preloadedCriteriaItems.add(cri);
        // The orgId criterion is preloaded with the current org only when the setting is exactly
        // "Y"; a null or any other value leaves it out.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            cri = new CriteriaItem("orgId", String.class);
            cri.setKeyWord("=");
            cri.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(cri);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        //Keyword limit
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[] {" BETWEEN "});
        // docDate is restricted to BETWEEN and woType to "=", so the user cannot pick other
        // operators for them.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "woType", new String[] {"="});
        //Criteria-items accessibility
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {"docDate", "stkId", "woDocId", "docId", "stkType", "woType"});
        //Hide search style switching
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        //Install CriteriaComponent
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // The search criteria component is kept in a field because close must clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        //Customize search action
        EnquiryViewBuilder.customizeSearchAction(
                enquiryView,
                new PullReportAction(enquiry));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        //Customize query action
        String autoPrepareReport = BusinessUtility.getAppSetting(applicationHome, "AUTO_PREPARE_REPORT");
        // With "Y" the query action is created with true and no prepare-report component is
        // installed; otherwise a PrepareReportCompoundComponent for Enqfgrmat is installed and the
        // action gets false.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(
                    enquiryView,
                    new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Enqfgrmat.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(
                    enquiryView,
                    new QueryReportAction(enquiry, false));
        }
        // Passes this application to the shortcut panel so it can reach this instance.
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, new BIShortCutPanel(enquiryView, this, true));

        // Opens the source document for the selected row: "WON" via woRecKey, "FGRN" via
        // fgrRecKey, both qualified by locId.
        Action viewSourceActionForWo = new ViewSourceAction(enquiryView, enqfgrmatBlock, 0, "WON", "woRecKey", "locId", bundle.getString("ACTION_VIEW_WO"));
        Action viewSourceActionForFgr = new ViewSourceAction(enquiryView, enqfgrmatBlock, 0, "FGRN", "fgrRecKey", "locId", bundle.getString("ACTION_VIEW_FGR"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqfgrmatBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, viewSourceActionForWo);
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, viewSourceActionForFgr);
        EnquiryViewBuilder.installComponent(enquiryView, enqfgrmatBlock, stockQuantityAction);
        // Each action is installed both as a block component and as its own menu item.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqfgrmatBlock, new Action[] {viewSourceActionForWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqfgrmatBlock, new Action[] {viewSourceActionForFgr});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqfgrmatBlock, new Action[] {stockQuantityAction});
    }

    /**
     * Uses getClass(), so a subclass reports its own fully qualified name.
     */
    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only "mandatoryCriteriaItems" is answered; any other id yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext is dispatched, to gotoEnquiry; any other context returns
     * null.
     */
    public ValueContext action(ValueContext vc) {
        if (vc instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) vc);
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list on each call, so EnqfgrmatDBT can clear the returned list without
     * affecting later calls. The result is always three equality items: siteNum, orgId and userId,
     * taken from the session and applicationHome.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem cri = new CriteriaItem("siteNum", Integer.class);
        cri.setKeyWord("=");
        cri.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(cri);
        cri = new CriteriaItem("orgId", String.class);
        cri.setKeyWord("=");
        cri.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(cri);
        cri = new CriteriaItem("userId", String.class);
        cri.setKeyWord("=");
        cri.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(cri);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs during field initialization, before the constructor body, so it must not read instance
     * fields. It binds the Enqfgrmat bean to EnqfgrmatDBT as its data source.
     */
    private Block createEnqfgrmasBlock() {
        Block block = new Block(Enqfgrmat.class, EnqfgrmatDBT.class);
        // The transform supports resolve stored codes into names or descriptions, for example
        // stock, category, org and status values.
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());

        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        // Registers value-list pickers per column; storeId and fgStoreId share one list, and
        // stkId, matStkId and mpsStkId share another.
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("fgStoreId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("fgUomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("matStkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("mpsStkId", LOVBeanMarks.ITEMMAS());
        
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        
        block.registerLOVBean("woDocId", LOVBeanMarks.WOMAS2_OL());

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
}
