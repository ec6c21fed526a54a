/*
 * Builds an ingredient maintenance screen from three data blocks: a header for IngredientMas rows
 * and two detail blocks, ingredient items and finished items, nested under it. Field initializers
 * create the application home, the resource bundle and all three blocks. The constructor then
 * nests the details, wraps the header in a Master, builds the view from the app config and
 * installs a stock quantity action on each detail block. Each block pairs its entity with a DBT
 * class and gets its own max-sortNum calculator feeding its defaults applier, along with
 * transforms, LOVs, automators, validators and form groups.
 */
package com.solrolin.app.ingredient;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.IngredientFinishItem;
import com.bririren.pst.entity.IngredientItem;
import com.bririren.pst.entity.IngredientMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Ingredient maintenance: a header block with two detail blocks, ingredient items and finished
 * items, each with its own stock quantity action.
 */
public class INGREDIENT extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INGREDIENT.class);
    /**
     * Declared before the block fields because the block factory methods read bundle for form
     * group titles. Java runs field initializers in textual order, so moving this below them would
     * leave it null during those calls.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ingredient",
            BundleControl.getAppBundleControl());
    /**
     * Same ordering need: every factory method wraps applicationHome for its defaults applier. The
     * EpbSharedObjects values are read once, when this instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            INGREDIENT.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    
    /**
     * Returns the single instance that goes into the master's value context and is wrapped for
     * each block's defaults applier.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    /**
     * These initializers run before the constructor body, so the blocks exist before they are
     * nested under the header block.
     */
    private final Block ingredientMasBlock = createIngredientMasBlock();
    /**
     * Each factory call builds an independent block, and nesting happens only in the constructor.
     * The order of these three fields matters only relative to bundle and applicationHome above.
     */
    private final Block ingredientItemBlock = createIngredientItemBlock();
    private final Block ingredientFinishItemBlock = createIngredientFinishItemBlock();
    private final Master master;
    private final View masterView;
    
    public INGREDIENT() {
        // Sub-blocks must be added before the Master is built so the detail blocks follow the
        // selected header row.
        ingredientMasBlock.addSubBlock(ingredientItemBlock);        
        ingredientMasBlock.addSubBlock(ingredientFinishItemBlock);
        
        // Only the header block is handed to the Master; the detail blocks reach it through the
        // sub-blocks added above.
        master = new Master(ingredientMasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the app config after the value context and security control are
        // set on the master.
        Properties prop = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, prop);

        // Each detail block gets its own action instance, bound to that block, as both a component
        // and a menu item.
        Action stockQuantityAction = new StockQuantityAction(masterView, ingredientItemBlock);
        MasterViewBuilder.installComponent(masterView, ingredientItemBlock, stockQuantityAction);
        // The menu gets a one-element array holding the same action object that was installed as a
        // component, so both entries share one instance.
        MasterViewBuilder.installMenuItem(masterView, ingredientItemBlock, new Action[]{stockQuantityAction});
        
        Action stockQuantityActionFinish = new StockQuantityAction(masterView, ingredientFinishItemBlock);
        MasterViewBuilder.installComponent(masterView, ingredientFinishItemBlock, stockQuantityActionFinish);
        MasterViewBuilder.installMenuItem(masterView, ingredientFinishItemBlock, new Action[]{stockQuantityActionFinish});        
    }

    /**
     * Never null once construction finishes, since the final field is assigned in the constructor.
     */
    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        // A fresh array is returned on each call, ordered header, ingredient items, then finished
        // items. Changing it does not touch the fields.
        return new Block[]{ingredientMasBlock, ingredientItemBlock, ingredientFinishItemBlock};
    }

    /**
     * Returning YES lets the close go ahead; if view cleanup throws, NO keeps the application
     * open.
     */
    public int close(int closeCondition)  {
        try {
            masterView.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            // Any Throwable, including errors, is caught and logged with this application as the
            // message, so a failed cleanup never escapes close.
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    private Block createIngredientMasBlock() {
        Block result = new Block(IngredientMas.class, IngredientMasDBT.class);
        // Tracks the highest sortNum in the block so the defaults applier can give a new row the
        // next number.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        // The same calculator instance is registered on the block and passed to the defaults
        // applier, so both refer to one object.
        result.addCalculator(maxLineNoCalculator);
        result.setDefaultsApplier(new IngredientMasDefaultsApplier(
                new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // All three blocks share the header's duplicate resetter.
        result.setDuplicateResetter(new IngredientMasDuplicateResetter());
        
        // Transform supports
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.Stkuom_Name());
        result.addTransformSupport(PQMarks.Stkmas_Model());
        result.addTransformSupport(PQMarks.Stkmas_NameLang());
        result.addTransformSupport(PQMarks.Stkmas_Name());
        // The header uses Stkuom_Name, while the two detail blocks use Stkuom_UomIdName and
        // Stkuom_UomName instead.
        result.addTransformSupport(SystemConstantMarks.IngredientMas_Type());
        
        // LOV beans
        result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // Only the header registers an orgId LOV, although all three blocks add the EpOrg_Name
        // transform.
        result.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        result.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        result.registerLOVBean("createUserId", LOVBeanMarks.USER());
        result.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        // Validators
        result.addValidator(new NotNullValidator("indId", 2));
        // No not-null validator is added for stkId or orgId, unlike indId, name, lotQty and uomId;
        // those two get only foreign table checks below.
        result.addValidator(new NotNullValidator("name", 2));
        result.addValidator(new NotNullValidator("lotQty", 2));
        result.addValidator(new NotNullValidator("uomId", 2));
        // indId must be unique among headers; the item blocks instead require the stkId and indId
        // pair to be unique.
        result.addValidator(new UniqueDatabaseValidator(IngredientMas.class,
                new String[]{"indId"}, 1));
        // orgId, uomId and stkId are each checked against their own table: EpOrg, Stkuom and
        // Stkmas.
        result.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId", 2));
        //automator
        result.addAutomator(new CustomizeStkIdAutomator());
        //form groups
        result.registerFormGroup("ingredientGroup1", bundle.getString("INGREDIENT_GROUP_1"));
        // getString throws MissingResourceException for an absent key. Because this runs from a
        // field initializer, a missing key stops the application from being constructed at all.
        result.registerFormGroup("ingredientGroup2", bundle.getString("INGREDIENT_GROUP_2"));
        return result;
    }

    private Block createIngredientItemBlock() {
        Block result = new Block(IngredientItem.class, IngredientItemDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        result.addCalculator(maxLineNoCalculator);
        result.setDefaultsApplier(new IngredientItemDefaultsApplier(
                new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Each block gets a new instance, but all three use the header's resetter class.
        result.setDuplicateResetter(new IngredientMasDuplicateResetter());
        
        // Transform supports
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.Stkmas_Model());
        result.addTransformSupport(PQMarks.Stkmas_NameLang());
        result.addTransformSupport(PQMarks.Stkmas_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        
        // Automators
        result.addAutomator(new CustomizeStkIdAutomator());
        // The stock ID automator is added before the three unit-of-measure automators and the
        // stock quantity automator, the same order as in the finished items block.
        result.addAutomator(AutomatorMarks.UomQtyAutomator());
        result.addAutomator(AutomatorMarks.UomAutomator());
        result.addAutomator(AutomatorMarks.UomRatioAutomator());
        result.addAutomator(AutomatorMarks.StkQtyAutomator());
        
        // LOV beans
        result.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // Both uomId and uom use the STKUOM LOV.
        result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        
        // Validators
        result.addValidator(new NotNullValidator("stkQty", 2));
        result.addValidator(new NotNullValidator("uomId", 2));
        // The key is the pair, not stkId alone. Rows (S1, A) and (S1, B) both pass, but a second
        // (S1, A) fails.
        result.addValidator(new UniqueDatabaseValidator(IngredientItem.class,
                new String[]{"stkId", "indId"}, 1));
        result.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId",
                2));
        // uom is checked against Stkuom through its uomId column, separately from the uomId field.
        result.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId", "uom", 2));
        
        // Read only field names
        result.registerReadOnlyFieldName("indId");
        // These two fields can't be typed in this block. Yet uomId must still be non-null and
        // indId is part of the unique key, so both must get values without direct editing here.
        result.registerReadOnlyFieldName("uomId");
        
        // Form groups
        result.registerFormGroup("ingredientGroup1", bundle.getString("INGREDIENT_GROUP_1"));
        // The same two group names and titles as the header block.
        result.registerFormGroup("ingredientGroup2", bundle.getString("INGREDIENT_GROUP_2"));
        
        return result;
    }
    
    private Block createIngredientFinishItemBlock() {
        // Configured like the ingredient item block, but built on IngredientFinishItem and its own
        // DBT class.
        Block result = new Block(IngredientFinishItem.class, IngredientFinishItemDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        result.addCalculator(maxLineNoCalculator);
        result.setDefaultsApplier(new IngredientFinishItemDefaultsApplier(
                new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // As in the other blocks, a new instance of the header's resetter class.
        result.setDuplicateResetter(new IngredientMasDuplicateResetter());
        
        // Transform supports
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.Stkmas_Model());
        result.addTransformSupport(PQMarks.Stkmas_NameLang());
        result.addTransformSupport(PQMarks.Stkmas_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        
        // LOV beans
        result.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // Here the LOV beans are registered before the automators, the reverse of the ingredient
        // item block.
        result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        
        // Automators
        result.addAutomator(new CustomizeStkIdAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomator());
        result.addAutomator(AutomatorMarks.UomAutomator());
        result.addAutomator(AutomatorMarks.UomRatioAutomator());
        result.addAutomator(AutomatorMarks.StkQtyAutomator());
        
        // Validators
        result.addValidator(new NotNullValidator("stkQty", 2));
        // The same required fields as the ingredient item block: stkQty and uomId.
        result.addValidator(new NotNullValidator("uomId", 2));
        // Uniqueness is checked against IngredientFinishItem, with the same stkId and indId key
        // as the ingredient item block.
        result.addValidator(new UniqueDatabaseValidator(IngredientFinishItem.class,
                new String[]{"stkId", "indId"}, 1));
        result.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId", 2));
        // This second Stkuom check validates the uom field against Stkuom's uomId column,
        // separately from the uomId field check above it.
        result.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId", "uom", 2));
        
        // Read only field names
        result.registerReadOnlyFieldName("indId");
        // As in the ingredient item block, indId and uomId are read-only while still being
        // validated.
        result.registerReadOnlyFieldName("uomId");
        
        // Form groups
        result.registerFormGroup("ingredientGroup1", bundle.getString("INGREDIENT_GROUP_1"));
        result.registerFormGroup("ingredientGroup2", bundle.getString("INGREDIENT_GROUP_2"));
        
        // The finished block is returned with no sub-blocks of its own; the constructor nests it
        // under the header.
        return result;
    }
}
