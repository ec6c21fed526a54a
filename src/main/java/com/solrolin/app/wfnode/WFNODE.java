/*
 * Assembles a master-detail maintenance screen for workflow nodes and their tasks. The constructor
 * builds a node block and a task block, attaches the task block under the node block unless the
 * "DISPWFNODETASK" app setting is "N", and wraps the node block in a Master with the application
 * home as value context and a security control. The view is built last, from the Master and the
 * loaded app config. The setting value also serves as a sort key: sub-blocks whose key parses as
 * an integer are attached first in ascending order, and the rest follow. close tears the view down
 * and reports 0 on success or 1 on any error.
 */
package com.solrolin.app.wfnode;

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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Wffunc;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.WfnodeTask;
import com.bririren.pst.entity.Wfnodegroup;
import com.bririren.pst.entity.Wftask;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WFNODE extends AbstractApplication {
    
    public WFNODE() {
        // Java runs field initializers before the constructor body, so applicationHome and bundle
        // are already set here. A null setting still counts as "not N" and shows the task block.
        String dispWfnodeTaskSetting = BusinessUtility.getAppSetting(applicationHome, "DISPWFNODETASK");
        // Tracks the task block's position among the node block's sub-blocks. It starts at -1 and
        // is incremented before each assignment, so the first attached sub-block gets index 0.
        int BLOCK_VIEW_INDEX_WFFNODE_TASK = BLOCK_VIEW_INDEX_START;
        this.wfnodeBlock = this.createWfnodeBlock();
        this.wfnodeTaskBlock = this.createWfnodeTaskBlock();
        Set<Block> allSubBlocks = new HashSet();
        // Only the value "N" hides the task block; "Y", "2" or null all show it.
        if (!"N".equals(dispWfnodeTaskSetting)) {
            allSubBlocks.add(wfnodeTaskBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap();
        // The setting value itself becomes the sort key. A null key is allowed by HashMap but
        // never parses as a number, so that block is attached in the second loop instead.
        if (!"N".equals(dispWfnodeTaskSetting)) {
            sortNoSettingToBlockMapping.put(dispWfnodeTaskSetting, wfnodeTaskBlock);
        }
        // For example, a setting of "2" yields [taskBlock], while a setting of "Y" yields an empty
        // list.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Sorted blocks are attached first and in ascending key order, and that order sets their
        // view indexes.
        for (Block block : subBlockBySortSet) {
            wfnodeBlock.addSubBlock(block);
            currBlockIndex = currBlockIndex + 1;
            if (block.getTemplateClass() == WfnodeTask.class) {
                BLOCK_VIEW_INDEX_WFFNODE_TASK = currBlockIndex;
            }
        }
        // Blocks left out of the sorted list, such as those with a non-numeric key like "Y", are
        // appended after it. HashSet iteration gives no defined order if there are several.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
                wfnodeBlock.addSubBlock(block);
                currBlockIndex = currBlockIndex + 1;
                if (block.getTemplateClass() == WfnodeTask.class) {
                    BLOCK_VIEW_INDEX_WFFNODE_TASK = currBlockIndex;
                }
            }
        }
        // These collections are only needed while attaching sub-blocks, so they are emptied once
        // the block tree is built.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        this.master = new Master(wfnodeBlock);
        // The query threads and the duplicate resetter look up an application home from their
        // value contexts. The query threads return no rows, and the resetter leaves copies
        // untouched, when none is found.
        this.master.addValueContext(applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        // The view must come after the Master is fully configured, because it is built from it.
        this.masterView = MasterViewBuilder.buildMasterView(this.master, ConfigUtility.loadAppConfig(this, true));
    }

    @Override
    public com.bririren.framework.ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns both blocks even when the task block was not attached as a sub-block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                wfnodeBlock,
                wfnodeTaskBlock
                };
    }

    /**
     * The condition argument is not consulted. Any Throwable from cleanup is logged and reported
     * as 1 instead of propagating.
     */
    @Override
    public int close(int condition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * The node block rejects empty nodeId, name, sysFlg and nodeType, and requires nodeId to be
     * unique. orgId, funcId and wfnodegroupId must exist in their tables, and each has a lookup
     * list.
     */
    private Block createWfnodeBlock() {
        Block block = new Block(Wfnode.class, WfnodeDBT.class);
        // The defaults applier reads the "ORG" app setting through this wrapper of the home, when
        // the block is created.
        block.setDefaultsApplier(new WfnodeDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new WfnodeDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Wfnode_NodeType());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.Wfnodegroup_Name());
        block.addValidator(new NotNullValidator("nodeId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("sysFlg", 2));
        block.addValidator(new NotNullValidator("nodeType", 2));
        block.addValidator(new UniqueDatabaseValidator(Wfnode.class, new String[]{"nodeId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wffunc.class, "funcId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfnodegroup.class, "wfnodegroupId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());
        block.registerLOVBean("wfnodegroupId", LOVBeanMarks.WFNODEGROUP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // sysFlg cannot be edited, so only WfnodeDefaultsApplier and WfnodeDuplicateResetter give
        // it a value.
        block.registerReadOnlyFieldName("sysFlg");
        // Group labels come from the "wfnode" bundle; a missing key throws
        // MissingResourceException during construction.
        block.registerFormGroup("wfnodeGroup1", this.bundle.getString("WFNODE_GROUP_1"));
        block.registerFormGroup("wfnodeGroup2", this.bundle.getString("WFNODE_GROUP_2"));
        return block;
    }

    /**
     * Task rows must be unique on the pair (nodeId, taskNo). nodeId is read-only because
     * WfnodeTaskDefaultsApplier copies it from the parent node's context. The same duplicate
     * resetter as the node block is reused, since it handles both entity types.
     */
    private Block createWfnodeTaskBlock() {
        Block block = new Block(WfnodeTask.class, WfnodeTaskDBT.class);
        block.setDefaultsApplier(new WfnodeTaskDefaultsApplier());
        block.setDuplicateResetter(new WfnodeDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.WfnodeTask_MustFlg());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._AllFuncUser());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Wftask_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addValidator(new NotNullValidator("nodeId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("sysFlg", 2));
        block.addValidator(new NotNullValidator("taskNo", 2));
        block.addValidator(new NotNullValidator("mustFlg", 2));
        block.addValidator(new NotNullValidator("allFuncUser", 2));
        block.addValidator(new UniqueDatabaseValidator(WfnodeTask.class, new String[]{"nodeId", "taskNo",}, 1));
        block.addValidator(new ForeignDatabaseValidator(Wfnode.class, "nodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wftask.class, "taskId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("taskId", LOVBeanMarks.WFTASK());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());
        block.registerReadOnlyFieldName("nodeId");
        block.registerReadOnlyFieldName("sysFlg");
        block.registerFormGroup("wfnodeGroup1", this.bundle.getString("WFNODE_GROUP_1"));
        block.registerFormGroup("wfnodeGroup2", this.bundle.getString("WFNODE_GROUP_2"));
        return block;
    }

    /**
     * Orders blocks by their numeric key using one selection pass per map entry: each pass picks
     * the smallest integer key whose block is not chosen yet. For example, {"3"->A, "1"->B,
     * "x"->C} gives B, then A, and the third pass finds nothing, so the result is [B, A].
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList();
        for (int i = 0, count = sortNoSettingToBlockMapping.size(); i < count; i = i + 1) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Integer.valueOf rejects null, blanks and non-digits such as "Y", so those
                    // keys are skipped and never sorted.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable ex) {
                    sortNo = null;
                }
                // The contains check stops a block from being picked twice. It also stops a block
                // mapped under two keys from being picked twice.
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            // block stays null once every integer key has been used, so a pass can add nothing.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    private final static Log LOG = LogFactory.getLog(WFNODE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("wfnode", BundleControl.getAppBundleControl());
    /**
     * Starting at -1 makes the first attached sub-block index 0.
     */
    private final static int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Built from the shared session values (charset, location, org, user) when the application is
     * created; later session changes do not reach it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            WFNODE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block wfnodeBlock;
    private final Block wfnodeTaskBlock;
    private final Master master;
    private final View masterView;
}
