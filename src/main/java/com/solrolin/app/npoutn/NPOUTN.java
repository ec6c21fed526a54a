/*
 * Builds a document-entry application from one master record block and up to four child line
 * blocks. At construction it reads system and per-application settings to decide which children,
 * transfer actions and lookups to attach. The constructor resolves the session (charset, location,
 * org, user) from a source home or from shared objects, and builds each block through its own
 * private factory method. It then links the children to the master, wraps the tree in a Document
 * and builds its View from the app config, and installs menus and actions on specific blocks.
 * Afterwards, action() opens or adds documents in that same Document and close() tears down the
 * view.
 */
package com.solrolin.app.npoutn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnFromApdtl;
import com.bririren.beans.TrnFromArdtl;
import com.bririren.beans.TrnFromChkbook;
import com.bririren.beans.TrnFromGldtl;
import com.bririren.beans.TrnFromSpmasPo;
import com.bririren.beans.TrnNpoutFromPo;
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
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Npoutline;
import com.bririren.pst.entity.Npoutmas;
import com.bririren.pst.entity.Npoutother;
import com.bririren.pst.entity.Npoutpo;
import com.bririren.pst.entity.Npouttax;
import com.bririren.pst.entity.Paytype;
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
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All wiring happens in the constructor and every field is final. The block tree, the choices made
 * from settings, the document and the view therefore stay fixed for the life of one instance. A
 * changed setting only takes effect in a new instance.
 */
public class NPOUTN extends AbstractApplication {

    /**
     * Used only by close(), to report a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(NPOUTN.class);
    /**
     * Set as a field initializer, so it is loaded before the constructor body runs the block
     * factories, which call bundle.getString for form group titles and calculator labels. A key
     * missing from the npoutn bundle makes ResourceBundle throw MissingResourceException, and
     * construction then fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("npoutn", BundleControl.getAppBundleControl());
    /**
     * Session context for this instance. It is built first in the constructor because every block
     * factory and most actions read the org, location, user or app code from it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree handed to the Document. The other blocks hang under it as sub-blocks,
     * and most document-level actions are installed on it.
     */
    private final Block npoutmasBlock;
    private final Block npoutlineBlock;
    private final Block npoutotherBlock;
    /**
     * Always created, but attached under the master only when the MASTAX setting is not exactly
     * "N". getBlocks lists it either way.
     */
    private final Block npouttaxBlock;
    /**
     * Always created, but joined to the tree only under the TRANSFER-setting test in the
     * constructor. The install of the PO view-source action repeats that same test.
     */
    private final Block npoutpoBlock;
    /**
     * Holds the record data for the whole tree. action() routes open and add requests to it.
     */
    private final Document document;
    /**
     * Built once from the document and the app config. It is returned as the application's view
     * and cleaned up in close().
     */
    private final View documentView;
    /**
     * Kept as a field because four block factories (master, line, other and tax), not only the
     * constructor, decide from it whether to register a remark lookup. Only exactly "Y" enables
     * it.
     */
    private final String remarklovSetting;

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Passes no source home, so every session value falls back to the shared objects.
     */
    public NPOUTN() {
        this(null);
    }

    /**
     * The order of statements matters because later steps read what earlier ones set. The sequence
     * is: session home, settings, blocks, tree, document, view, menus, actions, then view flags.
     */
    public NPOUTN(ApplicationHome sourceApplicationHome) {
        super();
        // Charset, location, org and user all come from sourceApplicationHome when one is given,
        // and otherwise all come from EpbSharedObjects; the two sources are never mixed. The
        // class's simple name, NPOUTN, is the first argument and is the same for every instance.
        applicationHome = new ApplicationHome(
                NPOUTN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        //Initialization parameters
        final String TAX_SETTING = BusinessUtility.getSetting("MASTAX");
        // Reads indexed entries 2 and 3 (next line) of the per-app TRANSFER setting once and keeps
        // them for the whole constructor. Both the block tree and the action installation below
        // branch on them, so they must stay consistent.
        final String NPOUTPO_SETTING = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(2));
        final String SPMASPO_SETTING = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(3));
        // Must be assigned before the block factories run, because they read this field. If it
        // were set after them it would still be null there, and no remark lookup would be
        // registered on any block.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        //Initialize blocks
        npoutmasBlock = createNpoutmasBlock();
        npoutlineBlock = createNpoutlineBlock();
        npoutotherBlock = createNpoutotherBlock();
        npouttaxBlock = createNpouttaxBlock();
        npoutpoBlock = createNpoutpoBlock();
        //Block tree structure
        npoutmasBlock.addSubBlock(npoutlineBlock);
        npoutmasBlock.addSubBlock(npoutotherBlock);
        //Filter by tax setting
        if (TAX_SETTING == null || !"N".equals(TAX_SETTING)) {
            npoutmasBlock.addSubBlock(npouttaxBlock);
        }
        //Filter by npout po setting
        if ((NPOUTPO_SETTING == null || !"N".equals(NPOUTPO_SETTING)) || "Y".equals(SPMASPO_SETTING)) {
            npoutmasBlock.addSubBlock(npoutpoBlock);
        }

        //Creation and installation of document
        document = new Document(npoutmasBlock);
        // Registers the same session home that the blocks' defaults appliers were built from as a
        // value context of the document.
        document.addValueContext(applicationHome);
        // The security control is set on the document before the view is built from it.
        NpoutnSecurityControl securityControl = new NpoutnSecurityControl();
        document.setSecurityControl(securityControl);
        // Loaded once and shared by the view builder and by every transfer and import action
        // below, so all of them read the same configuration.
        final Properties APP_CONFIG = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, APP_CONFIG);
        // Each function group is built over the view, and its actions are installed as a named
        // menu. The integer arrays are handed to the groups as given.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 9, 10, 11, 12, 14, 17, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        // Shortcut actions go onto the master block with the last flag false, whereas the transfer
        // actions below pass true.
        DocumentViewBuilder.installComponents(documentView, npoutmasBlock, documentShortcutFunctionGroup.getActions(), false);

        //Document actions
        DocumentViewBuilder.installComponent(
                documentView,
                npoutmasBlock,
                new OpenChatRoomAction(documentView, npoutmasBlock, applicationHome.getAppCode()),
                false);
        //Transfer actions
        DocumentViewBuilder.installComponent(
                documentView,
                npoutmasBlock,
                new TransferFromApdtlAction(documentView, APP_CONFIG),
                true);
        DocumentViewBuilder.installComponent(
                documentView,
                npoutmasBlock,
                new TransferFromArdtlAction(documentView, APP_CONFIG),
                true);
        DocumentViewBuilder.installComponent(
                documentView,
                npoutmasBlock,
                new TransferFromGldtlAction(documentView, APP_CONFIG),
                true);
        // TRANSFER index 1 is used only for this check, so it is read inline. Only exactly "Y"
        // installs the Chkbook transfer; null or any other value skips it.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1))))
            DocumentViewBuilder.installComponent(
                    documentView,
                    npoutmasBlock,
                    new TransferFromChkbookAction(documentView, APP_CONFIG),
                    true);
        // Needs TRANSFER index 2 to be exactly "Y". This is stricter than the test that attaches
        // the PO block, so the block can be present without this action, for example when index 2
        // is null.
        if ("Y".equals(NPOUTPO_SETTING))
            DocumentViewBuilder.installComponent(
                    documentView,
                    npoutmasBlock,
                    new TransferFromPoAction(documentView, APP_CONFIG),
                    true);
        //Transfer from spmas po
        if ("Y".equals(SPMASPO_SETTING))
            DocumentViewBuilder.installComponent(
                    documentView,
                    npoutmasBlock,
                    new TransferFromPopayAction(documentView, APP_CONFIG),
                    true);
        // Imports lines into the other block. It is keyed by "NPOUTMAS", with the master block as
        // source and the other block as target. It is installed without the trailing flag that the
        // transfer actions pass.
        DocumentViewBuilder.installComponent(
                documentView,
                npoutotherBlock,
                new PushImportDocumentLineAction(documentView, npoutmasBlock, APP_CONFIG, "NPOUTMAS", npoutmasBlock, npoutotherBlock));
        // Repeats the tax-block condition, so the import into tax lines is installed only when the
        // tax block is actually in the tree.
        if (TAX_SETTING == null || !"N".equals(TAX_SETTING)) {
            DocumentViewBuilder.installComponent(
                    documentView,
                    npouttaxBlock,
                    new PushImportDocumentLineAction(documentView, npoutmasBlock, APP_CONFIG, "NPOUTMAS", npoutmasBlock, npouttaxBlock));
        }
        //Line actions
        ViewSourceAction viewSourceActionForLine = new ViewSourceAction(documentView, npoutlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // A single instance serves as both the block component and the menu item below, so both
        // trigger the same action object.
        NpoutotherCalculateAction npoutotherCalculateAction = new NpoutotherCalculateAction(documentView, npoutotherBlock);
        DocumentViewBuilder.installComponent(
                documentView,
                npoutlineBlock,
                viewSourceActionForLine);
        DocumentViewBuilder.installComponent(
                documentView,
                npoutotherBlock,
                npoutotherCalculateAction,
                true);

        // The menu items reuse the action instances created above rather than creating new ones.
        DocumentViewBuilder.installMenuItem(documentView, npoutlineBlock, new Action[]{viewSourceActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, npoutotherBlock, new Action[]{npoutotherCalculateAction});

        //PO actions
        if (NPOUTPO_SETTING == null || !"N".equals(NPOUTPO_SETTING) || "Y".equals(SPMASPO_SETTING)) {
            // Here the source code is the fixed "PON", and the keys come from poRecKey and
            // poLocId, both read-only in the PO block.
            ViewSourceAction viewSourceActionForNpoutpo = new ViewSourceAction(documentView, npoutpoBlock, 0, "PON", "poRecKey", "poLocId", null);
            DocumentViewBuilder.installComponent(
                    documentView,
                    npoutpoBlock,
                    viewSourceActionForNpoutpo);
            DocumentViewBuilder.installMenuItem(documentView, npoutpoBlock, new Action[]{viewSourceActionForNpoutpo});
        }

        //Miscellaneous settings
        //Can modify when approving
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        //Disable duplication action
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, npoutpoBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, npoutlineBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, npoutlineBlock, false);
    }

    /**
     * Builds a new array on each call. It lists all five blocks whether or not tax and PO are
     * attached to the tree. It also adds six new blocks over the transfer bean classes with a null
     * second argument; these are fresh objects on every call, not blocks that belong to the tree.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    npoutmasBlock,
                    npoutlineBlock,
                    npoutotherBlock,
                    npouttaxBlock,
                    npoutpoBlock,
                    new Block(TrnFromApdtl.class, null),
                    new Block(TrnFromArdtl.class, null),
                    new Block(TrnFromChkbook.class, null),
                    new Block(TrnFromGldtl.class, null),
                    new Block(TrnFromSpmasPo.class, null),
                    new Block(TrnNpoutFromPo.class, null)
        };
    }

    /**
     * Cleans up the view and returns 0. Any Throwable from cleanup, Errors included, is logged and
     * turned into a return of 1 instead of propagating. closeCondition is not consulted.
     */
    @Override
    public int close(int closeCondition) {
        try {
            //Application cleanup
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Always returns null. Any context type other than the two handled here is ignored.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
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
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    //Block creation help functions
    private Block createNpoutmasBlock() {
        Block block = new Block(Npoutmas.class, null);
        //Defaults applier
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new NpoutmasDefaultsApplier(applicationHomeVariable));
        //Transform supports
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrGlAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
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
        block.addTransformSupport(PQMarks.Accmas_GainAccName());
        block.addTransformSupport(PQMarks.Accmas_LossAccName());
        block.addTransformSupport(PQMarks.Bankmas_NamePay());
        block.addTransformSupport(PQMarks.BankmasSub_NamePay());
        // The DR_ACC_TYPE constant of NPOUTMAS uses a custom class instead of a
        // SystemConstantMarks entry like the ones after it.
        block.addTransformSupport(new CustomizeDrAccTypeSystemConstant("NPOUTMAS",
                "DR_ACC_TYPE"));
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_Type());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_SumApFlg());
        // drAccId uses a different lookup bean from the other account fields, which use ACCMAS.
        // The drAccId bean is later handed to the Csaccmas validator for that field.
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPEAPP());
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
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
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("lossAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("gainAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("payBankId", LOVBeanMarks.SUPPLIERBANK());
        block.registerLOVBean("chkBankAcc", LOVBeanMarks.SUPPLIERBANK2());
        //config LOVDESC
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "LOVDESC"))) {
            block.registerLOVBean("description", LOVBeanMarks.VOUDESCMAS());
        }
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //Read only field names
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("crAccBal");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("amtSpellBank");
        block.registerReadOnlyFieldName("chkRecKey");
        block.registerReadOnlyFieldName("totalGainloss");
        block.registerReadOnlyFieldName("totalCurrUnclearAmt");
        block.registerReadOnlyFieldName("totalUnclearAmt");
        block.registerReadOnlyFieldName("totalClrCurrOpenAmt");
        block.registerReadOnlyFieldName("totalClrOpenAmt");
        block.registerReadOnlyFieldName("totalDr");
        block.registerReadOnlyFieldName("totalCr");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("formRecKey");
        //Validators
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("payMode", 2));
        block.addValidator(new NotNullValidator("drAccType", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        block.addValidator(new NotNullValidator("bankCurrRate", 2));
        block.addValidator(new NotNullValidator("bankCurrAmt", 2));
        block.addValidator(new NotNullValidator("bankHomeAmt", 2));
        // This form maps bean keys to block fields: Csaccmas csId and orgId are matched against
        // this block's drAccId and orgId, and the check uses the drAccId lookup bean.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"drAccId", "orgId"}, block.getLOVBean("drAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // The currency table is checked a second time, now through bankCurrId. Both the document
        // currency and the bank currency must therefore exist for the org.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));
        // drGlAccId and crAccId are each checked as an Accmas accId, each with its own lookup
        // bean.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"drGlAccId"}, block.getLOVBean("drGlAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"crAccId"}, block.getLOVBean("crAccId"), 2));
        // Runs only when VALIDATEANA is exactly "Y". Codes 1 to 9 go through
        // AnalysisCodeDatabaseValidator against GlanaDtl for the current org. Code 10 is instead
        // checked as a CashflowCode code through the anaId10 field and its lookup.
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
        block.addValidator(new DocDateValidator());
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("drAccId", null,
                null));
        //Automators
        block.addAutomator(new CustomizeDrAccTypeAutomator());
        block.addAutomator(new CustomizeDrAccTypeAutomator("drGlAccId", "drAccType"));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The header has two currency groups, one over currId/currRate/currAmt/homeAmt and one
        // over the bank fields. In each group a custom currency-id automator, which also takes
        // drAccType, is followed by rate and amount automators over the same three amount fields.
        block.addAutomator(new CustomizeCurrIdAutomator("currId", "currRate", "currAmt",
                "homeAmt", "drAccType"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(new CustomizeCurrAmtAutomator());
        block.addAutomator(new CustomizeCurrIdAutomator("bankCurrId", "bankCurrRate", "bankCurrAmt",
                "bankHomeAmt", "drAccType"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("bankCurrAmt", "bankCurrRate", "bankHomeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("bankCurrAmt", "bankCurrRate", "bankHomeAmt"));
        // The custom automators for the account, pay mode, type and bank fields come after the
        // currency groups.
        block.addAutomator(new CustomizeCrAccIdAutomator());
        block.addAutomator(new CustomizeDrAccIdAutomator());
        block.addAutomator(new CustomizePayModeAutomator());
        block.addAutomator(new CustomizeTypeAutomator());
        block.addAutomator(new CustomizeDrGlAccIdAutomator());
        block.addAutomator(new CustomizeMasBankIdAutomator());
        block.addAutomator(new CustomizePayBankIdAutomator());
        block.addAutomator(new CustomizeChkBankAccAutomator());

        //Form groups and form pairs
        block.registerFormGroup("npoutnGroup1", bundle.getString("NPOUTN_GROUP_1"));
        block.registerFormGroup("npoutnGroup2", bundle.getString("NPOUTN_GROUP_2"));
        block.registerFormGroup("npoutnGroup3", bundle.getString("NPOUTN_GROUP_3"));
        block.registerFormGroup("npoutnGroup4", bundle.getString("NPOUTN_GROUP_4"));
        block.registerFormGroup("npoutnGroup5", bundle.getString("NPOUTN_GROUP_5"));
        // Pairs each currency field with its rate field on the form.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("bankCurrId", "bankCurrRate");


        return block;
    }

    /**
     * The line block has its own DBT class. Its MaxCalculator on lineNo is both registered on the
     * block and passed to the defaults applier, so the two hold the same calculator instance.
     */
    private Block createNpoutlineBlock() {
        Block block = new Block(Npoutline.class, NpoutlineDBT.class);
        Calculator lineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(lineNoCalculator);
        //Defaults applier
        block.setDefaultsApplier(new NpoutlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoCalculator));
        //Transform supports
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // A pooled transform support over lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        //Read only field names
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("srcClrCurrAmt");
        block.registerReadOnlyFieldName("srcClrAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        //LOV registering
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //Validators
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        //Automators
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(new CustomizeClrCurrOpenAmtAutomator());
        //Calculators
        block.addCalculator(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
        block.addCalculator(CalculatorMarks.Cr_Dr_ClrOpenAmt());
        block.addCalculator(CalculatorMarks.Cr_Dr_SrcClrCurrAmt());
        block.addCalculator(CalculatorMarks.Cr_Dr_SrcClrAmt());
        block.addCalculator(CalculatorMarks.FieldCalculator("gainlossAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());
        return block;
    }

    /**
     * The other block also has a DBT class and a lineNo MaxCalculator that it shares with its
     * defaults applier, like the line block.
     */
    private Block createNpoutotherBlock() {
        Block block = new Block(Npoutother.class, NpoutotherDBT.class);

        Calculator lineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(lineNoCalculator);
        //Block defaults applier
        block.setDefaultsApplier(new NpoutotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoCalculator));
        //Transform supports
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(SystemConstantMarks.Npoutother_AccType());
        //LOV register
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUSTSUPP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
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
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("csId", LOVBeanMarks.CSMASEDIT());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //Readonly field names
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");
        //Validators
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // The validators cover every coded field on these lines: account, project, department,
        // employee, term, contra account, currency, voucher type, pay type, cs and tax.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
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
        //Automators
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        // Amounts here form three families over currRate: currDr/dr, currCr/cr and
        // currSrcAmt/srcAmt. Each family has its own rate and id automators, with CurrAmtAutomator
        // registered only for the source amount.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(new CustomizeCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(new CustomizeDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        // A second set uses xcurrRate to tie currDr, currCr and currSrcAmt to xdr, xcr and
        // xsrcAmt.
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr", "xcurrRate", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr", "xcurrRate", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        // The custom baseline date, term and cs automators are added last.
        block.addAutomator(new CustomizeBaselineDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeCsIdAutomator());
        //Calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());

        return block;
    }

    /**
     * Unlike the line and other blocks, there is no line-number calculator here, and the defaults
     * applier gets only the home variable.
     */
    private Block createNpouttaxBlock() {
        Block block = new Block(Npouttax.class, NpouttaxDBT.class);
        //Defaults applier
        block.setDefaultsApplier(new NpouttaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //LOV register
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //Transform supports
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        //Readonly field names
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");

        //Validators
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));

        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));

        //Automators
        block.addAutomator(AutomatorMarks.AccIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // TaxXAutomator is added once for each field it handles: currId, currRate, taxId, taxRate
        // and srcCurrAmt.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        //Calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        // CustomCalculator takes a block field, a label and a result name. One is set on recKey
        // for currTotalAmt and another on currRate for homeTotalAmt.
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        return block;
    }

    /**
     * PO block: its defaults applier takes no session variable, and the fields carried over from
     * the PO are read-only.
     */
    private Block createNpoutpoBlock() {
        Block block = new Block(Npoutpo.class, NpoutpoDBT.class);
        //Defaults Applier
        block.setDefaultsApplier(new NpoutpoDefaultsApplier());
        //Read only field names
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("poRecKey");
        block.registerReadOnlyFieldName("poDocId");
        block.registerReadOnlyFieldName("poDocDate");
        block.registerReadOnlyFieldName("poLocId");
        block.registerReadOnlyFieldName("poAmt");
        block.registerReadOnlyFieldName("paidAmt");
        block.registerReadOnlyFieldName("prepayAmt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        //Validators
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        //Calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("payAmt", bundle.getString("CALCULATOR_PAY_AMT")));

        return block;
    }
}
