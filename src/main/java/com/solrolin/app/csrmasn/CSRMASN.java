/*
 * Builds a document editor over one master record (Csrmas) with two child blocks, line records
 * (Csrline) and message records (Csrmsg), and exposes it through the AbstractApplication contract.
 * The constructor first fixes the ApplicationHome, then builds the three blocks, nests both child
 * blocks under the master, and wraps the master in a Document. It then registers field privileges
 * and builds the view from the app config, and installs menus and actions on that view. After
 * construction, action() feeds open and add requests into the same Document, and close() tears the
 * view down.
 */
package com.solrolin.app.csrmasn;

import com.bririren.beans.Csaccmas;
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
import com.bririren.pst.entity.Csractivity;
import com.bririren.pst.entity.Csrclaim;
import com.bririren.pst.entity.Csrclose;
import com.bririren.pst.entity.Csrline;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.Csrmsg;
import com.bririren.pst.entity.Csrrate;
import com.bririren.pst.entity.Csrtype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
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
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the blocks, document and view in final fields set once by the constructor, so every later
 * call to action(), getBlocks() or close() works on the same object graph.
 */
public class CSRMASN extends AbstractApplication {

    /**
     * Used only by close() to record a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(CSRMASN.class);
    /**
     * Loaded during field initialisation, before the constructor body runs, so createCsrmasBlock
     * can read the form group labels; a missing key makes getString throw and the constructor
     * fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("csrmasn", BundleControl.getAppBundleControl());
    /**
     * Carries charset, location, organisation, user and the application code used by the defaults
     * appliers and registered as a value context on the document.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the document; the line and message blocks are its sub blocks.
     */
    private final Block csrmasBlock;
    private final Block csrlineBlock;
    private final Block csrmsgBlock;
    /**
     * Wraps csrmasBlock; open and add requests in action() go through it.
     */
    private final Document document;
    /**
     * The view returned by getApplicationView and cleaned up by close().
     */
    private final View documentView;

    /**
     * Passing null makes all five home values come from EpbSharedObjects rather than from a
     * calling application.
     */
    public CSRMASN() {
        this(null);
    }

    /**
     * Each home value is taken from the source home when one is given, otherwise from
     * EpbSharedObjects, and the application code is always the simple class name "CSRMASN".
     */
    public CSRMASN(ApplicationHome sourceApplicationHome) {
        //application home setup
        this.applicationHome = new ApplicationHome(CSRMASN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        //build blocks
        this.csrmasBlock = createCsrmasBlock();
        // The block factories read this.applicationHome, and the master factory reads the bundle,
        // so the home must be assigned before these calls.
        this.csrlineBlock = createCsrlineBlock();
        // The message block is built last but has no dependency on the other two blocks.
        this.csrmsgBlock = createCsrmsgBlock();
        //setup master block
        this.csrmasBlock.addSubBlock(this.csrlineBlock);
        // The line block is added before the message block, the same order getBlocks reports.
        this.csrmasBlock.addSubBlock(this.csrmsgBlock);
        //set blocks into document
        this.document = new Document(this.csrmasBlock);
        //registry value context
        this.document.addValueContext(this.applicationHome);
        //setup security control
        DefaultSecurityControl sc = new DefaultSecurityControl();
        // One security control serves the whole document, so field names from both master and line
        // blocks are mapped here. listPrice, netPrice, discNum and discChr share the LISTPRICE
        // code, minPrice has its own code, and the five total and cost fields share SALEPRICE.
        sc.registerPrivilege("listPrice", "LISTPRICE");
        sc.registerPrivilege("netPrice", "LISTPRICE");
        sc.registerPrivilege("discNum", "LISTPRICE");
        sc.registerPrivilege("discChr", "LISTPRICE");
        sc.registerPrivilege("minPrice", "MINPRICE");
        sc.registerPrivilege("grantTotal", "SALEPRICE");
        sc.registerPrivilege("totalCost", "SALEPRICE");
        sc.registerPrivilege("totalTrnCost", "SALEPRICE");
        sc.registerPrivilege("costPrice", "SALEPRICE");
        // Registration is finished before the control is set on the document, which in turn
        // happens before the view is built.
        sc.registerPrivilege("trnCostPrice", "SALEPRICE");
        //set into document
        this.document.setSecurityControl(sc);
        //build document view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The same appConfig is passed later to both import actions, so view building and line
        // import read one loaded configuration.
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);

        //transition group
        DocumentTransitionFunctionGroup dtFuncGroup
                = new DocumentTransitionFunctionGroup(this.documentView,
                new int[]{0, 1, 2, 3, 12, 13, 4, 5, 11});
        // The index array chooses which transition functions the group exposes, and it is passed
        // as given. The group's name is used as the menu name.
        DocumentViewBuilder.installMenu(this.documentView, dtFuncGroup.getName(), dtFuncGroup.getActions());
        //helper group
        DocumentHelperFunctionGroup dhFuncGroup
                = new DocumentHelperFunctionGroup(this.documentView,
                new int[]{1, 11, 12, 14, 13, 15, 10, 16});
        // Built and installed the same way as the transition group, with its own index array.
        DocumentViewBuilder.installMenu(this.documentView, dhFuncGroup.getName(), dhFuncGroup.getActions());
        // Installed on the line block and reads from the master block under the "CSRMAS" key.
        DocumentViewBuilder.installComponent(this.documentView, this.csrlineBlock,
                new PushImportDocumentLineAction(this.documentView, this.csrmasBlock, appConfig, "CSRMAS", this.csrmasBlock, this.csrlineBlock));
        // The same kind of import action as for lines, aimed at the message block instead; only
        // the target block differs.
        DocumentViewBuilder.installComponent(this.documentView, this.csrmsgBlock,
                new PushImportDocumentLineAction(this.documentView, this.csrmasBlock, appConfig, "CSRMAS", this.csrmasBlock, this.csrmsgBlock));
        //shortcut group
        DocumentShortcutFunctionGroup dsFuncGroup = new DocumentShortcutFunctionGroup(this.documentView);
        // Shortcut actions are attached to the master block only, with false as the final flag.
        DocumentViewBuilder.installComponents(this.documentView, this.csrmasBlock, dsFuncGroup.getActions(), false);
        //add stock quantity action
        final Action stockQuantityActionForLine
                = new StockQuantityAction(this.documentView, this.csrlineBlock);
        // One action instance is installed both as a component and as a menu item, so both entries
        // fire the same object.
        DocumentViewBuilder.installComponent(this.documentView, this.csrlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(this.documentView, this.csrlineBlock,
                new Action[]{stockQuantityActionForLine});
        // Modifying while approving is allowed only when the APPROVINGEDIT setting is exactly "Y".
        // Writing "Y".equals keeps a null setting from throwing, and a null or any other value
        // disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Returns the home built in the constructor, not the source home that was passed in.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * A new array is made on each call, with the master first, then lines, then messages.
     */
    public Block[] getBlocks() {
        return new Block[]{this.csrmasBlock, this.csrlineBlock, this.csrmsgBlock};
    }

    /**
     * closeCondition is not consulted. The method returns 0 after a successful cleanup and returns
     * 1 if cleanup throws anything, Errors included, because Throwable is caught and logged.
     */
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Only two context types act on the document and any other type is ignored; every path returns
     * null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext valueContextA = (OpenDocumentActionValueContext) valueContext;
            // A compound view takes precedence, and sample beans are used only when no compound
            // view is supplied. If both are null, nothing is opened.
            if (valueContextA.getSourceCompoundView() != null) {
                this.document.openDocument(valueContextA.getSourceCompoundView(), valueContextA.getSourcePosition(), valueContextA.isOpenForEdit());
            } else if (valueContextA.getSourceSampleBeans() != null) {
                this.document.openDocument(valueContextA.getSourceSampleBeans(), valueContextA.getSourcePosition(), valueContextA.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext valueContextA = (AddDocumentActionValueContext) valueContext;
            // Adds from the source compound view only; sample beans are not considered for add
            // requests.
            this.document.addDocument(valueContextA.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Configures the master block with display name transforms, pick lists, read-only fields,
     * validators, automators and form layout.
     */
    private Block createCsrmasBlock() {
        // The null second argument means no DBT class is given for the master, unlike the two
        // child blocks.
        final Block block = new Block(Csrmas.class, null);
        final ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
        // The variable is filled from the home's organisation, location, charset, user and
        // application code before the defaults applier receives it.
        EpbApplicationUtility.initializeApplicationHomeVariable(appHomeVar, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new CsrmasDefaultsApplier(appHomeVar));

        // Each transform support adds a lookup that shows a name for a stored id or code; the two
        // SystemConstantMarks entries below cover constant-coded fields.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.Csrclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.EpUser_CloseUserName());
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        // Each call binds a list of values to the named field for picking a value in the form.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        block.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        block.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());

        // These fields are not user-editable: owner ids, close details, source references and the
        // computed totals.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("closeDate");
        block.registerReadOnlyFieldName("closeUserId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalTrnCost");

        // Each validator is given the same level 2. locId, orgId, docDate and csrclaimId must be
        // filled in, and csrclaimId is also checked against Csrclaim below.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("csrclaimId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrtype.class, "csrtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrrate.class, "csrrateId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclaim.class, "csrclaimId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csrclose.class, "csrcloseId", 2));
        // Employees are matched on empId together with orgId, so an id that exists only under
        // another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        // The block's accId and orgId are matched against the csId and orgId columns of Csaccmas.
        // For example, accId "A1" in org "O1" passes only if Csaccmas has csId "A1" with orgId
        // "O1".
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));

        // Both account automators are given the same accId, accName and accType field names.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        // Stock id handling on the master uses CustomizeStkIdAutomator rather than a shared
        // automator from AutomatorMarks.
        block.addAutomator(new CustomizeStkIdAutomator());

        // Labels come from keys CSRMASN_GROUP_1 to CSRMASN_GROUP_4 in the csrmasn bundle.
        block.registerFormGroup("csrmasnGroup1", bundle.getString("CSRMASN_GROUP_1"));
        block.registerFormGroup("csrmasnGroup2", bundle.getString("CSRMASN_GROUP_2"));
        block.registerFormGroup("csrmasnGroup3", bundle.getString("CSRMASN_GROUP_3"));
        block.registerFormGroup("csrmasnGroup4", bundle.getString("CSRMASN_GROUP_4"));

        // Pairs an id field with its name field in the form: accId with accName, and stkId with
        // stkName.
        block.registerFormPair("accId", "accName");
        block.registerFormPair("stkId", "stkName");
        return block;
    }

    private Block createCsrlineBlock() {
        // Line records are persisted through CsrlineDBT.
        final Block block = new Block(Csrline.class, CsrlineDBT.class);
        // The home variable here is passed straight to the applier without the
        // initializeApplicationHomeVariable call used for the master block.
        block.setDefaultsApplier(new CsrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Sets up a pool-based transform over the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        block.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());

        // Lookup lists for the line block's plu, stock, unit, attribute, store and reference stock
        // fields.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());

        // Keys, cost and discount figures, source references and attribute ids are shown but not
        // edited.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("uomId");
        // uomRatio and stkQty become read-only when DISABLEUOMRATIO is set to anything other than
        // "N". For example "Y" locks both fields, while a missing setting or "N" leaves them
        // editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }

        // stkQty is required here whether or not the setting above made it read-only.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        // Checks pluId against the PLUMASSALECUST list.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // The line's uom field is checked against the uomId column of Stkuom, and the next
        // validator checks the uomId field itself.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // Attributes 1 and 2 are validated per stock item, through the stkId plus attribute pair.
        // Attributes 3 to 5 are validated against their header id plus attribute pair.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // Each attribute header id is also checked on its own against its header table.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // The refStkId field is checked against the stkId column of Stkmas.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));

        // Automators fill dependent line fields such as name, prices, quantities, unit and
        // attributes when a related field changes.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        return block;
    }

    private Block createCsrmsgBlock() {
        // Message records are persisted through CsrmsgDBT and use a defaults applier that takes no
        // home variable.
        final Block block = new Block(Csrmsg.class, CsrmsgDBT.class);
        block.setDefaultsApplier(new CsrmsgDefaultsApplier());
        // Shows activity and employee names for the stored ids.
        block.addTransformSupport(PQMarks.Csractivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        // csractivityId and currRate must be filled in, and csractivityId must exist in
        // Csractivity.
        block.addValidator(new NotNullValidator("csractivityId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Csractivity.class, "csractivityId", 2));
        // As on the master block, employees are matched on empId together with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));

        block.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }
}
