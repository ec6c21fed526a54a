/*
 * Assembles a master-detail maintenance application from three framework Blocks: a Skumas header
 * block with SkumasOrgPrice and SkumasSuppPrice sub blocks. Each block is set up in its own
 * factory method with a defaults applier, a duplicate resetter, post-query transforms, validators,
 * LOV lookups, price automators, read-only fields and form groups. The constructor links the sub
 * blocks under the header and wraps the header in a Master that carries the ApplicationHome
 * context and a security control. It then builds the view from the loaded app config and installs
 * the attachment and stock quantity actions. The overrides give the framework the home, view and
 * block list, and close tears the view down.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.bririren.pst.entity.SkumasSuppPrice;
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
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasAttr3;
import com.bririren.pst.entity.StkmasAttr4;
import com.bririren.pst.entity.StkmasAttr5;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SKUMAS extends AbstractApplication{
    /**
     * Used only by close to record failures during view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SKUMAS.class);
    
    /**
     * Supplies the form group captions. It is declared before the block fields because their
     * factory methods read it while the field initializers run.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("skumas", BundleControl.getAppBundleControl());
    /**
     * Session context built from the shared objects. Field initializers run in textual order, so
     * this must stay above the block fields: createSkumasBlock wraps it in an
     * ApplicationHomeVariable, and placed below them it would still be null at that point.
     */
    private final ApplicationHome applicationHome
            = new ApplicationHome(SKUMAS.class.getSimpleName(), //appName
                    EpbSharedObjects.getCharset(), //charset
                    EpbSharedObjects.getLocId(), //locId
                    EpbSharedObjects.getOrgId(), //orgId
                    EpbSharedObjects.getUserId());  //user
    /**
     * All three blocks are built during field initialization, before the constructor body, so the
     * constructor can link them immediately.
     */
    private final Block skumasBlock = createSkumasBlock();
    private final Block skumasOrgPriceBlock = createSkumasOrgPriceBlock();
    private final Block skumasSuppPriceBlock = createSkumasSuppPriceBlock();
    /**
     * master and masterView are each assigned once in the constructor, after the blocks exist.
     */
    private final Master master;
    private final View masterView;

    public SKUMAS() {
        //add sub blocks
        skumasBlock.addSubBlock(skumasOrgPriceBlock);
        skumasBlock.addSubBlock(skumasSuppPriceBlock);
        //create the master
        master = new Master(skumasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        //create view
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        //install components which cannot be built automatically
        final Action showAttachmentAction = new ShowAttachmentAction(masterView, skumasBlock);
        MasterViewBuilder.installComponent(masterView, skumasBlock, showAttachmentAction);
        final Action stockQuantityAction = new StockQuantityAction(masterView, skumasBlock);
        EnquiryViewBuilder.installComponent(masterView, skumasBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(masterView, skumasBlock, new Action[]{stockQuantityAction});
    }


    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns a new array on each call, with the header block first, then the org price sub block,
     * then the supplier price sub block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{skumasBlock, skumasOrgPriceBlock, skumasSuppPriceBlock};
    }

    /**
     * Any Throwable from view cleanup is logged and turned into return code 1, and nothing is
     * rethrown. A teardown without an exception returns 0.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Configures the header block over Skumas rows, which are persisted through SkumasDBT.
     */
    private Block createSkumasBlock() {
        final Block block = new Block(Skumas.class, SkumasDBT.class);
        // The defaults applier receives the session context through an ApplicationHomeVariable, so
        // this method relies on applicationHome already being set.
        block.setDefaultsApplier(new SkumasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SkumasDuplicateResetter());
        //transform support - post query
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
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
        //transform support - system constant
        block.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        //not null
        block.addValidator(new NotNullValidator("skuId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("lineType", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));

        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));

        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        //unique
        block.addValidator(new UniqueDatabaseValidator(Skumas.class, new String[]{"skuId"}, 1));
        block.addValidator(new UniqueDatabaseValidator(Skumas.class, new String[]{"stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"}, 1));
        //foreign
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // Composite foreign checks: each stkattrN value must exist for this stkId in the matching
        // StkmasAttrN table. The stkattrNId checks above test the attribute masters only.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr3.class, new String[]{"stkId", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr4.class, new String[]{"stkId", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr5.class, new String[]{"stkId", "stkattr5"}, 2));
        
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        //LOV
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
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
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        //add automator
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        //read-only
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        //register form groups
        block.registerFormGroup("skumasGroup1", bundle.getString("SKUMAS_GROUP_1"));
        block.registerFormGroup("skumasGroup2", bundle.getString("SKUMAS_GROUP_2"));
        //indication switch
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }

    /**
     * Holds price rows per organisation under a SKU. Its defaults applier takes no arguments and
     * instead finds the Skumas value context in initialize, so it can copy skuId and stkId into
     * each new row.
     */
    private Block createSkumasOrgPriceBlock() {
        final Block block = new Block(SkumasOrgPrice.class, SkumasOrgPriceDBT.class);
        block.setDefaultsApplier(new SkumasOrgPriceDefaultsApplier());
        block.setDuplicateResetter(new SkumasDuplicateResetter());
        //transform support - post query
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_UomId());
        // A custom post-query transform configured with stkId as the source and stkStatusFlg as
        // the target property.
        block.addTransformSupport(new CustomizedStkStautsDatabasePostQuery("stkId", "stkStatusFlg"));
        block.addTransformSupport(PQMarks.Stkmas_Name());
        //LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        //not nulls
        block.addValidator(new NotNullValidator("skuId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));

        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        //unique
        block.addValidator(new UniqueDatabaseValidator(SkumasOrgPrice.class, new String[]{"skuId", "orgId", "effectiveDate"}, 1));
        //foreign
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The stock item must exist. Unlike the header, no attribute checks are made here.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        //automator
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        //read-only
        block.registerReadOnlyFieldName("skuId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        //register form groups
        block.registerFormGroup("skumasGroup1", bundle.getString("SKUMAS_GROUP_1"));
        block.registerFormGroup("skumasGroup2", bundle.getString("SKUMAS_GROUP_2"));
        
        return block;
    }

    /**
     * Holds supplier price rows under a SKU, persisted through SkumasSuppPriceDBT.
     */
    private Block createSkumasSuppPriceBlock() {
        final Block block = new Block(SkumasSuppPrice.class, SkumasSuppPriceDBT.class);
        // A single MaxCalculator instance over sortNum is both registered on the block and passed
        // to the defaults applier, so both hold the same object.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SkumasSuppPriceDefaultsApplier(maxLineNoCalculator));
        block.setDuplicateResetter(new SkumasDuplicateResetter());
        //transform support
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Skumas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpCurr_CurrRate());
        //LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // The supplier and currency lookups are organisation-scoped lists. This matches the
        // foreign checks below, which pair suppId and currId with orgId.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());
        //not null
        block.addValidator(new NotNullValidator("skuId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        //unique
         block.addValidator(new UniqueDatabaseValidator(SkumasSuppPrice.class, new String[]{"skuId", "orgId", "eftDate", "suppId"}, 1));
       //foreign
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // A supplier or currency code counts as valid only when it exists for this row's orgId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        //automator
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomator());
        //RO PROPERTY
        block.registerReadOnlyFieldName("skuId");
        block.registerReadOnlyFieldName("discNum");
       //register form groups
        block.registerFormGroup("skumasGroup1", bundle.getString("SKUMAS_GROUP_1"));
        block.registerFormGroup("skumasGroup2", bundle.getString("SKUMAS_GROUP_2"));
        
        return block;
    }
}
