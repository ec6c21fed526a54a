/*
 * Builds the customer statement enquiry: one block of CustStatementSum rows, loaded by
 * CustStatementSumDBT, titled by CustStatementSumDynamicTitleBuilder and carrying field
 * calculators over the balance and aging columns. The constructor wires the block into an Enquiry
 * and registers the application home and this object as value contexts. It then builds the view
 * and fills its criteria panel. The loading thread later finds this object among the enquiry's
 * value contexts and limits every query to the organisation, site and user returned by
 * getMandatoryCriteriaItems. The AUTO_PREPARE_REPORT setting decides whether a prepare-report
 * component exists, which close must then clean up as well.
 */
package com.solrolin.app.arstat;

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
import com.bririren.pst.entity.CustStatementSum;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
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
 * Customer statement enquiry (ARSTAT), the receivable side of APSTAT: the statement summary rows
 * prepared for this site and user, with their aging columns, a dynamic print and the statement
 * report. It is its own value context and supplies the mandatory criteria items.
 */
public class ARSTAT extends AbstractApplication implements ValueContext {

    /**
     * Used only by close, to log a cleanup failure before it returns 1.
     */
    private static final Log LOG = LogFactory.getLog(ARSTAT.class);
    /**
     * Holds the calculator labels read in createCustStatementSumBlock. Field initializers run
     * before the constructor body, so it is loaded by the time the constructor calls that method.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arstat", BundleControl.getAppBundleControl());
    /**
     * Its app code is the simple class name, ARSTAT, and the other values come from the shared
     * session. Its orgId drives the current period lookup and, with userId, the mandatory
     * criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ARSTAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block custStatementSumBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;

    public ARSTAT() {
        // The block has to exist before the Enquiry is built on it, so it is the first field the
        // constructor sets.
        this.custStatementSumBlock = createCustStatementSumBlock();
        this.enquiry = new Enquiry(this.custStatementSumBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this object is what lets CustStatementSumDBT find it and add the
        // organisation, site and user criteria. Without it the query carries no where clause of
        // its own.
        this.enquiry.addValueContext(this);
        this.enquiry.setSecurityControl(new DefaultSecurityControl());
        // The hint list includes userId, which the accessible criteria list further down leaves
        // out. The user is instead fixed by the mandatory criteria.
        this.custStatementSumBlock.registerDefaultHints(new String[]{"custId", "contAcc", "docDate", "rptType", "empId", "currId", "name", "statusFlg", "outstandingFlg", "userId"});
        // Built only after both value contexts and the security control are in place on the
        // enquiry.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The statement period defaults to the current financial period, when there is one.
        final Fperiod fperiod = BusinessUtility.getCurrFperiod(this.applicationHome.getOrgId());
        // With BETWEEN the item carries a start value and an end value. When no current period is
        // found it keeps the keyword but has no values, so the date field starts empty.
        final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        if (fperiod != null) {
            docDateCriteriaItem.addValue(fperiod.getStartDate());
            docDateCriteriaItem.addValue(fperiod.getEndDate());
        }
        preloadedCriteriaItems.add(docDateCriteriaItem);
        final CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        // Report type starts as 'D', and the keyword limit below allows only = for it.
        rptTypeCriteriaItem.setValue(Character.valueOf('D'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);
        // These four exact-match fields are preloaded with a keyword but no value, so they appear
        // empty and ready to fill.
        for (String fieldName : new String[]{"custId", "contAcc", "empId", "currId"}) {
            final CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
            criteriaItem.setKeyWord("=");
            preloadedCriteriaItems.add(criteriaItem);
        }
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        // Name is matched with LIKE and also starts without a value.
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Date may be searched only as a range or as an upper bound, so the default period range
        // can be switched to an up-to-date search.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "docDate", new String[]{" BETWEEN ", "<="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "empId", new String[]{"="});
        // statusFlg and outstandingFlg are accessible criteria even though nothing is preloaded
        // for them.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{"custId", "contAcc", "docDate", "rptType", "empId", "currId", "name", "statusFlg", "outstandingFlg"});
        // Search style is fixed at 1 and the switch is hidden, so the user cannot change it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        // Kept in a field because close must clean it up.
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);

        // The report is prepared with the search when AUTO_PREPARE_REPORT is "Y", else through its
        // own criteria component.
        if ("Y".equals(EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(this.applicationHome), "AUTO_PREPARE_REPORT"))) {
            // Left null in this branch, which is why close tests it before cleanup.
            this.prepareReportCompoundComponent = null;
            // The two branches' search actions differ only in this flag: true here, false when a
            // separate prepare-report component is installed.
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, true));
        } else {
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, CustStatementSum.class);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, false));
        }

        // Takes this object as its value context, together with the view and the block.
        final Action printDynamicReportAction = new PrintDynamicReportAction(this.enquiryView, this, this.custStatementSumBlock);
        final Action reportAction = new ReportAction(this.enquiryView, 0, this.applicationHome, this.custStatementSumBlock);
        // The shortcut panel also receives this object.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.custStatementSumBlock, new BIShortCutPanel(this.enquiryView, this, true));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.custStatementSumBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.custStatementSumBlock, reportAction, false);
        // The same two action instances are installed both as components and as menu items, so
        // both entry points act alike.
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.custStatementSumBlock, new Action[]{printDynamicReportAction, reportAction});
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
        return new Block[]{this.custStatementSumBlock};
    }

    /**
     * Returns 0 when the view and the criteria components cleaned up, 1 when cleanup threw.
     */
    @Override
    public int close(int closeCondition) {
        // Cleans the view first, then the prepare-report component only if it was created, then
        // the search component. An exception at any step skips the remaining steps and returns 1.
        try {
            this.enquiryView.cleanup();
            if (this.prepareReportCompoundComponent != null) {
                this.prepareReportCompoundComponent.cleanup();
            }
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The fully qualified class name, com.solrolin.app.arstat.ARSTAT.
        return this.getClass().getName();
    }

    /**
     * Answers only "mandatoryCriteriaItems"; any other id gives null.
     */
    @Override
    public Object getContextValue(String valueId) {
        // A new list is built on every call.
        return "mandatoryCriteriaItems".equals(valueId) ? getMandatoryCriteriaItems() : null;
    }

    /**
     * Goto-enquiry requests are accepted but open nothing; always returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return null;
        }
        return null;
    }

    /**
     * The rows the report preparation wrote for this organisation, site and user.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Fresh items in a fresh list are returned on each call, so a caller may clear the list
        // without affecting later calls. CustStatementSumDBT does exactly that.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        final CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number comes from the shared session objects, while organisation and user come
        // from the application home.
        siteNumCriteriaItem.setValue(Integer.valueOf(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        // For example, a user U at site 3 in organisation O gets orgId = O, siteNum = 3 and userId
        // = U, which the loading thread joins with ANDs.
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createCustStatementSumBlock() {
        // Rows are read by CustStatementSumDBT, which takes its where clause from this class's
        // mandatory criteria.
        final Block block = new Block(CustStatementSum.class, CustStatementSumDBT.class);
        // Transform supports supply the display names for the account, employee, organisation,
        // customer and user codes, and for the customer status flag.
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Customer_StatusFlg());
        // Lookup lists for the five code fields a user may search on or pick.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // The title builder may replace the age column headers with the user's own segment names.
        block.setDynamicTitleBuilder(new CustStatementSumDynamicTitleBuilder());
        // Each pair gives a field name and the bundle key of its calculator label: opening
        // balance, debit, credit, closing balance, twelve age buckets and overAge, seventeen pairs
        // in all.
        final String[][] calculators = new String[][]{{"openBal", "CALCULATOR_OPEN_BAL"}, {"dr", "CALCULATOR_DR"}, {"cr", "CALCULATOR_CR"}, {"closeBal", "CALCULATOR_CLOSE_BAL"},
            {"age1", "CALCULATOR_AGE1"}, {"age2", "CALCULATOR_AGE2"}, {"age3", "CALCULATOR_AGE3"}, {"age4", "CALCULATOR_AGE4"}, {"age5", "CALCULATOR_AGE5"}, {"age6", "CALCULATOR_AGE6"},
            {"age7", "CALCULATOR_AGE7"}, {"age8", "CALCULATOR_AGE8"}, {"age9", "CALCULATOR_AGE9"}, {"age10", "CALCULATOR_AGE10"}, {"age11", "CALCULATOR_AGE11"}, {"age12", "CALCULATOR_AGE12"},
            {"overAge", "CALCULATOR_OVER_AGE"}};
        for (String[] calculator : calculators) {
            // ResourceBundle.getString throws MissingResourceException for a missing key, so a key
            // absent from the arstat bundle makes the constructor fail.
            block.addCalculator(CalculatorMarks.FieldCalculator(calculator[0], this.bundle.getString(calculator[1])));
        }
        return block;
    }
}
