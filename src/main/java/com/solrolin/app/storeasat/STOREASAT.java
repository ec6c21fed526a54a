/*
 * Builds a stock-as-at-date enquiry screen from two linked blocks: a header block over Storeasat
 * rows and a detail block over Storedtl rows, attached as its sub-block. The constructor wraps the
 * header block in an Enquiry and then configures it in order: value contexts, field privileges,
 * the view, preloaded criteria, keyword limits, criteria accessibility, search components and row
 * actions. The crossorg flag is fixed before the constructor runs and decides which list-of-values
 * beans the header block uses. The framework calls back through the ValueContext methods to fetch
 * mandatory criteria on each query, and close releases the view and the criteria components.
 */
package com.solrolin.app.storeasat;

import com.bririren.beans.Storeasat;
import com.bririren.beans.Storedtl;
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
import com.bririren.persistence.utl.UserAccessControl;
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

public class STOREASAT extends AbstractApplication implements ValueContext {

    /**
     * Shared by all instances; used only in close to log a failed cleanup.
     */
    private final static Log LOG = LogFactory.getLog(STOREASAT.class);
    /**
     * Loaded once per instance from the "storeasat" bundle; createStoreasatBlock reads the
     * calculator labels from it, so it must be set before the constructor body runs, which
     * field-initializer order ensures.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storeasat", BundleControl.getAppBundleControl());

    /**
     * Identity of this screen, named "STOREASAT" after the simple class name, with the charset,
     * location, organisation and user taken from the shared session objects; it is passed to every
     * settings lookup and access-control call and is also registered as a value context of the
     * enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STOREASAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Header block; it owns storedtlBlock as a sub-block and is the root block the Enquiry is
     * built on.
     */
    private final Block storeasatBlock;
    private final Block storedtlBlock;

    /**
     * Created in the constructor from storeasatBlock; it carries the value contexts and the
     * security control that the view is later built from.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * "Y" or "N" only, set by the instance initializer below and read by createStoreasatBlock to
     * choose the list-of-values beans.
     */
    private final String crossorg;

    {
        // Runs after the field initializers above and before the constructor body, so
        // applicationHome already exists here and crossorg is set before createStoreasatBlock
        // reads it; either the global DOCORGCONT setting or this screen's CROSSORGENQ setting
        // equal to "Y" turns on cross-organisation mode, and a null setting counts as "N" because
        // "Y".equals(null) is false.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORGENQ"))) {
            crossorg = "Y";
        } else {
            crossorg = "N";
        }
    }

    /**
     * The steps below run in a fixed order: blocks first, then the enquiry, then the view built
     * from it, and only then the view-level settings and actions that need the view to exist.
     */
    public STOREASAT() {
        // Both blocks are created before the link is made, because addSubBlock needs the detail
        // block instance.
        storeasatBlock = createStoreasatBlock();
        storedtlBlock = createStoredtlBlock();
        storeasatBlock.addSubBlock(storedtlBlock);

        // -----------------------------------------------------------------------------------------
        //
        // Control reserved criteria items - start
        //
        // -----------------------------------------------------------------------------------------
        enquiry = new Enquiry(storeasatBlock);
        // The framework can look up values in applicationHome and in this instance; this instance
        // answers "mandatoryCriteriaItems" through getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // These header fields are registered as the block's default hints.
        storeasatBlock.registerDefaultHints(new String[]{
            "asatDate",
            "orgId",
            "storeId",
            "stkId",
            "stkattr1",
            "stkattr2",
            "stkattr3",
            "stkattr4",
            "stkattr5",
            "stkQty",
            "stkValue",
            "statusFlg"
        });
        // Maps each price, cost or value field name to the privilege code that guards it; several
        // fields share a code, for example stkValue and matValue both fall under STKVALUE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "PRICE");
        securityControl.registerPrivilege("netPrice", "PRICE");
        securityControl.registerPrivilege("srcPrice", "PRICE");
        securityControl.registerPrivilege("listValue", "PRICE");
        securityControl.registerPrivilege("trnSrcPrice", "PRICE");
        securityControl.registerPrivilege("retailNetAmt", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailListValue", "RETAILPRICE");
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("unitStkCost", "STKVALUE");
        securityControl.registerPrivilege("trnUnitCost", "TRNSTKVALUE");
        securityControl.registerPrivilege("unitCost", "STKVALUE");
        securityControl.registerPrivilege("lastCalUnitCost", "STKVALUE");
        securityControl.registerPrivilege("stdValue", "STKVALUE");
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("matValue", "STKVALUE");
        securityControl.registerPrivilege("lbValue", "STKVALUE");
        securityControl.registerPrivilege("fohValue", "STKVALUE");
        securityControl.registerPrivilege("vohValue", "STKVALUE");
        securityControl.registerPrivilege("optValue", "STKVALUE");
        securityControl.registerPrivilege("osValue", "STKVALUE");
        securityControl.registerPrivilege("preLbValue", "STKVALUE");
        securityControl.registerPrivilege("preFohValue", "STKVALUE");
        securityControl.registerPrivilege("preVohValue", "STKVALUE");
        securityControl.registerPrivilege("preOptValue", "STKVALUE");
        securityControl.registerPrivilege("preOsValue", "STKVALUE");
        securityControl.registerPrivilege("preOtherValue", "STKVALUE");
        // The security control is set on the enquiry before the view is built from it at the next
        // step.
        enquiry.setSecurityControl(securityControl);


        // The view is built from the enquiry plus this screen's loaded app configuration; every
        // later EnquiryViewBuilder call works on this view.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Collects the criteria that are filled in when the screen opens; the set is passed to the
        // view in a single call below.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // The as-at date starts as today with "<=", which matches the only keyword allowed for
        // asatDate further down.
        CriteriaItem asatDateCriteriaItem = new CriteriaItem("asatDate", Date.class);
        asatDateCriteriaItem.setKeyWord("<=");
        asatDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatDateCriteriaItem);

        CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        // The store starts as the default store of the user's location.
        storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(storeIdCriteriaItem);
        
        // The report type starts with the value "B"; rptType is limited to the "=" keyword further
        // down.
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        rptTypeCriteriaItem.setValue("B");
        preloadedCriteriaItems.add(rptTypeCriteriaItem);

        // The organisation starts as the user's own organisation.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Keyword limits restrict which operators a user can pick: rptType only "=", asatDate only
        // "<=", and stkQty, stkValue and type only "=" or "<>".
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate", new String[]{"<="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "stkQty", new String[]{"=", "<>"});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "stkValue", new String[]{"=", "<>"});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "type", new String[]{"=", "<>"});

        // Marks these criteria as accessible on the view; the rest of the list covers stock,
        // category, store, shop, warehouse and reference fields.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{
            "rptType",
            "asatDate",
            "orgId",
            "storeId",
            "stkId",
            "stkattr1Id",
            "stkattr2Id",
            "stkattr3Id",
            "stkattr4Id",
            "stkattr5Id",
            "stkattr1",
            "stkattr2",
            "stkattr3",
            "stkattr4",
            "stkattr5",
            "stkQty",
            "stkValue",
            "suppId",
            "brandId",
            "cat1Id",
            "cat2Id",
            "cat3Id",
            "cat4Id",
            "cat5Id",
            "cat6Id",
            "cat7Id",
            "cat8Id",
            "storetypeId",
            "storecat1Id",
            "storecat2Id",
            "storecat3Id",
            "zoneId",
            "shopId",
            "shopCat1Id",
            "shopCat2Id",
            "shopCat3Id",
            "shopCat4Id",
            "shopCat5Id",
            "shopCat6Id",
            "shopCat7Id",
            "shopCat8Id",
            "statusFlg",
            "whId",
            "valareaId",
            "type",
            "ref1",
            "ref2",
            "ref3",
            "ref4",
            "ref5",
            "ref6",
            "ref7",
            "ref8",
            "ref9",
            "ref10",
            "ref11",
            "ref12",
            "ref13",
            "ref14",
            "ref15",
            "ref16",
            "valareaId",
            "source",
            "skuId",
            "shopStatusFlg",
            "storeStatusFlg"
        });
        // -----------------------------------------------------------------------------------------
        //
        // Control reserved criteria items - end
        //
        // -----------------------------------------------------------------------------------------
        // -----------------------------------------------------------------------------------------
        //
        // Install specific criteria component - start
        //
        // -----------------------------------------------------------------------------------------
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Search style 1 is fixed and the control that switches styles is hidden, so users cannot
        // leave this style.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment sits inside the argument so that the final field
        // searchCriteriaCompoundComponent is set in the same step that installs it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));

        // AUTO_PREPARE_REPORT decides how searches run; a null or any value other than "Y" takes
        // the else branch.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // Both branches must assign the final field prepareReportCompoundComponent; in "Y" mode it
        // stays null and QueryReportAction gets true, otherwise a prepare-report component for
        // Storeasat is installed and QueryReportAction gets false.
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Storeasat.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        // -----------------------------------------------------------------------------------------
        //
        // Install specific criteria component - end
        //
        // -----------------------------------------------------------------------------------------

        // -----------------------------------------------------------------------------------------
        //
        // Action(s) definition.
        //
        // -----------------------------------------------------------------------------------------
        BIShortCutPanel biShortCutPanel = new BIShortCutPanel(enquiryView, this, true);
        // The BI shortcut panel is placed on the header block and receives this instance as well
        // as the view.
        EnquiryViewBuilder.installComponent(enquiryView, storeasatBlock, biShortCutPanel);

        // Stock-quantity and dynamic-print actions work on header rows; view-source and
        // goto-enquiry actions work on detail rows.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, storeasatBlock);
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, storeasatBlock, true);
        // ViewSourceAction reads the srcCode, srcRecKey and locId fields of the selected detail
        // row.
        Action viewSourceAction = new ViewSourceAction(enquiryView, storedtlBlock, 3, "srcCode", "srcRecKey", "locId");
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, storedtlBlock);
        EnquiryViewBuilder.installComponent(enquiryView, storeasatBlock, stockQuantityAction);
        // The print action is installed with a false flag and, unlike the other three actions,
        // gets no menu entry below.
        EnquiryViewBuilder.installComponent(enquiryView, storeasatBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, gotoEnquiryAction);

        // Menu entries are added per block, so each action appears only on the block it was
        // installed on.
        EnquiryViewBuilder.installMenuItem(enquiryView, storeasatBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{gotoEnquiryAction});

        // Double-clicking a detail row runs the same view-source action as its button and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, storedtlBlock, viewSourceAction);
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call, with the header block first and the detail block second.
     */
    public Block[] getBlocks() {
        return new Block[]{storeasatBlock, storedtlBlock};
    }

    /**
     * Returns 0 when every cleanup succeeds and 1 after logging if any of them throws, including
     * Errors, since Throwable is caught; the prepare-report component is skipped when it is null
     * in auto-prepare mode.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Called from the constructor, and it depends on crossorg and bundle already being set.
     */
    private Block createStoreasatBlock() {
        // The block pairs the Storeasat bean with StoreasatDBT; every setting that follows
        // attaches to this block only.
        Block block = new Block(Storeasat.class, StoreasatDBT.class);

        // Adds one transform support per PQMarks entry listed here, covering stock, organisation,
        // store, category, zone, shop, warehouse, user and SKU fields.
        block.addTransformSupport(PQMarks.StkmasNamelang_NameLang());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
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

        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());

        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Skumas_Name());
        // Adds the SystemConstantMarks transform supports for the stock, store, report-type,
        // shop-status, store-status and reference flag fields.
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Storemas_StoreType());
        block.addTransformSupport(SystemConstantMarks.Storeasat_RptType());
        block.addTransformSupport(SystemConstantMarks.BiposView_ShopStatusFlg());
        block.addTransformSupport(SystemConstantMarks.BiposView_StoreStatusFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());

        // Outside cross-organisation mode, the organisation field uses ORGSELF and the other
        // fields use their plain beans; in cross-organisation mode, ORGVIEW and the CROSSORG or
        // ORG variants are used instead.
        if (!"Y".equals(crossorg)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());

            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());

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

            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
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
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
        }
        // These beans are registered in both modes, so stock, warehouse, store type, store
        // category, attribute detail, user and SKU lists do not change with crossorg.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4());
        block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5());
        block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6());
        block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7());
        block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());


        // Each calculator label comes from the bundle, and ResourceBundle.getString throws
        // MissingResourceException for an absent key, which would make the constructor fail.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("retailListValue", bundle.getString("CALCULATOR_RETAIL_LIST_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("retailNetAmt", bundle.getString("CALCULATOR_RETAIL_NET_AMT")));

        // Sets a StockImageIndicationSwitch as the header block's indication switch.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Builds the detail block; its list-of-values beans are fixed and do not depend on crossorg,
     * with orgId always using ORGVIEW.
     */
    private Block createStoredtlBlock() {
        // The block pairs the Storedtl bean with StoredtlDBT; it is attached under the header
        // block by the constructor.
        Block block = new Block(Storedtl.class, StoredtlDBT.class);

        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Invpostmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TrueFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());

        block.addTransformSupport(PQMarks.Storemas_Name());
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

        // Adds transform supports for the movement, source-code, party, department, employee,
        // transaction type, location, project, ledger, vessel and unit fields of detail rows.
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Invtrntype_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkgl_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());

        // Registers the detail block's list-of-values beans for store, unit, attribute,
        // organisation, stock and category fields.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        return block;
    }


    /**
     * Returns the runtime class's fully qualified name, for this class
     * com.solrolin.app.storeasat.STOREASAT.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" key, building a new list on each call; every other
     * key, including null, gets null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Hands only GotoEnquiryActionValueContext instances to gotoEnquiry; any other context type
     * returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds the criteria applied to every query: site number and user id always, plus a stock
     * reference category clause when access control returns one.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        String userId = applicationHome.getUserId();
        BusinessUtility.isAdmin(userId);

        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // Wraps the shared site number in an Integer to match the Integer.class type declared for
        // siteNum.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);

        // The clause is looked up for this user and the "STOREASAT" code; a null or empty result
        // adds no item, so the list then has exactly two entries.
        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "STOREASAT");
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            // This item is built from the whole clause string, not from a field name with a
            // keyword and value.
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }

    /**
     * Blank final fields declared after the methods; the constructor assigns each exactly once,
     * and prepareReportCompoundComponent is null in auto-prepare mode, which is why close checks
     * it before cleanup.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
}
