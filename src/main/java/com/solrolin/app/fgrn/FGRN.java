/*
 * Builds a document-editing application around a root Fgrmas block, with line, reference, QC, WIP,
 * expense, batch and comment blocks beneath it. The constructor first reads system and
 * per-application settings and creates each block through its own private factory. It then
 * assembles the block tree from those settings, wraps the tree in a Document, builds the view from
 * the app config, and installs menus and actions on the blocks. The settings are read once during
 * construction, and they decide which optional blocks, actions, LOVs, read-only fields and
 * validators exist. After construction the framework uses getApplicationHome, getApplicationView
 * and getBlocks, calls action to open or add documents, and calls close to clean up the view.
 */
package com.solrolin.app.fgrn;

import com.bririren.beans.DocComment;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFgrFromFgrr;
import com.bririren.beans.TrnFgrFromWip;
import com.bririren.beans.TrnFromWofgr;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Fgrexp;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.FgrlineBatch;
import com.bririren.pst.entity.Fgrmas;
import com.bririren.pst.entity.Fgrref;
import com.bririren.pst.entity.Fgrtype;
import com.bririren.pst.entity.Fgrwip;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Qcmas;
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
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Wotype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeBinIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.CustomizeWhIdValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps every block it builds in final fields, so later constructor steps can install actions on
 * them and getBlocks can return them. The block tree, document and view are fixed once the
 * constructor returns, so a setting or privilege change only takes effect in a new instance.
 */
public class FGRN extends AbstractApplication {
    
    /**
     * Used only by close, to log a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(FGRN.class);
    /**
     * Loaded per instance through the application bundle control. It supplies the labels of the
     * WON, MPSN and IQCN view-source actions and the titles of the root block's four form groups.
     * A missing key makes getString throw MissingResourceException while the instance is being
     * built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("fgrn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor because every settings lookup, defaults applier and
     * privilege check below reads org, location, user, charset or app code from it.
     */
    private final ApplicationHome applicationHome;
    private final Block fgrmasBlock;
    private final Block fgrlineBlock;
    private final Block fgrrefBlock;
    private final Block qcmasBlock;
    private final Block fgrwipBlock;
    private final Block fgrexpBlock;
    private final Block fgrlineBatchBlock;
    private final Block docCommentBlock;
    /**
     * Wraps only the root block. The other blocks reach it through the sub-block tree, which is
     * complete before the Document is created.
     */
    private final Document document;
    private final View documentView;
    /**
     * Kept as a field because four block factories read it. It is assigned before any factory
     * runs; moving that assignment below the factory calls would leave it null, and the factories
     * treat null the same as any value other than "Y".
     */
    private final String remarklovSetting;
    /**
     * Read only by createFgrexpBlock. Any value other than "Y", null included, makes taxRate
     * read-only on expense rows.
     */
    private final String taxRateModifySetting;
    
    /**
     * Passes no source home, so charset, location, org and user all come from EpbSharedObjects.
     */
    public FGRN() {
        this(null);
    }
    
    /**
     * Takes charset, location, org and user from the given home when one is passed, and otherwise
     * from EpbSharedObjects. The app code is always this class's simple name, so opening from
     * another application still produces this application's own home.
     */
    public FGRN(final ApplicationHome sourceApplicationHome) {
        this.applicationHome = new ApplicationHome(FGRN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        // MASREF and MASBATCH stay local because they only shape the tree and the batch actions
        // during construction. REMARKLOV and MODIFYTAXRATE are stored in fields because the
        // factories read them.
        final String refSetting = BusinessUtility.getSetting("MASREF");
        final String batchSetting = BusinessUtility.getSetting("MASBATCH");
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        this.taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        // These per-application settings each act both as a switch and as a sort key. Exactly "N"
        // leaves the block out entirely; any other value, null included, keeps it.
        final String dispQcmasSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPQCMAS");
        final String dispFgrwipSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPWIP");
        final String dispFgrexpSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPEXP");
        // All blocks are created before any is attached. Each factory configures only its own
        // block and never depends on the tree.
        this.fgrmasBlock = createFgrmasBlock();
        this.fgrlineBlock = createFgrlineBlock();
        this.fgrrefBlock = createFgrrefBlock();
        this.qcmasBlock = createQcmasBlock();
        this.fgrwipBlock = createFgrwipBlock();
        this.fgrexpBlock = createFgrexpBlock();
        this.fgrlineBatchBlock = createFgrlineBatchBlock();
        this.docCommentBlock = createDocCommentBlock();
        // The line block is always the root's first sub block. The reference block follows unless
        // MASREF is exactly "N"; a missing setting keeps it.
        this.fgrmasBlock.addSubBlock(this.fgrlineBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            this.fgrmasBlock.addSubBlock(this.fgrrefBlock);
        }
        // Records every enabled optional block, so that none is lost if the sort step below does
        // not return it.
        final Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispQcmasSetting)) {
            allSubBlocks.add(this.qcmasBlock);
        }
        if (!"N".equals(dispFgrwipSetting)) {
            allSubBlocks.add(this.fgrwipBlock);
        }
        if (!"N".equals(dispFgrexpSetting)) {
            allSubBlocks.add(this.fgrexpBlock);
        }
        // display settings double as sort numbers for the optional sub blocks
        final Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispQcmasSetting)) {
            sortNoSettingToBlockMapping.put(dispQcmasSetting, this.qcmasBlock);
        }
        if (!"N".equals(dispFgrwipSetting)) {
            sortNoSettingToBlockMapping.put(dispFgrwipSetting, this.fgrwipBlock);
        }
        if (!"N".equals(dispFgrexpSetting)) {
            sortNoSettingToBlockMapping.put(dispFgrexpSetting, this.fgrexpBlock);
        }
        // The utility turns the key-to-block map into an ordered list, and those blocks are
        // attached first, in that order.
        final List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            this.fgrmasBlock.addSubBlock(block);
        }
        // Attaches each enabled block the sort step did not return, such as one displaced by a
        // duplicate key. HashSet iteration order is unspecified, so several leftovers attach in no
        // fixed order, but always after the sorted blocks and before the comment block.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            this.fgrmasBlock.addSubBlock(block);
        }
        // The comment block is always attached last, after every optional block, whatever the
        // settings.
        this.fgrmasBlock.addSubBlock(this.docCommentBlock);
        // Every block is already attached, so emptying these temporary collections leaves the tree
        // unchanged.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The batch block hangs under the line block, not under the root. It is attached unless
        // MASBATCH is exactly "N", and the same test guards the batch import and scan actions
        // below, so the two tests must change together.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            this.fgrlineBlock.addSubBlock(this.fgrlineBatchBlock);
        }
        // Created only after the tree is complete, then given the application home as a value
        // context.
        this.document = new Document(this.fgrmasBlock);
        this.document.addValueContext(this.applicationHome);
        // Ties each cost field name to the COSTPRICE privilege: costDist, stdCost, and the actual,
        // standard and pure cost columns. A cost field added to a block later needs its own
        // registration here to fall under the same privilege.
        final FgrnSecurityControl securityControl = new FgrnSecurityControl();
        securityControl.registerPrivilege("costDist", "COSTPRICE");
        securityControl.registerPrivilege("matCost", "COSTPRICE");
        securityControl.registerPrivilege("lbCost", "COSTPRICE");
        securityControl.registerPrivilege("fohCost", "COSTPRICE");
        securityControl.registerPrivilege("vohCost", "COSTPRICE");
        securityControl.registerPrivilege("optCost", "COSTPRICE");
        securityControl.registerPrivilege("osCost", "COSTPRICE");
        securityControl.registerPrivilege("stdMatCost", "COSTPRICE");
        securityControl.registerPrivilege("stdLbCost", "COSTPRICE");
        securityControl.registerPrivilege("stdFohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdVohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOptCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOsCost", "COSTPRICE");
        securityControl.registerPrivilege("pureMatCost", "COSTPRICE");
        securityControl.registerPrivilege("pureLbCost", "COSTPRICE");
        securityControl.registerPrivilege("pureFohCost", "COSTPRICE");
        securityControl.registerPrivilege("pureVohCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOptCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOsCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOtherCost", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        this.document.setSecurityControl(securityControl);
        // Loaded once and shared by the view builder and by every import, scan and transfer action
        // below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // Menus and components can only be installed after buildDocumentView has produced the
        // view, so this step must follow it. The fixed index arrays are passed to the two function
        // groups unchanged.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView,
                new int[]{0, 1, 6, 7, 2, 3, 19, 11, 12, 20, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView,
                new int[]{1, 3, 8, 10, 11, 12, 13, 14, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        // Line imports are anchored on the root block. The batch import below is anchored on the
        // line block instead, because batches belong to a line.
        DocumentViewBuilder.installComponent(this.documentView, this.fgrlineBlock,
                new PushImportDocumentLineAction(this.documentView, this.fgrmasBlock, appConfig, "FGRMAS",
                this.fgrmasBlock, this.fgrlineBlock));
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.fgrlineBatchBlock,
                    new PushImportDocumentLineAction(this.documentView, this.fgrlineBlock, appConfig, "FGRMAS",
                    this.fgrmasBlock, this.fgrlineBatchBlock));
            // Adds a scan action for batches that receives both the parent line block and the
            // batch block, so scanned batches attach to the current line.
            DocumentViewBuilder.installComponent(this.documentView, this.fgrlineBatchBlock,
                    new ScanFgrlineBatchAction(this.documentView, this.fgrlineBlock, this.fgrlineBatchBlock, appConfig), true);
        }
        DocumentViewBuilder.installComponents(this.documentView, this.fgrmasBlock,
                new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        DocumentViewBuilder.installComponent(this.documentView, this.fgrmasBlock,
                new OpenChatRoomAction(this.documentView, this.fgrmasBlock, this.applicationHome.getAppCode()), false);
        // The work-order transfer is always installed. The WIP transfer appears only while the WIP
        // block is shown.
        DocumentViewBuilder.installComponent(this.documentView, this.fgrmasBlock,
                new TransferFromWofgrAction(this.documentView, appConfig), true);
        if (!"N".equals(dispFgrwipSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.fgrmasBlock,
                    new TransferFromWipAction(this.documentView, appConfig), true);
        }
        // The fgrr transfer is opt-in: it appears only when the TRANSFER app setting is exactly
        // "Y", unlike the opt-out "N" tests elsewhere in the constructor.
        if ("Y".equals(BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(), "TRANSFER", 1))) {
            DocumentViewBuilder.installComponent(this.documentView, this.fgrmasBlock,
                    new TransferFromFgrrAction(this.documentView, appConfig), true);
        }
        DocumentViewBuilder.installComponent(this.documentView, this.fgrmasBlock, null, true);
        // The first view-source action reads both the app code and the record key from the row's
        // srcAppCode and srcRecKey. The next two use the fixed codes "WON" and "MPSN" with
        // woRecKey and mpsRecKey, each with a bundle label.
        EnquiryViewBuilder.installComponent(this.documentView, this.fgrmasBlock,
                new ViewSourceAction(this.documentView, this.fgrmasBlock, 3, "srcAppCode", "srcRecKey",
                "locId"));
        EnquiryViewBuilder.installComponent(this.documentView, this.fgrmasBlock, new ViewSourceAction(this.documentView,
                this.fgrmasBlock, 0, "WON", "woRecKey", "locId", bundle.getString("ACTION_VIEW_WON")));
        EnquiryViewBuilder.installComponent(this.documentView, this.fgrmasBlock, new ViewSourceAction(this.documentView,
                this.fgrmasBlock, 0, "MPSN", "mpsRecKey", "locId", bundle.getString("ACTION_VIEW_MPSN")));
        // Each line action is created once, and the same Action object backs both its component
        // and its menu item, so Swing enabled state stays in step between the two.
        final Action fgrlineAutoGenBatchAction = new FgrlineAutoGenBatchAction(this.documentView, this.fgrlineBlock);
        final Action fgrlineBatchClearAction = new FgrlineBatchClearAction(this.documentView, this.fgrlineBlock);
        final Action stockQuantityActionForLine = new StockQuantityAction(this.documentView, this.fgrlineBlock);
        final Action viewSourceActionForLine = new ViewSourceAction(this.documentView, this.fgrlineBlock, 3,
                "srcCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(this.documentView, this.fgrlineBlock, fgrlineAutoGenBatchAction, true);
        DocumentViewBuilder.installComponent(this.documentView, this.fgrlineBlock, fgrlineBatchClearAction, true);
        DocumentViewBuilder.installComponent(this.documentView, this.fgrlineBlock, viewSourceActionForLine);
        DocumentViewBuilder.installComponent(this.documentView, this.fgrlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(this.documentView, this.fgrlineBlock, new Action[]{fgrlineAutoGenBatchAction});
        DocumentViewBuilder.installMenuItem(this.documentView, this.fgrlineBlock, new Action[]{fgrlineBatchClearAction});
        DocumentViewBuilder.installMenuItem(this.documentView, this.fgrlineBlock, new Action[]{viewSourceActionForLine});
        DocumentViewBuilder.installMenuItem(this.documentView, this.fgrlineBlock, new Action[]{stockQuantityActionForLine});
        // QC rows are read-only in the view, and createQcmasBlock gives them no validators, LOVs
        // or defaults. Of the two view-source actions, one opens "IQCN" using the row's own
        // recKey, and the other follows srcCode and srcRecKey.
        if (!"N".equals(dispQcmasSetting)) {
            DocumentViewBuilder.setReadOnlyLineBlocks(this.documentView, new Block[]{this.qcmasBlock});
            final Action stockQuantityActionForQcmas = new StockQuantityAction(this.documentView, this.qcmasBlock);
            final Action viewIqcSourceActionForQcmas = new ViewSourceAction(this.documentView, this.qcmasBlock,
                    0, "IQCN", "recKey", "locId", bundle.getString("ACTION_VIEW_IQCN"));
            final Action viewSourceActionForQcmas = new ViewSourceAction(this.documentView, this.qcmasBlock,
                    3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(this.documentView, this.qcmasBlock, viewSourceActionForQcmas);
            DocumentViewBuilder.installComponent(this.documentView, this.qcmasBlock, viewIqcSourceActionForQcmas);
            DocumentViewBuilder.installComponent(this.documentView, this.qcmasBlock, stockQuantityActionForQcmas);
            DocumentViewBuilder.installMenuItem(this.documentView, this.qcmasBlock, new Action[]{viewSourceActionForQcmas});
            DocumentViewBuilder.installMenuItem(this.documentView, this.qcmasBlock, new Action[]{viewIqcSourceActionForQcmas});
            DocumentViewBuilder.installMenuItem(this.documentView, this.qcmasBlock, new Action[]{stockQuantityActionForQcmas});
        }
        // WIP rows can be imported from the root document and carry a stock quantity action.
        // Nothing else edits them, since createFgrwipBlock makes nearly all their fields
        // read-only.
        if (!"N".equals(dispFgrwipSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.fgrwipBlock,
                    new PushImportDocumentLineAction(this.documentView, this.fgrmasBlock, appConfig, "FGRMAS", this.fgrmasBlock,
                    this.fgrwipBlock));
            final Action stockQuantityActionForFgrwip = new StockQuantityAction(this.documentView, this.fgrwipBlock);
            DocumentViewBuilder.installComponent(this.documentView, this.fgrwipBlock, stockQuantityActionForFgrwip);
            DocumentViewBuilder.installMenuItem(this.documentView, this.fgrwipBlock, new Action[]{stockQuantityActionForFgrwip});
        }
        // Expense rows get an import and a source viewer, but no stock quantity action.
        if (!"N".equals(dispFgrexpSetting)) {
            final Action viewSourceActionForFgrexp = new ViewSourceAction(this.documentView, this.fgrexpBlock, 3,
                    "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(this.documentView, this.fgrexpBlock,
                    new PushImportDocumentLineAction(this.documentView, this.fgrmasBlock, appConfig, "FGRMAS", this.fgrmasBlock,
                    this.fgrexpBlock));
            DocumentViewBuilder.installComponent(this.documentView, this.fgrexpBlock, viewSourceActionForFgrexp);
            DocumentViewBuilder.installMenuItem(this.documentView, this.fgrexpBlock, new Action[]{viewSourceActionForFgrexp});
        }
        // Comments are added only through DocumentCommentAction bound to the root block. Insert,
        // remove, duplicate and direct editing are all switched off for the comment block.
        DocumentViewBuilder.installComponent(this.documentView, this.docCommentBlock,
                new DocumentCommentAction(this.documentView, this.fgrmasBlock), false);
        DocumentViewBuilder.setInsertLineActionAvailable(this.documentView, this.docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(this.documentView, this.docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(this.documentView, this.docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(this.documentView, new Block[]{this.docCommentBlock});
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value forbids it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Returns the eight configured blocks whether or not the settings attached them to the tree,
     * followed by blocks for the three transfer bean classes. Those three have no DBT class and
     * are new instances on every call, so callers get different objects each time.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            this.fgrmasBlock,
            this.fgrlineBlock,
            this.fgrrefBlock,
            this.qcmasBlock,
            this.fgrwipBlock,
            this.fgrexpBlock,
            this.docCommentBlock,
            this.fgrlineBatchBlock,
            new Block(TrnFgrFromFgrr.class, null),
            new Block(TrnFgrFromWip.class, null),
            new Block(TrnFromWofgr.class, null)
        };
    }
    
    /**
     * Ignores closeCondition. Returns 0 once the view is cleaned up, or 1 if cleanup throws
     * anything. The Throwable is logged rather than rethrown, so the caller only sees the code.
     */
    @Override
    public int close(final int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    @Override
    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            final Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Sets up the root block's defaults, code-to-name transforms, LOVs, read-only fields,
     * validators, automators and form layout.
     */
    private Block createFgrmasBlock() {
        final Block block = new Block(Fgrmas.class, null);
        // The variable is filled from this instance's org, location, charset, user and app code
        // before the defaults applier receives it.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(), this.applicationHome.getCharset(), this.applicationHome.getUserId(),
                this.applicationHome.getAppCode());
        block.setDefaultsApplier(new FgrmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Fgrtype_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        // woType is registered as an extended constant field right after the Womas_WoType constant
        // transform. It is also read-only and must not be null.
        block.registerExtendConstantFieldName("woType");
        block.addTransformSupport(SystemConstantMarks._SpecialPostFlg());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("optId", LOVBeanMarks.WOOPT2_OL());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        block.registerLOVBean("woDocId", LOVBeanMarks.WOMAS_OL());
        block.registerLOVBean("fgrtypeId", LOVBeanMarks.FGRTYPE());
        // The remark LOV is opt-in: it is added only when REMARKLOV is exactly "Y". The same rule
        // applies in the line, reference, expense and batch blocks.
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Registers fields that are filled from defaults, source documents or automators rather
        // than typed in. Some of them, such as storeId and woType, are still required by the
        // not-null checks below.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcItemRecKey");
        block.registerReadOnlyFieldName("srcCustId");
        block.registerReadOnlyFieldName("woRecKey");
        block.registerReadOnlyFieldName("mpsDocId");
        block.registerReadOnlyFieldName("mpsRecKey");
        block.registerReadOnlyFieldName("mpsItemRecKey");
        block.registerReadOnlyFieldName("invPostKey");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("storeId");
        block.registerReadOnlyFieldName("planQty");
        block.registerReadOnlyFieldName("stkIdProd");
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("stkName");
        block.registerReadOnlyFieldName("stkModel");
        block.registerReadOnlyFieldName("woType");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("prodName");
        block.registerReadOnlyFieldName("prodModel");
        block.registerReadOnlyFieldName("stkNameLang");
        block.registerReadOnlyFieldName("prodNameLang");
        block.registerReadOnlyFieldName("specialPostFlg");
        // Required header fields. Every validator in this class passes the same level 2.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("woType", 2));
        // Where a field has a registered LOV bean, its foreign check passes that bean. optId is
        // checked on orgId and optId together, so an operation code is only valid within the
        // current organisation.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[]{"orgId", "optId"},
                2));
        // For these four checks the entity key and the block field have different names: EpCity's
        // cityId is matched against dcityId, and state, country and zone work the same way.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Wotype.class, "wotypeId", 2));
        // Stkmas is checked twice: once for stkId, and once mapping its stkId key onto stkIdProd.
        // Both the stock code and the product code must therefore exist.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Fgrtype.class, "fgrtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdProd", block.getLOVBean("stkIdProd"),
                2));
        block.addValidator(new DocDateValidator());
        // The three local automators are added before the shared city, state, employee and address
        // ones.
        block.addAutomator(new CustomizeWoDocIdAutomator());
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(new CustomizeStkIdProdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DaddrNameAutomatorForPurDocument());
        // The postal code LOV is registered just before the automator that uses dpostalcode to
        // fill daddress1.
        block.registerLOVBean("dpostalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("dpostalcode", "daddress1"));
        // Form group titles come from the bundle. Each form pair places a code field beside its
        // name field: supplier, stock and product.
        block.registerFormGroup("fgrnGroup1", bundle.getString("FGRN_GROUP_1"));
        block.registerFormGroup("fgrnGroup2", bundle.getString("FGRN_GROUP_2"));
        block.registerFormGroup("fgrnGroup3", bundle.getString("FGRN_GROUP_3"));
        block.registerFormGroup("fgrnGroup4", bundle.getString("FGRN_GROUP_4"));
        block.registerFormPair("suppId", "suppName");
        block.registerFormPair("stkId", "stkName");
        block.registerFormPair("stkIdProd", "prodName");
        return block;
    }
    
    /**
     * Builds the line block with its DBT class. Its line number calculator, defaults, transforms,
     * LOVs, read-only cost and source fields, validators, automators and tooltips are set from
     * shared settings.
     */
    private Block createFgrlineBlock() {
        final Block block = new Block(Fgrline.class, FgrlineDBT.class);
        // The same calculator object is registered on the block and handed to the defaults
        // applier, so both refer to one lineNo maximum. Replacing one without the other would
        // separate them.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new FgrlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Iqc_Name());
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
        // Sets up the transform pool with the lineMsg and colorMap field names.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Fgrline_FgrType());
        block.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());
        block.registerLOVBean("optId", LOVBeanMarks.WOOPT2_OL());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // When UOMLOV is exactly "N" the uom LOV is UOMREFSTK; otherwise, null included, it is
        // STKUOM. The same setting later chooses the uom validator.
        final String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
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
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Unit, attribute group, cost and source-key fields cannot be typed in. The cost fields
        // are also tied to COSTPRICE in the constructor.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("fgrQty");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("woDocId");
        block.registerReadOnlyFieldName("woRecKey");
        block.registerReadOnlyFieldName("wofgrRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("matCost");
        block.registerReadOnlyFieldName("lbCost");
        block.registerReadOnlyFieldName("fohCost");
        block.registerReadOnlyFieldName("vohCost");
        block.registerReadOnlyFieldName("optCost");
        block.registerReadOnlyFieldName("osCost");
        block.registerReadOnlyFieldName("stdMatCost");
        block.registerReadOnlyFieldName("stdLbCost");
        block.registerReadOnlyFieldName("stdFohCost");
        block.registerReadOnlyFieldName("stdVohCost");
        block.registerReadOnlyFieldName("stdOptCost");
        block.registerReadOnlyFieldName("stdOsCost");
        block.registerReadOnlyFieldName("pureMatCost");
        block.registerReadOnlyFieldName("pureLbCost");
        block.registerReadOnlyFieldName("pureFohCost");
        block.registerReadOnlyFieldName("pureVohCost");
        block.registerReadOnlyFieldName("pureOptCost");
        block.registerReadOnlyFieldName("pureOsCost");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("qcDefectQty");
        // The two switches read differently. uomRatio becomes read-only for any value other than
        // "N" or null, so "Y" or "X" both lock it. stkQty locks only on exactly "Y".
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        final String disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        if (!(disableUomRatio == null || "N".equals(disableUomRatio))) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        // UOMREFSTK decides the UOM validation below: only "N" or "S" add UOM validators, and null
        // adds none.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("costDist", 2));
        block.addValidator(new PluIdValidator("PLUMASINV"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"),
                2));
        // In that case UOMLOV "N" selects CustomizeUomValidator, and any other value selects the
        // uom-field foreign check. The no-argument foreign validator is added either way. For
        // example, UOMREFSTK "S" with UOMLOV unset gives the uom-field check plus the no-argument
        // one.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        // Attributes 1 and 2 are validated per stock item through stkId. Attributes 3 to 5 are
        // validated within their attribute group ids, and the five group ids are checked on their
        // own just after.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"},
                2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // The QC entity's qcId key is matched against the line's iqcId.
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // Analysis checks run only when VALIDATEANA is exactly "Y". Codes 1 to 9 are checked for
        // their GLANAID type within this organisation, while anaId10 is checked against
        // CashflowCode with its LOV bean.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08",
                    this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09",
                    this.applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"),
                    2));
        }
        // Checks line fields against the Fgrmas header. pluId and stkId pass the flags false and
        // true, and storeId uses the short constructor.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Fgrmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Fgrmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Fgrmas.class, "storeId"));
        // Stock and PLU automators come first, followed by the line type, name, quantity, UOM and
        // attribute automators.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // When STKNAMEUOM is exactly "Y", the stock-name tooltip replaces the plain name tooltip,
        // and a further tooltip compares uom with uomId and is passed Color.RED. Any other value
        // keeps the plain name tooltip. The remark tooltip is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }
    
    /**
     * The reference block numbers lines with its own max calculator, may get the remark LOV, and
     * keeps its parent keys read-only. It has no validators.
     */
    private Block createFgrrefBlock() {
        final Block block = new Block(Fgrref.class, FgrrefDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new FgrrefDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }
    
    /**
     * WIP rows get no defaults applier or line number calculator, and nearly every field, lineNo
     * included, is read-only. Rows therefore come in through import rather than typing.
     */
    private Block createFgrwipBlock() {
        final Block block = new Block(Fgrwip.class, FgrwipDBT.class);
        block.registerReadOnlyFieldName("lineNo");
        block.registerReadOnlyFieldName("uomQty");
        block.registerReadOnlyFieldName("uom");
        block.registerReadOnlyFieldName("uomRatio");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("batchId1");
        block.registerReadOnlyFieldName("batchId2");
        block.registerReadOnlyFieldName("batchId3");
        block.registerReadOnlyFieldName("batchId4");
        block.registerReadOnlyFieldName("srnId");
        block.registerReadOnlyFieldName("ref1");
        block.registerReadOnlyFieldName("ref2");
        block.registerReadOnlyFieldName("ref3");
        block.registerReadOnlyFieldName("ref4");
        block.registerReadOnlyFieldName("remark");
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("model");
        block.registerReadOnlyFieldName("woDocId");
        block.registerReadOnlyFieldName("woRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // Unlike the line block, only UOMREFSTK exactly "N" adds UOM checks here. With "S", UOM is
        // validated on lines but not on WIP rows.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"),
                    2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", block.getLOVBean("uomId"),
                    2));
        }
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }
    
    /**
     * Builds the expense block with its own line number calculator and defaults. It adds
     * transforms for units, supplier, project, department, source code and tax flag, LOVs for the
     * pricing and reference fields, not-null and foreign checks, automators, and read-only fields
     * that depend on settings and privilege.
     */
    private Block createFgrexpBlock() {
        final Block block = new Block(Fgrexp.class, FgrexpDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new FgrexpDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.registerLOVBean("optId", LOVBeanMarks.WOOPT2_OL());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // Every price, discount, tax and currency input must be present before an expense row
        // passes validation.
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Optmas is keyed here as optId then orgId, the reverse of the order used on the root
        // block.
        block.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[]{"optId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"),
                2));
        // Currency is validated within the organisation, through orgId and currId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // As on WIP rows, only UOMREFSTK exactly "N" adds the two UOM checks.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"),
                    2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", block.getLOVBean("uomId"),
                    2));
        }
        // The shared currency, tax, discount and price automators are placed between the local
        // operation automator and the local quantity, UOM and reference-stock automators.
        block.addAutomator(new CustomizeOptIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(new CustomizeStkQtyAutomator());
        block.addAutomator(new CustomizeUomAutomator());
        block.addAutomator(new CustomizeUomQtyAutomator());
        block.addAutomator(new CustomizeUomRatioAutomator());
        block.addAutomator(new CustomizeRefStkIdAutomator());
        block.registerReadOnlyFieldName("model");
        block.registerReadOnlyFieldName("uomId");
        // discNum is always read-only, while discChr stays editable for users who hold the price
        // privilege.
        block.registerReadOnlyFieldName("discNum");
        // Tax, totals and home-currency amounts are read-only, as are the source and parent keys.
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("woDocId");
        block.registerReadOnlyFieldName("woRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // taxRate is editable only when MODIFYTAXRATE is exactly "Y".
        if (!"Y".equals(this.taxRateModifySetting)) {
            block.registerReadOnlyFieldName("taxRate");
        }
        // Checked once, against the "FGR" code and EXPPRICE for this user and location. Without
        // the privilege, listPrice, discChr and netPrice are read-only, and a later change in
        // privilege only shows in a new instance.
        final boolean changePrice = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(),
                "FGR", "EXPPRICE");
        if (!changePrice) {
            block.registerReadOnlyFieldName("listPrice");
            block.registerReadOnlyFieldName("discChr");
            block.registerReadOnlyFieldName("netPrice");
        }
        return block;
    }
    
    /**
     * Builds the batch block with its own line number calculator and defaults. It adds unit and
     * warehouse name transforms, the same UOMLOV and lock switches as the line block, LOVs for
     * warehouses and bins of the store, and batch-specific validators and automators.
     */
    private Block createFgrlineBatchBlock() {
        final Block block = new Block(FgrlineBatch.class, FgrlineBatchDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new FgrlineBatchDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Whmas_Name());
        final String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Warehouse and bin LOVs are limited to those of the store.
        block.registerLOVBean("whId", LOVBeanMarks.WHMASOFSTORE());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINOFSTORE());
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        final String disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        // Same lock rules as the line block: any value other than "N" or null locks uomRatio, and
        // only "Y" locks stkQty.
        if (!(disableUomRatio == null || "N".equals(disableUomRatio))) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // Warehouse and bin validators are always added. UOM checks are added only for UOMREFSTK
        // exactly "N", as on WIP and expense rows, not for the "N" or "S" that the line block
        // accepts.
        block.addValidator(new CustomizeWhIdValidator());
        block.addValidator(new CustomizeBinIdValidator());
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"),
                    2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", block.getLOVBean("uomId"),
                    2));
        }
        // Quantity and UOM automators keep uomQty, uomRatio and stkQty consistent, and
        // BinIdAutomator handles the bin.
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.BinIdAutomator());
        return block;
    }
    
    /**
     * The QC block only adds name and status transforms and two tooltips. It gets no validators,
     * LOVs or defaults, and the constructor marks it read-only.
     */
    private Block createQcmasBlock() {
        final Block block = new Block(Qcmas.class, QcmasDBT.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }
    
    /**
     * The comment block only resolves app and creator names. The constructor switches off all
     * direct editing of it.
     */
    private Block createDocCommentBlock() {
        final Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }
}
