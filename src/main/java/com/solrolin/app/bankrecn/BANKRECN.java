/*
 * Sets up a bank reconciliation screen with a header block for Bankrecmas that holds a nested line
 * block for Bankrecline. The constructor fixes the user context, builds both blocks, wraps the
 * header in a Document, builds the view from the app config and installs menus and actions on that
 * view. Once the screen is built, action() feeds open and add requests to the document, and
 * close() tears the view down. The two block builders read applicationHome and remarklovSetting,
 * so those fields must be assigned before the builders are called.
 */
package com.solrolin.app.bankrecn;

import com.bririren.beans.TrnFromGldtl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.Bankrecline;
import com.bririren.pst.entity.Bankrecmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Projmas;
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
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Bank Reconciliation
 */
public class BANKRECN extends AbstractApplication {
    /**
     * The logger is used only in close(), to record a failure thrown while cleaning up the view.
     */
    private static final Log LOG = LogFactory.getLog(BANKRECN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when
     * createBankrecmasBlock reads the form group captions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankrecn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block bankrecmasBlock;
    private final Block bankreclineBlock;
    private final Document document;
    private final View documentView;
    /**
     * The REMARKLOV setting is read once and stored, so both block builders make the same choice
     * about the remark LOV.
     */
    private final String remarklovSetting;

    /**
     * Passing null makes the other constructor take all four identity values (charset, location,
     * organisation, user) from EpbSharedObjects.
     */
    public BANKRECN() {
       this(null);
    }
    
    public BANKRECN(ApplicationHome sourceApplicationHome) {
        // Each identity value is chosen on its own: when a source home is given, its charset,
        // location, organisation and user carry over; otherwise the shared objects supply them.
        // The first argument is always the simple class name, "BANKRECN".
        applicationHome = new ApplicationHome(BANKRECN.class.getSimpleName(), (sourceApplicationHome == null) ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), (sourceApplicationHome == null) ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), (sourceApplicationHome == null) ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), (sourceApplicationHome == null) ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // This must run before the block builders below, because each of them tests this value
        // against "Y".
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // The header block is built after applicationHome is set, because its builder passes
        // applicationHome's organisation and other values into validators and the defaults
        // applier.
        bankrecmasBlock = createBankrecmasBlock();
        bankreclineBlock = createBankreclineBlock();

        // Nesting the line block under the header is what puts it in the document, since the
        // Document below is built from the header block alone.
        bankrecmasBlock.addSubBlock(bankreclineBlock);

        document = new Document(bankrecmasBlock);
        // Registers the user context with the document as a value context.
        document.addValueContext(applicationHome);

        BankrecmasSecurityControl securityControl = new BankrecmasSecurityControl();
        document.setSecurityControl(securityControl);

        // The config is loaded once and used twice: to build the view and, further down, by
        // TransferFromGldtlAction.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the blocks, value context and security control are all
        // attached to the document.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The index array is passed to the function group exactly as given, and the group's
        // actions are then installed as a named menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[] {0, 1, 2, 3, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {1, 4, 9, 10, 11, 12, 13, 14, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // The shortcut actions go on the header block with the last flag false, the same as the
        // chat room action; only the transfer action below passes true.
        DocumentViewBuilder.installComponents(documentView, bankrecmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        DocumentViewBuilder.installComponent(documentView, bankrecmasBlock, new OpenChatRoomAction(documentView, bankrecmasBlock, applicationHome.getAppCode()), false);
        // The transfer action gets the same appConfig that was used to build the view.
        DocumentViewBuilder.installComponent(documentView, bankrecmasBlock, new TransferFromGldtlAction(documentView, appConfig), true);
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y". Calling
        // equals on the literal means a null setting gives false instead of throwing.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Each call returns a new array. It holds the two block fields plus a freshly made Block for
     * TrnFromGldtl, which is not nested in the document.
     */
    public Block[] getBlocks() {
        return new Block[] { bankrecmasBlock, bankreclineBlock,
                new Block(TrnFromGldtl.class, null) };
    }

    /**
     * closeCondition is not used. The method returns 0 when cleanup succeeds, and 1 when cleanup
     * throws anything; the Throwable is logged and never rethrown.
     */
    public int close(int closeCondition) {
        int returnValue = 0;
        try {
            documentView.cleanup();
            return returnValue;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * The return value is always null. A context of any other type is ignored.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {

            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();

            // A source compound view takes priority over sample beans. If both are null, nothing
            // is opened.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }

        return null;
    }

    private Block createBankrecmasBlock() {
        Block block = new Block(Bankrecmas.class, null);

        // The variable is filled from applicationHome before it is handed to the defaults applier,
        // so header defaults start from the same organisation, location, charset, user and app
        // code.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());

        block.setDefaultsApplier(new BankrecmasDefaultsApplier(applicationHomeVariable));
        // Transform supports are added for the lookups this block uses: location, organisation,
        // user, employee, department, project, voucher type, bank account name, the ten
        // analysis-code names and the document status flag.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_BankAccName());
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
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());

        // LOV beans are keyed by field name. The validators below fetch the project, department,
        // employee and bank account beans by those same names, so these registrations must come
        // first.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPEAPP());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("bankAccId", LOVBeanMarks.ACCMASBANK());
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
        // The remark picker exists only when REMARKLOV is "Y"; otherwise remark has no LOV.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The opening and closing balances are read-only in this block, yet bankOpenBalance is
        // also required by a NotNullValidator below, so it has to get its value some other way
        // than typing.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("bankOpenBalance");
        block.registerReadOnlyFieldName("bankCloseBalance");
        
        // Source and voucher-post reference fields are read-only so that they cannot be changed by
        // hand.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("vouPostKey");

        // Each mandatory header field gets its own NotNullValidator, and every validator on this
        // block is given the same level argument.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("bankOpenBalance", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        // Voucher type is checked as a composite key, vouType together with orgId, on this block.
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[] { "vouType", "orgId" }, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] { "deptId" }, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] { "empId" }, block.getLOVBean("empId"), 2));
        // The first array names the EpCurr key fields and the second names the block fields that
        // supply them. For example, the header's bankCurrId is looked up as EpCurr.currId within
        // the same orgId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] { "currId", "orgId" }, new String[] { "bankCurrId", "orgId" }, 2));
        // The bank account field bankAccId is matched against Accmas.accId, and the check reuses
        // the bank account LOV bean.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] { "accId" }, new String[] { "bankAccId" }, block.getLOVBean("bankAccId"), 2));
        
        // When VALIDATEANA is "Y", analysis codes 1 to 9 are checked by
        // AnalysisCodeDatabaseValidator against the organisation from applicationHome. The tenth
        // code is instead checked as a CashflowCode code.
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
        // The document date check is added whatever VALIDATEANA is set to.
        block.addValidator(new DocDateValidator());
        // The employee automator is added before the custom bank account automator.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizeBankAccIdAutomator());
        // The captions come from the bankrecn bundle; a missing key makes getString throw
        // MissingResourceException, and the constructor fails with it.
        block.registerFormGroup("bankrecnGroup1", bundle.getString("BANKRECN_GROUP_1"));
        block.registerFormGroup("bankrecnGroup2", bundle.getString("BANKRECN_GROUP_2"));
        block.registerFormGroup("bankrecnGroup3", bundle.getString("BANKRECN_GROUP_3"));
        return block;
    }

    /**
     * The line block is given BankreclineDBT as its second class, where the header block passes
     * null.
     */
    private Block createBankreclineBlock() {
        // DBT
        Block block = new Block(Bankrecline.class, BankreclineDBT.class);

        // calculator(s)
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        // The same max calculator instance on lineNo is also handed to the defaults applier below,
        // so new lines can draw their default from the current maximum.
        block.addCalculator(maxLineNoCalculator);

        // defaults applier
        block.setDefaultsApplier(new BankreclineDefaultsApplier(new ApplicationHomeVariable(
                applicationHome), maxLineNoCalculator));

        // BankreclineDuplicateResetter is attached as the line block's duplicate resetter.
        block.setDuplicateResetter(new BankreclineDuplicateResetter());
        // Line-level lookup names: project, department, source app code, employee, reference
        // account, sub bank account, the ten analysis codes and the reverse flag.
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Accmas_SubBankAccName());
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
        block.addTransformSupport(SystemConstantMarks._ReverseFlg());

        // The pool is set up with the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[] {"lineMsg", "colorMap"}));
        // lov bean(s)
        block.registerLOVBean("refId", LOVBeanMarks.ACCMAS());
        // The project, department, employee and sub bank account beans registered here are the
        // ones the line validators below fetch by name.
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("subBankAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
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
        // This follows the same REMARKLOV rule as the header, but remark is also listed as
        // read-only below.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // read-only field(s)
        block.registerReadOnlyFieldName("lineNo");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("subBankAccId");

        block.registerReadOnlyFieldName("description");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("remark");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("anaId1");
        block.registerReadOnlyFieldName("anaId2");
        block.registerReadOnlyFieldName("anaId3");
        block.registerReadOnlyFieldName("anaId4");
        block.registerReadOnlyFieldName("anaId5");
        block.registerReadOnlyFieldName("anaId6");
        block.registerReadOnlyFieldName("anaId7");
        block.registerReadOnlyFieldName("anaId8");
        block.registerReadOnlyFieldName("anaId9");
        block.registerReadOnlyFieldName("anaId10");
        block.registerReadOnlyFieldName("ref1");
        block.registerReadOnlyFieldName("ref2");
        block.registerReadOnlyFieldName("ref3");
        block.registerReadOnlyFieldName("ref4");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        // The record-key links, dtlRecKey, mainRecKey and masRecKey, are also locked.
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // validator(s)
        block.addValidator(new NotNullValidator("subBankAccId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block
                .getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] { "deptId" },
                block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] { "empId" },
                block.getLOVBean("empId"), 2));
        // Currency is checked on orgId and currId, where the line's field names match the EpCurr
        // key names, so no second mapping array is needed.
        block.addValidator(new ForeignDatabaseValidator(
                EpCurr.class,
                new String[] { "orgId", "currId" },
                2));
        // The line's subBankAccId is matched to Accmas.accId within the same orgId.
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class,
                new String[] { "orgId", "accId" },
                new String[] { "orgId", "subBankAccId" },
                2));
        
        // This repeats the header's analysis-code checks for each line when VALIDATEANA is "Y".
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
        // automator(s)
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        // These overloads link currId with the rate and one amount pair each: currCr with cr, then
        // currDr with dr.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());

        // calculator(s)
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        return block;
    }
}
