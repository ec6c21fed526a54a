/*
 * Sets up a header-and-lines maintenance screen for Expdistmas records and their Expdistdtl rows.
 * Field initializers run in declaration order: the resource bundle and application home come
 * first, then the two block factory methods use them to build blocks with defaults, validators,
 * lookups, read-only fields and form groups. The constructor then nests the detail block under the
 * header block and wraps the header block in a Master. It gives the Master two value contexts and
 * a security control, builds the view from the app config, and installs print and line-creation
 * actions. The class is itself one of those value contexts, supplying an organisation filter.
 */
package com.solrolin.app.expdistmas;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Csmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Expdistdtl;
import com.bririren.pst.entity.Expdistmas;
import com.bririren.pst.entity.Projmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves both as the application and as a value context registered on its own Master, so its
 * getContextValue is open to the framework.
 */
public class EXPDISTMAS extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        // Builds a new array on each call, always header block first and detail block second.
        return new Block[]{expdistmasBlock, expdistdtlBlock};
    }

    /**
     * The closeCondition argument is never read; the result is 0 after a clean cleanup, or 1 when
     * cleanup throws anything, which is logged and not rethrown.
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

    /**
     * Returns the fully qualified class name, com.solrolin.app.expdistmas.EXPDISTMAS, as this
     * context's name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered; every other id, including null, yields
     * null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a fresh one-item list on each call: orgId equal to the current organisation, with
     * null orgId values excluded from the match.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        orgIdCriteriaItem.setIncludingNull(false);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from a field initializer, so bundle and applicationHome must stay declared above
     * expdistmasBlock; otherwise they would still be null here.
     */
    private Block createExpdistmasBlock() {
        Block block = new Block(Expdistmas.class, ExpdistmasDBT.class);
        // The defaults applier gets the application home wrapped in an ApplicationHomeVariable
        // rather than the raw home.
        block.setDefaultsApplier(new ExpdistmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new ExpdistmasDuplicateResetter());

        /**
         * Register Transform Supports
         */
        block.addTransformSupport(SystemConstantMarks.Expdistmas_StatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());

        /**
         * Register Local Validators
         */
        block.addValidator(new NotNullValidator("refId", 2));
        // Every not-null check in both blocks passes level 2, while each unique-key check passes
        // 1.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("expAmt", 2));
        block.addValidator(new NotNullValidator("distNo", 2));
        block.addValidator(new NotNullValidator("startYear", 2));
        block.addValidator(new NotNullValidator("startPeriod", 2));
        block.addValidator(new NotNullValidator("endYear", 2));
        block.addValidator(new NotNullValidator("endPeriod", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));

        /**
         * Register Unique Validators
         */
        block.addValidator(new UniqueDatabaseValidator(Expdistmas.class, new String[]{"refId", "orgId"}, 1));

        /**
         * Register Foreign Validators
         */
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // These single-field foreign checks use the same field name in both entities, for example
        // deptId against EpDept.deptId.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, "currId", 2));
        // The four-argument form maps a local field onto a differently named key, so both drAccId
        // and crAccId are checked against Accmas.accId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "drAccId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, "accId", "crAccId", 2));
        // The customer check uses a composite key, so a csId only passes if it exists for the same
        // orgId.
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, 2));

        /**
         * Register LOV
         */
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // Debit and credit account fields share the same account list.
        block.registerLOVBean("drAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Both user-id fields share the user list.
        block.registerLOVBean("createUserId",LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId",LOVBeanMarks.USER());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());

        /**
         * Read-Only Fields
         */
        block.registerReadOnlyFieldName("orgId");
        
        /**
         * Group Name
         */
        block.registerFormGroup("expdistmasGroup1", bundle.getString("EXPDISTMAS_GROUP_1"));
        // ResourceBundle.getString throws MissingResourceException if any of these keys is absent
        // from the expdistmas bundle, which would abort construction.
        block.registerFormGroup("expdistmasGroup2", bundle.getString("EXPDISTMAS_GROUP_2"));
        block.registerFormGroup("expdistmasGroup3", bundle.getString("EXPDISTMAS_GROUP_3"));

        return block;
    }

    /**
     * Called from a field initializer after the header block exists; it also reads bundle and
     * applicationHome, so the same ordering rule applies.
     */
    private Block createExpdistdtlBlock() {
        Block block = new Block(Expdistdtl.class, ExpdistdtlDBT.class);
        // One calculator instance is both registered on the block and handed to the defaults
        // applier, so the applier reads the value that the block's calculator maintains; keep them
        // the same object.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ExpdistdtlDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ExpdistmasDuplicateResetter());

        /**
         * Register Transform Supports
         */
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Expdistmas_Description());
        block.addTransformSupport(PQMarks.Csmas_Name());

        /**
         * Register Local Validators
         */
        block.addValidator(new NotNullValidator("refId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        // lineNo is required and, together with refId and orgId, must be unique, so each header's
        // lines need distinct numbers.
        block.addValidator(new NotNullValidator("lineNo", 2));
        block.addValidator(new NotNullValidator("fyear", 2));
        block.addValidator(new NotNullValidator("fperiod", 2));
        block.addValidator(new NotNullValidator("amount", 2));

        /**
         * Register Unique Validators
         */
        block.addValidator(new UniqueDatabaseValidator(Expdistdtl.class, new String[]{"refId", "orgId", "lineNo"}, 1));

        /**
         * Register Foreign Validators
         */
        block.addValidator(new ForeignDatabaseValidator(Expdistmas.class, new String[]{"refId", "orgId"}, 2));
        // The check just above ties each line to an existing header through refId plus orgId;
        // these checks cover the remaining references.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, "empId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, 2));

        /**
         * Register LOV
         */
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        
        /**
         * Read-Only Fields
         */
        block.registerReadOnlyFieldName("orgId");
        // refId and orgId are read-only here because together they form the header key each line
        // points back to.
        block.registerReadOnlyFieldName("refId");
        
        /**
         * Calculators
         */
        block.addCalculator(CalculatorMarks.FieldCalculator("amount", bundle.getString("CALCULATOR_TOTAL_AMT")));
        
        /**
         * Group Name
         */
        block.registerFormGroup("expdistmasGroup1", bundle.getString("EXPDISTMAS_GROUP_1"));
        // Detail rows reuse the header's three group keys, so both blocks show the same group
        // captions.
        block.registerFormGroup("expdistmasGroup2", bundle.getString("EXPDISTMAS_GROUP_2"));
        block.registerFormGroup("expdistmasGroup3", bundle.getString("EXPDISTMAS_GROUP_3"));

        return block;
    }
    /**
     * Shared by all instances; used only in close to record cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(EXPDISTMAS.class);

    // define resource bundle here
    private final ResourceBundle bundle = ResourceBundle.getBundle("expdistmas", BundleControl.getAppBundleControl());

    // define application home here
    private final ApplicationHome applicationHome = new ApplicationHome(EXPDISTMAS.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Built during field initialization, before the constructor body runs, so both blocks are
     * complete when the constructor links them.
     */
    private final Block expdistmasBlock = createExpdistmasBlock();
    private final Block expdistdtlBlock = createExpdistdtlBlock();

    // define master-view
    private final Master master;
    /**
     * Assigned once in the constructor; close relies on it being non-null.
     */
    private final View masterView;

    public EXPDISTMAS() {
        // Linking happens first, so the Master created next wraps a header block that already
        // holds its detail block.
        expdistmasBlock.addSubBlock(expdistdtlBlock);
        master = new Master(expdistmasBlock);
        master.addValueContext(applicationHome);
        // Registered after the application home; this lets the framework call getContextValue for
        // the mandatory organisation criterion.
        master.addValueContext(this);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built only after the Master has its contexts and security control, and every
        // later action receives this view.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));

        // The header block and the detail block each get their own print action.
        Action printDynamicReportAction = new PrintDynamicReportAction(masterView, this, expdistmasBlock);
        MasterViewBuilder.installComponent(masterView, expdistmasBlock, printDynamicReportAction, false);
        // The line-creation action is installed on the header block and gets both the view and
        // that block.
        MasterViewBuilder.installComponent(masterView, expdistmasBlock,new ExpCreateExpdistDetailAction(masterView, expdistmasBlock),false);
        Action printDynamicReportActionDtl = new PrintDynamicReportAction(masterView, this, expdistdtlBlock);
        MasterViewBuilder.installComponent(masterView, expdistdtlBlock, printDynamicReportActionDtl, false);
    }
}
