/*
 * Sets up a stock master maintenance application on the framework: one header block over Stkmas
 * records and two child blocks over StkmasAttr1 and StkmasAttr2 records. The constructor builds
 * each block through its own factory method, which registers validators, value transforms,
 * automators, lookup lists, read-only fields and form groups. It then attaches the two child
 * blocks under the header block, each only when its application setting is not "N", and wraps the
 * header in a Master. The view is built from that master last. The view and application home are
 * the state the framework reads back through the getters, and close() tears the view down.
 */
package com.solrolin.app.samplemas;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.LOVBean;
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
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr1Dtl;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr2Dtl;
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
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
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
 * Application entry object whose blocks, master and view are all created once in the constructor
 * and held in final fields.
 */
public class SAMPLEMAS extends AbstractApplication {
    
    /**
     * Returns the home built from the shared session values when this instance was created; it is
     * not rebuilt on later calls.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built at the end of the constructor, so it is never null once construction
     * has finished.
     */
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Builds a new array on every call with the header block first. Both attribute blocks are
     * always included, even when the constructor did not attach them as sub-blocks because their
     * setting was "N".
     */
    public Block[] getBlocks() {
        return new Block[]{stkmasBlock, stkmasAttr1Block, stkmasAttr2Block};
    }

    /**
     * The closeCondition argument is not used. The method returns 0 when the view cleanup finishes
     * and 1 when it throws anything, including an Error. The failure is logged rather than passed
     * on to the caller.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }

    /**
     * Called from the constructor after the field initializers have run, so bundle and
     * applicationHome are already set when this method reads them.
     */
    private Block createStkmasBlock() {
        Block retValue = new Block(Stkmas.class, StkmasDBT.class);
        // The defaults applier gets the application home wrapped in an ApplicationHomeVariable, so
        // defaults for new records can draw on the session's org, location and user values.
        retValue.setDefaultsApplier(new StkmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        retValue.setDuplicateResetter(new StkmasDuplicateResetter());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_BoContFlg());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_DlyType());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr5Flg());
        retValue.addTransformSupport(SystemConstantMarks._Batch1ContFlg());
        retValue.addTransformSupport(SystemConstantMarks._Batch2ContFlg());
        retValue.addTransformSupport(SystemConstantMarks._Batch3ContFlg());
        retValue.addTransformSupport(SystemConstantMarks._Batch4ContFlg());
        retValue.addTransformSupport(SystemConstantMarks._SrnContFlg());
        retValue.addTransformSupport(SystemConstantMarks._UomContFlg());
        retValue.addTransformSupport(SystemConstantMarks._RefFlg1());
        retValue.addTransformSupport(SystemConstantMarks._RefFlg2());
        retValue.addTransformSupport(SystemConstantMarks._RefFlg3());
        retValue.addTransformSupport(SystemConstantMarks._RefFlg4());
        retValue.addTransformSupport(SystemConstantMarks._HomecurrFlg());
        retValue.addTransformSupport(SystemConstantMarks._TaxFlg());
        retValue.addTransformSupport(SystemConstantMarks._TaxonlyFlg());
        retValue.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        retValue.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        retValue.addTransformSupport(SystemConstantMarks._SumType());
        retValue.addTransformSupport(SystemConstantMarks._BulkFlg());
        retValue.addTransformSupport(SystemConstantMarks._BfFlg());
        retValue.addTransformSupport(SystemConstantMarks._RaeFlg());
        retValue.addTransformSupport(SystemConstantMarks._BondedFlg());
        retValue.addTransformSupport(SystemConstantMarks._BatchDateContFlg());
        retValue.addTransformSupport(SystemConstantMarks._BatchDateFifoFlg());
        retValue.addTransformSupport(SystemConstantMarks.Stkmas_HaveTransactions());
        retValue.addTransformSupport(PQMarks.EpOrg_Name());
        retValue.addTransformSupport(PQMarks.Stkuom_Name());
        retValue.addTransformSupport(PQMarks.Stkbrand_Name());
        retValue.addTransformSupport(PQMarks.Stkcat1_Name());
        retValue.addTransformSupport(PQMarks.Stkcat2_Name());
        retValue.addTransformSupport(PQMarks.Stkcat3_Name());
        retValue.addTransformSupport(PQMarks.Stkcat4_Name());
        retValue.addTransformSupport(PQMarks.Stkcat5_Name());
        retValue.addTransformSupport(PQMarks.Stkcat6_Name());
        retValue.addTransformSupport(PQMarks.Stkcat7_Name());
        retValue.addTransformSupport(PQMarks.Stkcat8_Name());
        retValue.addTransformSupport(PQMarks.Stkhs_Name());
        retValue.addTransformSupport(PQMarks.Iqc_Name());
        retValue.addTransformSupport(PQMarks.Whpackage_Name());
        retValue.addTransformSupport(PQMarks.Stkmaspur_Name());
        retValue.addTransformSupport(PQMarks.Stkmassale_Name());
        retValue.addTransformSupport(PQMarks.Stkmas_RefStkName());
        // Seven automators cover the list, discount and net prices, their retail versions, and the
        // standard cost.
        retValue.addAutomator(AutomatorMarks.ListPriceAutomator());
        retValue.addAutomator(AutomatorMarks.DiscChrAutomator());
        retValue.addAutomator(AutomatorMarks.NetPriceAutomator());
        retValue.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        retValue.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        retValue.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        retValue.addAutomator(AutomatorMarks.StdCostAutomator());
        // Each not-null and foreign-key check in this block passes 2 as its last argument, while
        // the uniqueness check on stkId passes 1.
        retValue.addValidator(new NotNullValidator("stkId", 2));
        retValue.addValidator(new NotNullValidator("name", 2));
        retValue.addValidator(new NotNullValidator("uomId", 2));
        retValue.addValidator(new NotNullValidator("type", 2));
        retValue.addValidator(new NotNullValidator("source", 2));
        retValue.addValidator(new NotNullValidator("costType", 2));
        retValue.addValidator(new NotNullValidator("listPrice", 2));
        retValue.addValidator(new NotNullValidator("discNum", 2));
        retValue.addValidator(new NotNullValidator("netPrice", 2));
        retValue.addValidator(new NotNullValidator("minPrice", 2));
        retValue.addValidator(new NotNullValidator("stdCost", 2));
        retValue.addValidator(new NotNullValidator("leadTime", 2));
        retValue.addValidator(new NotNullValidator("unitWeight", 2));
        retValue.addValidator(new NotNullValidator("margin", 2));
        retValue.addValidator(new NotNullValidator("lineType", 2));
        retValue.addValidator(new NotNullValidator("retailListPrice", 2));
        retValue.addValidator(new NotNullValidator("retailDiscNum", 2));
        retValue.addValidator(new NotNullValidator("retailNetPrice", 2));
        retValue.addValidator(new NotNullValidator("retailMinPrice", 2));
        retValue.addValidator(new NotNullValidator("retailMargin", 2));
        retValue.addValidator(new NotNullValidator("vipPointCoef", 2));
        retValue.addValidator(new NotNullValidator("batchDateFifoFlg", 2));
        retValue.addValidator(new NotNullValidator("batchDateContFlg", 2));
        // A foreign check with one field name uses the same name for the referenced entity's key
        // and for this record's field, for example orgId.
        retValue.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The three-argument form pairs the referenced key name (qcId) with the field on this
        // record that holds it (iqcId). The same field names appear in the lookup registrations
        // below.
        retValue.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkmaspur.class, "stkmaspurId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkmassale.class, "stkmassaleId", 2));
        // uomId, puomId and suomId are all checked against Stkuom. The two extra unit fields reuse
        // the uomId key through the three-argument form.
        retValue.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "puomId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "suomId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Whpackage.class, "whpackageId", 2));
        // Stock ids must be unique across Stkmas, checked against the database rather than only
        // within the block.
        retValue.addValidator(new UniqueDatabaseValidator(Stkmas.class, new String[]{"stkId"}, 1));
        // These two validators come from this package and run alongside the framework checks
        // registered above.
        retValue.addValidator(new BarCodesValidator());
        retValue.addValidator(new StkIdValidator());
        // Each registration ties a field to a lookup list. The three unit fields share STKUOM, and
        // the two user-id fields share USER.
        retValue.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        retValue.registerLOVBean("iqcId", LOVBeanMarks.QC());
        retValue.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        retValue.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        retValue.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        retValue.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        retValue.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        retValue.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        retValue.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        retValue.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        retValue.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        retValue.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        retValue.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        retValue.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        retValue.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        retValue.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        retValue.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        retValue.registerLOVBean("stkmaspurId", LOVBeanMarks.STKMASPUR());
        retValue.registerLOVBean("stkmassaleId", LOVBeanMarks.STKMASSALE());
        retValue.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        retValue.registerLOVBean("puomId", LOVBeanMarks.STKUOM());
        retValue.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        retValue.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        retValue.registerLOVBean("createUserId", LOVBeanMarks.USER());
        retValue.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        retValue.registerLOVBean("refStkId", LOVBeanMarks.ITEMMAS());
        // fields ref1..ref32 share one reference LOV
        LOVBean invrefmasLovBean = LOVBeanMarks.INVREFMAS();
        // The bounds are inclusive: i = 1 registers "ref1" and i = 32 registers "ref32", so
        // exactly 32 fields get the one shared bean.
        for (int i = 1; i <= 32; i++) {
            retValue.registerLOVBean("ref" + i, invrefmasLovBean);
        }
        // discNum and retailDiscNum are also not-null checked above, so their values have to come
        // from somewhere other than user entry, such as the defaults applier or the automators.
        retValue.registerReadOnlyFieldName("lineType");
        retValue.registerReadOnlyFieldName("retailDiscNum");
        retValue.registerReadOnlyFieldName("discNum");
        // Group titles come from the bundle. ResourceBundle.getString throws
        // MissingResourceException if a key is absent, which would abort construction.
        retValue.registerFormGroup("samplemasGroup1", bundle.getString("SAMPLEMAS_GROUP_1"));
        retValue.registerFormGroup("samplemasGroup2", bundle.getString("SAMPLEMAS_GROUP_2"));
        retValue.registerFormGroup("samplemasGroup3", bundle.getString("SAMPLEMAS_GROUP_3"));
        retValue.registerFormGroup("samplemasGroup4", bundle.getString("SAMPLEMAS_GROUP_4"));
        retValue.registerFormGroup("samplemasGroup5", bundle.getString("SAMPLEMAS_GROUP_5"));
        retValue.registerFormGroup("samplemasGroup6", bundle.getString("SAMPLEMAS_GROUP_6"));
        retValue.registerFormGroup("samplemasGroup7", bundle.getString("SAMPLEMAS_GROUP_7"));
        retValue.registerFormGroup("samplemasGroup8", bundle.getString("SAMPLEMAS_GROUP_8"));
        return retValue;
    }

    /**
     * The child block for first-attribute rows of a stock item. It reuses the header's
     * StkmasDuplicateResetter class but has its own defaults applier and a single name automator.
     */
    private Block createStkmasAttr1Block() {
        Block retValue = new Block(StkmasAttr1.class, StkmasAttr1DBT.class);
        retValue.setDuplicateResetter(new StkmasDuplicateResetter());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg1());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg2());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg3());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg4());
        retValue.setDefaultsApplier(new StkmasAttr1DefaultsApplier());
        retValue.addAutomator(AutomatorMarks.Stkattr1NameAutomator());

        retValue.addValidator(new NotNullValidator("stkId", 2));
        retValue.addValidator(new NotNullValidator("stkattr1", 2));

        // Uniqueness applies to the (stkId, stkattr1) pair. For example, one attribute value can
        // appear under stock A and stock B, but only once under A.
        retValue.addValidator(new UniqueDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 1));
        // A child row must point at an existing Stkmas record, and its attribute value must exist
        // in Stkattr1Dtl.
        retValue.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", 2));
        retValue.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTL());
        // All four reference fields on the attribute row share the INVATTRREFMAS lookup list.
        retValue.registerLOVBean("stkattr1Ref1", LOVBeanMarks.INVATTRREFMAS());
        retValue.registerLOVBean("stkattr1Ref2", LOVBeanMarks.INVATTRREFMAS());
        retValue.registerLOVBean("stkattr1Ref3", LOVBeanMarks.INVATTRREFMAS());
        retValue.registerLOVBean("stkattr1Ref4", LOVBeanMarks.INVATTRREFMAS());
        // stkId cannot be edited on child rows, so the link to the header record cannot be changed
        // through this block.
        retValue.registerReadOnlyFieldName("stkId");
        // Uses the same group key and title as the header's first group.
        retValue.registerFormGroup("samplemasGroup1", bundle.getString("SAMPLEMAS_GROUP_1"));
        return retValue;
    }

    /**
     * Mirrors the first-attribute block field for field, but uses the Stkattr2 entity, its detail
     * table, its flag constants and its own name automator.
     */
    private Block createStkmasAttr2Block() {
        Block retValue = new Block(StkmasAttr2.class, StkmasAttr2DBT.class);
        retValue.setDuplicateResetter(new StkmasDuplicateResetter());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg1());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg2());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg3());
        retValue.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg4());
        retValue.setDefaultsApplier(new StkmasAttr2DefaultsApplier());
        retValue.addAutomator(AutomatorMarks.Stkattr2NameAutomator());

        retValue.addValidator(new NotNullValidator("stkId", 2));
        retValue.addValidator(new NotNullValidator("stkattr2", 2));

        // The same pair rule applies: (stkId, stkattr2) must be unique, while a single attribute
        // value may repeat across different stock ids.
        retValue.addValidator(new UniqueDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 1));
        retValue.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, "stkattr2", 2));
        retValue.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTL());
        retValue.registerLOVBean("stkattr2Ref1", LOVBeanMarks.INVATTRREFMAS());
        retValue.registerLOVBean("stkattr2Ref2", LOVBeanMarks.INVATTRREFMAS());
        retValue.registerLOVBean("stkattr2Ref3", LOVBeanMarks.INVATTRREFMAS());
        retValue.registerLOVBean("stkattr2Ref4", LOVBeanMarks.INVATTRREFMAS());
        retValue.registerReadOnlyFieldName("stkId");
        retValue.registerFormGroup("samplemasGroup1", bundle.getString("SAMPLEMAS_GROUP_1"));
        return retValue;
    }

    private static final Log LOG = LogFactory.getLog(SAMPLEMAS.class);
    /**
     * Loaded per instance with the framework's bundle control. ResourceBundle.getBundle throws
     * MissingResourceException if no "samplemas" bundle is found, so construction fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("samplemas", BundleControl.getAppBundleControl());
    /**
     * Captures the charset, location, org and user from EpbSharedObjects once, when the object is
     * created. Later changes to those shared values do not reach this home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SAMPLEMAS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * These four fields are final and are assigned only in the constructor, in the order needed to
     * build the master.
     */
    private final Block stkmasBlock;
    private final Block stkmasAttr1Block;
    private final Block stkmasAttr2Block;
    private final Master master;

    private final View masterView;

    /**
     * The steps run in a fixed order: read both settings, build all three blocks, attach the
     * enabled sub-blocks to the header, create the master, then build the view from the finished
     * master.
     */
    public SAMPLEMAS() {
        // Both settings are read before any block is built. The code below accepts a null result.
        String stkattr1Setting = BusinessUtility.getAppSetting(applicationHome, "STKATTR1");
        String stkattr2Setting = BusinessUtility.getAppSetting(applicationHome, "STKATTR2");
        stkmasBlock = createStkmasBlock();
        stkmasAttr1Block = createStkmasAttr1Block();
        stkmasAttr2Block = createStkmasAttr2Block();
        // attribute sub-blocks are shown unless their setting is "N"
        if (stkattr1Setting == null || !"N".equals(stkattr1Setting)) {
            stkmasBlock.addSubBlock(stkmasAttr1Block);
        }
        // Uses the same rule for the second attribute block, so each block can be turned off on
        // its own.
        if (stkattr2Setting == null || !"N".equals(stkattr2Setting)) {
            stkmasBlock.addSubBlock(stkmasAttr2Block);
        }
        // The master is rooted at the header block only. The attribute blocks reach it only as
        // sub-blocks attached above.
        master = new Master(stkmasBlock);
        // The application home is added as a value context on the master, alongside its use in the
        // header block's defaults applier.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Built last because it takes the fully configured master and the application config
        // loaded for this instance.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }

}
