/*
 * Builds a document-entry application with a header block and three nested line blocks, wires it
 * into a view, and adds menus, import, stock-quantity and transfer actions. The constructor reads
 * the settings first, then creates the blocks, nests them according to those settings, wraps the
 * root in a Document and builds the View from the app config. The same settings decide which
 * blocks get their import and quantity actions. After construction, action() opens or adds
 * documents on the shared Document, and close() cleans up the view.
 */
package com.solrolin.app.worptn;

import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromInvqty;
import com.bririren.beans.TrnFromInvqtySum;
import com.bririren.beans.TrnWorptFromWo;
import com.bririren.beans.TrnWorptFromWorpta;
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
import com.bririren.pst.entity.Crewmas;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Resourcemas;
import com.bririren.pst.entity.Shiftmas;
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
import com.bririren.pst.entity.Worptline;
import com.bririren.pst.entity.WorptlineMat;
import com.bririren.pst.entity.WorptlineMatBatch;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.won2.CustomizeSuppIdAutomator;
import com.solrolin.app.worptn2.CustomizeOptIdAutomator;
import com.solrolin.app.worptn2.CustomizeWoDocIdAutomator;

/**
 * The fields are assigned once in the constructor and never replaced, so the document, view and
 * blocks are shared by every later call.
 */
public class WORPTN extends AbstractApplication {

    /**
     * Only close() uses this logger, to report failures during view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(WORPTN.class);

    /**
     * Supplies the titles of the two header form groups registered in createWorptmasBlock.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("worptn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block worptmasBlock;
    private final Block worptlineBlock;
    private final Block worptlineMatBlock;
    private final Block worptlineMatBatchBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once in the constructor. All four block factories register the remark LOV only when
     * this is exactly "Y", so null or any other value leaves remark without a list.
     */
    private final String remarklovSetting;

    /** 
     * Creates a new instance of WORPTN
     */
    public WORPTN() {
        // Passing null makes every ApplicationHome value come from EpbSharedObjects, not from a
        // calling application.
        this(null);
    }

    /** 
     * Creates a new instance of WORPTN
     */
    public WORPTN(ApplicationHome sourceApplicationHome) {
        // Each of the five values falls back to EpbSharedObjects separately, but all come from the
        // same side of the null test, so the home is never a mix of caller and shared values.
        applicationHome = new ApplicationHome(WORPTN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // This read must follow the ApplicationHome construction, because the app-level setting
        // lookup takes the home as its argument.
        String dispWorptlineMatSetting = BusinessUtility.getAppSetting(applicationHome, "DISPWORPTLINEMAT");
        // This must be assigned before the create methods run below, because each of them reads
        // remarklovSetting to decide on the remark LOV.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");

        // All four blocks are built before any nesting, so each exists even when the settings
        // below leave it unattached.
        worptmasBlock = createWorptmasBlock();
        worptlineBlock = createWorptlineBlock();
        worptlineMatBlock = createWorptlineMatBlock();
        worptlineMatBatchBlock = createWorptlineMatBatchBlock();

        worptmasBlock.addSubBlock(worptlineBlock);

        // Any value but "N", null included, attaches the material block. For example, with
        // DISPWORPTLINEMAT unset, the line block gets its material sub-block.
        if (!"N".equals(dispWorptlineMatSetting)) {
            worptlineBlock.addSubBlock(worptlineMatBlock);
        }

        // The batch block is attached only when neither setting is "N", and null counts as on for
        // both. With DISPWORPTLINEMAT "Y" and MASBATCH "N", the batch block stays detached, and
        // with DISPWORPTLINEMAT "N" it stays detached whatever MASBATCH holds, since its parent
        // was never attached.
        if ((batchSetting == null || !"N".equals(batchSetting)) && !"N".equals(dispWorptlineMatSetting)) {
            worptlineMatBlock.addSubBlock(worptlineMatBatchBlock);
        }

        // The document takes the header block as its root, and the nesting above decides which
        // line levels it carries.
        document = new Document(worptmasBlock);
        // Registering the home here makes the location, org, user and charset available as a value
        // context to the document's parts.
        document.addValueContext(applicationHome);

        WorptnSecurityControl securityControl = new WorptnSecurityControl();
        document.setSecurityControl(securityControl);

        // This one config object is shared by the view builder, every import action and every
        // transfer action created below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The transition group's actions are installed as a menu under the group's own name. The
        // integer array is passed through as given.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 19, 11, 12, 13
                });
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        // The helper group is installed the same way, as a separate menu under its own name.
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 3, 11, 12, 14, 10, 30
                });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // Each import action gets the parent block as its source and the block it fills as its
        // target. Here the header feeds the line block, and both calls below repeat the pattern
        // one level deeper.
        DocumentViewBuilder.installComponent(documentView, worptlineBlock, new PushImportDocumentLineAction(documentView, worptmasBlock, appConfig, "WORPTMAS", worptmasBlock, worptlineBlock));

        if (!"N".equals(dispWorptlineMatSetting)) {
            DocumentViewBuilder.installComponent(documentView, worptlineMatBlock, new PushImportDocumentLineAction(documentView, worptlineBlock, appConfig, "WORPTMAS", worptmasBlock, worptlineMatBlock));
        }

        if ((batchSetting == null || !"N".equals(batchSetting)) && !"N".equals(dispWorptlineMatSetting)) {
            DocumentViewBuilder.installComponent(documentView, worptlineMatBatchBlock, new PushImportDocumentLineAction(documentView, worptlineMatBlock, appConfig, "WORPTMAS", worptmasBlock, worptlineMatBatchBlock));
        }

        // One action instance is both installed as a component and added as a menu item, so the
        // toolbar and the menu trigger the same object.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, worptlineBlock);
        DocumentViewBuilder.installComponent(documentView, worptlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, worptlineBlock, new Action[]{stockQuantityActionForLine});

        // The material-level quantity action and both batch transfer actions depend on the
        // material block being attached.
        if (!"N".equals(dispWorptlineMatSetting)) {
            Action stockQuantityActionForLineMat = new StockQuantityAction(documentView, worptlineMatBlock);
            DocumentViewBuilder.installComponent(documentView, worptlineMatBlock, stockQuantityActionForLineMat);
            DocumentViewBuilder.installMenuItem(documentView, worptlineMatBlock, new Action[]{stockQuantityActionForLineMat});

            Action transferFromInvqtyBatchAction = new TransferFromInvqtyBatchAction(documentView, worptlineMatBlock, appConfig);
            // The trailing true is passed for the two transfer actions, while the quantity action
            // above uses the overload without it.
            DocumentViewBuilder.installComponent(documentView, worptlineMatBlock, transferFromInvqtyBatchAction, true);
            DocumentViewBuilder.installMenuItem(documentView, worptlineMatBlock, new Action[]{transferFromInvqtyBatchAction});

            Action transferFromInvqtyBatchSumAction = new TransferFromInvqtyBatchSumAction(documentView, worptlineMatBlock, appConfig);
            DocumentViewBuilder.installComponent(documentView, worptlineMatBlock, transferFromInvqtyBatchSumAction, true);
            DocumentViewBuilder.installMenuItem(documentView, worptlineMatBlock, new Action[]{transferFromInvqtyBatchSumAction});
        }

        // Two TRANSFER settings are read, indexed 1 and 2, keyed by app code, location and org.
        // Each one gates its own transfer action on the header below.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(1));
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(2));

        // A null component goes in when either setting is anything but "N", null included. For
        // example, with trans1 null and trans2 "N", the null component is installed but neither
        // transfer action is, since those need exactly "Y".
        if (!"N".equals(trans1) || !"N".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, worptmasBlock, null, true);
        }

        // Only an exact "Y" adds the action that fills the header from the TrnWorptFromWo beans.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, worptmasBlock, new TransferFromWoAction(documentView, worptmasBlock, appConfig), true);
        }
        // Only an exact "Y" adds the action that fills the header from the TrnWorptFromWorpta
        // beans.
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, worptmasBlock, new TransferFromWorptaAction(documentView, worptmasBlock, appConfig), true);
        }

        DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        // The shortcut actions are installed on the header block with false, unlike the transfer
        // actions above, which pass true.
        DocumentViewBuilder.installComponents(documentView, worptmasBlock, documentShortcutFunctionGroup.getActions(), false);

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y", so null
        // disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // DISABLEADD is read twice with the same rule. Only "Y" removes the insert and duplicate
        // line actions, and null keeps both.
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, worptlineBlock, !"Y".equals(BusinessUtility.getAppSetting(applicationHome, "DISABLEADD")));
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, worptlineBlock, !"Y".equals(BusinessUtility.getAppSetting(applicationHome, "DISABLEADD")));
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
     * Returns all four built blocks, including any that the settings left unattached, plus fresh
     * blocks for the four transfer bean classes. A new array and new transfer blocks are made on
     * each call.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    worptmasBlock, worptlineBlock, worptlineMatBlock, worptlineMatBatchBlock,
                    new Block(TrnWorptFromWo.class, null),
                    new Block(TrnWorptFromWorpta.class, null),
                    new Block(TrnFromInvqty.class, null),
                    new Block(TrnFromInvqtySum.class, null)
                };
    }

    /**
     * Any Throwable from view cleanup is logged and turned into 1, and success returns 0. The
     * close condition passed in is not consulted.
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
     * Always returns null. Context types other than the two checked here are ignored.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext
                    = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // A source compound view takes precedence over sample beans. If both are null, nothing
            // is opened and no error is raised.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext
                    = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Sets up the root header block: defaults, display transforms, LOVs, read-only keys,
     * validators, automators and form layout.
     */
    private Block createWorptmasBlock() {
        Block block = new Block(Worptmas.class, null);

        // The variable is initialised from the home's own values and handed only to the header
        // defaults applier.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());

        block.setDefaultsApplier(new WorptmasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());

        // Each LOV registered here has a matching ForeignDatabaseValidator below, built with an
        // additional clause from the same LOV mark. The one exception is the optional remark list.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // These identity and posting fields are read-only in the form, and their values are left
        // to defaults or other code.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("invPostKey");

        // Every validator in this block uses level 2.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class,
                "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()),
                2));
        // Department, employee and supplier are checked against their tables on the pair of the id
        // and orgId, while the project check uses projId alone.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,
                new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()),
                2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,
                new String[]{"suppId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()),
                2));

        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The supplier automator comes from another application's package and is registered after
        // the shared employee automator.
        block.addAutomator(new CustomizeSuppIdAutomator());

        block.registerFormGroup("worptnGroup1", bundle.getString("WORPTN_GROUP_1"));
        block.registerFormGroup("worptnGroup2", bundle.getString("WORPTN_GROUP_2"));

        // Pairs suppId with suppName in the form layout.
        block.registerFormPair("suppId", "suppName");

        return block;
    }

    /**
     * Builds the line block, whose rows persist through WorptlineDBT.
     */
    private Block createWorptlineBlock() {
        Block block = new Block(Worptline.class, WorptlineDBT.class);

        block.setDefaultsApplier(new WorptlineDefaultsApplier());

        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Crewmas_Description());
        block.addTransformSupport(PQMarks.Shiftmas_Description());
        block.addTransformSupport(PQMarks.Resourcemas_Description());
        block.addTransformSupport(PQMarks.Stkuom_RptUomName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkmas_UomId());
        block.addTransformSupport(PQMarks.Costmas_Description());

        // The pool for TmpQtydtl is set up with the lineMsg and colorMap columns only.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Worptline_OptType());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());

        block.registerLOVBean("woDocId", LOVBeanMarks.WOMAS_OL());
        block.registerLOVBean("crewId", LOVBeanMarks.CREWMAS());
        block.registerLOVBean("optId", LOVBeanMarks.WOOPT2_OL());
        block.registerLOVBean("shiftId", LOVBeanMarks.SHIFTMAS());
        block.registerLOVBean("rptUomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("resourceId", LOVBeanMarks.RESOURCE());
        block.registerLOVBean("costId", LOVBeanMarks.OPTCOST());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Key, link and progress fields are read-only, so users cannot edit the record keys or the
        // plan, finished and reported quantities.
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("optRecKey");
        block.registerReadOnlyFieldName("woRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("worptRecKey");
        block.registerReadOnlyFieldName("planQty");
        block.registerReadOnlyFieldName("mpsDocId");
        block.registerReadOnlyFieldName("finishedQty");
        block.registerReadOnlyFieldName("optRptQty");
        block.registerReadOnlyFieldName("accuHrsUsed");

        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");

        // Unlike the attach settings in the constructor, null here leaves rptUomRatio editable.
        // Only a non-null value other than "N" locks it. For example, DISABLEUOMRATIO "Y" locks
        // it, while unset or "N" does not.
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("rptUomRatio");
        }

        // UOMREFSTK is read here but only used further down, after the fixed validators are added.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("woType", 2));
        block.addValidator(new NotNullValidator("optType", 2));
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("goodQty", 2));
        block.addValidator(new NotNullValidator("badQty", 2));
        block.addValidator(new NotNullValidator("hrsUsed", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId", "stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASINV()),
                2));
        // Crew, operation, shift and resource are checked on the pair of the id and orgId, without
        // an additional LOV clause.
        block.addValidator(new ForeignDatabaseValidator(Crewmas.class,
                new String[]{"crewId", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Optmas.class,
                new String[]{"optId", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Shiftmas.class,
                new String[]{"shiftId", "orgId"},
                2));
        block.addValidator(new CustomizeCostIdValidator());

        // The rptUomId check against Stkuom runs only when UOMREFSTK is exactly "N", so with the
        // setting unset, the reported unit is not checked against that table.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                    "uomId", "rptUomId",
                    BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()),
                    2));
        }
        block.addValidator(new ForeignDatabaseValidator(Resourcemas.class,
                new String[]{"resourceId", "orgId"},
                2));

        // Both line automators come from the worptn2 package rather than from the shared
        // AutomatorMarks.
        block.addAutomator(new CustomizeWoDocIdAutomator());
        block.addAutomator(new CustomizeOptIdAutomator());

        // Tooltips show the full name and remark column values for each line.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

    /**
     * Builds the material block, whose rows persist through WorptlineMatDBT. It only joins the
     * document when DISPWORPTLINEMAT is not "N".
     */
    private Block createWorptlineMatBlock() {
        Block block = new Block(WorptlineMat.class, WorptlineMatDBT.class);

        block.setDefaultsApplier(new WorptlineMatDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // A duplicate resetter is set only on this block and the batch block, not on the header or
        // line blocks.
        block.setDuplicateResetter(new WorptlineMatDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());

        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());

        // The same UOMLOV value chooses both the uom list here and the uom validator further down,
        // so the two stay consistent.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");

        // Only an exact "N" switches uom to the UOMREFSTK list. Null and every other value use
        // STKUOM.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }

        block.registerLOVBean("optId", LOVBeanMarks.WOOPT2_OL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Cost, source-link, attribute id and key fields are read-only, so these values come from
        // defaults, automators or the import and transfer actions.
        block.registerReadOnlyFieldName("reqQty");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("woDocId");
        block.registerReadOnlyFieldName("woRecKey");
        block.registerReadOnlyFieldName("womatRecKey");
        block.registerReadOnlyFieldName("womatMatNo");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");

        // Under the same non-null, not-"N" rule as the line block, both uomRatio and stkQty are
        // locked together.
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("reqQty", 2));
        // The PLU validator uses the same PLUMASSALECUST name as the pluId LOV registered above.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId", "stkId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()),
                2));
        // Store ids are checked against the StoremasLocView view with the STOREMASLOC clause,
        // which matches the store LOV.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class,
                "storeId", "storeId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()),
                2));

        // This only applies when UOMREFSTK is exactly "N". If UOMLOV is also "N", uom goes through
        // CustomizeUomValidator, and otherwise it is checked against Stkuom. uomId is checked
        // against Stkuom in both cases, and with UOMREFSTK unset, none of the three validators is
        // added.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                        "uomId", "uom",
                        BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()),
                        2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                    "uomId", "uomId",
                    BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()),
                    2));
        }
        // The first two attributes are checked as stock-specific pairs with stkId, and the last
        // three as pairs of attribute id and detail code.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));

        // Each attribute id is also checked on its own against its attribute table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // Store, PLU and stock id each get a related-information check tied to the Worptmas header
        // class.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Worptmas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Worptmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Worptmas.class, "stkId"));

        // Stock and PLU automators are registered first, then line type and name, then the four
        // quantity and unit automators. The batch block registers those four in a different order.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());

        //add stock name/language as tooltip
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added whichever branch ran.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Builds the batch block, whose rows persist through WorptlineMatBatchDBT. It is attached only
     * under the double condition checked in the constructor.
     */
    private Block createWorptlineMatBatchBlock() {
        Block block = new Block(WorptlineMatBatch.class, WorptlineMatBatchDBT.class);
        // A single max calculator over lineNo is created, and the same instance is both added to
        // the block and passed to the defaults applier.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new WorptlineMatBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new WorptlineMatBatchDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());

        // The uom list uses the same UOMLOV rule as the material block. Only an exact "N" selects
        // UOMREFSTK.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");

        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // Same lock rule as the other line blocks: a non-null value other than "N" makes uomRatio
        // and stkQty read-only.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");

        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));

        // Unlike the material block, UOMLOV has no effect on validation here. With UOMREFSTK
        // exactly "N", both uom and uomId are checked against Stkuom, and otherwise neither is.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                    "uomId", "uom",
                    BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()),
                    2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                    "uomId", "uomId",
                    BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()),
                    2));
        }

        // The same four unit and quantity automators as the material block are registered here,
        // but in the order UomQty, Uom, UomRatio, StkQty.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        return block;
    }

}
