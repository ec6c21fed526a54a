/*
 * Builds an enquiry screen with a master block of Binasat records, loaded by BinasatDBT, and a sub
 * block of Whpostlineview records, loaded by WhpostlineviewDBT. The class adds itself as a value
 * context on the enquiry. That is how BinasatDBT reaches getMandatoryCriteriaItems, which
 * restricts each master query to the current site and user. The blocks are built during field
 * initialization. The constructor then nests them, creates the enquiry and its view, preloads an
 * asatDate criterion of today, and installs the criteria, report, stock-quantity and view-source
 * components. close releases the view and the installed components and reports failure through its
 * return code.
 */
package com.solrolin.app.binasat;

import com.bririren.beans.Binasat;
import com.bririren.beans.Whpostlineview;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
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
 * Acts both as the application and as a value context, so one instance serves the framework and
 * the database threads of its own enquiry.
 */
public class BINASAT extends AbstractApplication implements ValueContext {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, listing the master block before the sub block that the
     * constructor attaches to it.
     */
    public Block[] getBlocks() {
        return new Block[]{binasatBlock, whpostlineviewBlock};
    }

    /**
     * Returns 0 when every cleanup succeeds and 1 when any step throws, after logging it. A throw
     * in an earlier step skips the later cleanups. prepareReportCompoundComponent is null when
     * AUTO_PREPARE_REPORT is "Y", hence the check. The search criteria component is always created
     * in the constructor, so it needs no check.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" key, with a freshly built list. Any other key,
     * including null, yields null because the literal's equals is false for it.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new list on every call, so a caller may clear or change it without affecting later
     * calls. It holds two equality criteria: siteNum from the shared site number and userId from
     * this application's home. BinasatDBT turns them into the mandatory clause of the master
     * query.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        applicationHome.getUserId();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(EpbSharedObjects.getSiteNum());
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    private static final Log LOG = LogFactory.getLog(BINASAT.class);
    /**
     * Field initializers run in declaration order before the constructor body. bundle and
     * applicationHome must therefore stay above the block fields, because createBinasatBlock reads
     * bundle for its calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("binasat", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(BINASAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Both blocks exist before the constructor body runs; the constructor only links them and
     * builds the enquiry around them.
     */
    private final Block binasatBlock = createBinasatBlock();
    private final Block whpostlineviewBlock = createWhpostlineviewBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned exactly once in the constructor, and to null on the auto-prepare path, so every use
     * must allow for null.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Calculator labels come from the binasat bundle, so CALCULATOR_TOTAL_QTY and
     * CALCULATOR_TOTAL_VALUE must exist there. Otherwise getString throws MissingResourceException
     * and the application fails during field initialization.
     */
    private Block createBinasatBlock() {
        Block block = new Block(Binasat.class, BinasatDBT.class);
        // transform support begin
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Whbintype_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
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
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Whzonemas_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        // transform support end
        // LOV registration begin
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("whzoneId", LOVBeanMarks.WHZONE());
        // LOV registration end
        // calculator registration begin
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_TOTAL_VALUE")));
        // calculator registration end
        // set indication switch
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Configures the sub block with name transforms only, with no LOVs or calculators. Its rows
     * come from WhpostlineviewDBT, which filters them by the whbinId, stkId and whId criteria.
     */
    private Block createWhpostlineviewBlock() {
        Block block = new Block(Whpostlineview.class, WhpostlineviewDBT.class);
        // transform support begin
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Whowner_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Whzonemas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Skumas_Model());
        block.addTransformSupport(PQMarks.Skumas_Name());
        block.addTransformSupport(SystemConstantMarks.Whpostline_MoveFlg());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // transform support end
        return block;
    }

    public BINASAT() {
        // Links the sub block before the enquiry and view are built from binasatBlock.
        binasatBlock.addSubBlock(whpostlineviewBlock);
        enquiry = new Enquiry(binasatBlock);
        enquiry.addValueContext(applicationHome);
        // Adding this instance lets BinasatDBT, which searches its value contexts for a BINASAT,
        // obtain the site and user criteria.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The view built here is the one getApplicationView returns and close cleans up.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The asatDate criterion starts at today with the <= keyword, and addKeyWordLimit below
        // confines it to that keyword. The local set is cleared once it has been handed to the
        // builder.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem asatDateCriteriaItem = new CriteriaItem("asatDate", Date.class);
        asatDateCriteriaItem.setKeyWord("<=");
        asatDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate", new String[]{"<="});
        // Only these fourteen fields are opened as criteria. siteNum and userId are not listed;
        // they reach the master query through getMandatoryCriteriaItems instead.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"asatDate", "whId", "whbinId", "stkId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "whzoneId"});
        // Search style 1 is fixed, and the control for switching styles is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call is the only place the final
        // searchCriteriaCompoundComponent field is set.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));
        // The setting chooses between two set-ups. Exactly "Y" skips the prepare-report component
        // and passes true to QueryReportAction. Any other value, including null or a lowercase
        // "y", installs the component and passes false.
        final String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Binasat.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        // The shortcut panel is installed on the master block and receives this application along
        // with the view.
        EnquiryViewBuilder.installComponent(enquiryView, binasatBlock, new BIShortCutPanel(enquiryView, this, true));
        // The master block's StockQuantityAction is installed both as a component and as a menu
        // item. ViewSourceAction is bound to the sub block with the field names srcCode, srcRecKey
        // and locId and the number 3.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, binasatBlock);
        Action viewSourceAction = new ViewSourceAction(enquiryView, whpostlineviewBlock, 3, "srcCode", "srcRecKey", "locId");
        EnquiryViewBuilder.installComponent(enquiryView, binasatBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, whpostlineviewBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, binasatBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, whpostlineviewBlock, new Action[]{viewSourceAction});
        // A separate StockQuantityAction is built for the sub block because each action is
        // constructed with the block it works on. It too is installed as both a component and a
        // menu item.
        Action stockQuantityActionForWhpostlineview = new StockQuantityAction(enquiryView, whpostlineviewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, whpostlineviewBlock, stockQuantityActionForWhpostlineview);
        EnquiryViewBuilder.installMenuItem(enquiryView, whpostlineviewBlock, new Action[]{stockQuantityActionForWhpostlineview});
    }
}
