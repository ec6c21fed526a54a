/*
 * Builds a two-level editing screen for packs and the applications listed in each pack. The
 * constructor creates an EpPack block and an EpAppPack block and nests the second under the first.
 * It then wraps the parent in a Master that carries the ApplicationHome and a security control,
 * and builds the view from that Master and the loaded app configuration. Each block gets its own
 * query thread class, duplicate resetter and validators. The EpAppPack block also gets defaults,
 * an automator on appCode and a value list, and the framework reads the home, view and blocks
 * through the overridden getters.
 */
package com.solrolin.app.apppack;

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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpPack;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APPPACK extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(APPPACK.class);
    /**
     * Field initialisers run before the constructor body, so the bundle is ready when the block
     * factories read the form group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("apppack", BundleControl.getAppBundleControl());
    /**
     * Identifies the application by its simple class name together with the shared charset,
     * location, organisation and user ids; the constructor adds it to the Master as a value
     * context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APPPACK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block epPackBlock;
    private final Block epAppPackBlock;
    private final Master master;
    private final View masterView;

    /**
     * The sub-block is attached before the Master is built from the parent block, and the view
     * comes last because buildMasterView takes the Master with its value context and security
     * control already set.
     */
    public APPPACK() {
        this.epPackBlock = createEpPackBlock();
        this.epAppPackBlock = createEpAppPackBlock();
        epPackBlock.addSubBlock(epAppPackBlock);
        this.master = new Master(epPackBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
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
        // Parent block first, then the sub-block, the same nesting the constructor sets up.
        return new Block[] {
            epPackBlock,
            epAppPackBlock
        };
    }
    
    /**
     * Returns 0 after cleaning up the view and 1 if cleanup throws; any Throwable is logged rather
     * than passed on, so closing never throws, and closeCondition is not read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    private Block createEpPackBlock() {
        // Pack ids must be present and unique across EP_PACK; the duplicate resetter clears packId
        // on copies so a copied pack starts without the id the unique check would reject.
        final Block b = new Block(EpPack.class, EpPackDBT.class);
        b.setDuplicateResetter(new EpPackDuplicateResetter());
        b.addValidator(new NotNullValidator(
                "packId",
                2));
        b.addValidator(new UniqueDatabaseValidator(EpPack.class, new String[]
            {
                "packId"
            },
                1));
        b.registerFormGroup("apppackGroup1", bundle.getString("APPPACK_GROUP_1"));
        b.registerFormGroup("apppackGroup2", bundle.getString("APPPACK_GROUP_2"));
        return b;
    }
    
    private Block createEpAppPackBlock() {
        // packId is read-only here because the defaults applier fills it from the parent pack. The
        // automator has appCode as its source field and fills appName, appEnable and appId from
        // EP_APP; the not-null checks below require appName and appId.
        final Block b = new Block(EpAppPack.class, EpAppPackDBT.class);
        b.setDefaultsApplier(new EpAppPackDefaultsApplier());
        b.setDuplicateResetter(new EpAppPackDuplicateResetter());
        b.addTransformSupport(SystemConstantMarks._AppEnable());
        b.addTransformSupport(SystemConstantMarks._FavFlg());
        b.addTransformSupport(SystemConstantMarks.EpAppPack_Type());
        b.addAutomator(new CustomEpAppAutomator());
        b.addValidator(new NotNullValidator(
                "packId",
                2));
        b.addValidator(new NotNullValidator(
                "appId",
                2));
        b.addValidator(new NotNullValidator(
                "appName",
                2));
        // An app may appear only once per pack: the pair packId and appId must be unique, and the
        // duplicate resetter clears appId on copies so a copy does not repeat the pair.
        b.addValidator(new UniqueDatabaseValidator(EpAppPack.class, new String[]
            {
                "packId",
                "appId"
            },
                1));
        b.addValidator(new ForeignDatabaseValidator(EpPack.class, new String[]
            {
                "packId"
            },
                2));
        // The two field lists pair up by position, packId with packId and appId with refAppId,
        // tying refAppId to an appId within the same pack.
        b.addValidator(new ForeignDatabaseValidator(EpAppPack.class, new String[]
                {
                    "packId",
                    "appId"
                }, new String[]
                {
                    "packId",
                    "refAppId"
                },
                2));
        // appCode must exist in EP_APP; it is also the field the value list and the automator work
        // from.
        b.addValidator(new ForeignDatabaseValidator(EpApp.class, "appCode",
                2));
        b.registerLOVBean("appCode", LOVBeanMarks.EPAPPALLGROUP());
        b.registerReadOnlyFieldName("packId");
        b.registerFormGroup("apppackGroup1", bundle.getString("APPPACK_GROUP_1"));
        b.registerFormGroup("apppackGroup2", bundle.getString("APPPACK_GROUP_2"));
        return b;
    }
    
}
