/*
 * Builds a bill-of-materials list enquiry around one block of Enqbom rows read through EnqbomDBT.
 * The block gets name lookups, decoded system-constant columns, value lists for its ID fields and
 * column totals, and it is wrapped in an Enquiry and then a View. The constructor limits cost
 * columns to a privilege, builds the view from app config and preloads four fixed "=" criteria. It
 * then installs either automatic or manual report preparation, depending on an app setting. The
 * object is also its own ValueContext, supplying site-number criteria on request, and close tears
 * the view down again.
 */
package com.solrolin.app.bomlist;

import com.bririren.beans.Enqbom;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOMLIST extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(BOMLIST.class);

    public BOMLIST() {
        // The application home and this object are both registered as value contexts, so the
        // enquiry can ask this object for "mandatoryCriteriaItems" through getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // All eighteen price, cost and total columns listed here need the COSTPRICE privilege, and
        // the control is attached to the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lastPoPrice", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("avgCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "COSTPRICE");
        securityControl.registerPrivilege("matPrice", "COSTPRICE");
        securityControl.registerPrivilege("lbPrice", "COSTPRICE");
        securityControl.registerPrivilege("fohPrice", "COSTPRICE");
        securityControl.registerPrivilege("vohPrice", "COSTPRICE");
        securityControl.registerPrivilege("optPrice", "COSTPRICE");
        securityControl.registerPrivilege("osPrice", "COSTPRICE");
        securityControl.registerPrivilege("unitPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalMatPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalLbPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalFohPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalVohPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalOptPrice", "COSTPRICE");
        securityControl.registerPrivilege("totalOsPrice", "COSTPRICE");
        securityControl.registerPrivilege("lineTotal", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        // Preloaded defaults are qty = 1, rptType = 'A' and storeId = the default store for the
        // home's location. rootStkId gets only its "=" keyword and no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem ciQty = new CriteriaItem("qty", BigDecimal.class);
        ciQty.setKeyWord("=");
        ciQty.setValue(BigDecimal.ONE);
        preloadedCriteriaItems.add(ciQty);
        CriteriaItem ciRptType = new CriteriaItem("rptType", Character.class);
        ciRptType.setKeyWord("=");
        ciRptType.setValue(new Character('A'));
        preloadedCriteriaItems.add(ciRptType);
        CriteriaItem ciStoreId = new CriteriaItem("storeId", String.class);
        ciStoreId.setKeyWord("=");
        ciStoreId.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(ciStoreId);
        CriteriaItem ciRootStkId = new CriteriaItem("rootStkId", String.class);
        ciRootStkId.setKeyWord("=");
        preloadedCriteriaItems.add(ciRootStkId);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Each of the four preloaded criteria allows only "=", which matches the keyword preset on
        // it above.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rootStkId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "qty", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "storeId", new String[]{"="});

        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"rptType", "rootStkId", "qty", "storeId"});

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // A plain QueryReportAction is set first, and both branches below call
        // customizeSearchAction again with an explicit boolean flag.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        // install the report preparation component unless reports are prepared automatically
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // Only the exact string "Y" selects automatic preparation; a null or any other setting
        // takes the else branch. Both branches must assign the final
        // prepareReportCompoundComponent, and the null stored here is what close checks before
        // cleaning it up.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // The manual preparation component is tied to the view and the Enqbom bean class, and
            // it is installed among the criteria components.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Enqbom.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Both actions act on enqbomBlock, and each is installed twice below: once as a block
        // component and once as a menu item.
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, enqbomBlock);
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqbomBlock);

        EnquiryViewBuilder.installComponent(enquiryView, enqbomBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqbomBlock, printDynamicReportAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqbomBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqbomBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqbomBlock, new Action[]{stockQuantityAction});
    }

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
        return new Block[]{enqbomBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when anything is thrown, after logging it. If the view
     * cleanup throws, the preparation component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (null != prepareReportCompoundComponent) {
                prepareReportCompoundComponent.cleanup();
            }
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * The context name is the fully qualified class name of the running object.
     */
    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Both operands test the same string, so "mandatoryCriteriaItems" is the only id that returns
     * a value; any other id, null included, returns null.
     */
    @Override
    public Object getContextValue(String id) {
        if (("mandatoryCriteriaItems".equals(id) || "mandatoryCriteriaItems".equals(id))) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is routed on. Since gotoEnquiry returns null, every call
     * returns null.
     */
    @Override
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionContext);
        } else {
            return null;
        }
    }

    /**
     * A new list is built on each call, so callers may change it freely. It holds one criterion:
     * siteNum = the shared site number, for example siteNum = 3 when EpbSharedObjects reports site
     * 3.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from the enqbomBlock field initializer, before the constructor body, so bundle must
     * already be set. PQMarks transforms add display names for the store, root stock, brand and
     * eight categories. SystemConstantMarks transforms decode coded columns, thirteen fields get
     * value-list beans, and nine columns get totals labelled from the bundle. A missing bundle key
     * makes getString throw MissingResourceException, which aborts construction.
     */
    private Block createEnqbomBlock() {
        Block enqbomBlock = new Block(Enqbom.class, EnqbomDBT.class);

        enqbomBlock.addTransformSupport(PQMarks.Storemas_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkmas_RootStkName());

        enqbomBlock.addTransformSupport(PQMarks.Stkbrand_Name());

        enqbomBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        enqbomBlock.addTransformSupport(PQMarks.Stkcat8_Name());

        enqbomBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        enqbomBlock.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        enqbomBlock.addTransformSupport(SystemConstantMarks.Enqbom_RptType());
        enqbomBlock.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        enqbomBlock.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        enqbomBlock.addTransformSupport(SystemConstantMarks._LeafFlg());

        enqbomBlock.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        enqbomBlock.registerLOVBean("rootStkId", LOVBeanMarks.BOMMAS());
        enqbomBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        enqbomBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        enqbomBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        enqbomBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        enqbomBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        enqbomBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        enqbomBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        enqbomBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        enqbomBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        enqbomBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        enqbomBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("stdCost", bundle.getString("CALCULATOR_TOTAL_STD_COST")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("lineTotal", bundle.getString("CALCULATOR_TOTAL_COST")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("totalMatPrice", bundle.getString("CALCULATOR_TOTAL_MAT")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("totalLbPrice", bundle.getString("CALCULATOR_TOTAL_LB")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("totalFohPrice", bundle.getString("CALCULATOR_TOTAL_FOH")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("totalVohPrice", bundle.getString("CALCULATOR_TOTAL_VOH")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("totalOptPrice", bundle.getString("CALCULATOR_TOTAL_OPT")));
        enqbomBlock.addCalculator(CalculatorMarks.FieldCalculator("totalOsPrice", bundle.getString("CALCULATOR_TOTAL_OS")));
        enqbomBlock.setIndicationSwitch(new StockImageIndicationSwitch());
        return enqbomBlock;
    }

    /**
     * Ignores its context and always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }
    /**
     * Java runs these field initializers in textual order after the superclass constructor and
     * before the constructor body. The bundle therefore has to stay above enqbomBlock, whose
     * initializer reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bomlist", BundleControl.getAppBundleControl());
    /**
     * Built from the shared charset, location, organisation and user IDs, and keyed by the simple
     * class name; the constructor reads its location to find the default store.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BOMLIST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqbomBlock = createEnqbomBlock();
    /**
     * The enquiry is built around the single block, so this must come after enqbomBlock; getBlocks
     * reports that same block.
     */
    private final Enquiry enquiry = new Enquiry(enqbomBlock);
    /**
     * Assigned once in the constructor, after the security control is set, and used by
     * getApplicationView and close.
     */
    private final View enquiryView;
    /**
     * Stays null when reports are prepared automatically; otherwise it holds the installed
     * criteria component that close cleans up.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
}
