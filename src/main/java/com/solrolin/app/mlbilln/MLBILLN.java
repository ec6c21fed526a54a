/*
 * Builds a desktop document application for a bill with three levels: a master record, its lines
 * and each line's detail rows, plus comment, trace and attachment blocks. The constructor first
 * fixes the user's identity, then reads system settings. It creates six blocks and links them into
 * a tree rooted at the master block, wraps that tree in a Document with a security control, and
 * builds the view from the application config. It then installs menus and actions on specific
 * blocks. After that, action() sends open and add requests into the document, and close() tears
 * down the view. The settings are read only once, in the constructor, so a changed setting takes
 * effect only in a new instance.
 */
package com.solrolin.app.mlbilln;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlbillline;
import com.bririren.pst.entity.Mlbilllinedtl;
import com.bririren.pst.entity.Mlbillmas;
import com.bririren.pst.entity.Mlchg;
import com.bririren.pst.entity.Mlowner;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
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
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Document class of MLBILLN.
 */
public class MLBILLN extends AbstractApplication {
    /**
     * Logger of the class.
     */
    private static final Log LOG = LogFactory.getLog(MLBILLN.class);
    /**
     * The resource bundle contains application text.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlbilln", BundleControl.getAppBundleControl());
    /**
     * Constant represents transfer document and do not exit the app after transfer.
     */
    private static final String TRANSFERED_AND_NOEXIT = "T";
    /**
     * Reference to the application home.
     */
    private final ApplicationHome applicationHome;
    /**
     * Reference to the block mapping to table mlbillmas. 
     */
    private final Block mlbillmasBlock;
    /**
     * Reference to the block mapping to table mlbillline. 
     */
    private final Block mlbilllineBlock;
    /**
     * Reference to the block mapping to table mlbilllinedtl. 
     */
    private final Block mlbilllinedtlBlock;
    /**
     * Reference to the block mapping to table DocComment. 
     */
    private final Block docCommentBlock;
    /**
     * Reference to the block mapping to table DocumentTrace. 
     */
    private final Block documentTraceBlock;
    /**
     * Reference to the block mapping to table EpAttach. 
     */
    private final Block epAttachBlock;
    /**
     * Reference to the document controlling the behavior. 
     */
    private final Document document;
    /**
     * Reference to the GUI representing the document. 
     */
    private final View documentView;
    /**
     * Holds the REMARKLOV system setting. When it is exactly "Y", the master, line and line-detail
     * blocks each register a remark LOV. It must be assigned before the create methods run,
     * because they read it.
     */
    private final String remarklovSetting;
    /**
     * Holds the MODIFYTAXRATE setting. Unless it is exactly "Y", chgTaxRate on the line block is
     * registered as read-only.
     */
    private final String taxRateModifySetting;
    
    /**
     * Creates an instance of the application.
     */
    public MLBILLN() {
        // Passing null means that charset, location, organisation and user all come from
        // EpbSharedObjects rather than from a calling application.
        this(null);
    }
    
    /**
     * Creates an instance of the application.
     * @param sourceApplicationHome the source application home
     */
    public MLBILLN(ApplicationHome sourceApplicationHome) {
        // Each identity value comes from the source home when one is given, and from the shared
        // objects otherwise. The app code is the simple class name. The home must exist before any
        // block is built, because createMlbillmasBlock and createMlbilllineBlock both read it.
        applicationHome = new ApplicationHome(
            MLBILLN.class.getSimpleName(), 
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), 
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), 
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()             
        );        
        // These reads must come before the block creation below. The create methods read these
        // final fields, and if this order were reversed they would see null and skip the remark
        // LOV and the tax-rate choice.
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        this.taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        // Each block is built on its own first and linked into the parent/child tree only after
        // all of them exist.
        mlbillmasBlock = createMlbillmasBlock();
        
        mlbilllineBlock = createMlbilllineBlock();
        
        mlbilllinedtlBlock = createMlbilllinedtlBlock();
        
        
        docCommentBlock = createDocCommentBlock();
        
        documentTraceBlock = createDocumentTraceBlock();
        
        epAttachBlock = createEpAttachBlock();
        
        
        // The master block gets four children: lines, trace, comments and attachments. The line
        // block in turn owns the detail block. getBlocks reports the same six blocks.
        mlbillmasBlock.addSubBlock(mlbilllineBlock);
        mlbillmasBlock.addSubBlock(documentTraceBlock);
        mlbillmasBlock.addSubBlock(docCommentBlock);
        mlbillmasBlock.addSubBlock(epAttachBlock);
        
        mlbilllineBlock.addSubBlock(mlbilllinedtlBlock);
        
        // The document is rooted at the master block, and the application home is added as a value
        // context available to it.
        document = new Document(mlbillmasBlock);
        document.addValueContext(applicationHome);
        MlbillnSecurityControl securityControl = new MlbillnSecurityControl();
        document.setSecurityControl(securityControl);   
        
        // The config is loaded once and shared by the view builder, the transfer action and the
        // push-import action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        // Two function groups are built from the view with fixed index arrays, and each is
        // installed as a menu under the group's own name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0,1,2,3,13, 19, 11, 12});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1,11,12,14,13,10,30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // Shortcut actions go on the master block. The trailing false is passed the same way as
        // for the chat-room action that follows.
        DocumentViewBuilder.installComponents(documentView, mlbillmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        
        DocumentViewBuilder.installComponent(documentView, mlbillmasBlock, new OpenChatRoomAction(documentView, mlbillmasBlock, applicationHome.getAppCode()), false);
        // Reads TRANSFER setting 1 for this app, location and organisation. The transfer action is
        // installed only when the value is "Y" or "T" (TRANSFERED_AND_NOEXIT), and the value is
        // handed to the action. For example, "N" or null installs nothing.
        String trans1  = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        if ("Y".equals(trans1) || TRANSFERED_AND_NOEXIT.equals(trans1)) {        
            DocumentViewBuilder.installComponent(documentView, mlbillmasBlock, new TransferFromMlsinvAction(documentView, appConfig, trans1), true);
        }

        // The push-import action sits on the line block and is given the master block twice: once
        // as its owner and once as the header block, together with the line block and the
        // "MLBILLMAS" key.
        DocumentViewBuilder.installComponent(
            documentView, 
            mlbilllineBlock,
            new PushImportDocumentLineAction(documentView, mlbillmasBlock, appConfig, "MLBILLMAS", mlbillmasBlock, mlbilllineBlock)
        );
        // This uses the srcCode, srcRecKey and srcLocId line fields, which createMlbilllineBlock
        // keeps read-only. The same action instance is installed as a component and as a menu item
        // through EnquiryViewBuilder.
        Action viewSourceActionForSource = new ViewSourceAction(documentView, mlbilllineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(documentView, mlbilllineBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installMenuItem(documentView, mlbilllineBlock, new Action[]{viewSourceActionForSource});
        
        // Comments can be added only through DocumentCommentAction, which is bound to the master
        // block. Insert, remove and duplicate are switched off, and the block is made read-only.
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, mlbillmasBlock), false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});
        
        // The trace block gets the same lockdown as comments, but no add action, so the user
        // cannot add trace rows from this view.
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, documentTraceBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, documentTraceBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, documentTraceBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{documentTraceBlock});        
        
        // Unlike the line-level source action, this one reads srcAppCode instead of srcCode. One
        // instance serves as the component, the menu item and the double-click action.
        Action viewSourceActionForDocTrace = new ViewSourceAction(documentView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, documentTraceBlock, viewSourceActionForDocTrace);
        DocumentViewBuilder.installMenuItem(documentView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        DocumentViewBuilder.setDoubleClickTriggeredAction(documentView, documentTraceBlock, viewSourceActionForDocTrace);
        
        // The show action is bound to the master block, while the double-click view action is
        // bound to the attachment block. The attachment rows themselves are read-only.
        Action showAttachmentAction = new ShowAttachmentAction(documentView, mlbillmasBlock);
        DocumentViewBuilder.installComponent(documentView, epAttachBlock, showAttachmentAction, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{epAttachBlock});   
        DocumentViewBuilder.setDoubleClickTriggeredAction(documentView, epAttachBlock, new ViewAttachmentAction(documentView, epAttachBlock));
        // Only an exact "Y" in APPROVINGEDIT allows edits while approving. Any other value,
        // including null, explicitly sets false.
        if ("Y".equals(BusinessUtility.getSetting("APPROVINGEDIT"))) {
            DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, true);
        }else{
            DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, false);
        }  
        
        
    }
    /**
     * Get the application home.
     * @return the application home
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    /**
     * Get the application view.
     * @return the application view
     */
    @Override
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Returns a new array on each call, in this order: master, line, detail, trace, comment,
     * attachment. Here trace comes before comment, which is the reverse of the addSubBlock order.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            mlbillmasBlock, 
            mlbilllineBlock,
            mlbilllinedtlBlock,
            documentTraceBlock,
            docCommentBlock,
            epAttachBlock
        };
    }
    
    /**
     * The close condition is ignored. The method returns 0 when view cleanup succeeds, and 1 after
     * logging when any Throwable is thrown.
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
     * Open requests prefer a source compound view and fall back to sample beans. If neither is
     * present, nothing happens. Add requests use the compound view. Any other context type is
     * ignored, and the method always returns null.
     */
    @Override
    public ValueContext action(ValueContext valueContext){
        if(valueContext instanceof OpenDocumentActionValueContext){
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext)valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if(openDocumentActionValueContext.getSourceCompoundView() != null){
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            }else if(openDocumentActionValueContext.getSourceSampleBeans() != null){
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Creates the block mapping to table mlbillmas.
     * @return the block
     */
    private Block createMlbillmasBlock() {
        // The master block is the only block created with a null second class argument.
        Block block = new Block(Mlbillmas.class, null);
        // The variable is filled from the same home values before being handed to the defaults
        // applier, so new master records get defaults from this user's context.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new MlbillmasDefaultsApplier(applicationHomeVariable));
        
        // Transform supports are added for location, organisation, user, city, country, state,
        // zone, vessel, marking and document status.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        // LOV field names here must match the Mlbillmas property names exactly, because the
        // lookups are keyed by these strings.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("accId", LOVBeanMarks.MLOWNERCUST());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        // The remark LOV is registered only when REMARKLOV is exactly "Y". With any other value,
        // including null, the remark field has no LOV.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Identity keys and computed totals such as grantTotal, totalCost, totalProfit,
        // grossMargin and homeGrandTotal are registered read-only, so the user cannot type over
        // them.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("invRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("homeGrandTotal");
        
        // Location, organisation, document date, currency and rate must be non-null. The
        // foreign-key validators that follow check vessel, zone, city, state, country, currency,
        // marking and owner.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        // The composite checks list field names in different orders: orgId before currId for
        // currency, but marking before orgId for marking.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        // Here the Mlowner column mlownerId is matched against this block's accId field, which
        // also carries the MLOWNERCUST LOV.
        block.addValidator(new ForeignDatabaseValidator(Mlowner.class, "mlownerId", "accId", 2));
        block.addValidator(new DocDateValidator());
        
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Standard automators for marking, currency, city and state are mixed with the customised
        // account automator added on this line.
        block.addAutomator(new CustomizeAccIdAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // The postal-code LOV is registered next to its automator, which is given postalcode as
        // the source field and address1 as the second field.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        
        // Group titles come from the mlbilln bundle. ResourceBundle.getString throws
        // MissingResourceException if a key is absent, which would abort the constructor.
        block.registerFormGroup("mlbillnGroup1", bundle.getString("MLBILLN_GROUP_1"));
        block.registerFormGroup("mlbillnGroup2", bundle.getString("MLBILLN_GROUP_2"));
        // Each pair is registered with a code field first and a value or name field second, such
        // as currency with rate and account with account name.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("accId", "accName");
        return block;
    }
    
    /**
     * Creates the block mapping to table mlbillline.
     * @return the block
     */
    private Block createMlbilllineBlock() {
        // The line block is backed by Mlbillline and uses MlbilllineDBT.
        Block block = new Block(Mlbillline.class, MlbilllineDBT.class);
        // A single MaxCalculator over itemNo is added to the block and also passed to the defaults
        // applier, so both use the same instance.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("itemNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new MlbilllineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.EpTax_ChgTaxName());
        block.addTransformSupport(PQMarks.EpTax_PurTaxName());
        // A transform support pool is set up for the lineMsg and colorMap fields, along with UOM,
        // supplier, tax names and flag transforms.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Mlbillline_ChgFlg());
        block.addTransformSupport(SystemConstantMarks._ChgTaxFlg());
        block.addTransformSupport(SystemConstantMarks._PurTaxFlg());
        
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("chgTaxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("purTaxId", LOVBeanMarks.INPUTTAX());
        // UOMLOV "N" selects the UOMREFSTK LOV. Any other value, including null, selects STKUOM.
        // The chosen LOV is fetched again later for the UOM validator.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("chgId", LOVBeanMarks.MLCHG());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // Source and key fields, plus the computed linePurTotal, margin, lineTotalNet and
        // homeLineTotalNet, are all read-only.
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        // For example, MODIFYTAXRATE "N" or null leaves chgTaxRate read-only, while "Y" lets the
        // user edit it.
        if (!"Y".equals(taxRateModifySetting)) {
            block.registerReadOnlyFieldName("chgTaxRate");
        }
        
        // UOM is validated only when UOMREFSTK is "N". In that case, UOMLOV "N" adds
        // CustomizeUomValidator and any other UOMLOV value adds a Stkuom foreign check. When
        // UOMREFSTK is "Y" or null, no UOM validator is added at all.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new ForeignDatabaseValidator(Mlchg.class, "chgId", 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                // getLOVBean("uom") returns the LOV registered above, so the LOV registration has
                // to happen before this line.
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"), 2));
            }
        }
        // Supplier's suppId is matched against the line's purAccId, reusing the SUPPLIER LOV
        // registered for purAccId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2));
        // The currency table's currId and orgId are matched against the line's purCurrId and
        // orgId, position by position.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"purCurrId", "orgId"}, 2));
        
        // Purchase currency fills purCurrRate, and each tax id fills its own rate field.
        // chgTaxRate may still be read-only for the user, depending on the setting.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(new CustomizeTaxIdAutomator("purTaxId", "purTaxRate"));
        block.addAutomator(new CustomizeTaxIdAutomator("chgTaxId", "chgTaxRate"));
        
        // The net-total calculator is labelled with the STRING_TOTAL_NET text from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet", bundle.getString("STRING_TOTAL_NET")));
        return block;
    }
    
    /**
     * Creates the block mapping to table mlbilllinedtl.
     * @return the block
     */
    private Block createMlbilllinedtlBlock() {
        // The detail block lives under the line block and keeps its own key and source fields
        // read-only.
        Block block = new Block(Mlbilllinedtl.class, MlbilllinedtlDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        // This is the same REMARKLOV rule as the master and line blocks: the remark LOV is added
        // only on an exact "Y".
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        return block;
    }
    
    /**
     * Creates the block mapping to table DocComment.
     * @return the block
     */
    private Block createDocCommentBlock() {
        // Comment rows get transforms for the source application name and the creating user name.
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }
    
    /**
     * Creates the block mapping to table DocumentTrace.
     * @return the block
     */
    private Block createDocumentTraceBlock() {
        // Trace rows get transforms for the application, user, source location, action type and
        // status, to support the read-only trace list.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    
    /**
     * Creates the block mapping to table EpAttach.
     * @return the block
     */
    private Block createEpAttachBlock() {
        // Attachment rows get transforms for the document type, stock, project and source
        // application names.
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    
}
