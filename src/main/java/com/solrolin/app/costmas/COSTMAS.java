/*
 * Assembles a cost master maintenance application from three framework blocks: a Costmas header
 * block, with Costitem and CostDistribute blocks attached beneath it as sub blocks. Each block is
 * wired to its DBT query class, a defaults applier, value lists, name transforms and database
 * validators. The constructor then hangs the sub blocks off the header, wraps the header in a
 * Master with the application home as a value context, and builds the view from the loaded app
 * config. The framework reaches these pieces through getApplicationHome, getApplicationView and
 * getBlocks, and calls close to release the view.
 */
package com.solrolin.app.costmas;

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
import com.bririren.pst.entity.Acccat1;
import com.bririren.pst.entity.Acccat2;
import com.bririren.pst.entity.Acccat3;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.CostDistribute;
import com.bririren.pst.entity.Costitem;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class COSTMAS extends AbstractApplication {
    
    //<editor-fold defaultstate="collapsed" desc=" Gneerated Codes ">
    private static final Log LOG = LogFactory.getLog(COSTMAS.class);

    /**
     * Builds the header block. Its defaults applier wraps applicationHome in an
     * ApplicationHomeVariable, so that field must already hold a value when this method runs,
     * which the field order below ensures.
     */
    private Block createCostmasBlock() {
        Block _block = new Block(Costmas.class, CostmasDBT.class);
        _block.setDefaultsApplier(new CostmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        _block.setDuplicateResetter(new CostmaslDuplicateResetter());
        _block.addTransformSupport(PQMarks.EpDept_Name());
        _block.addTransformSupport(PQMarks.EpOrg_Name());
        _block.addValidator(new NotNullValidator("costId", 2));
        _block.addValidator(new NotNullValidator("orgId", 2));
        // The pair costId plus orgId must not already exist in the database, so one cost id may
        // repeat across organisations but not within one.
        _block.addValidator(new UniqueDatabaseValidator(Costmas.class, new String[]{"costId", "orgId"}, 1));
        _block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        _block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", 2));
        // orgId, deptId and both user id fields get value lists for picking. orgId is also
        // registered read only below, so its value comes from CostmasDefaultsApplier, which fills
        // it from the home organisation.
        _block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        _block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        _block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        _block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        _block.registerReadOnlyFieldName("orgId");
        // Captions come from the costmas resource bundle, which must hold COSTMAS_GROUP_1 to
        // COSTMAS_GROUP_3, or getString throws MissingResourceException while the field
        // initializers run.
        _block.registerFormGroup("costmasGroup1", bundle.getString("COSTMAS_GROUP_1"));
        _block.registerFormGroup("costmasGroup2", bundle.getString("COSTMAS_GROUP_2"));
        _block.registerFormGroup("costmasGroup3", bundle.getString("COSTMAS_GROUP_3"));
        return _block;
    }

    /**
     * Builds the cost item block. costId and orgId are read only because CostitemDefaultsApplier
     * copies them from the Costmas value context.
     */
    private Block createCostitemBlock() {
        Block _block = new Block(Costitem.class, CostitemDBT.class);
        _block.setDefaultsApplier(new CostitemDefaultsApplier());
        _block.setDuplicateResetter(new CostmaslDuplicateResetter());
        _block.addTransformSupport(SystemConstantMarks.Costitem_CostType());
        _block.addTransformSupport(PQMarks.EpDept_Name());
        _block.addTransformSupport(PQMarks.EpOrg_Name());
        _block.addTransformSupport(PQMarks.Accmas_AccName());
        _block.addTransformSupport(PQMarks.Acccat1_Name());
        _block.addTransformSupport(PQMarks.Acccat2_Name());
        _block.addTransformSupport(PQMarks.Acccat3_Name());
        _block.addValidator(new NotNullValidator("costId", 2));
        _block.addValidator(new NotNullValidator("orgId", 2));
        _block.addValidator(new NotNullValidator("costType", 2));
        // Uniqueness spans the header key plus cost type, account and the three category ids. One
        // header may therefore hold several items that differ in any of these.
        _block.addValidator(new UniqueDatabaseValidator(Costitem.class, new String[]{"costId", "orgId", "costType", "accId", "cat1Id", "cat2Id", "cat3Id"}, 1));
        // The item's costId and orgId together must match an existing Costmas row.
        _block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"costId", "orgId"}, 2));
        _block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        _block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", 2));
        _block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", 2));
        _block.addValidator(new ForeignDatabaseValidator(Acccat1.class, "cat1Id", 2));
        _block.addValidator(new ForeignDatabaseValidator(Acccat2.class, "cat2Id", 2));
        _block.addValidator(new ForeignDatabaseValidator(Acccat3.class, "cat3Id", 2));
        _block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        _block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        _block.registerLOVBean("cat1Id", LOVBeanMarks.ACCCAT1());
        _block.registerLOVBean("cat2Id", LOVBeanMarks.ACCCAT2());
        _block.registerLOVBean("cat3Id", LOVBeanMarks.ACCCAT3());
        _block.registerReadOnlyFieldName("orgId");
        _block.registerReadOnlyFieldName("costId");
        _block.registerFormGroup("costmasGroup1", bundle.getString("COSTMAS_GROUP_1"));
        _block.registerFormGroup("costmasGroup2", bundle.getString("COSTMAS_GROUP_2"));
        return _block;
    }

    /**
     * Builds the distribution block. Each row points from its own header, keyed by costId and
     * orgId, to another cost master through refCostId.
     */
    private Block createCostDistributeBlock() {
        Block _block = new Block(CostDistribute.class, CostDistributeDBT.class);
        _block.setDefaultsApplier(new CostDistributeDefaultsApplier());
        _block.setDuplicateResetter(new CostmaslDuplicateResetter());    
        _block.addTransformSupport(SystemConstantMarks.CostDistribute_DistType());
        _block.addTransformSupport(PQMarks.EpOrg_Name());
        _block.addTransformSupport(PQMarks.Costmas_RefCostName());
        _block.addValidator(new NotNullValidator("refCostId", 2));
        _block.addValidator(new NotNullValidator("costId", 2));
        _block.addValidator(new NotNullValidator("orgId", 2));
        _block.addValidator(new NotNullValidator("distType", 2));
        // Allows one distribution row per header key and referenced cost id.
        _block.addValidator(new UniqueDatabaseValidator(CostDistribute.class, new String[]{"costId", "orgId", "refCostId"}, 1));
        _block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"costId", "orgId"}, 2));
        // refCostId is matched against Costmas costId alone, without orgId; the second array maps
        // the field refCostId onto the Costmas column costId.
        _block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"costId"}, new String[]{"refCostId"}, 2));
        _block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        _block.registerLOVBean("refCostId", LOVBeanMarks.COSTMAS());
        _block.registerReadOnlyFieldName("orgId");
        _block.registerReadOnlyFieldName("costId");
        _block.registerFormGroup("costmasGroup1", bundle.getString("COSTMAS_GROUP_1"));
        _block.registerFormGroup("costmasGroup2", bundle.getString("COSTMAS_GROUP_2"));
        return _block;
    }

    /**
     * Must stay above applicationHome and the block fields. Instance initializers run in textual
     * order and the create methods read both bundle and applicationHome, so moving either below
     * the block fields would hand the builders null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("costmas", BundleControl.getAppBundleControl());

    /**
     * Identifies the app by its simple class name plus the session charset, location, organisation
     * and user from EpbSharedObjects. Its org id is the value that CostmasDefaultsApplier puts
     * into new headers.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            COSTMAS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * All three blocks are built during field initialization, before the constructor body links
     * them together.
     */
    private final Block costmasBlock = createCostmasBlock();
    private final Block costitemBlock = createCostitemBlock();
    private final Block costDistributeBlock = createCostDistributeBlock();

    private final Master master;
    private final View masterView;
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns a fresh array on each call, with the header first and then the two sub blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{costmasBlock,costitemBlock,costDistributeBlock};
    }

    /**
     * closeCondition is not consulted. Returns 0 when the view cleans up, or 1 after logging any
     * Throwable, so a failure in cleanup never propagates to the caller.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The sub blocks must be attached before the Master is created and the view is built, because
     * both start from costmasBlock. The DBT classes look up an application home through
     * findApplicationHome and use NEVER_TRUE when none is found.
     */
    public COSTMAS() {

        costmasBlock.addSubBlock(costitemBlock);
        costmasBlock.addSubBlock(costDistributeBlock);

        master = new Master(costmasBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
        //</editor-fold>
    }
}
