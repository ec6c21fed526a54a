/*
 * Builds the store-level stock enquiry screen. The constructor decides cross-organisation mode,
 * creates the inventory view block and wraps it in an Enquiry. It then builds the enquiry view
 * with its criteria panel, preloaded filters, shortcut panel, actions and menu items. The class
 * also acts as a ValueContext, supplying mandatory criteria that limit rows to the home
 * organisation and, for non-admin users, to permitted stores. The crossorg flag, set once in the
 * constructor, chooses between own-organisation and cross-organisation LOV beans and filters.
 * close releases the view and the criteria component and reports 0 or 1.
 */
package com.solrolin.app.storelevel;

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
import com.solrolin.app.storelevel.beans.InvStoreAttrImpBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STORELEVEL extends AbstractApplication implements ValueContext {

    public STORELEVEL() {
        // Cross-organisation mode is on if either the system setting DOCORGCONT or this
        // application's CROSSORG setting is Y. applicationHome is already usable here because
        // field initializers run before the constructor body.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))) {
            crossorg = "Y";
        } else {
            crossorg = "N";
        }
        // Must come after crossorg is assigned, since createInvStoreAttrViewBlock picks its LOV
        // beans from that flag.
        this.invStoreAttrViewBlock = createInvStoreAttrViewBlock();
        enquiry = new Enquiry(invStoreAttrViewBlock);
        // Registers this object as a value context; its getContextValue answers the
        // mandatoryCriteriaItems key.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Default hints cover the store, the five stock attributes, the update flag, position and
        // the min, max, reorder, min-order and trigger quantity fields.
        invStoreAttrViewBlock.registerDefaultHints(new String[]{"storeId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5", "updateFlg", "position", "minStkLevel", "maxStkLevel", "reorderLevel", "minOrderQty", "minTrigerQty"});
        // Cost and value columns are tied to privileges: stdCost, unitCost and stkValue need
        // UNITCOST, while unitTrnCost and trnStkValue need TRNUNITCOST.
        DefaultSecurityControl secertyControl = new DefaultSecurityControl();
        secertyControl.registerPrivilege("stdCost", "UNITCOST");
        secertyControl.registerPrivilege("unitCost", "UNITCOST");
        secertyControl.registerPrivilege("unitTrnCost", "TRNUNITCOST");
        secertyControl.registerPrivilege("stkValue", "UNITCOST");
        secertyControl.registerPrivilege("trnStkValue", "TRNUNITCOST");
        enquiry.setSecurityControl(secertyControl);
        // The view is built from the app config loaded by ConfigUtility. The search style is then
        // fixed to style 1 and the control for switching styles is hidden.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // Preloads two equality criteria: the default store for the home location and the home
        // organisation.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem storeCriteriaItem = new CriteriaItem("storeId", String.class);
        storeCriteriaItem.setKeyWord("=");
        // The default store is looked up from the home location id through EpbCommonQueryUtility.
        storeCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(storeCriteriaItem);
        CriteriaItem orgCriteriaItem = new CriteriaItem("orgId", String.class);
        orgCriteriaItem.setKeyWord("=");
        orgCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrViewBlock, new BIShortCutPanel(enquiryView, this));
        final Action stockQuantity = new StockQuantityAction(enquiryView, invStoreAttrViewBlock);
        final Action invStoreAttrViewEditAction = new InvStoreAttrViewEditAction(enquiryView, invStoreAttrViewBlock);
        final Action invStoreAttrImportAction = new InvStoreAttrImportAction(invStoreAttrViewBlock, applicationHome);
        // The app config is loaded again here for the min-import action.
        final Action invStoreAttrImportMOQAction = new InvStoreAttrImportMinAction(invStoreAttrViewBlock, applicationHome, ConfigUtility.loadAppConfig(this, true));
        // Components and menu items are installed in the same order: edit, import, min import,
        // then stock quantity.
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrViewBlock, invStoreAttrViewEditAction);
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrViewBlock, invStoreAttrImportAction);
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrViewBlock, invStoreAttrImportMOQAction);
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrViewBlock, stockQuantity);
        EnquiryViewBuilder.installMenuItem(enquiryView, invStoreAttrViewBlock, new Action[]{invStoreAttrViewEditAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, invStoreAttrViewBlock, new Action[]{invStoreAttrImportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, invStoreAttrViewBlock, new Action[]{invStoreAttrImportMOQAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, invStoreAttrViewBlock, new Action[]{stockQuantity});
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
        // Each call creates a new InvStoreAttrImpBean block with no table class, next to the
        // single view block built in the constructor.
        return new Block[]{invStoreAttrViewBlock, new Block(InvStoreAttrImpBean.class, null)};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups succeed and 1 if either throws. If the view cleanup throws,
        // the criteria component is not cleaned up.
        try {
            this.enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the mandatoryCriteriaItems key is answered; any other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds the filters every query must carry. In cross-org mode the organisation filter is a
     * raw SQL condition that also admits stores whose STOREMAS row has VIEW_BY_OTHERS = 'Y';
     * otherwise it is a plain orgId equality. Non-admin users are further limited to stores linked
     * to their location in STOREMAS_LOC or to them in EP_USER_STORE. For example, a non-admin in
     * normal mode gets two items, and an admin in cross-org mode gets one.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String userId = applicationHome.getUserId();
        if ("Y".equals(crossorg)) {
            CriteriaItem orgIdItem = new CriteriaItem("(ORG_ID = '" + applicationHome.getOrgId() + "' "
                                                      + "OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE VIEW_BY_OTHERS = 'Y'))");
            result.add(orgIdItem);
        } else {
            CriteriaItem orgIdItem = new CriteriaItem("orgId", String.class);
            orgIdItem.setKeyWord("=");
            orgIdItem.setValue(orgId);
            result.add(orgIdItem);
        }
        // BusinessUtility.isAdmin decides whether the store restriction is added, so admins see
        // every store the organisation filter allows.
        if (!BusinessUtility.isAdmin(userId)) {
            CriteriaItem storeItem = new CriteriaItem("(STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = '" + locId + "') "
                                                      + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE "
                                                      + "WHERE USER_ID = '" + userId + "')))");
            result.add(storeItem);
        }
        return result;
    }

    /**
     * Creates the block over InvStoreAttrView with InvStoreAttrViewDtlDBT. It adds name transforms
     * for stock, store, organisation, zone and stock-take codes, system-constant transforms for
     * status and flag fields, LOV beans, quantity and value calculators labelled from the bundle,
     * and the stock image indication switch.
     */
    private Block createInvStoreAttrViewBlock() {
        Block block = new Block(com.bririren.beans.InvStoreAttrView.class, InvStoreAttrViewDtlDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stktakeplan_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._UpdateFlg());
        block.addTransformSupport(SystemConstantMarks.InvStoreAttrView_Qtycompare());
        block.addTransformSupport(SystemConstantMarks.InvStoreAttrView_InvStatusFlg());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        // Both branches register LOVs for the same sixteen fields. The cross-org branch uses the
        // CROSSORG variants and ORGVIEW for orgId; the other uses ORGSELF, LOCASSIGN and
        // STOREMASALL.
        if (!"Y".equals(crossorg)) {
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
	    block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORGALL());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
        }
        // These LOVs are registered the same way whatever the crossorg value.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLANALL());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        // Calculator captions come from the storelevel bundle, so each CALCULATOR_ key must exist
        // there, or getString throws MissingResourceException during construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("atpQty", bundle.getString("CALCULATOR_ATP_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("atdQty", bundle.getString("CALCULATOR_ATD_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("poQty", bundle.getString("CALCULATOR_PO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("prQty", bundle.getString("CALCULATOR_PR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("woQty", bundle.getString("CALCULATOR_WO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("trnQty", bundle.getString("CALCULATOR_TRN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("resQty", bundle.getString("CALCULATOR_RES_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("resdoQty", bundle.getString("CALCULATOR_RESDO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("locateQty", bundle.getString("CALCULATOR_LOCATE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("boQty", bundle.getString("CALCULATOR_BO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("iqcQty", bundle.getString("CALCULATOR_IQC_QTY")));
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(STORELEVEL.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session charset, location, organisation and user ids, with this
     * class's simple name as its application name.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STORELEVEL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block invStoreAttrViewBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Either Y or N, fixed in the constructor before the block is created.
     */
    private final String crossorg;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
