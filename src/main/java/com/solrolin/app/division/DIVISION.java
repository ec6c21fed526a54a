/*
 * Builds a two-level maintenance screen: divisions, each with a list of division-to-department
 * links beneath it. Each block gets its loader thread, defaults applier, duplicate resetter,
 * validators, lookup lists and form groups. The constructor then nests the link block under the
 * division block, wraps the top block in a Master that carries the application home and a security
 * control, and builds the view from the app config. The view also gets an assign action on the
 * link block.
 */
package com.solrolin.app.division;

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
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpDivDept;
import com.bririren.pst.entity.EpDivision;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"ClassWithoutLogger", "FinalClass"})
public class DIVISION extends AbstractApplication {

    /**
     * {@inheritDoc }
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Block[] getBlocks() {
        // A new array is built on each call, with the division block first; the link block is also
        // reachable as a sub-block of it.
        return new Block[]{
            epDivisionBlock,
            epDivDeptBlock
        };
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public int close(final int closeCondition) {
        // Returns 0 when the view cleans up. Any Throwable from cleanup is logged and turned into
        // 1 instead of propagating.
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }

        return 1;
    }

    private Block createEpDivisionBlock() {
        Block block = new Block(EpDivision.class, EpDivisionDBT.class);

        // providers
        block.setDefaultsApplier(new EpDivisionDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new DivisionDuplicateResetter());

        // transform supports
        block.addTransformSupport(SystemConstantMarks.EpDivision_StatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());

        // validator
        block.addValidator(new NotNullValidator("divId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // Uniqueness is checked on divId alone, without orgId. The duplicate resetter clears
        // divId, so a copied division does not trip this check.
        block.addValidator(new UniqueDatabaseValidator(
                EpDivision.class,
                new String[]{"divId"},
                1));
        // orgId has no not-null validator, so the null that EpDivisionDefaultsApplier sets in
        // shared mode is not rejected by one here.
        block.addValidator(new ForeignDatabaseValidator(
                EpOrg.class,
                "orgId",
                2));

        // LOV Beans
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());

        // form groups
        block.registerFormGroup("divisionGroup1", bundle.getString("DIVISION_GROUP_1"));
        block.registerFormGroup("divisionGroup2", bundle.getString("DIVISION_GROUP_2"));

        return block;
    }

    private Block createEpDivDeptBlock() {
        Block block = new Block(EpDivDept.class, EpDivDeptDBT.class);

        // providers
        block.setDefaultsApplier(new EpDivDeptDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new DivisionDuplicateResetter());

        // transform supports
        block.addTransformSupport(PQMarks.EpDept_Name());

        // LOV Beans
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());

        // validator
        block.addValidator(new NotNullValidator("divId", 2));
        block.addValidator(new NotNullValidator("deptId", 2));
        // A department may appear once per organisation and division; unlike the division block,
        // this key includes orgId.
        block.addValidator(new UniqueDatabaseValidator(
                EpDivDept.class,
                new String[]{"orgId", "divId", "deptId"},
                1));
        block.addValidator(new ForeignDatabaseValidator(
                EpDivision.class,
                new String[]{"divId"},
                2));
        // The department is checked through the deptId lookup list registered above, so
        // registerLOVBean must stay before this call.
        block.addValidator(new ForeignDatabaseValidator(
                EpDept.class,
                "deptId",
                block.getLOVBean("deptId"),
                2));

        // read only fields
        block.registerReadOnlyFieldName("orgId");
        // orgId and divId are copied from the current division by EpDivDeptDefaultsApplier and are
        // made read-only on this block.
        block.registerReadOnlyFieldName("divId");

        // form groups
        block.registerFormGroup("divisionGroup1", bundle.getString("DIVISION_GROUP_1"));
        block.registerFormGroup("divisionGroup2", bundle.getString("DIVISION_GROUP_2"));

        return block;
    }

    private static final Log LOG = LogFactory.getLog(DIVISION.class);
    private final ResourceBundle bundle =
            ResourceBundle.getBundle(
            "division",
            BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(
            DIVISION.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    // These initializers call the create methods, which read bundle and applicationHome. Field
    // initializers run top to bottom, so those two fields must stay declared above these.
    private final Block epDivisionBlock = createEpDivisionBlock();
    private final Block epDivDeptBlock = createEpDivDeptBlock();
    private final Master master;
    private final View masterView;

    /**
     * Creates the DIVISION application. It takes ResourceBundle using:
     * <pre>
     * ResourceBundle.getBundle("division", BundleControl.getAppBundleControl());
     * </pre>
     */
    public DIVISION() {
        // Nesting makes the link block the detail of the division block; Master receives only the
        // top block.
        epDivisionBlock.addSubBlock(epDivDeptBlock);


        master = new Master(epDivisionBlock); {
            // If no ApplicationHome can be found, both loaders build a never-true clause and the
            // duplicate resetter does nothing.
            master.addValueContext(applicationHome);
            master.setSecurityControl(new DefaultSecurityControl());
        }

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);



        // master view with an assign action on the department block
        masterView = MasterViewBuilder.buildMasterView(
                master,
                appConfig);
        // divId and orgId are passed as the fields tied to the division block, and deptId as the
        // field picked from the DEPT lookup list.
        MasterViewBuilder.installComponent(
                masterView,
                epDivDeptBlock,
                new AssignAction(
                masterView,
                epDivisionBlock,
                appConfig,
                EpDivDept.class,
                new String[]{"divId", "orgId"},
                new String[]{"deptId"},
                LOVBeanMarks.DEPT()));
    }
}
