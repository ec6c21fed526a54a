/*
 * Builds the maintenance screen for B2bmas records as a tree of blocks: the top record has user
 * and log sub-blocks, and each user has a sub-block of app assignments. Field initializers create
 * three blocks and the constructor creates the fourth, links them, and hands the root to a Master
 * that carries the application home as a value context and a security control. The view is then
 * built from the loaded app config. Log rows cannot be edited through the standard commands, and
 * the SOA action appears as a button and menu item only for users holding the SOA privilege.
 */
package com.solrolin.app.b2bmas;

import com.bririren.beans.B2bmasLog;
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
import com.bririren.pst.entity.B2bapp;
import com.bririren.pst.entity.B2bmas;
import com.bririren.pst.entity.B2buser;
import com.bririren.pst.entity.B2buserApp;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.VipSource;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.delegate.HiddenFieldEditorDelegate;
import com.solrolin.epbtls.framework.delegate.HiddenFieldRendererDelegate;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class B2BMAS extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(B2BMAS.class);
    /**
     * Declared above the block fields on purpose: Java runs field initializers in text order, and
     * the create methods read bundle and applicationHome, so moving the block fields above these
     * would hand them nulls.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("b2bmas", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, org and user from the shared session once, when the application
     * is constructed; the blocks, the data queries and the SOA privilege check all read these
     * values from this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(B2BMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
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
        // Lists the top, user and log blocks; the app-assignment block is reached only as a
        // sub-block of the user block.
        return new Block[] {b2bmasBlock, b2buserBlock, b2bmasLogBlock};
    }

    /**
     * The close condition is not consulted; any error during view cleanup is logged and reported
     * as 1 instead of propagating, while a normal cleanup returns 0.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    private final Block b2bmasBlock = createB2bmasBlock();
    private final Block b2buserBlock = createB2buserBlock();
    private final Block b2buserAppBlock;
    private final Block b2bmasLogBlock = createB2bmasLogBlock();

    private final Master master;    
    private final View masterView;
    
    /** Creates a new instance of B2BMAS */
    public B2BMAS() {
        // Created here rather than in a field initializer, after all field initializers have run,
        // so bundle is already set when its form groups are registered.
        this.b2buserAppBlock = createB2buserAppBlock();
        // Sub-blocks must be attached before the Master is built from the root block, so that the
        // master view is constructed over the complete tree.
        b2bmasBlock.addSubBlock(b2buserBlock);
        b2bmasBlock.addSubBlock(b2bmasLogBlock);
        b2buserBlock.addSubBlock(b2buserAppBlock);
        this.master = new Master(b2bmasBlock);
        this.master.addValueContext(applicationHome);
        this.master.setSecurityControl(new DefaultSecurityControl());
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        
        // Runs after the view exists because it acts on the built view; it stops the standard
        // modification commands for the log block, which has no validators or defaults of its own.
        MasterViewBuilder.setStandardModificationEnabled(masterView, b2bmasLogBlock, false);

        Action attachmentAction = new ShowAttachmentAction(masterView, b2bmasBlock);
        Action b2bSoaAction = new B2bSoaAction(masterView, applicationHome);
        // Privilege is checked once, at construction; B2bSoaAction is still created either way and
        // disables itself for users without the privilege.
        boolean bB2bSoa = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SOA");
        
        // The attachment action is installed for every user, while the SOA action is added to both
        // the component bar and the menu only when bB2bSoa is true.
        MasterViewBuilder.installComponent(masterView, b2bmasBlock, attachmentAction);
        if (bB2bSoa) {
            MasterViewBuilder.installComponent(masterView, b2bmasBlock, b2bSoaAction);
        }
        MasterViewBuilder.installMenuItem(masterView, b2bmasBlock, new Action[] {attachmentAction});
        if (bB2bSoa) {
            MasterViewBuilder.installMenuItem(masterView, b2bmasBlock, new Action[] {b2bSoaAction});
        }
    }

    private Block createB2bmasBlock() {
        Block result = new Block(B2bmas.class, B2bmasDBT.class);
        result.setDefaultsApplier(new B2bmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        result.setDuplicateResetter(new B2bmasDuplicateResetter());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpCity_Name());
        result.addTransformSupport(PQMarks.EpState_Name());
        result.addTransformSupport(PQMarks.EpCountry_Name());
        result.addTransformSupport(PQMarks.Customer_Name());
        result.addTransformSupport(PQMarks.Supplier_Name());
        result.addTransformSupport(PQMarks.VipSource_Name());
        result.addTransformSupport(SystemConstantMarks.B2bmas_StatusFlg());
        result.addTransformSupport(SystemConstantMarks.B2bmas_Type());
        result.addTransformSupport(SystemConstantMarks._NewsletterFlg());
        result.addTransformSupport(SystemConstantMarks.B2bmas_PaymentMode());
        result.registerLOVBean("cityId", LOVBeanMarks.CITY());
        result.registerLOVBean("stateId", LOVBeanMarks.STATE());
        result.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        result.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        result.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        result.registerLOVBean("createUserId", LOVBeanMarks.USER());
        result.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        result.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        result.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        result.addValidator(new NotNullValidator("orgId", 2));
        result.addValidator(new NotNullValidator("uen", 2));
        result.addValidator(new NotNullValidator("emailAddr", 2));
        result.addValidator(new NotNullValidator("b2bPwd", 2));
        result.addValidator(new NotNullValidator("name", 2));
        result.addValidator(new NotNullValidator("statusFlg", 2));
        // Email and phone must each be unique across all B2bmas rows, while the UEN only has to be
        // unique within an org, because uen and orgId are checked as one pair.
        result.addValidator(new UniqueDatabaseValidator(B2bmas.class, new String[] {"emailAddr"}, 1));
        result.addValidator(new UniqueDatabaseValidator(B2bmas.class, new String[] {"phone"}, 1));
        result.addValidator(new UniqueDatabaseValidator(B2bmas.class, new String[] {"uen", "orgId"}, 1));
        result.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        result.addValidator(new ForeignDatabaseValidator(VipSource.class, "sourceId", 2));
        // The lookups registered earlier for custId and suppId are passed in, so these two foreign
        // checks use those lookup beans rather than only the entity class.
        result.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] {"custId"}, result.getLOVBean("custId"), 2));
        result.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] {"suppId"}, result.getLOVBean("suppId"), 2));
        result.addAutomator(AutomatorMarks.CityIdAutomator());
        result.addAutomator(AutomatorMarks.StateIdAutomator());
        // The password field gets hidden-field delegates for both display and editing, and the
        // same pair is registered in the user block.
        result.registerRendererDelegate("b2bPwd", new HiddenFieldRendererDelegate("b2bPwd"));
        result.registerEditorDelegate("b2bPwd", new HiddenFieldEditorDelegate("b2bPwd"));
        // orgId is required and validated above, but the user cannot edit it; it has to arrive
        // through the defaults applier, which is given the application home.
        result.registerReadOnlyFieldName("orgId");
        result.registerReadOnlyFieldName("attach");
        result.registerFormGroup("b2bmasGroup1", bundle.getString("B2BMAS_GROUP_1"));
        result.registerFormGroup("b2bmasGroup2", bundle.getString("B2BMAS_GROUP_2"));
        return result;
    }

    private Block createB2buserBlock() {
        // User rows reuse the B2bmas duplicate resetter and the same two form groups and titles as
        // the top block.
        Block result = new Block(B2buser.class, B2buserDBT.class);
        result.setDefaultsApplier(new B2buserDefaultsApplier());
        result.setDuplicateResetter(new B2bmasDuplicateResetter());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(SystemConstantMarks.B2bmas_StatusFlg());
        result.addValidator(new NotNullValidator("uen", 2));
        result.addValidator(new NotNullValidator("orgId", 2));
        result.addValidator(new NotNullValidator("emailAddr", 2));
        result.addValidator(new NotNullValidator("b2bPwd", 2));
        result.addValidator(new NotNullValidator("statusFlg", 2));
        // Unlike the top block, email and phone are unique per org here, because each is checked
        // together with orgId.
        result.addValidator(new UniqueDatabaseValidator(B2buser.class, new String[] {"emailAddr", "orgId"}, 1));
        result.addValidator(new UniqueDatabaseValidator(B2buser.class, new String[] {"phone", "orgId"}, 1));
        result.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        result.registerRendererDelegate("b2bPwd", new HiddenFieldRendererDelegate("b2bPwd"));
        result.registerEditorDelegate("b2bPwd", new HiddenFieldEditorDelegate("b2bPwd"));
        // masRecKey, orgId and uen are read-only, so these values come from defaults rather than
        // user input.
        result.registerReadOnlyFieldName("masRecKey");
        result.registerReadOnlyFieldName("orgId");
        result.registerReadOnlyFieldName("uen");
        result.registerFormGroup("b2bmasGroup1", bundle.getString("B2BMAS_GROUP_1"));
        result.registerFormGroup("b2bmasGroup2", bundle.getString("B2BMAS_GROUP_2"));
        return result;
    }
    
    private Block createB2buserAppBlock() {
        Block result = new Block(B2buserApp.class, B2buserAppDBT.class);
        result.setDefaultsApplier(new B2buserAppDefaultsApplier());
        result.setDuplicateResetter(new B2bmasDuplicateResetter());
        result.addTransformSupport(PQMarks.B2bapp_B2bappName());
        result.registerLOVBean("b2bappId", LOVBeanMarks.B2BAPP());
        // Each app assignment must name an app, and that app must exist as a B2bapp row; the
        // lookup registered above supplies the choices.
        result.addValidator(new NotNullValidator("b2bappId", 2));
        result.addValidator(new ForeignDatabaseValidator(B2bapp.class, "b2bappId", 2));
        result.registerReadOnlyFieldName("masRecKey");
        result.registerFormGroup("b2bmasGroup1", bundle.getString("B2BMAS_GROUP_1"));
        result.registerFormGroup("b2bmasGroup2", bundle.getString("B2BMAS_GROUP_2"));
        return result;
    }

    private Block createB2bmasLogBlock() {
        // A bare block: no defaults, validators or lookups, and the constructor turns off standard
        // modification for it.
        Block result = new Block(B2bmasLog.class, B2bmasLogDBT.class);
        return result;
    }

}
