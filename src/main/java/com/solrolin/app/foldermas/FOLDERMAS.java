/*
 * Builds the folder master screen: a folder block with menu and shop blocks nested under it, a
 * Master over that root block, and a view built from the application config. The three block
 * builders run from field initializers and read the bundle and applicationHome fields, so field
 * order matters. Once the view exists, the constructor adds an action that generates folder ids
 * and an AssignAction on the menu block. getBlocks exposes all three blocks, and close cleans up
 * the view.
 */
package com.solrolin.app.foldermas;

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
import com.bririren.pst.entity.FolderMenu;
import com.bririren.pst.entity.FolderShop;
import com.bririren.pst.entity.Foldergrp;
import com.bririren.pst.entity.Foldermas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Restmenu;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.validator.DateTimeValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The <code>FOLDERMAS</code> class is an application used to handle folder master.
 *
 */
public class FOLDERMAS extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(FOLDERMAS.class);
    /**
     * Supplies the form group titles for all three blocks; getString throws
     * MissingResourceException during construction if a key is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("foldermas", BundleControl.getAppBundleControl());
    /**
     * Built once from the shared session charset, location, organisation and user, plus this
     * class's simple name; the blocks, the Master and every FolderIdGenerator here receive this
     * same instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(FOLDERMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run top to bottom, so these builder calls already see bundle and
     * applicationHome; moving these fields above them would hand the builders null.
     */
    private final Block foldermasBlock = createFoldermasBlock();
    private final Block folderMenuBlock = createFolderMenuBlock();
    private final Block folderShopBlock = createFolderShopBlock();
    private final Master master;
    private final View masterView;
    /**
     * Creates an instance of <code>FOLDERMAS</code>.
     */
    public FOLDERMAS() {
        super();
        
        // The menu and shop blocks are both nested under the folder block.
        foldermasBlock.addSubBlock(folderMenuBlock);
        foldermasBlock.addSubBlock(folderShopBlock);
        
        // The Master is created only after both sub-blocks are attached, and the session home is
        // registered on it as a value context.
        master = new Master(foldermasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // One config object feeds both the view builder and the AssignAction below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        
        // A single Action instance is installed both as a component and as a menu item of the
        // folder block, so both share its enabled state; it gets its own FolderIdGenerator over
        // the same home.
        Action generateFolderIdAction = new GenerateFolderIdAction(masterView, foldermasBlock, new FolderIdGenerator(applicationHome));
        MasterViewBuilder.installComponent(masterView, foldermasBlock, generateFolderIdAction);
        MasterViewBuilder.installMenuItem(masterView, foldermasBlock, new Action[]{generateFolderIdAction});
        
        // Adds an AssignAction to the menu block that works against the folder block and
        // FolderMenu, with the field lists folderId plus orgId and menuId, and the RESTMENU list
        // of values also registered for menuId on the menu block.
        MasterViewBuilder.installComponent(masterView, folderMenuBlock, new AssignAction(masterView,foldermasBlock ,appConfig, FolderMenu.class,new String[] {"folderId","orgId"}, new String[] {"menuId"}, LOVBeanMarks.RESTMENU()));
    }

    /**
     * Gets main application's home.
     *
     * @return the returning <code>ApplicationHome</code> object.
     */    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Gets this application's view without building it.
     *
     * @return the returning <code>View</code> object.
     */
    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Gets root blocks of this application for registering an application context.
     *
     * @return the array of the root <code>Block</code> objects.
     */
    @Override
    public Block[] getBlocks() {
        // Returns the folder block followed by its menu and shop sub-blocks, so callers see the
        // nested blocks as well as the root.
        return new Block[]{foldermasBlock, folderMenuBlock, folderShopBlock};
    }

    /**
     * Closes this application with the specified close condition.
     *
     * @param closeCondition the close condition.
     * @return 0 when the view was cleaned up, 1 on error.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            // closeCondition is not consulted; cleanup runs whatever the condition.
            masterView.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    private Block createFoldermasBlock() {
        final Block block = new Block(Foldermas.class, FoldermasDBT.class);
        String appSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOCODE");
        // Only the exact setting Y turns auto-generation on; null, an empty value or a lower-case
        // y leaves it off.
        final boolean autoGenerateFolderId = "Y".equals(appSetting);
        // The defaults applier and the automator below get the same flag but separate
        // FolderIdGenerator instances.
        block.setDefaultsApplier(new FoldermasDefaultsApplier(new ApplicationHomeVariable(applicationHome), autoGenerateFolderId, new FolderIdGenerator(applicationHome)));
        block.setDuplicateResetter(new FoldermasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Foldermas_StatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Foldergrp_Name());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("folderId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // Uniqueness is checked on the folderId and orgId pair, so this check allows the same
        // folder id under another organisation.
        block.addValidator(new UniqueDatabaseValidator(Foldermas.class, new String[]{"folderId", "orgId"}, 1));
        // The folder group reference is checked as foldergrpId plus orgId against Foldergrp.
        block.addValidator(new ForeignDatabaseValidator(Foldergrp.class, new String[]{"foldergrpId", "orgId"}, 2));
        // Fills an empty folderId from the generator when AUTOCODE is Y.
        block.addAutomator(new CustomizeFolderIdAutomator(autoGenerateFolderId, new FolderIdGenerator(applicationHome)));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("foldergrpId",LOVBeanMarks.FOLDERGRP());
        // orgId is always read-only; folderId becomes read-only only when ids are generated, so
        // with AUTOCODE off the user types it.
        block.registerReadOnlyFieldName("orgId");
        if(autoGenerateFolderId) {
            block.registerReadOnlyFieldName("folderId");
        }
        block.registerFormGroup("foldermasGroup1", bundle.getString("FOLDERMAS_GROUP_1"));
        block.registerFormGroup("foldermasGroup2", bundle.getString("FOLDERMAS_GROUP_2"));

        return block;
    }

    private Block createFolderMenuBlock() {
        final Block block = new Block(FolderMenu.class, FolderMenuDBT.class);
        // FolderMenuDefaultsApplier copies folderId and orgId from the selected folder, which is
        // why both fields are registered read-only below; menu rows also reuse
        // FoldermasDuplicateResetter.
        block.setDefaultsApplier(new FolderMenuDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new FoldermasDuplicateResetter());
        block.addTransformSupport(PQMarks.Restmenu_Name());
        block.addTransformSupport(PQMarks.Restmenu_ListPrice());
        block.addTransformSupport(PQMarks.Restmenu_StkId());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("folderId", 2));
        block.addValidator(new NotNullValidator("menuId", 2));
        // A menu may appear once per folder and organisation; the two foreign checks require the
        // menu to exist in Restmenu and the folder in Foldermas, both scoped by orgId.
        block.addValidator(new UniqueDatabaseValidator(FolderMenu.class, new String[]{"orgId", "menuId","folderId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Restmenu.class, new String[]{"orgId", "menuId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Foldermas.class, new String[]{"orgId", "folderId"}, 2));
        block.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerReadOnlyFieldName("folderId");
        block.registerReadOnlyFieldName("orgId");

        // The menu and shop blocks register the same two form group keys as the folder block.
        block.registerFormGroup("foldermasGroup1", bundle.getString("FOLDERMAS_GROUP_1"));
        block.registerFormGroup("foldermasGroup2", bundle.getString("FOLDERMAS_GROUP_2"));
        return block;
    }
    
    private Block createFolderShopBlock() {
        final Block block = new Block(FolderShop.class, FolderShopDBT.class);
        block.setDefaultsApplier(new FolderShopDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new FoldermasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Foldermas_StatusFlg());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // Shop rows need eight non-null fields, including both dates and both times.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("folderId", 2));
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("startDate", 2));
        block.addValidator(new NotNullValidator("endDate", 2));
        block.addValidator(new NotNullValidator("startTime", 2));
        block.addValidator(new NotNullValidator("endTime", 2));
        // A shop may be linked once per folder and organisation.
        block.addValidator(new UniqueDatabaseValidator(FolderShop.class, new String[]{"folderId","orgId","shopId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Foldermas.class,new String[]{"folderId", "orgId"}, 2));
        // Unlike the other foreign checks, the shop is looked up by shopId alone, through the
        // single-field overload.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        // startTime and endTime each get a DateTimeValidator here and a DateTimeAutomator below.
        block.addValidator(new DateTimeValidator("startTime"));
        block.addValidator(new DateTimeValidator("endTime"));
        
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        block.addAutomator(AutomatorMarks.DateTimeAutomator("startTime"));
        block.addAutomator(AutomatorMarks.DateTimeAutomator("endTime"));
        
        // As in the menu block, the parent keys cannot be edited on shop rows.
        block.registerReadOnlyFieldName("folderId");
        block.registerReadOnlyFieldName("orgId");

        block.registerFormGroup("foldermasGroup1", bundle.getString("FOLDERMAS_GROUP_1"));
        block.registerFormGroup("foldermasGroup2", bundle.getString("FOLDERMAS_GROUP_2"));
        return block;
    }
}
