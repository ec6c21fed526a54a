/*
 * Builds the stock item maintenance application as a tree of data blocks: one header block over
 * Stkmas and sixteen detail blocks under it. Each block gets its own defaults, display transforms,
 * automators, validators, lookups, read-only fields and form groups. Field initializers create
 * every block in declaration order, and each one reads the shared resource bundle and the
 * ApplicationHome captured from the session. The constructor then links the detail blocks under
 * the header, wraps the tree in a Master, attaches privilege rules and builds the view from the
 * loaded app config. Only after the view exists does it install the generate, stock quantity,
 * attachment and assign actions, by block index, as toolbar components and menu items; close later
 * releases that view.
 */
package com.solrolin.app.stkmas;

import com.bririren.beans.EpEditlog;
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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Lcfmas;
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
import com.bririren.pst.entity.Stkgl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasLcf;
import com.bririren.pst.entity.StkmasLevel;
import com.bririren.pst.entity.StkmasNote;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasPrice;
import com.bririren.pst.entity.StkmasRef;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.bririren.pst.entity.StkmasUom;
import com.bririren.pst.entity.StkmasWh;
import com.bririren.pst.entity.Stkmaspur;
import com.bririren.pst.entity.Stkmassale;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whpackage;
import com.bririren.pst.entity.Whzonemas;
import com.solrolin.app.stkmas.importer.BarCodesValidator;
import com.solrolin.app.stkmas.importer.StkIdValidator;
import com.solrolin.app.stkmas.importer.StkmasAltDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasAttr1DefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasAttr2DefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasCustDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasLcfDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasLevelDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasNoteDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasOrgDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasPriceDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasRefDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasRetDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasSuppDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasSuppPriceDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasUomDefaultsApplier;
import com.solrolin.app.stkmas.importer.StkmasWhDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKMAS extends AbstractApplication {
    /**
     * Used only by close, to record a failure while cleaning up the view.
     */
    private static final Log LOG = LogFactory.getLog(STKMAS.class);
    /**
     * Field initializers run in textual order, so the bundle and applicationHome must stay
     * declared above the block fields: every create*Block method reads them, and moving them below
     * would hand those methods null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmas", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, organisation and user from the shared session once, when the
     * application is built; later changes to the session are not seen by this instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STKMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Each block is built fully configured here, before the constructor runs; the constructor only
     * wires them together.
     */
    private final Block stkmasBlock = createStkmasBlock();
    /**
     * The create methods for the detail blocks read only bundle and applicationHome, never another
     * block field, so these block fields may be reordered among themselves without harm; the
     * sub-block index comes from the addSubBlock order, not from this declaration order.
     */
    private final Block stkmasAttr1Block = createStkmasAttr1Block();
    private final Block stkmasAttr2Block = createStkmasAttr2Block();
    private final Block stkmasCustBlock = createStkmasCustBlock();
    private final Block stkmasSuppBlock = createStkmasSuppBlock();
    private final Block stkmasAltBlock = createStkmasAltBlock();
    private final Block stkmasRetBlock = createStkmasRetBlock();
    private final Block stkmasOrgBlock = createStkmasOrgBlock();
    private final Block stkmasPriceBlock = createStkmasPriceBlock();
    private final Block stkmasWhBlock = createStkmasWhBlock();
    private final Block stkmasLevelBlock = createStkmasLevelBlock();
    private final Block stkmasNoteBlock = createStkmasNoteBlock();
    private final Block stkmasRefBlock = createStkmasRefBlock();
    private final Block stkmasUomBlock = createStkmasUomBlock();
    private final Block stkmasLcfBlock = createStkmasLcfBlock();
    /**
     * Its sub-block index is 14 because of where it is added in the constructor, not because of
     * where this field is declared; that index is the one passed to
     * setStandardModificationEnabled.
     */
    private final Block epEditlogBlock = createEpEditlogBlock();
    /**
     * Added last, so it is sub-block index 15; no numeric index in the constructor refers to it,
     * so appending further blocks after it leaves the existing indexes unchanged.
     */
    private final Block stkmasSuppPriceBlock = createStkmasSuppPriceBlock();
    /**
     * Assigned once in the constructor, after every sub-block is attached; it holds the header
     * block and, through the sub-block links, the whole tree.
     */
    private final Master master;
    /**
     * Built from master and the loaded app config; getApplicationView returns it and close calls
     * cleanup on it, so it is the one object both ends of the application's life share.
     */
    private final View masterView;

    /**
     * Builds the block tree, the security rules and the view. Sub-blocks must all be added before
     * the Master is created so the view is built over the complete tree.
     */
    public STKMAS() {
        // The order of these addSubBlock calls fixes each detail block's index: attr1 is 0, attr2
        // is 1, cust 2, supp 3, alt 4, ret 5, org 6, price 7, wh 8, level 9, note 10, ref 11, uom
        // 12, lcf 13, edit log 14, supp price 15. The numeric indexes passed to MasterViewBuilder
        // below depend on this order.
        this.stkmasBlock.addSubBlock(this.stkmasAttr1Block);
        this.stkmasBlock.addSubBlock(this.stkmasAttr2Block);
        this.stkmasBlock.addSubBlock(this.stkmasCustBlock);
        this.stkmasBlock.addSubBlock(this.stkmasSuppBlock);
        this.stkmasBlock.addSubBlock(this.stkmasAltBlock);
        this.stkmasBlock.addSubBlock(this.stkmasRetBlock);
        this.stkmasBlock.addSubBlock(this.stkmasOrgBlock);
        this.stkmasBlock.addSubBlock(this.stkmasPriceBlock);
        this.stkmasBlock.addSubBlock(this.stkmasWhBlock);
        this.stkmasBlock.addSubBlock(this.stkmasLevelBlock);
        this.stkmasBlock.addSubBlock(this.stkmasNoteBlock);
        this.stkmasBlock.addSubBlock(this.stkmasRefBlock);
        this.stkmasBlock.addSubBlock(this.stkmasUomBlock);
        this.stkmasBlock.addSubBlock(this.stkmasLcfBlock);
        this.stkmasBlock.addSubBlock(this.epEditlogBlock);
        this.stkmasBlock.addSubBlock(this.stkmasSuppPriceBlock);
        // The Master receives only the header block; the detail blocks reach it through the
        // sub-block links made just above, which is why those links must come first.
        this.master = new Master(this.stkmasBlock);
        // Makes the application home values (charset, location, organisation, user) available to
        // the master's components.
        this.master.addValueContext(this.applicationHome);
        // A fresh control for the header; the supplier block creates and sets its own separate
        // DefaultSecurityControl inside createStkmasSuppBlock, so the two rule sets do not share
        // an instance.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Both stdCost and margin on the stock header are gated by the COSTPRICE privilege, so a
        // user without it cannot see or change cost-derived values.
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        // margin is registered under the same COSTPRICE privilege as stdCost, so granting or
        // withdrawing that one privilege affects both header fields together.
        securityControl.registerPrivilege("margin", "COSTPRICE");
        // The control is set on the master before buildMasterView runs, so the view is built from
        // a master that already carries these privilege rules.
        this.master.setSecurityControl(securityControl);
        // The same appConfig is used for building the view and for the assign actions below, so
        // both read one loaded configuration.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Every later MasterViewBuilder call in this constructor takes the view built here, so
        // this call must stay ahead of them; the master, value context and security control are
        // all in place by now.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, appConfig);
        // Index 14 is the edit log block in the sub-block order above, so the standard
        // modification actions are turned off for the edit log only. Inserting or removing a
        // sub-block before it shifts this index.
        MasterViewBuilder.setStandardModificationEnabled(this.masterView, 14, false);
        // Each action is installed twice: once as a toolbar component here, and once as a menu
        // item further down, each time as a new instance.
        MasterViewBuilder.installComponent(this.masterView, -1,
                new GenerateStkIdAction(this.masterView, -1));
        // Passes -1 as the index, like every other toolbar action at this level, rather than one
        // of the sub-block indexes 0 to 15 used for the attribute assign actions further down.
        MasterViewBuilder.installComponent(this.masterView, -1,
                new GenerateBarcodeAction(this.masterView, -1));
        // StockQuantityAction comes from the shared framework action package, while the generate
        // and attachment actions installed alongside it are this package's own classes.
        MasterViewBuilder.installComponent(this.masterView, -1,
                new StockQuantityAction(this.masterView, -1));
        // The attachment action is installed at the same -1 index as the three before it, so all
        // four end up in one toolbar group.
        MasterViewBuilder.installComponent(this.masterView, -1, new GoToAttachAction(this.masterView, -1));
        // Applied after the four -1 components are installed, switching that group to toolbox
        // style; the attribute blocks at indexes 0 and 1 get no such call.
        MasterViewBuilder.setToolboxStyle(this.masterView, -1, true);
        // Index 0 is the attr1 sub-block. The assign action copies the listed stkattr1 columns
        // into StkmasAttr1 rows keyed by stkId, using the STKATTR1ASSIGN list of values.
        MasterViewBuilder.installComponent(this.masterView, 0,
                new CustomAssignAction(this.masterView, -1, appConfig, StkmasAttr1.class, new String[]{"stkId"}, new String[]{"stkattr1", "name", "sortNum", "stkattr1Ref1", "stkattr1Ref2", "stkattr1Ref3", "stkattr1Ref4", "stkattr1RefFlg1", "stkattr1RefFlg2", "stkattr1RefFlg3", "stkattr1RefFlg4", "stkattr1Ref5", "stkattr1Ref6", "stkattr1Ref7", "stkattr1Ref8", "stkattr1Ref9", "stkattr1Ref10", "stkattr1Ref11", "stkattr1Ref12"}, LOVBeanMarks.STKATTR1ASSIGN()));
        // Index 1 is the attr2 sub-block; same pattern as above for StkmasAttr2.
        MasterViewBuilder.installComponent(this.masterView, 1,
                new CustomAssignAction(this.masterView, -1, appConfig, StkmasAttr2.class, new String[]{"stkId"}, new String[]{"stkattr2", "name", "sortNum", "stkattr2Ref1", "stkattr2Ref2", "stkattr2Ref3", "stkattr2Ref4", "stkattr2RefFlg1", "stkattr2RefFlg2", "stkattr2RefFlg3", "stkattr2RefFlg4", "stkattr2Ref5", "stkattr2Ref6", "stkattr2Ref7", "stkattr2Ref8", "stkattr2Ref9", "stkattr2Ref10", "stkattr2Ref11", "stkattr2Ref12"}, LOVBeanMarks.STKATTR2ASSIGN()));
        // Menu entries mirror the toolbar components installed above, with the same indexes.
        MasterViewBuilder.installMenuItem(this.masterView, -1, new Action[]{new GenerateStkIdAction(this.masterView, -1)});
        // A separate GenerateBarcodeAction from the toolbar one, built with the same view and
        // index, so enabling or disabling one instance does not touch the other.
        MasterViewBuilder.installMenuItem(this.masterView, -1, new Action[]{new GenerateBarcodeAction(this.masterView, -1)});
        // The stock quantity menu item again takes its own new instance, built with the same view
        // and index as its toolbar twin.
        MasterViewBuilder.installMenuItem(this.masterView, -1, new Action[]{new StockQuantityAction(this.masterView, -1)});
        // Last menu item at the -1 index; together with the three above it, this mirrors the four
        // toolbar components in the same order.
        MasterViewBuilder.installMenuItem(this.masterView, -1, new Action[]{new GoToAttachAction(this.masterView, -1)});
        // Must keep the same column list as the toolbar action at index 0, or the toolbar and the
        // menu would assign different fields.
        MasterViewBuilder.installMenuItem(masterView, 0, new Action[]{new CustomAssignAction(masterView, -1, appConfig, StkmasAttr1.class, new String[]{"stkId"}, new String[]{"stkattr1", "name", "sortNum", "stkattr1Ref1", "stkattr1Ref2", "stkattr1Ref3", "stkattr1Ref4", "stkattr1RefFlg1", "stkattr1RefFlg2", "stkattr1RefFlg3", "stkattr1RefFlg4", "stkattr1Ref5", "stkattr1Ref6", "stkattr1Ref7", "stkattr1Ref8", "stkattr1Ref9", "stkattr1Ref10", "stkattr1Ref11", "stkattr1Ref12"}, LOVBeanMarks.STKATTR1ASSIGN())});
        // Must keep the same column list as the toolbar action at index 1.
        MasterViewBuilder.installMenuItem(masterView, 1, new Action[]{new CustomAssignAction(masterView, -1, appConfig, StkmasAttr2.class, new String[]{"stkId"}, new String[]{"stkattr2", "name", "sortNum", "stkattr2Ref1", "stkattr2Ref2", "stkattr2Ref3", "stkattr2Ref4", "stkattr2RefFlg1", "stkattr2RefFlg2", "stkattr2RefFlg3", "stkattr2RefFlg4", "stkattr2Ref5", "stkattr2Ref6", "stkattr2Ref7", "stkattr2Ref8", "stkattr2Ref9", "stkattr2Ref10", "stkattr2Ref11", "stkattr2Ref12"}, LOVBeanMarks.STKATTR2ASSIGN())});
    }

    /**
     * Returns the very ApplicationHome instance that the defaults appliers were wrapped around, so
     * callers see the session values captured when this application was built.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * Never null after construction, because masterView is final and is assigned unconditionally
     * in the constructor.
     */
    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    /**
     * A new array is built on every call, so a caller that reorders or overwrites it does not
     * disturb this application; the Block objects inside are the shared live instances.
     */
    @Override
    public Block[] getBlocks() {
        // Returns the header block first, then the detail blocks in the same order they were added
        // as sub-blocks.
        return new Block[]{this.stkmasBlock, this.stkmasAttr1Block, this.stkmasAttr2Block, this.stkmasCustBlock, this.stkmasSuppBlock, this.stkmasAltBlock, this.stkmasRetBlock, this.stkmasOrgBlock, this.stkmasPriceBlock, this.stkmasWhBlock, this.stkmasLevelBlock, this.stkmasNoteBlock, this.stkmasRefBlock, this.stkmasUomBlock, this.stkmasLcfBlock, this.epEditlogBlock, this.stkmasSuppPriceBlock};
    }

    /**
     * Returns 0 when the view was cleaned up and 1 when cleanup threw; any Throwable is logged and
     * swallowed so closing never propagates an error.
     */
    @Override
    public int close(int closeCondition) {
        // The Throwable catch below covers cleanup only; a failure there is turned into the return
        // code 1 rather than escaping to the caller.
        try {
            // The view is the only resource released here; the blocks and master are not cleaned
            // up separately.
            this.masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            // The application itself is passed as the log message, with the exception as the
            // cause, so the log line names the instance that failed to close.
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Stock header block: defaults, display transforms, price and cost automators, required
     * fields, foreign-key and uniqueness checks, lookups and form groups.
     */
    private Block createStkmasBlock() {
        // The header block pairs the Stkmas entity with StkmasDBT as its second class, following
        // the same entity-plus-DBT pairing every create method in this class uses.
        Block stkmasBlock = new Block(Stkmas.class, StkmasDBT.class);
        // The defaults applier gets the application home so new rows can take organisation,
        // location and user from the session.
        stkmasBlock.setDefaultsApplier(new StkmasDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        // Only the header block sets a duplicate resetter; none of the detail blocks register one.
        stkmasBlock.setDuplicateResetter(new StkmasDuplicateResetter());
        // The Stkmas_-prefixed constants are specific to this entity, while the
        // underscore-prefixed ones from _Stkattr1Flg on are shared constants that other blocks
        // also register, for example _RefFlg1 to _RefFlg4, _HeadDiscFlg and _VipDiscFlg in the
        // organisation block.
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_BoContFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_DlyType());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        stkmasBlock.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        // Five attribute flags, _Stkattr1Flg to _Stkattr5Flg, one for each of the five stkattrNId
        // fields validated and looked up further down.
        stkmasBlock.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Stkattr5Flg());
        // Batch control flags for batches 1 to 4, followed by the serial number and unit control
        // flags.
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch1ContFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch2ContFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch3ContFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch4ContFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._SrnContFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._UomContFlg());
        // Reference flags 1 to 4, which the organisation block registers as well.
        stkmasBlock.addTransformSupport(SystemConstantMarks._RefFlg1());
        stkmasBlock.addTransformSupport(SystemConstantMarks._RefFlg2());
        stkmasBlock.addTransformSupport(SystemConstantMarks._RefFlg3());
        stkmasBlock.addTransformSupport(SystemConstantMarks._RefFlg4());
        // Currency, tax, discount and summary flags; the head and VIP discount flags are also
        // registered on the organisation block.
        stkmasBlock.addTransformSupport(SystemConstantMarks._HomecurrFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._TaxonlyFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._SumType());
        stkmasBlock.addTransformSupport(SystemConstantMarks._BulkFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._BfFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._RaeFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._BondedFlg());
        // FIFO flags for batches 1 to 4 and the serial number, pairing with the batch and serial
        // control flags registered above.
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch1FifoFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch2FifoFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch3FifoFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._Batch4FifoFlg());
        stkmasBlock.addTransformSupport(SystemConstantMarks._SrnFifoFlg());
        // Name transforms for the referenced organisation, unit, brand, categories, HS code,
        // inspection, package and purchase and sale groups; each pairs with a foreign-key
        // validator and a lookup registered below.
        stkmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkuom_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkhs_Name());
        // Iqc_Name pairs with the iqcId field, which is validated against Qc and looked up through
        // the QC list.
        stkmasBlock.addTransformSupport(PQMarks.Iqc_Name());
        stkmasBlock.addTransformSupport(PQMarks.Whpackage_Name());
        // The purchase and sale group name transforms are registered only on the header, matching
        // the stkmaspurId and stkmassaleId fields that only the header validates.
        stkmasBlock.addTransformSupport(PQMarks.Stkmaspur_Name());
        stkmasBlock.addTransformSupport(PQMarks.Stkmassale_Name());
        // These automators recalculate discount, list, net and standard cost values for both the
        // trade and the retail price sets when related fields change.
        stkmasBlock.addAutomator(new CustomDiscChrAutomator());
        stkmasBlock.addAutomator(new CustomListPriceAutomator());
        stkmasBlock.addAutomator(new CustomNetPriceAutomator());
        stkmasBlock.addAutomator(new CustomRetailDiscChrAutomator());
        stkmasBlock.addAutomator(new CustomRetailListPriceAutomator());
        stkmasBlock.addAutomator(new CustomRetailNetPriceAutomator());
        // The standard cost automator exists only on the header; the organisation and dated price
        // blocks require stdCost but register no automator for it.
        stkmasBlock.addAutomator(new CustomStdCostAutomator());
        // Every stock item must carry id, name, unit, type, source, cost type, the trade and
        // retail price sets, lead time, weight, line type and VIP point coefficient before it can
        // be saved.
        stkmasBlock.addValidator(new NotNullValidator("stkId", 2));
        // All these null checks pass 2 as the last argument, the same value the foreign-key
        // validators pass, while the uniqueness validators pass 1.
        stkmasBlock.addValidator(new NotNullValidator("name", 2));
        stkmasBlock.addValidator(new NotNullValidator("uomId", 2));
        stkmasBlock.addValidator(new NotNullValidator("type", 2));
        stkmasBlock.addValidator(new NotNullValidator("source", 2));
        stkmasBlock.addValidator(new NotNullValidator("costType", 2));
        // Trade price set: listPrice, discNum, netPrice, minPrice and margin are all required,
        // mirrored below by the five retail fields.
        stkmasBlock.addValidator(new NotNullValidator("listPrice", 2));
        // discNum is required here yet registered read-only further down, so its value has to
        // reach the row from the defaults applier or an automator rather than from typing.
        stkmasBlock.addValidator(new NotNullValidator("discNum", 2));
        stkmasBlock.addValidator(new NotNullValidator("netPrice", 2));
        stkmasBlock.addValidator(new NotNullValidator("minPrice", 2));
        stkmasBlock.addValidator(new NotNullValidator("stdCost", 2));
        stkmasBlock.addValidator(new NotNullValidator("leadTime", 2));
        stkmasBlock.addValidator(new NotNullValidator("unitWeight", 2));
        // margin is both required and gated by COSTPRICE through the master's security control set
        // in the constructor.
        stkmasBlock.addValidator(new NotNullValidator("margin", 2));
        stkmasBlock.addValidator(new NotNullValidator("lineType", 2));
        // Retail price set, one required field for each trade field above: retailListPrice,
        // retailDiscNum, retailNetPrice, retailMinPrice and retailMargin.
        stkmasBlock.addValidator(new NotNullValidator("retailListPrice", 2));
        // Like discNum, retailDiscNum is required but read-only on the header, so it is filled by
        // defaults or automators.
        stkmasBlock.addValidator(new NotNullValidator("retailDiscNum", 2));
        stkmasBlock.addValidator(new NotNullValidator("retailNetPrice", 2));
        stkmasBlock.addValidator(new NotNullValidator("retailMinPrice", 2));
        stkmasBlock.addValidator(new NotNullValidator("retailMargin", 2));
        stkmasBlock.addValidator(new NotNullValidator("vipPointCoef", 2));
        // Foreign-key checks: a non-empty value must exist in the referenced table. The
        // two-argument form uses the same field name on both sides.
        stkmasBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The three-argument form maps a local field to a differently named key: iqcId here is
        // checked against Qc.qcId.
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // The five attribute ids are each checked against their own Stkattr table, one validator
        // per table.
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // Brand is checked against Stkbrand; the eight category ids that follow are each checked
        // against their own Stkcat table, cat1Id against Stkcat1 through cat8Id against Stkcat8.
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        // HS code, purchase group and sale group each map to a same-named key in their tables.
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkmaspur.class, "stkmaspurId", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkmassale.class, "stkmassaleId", 2));
        // uomId, puomId and suomId are all checked against the same Stkuom table, so purchase and
        // sales units must be known units as well.
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "puomId", 2));
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "suomId", 2));
        // Package id is the last foreign key on the header; the uniqueness and custom validators
        // follow.
        stkmasBlock.addValidator(new ForeignDatabaseValidator(Whpackage.class, "whpackageId", 2));
        // Stock id must be unique across Stkmas.
        stkmasBlock.addValidator(new UniqueDatabaseValidator(Stkmas.class, new String[]{"stkId"}, 1));
        // Barcode and stock id rules beyond null and uniqueness are enforced by these two
        // validators.
        stkmasBlock.addValidator(new BarCodesValidator());
        stkmasBlock.addValidator(new StkIdValidator());
        // The header looks up organisations through ORGSELF, while every detail block with an
        // orgId lookup uses ORG instead.
        stkmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        stkmasBlock.registerLOVBean("iqcId", LOVBeanMarks.QC());
        // The five attribute lookups use STKATTR1 to STKATTR5, matching the five foreign-key
        // validators above one for one.
        stkmasBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        stkmasBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        stkmasBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        stkmasBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        stkmasBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        // Brand and category lookups use the STKSTK lists, one per field, cat1Id with STKSTKCAT1
        // through cat8Id with STKSTKCAT8.
        stkmasBlock.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        stkmasBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKSTKCAT1());
        stkmasBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKSTKCAT2());
        stkmasBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKSTKCAT3());
        stkmasBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKSTKCAT4());
        stkmasBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKSTKCAT5());
        stkmasBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKSTKCAT6());
        stkmasBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKSTKCAT7());
        stkmasBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKSTKCAT8());
        stkmasBlock.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        stkmasBlock.registerLOVBean("stkmaspurId", LOVBeanMarks.STKMASPUR());
        stkmasBlock.registerLOVBean("stkmassaleId", LOVBeanMarks.STKMASSALE());
        // All three unit fields share the STKUOM list, as they share the Stkuom foreign-key table.
        stkmasBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        stkmasBlock.registerLOVBean("puomId", LOVBeanMarks.STKUOM());
        stkmasBlock.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        stkmasBlock.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        // Both user fields get the USER lookup but no validator, so no check in this block ties
        // them to a user table.
        stkmasBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        stkmasBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // refStkId is looked up from the ITEMMAS list, the same one the alternative and return
        // blocks use for their related stock ids, but the header adds no foreign-key validator for
        // it.
        stkmasBlock.registerLOVBean("refStkId", LOVBeanMarks.ITEMMAS());
        // ref1 to ref32 use INVREFMAS1 to INVREFMAS32 in matching order; createStkmasRefBlock
        // registers the identical mapping, so a change here normally goes there too.
        stkmasBlock.registerLOVBean("ref1", LOVBeanMarks.INVREFMAS1());
        stkmasBlock.registerLOVBean("ref2", LOVBeanMarks.INVREFMAS2());
        stkmasBlock.registerLOVBean("ref3", LOVBeanMarks.INVREFMAS3());
        stkmasBlock.registerLOVBean("ref4", LOVBeanMarks.INVREFMAS4());
        stkmasBlock.registerLOVBean("ref5", LOVBeanMarks.INVREFMAS5());
        stkmasBlock.registerLOVBean("ref6", LOVBeanMarks.INVREFMAS6());
        stkmasBlock.registerLOVBean("ref7", LOVBeanMarks.INVREFMAS7());
        stkmasBlock.registerLOVBean("ref8", LOVBeanMarks.INVREFMAS8());
        stkmasBlock.registerLOVBean("ref9", LOVBeanMarks.INVREFMAS9());
        stkmasBlock.registerLOVBean("ref10", LOVBeanMarks.INVREFMAS10());
        stkmasBlock.registerLOVBean("ref11", LOVBeanMarks.INVREFMAS11());
        stkmasBlock.registerLOVBean("ref12", LOVBeanMarks.INVREFMAS12());
        stkmasBlock.registerLOVBean("ref13", LOVBeanMarks.INVREFMAS13());
        stkmasBlock.registerLOVBean("ref14", LOVBeanMarks.INVREFMAS14());
        stkmasBlock.registerLOVBean("ref15", LOVBeanMarks.INVREFMAS15());
        stkmasBlock.registerLOVBean("ref16", LOVBeanMarks.INVREFMAS16());
        stkmasBlock.registerLOVBean("ref17", LOVBeanMarks.INVREFMAS17());
        stkmasBlock.registerLOVBean("ref18", LOVBeanMarks.INVREFMAS18());
        stkmasBlock.registerLOVBean("ref19", LOVBeanMarks.INVREFMAS19());
        stkmasBlock.registerLOVBean("ref20", LOVBeanMarks.INVREFMAS20());
        stkmasBlock.registerLOVBean("ref21", LOVBeanMarks.INVREFMAS21());
        stkmasBlock.registerLOVBean("ref22", LOVBeanMarks.INVREFMAS22());
        stkmasBlock.registerLOVBean("ref23", LOVBeanMarks.INVREFMAS23());
        stkmasBlock.registerLOVBean("ref24", LOVBeanMarks.INVREFMAS24());
        stkmasBlock.registerLOVBean("ref25", LOVBeanMarks.INVREFMAS25());
        stkmasBlock.registerLOVBean("ref26", LOVBeanMarks.INVREFMAS26());
        stkmasBlock.registerLOVBean("ref27", LOVBeanMarks.INVREFMAS27());
        stkmasBlock.registerLOVBean("ref28", LOVBeanMarks.INVREFMAS28());
        stkmasBlock.registerLOVBean("ref29", LOVBeanMarks.INVREFMAS29());
        stkmasBlock.registerLOVBean("ref30", LOVBeanMarks.INVREFMAS30());
        stkmasBlock.registerLOVBean("ref31", LOVBeanMarks.INVREFMAS31());
        stkmasBlock.registerLOVBean("ref32", LOVBeanMarks.INVREFMAS32());
        // lineType and both discount numbers cannot be typed in on the header.
        stkmasBlock.registerReadOnlyFieldName("lineType");
        stkmasBlock.registerReadOnlyFieldName("retailDiscNum");
        stkmasBlock.registerReadOnlyFieldName("discNum");
        // When the STKID app setting is exactly "Y", stock ids are meant to come from generation,
        // so the field becomes read-only. Any other value, including null or lower-case "y",
        // leaves it editable.
        String autoGenerateSetting = BusinessUtility.getAppSetting(applicationHome, "STKID"); // NoI18n
        if (autoGenerateSetting != null
            && "Y".equals(autoGenerateSetting)) { // NoI18n
            // Only the header's stkId depends on this setting; every detail block except the edit
            // log registers its stkId read-only unconditionally.
            stkmasBlock.registerReadOnlyFieldName("stkId");
        }
        // Form group keys must exist in the stkmas bundle; a missing key makes getString throw and
        // the application fails to build.
        stkmasBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        // The header registers all eight groups; each detail block registers only a subset, such
        // as groups 1 and 8, or 1, 7 and 8.
        stkmasBlock.registerFormGroup("stkmasGroup2", bundle.getString("STKMAS_GROUP_2"));
        stkmasBlock.registerFormGroup("stkmasGroup3", bundle.getString("STKMAS_GROUP_3"));
        stkmasBlock.registerFormGroup("stkmasGroup4", bundle.getString("STKMAS_GROUP_4"));
        stkmasBlock.registerFormGroup("stkmasGroup5", bundle.getString("STKMAS_GROUP_5"));
        stkmasBlock.registerFormGroup("stkmasGroup6", bundle.getString("STKMAS_GROUP_6"));
        stkmasBlock.registerFormGroup("stkmasGroup7", bundle.getString("STKMAS_GROUP_7"));
        stkmasBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        // The block is returned fully configured; the constructor adds it to the Master only after
        // its sub-blocks are attached.
        return stkmasBlock;
    }

    /**
     * Attribute-1 detail rows for a stock item. stkId comes from the header and is read-only here.
     */
    private Block createStkmasAttr1Block() {
        // Unlike the header, this block's defaults applier takes no ApplicationHome, so it cannot
        // draw session values from that object.
        Block stkmasAttr1Block = new Block(StkmasAttr1.class, StkmasAttr1DBT.class);
        // Ref flag transforms 1 to 4 match the four stkattr1Ref fields that get lookups further
        // down.
        stkmasAttr1Block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg1());
        stkmasAttr1Block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg2());
        stkmasAttr1Block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg3());
        stkmasAttr1Block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg4());
        stkmasAttr1Block.setDefaultsApplier(new StkmasAttr1DefaultsApplier());
        // The shared name automator fills attribute details when stkattr1 changes, which the
        // assign action's name column also carries.
        stkmasAttr1Block.addAutomator(AutomatorMarks.Stkattr1NameAutomator());
        stkmasAttr1Block.addValidator(new NotNullValidator("stkId", 2));
        stkmasAttr1Block.addValidator(new NotNullValidator("stkattr1", 2));
        // One row per stock item and attribute value; the pair stkId plus stkattr1 must be unique.
        stkmasAttr1Block.addValidator(new UniqueDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 1));
        // stkId must name an existing stock item, on top of being non-null and read-only.
        stkmasAttr1Block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // The chosen attribute value must exist in Stkattr1Dtl.
        stkmasAttr1Block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, "stkattr1", 2));
        // stkattr1 values are picked from STKATTR1DTL, the same table the foreign-key check above
        // uses.
        stkmasAttr1Block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTL());
        // Only Ref1 to Ref4 get a lookup, all sharing INVATTRREFMAS; Ref5 to Ref12, which the
        // assign action also copies, have none here.
        stkmasAttr1Block.registerLOVBean("stkattr1Ref1", LOVBeanMarks.INVATTRREFMAS());
        stkmasAttr1Block.registerLOVBean("stkattr1Ref2", LOVBeanMarks.INVATTRREFMAS());
        stkmasAttr1Block.registerLOVBean("stkattr1Ref3", LOVBeanMarks.INVATTRREFMAS());
        stkmasAttr1Block.registerLOVBean("stkattr1Ref4", LOVBeanMarks.INVATTRREFMAS());
        // stkId is read-only because it comes from the header row rather than being typed in.
        stkmasAttr1Block.registerReadOnlyFieldName("stkId");
        // Attribute rows use groups 1 and 8, like most detail blocks.
        stkmasAttr1Block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasAttr1Block.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasAttr1Block;
    }

    /**
     * Attribute-2 detail rows; same rules as attribute 1, keyed by stkId plus stkattr2.
     */
    private Block createStkmasAttr2Block() {
        // Mirrors createStkmasAttr1Block field for field with 2 in place of 1, just as the two
        // assign actions in the constructor mirror each other.
        Block stkmasAttr2Block = new Block(StkmasAttr2.class, StkmasAttr2DBT.class);
        stkmasAttr2Block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg1());
        stkmasAttr2Block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg2());
        stkmasAttr2Block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg3());
        stkmasAttr2Block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg4());
        stkmasAttr2Block.setDefaultsApplier(new StkmasAttr2DefaultsApplier());
        // The attribute 2 name automator plays the same role here as the attribute 1 one does
        // above.
        stkmasAttr2Block.addAutomator(AutomatorMarks.Stkattr2NameAutomator());
        stkmasAttr2Block.addValidator(new NotNullValidator("stkId", 2));
        stkmasAttr2Block.addValidator(new NotNullValidator("stkattr2", 2));
        // The pair stkId plus stkattr2 must be unique, one row per stock item and attribute value.
        stkmasAttr2Block.addValidator(new UniqueDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 1));
        stkmasAttr2Block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // The chosen attribute value must exist in Stkattr2Dtl, which is also the source of its
        // STKATTR2DTL lookup.
        stkmasAttr2Block.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, "stkattr2", 2));
        stkmasAttr2Block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTL());
        // As with attribute 1, only Ref1 to Ref4 get the INVATTRREFMAS lookup.
        stkmasAttr2Block.registerLOVBean("stkattr2Ref1", LOVBeanMarks.INVATTRREFMAS());
        stkmasAttr2Block.registerLOVBean("stkattr2Ref2", LOVBeanMarks.INVATTRREFMAS());
        stkmasAttr2Block.registerLOVBean("stkattr2Ref3", LOVBeanMarks.INVATTRREFMAS());
        stkmasAttr2Block.registerLOVBean("stkattr2Ref4", LOVBeanMarks.INVATTRREFMAS());
        stkmasAttr2Block.registerReadOnlyFieldName("stkId");
        stkmasAttr2Block.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasAttr2Block.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasAttr2Block;
    }

    /**
     * Customer-specific pricing rows for a stock item.
     */
    private Block createStkmasCustBlock() {
        // The defaults applier receives the session's ApplicationHome, so new customer rows can
        // take their defaults from it.
        Block stkmasCustBlock = new Block(StkmasCust.class, StkmasCustDBT.class);
        stkmasCustBlock.setDefaultsApplier(new StkmasCustDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        stkmasCustBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // Customer and customer group name transforms pair with the custId and customergroupId
        // foreign-key checks below.
        stkmasCustBlock.addTransformSupport(PQMarks.Customer_Name());
        stkmasCustBlock.addTransformSupport(PQMarks.Customergroup_Name());
        // List, discount and net price automators are added in that order, the same order every
        // priced detail block uses.
        stkmasCustBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        stkmasCustBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        stkmasCustBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        // Only stkId, orgId and custId are required; the other key fields used in the uniqueness
        // check below may stay empty.
        stkmasCustBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasCustBlock.addValidator(new NotNullValidator("orgId", 2));
        stkmasCustBlock.addValidator(new NotNullValidator("custId", 2));
        // Uniqueness spans stock, organisation, customer, customer's own stock id and customer
        // group, so one customer may hold several rows that differ only in the last two.
        stkmasCustBlock.addValidator(new UniqueDatabaseValidator(StkmasCust.class, new String[]{"stkId", "orgId", "custId", "stkIdCust", "customergroupId"}, 1));
        stkmasCustBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // The organisation is checked on orgId alone, while the customer check below also brings
        // in orgId.
        stkmasCustBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Customer is checked on the pair custId plus orgId, so a customer id valid in one
        // organisation is rejected in another.
        stkmasCustBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        // Customer group is checked on customergroupId alone, not paired with the organisation.
        stkmasCustBlock.addValidator(new ForeignDatabaseValidator(Customergroup.class, "customergroupId", 2));
        // Detail blocks look organisations up through ORG, not the header's ORGSELF.
        stkmasCustBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        stkmasCustBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        // currId has a lookup but no foreign-key validator in this block, unlike the supplier and
        // supplier price blocks.
        stkmasCustBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        stkmasCustBlock.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        stkmasCustBlock.registerReadOnlyFieldName("stkId");
        // discNum is read-only here as on the header, so automators or defaults set it.
        stkmasCustBlock.registerReadOnlyFieldName("discNum");
        // Customer rows use groups 1, 7 and 8; the supplier and organisation blocks use the same
        // three.
        stkmasCustBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasCustBlock.registerFormGroup("stkmasGroup7", bundle.getString("STKMAS_GROUP_7"));
        stkmasCustBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasCustBlock;
    }

    /**
     * Supplier rows for a stock item, with their own price privilege rules.
     */
    private Block createStkmasSuppBlock() {
        // Supplier rows take defaults from the session through the same ApplicationHomeVariable
        // wrapper the customer block uses.
        Block stkmasSuppBlock = new Block(StkmasSupp.class, StkmasSuppDBT.class);
        stkmasSuppBlock.setDefaultsApplier(new StkmasSuppDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        // The supplier status flag transform is specific to this block.
        stkmasSuppBlock.addTransformSupport(SystemConstantMarks.StkmasSupp_StatusFlg());
        stkmasSuppBlock.addTransformSupport(PQMarks.EpOrg_Name());
        stkmasSuppBlock.addTransformSupport(PQMarks.Supplier_Name());
        stkmasSuppBlock.addTransformSupport(PQMarks.Suppliergroup_Name());
        // Inspection and location name transforms pair with the iqcId and locId validators below.
        stkmasSuppBlock.addTransformSupport(PQMarks.Iqc_Name());
        stkmasSuppBlock.addTransformSupport(PQMarks.EpLoc_Name());
        // The same three shared price automators as the customer block, in the same order.
        stkmasSuppBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        stkmasSuppBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        stkmasSuppBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        stkmasSuppBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasSuppBlock.addValidator(new NotNullValidator("orgId", 2));
        stkmasSuppBlock.addValidator(new NotNullValidator("suppId", 2));
        // Both lead times are required for every supplier row.
        stkmasSuppBlock.addValidator(new NotNullValidator("leadTime", 2));
        stkmasSuppBlock.addValidator(new NotNullValidator("iqcLeadtime", 2));
        // listPrice and discNum are required here but netPrice is not, unlike the dated price
        // blocks, which require all three.
        stkmasSuppBlock.addValidator(new NotNullValidator("listPrice", 2));
        stkmasSuppBlock.addValidator(new NotNullValidator("discNum", 2));
        // Uniqueness spans stock, organisation, supplier, supplier's stock id, supplier group and
        // location.
        stkmasSuppBlock.addValidator(new UniqueDatabaseValidator(StkmasSupp.class, new String[]{"stkId", "orgId", "suppId",
                                                                                                "stkIdSupp", "suppliergroupId",
                                                                                                "locId"}, 1));
        // Every supplier row must point to an existing stock item.
        stkmasSuppBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasSuppBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // locId is not in the null checks above, so this block requires no location, yet it is
        // part of the uniqueness key.
        stkmasSuppBlock.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // Supplier is checked on suppId plus orgId, like customers above.
        stkmasSuppBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        stkmasSuppBlock.addValidator(new ForeignDatabaseValidator(Suppliergroup.class, "suppliergroupId", 2));
        // Currency is checked on currId alone here; the supplier price block pairs it with orgId.
        stkmasSuppBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));
        // iqcId maps to Qc.qcId, as on the header and the organisation block.
        stkmasSuppBlock.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // Lookups exist for every foreign-key field except stkId, which is read-only.
        stkmasSuppBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        stkmasSuppBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        stkmasSuppBlock.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        stkmasSuppBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        stkmasSuppBlock.registerLOVBean("iqcId", LOVBeanMarks.QC());
        stkmasSuppBlock.registerLOVBean("locId", LOVBeanMarks.LOC());
        // stkId and discNum are read-only, following the pattern of the other priced blocks.
        stkmasSuppBlock.registerReadOnlyFieldName("stkId");
        stkmasSuppBlock.registerReadOnlyFieldName("discNum");
        // This block has its own security control: supplier list and net prices require COSTPRICE,
        // separately from the header's stdCost and margin rule.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "COSTPRICE");
        // Only listPrice and netPrice carry a privilege rule here; discNum has none.
        securityControl.registerPrivilege("netPrice", "COSTPRICE");
        // The control is set on this block, not on the master, so it sits alongside the header
        // rules rather than replacing them.
        stkmasSuppBlock.setSecurityControl(securityControl);
        // Supplier rows use groups 1, 7 and 8, as the customer block does.
        stkmasSuppBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasSuppBlock.registerFormGroup("stkmasGroup7", bundle.getString("STKMAS_GROUP_7"));
        stkmasSuppBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasSuppBlock;
    }

    /**
     * Alternative items: stkIdAlt must itself be an existing stock id, checked against
     * Stkmas.stkId.
     */
    private Block createStkmasAltBlock() {
        // The alternative block's defaults applier takes no ApplicationHome.
        Block stkmasAltBlock = new Block(StkmasAlt.class, StkmasAltDBT.class);
        stkmasAltBlock.setDefaultsApplier(new StkmasAltDefaultsApplier());
        stkmasAltBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // The alternative name transform shows the name of the stock item that stkIdAlt names.
        stkmasAltBlock.addTransformSupport(PQMarks.Stkmas_StkAltName());
        stkmasAltBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasAltBlock.addValidator(new NotNullValidator("orgId", 2));
        // All three fields of the uniqueness key are required, so the check below never sees an
        // empty part.
        stkmasAltBlock.addValidator(new NotNullValidator("stkIdAlt", 2));
        // A given alternative may appear once per stock item and organisation.
        stkmasAltBlock.addValidator(new UniqueDatabaseValidator(StkmasAlt.class, new String[]{"stkId", "orgId", "stkIdAlt"}, 1));
        // This check and the stkIdAlt one after the organisation check both go against Stkmas,
        // once for the owning item and once for the alternative.
        stkmasAltBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasAltBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        stkmasAltBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdAlt", 2));
        stkmasAltBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // Alternatives are picked from ITEMMAS, the same list used for the header's refStkId.
        stkmasAltBlock.registerLOVBean("stkIdAlt", LOVBeanMarks.ITEMMAS());
        // stkId comes from the header row, so only orgId and stkIdAlt are typed in.
        stkmasAltBlock.registerReadOnlyFieldName("stkId");
        stkmasAltBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasAltBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasAltBlock;
    }

    /**
     * Return-item rows: stkIdRet must be an existing stock id and is unique per stock item and
     * organisation.
     */
    private Block createStkmasRetBlock() {
        // Built the same way as the alternative block, with StkmasRet and stkIdRet in place of
        // StkmasAlt and stkIdAlt.
        Block stkmasRetBlock = new Block(StkmasRet.class, StkmasRetDBT.class);
        stkmasRetBlock.setDefaultsApplier(new StkmasRetDefaultsApplier());
        stkmasRetBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // The return name transform shows the name of the stock item that stkIdRet names.
        stkmasRetBlock.addTransformSupport(PQMarks.Stkmas_StkRetName());
        stkmasRetBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasRetBlock.addValidator(new NotNullValidator("orgId", 2));
        stkmasRetBlock.addValidator(new NotNullValidator("stkIdRet", 2));
        // The key stkId, orgId, stkIdRet allows one return item per stock item and organisation.
        stkmasRetBlock.addValidator(new UniqueDatabaseValidator(StkmasRet.class, new String[]{"stkId", "orgId", "stkIdRet"}, 1));
        stkmasRetBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // stkIdRet is mapped onto Stkmas.stkId, so a return item must itself be a stock item.
        stkmasRetBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdRet", 2));
        stkmasRetBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        stkmasRetBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // Return items are picked from ITEMMAS, like alternatives.
        stkmasRetBlock.registerLOVBean("stkIdRet", LOVBeanMarks.ITEMMAS());
        stkmasRetBlock.registerReadOnlyFieldName("stkId");
        stkmasRetBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasRetBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasRetBlock;
    }

    /**
     * Per-organisation settings for a stock item, including taxes, GL group and both price sets.
     */
    private Block createStkmasOrgBlock() {
        // The organisation block's defaults applier takes no ApplicationHome, unlike the priced
        // customer and supplier blocks.
        Block stkmasOrgBlock = new Block(StkmasOrg.class, StkmasOrgDBT.class);
        stkmasOrgBlock.setDefaultsApplier(new StkmasOrgDefaultsApplier());
        // Reference flags 1 to 4 and the head and VIP discount flags are shared with the header's
        // transforms.
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._RefFlg1());
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._RefFlg2());
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._RefFlg3());
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._RefFlg4());
        // Distribution type and posting flag transforms appear only on this block.
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._DisType());
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._PostaccFlg());
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        // Uses the StkmasOrg-specific back-order flag rather than the header's Stkmas_BoContFlg.
        stkmasOrgBlock.addTransformSupport(SystemConstantMarks.StkmasOrg_BoContFlg());
        stkmasOrgBlock.addTransformSupport(PQMarks.EpOrg_Name());
        stkmasOrgBlock.addTransformSupport(PQMarks.EpLoc_Name());
        stkmasOrgBlock.addTransformSupport(PQMarks.Iqc_Name());
        stkmasOrgBlock.addTransformSupport(PQMarks.Stkgl_Name());
        // Inventory movement and pptype name transforms; pptypeId has a lookup below but no
        // foreign-key validator.
        stkmasOrgBlock.addTransformSupport(PQMarks.Invmove_Name());
        stkmasOrgBlock.addTransformSupport(PQMarks.Pptype_Name());
        // This is the only detail block that carries both the trade and retail automator sets,
        // each in list, discount, net order.
        stkmasOrgBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        stkmasOrgBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        stkmasOrgBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        stkmasOrgBlock.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        stkmasOrgBlock.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        stkmasOrgBlock.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        stkmasOrgBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasOrgBlock.addValidator(new NotNullValidator("orgId", 2));
        // stdCost and lastGrCost are required, while none of the trade or retail price fields are.
        stkmasOrgBlock.addValidator(new NotNullValidator("stdCost", 2));
        stkmasOrgBlock.addValidator(new NotNullValidator("lastGrCost", 2));
        // Unique on stock, organisation and location, so one organisation can hold a row per
        // location.
        stkmasOrgBlock.addValidator(new UniqueDatabaseValidator(StkmasOrg.class, new String[]{"stkId", "orgId", "locId"}, 1));
        // Every organisation row must belong to an existing stock item.
        stkmasOrgBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasOrgBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // locId is not in the null checks above, yet it is part of the uniqueness key.
        stkmasOrgBlock.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        stkmasOrgBlock.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // Output and input tax ids are both checked against EpTax.taxId.
        stkmasOrgBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", "outputTaxId", 2));
        stkmasOrgBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", "inputTaxId", 2));
        // GL group is checked against Stkgl on a same-named key.
        stkmasOrgBlock.addValidator(new ForeignDatabaseValidator(Stkgl.class, "stkglId", 2));
        // Both tax fields get their own lookup lists, OUTPUTTAX and INPUTTAX, although both are
        // checked against the same EpTax table.
        stkmasOrgBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        stkmasOrgBlock.registerLOVBean("iqcId", LOVBeanMarks.QC());
        stkmasOrgBlock.registerLOVBean("outputTaxId", LOVBeanMarks.OUTPUTTAX());
        stkmasOrgBlock.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAX());
        stkmasOrgBlock.registerLOVBean("stkglId", LOVBeanMarks.STKGL());
        stkmasOrgBlock.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        stkmasOrgBlock.registerLOVBean("locId", LOVBeanMarks.LOC());
        // stkId, discNum and retailDiscNum are read-only, matching the header's read-only discount
        // fields.
        stkmasOrgBlock.registerReadOnlyFieldName("stkId");
        stkmasOrgBlock.registerReadOnlyFieldName("discNum");
        stkmasOrgBlock.registerReadOnlyFieldName("retailDiscNum");
        // Organisation rows use groups 1, 7 and 8.
        stkmasOrgBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasOrgBlock.registerFormGroup("stkmasGroup7", bundle.getString("STKMAS_GROUP_7"));
        stkmasOrgBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasOrgBlock;
    }

    /**
     * Dated price rows: one row per stock item, organisation and effective date.
     */
    private Block createStkmasPriceBlock() {
        // Dated price rows take defaults from the session through ApplicationHomeVariable.
        Block stkmasPriceBlock = new Block(StkmasPrice.class, StkmasPriceDBT.class);
        stkmasPriceBlock.setDefaultsApplier(new StkmasPriceDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        stkmasPriceBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // The trade automators only; this block has no retail price set.
        stkmasPriceBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        stkmasPriceBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        stkmasPriceBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        stkmasPriceBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasPriceBlock.addValidator(new NotNullValidator("orgId", 2));
        // The trade fields listPrice, discNum, netPrice and minPrice are required together with
        // stdCost, but margin is not, unlike the header.
        stkmasPriceBlock.addValidator(new NotNullValidator("listPrice", 2));
        stkmasPriceBlock.addValidator(new NotNullValidator("discNum", 2));
        stkmasPriceBlock.addValidator(new NotNullValidator("netPrice", 2));
        stkmasPriceBlock.addValidator(new NotNullValidator("minPrice", 2));
        stkmasPriceBlock.addValidator(new NotNullValidator("stdCost", 2));
        // eftDate is required because it is part of the uniqueness key below.
        stkmasPriceBlock.addValidator(new NotNullValidator("eftDate", 2));
        stkmasPriceBlock.addValidator(new UniqueDatabaseValidator(StkmasPrice.class, new String[]{"stkId", "orgId", "eftDate"}, 1));
        stkmasPriceBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasPriceBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Only orgId gets a lookup; eftDate and the prices are typed in.
        stkmasPriceBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // stkId comes from the header row; discNum is filled by automators or defaults.
        stkmasPriceBlock.registerReadOnlyFieldName("stkId");
        stkmasPriceBlock.registerReadOnlyFieldName("discNum");
        stkmasPriceBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasPriceBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasPriceBlock;
    }

    /**
     * Default store, warehouse, zone and bin per stock item; each default is checked against its
     * own master table. No uniqueness rule is registered here.
     */
    private Block createStkmasWhBlock() {
        // Default location rows take defaults from the session through ApplicationHomeVariable.
        Block stkmasWhBlock = new Block(StkmasWh.class, StkmasWhDBT.class);
        stkmasWhBlock.setDefaultsApplier(new StkmasWhDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        stkmasWhBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // Store, warehouse and zone name transforms are registered, but none for the bin.
        stkmasWhBlock.addTransformSupport(PQMarks.Storemas_DefStoreName());
        stkmasWhBlock.addTransformSupport(PQMarks.Whmas_DefWhName());
        stkmasWhBlock.addTransformSupport(PQMarks.Whzonemas_DefZoneName());
        // Only stkId and orgId are required, so any of the four default location fields may be
        // left empty.
        stkmasWhBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasWhBlock.addValidator(new NotNullValidator("orgId", 2));
        stkmasWhBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasWhBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Each def field maps to its own master table's key: defStoreId to storeId, defWhId to
        // whId, defZoneId to whzoneId, defBinId to whbinId.
        stkmasWhBlock.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "defStoreId", 2));
        stkmasWhBlock.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", "defWhId", 2));
        stkmasWhBlock.addValidator(new ForeignDatabaseValidator(Whzonemas.class, "whzoneId", "defZoneId", 2));
        stkmasWhBlock.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "defBinId", 2));
        // Every def field has a lookup that matches its foreign-key table.
        stkmasWhBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        stkmasWhBlock.registerLOVBean("defStoreId", LOVBeanMarks.STOREMAS());
        stkmasWhBlock.registerLOVBean("defWhId", LOVBeanMarks.WHMAS());
        stkmasWhBlock.registerLOVBean("defZoneId", LOVBeanMarks.WHZONE());
        stkmasWhBlock.registerLOVBean("defBinId", LOVBeanMarks.WHBINMAS());
        // stkId comes from the header row.
        stkmasWhBlock.registerReadOnlyFieldName("stkId");
        stkmasWhBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasWhBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasWhBlock;
    }

    /**
     * Stock level limits; exactly one row per stock item and organisation, and all four level
     * values are required.
     */
    private Block createStkmasLevelBlock() {
        // Level rows take defaults from the session through ApplicationHomeVariable.
        Block stkmasLevelBlock = new Block(StkmasLevel.class, StkmasLevelDBT.class);
        stkmasLevelBlock.setDefaultsApplier(new StkmasLevelDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        stkmasLevelBlock.addTransformSupport(PQMarks.EpOrg_Name());
        stkmasLevelBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasLevelBlock.addValidator(new NotNullValidator("orgId", 2));
        // Each level value is checked only for presence; no validator in this block compares one
        // level with another.
        stkmasLevelBlock.addValidator(new NotNullValidator("minStkLevel", 2));
        stkmasLevelBlock.addValidator(new NotNullValidator("maxStkLevel", 2));
        stkmasLevelBlock.addValidator(new NotNullValidator("reorderLevel", 2));
        stkmasLevelBlock.addValidator(new NotNullValidator("minOrderLevel", 2));
        // The key stkId plus orgId permits one level row per stock item and organisation.
        stkmasLevelBlock.addValidator(new UniqueDatabaseValidator(StkmasLevel.class, new String[]{"stkId", "orgId"}, 1));
        stkmasLevelBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasLevelBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // orgId is the only field with a lookup.
        stkmasLevelBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        stkmasLevelBlock.registerReadOnlyFieldName("stkId");
        stkmasLevelBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasLevelBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasLevelBlock;
    }

    /**
     * Notes for a stock item; only stkId is required and it must exist.
     */
    private Block createStkmasNoteBlock() {
        // Notes use a defaults applier that takes no ApplicationHome.
        Block stkmasNoteBlock = new Block(StkmasNote.class, StkmasNoteDBT.class);
        stkmasNoteBlock.setDefaultsApplier(new StkmasNoteDefaultsApplier());
        // No other field is checked, so note content may be empty.
        stkmasNoteBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasNoteBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasNoteBlock.registerReadOnlyFieldName("stkId");
        stkmasNoteBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasNoteBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasNoteBlock;
    }

    /**
     * Reference values ref1 to ref32, each with its own lookup list, matching the header's ref
     * lookups.
     */
    private Block createStkmasRefBlock() {
        // Reference rows take a defaults applier that takes no ApplicationHome.
        Block stkmasRefBlock = new Block(StkmasRef.class, StkmasRefDBT.class);
        stkmasRefBlock.setDefaultsApplier(new StkmasRefDefaultsApplier());
        // stkId is the only required field; none of the 32 reference values is validated against a
        // table.
        stkmasRefBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasRefBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // Same ref1 to ref32 lookup mapping as the header block.
        stkmasRefBlock.registerLOVBean("ref1", LOVBeanMarks.INVREFMAS1());
        stkmasRefBlock.registerLOVBean("ref2", LOVBeanMarks.INVREFMAS2());
        stkmasRefBlock.registerLOVBean("ref3", LOVBeanMarks.INVREFMAS3());
        stkmasRefBlock.registerLOVBean("ref4", LOVBeanMarks.INVREFMAS4());
        stkmasRefBlock.registerLOVBean("ref5", LOVBeanMarks.INVREFMAS5());
        stkmasRefBlock.registerLOVBean("ref6", LOVBeanMarks.INVREFMAS6());
        stkmasRefBlock.registerLOVBean("ref7", LOVBeanMarks.INVREFMAS7());
        stkmasRefBlock.registerLOVBean("ref8", LOVBeanMarks.INVREFMAS8());
        stkmasRefBlock.registerLOVBean("ref9", LOVBeanMarks.INVREFMAS9());
        stkmasRefBlock.registerLOVBean("ref10", LOVBeanMarks.INVREFMAS10());
        stkmasRefBlock.registerLOVBean("ref11", LOVBeanMarks.INVREFMAS11());
        stkmasRefBlock.registerLOVBean("ref12", LOVBeanMarks.INVREFMAS12());
        stkmasRefBlock.registerLOVBean("ref13", LOVBeanMarks.INVREFMAS13());
        stkmasRefBlock.registerLOVBean("ref14", LOVBeanMarks.INVREFMAS14());
        stkmasRefBlock.registerLOVBean("ref15", LOVBeanMarks.INVREFMAS15());
        stkmasRefBlock.registerLOVBean("ref16", LOVBeanMarks.INVREFMAS16());
        stkmasRefBlock.registerLOVBean("ref17", LOVBeanMarks.INVREFMAS17());
        stkmasRefBlock.registerLOVBean("ref18", LOVBeanMarks.INVREFMAS18());
        stkmasRefBlock.registerLOVBean("ref19", LOVBeanMarks.INVREFMAS19());
        stkmasRefBlock.registerLOVBean("ref20", LOVBeanMarks.INVREFMAS20());
        stkmasRefBlock.registerLOVBean("ref21", LOVBeanMarks.INVREFMAS21());
        stkmasRefBlock.registerLOVBean("ref22", LOVBeanMarks.INVREFMAS22());
        stkmasRefBlock.registerLOVBean("ref23", LOVBeanMarks.INVREFMAS23());
        stkmasRefBlock.registerLOVBean("ref24", LOVBeanMarks.INVREFMAS24());
        stkmasRefBlock.registerLOVBean("ref25", LOVBeanMarks.INVREFMAS25());
        stkmasRefBlock.registerLOVBean("ref26", LOVBeanMarks.INVREFMAS26());
        stkmasRefBlock.registerLOVBean("ref27", LOVBeanMarks.INVREFMAS27());
        stkmasRefBlock.registerLOVBean("ref28", LOVBeanMarks.INVREFMAS28());
        stkmasRefBlock.registerLOVBean("ref29", LOVBeanMarks.INVREFMAS29());
        stkmasRefBlock.registerLOVBean("ref30", LOVBeanMarks.INVREFMAS30());
        stkmasRefBlock.registerLOVBean("ref31", LOVBeanMarks.INVREFMAS31());
        stkmasRefBlock.registerLOVBean("ref32", LOVBeanMarks.INVREFMAS32());
        // stkId comes from the header row.
        stkmasRefBlock.registerReadOnlyFieldName("stkId");
        stkmasRefBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasRefBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasRefBlock;
    }

    /**
     * Alternative units with their ratio to the stock item; uomId and uomRatio are required.
     */
    private Block createStkmasUomBlock() {
        // Unit rows use a defaults applier that takes no ApplicationHome.
        Block stkmasUomBlock = new Block(StkmasUom.class, StkmasUomDBT.class);
        stkmasUomBlock.setDefaultsApplier(new StkmasUomDefaultsApplier());
        // The unit name transform pairs with uomId, which is checked against Stkuom below.
        stkmasUomBlock.addTransformSupport(PQMarks.Stkuom_Name());
        stkmasUomBlock.addValidator(new NotNullValidator("stkId", 2));
        // uomRatio is required alongside uomId, so no unit row can be saved without its ratio.
        stkmasUomBlock.addValidator(new NotNullValidator("uomId", 2));
        stkmasUomBlock.addValidator(new NotNullValidator("uomRatio", 2));
        stkmasUomBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // Alternative units are checked against the same Stkuom table as the header's unit fields.
        stkmasUomBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // The lookup uses STKUOM, like the header's three unit fields.
        stkmasUomBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        stkmasUomBlock.registerReadOnlyFieldName("stkId");
        stkmasUomBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasUomBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasUomBlock;
    }

    /**
     * Rows linking a stock item to an Lcfmas entry, unique per stock, organisation and lcfId.
     * orgId is read-only here, so it must come from the defaults applier.
     */
    private Block createStkmasLcfBlock() {
        // The defaults applier gets the session's ApplicationHome, the source a read-only orgId
        // would have to be filled from.
        Block stkmasLcfBlock = new Block(StkmasLcf.class, StkmasLcfDBT.class);
        stkmasLcfBlock.setDefaultsApplier(new StkmasLcfDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        stkmasLcfBlock.addTransformSupport(PQMarks.EpOrg_Name());
        // The Lcfmas name transform pairs with the lcfId foreign-key check below.
        stkmasLcfBlock.addTransformSupport(PQMarks.Lcfmas_Name());
        stkmasLcfBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasLcfBlock.addValidator(new NotNullValidator("orgId", 2));
        // All three fields of the uniqueness key are required.
        stkmasLcfBlock.addValidator(new NotNullValidator("lcfId", 2));
        stkmasLcfBlock.addValidator(new UniqueDatabaseValidator(StkmasLcf.class, new String[]{"stkId", "orgId", "lcfId"}, 1));
        stkmasLcfBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasLcfBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // lcfId must exist in Lcfmas.
        stkmasLcfBlock.addValidator(new ForeignDatabaseValidator(Lcfmas.class, "lcfId", 2));
        // orgId still has a lookup registered even though it is read-only in this block.
        stkmasLcfBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        stkmasLcfBlock.registerLOVBean("lcfId", LOVBeanMarks.LCFMAS());
        // Both stkId and orgId are read-only here; only lcfId is chosen by the user.
        stkmasLcfBlock.registerReadOnlyFieldName("stkId");
        stkmasLcfBlock.registerReadOnlyFieldName("orgId");
        stkmasLcfBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasLcfBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasLcfBlock;
    }

    /**
     * Edit log block; it has no validators and its standard modification actions are disabled in
     * the constructor at index 14.
     */
    private Block createEpEditlogBlock() {
        // The edit log block has no defaults applier, transforms, automators, validators or
        // lookups, only a form group.
        Block epEditlogBlock = new Block(EpEditlog.class, EpEditlogDBT.class);
        // Registers group 1 only; it is the one block without group 8.
        epEditlogBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        return epEditlogBlock;
    }

    /**
     * Dated supplier prices: one row per stock, organisation, supplier and effective date.
     */
    private Block createStkmasSuppPriceBlock() {
        // Dated supplier prices take defaults from the session through ApplicationHomeVariable.
        Block stkmasSuppPriceBlock = new Block(StkmasSuppPrice.class, StkmasSuppPriceDBT.class);
        stkmasSuppPriceBlock.setDefaultsApplier(new StkmasSuppPriceDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        stkmasSuppPriceBlock.addTransformSupport(PQMarks.EpOrg_Name());
        stkmasSuppPriceBlock.addTransformSupport(PQMarks.Supplier_Name());
        stkmasSuppPriceBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        stkmasSuppPriceBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        stkmasSuppPriceBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        // SuppIdAutomator follows the three shared price automators and is registered on this
        // block only.
        stkmasSuppPriceBlock.addAutomator(AutomatorMarks.SuppIdAutomator());
        stkmasSuppPriceBlock.addValidator(new NotNullValidator("stkId", 2));
        stkmasSuppPriceBlock.addValidator(new NotNullValidator("orgId", 2));
        // The supplier id, list, discount and net prices and the effective date are all required;
        // minPrice is not.
        stkmasSuppPriceBlock.addValidator(new NotNullValidator("suppId", 2));
        stkmasSuppPriceBlock.addValidator(new NotNullValidator("listPrice", 2));
        stkmasSuppPriceBlock.addValidator(new NotNullValidator("discNum", 2));
        stkmasSuppPriceBlock.addValidator(new NotNullValidator("netPrice", 2));
        // eftDate is required because it is part of the uniqueness key below.
        stkmasSuppPriceBlock.addValidator(new NotNullValidator("eftDate", 2));
        // The four-part key lets one supplier hold a row per effective date for the same stock
        // item and organisation.
        stkmasSuppPriceBlock.addValidator(new UniqueDatabaseValidator(StkmasSuppPrice.class, new String[]{"stkId", "orgId", "suppId", "eftDate"}, 1));
        stkmasSuppPriceBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        stkmasSuppPriceBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Supplier is checked on suppId plus orgId, as in the supplier block.
        stkmasSuppPriceBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        // Currency is checked on currId plus orgId here, unlike the supplier block, which checks
        // currId alone.
        stkmasSuppPriceBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        stkmasSuppPriceBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        stkmasSuppPriceBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        // currId gets the CURR lookup, the same list the customer and supplier blocks use.
        stkmasSuppPriceBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        // stkId comes from the header row; discNum is filled by automators or defaults.
        stkmasSuppPriceBlock.registerReadOnlyFieldName("stkId");
        stkmasSuppPriceBlock.registerReadOnlyFieldName("discNum");
        // Dated supplier prices use groups 1 and 8.
        stkmasSuppPriceBlock.registerFormGroup("stkmasGroup1", bundle.getString("STKMAS_GROUP_1"));
        stkmasSuppPriceBlock.registerFormGroup("stkmasGroup8", bundle.getString("STKMAS_GROUP_8"));
        return stkmasSuppPriceBlock;
    }
}
