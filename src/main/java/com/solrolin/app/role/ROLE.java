/*
 * Assembles the role maintenance application. An EpRole master block gets three detail blocks:
 * user-location-role, role-app and role-app privilege. Each block is set up with its query thread,
 * validators, value lookups, read-only fields and form groups. The constructor links the blocks
 * under a Master, builds the view from the app config and installs the extra actions. Java runs
 * field initialisers in declaration order before the constructor body, so bundle and
 * applicationHome exist before the create methods that read them are called.
 */
package com.solrolin.app.role;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpRoleAppPrivilege;
import com.bririren.pst.entity.EpUserLocRole;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.CopyMasterAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ROLE extends AbstractApplication {

    /**
     * Hands out the shared home that the blocks' defaults applier and the merge action also
     * receive.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array each call, with the master block first and then its three details.
        return new Block[]{
                epRoleBlock,
                epUserLocRoleBlock,
                epRoleAppBlock,
                epRoleAppPrivilegeBlock
        };
    }

    /**
     * Returns 0 when view cleanup succeeds. Any Throwable is logged and 1 is returned instead.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
        }
        return 1;
    }

    private Block createEpRoleBlock() {
        Block block = new Block(EpRole.class, EpRoleDBT.class);
        // The role defaults applier gets the application home wrapped as a variable, so new roles
        // can take values from the current session.
        block.setDefaultsApplier(new EpRoleDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new EpRoleDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addValidator(new NotNullValidator("roleId", 2));
        // roleId must be unique among existing EpRole rows.
        block.addValidator(new UniqueDatabaseValidator(EpRole.class, "roleId", 1));
        // orgId must match an existing EpOrg row.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerFormGroup("roleGroup1", bundle.getString("ROLE_GROUP_1"));
        block.registerFormGroup("roleGroup2", bundle.getString("ROLE_GROUP_2"));
        return block;
    }

    private Block createEpUserLocRoleBlock() {
        Block block = new Block(EpUserLocRole.class, EpUserLocRoleDBT.class);
        // The applier copies roleId from the EpRole context into each new row. That is why roleId
        // is made read-only below.
        block.setDefaultsApplier(new EpUserLocRoleDefaultsApplier());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("roleId");
        block.registerFormGroup("roleGroup1", bundle.getString("ROLE_GROUP_1"));
        block.registerFormGroup("roleGroup2", bundle.getString("ROLE_GROUP_2"));
        return block;
    }

    private Block createEpRoleAppBlock() {
        Block block = new Block(EpRoleApp.class, EpRoleAppDBT.class);
        block.setDuplicateResetter(new EpRoleDuplicateResetter());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(PQMarks.EpApp_AppId());
        // The pair of roleId and appCode must be unique, so a role cannot list the same
        // application twice.
        block.addValidator(new UniqueDatabaseValidator(EpRoleApp.class, new String[]{"roleId", "appCode"}, 1));
        block.registerLOVBean("roleId", LOVBeanMarks.ROLE());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPALLCHARSET());
        block.registerReadOnlyFieldName("roleId");
        block.registerReadOnlyFieldName("appCode");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerFormGroup("roleGroup1", bundle.getString("ROLE_GROUP_1"));
        block.registerFormGroup("roleGroup2", bundle.getString("ROLE_GROUP_2"));
        return block;
    }

    private Block createEpRoleAppPrivilegeBlock() {
        Block block = new Block(EpRoleAppPrivilege.class, EpRoleAppPrivilegeDBT.class);
        block.setDuplicateResetter(new EpRoleDuplicateResetter());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(PQMarks.EpApp_AppId());
        block.addTransformSupport(PQMarks.Epappprivilegechaset_PriName());
        // A privilege is unique per role, privilege and application together.
        block.addValidator(new UniqueDatabaseValidator(
                EpRoleAppPrivilege.class, 
                new String[]{"roleId", "priId", "appCode"}, 
                1));
        // Each privilege's roleId and appCode pair must already exist as an EpRoleApp row.
        block.addValidator(new ForeignDatabaseValidator(
                EpRoleApp.class, 
                new String[]{"roleId", "appCode"}, 
                2));
        block.registerLOVBean("roleId", LOVBeanMarks.ROLE());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPALLCHARSET());
        block.registerReadOnlyFieldName("roleId");
        block.registerReadOnlyFieldName("appCode");
        block.registerReadOnlyFieldName("priId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerFormGroup("roleGroup1", bundle.getString("ROLE_GROUP_1"));
        block.registerFormGroup("roleGroup2", bundle.getString("ROLE_GROUP_2"));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(ROLE.class);
    /**
     * Must stay declared above the block fields, because the create methods read the bundle while
     * those fields initialise. Moving it lower would leave it null at that point.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("role", BundleControl.getAppBundleControl());
    /**
     * Built once from the shared session values for charset, location, organisation and user. It
     * is passed to the role defaults applier, to the master as a value context and to the merge
     * action.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ROLE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * These four initialisers call the create methods. They depend on bundle and applicationHome
     * already being set by the fields above.
     */
    private final Block epRoleBlock = createEpRoleBlock();
    private final Block epUserLocRoleBlock = createEpUserLocRoleBlock();
    private final Block epRoleAppBlock = createEpRoleAppBlock();
    private final Block epRoleAppPrivilegeBlock = createEpRoleAppPrivilegeBlock();
    private final Master master;
    private final View masterView;

    public ROLE() {
        // Links the details under the role block before the Master is built around it.
        epRoleBlock.addSubBlock(epUserLocRoleBlock);
        epRoleBlock.addSubBlock(epRoleAppBlock);
        epRoleBlock.addSubBlock(epRoleAppPrivilegeBlock);

        master = new Master(epRoleBlock);
        // Registers the home as a value context of the master, so components that search the
        // master's contexts can find the current organisation and user.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Loaded once and shared by the view builder, the copy action and the assign action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // Standard editing is turned off for user-location-role rows. The assign action installed
        // at the end is the way offered instead.
        MasterViewBuilder.setStandardModificationEnabled(masterView, epUserLocRoleBlock, false);

        Action copyMasterAction = new CopyMasterAction(masterView, epRoleBlock, master, appConfig, new String[]{"roleId"}, new String[]{"name"});
        Action rolePrivilegeAction = new RolePrivilegeAction(masterView, epRoleBlock);
        Action mergeRoleAction = new EpRoleMergeAction(applicationHome);
        // Each role action is installed both as a component and as a menu item on the role block.
        MasterViewBuilder.installComponent(masterView, epRoleBlock, copyMasterAction);
        MasterViewBuilder.installComponent(masterView, epRoleBlock, rolePrivilegeAction);
        MasterViewBuilder.installComponent(masterView, epRoleBlock, mergeRoleAction);
        MasterViewBuilder.installMenuItem(masterView, epRoleBlock, new Action[]{copyMasterAction});
        MasterViewBuilder.installMenuItem(masterView, epRoleBlock, new Action[]{rolePrivilegeAction});
        MasterViewBuilder.installMenuItem(masterView, epRoleBlock, new Action[]{mergeRoleAction});
        
        // Installed on the user-location-role block, though it is built with the role block and
        // the shared config.
        Action assignAction = new CustomEpUserLocRoleAssignAction(masterView, epRoleBlock, appConfig);
        MasterViewBuilder.installComponent(masterView, epUserLocRoleBlock, assignAction);
        MasterViewBuilder.installMenuItem(masterView, epUserLocRoleBlock, new Action[]{assignAction});
    }
}
