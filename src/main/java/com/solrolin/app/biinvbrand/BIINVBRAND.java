/*
 * Builds a read-only enquiry screen over `BiinvBrand` rows, backed by one `Block` whose lookup
 * lists switch between own-organisation and cross-organisation variants depending on the
 * `DOCORGCONT` setting. The constructor wires the pieces in order: it creates the block, wraps it
 * in an `Enquiry`, attaches value contexts and a privilege map for value and standard-cost fields,
 * then builds the view and configures it. After the view exists, it preloads the current fiscal
 * year, the current period and the default store as criteria, and installs the search, report and
 * shortcut components. The enquiry asks this object for `mandatoryCriteriaItems` through
 * `getContextValue`, which adds site number and user id filters. `close` releases the view and
 * both compound components.
 */
package com.solrolin.app.biinvbrand;

import com.bririren.beans.BiinvBrand;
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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BIINVBRAND extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a fresh one-element array on every call; the single block is the one built in the
     * constructor.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{biinvBrandBlock};
    }

    /**
     * Cleans up in a fixed order (view, then search criteria component, then report component) and
     * returns 0 on success. Any `Throwable` is logged and turned into 1, and the cleanups after
     * the failing one are then skipped.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            prepareReportCompoundComponent.cleanup();
            return 0;
        } catch (final Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Uses the fully qualified class name, so the context name is
     * `com.solrolin.app.biinvbrand.BIINVBRAND`.
     */
    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the key `mandatoryCriteriaItems`; every other id yields null. The enquiry
     * reaches this method because the constructor registers this object as a value context.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on every call, so the site number and user id are read at call time rather
     * than cached. Both items use the `=` keyword, giving exactly two equality filters in this
     * order: `siteNum` first, `userId` second.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * Binds the `BiinvBrand` bean to `BiinvBrandDBT`, registers name transforms for the
     * organisation, store, shop, stock brand, category, location and user codes, and registers a
     * lookup list per criteria field. It reads `crossorg`, which is already set because field
     * initializers run before the constructor body calls this method.
     */
    private Block createBiinvBrandBlock() {
        final Block block = new Block(BiinvBrand.class, BiinvBrandDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Storecat4_Name());
        block.addTransformSupport(PQMarks.Storecat5_Name());
        block.addTransformSupport(PQMarks.Storecat6_Name());
        block.addTransformSupport(PQMarks.Storecat7_Name());
        block.addTransformSupport(PQMarks.Storecat8_Name());
        block.addTransformSupport(PQMarks.Storetype_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        // The store type is transformed through a system constant, unlike the name lookups above.
        block.addTransformSupport(SystemConstantMarks.Storemas_StoreType());

        // Only the exact value `Y` selects the cross-organisation lookups. A null setting or any
        // other value falls into this first branch, which uses the own-organisation lists and
        // `ORGSELF` for `orgId`.
        if (!"Y".equals(crossorg)) {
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
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORGALL());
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
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        }
        // City, state, country, store type, store categories and user lookups are identical in
        // both modes.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4());
        block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5());
        block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6());
        block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7());
        block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(BIINVBRAND.class);
    /**
     * Captures the simple class name, charset, location, organisation and user from the shared
     * objects once, when the application is constructed. Both the `Enquiry` and
     * `getMandatoryCriteriaItems` read from this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BIINVBRAND.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block biinvBrandBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance; a later change to the setting does not affect an open screen's
     * lookups.
     */
    private final String crossorg = BusinessUtility.getSetting("DOCORGCONT");
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order matters here. The block must exist before the `Enquiry`, and the security control
     * must be set before `buildEnquiryView`. Likewise, `enquiryView` must exist before the report
     * component, the preloaded criteria and the installed components that take it as an argument.
     */
    public BIINVBRAND() {
        biinvBrandBlock = createBiinvBrandBlock();
        enquiry = new Enquiry(biinvBrandBlock);
        // Two value contexts are registered: the application home first, then this object, which
        // supplies the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Maps result fields to privilege codes. The stock value fields require `STKVALUE`, and
        // every standard-cost field requires `STDCOST`.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("OStkValue", "STKVALUE");
        securityControl.registerPrivilege("drValue", "STKVALUE");
        securityControl.registerPrivilege("crValue", "STKVALUE");
        securityControl.registerPrivilege("CStkValue", "STKVALUE");
        securityControl.registerPrivilege("grValue", "STKVALUE");
        securityControl.registerPrivilege("rnsValue", "STKVALUE");
        securityControl.registerPrivilege("doValue", "STKVALUE");
        securityControl.registerPrivilege("consigninStdCost", "STDCOST");
        securityControl.registerPrivilege("consignoutStdCost", "STDCOST");
        securityControl.registerPrivilege("crStdCost", "STDCOST");
        securityControl.registerPrivilege("CStdCost", "STDCOST");
        securityControl.registerPrivilege("doStdCost", "STDCOST");
        securityControl.registerPrivilege("drStdCost", "STDCOST");
        securityControl.registerPrivilege("fgrStdCost", "STDCOST");
        securityControl.registerPrivilege("grStdCost", "STDCOST");
        securityControl.registerPrivilege("invinStdCost", "STDCOST");
        securityControl.registerPrivilege("invoutStdCost", "STDCOST");
        securityControl.registerPrivilege("invtinStdCost", "STDCOST");
        securityControl.registerPrivilege("invtoutStdCost", "STDCOST");
        securityControl.registerPrivilege("jobinStdCost", "STDCOST");
        securityControl.registerPrivilege("joboutStdCost", "STDCOST");
        securityControl.registerPrivilege("matiStdCost", "STDCOST");
        securityControl.registerPrivilege("matrStdCost", "STDCOST");
        securityControl.registerPrivilege("OStdCost", "STDCOST");
        securityControl.registerPrivilege("posineStdCost", "STDCOST");
        securityControl.registerPrivilege("posinStdCost", "STDCOST");
        securityControl.registerPrivilege("posouteStdCost", "STDCOST");
        securityControl.registerPrivilege("posoutStdCost", "STDCOST");
        securityControl.registerPrivilege("rncStdCost", "STDCOST");
        securityControl.registerPrivilege("rnsStdCost", "STDCOST");
        securityControl.registerPrivilege("rposinStdCost", "STDCOST");
        securityControl.registerPrivilege("rposoutStdCost", "STDCOST");
        securityControl.registerPrivilege("sampleinStdCost", "STDCOST");
        securityControl.registerPrivilege("sampleoutStdCost", "STDCOST");
        securityControl.registerPrivilege("takeoutStdCost", "STDCOST");
        securityControl.registerPrivilege("takeStdCost", "STDCOST");
        securityControl.registerPrivilege("otherInStdCost", "STDCOST");
        securityControl.registerPrivilege("otherOutStdCost", "STDCOST");
        enquiry.setSecurityControl(securityControl);
        // Loads this application's stored configuration and builds the view around the enquiry,
        // which by now carries its security control.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, BiinvBrand.class);
        // May return null when the organisation has no current fiscal period; the `null` check
        // below handles that case.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Year and period are `Short` criteria with the `=` keyword. They are added to the preload
        // set only when a current period exists.
        final CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
        fromYearCriteriaItem.setKeyWord("=");

        final CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", Short.class);
        fromPeriodCriteriaItem.setKeyWord("=");

        // With a null period, neither year nor period is preloaded, while the store is still
        // preloaded below.
        if (fperiod != null) {
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);

            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        }
        // default store
        final CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        // The default store is looked up from the application home's location id, and it is
        // preloaded whether or not a fiscal period was found.
        storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(storeIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();


        // Restricts year and period to the `=` keyword only, matching the preloaded items.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        // Marks these 26 criteria fields (store, year, period, brand, store type and categories,
        // zone, shop and shop categories, stock categories) as accessible in the criteria area.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"storeId", "fyear", "fperiod", "brandId", "storetypeId", "storecat1Id", "storecat2Id", "storecat3Id", "zoneId", "shopId", "shopCat1Id", "shopCat2Id", "shopCat3Id", "shopCat4Id", "shopCat5Id", "shopCat6Id", "shopCat7Id", "shopCat8Id", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id"});
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Hides the search style switch, so users stay on the style set on the previous line.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The search criteria component is assigned to its field inline while being installed;
        // `close` later cleans it up through that field.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Replaces the view's default search with a `QueryReportAction` over this enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);

        // Attaches a `BIShortCutPanel` for this application to the view's block area.
        EnquiryViewBuilder.installComponent(enquiryView, biinvBrandBlock, new BIShortCutPanel(enquiryView, this, true));
    }
}
