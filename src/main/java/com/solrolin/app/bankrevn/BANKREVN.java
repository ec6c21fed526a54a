/*
 * Builds a master-detail document application over Bankrevmas header records and their Bankrevline
 * lines, and answers the framework's lifecycle calls for it. The constructor first resolves the
 * user context, then builds the header block and the line block through the two factory methods,
 * nests the line block under the header, wraps the header in a Document and builds the view from
 * the loaded app config. Menus, shortcut components and the line generation and reverse actions
 * are then installed on that one view, so they all act on the same document. Later, action() opens
 * or adds documents in it and close() cleans the view up.
 */
package com.solrolin.app.bankrevn;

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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Bankrevline;
import com.bririren.pst.entity.Bankrevmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Supplier;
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
 * Application: BANKREVN.
 */
public class BANKREVN extends AbstractApplication {
    
    /**
     * Returns the context fixed in the constructor; the field is final and never reassigned.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Builds a fresh array on each call, header block first and line block second, matching the
     * nesting set up in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{bankrevmasBlock, bankrevlineBlock};
    }
    
    /**
     * closeCondition is not consulted. The result is 0 when the view cleanup succeeds and 1 when
     * it throws; in that case the error is logged rather than propagated.
     */
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * Dispatches on the context type. An open request uses the source compound view when present
     * and otherwise falls back to the source sample beans, passing the same position and edit flag
     * either way; if both are null, nothing is opened. An add request always takes the source
     * compound view. Any other context is ignored, and the method always returns null.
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
    
    // Creates and adjusts the backbone block to the application.
    private Block createBankrevmasBlock() {
        // The header block is built over Bankrevmas with a null second class, whereas the line
        // block below passes BankrevlineDBT.
        Block block = new Block(Bankrevmas.class, null);
        // The variable is filled with orgId, locId, charset, userId and app code from
        // applicationHome before it reaches the defaults applier, so new header records take their
        // defaults from the current user context. applicationHome must therefore already be set
        // when this method runs.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new BankrevmasDefaultsApplier(applicationHomeVariable));
        
        // One transform support is added per looked-up code on the header: the EpLoc, EpOrg,
        // EpUser, EpEmp, EpDept, Projmas and Voutype entries, the three Accmas account entries and
        // GlanaDtl entries 1 to 10, followed by system-constant entries for accType and statusFlg.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_GainlossAccName());
        block.addTransformSupport(PQMarks.Accmas_LossAccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(SystemConstantMarks.Bankrevmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Bankrevmas_StatusFlg());
        
        // LOV beans are keyed by field name. gainlossAccId and lossAccId use ACCMAS, contAcc uses
        // ACCMASCONT, and anaId1 to anaId10 each get their own GLANAID list.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("lossAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("gainlossAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("lossAccId", LOVBeanMarks.ACCMAS());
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
        
        // These user, source-reference and key fields are registered read-only, so the form shows
        // them but does not let them be edited.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("oriRecKey");
        
        // Required fields are checked first. revCurrRate is required together with currId, the
        // same pair the currency automator and the form pair below tie together.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("revCurrRate", 2));
        // Most foreign checks look the code up together with orgId, so a code that exists only
        // under another orgId fails. projId alone is checked without orgId.
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // Accmas is checked three times. In each check the first array names the Accmas key fields
        // and the second names the header fields matched against them, so gainlossAccId, lossAccId
        // and contAcc are each verified as an account under the same orgId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"gainlossAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"lossAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"contAcc", "orgId"}, 2));
        
        // EmpIdAutomator is added without field names, while CurrIdAutomator is bound to currId
        // and revCurrRate.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "revCurrRate"));
        
        // Group labels come from the bankrevn bundle, and ResourceBundle.getString throws
        // MissingResourceException when a key is absent, which would abort the constructor. The
        // bundle field is already loaded here because instance initializers run before the
        // constructor body.
        block.registerFormGroup("bankrevnGroup1", bundle.getString("BANKREVN_GROUP_1"));
        block.registerFormGroup("bankrevnGroup2", bundle.getString("BANKREVN_GROUP_2"));
        block.registerFormGroup("bankrevnGroup3", bundle.getString("BANKREVN_GROUP_3"));
        block.registerFormPair("currId", "revCurrRate");
        
        return block;
    }
    
    // Creates and adjusts the detail block to the application.
    private Block createBankrevlineBlock() {
        // The duplicate resetter is installed on the line block before any transform setup.
        Block block = new Block(Bankrevline.class, BankrevlineDBT.class);
        block.setDuplicateResetter(new BankrevlineDuplicateResetter());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // Besides the per-field transform supports above, the block sets up a TmpQtydtl pool for
        // the lineMsg and colorMap properties.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        // The line LOVs repeat the header's for projId, deptId, empId, contAcc and the ten
        // analysis ids, and add refId and accId, both on ACCMAS lists.
        block.registerLOVBean("refId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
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
        // Line numbers, amounts, account, reference, source and key fields are read-only. currAmt,
        // amt, revAmt and glAmt are produced instead by the field calculators at the end of this
        // method. accId is both read-only and required, so a line passes validation only when its
        // account has been set by something other than form entry.
        block.registerReadOnlyFieldName("lineNo");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("accName");
        block.registerReadOnlyFieldName("currAmt");
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("revAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("glAmt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        // Unlike the header block, these arrays list orgId before the code. The Accmas check pairs
        // the key fields orgId and accId with the line fields orgId and contAcc.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, new String[]{"orgId", "contAcc"}, 2));
        
        block.addAutomator(AutomatorMarks.AccIdAutomator());
        
        // One FieldCalculator is added per amount field, covering the same four amount fields
        // registered read-only above.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("revAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("glAmt"));
        
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(BANKREVN.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankrevn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block bankrevmasBlock;
    private final Block bankrevlineBlock;
    private final Document document;
    private final View documentView;
    
    /**
     * Passing null makes the other constructor take charset, locId, orgId and userId from
     * EpbSharedObjects.
     */
    public BANKREVN() {
        this(null);
    }
    
    public BANKREVN(ApplicationHome sourceApplicationHome) {
        // The app code is the class simple name, BANKREVN. Every other value comes from the source
        // home when one is given and from EpbSharedObjects otherwise. This assignment must stay
        // first because both block factories read applicationHome.
        this.applicationHome = new ApplicationHome(BANKREVN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        this.bankrevmasBlock = createBankrevmasBlock();
        this.bankrevlineBlock = createBankrevlineBlock();
        // The line block is nested under the header before the Document is built, since the
        // Document receives only the header block.
        bankrevmasBlock.addSubBlock(bankrevlineBlock);
        this.document = new Document(this.bankrevmasBlock);
        document.addValueContext(applicationHome);
        
        // Sets document-level security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        
        // Creates document-level view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the document, its value context and its security control
        // are in place. Every menu, component and action below takes this view, so they must
        // follow it.
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        
        // Initializes document transition facility
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                this.documentView,
                new int[]{0, 1, 2, 3, 11, 12, 13}
        );
        // Each function group is created on the built view, and its actions are installed as a
        // named menu on that same view.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        // Initializes document helper facility
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                this.documentView,
                new int[]{1, 4, 9, 10, 11, 12, 13, 14, 15}
        );
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // Installs document shortcut facility
        DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(this.documentView);
        // The shortcut actions, and after them the line generation and reverse actions, are all
        // attached to the header block. Editing while approving is then allowed only when the
        // APPROVINGEDIT setting equals "Y", so a missing setting leaves it off.
        DocumentViewBuilder.installComponents(this.documentView, bankrevmasBlock, documentShortcutFunctionGroup.getActions(), false);
        
        // *** Installs custom actions (non-navigation actions) ***
        // Installs line generation action
        DocumentViewBuilder.installComponent(this.documentView, bankrevmasBlock, new BankrevlineGenerateAction(documentView, bankrevmasBlock), true);
        // Installs reverse action
        DocumentViewBuilder.installComponent(this.documentView, bankrevmasBlock, new BankrevReverseAction(documentView, bankrevmasBlock), true);
        // Sets the option that allows the modification of the data while approving
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
}
