/*
 * Builds and hosts the return document. The constructor makes an ApplicationHome, a Wgrrmas header
 * block with a Wgrrtax line block beneath it, and a Document that this class listens to. It then
 * builds the view and installs transition, helper and shortcut actions. Each block gets a defaults
 * applier, lists of values, read-only fields, validators and automators, and the tax block also
 * gets calculators labelled from the bundle. The framework drives the document through action,
 * getApplicationView and close, which share the final fields set once in the constructor.
 */
package com.solrolin.app.wgrrn2;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Wgrrmas;
import com.bririren.pst.entity.Wgrrtax;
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
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Work goods receipt return document (WGRR): the return header with its tax lines. The part
 * holds only the tax block, so this document carries the header and the tax lines; new tax lines
 * take the supplier, tax and currency of the header through {@link WgrrtaxDefaultsApplier}.
 */
public class WGRRN2 extends AbstractApplication implements DocumentListener {

    private static final Log LOG = LogFactory.getLog(WGRRN2.class);
    /**
     * Used for the header's supplier list of values, its validators, form pair and initial focus.
     * It also names the Supplier key that the tax line's accId is checked against.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    /**
     * Field initialisers run before the constructor body, so the bundle is ready when
     * createWgrrtaxBlock reads the calculator labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wgrrn2", BundleControl.getAppBundleControl());

    private final ApplicationHome applicationHome;
    private final Block wgrrmasBlock;
    private final Block wgrrtaxBlock;
    private final Document document;
    private final View documentView;

    public WGRRN2() {
        this(null);
    }

    /**
     * @param sourceApplicationHome the application home to take settings from, or null to use
     * the shared objects
     */
    public WGRRN2(ApplicationHome sourceApplicationHome) {
        // The app code is always WGRRN2. Charset, location, org and user come from the source home
        // when one is given, else from the shared objects.
        this.applicationHome = new ApplicationHome(
                WGRRN2.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        this.wgrrmasBlock = createWgrrmasBlock();
        this.wgrrtaxBlock = createWgrrtaxBlock();
        // The tax block is linked under the header before the Document is built from the header.
        this.wgrrmasBlock.addSubBlock(wgrrtaxBlock);
        this.document = new Document(this.wgrrmasBlock);
        this.document.addDocumentListener(this);
        this.document.addValueContext(applicationHome);
        this.document.setSecurityControl(new DefaultSecurityControl());

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The int arrays select which transition and helper functions are offered, and they are
        // passed to the function groups as given.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions are attached to the header block.
        DocumentViewBuilder.installComponents(documentView, wgrrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Editing while a document is being approved is allowed only when APPROVINGEDIT is exactly
        // "Y"; any other value, or none, disables it. The setting is read once here, so a later
        // change needs a new instance.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    public Block[] getBlocks() {
        return new Block[]{wgrrmasBlock, wgrrtaxBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when it throws; the error is logged, not rethrown.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            // closeCondition is ignored, and cleanup errors become return code 1.
            LOG.error(this, t);
            return 1;
        }
    }

    public void topBlockBeanChanged(Object topBlockBeanCopy) {
    }

    /**
     * Opens from the source compound view when one is set, else from sample beans; adds a
     * document for an add request. Always returns null.
     */
    public ValueContext action(ValueContext action) {
        if (action instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentAction = (OpenDocumentActionValueContext) action;
            // A compound view takes precedence over sample beans. If neither is set, the request
            // is dropped silently.
            if (openDocumentAction.getSourceCompoundView() != null) {
                document.openDocument(openDocumentAction.getSourceCompoundView(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            } else if (openDocumentAction.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentAction.getSourceSampleBeans(), openDocumentAction.getSourcePosition(), openDocumentAction.isOpenForEdit());
            }
        } else if (action instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentAction = (AddDocumentActionValueContext) action;
            document.addDocument(addDocumentAction.getSourceCompoundView());
        }
        return null;
    }

    private Block createWgrrmasBlock() {
        Block block = new Block(Wgrrmas.class, null);
        // The header defaults applier receives a home variable built directly from the home,
        // without the initialisation the tax block's variable gets.
        block.setDefaultsApplier(new WgrrmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // SUPPLIEREDIT is used both for picking the supplier and, through
        // getValidatorAdditionalClause, for validating it. Likewise INPUTTAXACTIVE serves both the
        // tax list and the tax check, so picking and checking follow the same restriction.
        block.registerLOVBean(PROPERTY_SUPP_ID, LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        // These header fields are shown but cannot be typed in. taxRate is paired with taxId
        // further down.
        block.registerReadOnlyFieldNames("orgId", "locId", "statusFlg", "userId", "taxRate", "totalNet", "totalTax");
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator(PROPERTY_SUPP_ID, 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        // The supplier must exist for the header's org, and the tax must exist for the org under
        // the active input tax clause. The currency is checked by org and id alone, with no extra
        // clause.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{PROPERTY_SUPP_ID, "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new DocDateValidator());
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        // Each pair ties an id to the field shown with it: currency with its rate, tax with its
        // rate, supplier with its name.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair(PROPERTY_SUPP_ID, "name");
        // A new header puts the cursor on the supplier field first.
        block.setRequestFocusFieldName(PROPERTY_SUPP_ID);
        return block;
    }

    private Block createWgrrtaxBlock() {
        Block block = new Block(Wgrrtax.class, WgrrtaxDBT.class);
        // A separate variable, filled by initializeApplicationHomeVariable with the home's org,
        // location, charset, user and app code, is what the line defaults applier receives.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WgrrtaxDefaultsApplier(ahv));
        // accId takes its list from the supplier marks, so a tax line's account is picked from
        // suppliers.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        // masRecKey ties the line to its header. taxRate, amt and srcAmt are filled by the
        // automators below, so none of these can be typed in.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("srcAmt");
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        // The line's accId is checked against Supplier's suppId under the accId list's rule, and
        // the tax under the taxId list's rule. The currency is checked with orgId, as on the
        // header.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{PROPERTY_SUPP_ID}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Choosing a supplier for accId also fills accName, currId and currRate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Two parallel chains keep the amounts in step: currAmt with amt, and srcCurrAmt with
        // srcAmt. Each chain recomputes when the currency, the rate or the foreign amount changes.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // TaxXAutomator is registered once for each of currency, rate, tax, tax rate and
        // srcCurrAmt, so a change to any of them triggers it.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        // Calculators are offered on both amount pairs, with labels taken from the wgrrn2 bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        return block;
    }
}
