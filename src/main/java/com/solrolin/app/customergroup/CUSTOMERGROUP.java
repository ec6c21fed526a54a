/*
 * Builds the customer group maintenance screen: a header block of Customergroup rows with an
 * optional member block of CustomergroupUser rows attached beneath it. The constructor creates
 * both blocks and reads DISPCUSTOMERGROUPUSER to decide whether the member block is attached and
 * where it sorts. It then wraps the header block in a Master and builds the view from the app
 * config. When the member block is attached, an assign action for choosing users is installed on
 * it.
 */
package com.solrolin.app.customergroup;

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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.CustomergroupUser;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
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

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CUSTOMERGROUP extends AbstractApplication {

    /**
     * Gets the applicationHome attribute of the CUSTOMERGROUP object
     *
     * @return The applicationHome value
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Gets the applicationView attribute of the CUSTOMERGROUP object
     *
     * @return The applicationView value
     */
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Gets the blocks attribute of the CUSTOMERGROUP object
     *
     * @return The blocks value
     */
    public Block[] getBlocks() {
        // Returns a new array on each call, header block first. The member block is listed even
        // when the setting kept it off the header block.
        return new Block[]{
            customergroupBlock, customergroupUserBlock
        };
    }

    /**
     * Cleans up the view on closing
     *
     * @param closeCondition the close condition
     * @return 0 on success, 1 on failure
     */
    public int close(int closeCondition) {
        // Any throwable from view cleanup is logged and reported as return code 1 rather than
        // thrown, so callers must check the result.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Sets up the header block. New rows get defaults from CustomergroupDefaultsApplier, and
     * copied rows have their id cleared by the resetter. Saving requires an id and a name, an id
     * not already stored, and an orgId that exists as an EpOrg. This runs from the constructor
     * after the field initializers, so bundle and applicationHome are already set.
     */
    private Block createCustomergroupBlock() {
        Block block = new Block(Customergroup.class, CustomergroupDBT.class);

        // set applier, resetter
        block.setDefaultsApplier(new CustomergroupDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new CustomergroupDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());

        //set vaidators
        block.addValidator(new NotNullValidator("customergroupId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new UniqueDatabaseValidator(Customergroup.class, new String[]{"customergroupId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        // set LOV supports
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());

        // set form groups
        block.registerFormGroup("customergroupGroup1", bundle.getString("CUSTOMERGROUP_GROUP_1"));
        block.registerFormGroup("customergroupGroup2", bundle.getString("CUSTOMERGROUP_GROUP_2"));
        return block;
    }

    /**
     * Sets up the member block. Its rows are keyed by the pair (customergroupId, userId), and
     * customergroupId is read-only because CustomergroupUserDefaultsApplier fills it from the
     * selected group.
     */
    private Block createCustomergroupUserBlock() {
        Block block = new Block(CustomergroupUser.class, CustomergroupUserDBT.class);

        // set applier, resetter
        block.setDefaultsApplier(new CustomergroupUserDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // The shared resetter clears only userId on a copied member row, so the copy stays in the
        // same group.
        block.setDuplicateResetter(new CustomergroupDuplicateResetter());
        block.addTransformSupport(PQMarks.EpUser_Name());

        //set vaidators
        block.addValidator(new NotNullValidator("customergroupId", 2));
        block.addValidator(new NotNullValidator("userId", 2));
        // A user can belong to many groups but to each group only once, and both ids must exist in
        // their own tables.
        block.addValidator(new UniqueDatabaseValidator(CustomergroupUser.class, new String[]{"customergroupId", "userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Customergroup.class, new String[]{"customergroupId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));

        // set LOV supports
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        // set read-only fields
        block.registerReadOnlyFieldName("customergroupId");

        // set form groups
        block.registerFormGroup("customergroupGroup1", bundle.getString("CUSTOMERGROUP_GROUP_1"));
        block.registerFormGroup("customergroupGroup2", bundle.getString("CUSTOMERGROUP_GROUP_2"));
        return block;
    }

    /**
     * Gets the subBlockBySortSet attribute of the CUSTOMERGROUP object
     *
     * @return The subBlockBySortSet value
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Sorts blocks by integer key, smallest first, with one minimum search per map entry; each
        // pass picks the smallest key whose block is not yet taken. Keys that do not parse,
        // including null, are skipped, so the result can be shorter than the map. For example,
        // {"2": A, "1": B, "x": C} gives [B, A].
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                // A non-numeric or null key throws here and is treated as having no sort number.
                try {
                    sortNo = new Integer(key);
                } catch (Throwable t) {
                    sortNo = null;
                }
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else {
                        if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        }
                    }
                }
            }
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }
    private static final Log LOG = LogFactory.getLog(CUSTOMERGROUP.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("customergroup", BundleControl.getAppBundleControl());
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Filled from the shared session values when the instance is created. Field initializers run
     * before the constructor body, so the block factories can read it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CUSTOMERGROUP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block customergroupBlock;
    private final Block customergroupUserBlock;
    private final Master master;
    private final View masterView;

    public CUSTOMERGROUP() {

        BusinessUtility.getAppSetting(applicationHome, "DISPCUSTOMERGROUPTERM");
        // "N" hides the member block. Any other value, null included, shows it, and an integer
        // value also serves as its sort key.
        String dispCustomergroupUserSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCUSTOMERGROUPUSER");
        int BLOCK_VIEW_INDEX_CUSTOMERGROUP_TERM = BLOCK_VIEW_INDEX_START;
        // This stays at -1 unless the member block is attached, and the assign action at the end
        // depends on that.
        int BLOCK_VIEW_INDEX_CUSTOMERGROUP_USER = BLOCK_VIEW_INDEX_START;

        customergroupBlock = createCustomergroupBlock();
        customergroupUserBlock = createCustomergroupUserBlock();

        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispCustomergroupUserSetting)) {
            allSubBlocks.add(customergroupUserBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispCustomergroupUserSetting)) {
            // The setting text itself is the key. "3" is sorted numerically, while "Y" is left out
            // of the sorted list and attached by the second loop instead.
            sortNoSettingToBlockMapping.put(dispCustomergroupUserSetting, customergroupUserBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);

        // Counts attached sub-blocks from -1, so the first block gets index 0. With "3" the sorted
        // list is [member block], the counter moves from -1 to 0, and the member index becomes 0;
        // with "N" nothing is attached and it stays -1.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            customergroupBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == CustomergroupUser.class) {
                BLOCK_VIEW_INDEX_CUSTOMERGROUP_USER = currBlockIndex;
            }
        }
        // After the sorted blocks, this loop attaches any shown block that had no numeric key.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
                customergroupBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == CustomergroupUser.class) {
                    BLOCK_VIEW_INDEX_CUSTOMERGROUP_USER = currBlockIndex;
                }
            }
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        master = new Master(customergroupBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // Installed only when the member block was attached. The action pairs the current group's
        // customergroupId with userId values chosen from the USER list of values.
        if (BLOCK_VIEW_INDEX_CUSTOMERGROUP_USER != BLOCK_VIEW_INDEX_START) {
            Action assignActionForCustomergroupUser = new AssignAction(masterView, customergroupBlock, appConfig, CustomergroupUser.class, new String[]{"customergroupId",}, new String[]{"userId",}, LOVBeanMarks.USER());
            MasterViewBuilder.installComponent(masterView, customergroupUserBlock, assignActionForCustomergroupUser);
            MasterViewBuilder.installMenuItem(masterView, customergroupUserBlock, new Action[]{assignActionForCustomergroupUser});
        }
    }
}
