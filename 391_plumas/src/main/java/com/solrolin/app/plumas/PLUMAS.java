/*
 * Builds a maintenance screen for Plumas records, with two optional child blocks for PlumasRef and
 * SkumasOrgPrice rows. The constructor reads the application settings first, because the block
 * factory methods read plumasorgSetting and crossorg. It then builds the three blocks and attaches
 * whichever child blocks are enabled, in an order set by the numeric values of DISPPLUMASREF and
 * DISPPLUMASORG. Finally it wraps the parent block in a Master with a privilege check and builds
 * the view from it. The field initializers for applicationHome and bundle run before the
 * constructor body, so every factory method can already use them, and close only cleans up that
 * view.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasRef;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasAttr3;
import com.bririren.pst.entity.StkmasAttr4;
import com.bririren.pst.entity.StkmasAttr5;
import com.solrolin.app.plumas.importer.PlumasDefaultsApplier;
import com.solrolin.app.plumas.importer.PlumasRefDefaultsApplier;
import com.solrolin.app.plumas.importer.SkumasOrgPriceDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The application runs as one Master built on plumasBlock; the other two blocks are reached only
 * as its sub-blocks.
 */
public class PLUMAS extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return masterView;
    }
    
    @Override
    public Block[] getBlocks() {
        // A new array is returned on each call, always in the order parent, reference, org price,
        // even when the constructor left a child block off the screen.
        return new Block[]{plumasBlock,plumasRefBlock,skumasOrgPriceBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // closeCondition is not consulted; the result is 0 after a normal view cleanup and 1 when
        // cleanup throws anything, which is logged rather than passed on.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }  
    
    private Block createPlumasBlock() {
        // The block pairs the Plumas entity with its PlumasDBT class, and its defaults applier
        // gets the same session values held in applicationHome.
        Block block = new Block(Plumas.class, PlumasDBT.class);
        block.setDefaultsApplier(new PlumasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The same resetter class is also given to the SkumasOrgPrice block.
        block.setDuplicateResetter(new PlumasDuplicateResetter());
        
        // Transform Supports;
        block.addTransformSupport(SystemConstantMarks.Plumas_LineType());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks.Plumas_StatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_UomId());
        // This transform is set up with the stkId and stkStatusFlg field names rather than a
        // shared mark, unlike the transforms around it.
        block.addTransformSupport(new CustomizedStkStautsDatabasePostQuery("stkId", "stkStatusFlg"));
        block.addTransformSupport(PQMarks.Stkmas_Name());
        
        // Automators;
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        block.addAutomator(new CustomizePluIdAutomator());
        
        // Validators;
        block.addValidator(new NotNullValidator("pluId", 2));
        // With PLUMASORG set to "Y", a Plumas row may be saved without an org id; any other value,
        // including a missing setting, makes orgId required.
        if (!"Y".equals(plumasorgSetting)){
            block.addValidator(new NotNullValidator("orgId", 2));
        }       
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));        
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));        
        // The pluId and orgId pair is checked together, so one PLU id can appear once for each
        // org, for example P1 with org A and P1 with org B.
        block.addValidator(new UniqueDatabaseValidator(Plumas.class, new String[]{"pluId", "orgId"}, 1));
        // Each of the five stock attribute values is checked together with stkId against its
        // StkmasAttrN table, so a value is accepted only in combination with that stock item.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[] {"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[] {"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr3.class, new String[] {"stkId", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr4.class, new String[] {"stkId", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr5.class, new String[] {"stkId", "stkattr5"}, 2));
        // The extra clause for the stock check is built from the same STKMAS mark that is
        // registered later as the stkId lookup list.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,"stkId","stkId",BusinessUtility.getValidatorAdditionalClause(applicationHome,LOVBeanMarks.STKMAS()),2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Skumas.class, "skuId", 2));
        // The three custom validators are added after all the generic null, unique and foreign-key
        // checks.
        block.addValidator(new CustomStkattr1IdValidator());
        block.addValidator(new CustomStkattr2IdValidator());
        block.addValidator(new CustomSkuIdValidator());
        
        // LOV Beans;
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKMASATTR3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKMASATTR4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKMASATTR5());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMASFORPLU());
        // crossorg is either "Y" or "N", set in the constructor; "Y" offers the ORGVIEW list for
        // orgId, otherwise ORGSELF is offered and orgId is also made read-only below.
        if ("Y".equals(crossorg)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        }       
        
        // Reference Details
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
        // The reference block registers the same PLUMASINV list for its pluId field.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        
        if (!"Y".equals(crossorg)) {
            block.registerReadOnlyFieldName("orgId");
        }
        // Both discount numbers are read-only here, and again in the org price block.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");

        // Form Group;
        block.registerFormGroup("plumasGroup1", bundle.getString("PLUMAS_GROUP_1"));
        block.registerFormGroup("plumasGroup2", bundle.getString("PLUMAS_GROUP_2"));
        block.registerFormGroup("plumasGroup3", bundle.getString("PLUMAS_GROUP_3"));
        block.registerFormGroup("plumasGroup4", bundle.getString("PLUMAS_GROUP_4"));
        return block;
    }
    
    private Block createPlumasRefBlock() {
        // The reference block has no duplicate resetter, transforms or automators, only defaults,
        // key checks and lookup lists.
        Block block = new Block(PlumasRef.class, PlumasRefDBT.class);
        block.setDefaultsApplier(new PlumasRefDefaultsApplier());
        
        // Validators;
        block.addValidator(new NotNullValidator("pluId", 2));
        // This follows the same PLUMASORG rule as the parent block, so a parent row allowed to
        // have an empty orgId can still have reference rows.
        if (!"Y".equals(plumasorgSetting)) {
            block.addValidator(new NotNullValidator("orgId", 2));
        }
        // Each reference row must match an existing Plumas row on both pluId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Plumas.class, new String[] {"pluId", "orgId"}, 2));

        // LOV Beans;
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        
        // Both key fields are read-only, so a reference row cannot be moved to another Plumas row
        // from this form.
        block.registerReadOnlyFieldName("pluId");
        block.registerReadOnlyFieldName("orgId");

        // Form Group;
        block.registerFormGroup("plumasGroup1", bundle.getString("PLUMAS_GROUP_1"));
        block.registerFormGroup("plumasGroup4", bundle.getString("PLUMAS_GROUP_4"));
        return block;
    }
    
    private Block createSkumasOrgPriceBlock() {
        // The org price block keeps price rows per SKU and org, using the same six price
        // automators as the parent block but neither custom one.
        Block block = new Block(SkumasOrgPrice.class, SkumasOrgPriceDBT.class);
        block.setDefaultsApplier(new SkumasOrgPriceDefaultsApplier());
        block.setDuplicateResetter(new PlumasDuplicateResetter());
        
        // Transform Supports;
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        
        // Automators;
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        
        // Validators;
        block.addValidator(new NotNullValidator("skuId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        // effectiveDate is part of the unique key, so one SKU and org can hold several price rows,
        // for example one from each of two dates, but not two rows for the same date.
        block.addValidator(new UniqueDatabaseValidator(SkumasOrgPrice.class, new String[] {"skuId", "orgId", "effectiveDate"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        
        // LOV Beans;
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        
        // skuId is required above but read-only here, so its value has to come from outside the
        // form, such as the defaults applier.
        block.registerReadOnlyFieldName("skuId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("skuId");

        // Form Group;
        block.registerFormGroup("plumasGroup1", bundle.getString("PLUMAS_GROUP_1"));
        block.registerFormGroup("plumasGroup4", bundle.getString("PLUMAS_GROUP_4"));
        return block;
    }
    
    /**
     * Orders the blocks by the numeric value of their setting keys with a repeated minimum search.
     * The outer loop runs once per map entry, and each pass picks the smallest numeric key whose
     * block is not yet in the result. A key that is not a number is never picked, so the result
     * can be shorter than the map. For example, {"2": ref, "1": orgPrice} gives [orgPrice, ref],
     * while {"Y": ref, "1": orgPrice} gives only [orgPrice].
     */
    private List<Block> getSubBlockBySortSet(final Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            //Find Out Minimun Value
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo = null;
                // Integer.valueOf throws NumberFormatException for a null or non-numeric key, such
                // as a setting of "Y" or an absent setting stored under a null key, and the catch
                // leaves sortNo null so that key is skipped.
                try {
                    sortNo = Integer.valueOf(key);
                } catch (Throwable ex) {                    
                }
                // The contains check keeps a block chosen in an earlier pass from being picked
                // again, which is what lets each pass find the next larger key.
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
    /** Creates a new instance of PLUMAS */
    public PLUMAS() {
        // Both display settings serve two purposes: "N" hides the child block, and a numeric value
        // also sets its position.
        String dispPlumasRefSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPLUMASREF");
        String dispPlumasOrgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPLUMASORG");
        // These two fields must be set before the create methods run, because those methods read
        // them while building the blocks.
        plumasorgSetting = BusinessUtility.getSetting("PLUMASORG");
        // crossorg becomes "Y" when either the global DOCORGCONT setting or this application's
        // CROSSORG setting is "Y", and "N" otherwise.
        if (!"Y".equals(BusinessUtility.getSetting("DOCORGCONT")) && !"Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))) {
            crossorg = "N";
        } else {
            crossorg = "Y";
        }
        
        // Block;
        plumasBlock = createPlumasBlock();
        plumasRefBlock = createPlumasRefBlock();
        skumasOrgPriceBlock = createSkumasOrgPriceBlock();
        
        // Set up Block Model
        Set<Block> allSubBlocks = new HashSet<Block>();
        // Any value other than "N", including "Y", a number or no setting at all, shows the
        // reference block.
        if (!"N".equals(dispPlumasRefSetting)) {
            allSubBlocks.add(plumasRefBlock);
        }
        if (!"N".equals(dispPlumasOrgSetting)) {
            allSubBlocks.add(skumasOrgPriceBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispPlumasRefSetting)) {
            // If both settings hold the same string, the second put replaces this entry, and the
            // reference block is then attached through the unsorted loop below.
            sortNoSettingToBlockMapping.put(dispPlumasRefSetting, plumasRefBlock);
        }
        if (!"N".equals(dispPlumasOrgSetting)) {
            sortNoSettingToBlockMapping.put(dispPlumasOrgSetting, skumasOrgPriceBlock);
        }
        List<Block> subBlockBySortSet = this.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Blocks with numeric settings are attached first, in ascending order; the loop that
        // follows adds the remaining enabled blocks and skips those already attached.
        for (Block block : subBlockBySortSet) {
            plumasBlock.addSubBlock(block);
            currBlockIndex++;
        }
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            plumasBlock.addSubBlock(block);
            currBlockIndex++;
        }
        // Clearing the local collections does not detach anything, since addSubBlock was given
        // each block on its own, not these collections.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The Master is built only after all sub-blocks are attached to plumasBlock, and it gets
        // applicationHome as a value context.
        master = new Master(plumasBlock);
        master.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // The stdCost field is tied to the STDCOST privilege through the default security control.
        securityControl.registerPrivilege("stdCost", "STDCOST");
        master.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the finished master and the loaded app config, so any change to
        // the blocks must happen before this line.
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        MasterViewBuilder.setSearchStyle(masterView,1);
        // The PLU id generate action is installed on the parent block only when this application's
        // AUTOGENCONT setting is exactly "Y".
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "AUTOGENCONT"))) {
            MasterViewBuilder.installComponent(masterView, this.plumasBlock, new PlumasGenPluIdAction(masterView, applicationHome));
        }
    }
    
    private static final Log LOG = LogFactory.getLog(PLUMAS.class);
    
    /**
     * The group labels in the create methods are read from this bundle; it is loaded with the
     * application's own bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("plumas", BundleControl.getAppBundleControl());
    private static final int BLOCK_VIEW_INDEX_START = -1;
    
    /**
     * applicationHome holds the shared charset, location, org and user ids, and the settings
     * lookups and validators use it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PLUMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block plumasBlock;
    private final Block plumasRefBlock;
    private final Block skumasOrgPriceBlock;
    /**
     * crossorg is always "Y" or "N" once the constructor has run.
     */
    private final String crossorg;    
    private final Master master;
    private final View masterView;    
    /**
     * plumasorgSetting holds the raw setting value, which may be null; the code compares it only
     * with "Y".
     */
    private final String plumasorgSetting;
}
