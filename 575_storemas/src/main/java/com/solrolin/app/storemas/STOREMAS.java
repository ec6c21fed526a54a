/*
 * Builds a maintenance screen for store master records: a parent block edits Storemas rows, and
 * five child blocks hold the store's locations, inventory moves, users, item groups and user-store
 * links. Field initializers run in declaration order and create the resource bundle, the session
 * ApplicationHome and then the six blocks, each with its defaults, lookups, validators, pick lists
 * and form groups. The constructor nests the children under the parent, wraps the tree in a Master
 * and builds the view from the app config. It then turns off standard modification on four child
 * tabs and gives those tabs assign actions, and adds an attach action. The framework reads the
 * home, blocks and view through the overrides and calls close to release the view.
 */
package com.solrolin.app.storemas;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserStore;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Storecat1;
import com.bririren.pst.entity.Storecat2;
import com.bririren.pst.entity.Storecat3;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.StoremasInvmove;
import com.bririren.pst.entity.StoremasItem;
import com.bririren.pst.entity.StoremasLoc;
import com.bririren.pst.entity.StoremasUser;
import com.bririren.pst.entity.Storetype;
import com.bririren.pst.entity.Valarea;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whzonemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREMAS extends AbstractApplication {

    /**
     * Returns the one ApplicationHome that the defaults appliers and the master's value context
     * were also built from, so they all share the same session values.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Non-null once construction has finished, because masterView is final and is assigned in the
     * constructor.
     */
    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Builds a new array on each call, parent block first, then the children in the order the
     * constructor attaches them as sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            storemasBlock,
            storemasLocBlock,
            storemasInvmoveBlock,
            storemasUserBlock,
            storemasItemBlock,
            epUserStoreBlock,};
    }

    /**
     * Returns 0 once the view is cleaned up and 1 if cleanup throws. Errors are caught as well,
     * since the catch is on Throwable. closeCondition is not read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }
    /**
     * Static, so it already exists when the instance initializers below run and can log from
     * inside createStoremasBlock.
     */
    private final static Log LOG = LogFactory.getLog(STOREMAS.class);
    // Bundle
    private final ResourceBundle bundle = ResourceBundle.getBundle("storemas", BundleControl.getAppBundleControl());
    // ApplicationHome
    private final ApplicationHome applicationHome = new ApplicationHome(STOREMAS.class.getSimpleName(),
        EpbSharedObjects.getCharset(),
        EpbSharedObjects.getLocId(),
        EpbSharedObjects.getOrgId(),
        EpbSharedObjects.getUserId());
    // Blocks
    private final Block storemasBlock = createStoremasBlock();
    /**
     * Instance initializers run top to bottom, so bundle and applicationHome are already set when
     * these create methods run. Moving these block fields above them would hand the methods null
     * values and break bundle.getString and the ApplicationHomeVariable defaults appliers.
     */
    private final Block storemasLocBlock = createStoremasLocBlock();
    private final Block storemasInvmoveBlock = createStoremasInvmoveBlock();
    private final Block storemasUserBlock = createStoremasUserBlock();
    private final Block storemasItemBlock = createStoremasItemBlock();
    private final Block epUserStoreBlock = createEpUserStoreBlock();
    // Master
    private final Master master;
    // MasterView
    private final View masterView;

    /**
     * Configures the parent block. It is the only block whose rules depend on a database setting,
     * and that setting is read once while this instance is built.
     */
    private Block createStoremasBlock() {
        Block block = new Block(Storemas.class, StoremasDBT.class);
        block.setDefaultsApplier(new StoremasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks.Storemas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Storemas_StoreType());
        block.addTransformSupport(SystemConstantMarks._ViewByOthers());
        block.addTransformSupport(SystemConstantMarks._IoContFlg());
        block.addTransformSupport(SystemConstantMarks._UserContFlg());
        block.addTransformSupport(SystemConstantMarks._ItemContFlg());
        block.addTransformSupport(SystemConstantMarks._AutoAdj());
        block.addTransformSupport(SystemConstantMarks._AtpStk());
        block.addTransformSupport(SystemConstantMarks._AtpPo());
        block.addTransformSupport(SystemConstantMarks._AtpIp());
        block.addTransformSupport(SystemConstantMarks._AtpPr());
        block.addTransformSupport(SystemConstantMarks._AtpIntransit());
        block.addTransformSupport(SystemConstantMarks._AtpSp());
        block.addTransformSupport(SystemConstantMarks._AtpSqc());
        block.addTransformSupport(SystemConstantMarks._ResStk());
        block.addTransformSupport(SystemConstantMarks._ResPo());
        block.addTransformSupport(SystemConstantMarks._ResIp());
        block.addTransformSupport(SystemConstantMarks._ResPr());
        block.addTransformSupport(SystemConstantMarks._ResIntransit());
        block.addTransformSupport(SystemConstantMarks._ResSp());
        block.addTransformSupport(SystemConstantMarks._ResSqc());
        block.addTransformSupport(SystemConstantMarks._ZeroValueFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.Storemas_IntransitStoreName());
        block.addTransformSupport(PQMarks.Storemas_WipStoreName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.EpUserAll_CsName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Storetype_Name());
        block.addTransformSupport(PQMarks.Whmas_DefWhName());
        block.addTransformSupport(PQMarks.Whzonemas_DefZoneName());
        // Four fields are required. orgId is also made read-only further down, so the user cannot
        // fill it by hand; it has to be set without user input, as the defaults applier built from
        // applicationHome can do, or this check fails on save.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("storeType", 2));
        // storeId must be unique across all Storemas rows. Each uniqueness rule in this file
        // passes 1 as its last argument, while every not-null and foreign check passes 2.
        block.addValidator(new UniqueDatabaseValidator(Storemas.class, new String[]{"storeId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat1.class, "storecat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat2.class, "storecat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storecat3.class, "storecat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Storetype.class, new String[]{"storetypeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The two-name form checks a field here against a key of a different name: defWhbinId
        // against Whbinmas.whbinId, and likewise for the default warehouse and zone below.
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "defWhbinId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", "defWhId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whzonemas.class, "whzoneId", "defZoneId", 2));
        // Both intransitStoreId and wipStoreId must name an existing Storemas row, so one store
        // record can point at other store records.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "intransitStoreId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "wipStoreId", 2));
        // Read only at block creation, so a later change to the setting has no effect on this
        // screen instance until a new one is built.
        String setId = EpbCommonQueryUtility.getSetting("VALAREACONT");
        LOG.debug("valareacont setting = " + setId);
        // Only the exact string Y switches these rules on; null, lowercase y or any other value
        // leaves valareaId optional and unchecked. Putting the literal first keeps a null setting
        // from throwing.
        if ("Y".equals(setId)) {
            block.addValidator(new NotNullValidator("valareaId", 2));
            // The area is checked together with orgId as a composite key, so a valareaId that
            // exists only under another organisation is rejected.
            block.addValidator(new ForeignDatabaseValidator(Valarea.class, new String[]{"valareaId", "orgId"}, 2));
        }
        block.addAutomator(new CustomizeCityIdAutomator());
        block.addAutomator(new CustomizeStateIdAutomator());
        // wipStoreId and intransitStoreId both use the STOREMAS list, which matches their foreign
        // checks above. accId and csId get pick lists here but no validator in this block.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("wipStoreId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("defZoneId", LOVBeanMarks.WHZONE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("defWhId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("defWhbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("accId", LOVBeanMarks.CSMASSTORETYPE());
        block.registerLOVBean("csId", LOVBeanMarks.USERGRPVIEW());
        block.registerLOVBean("intransitStoreId", LOVBeanMarks.STOREMAS());
        block.registerReadOnlyFieldName("orgId");
        // Group labels come from the bundle. ResourceBundle.getString throws
        // MissingResourceException for an absent key, so a missing label stops construction of the
        // whole screen.
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup2", bundle.getString("STOREMAS_GROUP_2"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }

    /**
     * A store-to-location link: storeId and locId are both required, must exist, and may appear
     * together only once. storeId is read-only, so the parent link cannot be changed by editing
     * the row.
     */
    private Block createStoremasLocBlock() {
        Block block = new Block(StoremasLoc.class, StoremasLocDBT.class);
        block.setDefaultsApplier(new StoremasLocDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new UniqueDatabaseValidator(StoremasLoc.class, new String[]{"storeId", "locId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, new String[]{"locId"}, 2));
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("storeId");
        // Every child block reuses the parent's group keys 1 and 3, but none uses group 2.
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }

    /**
     * Same pattern as the location block, with invmoveId as the second key of the unique pair and
     * of the existence check.
     */
    private Block createStoremasInvmoveBlock() {
        Block block = new Block(StoremasInvmove.class, StoremasInvmoveDBT.class);
        block.setDefaultsApplier(new StoremasInvmoveDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addValidator(new NotNullValidator("invmoveId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new UniqueDatabaseValidator(StoremasInvmove.class, new String[]{"storeId", "invmoveId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, new String[]{"invmoveId"}, 2));
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerReadOnlyFieldName("storeId");
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }

    /**
     * Same pattern again, keyed on storeId and userId and checked against EpUser.
     */
    private Block createStoremasUserBlock() {
        Block block = new Block(StoremasUser.class, StoremasUserDBT.class);
        block.setDefaultsApplier(new StoremasUserDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new UniqueDatabaseValidator(StoremasUser.class, new String[]{"storeId", "userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, new String[]{"userId"}, 2));
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("storeId");
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }

    /**
     * Only storeId is required here; brand and the eight category ids are optional and are checked
     * for existence one by one.
     */
    private Block createStoremasItemBlock() {
        Block block = new Block(StoremasItem.class, StoremasItemDBT.class);
        block.setDefaultsApplier(new StoremasItemDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addValidator(new NotNullValidator("storeId", 2));
        // The uniqueness rule spans all ten fields, so one store can hold a given
        // brand-and-category combination only once, while rows that differ in any single id are
        // allowed.
        block.addValidator(new UniqueDatabaseValidator(StoremasItem.class,
                new String[]{"storeId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id"},
                1));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerReadOnlyFieldName("storeId");
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }

    /**
     * Unlike the other children, its defaults applier is built without applicationHome. It
     * registers no uniqueness rule: only a required storeId and existence checks on storeId and
     * userId, so duplicate pairs are not rejected at this level.
     */
    private Block createEpUserStoreBlock() {
        Block block = new Block(EpUserStore.class, EpUserStoreDBT.class);
        block.setDefaultsApplier(new EpUserStoreDefaultsApplier());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("storeId");
        block.registerFormGroup("storemasGroup1", bundle.getString("STOREMAS_GROUP_1"));
        block.registerFormGroup("storemasGroup3", bundle.getString("STOREMAS_GROUP_3"));
        return block;
    }

    /**
     * Runs after all field initializers, so the bundle, applicationHome and the six blocks already
     * exist when this body starts.
     */
    public STOREMAS() {
        // The view indices used below (0, 1, 2 and 4) name entity classes that match the children
        // in this call order: loc, invmove, user, item, user-store. Reordering these calls means
        // updating those indices as well.
        storemasBlock.addSubBlock(storemasLocBlock);
        storemasBlock.addSubBlock(storemasInvmoveBlock);
        storemasBlock.addSubBlock(storemasUserBlock);
        storemasBlock.addSubBlock(storemasItemBlock);
        storemasBlock.addSubBlock(epUserStoreBlock);
        // The Master is created only once the block tree is complete. The session context and
        // security control are set on it before the view is built from it.
        master = new Master(storemasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Loaded once and shared by the view builder and by every assign action created below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // Standard modification is switched off on four child tabs, and those four are the ones
        // that get assign actions below. Index 3, the item block, keeps standard modification and
        // gets no assign action.
        MasterViewBuilder.setStandardModificationEnabled(masterView, 0, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 1, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 2, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 4, false);

        // Each assign action names the child entity, gives storeId in the first key array and the
        // picked field in the second, and uses its own pick list. The location and inventory-move
        // actions use LOCASSIGN and INVMOVEALL, not the LOC and INVMOVE lists registered on their
        // blocks.
        MasterViewBuilder.installComponent(masterView, 0, new AssignAction(masterView, -1, appConfig, StoremasLoc.class,
            new String[]{"storeId"},
            new String[]{"locId"},
            LOVBeanMarks.LOCASSIGN()));

        MasterViewBuilder.installComponent(masterView, 1, new AssignAction(masterView, -1, appConfig, StoremasInvmove.class,
            new String[]{"storeId"},
            new String[]{"invmoveId"},
            LOVBeanMarks.INVMOVEALL()));

        // Both user-related tabs assign userId from the same USER list, but they write different
        // entities: StoremasUser here and EpUserStore at index 4.
        MasterViewBuilder.installComponent(masterView, 2, new AssignAction(masterView, -1, appConfig, StoremasUser.class,
            new String[]{"storeId"},
            new String[]{"userId"},
            LOVBeanMarks.USER()));

        MasterViewBuilder.installComponent(masterView, 4, new AssignAction(masterView, -1, appConfig, EpUserStore.class,
            new String[]{"storeId"},
            new String[]{"userId"},
            LOVBeanMarks.USER()));
        // The attach action goes to slot -1, the same value every action in this constructor
        // receives as its second argument.
        MasterViewBuilder.installComponent(masterView, -1, new GoToAttachAction(masterView, -1));

        // Menu items get new action instances built with the same arguments as the components
        // above rather than sharing them, so a change to one of a pair has to be made to both.
        MasterViewBuilder.installMenuItem(masterView, 0, new Action[]{
                    new AssignAction(masterView, -1, appConfig, StoremasLoc.class,
                    new String[]{"storeId"},
                    new String[]{"locId"},
                    LOVBeanMarks.LOCASSIGN())});

        MasterViewBuilder.installMenuItem(masterView, 1, new Action[]{
                    new AssignAction(masterView, -1, appConfig, StoremasInvmove.class,
                    new String[]{"storeId"},
                    new String[]{"invmoveId"},
                    LOVBeanMarks.INVMOVEALL())});

        MasterViewBuilder.installMenuItem(masterView, 2, new Action[]{
                    new AssignAction(masterView, -1, appConfig, StoremasUser.class,
                    new String[]{"storeId"},
                    new String[]{"userId"},
                    LOVBeanMarks.USER())});

        MasterViewBuilder.installMenuItem(masterView, 4, new Action[]{
                    new AssignAction(masterView, -1, appConfig, EpUserStore.class,
                    new String[]{"storeId"},
                    new String[]{"userId"},
                    LOVBeanMarks.USER())});
        // The attach action is likewise created twice, once as a component and once as a menu
        // item, both for slot -1.
        MasterViewBuilder.installMenuItem(masterView, -1, new Action[]{
                    new GoToAttachAction(masterView, -1)});
    }
}
