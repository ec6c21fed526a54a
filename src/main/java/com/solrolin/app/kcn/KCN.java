/*
 * Builds a document-entry application from three blocks: a header block over Kcmas, a line block
 * over Kcline and a comment block over DocComment. The line and comment blocks are nested under
 * the header block. The constructor builds the ApplicationHome and reads the REMARKLOV setting
 * before it creates the blocks, because both create methods use those fields. It then wraps the
 * header block in a Document and builds a view with menus and actions around it. Afterwards the
 * framework reaches this object through the getters, through action(), which sends open and add
 * requests to the document, and through close(), which tears down the view.
 */
package com.solrolin.app.kcn;

import com.bririren.beans.DocComment;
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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Kcline;
import com.bririren.pst.entity.Kcmas;
import com.bririren.pst.entity.Restmenu;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DlyTimeValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The getters hand the framework the home, view and blocks, and every one of these is a final
 * field set once in the constructor.
 */
public class KCN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * The same name appears as a literal in the LOV registration of createKcmasBlock, so renaming
     * the field means changing both places.
     */
    private static final String PROPERTY_CUST_ID = "custId";

    public View getApplicationView() {
        return documentView;
    }

    /**
     * A new array is built on each call, with the header block first, then the line block, then
     * the comment block.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    kcmasBlock,
                    kclineBlock,
                    docCommentBlock,};
    }

    /**
     * closeCondition is not read. The method returns 0 once the view cleanup succeeds, and 1 if
     * the cleanup throws anything, errors included, after logging it.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * A compound view takes priority over sample beans. If an open request carries neither,
     * nothing happens. Context types other than open and add are ignored, and the method returns
     * null in every case.
     */
    public ValueContext action(ValueContext argValueContext) {
        if (argValueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) argValueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (argValueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) argValueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Configures the header block. It gets defaults, name transforms, LOVs, read-only fields,
     * validators, automators, form groups and focus. Unlike the line and comment blocks, it is
     * built with no second class.
     */
    private Block createKcmasBlock() {
        Block result = new Block(Kcmas.class, null);
        // The variable is filled from this application's own org, location, charset, user and app
        // code, and is then given to the defaults applier.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        result.setDefaultsApplier(new KcmasDefaultsApplier(applicationHomeVariable));
        result.addTransformSupport(PQMarks.EpLoc_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.EpCity_DcityName());
        result.addTransformSupport(PQMarks.EpCountry_DcountryName());
        result.addTransformSupport(PQMarks.EpState_DstateName());
        result.addTransformSupport(PQMarks.EpZone_DzoneName());
        result.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        result.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        result.addTransformSupport(PQMarks.Dlytype_Name());
        result.addTransformSupport(PQMarks.DeliveryTimelot_ReadyTimeframe());
        result.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        
        // readyTime uses the same timeslot LOV as timeslotId.
        result.registerLOVBean("custId",LOVBeanMarks.CUSTOMEREDIT());
        result.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        result.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        result.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        result.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        result.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        result.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        result.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        result.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        result.registerLOVBean("readyTime", LOVBeanMarks.TIMESLOT());
        
        // Only the exact value "Y" attaches the remark LOV. Null or any other value leaves remark
        // without one. The line block repeats the same check.
        if ("Y".equals(remarklovSetting)) {
        result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        result.registerReadOnlyFieldName("userId");
        result.registerReadOnlyFieldName("statusFlg");
        result.registerReadOnlyFieldName("locId");
        result.registerReadOnlyFieldName("orgId");
        result.registerReadOnlyFieldName("srcCode");
        result.registerReadOnlyFieldName("srcLocId");
        result.registerReadOnlyFieldName("srcRecKey");
        result.registerReadOnlyFieldName("srcDocId");
        result.registerReadOnlyFieldName("srcDocDate");
        result.registerReadOnlyFieldName("qrCode");
        result.registerReadOnlyFieldName("totalItem");
        
        // Every header validator that takes a level argument is built with 2.
        result.addValidator(new NotNullValidator("locId", 2));
        result.addValidator(new NotNullValidator("orgId", 2));
        result.addValidator(new NotNullValidator("docDate", 2));
        result.addValidator(new NotNullValidator(PROPERTY_CUST_ID, 2));
        result.addValidator(new NotNullValidator("name", 2));
        // custId and empId are checked against the same LOV beans registered above, so they must
        // be registered before this point. For the delivery fields, the header field name is
        // mapped to the entity's own key, so dcityId is checked against EpCity.cityId.
        result.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{PROPERTY_CUST_ID}, result.getLOVBean(PROPERTY_CUST_ID), 2));
        result.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, result.getLOVBean("empId"), 2));
        result.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        result.addValidator(new ForeignDatabaseValidator(DeliveryTimeslot.class, "timeslotId", 2));
        result.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        // DlyTimeValidator is added three times: once with its default field, and once each for
        // cookTime and readyTime. The DlyTimeAutomator entries below follow the same pattern.
        result.addValidator(new DocDateValidator());
        result.addValidator(new DlyTimeValidator());
        result.addValidator(new DlyTimeValidator("cookTime"));
        result.addValidator(new DlyTimeValidator("readyTime"));
        result.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CUST_ID, null, null));

        result.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        result.addAutomator(AutomatorMarks.DocDateAutomator());
        result.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        result.addAutomator(AutomatorMarks.EmpIdAutomator());
        result.addAutomator(AutomatorMarks.DcityIdAutomator());
        result.addAutomator(AutomatorMarks.DstateIdAutomator());
        result.addAutomator(new CustomizeDattnToAutomator());
        result.addAutomator(AutomatorMarks.DlyTimeAutomator());
        result.addAutomator(AutomatorMarks.DlyTimeAutomator("cookTime"));
        result.addAutomator(AutomatorMarks.DlyTimeAutomator("readyTime"));
        // The postal-code LOV is registered here, next to the automator that is bound to
        // dpostalcode and daddress1.
        result.registerLOVBean("dpostalcode", LOVBeanMarks.SGPOSTAL());
        result.addAutomator(AutomatorMarks.PostalcodeSgAutomator("dpostalcode", "daddress1"));

        // Group titles come from the kcn bundle. A missing key makes getString throw
        // MissingResourceException, which stops construction.
        result.registerFormGroup("kcnGroup1", bundle.getString("KCN_GROUP_1"));
        result.registerFormGroup("kcnGroup2", bundle.getString("KCN_GROUP_2"));
        result.registerFormGroup("kcnGroup3", bundle.getString("KCN_GROUP_3"));
        result.registerFormPair(PROPERTY_CUST_ID, "name");
        // Focus defaults to custId. A non-blank HEADCOLFOCUS app setting replaces it with its
        // trimmed value, so " name " becomes "name". A null or all-space setting keeps custId.
        result.setRequestFocusFieldName(PROPERTY_CUST_ID);

        String focusField = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if (focusField != null && focusField.trim().length()!=0) {
            result.setRequestFocusFieldName(focusField.trim());
        }
        
        return result;
    }
    
    /**
     * Configures the line block, the only block here with a max calculator, a duplicate resetter
     * and tooltip switches.
     */
    private Block createKclineBlock() {
        Block result = new Block(Kcline.class, KclineDBT.class);
        // The same calculator instance is both registered on the block and passed to the defaults
        // applier, so both refer to one max over lineNo.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        result.addCalculator(maxLineNoCalculator);
        result.setDefaultsApplier(new KclineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        result.setDuplicateResetter(new KclineDuplicateResetter());
        
        result.addTransformSupport(PQMarks.Stkmas_NameLang());
        result.addTransformSupport(PQMarks.Whpackage_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.EpUser_PrepareUserName());
        result.addTransformSupport(PQMarks.EpUser_CookUserName());   
        result.addTransformSupport(PQMarks.EpUser_PackUserName());         
        result.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        result.addTransformSupport(SystemConstantMarks.Kcline_StatusFlg());
        result.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // A UOMLOV setting of exactly "N" selects the sales UOM LOV. Null or any other value
        // selects the stock UOM LOV. The same value decides which UOM validator is used further
        // down.
        String lovset=BusinessUtility.getSetting("UOMLOV");
        if (lovset!=null && "N".equals(lovset))
         result.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        else
         result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        result.registerLOVBean("prepareUserId", LOVBeanMarks.USER());
        result.registerLOVBean("cookUserId", LOVBeanMarks.USER());
        result.registerLOVBean("packUserId", LOVBeanMarks.USER());
        result.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        result.registerLOVBean("menuId", LOVBeanMarks.RESTMENU());
      
        if ("Y".equals(remarklovSetting)) {
        result.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        String disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        // uomRatio becomes read-only when DISABLEUOMRATIO is set to anything but "N", such as "Y"
        // or "X". It stays editable when the setting is null or "N". stkQty works the other way
        // round: only "Y" locks it.
        if (disableUomRatio!=null && "N".equals(disableUomRatio)==false)
        {
        result.registerReadOnlyFieldName("uomRatio");    
        }
        if ("Y".equals(disableStkQty))
        result.registerReadOnlyFieldName("stkQty");    
                
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // name, uomQty, stkQty and listPrice must be non-null on every line. stkId, menuId and
        // whpackageId are checked against their registered LOV beans.
        result.addValidator(new NotNullValidator("name",2));
        result.addValidator(new NotNullValidator("uomQty", 2));
        result.addValidator(new NotNullValidator("stkQty", 2));
        result.addValidator(new NotNullValidator("listPrice", 2));
        result.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", result.getLOVBean("stkId"), 2));
        result.addValidator(new ForeignDatabaseValidator(Restmenu.class, "menuId", result.getLOVBean("menuId"), 2));
        result.addValidator(new ForeignDatabaseValidator(Whpackage.class, "whpackageId", result.getLOVBean("whpackageId"), 2));
        // UOM validators are added only when UOMREFSTK is "N" or "S". With UOMREFSTK "S" and
        // UOMLOV null, the block gets CustomizeUomForeignDatabaseValidator("uom") plus the
        // no-argument one. With UOMLOV "N", it gets CustomizeUomValidator plus the no-argument
        // one. Any other UOMREFSTK value adds no UOM validator.
        if("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)){
            if ("N".equals(lovset))
            result.addValidator(new CustomizeUomValidator());
            else {
             result.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));  
            }
            result.addValidator(new CustomizeUomForeignDatabaseValidator());    
        }
        // Each of cookUserId, packUserId and prepareUserId is checked against EpUser.userId.
        result.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "cookUserId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "packUserId", 2));
        result.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "prepareUserId", 2));
        // Ties line validation to the Kcmas header type and to stkId, with both flags set to true.
        result.addValidator(new LegacyDocumentLineRelatedInformationValidator(Kcmas.class, "stkId", true,true));        
        
        result.addAutomator(new CustomizeStkIdAutomator());
        result.addAutomator(new CustomizeMenuIdAutomator());
        result.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        result.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        result.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        result.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        result.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        result.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        
        // Key, link and timestamp columns, together with uomId, are shown but cannot be edited.
        result.registerReadOnlyFieldName("recKey");
        result.registerReadOnlyFieldName("mainRecKey");
        result.registerReadOnlyFieldName("masRecKey");
        result.registerReadOnlyFieldName("oriRecKey");
        result.registerReadOnlyFieldName("timeStamp");
        result.registerReadOnlyFieldName("discNum");
        result.registerReadOnlyFieldName("comboRecKey");
        result.registerReadOnlyFieldName("comboLineRecKey");
        result.registerReadOnlyFieldName("srcLineRecKey");
        result.registerReadOnlyFieldName("uomId");
        
        // With STKNAMEUOM set to "Y", lines get a stock-name tooltip and a red comparison of uom
        // against uomId. Otherwise only the name column gets a value tooltip. The remark tooltip
        // is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            result.addToolTipSwitch(new StkNameToolTipSwitch());
            result.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            result.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        result.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Unlike the header block, COLFOCUS is passed through as read, with no null or blank check
        // and no trimming.
        result.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
      return result;
    }

    /**
     * The comment block only gets name transforms for its source app and creating user. Its view
     * actions are restricted in the constructor.
     */
    private Block createDocCommentBlock() {
        Block result = new Block(DocComment.class, DocCommentDBT.class);
        result.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        result.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return result;
    }
    
    private static final Log LOG = LogFactory.getLog(KCN.class);
    /**
     * This field is an instance initializer, so it runs before the constructor body, and
     * createKcmasBlock can rely on it when it reads the group titles.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("kcn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block kcmasBlock;
    private final Block kclineBlock;
    private final Block docCommentBlock;
    private final Document document;
    private final View documentView;   
    /**
     * Holds the REMARKLOV setting, read once in the constructor and used by both the header and
     * line block builders.
     */
    private final String remarklovSetting;
    
    /**
     * Passes null, so every session value comes from EpbSharedObjects instead of a source home.
     */
    public KCN() {
        this(null);
    }

    public KCN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, org and user is taken from the source home when one is given,
        // and from EpbSharedObjects otherwise. The simple class name is passed as the first
        // argument.
        this.applicationHome = new ApplicationHome(
                KCN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        
        // This read must come before the block builders run, because both of them test this field.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        
        // The blocks are created before they are linked. The line and comment blocks become
        // sub-blocks of the header, which alone is handed to the Document.
        kcmasBlock = createKcmasBlock();
        kclineBlock = createKclineBlock();
        docCommentBlock = createDocCommentBlock();
        kcmasBlock.addSubBlock(kclineBlock);
        kcmasBlock.addSubBlock(docCommentBlock);
        document = new Document(kcmasBlock, "3");
        // Registers the home as a value context on the document, next to its security control.
        document.addValueContext(applicationHome);
        KcnSecurityControl securityControl = new KcnSecurityControl();
        document.setSecurityControl(securityControl);

        // Builds the document view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The same appConfig is reused further down by PushImportDocumentLineAction, so it is
        // loaded once here.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Both function groups pick their actions by the index lists given. Each group is then
        // installed as a menu under the group's own name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 4, 5, 6, 7, 19, 11, 12});
        DocumentViewBuilder.installMenu(
                documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 10, 11, 12, 14, 18, 19, 30});
        DocumentViewBuilder.installMenu(
                documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        // Shortcut and chat-room actions attach to the header block, and the import action
        // attaches to the line block. The import action receives both blocks and the "KCMAS" code.
        DocumentViewBuilder.installComponents(documentView,kcmasBlock,new DocumentShortcutFunctionGroup(documentView).getActions(),false);
        DocumentViewBuilder.installComponent(documentView,kcmasBlock,new OpenChatRoomAction(documentView, kcmasBlock, applicationHome.getAppCode()),false);
        DocumentViewBuilder.installComponent(documentView,kclineBlock, new PushImportDocumentLineAction(documentView,kcmasBlock,appConfig,"KCMAS", kcmasBlock, kclineBlock));
        
        /*
         * Creates the document line view actions for kclineBlock
         */
        Action viewSourceAction = new ViewSourceAction(documentView, kclineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityAction = new StockQuantityAction(documentView, kclineBlock);
        Action viewSastAction = new ViewSastAction(documentView, kclineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, kclineBlock);
        // The view-source and stock-quantity actions go through EnquiryViewBuilder, while the Sast
        // and stock-info actions go through DocumentViewBuilder. Each action is installed both as
        // a component and as a menu item.
        EnquiryViewBuilder.installComponent(documentView, kclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(documentView, kclineBlock, stockQuantityAction);
        DocumentViewBuilder.installComponent(documentView, kclineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(documentView, kclineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installMenuItem(documentView, kclineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(documentView, kclineBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installMenuItem(documentView, kclineBlock, new Action[]{viewSastAction});
        DocumentViewBuilder.installMenuItem(documentView, kclineBlock, new Action[]{displayStockInfoAction});
        
        /*
         * Creates the document view actions for docCommentBlock
         */
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, kcmasBlock), false);

        /*
         * Disables the default actions for docCommentBlock
         */
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        // Together with the insert switch just above, these leave the comment block without
        // insert, remove or duplicate actions in the view.
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);

        // Lines of the comment block are also marked read-only in the view.
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});
        // Only an APPROVINGEDIT setting of exactly "Y" allows editing while approving. Null or any
        // other value disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        
    }
}
