/*
 * Sets up a department maintenance application with one block over EpDept records, wrapped in a
 * Master and shown through a built master view. The block carries lookup lists, display
 * transforms, validators and form groups. It loads rows through EpDeptDBT and fills new rows with
 * EpDeptDefaultsApplier. The application home built from the shared session values is handed to
 * the defaults applier and is also added to the master as a value context.
 */
package com.solrolin.app.dept;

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
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkgl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DEPT extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(DEPT.class);
    /**
     * Field initializers run in textual order, so bundle and applicationHome must stay declared
     * above emDeptBlock. createEpDeptBlock reads both of them and would see null if they were
     * declared later.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dept", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(DEPT.class.getSimpleName(), 
        EpbSharedObjects.getCharset(), 
        EpbSharedObjects.getLocId(),
        EpbSharedObjects.getOrgId(), 
        EpbSharedObjects.getUserId());
    private final Block emDeptBlock = createEpDeptBlock();
    private final Master master = new Master(emDeptBlock);
    private final View masterView;
    
    /** Creates a new instance of DEPT */
    public DEPT() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last, after the value context and security control have been attached
        // to the master.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns a fresh one-element array on each call, so a caller can't replace the stored block
     * through the returned array.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{emDeptBlock};
    }

    /**
     * Returns YES_OPTION when the view cleans up and NO_OPTION when cleanup throws anything,
     * logging the failure; closeCondition is not consulted.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable t) {
            LOG.error(this, t);
            return JOptionPane.NO_OPTION;
        }
    }

    private Block createEpDeptBlock() {
        Block block = new Block(EpDept.class, EpDeptDBT.class);
        block.setDefaultsApplier(new EpDeptDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_RefDeptName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkgl_Name());
        block.addTransformSupport(SystemConstantMarks.EpDept_DeptType());
        block.addTransformSupport(SystemConstantMarks.EpDept_StatusFlg());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("refDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("stkglId", LOVBeanMarks.STKGL());
        // Required fields come first, then a uniqueness check on the deptId and orgId pair, so the
        // same deptId may repeat across organisations but not within one.
        block.addValidator(new NotNullValidator("deptId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new UniqueDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // Checks refDeptId together with orgId against EpDept's deptId and orgId, so a referenced
        // department is looked up within the row's own organisation.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, new String[]{"refDeptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkgl.class, new String[]{"stkglId", "orgId"}, 2));
        // orgId can't be edited on the form; EpDeptDefaultsApplier sets it to the home
        // organisation for each new row.
        block.registerReadOnlyFieldName("orgId");
        block.registerFormGroup("deptGroup1", bundle.getString("DEPT_GROUP_1"));
        block.registerFormGroup("deptGroup2", bundle.getString("DEPT_GROUP_2"));
        return block;
    }
}
