/*
 * Defines a warehouse-package maintenance application that edits one block of Whpackage records
 * through a master view. Field initializers build the resource bundle, application home, block and
 * master in that order, and the constructor then attaches the home as a value context and a
 * security control before building the view. The block carries defaults, duplicate resetting,
 * transforms, validators, value-list lookups and two form groups. Closing cleans up the view and
 * reports the outcome as a status code.
 */
package com.solrolin.app.whpackage;

import com.bririren.beans.EpUserAll;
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
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application for WHPACKAGE.
 */
public class WHPACKAGE extends AbstractApplication {

    private final static Log LOG = LogFactory.getLog(WHPACKAGE.class);
    
    /**
     * Must stay above whpackageBlock: field initializers run in declaration order, and
     * createWhpackageBlock reads form-group titles from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whpackage", BundleControl.getAppBundleControl());
    /**
     * Also needed before the block is created, because the block's defaults applier wraps this
     * home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WHPACKAGE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block whpackageBlock = createWhpackageBlock();
    private final Master master = new Master(whpackageBlock);
    private final View masterView;
    
    /**
     * Construct WHPACKAGE.
     */
    public WHPACKAGE() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Built last so the view sees a master that already has its value context and security
        // control.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        // A new one-element array on each call, so changing it leaves this application's block
        // unchanged.
        return new Block[] { whpackageBlock };
    }

    /**
     * Returns 0 when cleanup succeeds; any Throwable, including Errors, is logged and turned into
     * 1 instead of propagating. closeCondition is not read.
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

    private Block createWhpackageBlock() {
        Block block = new Block(Whpackage.class, WhpackageDBT.class);
        block.setDefaultsApplier(new WhpackageDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new WhpackageDuplicateResetter());
        block.addTransformSupport(PQMarks.EpUserAll_Name());
        block.addTransformSupport(SystemConstantMarks._DefFlg());
        block.addValidator(new NotNullValidator("whpackageId", 2));
        // Rejects a whpackageId already used by another Whpackage row; the userId check below
        // requires a matching EpUserAll record.
        block.addValidator(new UniqueDatabaseValidator(Whpackage.class, new String[] {"whpackageId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpUserAll.class, "userId", 2));
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("userId", LOVBeanMarks.USERGRPVIEW());
        // A missing bundle key throws MissingResourceException, failing construction of the whole
        // application.
        block.registerFormGroup("whpackageGroup1", bundle.getString("WHPACKAGE_GROUP_1"));
        block.registerFormGroup("whpackageGroup2", bundle.getString("WHPACKAGE_GROUP_2"));
        return block;
    }
}
