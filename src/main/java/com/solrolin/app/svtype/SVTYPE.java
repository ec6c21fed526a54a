/*
 * Builds a master-detail maintenance screen for Svtype records and four child record sets: stock,
 * shop, stage and stock-issue lines. Each create method configures one Block with its entity and
 * DBT class, a defaults applier, a duplicate resetter, lookups, validators and form groups. The
 * field initializers run those methods during construction; the constructor then attaches the four
 * child blocks to the Svtype block, wraps it in a Master and builds the view. The shared
 * applicationHome is filled from EpbSharedObjects, read by every defaults applier and used for the
 * privilege checks. Extra actions are always created, but each is installed only when its
 * privilege check passes.
 */
package com.solrolin.app.svtype;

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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShoptypeMas;
import com.bririren.pst.entity.Shopcat1;
import com.bririren.pst.entity.Shopcat2;
import com.bririren.pst.entity.Shopcat3;
import com.bririren.pst.entity.Shopcat4;
import com.bririren.pst.entity.Shopcat5;
import com.bririren.pst.entity.Shopcat6;
import com.bririren.pst.entity.Shopcat7;
import com.bririren.pst.entity.Shopcat8;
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
import com.bririren.pst.entity.Svtype;
import com.bririren.pst.entity.SvtypeShop;
import com.bririren.pst.entity.SvtypeStage;
import com.bririren.pst.entity.SvtypeStk;
import com.bririren.pst.entity.SvtypeStkIssue;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.DateTimeValidator;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SVTYPE extends AbstractApplication{
    /**
     * Shared by all instances; close uses it to record any failure from view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SVTYPE.class);

    /**
     * Must stay declared above the block fields. Java runs field initializers in textual order,
     * and every create method calls bundle.getString, so moving this line below them would leave
     * it null and fail construction. getBundle throws MissingResourceException when no "svtype"
     * bundle is found.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("svtype", BundleControl.getAppBundleControl());

    /**
     * Also must stay above the block fields, because each create method wraps it in an
     * ApplicationHomeVariable. The EpbSharedObjects getters are called once, here, when the
     * application is constructed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SVTYPE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
            );

    /**
     * Returns the same instance that the defaults appliers wrap and that the constructor registers
     * as the master's value context.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        // masterView is assigned only near the end of the constructor, so this returns the view
        // built there.
        return masterView;
    }
    
    //block part

    private final Block svtypeBlock = createSvtypeBlock();
    /**
     * Like svtypeBlock above, these are filled by the create methods after bundle and
     * applicationHome and before the constructor body links them. Their order among themselves is
     * free, because no create method reads another block field.
     */
    private final Block svtypeStkBlock = createSvtypeStkBlock();
    private final Block svtypeShopBlock = createSvtypeShopBlock();
    private final Block svtypeStageBlock = createSvtypeStageBlock();
    private final Block svtypeStkIssueBlock = createSvtypeStkIssueBlock();

    
    @Override
    public Block[] getBlocks() {
        // A new array is built on each call, with the parent block first and the children in the
        // same order the constructor adds them as sub-blocks.
        return new Block[]{
                    svtypeBlock,
                    svtypeStkBlock,
                    svtypeShopBlock, 
                    svtypeStageBlock,
                    svtypeStkIssueBlock
                };
    }


    
    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup, Errors included, is logged and turned into a return value of
        // 1 instead of propagating; a normal cleanup returns 0.
        try{
            masterView.cleanup();
            return 0;
        }catch(Throwable t){
            LOG.error(this, t);
            return 1;
        }
    }
        
    /**
     * Configures the header block. It is the only block that leaves svtypeId editable, because the
     * child blocks register it as read-only.
     */
    private Block createSvtypeBlock() {
        //create svtypeBlock
        final Block block = new Block(Svtype.class, SvtypeDBT.class);
        //set default applier
        block.setDefaultsApplier(new SvtypeDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //set duplicate resetter
        block.setDuplicateResetter(new SvtypeDuplicateResetter());

        //add transform support
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        // Adds display transforms for system-constant flag fields and for the organisation and POS
        // code name lookups.
        block.addTransformSupport(SystemConstantMarks.Svtype_CamFlg());
        block.addTransformSupport(SystemConstantMarks.Svtype_CouponType());
        block.addTransformSupport(SystemConstantMarks.Svtype_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Svtype_SvType());
        block.addTransformSupport(SystemConstantMarks._ExpFlg());
        block.addTransformSupport(SystemConstantMarks._ShopContFlg());
        block.addTransformSupport(SystemConstantMarks._StkContFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        
        //add automator
        block.addAutomator(AutomatorMarks.DateTimeAutomator("startTime"));
        // The five date-time automators pair with the DateTimeValidators further down on the same
        // five field names, so a new time field needs both.
        block.addAutomator(AutomatorMarks.DateTimeAutomator("endTime"));
        block.addAutomator(AutomatorMarks.DateTimeAutomator("issueStartTime"));
        block.addAutomator(AutomatorMarks.DateTimeAutomator("issueEndTime"));
        block.addAutomator(AutomatorMarks.DateTimeAutomator("issueDayTime"));


        //add validator
        block.addValidator(new NotNullValidator("svtypeId", 2));
        // A header row needs both svtypeId and name before it passes validation.
        block.addValidator(new NotNullValidator("name", 2));

        // Uniqueness is checked on svtypeId alone against the Svtype entity. For example, a second
        // row with an existing id S1 fails, whatever its other fields hold.
        block.addValidator(new UniqueDatabaseValidator(
                Svtype.class,
                new String[]{"svtypeId"},
                1));

        // Only orgId gets a foreign-key check here. mcId has a lookup below but no matching
        // validator.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        // Each of the five time fields is validated separately; the automators above act on the
        // same names.
        block.addValidator(new DateTimeValidator("startTime"));
        block.addValidator(new DateTimeValidator("endTime"));
        block.addValidator(new DateTimeValidator("issueStartTime"));
        block.addValidator(new DateTimeValidator("issueEndTime"));
        block.addValidator(new DateTimeValidator("issueDayTime"));
        
        //set up LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        // The two user fields share the same lookup bean; orgId and mcId each use their own.
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODEFORCOUPON());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        
        //set up form group
        block.registerFormGroup("svtypeGroup1", bundle.getString("SVTYPE_GROUP_1"));
        // Every block registers these same two group keys with the same bundle texts. A missing
        // key throws MissingResourceException during field initialization, so the whole screen
        // fails to construct.
        block.registerFormGroup("svtypeGroup2", bundle.getString("SVTYPE_GROUP_2"));
        return block;
    }

    /**
     * Configures the stock line block. Its rows copy svtypeId from the header, so the field is
     * registered read-only below. Its configuration matches the stock-issue block field for field,
     * apart from the entity and DBT classes.
     */
    private Block createSvtypeStkBlock() {
        final Block block = new Block(SvtypeStk.class, SvtypeStkDBT.class);

        //set default applier
        block.setDefaultsApplier(new SvtypeStkDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //set duplicate resetter
        block.setDuplicateResetter(new SvtypeDuplicateResetter());

        //transform support
        block.addTransformSupport(PQMarks.Stkmas_Name());
        // Name lookups for the item, brand, eight stock categories and the POS group, shown
        // alongside their id fields.
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());


        //add validator
        block.addValidator(new NotNullValidator("svtypeId", 2));

        // The key is the whole twelve-field tuple, not stkId alone. With svtypeId S1 and item
        // ITEM1, rows with BRAND1 and BRAND2 both pass, while repeating all twelve values fails.
        block.addValidator(new UniqueDatabaseValidator(
                SvtypeStk.class,
                new String[]{
                    "svtypeId",
                    "stkId",
                    "brandId",
                    "cat1Id",
                    "cat2Id",
                    "cat3Id",
                    "cat4Id",
                    "cat5Id",
                    "cat6Id",
                    "cat7Id",
                    "cat8Id",
                    "mcgrpId"
                },
                1));

        // Eleven foreign checks, one per id field in the key apart from svtypeId, each against its
        // own master table; the eleven lookups below cover the same fields.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, "mcgrpId", 2));

        //register LOV
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // Brand and category lookups use the STKSTK beans, while stkId uses STKMAS.
        block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKSTKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKSTKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKSTKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKSTKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKSTKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKSTKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKSTKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKSTKCAT8());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());


        //set readonly
        block.registerReadOnlyFieldName("svtypeId");
         //set up form group
        block.registerFormGroup("svtypeGroup1", bundle.getString("SVTYPE_GROUP_1"));
        // Same two form groups as the header block; svtypeId is read-only here because the header
        // supplies it.
        block.registerFormGroup("svtypeGroup2", bundle.getString("SVTYPE_GROUP_2"));
        return block;
    }

    /**
     * Configures the shop block in the same pattern as the stock block, but over shop master, shop
     * type and shop category tables.
     */
    private Block createSvtypeShopBlock() {
        final Block block = new Block(SvtypeShop.class, SvtypeShopDBT.class);

        //set default applier
        block.setDefaultsApplier(new SvtypeShopDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //set duplicate resetter
        block.setDuplicateResetter(new SvtypeDuplicateResetter());

        //set up transform support
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.Shopcat1_Name());
        block.addTransformSupport(PQMarks.Shopcat2_Name());
        block.addTransformSupport(PQMarks.Shopcat3_Name());
        block.addTransformSupport(PQMarks.Shopcat4_Name());
        block.addTransformSupport(PQMarks.Shopcat5_Name());
        block.addTransformSupport(PQMarks.Shopcat6_Name());
        block.addTransformSupport(PQMarks.Shopcat7_Name());
        block.addTransformSupport(PQMarks.Shopcat8_Name());

        //add validator
        block.addValidator(new NotNullValidator("svtypeId", 2));

        // An eleven-field key: svtypeId, shopId, shoptypeId and eight shop categories. Rows
        // differing in any one of these count as distinct.
        block.addValidator(new UniqueDatabaseValidator(
                SvtypeShop.class,
                new String[]{
                    "svtypeId",
                    "shopId",
                    "shoptypeId",
                    "cat1Id",
                    "cat2Id",
                    "cat3Id",
                    "cat4Id",
                    "cat5Id",
                    "cat6Id",
                    "cat7Id",
                    "cat8Id"
                },
                1));

        // cat1Id to cat8Id here point at the Shopcat tables, not the Stkcat tables used by the
        // stock blocks, even though the field names match.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShoptypeMas.class, "shoptypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat8.class, "cat8Id", 2));

        //register LOV
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        // Ten lookups, one per foreign-checked field above.
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        block.registerLOVBean("cat1Id", LOVBeanMarks.SHOPCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.SHOPCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.SHOPCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.SHOPCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.SHOPCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.SHOPCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.SHOPCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.SHOPCAT8());

        //register readonly
        block.registerReadOnlyFieldName("svtypeId");
         //set up form group
        block.registerFormGroup("svtypeGroup1", bundle.getString("SVTYPE_GROUP_1"));
        block.registerFormGroup("svtypeGroup2", bundle.getString("SVTYPE_GROUP_2"));
        return block;
    }

    /**
     * The stage block has no transforms, lookups or foreign checks. It validates only the non-null
     * parent id and uniqueness of svtypeId with lineNo.
     */
    private Block createSvtypeStageBlock() {
        final Block block = new Block(SvtypeStage.class, SvtypeStageDBT.class);

        //set duplicate resetter
        block.setDuplicateResetter(new SvtypeDuplicateResetter());

        //create calculator
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        // The same calculator instance is added to the block and handed to the defaults applier on
        // the next step, so it must be created first.
        block.addCalculator(maxLineNoCalculator);

        //set default applier
        block.setDefaultsApplier(new SvtypeStageDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        //add validator
        block.addValidator(new NotNullValidator("svtypeId", 2));

        block.addValidator(new UniqueDatabaseValidator(
                SvtypeStage.class,
                new String[]{
                    "svtypeId",
                    "lineNo"
                },
                1));

        //set readonly
        block.registerReadOnlyFieldName("svtypeId");
         //set up form group
        block.registerFormGroup("svtypeGroup1", bundle.getString("SVTYPE_GROUP_1"));
        block.registerFormGroup("svtypeGroup2", bundle.getString("SVTYPE_GROUP_2"));
        return block;
    }

    /**
     * Configures the stock-issue block. Its transforms, key, foreign checks and lookups repeat the
     * stock block's exactly, so a change to one list usually needs the same change in the other.
     */
    private Block createSvtypeStkIssueBlock() {
        final Block block = new Block(SvtypeStkIssue.class, SvtypeStkIssueDBT.class);

        //set default applier
        block.setDefaultsApplier(new SvtypeStkIssueDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //set duplicate resetter
        block.setDuplicateResetter(new SvtypeDuplicateResetter());

        //transform support
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());


        //add validator
        block.addValidator(new NotNullValidator("svtypeId", 2));

        // Same twelve-field key as the stock block, checked against SvtypeStkIssue rows instead.
        block.addValidator(new UniqueDatabaseValidator(
                SvtypeStkIssue.class,
                new String[]{
                    "svtypeId",
                    "stkId",
                    "brandId",
                    "cat1Id",
                    "cat2Id",
                    "cat3Id",
                    "cat4Id",
                    "cat5Id",
                    "cat6Id",
                    "cat7Id",
                    "cat8Id",
                    "mcgrpId"
                },
                1));

        // Eleven foreign checks matching the stock block's, field for field.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcGrp.class, "mcgrpId", 2));

        //register LOV
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKSTKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKSTKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKSTKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKSTKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKSTKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKSTKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKSTKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKSTKCAT8());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());

        //set readonly
        block.registerReadOnlyFieldName("svtypeId");
         //set up form group
        block.registerFormGroup("svtypeGroup1", bundle.getString("SVTYPE_GROUP_1"));
        // Same group registration as every other block; svtypeId stays read-only because it comes
        // from the header row.
        block.registerFormGroup("svtypeGroup2", bundle.getString("SVTYPE_GROUP_2"));
        return block;
    }

    //view part
    private final Master master;
    private final View masterView;
    
    /**
     * Runs after all field initializers, so every block already exists when it is linked here.
     */
    public SVTYPE() {
        // All four children must be attached before the Master is built on the next lines, so the
        // master is created over the complete block tree.
        svtypeBlock.addSubBlock(svtypeStkBlock);
        svtypeBlock.addSubBlock(svtypeShopBlock);
        svtypeBlock.addSubBlock(svtypeStageBlock);
        svtypeBlock.addSubBlock(svtypeStkIssueBlock);
        master = new Master(svtypeBlock);
        // Registers applicationHome as a value context before the security control is set and the
        // view is built.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the blocks, value context and security control are in
        // place. Its config is loaded through ConfigUtility for this application instance.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        // Every action needs both the finished view and the header block, so none can be created
        // before the view is built.
        Action issueAction = new SvtypeIssueVoucherAction(masterView, svtypeBlock);
        // The four status actions share one class and differ only in the character passed: A, B, C
        // and D, in the order the status buttons and menu items are installed.
        Action activeAction = new SvtypeChangeStatusAction(masterView,svtypeBlock,'A');
        Action runningAction = new SvtypeChangeStatusAction(masterView,svtypeBlock,'B');
        Action blockAction = new SvtypeChangeStatusAction(masterView,svtypeBlock,'C');
        Action inactiveAction = new SvtypeChangeStatusAction(masterView,svtypeBlock,'D');
        Action reprintAction=new SvtypeIssueAndReprintAction(masterView,svtypeBlock);
        // Each privilege check passes the user and location from applicationHome, with SVTYPE and
        // an operation name.
        boolean svtypeIssue = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(), 
                applicationHome.getLocId(), "SVTYPE", "ISSUE");
        if(svtypeIssue){
            // Installs the issue action both as a component and as a menu item on the header
            // block.
            MasterViewBuilder.installComponent(masterView, svtypeBlock, issueAction);
            MasterViewBuilder.installMenuItem(masterView, svtypeBlock, new Action[]{issueAction});
            // After the issue component, the same call is made with a null action and true; the
            // status group repeats it, and the reprint group does not.
            MasterViewBuilder.installComponent(masterView, svtypeBlock, null,true);
        }
        
        // Governs all four status actions together: the user gets either all of them or none.
        boolean svtypeChangestatus = BusinessUtility.checkPrivilege(
                applicationHome.getUserId(), 
                applicationHome.getLocId(), "SVTYPE", "CHANGESTATUS");
         if(svtypeChangestatus){
             // Components are installed in A, B, C, D order, followed by the null-action call, and
             // then one menu item per action in the same order.
             MasterViewBuilder.installComponent(masterView, svtypeBlock, activeAction);
             MasterViewBuilder.installComponent(masterView, svtypeBlock, runningAction);
             MasterViewBuilder.installComponent(masterView, svtypeBlock, blockAction);
             MasterViewBuilder.installComponent(masterView, svtypeBlock, inactiveAction);
             MasterViewBuilder.installComponent(masterView, svtypeBlock, null,true);
             MasterViewBuilder.installMenuItem(masterView, svtypeBlock, new Action[]{activeAction});
             MasterViewBuilder.installMenuItem(masterView, svtypeBlock, new Action[]{runningAction});
             MasterViewBuilder.installMenuItem(masterView, svtypeBlock, new Action[]{blockAction});
             MasterViewBuilder.installMenuItem(masterView, svtypeBlock, new Action[]{inactiveAction});
         }
        // Reprint has its own privilege name, ISSUERPT, separate from ISSUE. A user may hold one
        // without the other and so see only one of the two actions.
        boolean svtypeIssuerpt = BusinessUtility.checkPrivilege(
                 applicationHome.getUserId(), 
                 applicationHome.getLocId(), "SVTYPE", "ISSUERPT");
        if(svtypeIssuerpt){
               // The reprint action is installed as a component and a menu item only, with no
               // null-action call afterward.
               MasterViewBuilder.installComponent(masterView, svtypeBlock, reprintAction);
               MasterViewBuilder.installMenuItem(masterView, svtypeBlock, new Action[]{reprintAction});
        }
    }
}
