/*
 * Assembles the supplier credit note request application: a master block with line and
 * document-trace sub-blocks, wrapped in a Document and shown through a view built from the app
 * config. Construction order matters: the identity is fixed first because block creation reads it,
 * the blocks must exist before the Document, and the view must exist before any menu or action is
 * installed. Transfer actions are installed only when their settings allow. action then routes
 * open and add requests to the Document, and close cleans up the view.
 */
package com.solrolin.app.scrnrn;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnScrnrFromMati;
import com.bririren.beans.TrnScrnrFromMatr;
import com.bririren.beans.TrnScrnrFromRns;
import com.bririren.beans.TrnScrnrFromSinv;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Scrnrline;
import com.bririren.pst.entity.Scrnrmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The supplier credit note request document (SCRNRMAS with its SCRNRLINE lines and document
 * trace): what a supplier is asked to credit, later taken into a supplier credit note (SCRNN,
 * TransferFromScrnrAction there). Lines are typed in or brought in from supplier invoices (SINVN),
 * supplier return notes (RNSN), material issues (MATIN) and material returns (MATRN), each
 * transfer offered when its TRANSFER setting (1 to 4) is "Y".
 */
public class SCRNRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SCRNRN.class);
    /**
     * Used for the LOV, the not-null and foreign-key checks, the form pair and the initial focus,
     * so all of them follow this one constant.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    /**
     * Holds the labels for the line calculators. ResourceBundle.getString throws
     * MissingResourceException for a missing key, which would abort construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnrn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block scrnrmasBlock;
    private final Block scrnrlineBlock;
    private final Block documentTraceBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no source, every identity value comes from EpbSharedObjects.
     */
    public SCRNRN() {
        this(null);
    }

    public SCRNRN(ApplicationHome sourceApplicationHome) {
        // Charset, location, organisation and user come from the caller's home when one is given,
        // otherwise from EpbSharedObjects. The app code is always "SCRNRN", and the TRANSFER
        // setting lookups below are keyed by it.
        applicationHome = new ApplicationHome(
                SCRNRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // applicationHome must already be set here, because the create methods read it for
        // defaults, LOV-based validator clauses and the home variable. Both sub-blocks are
        // attached before the master block becomes the Document's root.
        scrnrmasBlock = createScrnrmasBlock();
        scrnrlineBlock = createScrnrlineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        scrnrmasBlock.addSubBlock(scrnrlineBlock);
        scrnrmasBlock.addSubBlock(documentTraceBlock);

        document = new Document(scrnrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The same app config drives the view layout and is handed to every transfer and import
        // action installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(SCRNRN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, scrnrmasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);

        // transfers, each offered on an explicit "Y" of its TRANSFER setting
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1));
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(2));
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(3));
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(4));
        // The null component is added once, not once per transfer, and only when at least one
        // transfer follows. For example, trans1 = "Y" with the rest "N" installs the null entry,
        // then TransferFromSinvAction.
        if ("Y".equals(trans1) || "Y".equals(trans2) || "Y".equals(trans3) || "Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, scrnrmasBlock, null, true);
        }
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, scrnrmasBlock, new TransferFromSinvAction(documentView, scrnrmasBlock, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, scrnrmasBlock, new TransferFromRnsAction(documentView, scrnrmasBlock, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, scrnrmasBlock, new TransferFromMatiAction(documentView, scrnrmasBlock, appConfig), true);
        }
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, scrnrmasBlock, new TransferFromMatrAction(documentView, scrnrmasBlock, appConfig), true);
        }

        // The import and stock-quantity actions are installed regardless of the TRANSFER settings.
        // One StockQuantityAction instance backs both the line button and the menu item.
        DocumentViewBuilder.installComponent(documentView, scrnrlineBlock, new PushImportDocumentLineAction(documentView, scrnrmasBlock, appConfig, "SCRNRMAS", scrnrmasBlock, scrnrlineBlock));
        Action stockQuantityAction = new StockQuantityAction(documentView, scrnrlineBlock);
        DocumentViewBuilder.installComponent(documentView, scrnrlineBlock, stockQuantityAction);
        DocumentViewBuilder.installMenuItem(documentView, scrnrlineBlock, new Action[]{stockQuantityAction});
        // As with stock quantity, a single action instance serves the trace block's button and its
        // menu item.
        Action viewSourceActionForDocTrace = new ViewSourceAction(documentView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, documentTraceBlock, viewSourceActionForDocTrace);
        DocumentViewBuilder.installMenuItem(documentView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Editing while approving is allowed only when the global APPROVINGEDIT setting is exactly
        // "Y", read once at construction.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Unlike the line and trace blocks, the master is created with no DBT class. Its home variable
     * is filled from applicationHome before the defaults applier receives it.
     */
    private Block createScrnrmasBlock() {
        Block block = new Block(Scrnrmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new ScrnrmasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        block.registerLOVBean(PROPERTY_SUPP_ID, LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());

        // Several of these fields are targets linked from the line block's calculators (totalNet,
        // totalTax, grantTotal), and orgId, locId and userId come from the identity.
        block.registerReadOnlyFieldNames("orgId", "locId", "statusFlg", "userId", "discNum", "totalQty", "totalVolumn",
                "totalWeight", "totalRetail", "grantTotal", "beforeDisc", "totalDisc", "totalNet", "totalTax",
                "homeTotalNet", "homeTotalTax", "homeGrandTotal", "taxRate");

        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator(PROPERTY_SUPP_ID, 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        // The supplier check binds both suppId and orgId, so a supplier of another organisation
        // fails. Each foreign check takes the extra clause of the same LOV that offers the field.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{PROPERTY_SUPP_ID, "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMASALL()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));
        // Currency is the only foreign check here built without an LOV-derived extra clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));

        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair(PROPERTY_SUPP_ID, "name");
        block.setRequestFocusFieldName(PROPERTY_SUPP_ID);
        return block;
    }

    /**
     * The single lineNo MaxCalculator is both registered on the block and handed to
     * ScrnrlineDefaultsApplier, so the two share one instance.
     */
    private Block createScrnrlineBlock() {
        Block block = new Block(Scrnrline.class, ScrnrlineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ScrnrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new ScrnrlineDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());

        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());

        // Source fields (src*), keys and every computed line total are protected from typing,
        // because they are filled by transfers, automators or calculators.
        block.registerReadOnlyFieldNames("recKey", "mainRecKey", "masRecKey", "oriRecKey", "uomId", "discNum", "taxRate",
                "srcCode", "srcLocId", "srcDocId", "srcRecKey", "srcLineRecKey", "lineTotal", "lineTotalAftdisc",
                "lineTax", "lineTotalNet", "lineTotalWithTax", "homeLineTax", "homeLineTotalNet", "homeLineTotalWithTax");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));

        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        // The three LinkedValueCalculators tie line fields to master fields: lineTotalNet to
        // totalNet, lineTax to totalTax and lineTotalWithTax to grantTotal, each labelled from the
        // bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Scrnrmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Scrnrmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Scrnrmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Only display transforms are registered on the trace block; it gets no validators, LOVs or
     * automators.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Besides the document blocks, plain blocks for the transfer beans are listed so the framework
     * knows those bean classes.
     */
    @Override
    public Block[] getBlocks() {
        // The three document blocks are the same instances on every call, while the four transfer
        // blocks are new on each call.
        return new Block[]{scrnrmasBlock, scrnrlineBlock, documentTraceBlock,
            new Block(TrnScrnrFromSinv.class, null), new Block(TrnScrnrFromRns.class, null),
            new Block(TrnScrnrFromMati.class, null), new Block(TrnScrnrFromMatr.class, null)};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when cleanup succeeds and 1 when it throws; the failure is logged, not
        // rethrown.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext actionContext) {
        // Open requests prefer a source compound view and fall back to sample beans; a request
        // with neither does nothing. Add requests pass the source view to addDocument, other
        // contexts are ignored, and null is always returned.
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            document.addDocument(((AddDocumentActionValueContext) actionContext).getSourceCompoundView());
        }
        return null;
    }
}
