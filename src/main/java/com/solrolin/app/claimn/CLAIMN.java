/*
 * Builds the claim entry screen: one document made of a claim header block with claim line, tax
 * and other-entry child blocks, each set up with display lookups, pick lists, read-only fields,
 * validators, automators and calculators. The constructor resolves the user's context, reads
 * system settings once, builds all four blocks, links the children under the header and wraps them
 * in a Document with its security control. It then builds the view from the app config and
 * installs menus, import actions and the calculate action. Afterwards the host application reaches
 * the document only through action, getBlocks and close.
 */
package com.solrolin.app.claimn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.TrnClaimFromMyevent;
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
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimline;
import com.bririren.pst.entity.Claimmas;
import com.bririren.pst.entity.Claimother;
import com.bririren.pst.entity.Claimtax;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Voutype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry point for the claim document. All blocks, the document and the view are built
 * once in the constructor and kept in final fields, so a setting change only takes effect on a new
 * instance.
 */
public class CLAIMN extends AbstractApplication {

    /**
     * Used only by close, to record a failure during view cleanup.
     */
    private final static Log LOG = LogFactory.getLog(CLAIMN.class);

    /**
     * Field initializers run before the constructor body, so the bundle is ready when the create
     * methods read form group titles and calculator labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("claimn", BundleControl.getAppBundleControl());
    /**
     * Identity for this app: its code is the simple class name, and charset, location, org and
     * user come from the caller or the shared session. It is added to the document as a value
     * context and is also read by the block builders.
     */
    private final ApplicationHome applicationHome;

    /**
     * Header block and root of the document; the line, tax and other blocks below are its
     * children.
     */
    private final Block claimbhBlock;
    private final Block claimlineBlock;
    /**
     * Always built, but attached to the header only when the MASTAX setting allows it.
     */
    private final Block claimtaxBlock;
    private final Block claimotherBlock;

    /**
     * Single document for the whole screen; the open and add requests in action are routed to it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Holds the REMARKLOV setting. All four create methods read it to decide whether the remark
     * field gets a pick list.
     */
    private final String remarklovSetting;
    
    
    /**
     * Standalone start: with no source home, every context value falls back to the shared session
     * objects.
     */
    public CLAIMN() {
        this(null);
    }

    /**
     * Sets up the whole screen. The order matters: context first, then settings, blocks, document
     * and view, and last the actions that need the view and blocks. Pass a source home to inherit
     * another application's charset, location, org and user.
     */
    public CLAIMN(ApplicationHome sourceApplicationHome) {
        // Each of the four context values is chosen on its own: with a null source it comes from
        // EpbSharedObjects, otherwise from the source home's matching getter.
        applicationHome = new ApplicationHome(
                CLAIMN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must be assigned before the create calls that follow. Those methods read this final
        // field, and while it is still unassigned they would see null and never register the
        // remark pick list.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
                
        // Read once and used twice below: for the tax sub-block and for the tax import action, so
        // the two stay in step.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        // The create methods read applicationHome, remarklovSetting and bundle, which is why they
        // run only after those are set.
        claimbhBlock = createClaimbhBlock();
        claimlineBlock = createClaimlineBlock();
        claimtaxBlock = createClaimtaxBlock();
        claimotherBlock = createClaimotherBlock();
        // Children are attached in a fixed order: line, then tax if allowed, then other.
        claimbhBlock.addSubBlock(claimlineBlock);
        // The comparison is an exact, case-sensitive match. Only "N" drops the tax block; null,
        // "Y" or "n" all keep it.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            claimbhBlock.addSubBlock(claimtaxBlock);
        }
        claimbhBlock.addSubBlock(claimotherBlock);

        // Built only after every sub-block is attached, so the document wraps the finished tree.
        document = new Document(claimbhBlock);
        document.addValueContext(applicationHome);
        // Custom security rules for this document are attached before the view is built from it.
        ClaimnSecurityControl securityControl = new ClaimnSecurityControl();
        document.setSecurityControl(securityControl);

        // The same config is handed to the view builder, the transfer action and each import
        // action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // transition menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        // The integer arrays pick which standard transition and helper actions appear in these two
        // menus.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        // editing helper menu
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 4, 9, 10, 11, 12, 14, 16, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // shortcut helper panel
        DocumentViewBuilder.installComponents(documentView, claimbhBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        // chatroom
        DocumentViewBuilder.installComponent(documentView, claimbhBlock, new OpenChatRoomAction(documentView, claimbhBlock, applicationHome.getAppCode()), false);

        // transfer from myevent
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1))) {
            // Installed only when the app-level TRANSFER setting for this app, location and org
            // equals "Y". The trailing true differs from the false used for the shortcut and
            // chatroom components.
            DocumentViewBuilder.installComponent(documentView, claimbhBlock, new TransferFromMyeventAction(documentView, claimbhBlock, appConfig), true);
        }

        // import from CLAIMBHs
        DocumentViewBuilder.installComponent(documentView, claimlineBlock, new PushImportDocumentLineAction(
                documentView,
                claimbhBlock,
                appConfig,
                "CLAIMBH",
                claimbhBlock,
                claimlineBlock));
        // Same MASTAX check as above. When the tax block is left off the header, no import action
        // is installed for it either.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, claimtaxBlock, new PushImportDocumentLineAction(
                    documentView,
                    claimbhBlock,
                    appConfig,
                    "CLAIMBH",
                    claimbhBlock,
                    claimtaxBlock));
        }
        // import from CLAIMBHs
        DocumentViewBuilder.installComponent(documentView, claimotherBlock, new PushImportDocumentLineAction(
                documentView,
                claimbhBlock,
                appConfig,
                "CLAIMBH",
                claimbhBlock,
                claimotherBlock));
        // calculation

        Action claimotherCalculateAction = new ClaimotherCalculateAction(documentView, claimotherBlock);
        // One action instance serves as both the block component and the menu item, so both run
        // the same calculation for the other-entry block.
        DocumentViewBuilder.installComponent(documentView, claimotherBlock, claimotherCalculateAction, true);
        // The menu item is attached to the other-entry block, the same block as the component
        // above.
        DocumentViewBuilder.installMenuItem(documentView, claimotherBlock, new Action[]{claimotherCalculateAction});

        // allow modifying while approving document
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

    }

    /**
     * Returns the context built in the constructor; it never changes afterwards.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * The view built once in the constructor; close cleans it up.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists claimtaxBlock even when MASTAX left it off the header. The fifth block, for
     * TrnClaimFromMyevent, is created fresh on each call and is not part of the document tree.
     */
    public Block[] getBlocks() {
        return new Block[]{claimbhBlock, claimlineBlock, claimtaxBlock,claimotherBlock, new Block(TrnClaimFromMyevent.class, null)};
    }

    /**
     * The closeCondition argument is not read: the result depends only on whether view cleanup
     * succeeds.
     */
    public int close(int closeCondition) {
        // Returns 0 when cleanup finishes and 1 when it throws. Any Throwable, errors included, is
        // caught and logged instead of passed to the caller.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Dispatches host requests to the document and always returns null. Other context types,
     * including null, fall through with no effect.
     */
    public ValueContext action(ValueContext valueContext) {
        // Opening checks the source compound view first and uses sample beans only when there is
        // no view. If both are null, nothing is opened.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // Adding a document takes only the source compound view; no position or edit flag
            // applies here.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block on Claimbh with no second class argument, unlike the three child
     * blocks. Pick lists are registered before the validators that fetch them with getLOVBean, and
     * the fixed automators come before the custom ones.
     */
    private Block createClaimbhBlock() {
        Block block = new Block(Claimbh.class, null);

        // Only the header's variable is filled through initializeApplicationHomeVariable with org,
        // location, charset, user and app code. The child blocks each receive a new variable built
        // from applicationHome alone.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        // The defaults applier holds this variable, so it must be initialized first, as the line
        // above does.
        block.setDefaultsApplier(new ClaimbhDefaultsApplier(applicationHomeVariable));

        // Display lookups for the names shown beside code fields, including all ten analysis code
        // names and the status flag constant.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Claimtype_Name());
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
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpDept_BudgetDeptName());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        // Both deptId and budgetDeptId use the same department pick list.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("budgetDeptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPEAPP());
        block.registerLOVBean("claimtypeId", LOVBeanMarks.CLAIMTYPE());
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
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        // Remark gets a pick list only when REMARKLOV is exactly "Y"; otherwise it stays a
        // free-text field.
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // These fields are not editable on the header: org, location and user come from defaults,
        // and the two total amounts are read-only.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("homeTotAmt");
        block.registerReadOnlyFieldName("currTotAmt");
        block.registerReadOnlyFieldName("formRecKey"); 

        // Location, org, document date and exchange rate must be filled in; the date and rate are
        // also covered by the automators and form pair below.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        // Each foreign check receives the LOV bean registered above, which is why registration has
        // to happen first.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        // budgetDeptId is checked against EpDept by pairing the department key with this
        // differently named field; the first String array gives the entity key and the second the
        // block field.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, new String[]{"budgetDeptId"}, block.getLOVBean("budgetDeptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
        // Voucher type, currency and term are checked together with orgId, so a code that exists
        // only under another org fails.
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));

        // Analysis code checks are added only when the VALIDATEANA setting is exactly "Y". The
        // same set appears in all three data-entry blocks with full checks: header, line and
        // other.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
           // The tenth analysis field is checked against CashflowCode's code column, not through
           // the analysis code validator used for the first nine.
           block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        // Added after the field checks, with no field name or level argument.
        block.addValidator(new DocDateValidator());

        // Framework automators for employee, currency and term go first, so the custom automators
        // below are added after them.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.TermIdAutomator());

        // Customized automators for customer, supplier, term, document date and account on the
        // header.
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeDocDateAutomator());
        block.addAutomator(new CustomizeAccIdAutomator());

        // Pairs the currency with its exchange rate on the form.
        block.registerFormPair("currId", "currRate");

        // The group titles come from the claimn bundle, so both keys must exist there or getString
        // throws when the block is built.
        block.registerFormGroup("claimnGroup1", bundle.getString("CLAIMN_GROUP_1"));
        block.registerFormGroup("claimnGroup2", bundle.getString("CLAIMN_GROUP_2"));

        return block;
    }

    /**
     * Builds the claim line block on Claimline with the ClaimlineDBT class. The ACCID app setting
     * decides what claimId refers to, and a chain of automators keeps the currency, tax and total
     * amounts in step.
     */
    private Block createClaimlineBlock() {
        Block block = new Block(Claimline.class, ClaimlineDBT.class);

        // Gets a new context variable without the initialization step the header performs.
        block.setDefaultsApplier(new ClaimlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // The resetter is used when a line is duplicated.
        block.setDuplicateResetter(new ClaimlineDuplicateResetter());

        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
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
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.EpDept_BudgetDeptName());
        // The pooled transform support supplies lineMsg and colorMap to each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        // Adds the tax-only flag constant, which CustomizeTaxOnlyFlgAutomator below works
        // alongside.
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());

        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("budgetDeptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        // The credit account shares the account pick list with accId but is checked separately
        // further down.
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        // Only active input taxes are offered for the line's tax code.
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());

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
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Amounts in home currency, totals, keys linking to parent records, the rate and the
        // budget figures are read-only on a line.
        block.registerReadOnlyFieldName("currTotAmt");
        block.registerReadOnlyFieldName("homeTaxAmt");
        block.registerReadOnlyFieldName("homeTotAmt");
        block.registerReadOnlyFieldName("homeInvAmt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("myeventRecKey");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("budgetAmt");
        block.registerReadOnlyFieldName("approvingAmt");
        block.registerReadOnlyFieldName("balanceAmt");
        block.registerReadOnlyFieldName("expensesAmt");
        block.registerReadOnlyFieldName("srcAmt");

        // Each line must have a claim id, a description and an exchange rate.
        block.addValidator(new NotNullValidator("claimId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, new String[]{"budgetDeptId"}, block.getLOVBean("budgetDeptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        // crAccId is checked against Accmas by pairing the account key with this field, the same
        // pattern used for budgetDeptId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"crAccId"}, block.getLOVBean("crAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));

        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
           block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));

        }
        // claim id picked from accounts when the ACCID app setting is on
        String accIdLov = BusinessUtility.getAppSetting(applicationHome, "ACCID");
        // Only an exact "Y" switches claimId to the account list, with its automator and an Accmas
        // check. A null or any other value keeps the active Claimmas list and check. In either
        // case the LOV is registered before the validator that fetches it.
        if (accIdLov != null && "Y".equals(accIdLov)) {
            block.registerLOVBean("claimId", LOVBeanMarks.ACCMAS());
            block.addAutomator(new CustomizeClaimIdToAccIdAutomator());
            block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"claimId"}, block.getLOVBean("claimId"), 2));
        } else {
            block.registerLOVBean("claimId", LOVBeanMarks.CLAIMMASACTIVE());
            block.addAutomator(new CustomizeClaimIdAutomator());
            block.addValidator(new ForeignDatabaseValidator(Claimmas.class, new String[]{"claimId"}, block.getLOVBean("claimId"), 2));
        }

        // Order of the chain: tax code and rate, currency and rate, invoice and tax amounts,
        // totals, tax-only flag, then home invoice, tax and total amounts. Keep it in this order
        // when adding steps so later steps follow the earlier ones.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(new CustomizeTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(new CustomizeCurrIdAutomator());
        block.addAutomator(new CustomizeCurrRateAutomator());
        block.addAutomator(new CustomizeCurrInvAmtAutomator());
        block.addAutomator(new CustomizeCurrTaxAmtAutomator());
        block.addAutomator(new CustomizeTotalAmtAutomator());
        block.addAutomator(new CustomizeTaxOnlyFlgAutomator());
        block.addAutomator(new CustomizeHomeInvAmtAutomator());
        block.addAutomator(new CustomizeHomeTaxAmtAutomator());
        block.addAutomator(new CustomizeCurrTotAmtAutomator());
        block.addAutomator(new CustomizeHomeTotAmtAutomator());        
        // The three framework automators all take the same field set (currSrcAmt, currRate,
        // srcAmt); srcAmt is read-only and is set through them rather than by a custom automator.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));

        // Each calculator pairs a line amount field with its label from the bundle; a missing key
        // fails when the block is built.
        block.addCalculator(CalculatorMarks.FieldCalculator("currInvAmt", bundle.getString("CALCULATOR_CURR_INV")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeInvAmt", bundle.getString("CALCULATOR_HOME_INV")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currTaxAmt", bundle.getString("CALCULATOR_CURR_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeTaxAmt", bundle.getString("CALCULATOR_HOME_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currTotAmt", bundle.getString("CALCULATOR_CURR_TOTAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeTotAmt", bundle.getString("CALCULATOR_HOME_TOTAL")));

        return block;
    }

    /**
     * Builds the tax block on Claimtax with the ClaimtaxDBT class. It has its own location pick
     * list, a required reference date and two custom total calculators.
     */
    private Block createClaimtaxBlock() {
        // Built even when MASTAX is "N", though the constructor then leaves it off the header.
        Block block = new Block(Claimtax.class, ClaimtaxDBT.class);

        block.setDefaultsApplier(new ClaimtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Location on a tax line is picked from the LOCASSIGN list and checked against EpLoc,
        // unlike the header where locId is read-only.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Only the rate and the two parent keys are read-only; the amount fields stay editable.
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // The reference date is the only required field on a tax line.
        block.addValidator(new NotNullValidator("refDate", 2));

        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));

        // Account, tax and currency automators come first, then the per-pair currency automators.
        block.addAutomator(AutomatorMarks.AccIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Two amount pairs share currId and currRate: currAmt with amt, and srcCurrAmt with
        // srcAmt. Each pair gets its own currency, rate and amount automator, so each pair is
        // handled separately.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // One TaxXAutomator is added for each of five fields: currId, currRate, taxId, taxRate and
        // srcCurrAmt.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));

        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));

        // Two custom calculators, anchored on recKey and currRate, produce currTotalAmt and
        // homeTotalAmt with labels from the bundle.
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));

        return block;
    }

    /**
     * Builds the other-entry block on Claimother with the ClaimotherDBT class. Its rows carry an
     * account type and debit and credit amounts, and each row is tied to a party account.
     */
    private Block createClaimotherBlock() {
        Block block = new Block(Claimother.class, ClaimotherDBT.class);

        block.setDefaultsApplier(new ClaimotherDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.setDuplicateResetter(new ClaimotherDuplicateResetter());

        // Display lookups include the party account name, contra account name and party name, plus
        // the account type constant.
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());

        // Term uses the TERMCUSTSUPP list here, not the TERM list used on the header.
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUSTSUPP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // accId picks from CSACCMAS2 and contAcc from ACCMASCONT, so the two account fields are
        // validated differently below.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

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
        block.registerLOVBean("csId", LOVBeanMarks.CSMASEDIT());
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Debit, credit and source amount are read-only and are set by automators and calculators.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");    
        
        // Account type, account, description and rate must all be present. The account type is
        // filled from the account by the AccTypeAutomatorForDocument step below.
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // accId is checked against Csaccmas by pairing its csId key with this field. csId itself
        // is checked against Csaccmas on its own further down.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // The party code gets its own check against Csaccmas using the CSMASEDIT list registered
        // above.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, block.getLOVBean("csId"), 2));

        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
           block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
           block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }


        // The account automators run first, so that accName and accType are set from accId before
        // the tax, debit and credit automators that follow.
        block.addAutomator(AutomatorMarks.AccIdAutomator());
        // Fills accName and accType from the chosen accId, which meets the not-null check on
        // accType.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(new CustomizeCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(new CustomizeDrAutomator());
        block.addAutomator(new CustomizeAccTypeAutomator());
        // Rate automators for the debit and credit pairs; the matching currency automators follow,
        // and then the source amount pair as on the line block.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        // Baseline date, term and party automators run last on this block.
        block.addAutomator(new CustomizeBaselineDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomatorForOther());
        block.addAutomator(new CustomizeCsIdAutomator());

        // The currency debit and credit calculators have no bundle label, unlike dr and cr below.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr", bundle.getString("CALCULATOR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr", bundle.getString("CALCULATOR_CR")));
        // Added last, after the four amount calculators, as the one debit-and-credit calculator on
        // this block.
        block.addCalculator(CalculatorMarks.Dr_Cr());

        return block;
    }
}
