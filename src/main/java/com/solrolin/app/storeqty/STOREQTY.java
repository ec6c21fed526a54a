/*
 * Builds a stock-quantity enquiry screen with a master block of store quantities and a detail
 * block of inventory posting lines, both shown through one enquiry view. The constructor creates
 * and links the two blocks, builds the enquiry on the master block, adds security rules, and
 * builds the view from the loaded application config. It then preloads criteria, limits which
 * criteria are available, and installs the search, report and action components. The object also
 * serves as a value context for the enquiry, supplying site and user criteria on request. close
 * releases the view and the criteria components it installed.
 */
package com.solrolin.app.storeqty;

import com.bririren.beans.Invpostline;
import com.bririren.beans.Storeqty;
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
 * Implements ValueContext so that, once registered with the enquiry in the constructor, the
 * enquiry can look up the mandatory criteria by name through getContextValue.
 */
public class STOREQTY extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the master store-quantity block first and the
     * posting-line detail block second, matching the sub-block link made in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    storeqtyBlock,
                    invpostlineBlock,};
    }

    /**
     * Returns 0 when every cleanup succeeds and 1 when any step throws; the Throwable is logged
     * rather than rethrown, so later cleanups are skipped after a failure.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            // prepareReportCompoundComponent is null when the AUTO_PREPARE_REPORT setting is "Y",
            // so its cleanup runs only when it was installed; searchCriteriaCompoundComponent is
            // always set by the constructor.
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

    /**
     * Reports the fully qualified class name as this context's name; the method name is used
     * exactly as spelled.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, by building a fresh list; any other id,
     * including null, yields null, because the literal is on the left of equals.
     */
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a new two-item list on every call, so the site and user values reflect the shared
     * objects and the home at call time. For example, site 5 and user U1 give the criteria siteNum
     * = 5 and userId = U1.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        //site
        final CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        //user
        final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        // The user id comes from applicationHome, which was built from
        // EpbSharedObjects.getUserId() when the field was initialised.
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * Builds the master block for Storeqty rows, read through StoreqtyDBT. It registers name
     * transforms for organisation, store, stock, unit, brand, category, zone and shop codes,
     * system-constant transforms, lookup lists, calculators and an image indication switch.
     */
    private Block createStoreqtyBlock() {
        final Block block = new Block(Storeqty.class, StoreqtyDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Storetype_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Storecat4_Name());
        block.addTransformSupport(PQMarks.Storecat5_Name());
        block.addTransformSupport(PQMarks.Storecat6_Name());
        block.addTransformSupport(PQMarks.Storecat7_Name());
        block.addTransformSupport(PQMarks.Storecat8_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        //sc
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Storemas_StoreType());

        //lov
        if (!"Y".equals(crossorg)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
            block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
            block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
            block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
            block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4());
            block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5());
            block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6());
            block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7());
            block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORGALL());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            // storetypeId uses the same STORETYPE lookup in both branches, unlike the other
            // fields, which switch to a cross-org or org variant.
            block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
            block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1ORG());
            block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2ORG());
            block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3ORG());
            block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4ORG());
            block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5ORG());
            block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6ORG());
            block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7ORG());
            block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8ORG());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
        }
        // Registered after the branch, so stkId and userId get the same lookups whatever the
        // DOCORGCONT setting is.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        //calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("inQty", bundle.getString("CALCULATOR_IN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outQty", bundle.getString("CALCULATOR_OUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openQty", bundle.getString("CALCULATOR_OPEN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeQty", bundle.getString("CALCULATOR_CLOSE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("unpostedQty", bundle.getString("CALCULATOR_UNPOSTED_QTY")));
        //indication
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Builds the detail block for Invpostline rows, read through InvpostlineDBT. It gets name and
     * system-constant transforms only, with no lookup lists or calculators, since it is reached as
     * a sub-block of the master.
     */
    private Block createInvpostlineBlock() {
        final Block block = new Block(Invpostline.class, InvpostlineDBT.class);

        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Invtrntype_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Customer_ConsignCustName());
        block.addTransformSupport(PQMarks.Skumas_Model());
        block.addTransformSupport(PQMarks.Skumas_Name());
        block.addTransformSupport(SystemConstantMarks.Invmove_MoveFlg());
        block.addTransformSupport(SystemConstantMarks.Invpostmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TrueFlg());

        return block;
    }

    /**
     * Field initialisers below run in textual order before the constructor body, so bundle,
     * applicationHome and crossorg are ready when the block factory methods use them.
     */
    private static final Log LOG = LogFactory.getLog(STOREQTY.class);
    /**
     * Loads the "storeqty" bundle through the application's bundle control, which supplies the
     * calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storeqty", BundleControl.getAppBundleControl());
    /**
     * The home is named by the simple class name "STOREQTY" and takes its charset, location,
     * organisation and user from the shared objects at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STOREQTY.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    private final Block storeqtyBlock;
    private final Block invpostlineBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    /**
     * Holds the DOCORGCONT setting read once per instance; it decides which lookup set the master
     * block registers.
     */
    private final String crossorg = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * Null when reports are auto-prepared; close checks for this.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREQTY() {
        // Both blocks must exist before the detail is attached as a sub-block and before the
        // enquiry is built on the master.
        storeqtyBlock = createStoreqtyBlock();
        invpostlineBlock = createInvpostlineBlock();
        storeqtyBlock.addSubBlock(invpostlineBlock);
        enquiry = new Enquiry(storeqtyBlock);
        // Two value contexts are registered, the home first and this object second, so the enquiry
        // can reach getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // Default hints name stkId, storeId and docDate on the master block.
        storeqtyBlock.registerDefaultHints(new String[]{"stkId", "storeId", "docDate"});

        // Price and value fields on the master require the STKVALUE privilege, while trnSrcPrice
        // requires the separate TRNSTKVALUE privilege.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "STKVALUE");
        securityControl.registerPrivilege("listValue", "STKVALUE");
        securityControl.registerPrivilege("retailListPrice", "STKVALUE");
        securityControl.registerPrivilege("retailListValue", "STKVALUE");
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("srcPrice", "STKVALUE");
        securityControl.registerPrivilege("trnSrcPrice", "TRNSTKVALUE");
        // The security control is set before the view is built from the enquiry on the next step.
        enquiry.setSecurityControl(securityControl);

        // The second argument passed to loadAppConfig is true; the view needs the blocks, enquiry
        // and security control already in place.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Preloads docDate BETWEEN today and today: two values are added, the lower bound first
        // and the upper bound second, both from BusinessUtility.today().
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // Preloads orgId equal to the home's organisation id, so the first search is limited to
        // the login organisation.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The set is cleared right after it is handed to setPreloadedCriteriaItems.
        preloadedCriteriaItems.clear();

        // docDate accepts only these six operators, which include the preloaded " BETWEEN " with
        // its padded spaces.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN ", ">", "=", "<", ">=", "<="});
        // Only the listed criteria fields are set accessible; the flag true is passed with the
        // list.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true,
                new String[]{"docDate", "orgId", "storeId", "stkId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "storetypeId", "storecat1Id", "storecat2Id", "storecat3Id",
                    "zoneId", "shopId", "shopCat1Id", "shopCat2Id", "shopCat3Id", "shopCat4Id", "shopCat5Id", "shopCat6Id", "shopCat7Id", "shopCat8Id", "statusFlg",});

        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Users cannot switch away from the search style set just above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The search criteria component is always created and installed, and is kept in a field so
        // close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The AUTO_PREPARE_REPORT setting is read for this application home. Only the exact value
        // "Y" takes the first branch; any other value, including null, takes the second.
        final String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            // With auto-prepare, no prepare-report component is installed and the search action is
            // built with true.
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // Without auto-prepare, the prepare-report component is installed for Storeqty and the
            // search action is built with false.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Storeqty.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }

        // Adds a BI shortcut panel to the master block, built with this application and the flag
        // true.
        EnquiryViewBuilder.installComponent(enquiryView, storeqtyBlock, new BIShortCutPanel(enquiryView, this, true));

        final Action stockQuantityActionForStoreqty = new StockQuantityAction(enquiryView, storeqtyBlock);
        // The source-view action works on posting lines, using the srcCode, srcRecKey and locId
        // fields of each line.
        final Action viewSourceActionForLine = new ViewSourceAction(enquiryView,invpostlineBlock ,3,"srcCode",  "srcRecKey" ,"locId");
        EnquiryViewBuilder.installComponent(enquiryView, storeqtyBlock, stockQuantityActionForStoreqty);
        EnquiryViewBuilder.installComponent(enquiryView, invpostlineBlock, viewSourceActionForLine);
        // Each action is installed both as a component and as a menu item, the stock-quantity
        // action on the master block and the source-view action on the detail block.
        EnquiryViewBuilder.installMenuItem(enquiryView, storeqtyBlock, new Action[]{stockQuantityActionForStoreqty});
        EnquiryViewBuilder.installMenuItem(enquiryView, invpostlineBlock, new Action[]{viewSourceActionForLine});
    }
}
