/*
 * Assembles the purchase order change screen: a Pochgmas header block with line, reference and
 * document trace blocks beneath it, a Document over that tree, and a view built from the
 * application's configuration. Each create method configures one block with name transforms, pick
 * lists, read-only fields, validators, automators and calculators. The header and line builders
 * read applicationHome, so the constructor assigns that field first. The constructor then installs
 * menus and actions on the view. The getters expose the home, view and blocks to the framework,
 * and action opens or adds documents when another application passes an open or add context.
 */
package com.solrolin.app.pochgn2;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.StoremasLocView;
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
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.Pochgline;
import com.bririren.pst.entity.Pochgmas;
import com.bririren.pst.entity.Pochgref;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The purchase order change document (POCHGMAS): a change of an approved purchase order, with its
 * lines (POCHGLINE: the new state of each order line, with the line's original values), its
 * reference rows (POCHGREF) and its document trace. The order is named by poDocId; its header is
 * copied onto the change (PoDocIdAutomator) and each line's item ties it to the order's line of
 * that item (PochglineStkIdAutomator). Lines and totals are worked out as on a purchase order.
 */
public class POCHGN2 extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POCHGN2.class);
    /**
     * Shared by the supplier pick list, the not-null check, the foreign check and the form pair,
     * so the field name is spelled once.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    /**
     * As a field initialiser, the bundle is loaded before the constructor body runs
     * createPochglineBlock, which reads its calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pochgn2", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block pochgmasBlock;
    private final Block pochglineBlock;
    private final Block pochgrefBlock;
    private final Block documentTraceBlock;
    private final Document document;
    private final View documentView;

    /**
     * Passes null, so the other constructor takes charset, location, organisation and user from
     * EpbSharedObjects.
     */
    public POCHGN2() {
        this(null);
    }

    public POCHGN2(ApplicationHome sourceApplicationHome) {
        // With a source home, the change screen takes that home's charset, location, organisation
        // and user instead of the shared session values. The app name is always the simple class
        // name.
        applicationHome = new ApplicationHome(
                POCHGN2.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Blocks are built only after applicationHome is assigned, because the header and line
        // builders read it.
        pochgmasBlock = createPochgmasBlock();
        pochglineBlock = createPochglineBlock();
        pochgrefBlock = createPochgrefBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // The three child blocks hang off the header, and getBlocks lists them in this same order.
        pochgmasBlock.addSubBlock(pochglineBlock);
        pochgmasBlock.addSubBlock(pochgrefBlock);
        pochgmasBlock.addSubBlock(documentTraceBlock);

        // The Document is built over the finished block tree and gets the home as a value context.
        document = new Document(pochgmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The app config both shapes the view and is passed to the two push-import actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(POCHGN2.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions go on the header block. Lines and references each get their own
        // push-import action, both tied to the header code POCHGMAS and the header block.
        DocumentViewBuilder.installComponents(documentView, pochgmasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, pochglineBlock, new PushImportDocumentLineAction(documentView, pochgmasBlock, appConfig, "POCHGMAS", pochgmasBlock, pochglineBlock));
        DocumentViewBuilder.installComponent(documentView, pochgrefBlock, new PushImportDocumentLineAction(documentView, pochgmasBlock, appConfig, "POCHGMAS", pochgmasBlock, pochgrefBlock));
        // Stock quantity is offered on lines and view-source on trace rows. Each is one action
        // object used for both the component and the menu item. View-source reads the trace row's
        // srcAppCode, srcRecKey and srcLocId.
        Action stockQuantityAction = new StockQuantityAction(documentView, pochglineBlock);
        DocumentViewBuilder.installComponent(documentView, pochglineBlock, stockQuantityAction);
        DocumentViewBuilder.installMenuItem(documentView, pochglineBlock, new Action[]{stockQuantityAction});
        Action viewSourceActionForDocTrace = new ViewSourceAction(documentView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, documentTraceBlock, viewSourceActionForDocTrace);
        DocumentViewBuilder.installMenuItem(documentView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Editing during approval is allowed only when the APPROVINGEDIT setting is exactly "Y". A
        // missing setting gives false, because equals is called on the literal.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Builds the header block, which has no DBT class. Its defaults come from a home variable
     * filled from the same organisation, location, charset, user and app code as applicationHome.
     */
    private Block createPochgmasBlock() {
        Block block = new Block(Pochgmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PochgmasDefaultsApplier(applicationHomeVariable));

        // Adds display forms for the header's id fields and labels for its flag columns.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Pochgmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());

        // Of these pick-list marks, the supplier, department, project, employee and tax ones are
        // reused below to build the matching validator clauses.
        block.registerLOVBean(PROPERTY_SUPP_ID, LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());

        // the order's keys and the figures worked out from the lines are not typed in
        block.registerReadOnlyFieldNames("orgId", "locId", "userId", "poRecKey", "poLocId", "poDocDate",
                "totalQty", "totalVolumn", "totalWeight", "totalRetail", "totalDisc", "totalNet", "totalTax",
                "beforeDisc", "grantTotal", "homeTotalNet", "homeTotalTax", "homeGrandTotal", "printFlg",
                "ttCompletFlg", "ttCompletDate", "completeSrcCode", "completeDocId", "completeDocDate",
                "amtSpell", "printCount", "emailCount", "taxRate", "paidAmt");

        // Saving a header needs location, organisation, date, the changed order, supplier,
        // currency, rate and tax.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("poDocId", 2));
        block.addValidator(new NotNullValidator(PROPERTY_SUPP_ID, 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        // the changed order: one of the organisation's approved or completed purchase orders
        block.addValidator(new ForeignDatabaseValidator(Pomas.class, new String[]{"orgId", "docId"}, new String[]{"orgId", "poDocId"}, "STATUS_FLG IN ('E', 'F')", 2));
        // Each additional clause comes from the same LOV mark as the field's pick list, so a typed
        // value must pass that list's filter. Currency is checked on organisation and id only.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{PROPERTY_SUPP_ID, "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Terms use a fixed TYPE filter rather than a clause built from their TERMSUPP pick list.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, "TYPE IN ('A','S')", 2));

        // PoDocIdAutomator is registered ahead of the shared currency, tax, date, discount and
        // employee automators.
        block.addAutomator(new PoDocIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair(PROPERTY_SUPP_ID, "name");
        block.registerFormPair("poDocId", "poDocDate");
        // Focus starts on poDocId, the one header field checked against the purchase order table.
        block.setRequestFocusFieldName("poDocId");
        return block;
    }

    /**
     * The line block is stored through PochglineDBT. One MaxCalculator on lineNo is both
     * registered on the block and handed to the defaults applier, so the applier works from the
     * maximum the block keeps.
     */
    private Block createPochglineBlock() {
        Block block = new Block(Pochgline.class, PochglineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new PochglineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new PochglineDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Pochgline_LineType());
        block.addTransformSupport(SystemConstantMarks.Pochgline_UnitWeightUom());

        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());

        // Keys, stock attribute ids, quantities from later documents, source links, computed line
        // totals, the link to the order line and every ori* original value are display only.
        block.registerReadOnlyFieldNames("recKey", "mainRecKey", "masRecKey", "refRecKey", "traceRecKey", "oriRecKey",
                "uomId", "discNum", "taxRate", "stkattr1Id", "stkattr2Id", "stkattr3Id", "stkattr4Id", "stkattr5Id",
                "completeFlg", "spQty", "grQty", "sinvQty", "rnsQty", "scrnQty", "in3plQty", "RQty", "iqcQty",
                "srcCode", "srcLocId", "srcDocId", "srcRecKey", "srcLineRecKey", "lineTotal", "lineTotalAftdisc",
                "lineTax", "lineTotalNet", "lineTotalWithTax", "homeLineTax", "homeLineTotalNet", "homeLineTotalWithTax",
                "poRecKey", "poLineRecKey", "oriStkId", "oriName", "oriUom", "oriUomId", "oriUomQty", "oriUomRatio",
                "oriStkQty", "oriListPrice", "oriDiscChr", "oriDiscNum", "oriNetPrice", "oriGrQty", "pochgFlg");

        // A line needs a name, quantities, list price, discount and net price. discNum is both
        // required and read-only, so it must be filled by a default or an automator.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        // Item, project, store and tax are checked with the same clauses as their pick lists.
        // Department is matched on deptId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));

        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // after the shared item automator: the order line of the item and its original values
        block.addAutomator(new PochglineStkIdAutomator());
        // Registration order: list price before discount before net price, and uom quantity, uom
        // and ratio before stock quantity.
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

        // stkQty gets a block total labelled from the bundle. The three linked calculators tie
        // line net, tax and total with tax to the header's totalNet, totalTax and grantTotal,
        // which are read-only there.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Pochgmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Pochgmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Pochgmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /**
     * Reference rows are numbered by their own MaxCalculator, separate from the lines' one, and
     * only masRecKey is locked.
     */
    private Block createPochgrefBlock() {
        Block block = new Block(Pochgref.class, PochgrefDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new PochgrefDefaultsApplier(maxLineNoCalculator));
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Trace rows get display names for the source app, user and source location, plus labels for
     * action type and status. They have no validators or pick lists.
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
     * Returns a new array on every call: the header first, then its children in the order they
     * were added.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{pochgmasBlock, pochglineBlock, pochgrefBlock, documentTraceBlock};
    }

    /**
     * Cleans up the view for any closeCondition. It returns 0 when cleanup succeeds, and 1 when
     * cleanup throws and the error is logged.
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
     * An open context uses its source compound view if set, else its sample beans, else does
     * nothing. An add context adds from its compound view. Any other context is ignored, and the
     * result is always null.
     */
    @Override
    public ValueContext action(ValueContext actionContext) {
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
