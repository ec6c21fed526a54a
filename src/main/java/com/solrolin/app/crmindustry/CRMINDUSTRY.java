/*
 * Assembles a single-block maintenance application over Crmindustry records. Field initializers
 * run top to bottom: the resource bundle and ApplicationHome are built first, then the block that
 * reads them, then a Master around that block. The constructor adds the home as a value context
 * and a security control, and only then builds the view from the loaded app config. The block
 * loads its rows through CrmindustryDBT, fills new rows through CrmindustryDefaultsApplier, checks
 * that industryId is unique and checks orgId against EpOrg.
 */
package com.solrolin.app.crmindustry;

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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Crmindustry;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CRMINDUSTRY extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * Each call returns a fresh one-element array holding the single block.
     */
    public Block[] getBlocks() {
        return new Block[]{crmindustryBlock};
    }

    /**
     * Returns 0 once the view is cleaned up, or 1 if cleanup throws anything; the error is logged,
     * not rethrown, and closeCondition is never consulted.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    private Block createCrmindustryBlock() {
        // This runs from a field initializer, so bundle and applicationHome must stay declared
        // above crmindustryBlock, or they would still be null here.
        Block _crmindustryBlock = new Block(Crmindustry.class, CrmindustryDBT.class);
        _crmindustryBlock.setDefaultsApplier(new CrmindustryDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        _crmindustryBlock.addTransformSupport(SystemConstantMarks.Crmindustry_StatusFlg());
        _crmindustryBlock.addTransformSupport(PQMarks.EpOrg_Name());
        _crmindustryBlock.addValidator(new UniqueDatabaseValidator(Crmindustry.class, "industryId", 1));
        _crmindustryBlock.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        _crmindustryBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        _crmindustryBlock.registerFormGroup("crmindustryGroup1", bundle.getString("CRMINDUSTRY_GROUP_1"));
        _crmindustryBlock.registerFormGroup("crmindustryGroup2", bundle.getString("CRMINDUSTRY_GROUP_2"));
        return _crmindustryBlock;
    }
    private static final Log LOG = LogFactory.getLog(CRMINDUSTRY.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("crmindustry", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values, so the org id used for new-row defaults and for query
     * filtering comes from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CRMINDUSTRY.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block crmindustryBlock = createCrmindustryBlock();
    private final Master master = new Master(crmindustryBlock);
    private final View masterView;

    public CRMINDUSTRY() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
}
