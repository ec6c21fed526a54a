/*
 * Builds a user-maintenance screen: a master block over EpUser records plus up to eight child
 * blocks for key logs, locations, location roles, shops, stores, store-user links, devices and
 * password control. The instance initializer reads one display setting per child block and creates
 * all nine blocks. It attaches each child not set to "N" in the order from getSubBlockBySortSet,
 * then builds the Master and its View and installs assign, copy and edit actions. The framework
 * reads the result through getApplicationHome, getApplicationView and getBlocks, and close tears
 * the view down. Fields and initializers run in textual order, so bundle and applicationHome
 * already exist when the initializer and the create methods use them.
 */
package com.solrolin.app.user;

import com.bririren.beans.ExpoDevice;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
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
import com.bririren.pst.entity.EpLang;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpPack;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserKeyLog;
import com.bririren.pst.entity.EpUserLoc;
import com.bririren.pst.entity.EpUserLocRole;
import com.bririren.pst.entity.EpUserPwdCont;
import com.bririren.pst.entity.EpUserShop;
import com.bririren.pst.entity.EpUserStore;
import com.bririren.pst.entity.Epbmas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.StoremasUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.action.CopyMasterAction;
import com.solrolin.epbtls.framework.delegate.HiddenFieldEditorDelegate;
import com.solrolin.epbtls.framework.delegate.HiddenFieldRendererDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordEditorDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordRendererDelegate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All state is built once per instance in the initializer, so constructing a USER reads
 * application settings and configuration immediately.
 */
public class USER extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(USER.class);
    /**
     * Compared only against the DOCORGCONT setting when choosing which shop list the shop assign
     * action offers.
     */
    private static final String YES = "Y";
    /**
     * Supplies the USER_GROUP_1 and USER_GROUP_2 captions for every block's form groups; a missing
     * key makes getString throw while the blocks are being created.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("user",
                                     BundleControl.getAppBundleControl());
    /**
     * Carries the current session's charset, location, organisation and user; it is the key for
     * every app-setting lookup, the master's value context and the input to the defaults appliers
     * that take it.
     */
    private final ApplicationHome applicationHome =
            new ApplicationHome(USER.class.getSimpleName(),
                                EpbSharedObjects.getCharset(),
                                EpbSharedObjects.getLocId(),
                                EpbSharedObjects.getOrgId(),
                                EpbSharedObjects.getUserId());
    /**
     * All nine blocks are always created, even ones whose display setting hides them, so getBlocks
     * can return a fixed array with no null entries.
     */
    private final Block epUserBlock, epUserKeyLogBlock, epUserLocBlock,
            epUserRoleBlock, epUserShopBlock, epUserStoreBlock, storemasUserBlock,
            expoDeviceBlock,
            epUserPwdContBlock;
    private final Master master;
    private final View masterView;

    {

        // Each setting is both a switch and a sort key: "N" hides its block, while any other
        // value, null included, shows it and becomes its key in the sort map below.
        final String dispEpUserKeyLogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEPUSERKEYLOG");
        final String dispEpUserLocSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEPUSERLOC");
        final String dispEpUserLocRoleSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEPUSERLOCROLE");
        final String dispEpUserShopSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEPUSERSHOP");
        final String dispEpUserStoreSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEPUSERSTORE");
        final String dispStoremasUserSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSTOREMASUSER");
        final String dispDeviceSetting = BusinessUtility.getAppSetting(applicationHome, "DISPDEVICE");
        final String dispUserpwdSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUSERPWDCONT");
        // Blocks must exist before the sub-block wiring and before Master is built, because the
        // view is derived from the block tree at construction.
        epUserBlock = createEpUserBlock();
        epUserKeyLogBlock = createEpUserKeyLogBlock();
        epUserLocBlock = createEpUserLocBlock();
        epUserRoleBlock = createEpUserLocRoleBlock();
        epUserShopBlock = createEpUserShopBlock();
        epUserStoreBlock = createEpUserStoreBlock();
        storemasUserBlock = createStoremasUserBlock();
        expoDeviceBlock = createExpoDeviceBlock();
        epUserPwdContBlock = createEpUserPwdContBlock();
        // Holds every displayed child so that blocks dropped from the sort map can still be
        // attached afterwards.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispEpUserKeyLogSetting)) {
            allSubBlocks.add(epUserKeyLogBlock);
        }
        if (!"N".equals(dispEpUserLocSetting)) {
            allSubBlocks.add(epUserLocBlock);
        }
        if (!"N".equals(dispEpUserLocRoleSetting)) {
            allSubBlocks.add(epUserRoleBlock);
        }
        if (!"N".equals(dispEpUserShopSetting)) {
            allSubBlocks.add(epUserShopBlock);
        }
        if (!"N".equals(dispEpUserStoreSetting)) {
            allSubBlocks.add(epUserStoreBlock);
        }
        if (!"N".equals(dispStoremasUserSetting)) {
            allSubBlocks.add(storemasUserBlock);
        }
        if (!"N".equals(dispDeviceSetting)) {
            allSubBlocks.add(expoDeviceBlock);
        }
        if (!"N".equals(dispUserpwdSetting)) {
            allSubBlocks.add(epUserPwdContBlock);
        }

        // Keys are the raw setting values, so two displayed blocks with the same value, including
        // two null settings, share one key and the later put wins. For example, if DISPEPUSERLOC
        // and DISPEPUSERSHOP are both "1", only the shop block remains under "1".
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispEpUserKeyLogSetting)) {
            sortNoSettingToBlockMapping.put(dispEpUserKeyLogSetting, epUserKeyLogBlock);
        }
        if (!"N".equals(dispEpUserLocSetting)) {
            sortNoSettingToBlockMapping.put(dispEpUserLocSetting, epUserLocBlock);
        }
        if (!"N".equals(dispEpUserLocRoleSetting)) {
            sortNoSettingToBlockMapping.put(dispEpUserLocRoleSetting, epUserRoleBlock);
        }
        if (!"N".equals(dispEpUserShopSetting)) {
            sortNoSettingToBlockMapping.put(dispEpUserShopSetting, epUserShopBlock);
        }
        if (!"N".equals(dispEpUserStoreSetting)) {
            sortNoSettingToBlockMapping.put(dispEpUserStoreSetting, epUserStoreBlock);
        }
        if (!"N".equals(dispStoremasUserSetting)) {
            sortNoSettingToBlockMapping.put(dispStoremasUserSetting, storemasUserBlock);
        }
        if (!"N".equals(dispDeviceSetting)) {
            sortNoSettingToBlockMapping.put(dispDeviceSetting, expoDeviceBlock);
        }
        if (!"N".equals(dispUserpwdSetting)) {
            sortNoSettingToBlockMapping.put(dispUserpwdSetting, epUserPwdContBlock);
        }

        // Sub-blocks are attached in the order of this list, which gives the configured tab order
        // for every block that kept its key.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            epUserBlock.addSubBlock(block);
        }
        // Attaches displayed blocks that lost their key in the map. In the example above, the
        // location block is added here, after all the sorted ones, in HashSet iteration order.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            epUserBlock.addSubBlock(block);
        }
        // The temporary collections are no longer needed once addSubBlock has consumed them.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();


        // Master wraps the whole block tree, so every sub-block must already be attached at this
        // point.
        master = new Master(epUserBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // One configuration is loaded and shared by the view builder and every action installed
        // below.
        final Properties appConfig =
                ConfigUtility.loadAppConfig(this, true);
        // The view reflects only the attached children, so each later change to a child block is
        // guarded by the same display setting that attached it.
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // Key log rows are shown without the standard modification controls.
        if (!"N".equals(dispEpUserKeyLogSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, epUserKeyLogBlock, false);
        }

        if (!"N".equals(dispEpUserLocSetting)) {
            // Built with the EpUserLoc entity, the userId, locId and loginFlg field names and the
            // LOCFORUSERASSIGN list; installed as a component and as a menu item of the location
            // block.
            final Action userLocCustomAssignAction = new AssignAction(masterView, epUserBlock, appConfig,
                    EpUserLoc.class,
                    new String[]{"userId"},
                    new String[]{"locId"},
                    new String[]{"loginFlg"},
                    LOVBeanMarks.LOCFORUSERASSIGN());

            MasterViewBuilder.installComponent(masterView, epUserLocBlock, userLocCustomAssignAction);
            MasterViewBuilder.installMenuItem(masterView, epUserLocBlock, new Action[]{userLocCustomAssignAction});
        }

        if (!"N".equals(dispEpUserLocRoleSetting)) {
            // Location roles use a dedicated action class instead of the generic AssignAction; it
            // is given the same view, master block and configuration.
            final Action blk2AssignAction = new CustomEpUserLocRoleAssignAction(masterView, epUserBlock, appConfig);
            MasterViewBuilder.installComponent(masterView, epUserRoleBlock, blk2AssignAction);
            MasterViewBuilder.installMenuItem(masterView, epUserRoleBlock, new Action[]{blk2AssignAction});
        }
        // Only the exact value "Y" selects the cross-organisation shop list; any other value, null
        // included, uses the active-shop list. Apart from that list the two branches are
        // identical.
        final String crossOrgSetting = BusinessUtility.getSetting("DOCORGCONT");
        if (!"N".equals(dispEpUserShopSetting)) {
            if (YES.equals(crossOrgSetting)) {
                final Action blk3AssignAction = new AssignAction(masterView, epUserBlock, appConfig,
                        EpUserShop.class,
                        new String[]{"userId"},
                        new String[]{"shopId"},
                        LOVBeanMarks.POSSHOPCROSSORG());
                MasterViewBuilder.installComponent(masterView, epUserShopBlock, blk3AssignAction);
                MasterViewBuilder.installMenuItem(masterView, epUserShopBlock, new Action[]{blk3AssignAction});
            } else {
                final Action blk3AssignAction = new AssignAction(masterView, epUserBlock, appConfig,
                        EpUserShop.class,
                        new String[]{"userId"},
                        new String[]{"shopId"},
                        LOVBeanMarks.POSSHOPACTIVE());
                MasterViewBuilder.installComponent(masterView, epUserShopBlock, blk3AssignAction);
                MasterViewBuilder.installMenuItem(masterView, epUserShopBlock, new Action[]{blk3AssignAction});
            }
        }
        if (!"N".equals(dispEpUserStoreSetting)) {
            // Store assignment offers the STOREMASNOORG list, while the store block's own storeId
            // field is registered with STOREMASORG.
            final Action blk4AssignAction = new AssignAction(masterView, epUserBlock, appConfig,
                    EpUserStore.class,
                    new String[]{"userId"},
                    new String[]{"storeId"},
                    LOVBeanMarks.STOREMASNOORG());
            MasterViewBuilder.installComponent(masterView, epUserStoreBlock, blk4AssignAction);
            MasterViewBuilder.installMenuItem(masterView, epUserStoreBlock, new Action[]{blk4AssignAction});
        }
        if (!"N".equals(dispStoremasUserSetting)) {
            // Store-user links use the same store list and key mapping as the store block, but
            // build StoremasUser rows.
            final Action blk5AssignAction = new AssignAction(masterView, epUserBlock, appConfig,
                    StoremasUser.class,
                    new String[]{"userId"},
                    new String[]{"storeId"},
                    LOVBeanMarks.STOREMASNOORG());
            MasterViewBuilder.installComponent(masterView, storemasUserBlock, blk5AssignAction);
            MasterViewBuilder.installMenuItem(masterView, storemasUserBlock, new Action[]{blk5AssignAction});
        }
        if (!"N".equals(dispDeviceSetting)) {
            // Device rows are shown without the standard modification controls; the device block
            // also has no defaults applier or validators.
            MasterViewBuilder.setStandardModificationEnabled(masterView, expoDeviceBlock, false);
        }
        // Always installed on the master block, whatever the display settings. It is given the
        // userId and name field arrays along with the master.
        final Action copyMasterAction = new CopyMasterAction(masterView, epUserBlock, master, appConfig, new String[]{"userId"}, new String[]{"name"});
        MasterViewBuilder.installComponent(masterView, epUserBlock, copyMasterAction);
        MasterViewBuilder.installMenuItem(masterView, epUserBlock, new Action[]{copyMasterAction});
        MasterViewBuilder.setSearchStyle(masterView, 1);
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Preloads a statusFlg = 'A' criterion for the search. The value is a Character to match
        // the criterion's declared type.
        final CriteriaItem statusFlgCriteriaItem =
                new CriteriaItem("statusFlg",
                Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(Character.valueOf('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        MasterViewBuilder.setPreloadedCriteriaItems(masterView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        if (!"N".equals(dispUserpwdSetting)) {
            // With standard modification disabled, password-control rows are changed only through
            // this edit action, which is installed with the false flag.
            final Action epUserPwdContEditAction = new EpUserPwdContEditAction(masterView, epUserPwdContBlock);
            MasterViewBuilder.installComponent(masterView, epUserPwdContBlock, epUserPwdContEditAction, false);
            MasterViewBuilder.setStandardModificationEnabled(masterView, epUserPwdContBlock, false);
        }
    }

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
        return new Block[]{
                    epUserBlock,
                    epUserKeyLogBlock,
                    epUserLocBlock,
                    epUserRoleBlock,
                    epUserShopBlock,
                    epUserStoreBlock,
                    storemasUserBlock,
                    expoDeviceBlock,
                    epUserPwdContBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (final Throwable t) {
            LOG.error(this, t);
            return JOptionPane.NO_OPTION;
        }
    }

    /**
     * The master block's defaults applier and duplicate resetter each get their own
     * ApplicationHomeVariable over the shared applicationHome.
     */
    private Block createEpUserBlock() {
        final Block block = new Block(EpUser.class, EpUserDBT.class);
        block.setDefaultsApplier(new EpUserDefaultsApplier(
                new ApplicationHomeVariable(
                applicationHome)));
        block.setDuplicateResetter(new EpUserDuplicateResetter(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(SystemConstantMarks.EpUser_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Customer_DefPb());
        block.addTransformSupport(SystemConstantMarks.EpUser_EmpLevel());
        block.addTransformSupport(SystemConstantMarks.EpLoc_Timezone());
        block.addTransformSupport(SystemConstantMarks._AdminFlg());
        block.addTransformSupport(SystemConstantMarks._LayoutAdjustFlg());
        block.addTransformSupport(SystemConstantMarks._RockeyFlg());
        block.addTransformSupport(PQMarks.Epbmas_Name());
        block.addTransformSupport(PQMarks.EpPack_PackName());
        block.addTransformSupport(PQMarks.EpLang_CharSetName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // userId, userPwd and statusFlg must be non-null, and userId must be unique among EpUser
        // rows.
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new NotNullValidator("userPwd", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new UniqueDatabaseValidator(EpUser.class, new String[]{"userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Epbmas.class, "epbId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpPack.class, "packId", 2));
        // agentUserId must match an existing EpUser userId; the first field name is the target
        // column and the second is this block's field.
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "agentUserId", 2));
        // Same target-then-local pattern: this block's charSet must match an EpLang charset, which
        // is why the LOV is registered on "charSet".
        block.addValidator(new ForeignDatabaseValidator(EpLang.class, "charset", "charSet", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        // Only the exact value "Y" for USERIDX skips the extra user-id check; a missing setting
        // keeps it on.
        if (!"Y".equals(BusinessUtility.getSetting("USERIDX"))) {
            block.addValidator(new UserIdValidator());
        }

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("epbId", LOVBeanMarks.EPB());
        block.registerLOVBean("packId", LOVBeanMarks.PACK());
        block.registerLOVBean("agentUserId", LOVBeanMarks.USER());
        block.registerLOVBean("charSet", LOVBeanMarks.LANG());
        // The audit fields pick from the same user list as agentUserId.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // rockeyFlg has a transform but can't be edited on this form.
        block.registerReadOnlyFieldName("rockeyFlg");

        // userPwd is drawn and edited through password delegates instead of plain text fields.
        block.registerRendererDelegate("userPwd", new PasswordRendererDelegate("userPwd"));
        block.registerEditorDelegate("userPwd", new PasswordEditorDelegate("userPwd"));

        // emailPassword is drawn and edited through hidden-field delegates.
        block.registerRendererDelegate("emailPassword", new HiddenFieldRendererDelegate("emailPassword"));
        block.registerEditorDelegate("emailPassword", new HiddenFieldEditorDelegate("emailPassword"));

        // Both captions come from the user bundle; the child blocks reuse only the first group.
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        block.registerFormGroup("userGroup2", bundle.getString("USER_GROUP_2"));
        return block;
    }

    /**
     * Key log rows have no validators, and their statusFlg is transformed with the Crmcampaign
     * status constants. userId is read-only on this block.
     */
    private Block createEpUserKeyLogBlock() {
        final Block block = new Block(EpUserKeyLog.class, EpUserKeyLogDBT.class);
        block.setDefaultsApplier(new EpUserKeyLogDefaultsApplier());
        block.addTransformSupport(SystemConstantMarks.Crmcampaign_StatusFlg());
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }

    /**
     * One row per user and location pair, enforced by the unique validator. Only locations with
     * STATUS_FLG 'A' pass the foreign check, matching the active-location list.
     */
    private Block createEpUserLocBlock() {
        final Block block = new Block(EpUserLoc.class, EpUserLocDBT.class);
        block.setDefaultsApplier(new EpUserLocDefaultsApplier());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks._LoginFlg());
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new UniqueDatabaseValidator(EpUserLoc.class, new String[]{"userId", "locId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", " STATUS_FLG = 'A'", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerLOVBean("locId", LOVBeanMarks.LOCACTIVE());
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }

    /**
     * Unlike the location block, there is no uniqueness validator here, so the same location and
     * role pair may be entered more than once.
     */
    private Block createEpUserLocRoleBlock() {
        final Block block = new Block(EpUserLocRole.class, EpUserLocRoleDBT.class);
        block.setDefaultsApplier(new EpUserLocRoleDefaultsApplier());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpRole_Name());
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("roleId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", " STATUS_FLG = 'A'", 2));
        block.addValidator(new ForeignDatabaseValidator(EpRole.class, "roleId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerLOVBean("locId", LOVBeanMarks.LOCACTIVE());
        block.registerLOVBean("roleId", LOVBeanMarks.ROLE());
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }

    /**
     * Shops must exist with STATUS_FLG 'A'. The field's own list shows active shops whatever the
     * DOCORGCONT setting, even when the assign action offers the cross-organisation list.
     */
    private Block createEpUserShopBlock() {
        final Block block = new Block(EpUserShop.class, EpUserShopDBT.class);
        block.setDefaultsApplier(new EpUserShopDefaultsApplier());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", " STATUS_FLG = 'A'", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPACTIVE());
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }

    /**
     * The store foreign check has no status filter, unlike the location and shop checks.
     */
    private Block createEpUserStoreBlock() {
        final Block block = new Block(EpUserStore.class, EpUserStoreDBT.class);
        block.setDefaultsApplier(new EpUserStoreDefaultsApplier());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASORG());
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }

    /**
     * The store-user defaults applier reads the session through ApplicationHomeVariable. Rows are
     * unique per store and user pair, and the foreign checks use the array form of the field
     * names.
     */
    private Block createStoremasUserBlock() {
        final Block block = new Block(StoremasUser.class, StoremasUserDBT.class);
        block.setDefaultsApplier(new StoremasUserDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));

        block.addValidator(new UniqueDatabaseValidator(StoremasUser.class, new String[]{"storeId", "userId"}, 1));

        block.addValidator(new ForeignDatabaseValidator(Storemas.class, new String[]{"storeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, new String[]{"userId"}, 2));

        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }

    /**
     * Has only a name transform, a read-only userId and a form group, so together with the
     * disabled modification controls this block only displays device rows.
     */
    private Block createExpoDeviceBlock() {
        final Block block = new Block(ExpoDevice.class, ExpoDeviceDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }

    /**
     * At most one password-control row per user, because userId is unique here. The lock and
     * force-change fields are read-only on the form, so only the dedicated edit action changes
     * them.
     */
    private Block createEpUserPwdContBlock() {
        final Block block = new Block(EpUserPwdCont.class, EpUserPwdContDBT.class);
        block.setDefaultsApplier(new EpUserPwdContDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks._PwdForceChange());
        block.addTransformSupport(SystemConstantMarks._PwdLockFlg());
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new UniqueDatabaseValidator(EpUserPwdCont.class, new String[]{"userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, new String[]{"userId"}, 2));
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("pwdInitDate");
        block.registerReadOnlyFieldName("pwdLockDate");
        block.registerReadOnlyFieldName("pwdLockFlg");
        block.registerReadOnlyFieldName("pwdForceChange");
        block.registerReadOnlyFieldName("userId");
        block.registerFormGroup("userGroup1", bundle.getString("USER_GROUP_1"));
        return block;
    }
}
