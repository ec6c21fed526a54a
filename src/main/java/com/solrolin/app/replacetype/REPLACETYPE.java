/*
 * Builds a screen for Replacetype records with one block. Field initializers create the resource
 * bundle, an application home from the shared session values, the block and a Master around it.
 * The constructor then adds the home as a value context, sets the security control and builds the
 * view from the loaded application config. The view is returned by getApplicationView and cleaned
 * up by close. Instance fields run in declaration order before the constructor body, so the block
 * factory can use bundle and applicationHome.
 */
package com.solrolin.app.replacetype;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Replacetype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application class responsible for creating and displaying required view(s).
 */
public class REPLACETYPE extends AbstractApplication {

    /**
     * Gets application home.
     * 
     * @return application home
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return (applicationHome);
    }

    /**
     * Returns application view.
     * 
     * @return view
     */
    @Override
    public View getApplicationView() {
        return (masterView);
    }

    /**
     * Returns required blocks.
     * 
     * @return blocks.
     */
    @Override
    public Block[] getBlocks() {
        return (new Block[]{replacetypeBlock});
    }

    /**
     * Constructs object and creates view(s). 
     */
    public REPLACETYPE(){
        // Makes the home available as a value context before the view is built from the master.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }

    /**
     * Performs releasing resource and task in closing.
     * 
     * @param closeCondition close condition
     * @return 0 if releasing is done successfully; otherwise 1.
     */
    @Override
    public int close(final int closeCondition) {
        // Any Throwable from cleanup, including an Error, is logged and reported as 1 instead of
        // being thrown to the caller.
        try {
            masterView.cleanup();
            return (0);
        } catch (Throwable t) {
            LOG.error(this, t);
            return (1);
        }
    }

    /**
     * Creates Replacetype block.
     * 
     * @return block.
     */
    private Block createReplacetypeBlock() {
        // Pairs the Replacetype entity with ReplacetypeDBT, which builds the query that loads the
        // block's rows.
        Block block = new Block(Replacetype.class, ReplacetypeDBT.class);
        // New records get their orgId from the application home through this applier.
        block.setDefaultsApplier(new ReplacetypeDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // Rejects a replacetypeId that already exists; the next validator checks that orgId refers
        // to an existing EpOrg row.
        block.addValidator(new UniqueDatabaseValidator(Replacetype.class, "replacetypeId", 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());

        // Each group id is titled from the bundle entry of the same upper-case name, so the bundle
        // must hold both keys or getString throws.
        block.registerFormGroup(REPLACETYPE_GROUP_1, bundle.getString("REPLACETYPE_GROUP_1"));
        block.registerFormGroup(REPLACETYPE_GROUP_2, bundle.getString("REPLACETYPE_GROUP_2"));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(REPLACETYPE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("replacetype", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(REPLACETYPE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Needs bundle and applicationHome, declared above. Moving this line before them would leave
     * them null when createReplacetypeBlock runs.
     */
    private final Block replacetypeBlock = createReplacetypeBlock();
    private final Master master = new Master(replacetypeBlock);
    /**
     * Set only in the constructor, after master has its value context and security control.
     */
    private final View masterView;
    private static final String REPLACETYPE_GROUP_1 = "replacetypeGroup1";
    private static final String REPLACETYPE_GROUP_2 = "replacetypeGroup2";
}
