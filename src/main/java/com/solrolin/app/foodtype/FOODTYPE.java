/*
 * Builds a single-block master screen for Foodtype records. The block is tied to the Foodtype
 * entity and the FoodtypeDBT query thread, and carries defaults, duplicate reset, validators on
 * foodtypeId, user lookups and two form groups. Field initializers run in declaration order, so
 * applicationHome and bundle exist before createFoodtypeBlock reads them, and the block exists
 * before Master wraps it. The constructor gives the master its value context and security control
 * before the view is built; getApplicationView returns that view and close cleans it up.
 */
package com.solrolin.app.foodtype;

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
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Foodtype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FOODTYPE extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(FOODTYPE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("foodtype",BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, organisation and user from EpbSharedObjects once, at
     * construction. The same instance feeds the defaults applier and the master's value contexts.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(FOODTYPE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block foodtypeBlock = createFoodtypeBlock();
    private final Master master = new Master(foodtypeBlock);
    private final View masterView;
    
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
        return new Block[]{foodtypeBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view cleans up. If anything is thrown, it logs the error and returns
        // 1 instead of propagating it.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    private Block createFoodtypeBlock() {
        final Block block = new Block(Foodtype.class, FoodtypeDBT.class);
        block.setDefaultsApplier(new FoodtypeDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new FoodtypeDuplicateResetter());
        // Both validators key on foodtypeId, the field that FoodtypeDuplicateResetter clears, so a
        // duplicated record needs a new, non-null, unique id before it is saved.
        block.addValidator(new NotNullValidator("foodtypeId", 2));
        block.addValidator(new UniqueDatabaseValidator(Foodtype.class, new String[]{"foodtypeId"}, 1));
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        // The group titles come from the foodtype bundle, so both keys must exist there or
        // getString throws while the field initializers run.
        block.registerFormGroup("foodtypeGroup1", bundle.getString("FOODTYPE_GROUP_1"));
        block.registerFormGroup("foodtypeGroup2", bundle.getString("FOODTYPE_GROUP_2"));
        return block;
    }
    
    public FOODTYPE() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // Built last so that the master already carries its value context and security control
        // when the view is created from the loaded app config.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }

}
