/*
 * Runs an open item balance enquiry over TempOpenitembal rows: field initializers build the
 * application home, the data block and the enquiry, and the constructor then builds the view,
 * preloads criteria and installs the report and source actions. The enquiry is given this object
 * as a value context, which is how OpenitembalDBT finds it when it builds its query and calls
 * getMandatoryCriteriaItems to add filters the user cannot remove. Fields are set up in
 * declaration order before the constructor body runs, so the block exists before the enquiry that
 * wraps it. close releases the view and criteria components that the constructor created.
 */
package com.solrolin.app.openitembal;

import com.bririren.beans.TempOpenitembal;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbpqr.util.PrivilegeChecker;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OPENITEMBAL extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{openitembalBlock};
    }

    /**
     * Returns 0 once the view, the optional prepare-report component and the search component are
     * cleaned up; any Throwable is logged and gives 1. A failure in an earlier cleanup skips the
     * ones after it.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            // This component is null when the AUTO_PREPARE_REPORT setting is "Y", because the
            // constructor then never creates it.
            if (this.prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry requests are handled; any other context gets null back.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new list on each call, so the caller may clear it without affecting later queries.
     * Org filtering depends on the user: an admin gets no org filter. A non-admin without the
     * ALLORG privilege is limited to the home org. A non-admin holding ALLORG is limited to orgs
     * that own a location linked to the user. Example: a non-admin without the privilege gets
     * three items (orgId, siteNum, userId), and an admin gets two (siteNum, userId).
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String locId= applicationHome.getLocId();
        String userId= applicationHome.getUserId();
        String appCode= applicationHome.getAppCode();
        String viewAllorgPriId = "ALLORG";
        PrivilegeChecker privilegeChecker = new PrivilegeChecker();
        boolean viewAll = privilegeChecker.checkPrivilege(userId,locId,appCode,viewAllorgPriId);
        if (!BusinessUtility.isAdmin(userId)) {
            if (!viewAll){
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            else {
                // Raw SQL criterion: the single placeholder is bound to the current user id on the
                // next line, and the subquery ties each row's ORG_ID to the orgs of that user's
                // locations.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_USER_LOC A,EP_LOC B WHERE A.USER_ID = ? AND A.LOC_ID = B.LOC_ID AND B.ORG_ID = TEMP_OPENITEMBAL.ORG_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // The site number and user id filters are added for every user, admins included.
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Pairs the TempOpenitembal bean with OpenitembalDBT, which fetches its rows. It then adds
     * name lookups for the id columns, value lists for the editable criteria fields and a field
     * calculator on openAmt.
     */
    private Block createTempOpenitembalBlock() {
        Block block = new Block(TempOpenitembal.class, OpenitembalDBT.class);
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        // Each registration binds a field name to the value list offered for that field.
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASOPEN());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        // Calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt"));

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(OPENITEMBAL.class);
    /**
     * Supplies the localized label for the view-source action.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("openitembal", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values for charset, location, org and user. The org id, user
     * id and app code used in the filters and privilege check come from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(OPENITEMBAL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must be declared before enquiry, because instance fields are initialized in declaration
     * order and the enquiry wraps this block.
     */
    private final Block openitembalBlock = createTempOpenitembalBlock();
    private final Enquiry enquiry = new Enquiry(openitembalBlock);
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;


    public OPENITEMBAL() {
        // Registering this object as a value context lets OpenitembalDBT reach
        // getMandatoryCriteriaItems during setup.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry,
                ConfigUtility.loadAppConfig(this, true));

        // Initial criteria shown on the search panel: accId and csId start with LIKE and no value,
        // asatDate is today with "=", dueDate uses "<=" with no value, and orgId is preset to the
        // home org.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        CriteriaItem accIdCriteriaItem = new CriteriaItem("accId", String.class);
        accIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(accIdCriteriaItem);

        CriteriaItem csIdCriteriaItem = new CriteriaItem("csId", String.class);
        csIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(csIdCriteriaItem);

        CriteriaItem asatDateCriteriaItem = new CriteriaItem("asatDate", Date.class);
        asatDateCriteriaItem.setKeyWord("=");
        asatDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatDateCriteriaItem);
        
        CriteriaItem dueDateCriteriaItem = new CriteriaItem("dueDate", Date.class);
        dueDateCriteriaItem.setKeyWord("<=");
        preloadedCriteriaItems.add(dueDateCriteriaItem);

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();

        // Restricts the operators the user may pick per field; for example, asatDate allows only
        // "=" and dueDate only "<=", while accId allows LIKE, "=" or IN.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate",  new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "accId",  new String[]{" LIKE ","=", " IN "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "csId",  new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "deptId",  new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "empId",  new String[]{" LIKE ","="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "dueDate",  new String[]{"<="});
        
        
        // Marks these seven criteria fields as accessible on the search panel.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true,
                new String[]{"accId", "asatDate", "csId","deptId", "orgId","empId","dueDate"});
        // Fixes the search panel in style 1 and hides the control for switching styles.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The final field is assigned inside the call so that the component installed is the same
        // one close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));

        // The app setting chooses between two report flows. With "Y", no prepare component is
        // created, so the field is set to null to keep it definitely assigned, and the search
        // action is built with true. With any other value, the prepare component for
        // TempOpenitembal is installed and the search action is built with false.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempOpenitembal.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }

        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, openitembalBlock);
        // Opens the source document of a row from its srcCode, srcRecKey and srcLocId fields, and
        // uses the bundle text ACTION_VIEW_SOURCE as its label.
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, openitembalBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));

        // Each action is added both as a component of the block and as a menu item, so it can be
        // reached either way.
        EnquiryViewBuilder.installComponent(enquiryView, openitembalBlock, new BIShortCutPanel(enquiryView, this, true));
        EnquiryViewBuilder.installComponent(enquiryView, openitembalBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, openitembalBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installMenuItem(enquiryView, openitembalBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, openitembalBlock, new Action[]{viewSourceActionForSource});
    }
}
