/*
 * Builds and runs a document-entry screen over five linked record blocks: an Arrecbh header with
 * Arrecdtl detail rows and Arrecbhother rows beneath it, and Arrecline and Arrecother rows beneath
 * each detail row. The constructor resolves the session context, builds each block in its own
 * factory method (defaults applier, name lookups, LOVs, read-only fields, validators, automators,
 * calculators), links them into a tree, wraps the root in a Document and builds the View from app
 * config before installing menus and actions. Four system settings switch optional behaviour:
 * REMARKLOV, DOCDATE, VALIDATEANA and APPROVINGEDIT, each enabled only by the exact value "Y".
 * After construction, action() opens or adds documents on request and close() tears the view down.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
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
import com.bririren.pst.entity.Arrecbh;
import com.bririren.pst.entity.Arrecbhother;
import com.bririren.pst.entity.Arrecdtl;
import com.bririren.pst.entity.Arrecline;
import com.bririren.pst.entity.Arrecother;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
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

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry point for this screen: the framework reads it through getApplicationHome,
 * getApplicationView and getBlocks and drives it through action and close. The blocks, document
 * and view are final and built once in the constructor, so reconfiguring any of them means
 * creating a new instance.
 */
public class ARRECBHN extends AbstractApplication {

    /**
     * Session context (charset, location, organisation, user, app code) taken from the caller's
     * home or from EpbSharedObjects; every block factory reads it, so the constructor assigns it
     * before any block is created.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block over Arrecbh header records; the Document is built on it and the other four
     * blocks hang beneath it.
     */
    private final Block arrecbhBlock;
    /**
     * Detail rows under the header, and the parent of arreclineBlock and arrecotherBlock.
     */
    private final Block arrecdtlBlock;
    /**
     * Rows under each detail row; nearly all their fields are read-only, including the srcCode,
     * srcRecKey and srcLocId link that the view-source action follows.
     */
    private final Block arreclineBlock;
    /**
     * Other rows attached directly to the header, as a sibling of arrecdtlBlock rather than under
     * it.
     */
    private final Block arrecbhotherBlock;
    /**
     * Other rows under each detail row; configured like arrecbhotherBlock minus its csId LOV,
     * Csmas check and three extra automators.
     */
    private final Block arrecotherBlock;
    /**
     * Wraps the block tree; action() routes open and add requests to it.
     */
    private final Document document;
    /**
     * View built from the document and app config; returned by getApplicationView and cleaned up
     * by close.
     */
    private final View documentView;
    /**
     * REMARKLOV setting read once at construction; when it is exactly "Y", every one of the five
     * blocks registers an EPREMARK LOV on its remark field. A later change to the setting only
     * affects new instances.
     */
    private final String remarklovSetting;

    /**
     * Passed to both header currency automators, the default currId/currRate one and the
     * bankCurrId/bankCurrRate one, so both resolve with the same 'S' value.
     */
    private static final Character SALES = new Character('S');

    /**
     * No-argument form: passing null makes every context value come from EpbSharedObjects.
     */
    public ARRECBHN() {
        this(null);
    }

    /**
     * Builds the whole screen. Order matters: applicationHome and remarklovSetting must exist
     * before the block factories run, the blocks must exist before they are linked, and the
     * security control must be on the document before the view is built, since all actions are
     * then installed on that view.
     */
    public ARRECBHN(ApplicationHome sourceApplicationHome) {
        // Each context value is chosen by the same null test, so a non-null source supplies
        // charset, location, organisation and user together and a null source supplies none of
        // them; the app code is always this class's simple name, ARRECBHN.
        applicationHome = new ApplicationHome(ARRECBHN.class.getSimpleName(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Read before any create method, because all five test it; createArrecbhBlock reads
        // DOCDATE, and three factories read VALIDATEANA, on their own at call time instead.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        // No factory reads another block field, so the creation order here carries no dependency;
        // the factories use only applicationHome, remarklovSetting and bundle.
        arrecbhBlock = createArrecbhBlock();
        arrecdtlBlock = createArrecdtlBlock();
        arreclineBlock = createArreclineBlock();
        arrecotherBlock = createArrecotherBlock();
        // createArrecbhcotherBlock builds the Arrecbhother block, which is linked under the header
        // below, not under the detail block.
        arrecbhotherBlock = createArrecbhcotherBlock();

        // Resulting tree: header holds detail and header-level other rows; detail holds line and
        // detail-level other rows, so each Arrecline or Arrecother row belongs to one Arrecdtl
        // row.
        arrecbhBlock.addSubBlock(arrecdtlBlock);
        arrecbhBlock.addSubBlock(arrecbhotherBlock);
        arrecdtlBlock.addSubBlock(arreclineBlock);
        arrecdtlBlock.addSubBlock(arrecotherBlock);

        // The document is given only the root block, which is why the sub-block links above are
        // made first.
        document = new Document(arrecbhBlock);
        // Makes the session context available to the document as a value context.
        document.addValueContext(applicationHome);

        // Installed on the document before the view is built from it, so the view is created with
        // the security control already in place.
        ArrecbhSecurityControl securityControl = new ArrecbhSecurityControl();
        document.setSecurityControl(securityControl);

        // Loaded once and shared by the view builder and by every action that takes it: the
        // encash, AR and AR PDC transfer actions and both push-import actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // transition function ids shown in the menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 12, 13, 19, 11});
        // Each function group builds its actions from its id array and is installed as its own
        // named menu; the helper group below works the same way.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        // helper function ids shown in the menu
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 4, 9, 11, 12, 14, 13, 10, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // Shortcut actions and the chat-room action sit on the root block; the chat-room action
        // receives the app code, which the constructor fixed to this class's simple name.
        DocumentViewBuilder.installComponents(documentView, arrecbhBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, arrecbhBlock, new OpenChatRoomAction(documentView, arrecbhBlock, applicationHome.getAppCode()), false);
        // The encash transfer works at header level with the shared app config, whereas the AR and
        // AR PDC transfers below are installed on the detail block.
        DocumentViewBuilder.installComponent(documentView, arrecbhBlock, new TransferFromEncashAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, arrecbhBlock, null, true);

        // Opens the source record of a line row by reading srcCode, srcRecKey and srcLocId, which
        // createArreclineBlock registers as read-only, so the link cannot be edited by hand. The
        // same action instance is installed both as a component and as a menu item, so both routes
        // run identical code.
        Action viewSourceActionForArrecline = new ViewSourceAction(documentView, arreclineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, arreclineBlock, viewSourceActionForArrecline);
        DocumentViewBuilder.installMenuItem(documentView, arreclineBlock, new Action[]{viewSourceActionForArrecline});
        // Both AR transfer actions target the detail block and receive the shared app config.
        DocumentViewBuilder.installComponent(documentView, arrecdtlBlock, new TransferFromArAction(documentView, arrecdtlBlock, appConfig));
        DocumentViewBuilder.installComponent(documentView, arrecdtlBlock, new TransferFromArPdcAction(documentView, arrecdtlBlock, appConfig));

        // Push-import for header-level other rows gets arrecbhBlock as its second argument, while
        // the one for detail-level other rows below gets arrecdtlBlock there; both pass the
        // ARRECBH code and arrecbhBlock as the fifth argument.
        DocumentViewBuilder.installComponent(documentView, arrecbhotherBlock, new PushImportDocumentLineAction(documentView, arrecbhBlock, appConfig, "ARRECBH", arrecbhBlock, arrecbhotherBlock));
        // One calculate action per other block; each instance is installed as both a component and
        // a menu item.
        Action arrecbhotherCalculateAction = new ArrecbhotherCalculateAction(documentView, arrecbhotherBlock);
        DocumentViewBuilder.installComponent(documentView, arrecbhotherBlock, arrecbhotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, arrecbhotherBlock, new Action[]{arrecbhotherCalculateAction});
        DocumentViewBuilder.installComponent(documentView, arrecotherBlock, new PushImportDocumentLineAction(documentView, arrecdtlBlock, appConfig, "ARRECBH", arrecbhBlock, arrecotherBlock));
        Action arrecotherCalculateAction = new ArrecotherCalculateAction(documentView, arrecotherBlock);
        DocumentViewBuilder.installComponent(documentView, arrecotherBlock, arrecotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, arrecotherBlock, new Action[]{arrecotherCalculateAction});

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; a missing
        // (null) setting or any other value disables it, because "Y".equals(null) is false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        // The same instance built in the constructor is returned on every call.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns a new array on each call in this fixed order, which puts arrecotherBlock before
     * arrecbhotherBlock, unlike the linking order in the constructor; changing the returned array
     * does not affect the fields.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    arrecbhBlock,
                    arrecdtlBlock,
                    arreclineBlock,
                    arrecotherBlock,
                    arrecbhotherBlock
                };
    }

    /**
     * Ignores closeCondition. Returns 0 after a successful view cleanup and 1 if cleanup throws
     * anything at all, Errors included, since Throwable is caught; the failure is logged and not
     * rethrown.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Logs through the static LOG with this application as the message object.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Dispatches on the command's runtime type: an open request loads an existing document, an add
     * request starts one from a source compound view, and any other command, including null, is
     * ignored. It always returns null, so callers get no result either way.
     */
    public ValueContext action(ValueContext actionCommand) {
        if (actionCommand instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionCommand;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // A source compound view takes precedence over sample beans; when both are null
            // nothing is opened and no error is raised.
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
        } else if (actionCommand instanceof AddDocumentActionValueContext) {
            // Only the source compound view is used for an add request; the add context carries
            // nothing else that this method reads.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionCommand;
            document.addDocument(
                    addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block. Unlike the four child blocks it passes null as the second Block
     * argument instead of a DBT class. It reads applicationHome, remarklovSetting and bundle;
     * bundle, though declared at the end, is an instance field whose initializer runs before the
     * constructor body, so it is already set here.
     */
    private Block createArrecbhBlock() {
        Block block = new Block(Arrecbh.class, null);
        // This ApplicationHomeVariable is filled with the session values and then owned by the
        // header's defaults applier; each child block builds its own instance without the
        // initialization call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new ArrecbhDefaultsApplier(applicationHomeVariable));

        // Name lookups for the coded header fields, covering location, organisation, accounts,
        // user, staff, department, project, bank, voucher type and all ten analysis codes.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.Accmas_CrGlAccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Accmas_GainAccName());
        block.addTransformSupport(PQMarks.Accmas_LossAccName());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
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

        // System-constant lookups for status, pay mode, type and the sum-bank flag; the credit
        // account type uses CustomizeCrAccTypeSystemConstant on NRINMAS/CR_ACC_TYPE instead of a
        // SystemConstantMarks entry.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_PayMode());
        block.addTransformSupport(new CustomizeCrAccTypeSystemConstant("NRINMAS", "CR_ACC_TYPE"));
        block.addTransformSupport(SystemConstantMarks.Nrinmas_Type());

        block.addTransformSupport(SystemConstantMarks._SumbankFlg());
        // Four account fields share the ACCMAS LOV and both currency fields share CURR; the remark
        // LOV is added only when REMARKLOV is "Y".
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPEAPP());
        block.registerLOVBean("drAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("gainAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("lossAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("crGlAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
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
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // DOCDATE is read on each call rather than cached like REMARKLOV; when it is "Y", docDate
        // becomes read-only yet stays required by the NotNullValidator below, so it must then be
        // filled by the defaults or by code.
        String docdateSetting = BusinessUtility.getSetting("DOCDATE");
        if ("Y".equals(docdateSetting)) {
            block.registerReadOnlyFieldName("docDate");
        }
        // Session ids, drAccBal and vouPostKey are always read-only on the header, whatever the
        // settings.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("drAccBal");
        block.registerReadOnlyFieldName("vouPostKey");
        // All header validators pass level 2. Both exchange rates are required, so currRate and
        // bankCurrRate must be set, by the currency automators or the user, before a header passes
        // validation.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("payMode", 2));
        block.addValidator(new NotNullValidator("crAccType", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("bankCurrRate", 2));
        // Currency and voucher type are checked together with orgId. Accmas is checked four times,
        // once each for crGlAccId, drAccId, gainAccId and lossAccId, each paired with orgId. The
        // project, department and employee checks reuse the LOV beans registered above, so those
        // registrations must stay ahead of these lines.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"crGlAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"drAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"gainAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"lossAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));

        // VALIDATEANA is read again in each of the three blocks that check analysis codes. Codes 1
        // to 9 go through AnalysisCodeDatabaseValidator with the session orgId.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId())); //Analysis Code Validator
            // Analysis code 10 is checked against CashflowCode.code instead, using the anaId10 LOV
            // bean registered above.
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        // Added whatever the settings, after all field checks.
        block.addValidator(new DocDateValidator());

        // The two currency automators differ only in the field pair they fill; both take SALES.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator(SALES));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("bankCurrId", "bankCurrRate", SALES));
        // Custom automators for the debit account, credit GL account, pay mode, type and bank id
        // follow the framework ones.
        block.addAutomator(new CustomizeDrAccIdAutomator());
        block.addAutomator(new CustomizeCrGlAccIdAutomator());
        block.addAutomator(new CustomizePayModeAutomator());
        block.addAutomator(new CustomizeTypeAutomator());
        block.addAutomator(new CustomizeMasBankIdAutomator());

        // Group titles come from the arrecbhn resource bundle when the block is created, so a
        // missing key makes ResourceBundle.getString throw MissingResourceException out of the
        // constructor.
        block.registerFormGroup("arrecbhnGroup1", bundle.getString("ARRECBHN_GROUP_1"));
        block.registerFormGroup("arrecbhnGroup2", bundle.getString("ARRECBHN_GROUP_2"));

        // Each currency id is registered as a form pair with its own rate field.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("bankCurrId", "bankCurrRate");
        return block;
    }

    /**
     * Configures the detail block. Most of its fields are registered read-only: keys, line number,
     * credit account, both currencies, all four amounts, cheque bank and account, project and
     * department.
     */
    private Block createArrecdtlBlock() {
        Block block = new Block(Arrecdtl.class, ArrecdtlDBT.class);
        // One MaxCalculator over lineNo is both added to the block and handed to the defaults
        // applier, so the applier works with the same calculator the block holds; with rows
        // numbered 1, 2 and 5 the largest lineNo is 5.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ArrecdtlDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        // A transform support pool is set up over the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        // The credit account uses the CSACCMASDRCRTYPE LOV, not the ACCMAS LOV used for the
        // header's account fields.
        block.registerLOVBean("crAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("lineNo");
        block.registerReadOnlyFieldName("crAccId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currAmt");
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("bankCurrId");
        block.registerReadOnlyFieldName("bankCurrAmt");
        block.registerReadOnlyFieldName("bankHomeAmt");
        block.registerReadOnlyFieldName("chkBankId");
        block.registerReadOnlyFieldName("chkBankAcc");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        // The four amounts are required even though they are read-only, so code must fill them
        // before a detail row validates.
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        block.addValidator(new NotNullValidator("bankCurrAmt", 2));
        block.addValidator(new NotNullValidator("bankHomeAmt", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        // crAccId is checked against Csaccmas csId with orgId; the currency check lists orgId
        // before currId, the reverse of the header's key order.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"crAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));

        // The two custom amount automators come before the field calculators over the same four
        // amount fields.
        block.addAutomator(new CustomizeCurrAmtAutomator());
        block.addAutomator(new CustomizeBankCurrAmtAutomator());
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankCurrAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankHomeAmt"));
        return block;
    }

    /**
     * Configures the line block, where almost every data field is read-only. Because accId and
     * currRate are both read-only and required, they must be set by code rather than typed in.
     */
    private Block createArreclineBlock() {
        Block block = new Block(Arrecline.class, ArreclineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // As in the detail block, the lineNo MaxCalculator instance is shared between the block
        // and its defaults applier.
        block.setDefaultsApplier(new ArreclineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        // The srcCode name lookup serves the source columns that the view-source action reads.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("srcClrCurrAmt");
        block.registerReadOnlyFieldName("srcClrAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("contAcc");
        // The three source-link fields read by ViewSourceAction are registered read-only here.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Unlike the header, this currency check lists orgId before currId and uses no LOV bean.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // The custom clearing automator comes before two calculators over debit, credit and the
        // clearing open amounts.
        block.addAutomator(new CustomizeClrCurrOpenAmtAutomator());
        block.addCalculator(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
        block.addCalculator(CalculatorMarks.Dr_Cr_ClrOpenAmt());
        return block;
    }

    /**
     * Builds the header-level other block. It matches createArrecotherBlock except that it adds a
     * csId LOV and a Csmas check, uses TERMCUSTSUPP instead of TERM for termId, and registers
     * three more custom automators for baseline date, term id and csId. A change meant for both
     * other blocks must be made in both methods.
     */
    private Block createArrecbhcotherBlock() {
        Block block = new Block(Arrecbhother.class, ArrecbhotherDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ArrecbhotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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
        // Account ids come from CSACCMAS2 and are checked below against Csaccmas csId through the
        // same LOV bean.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("csId", LOVBeanMarks.CSMASEDIT());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUSTSUPP());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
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
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Debit, credit, their x-prefixed copies, xsrcAmt and taxRate are read-only, so only the
        // automators and calculators below set them.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");
        // Same required fields as the detail-level other block: accType, accId, description and
        // currRate.
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // The term check includes orgId, while contAcc is checked against Accmas accId alone
        // through the ACCMASCONT LOV.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"orgId", "csId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // Same analysis-code rule as the header: codes 1 to 9 through
        // AnalysisCodeDatabaseValidator, code 10 against CashflowCode.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // Links accId to accName and accType; accType is required above.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeTaxIdAutomator());
        // Currency automators come in three families over the same currId: currRate links currDr
        // to dr and currCr to cr, a second set links currSrcAmt to srcAmt, and the x-prefixed set
        // links the same currency amounts to xdr, xcr and xsrcAmt through xcurrRate.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        // CurrIdAutomator is registered once with defaults and then once per currency-amount and
        // amount pair.
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));

        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));

        // The x-prefixed family mirrors the currRate family field for field, with xcurrRate as the
        // rate.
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

        // These three automators exist only on the header-level other block.
        block.addAutomator(new CustomizeBaselineDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeCsIdAutomator());
        // Field calculators over the four debit and credit fields, then Cr_Dr over both.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Cr_Dr());
        return block;
    }

    /**
     * Builds the detail-level other block; it lacks the csId LOV, the Csmas check and the
     * baseline-date, term-id and CsId automators of the header-level other block, and uses TERM
     * for termId.
     */
    private Block createArrecotherBlock() {
        Block block = new Block(Arrecother.class, ArrecotherDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // The lineNo MaxCalculator is shared with the defaults applier here too.
        block.setDefaultsApplier(new ArrecotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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

        // The LOVs match the header-level other block except termId, which uses TERM, and the
        // absent csId LOV.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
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
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Same read-only set as the header-level other block: debit and credit, keys, taxRate and
        // the three x-prefixed amounts.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");

        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");

        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // The Csaccmas check uses the accId LOV bean registered above, so that registration must
        // come first.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // VALIDATEANA is read again for this block at call time.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId())); //Analysis Code Validator
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // Automators are registered in the same order as in the header-level other block, up to
        // its three extra automators.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeTaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));

        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));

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

        // Same calculators as the header-level other block: the four debit and credit fields, then
        // Cr_Dr.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Cr_Dr());
        return block;
    }

    /**
     * Static logger, used only by close to report a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ARRECBHN.class);
    /**
     * Instance field, so its initializer runs before the constructor body even though it is
     * declared last; createArrecbhBlock relies on that when it reads the group titles.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arrecbhn", BundleControl.getAppBundleControl());
}
