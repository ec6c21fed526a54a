/*
 * Builds a document-entry application around a header record and up to four kinds of detail rows:
 * lines, other entries, tax rows and PO rows. The constructor reads settings, creates each block
 * with its defaults, lookup lists, read-only fields, validators, automators and calculators, and
 * attaches some sub-blocks only when settings allow. It then wraps the header block in a Document,
 * builds a View from app config, and installs menus, transfer actions and view-source actions on
 * that view. The calls must run in that order, because each step uses what the one before built.
 * Later, action() routes open and add requests to the Document, and close() cleans up the View.
 */
package com.solrolin.app.npoutrn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnFromApdtl;
import com.bririren.beans.TrnFromArdtl;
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
import com.bririren.pst.entity.Npoutrline;
import com.bririren.pst.entity.Npoutrmas;
import com.bririren.pst.entity.Npoutrother;
import com.bririren.pst.entity.Npoutrpo;
import com.bririren.pst.entity.Npoutrtax;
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
 * Supplies the AbstractApplication hooks from the objects the constructor builds. After
 * construction, no method here changes the blocks, document or view.
 */
public class NPOUTRN extends AbstractApplication {

    /**
     * Used only by close(), to log a failed view cleanup before it reports failure.
     */
    private static final Log LOG = LogFactory.getLog(NPOUTRN.class);
    /**
     * Supplies the form-group labels and calculator captions. ResourceBundle.getString throws
     * MissingResourceException for an absent key, so a missing entry makes construction of the
     * whole application fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("npoutrn", BundleControl.getAppBundleControl());
    /**
     * Identity (app code, charset, location, organisation, user) shared by every block. It is
     * assigned first in the constructor because the settings lookups and every create method read
     * it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the document. The other four blocks hang below it as sub-blocks, depending on
     * settings.
     */
    private final Block npoutrmasBlock;
    private final Block npoutrlineBlock;
    private final Block npoutrotherBlock;
    /**
     * Always created, but attached under the header only when the MASTAX setting allows.
     * getBlocks() lists it in both cases.
     */
    private final Block npoutrtaxBlock;
    /**
     * Always created, but attached only under the TRANSFER setting rule in the constructor.
     * getBlocks() lists it even when it is not attached.
     */
    private final Block npoutrpoBlock;
    /**
     * Built over the header block once its sub-blocks are attached. action() sends open and add
     * requests to it.
     */
    private final Document document;
    /**
     * Built from the document and the app config. Every menu and action is installed on it, and
     * close() cleans it up.
     */
    private final View documentView;
    /**
     * Global REMARKLOV setting, read once. All four detail and header create methods consult it to
     * decide whether the remark field gets a lookup list.
     */
    private final String remarklovSetting;


    /**
     * Passes null, so every identity value comes from EpbSharedObjects rather than from a calling
     * application.
     */
    public NPOUTRN() {
        this(null);
    }

    /**
     * The order is fixed. Identity comes first, then settings, then blocks, then sub-block links,
     * then document and view, and finally the actions that need the view. A caller's
     * ApplicationHome, when given, supplies the charset, location, organisation and user, so the
     * opened document runs under the caller's identity.
     */
    public NPOUTRN(ApplicationHome sourceApplicationHome) {
        // The app code is the simple class name. It keys the TRANSFER settings and the chat-room
        // action, so renaming the class changes which settings apply.
        applicationHome = new ApplicationHome(
                NPOUTRN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        // Null when MASTAX is unset. The tests below treat null the same as any value other than
        // "N".
        final String taxSetting = BusinessUtility.getSetting("MASTAX");
        // Slot 2 of this app's TRANSFER setting, per location and organisation. It decides whether
        // the PO sub-block is attached and whether the PO transfer action is installed.
        String npoutrpoSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 2);
        // Slot 3 of the same TRANSFER setting. When it is "Y", the pay transfer action is
        // installed and the PO sub-block is forced on.
        String spmasPoSetting =  BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(),
                applicationHome.getOrgId(), "TRANSFER", 3);
        // Must be assigned before the create calls below, because they read it. If it were read
        // first, the final field would still be null, "Y".equals(null) would be false, and the
        // remark lookup lists would silently not be registered.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        // All five blocks are created before any linking. The tax and PO blocks may end up
        // unattached, yet they are still fully configured.
        npoutrmasBlock = createNpoutrmasBlock();
        npoutrlineBlock = createNpoutrlineBlock();
        npoutrotherBlock = createNpoutrotherBlock();
        npoutrtaxBlock = createNpoutrtaxBlock();
         npoutrpoBlock = createNpoutrpoBlock();

        //setting block
        npoutrmasBlock.addSubBlock(npoutrlineBlock);
        // Line and other-entry blocks are always attached. The tax and PO blocks depend on
        // settings.
        npoutrmasBlock.addSubBlock(npoutrotherBlock);
        // Only the exact value "N" turns tax off. For example, MASTAX = "N" leaves the tax block
        // out, while null, "Y" or "n" all attach it.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            npoutrmasBlock.addSubBlock(npoutrtaxBlock);
        }
        // Attached unless slot 2 is exactly "N", and always attached when slot 3 is "Y". For
        // example, with slot 2 "N" and slot 3 "Y" it is attached. With slot 2 "N" and slot 3 null
        // it is left out. With slot 2 null it is attached whatever slot 3 holds.
        if (npoutrpoSetting == null || !"N".equals(npoutrpoSetting) || "Y".equals(spmasPoSetting)) {
            npoutrmasBlock.addSubBlock(npoutrpoBlock);

        }

        // Created only after all sub-blocks are added, so the document is built over the full
        // block tree that the settings selected.
        document = new Document(npoutrmasBlock);
        // Registers the identity as a value context, which is the same object the blocks' defaults
        // appliers were built from.
        document.addValueContext(applicationHome);
        // Access rules for this document come from NpoutrnSecurityControl, which is set before the
        // view is built.
        final NpoutrnSecurityControl securityControl = new NpoutrnSecurityControl();
        document.setSecurityControl(securityControl);

        // One config object is loaded and shared by the view builder, every transfer action and
        // the import-line actions.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view must exist before any installMenu or installComponent call, since each one
        // takes it as the first argument.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        //transition函数组
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        // The integer array given to the group chooses which of its transition actions the menu
        // offers. The helper group below is chosen the same way with its own array.
        DocumentViewBuilder.installMenu(
                documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        //helper函数组
        final DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(documentView, new int[]{1, 10, 11, 12, 14, 17, 30});
        // Installs the helper actions chosen by their own index array as a second menu.
        DocumentViewBuilder.installMenu(
                documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        //shortcut函数组
        DocumentViewBuilder.installComponents(
                documentView, npoutrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        //添加打开聊天室的功能
        DocumentViewBuilder.installComponent(
                documentView, npoutrmasBlock, new OpenChatRoomAction(documentView, npoutrmasBlock, applicationHome.getAppCode()), false);
        //导入功能
        DocumentViewBuilder.installComponent(
                documentView, npoutrmasBlock, new TransferFromApdtlAction(documentView, appConfig), true);
        // The AP, AR and GL transfer actions are installed on the header block whatever the
        // settings say. Only the PO and pay transfers below are conditional.
        DocumentViewBuilder.installComponent(
                documentView, npoutrmasBlock, new TransferFromArdtlAction(documentView, appConfig), true);
        // Uses the same config as the other transfers, which the TrnFromGldtl block listed in
        // getBlocks() pairs with.
        DocumentViewBuilder.installComponent(
                documentView, npoutrmasBlock, new TransferFromGldtlAction(documentView, appConfig), true);
        // Needs slot 2 to be exactly "Y". A null slot 2 attaches the PO block but installs no PO
        // transfer action, so that block then gets rows only by other means.
        if ("Y".equals(npoutrpoSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView, npoutrmasBlock, new TransferFromPoAction(documentView, appConfig), true);
        }
        // Slot 3 = "Y" also forces the PO block on in the sub-block rule above, so this action
        // always has an attached PO block to fill.
        if ("Y".equals(spmasPoSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView, npoutrmasBlock, new TransferFromPopayAction(documentView, appConfig), true);
        }
        //添加从相同文档中导入的功能并安装到明细表上
        DocumentViewBuilder.installComponent(
                documentView, npoutrotherBlock, new PushImportDocumentLineAction(
                        documentView,
                        npoutrmasBlock,
                        appConfig,
                        "NPOUTRMAS",
                        npoutrmasBlock,
                        npoutrotherBlock));
        // Uses the same MASTAX test as the sub-block rule, so the tax import-line action is
        // installed only when the tax block is attached. The other-entry import action just above
        // is installed on every run, matching that block being always attached.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView, npoutrtaxBlock, new PushImportDocumentLineAction(
                            documentView,
                            npoutrmasBlock,
                            appConfig,
                            "NPOUTRMAS",
                            npoutrmasBlock,
                            npoutrtaxBlock));
        }
        //新增查看来源文件功能
        final Action viewSourceActionForLine = new ViewSourceAction(
                documentView, npoutrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Created once and reused for both the component and the menu item below. Swing Action
        // state such as enabled is therefore shared between the two.
        final Action npoutrotherCalculateAction = new NpoutrotherCalculateAction(
                documentView, npoutrotherBlock);

        // The line view-source action reads srcCode, srcRecKey and srcLocId. These are registered
        // read-only on the line block, so the link to the source document keeps the values it was
        // imported with.
        DocumentViewBuilder.installComponent(
                documentView, npoutrlineBlock, viewSourceActionForLine);
        DocumentViewBuilder.installComponent(
                documentView, npoutrotherBlock, npoutrotherCalculateAction, true);

        // Gives each action a menu entry alongside its installed component. Both point to the same
        // Action instance.
        DocumentViewBuilder.installMenuItem(documentView, npoutrlineBlock, new Action[]{viewSourceActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, npoutrotherBlock, new Action[]{npoutrotherCalculateAction});


        //根据setting决定是否加入查看来源采购付款单的功能
        if (npoutrpoSetting == null || !"N".equals(npoutrpoSetting) || "Y".equals(spmasPoSetting)) {
        // Built under the same rule that attaches the PO block, so it is never installed on a
        // block that is not shown. It reads poRecKey and poLocId, which are read-only on that
        // block.
        final Action viewSourceActionForNpoutpo =
            new ViewSourceAction(documentView, npoutrpoBlock, 0, "PON", "poRecKey", "poLocId", null);
        DocumentViewBuilder.installComponent(documentView, npoutrpoBlock, viewSourceActionForNpoutpo);
        DocumentViewBuilder.installMenuItem(documentView, npoutrpoBlock, new Action[]{viewSourceActionForNpoutpo});
        }
        
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". Unset or any
        // other value keeps it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        //檔身
       DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, npoutrpoBlock, false);
        // Together with the next call, users cannot insert or duplicate line rows through these
        // two actions. The PO block also has duplicate turned off.
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, npoutrlineBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, npoutrlineBlock, false);

    }

    /**
     * Returns the identity fixed in the constructor. It is never replaced afterwards.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists the five document blocks whether or not they are attached, plus five transfer-bean
     * blocks with no second class argument. Those five are new Block objects on each call, so two
     * calls never return the same instances for them.
     */
    @Override
    public Block[] getBlocks() {
            return new Block[]{
            	npoutrmasBlock,
                npoutrlineBlock,
                npoutrotherBlock,
                npoutrtaxBlock,
                npoutrpoBlock,
                new Block(TrnFromApdtl.class, null),
                new Block(TrnFromArdtl.class, null),
                new Block(TrnFromGldtl.class, null),
                    new Block(TrnNpoutFromPo.class, null),
                    
                new Block(TrnFromSpmasPo.class, null)    
        
            };
    }

    /**
     * The closeCondition argument is not consulted. Any Throwable from cleanup, including Errors,
     * is logged and turned into the return value 1; success returns 0.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Handles two request types. An open request uses the source compound view if present,
     * otherwise the source sample beans, and does nothing when both are null. An add request adds
     * from the source compound view. Any other context, or null, is ignored. The method always
     * returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext =
                    (OpenDocumentActionValueContext) valueContext;
            // Passed unchanged to whichever openDocument overload runs. Position and edit flag are
            // forwarded the same way.
            final Character todoType = openDocumentActionValueContext.getTodoType();
            // The compound view wins when the request carries both a compound view and sample
            // beans.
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
            final AddDocumentActionValueContext addDocumentActionValueContext =
                    (AddDocumentActionValueContext) valueContext;
            // Only the compound view is read from an add request. The add context's other data is
            // not used here.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        //No request should be dispatched by this
        return null;
    }

    /**
     * Unlike the detail blocks, the header block is given null as its second class argument. The
     * detail blocks each get a DBT class there.
     */
    private Block createNpoutrmasBlock() {
        final Block block = new Block(Npoutrmas.class, null);
        // Filled from the same identity fields before it reaches the defaults applier, so new
        // headers get this location, organisation, user and app code.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new NpoutrmasDefaultsApplier(applicationHomeVariable));
        // Each transform support adds a display-name lookup for a code field. They cover location,
        // organisation, voucher type, the debit, credit and GL accounts, banks, user, employee,
        // project, department, analysis codes 1 to 10, and gain and loss accounts.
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

        // The entries that follow map stored flags to display values. The drAccType constant uses
        // a custom class keyed on NPOUTMAS and DR_ACC_TYPE rather than a SystemConstantMarks
        // entry.
        block.addTransformSupport(PQMarks.Paytype_PayMethodName());
        block.addTransformSupport(new CustomizeDrAccTypeSystemConstant("NPOUTMAS", "DR_ACC_TYPE"));
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutrmas_Type());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_SumApFlg());

        // Each lookup list is registered before the validators below fetch it with getLOVBean.
        // Moving a registration after its validator would give that validator whatever getLOVBean
        // returns for an unregistered field.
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
        // LOVDESC is an app-level setting read through this identity. REMARKLOV, by contrast, is a
        // global setting read once in the constructor.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "LOVDESC"))) {
            block.registerLOVBean("description", LOVBeanMarks.VOUDESCMAS());
        }
        if ("Y".equals(remarklovSetting)) {
               block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        
        // These fields are locked for the user. They cover identity fields, source-document links,
        // spelled-out amounts, the cheque key and every computed total, so they can only be
        // changed by code.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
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
        
      
        // These thirteen header fields must be filled. They include both the document-currency and
        // bank-currency rate and amount sets.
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

        // Maps header fields to entity keys by position: drAccId is checked as Csaccmas csId, and
        // orgId as orgId.
        block.addValidator(new ForeignDatabaseValidator(
                Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"drAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2)); 
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // Currency is checked twice: currId directly, then bankCurrId mapped onto currId, both
        // within the organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(
                EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));
        // Both GL account fields are mapped onto Accmas accId, and each uses its own lookup list.
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class, new String[]{"accId"}, new String[]{"drGlAccId"}, block.getLOVBean("drGlAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class, new String[]{"accId"}, new String[]{"crAccId"}, block.getLOVBean("crAccId"), 2));
        // Runs only when VALIDATEANA is exactly "Y". Analysis codes 1 to 9 are checked as
        // GLANAIDnn entries for this organisation, while anaId10 is checked against CashflowCode
        // code instead.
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
        // Adds the document-date check and a head-information check keyed on drAccId.
        block.addValidator(new DocDateValidator());
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("drAccId", null, null));
        // Two drAccType automators are added: the default one and one that reacts to drGlAccId.
        // Either field can therefore drive drAccType.
        block.addAutomator(new CustomizeDrAccTypeAutomator());
        block.addAutomator(new CustomizeDrAccTypeAutomator("drGlAccId", "drAccType"));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The document-currency set (currId, currRate, currAmt, homeAmt) gets an id, a rate and an
        // amount automator. The bank set below mirrors it field for field, and the custom id
        // automators also take drAccType.
        block.addAutomator(new CustomizeCurrIdAutomator("currId", "currRate", "currAmt", "homeAmt", "drAccType"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(new CustomizeCurrAmtAutomator());
        // Bank-currency counterpart of the document-currency automators. It keeps bankCurrRate,
        // bankCurrAmt and bankHomeAmt in step with bankCurrId.
        block.addAutomator(new CustomizeCurrIdAutomator("bankCurrId", "bankCurrRate", "bankCurrAmt", "bankHomeAmt", "drAccType"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("bankCurrAmt", "bankCurrRate", "bankHomeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("bankCurrAmt", "bankCurrRate", "bankHomeAmt"));
        // The remaining custom automators react to changes in the credit account, debit account,
        // pay mode, type, GL debit account and bank.
        block.addAutomator(new CustomizeCrAccIdAutomator());
        block.addAutomator(new CustomizeDrAccIdAutomator());
        block.addAutomator(new CustomizePayModeAutomator());
        block.addAutomator(new CustomizeTypeAutomator());
        block.addAutomator(new CustomizeDrGlAccIdAutomator());
        block.addAutomator(new CustomizeMasBankIdAutomator());
        // Group labels come from bundle keys NPOUTRN_GROUP_1 to NPOUTRN_GROUP_5, and any missing
        // key aborts construction.
        block.registerFormGroup("npoutrnGroup1", bundle.getString("NPOUTRN_GROUP_1"));
        block.registerFormGroup("npoutrnGroup2", bundle.getString("NPOUTRN_GROUP_2"));
        block.registerFormGroup("npoutrnGroup3", bundle.getString("NPOUTRN_GROUP_3"));
        block.registerFormGroup("npoutrnGroup4", bundle.getString("NPOUTRN_GROUP_4"));
        block.registerFormGroup("npoutrnGroup5", bundle.getString("NPOUTRN_GROUP_5"));
        // Pairs each currency field with its rate on the form, for both the document and bank
        // currencies.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("bankCurrId", "bankCurrRate");

        return block;
    }

    /**
     * Line rows use NpoutrlineDBT as the block's second class argument.
     */
    private Block createNpoutrlineBlock() {
        final Block block = new Block(Npoutrline.class, NpoutrlineDBT.class);
        // The same MaxCalculator instance is both added to the block and handed to the defaults
        // applier. The applier therefore works from the running maximum lineNo that the block
        // computes.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new NpoutrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Pool support for lineMsg and colorMap is set up here, alongside the name lookups for
        // account, contra account and source code.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        // Almost every amount, account and key field is locked. clrCurrOpenAmt is not in this
        // list, so it stays editable and drives the automators below. currOpenAmt is listed twice,
        // which has the same effect as listing it once.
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
        block.registerReadOnlyFieldName("clrCurrRate");
        if ("Y".equals(remarklovSetting)) {
               block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // A line must carry an account and a rate, even though both are also read-only for the
        // user.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Editing clrCurrOpenAmt updates clrOpenAmt through currRate. The custom automator then
        // applies this block's further rules for the same field.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(new CustomizeClrCurrOpenAmtAutomator());
        // Dr/cr-style totals over the clearing open amounts and source clearing amounts.
        // Gain/loss, dr and cr also get field totals.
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
     * Other-entry rows share the line-number scheme: one MaxCalculator is both added and passed to
     * the defaults applier.
     */
    private Block createNpoutrotherBlock() {
        final Block block = new Block(Npoutrother.class, NpoutrotherDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new NpoutrotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Name lookups for account, term, pay type, employee, project, department, contra account,
        // analysis codes and csId, plus the account-type constant.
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
        // accId lists Csaccmas entries and is validated below as Csaccmas csId, so the account and
        // its check read the same table.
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
        // dr and cr are read-only here because the automators fill them from currDr and currCr.
        // xdr, xcr and xsrcAmt are filled from xcurrRate in the same way.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");
        // Each row must have an account and a rate. The foreign checks then confirm account,
        // project, department, employee, term, contra account, currency, voucher type, pay type,
        // csId and tax code.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(
                Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));  
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));  
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));  
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));  
        block.addValidator(new ForeignDatabaseValidator(
                Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, 2)); 
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // Analysis codes are checked as in the header, and only when VALIDATEANA is exactly "Y".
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
        // Fills accName and accType from accId. It is added first, ahead of the tax, currency and
        // date automators.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        // Each amount pair (currCr/cr, currDr/dr, currSrcAmt/srcAmt) gets automators on the
        // currency amount, the rate and the currency id. A change to any of these three updates
        // the home-side value.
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
        // The same three source fields are mapped a second time through xcurrRate into xdr, xcr
        // and xsrcAmt. This keeps a second rate's amounts next to the home amounts.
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
        // Date, term and csId automators come last, after all amount automators.
        block.addAutomator(new CustomizeBaselineDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeCsIdAutomator());
        // Field totals for currDr, dr, currCr and cr, plus a combined dr/cr calculator.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());
        return block;

    }

        /**
         * Tax rows use NpoutrtaxDBT and have no line-number calculator, unlike the line and other
         * blocks.
         */
        private Block createNpoutrtaxBlock() {
        final Block block = new Block(Npoutrtax.class, NpoutrtaxDBT.class);
        block.setDefaultsApplier(new NpoutrtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
        // Tax codes here come from the input-tax list, while the other-entry block offers the
        // general active-tax list.
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
               block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        // amt and taxRate are locked, which leaves currAmt, srcCurrAmt and srcAmt as the amounts
        // the user can type.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");
        // A tax row needs a tax code, reference date and tax sign. Account, currency and tax code
        // are then checked against their tables.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // The currAmt/amt and srcCurrAmt/srcAmt pairs each get currency id, rate and amount
        // automators. The TaxX automators then react to changes in currId, currRate, taxId,
        // taxRate and srcCurrAmt.
        block.addAutomator(AutomatorMarks.AccIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        // Captions come from the bundle. The two custom calculators are keyed on recKey and
        // currRate and produce currTotalAmt and homeTotalAmt.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        return block;

    }
    /**
     * PO rows get a defaults applier built without the identity variable, unlike the other detail
     * blocks.
     */
    private Block createNpoutrpoBlock() {
        final Block block = new Block(Npoutrpo.class, NpoutrpoDBT.class);
        block.setDefaultsApplier(new NpoutrpoDefaultsApplier());
        
        // Every PO reference, amount and key field is locked. Of the fields this block touches,
        // payAmt is left for the user to enter.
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
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
         // Totals payAmt with a caption from the bundle, which is the only calculator on this
         // block.
         block.addCalculator(CalculatorMarks.FieldCalculator("payAmt", bundle.getString("CALCULATOR_PAY_AMT")));
        return block;

    }

}
