/*
 * Sets up the property master screen, which edits a Propertymas record with two child blocks: its
 * PropertyMeter rows and its Ramas documents. Each block is built from an entity class and a
 * DatabaseBufferingThread subclass that writes its query SQL, plus defaults, lookup lists,
 * validators and automators. The two child blocks are attached to the property block, and a Master
 * is built over that root to drive the view. Field initializers build the blocks before the
 * constructor runs, so the constructor can assume they exist. Ramas rows are shown but not edited
 * through the standard actions.
 */
package com.solrolin.app.propertymas;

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
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.Foodtype;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PropertyMeter;
import com.bririren.pst.entity.Propertymas;
import com.bririren.pst.entity.Ramas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry for the property master; construction fully builds the view, and close
 * releases it.
 */
public class PROPERTYMAS extends AbstractApplication {
    
    
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }
    
    public View getApplicationView(){
        return masterView;
    }
    
    /**
     * Lists the root block first and then its two children, in the same order they are added as
     * sub-blocks.
     */
    public Block[] getBlocks(){
        return new Block[]{propertymasBlock, propertyMeterBlock, ramasBlock};
    }
    
    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws. Any Throwable is logged rather
     * than passed on, so the caller only sees the status code.
     */
    public int close(int closeCondition){
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Builds the root block. It uses the bundle and applicationHome fields, so it only works
     * because both are declared, and so initialized, above propertymasBlock.
     */
    private Block createPropertymasBlock(){
        Block block = new Block(Propertymas.class,PropertymasDBT.class);
        // New property rows take their org from the current application home, which is wrapped so
        // the defaults applier can read it.
        block.setDefaultsApplier(new PropertymasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new PropertymasDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.Propertymas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Propertymas_Type());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Propertymas_RefPropertyName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.Foodtype_Name());
        // Each registerLOVBean call ties a field name to a lookup list. Postalcode also drives an
        // automator below that fills address1 from the chosen postal code.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("refPropertyId", LOVBeanMarks.PROPERTYMAS());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPORG());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("foodtypeId", LOVBeanMarks.FOODTYPE());
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode","address1"));
        block.addValidator(new NotNullValidator("propertyId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        // propertyId must be present and unique across Propertymas, which is why the duplicate
        // resetter clears it on a copied row.
        block.addValidator(new UniqueDatabaseValidator(Propertymas.class, new String[]{"propertyId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The refPropertyId field is checked against existing Propertymas rows by propertyId, so a
        // property can refer only to another property that already exists.
        block.addValidator(new ForeignDatabaseValidator(Propertymas.class, "propertyId", "refPropertyId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, new String[]{"shopId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Foodtype.class, "foodtypeId", 2));
        // The city and state automators are added after the validators for those fields have been
        // set up.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // Both form groups take their captions from the propertymas bundle. A missing key makes
        // getString throw while the screen is being built.
        block.registerFormGroup("propertymasGroup1", bundle.getString("PROPERTYMAS_GROUP_1"));
        block.registerFormGroup("propertymasGroup2", bundle.getString("PROPERTYMAS_GROUP_2"));
        return block;
    }
    
    /**
     * Builds the meter child block. Its defaults applier copies propertyId from the current parent
     * property.
     */
    private Block createPropertyMeterBlock(){
        Block block = new Block(PropertyMeter.class,PropertyMeterDBT.class);
        block.setDefaultsApplier(new PropertyMeterDefaultsApplier());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(SystemConstantMarks.EpEmp_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Weusage_WeType());
        block.addTransformSupport(SystemConstantMarks.PropertyMeter_Type());
        block.addValidator(new NotNullValidator("weType", 2));
        block.addValidator(new NotNullValidator("propertyId", 2));
        block.addValidator(new NotNullValidator("meterId", 2));
        // A meter is unique by the combination of weType, propertyId and meterId, so one property
        // can reuse a meterId for a different weType.
        block.addValidator(new UniqueDatabaseValidator(PropertyMeter.class, new String[]{"weType", "propertyId", "meterId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Propertymas.class, "propertyId", 2));
        // propertyId is read-only here because new meter rows inherit it from the selected
        // property.
        block.registerReadOnlyFieldName("propertyId");
        block.registerFormGroup("propertymasGroup1", bundle.getString("PROPERTYMAS_GROUP_1"));
        block.registerFormGroup("propertymasGroup2", bundle.getString("PROPERTYMAS_GROUP_2"));
        return block;
    }
    
    /**
     * Ramas rows only get display transforms. They have no defaults, validators or lookup lists,
     * which fits the view turning standard editing off for this block.
     */
    private Block createRamasBlock(){
        Block block = new Block(Ramas.class,RamasDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Ramas_RaType());
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(PROPERTYMAS.class);
    /**
     * Field initializers run in the order written. The bundle and applicationHome must come before
     * the three block fields, whose create methods read them.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("propertymas", BundleControl.getAppBundleControl());
    /**
     * The application home is keyed by this class's simple name and takes charset, location, org
     * and user from the shared session objects.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PROPERTYMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block propertymasBlock = createPropertymasBlock();
    private final Block propertyMeterBlock = createPropertyMeterBlock();
    private final Block ramasBlock = createRamasBlock();
    private final Master master;
    private final View masterView;
    
    {
        // This initializer runs after all the field initializers above and before the constructor
        // body, so both children are attached before Master is built on the root.
        propertymasBlock.addSubBlock(propertyMeterBlock);
        propertymasBlock.addSubBlock(ramasBlock);
    }
    
    public PROPERTYMAS() {
        // Master takes only the root block and reaches the children through the sub-blocks added
        // above. Adding applicationHome as a value context lets the DBTs and defaults appliers
        // look it up.
        master = new Master(propertymasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built once the security control is set. Every install call after this needs
        // masterView to be present.
        masterView = MasterViewBuilder.buildMasterView(master,ConfigUtility.loadAppConfig(this, true));
        // The same action instance is installed as a component and as a menu item, so both share
        // one enabled state.
        final Action viewSourceAction = new ViewSourceAction(masterView,ramasBlock, 0, "RAN");
        MasterViewBuilder.installComponent(masterView,ramasBlock,viewSourceAction);
        MasterViewBuilder.installMenuItem(masterView,ramasBlock,new Action[]{viewSourceAction});
        // Turns off the standard add, edit and delete actions for Ramas in this view, so those
        // rows can be looked at but not edited here.
        MasterViewBuilder.setStandardModificationEnabled(masterView,ramasBlock,false);
        MasterViewBuilder.installComponent(masterView,ramasBlock,new OpenChatRoomAction(masterView, ramasBlock,"RAN"),false);
    }
}
