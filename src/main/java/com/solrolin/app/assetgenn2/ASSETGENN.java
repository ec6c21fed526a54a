/*
 * Builds a master–detail application for asset-generation records, with one Assetgenmas master
 * block and two sub-blocks for lines and references. The constructor fixes the session home first,
 * then builds the three blocks, links them and wraps the master in a Document with default
 * security. It then builds a view from the document and the loaded app config, and installs
 * transition and helper menus plus shortcuts. Afterwards, action opens or adds a document in that
 * view, and close cleans the view up. Each block declares lookups, read-only fields, validators,
 * automators and display transforms for the framework to apply.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.bririren.pst.entity.AssetCat;
import com.bririren.pst.entity.AssetCat1;
import com.bririren.pst.entity.AssetCat2;
import com.bririren.pst.entity.AssetCat3;
import com.bririren.pst.entity.AssetEcoCat;
import com.bririren.pst.entity.AssetLocation;
import com.bririren.pst.entity.Assetgenline;
import com.bririren.pst.entity.Assetgenmas;
import com.bririren.pst.entity.Assetgenref;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.Customer;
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

public class ASSETGENN extends AbstractApplication {
    /**
     * The logger is used only by close, to report a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ASSETGENN.class);
    /**
     * Form-group and calculator labels are read from the "assetgenn" bundle through the
     * framework's app bundle control. A missing key makes getString throw MissingResourceException
     * while the blocks are being built, so construction fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("assetgenn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * The three blocks are kept as fields so getBlocks can return them. The line and reference
     * blocks are also attached to the master as sub-blocks.
     */
    private final Block assetgenmasBlock;
    private final Block assetgenlineBlock;
    private final Block assetgenrefBlock;
    private final Document document;
    private final View documentView;

    /**
     * With no source home, every home field is taken from EpbSharedObjects.
     */
    public ASSETGENN() {
        this(null);
    }

    public ASSETGENN(ApplicationHome sourceApplicationHome) {
        // Charset, location, organisation and user all come from one source: the given home if
        // there is one, otherwise the shared objects. The app code is the simple class name. This
        // assignment must come first, because each create method below reads applicationHome.
        this.applicationHome = new ApplicationHome(ASSETGENN.class.getSimpleName(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // All three blocks are built before any linking. The line block is added as a sub-block
        // ahead of the reference block.
        assetgenmasBlock = createAssetgenmasBlock();
        assetgenlineBlock = createAssetgenlineBlock();
        assetgenrefBlock = createAssetgenrefBlock();
        assetgenmasBlock.addSubBlock(assetgenlineBlock);
        assetgenmasBlock.addSubBlock(assetgenrefBlock);
        // The document is rooted at the master block. The same home instance is added as a value
        // context, so the document and getApplicationHome share it.
        document = new Document(assetgenmasBlock);
        document.addValueContext(applicationHome);
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        document.setSecurityControl(defaultSecurityControl);
        // App config is loaded for this instance and passed, together with the document, to the
        // view builder.
        Properties properties = ConfigUtility.loadAppConfig(ASSETGENN.this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, properties);
        // The menus can be installed only after documentView exists, because each function group
        // is constructed on it. The int arrays are passed through unchanged to the group
        // constructors.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 3, 4, 10, 11, 13, 12, 14, 9});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        // Shortcut actions from a new shortcut group are installed with -1 and false as given.
        DocumentViewBuilder.installComponents(documentView, -1,
                new DocumentShortcutFunctionGroup(documentView).getActions(), false);
    }

    /**
     * Returns the home built in the constructor, the same object registered with the document.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call, ordered master, lines, references. Replacing elements in it
     * does not change the fields.
     */
    public Block[] getBlocks() {
        return new Block[]{assetgenmasBlock, assetgenlineBlock, assetgenrefBlock};
    }

    /**
     * The options argument is ignored. The method returns 0 after cleanup, or 1 if cleanup throws
     * anything; the Throwable is logged and never rethrown.
     */
    public int close(int options) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(ASSETGENN.this, throwable);
            return 1;
        }
    }

    /**
     * Only open and add actions are handled; any other context does nothing. The result is null on
     * every path.
     */
    public ValueContext action(ValueContext action) {
        if (action instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) action;
            // A source compound view takes precedence over sample beans. If both are null, the
            // open request is silently ignored. Both branches pass the same position and edit
            // flag.
            if (context.getSourceCompoundView() != null) {
                document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit());
            } else if (context.getSourceSampleBeans() != null) {
                document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit());
            }
        } else if (action instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext context = (AddDocumentActionValueContext) action;
            // Adding uses only the source compound view from the context.
            document.addDocument(context.getSourceCompoundView());
        }
        return null;
    }

    /**
     * The master block is given null where the detail blocks are given their buffering-thread
     * classes.
     */
    private Block createAssetgenmasBlock() {
        Block masterBlock = new Block(Assetgenmas.class, null);
        // The home variable is initialised with the home's org, location, charset, user and app
        // code before it is handed to the defaults applier.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getCharset(), applicationHome.getUserId(),
                applicationHome.getAppCode());
        masterBlock.setDefaultsApplier(new AssetgenmasDefaultsApplier(applicationHomeVariable));

        // Name transforms for location, organisation, user, employee, department and project, plus
        // the status-flag constant transform.
        masterBlock.addTransformSupport(PQMarks.EpLoc_Name());
        masterBlock.addTransformSupport(PQMarks.EpOrg_Name());
        masterBlock.addTransformSupport(PQMarks.EpUser_Name());
        masterBlock.addTransformSupport(PQMarks.EpEmp_Name());
        masterBlock.addTransformSupport(PQMarks.EpDept_Name());
        masterBlock.addTransformSupport(PQMarks.Projmas_Name());
        masterBlock.addTransformSupport(SystemConstantMarks.Assetgenmas_StatusFlg());

        // Lookups are bound by field name. anaId1 through anaId10 map in order to GLANAID01
        // through GLANAID10.
        masterBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        masterBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        masterBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        masterBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        masterBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        masterBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        masterBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        masterBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        masterBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        masterBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        masterBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        masterBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        masterBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());

        // orgId and locId cannot be edited in the form, yet the validators below also require them
        // to be non-null, so they must be filled without user input.
        masterBlock.registerReadOnlyFieldName("orgId");
        masterBlock.registerReadOnlyFieldName("locId");
        masterBlock.registerReadOnlyFieldName("userId");

        masterBlock.addValidator(new NotNullValidator("locId", 2));
        masterBlock.addValidator(new NotNullValidator("orgId", 2));
        masterBlock.addValidator(new NotNullValidator("docDate", 2));
        // Department and employee are checked with orgId as part of the key; the project is
        // checked by projId alone.
        masterBlock.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        masterBlock.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        masterBlock.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));

        masterBlock.addAutomator(AutomatorMarks.EmpIdAutomator());

        // Each form-group id is labelled from a bundle key of the same numbering.
        masterBlock.registerFormGroup("assetgennGroup1", bundle.getString("ASSETGENN_GROUP_1"));
        masterBlock.registerFormGroup("assetgennGroup2", bundle.getString("ASSETGENN_GROUP_2"));
        masterBlock.registerFormGroup("assetgennGroup3", bundle.getString("ASSETGENN_GROUP_3"));
        return masterBlock;
    }

    /**
     * Unlike the master, the line block loads its rows through AssetgenlineDBT, which restricts
     * them to the current master record.
     */
    private Block createAssetgenlineBlock() {
        Block detailBlock = new Block(Assetgenline.class, AssetgenlineDBT.class);
        // This defaults applier gets a new ApplicationHomeVariable built from the same home.
        detailBlock.setDefaultsApplier(new AssetgenlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        detailBlock.addTransformSupport(PQMarks.EpDept_Name());
        detailBlock.addTransformSupport(PQMarks.EpEmp_Name());
        detailBlock.addTransformSupport(PQMarks.AssetCat1_Name());
        detailBlock.addTransformSupport(PQMarks.AssetCat2_Name());
        detailBlock.addTransformSupport(PQMarks.AssetCat3_Name());
        detailBlock.addTransformSupport(PQMarks.AssetCat_Name());
        detailBlock.addTransformSupport(PQMarks.AssetEcoCat_Name());
        detailBlock.addTransformSupport(PQMarks.Accmas_AssetAccName());
        detailBlock.addTransformSupport(PQMarks.Accmas_DeprAccName());
        detailBlock.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        detailBlock.addTransformSupport(PQMarks.Accmas_FeeAccName());
        detailBlock.addTransformSupport(PQMarks.Stkmas_Name());
        detailBlock.addTransformSupport(PQMarks.Costmas_Description());
        detailBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        detailBlock.addTransformSupport(PQMarks.Customer_RefCustName());
        // The TmpQtydtl transform pool is set up for the lineMsg and colorMap fields, between the
        // name transforms and the constant-flag transforms.
        detailBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        detailBlock.addTransformSupport(SystemConstantMarks.Assetgenline_DeprFlg());
        detailBlock.addTransformSupport(SystemConstantMarks.Assetgenline_DeprType());
        detailBlock.addTransformSupport(SystemConstantMarks.Assetgenline_UsageCat());
        detailBlock.addTransformSupport(SystemConstantMarks._TaxFreeFlg());
        detailBlock.addTransformSupport(SystemConstantMarks._RefLeasing());
        
        detailBlock.registerLOVBean("ecoId", LOVBeanMarks.ASSETECO());
        // One ACCMAS lookup serves all four account fields: asset, depreciation, reduction and
        // fee.
        detailBlock.registerLOVBean("assetAccId", LOVBeanMarks.ACCMAS());
        detailBlock.registerLOVBean("deprAccId", LOVBeanMarks.ACCMAS());
        detailBlock.registerLOVBean("reduceAccId", LOVBeanMarks.ACCMAS());
        detailBlock.registerLOVBean("feeAccId", LOVBeanMarks.ACCMAS());
        detailBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        detailBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        detailBlock.registerLOVBean("refCustId", LOVBeanMarks.CUSTOMER());
        detailBlock.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        detailBlock.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        detailBlock.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        detailBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        detailBlock.registerLOVBean("assetLocId", LOVBeanMarks.ASSETLOC());
        detailBlock.registerLOVBean("catId", LOVBeanMarks.ASSETCAT());
        detailBlock.registerLOVBean("cat1Id", LOVBeanMarks.ASSETCAT1());
        detailBlock.registerLOVBean("cat2Id", LOVBeanMarks.ASSETCAT2());
        detailBlock.registerLOVBean("cat3Id", LOVBeanMarks.ASSETCAT3());
        detailBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        detailBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        detailBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        detailBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        detailBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        detailBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        detailBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        detailBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        detailBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        detailBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());

        // Amounts, depreciation values and the three record keys are read-only. Several of them
        // (amnt, remainValue, accuDepr, accuProvision, balanceAmt) are also required below, so
        // code rather than the user must supply them.
        detailBlock.registerReadOnlyFieldName("amnt");
        detailBlock.registerReadOnlyFieldName("deprRate");
        detailBlock.registerReadOnlyFieldName("remainValue");
        detailBlock.registerReadOnlyFieldName("accuDepr");
        detailBlock.registerReadOnlyFieldName("accuProvision");
        detailBlock.registerReadOnlyFieldName("balanceAmt");
        detailBlock.registerReadOnlyFieldName("refRecKey");
        detailBlock.registerReadOnlyFieldName("mainRecKey");
        detailBlock.registerReadOnlyFieldName("masRecKey");
        // Only the exact value "Y" makes assetId read-only. Null, "N" or any other value leaves it
        // editable, and calling "Y".equals avoids a null pointer when the setting is absent.
        final String autogencontSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOGENCONT");
        if ("Y".equals(autogencontSetting)) {
            detailBlock.registerReadOnlyFieldName("assetId");
        }

        detailBlock.addValidator(new NotNullValidator("name", 2));
        detailBlock.addValidator(new NotNullValidator("catId", 2));
        detailBlock.addValidator(new NotNullValidator("usageCat", 2));
        detailBlock.addValidator(new NotNullValidator("currAmnt", 2));
        detailBlock.addValidator(new NotNullValidator("amnt", 2));
        detailBlock.addValidator(new NotNullValidator("deprFlg", 2));
        detailBlock.addValidator(new NotNullValidator("remainPlan", 2));
        detailBlock.addValidator(new NotNullValidator("remainRate", 2));
        detailBlock.addValidator(new NotNullValidator("remainValue", 2));
        detailBlock.addValidator(new NotNullValidator("accuDepr", 2));
        detailBlock.addValidator(new NotNullValidator("accuProvision", 2));
        detailBlock.addValidator(new NotNullValidator("balanceAmt", 2));
        // A single field name checks the entity key of the same name. With two arrays, the
        // entity's key fields (first) are matched to the block fields (second): for example,
        // Accmas accId and orgId are checked against assetAccId and orgId.
        detailBlock.addValidator(new ForeignDatabaseValidator(AssetEcoCat.class, "ecoId", 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"assetAccId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"deprAccId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"reduceAccId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"feeAccId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        // The customer is looked up by custId and orgId using the block's refCustId.
        detailBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, new String[]{"refCustId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"costId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // The three-string form matches Stkuom's uomId against the block's uom field.
        detailBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(AssetLocation.class, "assetLocId", 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(AssetCat.class, new String[]{"catId", "orgId"}, 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(AssetCat1.class, "cat1Id", 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(AssetCat2.class, "cat2Id", 2));
        detailBlock.addValidator(new ForeignDatabaseValidator(AssetCat3.class, "cat3Id", 2));

        // Each currency field (currId, currRate, currAmnt) gets its own automator instance, keyed
        // by that field name.
        detailBlock.addAutomator(new CustomizeCatIdAutomator());
        detailBlock.addAutomator(new CustomizeCurrencyAutomator("currId"));
        detailBlock.addAutomator(new CustomizeCurrencyAutomator("currRate"));
        detailBlock.addAutomator(new CustomizeCurrencyAutomator("currAmnt"));
        detailBlock.addAutomator(new CustomizeAssetLocIdAutomator());
        detailBlock.addAutomator(new CustomizeOrgDeprAutomator());
        detailBlock.addAutomator(new CustomizeRemainRateAutomator());
        detailBlock.addAutomator(new CustomizePlanMonthAutomator());
        detailBlock.addAutomator(new CustomizeRemainPlanAutomator());

        // The field calculator is attached to currAmnt and labelled from the bundle.
        detailBlock.addCalculator(CalculatorMarks.FieldCalculator("currAmnt", bundle.getString("CALCULATOR_CURR_AMNT")));

        return detailBlock;
    }

    /**
     * The reference block has its own buffering thread and only its two keys made read-only. It
     * has no defaults, lookups, validators or automators.
     */
    private Block createAssetgenrefBlock() {
        Block detailBlock = new Block(Assetgenref.class, AssetgenrefDBT.class);

        detailBlock.registerReadOnlyFieldName("mainRecKey");
        detailBlock.registerReadOnlyFieldName("masRecKey");
        return detailBlock;
    }
}
