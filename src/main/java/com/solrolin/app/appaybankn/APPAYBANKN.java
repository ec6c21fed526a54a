/*
 * Builds the bank payment document screen: a header block with two child blocks for payment lines
 * and bank file lines, wrapped in a Document and rendered by a View built from the application's
 * config. The constructor wires blocks, security, menus and optional actions, driven by global and
 * per-application settings. The three block factory methods read the applicationHome and
 * remarklovSetting fields, so the constructor assigns both before calling them. The framework then
 * reaches the screen through the getters, action() for open and add requests, and close() to
 * release the view.
 */
package com.solrolin.app.appaybankn;

import com.bririren.beans.TrnFromGldtl;
import com.bririren.beans.TrnGiroFromAppaybh;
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
import com.bririren.pst.entity.Appaybank;
import com.bririren.pst.entity.Appaybankfile;
import com.bririren.pst.entity.Appaybankline;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Paytype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry point for the bank payment document; every field is set once in the
 * constructor and never reassigned.
 */
public class APPAYBANKN extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(APPAYBANKN.class);
    
    /**
     * Localised labels for this screen; used here for the header form group caption.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybankn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block appaybankBlock;
    private final Block appaybankfileBlock;
    private final Block appaybanklineBlock;
    private final Document document;
    private final View documentView;
    /**
     * Passed to the currency automator on the header block; the code does not show what the flag
     * selects.
     */
    private static final Character PURCHASE = new Character('P');
    /**
     * Global REMARKLOV setting, read once and shared by the header and line block factories: only
     * an exact "Y" attaches the remark lookup to both.
     */
    private final String remarklovSetting;

    /**
     * No-argument form used when no source application exists; every context value then comes from
     * the shared session objects.
     */
    public APPAYBANKN() {
        this(null);
    }
    
    /**
     * Each of charset, location, organisation and user comes from the calling application when one
     * is given, otherwise from the shared session objects, so a screen opened from another screen
     * keeps its caller's context.
     */
    public APPAYBANKN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(
                APPAYBANKN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Read before any block is built because createAppaybankBlock and createAppaybanklineBlock
        // both check it.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // The factories need applicationHome, which is why it is built on the line above; the line
        // and file blocks are then attached as children of the header so the Document treats them
        // as one compound record.
        appaybankBlock = createAppaybankBlock();
        appaybanklineBlock = createAppaybanklineBlock();
        appaybankfileBlock = createAppaybankfileBlock();

        appaybankBlock.addSubBlock(appaybanklineBlock);
        appaybankBlock.addSubBlock(appaybankfileBlock);

        // The document is rooted at the header block and given the application home as a value
        // context, which is what the automators later find through
        // ValueContextUtility.findApplicationHome.
        document = new Document(appaybankBlock);
        document.addValueContext(applicationHome);
        
        AppaybankSecurityControl securityControl = new AppaybankSecurityControl();
        document.setSecurityControl(securityControl);
        
        // Config loaded here is reused by the view builder and by both transfer actions below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The int arrays choose which of each group's standard functions appear; their values are
        // kept exactly as given.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[] {0,1,2,3,4,5,12,19,11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {1,4,9,11,12,14,10,30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, appaybankBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);        
        
        // The TRANSFER application setting is queried with 1 and with 2 to switch the two transfer
        // actions independently; only an exact "Y" installs an action, while null or any other
        // value leaves it out.
        if("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1))){
            DocumentViewBuilder.installComponent(documentView, appaybankBlock, new TransferFromAppaybhAction(documentView, appConfig), true);
        }
        
        if("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2))){
            DocumentViewBuilder.installComponent(documentView, appaybankBlock, new TransferFromGldtlAction(documentView, appConfig), true);
        }
        
        DocumentViewBuilder.installComponent(documentView, appaybankBlock, null, true);

        // The export action receives the header block so it works on the header record and its
        // children.
        DocumentViewBuilder.installComponent(documentView, appaybankBlock, new ExportBankfileAction(documentView, appaybankBlock));
        
        // Lets a user jump from a payment line to the record it was taken from, located through
        // the line's srcCode, srcRecKey and srcLocId fields, which the line block marks read-only.
        final Action viewSourceActionForline = new ViewSourceAction(documentView, appaybanklineBlock, 3, "srcCode" ,"srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, appaybanklineBlock, viewSourceActionForline);
        DocumentViewBuilder.installMenuItem(documentView, appaybanklineBlock, new Action[]{viewSourceActionForline});
        
        // Lines cannot be inserted or duplicated by hand, so lines arrive through the transfer
        // actions or other framework paths rather than direct entry.
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, appaybanklineBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, appaybanklineBlock, false);
        
        // Only an exact "N" for UPDATELINE locks the payment lines; a missing setting leaves them
        // editable.
        if("N".equals(BusinessUtility.getAppSetting(applicationHome, "UPDATELINE")))
            DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{appaybanklineBlock});
        
        // Bank file lines cannot be inserted, duplicated or removed from the screen.
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, appaybankfileBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, appaybankfileBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, appaybankfileBlock, false);
        // Editing during approval is allowed only when the global APPROVINGEDIT setting is exactly
        // "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns the three document blocks plus two fresh blocks for the transfer bean types, which
     * are built here on each call and are not children of the header.
     */
    public Block[] getBlocks() {
        return new Block[] {
            appaybankBlock,
            appaybanklineBlock,
            appaybankfileBlock,
            new Block(TrnFromGldtl.class,null),
            new Block(TrnGiroFromAppaybh.class,null)
        };
    }

    /**
     * Returns 1 when the view cleanup throws anything, after logging it, and 0 otherwise;
     * closeCondition is not consulted.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    /**
     * An open request prefers the source compound view and falls back to sample beans, and does
     * nothing if both are null; an add request uses the compound view. Any other context type is
     * ignored, and the method always returns null.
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
     * Header block with no database helper class; it carries the defaults, display transforms,
     * lookups, validators and automators for the payment header.
     */
    private Block createAppaybankBlock() {
        Block block = new Block(Appaybank.class, null);

        // The variable is filled through the utility so the defaults applier can read home
        // employee, department and organisation values, not just the raw context ids.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new AppaybankDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Appaybank_FileType());

        // Lookup lists for the header fields; the remark lookup is added only when REMARKLOV is
        // "Y".
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankAcc", LOVBeanMarks.BANKMASACCACC());
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Context ids, totals and the posting key are shown but cannot be edited.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("grandTotal");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("vouPostKey");

        // Required fields; fileType is required even though the defaults applier sets it only when
        // the FILETYPE setting is non-empty.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("fileType", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // Department and employee checks add the same extra clause used by their editable lookups,
        // so a value the lookup would hide is also rejected here.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // With two field arrays the block fields in the second array are matched against the
        // first, so bankCurrId is checked as a currency and crAccId as an account within the
        // organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"bankCurrId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"crAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));

        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator(PURCHASE));
        // Fills bankAcc and crAccId from the bank master whenever bankId changes.
        block.addAutomator(new CustomizeMasBankIdAutomator());

        block.registerFormGroup("appaybanknGroup1", bundle.getString("APPAYBANKN_GROUP_1"));
        // Groups the header fields under a localised caption and shows currency and rate side by
        // side.
        block.registerFormPair("currId", "currRate");
        return block;
    }

    /**
     * Payment line block with AppaybanklineDBT as its helper; the calculator tracks the highest
     * lineNo so the defaults applier can number a new line after it.
     */
    private Block createAppaybanklineBlock() {
        Block block = new Block(Appaybankline.class, AppaybanklineDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new AppaybanklineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        // Line automators derive account, bank and home-currency values from the fields a user
        // edits.
        block.addAutomator(new CustomizeAccIdAutomator());
        block.addAutomator(new CustomizeBankIdAutomator());
        block.addAutomator(new CustomizeOtherCurrAmtAutomator());
        
        // Source-tracing fields identify the record a line was transferred from and are read-only
        // so the view-source action stays correct.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        block.registerReadOnlyFieldName("oriRecKey");
        
        // otherHomeAmt is read-only because CustomizeOtherCurrAmtAutomator computes it from
        // otherCurrAmt.
        block.registerReadOnlyFieldName("otherHomeAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("dtlRecKey");
        
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("subBankId", LOVBeanMarks.BANKMASSUB());
        // Both amounts are required on every line.
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        
        block.addAutomator(new CustomizeSubBankIdAutomator());
        
        return block;
    }

    /**
     * Bank file block with AppaybankfileDBT as its helper; the constructor disables all manual
     * line actions on it, and its lines are numbered after the current maximum lineNo like the
     * payment lines.
     */
    private Block createAppaybankfileBlock() {
        Block block = new Block(Appaybankfile.class, AppaybankfileDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new AppaybankfileDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }    
}
