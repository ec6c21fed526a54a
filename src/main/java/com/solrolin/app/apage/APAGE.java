/*
 * Builds an aging enquiry screen in which SageItem header rows sit over nested SageDtl detail
 * rows, each block loaded by its own buffering thread. The constructor creates both blocks, links
 * them, wraps them in an Enquiry, builds the view, then preloads default criteria and installs
 * search, report, print and view-source components. The class also acts as a ValueContext, handing
 * the framework a fresh list of mandatory criteria under the "mandatoryCriteriaItems" key. The
 * close method releases the view and whichever compound components were installed.
 */
package com.solrolin.app.apage;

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
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.SageDtl;
import com.bririren.pst.entity.SageItem;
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

/**
 * Field initializers run before the constructor body in declaration order, so bundle,
 * applicationHome and setting are ready when the block factories read them.
 */
public class APAGE extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // Header block comes first and its detail block second; a new array is built on every
        // call.
        return new Block[]{sageItemBlock, sageDtlBlock};
    }

    /**
     * Returns 0 when all cleanups succeed and 1 if any throws; after a failure the remaining
     * cleanups are skipped. prepareReportCompoundComponent is null when AUTO_PREPARE_REPORT is
     * "Y", hence the check.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id yields a value, and it is rebuilt on each call; every
     * other id gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are passed on, and gotoEnquiry returns null, so
     * every request here yields null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds the list in the order siteNum, optional organization restriction, userId, appCode. An
     * admin gets 3 items with no organization filter. A non-admin without ALLORG gets orgId = home
     * organization (4 items). A non-admin with ALLORG also gets 4 items, but the fourth is an
     * EXISTS clause instead of the equality.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
        final String userId = applicationHome.getUserId();
        final String appCode = applicationHome.getAppCode();
        //site number, mandatory
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        //organization restriction for non-admin users, widened to the user's organizations if ALLORG is granted
        final String viewAllorgPriId = "ALLORG";
        new PrivilegeChecker();
        // The privilege is looked up for every user, but the result only matters when the user is
        // not an admin.
        final boolean allorgPrivilege = PrivilegeChecker.checkPrivilege(userId, locId, appCode, viewAllorgPriId);
        if (!BusinessUtility.isAdmin(userId)) {
            if (!allorgPrivilege) {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            } else {
                // The subquery binds userId to its single placeholder and correlates on
                // SAGE_ITEM.ORG_ID. It matches rows whose organization owns any location linked to
                // the user, so the outer query must expose the SAGE_ITEM table.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM EP_USER_LOC A,EP_LOC B WHERE A.USER_ID = ? AND A.LOC_ID = B.LOC_ID AND B.ORG_ID = SAGE_ITEM.ORG_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        //user id, mandatory
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        //app code, mandatory
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        // The literal "APAGE" is used here rather than applicationHome.getAppCode(). It matches
        // the fixed APP_CODE filter that SageDtlDBT applies to the detail rows.
        appCodeCriteriaItem.setValue("APAGE");
        mandatoryCriteriaItems.add(appCodeCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createSageItemBlock() {
        // Header rows are loaded through SageItemDBT, which receives its criteria from the
        // enquiry.
        Block block = new Block(SageItem.class, SageItemDBT.class);
        // The title builder receives the SEGFORMAT value of the ARAPSEG setting read into the
        // setting field.
        block.setDynamicTitleBuilder(new com.solrolin.app.apage.SageItemDynamicTitleBuilder(setting));
        //referenced table(s)
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.InvSegmas_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        //system constant(s)
        block.addTransformSupport(SystemConstantMarks.CageItem_RptType());
        block.addTransformSupport(SystemConstantMarks.CageItem_BankrevFlg());
        block.addTransformSupport(SystemConstantMarks._FixedToPeriod());
        //LOVBean(s)
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("segId", LOVBeanMarks.ARAPSEGMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        //calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("age0", bundle.getString("CALCULATOR_TOTAL_AGE0")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age1", bundle.getString("CALCULATOR_TOTAL_AGE1")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age2", bundle.getString("CALCULATOR_TOTAL_AGE2")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age3", bundle.getString("CALCULATOR_TOTAL_AGE3")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age4", bundle.getString("CALCULATOR_TOTAL_AGE4")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age5", bundle.getString("CALCULATOR_TOTAL_AGE5")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age6", bundle.getString("CALCULATOR_TOTAL_AGE6")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age7", bundle.getString("CALCULATOR_TOTAL_AGE7")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age8", bundle.getString("CALCULATOR_TOTAL_AGE8")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age9", bundle.getString("CALCULATOR_TOTAL_AGE9")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age10", bundle.getString("CALCULATOR_TOTAL_AGE10")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age11", bundle.getString("CALCULATOR_TOTAL_AGE11")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_TOTAL_AGE12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_TOTAL_OVER_AGE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_TOTAL_OPEN_AMT")));
        return block;
    }

    private Block createSageDtlBlock() {
        // Detail rows are loaded by SageDtlDBT. The block reuses the header's title builder class
        // and the same fifteen totals, but registers no lookup lists.
        Block block = new Block(SageDtl.class, SageDtlDBT.class);
        block.setDynamicTitleBuilder(new com.solrolin.app.apage.SageItemDynamicTitleBuilder(setting));
        //referenced table(s)
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        //calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("age0", bundle.getString("CALCULATOR_TOTAL_AGE0")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age1", bundle.getString("CALCULATOR_TOTAL_AGE1")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age2", bundle.getString("CALCULATOR_TOTAL_AGE2")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age3", bundle.getString("CALCULATOR_TOTAL_AGE3")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age4", bundle.getString("CALCULATOR_TOTAL_AGE4")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age5", bundle.getString("CALCULATOR_TOTAL_AGE5")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age6", bundle.getString("CALCULATOR_TOTAL_AGE6")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age7", bundle.getString("CALCULATOR_TOTAL_AGE7")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age8", bundle.getString("CALCULATOR_TOTAL_AGE8")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age9", bundle.getString("CALCULATOR_TOTAL_AGE9")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age10", bundle.getString("CALCULATOR_TOTAL_AGE10")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age11", bundle.getString("CALCULATOR_TOTAL_AGE11")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_TOTAL_AGE12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_TOTAL_OVER_AGE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_TOTAL_OPEN_AMT")));
        return block;
    }

    /**
     * Always returns null, whatever the request holds.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
    private static final Log LOG = LogFactory.getLog(APAGE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("apage", BundleControl.getAppBundleControl());
    /**
     * The application home is built from the shared session values for charset, location,
     * organization and user, with the class's simple name as its first argument.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            APAGE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block sageItemBlock;
    private final Block sageDtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    /**
     * Must stay declared after applicationHome, because its initializer reads that field's
     * location and organization.
     */
    private final String setting = BusinessUtility.getAppSetting("ARAPSEG", applicationHome.getLocId(), applicationHome.getOrgId(), "SEGFORMAT");

    public APAGE() {
        //initiate block(s)
        sageItemBlock = createSageItemBlock();
        sageDtlBlock = createSageDtlBlock();
        //composite block(s)
        sageItemBlock.addSubBlock(sageDtlBlock);
        //initiate enquiry
        enquiry = new Enquiry(sageItemBlock);
        //add value context(s) for inter-application communication
        enquiry.addValueContext(applicationHome);
        // Registering this class is what lets the framework ask getContextValue for the mandatory
        // criteria.
        enquiry.addValueContext(this);
        //set security control if required
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        //setup customizable view with enquiry
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        //screen configurations
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // When the organization has no current period, no asat item is preloaded and the as-at
        // date starts empty.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if (fperiod != null) {
            CriteriaItem aratCriteriaItem = new CriteriaItem("asat", Date.class);
            aratCriteriaItem.setKeyWord("=");
            aratCriteriaItem.setValue(fperiod.getEndDate());
            preloadedCriteriaItems.add(aratCriteriaItem);
        }
        CriteriaItem lowLevelFlgCriteriaItem = new com.bririren.framework.CriteriaItem("rptType", Character.class);
        lowLevelFlgCriteriaItem.setKeyWord("=");
        // Report type defaults to 'B'.
        lowLevelFlgCriteriaItem.setValue(new Character('B'));
        preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);
        String defSegSetting = BusinessUtility.getAppSetting(applicationHome, "DEFSEG");
        CriteriaItem segIdCriteriaItem = new CriteriaItem("segId", String.class);
        segIdCriteriaItem.setKeyWord("=");
        // An empty DEFSEG setting is treated like a missing one, so the segment criterion starts
        // blank.
        segIdCriteriaItem.setValue(defSegSetting != null && !"".equals(defSegSetting) ? defSegSetting : null);
        preloadedCriteriaItems.add(segIdCriteriaItem);
        final String defBankrevSetting = BusinessUtility.getAppSetting(applicationHome, "BANKREV");
        CriteriaItem bankrefFlgCriteriaItem = new com.bririren.framework.CriteriaItem("bankrevFlg", Character.class);
        bankrefFlgCriteriaItem.setKeyWord("=");
        // Uses only the first character of the BANKREV setting as the flag; a missing or empty
        // setting leaves the flag blank.
        bankrefFlgCriteriaItem.setValue(defBankrevSetting != null && !"".equals(defBankrevSetting) ? (Character) defBankrevSetting.charAt(0) : null);
        preloadedCriteriaItems.add(bankrefFlgCriteriaItem);
        CriteriaItem custIdCriteriaItem = new com.bririren.framework.CriteriaItem("suppId", String.class);
        custIdCriteriaItem.setKeyWord("=");
        // The suppId, contAcc, empId and currId items carry only the "=" keyword and no value, so
        // they appear as blank criteria ready for input.
        preloadedCriteriaItems.add(custIdCriteriaItem);
        CriteriaItem contAccCriteriaItem = new com.bririren.framework.CriteriaItem("contAcc", String.class);
        contAccCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(contAccCriteriaItem);
        CriteriaItem empIdCriteriaItem = new com.bririren.framework.CriteriaItem("empId", String.class);
        empIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(empIdCriteriaItem);
        CriteriaItem currIdCriteriaItem = new com.bririren.framework.CriteriaItem("currId", String.class);
        currIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(currIdCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new com.bririren.framework.CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The organization criterion starts at the user's home organization.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        com.bririren.framework.CriteriaItem fixedToPeriodCriteriaItem = new com.bririren.framework.CriteriaItem("fixedToPeriod", Character.class);
        fixedToPeriodCriteriaItem.setKeyWord("=");
        // The fixedToPeriod flag starts at 'Y'.
        fixedToPeriodCriteriaItem.setValue(new Character('Y'));
        preloadedCriteriaItems.add(fixedToPeriodCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // These fields accept only "=" as their comparison keyword.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asat", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "segId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "empId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "bankrevFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fixedToPeriod", new String[]{"="});
        // Lists the ten preloaded fields as accessible criteria in the view.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"suppId", "contAcc", "asat", "rptType", "empId", "currId", "segId", "bankrevFlg", "orgId", "fixedToPeriod"});
        //compound components
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call is where the final searchCriteriaCompoundComponent field
        // gets its value.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // With AUTO_PREPARE_REPORT set to "Y", no prepare-report component is installed and the
        // field is null, and the search action is built with true. Any other value installs a
        // prepare-report component for SageItem and builds the search action with false.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, SageItem.class));
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        //inner components
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, sageItemBlock);
        // View source works on detail rows and reads their srcCode, srcRecKey and srcLocId fields
        // to find the source record.
        Action viewSourceAction = new ViewSourceAction(enquiryView, sageDtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, sageItemBlock, new BIShortCutPanel(enquiryView, this));
        // The same print action instance is installed on the header block and also added as its
        // menu item.
        EnquiryViewBuilder.installComponent(enquiryView, sageItemBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, sageDtlBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, sageItemBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, sageDtlBlock, new Action[]{viewSourceAction});
    }
}
