/*
 * Builds a master-detail maintenance screen for supplier groups. It has a header block for
 * Suppliergroup records and, unless turned off, a detail block for SuppliergroupUser rows, each
 * with its own query thread, defaults applier, duplicate resetter, validators and lookups. The
 * constructor does all setup in a fixed order: read the app settings, create both blocks, attach
 * the user block as a sub-block, wrap the header in a Master with the ApplicationHome as a value
 * context, build the view from the app config, then add an assign action to the user block. The
 * framework reads the home, view and blocks through the getters and calls close to release the
 * view.
 */
package com.solrolin.app.suppliergroup;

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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.SuppliergroupUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;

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

public class SUPPLIERGROUP extends AbstractApplication {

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
        // Header first, then detail; both are returned even when the user block was not attached
        // because its setting is "N".
        return new Block[]{suppliergroupBlock, suppliergroupUserBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is ignored: the view is always cleaned up. The method returns 0 on
        // success, or 1 after logging if cleanup throws anything, so no failure reaches the
        // caller.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Header rules: suppliergroupId and name must be non-null, suppliergroupId must not already
     * exist in Suppliergroup, and orgId must match an existing EpOrg. orgId is picked from the
     * ORGSELF lookup, and the organisation name is shown through the EpOrg_Name transform.
     */
    private Block createSuppliergroupBlock() {
        Block block = new Block(Suppliergroup.class, SuppliergroupDBT.class);
        block.setDefaultsApplier(new SuppliergroupDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.setDuplicateResetter(new SuppliergroupDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addValidator(new NotNullValidator("suppliergroupId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new UniqueDatabaseValidator(Suppliergroup.class, new String[]{"suppliergroupId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerFormGroup("suppliergroupGroup1", bundle.getString("SUPPLIERGROUP_GROUP_1"));
        block.registerFormGroup("suppliergroupGroup2", bundle.getString("SUPPLIERGROUP_GROUP_2"));
        return block;
    }

    /**
     * Detail rules: the pair suppliergroupId plus userId must be unique, suppliergroupId must
     * exist as a Suppliergroup, and userId must exist as an EpUser. suppliergroupId is read-only
     * here because SuppliergroupUserDefaultsApplier copies it from the parent context.
     */
    private Block createSuppliergroupUserBlock() {
        Block block = new Block(SuppliergroupUser.class, SuppliergroupUserDBT.class);
        block.setDefaultsApplier(new SuppliergroupUserDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Shares the header's resetter class. On a copy it clears userId but keeps
        // suppliergroupId, so the duplicate stays in the same group until a new user is picked.
        block.setDuplicateResetter(new SuppliergroupDuplicateResetter());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addValidator(new NotNullValidator("suppliergroupId", 2));
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new UniqueDatabaseValidator(SuppliergroupUser.class, new String[]{"suppliergroupId", "userId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Suppliergroup.class, new String[]{"suppliergroupId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("suppliergroupId");
        block.registerFormGroup("suppliergroupGroup1", bundle.getString("SUPPLIERGROUP_GROUP_1"));
        block.registerFormGroup("suppliergroupGroup2", bundle.getString("SUPPLIERGROUP_GROUP_2"));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(SUPPLIERGROUP.class);
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block suppliergroupBlock;
    private final Block suppliergroupUserBlock;
    private final Master master;
    private final View masterView;

    public SUPPLIERGROUP() {
        // Must be loaded before the blocks are created, because both create methods read their
        // form-group titles from this bundle.
        this.bundle = ResourceBundle.getBundle("suppliergroup", BundleControl.getAppBundleControl());
        // Holds the shared charset, location, organisation and user. It must exist before the
        // setting lookups and the blocks, since both defaults appliers are given it.
        this.applicationHome = new ApplicationHome(
                SUPPLIERGROUP.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());


        String dispSuppliergroupTermSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSUPPLIERGROUPTERM");
        // Any value other than "N", including null, shows the user block; the same value is used
        // as that block's sort key below.
        String dispSuppliergroupUserSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSUPPLIERGROUPUSER");


        this.suppliergroupBlock = createSuppliergroupBlock();
        this.suppliergroupUserBlock = createSuppliergroupUserBlock();


        // The set holds every sub-block to show, and the map keys each one by its sort setting.
        // For example, setting "1" puts the user block in both; whatever getSubBlockBySortSet
        // returns is added first, and the second loop skips those through contains, so no block is
        // added twice.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispSuppliergroupUserSetting)) {
            allSubBlocks.add(suppliergroupUserBlock);
        }



        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispSuppliergroupUserSetting)) {
            sortNoSettingToBlockMapping.put(dispSuppliergroupUserSetting, this.suppliergroupUserBlock);
        }


        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);

        //---add blocks in sort order first, then the remaining ones
        for (Block block : subBlockBySortSet) {
            suppliergroupBlock.addSubBlock(block);
        }

        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            suppliergroupBlock.addSubBlock(block);
        }


        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();



        // The Master wraps the header block, which now carries any attached sub-block. Adding
        // applicationHome as a value context makes the home available to the block components.
        this.master = new Master(suppliergroupBlock);
        this.master.addValueContext(applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());

        //---Model related initialization finished here

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Must come after the Master is complete and before the assign action, which takes this
        // view as an argument.
        this.masterView = MasterViewBuilder.buildMasterView(master, appConfig);

        //---add assign button to the suppliergroupUser Block

        if (!"N".equals(dispSuppliergroupUserSetting)) {
            Action assignActionForSuppliergroupUserBlock = new AssignAction(this.masterView, suppliergroupBlock,
                    appConfig, SuppliergroupUser.class, new String[]{"suppliergroupId"}, new String[]{"userId"},
                    LOVBeanMarks.USER());
            MasterViewBuilder.installComponent(this.masterView, suppliergroupUserBlock,
                    assignActionForSuppliergroupUserBlock);

            //---add related menu item to the suppliergroupUser menu
            MasterViewBuilder.installMenuItem(this.masterView, suppliergroupUserBlock,
                    new Action[]{assignActionForSuppliergroupUserBlock});
        }
    }
}
