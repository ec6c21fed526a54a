/*
 * Builds a two-level document application: a Fomas header block that holds a Foline line block,
 * each set up with defaults, lookup lists, read-only fields, validators, automators and tooltips,
 * then wrapped in a Document and a view with menus and line actions. The constructor fixes the
 * application home first, reads REMARKLOV, builds the header block and then the line block, links
 * them, and only then creates the Document, the security control and the view, because each step
 * uses what the step before it set. Business settings are read once during construction, so a
 * changed setting affects only instances built afterwards. Callers reach the parts through the
 * getters, send open or add requests to action, and end with close.
 */
package com.solrolin.app.fon;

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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Foline;
import com.bririren.pst.entity.Fomas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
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
 * Application entry for the Fomas/Foline document; all blocks, the document and its view are final
 * and built in the constructor, so the getters below never see a half-built state.
 */
public class FON extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns a new array on each call, with the header block first and the line block second;
     * this matches the parent-then-child order set up in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{fomasBlock, folineBlock};
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Releases the view and reports the outcome as a status code: 0 when cleanup completes, 1 when
     * any Throwable is thrown, which is logged and not rethrown. The closeCondition argument is
     * not used.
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
     * Sends open and add requests on to the Document and always returns null. Any other kind of
     * value context is ignored.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // When a request carries both a source compound view and source sample beans, the
            // compound view wins; when it carries neither, nothing is opened.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block. Each braced group below sets up one kind of behaviour, and the
     * order matters where a later group reads what an earlier one registered.
     */
    private Block createfomasBlock() {
        Block block = new Block(Fomas.class, null);
        {
            // The defaults applier gets its own ApplicationHomeVariable, filled from the
            // application home's org, location, charset, user and app code before it is handed
            // over.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
            block.setDefaultsApplier(new FomasDefaultsApplier(applicationHomeVariable));
        }
        {
            // Registers the lookups that turn stored ids into display names for the header fields,
            // plus the status flag constant.
            block.addTransformSupport(PQMarks.EpLoc_Name());
            block.addTransformSupport(PQMarks.EpOrg_Name());
            block.addTransformSupport(PQMarks.EpUser_Name());
            block.addTransformSupport(PQMarks.EpDept_Name());
            block.addTransformSupport(PQMarks.EpEmp_Name());
            block.addTransformSupport(PQMarks.Projmas_Name());
            block.addTransformSupport(PQMarks.Salescat1_Name());
            block.addTransformSupport(PQMarks.Salescat2_Name());
            block.addTransformSupport(PQMarks.Salescat3_Name());
            block.addTransformSupport(PQMarks.Saletype_Name());
            block.addTransformSupport(PQMarks.EpUser_RepUserName());
            block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        }
        {
            // LOV beans are registered before the validators further down, because several of
            // those validators fetch them back through getLOVBean.
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("repUserId", LOVBeanMarks.EPUSER());
            // The remark lookup appears only when REMARKLOV is exactly "Y". A null setting or any
            // other value leaves remark without a list.
            if ("Y".equals(remarklovSetting)) {
                block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
            }
        }
        {
            // These header fields are filled by the system or by calculation and cannot be typed
            // into.
            block.registerReadOnlyFieldName("userId");
            block.registerReadOnlyFieldName("statusFlg");
            block.registerReadOnlyFieldName("locId");
            block.registerReadOnlyFieldName("orgId");
            block.registerReadOnlyFieldName("homeGrandTotal");
        }
        {
            // The first group requires location, organisation, document date, currency and rate.
            // The later validators check that entered ids exist in their tables, using the LOV
            // beans registered above.
            block.addValidator(new NotNullValidator("locId", 2));
            block.addValidator(new NotNullValidator("orgId", 2));
            block.addValidator(new NotNullValidator("docDate", 2));
            block.addValidator(new NotNullValidator("currId", 2));
            block.addValidator(new NotNullValidator("currRate", 2));
            // PROPERTY_CUST_ID holds "custId", so this finds the same bean registered for custId
            // earlier.
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{PROPERTY_CUST_ID}, block.getLOVBean(PROPERTY_CUST_ID), 2));
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
            block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
            block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
            block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"), 2));
            block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"), 2));
            block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"), 2));
            // Currency is checked against the pair orgId and currId, so a currency id valid in one
            // organisation can still fail in another.
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
            block.addValidator(new CustomizeSaletypeIdValidator());
            block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "repUserId", 2));
            block.addValidator(new DocDateValidator());
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        }
        {
            // Automators that fill related header fields when currency, document date, customer,
            // employee or department change.
            block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
            block.addAutomator(AutomatorMarks.DocDateAutomator());
            block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
            block.addAutomator(AutomatorMarks.EmpIdAutomator());
            block.addAutomator(AutomatorMarks.DeptIdAutomator());
        }
        {
            // Form group titles come from the "fon" resource bundle, so both keys must exist
            // there.
            block.registerFormGroup("fonGroup4", bundle.getString("FON_GROUP_4"));
            block.registerFormGroup("fonGroup5", bundle.getString("FON_GROUP_5"));
        }
        {
            // Each pair places two fields side by side on the form, customer with name and
            // currency with rate.
            block.registerFormPair("custId", "name");
            block.registerFormPair("currId", "currRate");
        }
        {
            // The cursor starts on the customer field when the header form opens.
            block.setRequestFocusFieldName("custId");
        }
        return block;
    }

    /**
     * Builds the line block. Unlike the header, it also passes FolineDBT to the Block, and it sets
     * up a line-number calculator and a duplicate resetter.
     */
    private Block createFolineBlock() {
        Block block = new Block(Foline.class, FolineDBT.class);
        {
            // One MaxCalculator instance over lineNo is added to the block and also passed to the
            // defaults applier, so both work with the same calculator object.
            Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
            block.addCalculator(maxLineNoCalculator);
            block.setDefaultsApplier(new FolineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        }
        {
            // A duplicate resetter decides which values are cleared when a line is copied.
            block.setDuplicateResetter(new FolineDuplicateResetter());
        }
        {
            // Name lookups for stock attributes, units, stock names in the user's language,
            // creating and updating users, department, project and source app code.
            block.addTransformSupport(PQMarks.StkmasAttr1_Name());
            block.addTransformSupport(PQMarks.StkmasAttr2_Name());
            block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
            block.addTransformSupport(PQMarks.Stkuom_UomName());
            block.addTransformSupport(PQMarks.Stkuom_UomIdName());
            block.addTransformSupport(PQMarks.Stkmas_NameLang());
            block.addTransformSupport(PQMarks.EpUser_CreateUserName());
            block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
            block.addTransformSupport(PQMarks.EpDept_Name());
            block.addTransformSupport(PQMarks.Projmas_Name());
            block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
            // The transform support pool fills the lineMsg and colorMap columns from TmpQtydtl.
            block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
            block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
            block.addTransformSupport(SystemConstantMarks._GenWoFlg());
        }
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // The null check adds nothing, since "N".equals(null) is false. Example: UOMLOV "N"
        // selects the UOMREFSTK list; null, "Y" or any other value selects STKUOM.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        {
            // Two settings decide whether quantity fields may be edited. They are tested in
            // different ways, so null means something different for each.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            String disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
            // uomRatio becomes read-only for any non-null value other than "N". Example: "Y" locks
            // it, while "N" or an unset value leaves it editable.
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                block.registerReadOnlyFieldName("uomRatio");
            }
            // stkQty is locked only for exactly "Y". Null or any other value leaves it editable.
            if ("Y".equals(disableStkQty)) {
                block.registerReadOnlyFieldName("stkQty");
            }

            // SLISTPRICE is read as a STKMAS application setting, so a separate
            // ApplicationHomeVariable with its home app code changed is used, and the shared
            // applicationHome is left as it is.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
            // listPrice is locked when the setting is present and not "Y". Example: "N" locks it,
            // while "Y" or null keeps it editable.
            if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
                block.registerReadOnlyFieldName("listPrice");
            }

            // Record keys, attribute ids, uomId, the discount number, totals and all source
            // document fields are kept read-only on lines.
            block.registerReadOnlyFieldName("recKey");
            block.registerReadOnlyFieldName("mainRecKey");
            block.registerReadOnlyFieldName("masRecKey");
            block.registerReadOnlyFieldName("oriRecKey");
            block.registerReadOnlyFieldName("discNum");
            block.registerReadOnlyFieldName("stkattr1Id");
            block.registerReadOnlyFieldName("stkattr2Id");
            block.registerReadOnlyFieldName("stkattr3Id");
            block.registerReadOnlyFieldName("stkattr4Id");
            block.registerReadOnlyFieldName("stkattr5Id");
            block.registerReadOnlyFieldName("uomId");
            block.registerReadOnlyFieldName("woQty");
            block.registerReadOnlyFieldName("lineTotal");
            block.registerReadOnlyFieldName("srcCode");
            block.registerReadOnlyFieldName("srcRecKey");
            block.registerReadOnlyFieldName("srcLocId");
            block.registerReadOnlyFieldName("srcLineRecKey");
            block.registerReadOnlyFieldName("srcDocId");
            block.registerReadOnlyFieldName("srcDocDate");
            block.registerReadOnlyFieldName("srcDlyDate");
        }
        {
            // Line validators: required fields first, then the stock id existence check, then unit
            // checks that depend on settings, then attribute and header-reference checks.
            String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
            block.addValidator(new NotNullValidator("name", 2));
            block.addValidator(new NotNullValidator("uomQty", 2));
            block.addValidator(new NotNullValidator("stkQty", 2));
            block.addValidator(new NotNullValidator("listPrice", 2));
            block.addValidator(new NotNullValidator("discNum", 2));
            block.addValidator(new NotNullValidator("netPrice", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
            // Unit validators are added only when UOMREFSTK is "N" or "S". Inside, UOMLOV picks
            // the same way as the uom list above: "N" adds CustomizeUomValidator, anything else
            // adds the "uom" form of CustomizeUomForeignDatabaseValidator.
            if (("N").equals(uomRefStkSetting) || ("S").equals(uomRefStkSetting)) {
                if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                    block.addValidator(new CustomizeUomValidator());
                } else {
                    block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                }
                // The no-argument CustomizeUomForeignDatabaseValidator is added in both branches,
                // whenever UOMREFSTK is "N" or "S".
                block.addValidator(new CustomizeUomForeignDatabaseValidator());
            }
            // Attributes 1 and 2 are checked against the stock item together with its attribute
            // value, while attributes 3 to 5 are checked against their attribute id together with
            // the detail value. The single-key checks after these confirm the attribute ids
            // themselves.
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
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
            block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
            // Checks each line's stkId together with related information from the Fomas header.
            block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Fomas.class, "stkId", true, true));
        }
        {
            // Line automators fill prices, discount, units, quantities, line type, name and
            // attributes, followed by three custom automators for customer, currency and stock id.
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
            block.addAutomator(new CustomizeCustIdAutomator());
            block.addAutomator(new CustomizeCurrIdAutomator());
            block.addAutomator(new CustomizeStkIdAutomator());
        }
        {

            // With STKNAMEUOM "Y", lines show a stock name tooltip and a red marker where uom
            // differs from uomId. With any other value, they show the name column as a tooltip
            // instead.
            String setting = BusinessUtility.getSetting("STKNAMEUOM");
            if ("Y".equals(setting)) {
                block.addToolTipSwitch(new StkNameToolTipSwitch());
                block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
            } else {
                block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
            }
            // The remark tooltip is added whatever STKNAMEUOM holds.
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        }
        {
            // The starting line field comes from the COLFOCUS application setting, not from a
            // fixed name as in the header.
            block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        }
        return block;
    }
    private static final Log LOG = LogFactory.getLog(FON.class);
    /**
     * The bundle is a field initializer, so it is loaded before the constructor body calls
     * createfomasBlock, which reads group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("fon", BundleControl.getAppBundleControl()); // NOI18N
    private final ApplicationHome applicationHome;
    /**
     * Same value as the "custId" literals used elsewhere in this class.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private final Block fomasBlock;
    private final Block folineBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once in the constructor and used by both block builders to decide on the remark lookup.
     */
    private final String remarklovSetting;

    /**
     * Delegates with a null source, so every home value is taken from EpbSharedObjects.
     */
    public FON() {
        this(null);
    }

    /**
     * Each home value comes from the source home when one is given and from EpbSharedObjects when
     * it is null; the app name is always the simple class name.
     */
    public FON(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(FON.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must be assigned before either block is built, because both builders read it.
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        fomasBlock = createfomasBlock();
        folineBlock = createFolineBlock();
        // The line block becomes a sub-block of the header, and the Document is created from the
        // header alone after this link is in place.
        fomasBlock.addSubBlock(folineBlock);
        document = new Document(fomasBlock);
        // Adds the application home to the document as a value context.
        document.addValueContext(applicationHome);
        // Ties price and total fields to privilege codes. listPrice uses LISTPRICE, and the
        // discount, net price and total fields use SALEPRICE.
        FonSecurityControl securityControl = new FonSecurityControl();
        {
            securityControl.registerPrivilege("listPrice", "LISTPRICE");
            securityControl.registerPrivilege("discNum", "SALEPRICE");
            securityControl.registerPrivilege("discChr", "SALEPRICE");
            securityControl.registerPrivilege("netPrice", "SALEPRICE");
            securityControl.registerPrivilege("lineTotal", "SALEPRICE");
            securityControl.registerPrivilege("homeLineTotal", "SALEPRICE");
            securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        }
        document.setSecurityControl(securityControl);
        // One app config is loaded and shared by the view builder and the import action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The transition and helper function groups are built on the finished view, and their
        // actions are installed as menus under each group's name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 6, 10, 11, 12, 13, 14, 18, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Header shortcut actions and the chat room action for this app code are installed on the
        // header block.
        DocumentViewBuilder.installComponents(documentView, fomasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, fomasBlock, new OpenChatRoomAction(documentView, fomasBlock, applicationHome.getAppCode()), false);
        // The import action works with both blocks and takes "FOMAS" and the shared app config.
        DocumentViewBuilder.installComponent(documentView, folineBlock, new PushImportDocumentLineAction(documentView, fomasBlock, appConfig, "FOMAS", fomasBlock, folineBlock));
        // The same Action instance is installed as a component and as a menu item, so both entries
        // trigger one action object.
        Action stockQuantityAction = new StockQuantityAction(documentView, folineBlock);
        EnquiryViewBuilder.installComponent(documentView, folineBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(documentView, folineBlock, new Action[]{stockQuantityAction});
        // The view-source action reads the source code, record key and location from each line's
        // srcCode, srcRecKey and srcLocId fields.
        Action viewSourceActionForLine = new ViewSourceAction(documentView, folineBlock,
                3,
                "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(documentView, folineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installMenuItem(documentView, folineBlock, new Action[]{viewSourceActionForLine});
        // Edits during approval are allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disallows them.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
