/*
 * Builds and hosts a bin-take document editor: a Bintakemas header block with a sub-block of
 * Bintakeline lines, wrapped in a Document, shown in a document view and fitted with menus and
 * actions. The constructor sets everything up in a fixed order. It resolves the ApplicationHome,
 * reads the REMARKLOV setting, builds both blocks (which read that setting, the home and the
 * resource bundle), nests the line block under the header, then creates the document and view and
 * installs the menus and components. action routes open and add requests from other applications
 * into the document, and close releases the view.
 */
package com.solrolin.app.bintaken;

import com.bririren.beans.TrnWhbintrnFromWhSummary;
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
import com.bririren.pst.entity.Bintakeline;
import com.bririren.pst.entity.Bintakemas;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Bin Take application.<br>
 * <br>
 * Procedures for starting up this application:<br>
 * <pre>
 * 1. Instantiate an instance of {@linkplain ApplicationHome}
 * 2. Create a document blocks using
 *    {@linkplain #createBintakemasBlock()} and {@linkplain #createBintakelineBlock()}
 * 3. Merge the bintakeline block to bintakemas block as subblock
 * 4. Create a document using bintakemas block
 * 5. Set up {@linkplain BintakemasSecurityControl} for the document
 * 6. Install the root document in a document view
 * 7. Install the {@linkplain DocumentTransitionFunctionGroup},
 *    {@linkplain DocumentHelperFunctionGroup} and
 *    {@linkplain DocumentShortcutFunctionGroup} menu items
 * </pre>
 */
public class BINTAKEN extends AbstractApplication {

    /**
     * BINTAKEN application
     */
    public BINTAKEN() {
        // Delegates with no source home, so every identity value of the new home comes from
        // EpbSharedObjects.
        this(null);
    }

    /**
     * BINTAKEN application
     */
    public BINTAKEN(ApplicationHome sourceApplicationHome) {
        // Charset, location, organisation and user each come from the source home when one is
        // given, otherwise from EpbSharedObjects. The app code is the simple class name. This must
        // run before the block factories, which read applicationHome.
        applicationHome = new ApplicationHome(BINTAKEN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        
        //Cache settings
        remarklovSetting    = BusinessUtility.getSetting("REMARKLOV");

        // Both block factories test remarklovSetting, so it is assigned just above and must stay
        // before these calls. The bundle field is already filled by its initializer, which runs
        // before the constructor body.
        bintakemasBlock = createBintakemasBlock();
        bintakelineBlock = createBintakelineBlock();
        // Nesting the line block under the header means the Document built next from the header
        // block covers both header and lines.
        bintakemasBlock.addSubBlock(bintakelineBlock);

        document = new Document(bintakemasBlock);
        document.addValueContext(applicationHome);

        BintakemasSecurityControl securityControl = new BintakemasSecurityControl();
        document.setSecurityControl(securityControl);

        // One loaded configuration is used to build the view and is also passed to the transfer
        // and import actions below, so all of them read the same settings.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[]{0, 1, 2, 3, 6, 7, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[] {1, 5, 10, 11, 12, 13, 14, 16, 30});

        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, bintakemasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(),false);
        DocumentViewBuilder.installComponent(documentView, bintakemasBlock,
                new OpenChatRoomAction(documentView, bintakemasBlock, applicationHome.getAppCode()),false);
        // The transfer action is attached to the header block and gets the same appConfig as the
        // view.
        DocumentViewBuilder.installComponent(documentView, bintakemasBlock,
                new TransferFromWhAction(documentView, appConfig), true);
        // The line-block import action is given "INVTAKEMAS" together with both blocks of this
        // document.
        DocumentViewBuilder.installComponent(documentView, bintakelineBlock,
                new PushImportDocumentLineAction(documentView, bintakemasBlock, appConfig,
                        "INVTAKEMAS",
                        bintakemasBlock, bintakelineBlock));

        // A single StockQuantityAction instance is both installed as a line-block component and
        // added to the line block's menu, so both entry points share one action object.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, bintakelineBlock);

        DocumentViewBuilder.installComponent(documentView, bintakelineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, bintakelineBlock, new Action[]{stockQuantityActionForLine});
        // Editing while approving is allowed only when the APPROVINGEDIT setting is exactly "Y". A
        // null or any other value turns it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView,
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView,
                bintakelineBlock, false);  //Remove duplicate line action
    }

    public ApplicationHome getApplicationHome() { return applicationHome; }

    public View getApplicationView() { return documentView; }

    public com.bririren.framework.Block[] getBlocks() {
        // Each call creates a new Block for TrnWhbintrnFromWhSummary with a null second argument.
        // The header and line entries are the instances built in the constructor.
        return new Block[]{bintakemasBlock, bintakelineBlock, new Block(TrnWhbintrnFromWhSummary.class, null)};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when cleanup finishes and 1 when it throws anything. The failure is logged
        // rather than propagated to the caller.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext =
                    (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // Add requests forward only the source compound view to addDocument.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Returns null for every context type. Contexts that are neither open nor add requests are
        // ignored.
        return null;
    }

    /**
     * Create block for bintakemas domain.
     * @return block
     */
    private Block createBintakemasBlock() {
        // The header block passes null as its second class argument, whereas the line block passes
        // BintakelineDBT.
        Block block = new Block(Bintakemas.class, null);
        // The variable is initialised from this home's organisation, location, charset, user and
        // app code before it reaches the defaults applier, so header defaults come from this
        // home's identity.
        ApplicationHomeVariable applicationHomeVariable 
                = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), 
                applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new BintakemasDefaultsApplier(applicationHomeVariable));
        //Transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Whbinmas_Remark());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Bintakemas_Type());
        //Register LOV table
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // remark gets an LOV only when the cached REMARKLOV setting is exactly "Y". Otherwise no
        // LOV is registered for it.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //Register read-only field
        block.registerReadOnlyFieldName("userId");
        // Location, organisation, user, the posting key and the four header totals are registered
        // read-only, so they cannot be typed into the header.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("whPostKey");
        block.registerReadOnlyFieldName("totalBinQty");
        block.registerReadOnlyFieldName("totalActBinQty");
        block.registerReadOnlyFieldName("totalPickQty");
        block.registerReadOnlyFieldName("totalDiffQty");      
        
        //Validators

        //------------------------------------------------------------------
        //-------------------------Local Validators-------------------------
        //------------------------------------------------------------------

        block.addValidator(new NotNullValidator("locId", 2));
        // Location, organisation, document date and warehouse must all be filled before the header
        // passes validation.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("whId", 2));
        
        //------------------------------------------------------------------
        //----------------------Foreigner Validators------------------------
        //------------------------------------------------------------------
        block.addValidator(new ForeignDatabaseValidator(Whmas.class,
                               "whId",
                               2));
        // The bin and warehouse checks are built without an LOV bean. The stock and employee
        // checks reuse the LOV beans registered on this block above.
        block.addValidator(new ForeignDatabaseValidator(
                    Whbinmas.class, "whbinId", 
                    2));
        block.addValidator(new ForeignDatabaseValidator(
                    Stkmas.class, "stkId",
                    block.getLOVBean("stkId"),
                    2));
        // The employee check uses the array form of the key field list, holding the single field
        // empId.
        block.addValidator(new ForeignDatabaseValidator(
                    EpEmp.class, new String[] {"empId"},
                    block.getLOVBean("empId"), 2));

        //------------------------------------------------------------------
        //--------------------Cross-table Validators------------------------
        //------------------------------------------------------------------
        block.addValidator(new DocDateValidator());

        // Register the group of Document View
        block.registerFormGroup("bintakenGroup1", bundle.getString("BINTAKEN_GROUP_1"));
        // The three form-group labels come from the bintaken bundle. A missing key makes getString
        // throw, which would abort construction.
        block.registerFormGroup("bintakenGroup2", bundle.getString("BINTAKEN_GROUP_2"));
        block.registerFormGroup("bintakenGroup3", bundle.getString("BINTAKEN_GROUP_3"));
        return block;
    }

    /**
     * Create block for bintakeline domain.
     * @return block
     */
    private Block createBintakelineBlock() {
        // Unlike the header, the line block passes BintakelineDBT as its second class argument.
        Block block = new Block(Bintakeline.class, BintakelineDBT.class);
        // The same MaxCalculator instance over lineNo is both registered on the block and handed
        // to the defaults applier, so both refer to one calculator.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // The line applier gets a fresh ApplicationHomeVariable that, unlike the header's, is not
        // passed through initializeApplicationHomeVariable.
        block.setDefaultsApplier(new BintakelineDefaultsApplier(
                new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        //Transform support
        block.addTransformSupport(PQMarks.Whbinmas_Remark());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        //Register LOV bean
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        // The line stkId uses the STKMASINVINPUT list, while the header stkId uses STKMAS.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }       
        
        //Validators
        // Cache setting
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        //------------------------------------------------------------------
        //-------------------------Local Validators-------------------------
        //------------------------------------------------------------------
        block.addValidator(new NotNullValidator("whbinId", 2));
        block.addValidator(new NotNullValidator("binQty", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("pickQty", 2));
        block.addValidator(new NotNullValidator("actBinQty", 2));
        block.addValidator(new NotNullValidator("diffQty", 2));        
        // The PLU check is given "PLUMASINV", the same name as the list behind the pluId LOV
        // registered above.
        block.addValidator(new PluIdValidator("PLUMASINV"));

        //------------------------------------------------------------------
        //----------------------Foreigner Validators------------------------
        //------------------------------------------------------------------        
        block.addValidator(new ForeignDatabaseValidator(
                    Stkmas.class, 
                    "stkId", 
                    block.getLOVBean("stkId"),
                    2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId",
                    2));
        // The first two attributes are checked as a pair with stkId. Attributes 3 to 5 are checked
        // against their own stkattrNId fields instead.
        block.addValidator(new ForeignDatabaseValidator(
                    StkmasAttr1.class, 
                    new String[]{"stkId", "stkattr1"},
                    2));
        block.addValidator(new ForeignDatabaseValidator(
                    StkmasAttr2.class, new String[]{"stkId", "stkattr2"},
                    2));
        block.addValidator(new ForeignDatabaseValidator(
                    Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"},
                    2));
        block.addValidator(new ForeignDatabaseValidator(
                    Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"},
                    2));
        block.addValidator(new ForeignDatabaseValidator(
                    Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"},
                    2));             
        // The unit foreign check is added only when the UOMREFSTK setting read above is exactly
        // "N". A null or any other value leaves uomId without a database check.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId",
                    "uomId", block.getLOVBean("uomId"),
                    2));
        }

        // Automators
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        
        // The tooltip shows the stock name through StkNameToolTipSwitch only when STKNAMEUOM is
        // exactly "Y". Otherwise it shows the name column's value.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // Four field calculators cover the line quantities binQty, actBinQty, pickQty and diffQty,
        // each labelled from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "binQty", bundle.getString("CALCULATOR_TOTAL_BIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "actBinQty", bundle.getString("CALCULATOR_TOTAL_ACT_BIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "pickQty", bundle.getString("CALCULATOR_TOTAL_PICK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "diffQty", bundle.getString("CALCULATOR_TOTAL_DIFF_QTY")));

        //Register read-only field
        block.registerReadOnlyFieldName("uomId");
        // binQty, pickQty and diffQty are read-only on lines, while actBinQty is left editable.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("binQty");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("diffQty");
        block.registerReadOnlyFieldName("skuId");
        // These name and remark tooltip switches are added no matter which branch of the
        // STKNAMEUOM test ran above.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(BINTAKEN.class);
    /**
     * Loaded by a field initializer, which runs before the constructor body, so the block
     * factories called from the constructor can already read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bintaken", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block bintakemasBlock;
    private final Block bintakelineBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once per application instance, so a REMARKLOV change after construction does not affect
     * the blocks already built.
     */
    private final String remarklovSetting;
}
