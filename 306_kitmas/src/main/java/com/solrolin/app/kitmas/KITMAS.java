/*
 * Builds a two-level kit maintenance screen: a header block over Kitmas rows with a block of
 * Kititem rows nested under it. Field initializers run in declaration order. They load the
 * "kitmas" bundle, then build the session home from the shared objects, then build each block. The
 * constructor then hangs the item block under the header and wraps the header in a Master with
 * value contexts and security control. Last, it builds the view and installs the print and stock
 * quantity actions. The class is itself a value context that supplies an organization criterion
 * for queries.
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

    /**
     * Returns the home built at field initialization, which carries the charset, location,
     * organization and user taken from the shared objects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * A new array is built on each call, always with the header block first and the item block
     * second.
     */
    public Block[] getBlocks() {
        return new Block[]{kitmasBlock, kititemBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The closeCondition argument is not consulted. Any Throwable from view cleanup is logged
        // and reported as 1, while 0 means cleanup finished.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The context name is the fully qualified class name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id is answered. Every other id, null included, yields
     * null, because the literal's equals returns false for null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a fresh one-item list on each call. The single criterion requires orgId to equal the
     * session organization and is flagged to include null values.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        orgIdCriteriaItem.setIncludingNull(true);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from the kitmasBlock field initializer, so it depends on bundle and applicationHome
     * being declared, and therefore set, above that field. Reordering them would hand this method
     * nulls.
     */
    private Block createKitmasBlock() {
        Block block = new Block(Kitmas.class, KitmasDBT.class);
        // The defaults applier receives the session home wrapped in an ApplicationHomeVariable,
        // not the home itself.
        block.setDefaultsApplier(new KitmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new KitmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Kitmas_LineType());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._AutoAssembleFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.IngredientMas_Name());
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        // Stock id, name, both quantities and the unit id must all be present before a header row
        // passes validation.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        // Uniqueness covers stkId together with all five attribute columns. So stkId "A" may
        // appear in two headers when, for example, stkattr1 is "RED" in one and "BLUE" in the
        // other.
        block.addValidator(new UniqueDatabaseValidator(Kitmas.class, new String[]{"stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, "stkattr2", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, "stkattr3", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, "stkattr4", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, "stkattr5", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // This second Stkuom check pairs uomId with the uom field, on top of the uomId-only check
        // on the line above.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(IngredientMas.class, "indId", 2));
        // Rejects a row whose uom equals uomId unless its ratio is exactly one.
        block.addValidator(new CustomizeUomRatioValidator());
        // Each registration attaches a lookup list to the named field. uom and uomId share the
        // same stock unit list.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKMASATTR3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKMASATTR4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKMASATTR5());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("indId", LOVBeanMarks.INGREDIENT());
        // The five attribute id fields and uomId cannot be edited directly on the header form.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");
        // The setting is read once, when the block is built. Only the exact value "Y" locks
        // uomRatio and stkQty; null or any other value leaves them editable until the next
        // construction.
        String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
        if ("Y".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // ResourceBundle.getString throws MissingResourceException when the key is absent, which
        // would abort construction of the application.
        block.registerFormGroup("kitmasGroup1", bundle.getString("KITMAS_GROUP_1"));
        return block;
    }

    /**
     * Configures the item block the same way as the header, with four differences. It adds a sort
     * calculator, a privilege-gated cost column, an automator that links each item to its kit
     * header, and uniqueness scoped per header record.
     */
    private Block createKititemBlock() {
        Block block = new Block(Kititem.class, KititemDBT.class);
        // The single calculator instance is both registered on the block and handed to the
        // defaults applier, so the two refer to the same object.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum"); // NOI18N
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new KititemDefaultsApplier(maxLineNoCalculator));
        // The item block reuses the header's duplicate resetter type, in a separate instance.
        block.setDuplicateResetter(new KitmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // The privilege is checked once per construction for the session user and location. The
        // standard cost transform is added only when the check grants it, so users without it
        // never get that column.
        boolean costPricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "STKMAS", "COSTPRICE");
        if (costPricePri) {
            block.addTransformSupport(PQMarks.Stkmas_StdCost());
        }
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        // Registered right after the standard stock id automator. It fills masRecKey by looking up
        // the header whose stock id equals kitStkId.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addValidator(new NotNullValidator("kitStkId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        // Each item row must resolve to a header record key before it can be saved.
        block.addValidator(new NotNullValidator("masRecKey", 2));
        // Because masRecKey is part of the key, one stock id and attribute combination may appear
        // under many kits but only once within the same kit.
        block.addValidator(new UniqueDatabaseValidator(Kititem.class, new String[]{"masRecKey", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, "stkattr2", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, "stkattr3", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, "stkattr4", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, "stkattr5", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new CustomizeUomRatioValidator());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKMASATTR3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKMASATTR4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKMASATTR5());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // kitStkId and masRecKey are read-only here, so the user cannot type the link to the
        // header.
        block.registerReadOnlyFieldName("kitStkId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("masRecKey");
        // The same setting is read again for this block, with the same exact "Y" rule.
        String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
        if ("Y".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // The item form uses the same group name and label as the header form.
        block.registerFormGroup("kitmasGroup1", bundle.getString("KITMAS_GROUP_1"));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(KITMAS.class);
    /**
     * Holds the resource bundle that supplies the form group labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("kitmas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(KITMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * These two initializers call the create methods. They must stay below bundle and
     * applicationHome, since instance initializers run in textual order.
     */
    private final Block kitmasBlock = createKitmasBlock();
    private final Block kititemBlock = createKititemBlock();
    /**
     * Assigned only in the constructor, after the blocks are linked.
     */
    private final Master master;
    private final View masterView;

    public KITMAS() {
        // The link is made before Master is created, so the header already carries its sub-block
        // when Master wraps it.
        kitmasBlock.addSubBlock(kititemBlock);
        master = new Master(kitmasBlock);
        // ValueContext by application
        master.addValueContext(applicationHome);
        // Registering this application lets getContextValue supply the mandatory organization
        // criterion alongside the home.
        master.addValueContext(this);
        // Transaction security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // A default security control instance governs transactions on the master.
        master.setSecurityControl(securityControl);
        // Master
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        // Install action: Dynamic Report
        Action printDynamicReportAction = new PrintDynamicReportAction(masterView, this, kitmasBlock);
        // The dynamic report action is bound to the header block as both a component and a menu
        // item.
        MasterViewBuilder.installComponent(masterView, kitmasBlock, printDynamicReportAction, false);
        MasterViewBuilder.installMenuItem(masterView, kitmasBlock, new Action[]{printDynamicReportAction});
        //Install action: Stock Quantity in Kitting Master form
        Action StockQuantityActionFormas = new StockQuantityAction(masterView, kitmasBlock);
        // The first stock quantity action works on the header block with the constructor default,
        // with no field name given.
        MasterViewBuilder.installComponent(masterView, kitmasBlock, StockQuantityActionFormas);
        MasterViewBuilder.installMenuItem(masterView, kitmasBlock, new Action[]{StockQuantityActionFormas});
        //Install action: Stock Quantity in Kitting Item form
        Action StockQuantityActionForKit = new StockQuantityAction(masterView, kititemBlock, "stkId");
        // The second stock quantity action is bound to the item block and reads each item's
        // "stkId" field.
        MasterViewBuilder.installComponent(masterView, kititemBlock, StockQuantityActionForKit);
        MasterViewBuilder.installMenuItem(masterView, kititemBlock, new Action[]{StockQuantityActionForKit});
    }

}
