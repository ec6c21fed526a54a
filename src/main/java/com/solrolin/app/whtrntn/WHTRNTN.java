/*
 * Builds a three-level editing document: a Whtrntmas header, its Whtrntline lines, and a set of
 * Whtrntlinebin rows under each line. The constructor first resolves an ApplicationHome and reads
 * the REMARKLOV setting. It then calls one private factory per block, and each factory registers
 * lookups, read-only fields, validators, automators and a defaults applier on its block. Next the
 * constructor nests the blocks, wraps the header in a Document, builds a View and installs menus
 * and actions on it. Afterwards, action() passes open and add requests into that Document, and
 * close() tears the View down.
 */
package com.solrolin.app.whtrntn;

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
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whtrntline;
import com.bririren.pst.entity.Whtrntlinebin;
import com.bririren.pst.entity.Whtrntmas;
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
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The public methods only expose or act on state that the constructor has already built, so none
 * of them may be called before construction completes.
 */
public class WHTRNTN extends AbstractApplication {
    // Application home
    public ApplicationHome getApplicationHome() {
        // Returns the home created in the constructor, not the one passed in. Its charset,
        // location, org and user values come either from the source home or from EpbSharedObjects.
        return applicationHome;
    }

    // View control
    public View getApplicationView() {
        // This is the View that DocumentViewBuilder built in the constructor, and the same
        // instance that close() cleans up and that all menus are installed on.
        return documentView;
    }

    // Block control


    public Block[] getBlocks() {
        // The blocks are ordered header, lines, bins, which follows the nesting set up in the
        // constructor. A new array is made on each call, so a caller that changes the array cannot
        // disturb the fields.
        return new Block[]{
                whtrntmasBlock,
                whtrntlineBlock,
                whtrntlinebinBlock
        };
    }



    /**
     * closeCondition is never read. The method returns 0 when cleanup finishes and 1 when it
     * throws anything. The Throwable is logged and not rethrown, so the caller learns of a failure
     * only through the status code.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        }
        catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            final Character todoType = openDocumentActionValueContext.getTodoType();
            // The compound view takes precedence: when both it and the sample beans are set, the
            // beans are ignored. When both are null, the open request does nothing.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
            else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    // Private methods

    private Block createWhtrntmasBlock() {
        // Main block
        final Block block = new Block(Whtrntmas.class, null);
        // Defaults applier
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The holder is filled with org, location, charset, user and app code before it goes to
        // the header's defaults applier. The line and bin blocks receive a fresh
        // ApplicationHomeVariable without this initialization call.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WhtrntmasDefaultsApplier(applicationHomeVariable));
        // Transform supports
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Whmas_WhName1());
        block.addTransformSupport(PQMarks.Whmas_WhName2());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Whtrnrmas_WhtrnType());
        // LOV supports
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("whId1", LOVBeanMarks.WHMAS());
        // whId1 and whId2 share the WHMAS lookup. targetWhbinId uses WHBINMASWHID1, while the bin
        // block's whbinId uses WHBINMASWHID2.
        block.registerLOVBean("whId2", LOVBeanMarks.WHMAS()); 
        block.registerLOVBean("targetWhbinId", LOVBeanMarks.WHBINMASWHID1());
        // Only the exact string "Y" adds the remark lookup; null, "N" or "y" leave remark without
        // one. The line and bin blocks repeat this check against the same field, which the
        // constructor loads once.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Read only field names
        block.registerReadOnlyFieldName("whPostKey");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("attachCounts");
        block.registerReadOnlyFieldName("copyCounts");
        // The three totals are read-only here, so users cannot type them into the header.
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        // Validators        
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // whId1 and whId2 must both be non-null, and the two validators that follow match each of
        // them against whId in Whmas.
        block.addValidator(new NotNullValidator("whId1", 2));
        block.addValidator(new NotNullValidator("whId2", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", "whId1", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", "whId2", 2));
        // The department and employee checks match on a pair of keys, deptId or empId together
        // with orgId. Each adds the extra clause that BusinessUtility builds from the same LOV
        // mark registered for that field.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // targetWhbinId is matched against whbinId in Whbinmas, but unlike whId1 and whId2 it has
        // no NotNullValidator.
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "targetWhbinId", 2));
        // Automators        
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // Form groups
        block.registerFormGroup("whtrntnGroup1",  bundle.getString("WHTRNT_GROUP_1"));
        // Both group titles come from the whtrntn bundle. A missing key makes
        // ResourceBundle.getString throw MissingResourceException, which aborts this factory and
        // therefore the constructor.
        block.registerFormGroup("whtrntnGroup2",  bundle.getString("WHTRNT_GROUP_2"));

        // Request focus
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        // The override applies only when HEADCOLFOCUS has non-blank content, and the value is
        // trimmed first. For example, " docDate " becomes "docDate", while null or all spaces
        // leaves the block's default focus unchanged.
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        return block;
    }

    private Block createWhtrntlineBlock() {
        // Unlike the header, the line block is given a WhtrntlineDBT class as its second Block
        // argument.
        final Block block = new Block(Whtrntline.class, WhtrntlineDBT.class);
        // One MaxCalculator instance is both added to the block and handed to the line defaults
        // applier, so the applier works from the same lineNo maximum that this block computes.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new WhtrntlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // The TmpQtydtl transform pool is set up with the field names lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Record keys, the src* reference fields, the stkattr1Id to stkattr5Id ids, uomId,
        // whtrntQty and skuId are all registered read-only in this block.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("whtrntQty");
        block.registerReadOnlyFieldName("skuId");
        
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Any non-null value other than exactly "N" locks uomRatio and stkQty. For example, "Y" or
        // "y" locks both fields, while "N" or a missing setting leaves them editable. The bin
        // block applies the same rule.
        if(disableUomRatio != null && !"N".equals(disableUomRatio)) {
        	block.registerReadOnlyFieldName("uomRatio");
        	block.registerReadOnlyFieldName("stkQty");
        }
        
        final String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // The choice is inverted from what the name suggests: UOMLOV equal to "N" selects the
        // UOMREFSTK lookup for uom, and any other value, including null, selects STKUOM.
        if(uomlovSetting!=null && "N".equals(uomlovSetting)) {
        	block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        }
        else {
        	block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());

        // UOMREFSTK is read only to decide whether the two Stkuom validators below are added.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new PluIdValidator("PLUMASINV"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASINVINPUT()), 2));
        // Only when UOMREFSTK is exactly "N" are both uom and uomId matched against uomId in
        // Stkuom. Otherwise this block adds no unit validation of its own.
        if(uomRefStkSetting!=null && "N".equals(uomRefStkSetting)) {
        	block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        	block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // The attribute checks use composite keys. stkattr1 and stkattr2 are matched together with
        // stkId against StkmasAttr1 and StkmasAttr2, and stkattr3 to stkattr5 are matched together
        // with their stkattrNId against the detail tables.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Unlike the bin block, the line block uses the ForDocument variants of the stock, PLU,
        // unit and quantity automators. It also adds price, discount, line type, name and
        // attribute automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        //tooltip
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        }
        else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Unlike the header's HEADCOLFOCUS, COLFOCUS is passed on as returned, with no trim or
        // blank check.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        return block;

    }

     /**
      * Bin rows under a line, backed by WhtrntlinebinDBT, with a smaller setup than the line
      * block: unit lookups, bin lookup, quantity validators and automators.
      */
     private Block createWhtrntlinebinBlock() {
        final Block block = new Block(Whtrntlinebin.class, WhtrntlinebinDBT.class);
        // This MaxCalculator is a separate instance from the line block's, so bin lineNo values
        // are computed apart from line lineNo values.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new WhtrntlinebinDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());

        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if(disableUomRatio != null && !"N".equals(disableUomRatio)) {
        	block.registerReadOnlyFieldName("uomRatio");
        	block.registerReadOnlyFieldName("stkQty");
        }
        
        // The bin block always uses the STKUOM lookup for uom, whatever UOMLOV says, and it uses
        // WHBINMASWHID2 for whbinId.
        block.registerLOVBean("uom",LOVBeanMarks.STKUOM());
        block.registerLOVBean("whbinId",LOVBeanMarks.WHBINMASWHID2());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");        
        // whbinId is required here and, through the next validators, matched against Whbinmas by
        // the same field name.
        block.addValidator(new NotNullValidator("whbinId", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", 2));
        // Here too, the Stkuom validators on uom and uomId are added only when UOMREFSTK is
        // exactly "N".
        if(uomRefStkSetting!=null && "N".equals(uomRefStkSetting)) {
        	block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        	block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // These are the automators without the ForDocument suffix. StkQtyAutomator is the only one
        // the bin block shares with the line block.
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }

    // Private data
    private static final Log LOG = LogFactory.getLog(WHTRNTN.class);
    /**
     * The bundle is loaded as a field initializer, which runs before the constructor body, so the
     * header factory can read group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whtrntn", BundleControl.getAppBundleControl());
    /**
     * Built once in the constructor and read by every factory, so all three blocks share one home.
     */
    private final ApplicationHome applicationHome;
    // Blocks
    private final Block whtrntmasBlock;
    private final Block whtrntlineBlock;
    private final Block whtrntlinebinBlock;
    // Document assembly
    private final Document document;
    /**
     * Built from the document after the security control is set, and then used for every menu,
     * component and approving-edit call in the constructor.
     */
    private final View documentView;
    // Settings
    private final String remarklovSetting;

    /**
     * Passing null makes the other constructor take charset, location, org and user from
     * EpbSharedObjects.
     */
    public WHTRNTN() {
        this(null);
    }

    /**
     * With a non-null source, the new home copies the source's charset, location, org and user but
     * uses this class's simple name. With null, all four values come from EpbSharedObjects.
     */
    public WHTRNTN(ApplicationHome sourceApplicationHome) {
        // Create application home
        applicationHome = new ApplicationHome(WHTRNTN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Application settings
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        // Block creation
        whtrntmasBlock = createWhtrntmasBlock();
        // remarklovSetting is assigned above before any factory runs, because all three factories
        // read it. A factory called earlier would see null and register no remark lookups.
        whtrntlineBlock = createWhtrntlineBlock();
        whtrntlinebinBlock = createWhtrntlinebinBlock();

        // Block assembly
        whtrntmasBlock.addSubBlock(whtrntlineBlock);
        // This nesting gives the tree header → lines → bins, which the Document reaches through
        // its root block.
        whtrntlineBlock.addSubBlock(whtrntlinebinBlock);

        // Document assembly
        document = new Document(whtrntmasBlock);
        // The home is registered as a value context of the document, alongside the blocks.
        document.addValueContext(applicationHome);
        WhtrntnSecurityControl securityControl = new WhtrntnSecurityControl();
        document.setSecurityControl(securityControl);
        // The config is loaded once and shared by the view builder and by
        // PushImportDocumentLineAction below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Menu
        // Document transition function group installation
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                0,
                1,
                2,
                3,
                19,
                11,
                12,
                13
        });
        // The transition group's actions are installed as a menu under the group's own name. The
        // helper group below is installed the same way.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // Document helper function group installation
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                1,
                5,
                10,
                11,
                12,
                13,
                14,
                30
        });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut
        DocumentViewBuilder.installComponents(documentView, whtrntmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Stock quantity action for whtrntline
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, whtrntlineBlock);
        // One StockQuantityAction object backs both the line block's component and its menu item.
        DocumentViewBuilder.installComponent(documentView, whtrntlineBlock, stockQuantityActionForLine);
        // The menu item is installed on the line block only; the bin block gets the push import
        // action instead.
        DocumentViewBuilder.installMenuItem(documentView, whtrntlineBlock, new Action[]{stockQuantityActionForLine});
        // Push import document line action
        DocumentViewBuilder.installComponent(documentView, whtrntlinebinBlock, new PushImportDocumentLineAction(documentView, whtrntlineBlock, appConfig, "WHTRNTMAS", whtrntmasBlock, whtrntlinebinBlock));
        // Approving edit
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
