/*
 * Builds the shop-task maintenance application as a tree of four blocks: tasks, with assignments
 * and alerts beneath them, and users beneath each assignment. The constructor links the blocks,
 * wraps the root in a Master that carries the ApplicationHome context and a
 * DefaultSecurityControl, and builds the view from the application config. It then adds two
 * AssignAction controls that create assignment rows and per-shop user rows from list-of-values
 * picks. The class also serves as a ValueContext whose only value is a criterion restricting
 * queries to the org held by applicationHome.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.ShopTask;
import com.bririren.pst.entity.ShopTaskAlert;
import com.bririren.pst.entity.ShopTaskAssign;
import com.bririren.pst.entity.ShopTaskUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.DateTimeValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SHOPTASK extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(SHOPTASK.class);
    /**
     * The shoptask bundle provides the form-group titles used by all four blocks.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoptask", BundleControl.getAppBundleControl());
    /**
     * Built once per instance from the shared charset, location, org and user values; every
     * defaults applier and the mandatory org criterion read from this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SHOPTASK.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
            );
    /**
     * Instance fields are initialized in textual order, so bundle and applicationHome above must
     * stay before these calls; if they were moved below, the create methods would see null.
     */
    private final Block shopTaskBlock = createShopTaskBlock();
    private final Block shopTaskAssignBlock = createShopTaskAssignBlock();
    private final Block shopTaskAlertBlock = createShopTaskAlertBlock();
    private final Block shopTaskUserBlock = createShopTaskUserBlock();
    private final Master master;
    private final View masterView;

    public SHOPTASK() {

        // Alerts and assignments hang off a task, and users hang off an assignment, so a user row
        // lives three levels deep.
        shopTaskBlock.addSubBlock(shopTaskAssignBlock);
        shopTaskBlock.addSubBlock(shopTaskAlertBlock);
        shopTaskAssignBlock.addSubBlock(shopTaskUserBlock);

        // 初始化Master
        master = new Master(shopTaskBlock);
        // The application home is attached to the master as a value context.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());

        // The same Properties object is shared by the view builder and both assign actions.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        // 从Master创建MasterView对象
        masterView
                = MasterViewBuilder.buildMasterView(
                        master,
                        appConfig
                        );

        /*Assign shops to the task*/
        final Action customAssignAction = new AssignAction(masterView, shopTaskBlock,
                appConfig, ShopTaskAssign.class, new String[]{"taskId"},
                new String[]{"shopId"}, new String[]{"userId", 
                    "actionTime", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", 
                    "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg", "orgId"}, LOVBeanMarks.SHOPTASKASSIGNVIEW());
        // The assignment action is anchored on the task block but installed as a component and
        // menu item of the assignment block. It creates ShopTaskAssign rows keyed by taskId, with
        // the shop chosen through the SHOPTASKASSIGNVIEW list.
        MasterViewBuilder.installComponent(masterView, shopTaskAssignBlock, customAssignAction);
        MasterViewBuilder.installMenuItem(masterView, shopTaskAssignBlock, new Action[]{customAssignAction});

        /*Assign users to the assigned shop*/
        final Action assignActionForShopTaskUser = new AssignAction(
                masterView, shopTaskAssignBlock, appConfig, ShopTaskUser.class, 
                new String[]{"shopId", "taskId", "orgId"}, new String[]{"userId"}, 
                LOVBeanMarks.USER());
        // The user action copies shopId, taskId and orgId from the selected assignment. These are
        // the three fields that the user block's foreign-key check against ShopTaskAssign
        // requires.
        MasterViewBuilder.installComponent(masterView, shopTaskUserBlock, assignActionForShopTaskUser);
        MasterViewBuilder.installMenuItem(masterView, shopTaskUserBlock, new Action[]{assignActionForShopTaskUser});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * Lists the blocks flat in creation order; the nesting is held by the addSubBlock links, not
     * by this array.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    shopTaskBlock,
                    shopTaskAssignBlock,
                    shopTaskAlertBlock,
                    shopTaskUserBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Returns the fully qualified class name as the context name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String key) {
        // Both comparisons test the same key, so only "mandatoryCriteriaItems" yields a value and
        // every other key yields null.
        if ("mandatoryCriteriaItems".equals(key) ||
                "mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Each call builds a new list holding one criterion, orgId "=" the org of applicationHome; for
     * example, org "01" gives the single condition orgId = "01".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        CriteriaItem ci;
        ci = new CriteriaItem("orgId", String.class);
        ci.setKeyWord("=");
        ci.setValue(applicationHome.getOrgId());
        result.add(ci);
        return result;
    }

    /**
     * The task block is loaded by ShopTaskDBT, and its defaults come from the shared application
     * home.
     */
    private Block createShopTaskBlock() {
        final Block block = new Block(
                ShopTask.class,
                ShopTaskDBT.class
                );
        block.setDefaultsApplier(new ShopTaskDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ShopTaskDuplicateResetter());
        // 注册Transform支持
        block.addTransformSupport(SystemConstantMarks.Epbstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.ShopTask_TaskType());
        block.addTransformSupport(SystemConstantMarks.ShopTask_TaskMode());
        block.addTransformSupport(SystemConstantMarks._ForceMsgFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());

        // 注册Validator
        block.addValidator(
                new NotNullValidator(
                        "taskId",
                        2
                        )
                );

        block.addValidator(
                new NotNullValidator(
                        "taskName",
                        2
                        )
                );

        block.addValidator(
                new NotNullValidator(
                        "statusFlg",
                        2
                        )
                );

        // taskId must be unique across ShopTask; this check is registered at level 1, while the
        // required and foreign-key checks use level 2.
        block.addValidator(
                new UniqueDatabaseValidator(
                        ShopTask.class,
                        new String[]{"taskId"},
                        1
                        )
                );
        // orgId must match an existing EpOrg row.
        block.addValidator(
                new ForeignDatabaseValidator(
                        EpOrg.class,
                        "orgId",
                        2
                        )
                );

        // dueTime is both validated and, through the automator below, reformatted by the
        // framework's date-time classes.
        block.addValidator(new DateTimeValidator("dueTime"));

        // 注册LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        // Automator        
        block.addAutomator(AutomatorMarks.DateTimeAutomator("dueTime"));
        
        // Two form groups split the task fields; the detail blocks each use only the first group's
        // title.
        block.registerFormGroup("shoptaskGroup1", bundle.getString("SHOPTASK_GROUP_1"));
        block.registerFormGroup("shoptaskGroup2", bundle.getString("SHOPTASK_GROUP_2"));
        
        return block;
    }

    /**
     * The assignment block links one shop of one org to a task, along with the action time, the
     * seven repeat-week flags and the user.
     */
    private Block createShopTaskAssignBlock() {
        final Block block = new Block(
                ShopTaskAssign.class,
                ShopTaskAssignDBT.class
                );
        block.setDefaultsApplier(new ShopTaskAssignDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ShopTaskAssignDuplicateResetter());
        // 注册Transform支持
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.ShopTaskAssign_RepWeek1Flg());
        block.addTransformSupport(SystemConstantMarks.ShopTaskAssign_RepWeek2Flg());
        block.addTransformSupport(SystemConstantMarks.ShopTaskAssign_RepWeek3Flg());
        block.addTransformSupport(SystemConstantMarks.ShopTaskAssign_RepWeek4Flg());
        block.addTransformSupport(SystemConstantMarks.ShopTaskAssign_RepWeek5Flg());
        block.addTransformSupport(SystemConstantMarks.ShopTaskAssign_RepWeek6Flg());
        block.addTransformSupport(SystemConstantMarks.ShopTaskAssign_RepWeek7Flg());
        
        // 注册Validator
        block.addValidator(
                new NotNullValidator(
                        "orgId",
                        2
                        )
                );
        block.addValidator(
                new NotNullValidator(
                        "taskId",
                        2
                        )
                );
        // The combination of task, org and shop must be unique, so a shop can be assigned to a
        // task only once per org.
        block.addValidator(
                new UniqueDatabaseValidator(
                        ShopTaskAssign.class,
                        new String[]{"taskId", "orgId", "shopId"},
                        1
                        )
                );
        // The taskId must name an existing ShopTask.
        block.addValidator(
                new ForeignDatabaseValidator(
                        ShopTask.class,
                        new String[]{"taskId"},
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        PosShopMas.class,
                        "shopId",
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        EpOrg.class,
                        "orgId",
                        2
                        )
                );
        // The shopId and orgId pair must match a single PosShopMas row, so the shop must exist
        // under that org, not merely exist somewhere.
        block.addValidator(
                new ForeignDatabaseValidator(
                        PosShopMas.class,
                        new String[]{"shopId", "orgId"},
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        EpUser.class,
                        "userId",
                        2
                        )
                );
        block.addValidator(new DateTimeValidator("actionTime"));
        // 注册LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("shopId", LOVBeanMarks.SHOPTASKASSIGNVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        
         /* Automator
         * To fill in orgId from the selected shop
         */
        block.addAutomator(new CustomizeShopIdAutomator());
        // The CustomizeShopIdAutomator on the line above fills orgId from the shop before this
        // date-time automator reformats actionTime.
        block.addAutomator(AutomatorMarks.DateTimeAutomator("actionTime"));
        // taskId is read-only here because it comes from the parent task row.
        block.registerReadOnlyFieldName("taskId");
 
        block.registerFormGroup("shoptaskGroup1", bundle.getString("SHOPTASK_GROUP_1"));
 
        
        return block;
    }

    /**
     * The alert block lists the users to alert for a task, ordered by sortNum.
     */
    private Block createShopTaskAlertBlock() {
        final Block block = new Block(
                ShopTaskAlert.class,
                ShopTaskAlertDBT.class
                );
        // The same calculator instance is added to the block and passed to the defaults applier,
        // so both work from one sortNum maximum.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ShopTaskAlertDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // 注册Transform支持
        block.addTransformSupport(PQMarks.EpUser_AlertUserName());
        
        // 注册Validator
        block.addValidator(
                new NotNullValidator(
                        "taskId",
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        ShopTask.class,
                        new String[]{"taskId"},
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        EpUser.class,
                        "userId",
                        "alertUserId",
                        2
                        )
                );
        
        // 注册LOV
        block.registerLOVBean("alertUserId", LOVBeanMarks.EPUSER());
        // taskId is fixed by the parent task, so alert rows only pick their alert user.
        block.registerReadOnlyFieldName("taskId");
        block.registerFormGroup("shoptaskGroup1", bundle.getString("SHOPTASK_GROUP_1"));
        return block;
    }

    /**
     * The user block attaches individual users to one task, org and shop assignment.
     */
    private Block createShopTaskUserBlock() {
        final Block block = new Block(
                ShopTaskUser.class,
                ShopTaskUserDBT.class
                );
        block.setDefaultsApplier(new ShopTaskUserDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ShopTaskUserDuplicateResetter());
        // 注册Transform支持
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());

        // 注册Validator
        block.addValidator(
                new NotNullValidator(
                        "orgId",
                        2
                        )
                );
        block.addValidator(
                new NotNullValidator(
                        "taskId",
                        2
                        )
                );
        block.addValidator(
                new NotNullValidator(
                        "shopId",
                        2
                        )
                );
        block.addValidator(
                new NotNullValidator(
                        "userId",
                        2
                        )
                );
        // All four keys together must be unique, so the same user cannot be added twice to one
        // assignment.
        block.addValidator(
                new UniqueDatabaseValidator(
                        ShopTaskUser.class,
                        new String[]{"taskId", "orgId", "shopId", "userId"},
                        1
                        )
                );
        // The three parent keys must match an existing ShopTaskAssign row, so users can only be
        // added under an assignment that is already saved.
        block.addValidator(
                new ForeignDatabaseValidator(
                        ShopTaskAssign.class,
                        new String[]{"taskId", "orgId", "shopId"},
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        PosShopMas.class,
                        "shopId",
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        EpOrg.class,
                        "orgId",
                        2
                        )
                );
        block.addValidator(
                new ForeignDatabaseValidator(
                        EpUser.class,
                        "userId",
                        2
                        )
                );        
        // 注册LOV
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        // orgId, taskId and shopId are read-only because they are copied from the assignment,
        // which leaves userId as the only editable key.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("taskId");
        block.registerReadOnlyFieldName("shopId");
        block.registerFormGroup("shoptaskGroup1", bundle.getString("SHOPTASK_GROUP_1"));
        return block;
    }
}
