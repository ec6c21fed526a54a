/*
 * Builds a master-detail maintenance screen with Kitmas header rows and Kititem child rows, and
 * acts as a value context that supplies an org filter. The constructor builds both blocks and
 * nests the item block under the kit block. It then wraps them in a Master with the application
 * home and this object as contexts, builds the view from app config, and installs print and
 * stock-quantity actions. Each block builder registers transforms, automators, validators, pick
 * lists and read-only fields; some of these depend on system settings or on a user privilege.
 * getContextValue supplies criteria that limit queries to the user's org or to rows with no org.
 */
package com.solrolin.app.kitmas;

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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.IngredientMas;
import com.bririren.pst.entity.Kititem;
import com.bririren.pst.entity.Kitmas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkattr1Dtl;
import com.bririren.pst.entity.Stkattr2Dtl;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KITMAS extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(KITMAS.class);
    /**
     * Supplies the label for the form group registered on both blocks.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("kitmas", BundleControl.getAppBundleControl());
    /**
     * Built once from the shared session values; its org id feeds the mandatory criteria, and its
     * user and location ids feed the cost-price privilege check.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(KITMAS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block kitmasBlock;
    private final Block kititemBlock;
    private final Master master;
    private final View masterView;
    /**
     * Field initializers run before the constructor body, so this setting and applicationHome are
     * already set when the block builders read them. The value "Y" makes stkQty read-only in both
     * blocks.
     */
    private final String disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");

    public KITMAS() {
        // Both blocks must exist, and the item block must be nested, before the Master and view
        // are built from the header block; otherwise the view would lack the child block.
        this.kitmasBlock = createKitmasBlock();
        this.kititemBlock = createKititemBlock();
        this.kitmasBlock.addSubBlock(this.kititemBlock);

        this.master = new Master(this.kitmasBlock);
        // Registering this object as a context makes getContextValue, and with it the org
        // criteria, reachable through the master.
        this.master.addValueContext(this.applicationHome);
        this.master.addValueContext(this);

        this.master.setSecurityControl(new DefaultSecurityControl());
        // Built after the security control is set; the config is loaded with this application as
        // owner.
        this.masterView = MasterViewBuilder.buildMasterView(this.master,
                ConfigUtility.loadAppConfig(this, true));

        // The print action is placed on the header block both as a component, with the extra flag
        // false, and as a menu item.
        Action printDynamicReportAction = new PrintDynamicReportAction(this.masterView, this, this.kitmasBlock);
        MasterViewBuilder.installComponent(this.masterView, this.kitmasBlock, printDynamicReportAction, false);
        MasterViewBuilder.installMenuItem(this.masterView, this.kitmasBlock, new Action[]{printDynamicReportAction});
        
        // Stock quantity actions
        Action StockQuantityActionFormas = new StockQuantityAction(this.masterView, this.kitmasBlock);
        MasterViewBuilder.installComponent(this.masterView, this.kitmasBlock, StockQuantityActionFormas);
        MasterViewBuilder.installMenuItem(this.masterView, this.kitmasBlock, new Action[]{StockQuantityActionFormas});
        
        // The item-level action is told to use the row's stkId field; the header-level action
        // above uses the constructor without a field name.
        Action stockQuantityActionForKit = new StockQuantityAction(this.masterView, this.kititemBlock,"stkId");
        MasterViewBuilder.installComponent(this.masterView, this.kititemBlock, stockQuantityActionForKit);
        MasterViewBuilder.installMenuItem(this.masterView, this.kititemBlock, new Action[]{stockQuantityActionForKit});
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.kitmasBlock, this.kititemBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when view cleanup succeeds and 1 on any Throwable, which is logged rather than
        // propagated to the caller.
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The fully qualified class name, so it differs from the simple name used for
        // ApplicationHome.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String id) {
        // Only the key "mandatoryCriteriaItems" is answered; every other id yields null.
        if ("mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on every call. With org id 01 it holds one item, orgId = 01 with
        // null included, so rows with a null orgId match as well as rows of org 01.
        List<CriteriaItem> items = new ArrayList<CriteriaItem>();
        final String orgId = this.applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        orgIdCriteriaItem.setIncludingNull(true);
        items.add(orgIdCriteriaItem);
        return items;
    }

    private Block createKitmasBlock() {
        Block kitmasBlock = new Block(Kitmas.class, KitmasDBT.class);
        // The defaults applier gets the session values through a variable wrapper around
        // applicationHome.
        kitmasBlock.setDefaultsApplier(new KitmasDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        kitmasBlock.setDuplicateResetter(new KitmasDuplicateResetter());
        // System-constant transforms cover the header's flag and line-type codes; the PQ
        // transforms that follow cover org, attribute, unit, ingredient and SKU names.
        kitmasBlock.addTransformSupport(SystemConstantMarks.Kitmas_LineType());
        kitmasBlock.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        kitmasBlock.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        kitmasBlock.addTransformSupport(SystemConstantMarks._AutoAssembleFlg());
        kitmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        kitmasBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        kitmasBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        kitmasBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        kitmasBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        kitmasBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        kitmasBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        kitmasBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        kitmasBlock.addTransformSupport(PQMarks.IngredientMas_Name());
        kitmasBlock.addTransformSupport(PQMarks.Skumas_Model());
        kitmasBlock.addTransformSupport(PQMarks.Skumas_Name());
        // The SKU automator runs first in the list; it writes stkId, attribute ids and values, and
        // uomId from the chosen SKU. The stock-id, stock-quantity, unit-quantity and ratio
        // automators are added after it.
        kitmasBlock.addAutomator(new CustomizeSkuIdAutomator());
        kitmasBlock.addAutomator(AutomatorMarks.StkIdAutomator());
        kitmasBlock.addAutomator(AutomatorMarks.StkQtyAutomator());
        kitmasBlock.addAutomator(AutomatorMarks.UomQtyAutomator());
        kitmasBlock.addAutomator(AutomatorMarks.UomRatioAutomator());
        // Five fields are required on the header; the same trailing level, 2, is passed to every
        // validator here except the uniqueness check, which gets 1.
        kitmasBlock.addValidator(new NotNullValidator("stkId", 2));
        kitmasBlock.addValidator(new NotNullValidator("name", 2));
        kitmasBlock.addValidator(new NotNullValidator("uomQty", 2));
        kitmasBlock.addValidator(new NotNullValidator("stkQty", 2));
        kitmasBlock.addValidator(new NotNullValidator("uomId", 2));
        // A kit is unique by stock item plus all five attributes. Example: two kits for stock A
        // are allowed only if at least one of stkattr1 to stkattr5 differs.
        kitmasBlock.addValidator(new UniqueDatabaseValidator(Kitmas.class, new String[]{"stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"}, 1));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, "stkattr2", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, "stkattr3", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, "stkattr4", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, "stkattr5", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // A second Stkuom check, this one pairing the uomId and uom fields.
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(IngredientMas.class, "indId", 2));
        kitmasBlock.addValidator(new ForeignDatabaseValidator(Skumas.class, "skuId", 2));
        kitmasBlock.addValidator(new CustomizeUomRatioValidator());

        // Pick lists per field; uom and uomId share the STKUOM list, and the attribute ids and
        // attribute values use separate lists.
        kitmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        kitmasBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        kitmasBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        kitmasBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        kitmasBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        kitmasBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        kitmasBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        kitmasBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        kitmasBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        kitmasBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        kitmasBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        kitmasBlock.registerLOVBean("stkattr3", LOVBeanMarks.STKMASATTR3());
        kitmasBlock.registerLOVBean("stkattr4", LOVBeanMarks.STKMASATTR4());
        kitmasBlock.registerLOVBean("stkattr5", LOVBeanMarks.STKMASATTR5());
        kitmasBlock.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        kitmasBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        kitmasBlock.registerLOVBean("indId", LOVBeanMarks.INGREDIENT());
        kitmasBlock.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        // Attribute ids and uomId are read-only for users; on this block they are among the fields
        // the SKU automator writes.
        kitmasBlock.registerReadOnlyFieldName("stkattr1Id");
        kitmasBlock.registerReadOnlyFieldName("stkattr2Id");
        kitmasBlock.registerReadOnlyFieldName("stkattr3Id");
        kitmasBlock.registerReadOnlyFieldName("stkattr4Id");
        kitmasBlock.registerReadOnlyFieldName("stkattr5Id");
        kitmasBlock.registerReadOnlyFieldName("uomId");
        // Read each time a block is built; only the exact value "Y" locks uomRatio, and any other
        // value, including null, leaves it editable.
        String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
        if ("Y".equals(disableUomRatio)) {
            kitmasBlock.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)){
            kitmasBlock.registerReadOnlyFieldName("stkQty");
        }
        
        
        
        // Both blocks register the same group key and the same bundle label.
        kitmasBlock.registerFormGroup("kitmasGroup1", this.bundle.getString("KITMAS_GROUP_1"));
        return kitmasBlock;
    }

    private Block createKititemBlock() {
        Block kititemBlock = new Block(Kititem.class, KititemDBT.class);
        // The same calculator instance is registered on the block and passed to the defaults
        // applier, which is given access to the sortNum maximum it tracks.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        kititemBlock.addCalculator(maxLineNoCalculator);
        kititemBlock.setDefaultsApplier(new KititemDefaultsApplier(maxLineNoCalculator));
        // Item rows reuse the header's duplicate resetter class.
        kititemBlock.setDuplicateResetter(new KitmasDuplicateResetter());
        kititemBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        kititemBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        kititemBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        kititemBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        kititemBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        kititemBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        kititemBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        kititemBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        kititemBlock.addTransformSupport(PQMarks.Skumas_Model());
        kititemBlock.addTransformSupport(PQMarks.Skumas_Name());


        // The standard-cost transform is added only when the user holds the COSTPRICE privilege
        // under STKMAS at this location; without it the block never registers that transform.
        boolean costPricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "STKMAS", "COSTPRICE");
        if (costPricePri) {
            kititemBlock.addTransformSupport(PQMarks.Stkmas_StdCost());
        }

        // Unlike the header, the item block also runs CustomizeStkIdAutomator after the framework
        // stock-id automator.
        kititemBlock.addAutomator(new CustomizeSkuIdAutomator());
        kititemBlock.addAutomator(AutomatorMarks.StkIdAutomator());
        kititemBlock.addAutomator(new CustomizeStkIdAutomator());
        kititemBlock.addAutomator(AutomatorMarks.StkQtyAutomator());
        kititemBlock.addAutomator(AutomatorMarks.UomQtyAutomator());
        kititemBlock.addAutomator(AutomatorMarks.UomRatioAutomator());
        // kitStkId and masRecKey are required but are also registered read-only below, so users
        // cannot type them in.
        kititemBlock.addValidator(new NotNullValidator("kitStkId", 2));
        kititemBlock.addValidator(new NotNullValidator("name", 2));
        kititemBlock.addValidator(new NotNullValidator("uomQty", 2));
        kititemBlock.addValidator(new NotNullValidator("stkQty", 2));
        kititemBlock.addValidator(new NotNullValidator("uomId", 2));
        kititemBlock.addValidator(new NotNullValidator("masRecKey", 2));
        // Uniqueness includes masRecKey. For example, stock A with the same attributes may appear
        // in two different kits but only once within one kit.
        kititemBlock.addValidator(new UniqueDatabaseValidator(Kititem.class, new String[]{"masRecKey", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"}, 1));
        // Item rows get no org or ingredient foreign check, unlike the header.
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, "stkattr2", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, "stkattr3", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, "stkattr4", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, "stkattr5", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        kititemBlock.addValidator(new ForeignDatabaseValidator(Skumas.class, "skuId", 2));
        kititemBlock.addValidator(new CustomizeUomRatioValidator());
        kititemBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        kititemBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        kititemBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        kititemBlock.registerLOVBean("stkattr3", LOVBeanMarks.STKMASATTR3());
        kititemBlock.registerLOVBean("stkattr4", LOVBeanMarks.STKMASATTR4());
        kititemBlock.registerLOVBean("stkattr5", LOVBeanMarks.STKMASATTR5());
        kititemBlock.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        kititemBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        kititemBlock.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        // Read-only on items: the kit stock id, attribute ids, uomId and masRecKey.
        kititemBlock.registerReadOnlyFieldName("kitStkId");
        kititemBlock.registerReadOnlyFieldName("stkattr1Id");
        kititemBlock.registerReadOnlyFieldName("stkattr2Id");
        kititemBlock.registerReadOnlyFieldName("stkattr3Id");
        kititemBlock.registerReadOnlyFieldName("stkattr4Id");
        kititemBlock.registerReadOnlyFieldName("stkattr5Id");
        kititemBlock.registerReadOnlyFieldName("uomId");
        kititemBlock.registerReadOnlyFieldName("masRecKey");
        // Same settings as on the header: "Y" for DISABLEUOMRATIO locks uomRatio, and "Y" for
        // DISABLESTKQTY locks stkQty.
        String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
        if ("Y".equals(disableUomRatio)) {
            kititemBlock.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            kititemBlock.registerReadOnlyFieldName("stkQty");
        }
        
        
        // Registers the same form group key and label as the header block.
        kititemBlock.registerFormGroup("kitmasGroup1", this.bundle.getString("KITMAS_GROUP_1"));
        return kititemBlock;
    }
}
