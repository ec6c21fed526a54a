/*
 * Defines an asset-master application that links three data blocks: Assetmas rows, their
 * Assetdetail rows and their AssetDepracc allocation rows, with the last two added as sub-blocks
 * of the first. Each block comes from its own factory method, which attaches a buffering query
 * class, display transforms and, for two of the blocks, defaults appliers, validators, pick lists
 * and read-only fields. The constructor wraps the asset block in a Master that carries the
 * application home and a security control, then builds the view from the loaded app config. close
 * releases that view.
 */
package com.solrolin.app.assetmas;

import com.bririren.beans.Assetdetail;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.AssetCat;
import com.bririren.pst.entity.AssetCat1;
import com.bririren.pst.entity.AssetCat2;
import com.bririren.pst.entity.AssetCat3;
import com.bririren.pst.entity.AssetDepracc;
import com.bririren.pst.entity.AssetEcoCat;
import com.bririren.pst.entity.AssetLocation;
import com.bririren.pst.entity.Assetmas;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ASSETMAS extends AbstractApplication {

    /**
     * Returns the home built at field initialisation from the shared charset, location,
     * organisation and user; both defaults appliers receive it wrapped in ApplicationHomeVariable.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    /**
     * A new array is built on each call, with the asset block first, then the detail block, then
     * the depreciation allocation block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{assetmasBlock, assetdetailBlock, assetDepraccBlock};
    }

    /**
     * Returns 0 once the view is cleaned up and 1 if cleanup throws anything, errors included; the
     * throwable is logged and not passed on.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    /**
     * When this body runs after super(), Java has already run the field initialisers in
     * declaration order, so applicationHome, assetmasBlock and assetdetailBlock exist; only
     * assetDepraccBlock is created here, and it must exist before it is added as a sub-block
     * below.
     */
    public ASSETMAS() {
        super();
        assetDepraccBlock = createAssetDepraccBlock();
        // Both children are attached, detail first, before the Master and view are built from this
        // block.
        assetmasBlock.addSubBlock(assetdetailBlock);
        assetmasBlock.addSubBlock(assetDepraccBlock);
        this.master = new Master(assetmasBlock);
        this.master.addValueContext(this.applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        // The view needs the fully configured Master, so it is built only after the sub-blocks,
        // value context and security control are set.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
        // Standard modification is switched off for position 0 of the view, and the report action
        // is then installed at position -1, bound to the asset block.
        MasterViewBuilder.setStandardModificationEnabled(this.masterView, 0, false);
        MasterViewBuilder.installComponent(this.masterView, -1, new ReportAction(this.masterView, -1, applicationHome, assetmasBlock));
    }
    /**
     * Reads this.applicationHome, which is already set only because that field is declared above
     * assetmasBlock; moving that declaration below would give ApplicationHomeVariable a null home.
     */
    private Block createAssetmasBlock() {
        final Block block = new Block(Assetmas.class, AssetmasDBT.class);
        block.setDefaultsApplier(new AssetmasDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Assetmas_DeprFlg());
        block.addTransformSupport(SystemConstantMarks.Assetmas_DeprType());
        block.addTransformSupport(SystemConstantMarks.Assetmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Assetmas_UsageCat());
        block.addTransformSupport(SystemConstantMarks._ChkFlg());
        block.addTransformSupport(SystemConstantMarks._RefLeasing());
        block.addTransformSupport(SystemConstantMarks._TaxFreeFlg());
        block.addTransformSupport(PQMarks.AssetCat1_Name());
        block.addTransformSupport(PQMarks.AssetCat2_Name());
        block.addTransformSupport(PQMarks.AssetCat3_Name());
        block.addTransformSupport(PQMarks.AssetCat_Name());
        block.addTransformSupport(PQMarks.AssetEcoCat_Name());
        block.addTransformSupport(PQMarks.Accmas_AssetAccName());
        block.addTransformSupport(PQMarks.Accmas_DeprAccName());
        block.addTransformSupport(PQMarks.Accmas_FeeAccName());
        block.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Customer_RefCustName());
        // Besides the transforms, two automators are attached: the shared currency-rate automator
        // and CustomAssetLocNameAutomator from this package.
        block.addAutomator(AutomatorMarks.CurrRateAutomator());
        block.addAutomator(new CustomAssetLocNameAutomator());
        //Block Validation
        block.addValidator(new NotNullValidator("orgId", 2));
        // With the orgId check above, fifteen fields must be non-null, from identity fields such
        // as assetId, name and catId through the amount and balance fields down to disposeValue.
        block.addValidator(new NotNullValidator("assetId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("catId", 2));
        block.addValidator(new NotNullValidator("usageCat", 2));
        block.addValidator(new NotNullValidator("currAmnt", 2));
        block.addValidator(new NotNullValidator("amnt", 2));
        block.addValidator(new NotNullValidator("deprFlg", 2));
        block.addValidator(new NotNullValidator("remainPlan", 2));
        block.addValidator(new NotNullValidator("remainRate", 2));
        block.addValidator(new NotNullValidator("remainValue", 2));
        block.addValidator(new NotNullValidator("accuDepr", 2));
        block.addValidator(new NotNullValidator("accuProvision", 2));
        block.addValidator(new NotNullValidator("balanceAmt", 2));
        block.addValidator(new NotNullValidator("disposeValue", 2));
        // The pair (assetId, orgId) must not already exist in Assetmas, so an asset id may repeat
        // only across organisations: A1 in org 01 and A1 in org 02 can coexist, but a second A1 in
        // org 01 fails.
        block.addValidator(new UniqueDatabaseValidator(Assetmas.class, new String[]{"assetId", "orgId"}, 1));
        // Each foreign check needs the field value to exist in the named table. The form with two
        // names maps a differently named field onto the table's column: deprAccId, feeAccId,
        // reduceAccId and assetAccId are each checked against Accmas.accId, and refCustId against
        // Customer.custId.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "deprAccId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "feeAccId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "reduceAccId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "assetAccId", 2));
        block.addValidator(new ForeignDatabaseValidator(AssetCat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(AssetCat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(AssetCat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(AssetCat.class, "catId", 2));
        block.addValidator(new ForeignDatabaseValidator(AssetEcoCat.class, "ecoId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Costmas.class, "costId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, "custId", "refCustId", 2));
        block.addValidator(new ForeignDatabaseValidator(AssetLocation.class, "assetLocId", 2));
        // The four account fields share the ACCMAS pick list, the two user-id fields share USER,
        // and anaId1 to anaId10 each get their own GLANAID list.
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("deprAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("feeAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("reduceAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("assetAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.ASSETCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.ASSETCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.ASSETCAT3());
        block.registerLOVBean("catId", LOVBeanMarks.ASSETCAT());
        block.registerLOVBean("ecoId", LOVBeanMarks.ASSETECO());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("refCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("assetLocId", LOVBeanMarks.ASSETLOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        // Several of these read-only fields are also required above, among them assetId, name,
        // catId, orgId, amnt, balanceAmt and the remain fields, so both rules apply to them.
        block.registerReadOnlyFieldName("accuDepr");
        block.registerReadOnlyFieldName("accuProvision");
        block.registerReadOnlyFieldName("amnt");
        block.registerReadOnlyFieldName("assetId");
        block.registerReadOnlyFieldName("balanceAmt");
        block.registerReadOnlyFieldName("catId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currAmnt");
        block.registerReadOnlyFieldName("deprRate");
        block.registerReadOnlyFieldName("ecoId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("orgAmnt");
        block.registerReadOnlyFieldName("orgDepr");
        block.registerReadOnlyFieldName("planMonth");
        block.registerReadOnlyFieldName("qty");
        block.registerReadOnlyFieldName("refAssetId");
        block.registerReadOnlyFieldName("remainPlan");
        block.registerReadOnlyFieldName("remainRate");
        block.registerReadOnlyFieldName("remainValue");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("uom");
        block.registerReadOnlyFieldName("usedMonth");
        block.registerReadOnlyFieldName("orgId");
        return block;
    }

    /**
     * Builds the detail block queried through AssetdetailDBT. Unlike the other two, it gets only
     * display transforms, including project and location transforms that the asset block lacks,
     * and no defaults applier, validators, pick lists or read-only fields.
     */
    private Block createAssetdetailBlock() {
        final Block block = new Block(Assetdetail.class, AssetdetailDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.AssetCat_Name());
        block.addTransformSupport(PQMarks.AssetEcoCat_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_AssetAccName());
        block.addTransformSupport(PQMarks.Accmas_DeprAccName());
        block.addTransformSupport(PQMarks.Accmas_FeeAccName());
        block.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Costmas_Description());
        return block;
    }

    /**
     * Called from the constructor body after applicationHome is set. Its defaults applier copies
     * assetId and orgId from the parent asset context, and those two fields are registered
     * read-only below.
     */
    private Block createAssetDepraccBlock() {
        final Block block = new Block(AssetDepracc.class, AssetDepraccDBT.class);

        block.setDefaultsApplier(new AssetDepraccDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_FeeAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());

        //Block Validation
        block.addValidator(new NotNullValidator("assetId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        // Allows one allocation row per asset, organisation, fee account and department: for asset
        // A1 in org 01, fee account 5100 may appear for two departments but not twice for the same
        // department.
        block.addValidator(new UniqueDatabaseValidator(AssetDepracc.class, new String[]{"assetId", "orgId", "feeAccId", "deptId"}, 1));
        // The composite (assetId, orgId) must match an existing Assetmas row under the same
        // organisation as the allocation.
        block.addValidator(new ForeignDatabaseValidator(Assetmas.class, new String[]{"assetId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "feeAccId", 2));
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("feeAccId", LOVBeanMarks.ACCMAS());
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("assetId");
        return block;
    }
    private static final Log LOG = LogFactory.getLog(ASSETMAS.class);
    /**
     * Declared before assetmasBlock because that block's initialiser reads this field. The id is
     * the class's simple name, and the other values come from EpbSharedObjects at construction.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ASSETMAS.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    //block
    private final Block assetmasBlock = createAssetmasBlock();
    /**
     * Final without an initialiser, so Java requires the constructor to assign it exactly once; it
     * is the only block created in the constructor body.
     */
    private final Block assetDepraccBlock;
    private final Block assetdetailBlock = createAssetdetailBlock();
    /**
     * Master and view are assigned only in the constructor, after all three blocks exist.
     */
    private final Master master;
    private final View masterView;
}
