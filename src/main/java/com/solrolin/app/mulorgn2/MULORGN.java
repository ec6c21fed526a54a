/*
 * Defines a two-level document application: a header block over Mulorgbh entities with a sub-block
 * of Mulorgline lines. The constructor resolves the session context into an application home,
 * builds both blocks, nests the line block under the header, wraps the header in a Document, and
 * builds a view from the app config with transition, helper and shortcut actions installed. Each
 * block is set up with transform supports, LOV beans, read-only fields, validators and automators;
 * the line block also adds total calculators. action opens or adds documents from incoming value
 * contexts, and close cleans up the view.
 */
package com.solrolin.app.mulorgn2;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Mulorgbh;
import com.bririren.pst.entity.Mulorgline;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Voutype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Multiple Organization Voucher
 *
 */
public class MULORGN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns the header block before the line block, the same parent-child order set up in the
     * constructor; a new array is built on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{mulorgbhBlock, mulorglineBlock};
    }

    /**
     * Returns 0 once the view is cleaned up, or 1 after logging if cleanup throws; condition is
     * not read.
     */
    public int close(int condition) {
        try {
            documentView.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    /**
     * Always returns null. An open request uses the source compound view when present, otherwise
     * the source sample beans, together with the source position and edit flag; if both are null,
     * nothing happens. An add request adds a document from the source compound view, and any other
     * context is ignored.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block with no second class; its defaults applier gets an application home
     * variable initialised from the home's org, location, charset, user and app code.
     */
    private Block createMulorgbhBlock() {
        Block block = new Block(Mulorgbh.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new MulorgbhDefaultsApplier(applicationHomeVariable));
        /*
         * Transform Support
         */
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpOrg_SubOrgName());
        block.addTransformSupport(PQMarks.Voutype_Name());
        // Status flag, type and the _OmitDeptId and _OmitProjId transforms come from system
        // constants rather than PQ marks.
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Mulorgbh_Type());
        block.addTransformSupport(SystemConstantMarks._OmitDeptId());
        block.addTransformSupport(SystemConstantMarks._OmitProjId());
        /*
         * LOV
         */
        block.registerLOVBean("subOrgId", LOVBeanMarks.ORG());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        /*
         * Read-Only Field
         */
        block.registerReadOnlyFieldName("orgId");
        // totalDr and totalCr have the same names as the fields targeted by the line block's
        // calculators, and like the other fields here they are read-only.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("totalDr");
        block.registerReadOnlyFieldName("totalCr");
        block.registerReadOnlyFieldName("vouPostKey");
        /*
         * Validator
         */
        block.addValidator(new NotNullValidator("locId", 2));
        // Every validator in this class gets 2 as its last argument. The foreign checks given a
        // field array match on that field together with orgId; Projmas is checked on projId alone,
        // and EpOrg is given orgId and subOrgId as separate arguments.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "subOrgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        /*
         * Automator
         */
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        /*
         * Form Group
         */
        block.registerFormGroup("mulorgnGroup1", bundle.getString("MULORGN_GROUP_1"));
        // Group titles are read from the bundle; because bundle is a field initialiser, it is set
        // before the constructor body calls this builder.
        block.registerFormGroup("mulorgnGroup2", bundle.getString("MULORGN_GROUP_2"));
        return block;
    }

    /**
     * Builds the line block with MulorglineDBT as its second class; its defaults applier gets a
     * fresh application home variable that, unlike the header's, does not go through
     * initializeApplicationHomeVariable.
     */
    private Block createMulorglineBlock() {
        Block block = new Block(Mulorgline.class, MulorglineDBT.class);
        block.setDefaultsApplier(new MulorglineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        /*
         * Transform Support
         */
        block.addTransformSupport(PQMarks.Accmas_AccName());
        // The Ori transform supports (OriAccName, OriProjName, OriDeptName) sit beside the current
        // ones, matching the read-only ori fields below.
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_OriAccName());
        block.addTransformSupport(PQMarks.Projmas_OriProjName());
        block.addTransformSupport(PQMarks.EpDept_OriDeptName());
        /*
         * Pool
         */
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        /*
         * LOV
         */
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Ana ID1-ID10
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
        /*
         * Read-Only Field
         */
        block.registerReadOnlyFieldName("dr");
        // All ori-prefixed fields, dr, cr and both record keys are read-only; dr and cr are among
        // the fields named in the currency automators below.
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("oriAccId");
        block.registerReadOnlyFieldName("oriCurrId");
        block.registerReadOnlyFieldName("oriCurrRate");
        block.registerReadOnlyFieldName("oriCurrDr");
        block.registerReadOnlyFieldName("oriCurrCr");
        block.registerReadOnlyFieldName("oriDr");
        block.registerReadOnlyFieldName("oriCr");
        block.registerReadOnlyFieldName("oriProjId");
        block.registerReadOnlyFieldName("oriDeptId");
        block.registerReadOnlyFieldName("oriAnaId1");
        block.registerReadOnlyFieldName("oriAnaId2");
        block.registerReadOnlyFieldName("oriAnaId3");
        block.registerReadOnlyFieldName("oriAnaId4");
        block.registerReadOnlyFieldName("oriAnaId5");
        block.registerReadOnlyFieldName("oriAnaId6");
        block.registerReadOnlyFieldName("oriAnaId7");
        block.registerReadOnlyFieldName("oriAnaId8");
        block.registerReadOnlyFieldName("oriAnaId9");
        block.registerReadOnlyFieldName("oriAnaId10");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        /*
         * Validator
         */
        block.addValidator(new NotNullValidator("accId", 2));
        // Unlike the header block, lines require accId, currRate and description, and check accId
        // and currId against the database together with orgId.
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        /*
         * Automator
         */
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // The currency-id automator is added three times: once with its defaults and twice with
        // explicit field lists that pair currId and currRate with currDr and dr, then with currCr
        // and cr. The rate automators below name the same pairs, starting from currDr or currCr.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        /*
         * Calculator
         */
        block.addCalculator(CalculatorMarks.FieldCalculator("totalCurrDr", bundle.getString("CALCULATOR_TOTAL_CURR_DR")));
        // Each calculator targets a total field and takes its text from the bundle; totalDr and
        // totalCr share names with the header's read-only totals.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalCurrCr", bundle.getString("CALCULATOR_TOTAL_CURR_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalDr", bundle.getString("CALCULATOR_TOTAL_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalCr", bundle.getString("CALCULATOR_TOTAL_CR")));
        return block;
    }

    private final static Log LOG = LogFactory.getLog(MULORGN.class);
    /**
     * Loaded per instance through the framework's bundle control; as a field initialiser it is
     * ready before either block builder reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mulorgn", BundleControl.getAppBundleControl());

    private final ApplicationHome applicationHome;

    /**
     * The header block owns the line block as a sub-block; both are built once per instance.
     */
    private final Block mulorgbhBlock;
    private final Block mulorglineBlock;

    private final Document document;
    private final View documentView;

    /**
     * A null source makes the application home take every context value from EpbSharedObjects.
     */
    public MULORGN() {
        this(null);
    }

    /**
     * Order matters: applicationHome must exist before the block builders read it, and the line
     * block must be built before it is added under the header.
     */
    public MULORGN(ApplicationHome source) {
        // The app code is always this class's simple name; charset, location, org and user come
        // from the source home when given, otherwise from the shared session values.
        applicationHome = new ApplicationHome(MULORGN.class.getSimpleName(), source == null ? EpbSharedObjects.getCharset() : source.getCharset(), source == null ? EpbSharedObjects.getLocId() : source.getLocId(), source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(), source == null ? EpbSharedObjects.getUserId() : source.getUserId());
        mulorgbhBlock = createMulorgbhBlock();
        mulorglineBlock = createMulorglineBlock();
        mulorgbhBlock.addSubBlock(mulorglineBlock);
        /*
         * Document
         */
        document = new Document(mulorgbhBlock);
        // The application home is registered as a value context of the document.
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());
        /*
         * Document View
         */
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the app config loaded with the flag true, and the menus and
        // shortcut components below are installed onto it.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Each function group is built over the view with its own index list, and its actions are
        // installed as a menu under the group's name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 8, 9, 10, 11, 12, 13, 14});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, -1, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
    }
}
