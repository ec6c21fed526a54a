/*
 * Assembles the expense budget application: a header block of Expbudget rows with a sub-block of
 * BudgetTransactionAdj adjustment lines, each wired to its query thread, defaults applier,
 * duplicate resetter, lookups, validators and display transforms, then a Master and a view built
 * from the app config. Field initializers run in declaration order before the constructor body, so
 * bundle and applicationHome exist when the block factory methods read them, and both blocks exist
 * before the constructor links them. The framework then reads the home, view and blocks through
 * the getters, and close releases the view.
 */
package com.solrolin.app.expbudget;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.BudgetTransactionAdj;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Expbudget;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EXPBUDGET extends AbstractApplication {

    public EXPBUDGET() {
        // Linking the adjustment block under the header block makes it the detail of the Master
        // built next.
        expbudgetBlock.addSubBlock(budgetTransactionAdjAppBlock);
        
        master = new Master(expbudgetBlock);
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view needs the Master's value context and security control to be set up before it is
        // built.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        // The header block comes first, then the adjustment block.
        return new Block[] {expbudgetBlock, budgetTransactionAdjAppBlock};
    }
    
    /**
     * closingModel is not consulted; any Throwable from view cleanup is logged and reported as 1,
     * otherwise 0.
     */
    public int close(int closingModel) {
        try {
            masterView.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    /**
     * deptId is not covered by a NotNullValidator, so a header may have no department even though
     * deptId is part of its unique key.
     */
    private Block createExpbudgetBlock() {
        Block block = new Block(Expbudget.class, ExpbudgetDBT.class);
        block.setDefaultsApplier(new ExpbudgetDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ExpbudgetDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASNOS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("fyear", 2));
        block.addValidator(new NotNullValidator("fperiod", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new UniqueDatabaseValidator(Expbudget.class, new String[] {"orgId", "fyear", "fperiod", "accId", "deptId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, 2));
        // This validator reads the deptId lookup registered above, so that registration has to
        // happen first.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, block.getLOVBean("deptId"), 2));
        block.registerFormGroup("expbudgetGroup1", bundle.getString("EXPBUDGET_GROUP_1"));
        block.registerFormGroup("expbudgetGroup2", bundle.getString("EXPBUDGET_GROUP_2"));
        return block;
    }
    
    private Block createBudgetTransactionAdjAppBlock() {
        Block block = new Block(BudgetTransactionAdj.class, BudgetTransactionAdjDBT.class);
        // The one calculator instance goes both to the block and to the defaults applier, so new
        // lines are numbered from the block's own lineNo values.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new BudgetTransactionAdjDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ExpbudgetDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        // An adjustment is unique by its header's five key fields plus lineNo, and the foreign
        // check below requires that header to exist.
        block.addValidator(new UniqueDatabaseValidator(BudgetTransactionAdj.class, new String[] {"orgId", "accId", "deptId", "fyear", "fperiod", "lineNo"}, 1));
        block.addValidator(new ForeignDatabaseValidator(Expbudget.class, new String[] {"orgId", "accId", "deptId", "fyear", "fperiod"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, 2));
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // The two automators together keep at most one of cr and dr on a line.
        block.addAutomator(new CrAutomator());
        block.addAutomator(new DrAutomator());
        // The key fields are read-only here because BudgetTransactionAdjDefaultsApplier copies
        // them from the current header.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("fyear");
        block.registerReadOnlyFieldName("fperiod");
        block.registerFormGroup("expbudgetGroup1", bundle.getString("EXPBUDGET_GROUP_1"));
        block.registerFormGroup("expbudgetGroup2", bundle.getString("EXPBUDGET_GROUP_2"));        
        return block;
    }

    private static final Log LOG = LogFactory.getLog(EXPBUDGET.class);
    /**
     * The bundle and applicationHome must be declared above the blocks, since the block factories
     * read both while the fields initialize.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("expbudget", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(EXPBUDGET.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block expbudgetBlock = createExpbudgetBlock();
    private final Block budgetTransactionAdjAppBlock = createBudgetTransactionAdjAppBlock();
    private final Master master;
    private final View masterView;
}
