/*
 * Builds a master-detail editing application over Stkmas item rows and their related tables, and
 * hands it to the framework through getApplicationView, getBlocks and the ValueContext methods.
 * The constructor creates one master block and eleven detail blocks through the create methods. It
 * then reads display settings to pick which details attach to the master and in what order, and
 * nests the location-supplier block under the location block. After that it wraps the tree in a
 * Master with field privileges, builds the view from the application config and installs actions
 * on it. Each create method sets up one Block with parts such as a defaults applier, transforms,
 * lookup lists, automators, validators, read-only fields and form groups. Queries are limited to
 * the current org or to rows with no org, through the mandatory criteria that getContextValue
 * answers.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkgl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasLocsupp;
import com.bririren.pst.entity.StkmasNote;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasPrice;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.bririren.pst.entity.StkmasUom;
import com.bririren.pst.entity.Stkmaspur;
import com.bririren.pst.entity.Stkmassale;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.app.nonstkmas.importer.BarCodesValidator;
import com.solrolin.app.nonstkmas.importer.StkmasAltDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasCustDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasLocDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasLocsuppDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasNoteDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasOrgDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasPriceDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasRetDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasSuppDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasSuppPriceDefaultsApplier;
import com.solrolin.app.nonstkmas.importer.StkmasUomDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the application and as a ValueContext. The framework can ask it for values by id,
 * and getContextValue answers only the mandatory criteria id.
 */
public class NONSTKMAS extends AbstractApplication implements ValueContext {

    /**
     * Logger used only in close, when view cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(NONSTKMAS.class);
    /**
     * Bundle loaded under the lower-cased simple class name, "nonstkmas". Every create method
     * reads its form group titles from it, so it has to be assigned before any block is built.
     */
    private final ResourceBundle bundle;
    /**
     * Carries the app code NONSTKMAS with the session's charset, location, org and user. Several
     * things depend on this one instance: the settings read through it, the defaults appliers that
     * wrap it, the stock id generator and the org criterion.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the tree. The constructor attaches the visible detail blocks to it, except the
     * location-supplier block, which goes under stkmasLocBlock instead.
     */
    private final Block stkmasBlock;
    /**
     * Every detail block is created in the constructor whatever the display settings say. These
     * fields therefore hold a block even when that block ends up not attached anywhere.
     */
    private final Block stkmasSuppBlock;
    private final Block stkmasAltBlock;
    private final Block stkmasRetBlock;
    private final Block stkmasOrgBlock;
    private final Block stkmasPriceBlock;
    private final Block stkmasNoteBlock;
    private final Block stkmasUomBlock;
    private final Block stkmasCustBlock;
    private final Block stkmasLocBlock;
    private final Block stkmasLocsuppBlock;
    private final Block stkmasSuppPriceBlock;
    /**
     * Wraps the master block. It is created only after the sub-block tree is fully wired.
     */
    private final Master master;
    /**
     * Built from the master and the app config. The constructor installs its actions, and close
     * calls its cleanup.
     */
    private final View masterView;
    /**
     * Raw STKID value read under this application's home. It is assigned after the blocks are
     * built, so the field is still unassigned while createStkmasBlock runs, and that method reads
     * STKID itself.
     */
    private final String autoGenerateSetting;

    /**
     * Works in dependency order: bundle and home first, then every block, then the settings that
     * decide the tree shape, then the master, view and actions.
     */
    public NONSTKMAS() {
        // getSimpleName gives "NONSTKMAS", lower-cased to "nonstkmas" for the bundle base name.
        // The app bundle control decides how that base name is resolved.
        this.bundle = ResourceBundle.getBundle(NONSTKMAS.class.getSimpleName().toLowerCase(), BundleControl.getAppBundleControl());
        // The home's app code is the simple class name. Every getAppSetting call that takes this
        // home therefore reads settings under NONSTKMAS, unlike the calls below that pass "STKMAS"
        // explicitly.
        this.applicationHome = new ApplicationHome(NONSTKMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

        // All blocks are built before any setting is read. Each create method uses bundle and
        // applicationHome. Moved above those two assignments, the create calls would read null
        // fields and fail with a NullPointerException.
        this.stkmasBlock = this.createStkmasBlock();
        this.stkmasSuppBlock = this.createStkmasSuppBlock();
        this.stkmasAltBlock = this.createStkmasAltBlock();
        this.stkmasRetBlock = this.createStkmasRetBlock();
        this.stkmasOrgBlock = this.createStkmasOrgBlock();
        this.stkmasPriceBlock = this.createStkmasPriceBlock();
        this.stkmasNoteBlock = this.createStkmasNoteBlock();
        this.stkmasUomBlock = this.createStkmasUomBlock();
        this.stkmasCustBlock = this.createStkmasCustBlock();
        this.stkmasLocBlock = this.createStkmasLocBlock();
        this.stkmasLocsuppBlock = this.createStkmasLocsuppBlock();
        this.stkmasSuppPriceBlock = this.createStkmasSuppPriceBlock();

        // Each DISP value hides its block when it is "N". Any other value, null included, shows
        // the block and also serves as its sort key below. For example, DISPSUPP="N" hides the
        // supplier block, while DISPSUPP="2" shows it under key "2".
        String suppSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSUPP");
        String altSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPALT");
        String retSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPRET");
        String priceSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPPRICE");
        String stkmasOrgSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTKMASORG");
        String stkmasUomSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTKMASUOM");
        String stkmasNoteSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTKMASNOTE");
        String custSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPCUST");
        String stkmasLocSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPSTKMASLOC");
        // These two settings are read under the STKMAS application code rather than through this
        // application's home, so they follow the stock-master configuration for the current
        // location and org.
        String stkmasLocsuppSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSTKMASLOCSUPP");
        String supppriceSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSUPPPRICE");
        // Read again for the constructor's own action check. createStkmasBlock has already read
        // the same setting twice on its own.
        this.autoGenerateSetting = BusinessUtility.getAppSetting(this.applicationHome, "STKID");

        // visible sub-blocks: those ordered by their display settings first, then the rest
        Set<Block> allSubBlocks = new HashSet<Block>();
        // Collects every visible block, whether or not it ends up in the sorted list. The second
        // attach loop uses this set to pick up blocks that the sort map dropped.
        if (!"N".equals(suppSetting)) {
            allSubBlocks.add(stkmasSuppBlock);
        }
        if (!"N".equals(altSetting)) {
            allSubBlocks.add(stkmasAltBlock);
        }
        if (!"N".equals(retSetting)) {
            allSubBlocks.add(stkmasRetBlock);
        }
        if (!"N".equals(priceSetting)) {
            allSubBlocks.add(stkmasPriceBlock);
        }
        if (!"N".equals(stkmasOrgSetting)) {
            allSubBlocks.add(stkmasOrgBlock);
        }
        if (!"N".equals(stkmasUomSetting)) {
            allSubBlocks.add(stkmasUomBlock);
        }
        if (!"N".equals(stkmasNoteSetting)) {
            allSubBlocks.add(stkmasNoteBlock);
        }
        if (!"N".equals(custSetting)) {
            allSubBlocks.add(stkmasCustBlock);
        }
        if (!"N".equals(stkmasLocSetting)) {
            allSubBlocks.add(stkmasLocBlock);
        }
        // DISPSTKMASLOCSUPP is not part of this set, because the location-supplier block never
        // attaches to the master directly.
        if (!"N".equals(supppriceSetting)) {
            allSubBlocks.add(stkmasSuppPriceBlock);
        }
        // The map is keyed by setting value. If two blocks share the same value, the later put
        // replaces the earlier one. The displaced block then drops out of the sorted run and is
        // only added by the second loop.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // Maps each visible block's setting value to that block. A null setting goes in under the
        // null key, which HashMap accepts. Example: with DISPALT="3" and DISPPRICE="3", both map
        // to key "3". Price is put later and wins, so the alternative block is attached only by
        // the second loop.
        if (!"N".equals(suppSetting)) {
            sortNoSettingToBlockMapping.put(suppSetting, stkmasSuppBlock);
        }
        if (!"N".equals(altSetting)) {
            sortNoSettingToBlockMapping.put(altSetting, stkmasAltBlock);
        }
        if (!"N".equals(retSetting)) {
            sortNoSettingToBlockMapping.put(retSetting, stkmasRetBlock);
        }
        if (!"N".equals(priceSetting)) {
            sortNoSettingToBlockMapping.put(priceSetting, stkmasPriceBlock);
        }
        if (!"N".equals(stkmasOrgSetting)) {
            sortNoSettingToBlockMapping.put(stkmasOrgSetting, stkmasOrgBlock);
        }
        if (!"N".equals(stkmasUomSetting)) {
            sortNoSettingToBlockMapping.put(stkmasUomSetting, stkmasUomBlock);
        }
        if (!"N".equals(stkmasNoteSetting)) {
            sortNoSettingToBlockMapping.put(stkmasNoteSetting, stkmasNoteBlock);
        }
        if (!"N".equals(custSetting)) {
            sortNoSettingToBlockMapping.put(custSetting, stkmasCustBlock);
        }
        if (!"N".equals(stkmasLocSetting)) {
            sortNoSettingToBlockMapping.put(stkmasLocSetting, stkmasLocBlock);
        }
        if (!"N".equals(supppriceSetting)) {
            sortNoSettingToBlockMapping.put(supppriceSetting, stkmasSuppPriceBlock);
        }
        // Whatever order getSubBlockBySortSet returns here is the order in which the sorted
        // sub-blocks are attached.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // The sorted blocks are attached first, in the order of the returned list.
        for (Block block : subBlockBySortSet) {
            stkmasBlock.addSubBlock(block);
        }
        // Blocks that are visible but absent from the sorted list come after the sorted ones.
        // Their relative order follows HashSet iteration, so it is not fixed.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            stkmasBlock.addSubBlock(block);
        }
        // These collections are local to the constructor. Clearing them does not affect the
        // sub-blocks already attached.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The locsupp block nests under the location block, not under the master block. It
        // therefore only shows as a child of stkmasLocBlock, which must itself be visible for it
        // to be reached.
        if (!"N".equals(stkmasLocsuppSetting)) {
            stkmasLocBlock.addSubBlock(stkmasLocsuppBlock);
        }

        // The Master takes the master block as its root, and by this point every sub-block has
        // already been attached to it or to the location block.
        this.master = new Master(this.stkmasBlock);
        // Adds the application home to the master as a source of context values.
        this.master.addValueContext(this.applicationHome);
        // This control is replaced at line 250. Only the instance carrying the registered
        // privileges stays on the master.
        this.master.setSecurityControl(new DefaultSecurityControl());
        // This instance collects the field-to-privilege map. It is the control left on the master
        // once the set call below runs.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field is tied to a privilege name. Cost fields share COSTPRICE, selling prices
        // share PRICE, and retail prices share RETAILPRICE.
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("retailMargin", "COSTPRICE");
        securityControl.registerPrivilege("discChr", "PRICE");
        securityControl.registerPrivilege("discNum", "PRICE");
        securityControl.registerPrivilege("listPrice", "PRICE");
        securityControl.registerPrivilege("netPrice", "PRICE");
        securityControl.registerPrivilege("minPrice", "PRICE");
        securityControl.registerPrivilege("purPrice", "PRICE");
        securityControl.registerPrivilege("retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailMinPrice", "RETAILPRICE");
        this.master.setSecurityControl(securityControl);

        // The same Properties object feeds both the view build here and the assign action further
        // down.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built after the security control is set and before any action is installed,
        // since every install call takes this view.
        this.masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // The action is installed only when STKID is exactly "Y". A null setting fails the equals
        // check as well, so the null test adds nothing.
        if (autoGenerateSetting != null && "Y".equals(autoGenerateSetting)) {
            // The same action object is installed on the master block twice, once as a component
            // and once as a menu item.
            Action generateStkIdAction = new GenerateStkIdAction(this.masterView, this.stkmasBlock);
            MasterViewBuilder.installComponent(this.masterView, this.stkmasBlock, generateStkIdAction);
            MasterViewBuilder.installMenuItem(this.masterView, this.stkmasBlock, new Action[]{generateStkIdAction});
        }
        // Convert and dynamic-report actions are always installed on the master block, whatever
        // the settings say.
        Action convertAction = new ConvertAction(this.masterView, this.stkmasBlock);
        MasterViewBuilder.installComponent(this.masterView, this.stkmasBlock, convertAction);
        MasterViewBuilder.installMenuItem(this.masterView, this.stkmasBlock, new Action[]{convertAction});
        // Unlike the other actions, the report action also receives this application object,
        // besides the view and the master block.
        Action printDynamicReportAction = new PrintDynamicReportAction(this.masterView, this, this.stkmasBlock);
        MasterViewBuilder.installComponent(this.masterView, this.stkmasBlock, printDynamicReportAction);
        MasterViewBuilder.installMenuItem(this.masterView, this.stkmasBlock, new Action[]{printDynamicReportAction});
        // The assign action is skipped only when STKLOCCONT is "N". It is built against the master
        // block, copying stkId into new StkmasLoc rows and filling locId and orgId from the
        // location LOV, but its component is installed on the location block.
        if (!"N".equals(BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STKLOCCONT"))) {
            // The assign action picks from the LOC list, while the location block itself offers
            // LOCOFORG for locId.
            Action assignAction = new AssignAction(this.masterView, stkmasBlock, appConfig, StkmasLoc.class, new String[]{"stkId"}, new String[]{"locId", "orgId"}, LOVBeanMarks.LOC());
            MasterViewBuilder.installComponent(this.masterView, stkmasLocBlock, assignAction);
        }
    }

    /**
     * Returns the same home instance used for settings lookups, defaults and the org criterion.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * Returns the view built in the constructor, the same one close cleans up.
     */
    public View getApplicationView() {
        return this.masterView;
    }

    /**
     * Returns all twelve blocks in a fixed order, in a new array on each call. The array includes
     * blocks hidden by display settings and the location-supplier block nested under
     * stkmasLocBlock.
     */
    public Block[] getBlocks() {
        return new Block[]{stkmasBlock, stkmasSuppBlock, stkmasAltBlock, stkmasRetBlock, stkmasOrgBlock, stkmasPriceBlock, stkmasNoteBlock, stkmasUomBlock, stkmasCustBlock, stkmasLocBlock, stkmasLocsuppBlock, stkmasSuppPriceBlock};
    }

    /**
     * Returns 0 when cleanup succeeds. Any Throwable from cleanup is logged and turned into 1
     * rather than propagated.
     */
    public int close(int closeCondition) {
        // Cleanup is the only step. Because the catch takes Throwable, even an Error is logged and
        // becomes the return value 1.
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The application object itself is logged as the message, with the throwable as the
            // cause.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * getClass reports the runtime class, so a subclass would give its own fully qualified name
     * here.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * "mandatoryCriteriaItems" is the only value id answered. Every other id yields null.
     */
    public Object getContextValue(String valueId) {
        // The literal is the receiver of equals, so a null valueId returns null instead of
        // throwing.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Every query is restricted to the current org. Rows whose orgId is null are included as well,
     * so records not bound to an org stay visible.
     */
    public java.util.List<CriteriaItem> getMandatoryCriteriaItems() {
        // A fresh one-item list is built on each call, so a caller changing it does not affect
        // later calls.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The org value comes from the application home and stays the one captured when the
        // application was constructed.
        orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
        orgIdCriteriaItem.setIncludingNull(true);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Builds the root block for Stkmas rows. It runs from the constructor before
     * autoGenerateSetting is assigned, so it reads STKID directly, once for the auto-generation
     * flag and once for the read-only rule. The brand and category lookup lists are registered
     * before the validators that fetch them with getLOVBean.
     */
    private Block createStkmasBlock() {
        // This is the master block for Stkmas rows. Its field names are the keys the sub-blocks,
        // validators and LOVs below refer to.
        final Block block = new Block(Stkmas.class, StkmasDBT.class);
        boolean autoGenerateStkId;
        // STKID and the nine brand and category settings below feed the auto-generation flag
        // passed to the defaults applier.
        String autoGenerateStkSetting = BusinessUtility.getAppSetting(this.applicationHome, "STKID");
        String brandSetting = BusinessUtility.getAppSetting(this.applicationHome, "BRAND");
        String cat1Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT1");
        String cat2Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT2");
        String cat3Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT3");
        String cat4Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT4");
        String cat5Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT5");
        String cat6Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT6");
        String cat7Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT7");
        // Each setting is compared with equals on a literal, so a null value counts as neither "N"
        // nor "0" and cannot throw.
        String cat8Setting = BusinessUtility.getAppSetting(this.applicationHome, "CAT8");
        // Stock ids are generated automatically only when STKID is "Y" and every brand and
        // category setting is "N" or "0". For example, STKID="Y" with CAT3="1" gives false, as
        // does any of these settings being null.
        autoGenerateStkId = "Y".equals(autoGenerateStkSetting) &&
                ("N".equals(brandSetting) || "0".equals(brandSetting)) &&
                ("N".equals(cat1Setting) || "0".equals(cat1Setting)) &&
                ("N".equals(cat2Setting) || "0".equals(cat2Setting)) &&
                ("N".equals(cat3Setting) || "0".equals(cat3Setting)) &&
                ("N".equals(cat4Setting) || "0".equals(cat4Setting)) &&
                ("N".equals(cat5Setting) || "0".equals(cat5Setting)) &&
                ("N".equals(cat6Setting) || "0".equals(cat6Setting)) &&
                ("N".equals(cat7Setting) || "0".equals(cat7Setting)) &&
                ("N".equals(cat8Setting) || "0".equals(cat8Setting));
        // The flag computed above and the generator are handed to the defaults applier. The
        // generator is built from this application's home, so it generates for the current
        // location and org.
        block.setDefaultsApplier(new StkmasDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), autoGenerateStkId, new StkIdGenerator(this.applicationHome)));
        // Every block with a duplicate resetter shares the same StkmasDuplicateResetter type.
        block.setDuplicateResetter(new StkmasDuplicateResetter());
        // Each SystemConstantMarks entry adds a coded-value transform for one field. Many of
        // these, such as the batch control and FIFO flags, are added again on the org block below.
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_DlyType());
        // lineType takes the mark named under Enqstkmas rather than one named under Stkmas.
        block.addTransformSupport(SystemConstantMarks.Enqstkmas_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr5Flg());
        block.addTransformSupport(SystemConstantMarks._Batch1ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4ContFlg());
        block.addTransformSupport(SystemConstantMarks._SrnContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch1FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4FifoFlg());
        block.addTransformSupport(SystemConstantMarks._SrnFifoFlg());
        block.addTransformSupport(SystemConstantMarks._UomContFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._HomecurrFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TaxonlyFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._SumType());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks._BfFlg());
        // haveTransactions gets a transform here, is made read-only further down, and is the
        // trigger field of one of the two custom automators.
        block.addTransformSupport(SystemConstantMarks.Stkmas_HaveTransactions());
        block.addTransformSupport(SystemConstantMarks._BatchDateContFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateFifoFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg5());
        block.addTransformSupport(SystemConstantMarks._RefFlg6());
        block.addTransformSupport(SystemConstantMarks._RefFlg7());
        block.addTransformSupport(SystemConstantMarks._RefFlg8());
        block.addTransformSupport(SystemConstantMarks._SalesChannel1());
        block.addTransformSupport(SystemConstantMarks._SalesChannel2());
        block.addTransformSupport(SystemConstantMarks._SalesChannel3());
        block.addTransformSupport(SystemConstantMarks._SalesChannel4());
        block.addTransformSupport(SystemConstantMarks._CertDoc1());
        block.addTransformSupport(SystemConstantMarks._CertDoc2());
        block.addTransformSupport(SystemConstantMarks._CertDoc3());
        block.addTransformSupport(SystemConstantMarks._CertDoc4());
        block.addTransformSupport(SystemConstantMarks._CertDoc5());
        block.addTransformSupport(SystemConstantMarks._CertDoc6());
        block.addTransformSupport(SystemConstantMarks._CertDoc7());
        block.addTransformSupport(SystemConstantMarks._CertDoc8());
        block.addTransformSupport(SystemConstantMarks.Stkmas_ProductDurability());
        block.addTransformSupport(SystemConstantMarks.Stkmas_ProductDuration());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StorageClimate());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PackingType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_WarrantyProvideBy());
        block.addTransformSupport(SystemConstantMarks.Stkmas_SpecUom());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StorageUom());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales1());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales2());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales3());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales4());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales5());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales6());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales7());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales8());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PoCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PrCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_WeighingFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_RaeFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_B2bFlg());

        // These name look-ups add the display name beside the matching id field, for example brand
        // or category names.
        block.addTransformSupport(PQMarks.EpOrg_Name());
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
        // Iqc_Name pairs with iqcId, which is validated against Qc.qcId below rather than against
        // a column of the same name.
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.addTransformSupport(PQMarks.Stkmaspur_Name());
        block.addTransformSupport(PQMarks.Stkmassale_Name());

        // orgId on the master uses the ORGSELF list. The sub-blocks use ORG, ORGSHAREORSELF and
        // similar lists instead.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        // iqcId uses the plain QC list here, while the supplier and org blocks use the org-scoped
        // QCORG list.
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        // Brand and category lists use the NONSTK variants. Lines 540 to 548 pass these same
        // beans, so they must be registered before those validators are built.
        block.registerLOVBean("brandId", LOVBeanMarks.NONSTKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.NONSTKSTKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.NONSTKSTKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.NONSTKSTKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.NONSTKSTKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.NONSTKSTKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.NONSTKSTKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.NONSTKSTKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.NONSTKSTKCAT8());
        // hsId and hsName each get a list, but only hsId is checked against Stkhs.
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("hsName", LOVBeanMarks.STKHSNAME());
        block.registerLOVBean("stkmaspurId", LOVBeanMarks.STKMASPUR());
        block.registerLOVBean("stkmassaleId", LOVBeanMarks.STKMASSALE());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // The purchase, sales and ruom units share the plain unit list. They are validated against
        // Stkuom.uomId at lines 553 to 556.
        block.registerLOVBean("puomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("ruomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        // Both user audit fields pick from the same USER list, and neither has a validator on this
        // block.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        // Both stkId and refStkId pick from the non-stock item list.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASNON());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASNON());

        // Each refN field, from ref1 to ref32, gets the INVREFMAS list with the same number. None
        // of these fields is validated on this block.
        block.registerLOVBean("ref1", LOVBeanMarks.INVREFMAS1());
        block.registerLOVBean("ref2", LOVBeanMarks.INVREFMAS2());
        block.registerLOVBean("ref3", LOVBeanMarks.INVREFMAS3());
        block.registerLOVBean("ref4", LOVBeanMarks.INVREFMAS4());
        block.registerLOVBean("ref5", LOVBeanMarks.INVREFMAS5());
        block.registerLOVBean("ref6", LOVBeanMarks.INVREFMAS6());
        block.registerLOVBean("ref7", LOVBeanMarks.INVREFMAS7());
        block.registerLOVBean("ref8", LOVBeanMarks.INVREFMAS8());
        block.registerLOVBean("ref9", LOVBeanMarks.INVREFMAS9());
        block.registerLOVBean("ref10", LOVBeanMarks.INVREFMAS10());
        block.registerLOVBean("ref11", LOVBeanMarks.INVREFMAS11());
        block.registerLOVBean("ref12", LOVBeanMarks.INVREFMAS12());
        block.registerLOVBean("ref13", LOVBeanMarks.INVREFMAS13());
        block.registerLOVBean("ref14", LOVBeanMarks.INVREFMAS14());
        block.registerLOVBean("ref15", LOVBeanMarks.INVREFMAS15());
        block.registerLOVBean("ref16", LOVBeanMarks.INVREFMAS16());
        block.registerLOVBean("ref17", LOVBeanMarks.INVREFMAS17());
        block.registerLOVBean("ref18", LOVBeanMarks.INVREFMAS18());
        block.registerLOVBean("ref19", LOVBeanMarks.INVREFMAS19());
        block.registerLOVBean("ref20", LOVBeanMarks.INVREFMAS20());
        block.registerLOVBean("ref21", LOVBeanMarks.INVREFMAS21());
        block.registerLOVBean("ref22", LOVBeanMarks.INVREFMAS22());
        block.registerLOVBean("ref23", LOVBeanMarks.INVREFMAS23());
        block.registerLOVBean("ref24", LOVBeanMarks.INVREFMAS24());
        block.registerLOVBean("ref25", LOVBeanMarks.INVREFMAS25());
        block.registerLOVBean("ref26", LOVBeanMarks.INVREFMAS26());
        block.registerLOVBean("ref27", LOVBeanMarks.INVREFMAS27());
        block.registerLOVBean("ref28", LOVBeanMarks.INVREFMAS28());
        block.registerLOVBean("ref29", LOVBeanMarks.INVREFMAS29());
        block.registerLOVBean("ref30", LOVBeanMarks.INVREFMAS30());
        block.registerLOVBean("ref31", LOVBeanMarks.INVREFMAS31());
        block.registerLOVBean("ref32", LOVBeanMarks.INVREFMAS32());

        // These automators react to edits of list, discount, net price and cost values.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        // StdCostAutomator is added only on this block. The org and price blocks require stdCost
        // but do not register it.
        block.addAutomator(AutomatorMarks.StdCostAutomator());

        // The HsId automator is registered only on the master block.
        block.addAutomator(new CustomizeHsIdAutomator());
        // The same automator type is registered twice, once triggered by haveTransactions and once
        // by stkId.
        block.addAutomator(new CustomizeHaveTransactionsAutomator("haveTransactions"));
        block.addAutomator(new CustomizeHaveTransactionsAutomator("stkId"));

        // NotNullValidator and ForeignDatabaseValidator use level 2, while the uniqueness check on
        // stkId uses level 1.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("source", 2));
        block.addValidator(new NotNullValidator("costType", 2));
        // Price, cost and margin must all be filled, for both the list set and the retail set,
        // alongside the identity and type fields above.
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("leadTime", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("margin", 2));
        block.addValidator(new NotNullValidator("lineType", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        block.addValidator(new NotNullValidator("retailMargin", 2));
        block.addValidator(new NotNullValidator("vipPointCoef", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("batchDateFifoFlg", 2));
        block.addValidator(new NotNullValidator("batchDateContFlg", 2));
        // Here one name stands both for the EpOrg column and for this row's field, unlike the
        // two-name form used for iqcId.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The iqcId field is checked against Qc.qcId. The first name is the column in the
        // referenced entity and the second is the field on this row.
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // Passing the LOV bean ties the existence check to the same list used for picking the
        // value.
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", block.getLOVBean("brandId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", block.getLOVBean("cat1Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", block.getLOVBean("cat2Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", block.getLOVBean("cat3Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", block.getLOVBean("cat4Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", block.getLOVBean("cat5Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", block.getLOVBean("cat6Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", block.getLOVBean("cat7Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", block.getLOVBean("cat8Id"), 2));
        // hsId, the purchase and sale class ids and whpackageId are each checked against their own
        // entity.
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmaspur.class, "stkmaspurId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmassale.class, "stkmassaleId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // puomId, suomId and ruomId each map to Stkuom.uomId, so all four unit fields on the row
        // draw from one table.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "puomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "suomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whpackage.class, "whpackageId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "ruomId", 2));
        // stkId must be unique across Stkmas, matching the NotNull rule above.
        block.addValidator(new UniqueDatabaseValidator(Stkmas.class, new String[]{"stkId"}, 1));
        // BarCodesValidator takes no arguments and is the last validator added to this block.
        block.addValidator(new BarCodesValidator());
        // discNum and retailDiscNum are read-only, so users cannot type them. Their values come
        // only from the automators and defaults.
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("haveTransactions");

        // STKID is read a third time here. stkId becomes read-only whenever STKID is "Y", even
        // when brand or category settings keep auto-generation off at line 328.
        String autoGenerateStkIdSetting = BusinessUtility.getAppSetting(this.applicationHome, "STKID");

        // The match is case-sensitive. STKID="Y" locks stkId, while "y" or null leaves it
        // editable.
        if (autoGenerateStkIdSetting != null && "Y".equals(autoGenerateStkIdSetting)) {
            block.registerReadOnlyFieldName("stkId");
        }
        // Form group titles come from the bundle. A missing key makes ResourceBundle.getString
        // throw MissingResourceException, and the block is not built.
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroup2", bundle.getString("STKMAS_GROUP_2"));
        block.registerFormGroup("stkmasGroup3", bundle.getString("STKMAS_GROUP_3"));
        block.registerFormGroup("stkmasGroup4", bundle.getString("STKMAS_GROUP_4"));
        block.registerFormGroup("stkmasGroupA", bundle.getString("STKMAS_GROUP_A"));
        block.registerFormGroup("stkmasGroupB", bundle.getString("STKMAS_GROUP_B"));
        block.registerFormGroup("stkmasGroupC", bundle.getString("STKMAS_GROUP_C"));
        block.registerFormGroup("stkmasGroupD", bundle.getString("STKMAS_GROUP_D"));
        block.registerFormGroup("stkmasGroupE", bundle.getString("STKMAS_GROUP_E"));
        block.registerFormGroup("stkmasGroupF", bundle.getString("STKMAS_GROUP_F"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        // The stock image indication switch is set only on the master block.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Supplier rows for an item. stkId is read-only because it comes from the parent Stkmas row.
     */
    private Block createStkmasSuppBlock() {
        final Block block = new Block(StkmasSupp.class, StkmasSuppDBT.class);
        // The defaults applier gets the home wrapped in an ApplicationHomeVariable. The master,
        // org, price, customer, location-supplier and supplier-price blocks do the same.
        block.setDefaultsApplier(new StkmasSuppDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new StkmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.StkmasSupp_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._RnsFlg());

        // Name transforms for org, supplier, supplier group, QC, location, customer and item go
        // beside their id fields.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());

        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        // Editing suppId triggers the custom supplier automator, on top of the standard price
        // automators.
        block.addAutomator(new CustomizeSuppIdAutomator());

        // The lists here are mostly the ORG-suffixed variants, except orgId itself, which uses the
        // plain ORG list.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUPORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());
        block.registerLOVBean("iqcId", LOVBeanMarks.QCORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERORG());
        block.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAXORG());

        // Lead times, list price, discNum and statusFlg are required alongside stkId, orgId and
        // suppId.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("leadTime", 2));
        block.addValidator(new NotNullValidator("iqcLeadtime", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // SUPPONE is read under the STKMAS code. With "Y", a supplier row is unique by stkId,
        // orgId and sortNum only. Otherwise the key is the six fields stkId, orgId, suppId,
        // stkIdSupp, suppliergroupId and locId.
        String stkmasupppUniqueSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPONE");
        // Example: with SUPPONE="Y", one item can hold two rows for the same supplier if sortNum
        // differs. With null or "N", two rows that differ only in sortNum collide, because sortNum
        // is not in the six-field key.
        if ("Y".equals(stkmasupppUniqueSetting)) {
            block.addValidator(new UniqueDatabaseValidator(StkmasSupp.class, new String[]{"stkId", "orgId", "sortNum"}, 1));
        } else {
            block.addValidator(new UniqueDatabaseValidator(StkmasSupp.class, new String[]{"stkId", "orgId", "suppId", "stkIdSupp", "suppliergroupId", "locId"}, 1));
        }
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Supplier existence is checked on the pair suppId plus orgId, so a supplier from another
        // org fails.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Suppliergroup.class, "suppliergroupId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));
        // QC, location and customer have foreign checks but no NotNull check on this block.
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        // inputTaxId on the row maps to EpTax.taxId, checked through the same input-tax LOV
        // registered above.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, new String[]{"inputTaxId"}, block.getLOVBean("inputTaxId"), 2));
        // discNum is read-only here as on the master block, with the same three list-price
        // automators.
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("discNum");
        // This block shows groups 1, 4 and G, the same set as the org, customer and location
        // blocks.
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroup4", bundle.getString("STKMAS_GROUP_4"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Alternative item rows. stkIdAlt must itself be an existing Stkmas stkId, per line 662.
     */
    private Block createStkmasAltBlock() {
        final Block block = new Block(StkmasAlt.class, StkmasAltDBT.class);
        block.setDuplicateResetter(new StkmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks._MrpFlg());
        block.setDefaultsApplier(new StkmasAltDefaultsApplier());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkAltName());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // stkIdAlt picks from the ITEMMAS list, not from the STKMASNON list that the master uses
        // for stkId.
        block.registerLOVBean("stkIdAlt", LOVBeanMarks.ITEMMAS());

        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stkIdAlt", 2));
        // For one item and org, the same alternative item cannot be listed twice.
        block.addValidator(new UniqueDatabaseValidator(StkmasAlt.class, new String[]{"stkId", "orgId", "stkIdAlt"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Example: a row with stkId A and stkIdAlt B passes only if both A and B exist as Stkmas
        // stkIds.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdAlt", 2));

        block.registerReadOnlyFieldName("stkId");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Related item rows keyed by stkIdRet. Like the alternative rows, the target must exist in
     * Stkmas, and the triple stkId, orgId, stkIdRet is unique.
     */
    private Block createStkmasRetBlock() {
        final Block block = new Block(StkmasRet.class, StkmasRetDBT.class);
        block.setDuplicateResetter(new StkmasDuplicateResetter());
        block.setDefaultsApplier(new StkmasRetDefaultsApplier());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkRetName());
        block.addTransformSupport(PQMarks.Stkuom_Name());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // As in the alternative block, the related item picks from ITEMMAS.
        block.registerLOVBean("stkIdRet", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stkIdRet", 2));
        block.addValidator(new UniqueDatabaseValidator(StkmasRet.class, new String[]{"stkId", "orgId", "stkIdRet"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdRet", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // uomId has a list and a foreign check but no NotNull check on this block.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.registerReadOnlyFieldName("stkId");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Per-org overrides of the item, with one row per stkId and orgId as enforced at line 762.
     */
    private Block createStkmasOrgBlock() {
        final Block block = new Block(StkmasOrg.class, StkmasOrgDBT.class);
        block.setDefaultsApplier(new StkmasOrgDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new StkmasDuplicateResetter());

        // The org block repeats many of the master's flag transforms, but for BoContFlg, Type and
        // Source it uses the StkmasOrg-named marks.
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._DisType());
        block.addTransformSupport(SystemConstantMarks._PostaccFlg());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_Type());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PoCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PrCategory());
        block.addTransformSupport(SystemConstantMarks._Batch1ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4ContFlg());
        block.addTransformSupport(SystemConstantMarks._SrnContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch1FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4FifoFlg());
        block.addTransformSupport(SystemConstantMarks._SrnFifoFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateContFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateFifoFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_HaveTransactions());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.Stkgl_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Pptype_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTax_InputTaxName());
        block.addTransformSupport(PQMarks.EpTax_OutputTaxName());

        // Tax, QC, GL, department, movement and currency use the org-scoped lists. pptypeId uses
        // PPTYPE and has a name transform but no foreign check.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("iqcId", LOVBeanMarks.QCORG());
        block.registerLOVBean("outputTaxId", LOVBeanMarks.OUTPUTTAXORG());
        block.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAXORG());
        block.registerLOVBean("stkglId", LOVBeanMarks.STKGLORG());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());

        // Both the list and retail automator sets are added, matching discNum and retailDiscNum
        // being read-only below.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        // Changing orgId drives currId through this automator. currId is registered read-only at
        // line 775, so the automator is its only source.
        block.addAutomator(new CustomizeOrgIdToCurrIdAutomator());

        // Unlike the master, this block requires lastGrCost and does not require any list or
        // retail price field.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("lastGrCost", 2));
        block.addValidator(new NotNullValidator("margin", 2));
        block.addValidator(new NotNullValidator("retailMargin", 2));

        // Example: a second StkmasOrg row for the same stkId and orgId fails this check, whatever
        // its other values.
        block.addValidator(new UniqueDatabaseValidator(StkmasOrg.class, new String[]{"stkId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // Input and output tax ids both resolve against EpTax.taxId.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", "outputTaxId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", "inputTaxId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkgl.class, "stkglId", 2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId", 2));
        // Only deptId is checked through its lookup list here. The tax, GL and movement checks use
        // the plain form.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", block.getLOVBean("deptId"), 2));
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("haveTransactions");
        block.registerReadOnlyFieldName("currId");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroup4", bundle.getString("STKMAS_GROUP_4"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Price rows are unique per item, org and effective date, so two prices for the same org
     * cannot share an eftDate.
     */
    private Block createStkmasPriceBlock() {
        final Block block = new Block(StkmasPrice.class, StkmasPriceDBT.class);
        block.setDefaultsApplier(new StkmasPriceDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new StkmasDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());

        // eftDate is required and is also part of the uniqueness key below.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));

        // Example: two rows for item A in org 01 with the same eftDate fail. Moving one of them to
        // another date passes.
        block.addValidator(new UniqueDatabaseValidator(StkmasPrice.class, new String[]{"stkId", "orgId", "eftDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        // Price rows also get the retail automators, although no retail field is required on this
        // block.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        // As in the org block, currId follows orgId and is read-only.
        block.addAutomator(new CustomizeOrgIdToCurrIdAutomator());
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("currId");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Note rows need only stkId. There is no duplicate resetter here, unlike most sibling blocks.
     */
    private Block createStkmasNoteBlock() {
        // No transforms, lookup lists or automators are set for notes, and only the item link is
        // checked.
        final Block block = new Block(StkmasNote.class, StkmasNoteDBT.class);
        block.setDefaultsApplier(new StkmasNoteDefaultsApplier());

        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.registerReadOnlyFieldName("stkId");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Builds unit rows that pair the item with a uomId and a uomRatio, all three required. Like
     * the note block, it has no duplicate resetter.
     */
    private Block createStkmasUomBlock() {
        final Block block = new Block(StkmasUom.class, StkmasUomDBT.class);
        // The same calculator instance is added to the block and given to the defaults applier.
        // This lets new rows derive sortNum from the block's current maximum sortNum, so the two
        // must stay one object.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new StkmasUomDefaultsApplier(maxLineNoCalculator));

        // The UomType transform is used only on this block.
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.StkmasUom_UomType());
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("uomRatio", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // The uomId list is registered after its foreign check, since no validator here fetches a
        // lookup bean.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerReadOnlyFieldName("stkId");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Customer-specific item rows. The uniqueness key includes stkIdCust and customergroupId, so
     * the same customer can appear more than once if those differ.
     */
    private Block createStkmasCustBlock() {
        final Block block = new Block(StkmasCust.class, StkmasCustDBT.class);
        block.setDefaultsApplier(new StkmasCustDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new StkmasDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());

        // Only the three list-price automators are added, not the retail set.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUPORG());
        // ref1 to ref4 use the CUST variants of the INVREFMAS lists, unlike the master's plain
        // lists.
        block.registerLOVBean("ref1", LOVBeanMarks.INVREFMAS1CUST());
        block.registerLOVBean("ref2", LOVBeanMarks.INVREFMAS2CUST());
        block.registerLOVBean("ref3", LOVBeanMarks.INVREFMAS3CUST());
        block.registerLOVBean("ref4", LOVBeanMarks.INVREFMAS4CUST());

        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new UniqueDatabaseValidator(StkmasCust.class, new String[]{"stkId", "orgId", "custId", "stkIdCust", "customergroupId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Customer existence is checked on custId together with orgId, as in the supplier block.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customergroup.class, "customergroupId", 2));
        // Currency is checked on currId together with orgId, which ties the currency to the row's
        // org.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("discNum");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroup4", bundle.getString("STKMAS_GROUP_4"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Per-location item rows, unique by stkId, orgId and locId. Location supplier rows at line 964
     * require such a row to exist.
     */
    private Block createStkmasLocBlock() {
        final Block block = new Block(StkmasLoc.class, StkmasLocDBT.class);
        // The location defaults applier takes no arguments.
        block.setDefaultsApplier(new StkmasLocDefaultsApplier());
        block.setDuplicateResetter(new StkmasDuplicateResetter());

        // statusFlg uses the StkmasLoc mark, while the BoContFlg transform reuses the StkmasOrg
        // mark.
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.StkmasLoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._RnsFlg());
        block.addTransformSupport(SystemConstantMarks._AutoRepFlg());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpTax_InputTaxName());
        block.addTransformSupport(PQMarks.EpTax_OutputTaxName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpOrg_RepOrgName());

        // The location automator and the custom org automator fill related fields when locId or
        // orgId change.
        block.addAutomator(AutomatorMarks.LocIdAutomator());
        block.addAutomator(new CustomizeOrgIdAutomator());

        // stdCost and lastGrCost are required, as on the org block.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("lastGrCost", 2));

        // Example: item A at location L in org 01 can have only one row. The location-supplier
        // block then checks against that same triple.
        block.addValidator(new UniqueDatabaseValidator(StkmasLoc.class, new String[]{"stkId", "orgId", "locId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // repOrgId is checked against EpOrg.orgId, with the same ORGSHAREORSELF list as orgId.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "repOrgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // The tax lists are registered just before the validators that call getLOVBean for them,
        // so those validators receive these beans.
        block.registerLOVBean("outputTaxId", LOVBeanMarks.OUTPUTTAXORG());
        block.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAXORG());
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, new String[]{"inputTaxId"}, block.getLOVBean("inputTaxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, new String[]{"outputTaxId"}, block.getLOVBean("outputTaxId"), 2));
        // Supplier existence is checked on suppId with orgId, as in the supplier block.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        // orgId and repOrgId share the ORGSHAREORSELF list. These lists are registered after the
        // validators above, none of which fetches them.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSHAREORSELF());
        // locId uses LOCOFORG, the same list as on the supplier block.
        block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("repOrgId", LOVBeanMarks.ORGSHAREORSELF());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
        block.registerReadOnlyFieldName("stkId");
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroup4", bundle.getString("STKMAS_GROUP_4"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Supplier rows per item location. stkId, orgId and locId are read-only because they come from
     * the parent StkmasLoc row.
     */
    private Block createStkmasLocsuppBlock() {
        final Block block = new Block(StkmasLocsupp.class, StkmasLocsuppDBT.class);
        block.setDefaultsApplier(new StkmasLocsuppDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new StkmasDuplicateResetter());

        // statusFlg here uses the MtMap mark rather than a Stkmas-named one.
        block.addTransformSupport(SystemConstantMarks.MtMap_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._RnsFlg());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpTax_InputTaxName());
        block.addTransformSupport(PQMarks.Supplier_Name());

        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));

        // suppId is the only key field the user fills in here, since the other three are read-only
        // below.
        block.addValidator(new NotNullValidator("suppId", 2));

        // One row per item, org, location and supplier.
        block.addValidator(new UniqueDatabaseValidator(StkmasLocsupp.class, new String[]{"stkId", "orgId", "locId", "suppId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // The parent location row must exist in StkmasLoc for the same stkId, orgId and locId.
        block.addValidator(new ForeignDatabaseValidator(StkmasLoc.class, new String[]{"stkId", "orgId", "locId"}, 2));
        // Registered right before its validator, so getLOVBean on the next line returns this bean.
        block.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAXORG());
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, new String[]{"inputTaxId"}, block.getLOVBean("inputTaxId"), 2));
        // The supplier must exist for the row's org, as on the supplier and location blocks.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        // This control is replaced at line 975, which leaves purPrice guarded by PRICE.
        block.setSecurityControl(new DefaultSecurityControl());
        // Only purPrice is tied to a privilege on this block.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("purPrice", "PRICE");
        block.setSecurityControl(securityControl);
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }

    /**
     * Supplier price rows, unique per item, org, supplier and effective date.
     */
    private Block createStkmasSuppPriceBlock() {
        final Block block = new Block(StkmasSuppPrice.class, StkmasSuppPriceDBT.class);
        // As in the unit block, the calculator shared with the defaults applier supplies the
        // running maximum sortNum for new rows.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        // The calculator is added to the block before being given to the defaults applier, the
        // same wiring as in the unit block.
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new StkmasSuppPriceDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new StkmasDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        // The standard SuppIdAutomator is used here, not the custom one registered on the supplier
        // block.
        block.addAutomator(AutomatorMarks.SuppIdAutomator());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());

        // Unlike the price block, stdCost and minPrice are not required here.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));

        // Example: supplier S can price item A in org 01 once per eftDate. A second row with the
        // same date fails.
        block.addValidator(new UniqueDatabaseValidator(StkmasSuppPrice.class, new String[]{"stkId", "orgId", "suppId", "eftDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        // Currency is checked with orgId, as on the customer block.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));

        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("discNum");
        // Here listPrice and netPrice are guarded by COSTPRICE. On the master block the same field
        // names fall under PRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "COSTPRICE");
        securityControl.registerPrivilege("netPrice", "COSTPRICE");
        // Unlike the master and location-supplier blocks, only one control is set here, with no
        // default control set before it.
        block.setSecurityControl(securityControl);
        block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        block.registerFormGroup("stkmasGroupG", bundle.getString("STKMAS_GROUP_G"));
        return block;
    }
}
