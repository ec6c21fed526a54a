/*
 * Assembles a master-detail screen for Wfmas records: a header block with node and alert children,
 * and task and check blocks under nodes. Each create method binds an entity to its loader thread,
 * defaults applier, display transforms, validators, lookup beans, read-only fields and form
 * groups. The constructor links the block tree and wraps it in a Master with the application home
 * as a value context. It then builds the view from the app config, installs the design and copy
 * actions, and turns off some row actions on child blocks. close tears down the view.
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
import com.bririren.pst.entity.WfmasAlert;
import com.bririren.pst.entity.WfmasNode;
import com.bririren.pst.entity.WfmasNodeCheck;
import com.bririren.pst.entity.WfmasNodeTask;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.Wftask;
import com.bririren.pst.entity.Wftype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.action.CopyMasterAction;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WFMAS extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(WFMAS.class);
    
    /**
     * Supplies the captions for the form groups that every create method registers.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wfmas", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session's charset, location, organisation and user. It is added to the
     * Master as a value context and wrapped in ApplicationHomeVariable for the task and alert
     * appliers.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WFMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Master master;
    private final View masterView;
    /**
     * Field initializers run in textual order, so bundle and applicationHome are already set when
     * these create methods read them. Moving this line above them would hand the methods null
     * values.
     */
    private final Block wfmasBlock = createWfmasBlock(), wfmasNodeBlock = createWfmasNodeBlock(), wfmasNodeTaskBlock = createWfmasNodeTaskBlock(), wfmasNodeCheckBlock = createWfmasNodeCheckBlock(), wfmasAlertBlock = createWfmasAlertBlock();
    
    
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
        // Returns all five blocks with the header first. This order differs from the order in
        // which the blocks were created.
        return new Block[]{wfmasBlock, wfmasNodeBlock, wfmasAlertBlock, wfmasNodeCheckBlock, wfmasNodeTaskBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // Returns 0 when view cleanup succeeds. Any Throwable is logged and turned into 1 rather
        // than propagated.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Header block: wfId, name and statusFlg must be filled in, and wfId must be unique in the
     * Wfmas table. typeId, userId and orgId must match existing Wftype, EpUser and EpOrg rows.
     */
    private Block createWfmasBlock() {
        final Block block = new Block(Wfmas.class, WfmasDBT.class);
        block.setDefaultsApplier(new WfmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new WfmasDuplicateResetter());
        // The transform supports here cover organisation, type and user names, plus the status and
        // amount-control constants.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Wftype_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Wfmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._AmtContFlg());
        block.addValidator(new NotNullValidator("wfId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new UniqueDatabaseValidator(Wfmas.class, new String[]{"wfId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Wftype.class, new String[]{"typeId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, new String[]{"userId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));        
        // Both user audit fields share the user lookup, while orgId uses the ORGSELF lookup.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("typeId", LOVBeanMarks.WFTYPE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        
        
        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));
        
        
        return block;
    }
    
    /**
     * Node block: name is required, and nodeId and funcId must match existing Wfnode and Wffunc
     * rows. Its defaults applier draws the header keys from the Wfmas parent context, so it needs
     * no home variable.
     */
    private Block createWfmasNodeBlock() {
        final Block block = new Block(WfmasNode.class, WfmasNodeDBT.class);
        block.setDefaultsApplier(new WfmasNodeDefaultsApplier());
        block.setDuplicateResetter(new WfmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_NodeType());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_AmtCtrlType());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_LocFlg());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_SrcType());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_SysProcedure());
        block.addTransformSupport(SystemConstantMarks.EpUser_EmpLevel());
        block.addTransformSupport(SystemConstantMarks.EpUser_StopEmpLevel());
        block.addTransformSupport(SystemConstantMarks.Wfnode_StartEmpLevel());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._AutoFlg());
        block.addTransformSupport(SystemConstantMarks._ApprovalDescFlg());
        block.addTransformSupport(SystemConstantMarks._AllowBatch());
        block.addTransformSupport(PQMarks.Wfnode_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());       
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfnode.class, "nodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wffunc.class , "funcId", 2));
        block.registerLOVBean("nodeId", LOVBeanMarks.WFNODE());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());

        block.addAutomator(new CustomizeNodeIdAutomator());

        // masRecKey, mainRecKey and sysFlg are set by WfmasNodeDefaultsApplier, so users cannot
        // edit them in the form.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        
        block.registerReadOnlyFieldName("sysFlg");
        
        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));
        
        return block;
    }

    /**
     * Task block: name, nodeId and taskId are required. nodeId, taskId, funcId and userId must
     * each match a row in its own table.
     */
    private Block createWfmasNodeTaskBlock() {
        final Block block = new Block(WfmasNodeTask.class, WfmasNodeTaskDBT.class);
        ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
        // The home variable is filled with the home's organisation, location, charset, user and
        // app code before the defaults applier receives it.
        EpbApplicationUtility.initializeApplicationHomeVariable(appHomeVar, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WfmasNodeTaskDefaultsApplier(appHomeVar));
        block.setDuplicateResetter(new WfmasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.WfnodeTask_MustFlg());
        block.addTransformSupport(SystemConstantMarks._AllFuncUser());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_SysProcedure());
        block.addTransformSupport(SystemConstantMarks._AllowBatch());
        block.addTransformSupport(PQMarks.Wftask_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("nodeId", 2));

        block.addValidator(new NotNullValidator("taskId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wfnode.class, "nodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wftask.class, "taskId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wffunc.class, "funcId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        
        block.registerLOVBean("taskId", LOVBeanMarks.WFTASK());
        block.registerLOVBean("nodeId", LOVBeanMarks.WFNODE());
        block.registerLOVBean("funcId", LOVBeanMarks.WFFUNC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        
        block.addAutomator(new CustomizeTaskIdAutomator());
        
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        // nodeId is read-only here because WfmasNodeTaskDefaultsApplier copies it from the parent
        // node's context.
        block.registerReadOnlyFieldName("nodeId");
        
        block.registerReadOnlyFieldName("sysFlg");
        
        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));
        
        return block;
    }
    
    /**
     * Check block: only checkId is required, and it must exist in Wfcheck. Its header keys are
     * read-only, like those of the other child blocks.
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

    /**
     * Alert block: only templateId is required. Unlike the other four blocks, it has no duplicate
     * resetter set.
     */
    private Block createWfmasAlertBlock() {
        final Block block = new Block(WfmasAlert.class, WfmasAlertDBT.class);
        ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
        // Prepared the same way as the task block's home variable, then passed to
        // WfmasAlertDefaultsApplier.
        EpbApplicationUtility.initializeApplicationHomeVariable(appHomeVar, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WfmasAlertDefaultsApplier(appHomeVar));
        block.addTransformSupport(SystemConstantMarks.WfmasAlert_TemplateId());
        block.addValidator(new NotNullValidator("templateId", 2));
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerFormGroup("wfmasGroup1", bundle.getString("WFMAS_GROUP_1"));
        block.registerFormGroup("wfmasGroup2", bundle.getString("WFMAS_GROUP_2"));
        return block;
    }

    /**
     * The block tree is linked before the Master is built from the header block. The view is built
     * before any action is installed or toggled, because those calls take masterView as an
     * argument.
     */
    public WFMAS() {
        wfmasBlock.addSubBlock(wfmasNodeBlock);
        wfmasBlock.addSubBlock(wfmasAlertBlock);
        wfmasNodeBlock.addSubBlock(wfmasNodeTaskBlock);
        wfmasNodeBlock.addSubBlock(wfmasNodeCheckBlock);       
        master = new Master(wfmasBlock);
        // Registers the application home as a master-level value context.
        master.addValueContext(applicationHome);
        
        
        
        WfmasSecurityControl securityControl = new WfmasSecurityControl();
        master.setSecurityControl(securityControl);
        
        
        
        // The same appConfig is passed both to the view builder and to the copy action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        Action action = new WfmasDesignAction(masterView,wfmasBlock);
        // The copy action receives the view, header block, master and config, along with string
        // arrays naming the wfId and name fields.
        Action copyMasterAction = new CopyMasterAction(masterView,wfmasBlock,master,appConfig,
                new String[] {"wfId"},new String[] {"name"}
        );
        MasterViewBuilder.installComponent(masterView, wfmasBlock, action);
        MasterViewBuilder.installComponent(masterView, wfmasBlock, copyMasterAction);
        // Node rows cannot be duplicated, and the two lines below also block insert and remove for
        // them. Tasks and checks lose only duplicate, and alerts keep every action.
        MasterViewBuilder.setDuplicateActionAvailable(masterView, wfmasNodeBlock, false);
        // not allow to insert node manually
        MasterViewBuilder.setInsertActionAvailable(masterView, wfmasNodeBlock, false);
        // remove node is not allowed
        MasterViewBuilder.setRemoveActionAvailable(masterView, wfmasNodeBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, wfmasNodeTaskBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, wfmasNodeCheckBlock, false);
    }
}
