/*
 * Wires the RNSN document out of five blocks and serves open and add requests for it. The
 * constructor derives its application home from a source home or the shared objects, creates the
 * blocks, and links them into a tree under the Rnsmas header. It then builds the Document and its
 * view and installs menus and actions. Each create method configures one block's defaults, lists
 * of values, validators and automators; the three line blocks share a MaxCalculator on lineNo with
 * their defaults applier. action routes an incoming context to openDocument or addDocument.
 */
package com.solrolin.app.rnsn;

import com.bririren.beans.DocComment;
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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.RnslineBatch;
import com.bririren.pst.entity.RnslineKit;
import com.bririren.pst.entity.Rnsmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The RNSN document: its header (Rnsmas) with Rnsline rows, RnslineBatch rows, RnslineKit rows. New
 * documents take the home organisation, location and user; lines are numbered in order, and lines
 * can be brought in from other documents (TransferFromWgrAction).
 */
public class RNSN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RNSN.class);
    /**
     * Field name of the supplier on the header, used for its list of values, not-null and foreign
     * checks, form pair and initial focus.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private final ApplicationHome applicationHome;
    private final Block rnsmasBlock;
    private final Block rnslineBlock;
    private final Block rnslineBatchBlock;
    private final Block rnslineKitBlock;
    private final Block docCommentBlock;
    private final Document document;
    private final View documentView;

    /**
     * Passing null takes every home value from the shared objects.
     */
    public RNSN() {
        this(null);
    }

    public RNSN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, org and user comes from the source home when one is given,
        // else from the shared objects; the name is always RNSN. A source home of org A thus
        // yields an RNSN home of org A.
        applicationHome = new ApplicationHome(
                RNSN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // The home must be set first, since the create methods read it for defaults and validator
        // clauses.
        rnsmasBlock = createRnsmasBlock();
        rnslineBlock = createRnslineBlock();
        rnslineBatchBlock = createRnslineBatchBlock();
        rnslineKitBlock = createRnslineKitBlock();
        docCommentBlock = createDocCommentBlock();
        // Tree: Rnsmas holds Rnsline and DocComment, and Rnsline holds RnslineBatch and
        // RnslineKit.
        rnsmasBlock.addSubBlock(rnslineBlock);
        rnslineBlock.addSubBlock(rnslineBatchBlock);
        rnslineBlock.addSubBlock(rnslineKitBlock);
        rnsmasBlock.addSubBlock(docCommentBlock);

        // Only the root block is passed; the other four are reached through the links made above.
        document = new Document(rnsmasBlock);
        // The home is the only value context added here.
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // One config feeds the view builder and the import and transfer actions installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(RNSN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The transition and helper groups are each installed as a named menu holding the group's
        // actions.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 3, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions go onto the header block as components, with flag false.
        DocumentViewBuilder.installComponents(documentView, rnsmasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        // One import action per line block. The second argument is the block each target was
        // linked under: Rnsmas for Rnsline, and Rnsline for the batch and kit blocks. All three
        // name RNSMAS and the header block.
        DocumentViewBuilder.installComponent(documentView, rnslineBlock, new PushImportDocumentLineAction(documentView, rnsmasBlock, appConfig, "RNSMAS", rnsmasBlock, rnslineBlock));
        DocumentViewBuilder.installComponent(documentView, rnslineBatchBlock, new PushImportDocumentLineAction(documentView, rnslineBlock, appConfig, "RNSMAS", rnsmasBlock, rnslineBatchBlock));
        DocumentViewBuilder.installComponent(documentView, rnslineKitBlock, new PushImportDocumentLineAction(documentView, rnslineBlock, appConfig, "RNSMAS", rnsmasBlock, rnslineKitBlock));
        DocumentViewBuilder.installComponent(documentView, rnsmasBlock, new TransferFromWgrAction(documentView, appConfig), true);
        // Comments are added through DocumentCommentAction; the three calls below turn off the
        // generic insert, remove and duplicate line actions, and the block is then made read-only.
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, rnsmasBlock), false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});
        // Edits while approving are allowed only when the APPROVINGEDIT setting is exactly Y; null
        // or any other value forbids them.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Header block, built with a null second argument where the four child blocks pass their
     * buffering thread classes.
     */
    private Block createRnsmasBlock() {
        Block block = new Block(Rnsmas.class, null);
        // New headers take their defaults from the application home.
        block.setDefaultsApplier(new RnsmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // Edit-style lists of values serve employee, supplier and department, and projId uses the
        // list of all projects.
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean(PROPERTY_SUPP_ID, LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("statusFlg");
        // A header needs org, location, date, supplier, currency and rate before it passes
        // validation.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator(PROPERTY_SUPP_ID, 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // suppId is checked together with orgId against Supplier, narrowed by the same
        // SUPPLIEREDIT clause as the list of values on suppId. The project, department and
        // employee checks below likewise use the clauses of their own lists of values.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{PROPERTY_SUPP_ID, "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMASALL()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // DocDateValidator takes no field name and is added after the foreign checks.
        block.addValidator(new DocDateValidator());
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // currId is paired with currRate, and suppId with name, on the form.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair(PROPERTY_SUPP_ID, "name");
        block.setRequestFocusFieldName(PROPERTY_SUPP_ID);
        return block;
    }

    private Block createRnslineBlock() {
        Block block = new Block(Rnsline.class, RnslineDBT.class);
        // One calculator instance is registered on the block and handed to the defaults applier,
        // which can therefore read the block's highest lineNo when numbering a new line. The batch
        // and kit blocks repeat this with their own instance.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnslineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnslineDuplicateResetter());
        // The list of values on stkId is the same STKMASPURINPUT one whose clause the Stkmas check
        // below uses.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        // Record keys, uomId, discNum and the src fields are read-only on lines.
        block.registerReadOnlyFieldNames("recKey", "mainRecKey", "masRecKey", "oriRecKey", "uomId", "discNum",
                "srcCode", "srcLocId", "srcDocId", "srcRecKey", "srcLineRecKey");
        // Name, both quantities and the three price fields must be present on every line.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        // Stock and store are checked against Stkmas and StoremasLocView with the clauses of their
        // lists of values, STKMASPURINPUT and STOREMASLOC.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        return block;
    }

    private Block createRnslineBatchBlock() {
        // Batch rows check only quantities, and use the plain UOM and quantity automators rather
        // than the document variants registered on Rnsline.
        Block block = new Block(RnslineBatch.class, RnslineBatchDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnslineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnslineBatchDuplicateResetter());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // Only mainRecKey and masRecKey are locked here, a subset of the keys locked on Rnsline.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }

    private Block createRnslineKitBlock() {
        // Kit rows require a store as well as quantities and prices, while Rnsline registers no
        // not-null check on storeId.
        Block block = new Block(RnslineKit.class, RnslineKitDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RnslineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new RnslineKitDuplicateResetter());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // Store is checked against StoremasLocView with the STOREMASLOC clause, as on Rnsline.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }

    private Block createDocCommentBlock() {
        // Comment rows get only two name transforms, with no defaults applier, lists of values or
        // validators.
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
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

    @Override
    public Block[] getBlocks() {
        // A new array on each call: the root first, then Rnsline, its two children and DocComment.
        return new Block[]{rnsmasBlock, rnslineBlock, rnslineBatchBlock, rnslineKitBlock, docCommentBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after the view's cleanup; a throwable is logged and 1 returned.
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
        // Opening prefers the source compound view, and sample beans are used only when there is
        // no view; with neither, nothing opens. Position and edit flag pass through unchanged.
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            // An add request passes only the source compound view.
            document.addDocument(((AddDocumentActionValueContext) actionContext).getSourceCompoundView());
        }
        // No context is ever returned to the caller.
        return null;
    }
}
