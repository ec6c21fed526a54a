/*
 * Builds a sales project achievement enquiry screen around one block of SalesprojectachieveView
 * rows, which SalesprojectachieveViewDBT loads. The constructor wraps the block in an Enquiry and
 * registers both the application home and this instance as value contexts. The loading thread
 * later scans those contexts for this class and calls getMandatoryCriteriaItems, so every query is
 * limited to the current site and user. The search form starts out filled with the organisation
 * and, when a current fiscal period exists, its year and the periods up to it. An app setting
 * decides whether a search runs the report at once or goes through a prepare-report component, and
 * close releases whatever was built.
 */
package com.solrolin.app.salesprojectana;

import com.bririren.beans.SalesprojectachieveView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SALESPROJECTANA extends AbstractApplication implements ValueContext {
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{this.salesprojectachieveViewBlock};
    }

    /**
     * The prepare-report component is checked for null because it is only created when
     * AUTO_PREPARE_REPORT is not "Y". Any Throwable is logged and turns the result from 0 into 1,
     * and it skips the cleanups that come after it.
     */
    public int close(int closeCondition) {
        int result = 0;
        try {
            this.enquiryView.cleanup();
            if (this.prepareReportCompoundComponent != null) {
                this.prepareReportCompoundComponent.cleanup();
            }
            this.searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error((Object) this, ex);
            result = 1;
        }
        return result;
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only "mandatoryCriteriaItems" gets an answer. Any other id, null included, returns null, and
     * each matching call builds a new list.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(SALESPROJECTANA.class);

    /**
     * Charset, location, organisation and user are read from the shared objects once, at
     * construction. The orgId and userId read here feed the preloaded and mandatory criteria
     * below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SALESPROJECTANA.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Field initialisers run before the constructor body, so the block already exists when the
     * Enquiry is created from it.
     */
    private final Block salesprojectachieveViewBlock = this.createSalesprojectachieveViewBlock();

    private final Enquiry enquiry;

    private final View enquiryView;

    /**
     * This stays null when AUTO_PREPARE_REPORT is "Y", which is why close tests it before cleanup.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;

    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SALESPROJECTANA() {
        this.enquiry = new Enquiry(this.salesprojectachieveViewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this instance lets SalesprojectachieveViewDBT find it among its value
        // contexts. Without it, the site and user clause is left out of the query.
        this.enquiry.addValueContext(this);
        this.enquiry.setSecurityControl(new DefaultSecurityControl());
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        // preload the organisation and, when known, the current fiscal year and period
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem;
        orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // getCurrFperiod may return null, and then only the orgId criterion is preloaded. For
        // example, if the current period is period 6 of some year, this preloads fyear = that year
        // and fperiod <= 6, giving the year to date.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(this.applicationHome.getOrgId());
        if (fperiod != null) {
            CriteriaItem fromYearCriteriaItem;
            fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            CriteriaItem fromPeriodCriteriaItem;
            fromPeriodCriteriaItem = new CriteriaItem("fperiod", Short.class);
            // "<=" makes the period filter cover every period from the start of the year up to the
            // current one. The keyword limit below lets the user choose only between this and "=".
            fromPeriodCriteriaItem.setKeyWord("<=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limiting fyear to "=" means a query can cover only a single fiscal year.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "fperiod", new String[]{"=", "<="});
        //设置默认显示的设置
        EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true,
        new String[]{"rptTyppe", "fyear", "fperiod", "orgId", "locId", "deptId", "custId", "empId", "stkId","type", "rptType"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
         EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The search criteria component is created from the view only after the preloaded items
        // and keyword limits are set on it.
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        //get app setting
        String autoPrepareReport = BusinessUtility.getAppSetting(applicationHome, "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            this.prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, true));
        } else {
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, SalesprojectachieveView.class);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, false));
        }
        // The BI shortcut panel gets this instance as well as the view.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.salesprojectachieveViewBlock, new BIShortCutPanel(this.enquiryView, this, true));

        Action stockQuantityAction;
        // One action instance is installed both as a block component and as a menu item, so both
        // run the same action.
        stockQuantityAction = new StockQuantityAction(this.enquiryView, salesprojectachieveViewBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.salesprojectachieveViewBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.salesprojectachieveViewBlock, new Action[]{stockQuantityAction});
    }
    
    /**
     * Builds two equality criteria, siteNum from the shared site number and userId from the
     * application home, which SalesprojectachieveViewDBT ANDs into every query. A new list is
     * built on each call, so clearing it after use does not affect later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem;
        siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        CriteriaItem userIdCriteriaItem;
        userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Pairs the view bean with SalesprojectachieveViewDBT as its loader. The transform supports
     * add name lookups for location, organisation, customer, department, employee, user, stock,
     * brand, the eight categories and the unit of measure.
     */
    private Block createSalesprojectachieveViewBlock() {
        final Block block = new Block(SalesprojectachieveView.class, SalesprojectachieveViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Stkmas_RootStkName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        // Each list-of-values lookup is keyed by the field name it serves.
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());   
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8()); 
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // The stock image indication switch is attached to the block before it is returned.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
