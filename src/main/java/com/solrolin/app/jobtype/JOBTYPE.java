/*
 * Builds the job type maintenance screen: a header block of Jobtype rows loaded by JobtypeDBT and,
 * unless the DISPCHK setting is exactly "N", a child block of JobtypeChk check lines loaded by
 * JobtypeChkDBT. Each block gets its defaults applier, a JobtypeDuplicateResetter, validators,
 * pick lists and form groups before the Master is built over the header block. The ApplicationHome
 * made from the shared session values is registered on the master as a value context and is also
 * handed to the header's defaults applier. The view is built from the configured master and is
 * released again in close.
 */
package com.solrolin.app.jobtype;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Jobtype;
import com.bririren.pst.entity.JobtypeChk;
import com.bririren.pst.entity.Wfmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JobType
 *
 */
public class JOBTYPE extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(JOBTYPE.class);
    /**
     * Supplies the titles of the two form groups that both blocks register.
     * ResourceBundle.getString throws MissingResourceException if a key is absent, which would
     * stop construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jobtype", BundleControl.getAppBundleControl()); //$NON-NLS-1$
    /**
     * Filled once from the shared session charset, location, org and user, so every value derived
     * from it reflects the session at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(JOBTYPE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block jobtypeBlock;
    private final Block jobtypeChkBlock;
    private final Master master;
    private final View masterView;

    public JOBTYPE() {
        // Read once in the constructor, so a later change to DISPCHK only takes effect when a new
        // screen instance is created.
        final String dispchkSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCHK"); //$NON-NLS-1$
        jobtypeBlock = createJobtypeBlock();
        jobtypeChkBlock = createJobtypeChkBlock();
        // A null, "Y" or empty setting attaches the check block. Only the exact value "N" leaves
        // the check lines out of the master.
        if (dispchkSetting == null || !"N".equals(dispchkSetting)) { //$NON-NLS-1$
            jobtypeBlock.addSubBlock(jobtypeChkBlock);
        }
        // The master wraps only the header block; the check block reaches it only through the
        // sub-block link added above.
        master = new Master(jobtypeBlock);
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
        // Both blocks are returned even when DISPCHK is "N" and the check block was never
        // attached.
        return new Block[] {jobtypeBlock, jobtypeChkBlock};
    }

    @Override
    public int close(final int closeCondition) {
        // closeCondition is not consulted. The method returns 0 after the view is cleaned up, and
        // returns 1 if cleanup throws anything; the Throwable is logged rather than rethrown.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createJobtypeBlock() {
        // jobtypeId must be present and unique when adding. The org, workflow and both inventory
        // move ids must exist in their tables, with both move fields checked against Invmove by
        // invmoveId.
        final Block block = new Block(Jobtype.class, JobtypeDBT.class);
        block.setDefaultsApplier(new JobtypeDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new JobtypeDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Invmove_InInvmoveName());
        block.addTransformSupport(PQMarks.Invmove_OutInvmoveName());
        block.addValidator(new NotNullValidator("jobtypeId", /*editingNeed*/2));
        block.addValidator(new UniqueDatabaseValidator(Jobtype.class, new String[] {"jobtypeId"}, /*ADDITION*/1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId",/*editingNeed*/2));
        block.addValidator(new ForeignDatabaseValidator(Wfmas.class, "wfId",/*editingNeed*/2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId","inInvmoveId",/*editingNeed*/2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, "invmoveId","outInvmoveId",/*editingNeed*/2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("inInvmoveId", LOVBeanMarks.INVMOVEINEDIT());
        block.registerLOVBean("outInvmoveId", LOVBeanMarks.INVMOVEOUTEDIT());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerFormGroup("jobtypeGroup1", bundle.getString("JOBTYPE_GROUP_1"));
        block.registerFormGroup("jobtypeGroup2", bundle.getString("JOBTYPE_GROUP_2"));
        return block;
    }

    private Block createJobtypeChkBlock() {
        // The same MaxCalculator instance is added to the block and passed to the defaults
        // applier. This lets a new line read the block's current highest sortNum when its own
        // sortNum is set.
        final Block block = new Block(JobtypeChk.class, JobtypeChkDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new JobtypeChkDefaultsApplier(maxLineNoCalculator));
        // The duplicate resetter is shared with the header block and branches on the entity type,
        // so copying a check line resets its chkType.
        block.setDuplicateResetter(new JobtypeDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.JobtypeChk_ChkType());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.addValidator(new NotNullValidator("jobtypeId", /*editingNeed*/2));
        block.addValidator(new NotNullValidator("name", /*editingNeed*/2));
        block.addValidator(new NotNullValidator("chkType", /*editingNeed*/2));
        block.addValidator(new ForeignDatabaseValidator(Jobtype.class, "jobtypeId",/*editingNeed*/2));
        // jobtypeId is read-only here because JobtypeChkDefaultsApplier copies it from the parent
        // Jobtype context.
        block.registerReadOnlyFieldName("jobtypeId");
        block.registerFormGroup("jobtypeGroup1", bundle.getString("JOBTYPE_GROUP_1"));
        block.registerFormGroup("jobtypeGroup2", bundle.getString("JOBTYPE_GROUP_2"));
        return block;
    }
}
