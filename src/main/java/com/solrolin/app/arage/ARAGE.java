/*
 * Builds a two-level enquiry screen. The master block shows CageItem rows loaded by CageItemDBT,
 * and a CageDtl sub-block shows rows loaded by CageDtlDBT. Each block gets name transforms and
 * column-total calculators. Field initializers first fetch the resource bundle, the session
 * ApplicationHome and the ARAPSEG/SEGFORMAT setting; the constructor then builds the blocks, wraps
 * them in an Enquiry, builds its view and applies preloaded criteria, keyword limits, search
 * components and print and view-source actions. The instance is also a ValueContext that answers
 * mandatoryCriteriaItems, and close releases the view and the criteria components.
 */
package com.solrolin.app.arage;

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
import com.bririren.pst.entity.CageDtl;
import com.bririren.pst.entity.CageItem;
import com.bririren.pst.entity.Fperiod;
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
 * Acts both as the application and as a ValueContext; the constructor adds this instance to the
 * enquiry's value contexts right after the ApplicationHome.
 */
public class ARAGE extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ARAGE.class);

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the master first and the detail second; the
     * constructor has already attached the detail block to the master as a sub-block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            this.cageItemBlock, this.cageDtlBlock
        };
    }

    /**
     * Cleans up the view, then the prepare-report component when one exists (it is null when
     * AUTO_PREPARE_REPORT is Y), then the search criteria component. Returns 0 when all succeed;
     * any Throwable, Errors included, is logged and makes the result 1, and the steps after the
     * failing one are skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (this.prepareReportCompoundComponent != null) {
                this.prepareReportCompoundComponent.cleanup();
            }
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the id mandatoryCriteriaItems and builds a fresh list each time; every other id
     * yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only a GotoEnquiryActionValueContext is passed on to gotoEnquiry; any other context gets
     * null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds the criteria that every search carries, from the session values held in
     * applicationHome. siteNum, userId and appCode are always added; orgId is added only for a
     * user who is not an admin and lacks the ALLORG privilege for this app and location. Example:
     * a non-admin without ALLORG gets four items (siteNum, orgId, userId, appCode), while an admin
     * gets three and no orgId filter.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = this.applicationHome.getOrgId();
        String locId = this.applicationHome.getLocId();
        String userId = this.applicationHome.getUserId();
        String appCode = this.applicationHome.getAppCode();

        // setup siteNum
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        // The site number is read from the shared objects, not from applicationHome.
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        // setup orgId
        String viewAllorgPriId = "ALLORG";
        // A new checker is made and checkPrivilege runs on every call, so the privilege is looked
        // up each time this list is built.
        PrivilegeChecker PC = new PrivilegeChecker();
        boolean allorgPrivilege = PC.checkPrivilege(userId, locId, appCode, viewAllorgPriId);
        // Both conditions must hold for the orgId restriction: admin status alone, or the ALLORG
        // privilege alone, lifts it.
        if (!BusinessUtility.isAdmin(userId) && allorgPrivilege != true) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        // setup userId
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);

        // setup appCode
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue(appCode);
        mandatoryCriteriaItems.add(appCodeCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * Sets up the master block. Transforms show code fields as names or constant labels, LOV beans
     * supply lookup lists for ten code fields, and each calculator totals one field under a label
     * from the arage bundle. It reads bundle and setting, so it must run after the field
     * initializers, which is the case when the constructor calls it.
     */
    private Block createCageItemBlock() {
        final Block block = new Block(CageItem.class, CageItemDBT.class);
        // The title builder receives the SEGFORMAT setting read in the field initializer.
        block.setDynamicTitleBuilder(new CageItemDynamicTitleBuilder(this.setting));

        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.ArapSegmas_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.SageItem_RptType());
        block.addTransformSupport(SystemConstantMarks.CageItem_EmpType());
        block.addTransformSupport(SystemConstantMarks.SageItem_BankrevFlg());

        block.addTransformSupport(SystemConstantMarks._FixedToPeriod());

        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("segId", LOVBeanMarks.ARAPSEGMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());

        // Fifteen totals: age0 to age12, openAmt and overAge. A missing bundle key makes getString
        // throw MissingResourceException while the block is built, and so inside the constructor.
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
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_TOTAL_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_TOTAL_AGE12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_TOTAL_OVER_AGE")));
        return block;
    }

    /**
     * Sets up the detail block much like the master, but with fewer transforms, no LOV beans and
     * no openAmt total. It reuses CageItemDynamicTitleBuilder with the same setting.
     */
    private Block createCageDtlBlock() {
        final Block block = new Block(CageDtl.class, CageDtlDBT.class);
        block.setDynamicTitleBuilder(new CageItemDynamicTitleBuilder(this.setting));

        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.CageItem_RptType());
        block.addTransformSupport(SystemConstantMarks.CageItem_EmpType());

        // Fourteen totals: age0 to age12 and overAge.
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
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }

    /**
     * Loaded through the application bundle control; its keys supply the calculator labels for
     * both blocks.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arage", BundleControl.getAppBundleControl());
    /**
     * Session identity for this application, built from the shared session values with the simple
     * class name ARAGE passed first.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ARAGE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block cageItemBlock;
    private final Block cageDtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is Y, which is why close checks it before cleanup.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    /**
     * Instance initializers run in declaration order, so this field must stay below
     * applicationHome; if it were declared above it, this.applicationHome would still be null
     * here.
     */
    private final String setting = BusinessUtility.getAppSetting("ARAPSEG",
            this.applicationHome.getLocId(),
            this.applicationHome.getOrgId(),
            "SEGFORMAT");

    /**
     * Order matters here. The blocks must exist before the enquiry, and the enquiry, with its
     * value contexts and security control, must exist before the view is built. The view must
     * exist before any criteria, limits or components are applied to it. The field initializers
     * have already run, so bundle, applicationHome and setting are ready for the block factories.
     */
    public ARAGE() {
        this.cageItemBlock = this.createCageItemBlock();

        this.cageDtlBlock = this.createCageDtlBlock();

        // Makes CageDtl rows the detail of CageItem rows; the enquiry itself is rooted at the
        // master block only.
        this.cageItemBlock.addSubBlock(this.cageDtlBlock);
        this.enquiry = new Enquiry(this.cageItemBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);

        // install security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        // build enquiry view
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry,
                ConfigUtility.loadAppConfig(this, true));

        // setup preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // asat defaults to the end date of the organisation's current fiscal period. When there is
        // no current period the item is left out entirely rather than added blank.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(this.applicationHome.getOrgId());
        if (fperiod != null) {
            CriteriaItem aratCriteriaItem = new CriteriaItem("asat", Date.class);
            aratCriteriaItem.setKeyWord("=");
            aratCriteriaItem.setValue(fperiod.getEndDate());
            preloadedCriteriaItems.add(aratCriteriaItem);
        }
        CriteriaItem lowLevelFlgCriteriaItem = new CriteriaItem("rptType", Character.class);
        lowLevelFlgCriteriaItem.setKeyWord("=");
        lowLevelFlgCriteriaItem.setValue(new Character('B'));
        preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);

        String defSegSetting = BusinessUtility.getAppSetting(this.applicationHome, "DEFSEG");
        CriteriaItem segIdCriteriaItem = new CriteriaItem("segId", String.class);
        segIdCriteriaItem.setKeyWord("=");
        // An empty DEFSEG is treated like a missing one, so segId is preloaded blank rather than
        // holding an empty string.
        segIdCriteriaItem.setValue(defSegSetting != null && !"".equals(defSegSetting) ? defSegSetting : null);
        preloadedCriteriaItems.add(segIdCriteriaItem);
        String defBankrevSetting = BusinessUtility.getAppSetting(this.applicationHome, "BANKREV");
        CriteriaItem bankrefFlgCriteriaItem = new CriteriaItem("bankrevFlg", Character.class);
        bankrefFlgCriteriaItem.setKeyWord("=");
        // The first character of BANKREV is used as it stands. As with DEFSEG, an empty or missing
        // setting leaves the criterion blank.
        bankrefFlgCriteriaItem.setValue(defBankrevSetting != null && !"".equals(defBankrevSetting) ? new Character(defBankrevSetting.charAt(0)) : null);
        preloadedCriteriaItems.add(bankrefFlgCriteriaItem);

        // custId, contAcc, empId, currId and termId are preloaded with only the '=' keyword and no
        // value, ready for the user to fill in.
        CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
        custIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(custIdCriteriaItem);

        CriteriaItem contAccCriteriaItem = new CriteriaItem("contAcc", String.class);
        contAccCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(contAccCriteriaItem);

        CriteriaItem empIdCriteriaItem = new CriteriaItem("empId", String.class);
        empIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(empIdCriteriaItem);

        CriteriaItem currIdCriteriaItem = new CriteriaItem("currId", String.class);
        currIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(currIdCriteriaItem);

        CriteriaItem termIdCriteriaItem = new CriteriaItem("termId", String.class);
        termIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(termIdCriteriaItem);

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // Preloads the session organisation. For users under the mandatory orgId rule, the
        // mandatory item carries this same value.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        String mgrAppSetting = BusinessUtility.getAppSetting(this.applicationHome, "MGR");
        CriteriaItem empCriteriaItem = new CriteriaItem("empType", Character.class);
        empCriteriaItem.setKeyWord("=");
        // MGR maps to empType by exact, case-sensitive match: B gives 'B' and C gives 'C'.
        // Anything else, including a missing setting or a lowercase b, gives 'A'.
        empCriteriaItem.setValue(("B".equals(mgrAppSetting)
                ? new Character('B')
                : ("C".equals(mgrAppSetting)
                ? new Character('C')
                : new Character('A'))));
        preloadedCriteriaItems.add(empCriteriaItem);

        CriteriaItem fixedToPeriodCriteriaItem = new CriteriaItem("fixedToPeriod", Character.class);
        fixedToPeriodCriteriaItem.setKeyWord("=");
        fixedToPeriodCriteriaItem.setValue(new Character('Y'));
        preloadedCriteriaItems.add(fixedToPeriodCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // setup keyword limit
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "asat", new String[]{"="});
        // Only '=' is offered for these six fields. The accessibility list that follows opens
        // fourteen fields to the user; siteNum, userId and appCode are not among them, and this
        // class supplies them through getMandatoryCriteriaItems.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "segId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "empId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "bankrevFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "fixedToPeriod", new String[]{"="});

        // setup accepted criteria items
        EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{
                    "custId",
                    "contAcc",
                    "asat",
                    "rptType",
                    "empId",
                    "currId",
                    "segId",
                    "termId",
                    "customergroupId",
                    "customercatId",
                    "empType",
                    "bankrevFlg",
                    "orgId",
                    "fixedToPeriod"
                });

        // setup search style
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The style is fixed at 1 and its switch is hidden, so the user cannot change it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);

        // install component
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        // The search criteria component is always installed; the prepare-report component below is
        // installed only in one branch.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(this.applicationHome), "AUTO_PREPARE_REPORT");
        // When AUTO_PREPARE_REPORT is exactly Y, the search action is built with true and no
        // prepare-report component exists. Any other value, including a missing one, installs that
        // component and builds the action with false.
        if ("Y".equals(autoPrepareReport)) {
            this.prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, true));
        } else {
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, CageItem.class);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, false));
        }

        // One print action and one view-source action are each used twice, once as an installed
        // component and once as a menu item. The view-source action belongs to the detail block
        // and is given the field names srcCode, srcRecKey and srcLocId.
        Action printDynamicReportAction = new PrintDynamicReportAction(this.enquiryView, this, this.cageItemBlock);
        Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.cageDtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(this.enquiryView, this.cageItemBlock, new BIShortCutPanel(this.enquiryView, this, true));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.cageItemBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.cageDtlBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.cageItemBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.cageDtlBlock, new Action[]{viewSourceAction});
    }
}
