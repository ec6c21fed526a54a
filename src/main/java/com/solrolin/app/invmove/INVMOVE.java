/*
 * Builds the inventory-movement maintenance application: one master block over Invmove with up to
 * three detail blocks (org, user, overhead) attached beneath it. The constructor reads the
 * DISPORG, DISPUSER and DISPOH app settings to decide which detail blocks are attached and in what
 * order, using getSubBlockBySortSet to sort the numeric settings. It then wraps the master block
 * in a Master and builds the view from the app config. Each create*Block method wires a block to
 * its loader thread, defaults applier, the shared InvmoveDuplicateResetter, lookups, LOVs,
 * validators and form groups. A field's LOV must be registered before a validator fetches it with
 * getLOVBean.
 */
package com.solrolin.app.invmove;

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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.InvmoveOrg;
import com.bririren.pst.entity.InvmoveOverhead;
import com.bririren.pst.entity.InvmoveUser;
import com.bririren.pst.entity.Invmovegrp;
import com.bririren.pst.entity.Wfmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;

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

public class INVMOVE extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns all four blocks, including a detail block that a setting of N kept off the master
     * block.
     */
    public Block[] getBlocks() {
        return new Block[]{invmoveBlock, invmoveOrgBlock, invmoveUserBlock, invmoveOverheadBlock};
    }

    /**
     * Cleans up the master view and returns 0 on success; if cleanup throws anything, the error is
     * logged rather than rethrown and 1 is returned.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    private static final Log LOG = LogFactory.getLog(INVMOVE.class);
    
    /**
     * Resource bundle that supplies the INVMOVE_GROUP_1 and INVMOVE_GROUP_2 form-group titles used
     * by every block.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invmove", BundleControl.getAppBundleControl()); //NOI18N
    /**
     * Sentinel view index meaning a detail block was not attached; the constructor installs an
     * assign action only for blocks whose index moved off this value.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    private final ApplicationHome applicationHome;
    private final Block invmoveBlock;
    private final Block invmoveOrgBlock;
    private final Block invmoveUserBlock;
    private final Block invmoveOverheadBlock;
    private final Master master;
    private final View masterView;

    public INVMOVE() {
        // Built first because the DISP settings, the defaults appliers, the scoped Accmas lookup
        // and the Master value context all read from it.
        applicationHome = new ApplicationHome(INVMOVE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

        // A setting of N hides its block; a number gives its position. Any other value, null
        // included, still shows the block but leaves it unsorted.
        String dispOrgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPORG");
        String dispUserSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUSER");
        String dispOverHeadSetting = BusinessUtility.getAppSetting(applicationHome, "DISPOH");
        int BLOCK_VIEW_INDEX_INVMOVE_ORG = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_INVMOVE_USER = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_INVMOVE_OVERHEAD = BLOCK_VIEW_INDEX_START;

        //create block
        invmoveBlock = createInvmoveBlock();
        // All detail blocks are created whatever the settings, so the final fields are always
        // assigned and getBlocks holds no null entries.
        invmoveOrgBlock = createInvmoveOrgBlock();
        invmoveUserBlock = createInvmoveUserBlock();
        invmoveOverheadBlock = createInvmoveOverheadBlock();

        // Every detail block not hidden by N, whatever its setting; used later to append blocks
        // that got no sort position.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispOrgSetting)) {
            allSubBlocks.add(invmoveOrgBlock);
        }
        if (!"N".equals(dispUserSetting)) {
            allSubBlocks.add(invmoveUserBlock);
        }
        if (!"N".equals(dispOverHeadSetting)) {
            allSubBlocks.add(invmoveOverheadBlock);
        }

        // Keyed by the raw setting string, so two blocks with the same setting collide and the
        // later put wins. With DISPORG=1 and DISPUSER=1 only the user block stays in the map, and
        // the org block is picked up later from allSubBlocks.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispOrgSetting)) {
            sortNoSettingToBlockMapping.put(dispOrgSetting, invmoveOrgBlock);
        }
        if (!"N".equals(dispUserSetting)) {
            sortNoSettingToBlockMapping.put(dispUserSetting, invmoveUserBlock);
        }
        if (!"N".equals(dispOverHeadSetting)) {
            sortNoSettingToBlockMapping.put(dispOverHeadSetting, invmoveOverheadBlock);
        }

        // Ascending by numeric setting; for example DISPORG=2, DISPUSER=1, DISPOH=N yields [user,
        // org].
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        //add sub-block to master-block
        int currBlockIndex = -1;
        // Numbered blocks are attached first, in sort order, and currBlockIndex becomes each
        // block's zero-based position under the master. The template class selects which index
        // variable records it. In the 2/1/N example the user index is 0, the org index is 1 and
        // the overhead index stays -1.
        for (Block block : subBlockBySortSet) {
            invmoveBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == InvmoveOrg.class) {
                BLOCK_VIEW_INDEX_INVMOVE_ORG = currBlockIndex;
            } else if (block.getTemplateClass() == InvmoveUser.class) {
                BLOCK_VIEW_INDEX_INVMOVE_USER = currBlockIndex;
            } else if (block.getTemplateClass() == InvmoveOverhead.class) {
                BLOCK_VIEW_INDEX_INVMOVE_OVERHEAD = currBlockIndex;
            }
        }
        // Blocks with a non-numeric or null setting, or that lost a key collision, are appended
        // after the sorted ones. Their relative order follows HashSet iteration and is not fixed.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            invmoveBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == InvmoveOrg.class) {
                BLOCK_VIEW_INDEX_INVMOVE_ORG = currBlockIndex;
            } else if (block.getTemplateClass() == InvmoveUser.class) {
                BLOCK_VIEW_INDEX_INVMOVE_USER = currBlockIndex;
            } else if (block.getTemplateClass() == InvmoveOverhead.class) {
                BLOCK_VIEW_INDEX_INVMOVE_OVERHEAD = currBlockIndex;
            }
        }
        // These collections only serve to compute order and indexes, so they are emptied once the
        // blocks are attached.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        //prepare master view
        master = new Master(invmoveBlock);
        // The application home is registered as a value context of the master; the loaders and the
        // duplicate resetter look it up and return no rows or skip resetting when it is missing.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view must exist before the assign actions below, since each AssignAction is
        // constructed with it.
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // An assign action is installed only for a detail block that was actually attached. For
        // the org block it passes invmoveId, orgId, the orgId/accId/locId/remark field list and
        // the org-assign LOV.
        if (BLOCK_VIEW_INDEX_INVMOVE_ORG != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.installComponent(masterView, invmoveOrgBlock, new AssignAction(masterView, invmoveBlock, appConfig, InvmoveOrg.class, new String[]{"invmoveId"}, new String[]{"orgId"}, new String[]{"orgId", "accId", "locId", "remark"}, LOVBeanMarks.INVMOVEORGASSIGN()));
        }
        if (BLOCK_VIEW_INDEX_INVMOVE_USER != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.installComponent(masterView, invmoveUserBlock, new AssignAction(masterView, invmoveBlock, appConfig, InvmoveUser.class, new String[]{"invmoveId"}, new String[]{"userId"}, new String[]{"userId", "remark"}, LOVBeanMarks.INVMOVEUSERASSIGN()));
        }
        if (BLOCK_VIEW_INDEX_INVMOVE_OVERHEAD != BLOCK_VIEW_INDEX_START) {
            MasterViewBuilder.installComponent(masterView, invmoveOverheadBlock, new AssignAction(masterView, invmoveBlock, appConfig, InvmoveOverhead.class, new String[]{"invmoveId"}, new String[]{"deptId"}, new String[]{"deptId", "orgId", "remark"}, LOVBeanMarks.INVMOVEOVERHEADASSIGN()));
        }
    }

    /**
     * Master block over Invmove, loaded by InvmoveDBT. Flag fields are transformed through system
     * constants and id fields to names; the account-name lookup is scoped to the home org id.
     */
    private Block createInvmoveBlock() {
        Block invmoveBlock = new Block(Invmove.class, InvmoveDBT.class);
        invmoveBlock.setDefaultsApplier(new InvmoveDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        invmoveBlock.setDuplicateResetter(new InvmoveDuplicateResetter());

        //set transform support
        invmoveBlock.addTransformSupport(SystemConstantMarks.Invmove_MoveFlg());
        invmoveBlock.addTransformSupport(SystemConstantMarks._ZerocostFlg());
        invmoveBlock.addTransformSupport(SystemConstantMarks._SysFlg());
        invmoveBlock.addTransformSupport(SystemConstantMarks._UsercontFlg());
        invmoveBlock.addTransformSupport(SystemConstantMarks._IncostFlg());
        invmoveBlock.addTransformSupport(PQMarks.Wfmas_Name());
        invmoveBlock.addTransformSupport(PQMarks.Invmovegrp_Name());
        invmoveBlock.addTransformSupport(PQMarks.Accmas_AccName(applicationHome.getOrgId()));
        invmoveBlock.addTransformSupport(PQMarks.EpOrg_Name());

        //set lov
        invmoveBlock.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        invmoveBlock.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        invmoveBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        invmoveBlock.registerLOVBean("invmovegrpId", LOVBeanMarks.INVMOVEGRP());
        invmoveBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        invmoveBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        //set ui constraint
        invmoveBlock.addValidator(new NotNullValidator("invmoveId", 2));
        invmoveBlock.addValidator(new NotNullValidator("moveFlg", 2));
        invmoveBlock.addValidator(new NotNullValidator("zerocostFlg", 2));
        invmoveBlock.addValidator(new NotNullValidator("sysFlg", 2));
        invmoveBlock.addValidator(new NotNullValidator("usercontFlg", 2));
        invmoveBlock.addValidator(new UniqueDatabaseValidator(Invmove.class, new String[]{"invmoveId"}, 1));
        invmoveBlock.addValidator(new ForeignDatabaseValidator(Wfmas.class, "wfId", 2));
        invmoveBlock.addValidator(new ForeignDatabaseValidator(Invmovegrp.class, "invmovegrpId", 2));
        invmoveBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        invmoveBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, invmoveBlock.getLOVBean("accId"), 2));
        // sysFlg cannot be edited here; a duplicated Invmove gets it set to N by
        // InvmoveDuplicateResetter.
        invmoveBlock.registerReadOnlyFieldName("sysFlg");

        //set grouping
        invmoveBlock.registerFormGroup("invmoveGroup1", bundle.getString("INVMOVE_GROUP_1")); //NOI18N
        invmoveBlock.registerFormGroup("invmoveGroup2", bundle.getString("INVMOVE_GROUP_2")); //NOI18N
        return invmoveBlock;
    }

    /**
     * Detail block of orgs per movement code; the unique validator allows one row for each
     * combination of invmoveId, orgId and locId, and accId is checked through its own LOV.
     */
    private Block createInvmoveOrgBlock() {
        Block invmoveOrgBlock = new Block(InvmoveOrg.class, InvmoveOrgDBT.class);
        invmoveOrgBlock.setDefaultsApplier(new InvmoveOrgDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        invmoveOrgBlock.setDuplicateResetter(new InvmoveDuplicateResetter());
        //set transform support
        invmoveOrgBlock.addTransformSupport(PQMarks.EpOrg_Name());
        invmoveOrgBlock.addTransformSupport(PQMarks.EpLoc_Name());
        invmoveOrgBlock.addTransformSupport(PQMarks.Accmas_AccName());

        //set lov
        invmoveOrgBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        invmoveOrgBlock.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        invmoveOrgBlock.registerLOVBean("accId", LOVBeanMarks.ACCMASORG());

        //set ui constraint
        invmoveOrgBlock.addValidator(new NotNullValidator("invmoveId", 2));
        invmoveOrgBlock.addValidator(new NotNullValidator("orgId", 2));
        invmoveOrgBlock.addValidator(new UniqueDatabaseValidator(InvmoveOrg.class, new String[]{"invmoveId", "orgId", "locId"}, 1));
        invmoveOrgBlock.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId", 2));
        invmoveOrgBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, invmoveOrgBlock.getLOVBean("accId"), 2));
        invmoveOrgBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        invmoveOrgBlock.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        invmoveOrgBlock.registerReadOnlyFieldName("invmoveId");

        //set grouping
        invmoveOrgBlock.registerFormGroup("invmoveGroup1", bundle.getString("INVMOVE_GROUP_1")); //NOI18N
        invmoveOrgBlock.registerFormGroup("invmoveGroup2", bundle.getString("INVMOVE_GROUP_2")); //NOI18N
        return invmoveOrgBlock;
    }

    /**
     * Detail block of users per movement code; each invmoveId and userId pair may appear once, and
     * userId must exist in EpUser.
     */
    private Block createInvmoveUserBlock() {
        Block invmoveUserBlock = new Block(InvmoveUser.class, InvmoveUserDBT.class);
        invmoveUserBlock.setDefaultsApplier(new InvmoveUserDefaultsApplier());
        invmoveUserBlock.setDuplicateResetter(new InvmoveDuplicateResetter());
        //set transform support
        invmoveUserBlock.addTransformSupport(PQMarks.EpUser_Name());

        //set lov
        invmoveUserBlock.registerLOVBean("userId", LOVBeanMarks.USER());

        //set ui constraint
        invmoveUserBlock.addValidator(new NotNullValidator("invmoveId", 2));
        invmoveUserBlock.addValidator(new NotNullValidator("userId", 2));
        invmoveUserBlock.addValidator(new UniqueDatabaseValidator(InvmoveUser.class, new String[]{"invmoveId", "userId"}, 1));
        invmoveUserBlock.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId", 2));
        invmoveUserBlock.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        invmoveUserBlock.registerReadOnlyFieldName("invmoveId");

        //set grouping
        invmoveUserBlock.registerFormGroup("invmoveGroup1", bundle.getString("INVMOVE_GROUP_1")); //NOI18N
        invmoveUserBlock.registerFormGroup("invmoveGroup2", bundle.getString("INVMOVE_GROUP_2")); //NOI18N
        return invmoveUserBlock;
    }

    /**
     * Detail block of departments per movement code, unique on invmoveId, orgId and deptId. deptId
     * is validated through its DEPTORG LOV, which therefore has to be registered above.
     */
    private Block createInvmoveOverheadBlock() {
        Block invmoveOverheadBlock = new Block(InvmoveOverhead.class, InvmoveOverheadDBT.class);
        invmoveOverheadBlock.setDefaultsApplier(new InvmoveOverheadDefaultsApplier());
        invmoveOverheadBlock.setDuplicateResetter(new InvmoveDuplicateResetter());
        //set transform support
        invmoveOverheadBlock.addTransformSupport(PQMarks.EpDept_Name());
        invmoveOverheadBlock.addTransformSupport(PQMarks.EpOrg_Name());

        //set lov
        invmoveOverheadBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        invmoveOverheadBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());

        //set ui constraint
        invmoveOverheadBlock.addValidator(new NotNullValidator("invmoveId", 2));
        invmoveOverheadBlock.addValidator(new NotNullValidator("orgId", 2));
        invmoveOverheadBlock.addValidator(new NotNullValidator("deptId", 2));
        invmoveOverheadBlock.addValidator(new UniqueDatabaseValidator(InvmoveOverhead.class, new String[]{"invmoveId", "orgId", "deptId"}, 1));
        invmoveOverheadBlock.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId", 2));
        invmoveOverheadBlock.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, invmoveOverheadBlock.getLOVBean("deptId"), 2));
        invmoveOverheadBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        invmoveOverheadBlock.registerReadOnlyFieldName("invmoveId");

        //set grouping
        invmoveOverheadBlock.registerFormGroup("invmoveGroup1", bundle.getString("INVMOVE_GROUP_1")); //NOI18N
        invmoveOverheadBlock.registerFormGroup("invmoveGroup2", bundle.getString("INVMOVE_GROUP_2")); //NOI18N
        return invmoveOverheadBlock;
    }

    /**
     * Each outer pass scans all keys, skips keys that are not integers and blocks already chosen,
     * and takes the block with the smallest number, so the list ends up ascending. A pass that
     * finds nothing adds nothing. For keys {3: org, 1: user, Y: overhead} the passes pick user,
     * then org, then nothing, giving [user, org].
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Non-numeric keys, and the null key left by an unset setting, throw here and
                    // are treated as unsorted.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable th) {
                    sortNo = null;
                }
                if (sortNo == null) {
                    continue;
                }
                if (subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    continue;
                }
                if (minSortNo == null) {
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                } else {
                    // The comparison is strict: when two keys parse to the same number, such as 1
                    // and 01, the first met in key-set order wins this pass and the other is taken
                    // on the next pass.
                    if (minSortNo.compareTo(sortNo) > 0) {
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
}
