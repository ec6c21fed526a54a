/*
 * Builds an enquiry screen over SuppStatementSum rows, with SuppStatement and SuppStatementHome
 * blocks nested under the summary block, all wrapped in one Enquiry and its View. The constructor
 * runs once, in a fixed order: blocks, value contexts and security first, then the view, then
 * preloaded criteria, operator limits, criteria components, the search action and the row actions.
 * The class is also a ValueContext for its own enquiry, and it hands out organisation, site and
 * user criteria through getContextValue. The AUTO_PREPARE_REPORT app setting decides whether
 * reports are prepared with every search or through a separate component, and close releases
 * whichever components were created.
 */
package com.solrolin.app.apstat;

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
import com.bririren.pst.entity.SuppStatement;
import com.bririren.pst.entity.SuppStatementHome;
import com.bririren.pst.entity.SuppStatementSum;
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

public class APSTAT extends AbstractApplication implements ValueContext {

    /**
     * Used only by close, to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(APSTAT.class);
    // must be initialized before createSuppStatementSumBlock() runs
    private final ResourceBundle bundle = ResourceBundle.getBundle("apstat", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(APSTAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block suppStatementHomeBlock;
    private final Block suppStatementBlock;
    /**
     * Field initializers run in textual order before the constructor body, so this block exists
     * before the constructor nests the other two blocks under it, and it sees an already loaded
     * bundle.
     */
    private final Block suppStatementSumBlock = createSuppStatementSumBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    /**
     * Stays null when AUTO_PREPARE_REPORT is "Y"; close checks for that.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;

    public APSTAT() {
        suppStatementBlock = createSuppStatementBlock();
        suppStatementHomeBlock = createSuppStatementHomeBlock();
        // The Enquiry is given only the summary block, so the statement and home blocks are
        // reached only through these sub-block links.
        suppStatementSumBlock.addSubBlock(suppStatementBlock);
        suppStatementSumBlock.addSubBlock(suppStatementHomeBlock);

        enquiry = new Enquiry(suppStatementSumBlock);

        enquiry.addValueContext(applicationHome);
        // Registering this lets the enquiry ask getContextValue, which answers only for
        // "mandatoryCriteriaItems".
        enquiry.addValueContext(this);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        suppStatementSumBlock.registerDefaultHints(new String[]{"suppId", "contAcc", "docDate", "rptType", "empId", "currId", "name", "statusFlg", "outstandingFlg", "userId"});
        // All later EnquiryViewBuilder calls act on this view, so it must be built after the
        // blocks, contexts and security control are attached.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Can be null, in which case the docDate BETWEEN item is preloaded with no values.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());

        CriteriaItem aratCriteriaItem;
        aratCriteriaItem = new CriteriaItem("docDate", Date.class);
        aratCriteriaItem.setKeyWord(" BETWEEN ");
        if (fperiod != null) {
            // BETWEEN takes two values in this order: period start, then period end.
            aratCriteriaItem.addValue(fperiod.getStartDate());
            aratCriteriaItem.addValue(fperiod.getEndDate());
        }
        preloadedCriteriaItems.add(aratCriteriaItem);

        CriteriaItem rptTypeCriteriaItem;
        rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        // Report type starts at 'D'; the only operator allowed for it is "=" (see the keyword
        // limits below).
        rptTypeCriteriaItem.setValue(new Character('D'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);

        // The criteria from here to the name item are preloaded with an operator but no value, so
        // they show as empty fields the user can fill in.
        CriteriaItem suppIdCriteriaItem;
        suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
        suppIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(suppIdCriteriaItem);

        CriteriaItem contAccCriteriaItem;
        contAccCriteriaItem = new CriteriaItem("contAcc", String.class);
        contAccCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(contAccCriteriaItem);

        CriteriaItem empIdCriteriaItem;
        empIdCriteriaItem = new CriteriaItem("empId", String.class);
        empIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(empIdCriteriaItem);

        CriteriaItem currIdCriteriaItem;
        currIdCriteriaItem = new CriteriaItem("currId", String.class);
        currIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(currIdCriteriaItem);

        CriteriaItem nameCriteriaItem;
        nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();

        // Restricts the operators offered: docDate allows " BETWEEN " or "<=", while rptType and
        // empId allow only "=".
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN ", "<="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "empId", new String[]{"="});
        // userId is left out of this list; the user filter comes from getMandatoryCriteriaItems,
        // which uses the logged-in user.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"suppId", "contAcc", "docDate", "rptType", "empId", "currId", "name", "statusFlg", "outstandingFlg"});
        // The search style is fixed at 1, and the switch to change it is hidden.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        // Prepare report: either run automatically with the search or via a separate criteria component
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // Any value other than "Y", including a missing setting, takes the else branch, which
        // installs a separate prepare component and passes false to QueryReportAction.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, SuppStatementSum.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }

        // The same Action objects go to both the toolbar and the menu, so the two entries share
        // one action.
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, suppStatementSumBlock);
        EnquiryViewBuilder.installComponent(enquiryView, suppStatementSumBlock, new BIShortCutPanel(enquiryView, this, true));
        // The field names srcCode, srcRecKey and srcLocId passed here must exist on SuppStatement
        // rows of this block.
        Action viewSourceAction = new ViewSourceAction(enquiryView, suppStatementBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, suppStatementSumBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, suppStatementBlock, viewSourceAction);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, suppStatementSumBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, suppStatementBlock, new Action[]{viewSourceAction});
    }

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * The summary block comes first, followed by the two nested blocks in the order the
     * constructor created them.
     */
    public Block[] getBlocks() {
        return new Block[]{this.suppStatementSumBlock, this.suppStatementBlock, this.suppStatementHomeBlock};
    }

    /* Purpose: Handle <code>close</code> event
     * @return error code defined in <code>Applicaton</code>
     */
    public int close(int closeCondition) {
        // Cleanup runs in the order view, prepare component (if any), search component; a throw
        // from an earlier step skips the later ones. Success returns 0, and any Throwable is
        // logged and returns 1.
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            APSTAT.LOG.error(this, throwable);
            return 1;
        }

    }

    @Override
    public String getConextName() {
        // The context is named by the fully-qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Every other valueId yields null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only GotoEnquiryActionValueContext is dispatched, and gotoEnquiry returns null, so
        // action returns null for every input.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call, with three "=" filters: orgId and userId from
     * applicationHome, and siteNum from EpbSharedObjects. These field names match the ones both
     * DBT classes below pick out of their criteria.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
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
     * The block loads rows through SuppStatementSumDBT and is the only block with LOV beans, a
     * dynamic title builder and calculators.
     */
    private Block createSuppStatementSumBlock() {
        /* Purpose: Create <code>Block</code>
         * @return <code>Block</code> created
         */
        Block block = new Block(SuppStatementSum.class, SuppStatementSumDBT.class);

        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        block.addTransformSupport(SystemConstantMarks.SuppStatementSum_RptType());
        block.addTransformSupport(SystemConstantMarks.Supplier_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SuppStatementSum_OutstandingFlg());

        // Lookup lists are attached to five fields: suppId, contAcc, currId, empId and userId.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // The builder supplies titles keyed "age1"… and "currAge1"… from per-user segment names.
        block.setDynamicTitleBuilder(new SuppStatementSumDynamicTitleBuilder());

        // Seventeen field calculators follow: openBal, dr, cr, closeBal, age1 to age12, and
        // overAge. Each label is read from the apstat bundle here, so a missing key throws
        // MissingResourceException while the object is being built.
        block.addCalculator(CalculatorMarks.FieldCalculator("openBal", bundle.getString("CALCULATOR_OPEN_BAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr", bundle.getString("CALCULATOR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr", bundle.getString("CALCULATOR_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeBal", bundle.getString("CALCULATOR_CLOSE_BAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age1", bundle.getString("CALCULATOR_AGE1")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age2", bundle.getString("CALCULATOR_AGE2")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age3", bundle.getString("CALCULATOR_AGE3")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age4", bundle.getString("CALCULATOR_AGE4")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age5", bundle.getString("CALCULATOR_AGE5")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age6", bundle.getString("CALCULATOR_AGE6")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age7", bundle.getString("CALCULATOR_AGE7")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age8", bundle.getString("CALCULATOR_AGE8")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age9", bundle.getString("CALCULATOR_AGE9")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age10", bundle.getString("CALCULATOR_AGE10")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age11", bundle.getString("CALCULATOR_AGE11")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_AGE12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_OVER_AGE")));
        return block;
    }

    /**
     * The statement block reads rows through SuppStatementDBT, which filters on site, supplier,
     * org, user and outstanding type.
     */
    private Block createSuppStatementBlock() {
        /* Purpose: Create <code>Block</code>
         * @return <code>Block</code> created
         */
        Block block = new Block(SuppStatement.class, SuppStatementDBT.class);
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpUser_Name());

        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._SumFlg());
        block.addTransformSupport(SystemConstantMarks.SuppStatement_Type());
        return block;
    }

    /**
     * The home block reads rows through SuppStatementHomeDBT, with the same site, supplier, org
     * and user filters but no type filter.
     */
    private Block createSuppStatementHomeBlock() {
        /* Purpose: Create <code>Block</code>
         * @return <code>Block</code> created
         */
        Block block = new Block(SuppStatementHome.class, SuppStatementHomeDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._SumFlg());
        block.addTransformSupport(SystemConstantMarks.SuppStatement_Type());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext sourceValueContext) {
        /* Purpose: Create actual <code>ValueContext</code> of <code>Enquiry</code>
         * @return Actual <code>ValueContext</code>, currently always null
         */
        return null;
    }
}
