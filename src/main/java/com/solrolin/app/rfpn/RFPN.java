/*
 * Builds a two-level document editor: a master block of Rfpmas headers, each owning a sub-block of
 * Rfpline lines, wrapped in a Document and rendered through a framework View. The constructor
 * builds both blocks first, nests the line block under the master, and attaches security, menus
 * and actions to the view. Each block's setup reads system and application settings once, so those
 * settings only take effect when a new RFPN instance is built. Later requests come in through
 * action, which opens or adds documents on the prebuilt Document; close tears the view down and
 * reports success as 0 or failure as 1.
 */
package com.solrolin.app.rfpn;

import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnRfpFromQuot;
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
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Rfpline;
import com.bririren.pst.entity.Rfpmas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The application shell the framework drives through getApplicationHome, getApplicationView,
 * getBlocks, action and close; all state is created once in the constructor and stays final.
 */
public class RFPN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RFPN.class);
    /**
     * Loaded from the "rfpn" bundle through the application bundle control; createRfpmasBlock
     * reads the five RFPN_GROUP_n form-group titles from it, and ResourceBundle.getString throws
     * MissingResourceException if any of those keys is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfpn", BundleControl.getAppBundleControl());
    /**
     * Carries the app code (the simple class name "RFPN"), charset, location, organisation and
     * user; later application-setting lookups and validator clauses are resolved through it, so it
     * must be assigned before either block is built.
     */
    private final ApplicationHome applicationHome;
    private static final String PROPERTY_CUST_ID = "custId";
    private final Block rfpmasBlock;
    private final Block rfplineBlock;
    private final Document document;
    private final View documentView;

    /**
     * Holds the REMARKLOV system setting, read once so that both block builders see the same value
     * when deciding whether "remark" gets a list-of-values picker.
     */
    private final String remarklovSetting;
    /**
     * No-argument form: the context values come from the process-wide EpbSharedObjects instead of
     * a calling application.
     */
    public RFPN() {
        this(null);
    }

    public RFPN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, organisation and user comes from the source home when one is
        // given and from EpbSharedObjects otherwise, so a child opened from another application
        // inherits that caller's context rather than the global one.
        applicationHome = new ApplicationHome(RFPN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Read before the block builders run, because both createRfpmasBlock and
        // createRfplineBlock test this field; moving this line below them would leave it null and
        // silently drop the remark picker.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");

        rfpmasBlock = createRfpmasBlock();
        // The line block is built before it is attached; nesting it under the master block makes
        // lines belong to the current header record.
        rfplineBlock = createRfplineBlock();
        rfpmasBlock.addSubBlock(rfplineBlock);

        // The Document is rooted at the master block only; it reaches the lines through the
        // sub-block link made just above.
        document = new Document(rfpmasBlock);
        document.addValueContext(applicationHome);
        // Every price and discount column, for both the sales side and the pur-prefixed purchase
        // side, is tied to the single PURPRICE privilege, so a user without it is governed by the
        // security control for all eight fields together.
        final RfpnSecurityControl securityControl = new RfpnSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        document.setSecurityControl(securityControl);

        // The app config is loaded once and shared by the view builder and by the transfer and
        // import actions, so they all read the same properties.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The int arrays choose which predefined transition and helper functions appear in each
        // menu group; they are passed through unchanged to the function-group constructors.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 6, 10, 11, 12, 13, 14, 18, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions go onto the master block; the trailing false is passed as-is to
        // installComponents, while the transfer action below is installed with true.
        DocumentViewBuilder.installComponents(documentView, rfpmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The transfer action is installed only when the RFPN application setting TRANSFER (looked
        // up with the extra argument 1) is exactly "Y"; a null or any other value leaves it out.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1)))) {
            DocumentViewBuilder.installComponent(documentView, rfpmasBlock, new TransferFromQuotationAction(documentView, appConfig), true);
        }

        // The import action is told the source table name "RFPMAS" and receives both blocks, so
        // imported lines can be attached under the current header.
        DocumentViewBuilder.installComponent(documentView, rfplineBlock, new PushImportDocumentLineAction(documentView, rfpmasBlock, appConfig, "RFPMAS", rfpmasBlock, rfplineBlock));
        // Locates a line's source document through its srcCode, srcRecKey and srcLocId fields;
        // createRfplineBlock makes those fields read-only so the link cannot be edited by hand.
        Action viewSourceAction = new ViewSourceAction(documentView, rfplineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityAction = new StockQuantityAction(documentView, rfplineBlock);
        Action viewSastAction = new ViewSastAction(documentView, rfplineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, rfplineBlock);

        // The source and stock-quantity actions are installed through EnquiryViewBuilder while the
        // Sast and stock-info actions use DocumentViewBuilder; each action is installed both as a
        // component and as a menu item, in matching pairs.
        EnquiryViewBuilder.installComponent(documentView, rfplineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(documentView, rfplineBlock, stockQuantityAction);
        DocumentViewBuilder.installComponent(documentView, rfplineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(documentView, rfplineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installMenuItem(documentView, rfplineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(documentView, rfplineBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installMenuItem(documentView, rfplineBlock, new Action[]{viewSastAction});
        DocumentViewBuilder.installMenuItem(documentView, rfplineBlock, new Action[]{displayStockInfoAction});
        //Modify while approving
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")) ? true : false);
    }

    /**
     * Returns the home built in the constructor, carrying the context values chosen there.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on every call; the third entry is a fresh, unconnected Block over
     * TrnRfpFromQuot that is not part of the Document, so callers cannot use it to reach document
     * data.
     */
    public Block[] getBlocks() {
        return new Block[]{rfpmasBlock, rfplineBlock, new Block(TrnRfpFromQuot.class, null)};
    }

    /**
     * The close condition is ignored. Any Throwable from cleanup, including Errors, is logged and
     * turned into the return value 1; a normal cleanup returns 0.
     */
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
     * Always returns null. Only the open and add request types are handled; any other ValueContext
     * passes through without effect.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            final Character todoType = openDocumentActionValueContext.getTodoType();

            // An open request prefers a source compound view over sample beans; when both are null
            // nothing is opened. The source position, edit flag and to-do type are passed through
            // unchanged either way.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // An add request uses only the source compound view; unlike the open branch, it does
            // not check that view for null before passing it on.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the header block in a fixed order: defaults, display transforms, pickers,
     * read-only fields, validators, automators, then layout and focus. Settings read here
     * (REMARKLOV through the field, BILLADDR, POSTALCONT, POSTALURL and HEADCOLFOCUS) decide which
     * of these parts get added.
     */
    private Block createRfpmasBlock() {
        final Block block = new Block(Rfpmas.class, null);
        // A separate ApplicationHomeVariable is built from the same home and filled with its org,
        // location, charset, user and app code before being handed to the defaults applier, so new
        // header records get their defaults from this application's context.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new RfpmasDefaultsApplier(applicationHomeVariable));
        // Transform supports let code columns show their looked-up names; the D-prefixed entries
        // cover the delivery copies of city, country, state and zone.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());

        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._AgencyFlg());
        block.addTransformSupport(SystemConstantMarks.Rfpmas_RfpType());
        // The billing and delivery location fields share one picker per kind (country, city,
        // state, zone), while the delivery contact "dattnTo" uses a detail-level contact picker
        // that differs from the one on "attnTo".
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // User, status, location, organisation and tax rate cannot be typed; their values come
        // from defaults or automators, and taxRate is still required by the NotNullValidator
        // below.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("taxRate");


        // Any value other than exactly "Y", including null, locks the whole billing address group,
        // with its key, name, four address lines, phone, location codes, postal code and fax. For
        // example, a BILLADDR of "N" or an unset one both make billAddrKey read-only.
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        if (!"Y".equals(billAddrSetting)) {
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("zoneId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("fax");
        }

        // All of these NotNullValidators, and every ForeignDatabaseValidator in this block, pass
        // the same level argument 2 to the framework.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        // Where a String array is given, the lookup matches on all of its fields together. For
        // example, custId is only accepted when a Customer row exists with that custId and this
        // record's orgId. The extra clause comes from the same picker definition the field uses,
        // so anything the picker hides is also rejected here.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.OUTPUTTAXACTIVE()), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        // Payment terms are checked per organisation and also restricted by the fixed SQL
        // condition on TYPE, which sits alongside the TERMCUST picker registered above.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, "TYPE IN ('A','C')", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // In the three-argument form the second name is the entity column and the third is the
        // block field, so the delivery fields dcityId, dstateId, dcountryId and dzoneId are
        // checked against the same tables as their billing counterparts.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // Added last among the header validators and keyed on custId.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));

        // Automators fill dependent fields when a driving field changes (currency rate, terms,
        // tax, customer details, addresses, city and state); they are registered in this order,
        // and CustomizeDattnToAutomator is appended after the framework-supplied ones.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(new CustomizeDattnToAutomator());


        // Postal-code lookup is enabled only when POSTALCONT is "Y" and POSTALURL is non-null and
        // longer than 8 characters; a null, empty or 8-character URL skips both automators. When
        // enabled, the same URL drives one automator for billing and one for delivery, each
        // linking a postal code field to its first address line.
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
            }
        }

        block.registerFormGroup("rfpnGroup1", bundle.getString("RFPN_GROUP_1"));
        block.registerFormGroup("rfpnGroup2", bundle.getString("RFPN_GROUP_2"));
        block.registerFormGroup("rfpnGroup3", bundle.getString("RFPN_GROUP_3"));
        block.registerFormGroup("rfpnGroup4", bundle.getString("RFPN_GROUP_4"));
        block.registerFormGroup("rfpnGroup5", bundle.getString("RFPN_GROUP_5"));

        // Form pairs set a code field next to its companion field on the form, such as custId
        // beside name and taxId beside taxRate.
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");

        // Focus starts on custId unless the HEADCOLFOCUS application setting holds a non-blank
        // value. For example, "  docDate " is trimmed to "docDate" and used instead, while an
        // unset or all-space value keeps custId.
        block.setRequestFocusFieldName("custId");
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        return block;
    }

    /**
     * Configures the line block with the same layering as the header, adding a line-number
     * calculator, duplicate handling, paired sales and purchase price and unit chains, and
     * settings-driven choices for units, unit ratio, list price and customer stock references.
     */
    private Block createRfplineBlock() {
        Block block = new Block(Rfpline.class, RfplineDBT.class);
        // One MaxCalculator instance on lineNo is both added to the block and passed to the
        // defaults applier, so the applier works from the same calculator the block maintains
        // rather than from a separate one.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new RfplineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Registered so the framework uses this resetter when a line is duplicated.
        block.setDuplicateResetter(new RfplineDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());

        // The pool supplies nine transient columns for each line (quantities, lead time, message,
        // colour map and pack quantity) that exist only for display and are not part of the
        // Rfpline entity.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty","inqcQty","lineMsg","colorMap","packQty","leadTime"}));

        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.PriceWorksheet_Type());

        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        // Only a UOMLOV value of exactly "N" switches both the sales and purchase unit pickers to
        // the stock-referenced list; null, "Y" or any other value keeps the general STKUOM list.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
            block.registerLOVBean("purUom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Any non-null value other than "N" locks uomRatio and stkQty. For example, "Y" or "X"
        // locks them, while "N" or an unset setting leaves them editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }


        // The list-price switch belongs to the STKMAS application, so a copy of this context with
        // its home app code replaced by "STKMAS" is used for the lookup; the original
        // applicationHome is not changed.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // listPrice becomes read-only only when SLISTPRICE is set to something other than "Y"; an
        // unset value leaves it editable, matching the "Y" case.
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");

        // discNum and purDiscNum are read-only here, yet discNum also has a NotNullValidator
        // below, so its value has to come from defaults or the price automators, since it cannot
        // be typed.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");
        // Source-link fields are locked because ViewSourceAction, set up in the constructor, uses
        // srcCode, srcRecKey and srcLocId to find the originating document.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        // Both settings are read here and used further down: UOMREFSTK decides whether any unit
        // validators are added, and STKMASCUST decides whether refStkId is checked.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));

        // The PLU check uses the PLUMASSALECUST name, which matches the picker registered for
        // pluId, and the stkId and storeId lookups reuse their pickers' extra clauses, so a typed
        // value must also pass what the picker would have offered.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome,LOVBeanMarks.STOREMASLOC()), 2));
        // Unit validation happens only when UOMREFSTK is exactly "N". Within that, a UOMLOV of "N"
        // uses CustomizeUomValidator for uom and for purUom (checked against stkId); any other
        // UOMLOV checks both fields directly against Stkuom. In both cases uomId and purUomId are
        // also checked against Stkuom, and with any other UOMREFSTK value none of these unit
        // checks are added.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // Attributes 1 and 2 are validated per stock item (stkId plus the attribute value), while
        // attributes 3 to 5 are validated against detail tables keyed by their attribute id. The
        // id fields themselves are then checked against their master tables below.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));


        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));

        // When STKMASCUST is exactly "N", refStkId must match a stkIdCust in StkmasCust; any other
        // value, or an unset one, adds no check.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }

        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "createUserId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "lastupdateUserId", 2));
        // pluId and stkId get the four-argument form with both flags set to true, while storeId
        // uses the single-field form; all three relate the line to its Rfpmas header.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfpmas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfpmas.class, "stkId", true, true));

        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Rfpmas.class, "storeId"));



        // The framework stock automator runs before CustomizeStkIdAutomator because the two are
        // added in that order; after them come PLU, the sales price chain (list price, discount
        // text, net price) and the sales unit chain (quantity, unit, ratio, stock quantity).
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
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
        // The same price and unit automator kinds are reused with explicit pur-prefixed field
        // names, so the purchase side keeps its own price, discount, net price and quantity
        // values. Supplier and currency automators then fill purAccName and the purchase currency
        // rate.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        // With STKNAMEUOM set to "Y", lines get the stock name tooltip plus a red tooltip
        // comparing uom with uomId; otherwise only the plain name-column tooltip is used. The
        // remark tooltip is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Unlike the header block, there is no default and no trimming here: the COLFOCUS
        // application setting is passed as returned, including when it is unset.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        return block;
    }
}
