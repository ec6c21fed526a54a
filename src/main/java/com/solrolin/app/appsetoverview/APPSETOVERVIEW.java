/*
 * Assembles a two-level enquiry screen over organisation-level and location-level app settings.
 * Field initialisers build the application home from shared session values and create both blocks.
 * The constructor then nests the location block under the org block and wraps them in a Master
 * that carries the home as a value context. It also builds the view from the app config, presets
 * an orgId filter for the home's organisation, and turns off insert, remove and duplicate on both
 * blocks. Framework callers reach the home, the view and the blocks through the overrides, and
 * close releases the view.
 */
package com.solrolin.app.appsetoverview;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpAppSettingLoc;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APPSETOVERVIEW extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(APPSETOVERVIEW.class);
    
    /**
     * Field initialisers run in declaration order before the constructor body, so the home and
     * both blocks exist by the time the constructor wires them together.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APPSETOVERVIEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block epAppSettingOrgBlock = createEpAppSettingOrgBlock();
    private final Block epAppSettingLocBlock = createEpAppSettingLocBlock();
    private final Master master;
    private final View masterView;
    
    /**
     * Constructs a APPSETOVERVIEW instance.
     */
    public APPSETOVERVIEW() {
        // Nesting makes the location block a sub-block of the org block, and the Master is built
        // around the org block.
        epAppSettingOrgBlock.addSubBlock(epAppSettingLocBlock);
        
        master = new Master(epAppSettingOrgBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        
        // The view is built from the application's loaded config after the master is fully set up
        // with its value context and security control.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        MasterViewBuilder.setSearchStyle(masterView, 1);
        
        // Presets an equality filter on orgId with the home's organisation, so the screen opens
        // limited to the current organisation.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(masterView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Insert, remove and duplicate are all disabled on both blocks, leaving only existing rows
        // to be worked with.
        MasterViewBuilder.setInsertActionAvailable(masterView, epAppSettingOrgBlock, false);
        MasterViewBuilder.setInsertActionAvailable(masterView, epAppSettingLocBlock, false);
        
        MasterViewBuilder.setRemoveActionAvailable(masterView, epAppSettingOrgBlock, false);
        MasterViewBuilder.setRemoveActionAvailable(masterView, epAppSettingLocBlock, false);
        
        MasterViewBuilder.setDuplicateActionAvailable(masterView, epAppSettingOrgBlock, false);
        MasterViewBuilder.setDuplicateActionAvailable(masterView, epAppSettingLocBlock, false);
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
        // A new array is returned on each call, with the org block first and the location block
        // second.
        return new Block[]{epAppSettingOrgBlock, epAppSettingLocBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // Any failure during view cleanup is logged and reported as 1; a clean cleanup returns 0.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    //BLOCK INITIALIZATION
    
    private Block createEpAppSettingOrgBlock() {
        // Transform supports add display values for the org block's rows, including the custom
        // post query that maps setId to a set name.
        final Block block = new Block(EpAppSettingOrg.class, EpAppSettingOrgDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(new CustomizedAppSettingDatabasePostQuery("setId", "setName"));
        
        // appCode and setId must be present, and the combination appCode, setId, setNo and orgId
        // must be unique in the database.
        block.addValidator(new NotNullValidator("appCode", 2));
        block.addValidator(new NotNullValidator("setId", 2));
        block.addValidator(new UniqueDatabaseValidator(EpAppSettingOrg.class, new String[] { "appCode", "setId", "setNo", "orgId" }, 1));
        
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        
        // All key fields are registered read-only, which matches the disabled insert and duplicate
        // actions.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("setId");
        block.registerReadOnlyFieldName("setNo");
        block.registerReadOnlyFieldName("appCode");
        return block;
    }
    
    /**
     * Mirrors the org block, but it is keyed by locId instead of orgId and has no set-name
     * transform.
     */
    private Block createEpAppSettingLocBlock() {
        final Block block = new Block(EpAppSettingLoc.class, EpAppSettingLocDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        
        block.addValidator(new NotNullValidator("appCode", 2));
        block.addValidator(new NotNullValidator("setId", 2));
        block.addValidator(new UniqueDatabaseValidator(EpAppSettingLoc.class, new String[] { "appCode", "setId", "setNo", "locId" }, 1));
        
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPALL());
        
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("setId");
        block.registerReadOnlyFieldName("setNo");
        block.registerReadOnlyFieldName("appCode");
        return block;
    }
    
    private static final String PROPERTY_ORG_ID = "orgId";
}
