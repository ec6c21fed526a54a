/*
 * Builds a stock-record maintenance screen that pairs a top-level stock block with three detail
 * blocks: per-organisation settings, prices and units of measure. The constructor reads the
 * DISPPRICE setting and creates the four blocks. It then attaches the detail blocks under the
 * stock block, wraps that block in a Master with the application home as value context and default
 * security, and builds the view from the application config. Each create method configures one
 * Block the same way: entity and DBT class, defaults, transform supports, lookup beans,
 * automators, validators, read-only fields and two form groups. The bundle and applicationHome
 * fields are set by their initializers before the constructor body runs, so every create method
 * can use them.
 */
package com.solrolin.app.purcharge;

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
import com.bririren.pst.entity.EpDept;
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
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasPrice;
import com.bririren.pst.entity.StkmasUom;
import com.bririren.pst.entity.Stkmaspur;
import com.bririren.pst.entity.Stkmassale;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Framework application entry point; all four blocks, the master and the view are built once in
 * the constructor and are final afterwards.
 */
public class PURCHARGE extends AbstractApplication {

    /**
     * Written to only by close, when view cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(PURCHARGE.class);
    /**
     * Supplies the form-group labels read by every create method; ResourceBundle.getString throws
     * MissingResourceException if a key is absent, which would abort construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("purcharge", BundleControl.getAppBundleControl());
    /**
     * Session context built from the shared charset, location, organisation and user ids; it feeds
     * the defaults appliers of three blocks and is added to the master as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PURCHARGE.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Root block of the master; the other three blocks hang under it as sub-blocks.
     */
    private final Block stkmasBlock;
    private final Block stkmasOrgBlock;
    /**
     * Always created and returned by getBlocks, even when the constructor leaves it out of the
     * root block's sub-blocks.
     */
    private final Block stkmasPriceBlock;
    private final Block stkmasUomBlock;
    /**
     * Built over the root block only after all sub-blocks are attached.
     */
    private final Master master;
    /**
     * Built last in the constructor because it needs the fully assembled master.
     */
    private final View masterView;

    /**
     * Order matters here: blocks must exist before they are linked, the master must see the
     * complete block tree, and the view must see the configured master.
     */
    public PURCHARGE() {
        // Read before any block is built; the result is only compared with "N" below.
        String priceSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPRICE"); 
        this.stkmasBlock = createStkmasBlock();
        this.stkmasOrgBlock = createStkmasOrgBlock();
        this.stkmasPriceBlock = createStkmasPriceBlock();
        this.stkmasUomBlock = createStkmasUomBlock();
        this.stkmasBlock.addSubBlock(stkmasOrgBlock);
        
        // price sub block is hidden only when DISPPRICE is explicitly "N"
        if(priceSetting==null||!"N".equals(priceSetting))
            this.stkmasBlock.addSubBlock(stkmasPriceBlock);
        
        // Added after the price block, so the sub-block order is org, then price if shown, then
        // UOM; if DISPPRICE is "N" it directly follows the org block.
        this.stkmasBlock.addSubBlock(stkmasUomBlock);
        // Wraps only the root block; the detail blocks are reached through it.
        this.master = new Master(stkmasBlock);
        // Makes the session ids in applicationHome available to the master as values.
        this.master.addValueContext(applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        // Any view configuration loaded here applies to whatever blocks were attached above, so
        // the price block's presence affects the built view.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Lists all four blocks in fixed order, including the price block when DISPPRICE is "N"
        // and it is not part of the master.
        return new Block[] { stkmasBlock, stkmasOrgBlock, stkmasPriceBlock, stkmasUomBlock };
    }

    /**
     * The condition argument is not used; the result is 0 when cleanup finishes and 1 when it
     * throws.
     */
    @Override
    public int close(int condition) {
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Configures the root block for stock records: defaults come from the session, lookups cover
     * organisation, category, attribute, unit, reference and user fields, and validators enforce
     * required fields, foreign keys and a unique stock id.
     */
    private Block createStkmasBlock() {
        Block block = new Block(Stkmas.class, StkmasDBT.class);
        // The defaults applier reads session values through a variable wrapper over
        // applicationHome, which is already set when this runs.
        block.setDefaultsApplier(new StkmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The same duplicate-resetter type is also set on the org and price blocks; the UOM block
        // sets none.
        block.setDuplicateResetter(new StkmasDuplicateResetter());
        // System-constant transform supports for this block's own coded fields and the shared flag
        // fields come first; the PQMarks name supports follow from the EpOrg_Name line onward.
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_DlyType());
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
        block.addTransformSupport(SystemConstantMarks._RaeFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateContFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateFifoFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_HaveTransactions());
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
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.addTransformSupport(PQMarks.Stkmaspur_Name());
        block.addTransformSupport(PQMarks.Stkmassale_Name());
        // orgId here uses the ORGSELF bean, while the org and price blocks bind orgId to ORG.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        // Brand and all eight category ids use the NONSTK variants of their lookup beans.
        block.registerLOVBean("brandId", LOVBeanMarks.NONSTKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.NONSTKSTKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.NONSTKSTKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.NONSTKSTKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.NONSTKSTKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.NONSTKSTKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.NONSTKSTKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.NONSTKSTKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.NONSTKSTKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        // hsName gets its own lookup bean besides hsId; only hsId is checked against Stkhs below.
        block.registerLOVBean("hsName", LOVBeanMarks.STKHSNAME());
        block.registerLOVBean("stkmaspurId", LOVBeanMarks.STKMASPUR());
        block.registerLOVBean("stkmassaleId", LOVBeanMarks.STKMASSALE());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // The purchase, sale and report unit fields share the STKUOM bean with uomId and are each
        // validated against Stkuom.uomId further down.
        block.registerLOVBean("puomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("ruomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // refStkId and stkId both use the STKMASCHARGE bean.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCHARGE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASCHARGE());
        // Each of ref1 to ref32 gets its own INVREFMAS bean of the same number, so adding a
        // reference field means adding both a field name and a matching bean.
        block.registerLOVBean("ref1",LOVBeanMarks.INVREFMAS1());
        block.registerLOVBean("ref2",LOVBeanMarks.INVREFMAS2());
        block.registerLOVBean("ref3",LOVBeanMarks.INVREFMAS3());
        block.registerLOVBean("ref4",LOVBeanMarks.INVREFMAS4());
        block.registerLOVBean("ref5",LOVBeanMarks.INVREFMAS5());
        block.registerLOVBean("ref6",LOVBeanMarks.INVREFMAS6());
        block.registerLOVBean("ref7",LOVBeanMarks.INVREFMAS7());
        block.registerLOVBean("ref8",LOVBeanMarks.INVREFMAS8());
        block.registerLOVBean("ref9",LOVBeanMarks.INVREFMAS9());
        block.registerLOVBean("ref10",LOVBeanMarks.INVREFMAS10());
        block.registerLOVBean("ref11",LOVBeanMarks.INVREFMAS11());
        block.registerLOVBean("ref12",LOVBeanMarks.INVREFMAS12());
        block.registerLOVBean("ref13",LOVBeanMarks.INVREFMAS13());
        block.registerLOVBean("ref14",LOVBeanMarks.INVREFMAS14());
        block.registerLOVBean("ref15",LOVBeanMarks.INVREFMAS15());
        block.registerLOVBean("ref16",LOVBeanMarks.INVREFMAS16());
        block.registerLOVBean("ref17",LOVBeanMarks.INVREFMAS17());
        block.registerLOVBean("ref18",LOVBeanMarks.INVREFMAS18());
        block.registerLOVBean("ref19",LOVBeanMarks.INVREFMAS19());
        block.registerLOVBean("ref20",LOVBeanMarks.INVREFMAS20());
        block.registerLOVBean("ref21",LOVBeanMarks.INVREFMAS21());
        block.registerLOVBean("ref22",LOVBeanMarks.INVREFMAS22());
        block.registerLOVBean("ref23",LOVBeanMarks.INVREFMAS23());
        block.registerLOVBean("ref24",LOVBeanMarks.INVREFMAS24());
        block.registerLOVBean("ref25",LOVBeanMarks.INVREFMAS25());
        block.registerLOVBean("ref26",LOVBeanMarks.INVREFMAS26());
        block.registerLOVBean("ref27",LOVBeanMarks.INVREFMAS27());
        block.registerLOVBean("ref28",LOVBeanMarks.INVREFMAS28());
        block.registerLOVBean("ref29",LOVBeanMarks.INVREFMAS29());
        block.registerLOVBean("ref30",LOVBeanMarks.INVREFMAS30());
        block.registerLOVBean("ref31",LOVBeanMarks.INVREFMAS31());
        block.registerLOVBean("ref32",LOVBeanMarks.INVREFMAS32());
        // The same six price automators are also registered on the org and price blocks; this
        // block adds the standard-cost automator and a custom HS-id automator after them.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        block.addAutomator(AutomatorMarks.StdCostAutomator());
        block.addAutomator(new CustomizeHsIdAutomator());
        // Every not-null and foreign-key validator in this file passes 2 as its last argument, and
        // every unique validator passes 1.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("source", 2));
        block.addValidator(new NotNullValidator("costType", 2));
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
        // The three-argument form checks a field whose name matches the referenced entity's field;
        // the four-argument form names the referenced field first and the local field second, as
        // in Qc.qcId against iqcId.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmaspur.class, "stkmaspurId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmassale.class, "stkmassaleId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // puomId, suomId and ruomId are each matched to Stkuom.uomId, the same target as the plain
        // uomId check on the line above.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "puomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "suomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "ruomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whpackage.class, "whpackageId", 2));
        // Uniqueness is on stkId alone, so two stock records with the same id fail this check
        // whatever their other fields hold.
        block.addValidator(new UniqueDatabaseValidator(Stkmas.class, new String[]{"stkId"}, 1));
        // discNum and retailDiscNum are marked read-only here, and discNum also has a not-null
        // validator above.
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("discNum");

        // The same two group keys and labels are registered on all four blocks.
        block.registerFormGroup("purchargeGroup1", bundle.getString("PURCHARGE_GROUP_1"));
        block.registerFormGroup("purchargeGroup2", bundle.getString("PURCHARGE_GROUP_2"));

        return block;
    }

    /**
     * Configures the per-organisation detail of a stock record, holding organisation-level costs,
     * tax, GL, movement, department and currency settings.
     */
    private Block createStkmasOrgBlock() {
        Block block = new Block(StkmasOrg.class, StkmasOrgDBT.class);
        block.setDefaultsApplier(new StkmasOrgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Reuses the root block's duplicate-resetter type.
        block.setDuplicateResetter(new StkmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._PostaccFlg());
        block.addTransformSupport(SystemConstantMarks.PurchargeOrg_DisType());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_Type());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_Source());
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
        // Plain ORG bean here, unlike the ORGSELF bean on the root block.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("iqcId", LOVBeanMarks.QCORG());
        block.registerLOVBean("outputTaxId", LOVBeanMarks.OUTPUTTAXORG());
        block.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAXORG());
        block.registerLOVBean("stkglId", LOVBeanMarks.STKGLORG());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEORG());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        // Added after the price automators; currId is registered read-only further down, so in
        // this block the automator supplies it rather than the user.
        block.addAutomator(new CustomizeOrgIdToCurrIdAutomator());
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("lastGrCost", 2));
        // One row per stock and organisation: for example, stock A in org 1 and stock A in org 2
        // pass, but a second stock A in org 1 fails.
        block.addValidator(new UniqueDatabaseValidator(StkmasOrg.class, new String[] { "stkId", "orgId" }, 1));
        // The parent stock id must exist in Stkmas.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // Output and input tax ids are each checked against EpTax.taxId through the four-argument
        // form.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", "outputTaxId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", "inputTaxId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkgl.class, "stkglId", 2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId", 2));
        // This validator takes the bean registered for deptId at the LOV lines above, so that
        // registration has to stay before this call for getLOVBean to return it.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", block.getLOVBean("deptId"), 2));
        // stkId is read-only in this block.
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("haveTransactions");
        block.registerReadOnlyFieldName("currId");

        block.registerFormGroup("purchargeGroup1", bundle.getString("PURCHARGE_GROUP_1"));
        block.registerFormGroup("purchargeGroup2", bundle.getString("PURCHARGE_GROUP_2"));

        return block;
    }

    /**
     * Configures price rows for a stock record per organisation and effective date; the
     * constructor attaches this block only when DISPPRICE is not "N".
     */
    private Block createStkmasPriceBlock() {
        Block block = new Block(StkmasPrice.class, StkmasPriceDBT.class);
        block.setDefaultsApplier(new StkmasPriceDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new StkmasDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        // Uniqueness covers stock, organisation and effective date, so stock A in org 1 may hold
        // prices effective on two different dates, but not two rows with the same date.
        block.addValidator(new UniqueDatabaseValidator(StkmasPrice.class, new String[] { "stkId", "orgId", "eftDate" }, 1));
        // Parent stock and organisation must both exist.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        // As in the org block, currency follows the organisation through this automator, and
        // currId is registered read-only below.
        block.addAutomator(new CustomizeOrgIdToCurrIdAutomator());
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("currId");

        block.registerFormGroup("purchargeGroup1", bundle.getString("PURCHARGE_GROUP_1"));
        block.registerFormGroup("purchargeGroup2", bundle.getString("PURCHARGE_GROUP_2"));
        return block;
    }

    /**
     * Configures the unit-of-measure rows of a stock record, each pairing a unit id with a
     * required conversion ratio.
     */
    private Block createStkmasUomBlock() {
        Block block = new Block(StkmasUom.class, StkmasUomDBT.class);
        // Unlike the other three blocks, the defaults applier here takes no session context, and
        // no duplicate resetter is set.
        block.setDefaultsApplier(new StkmasUomDefaultsApplier());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.StkmasUom_UomType());
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        // uomRatio is required, and no unique validator is registered on this block.
        block.addValidator(new NotNullValidator("uomRatio", 2));
        // Both the parent stock id and the unit id must exist in their tables.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // Only stkId is read-only here.
        block.registerReadOnlyFieldName("stkId");

        // Same group keys and labels as the other blocks.
        block.registerFormGroup("purchargeGroup1", bundle.getString("PURCHARGE_GROUP_1"));
        block.registerFormGroup("purchargeGroup2", bundle.getString("PURCHARGE_GROUP_2"));

        return block;
    }
}
