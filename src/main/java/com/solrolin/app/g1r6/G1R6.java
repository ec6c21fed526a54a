/*
 * Builds an enquiry screen over rows of the G1r6 bean, which G1r6DBT loads into a single Block.
 * The constructor wires the parts in dependency order: block, then Enquiry, then the View built
 * from that Enquiry, then the criteria limits, search, report and stock actions installed on that
 * View. The instance registers itself as a value context on the Enquiry, so G1r6DBT can find it
 * and pull the mandatory site, org and user criteria when it builds its query. close tears down
 * the view and the search criteria component.
 */
package com.solrolin.app.g1r6;

import com.bririren.beans.G1r6;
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
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class G1R6 extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{g1r6Block};
    }

    /**
     * Cleans up the view first and then the criteria component; returns 0 on success, or logs and
     * returns 1 if either step throws. closeCondition is not consulted.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Uses the fully qualified class name as the context name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id yields a value, a freshly built criteria list; any
     * other id returns null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are dispatched; any other context type yields
     * null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Returns a new list on every call, which matters because G1r6DBT.setup clears the list it
     * receives. The list always holds three "=" items: siteNum from EpbSharedObjects, and orgId
     * and userId from applicationHome. For example, site 1, org "A" and user "U" give siteNum = 1,
     * orgId = "A" and userId = "U", which G1r6DBT joins with ANDs into its where clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Binds the G1r6 bean to G1r6DBT as its loading thread. It then registers display transforms,
     * list-of-values sources per field and the stock image indication switch; the block is
     * returned fully configured before the Enquiry is built on it.
     */
    private Block createG1R6Block() {
        Block g1r6Block = new Block(G1r6.class, G1r6DBT.class);

        g1r6Block.addTransformSupport(PQMarks.EpUser_Name());
        g1r6Block.addTransformSupport(PQMarks.EpOrg_Name());
        g1r6Block.addTransformSupport(PQMarks.Storemas_Name());
        g1r6Block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        g1r6Block.addTransformSupport(PQMarks.Projmas_Name());
        g1r6Block.addTransformSupport(PQMarks.Supplier_Name());
        g1r6Block.addTransformSupport(PQMarks.Optmas_Description());
        g1r6Block.addTransformSupport(PQMarks.Wotype_Description());
        g1r6Block.addTransformSupport(PQMarks.EpDept_Name());
        g1r6Block.addTransformSupport(PQMarks.Costmas_Description());

        // System-constant transforms are added after the PQMarks ones, for the work-order type,
        // stock type and work-order status and sub-status fields.
        g1r6Block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        g1r6Block.addTransformSupport(SystemConstantMarks.Wipcost_StkType());
        g1r6Block.addTransformSupport(SystemConstantMarks.Enqwip_WoStatus());
        g1r6Block.addTransformSupport(SystemConstantMarks.Enqwip_WoSubStatus());

        // Maps each criteria field to a list-of-values source; userId and woUserId share the same
        // USER source.
        g1r6Block.registerLOVBean("userId", LOVBeanMarks.USER());
        g1r6Block.registerLOVBean("woUserId", LOVBeanMarks.USER());
        g1r6Block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        g1r6Block.registerLOVBean("storeId", LOVBeanMarks.STOREMASWIP());
        g1r6Block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        g1r6Block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        g1r6Block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        g1r6Block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        g1r6Block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        g1r6Block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        g1r6Block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        g1r6Block.registerLOVBean("stkIdProd", LOVBeanMarks.STKMAS());
        g1r6Block.registerLOVBean("woDocId", LOVBeanMarks.WOMAS2_OL());
        g1r6Block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());

        g1r6Block.setIndicationSwitch(new StockImageIndicationSwitch());

        return g1r6Block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
    
    /**
     * Stays null when AUTO_PREPARE_REPORT is "Y", because the constructor then installs no
     * prepare-report component.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final View enquiryView;
    private final Enquiry enquiry;
    private final Block g1r6Block;
    private final ApplicationHome applicationHome;
    private final ResourceBundle bundle;

    /**
     * Each step depends on the one before: the Enquiry needs the block, the view needs the
     * Enquiry, and every EnquiryViewBuilder call needs the view. All final fields except
     * prepareReportCompoundComponent are assigned unconditionally; that one is assigned in both
     * branches of the AUTO_PREPARE_REPORT check.
     */
    public G1R6() {
        super();
        bundle = ResourceBundle.getBundle("g1r6", BundleControl.getAppBundleControl());
        applicationHome = new ApplicationHome(G1R6.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        g1r6Block = createG1R6Block();
        enquiry = new Enquiry(g1r6Block);
        enquiry.addValueContext(applicationHome);
        // Adding this instance is what lets G1r6DBT.getMandatoryCriteriaItems find it among the
        // value contexts.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry,
                ConfigUtility.loadAppConfig(this, true));
        // The org criterion is preloaded only when the DOCORGCONTDEFORG setting is exactly "Y";
        // any other value, including null, leaves the set empty.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Restricts the operators offered per field: the two quantity fields allow =, <>, > and <,
        // suppId also allows IS NULL and IS NOT NULL, and the other fields allow only "=".
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "balanceQty", new String[]{"=", "<>", ">", "<"});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "woDocId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "grpOptNo", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "costId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "suppId", new String[]{"=", " IS NULL ", " IS NOT NULL "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "stkId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "stkIdProd", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fgBalanceQty", new String[]{"=", "<>", ">", "<"});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "woSubStatus", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "woType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "woUserId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "wotypeId", new String[]{"="});
        // Marks as accessible the same twelve fields that received keyword limits above.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{
            "balanceQty",
            "woDocId",
            "grpOptNo",
            "costId",
            "suppId",
            "stkId",
            "stkIdProd",
            "woSubStatus",
            "woType",
            "woUserId",
            "wotypeId",
            "fgBalanceQty"
        });
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is kept in a field so that close can clean it up.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // When AUTO_PREPARE_REPORT is "Y", the QueryReportAction is created with true and no
        // prepare component is installed. Otherwise a PrepareReportCompoundComponent for G1r6 is
        // installed and the action is created with false.
        String autoPrepareReport = BusinessUtility.getAppSetting(applicationHome,"AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, G1r6.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        // The shortcut panel and the print action are installed against g1r6Block; the print
        // action is passed false as an extra installation flag.
        EnquiryViewBuilder.installComponent(enquiryView, g1r6Block, new BIShortCutPanel(enquiryView, this, true));
        EnquiryViewBuilder.installComponent(enquiryView, g1r6Block,
                new PrintDynamicReportAction(enquiryView, this, g1r6Block), false);
        // One StockQuantityAction instance is installed both as a component and as a menu item, so
        // both entries share the same action.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, g1r6Block);
        EnquiryViewBuilder.installComponent(enquiryView, g1r6Block, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, g1r6Block, new Action[]{stockQuantityAction});
    }
    /**
     * Used by close to log any cleanup failure.
     */
    private final static Log LOG = LogFactory.getLog(G1R6.class);
}
