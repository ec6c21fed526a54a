/*
 * Builds the asset adjustment document editor: a master Assetadjmas block with line and reference
 * sub-blocks, wrapped in one Document and shown with transition, helper and shortcut function
 * menus. The constructor copies charset, location, organisation and user from a source home or
 * from the shared session, and sets that home first. The master defaults applier gets an
 * initialised home variable. The line defaults applier gets a plain one plus the maximum line
 * number calculator. Other applications drive the document through action, which opens an existing
 * document or adds a new one.
 */
package com.solrolin.app.assetadjn2;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Assetadjline;
import com.bririren.pst.entity.Assetadjmas;
import com.bririren.pst.entity.Assetadjref;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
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
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asset adjustment document (ASSETADJN2): the adjustment header with its asset lines and
 * references; picking an asset fills the line from the asset master.
 */
public class ASSETADJN2 extends AbstractApplication {
    
    /**
     * Used only by close, to log a cleanup failure.
     */
    private static final Log LOG = LogFactory.getLog(ASSETADJN2.class);
    
    /**
     * Supplies the three form group labels. As a field initializer it is loaded before the
     * constructor body calls createAssetadjmasBlock.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("assetadjn2", BundleControl.getAppBundleControl());
    
    /**
     * Always carries the app code ASSETADJN2, even when its other values come from another
     * application's home.
     */
    private final ApplicationHome applicationHome;
    
    private final Block assetadjmasBlock;
    
    private final Block assetadjlineBlock;
    
    private final Block assetadjrefBlock;
    
    private final Document document;
    
    private final View documentView;
    
    /**
     * Without a source home, the no-argument constructor takes charset, location, organisation and
     * user from the shared session objects.
     */
    public ASSETADJN2() {
        // Delegates with null, so both constructors share one construction path.
        this(null);
    }
    
    /**
     * Builds the three blocks, links lines and references under the master, wraps them in one
     * document and installs menus and actions on its view. A null source home falls back to the
     * shared session values for each of the five fields.
     */
    public ASSETADJN2(final ApplicationHome sourceApplicationHome) {
        // Each of the four values makes the same null test on its own. For example, a home passed
        // from ASSETADJ supplies its charset, location, organisation and user, while null supplies
        // the session's four values.
        this.applicationHome = new ApplicationHome(ASSETADJN2.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // The blocks are built after the home is assigned because the master builder reads
        // this.applicationHome. Before that assignment the final field is still null, and calls
        // such as getOrgId would throw NullPointerException.
        this.assetadjmasBlock = this.createAssetadjmasBlock();
        this.assetadjlineBlock = this.createAssetadjlineBlock();
        this.assetadjrefBlock = this.createAssetadjrefBlock();
        // Sub-blocks must be attached before the Document is built from the master block, so that
        // lines and references load and save with their master record.
        this.assetadjmasBlock.addSubBlock(this.assetadjlineBlock);
        this.assetadjmasBlock.addSubBlock(this.assetadjrefBlock);
        // The document is given only the master block; lines and references reach it through the
        // sub-block links.
        this.document = new Document(this.assetadjmasBlock);
        // Registering the home as a value context lets defaults appliers, validators and lookups
        // read organisation, location and user from the document.
        this.document.addValueContext(this.applicationHome);
        // Set before the view is built.
        this.document.setSecurityControl(new DefaultSecurityControl());
        // The same app config feeds both the view builder and the transfer action, so both see one
        // set of settings.
        final Properties appConfig = ConfigUtility.loadAppConfig(ASSETADJN2.this, true);
        // The view is built after the blocks, the value context and the security control are in
        // place.
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // The integer arrays select which standard transition and helper functions this screen
        // offers; their order is the order passed to the function group.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[] {0, 1, 2, 3, 11, 12, 13});
        // The transition menu offers functions 0 to 3 and 11 to 13, without the 4 and 5 that
        // ASSETADJ's list includes.
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // The helper list is not in numeric order (13 comes before 12, and 9 is last), and this
        // code passes it to the group unchanged.
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[] {1, 3, 4, 8, 10, 11, 13, 12, 14, 9});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The shortcut group is built from the view alone and takes no index list.
        final DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(this.documentView);
        // Shortcut actions and the transfer action go to position -1; only the transfer action is
        // installed with the final flag set to true.
        DocumentViewBuilder.installComponents(this.documentView, -1, documentShortcutFunctionGroup.getActions(), false);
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
     * The master block comes first, followed by its two sub-blocks in the order they were
     * attached.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[] {this.assetadjmasBlock, this.assetadjlineBlock, this.assetadjrefBlock};
    }

    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws; the close condition is not
     * consulted.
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

    /**
     * Opens from a compound view in preference to sample beans; if neither is present, nothing is
     * opened. Every branch returns null, and contexts of any other type are ignored.
     */
    @Override
    public ValueContext action(final ValueContext valueContext) {
        // A compound view takes priority, and sample beans are used only when there is no compound
        // view. Position and edit flag pass through unchanged either way.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
            return null;
        }
        if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // The source compound view is passed on as given.
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
            return null;
        }
        return null;
    }
    
    /**
     * Master block; it has no buffering thread class, so it is given a null one.
     */
    private Block createAssetadjmasBlock() {
        final Block block = new Block(Assetadjmas.class, null);
        // The variable wraps this document's home, so it carries the copied or session values.
        final ApplicationHomeVariable applicationHomeVariable =  new ApplicationHomeVariable(this.applicationHome);
        // The variable must be initialised from the home before the defaults applier reads home
        // organisation, location, user, employee and department from it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(), this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());
        // The applier receives the same variable that was just initialised.
        block.setDefaultsApplier(new AssetadjmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        // The status flag is shown through the document status system constants.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // The ten analysis id fields each get their own GLANAID lookup, numbered to match.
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
        // These four fields are read-only because they are set by defaults or by posting, not
        // typed in.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("vouPostKey");
        // Location, organisation and document date must be filled. Every validator in this class
        // passes the same level, 2.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // Department and employee are checked together with orgId, so a code valid only in another
        // organisation fails; the project is checked by its id alone.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        // EmpIdAutomator is the master's only automator.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The three form groups take their titles from the assetadjn2 bundle. A missing key throws
        // MissingResourceException and the constructor fails.
        block.registerFormGroup("assetadjn2Group1", this.bundle.getString("ASSETADJN2_GROUP_1"));
        block.registerFormGroup("assetadjn2Group2", this.bundle.getString("ASSETADJN2_GROUP_2"));
        block.registerFormGroup("assetadjn2Group3", this.bundle.getString("ASSETADJN2_GROUP_3"));
        return block;
    }
    
    /**
     * Line block; it loads through AssetadjlineDBT, keyed on the master record.
     */
    private Block createAssetadjlineBlock() {
        final Block block = new Block(Assetadjline.class, AssetadjlineDBT.class);
        // Unlike the master, this variable is passed uninitialised; the line defaults applier
        // reads the home organisation from it.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        // The same calculator instance is added to the block and then handed to the defaults
        // applier, so the block and the applier share one calculator over lineNo.
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new AssetadjlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        // Four account name transforms, one for each account role on the line.
        block.addTransformSupport(PQMarks.Accmas_AssetAccName());
        block.addTransformSupport(PQMarks.Accmas_DeprAccName());
        block.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        block.addTransformSupport(PQMarks.Accmas_FeeAccName());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // The pool fills the lineMsg and colorMap fields for each line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        // All four account roles share the ACCMAS lookup.
        block.registerLOVBean("assetAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deprAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("reduceAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("feeAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // Unit of measure uses the UOMREFSTK list.
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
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
        // Amount, balance and key fields are read-only; the defaults applier starts them at zero,
        // and the master and reference keys are set from the master.
        block.registerReadOnlyFieldName("lineNo");
        // Eighteen fields in all, from lineNo to masRecKey, are read-only on the line.
        block.registerReadOnlyFieldName("lineRef");
        block.registerReadOnlyFieldName("model");
        block.registerReadOnlyFieldName("qty");
        block.registerReadOnlyFieldName("uom");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currAmnt");
        block.registerReadOnlyFieldName("amnt");
        block.registerReadOnlyFieldName("remainPlan");
        block.registerReadOnlyFieldName("remainRate");
        block.registerReadOnlyFieldName("remainValue");
        block.registerReadOnlyFieldName("accuDepr");
        block.registerReadOnlyFieldName("accuProvision");
        block.registerReadOnlyFieldName("balanceAmt");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // Ten line fields are required: name, assetId and the eight amount and balance fields.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("assetId", 2));
        block.addValidator(new NotNullValidator("currAmnt", 2));
        block.addValidator(new NotNullValidator("amnt", 2));
        block.addValidator(new NotNullValidator("remainPlan", 2));
        block.addValidator(new NotNullValidator("remainRate", 2));
        block.addValidator(new NotNullValidator("remainValue", 2));
        block.addValidator(new NotNullValidator("accuDepr", 2));
        block.addValidator(new NotNullValidator("accuProvision", 2));
        block.addValidator(new NotNullValidator("balanceAmt", 2));
        // Each account field is mapped onto Accmas.accId plus orgId, so one table checks all four
        // account roles.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId", "orgId"}, new String[] {"assetAccId", "orgId"}, 2));
        // The deprAccId, reduceAccId and feeAccId checks repeat the assetAccId pattern, each
        // paired with orgId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"deprAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"reduceAccId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"feeAccId", "orgId"}, 2));
        // Department, employee and costId codes are each checked together with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"costId", "orgId"}, 2));
        // Stock is checked by stkId alone, without orgId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // The line's uom field is checked against Stkuom.uomId, because the field names differ.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        // Currency is checked together with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // The line block's only automator.
        block.addAutomator(new CustomizeAssetIdAutomator());
        return block;
    }
    
    /**
     * Reference block; it has only key fields marked read-only, and no validators or defaults.
     */
    private Block createAssetadjrefBlock() {
        // References load through AssetadjrefDBT.
        final Block block = new Block(Assetadjref.class, AssetadjrefDBT.class);
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }
}
