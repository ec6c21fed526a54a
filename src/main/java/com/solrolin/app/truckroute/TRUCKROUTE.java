/*
 * Builds a maintenance screen for truck routes. It has one header block over Truckroutemas and two
 * detail blocks, TruckrouteCat1 and TruckrouteShop, and each block has its own DBT query class and
 * defaults applier. Instance fields are initialized in declaration order before the constructor
 * body runs, so the bundle and application home exist by the time the three block factory methods
 * execute. The constructor then nests the detail blocks under the header block, wraps it in a
 * Master with the application home as value context and a security control, and builds the view
 * from the loaded app config. close releases that view.
 */
package com.solrolin.app.truckroute;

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
import com.bririren.pst.entity.Drivermas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Truckmas;
import com.bririren.pst.entity.TruckrouteCat1;
import com.bririren.pst.entity.TruckrouteShop;
import com.bririren.pst.entity.Truckroutemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.validator.DateTimeValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TRUCKROUTE extends AbstractApplication { 
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return masterView;
    }
    
    /**
     * The header block comes first, followed by the two detail blocks in the same order the
     * constructor attaches them as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[] {
            truckroutemasBlock, truckrouteCat1Block, truckrouteShopBlock
        };
    }
    
    /**
     * On success the view is cleaned up and 0 is returned. Any Throwable, including an Error, is
     * logged and turned into 1 instead of propagating to the caller.
     */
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
     * Header block: TruckroutemasDefaultsApplier presets all seven week flags on new rows, and its
     * queries are built by TruckroutemasDBT.
     */
    private Block createTruckroutemasBlock() {
        Block block = new Block(Truckroutemas.class, TruckroutemasDBT.class);
        block.setDefaultsApplier(new TruckroutemasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new TruckroutemasDuplicateResetter());
        
        // transform support
        block.addTransformSupport(SystemConstantMarks._Week1Flg());
        block.addTransformSupport(SystemConstantMarks._Week2Flg());
        block.addTransformSupport(SystemConstantMarks._Week3Flg());
        block.addTransformSupport(SystemConstantMarks._Week4Flg());
        block.addTransformSupport(SystemConstantMarks._Week5Flg());
        block.addTransformSupport(SystemConstantMarks._Week6Flg());
        block.addTransformSupport(SystemConstantMarks._Week7Flg());
        block.addTransformSupport(PQMarks.Truckmas_Name());
        block.addTransformSupport(PQMarks.Drivermas_Name());
        
        // validations
        block.addValidator(new NotNullValidator("truckrouteId", 2));
        block.addValidator(new NotNullValidator("truckId", 2));
        // truckrouteId must be unique across Truckroutemas. truckId and driverId must each match
        // an existing row in Truckmas and Drivermas. Unlike truckId, driverId is not in the
        // not-null checks above.
        block.addValidator(new UniqueDatabaseValidator(Truckroutemas.class, new String[]{"truckrouteId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Truckmas.class, new String[]{"truckId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Drivermas.class, new String[]{"driverId"}, 2));
        block.addValidator(new DateTimeValidator("startTime"));
        // lov beans
        block.registerLOVBean("truckId", LOVBeanMarks.TRUCKMAS());
        block.registerLOVBean("driverId", LOVBeanMarks.DRIVERMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        // startTime gets both a DateTimeValidator and a DateTimeAutomator keyed by the same field
        // name, so both must be updated together if the property is renamed.
        block.addAutomator(AutomatorMarks.DateTimeAutomator("startTime"));
        // form groups
        block.registerFormGroup("truckroutemasGroup1", bundle.getString("TRUCKROUTEMAS_GROUP_1"));
        // ResourceBundle.getString throws MissingResourceException for an absent key. Because this
        // runs during field initialization, a missing group title aborts construction of the whole
        // application.
        block.registerFormGroup("truckroutemasGroup2", bundle.getString("TRUCKROUTEMAS_GROUP_2"));
        
        return block;
    }

    /**
     * Category detail block: rows link to the header through truckrouteId, which
     * TruckrouteCat1DefaultsApplier copies from the header value context.
     */
    private Block createTruckrouteCat1Block() {
        Block block = new Block(TruckrouteCat1.class, TruckrouteCat1DBT.class);
        block.setDefaultsApplier(new TruckrouteCat1DefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new TruckroutemasDuplicateResetter());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        // validations
        block.addValidator(new NotNullValidator("truckrouteId", 2));
        block.addValidator(new NotNullValidator("cat1Id", 2));
        // A category may appear only once per route, because the pair cat1Id plus truckrouteId
        // must be unique. Both ids must also exist in their master tables.
        block.addValidator(new UniqueDatabaseValidator(TruckrouteCat1.class, new String[]{"cat1Id", "truckrouteId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Truckroutemas.class, new String[]{"truckrouteId"}, 
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, new String[]{"cat1Id"}, 
                2));
        
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        // truckrouteId is locked on detail rows because its value comes from the current header
        // row rather than from user entry.
        block.registerReadOnlyFieldName("truckrouteId");
        // form groups
        block.registerFormGroup("truckroutemasGroup1", bundle.getString("TRUCKROUTEMAS_GROUP_1"));
        // The detail block reuses the header block's group names and bundle keys.
        block.registerFormGroup("truckroutemasGroup2", bundle.getString("TRUCKROUTEMAS_GROUP_2"));
        
        return block;
    }

    /**
     * Shop detail block: rows are linked to the header by truckrouteId, filled in by
     * TruckrouteShopDefaultsApplier. Its detail queries order by sortNum through
     * TruckrouteShopDBT.
     */
    private Block createTruckrouteShopBlock() {
        Block block = new Block(TruckrouteShop.class, TruckrouteShopDBT.class);
        block.setDefaultsApplier(new TruckrouteShopDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new TruckroutemasDuplicateResetter());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        // validations
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("truckrouteId", 2));
        // A shop may appear only once per route. The PosShopMas foreign check passes its field
        // name as a single string, while the other foreign checks pass arrays.
        block.addValidator(new UniqueDatabaseValidator(TruckrouteShop.class, new String[]{"truckrouteId", "shopId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Truckroutemas.class, new String[]{"truckrouteId"}, 
                2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId",
                2));
        
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        block.registerReadOnlyFieldName("truckrouteId");
        // Shop rows lock orgId in addition to truckrouteId.
        block.registerReadOnlyFieldName("orgId");
        // form groups
        block.registerFormGroup("truckroutemasGroup1", bundle.getString("TRUCKROUTEMAS_GROUP_1"));
        block.registerFormGroup("truckroutemasGroup2", bundle.getString("TRUCKROUTEMAS_GROUP_2"));
        
        return block;
    }
    
    public TRUCKROUTE() {
        // Attaching both detail blocks before creating the Master means the block tree is complete
        // when the Master receives the header block.
        truckroutemasBlock.addSubBlock(this.truckrouteCat1Block);
        truckroutemasBlock.addSubBlock(this.truckrouteShopBlock);
        master = new Master(truckroutemasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last because it needs the fully configured Master and the app config
        // loaded here.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
    }

    private static final Log LOG = LogFactory.getLog(TRUCKROUTE.class);
    
    /**
     * This field must stay declared above the block fields. The block factories call
     * bundle.getString during field initialization, and a later declaration would leave it null at
     * that point.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("truckroute", BundleControl.getAppBundleControl());
    
    /**
     * This field is built from the shared session values. It is also declared above the blocks,
     * because each defaults applier receives it through ApplicationHomeVariable while its block is
     * being created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            TRUCKROUTE.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    
    
    
    /**
     * Each block field is filled by its factory method during field initialization, before the
     * constructor body links the blocks together.
     */
    private final Block truckroutemasBlock = createTruckroutemasBlock();
    
    private final Block truckrouteCat1Block = createTruckrouteCat1Block();
    
    private final Block truckrouteShopBlock = createTruckrouteShopBlock();
    
    private final Master master;
    
    private final View masterView;
        
}
