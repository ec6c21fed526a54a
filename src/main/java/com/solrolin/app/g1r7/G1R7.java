/*
 * Assembles a stock-master maintenance application from three parts: a Stkmas block with
 * StkmasAttr1 and StkmasAttr2 blocks, a Master over the Stkmas block that carries the
 * ApplicationHome as a value context, and a view built from the loaded application config. Field
 * initializers create the resource bundle and the ApplicationHome before the constructor body
 * runs, so the create methods called from the constructor can already read both. The constructor
 * reads two STKMAS settings to decide which attribute blocks become sub-blocks. It then switches
 * off insert, duplicate and remove on the Stkmas block, and standard modification on both
 * attribute blocks. close tears the view down.
 */
package com.solrolin.app.g1r7;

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
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class G1R7 extends AbstractApplication {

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
        // All three blocks are returned, even when the constructor did not attach an attribute
        // block as a sub-block.
        return new Block[]{
                    stkmasBlock,
                    stkmasAttr1Block,
                    stkmasAttr2Block
                };
    }

    @Override
    public int close(final int condition) {
        int result;
        try {
            // Returns 0 when the view cleans up and 1 when cleanup throws anything. The error is
            // logged rather than propagated.
            masterView.cleanup();
            result = 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            result = 1;
        }
        return result;
    }

    private Block createStkmasBlock() {
        // The block pairs the Stkmas entity with StkmasDBT. Its defaults applier gets an
        // ApplicationHomeVariable wrapping the applicationHome field, which the field initializer
        // has already set by the time the constructor calls this method.
        final Block block = new Block(Stkmas.class, StkmasDBT.class);
        block.setDefaultsApplier(new StkmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // One transform support is registered per marked column: the SystemConstantMarks entries
        // first, then the PQMarks entries. Supporting one more column means adding one more call
        // of the same kind.
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_DlyType());
        block.addTransformSupport(SystemConstantMarks.Enqstkmas_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Xmetrix());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Ymetrix());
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
        block.addTransformSupport(SystemConstantMarks._BondedFlg());
        block.addTransformSupport(SystemConstantMarks._Batch1FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4FifoFlg());
        block.addTransformSupport(SystemConstantMarks._SrnFifoFlg());
        block.addTransformSupport(SystemConstantMarks._B2bFlg());
        block.addTransformSupport(SystemConstantMarks._UnicodeFlg());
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
        block.addTransformSupport(SystemConstantMarks._ImageFlg());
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

        // Two automators are added: one fills statusFlg, name and uomId from stkId, and the other
        // fills hsName from hsId.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(new CustomizeHsIdAutomator());

        // stkId and name get NotNullValidators, and stkId also gets a UniqueDatabaseValidator
        // against Stkmas. cat1Id, cat3Id, hsId and stkId each get a ForeignDatabaseValidator
        // against the entity class beside them. The trailing integers are passed through as given.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new UniqueDatabaseValidator(Stkmas.class, new String[]{"stkId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));

        // Each field gets one LOVBeanMarks entry, and several fields share an entry: uomId, puomId
        // and suomId all use STKUOM, and both user id fields use USER.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKSTKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKSTKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKSTKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKSTKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKSTKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKSTKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKSTKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKSTKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("hsName", LOVBeanMarks.STKHSNAME());
        block.registerLOVBean("stkmaspurId", LOVBeanMarks.STKMASPUR());
        block.registerLOVBean("stkmassaleId", LOVBeanMarks.STKMASSALE());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("puomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("refStkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("ref8", LOVBeanMarks.INVREFMAS8());
        block.registerLOVBean("ref9", LOVBeanMarks.INVREFMAS9());
        block.registerLOVBean("ref10", LOVBeanMarks.INVREFMAS10());
        block.registerLOVBean("ref11", LOVBeanMarks.INVREFMAS11());
        block.registerLOVBean("ref16", LOVBeanMarks.INVREFMAS16());
        block.registerLOVBean("ref30", LOVBeanMarks.INVREFMAS30());
        block.registerLOVBean("ref31", LOVBeanMarks.INVREFMAS31());
        block.registerLOVBean("ref32", LOVBeanMarks.INVREFMAS32());

        // only the listed fields stay editable
        final Field[] fields = Stkmas.class.getDeclaredFields();
        // getDeclaredFields returns only the fields declared on Stkmas itself, so this loop never
        // marks inherited fields. Fourteen names escape it: barCode1, cat1Id, cat3Id, statusFlg,
        // remark, hsId and the eight ref fields listed. For example, cat2Id is registered
        // read-only and cat1Id is not.
        for (Field f : fields) {
            if (!"barCode1".equals(f.getName()) && !"cat1Id".equals(f.getName()) && !"cat3Id".equals(f.getName())&& !"statusFlg".equals(f.getName())
             && !"remark".equals(f.getName()) && !"hsId".equals(f.getName()) && !"ref8".equals(f.getName()) && !"ref9".equals(f.getName())
             && !"ref10".equals(f.getName()) && !"ref11".equals(f.getName()) && !"ref16".equals(f.getName()) && !"ref30".equals(f.getName())
             && !"ref31".equals(f.getName()) && !"ref32".equals(f.getName())) {
                block.registerReadOnlyFieldName(f.getName());
            }
        }
        
        // The STKID app setting is looked up through the applicationHome. Only the exact value "Y"
        // registers stkId read-only here; null or any other value adds nothing. stkId is not among
        // the exempt names of the loop above, so that loop has already registered it.
        String autoGenerateSetting = BusinessUtility.getAppSetting(applicationHome, "STKID");
        if (autoGenerateSetting != null && "Y".equals(autoGenerateSetting)) {
            block.registerReadOnlyFieldName("stkId");
        }

        // hide every field that is neither editable nor a key or audit field
        for (Field f : fields) {
            // The exempt names here are the fourteen editable names plus eight more: stkId, name,
            // uomId, recKey, createDate, createUserId, lastupdate and lastupdateUserId. The two
            // lists must change together, since a name added only to the first would be editable
            // but still hidden. Worked cases: name is read-only yet visible, barCode1 is editable
            // and visible, and cat2Id is read-only and hidden.
            if (!"barCode1".equals(f.getName()) && !"cat1Id".equals(f.getName()) && !"cat3Id".equals(f.getName())&& !"statusFlg".equals(f.getName())
                && !"remark".equals(f.getName()) && !"hsId".equals(f.getName()) && !"ref8".equals(f.getName()) && !"ref9".equals(f.getName())
                 && !"ref10".equals(f.getName())  && !"ref11".equals(f.getName()) && !"ref16".equals(f.getName()) && !"ref30".equals(f.getName())
                 && !"ref31".equals(f.getName()) && !"ref32".equals(f.getName()) && !"stkId".equals(f.getName()) && !"name".equals(f.getName())
                 && !"uomId".equals(f.getName()) && !"recKey".equals(f.getName()) && !"createDate".equals(f.getName()) && !"createUserId".equals(f.getName())
                 && !"lastupdate".equals(f.getName()) && !"lastupdateUserId".equals(f.getName())) {
                 
                 block.registerInvisibleFieldName(f.getName());
            }
        }
        
        // Form group titles come from the bundle keys CURR_GROUP_1 and CURR_GROUP_2.
        // ResourceBundle.getString throws MissingResourceException if either key is absent, which
        // would abort block creation and with it the constructor.
        block.registerFormGroup("currGroup1", bundle.getString("CURR_GROUP_1"));
        block.registerFormGroup("currGroup2", bundle.getString("CURR_GROUP_2"));
        // The StockImageIndicationSwitch is set only on the Stkmas block, not on either attribute
        // block.
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    private Block createStkmasAttr1Block() {
        // This block maps StkmasAttr1 through StkmasAttr1DBT and registers four reference-flag
        // transforms plus the Stkmas name transform.
        final Block block = new Block(StkmasAttr1.class, StkmasAttr1DBT.class);

        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg1());
        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg2());
        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg3());
        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg4());
        block.addTransformSupport(PQMarks.Stkmas_Name());

        // stkId is read-only on this block. Unlike the Stkmas block, this block gets its own
        // DefaultSecurityControl.
        block.registerReadOnlyFieldName("stkId");

        block.setSecurityControl(new DefaultSecurityControl());
        block.registerFormGroup("currGroup1", bundle.getString("CURR_GROUP_1"));
        block.registerFormGroup("currGroup2", bundle.getString("CURR_GROUP_2"));
        return block;
    }

    private Block createStkmasAttr2Block() {
        // Built the same way as the StkmasAttr1 block, but on StkmasAttr2 with its own four
        // reference-flag transforms.
        final Block block = new Block(StkmasAttr2.class, StkmasAttr2DBT.class);

        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg1());
        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg2());
        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg3());
        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg4());
        block.addTransformSupport(PQMarks.Stkmas_Name());

        block.registerReadOnlyFieldName("stkId");

        block.setSecurityControl(new DefaultSecurityControl());

        block.registerFormGroup("currGroup1", bundle.getString("CURR_GROUP_1"));
        block.registerFormGroup("currGroup2", bundle.getString("CURR_GROUP_2"));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(G1R7.class);
    /**
     * The g1r7 bundle is loaded with the framework's app bundle control when the instance is
     * created. If the bundle is missing, getBundle throws and construction fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("g1r7", BundleControl.getAppBundleControl());
    /**
     * The ApplicationHome is keyed by the simple class name and takes charset, location, org and
     * user from EpbSharedObjects once, when the instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            G1R7.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * The three blocks, the master and the view are final and assigned exactly once in the
     * constructor.
     */
    private final Block stkmasBlock;
    private final Block stkmasAttr1Block;
    private final Block stkmasAttr2Block;
    private final Master master;
    private final View masterView;

    public G1R7() {
        // Both display settings are read for STKMAS at the home's location and org, before any
        // block exists.
        final String dispAttr1Setting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPATTR1");
        final String dispAttr2Setting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPATTR2");

        stkmasBlock = createStkmasBlock();
        stkmasAttr1Block = createStkmasAttr1Block();
        stkmasAttr2Block = createStkmasAttr2Block();
        // Only an exact "N" keeps an attribute block off. Null or any other value attaches it, so
        // a missing setting shows the block. Example: DISPATTR1 null and DISPATTR2 "N" give a
        // Stkmas block with only the StkmasAttr1 sub-block.
        if (!"N".equals(dispAttr1Setting)) {
            stkmasBlock.addSubBlock(stkmasAttr1Block);
        }
        if (!"N".equals(dispAttr2Setting)) {
            stkmasBlock.addSubBlock(stkmasAttr2Block);
        }

        // The master is built on the Stkmas block after the sub-blocks are attached. The
        // application home is then added as a value context, and a DefaultSecurityControl is set
        // on the master.
        master = new Master(stkmasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());


        // The view is built only after the master, its sub-blocks and its context are complete.
        // This instance and true are passed to loadAppConfig.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));

        // The Stkmas block is left with no duplicate, insert or remove action in the view.
        MasterViewBuilder.setDuplicateActionAvailable(masterView, stkmasBlock, false);
        MasterViewBuilder.setInsertActionAvailable(masterView, stkmasBlock, false);
        MasterViewBuilder.setRemoveActionAvailable(masterView, stkmasBlock, false);

        // Standard modification is turned off on both attribute blocks, including one that was
        // left unattached because its setting was "N".
        MasterViewBuilder.setStandardModificationEnabled(masterView, stkmasAttr1Block, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, stkmasAttr2Block, false);
    }
}
