/*
 * Assembles the employee maintenance application: one Block over EpEmp records, loaded through
 * EpEmpDBT, is configured with defaults, duplicate reset, display transforms, lookup lists,
 * validators and automators, then wrapped in a Master and turned into the application view. Field
 * initializers run before the constructor body, so the block already exists, built with the
 * ApplicationHome, when the constructor adds that home as a value context, sets security and
 * builds the view from the loaded app config. The getters hand these objects out, and close tears
 * the view down.
 */
package com.solrolin.app.emp;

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
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpEmpGroup;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Paytype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EMP extends AbstractApplication {

    private final static Log LOG = LogFactory.getLog(EMP.class);

    /**
     * Supplies the captions for the form groups registered in createEpEmpBlock, so it must be
     * initialized before emEmpBlock.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("emp", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values for charset, location, organisation and user; it is the
     * master's value context and the source of defaults for new records.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(EMP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Depends on bundle and applicationHome declared above; instance fields initialize in textual
     * order, so moving this line before them would make createEpEmpBlock see nulls.
     */
    private final Block emEmpBlock = createEpEmpBlock();
    private final Master master = new Master(emEmpBlock);
    /**
     * Assigned only in the constructor, after the master has its value context and security
     * control.
     */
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
        return new Block[]{emEmpBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    private Block createEpEmpBlock() {
        Block block = new Block(EpEmp.class, EpEmpDBT.class);
        // New records take organisation and status defaults from the home values, and copies have
        // empId cleared by the resetter.
        block.setDefaultsApplier(new EpEmpDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new EpEmpDuplicateResetter());
        block.addTransformSupport(SystemConstantMarks.EpEmp_Gender());
        block.addTransformSupport(SystemConstantMarks.EpEmp_StatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpEmpGroup_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        // Lookup lists are registered before the validators, because the deptId and empGroupId
        // validators fetch the registered bean with getLOVBean.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("empGroupId", LOVBeanMarks.EMPGROUPORG());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.addValidator(new NotNullValidator("empId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        // empId must be unique within an organisation, which is why EpEmpDuplicateResetter clears
        // empId on copied records.
        block.addValidator(new UniqueDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmpGroup.class, new String[]{"empGroupId"} ,block.getLOVBean("empGroupId"), 2));
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // The bank automator is added before the sub-bank one, and the sub-bank query also binds
        // the record's bankId.
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeSubBankIdAutomator());
        // The postal code lookup is registered just before the automator that is given postalcode
        // and address1.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        // Captions come from the emp bundle; a missing key throws MissingResourceException while
        // the block is being built.
        block.registerFormGroup("empGroup1", bundle.getString("EMP_GROUP_1"));//NOI18N
        block.registerFormGroup("empGroup2", bundle.getString("EMP_GROUP_2"));//NOI18N
        block.registerFormGroup("empGroup3", bundle.getString("EMP_GROUP_3"));//NOI18N
        block.registerFormGroup("empGroup4", bundle.getString("EMP_GROUP_4"));//NOI18N
        block.registerFormGroup("empGroup5", bundle.getString("EMP_GROUP_5"));//NOI18N

        
        return block;
    }

    public EMP() {
        // The home is added before the view is built, so the master carries it as a value context
        // from the start.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
}
