/*
 * Builds a maintenance screen over four linked blocks: Fyear records at the top, with Fperiod and
 * Fweek rows under each year and FperiodLog rows under each period. Field initializers create and
 * configure each block first, setting defaults, automators, validators, lookups, read-only fields
 * and form groups. The constructor then links the blocks into a tree, wraps the root in a Master,
 * builds the view from the app config, and installs custom actions on the year and period blocks.
 * The shared applicationHome supplies charset, location, org and user to the block factories, the
 * privilege checks and one of the custom actions. Closing the application only cleans up the view.
 */
package com.solrolin.app.fyear;

import com.bririren.beans.FperiodLog;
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
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.Fyear;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FYEAR extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(FYEAR.class);
    /**
     * Must be declared before the block fields: Java runs field initializers in textual order, and
     * every block factory reads its form group titles from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("fyear", BundleControl.getAppBundleControl());
    /**
     * Also must come before the block fields, because the defaults appliers and the privilege
     * checks in the period factory read it while the blocks are being built.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(FYEAR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Each block is fully configured by its factory before the constructor body runs; the
     * constructor only links the blocks and builds the view around them.
     */
    private final Block fyearBlock = createFyearBlock();
    private final Block fperiodBlock = createFperiodBlock();
    private final Block fweekBlock = createFweekBlock();
    private final Block fperiodLogBlock = createFperiodLogBlock();
    /**
     * Assigned once in the constructor, after the block tree is linked.
     */
    private final Master master;
    private final View masterView;

    public FYEAR() {
        //Link blocks
        fyearBlock.addSubBlock(fperiodBlock);
        // Periods and weeks are both children of the year block, and log entries hang off periods,
        // giving a three-level tree rooted at fyearBlock.
        fyearBlock.addSubBlock(fweekBlock);
        fperiodBlock.addSubBlock(fperiodLogBlock);
        //Init master compoent
        master = new Master(fyearBlock);
        // Registers applicationHome as a value context of the master, which also holds the search
        // state (searchingBlock, genericMode) that the DBT classes read.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The period and week blocks each get their own FperiodSecurityControl instance, while the
        // year block uses the default control set on the master.
        fperiodBlock.setSecurityControl(new FperiodSecurityControl());
        fweekBlock.setSecurityControl(new FperiodSecurityControl());
        //Build view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the tree and its security controls are in place, so the
        // tweaks and installs below operate on a finished view.
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        //Tweak view
        MasterViewBuilder.setSearchStyle(masterView, 1);
        MasterViewBuilder.setSwitchingSearchStyleVisible(masterView, false);
        // Standard editing is switched off for the log block, so its rows can be viewed but not
        // changed through the normal commands.
        MasterViewBuilder.setStandardModificationEnabled(masterView, fperiodLogBlock, false);
        //Apply a couple of custom tool components and menu items
        Action createPeriodAction = new CreatePeriodAction(masterView, fyearBlock);
        // Unlike the period action, this one also receives applicationHome.
        Action createNetYearAllOrgAction = new CreateNetYearAllOrgAction(masterView, fyearBlock, applicationHome);
        // Each action is installed twice, once as a tool component and once as a menu item, and
        // each menu item gets its own one-element array.
        MasterViewBuilder.installComponent(masterView, fyearBlock, createPeriodAction);
        MasterViewBuilder.installComponent(masterView, fyearBlock, createNetYearAllOrgAction);
        MasterViewBuilder.installMenuItem(masterView, fyearBlock, new Action[]{createPeriodAction});
        MasterViewBuilder.installMenuItem(masterView, fyearBlock, new Action[]{createNetYearAllOrgAction});
        //Apply a couple of custom tool components and menu items
        Action openMainSwitchAction = new FperiodMainSwitchAction(masterView, fperiodBlock, new Character('A'));
        Action closeMainSwitchAction = new FperiodMainSwitchAction(masterView, fperiodBlock, new Character('B'));
        MasterViewBuilder.installComponent(masterView, fperiodBlock, openMainSwitchAction);
        MasterViewBuilder.installComponent(masterView, fperiodBlock, closeMainSwitchAction);
        MasterViewBuilder.installMenuItem(masterView, fperiodBlock, new Action[]{openMainSwitchAction});
        MasterViewBuilder.installMenuItem(masterView, fperiodBlock, new Action[]{closeMainSwitchAction});
        // Users cannot add period or week rows through the standard insert or duplicate commands
        // on these two blocks.
        MasterViewBuilder.setInsertActionAvailable(masterView, fperiodBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, fperiodBlock, false);
        MasterViewBuilder.setInsertActionAvailable(masterView, fweekBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, fweekBlock, false);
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
        return new Block[]{fyearBlock, fperiodBlock, fweekBlock, fperiodLogBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 if it throws anything, including Errors, which are
     * logged rather than propagated; closeCondition is not consulted.
     */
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
     * Year block backed by FyearDBT. orgId is read-only but still has an ORG lookup registered,
     * and its value must match an existing EpOrg.
     */
    private Block createFyearBlock() {
        Block block = new Block(Fyear.class, FyearDBT.class);
        //Assign default value appliers
        block.setDefaultsApplier(new FyearDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Assign duplicate resetters
        block.setDuplicateResetter(new FyearDuplicateResetter());
        //Register some content transformers
        block.addTransformSupport(PQMarks.EpOrg_Name());
        //Install field automators
        block.addAutomator(new CustomYearDateAutomator());
        //Register validation rules
        block.addValidator(new NotNullValidator("orgId", 2));
        // Each year needs a year number and both dates, as well as orgId.
        block.addValidator(new NotNullValidator("fyear", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("endDate", 2));
        // The pair (fyear, orgId) must be unique, so the same year number can exist once per org.
        block.addValidator(new UniqueDatabaseValidator(Fyear.class, new String[]{"fyear", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        //Register LOV
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        // Both audit user fields use the USER lookup.
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        //Register read only fields
        block.registerReadOnlyFieldName("orgId");
        //Custom form format
        block.registerFormGroup("fyearGroup1", bundle.getString("FYEAR_GROUP_1"));
        // Every block registers the same two form groups with the same bundle titles.
        block.registerFormGroup("fyearGroup2", bundle.getString("FYEAR_GROUP_2"));
        return block;
    }

    /**
     * Period block backed by FperiodDBT. fyear, orgId and masRecKey are read-only because
     * FperiodDefaultsApplier copies them from the parent year.
     */
    private Block createFperiodBlock() {
        Block block = new Block(Fperiod.class, FperiodDBT.class);
        //Assign default value appliers
        block.setDefaultsApplier(new FperiodDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Assign duplicate resetters
        block.setDuplicateResetter(new FyearDuplicateResetter());
        //Register some content transformers
        block.addTransformSupport(SystemConstantMarks.Fperiod_TaxStatus());
        // One transformer is registered for each status or flag field, so the stored flag
        // characters are shown in transformed form.
        block.addTransformSupport(SystemConstantMarks.Fperiod_ApStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_ArStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_GlStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_InventoryStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_OpenFlg());
        block.addTransformSupport(SystemConstantMarks.Fperiod_PosCutFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        //Install field automators
        block.addAutomator(new CustomPeriodDateAutomator());
        //Register validation rules
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("fyear", 2));
        block.addValidator(new NotNullValidator("fperiod", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("endDate", 2));
        // The triple (fyear, orgId, fperiod) must be unique, and the next check requires the
        // parent year to exist for the same org.
        block.addValidator(new UniqueDatabaseValidator(Fperiod.class, new String[]{"fyear", "orgId", "fperiod"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Fyear.class, new String[]{"fyear", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        //Register read only fields
        block.registerReadOnlyFieldName("fyear");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("openFlg");
        block.registerReadOnlyFieldName("masRecKey");

        // Each status field stays editable only if the user holds the matching privilege for this
        // app code at the login location. The privileges are checked once, when the block is
        // built, so a changed privilege takes effect the next time the application is opened.
        boolean editTaxstatus = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "TAXSTATUS");
        if (!editTaxstatus) {
            block.registerReadOnlyFieldName("taxStatus");
        }
        boolean editArstatus = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ARSTATUS");
        if (!editArstatus) {
            block.registerReadOnlyFieldName("arStatus");
        }
        boolean editApstatus = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "APSTATUS");
        if (!editApstatus) {
            block.registerReadOnlyFieldName("apStatus");
        }
        boolean editInvstatus = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "INVSTATUS");
        if (!editInvstatus) {
            block.registerReadOnlyFieldName("inventoryStatus");
        }
        // glStatus is gated by the privilege named "STATUS", not by a GL-specific name.
        boolean editGlstatus = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "STATUS");
        if (!editGlstatus) {
            block.registerReadOnlyFieldName("glStatus");
        }
        //Custom form format
        block.registerFormGroup("fyearGroup1", bundle.getString("FYEAR_GROUP_1"));
        block.registerFormGroup("fyearGroup2", bundle.getString("FYEAR_GROUP_2"));
        return block;
    }

    /**
     * Week block, the same pattern as periods but without status fields: (fyear, orgId, fweek)
     * must be unique and must point to an existing year and org.
     */
    private Block createFweekBlock() {
        Block block = new Block(Fweek.class, FweekDBT.class);
        //Assign default value appliers
        block.setDefaultsApplier(new FweekDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //Assign duplicate resetters
        block.setDuplicateResetter(new FyearDuplicateResetter());
        //Register some content transformers
        block.addTransformSupport(PQMarks.EpOrg_Name());
        //Install field automators
        block.addAutomator(new CustomWeekDateAutomator());
        //Register validation rules
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("fyear", 2));
        block.addValidator(new NotNullValidator("fweek", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("endDate", 2));
        block.addValidator(new UniqueDatabaseValidator(Fweek.class, new String[]{"fyear", "orgId", "fweek"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Fyear.class, new String[]{"fyear", "orgId"}, 2));
        //Register read only fields
        block.registerReadOnlyFieldName("fyear");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("masRecKey");
        //Custom form format
        block.registerFormGroup("fyearGroup1", bundle.getString("FYEAR_GROUP_1"));
        block.registerFormGroup("fyearGroup2", bundle.getString("FYEAR_GROUP_2"));
        return block;
    }

    /**
     * Log block for display: it has no defaults, validators or read-only registrations, only
     * transformers for orgId and the same six flags the period block shows.
     */
    private Block createFperiodLogBlock() {
        Block block = new Block(FperiodLog.class, FperiodLogDBT.class);
        //Register some content transformers
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Fperiod_OpenFlg());
        block.addTransformSupport(SystemConstantMarks.Fperiod_ApStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_ArStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_GlStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_InventoryStatus());
        block.addTransformSupport(SystemConstantMarks.Fperiod_TaxStatus());
        //Custom form format
        block.registerFormGroup("fyearGroup1", bundle.getString("FYEAR_GROUP_1"));
        block.registerFormGroup("fyearGroup2", bundle.getString("FYEAR_GROUP_2"));
        return block;
    }
}
