/*
 * Builds and wires a document-entry application: a header block with line, "other" and optional
 * tax sub-blocks, wrapped in a Document and a View that carry menus, transfer actions and
 * security. The constructor fixes the sequence. It resolves the ApplicationHome, reads settings,
 * configures each Block through its create method, links the sub-blocks under the header, and then
 * builds the view and installs actions on it. The MASTAX setting decides whether the tax block
 * joins the document. The REMARKLOV setting, held in a field, decides whether each block's remark
 * field gets a lookup list. Once built, the object answers the framework through getBlocks,
 * getApplicationView, close and action, which opens or adds documents on request.
 */
package com.solrolin.app.nrinn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnFromApdtl;
import com.bririren.beans.TrnFromArdtl;
import com.bririren.beans.TrnFromGldtl;
import com.bririren.beans.TrnFromOinvmas;
import com.bririren.beans.TrnFromSomas;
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
import com.bririren.pst.entity.Nrinline;
import com.bririren.pst.entity.Nrinmas;
import com.bririren.pst.entity.Nrinother;
import com.bririren.pst.entity.Nrintax;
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

public class NRINN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(NRINN.class);
    /**
     * Localised text for form group titles and tax calculator labels; ResourceBundle.getString
     * throws MissingResourceException for an absent key, so a missing entry makes construction
     * fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("nrinn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block nrinmasBlock;
    private final Block nrinlineBlock;
    private final Block nrinotherBlock;
    private final Block nrintaxBlock;
    private final Document document;
    private final View documentView;
    private static final Character SALES = new Character('S');
    /**
     * Read once in the constructor and consulted by every create*Block method; it must be assigned
     * before those calls, or "Y".equals(null) is false and no block gets the remark lookup list.
     */
    private final String remarklovSetting;

    /**
     * Passing null makes the other constructor take charset, location, organisation and user from
     * EpbSharedObjects instead of from a caller's ApplicationHome.
     */
    public NRINN() {
        this(null);
    }

    /**
     * Each identity value comes from the source home when one is given, otherwise from the shared
     * objects; applicationHome is assigned first because createNrinmasBlock and the other block
     * builders read it.
     */
    public NRINN(ApplicationHome sourceApplicationHome) {
        this.applicationHome = new ApplicationHome(NRINN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // A null MASTAX setting counts as enabled, so only the exact value "N" removes the tax
        // block from the document.
        final String taxSetting = BusinessUtility.getSetting("MASTAX");
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        // The tax block is built even when it will not be attached, so the field is never null and
        // getBlocks can always return it.
        this.nrinmasBlock = this.createNrinmasBlock();
        this.nrinlineBlock = this.createNrinlineBlock();
        this.nrinotherBlock = this.createNrinotherBlock();
        this.nrintaxBlock = this.createNrintaxBlock();

        // The sub-block hierarchy is completed before the Document and its view are built from the
        // header block below.
        this.nrinmasBlock.addSubBlock(this.nrinlineBlock);
        this.nrinmasBlock.addSubBlock(this.nrinotherBlock);
        // Same test as the import action further down; the two must stay in step so no import
        // action targets a detached block.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            this.nrinmasBlock.addSubBlock(this.nrintaxBlock);
        }

        // The ApplicationHome is added as a value context so components of the document can reach
        // the location, organisation and user identity.
        this.document = new Document(this.nrinmasBlock);
        this.document.addValueContext(this.applicationHome);
        NrinnSecurityControl securityControl = new NrinnSecurityControl(this.applicationHome);
        this.document.setSecurityControl(securityControl);

        // One loaded configuration feeds the view builder and every import and transfer action
        // below, so they all share the same app settings.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);

        // The transition and helper groups each receive the view and a fixed integer array, and
        // their actions are installed as a menu named after the group.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                this.documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{1, 4, 9, 10, 11, 12, 14, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // Import actions that push rows from this document's header context into the "other" block
        // and, when attached, the tax block.
        DocumentViewBuilder.installComponent(this.documentView, this.nrinotherBlock, new PushImportDocumentLineAction(this.documentView, this.nrinmasBlock, appConfig, "NRINMAS", nrinmasBlock, nrinotherBlock));
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.nrintaxBlock, new PushImportDocumentLineAction(this.documentView, this.nrinmasBlock, appConfig, "NRINMAS", nrinmasBlock, nrintaxBlock));
        }

        // Shortcut actions and the chat-room action go on the header block with the false flag,
        // while the transfer actions below use true.
        DocumentViewBuilder.installComponents(documentView, nrinmasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        DocumentViewBuilder.installComponent(this.documentView, this.nrinmasBlock, new OpenChatRoomAction(this.documentView, this.nrinmasBlock, this.applicationHome.getAppCode()), false);

        // Transfers from the three detail sources are always installed; the Oinvmas transfer is
        // added only when the app-level TRANSFER setting, looked up for this app code, location
        // and organisation, is "Y".
        DocumentViewBuilder.installComponent(this.documentView, this.nrinmasBlock, new TransferFromArdtlAction(this.documentView, appConfig), true);

        DocumentViewBuilder.installComponent(this.documentView, this.nrinmasBlock, new TransferFromApdtlAction(this.documentView, appConfig), true);
        
        DocumentViewBuilder.installComponent(this.documentView, this.nrinmasBlock, new TransferFromGldtlAction(this.documentView, appConfig), true);

        if ("Y".equals(BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1)))) {
            DocumentViewBuilder.installComponent(this.documentView, this.nrinmasBlock, new TransferFromOinvmasAction(this.documentView, appConfig), true);
        }
        // The view-source action reads srcCode, srcRecKey and srcLocId from the current line; the
        // line block registers those fields read-only, so the source link keeps the values it was
        // loaded with.
        Action viewSourceActionForLine = new ViewSourceAction(this.documentView, this.nrinlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Both actions are installed as components and as menu items on their own blocks, so each
        // is reachable from a button and from the block's menu.
        Action nrinotherCalculateAction = new NrinotherCalculateAction(this.documentView, this.nrinotherBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.nrinlineBlock, viewSourceActionForLine);
        DocumentViewBuilder.installComponent(this.documentView, this.nrinotherBlock, nrinotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(this.documentView, this.nrinlineBlock, new Action[]{viewSourceActionForLine});
        DocumentViewBuilder.installMenuItem(this.documentView, this.nrinotherBlock, new Action[]{nrinotherCalculateAction});

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // Users cannot duplicate or insert rows in the line block through these actions.
        DocumentViewBuilder.setDuplicateLineActionAvailable(this.documentView, this.nrinlineBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(this.documentView, this.nrinlineBlock, false);
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns the four configured blocks, including the tax block even when MASTAX is "N", plus a
     * new Block for each transfer source class on every call.
     */
    public Block[] getBlocks() {
        return new Block[]{nrinmasBlock, nrinlineBlock, nrinotherBlock, nrintaxBlock, new Block(TrnFromApdtl.class, null), new Block(TrnFromArdtl.class, null), new Block(TrnFromOinvmas.class, null), new Block(TrnFromGldtl.class, null), new Block(TrnFromSomas.class, null)};
    }

    /**
     * closeCondition is not consulted. The method returns 0 after the view cleans up, or logs any
     * Throwable and returns 1, so a failing cleanup is reported to the caller instead of thrown.
     */
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            NRINN.LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * An open request uses the source compound view when present, otherwise the sample beans, and
     * does nothing when both are null; an add request passes its compound view to addDocument. The
     * result is always null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block with a defaults applier, name lookups, lookup lists, read-only
     * fields, validators and automators. Later steps depend on earlier ones, for example
     * validators fetch lookup lists that were registered above them.
     */
    private Block createNrinmasBlock() {
        final Block block = new Block(Nrinmas.class, null);

        // The helper variable is filled from this application's identity before the defaults
        // applier gets it, so new headers start from the current organisation, location, charset,
        // user and app code.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(), this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());

        block.setDefaultsApplier(new NrinmasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrAccName());
        block.addTransformSupport(PQMarks.Accmas_CrGlAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.EpUser_Name());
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
        block.addTransformSupport(PQMarks.Accmas_GainAccName());
        block.addTransformSupport(PQMarks.Accmas_LossAccName());
        // Besides the shared PQ and system-constant transforms, the credit account type uses a
        // custom system constant keyed on NRINMAS and CR_ACC_TYPE.
        block.addTransformSupport(new CustomizeCrAccTypeSystemConstant("NRINMAS", "CR_ACC_TYPE"));
        block.addTransformSupport(SystemConstantMarks.Nrinmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_Type());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks._MultiCurrClrFlg());

        // Field names map to shared lookup-list definitions; several fields reuse the same
        // definition, such as the account master list for debit, GL credit, loss and gain
        // accounts.
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPEAPP());
        block.registerLOVBean("crAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("drAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("crGlAccId", LOVBeanMarks.ACCMAS());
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
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("srcCode", LOVBeanMarks.CURR());
        block.registerLOVBean("lossAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("gainAccId", LOVBeanMarks.ACCMAS());

        // The description lookup depends on an app-level LOVDESC setting, while the remark lookup
        // uses the system-wide REMARKLOV value read in the constructor.
        if ("Y".equals(BusinessUtility.getAppSetting(NRINN.this.applicationHome, "LOVDESC"))) {
            block.registerLOVBean("description", LOVBeanMarks.VOUDESCMAS());
        }

        if ("Y".equals(NRINN.this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Identity, source-reference and total fields are read-only in the form, so users cannot
        // type over values that are derived or carried from a source.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("totalGainloss");
        block.registerReadOnlyFieldName("totalCurrUnclearAmt");
        block.registerReadOnlyFieldName("totalUnclearAmt");
        block.registerReadOnlyFieldName("totalClrCurrOpenAmt");
        block.registerReadOnlyFieldName("totalClrOpenAmt");
        block.registerReadOnlyFieldName("totalDr");
        block.registerReadOnlyFieldName("totalCr");
        block.registerReadOnlyFieldName("totalNet");

        // Each listed header field must be non-null, including both the transaction currency
        // triple and the bank currency triple of rate, foreign amount and home amount.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("payMode", 2));
        block.addValidator(new NotNullValidator("crAccType", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        block.addValidator(new NotNullValidator("bankCurrRate", 2));
        block.addValidator(new NotNullValidator("bankCurrAmt", 2));
        block.addValidator(new NotNullValidator("bankHomeAmt", 2));

        // Each foreign validator checks the header value against a master table; where a lookup
        // bean is fetched, it is the one registered above, so the check and the picker use the
        // same list.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"crAccId"}, block.getLOVBean("crAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // The currency master is checked twice: once for currId directly, and once with bankCurrId
        // mapped onto currId, both paired with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"crGlAccId"}, block.getLOVBean("crGlAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"drAccId"}, block.getLOVBean("drAccId"), 2));

        // With VALIDATEANA exactly "Y", analysis codes one to nine are checked through GlanaDtl
        // for this organisation, while anaId10 is checked against CashflowCode's code field using
        // its lookup list.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        block.addValidator(new DocDateValidator());

        // Document date and head-related information are validated at block level, the latter
        // keyed on the credit account field.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("crAccId", null, null));

        // Both the customer/supplier credit account and the GL credit account write into the same
        // crAccType field, so whichever is changed sets the account type.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("crAccId", "crAccName", "crAccType"));

        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("crGlAccId", "crGlAccName", "crAccType"));
        
        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        // The transaction currency and the bank currency each get the same chain of currency-id,
        // rate and amount automators over their own currId/currRate/currAmt/homeAmt style fields,
        // and both currency-id automators also read crAccType.
        block.addAutomator(new CustomizeCurrIdAutomator("currId", "currRate", "currAmt", "homeAmt", "crAccType"));

        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));

        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));

        block.addAutomator(new CustomizeCurrAmtAutomator());

        block.addAutomator(new CustomizeCurrIdAutomator("bankCurrId", "bankCurrRate", "bankCurrAmt", "bankHomeAmt", "crAccType"));

        block.addAutomator(AutomatorMarks.CurrRateAutomator("bankCurrAmt", "bankCurrRate", "bankHomeAmt"));

        block.addAutomator(AutomatorMarks.CurrAmtAutomator("bankCurrAmt", "bankCurrRate", "bankHomeAmt"));

        block.addAutomator(new CustomizeCrAccIdAutomator());

        block.addAutomator(new CustomizeDrAccIdAutomator());

        block.addAutomator(new CustomizePayModeAutomator());

        block.addAutomator(new CustomizeTypeAutomator());

        block.addAutomator(new CustomizeCrGlAccIdAutomator());

        block.addAutomator(new CustomizeMasBankIdAutomator());

        // Five form groups titled from the bundle keys NRINN_GROUP_1 to NRINN_GROUP_5 organise the
        // header form.
        block.registerFormGroup("nrinnGroup1", this.bundle.getString("NRINN_GROUP_1"));
        block.registerFormGroup("nrinnGroup2", this.bundle.getString("NRINN_GROUP_2"));
        block.registerFormGroup("nrinnGroup3", this.bundle.getString("NRINN_GROUP_3"));
        block.registerFormGroup("nrinnGroup4", this.bundle.getString("NRINN_GROUP_4"));
        block.registerFormGroup("nrinnGroup5", this.bundle.getString("NRINN_GROUP_5"));

        // Each currency field is laid out together with its rate field.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("bankCurrId", "bankCurrRate");

        return block;
    }

    /**
     * Configures the line block with its DBT class, line numbering, read-only source and amount
     * fields and the debit/credit calculators. Only accId and currRate are required.
     */
    private Block createNrinlineBlock() {
        final Block block = new Block(Nrinline.class, NrinlineDBT.class);

        // The same max-of-lineNo calculator instance is registered on the block and handed to the
        // defaults applier, so both work from one running maximum.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new NrinlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // Adds a TmpQtydtl transform pool exposing lineMsg and colorMap for each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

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

        // As in the other blocks, the remark lookup appears only when REMARKLOV is "Y".
        if ("Y".equals(NRINN.this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        // Changing the cleared foreign open amount or the rate drives the cleared home open amount
        // through the standard amount automator, followed by the custom automator on the same
        // field.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));

        block.addAutomator(new CustomizeClrCurrOpenAmtAutomator());

        // Block totals cover cleared and source-cleared amounts in foreign and home currency,
        // gain/loss, debit and credit, with a combined Dr_Cr calculator last.
        block.addCalculator(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
        block.addCalculator(CalculatorMarks.Dr_Cr_ClrOpenAmt());
        block.addCalculator(CalculatorMarks.Dr_Cr_SrcClrCurrAmt());
        block.addCalculator(CalculatorMarks.Dr_Cr_SrcClrAmt());
        block.addCalculator(CalculatorMarks.FieldCalculator("gainlossAmt"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());

        return block;
    }

    /**
     * Configures the "other" block, whose rows carry customer/supplier accounts, terms, tax,
     * currency and analysis codes, with debit, credit and source amounts maintained in base and
     * x-rate forms.
     */
    private Block createNrinotherBlock() {
        final Block block = new Block(Nrinother.class, NrinotherDBT.class);

        // As in the line block, one lineNo maximum calculator is shared by the block and its
        // defaults applier.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new NrinotherDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));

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

        // Both accId and csId have lookup lists, and the validators below check accId against
        // Csaccmas and csId with orgId against Csmas.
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
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());

        if ("Y".equals(NRINN.this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");

        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        // The contra account is validated as an account master entry by mapping contAcc onto
        // accId, reusing the contAcc lookup list.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));

        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));

        // Analysis-code checks follow the same VALIDATEANA rule as the header: codes one to nine
        // through GlanaDtl, the tenth through CashflowCode.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        // The account automator fills accName and accType from accId; the custom tax automator
        // follows it.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));

        block.addAutomator(new CustomizeOtherTaxIdAutomator());

        // Debit and credit each get paired automators in foreign and home currency, and rate and
        // currency-id automators cover currDr/dr, currCr/cr and currSrcAmt/srcAmt so a change to
        // any input keeps its pair in step.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());

        block.addAutomator(new CustomizeCrAutomator());
        block.addAutomator(new CustomizeDrAutomator());

        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));

        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));

        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));

        // A second set of automators maps the same foreign amounts through xcurrRate into xdr, xcr
        // and xsrcAmt; those three fields are read-only, so these automators alone maintain them.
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

        // The custom baseline-date, term and csId automators are added after all amount
        // automators.
        block.addAutomator(new CustomizeBaselineDateAutomator());

        block.addAutomator(new CustomizeTermIdAutomator());

        block.addAutomator(new CustomizeCsIdAutomator());

        // Totals are kept for foreign and home debit and credit, followed by the combined Dr_Cr
        // calculator.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());

        return block;
    }

    /**
     * Configures the tax block; the constructor attaches it only when MASTAX is not "N".
     */
    private Block createNrintaxBlock() {
        final Block block = new Block(Nrintax.class, NrintaxDBT.class);

        block.setDefaultsApplier(new NrintaxDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));

        block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());

        if ("Y".equals(NRINN.this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // The taxSign value is shown through its system constant and is required by the validators
        // below, along with taxId and refDate.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");

        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));

        // Account, currency and active tax code are checked against their masters, the account and
        // tax checks reusing their registered lookup lists.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));

        // Current and source amounts each get currency-id, rate and amount automators, so a change
        // to currency, rate or either foreign amount updates the matching home amount.
        block.addAutomator(AutomatorMarks.AccIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(new CustomizeTaxInvNoAutomator());
        // TaxX automators are registered for currency, rate, tax code, tax rate and source foreign
        // amount.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));

        // Field totals for the four amount fields carry bundle labels, so each key must exist in
        // the nrinn bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", this.bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", this.bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", this.bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", this.bundle.getString("CALCULATOR_SRC_AMT")));

        // Two custom calculators label totals currTotalAmt and homeTotalAmt, keyed on recKey and
        // currRate respectively.
        block.addCalculator(new CustomCalculator("recKey", this.bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", this.bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));

        return block;
    }
}
