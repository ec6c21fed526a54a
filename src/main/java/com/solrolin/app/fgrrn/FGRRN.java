/*
 * Sets up the finished goods return application. The constructor fixes the application home first
 * and builds the header, line and batch blocks from it. It nests the blocks, roots a Document at
 * the header, builds the view from that document and the app config, then installs menus and the
 * stock quantity action on the view. Lines and batch rows load through FgrrlineDBT and
 * FgrrlineBatchDBT, which select rows by the recKey criterion they receive, and new rows take
 * their values from FgrrlineDefaultsApplier. Other applications reach the document through
 * action(), and close() releases the view.
 */
package com.solrolin.app.fgrrn;

import com.bririren.beans.StoremasLocView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.pst.entity.Fgrrline;
import com.bririren.pst.entity.FgrrlineBatch;
import com.bririren.pst.entity.Fgrrmas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Storemas;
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
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.CustomizeBinIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeWhIdValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Finished goods return (FGRRN), the return document of the finished goods receipt FGRN: the
 * header with its stock lines and their batch rows. Picking a stock item fills the line from the
 * stock master; picking the product fills its name and model.
 */
public class FGRRN extends AbstractApplication {

    /**
     * Used only by close() to log a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(FGRRN.class);
    /**
     * Built once in the constructor; its organisation, location, charset and user feed the header
     * and line defaults, and it is a value context of the document.
     */
    private final ApplicationHome applicationHome;
    private final Block fgrrmasBlock;
    private final Block fgrrlineBlock;
    private final Block fgrrlineBatchBlock;
    private final Document document;
    private final View documentView;

    /**
     * Equivalent to passing no source home, so every value of the home comes from
     * EpbSharedObjects.
     */
    public FGRRN() {
        this(null);
    }

    /**
     * Without a source home the session's values are used; otherwise the caller's.
     */
    public FGRRN(ApplicationHome sourceApplicationHome) {
        // The first argument is the class's simple name, "FGRRN"; each remaining value is taken
        // from the source home when one is given.
        this.applicationHome = new ApplicationHome(FGRRN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must run after the home is assigned, because each create method reads
        // this.applicationHome and would otherwise see null.
        this.fgrrmasBlock = createFgrrmasBlock();
        this.fgrrlineBlock = createFgrrlineBlock();
        this.fgrrlineBatchBlock = createFgrrlineBatchBlock();
        // Lines are children of the header.
        this.fgrrmasBlock.addSubBlock(this.fgrrlineBlock);
        // Batch rows hang under each line; MASBATCH "N" leaves them out.
        if (!"N".equals(BusinessUtility.getSetting("MASBATCH"))) {
            // The batch block is still created and listed by getBlocks() when it is not nested
            // here.
            this.fgrrlineBlock.addSubBlock(this.fgrrlineBatchBlock);
        }
        this.document = new Document(this.fgrrmasBlock);
        this.document.addValueContext(this.applicationHome);
        this.document.setSecurityControl(new DefaultSecurityControl());
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the finished document, so blocks and sub-blocks must be complete
        // before this call, and every install call below needs the view.
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);

        // The int arrays choose which functions of each group are offered and are passed on as
        // they stand; each group's actions go into a menu under the group's name.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{1, 3, 4, 10, 11, 12, 14, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions are installed on the header block.
        DocumentViewBuilder.installComponents(this.documentView, this.fgrrmasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        // The same action instance is installed on the line block both as a component and as a
        // menu item.
        final Action stockQuantityAction = new StockQuantityAction(this.documentView, this.fgrrlineBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.fgrrlineBlock, stockQuantityAction);
        DocumentViewBuilder.installMenuItem(this.documentView, this.fgrrlineBlock, new Action[]{stockQuantityAction});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * Always all three blocks in header, line, batch order, whether or not MASBATCH nested the
     * batch block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{this.fgrrmasBlock, this.fgrrlineBlock, this.fgrrlineBatchBlock};
    }

    /**
     * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The application itself is passed as the log message.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the returns another application asks for (by compound view or by sample beans), or
     * adds a new one; always returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) valueContext;
            // A source compound view wins over sample beans; when both are null nothing is opened.
            if (context.getSourceCompoundView() != null) {
                this.document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
            } else if (context.getSourceSampleBeans() != null) {
                this.document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // A new document is added from the source compound view.
            this.document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * Header block; null is passed where the line blocks pass their DBT class.
     */
    private Block createFgrrmasBlock() {
        final Block block = new Block(Fgrrmas.class, null);
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        // Fills the variable from the home's organisation, location, charset, user and app code
        // before the header's defaults applier receives it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(),
                this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());
        block.setDefaultsApplier(new FgrrmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // stkIdProd and stkId both use the stock master list.
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkIdProd", LOVBeanMarks.STKMAS());
        // orgId, locId and statusFlg cannot be edited, while orgId and locId must not be null
        // below, so their values have to arrive other than by typing.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.addValidator(new NotNullValidator("docDate", 2));
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // Each foreign check reuses the LOV bean registered above through getLOVBean, so the
        // registration must come first.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        // Unlike the stkId check, this one names both stkId and stkIdProd, so the product field is
        // checked against the same stock master.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdProd", block.getLOVBean("stkIdProd"), 2));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizeStkIdProdAutomator());
        return block;
    }

    /**
     * Line block; its rows load through FgrrlineDBT.
     */
    private Block createFgrrlineBlock() {
        final Block block = new Block(Fgrrline.class, FgrrlineDBT.class);
        // The same calculator instance is added to the block and handed to the defaults applier,
        // which numbers a new line one past the calculator's current maximum.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new FgrrlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        // mainRecKey and masRecKey cannot be edited; masRecKey is the field FgrrlineDBT filters
        // on.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        // Stock and store are checked against their masters without an LOV bean, unlike the header
        // checks.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // Uses the same PLUMASINV name as the pluId LOV bean.
        block.addValidator(new PluIdValidator("PLUMASINV"));
        // Attributes 1 and 2 are checked per stock item through stkId, while attributes 3 to 5 are
        // checked against their detail tables keyed by attribute id, matching the LOV beans above.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // The attribute ids themselves must exist in their attribute masters.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // These three check line fields against the Fgrrmas header; pluId and stkId pass two extra
        // flags, while storeId uses the shorter form.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Fgrrmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Fgrrmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Fgrrmas.class, "storeId"));
        block.addAutomator(AutomatorMarks.PluIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        return block;
    }

    /**
     * Batch block; it uses a calculator of its own, not the line block's, and reuses
     * FgrrlineDefaultsApplier, whose setter skips any field a batch row lacks.
     */
    private Block createFgrrlineBatchBlock() {
        final Block block = new Block(FgrrlineBatch.class, FgrrlineBatchDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new FgrrlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerReadOnlyFieldName("uomId");
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new CustomizeWhIdValidator());
        block.addValidator(new CustomizeBinIdValidator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.BinIdAutomator());
        return block;
    }
}
