/*
 * Builds a workflow master-maintenance screen from four data blocks: a master Wfmas block, a
 * WfmasNode child block, and WfmasNodeTask and WfmasNodeCheck blocks under each node. Each block
 * gets its own query thread class, defaults applier, the shared duplicate resetter, display
 * transforms, validators, lookup lists and two form groups. The constructor links the blocks into
 * that tree and wraps the root in a Master that holds the application home as a value context. It
 * then builds the view from the loaded app config, adds a design action and limits the actions on
 * the child blocks. The framework reaches the result through getApplicationHome,
 * getApplicationView, getBlocks and close.
 */
package com.solrolin.app.wfmas;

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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Wfcheck;
import com.bririren.pst.entity.Wffunc;
import com.bririren.pst.entity.Wfmas;
import com.bririren.pst.entity.WfmasNode;
import com.bririren.pst.entity.WfmasNodeCheck;
import com.bririren.pst.entity.WfmasNodeTask;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.Wftask;
import com.bririren.pst.entity.Wftype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WFMAS extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WFMAS.class);
    /**
     * Declared before the block fields because each create method reads the group labels from this
     * bundle during field initialisation.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wfmas", BundleControl.getAppBundleControl());
    /**
     * Must be initialised before the block fields below, since createWfmasBlock and
     * createWfmasNodeTaskBlock wrap it in an ApplicationHomeVariable; moving it lower would hand
     * them null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WFMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The four blocks are built while the instance fields are initialised, before the constructor
     * body runs and links them into a tree.
     */
    private final Block wfmasBlock = createWfmasBlock();
    private final Block wfmasNodeBlock = createWfmasNodeBlock();
    private final Block wfmasNodeTaskBlock = createWfmasNodeTaskBlock();
    private final Block wfmasNodeCheckBlock = createWfmasNodeCheckBlock();
    /**
     * Assigned in the constructor because it needs the linked block tree.
     */
    private final Master master;
    /**
     * Built in the constructor from master and the app config, and released again in close.
     */
    private final View masterView;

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
        // Lists all four blocks flat, with the check block ahead of the task block; the
        // parent-child links come from addSubBlock in the constructor, not from this order.
        return new Block[]{wfmasBlock, wfmasNodeBlock, wfmasNodeCheckBlock, wfmasNodeTaskBlock};
    }

    /**
     * Returns 0 after a clean view cleanup; any Throwable is logged and reported as 1 rather than
     * thrown to the caller.
     */
    @Override
    public int close(int intClosingCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Configures the root block for Wfmas records, queried through WfmasDBT.
     */
    private Block createWfmasBlock() {
        final Block block = new Block(Wfmas.class, WfmasDBT.class);

        // The defaults applier reads the home org and the ORG app setting through this variable.
        block.setDefaultsApplier(new WfmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new WfmasDuplicateResetter());
        // Transform supports display names for the org, type and user ids and readable texts for
        // the status and amount flags.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Wftype_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Wfmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._AmtContFlg());

        // wfId, name and statusFlg must all be filled before a record is accepted.
        block.addValidator(new NotNullValidator("wfId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // Type and user references are checked at level 1 while the not-null and org checks use
        // level 2.
        block.addValidator(new ForeignDatabaseValidator(Wftype.class, "typeId", 1));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        // Lookup lists for the org, user, type and the two audit user fields.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("typeId", LOVBeanMarks.WFTYPE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        // The same two group keys and labels are registered on every block in this class.
        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));

        return block;
    }

    /**
     * Configures the node block, which sits under the Wfmas block and holds the nodes of one
     * workflow.
     */
    private Block createWfmasNodeBlock() {
        final Block block = new Block(WfmasNode.class, WfmasNodeDBT.class);

        // Unlike the other defaults appliers here, this one gets no application home variable.
        block.setDefaultsApplier(new WfmasNodeDefaultsApplier());
        block.setDuplicateResetter(new WfmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_NodeType());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_AmtCtrlType());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_LocFlg());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_SrcType());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_SysProcedure());
        block.addTransformSupport(SystemConstantMarks.EpUser_EmpLevel());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._AutoFlg());
        block.addTransformSupport(PQMarks.Wfnode_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfnode.class, "nodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wffunc.class, "funcId", 2));

        block.registerLOVBean("nodeId", LOVBeanMarks.WFNODE());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());

        // Whenever nodeId changes, this automator copies FUNC_ID of the matching WFNODE row into
        // funcId.
        block.addAutomator(new CustomizeNodeIdAutomator());
        // The two record keys and sysFlg cannot be edited on this block.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("sysFlg");

        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));

        return block;
    }

    /**
     * Configures the task block, which lists the tasks of the selected node.
     */
    private Block createWfmasNodeTaskBlock() {
        final Block block = new Block(WfmasNodeTask.class, WfmasNodeTaskDBT.class);
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        // This block explicitly fills the variable with the org, location, charset, user and app
        // code before its defaults applier uses it, while the Wfmas block passes a variable
        // without this step.
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WfmasNodeTaskDefaultsApplier(ahv));
        block.setDuplicateResetter(new WfmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.WfnodeTask_MustFlg());
        block.addTransformSupport(SystemConstantMarks._AllFuncUser());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_SysProcedure());
        block.addTransformSupport(PQMarks.Wftask_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        // A task needs a name, a node and a task id, and each referenced node, task, function and
        // user id is checked against its table.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("nodeId", 2));
        block.addValidator(new NotNullValidator("taskId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfnode.class, "nodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wftask.class, "taskId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wffunc.class, "funcId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 1));

        block.registerLOVBean("taskId", LOVBeanMarks.WFTASK());
        block.registerLOVBean("nodeId", LOVBeanMarks.WFNODE());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        // Whenever taskId changes, this automator copies FUNC_ID of the matching WFTASK row into
        // funcId.
        block.addAutomator(new CustomizeTaskIdAutomator());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        // nodeId is read-only here although it is editable on the node block.
        block.registerReadOnlyFieldName("nodeId");
        block.registerReadOnlyFieldName("sysFlg");

        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));

        return block;
    }

    /**
     * Configures the check block, which lists the checks of the selected node; checkId is its only
     * required and validated field.
     */
    private Block createWfmasNodeCheckBlock() {
        final Block block = new Block(WfmasNodeCheck.class, WfmasNodeCheckDBT.class);

        block.setDefaultsApplier(new WfmasNodeCheckDefaultsApplier());
        block.setDuplicateResetter(new WfmasDuplicateResetter());
        block.addTransformSupport(PQMarks.Wfcheck_Name());

        block.addValidator(new NotNullValidator("checkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfcheck.class, "checkId", 2));

        block.registerLOVBean("checkId", LOVBeanMarks.WFCHECK());

        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");

        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));

        return block;
    }

    public WFMAS() {
        // Forms the tree Wfmas, then node, then task and check side by side under node; the
        // sub-blocks follow the selected parent record.
        wfmasBlock.addSubBlock(wfmasNodeBlock);
        wfmasNodeBlock.addSubBlock(wfmasNodeTaskBlock);
        wfmasNodeBlock.addSubBlock(wfmasNodeCheckBlock);
        master = new Master(wfmasBlock);
        // WfmasDuplicateResetter and WfmasDBT both look for an ApplicationHome in the value
        // contexts; without one the resetter changes nothing and the query adds a never-true
        // filter.
        master.addValueContext(applicationHome);
        WfmasSecurityControl wfmasSecurityControl = new WfmasSecurityControl();
        master.setSecurityControl(wfmasSecurityControl);
        // The app config has to be loaded before the view is built, since the builder takes it as
        // input.
        Properties config = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, config);
        // The design action needs the finished masterView, so it can only be created after
        // buildMasterView.
        Action wfmasDesignAction = new WfmasDesignAction(masterView, wfmasBlock);
        MasterViewBuilder.installComponent(masterView, wfmasBlock, wfmasDesignAction);
        // Nodes cannot be duplicated, inserted or removed from this screen, and tasks and checks
        // cannot be duplicated; inserting and removing tasks and checks stays available.
        MasterViewBuilder.setDuplicateActionAvailable(masterView, wfmasNodeBlock, false);
        MasterViewBuilder.setInsertActionAvailable(masterView, wfmasNodeBlock, false);
        MasterViewBuilder.setRemoveActionAvailable(masterView, wfmasNodeBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, wfmasNodeTaskBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, wfmasNodeCheckBlock, false);
    }
}
