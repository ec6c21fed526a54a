/*
 * Builds a contract-entry document from four linked blocks and wires them into a view with menus,
 * buttons and field privileges. Header beans (Gcontractmas) sit on top. Lines (Gcontractline) are
 * a sub-block of the header, and materials (Gcontractmat) and options (Gcontractopt) are both
 * sub-blocks of the line. The constructor must read settings before building blocks, build and
 * link blocks before wrapping them in the Document, and set security before the view is built and
 * actions are installed. After that, the framework drives the object through close,
 * topBlockBeanChanged and action. These re-check the customer on a refreshed header, and open or
 * add documents from incoming action contexts.
 */
package com.solrolin.app.gcontractn;

import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnGcontractFromGquot;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Gcontractline;
import com.bririren.pst.entity.Gcontractmas;
import com.bririren.pst.entity.Gcontractmat;
import com.bririren.pst.entity.Gcontractopt;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr1Dtl;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr2Dtl;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The constructor fills every final field, so all later callbacks work on the same fixed home,
 * document, view and block tree.
 */
public class GCONTRACTN extends AbstractApplication implements DocumentListener {

    /**
     * @return the applicationHome
     */
    public ApplicationHome getApplicationHome() {
        // This is the home built in the constructor from the source home or the shared objects. It
        // carries the app code, charset, location, org and user that every block setup reads.
        return applicationHome;
    }

    /**
     * @return the documentView
     */
    @Override
    public View getApplicationView() {
        // The view returned here is the one DocumentViewBuilder made from the document. close
        // cleans up this same view.
        return documentView;
    }

    /**
     * The first four entries are the fields linked into the header, line, material and option
     * tree. The fifth is a new, unconfigured Block for TrnGcontractFromGquot, made again on every
     * call and attached to nothing.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{gcontractmasBlock, gcontractlineBlock, gcontractmatBlock, gcontractoptBlock, new Block(TrnGcontractFromGquot.class, null)};
    }

    /**
     * closeCondition is not consulted. The result is 0 when view cleanup finishes and 1 when it
     * throws anything. The failure is logged and not rethrown, so the caller learns of it only
     * through the return code.
     */
    @Override
    public int close(int closeCondition) {
        try {
            //Clean up the view, return 0 on success.
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            // Logging the Throwable here keeps the cause visible, since the caller sees only the 1
            // below.
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Only the customer validator is re-run: a LegacyDocumentHeadRelatedInformationValidator whose
     * first associated field is custId. The ourRef and custRef validators of the same type are
     * skipped because their first field differs. The isInstance test runs first, so the field-name
     * array is read only for validators of that type.
     */
    @Override
    public void topBlockBeanChanged(Object newTopBlockBeanCopy) {
        for (Validator validator : gcontractmasBlock.getValidators()) {
            //Re-run the customer related validator when top block bean has been refreshed

            boolean checkCredit = LegacyDocumentHeadRelatedInformationValidator.class.isInstance(validator)
                    && PROPERTY_CUST_ID.equals(validator.getAssociatedFieldNames()[0]);

            // The validator gets a full initialize, validate and cleanup cycle against the header
            // block's value contexts, so each refresh runs with fresh state. Its result is not
            // used here.
            if (checkCredit) {
                validator.initialize(gcontractmasBlock.getValueContexts());
                validator.validate(newTopBlockBeanCopy, null);
                validator.cleanup();
            }

        }
    }

    /**
     * The handler dispatches on the context's runtime type. An open request prefers the source
     * compound view and falls back to sample beans. If both are null, nothing opens. An add
     * request always uses the source compound view. Any other context type is ignored, and the
     * return is null in every case.
     */
    @Override
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) actionContext;
            // When a compound view and sample beans are both supplied, the compound view wins and
            // the beans are never looked at.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) actionContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    private final static Log LOG = LogFactory.getLog(GCONTRACTN.class);
    /**
     * The bundle is resolved once per instance through the app bundle control. It supplies the six
     * form-group titles and the three total labels, and getString throws MissingResourceException
     * at construction if one of those keys is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("gcontractn", BundleControl.getAppBundleControl());
    /**
     * Set once in the constructor and then handed to settings lookups, validator clauses, defaults
     * appliers and the document's value contexts.
     */
    private final ApplicationHome applicationHome;
    //Setting
    private static final String YES = "Y";
    private static final String NO = "N";
    //Field Name
    private static final String PROPERTY_CUST_ID = "custId";
    //Application Setting
    private final String remarklovSetting;
    /**
     * Only the value "C" matters here: it moves grossMargin under the PURPRICE privilege. Any
     * other value, including none, leaves it under COSTPRICE.
     */
    private final String marginAppSetting;
    //----------------------------------------
    // Blocks Definition
    private final Block gcontractmasBlock;
    private final Block gcontractlineBlock;
    private final Block gcontractmatBlock;
    private final Block gcontractoptBlock;
    //----------------------------------------
    // Document Definition
    private final Document document;
    //----------------------------------------
    // View Definition
    private final View documentView;

    /**
     * Passing null makes the other constructor take charset, location, org and user from
     * EpbSharedObjects.
     */
    public GCONTRACTN() {
        this(null);
    }

    /**
     * The steps run in a fixed order: home, settings, blocks, block tree, document, security,
     * view, then actions. Each later step uses objects made by an earlier one, so reordering them
     * would hand null fields to the builders.
     */
    public GCONTRACTN(ApplicationHome sourceHome) {
        // The home name is always this class's simple name, even when a source home is given; only
        // the four identity values are copied from the source.
        super();
        //Create application home, taking the CHAR, LOC, ORG and USR values from the source home if given.
        applicationHome = new ApplicationHome(GCONTRACTN.class.getSimpleName()
                , sourceHome == null ? EpbSharedObjects.getCharset() : sourceHome.getCharset()
                , sourceHome == null ? EpbSharedObjects.getLocId() : sourceHome.getLocId()
                , sourceHome == null ? EpbSharedObjects.getOrgId() : sourceHome.getOrgId()
                , sourceHome == null ? EpbSharedObjects.getUserId() : sourceHome.getUserId());
        // REMARKLOV is a global setting and MARGIN is a per-application setting read through the
        // home. Both must be set before the create methods below read them.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        marginAppSetting = BusinessUtility.getAppSetting(applicationHome, "MARGIN");

        // The create methods return unlinked blocks; the tree is formed only by the addSubBlock
        // calls that follow.
        gcontractmasBlock = createGcontractmasBlock();
        gcontractlineBlock = createGcontractlineBlock();
        gcontractmatBlock = createGcontractmatBlock();
        gcontractoptBlock = createGcontractoptBlock();
        
        // The line block becomes the only direct child of the header, which is also the block
        // handed to the Document as its root.
        gcontractmasBlock.addSubBlock(gcontractlineBlock);

        // Materials and options are siblings under the line block, so each line can carry its own
        // rows of both.
        gcontractlineBlock.addSubBlock(gcontractmatBlock);
        gcontractlineBlock.addSubBlock(gcontractoptBlock);

        //document block
        document = new Document(gcontractmasBlock);
        // Registering this object lets the document call its DocumentListener methods as the
        // document changes.
        document.addDocumentListener(this);
        // Adding the home as a value context makes the home's identity values available to the
        // document's value contexts.
        document.addValueContext(applicationHome);

        // Each registration ties a bean field name to a privilege code. Sale amounts map to
        // SALEPRICE, purchase fields to PURPRICE, and cost fields to COSTPRICE. listPrice and
        // minPrice have their own codes. One name can be guarded in several blocks, as discNum is.
        GcontractnSecurityControl securityControl = new GcontractnSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");

        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("lineMatCost", "COSTPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grandTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        //priv
        if ("C".equals(marginAppSetting)) {
            securityControl.registerPrivilege("grossMargin", "PURPRICE");
        } else {
            securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        }
        // Attached only after every field is registered, and before the view is built from the
        // document.
        document.setSecurityControl(securityControl);
        
        // The same loaded configuration is passed to the view builder, the three import actions
        // and the transfer action.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        //Build document view with components from blocks.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        //////////////////////////////////////////////////////////////////////
        //Add actions to document view (MENU)
        //Install transition function to control the document
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 19, 11, 12, 13});
        // The int array above picks which transition functions the group offers, and the menu is
        // built from that group's actions.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        //Install helper functions to help user for doing document (RECORD)
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 6, 10, 11, 12, 14, 30});
        // Helper functions are installed as their own menu group, named by the group object.
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        //////////////////////////////////////////////////////////////////////
        //Add actions to blocks (BUTTONS)
        //Install Document Shortcut Function
        DocumentViewBuilder.installComponents(documentView, gcontractmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);

        //Install import besides document line block.
        DocumentViewBuilder.installComponent(documentView, gcontractlineBlock, new PushImportDocumentLineAction(documentView, gcontractmasBlock, appConfig, "GCONTRACTMAS", gcontractmasBlock, gcontractlineBlock));
        // The material importer takes the line block as its parent, matching the block tree. The
        // header block and the code "GCONTRACTMAS" are passed the same way as for the line
        // importer.
        DocumentViewBuilder.installComponent(documentView, gcontractmatBlock, new PushImportDocumentLineAction(documentView, gcontractlineBlock, appConfig, "GCONTRACTMAS", gcontractmasBlock, gcontractmatBlock));
        // The option importer mirrors the material one, also parented on the line block because
        // options hang off lines.
        DocumentViewBuilder.installComponent(documentView, gcontractoptBlock, new PushImportDocumentLineAction(documentView, gcontractlineBlock, appConfig, "GCONTRACTMAS", gcontractmasBlock, gcontractoptBlock));

        // TRANSFER is read with index 1 for this app code, location and org.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        // There are three cases. "N" installs nothing. "Y" installs a null component and then the
        // transfer action. Any other value, including null, installs only the null component.
        if(!NO.equals(trans1))
        {
        	DocumentViewBuilder.installComponent(documentView, gcontractmasBlock, null, true);
        }
        if(YES.equals(trans1))
        {
        	// Only an exact "Y" adds the action that brings in gquot data, and it is placed in the
        	// header block's area.
        	DocumentViewBuilder.installComponent(documentView, gcontractmasBlock, new TransferFromGquotAction(documentView, appConfig), true);
        }
        //Stock Quantity
        Action stockQuantityAction = new StockQuantityAction(documentView, gcontractlineBlock);
        //Stock Information
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, gcontractlineBlock);
        //View Source
        Action viewSourceAction = new ViewSourceAction(documentView, gcontractlineBlock, 3
                , "srcCode"
                , "srcRecKey"
                , "srcLocId");

        // The line block's three actions are each installed twice: once as a component and once as
        // a menu item. The view-source action goes through EnquiryViewBuilder and reads srcCode,
        // srcRecKey and srcLocId, which the line block keeps read-only.
        DocumentViewBuilder.installComponent(documentView, gcontractlineBlock, stockQuantityAction);
        DocumentViewBuilder.installComponent(documentView, gcontractlineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(documentView, gcontractlineBlock, viewSourceAction);
        DocumentViewBuilder.installMenuItem(documentView, gcontractlineBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installMenuItem(documentView, gcontractlineBlock, new Action[]{displayStockInfoAction});
        EnquiryViewBuilder.installMenuItem(documentView, gcontractlineBlock, new Action[]{viewSourceAction});

        //Stock Quantity For Mat
        Action stockQuantityActionForMat = new StockQuantityAction(documentView, gcontractmatBlock);

        //Stock Information For Mat
        Action displayStockInfoActionForMat = new DisplayStockInfoAction(documentView, gcontractmatBlock);

        // Materials get their own stock-quantity and stock-info actions bound to the material
        // block, but no view-source action.
        DocumentViewBuilder.installComponent(documentView, gcontractmatBlock, stockQuantityActionForMat);
        DocumentViewBuilder.installComponent(documentView, gcontractmatBlock, displayStockInfoActionForMat);
        DocumentViewBuilder.installMenuItem(documentView, gcontractmatBlock, new Action[]{stockQuantityActionForMat});
        DocumentViewBuilder.installMenuItem(documentView, gcontractmatBlock, new Action[]{displayStockInfoActionForMat});

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y". A missing or
        // different value passes false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * The header block is built with a null second class argument, while the three child blocks
     * each pass a DBT class. The header's behaviour comes entirely from the defaults applier,
     * transforms, lists, read-only fields, validators and automators registered below.
     */
    private Block createGcontractmasBlock() {
        Block gcontractmasBlock = new Block(Gcontractmas.class, null);
        
		// The variable is filled from the home's org, location, charset, user and app code before
		// the defaults applier receives it, so new header beans are defaulted from that identity.
		ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
            applicationHome.getOrgId(),
            applicationHome.getLocId(),
            applicationHome.getCharset(),
            applicationHome.getUserId(),
            applicationHome.getAppCode());
        // New header beans get their initial values from this applier.
        gcontractmasBlock.setDefaultsApplier(new GcontractmasDefaultsApplier(applicationHomeVariable));
		
     // Add transform support for all foreign key//
    	// epLoc
		gcontractmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
    	// epOrg
		gcontractmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
    	// epUser
		gcontractmasBlock.addTransformSupport(PQMarks.EpUser_Name());
    	// epDept
		gcontractmasBlock.addTransformSupport(PQMarks.EpDept_Name());
    	// epEmp
		gcontractmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
    	// projmas
		gcontractmasBlock.addTransformSupport(PQMarks.Projmas_Name());
    	// epCity
		gcontractmasBlock.addTransformSupport(PQMarks.EpCity_Name());
		// These name lookups cover the billing state, country and zone, alongside the city above.
		// The set below repeats them for the delivery fields whose names start with d.
		gcontractmasBlock.addTransformSupport(PQMarks.EpState_Name());
		gcontractmasBlock.addTransformSupport(PQMarks.EpCountry_Name());
		gcontractmasBlock.addTransformSupport(PQMarks.EpZone_Name());
    	// epCity (dly)
		gcontractmasBlock.addTransformSupport(PQMarks.EpCity_DcityName());
		// These are the delivery counterparts, matching the dcountryId, dstateId and dzoneId
		// fields that have their own lists and validators further down.
		gcontractmasBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
		gcontractmasBlock.addTransformSupport(PQMarks.EpState_DstateName());
		gcontractmasBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
    	// saletype
		gcontractmasBlock.addTransformSupport(PQMarks.Saletype_Name());
    	// salescat1
		gcontractmasBlock.addTransformSupport(PQMarks.Salescat1_Name());
    	// salescat2
		gcontractmasBlock.addTransformSupport(PQMarks.Salescat2_Name());
    	// salescat3
		gcontractmasBlock.addTransformSupport(PQMarks.Salescat3_Name());
    	// trade
		gcontractmasBlock.addTransformSupport(PQMarks.Trade_Name());
    	// transport
		gcontractmasBlock.addTransformSupport(PQMarks.Transport_Name());
    	// term
		gcontractmasBlock.addTransformSupport(PQMarks.EpTerm_Name());
    	// statusflg
		gcontractmasBlock.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
    	// taxflg
		gcontractmasBlock.addTransformSupport(SystemConstantMarks._TaxFlg());
        
        //customer_id
        gcontractmasBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        // Each registration attaches a pick list to a header field. Several lists are shared by a
        // billing field and its delivery twin.
        gcontractmasBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        gcontractmasBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        gcontractmasBlock.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        gcontractmasBlock.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        gcontractmasBlock.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        gcontractmasBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        gcontractmasBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        gcontractmasBlock.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        gcontractmasBlock.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        gcontractmasBlock.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        gcontractmasBlock.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        gcontractmasBlock.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        gcontractmasBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Billing and delivery fields use the same COUNTRY list, and the same holds for CITY,
        // STATE and ZONE below. Both address keys use CUSTOMERADDR.
        gcontractmasBlock.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        gcontractmasBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        gcontractmasBlock.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        gcontractmasBlock.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        gcontractmasBlock.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        gcontractmasBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        gcontractmasBlock.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        gcontractmasBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        gcontractmasBlock.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        gcontractmasBlock.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        // A remark list is attached only when REMARKLOV is exactly "Y". Otherwise remark stays a
        // plain field.
        if (YES.equals(remarklovSetting)) {
            gcontractmasBlock.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //----------------------------------------
        //doc_date
        String docdateSetting = BusinessUtility.getSetting("DOCDATE");
        // With DOCDATE = "Y" the user cannot type the date, yet the docDate NotNullValidator below
        // still applies. The value then has to come from defaults or automators.
        if(YES.equals(docdateSetting))
        {
        	// This only makes docDate read-only. The DocDateAutomator added later is registered
        	// whatever this setting is.
        	gcontractmasBlock.registerReadOnlyFieldName("docDate");
        }
        
        //userId
        gcontractmasBlock.registerReadOnlyFieldName("userId");
        //orgId
        gcontractmasBlock.registerReadOnlyFieldName("orgId");
        //locId
        gcontractmasBlock.registerReadOnlyFieldName("locId");
        //beforeDisc
        gcontractmasBlock.registerReadOnlyFieldName("beforeDisc");
        //totalDisc
        gcontractmasBlock.registerReadOnlyFieldName("totalDisc");
        //totalNet
        gcontractmasBlock.registerReadOnlyFieldName("totalNet");
        //totalTax
        gcontractmasBlock.registerReadOnlyFieldName("totalTax");
        //grandTotal
        gcontractmasBlock.registerReadOnlyFieldName("grandTotal");
        //totalCost
        gcontractmasBlock.registerReadOnlyFieldName("totalCost");
        //totalQty
        gcontractmasBlock.registerReadOnlyFieldName("totalQty");
        //totalProfit
        gcontractmasBlock.registerReadOnlyFieldName("totalProfit");
        //grossMargin
        gcontractmasBlock.registerReadOnlyFieldName("grossMargin");
        //homeTotalTax
        gcontractmasBlock.registerReadOnlyFieldName("homeTotalTax");
        //homeTotalNet
        gcontractmasBlock.registerReadOnlyFieldName("homeTotalNet");
        //homeGrandTotal
        gcontractmasBlock.registerReadOnlyFieldName("homeGrandTotal");
        //discNum
        gcontractmasBlock.registerReadOnlyFieldName("discNum");
        //taxRate
        gcontractmasBlock.registerReadOnlyFieldName("taxRate");
        
        /***DISCOUNT EDITABLE***/
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        // The lock applies only when CHANGEPRICE is "Y" and the user lacks the CHANGEPRICE
        // privilege. The privilege is checked under the code "QUOT", not this application's code.
        // The header discNum is read-only in every case.
        if(changePriceSetting!=null && "Y".equals(changePriceSetting))
        {
            // The privilege is looked up for the home's user and location at construction, so a
            // change takes effect only for a newly built application.
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "CHANGEPRICE");
            if(!changePricePri) //not allow
            {
                // The discount character and the lump-sum discount are locked together. Without
                // the privilege, neither can change the header discount.
                gcontractmasBlock.registerReadOnlyFieldName("discChr");
                gcontractmasBlock.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        
        // Unless BILLADDR is exactly "Y", including when it is unset, the billing address key and
        // every billing address field become read-only. The delivery fields are unaffected.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        if(!YES.equals(billAddrSetting))
        {
            gcontractmasBlock.registerReadOnlyFieldName("billAddrKey");
            gcontractmasBlock.registerReadOnlyFieldName("addrName");
            gcontractmasBlock.registerReadOnlyFieldName("address1");
            gcontractmasBlock.registerReadOnlyFieldName("address2");
            gcontractmasBlock.registerReadOnlyFieldName("address3");
            gcontractmasBlock.registerReadOnlyFieldName("address4");
            gcontractmasBlock.registerReadOnlyFieldName("cityId");
            gcontractmasBlock.registerReadOnlyFieldName("stateId");
            gcontractmasBlock.registerReadOnlyFieldName("countryId");
            gcontractmasBlock.registerReadOnlyFieldName("postalcode");
            gcontractmasBlock.registerReadOnlyFieldName("phone");
            gcontractmasBlock.registerReadOnlyFieldName("fax");
            gcontractmasBlock.registerReadOnlyFieldName("zoneId");
        }
        // Add Validator
        // locId
        gcontractmasBlock.addValidator(new NotNullValidator("locId", 2));
    	// orgId
        gcontractmasBlock.addValidator(new NotNullValidator("orgId", 2));
    	// docDate
        gcontractmasBlock.addValidator(new NotNullValidator("docDate", 2));

    	// taxId
        gcontractmasBlock.addValidator(new NotNullValidator("taxId", 2));

    	// taxRate
        gcontractmasBlock.addValidator(new NotNullValidator("taxRate", 2));

    	// currId
        gcontractmasBlock.addValidator(new NotNullValidator("currId", 2));
    	// currRate
        gcontractmasBlock.addValidator(new NotNullValidator("currRate", 2));

    	// discNum
        gcontractmasBlock.addValidator(new NotNullValidator("discNum", 2));

    	// customerByCustId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Customer.class, new String[] { "custId", "orgId" }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
    	// projByProjId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
    	// deptByDeptId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] { "deptId", "orgId" }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));

    	// epEmpByEmpId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] { "empId", "orgId" }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));

    	// epTaxByOrgIdTaxId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] { "orgId", "taxId" }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAXACTIVE()), 2));

    	// epTermByTermIdOrgId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] { "termId", "orgId" }, 2));

    	// tradeByTradeId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));

    	// transportByTransportId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));

    	// saletypeBySaletypeId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));

        // salescat1BySalescatId1
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", "salescat1Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT1EDIT()), 2));

        // salescat2BySalescatId2
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", "salescat2Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT2EDIT()), 2));

    	// salescat3BySalescatId3
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", "salescat3Id", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SALESCAT3EDIT()), 2));

    	// epCityByCityId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
    	// epStateByStateId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
    	// epCountryByCountryId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
    	// epZoneByZoneId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));

        // epCityByDcityId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
    	// epStateByDstateId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
    	// epCountryByDcountryId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
    	// epZoneByDzoneId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

    	// epCurrByOrgIdCurrId
        gcontractmasBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));

        // WIZARDOURREF and WIZARDCUSTREF are app settings, and each adds its reference check only
        // when it is exactly "Y".
        String wizardourref = BusinessUtility.getAppSetting(applicationHome, "WIZARDOURREF");
        // This customer check is added whatever the settings say. It is the one
        // topBlockBeanChanged finds through PROPERTY_CUST_ID and runs again after a header
        // refresh.
        gcontractmasBlock.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CUST_ID, null, null));
        if(wizardourref!=null && "Y".equals(wizardourref))
        {
            // This variant takes two arguments, so its first associated field is ourRef, and the
            // refresh loop skips it.
            gcontractmasBlock.addValidator(new LegacyDocumentHeadRelatedInformationValidator("ourRef", "O"));
        }
        String wizardcustref = BusinessUtility.getAppSetting(applicationHome, "WIZARDCUSTREF");
        if(wizardcustref!=null && "Y".equals(wizardcustref))
        {
           // The custRef check is built the same way. Its first field is custRef, so only the
           // normal validation pass runs it.
           gcontractmasBlock.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custRef", "C"));
        }
        
        // Add Automator
        gcontractmasBlock.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        // The header automators are registered one after another: currency, tax, date, discount
        // and customer first, then employee, department and both addresses.
        gcontractmasBlock.addAutomator(AutomatorMarks.TaxIdAutomator());
        gcontractmasBlock.addAutomator(AutomatorMarks.DocDateAutomator());
		
        gcontractmasBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
		// The customer automator follows the currency, tax, date and discount automators in the
		// block's list.
		gcontractmasBlock.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());

        gcontractmasBlock.addAutomator(AutomatorMarks.EmpIdAutomator());
        gcontractmasBlock.addAutomator(AutomatorMarks.DeptIdAutomator());
        // Both address-key automators are added, so billing and delivery fields are filled from
        // their keys alike.
        gcontractmasBlock.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        gcontractmasBlock.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        // City and state automators exist for both billing and delivery. Zone and country have no
        // automator here.
        gcontractmasBlock.addAutomator(AutomatorMarks.CityIdAutomator());
        gcontractmasBlock.addAutomator(AutomatorMarks.DcityIdAutomator());
        gcontractmasBlock.addAutomator(AutomatorMarks.StateIdAutomator());
        gcontractmasBlock.addAutomator(AutomatorMarks.DstateIdAutomator());
        
        //group
        gcontractmasBlock.registerFormGroup("gcontractnGroup1", bundle.getString("GCONTRACTN_GROUP_1"));
        // Group titles come from the bundle keys GCONTRACTN_GROUP_1 to GCONTRACTN_GROUP_6, and
        // each group name is fixed as gcontractnGroup plus its number.
        gcontractmasBlock.registerFormGroup("gcontractnGroup2", bundle.getString("GCONTRACTN_GROUP_2"));
        gcontractmasBlock.registerFormGroup("gcontractnGroup3", bundle.getString("GCONTRACTN_GROUP_3"));
        gcontractmasBlock.registerFormGroup("gcontractnGroup4", bundle.getString("GCONTRACTN_GROUP_4"));
        gcontractmasBlock.registerFormGroup("gcontractnGroup5", bundle.getString("GCONTRACTN_GROUP_5"));
        gcontractmasBlock.registerFormGroup("gcontractnGroup6", bundle.getString("GCONTRACTN_GROUP_6"));
        
        //form pair
        gcontractmasBlock.registerFormPair("custId", "custName");
        // Each pair binds a code field to the value shown beside it. For example, currId sits with
        // currRate and taxId with taxRate.
        gcontractmasBlock.registerFormPair("currId", "currRate");
        gcontractmasBlock.registerFormPair("discChr", "discNum");
        gcontractmasBlock.registerFormPair("taxId", "taxRate");
        gcontractmasBlock.registerFormPair("dlyAddrKey", "daddrName");
        gcontractmasBlock.registerFormPair("billAddrKey", "addrName");
        // Focus starts on custId, the field the always-present customer validator checks.
        gcontractmasBlock.setRequestFocusFieldName("custId");
        return gcontractmasBlock;
    }

    /**
     * The line block is built with GcontractlineDBT as its second class, unlike the header. Its
     * defaults applier, duplicate resetter and lineNo calculator are set before any fields are
     * configured.
     */
    private Block createGcontractlineBlock() {
        Block gcontractlineBlock = new Block(Gcontractline.class, GcontractlineDBT.class);
        // The same calculator instance goes into the block and into the defaults applier. This
        // lets the applier read the maximum lineNo that the block's calculators keep, when
        // numbering a new line.
        Calculator gcontractlineMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        gcontractlineBlock.addCalculator(gcontractlineMaxCalculator);
        gcontractlineBlock.setDefaultsApplier(new GcontractlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), gcontractlineMaxCalculator));
        // Copied lines pass through this resetter, which decides which values a duplicate keeps.
        gcontractlineBlock.setDuplicateResetter(new GcontractlineDuplicateResetter());
        
        // Add transform support for all foreign key//
    	// storemas
		gcontractlineBlock.addTransformSupport(PQMarks.Storemas_Name());
    	// stkuom
		gcontractlineBlock.addTransformSupport(PQMarks.Stkuom_Name());
		// This gives srcCode a readable name. srcCode is one of the read-only source fields that
		// the view-source action reads.
		gcontractlineBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        //for qty detail
        gcontractlineBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime"}));

        // Line type and completion flag are shown through system-constant lookups. completeFlg is
        // also read-only below.
        gcontractlineBlock.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        gcontractlineBlock.addTransformSupport(SystemConstantMarks._CompleteFlg());
    	// salesitem
        gcontractlineBlock.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        //----------------------------------------
        if (YES.equals(remarklovSetting)) {
            // The line remark list follows the same REMARKLOV rule as the header.
            gcontractlineBlock.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        //uom_id
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // UOMLOV = "N" limits the unit list to units tied to the item (UOMREFSTK). Any other
        // value, or none, offers every unit in STKUOM.
        if(uomlovSetting!=null && NO.equals(uomlovSetting))
        {
            //by stkmas
            gcontractlineBlock.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        }
        else
        {
            //all Uom
            gcontractlineBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        //store_id
        gcontractlineBlock.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        //purAccId
        gcontractlineBlock.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        //purCurrId
        gcontractlineBlock.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        // refStkId gets the customer item list, and its foreign check against StkmasCust below
        // depends on the STKMASCUST setting.
        gcontractlineBlock.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        //Set read only fields
        //recKey
        gcontractlineBlock.registerReadOnlyFieldName("recKey");
    	// main_rec_key
        gcontractlineBlock.registerReadOnlyFieldName("mainRecKey");
    	// mas_rec_key
        gcontractlineBlock.registerReadOnlyFieldName("masRecKey");
    	// ori_rec_key
        gcontractlineBlock.registerReadOnlyFieldName("oriRecKey");
    	// disc_num
        gcontractlineBlock.registerReadOnlyFieldName("discNum");

        //costPrice
        gcontractlineBlock.registerReadOnlyFieldName("costPrice");
    	// complete_flg
        gcontractlineBlock.registerReadOnlyFieldName("completeFlg");

    	// line_total_net
        gcontractlineBlock.registerReadOnlyFieldName("lineTotalNet");
    	// line_total
        gcontractlineBlock.registerReadOnlyFieldName("lineTotal");
    	// line_total_aftdisc
        gcontractlineBlock.registerReadOnlyFieldName("lineTotalAftdisc");
    	// line_total_with_tax
        gcontractlineBlock.registerReadOnlyFieldName("lineTotalWithTax");
    	// line_tax
        gcontractlineBlock.registerReadOnlyFieldName("lineTax");
        // home_line_tax
        gcontractlineBlock.registerReadOnlyFieldName("homeLineTax");
        // home_line_total_net
        gcontractlineBlock.registerReadOnlyFieldName("homeLineTotalNet");
        // home_line_total_with_tax
        gcontractlineBlock.registerReadOnlyFieldName("homeLineTotalWithTax");
    	// line_cost
        gcontractlineBlock.registerReadOnlyFieldName("lineCost");
        // src_code
        gcontractlineBlock.registerReadOnlyFieldName("srcCode");
        // src_loc_id
        gcontractlineBlock.registerReadOnlyFieldName("srcLocId");
        // src_rec_key
        gcontractlineBlock.registerReadOnlyFieldName("srcRecKey");
        // src_line_rec_key
        gcontractlineBlock.registerReadOnlyFieldName("srcLineRecKey");
        // src_doc_id
        gcontractlineBlock.registerReadOnlyFieldName("srcDocId");

        // Both settings are read once here and decide only which unit and customer-item validators
        // are added below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        
        // Add Validator
        // stkId
        gcontractlineBlock.addValidator(new NotNullValidator("stkId", 2));
        // name
        gcontractlineBlock.addValidator(new NotNullValidator("name", 2));
        // stkQty
        gcontractlineBlock.addValidator(new NotNullValidator("stkQty", 2));
        // listPrice
        gcontractlineBlock.addValidator(new NotNullValidator("listPrice", 2));
        // discNum
        gcontractlineBlock.addValidator(new NotNullValidator("discNum", 2));
        // netPrice
        gcontractlineBlock.addValidator(new NotNullValidator("netPrice", 2));
        // toleranceQty
        gcontractlineBlock.addValidator(new NotNullValidator("toleranceQty", 2));

        // stkmasByStkId
        gcontractlineBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));

        // The store is checked against StoremasLocView, limited by the clause for the STOREMASLOC
        // list, the same list offered for storeId.
        gcontractlineBlock.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
    	// stkuomByUomId
        if(uomRefStkSetting!=null && NO.equals(uomRefStkSetting))
        {
            //validate uom with stkmas
            if(uomlovSetting!=null && NO.equals(uomlovSetting))
            {
                // With both UOMREFSTK and UOMLOV set to "N", the unit is checked together with
                // stkId by CustomizeUomValidator, matching the item-based list chosen above.
                gcontractlineBlock.addValidator(new CustomizeUomValidator("stkId", "uomId"));
            }
            else
            {
                //all Uom
                gcontractlineBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            // This is still inside the UOMREFSTK = "N" branch, so this Stkuom check follows
            // whichever inner branch ran. When UOMREFSTK is unset or any other value, the line
            // block gets no unit validator at all.
            gcontractlineBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // suppByOrgIdSuppId
        gcontractlineBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] { "orgId", "suppId" }, new String[] { "orgId", "purAccId" }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        // currByOrgIdCurrId
        gcontractlineBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        //supp part
        if (stkMasCustSetting != null && stkMasCustSetting.equals("N"))
        {
            // Only STKMASCUST = "N" adds the check that refStkId exists as a StkmasCust stkIdCust.
            // Any other value or none leaves refStkId unchecked.
            gcontractlineBlock.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        //add validator for item
        gcontractlineBlock.addValidator(new LegacyDocumentLineRelatedInformationValidator(Gcontractmas.class, "stkId", true, true));

        //add validator for storeId
        gcontractlineBlock.addValidator(new LegacyDocumentLineRelatedInformationValidator(Gcontractmas.class, "storeId"));

        // Add Automator
        gcontractlineBlock.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The customized item automator is registered right after the framework item automator.
        gcontractlineBlock.addAutomator(new CustomizeStkIdAutomator());
        
        //from net
        gcontractlineBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        // The list price, discount and net price automators are added together, so a change to any
        // of the three can be reflected in the others.
        gcontractlineBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The net price automator comes last of the price trio, before the quantity and line-type
        // automators.
        gcontractlineBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        //from qty automator
        gcontractlineBlock.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // The line type is set after quantity, while the name and customer item code follow from
        // the chosen item.
        gcontractlineBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        //from item
        gcontractlineBlock.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        // This fills refStkId, the field whose StkmasCust check depends on STKMASCUST.
        gcontractlineBlock.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        
        //for tooltip
        gcontractlineBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        // Both name and remark show their full text as a column tooltip, since long text may be
        // cut off in the table.
        gcontractlineBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        //Add Calculator
        gcontractlineBlock.addCalculator(new LinkedValueCalculator("lineTotalNet", Gcontractmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        // Each linked calculator ties a line amount to a header total and takes its label from the
        // bundle. Net feeds totalNet, tax feeds totalTax, and the line total with tax feeds
        // grandTotal. The header block keeps all three of these read-only.
        gcontractlineBlock.addCalculator(new LinkedValueCalculator("lineTax", Gcontractmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        // The label key STRING_GRAND_TOTAL must exist in the gcontractn bundle, or construction
        // fails when getString is called.
        gcontractlineBlock.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Gcontractmas.class, "grandTotal", bundle.getString("STRING_GRAND_TOTAL")));
        
        // The focus field for lines is not fixed. It is whatever the COLFOCUS app setting holds
        // for this home.
        gcontractlineBlock.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));

        // The returned line block is not linked yet. The constructor adds the material and option
        // blocks beneath it.
        return gcontractlineBlock;
    }

    /**
     * The material block is built with GcontractmatDBT. Its setup follows the line block's
     * pattern, with purchase-side pricing added.
     */
    private Block createGcontractmatBlock() {
        Block gcontractmatBlock = new Block(Gcontractmat.class, GcontractmatDBT.class);
        
        // As for lines, one lineNo calculator instance is shared between the block and the
        // material defaults applier.
        Calculator gcontractmatMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        gcontractmatBlock.addCalculator(gcontractmatMaxCalculator);
        gcontractmatBlock.setDefaultsApplier(new GcontractmatDefaultsApplier(new ApplicationHomeVariable(applicationHome), gcontractmatMaxCalculator));
        // Copied material rows pass through their own resetter.
        gcontractmatBlock.setDuplicateResetter(new GcontractmatDuplicateResetter());
        
        // Add transform support for all foreign key//
    	// stkuom
		gcontractmatBlock.addTransformSupport(PQMarks.Stkuom_Name());
    	// suppByPurAccId
        gcontractmatBlock.addTransformSupport(PQMarks.Supplier_PurAccName());
        
    	// optmasByOptId
        gcontractmatBlock.addTransformSupport(PQMarks.Optmas_Description());
        
        //for qty detail
        gcontractmatBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime"}));

        // The material block shows line type through the same lookup as the line block and checks
        // that lineType is not null below.
        gcontractmatBlock.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
    	// salesitem
        gcontractmatBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        //----------------------------------------
        
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // UOMLOV is read again here and applies the same "N" rule to the material unit list.
        if(uomlovSetting!=null && NO.equals(uomlovSetting))
        {
            //by stkmas
            gcontractmatBlock.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        }
        else
        {
            //all Uom
            gcontractmatBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        // These lists pick the attribute groups for the five attribute id fields.
        gcontractmatBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        gcontractmatBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        gcontractmatBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        gcontractmatBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        gcontractmatBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        // The value lists for each attribute come from the detail lists. The composite validators
        // below check each value together with its attribute id.
        gcontractmatBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTL());
        gcontractmatBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTL());
        gcontractmatBlock.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        gcontractmatBlock.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        gcontractmatBlock.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        //purAccId
        gcontractmatBlock.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        //purCurrId
        gcontractmatBlock.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        //optId
        gcontractmatBlock.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        
        //----------------------------------------
        if (YES.equals(remarklovSetting)) {
            // The material remark list follows the same REMARKLOV rule as the other blocks.
            gcontractmatBlock.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
    	// main_rec_key
        gcontractmatBlock.registerReadOnlyFieldName("mainRecKey");
    	// mas_rec_key
        gcontractmatBlock.registerReadOnlyFieldName("masRecKey");
    	// ori_rec_key
        gcontractmatBlock.registerReadOnlyFieldName("oriRecKey");
    	// lineMatCost
        gcontractmatBlock.registerReadOnlyFieldName("lineMatCost");

        // The purchase discount number is read-only. The purchase discount automators below work
        // from purDiscChr and the purchase prices.
        gcontractmatBlock.registerReadOnlyFieldName("purDiscNum");
        
        // UOMREFSTK decides whether a material unit validator is added at all.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // Add Validator
        gcontractmatBlock.addValidator(new NotNullValidator("stkId", 2));
        // Besides item, name, unit and quantity, a material row must also have a lineType.
        gcontractmatBlock.addValidator(new NotNullValidator("lineType", 2));
        gcontractmatBlock.addValidator(new NotNullValidator("name", 2));
        gcontractmatBlock.addValidator(new NotNullValidator("uomId", 2));
        gcontractmatBlock.addValidator(new NotNullValidator("matQty", 2));

        // Materials are checked against the clause for the ITEMMAS list, while lines use the
        // clause for STKMASSALESINPUT.
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ITEMMAS()), 2));
    	// stkuomByUomId
        if(uomRefStkSetting!=null && NO.equals(uomRefStkSetting))
        {
            //validate uom with stkmas
            if(uomlovSetting!=null && NO.equals(uomlovSetting))
            {
                // Materials get a single unit validator only when UOMREFSTK is "N":
                // CustomizeUomValidator when UOMLOV is also "N", otherwise a Stkuom check.
                gcontractmatBlock.addValidator(new CustomizeUomValidator("stkId", "uomId"));
            }
            else
            {
                //all Uom
                gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
        }
    	// stkattr
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class, new String[] { "stkattr1Id", "stkattr1" }, 2));
        // Each attribute value is checked together with its attribute id against the matching
        // detail table, in the same way as for attribute 1.
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class, new String[] { "stkattr2Id", "stkattr2" }, 2));
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[] { "stkattr3Id", "stkattr3" }, 2));
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[] { "stkattr4Id", "stkattr4" }, 2));
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[] { "stkattr5Id", "stkattr5" }, 2));
        
        // The attribute ids are also checked on their own against the attribute header tables.
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        
        // optmasByOptId
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[] { "optId", "orgId" }, 2));
        // suppByPurAccId
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] { "orgId", "suppId" }, new String[] { "orgId", "purAccId" }, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        // epCurrByPurCurrId
        gcontractmatBlock.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));

        // Add Automator
        gcontractmatBlock.addAutomator(new CustomizeStkIdAutomatorMat());
        // After the customized material item automator, line type and the five attribute
        // automators are added, one for each attribute pair.
        gcontractmatBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        // Each attribute has its own customized automator, numbered 1 to 5 like the lists and
        // validators above.
        gcontractmatBlock.addAutomator(new CustomizeStkattr1Automator());
        gcontractmatBlock.addAutomator(new CustomizeStkattr2Automator());
        gcontractmatBlock.addAutomator(new CustomizeStkattr3Automator());
        gcontractmatBlock.addAutomator(new CustomizeStkattr4Automator());
        gcontractmatBlock.addAutomator(new CustomizeStkattr5Automator());
        
        //update purAccInfo
        gcontractmatBlock.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        // The supplier automator fills purAccName, purCurrId and purCurrRate. The currency
        // automator that follows fills purCurrRate from purCurrId.
        gcontractmatBlock.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        // The three purchase automators reuse the sale-price automators with explicit field names:
        // purPrice as the list price, purDiscChr and purDiscNum as the discount, and purNetPrice
        // as the net.
        gcontractmatBlock.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // The discount automator is wired to the same four purchase fields as the list and net
        // automators.
        gcontractmatBlock.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // The net automator completes the purchase trio, using the same field order as the two
        // above.
        gcontractmatBlock.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));

        //for tooltip
        gcontractmatBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        // Material name and remark get the same column tooltips as lines.
        gcontractmatBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // The material block returns unlinked. The constructor places it under the line block.
        return gcontractmatBlock;
    }

    /**
     * The option block is the smallest child. It has a lineNo calculator, defaults, a duplicate
     * resetter, an option list, three read-only fields, an option validator and one option
     * automator.
     */
    private Block createGcontractoptBlock() {
        Block gcontractoptBlock = new Block(Gcontractopt.class, GcontractoptDBT.class);
        
        // One calculator instance is shared with the option defaults applier, as in the other
        // child blocks.
        Calculator gcontractoptMaxCalculator = CalculatorMarks.MaxCalculator("lineNo");
        gcontractoptBlock.addCalculator(gcontractoptMaxCalculator);
        gcontractoptBlock.setDefaultsApplier(new GcontractoptDefaultsApplier(new ApplicationHomeVariable(applicationHome), gcontractoptMaxCalculator));
        // Copied option rows pass through this resetter.
        gcontractoptBlock.setDuplicateResetter(new GcontractoptDuplicateResetter());
        
    	// opttype
		gcontractoptBlock.addTransformSupport(SystemConstantMarks.Optmas_OptType());
    	// optmas
        gcontractoptBlock.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
    	// main_rec_key
        gcontractoptBlock.registerReadOnlyFieldName("mainRecKey");
    	// mas_rec_key
        gcontractoptBlock.registerReadOnlyFieldName("masRecKey");
    	// lineOptCost
        gcontractoptBlock.registerReadOnlyFieldName("lineOptCost");

        // Add Validator
        gcontractoptBlock.addValidator(new NotNullValidator("optId", 2));
        // An option row needs both an option id and an option type.
        gcontractoptBlock.addValidator(new NotNullValidator("optType", 2));
    	// optmasByOptId
        gcontractoptBlock.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[] { "optId", "orgId" }, 2));
        // The customized option automator is the only automator registered for option rows.
        gcontractoptBlock.addAutomator(new CustomizeOptIdAutomator());
        // The option block returns unlinked. The constructor places it under the line block, next
        // to the materials.
        return gcontractoptBlock;
    }
}
