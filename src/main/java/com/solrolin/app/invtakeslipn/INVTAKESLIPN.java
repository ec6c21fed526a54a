/*
 * Builds and runs a stock-take slip editor: a header block over Invtakeslipmas holds a line
 * sub-block over Invtakeslipline, and both are wired with defaults appliers, transform supports,
 * LOV beans, read-only fields, validators and automators before one Document is formed from them.
 * The constructor then wraps the document in a view, attaches security privileges, installs menus
 * and actions, and adds up to three transfer actions chosen by per-application TRANSFER settings.
 * After construction, action() forwards open and add requests to the document, and close()
 * releases the view. Construction order matters because block setup reads the bundle, the
 * application home and the REMARKLOV setting, all of which must exist first.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromInvStoreAttr;
import com.bririren.beans.TrnFromWhbin;
import com.bririren.beans.TrnSalesFromStkmas;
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
import com.bririren.pst.entity.Invtakeslipline;
import com.bririren.pst.entity.Invtakeslipmas;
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
import com.bririren.pst.entity.Stktakeplan;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry point whose fields are all fixed in the constructor; apart from the three
 * transfer blocks in getBlocks, later calls reuse the same blocks, document and view.
 */
public class INVTAKESLIPN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * Returns five blocks: the two persistent ones built in the constructor, then three transfer
     * blocks with a null second argument. These last three are new instances on every call, so
     * callers should not expect identity between calls.
     */
    public Block[] getBlocks() {
        // extra blocks for the transfer actions
        return new Block[]{invtakeslipmasBlock, invtakesliplineBlock, new Block(TrnFromInvStoreAttr.class, null), new Block(TrnSalesFromStkmas.class, null), new Block(TrnFromWhbin.class, null)};
    }

    /**
     * Reports success as 0 and any Throwable during cleanup as 1 after logging it; the close
     * condition does not affect the outcome.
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
     * Always returns null, whether or not the context was handled; context types other than open
     * and add are ignored.
     */
    public ValueContext action(ValueContext context) {
        if (context instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openContext = (OpenDocumentActionValueContext) context;
            Character todoType = openContext.getTodoType();

            // A source compound view takes precedence over sample beans, and if both are null the
            // open request does nothing.
            if (openContext.getSourceCompoundView() != null) {
                this.document.openDocument(openContext.getSourceCompoundView(), openContext.getSourcePosition(), openContext.isOpenForEdit(), todoType);
            } else if (openContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openContext.getSourceSampleBeans(), openContext.getSourcePosition(), openContext.isOpenForEdit(), todoType);
            }
        } else if (context instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addContext = (AddDocumentActionValueContext) context;
            // An add request uses only the source compound view from the context.
            this.document.addDocument(addContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the header block; this reads applicationHome, remarklovSetting and bundle, so the
     * constructor may call it only after those are set.
     */
    private Block createInvtakeslipmasBlock() {
        Block invtakeslipmasBlock_ = new Block(Invtakeslipmas.class, null);
        // The variable holder is seeded with this application's org, location, charset, user and
        // app code, and it is handed to the defaults applier so new headers start from the current
        // session.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv, applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());

        invtakeslipmasBlock_.setDefaultsApplier(new InvtakeslipmasDefaultsApplier(ahv));
        invtakeslipmasBlock_.addTransformSupport(PQMarks.EpLoc_Name());
        invtakeslipmasBlock_.addTransformSupport(PQMarks.EpOrg_Name());
        invtakeslipmasBlock_.addTransformSupport(PQMarks.EpUser_Name());
        invtakeslipmasBlock_.addTransformSupport(PQMarks.EpEmp_Name());
        invtakeslipmasBlock_.addTransformSupport(PQMarks.Stktakeplan_Name());
        invtakeslipmasBlock_.addTransformSupport(PQMarks.Whmas_Name());
        invtakeslipmasBlock_.addTransformSupport(PQMarks.Storemas_Name());
        invtakeslipmasBlock_.addTransformSupport(PQMarks.EpDept_Name());
        invtakeslipmasBlock_.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        invtakeslipmasBlock_.addTransformSupport(SystemConstantMarks.Invtakeslipmas_Type());
        // Marks "type" as a constant-backed field, which pairs with the Invtakeslipmas_Type
        // system-constant transform added just above.
        invtakeslipmasBlock_.registerExtendConstantFieldName("type");
        invtakeslipmasBlock_.registerLOVBean("empId", LOVBeanMarks.EMP());
        invtakeslipmasBlock_.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        invtakeslipmasBlock_.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLAN());
        invtakeslipmasBlock_.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        invtakeslipmasBlock_.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        // YES.equals tolerates a null setting, so the remark lookup is registered only when
        // REMARKLOV is exactly "Y"; null, "y" or "N" all leave remark free-text.
        if (YES.equals(remarklovSetting)) {
            invtakeslipmasBlock_.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Session and posting fields are read-only so users cannot edit the owner, location, org,
        // the computed total or the post keys.
        invtakeslipmasBlock_.registerReadOnlyFieldName("userId");
        invtakeslipmasBlock_.registerReadOnlyFieldName("locId");
        invtakeslipmasBlock_.registerReadOnlyFieldName("orgId");
        invtakeslipmasBlock_.registerReadOnlyFieldName("totalActStkQty");
        invtakeslipmasBlock_.registerReadOnlyFieldName("invPostKey");
        invtakeslipmasBlock_.registerReadOnlyFieldName("whPostKey");
        invtakeslipmasBlock_.addValidator(new NotNullValidator("locId", 2));
        invtakeslipmasBlock_.addValidator(new NotNullValidator("orgId", 2));
        invtakeslipmasBlock_.addValidator(new NotNullValidator("docDate", 2));
        // The employee and department checks reuse the LOV beans registered above, so those
        // registrations must come before these getLOVBean calls.
        invtakeslipmasBlock_.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, invtakeslipmasBlock_.getLOVBean("empId"), 2));
        invtakeslipmasBlock_.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, invtakeslipmasBlock_.getLOVBean("deptId"), 2));
        invtakeslipmasBlock_.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", invtakeslipmasBlock_.getLOVBean("storeId"), 2));
        // Stock-take plans are validated on the pair (takeId, orgId), so a plan id that exists
        // only under another org is rejected; no LOV bean is passed here.
        invtakeslipmasBlock_.addValidator(new ForeignDatabaseValidator(Stktakeplan.class, new String[]{"takeId", "orgId"}, 2));
        invtakeslipmasBlock_.addValidator(new DocDateValidator());
        invtakeslipmasBlock_.addAutomator(AutomatorMarks.EmpIdAutomator());
        // Group labels come from the bundle; a missing key makes getString throw
        // MissingResourceException and aborts construction.
        invtakeslipmasBlock_.registerFormGroup("invtakeslipnGroup1", bundle.getString("INVTAKESLIPN_GROUP_1"));
        invtakeslipmasBlock_.registerFormGroup("invtakeslipnGroup2", bundle.getString("INVTAKESLIPN_GROUP_2"));
        return invtakeslipmasBlock_;
    }

    /**
     * Builds the line block with InvtakesliplineDBT as its second class; like the header builder
     * it reads remarklovSetting, so it must run after that field is set.
     */
    private Block createInvtakesliplineBlock() {
        final Block invtakesliplineBlock_ = new Block(Invtakeslipline.class, InvtakesliplineDBT.class);
        // A single max calculator over lineNo is both registered on the block and given to the
        // defaults applier, so both refer to the same instance.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        invtakesliplineBlock_.addCalculator(maxLineNoCalculator);
        invtakesliplineBlock_.setDefaultsApplier(new InvtakesliplineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // The duplicate resetter is applied when a line is duplicated.
        invtakesliplineBlock_.setDuplicateResetter(new InvtakesliplineDuplicateResetter());// add the resetter for duplicate
        invtakesliplineBlock_.addTransformSupport(PQMarks.StkmasAttr1_Name());
        invtakesliplineBlock_.addTransformSupport(PQMarks.StkmasAttr2_Name());
        invtakesliplineBlock_.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        invtakesliplineBlock_.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        invtakesliplineBlock_.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        invtakesliplineBlock_.addTransformSupport(PQMarks.Stkuom_UomIdName());
        invtakesliplineBlock_.addTransformSupport(PQMarks.Stkmas_NameLang());
        // The pool is set up for the lineMsg and colorMap fields.
        invtakesliplineBlock_.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        invtakesliplineBlock_.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        invtakesliplineBlock_.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        invtakesliplineBlock_.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        invtakesliplineBlock_.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        invtakesliplineBlock_.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        invtakesliplineBlock_.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        invtakesliplineBlock_.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        invtakesliplineBlock_.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        invtakesliplineBlock_.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        if (YES.equals(remarklovSetting)) {
            invtakesliplineBlock_.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Stock quantity, attribute ids, record keys, costs, the difference quantity, SKU and
        // creation date are read-only, leaving actual quantity, item, unit, bin, attributes and
        // remark as the editable inputs.
        invtakesliplineBlock_.registerReadOnlyFieldName("stkQty");
        invtakesliplineBlock_.registerReadOnlyFieldName("stkattr1Id");
        invtakesliplineBlock_.registerReadOnlyFieldName("stkattr2Id");
        invtakesliplineBlock_.registerReadOnlyFieldName("stkattr3Id");
        invtakesliplineBlock_.registerReadOnlyFieldName("stkattr4Id");
        invtakesliplineBlock_.registerReadOnlyFieldName("stkattr5Id");
        invtakesliplineBlock_.registerReadOnlyFieldName("mainRecKey");
        invtakesliplineBlock_.registerReadOnlyFieldName("masRecKey");
        invtakesliplineBlock_.registerReadOnlyFieldName("oriRecKey");
        invtakesliplineBlock_.registerReadOnlyFieldName("unitCost");
        invtakesliplineBlock_.registerReadOnlyFieldName("trnUnitCost");
        invtakesliplineBlock_.registerReadOnlyFieldName("diffQty");
        invtakesliplineBlock_.registerReadOnlyFieldName("skuId");
        invtakesliplineBlock_.registerReadOnlyFieldName("createDate");
        // Only actStkQty is required on a line; the other checks below are foreign-key style
        // lookups.
        invtakesliplineBlock_.addValidator(new NotNullValidator("actStkQty", 2));
        invtakesliplineBlock_.addValidator(new PluIdValidator("PLUMASINV"));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", invtakesliplineBlock_.getLOVBean("stkId"), 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        // Attributes 1 and 2 are checked per item on (stkId, stkattrN), while attributes 3 to 5
        // are checked against detail tables keyed by their attribute id (stkattrNId, stkattrN).
        // For example, stkattr3 "RED" passes only if a Stkattr3Dtl row exists for the line's
        // stkattr3Id with that value.
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        // These check each attribute id field on its own against its master table, separate from
        // the value checks above.
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        invtakesliplineBlock_.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // The stock, PLU and name automators are added before the five attribute automators.
        invtakesliplineBlock_.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        invtakesliplineBlock_.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        invtakesliplineBlock_.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        invtakesliplineBlock_.addAutomator(AutomatorMarks.Stkattr1Automator());
        invtakesliplineBlock_.addAutomator(AutomatorMarks.Stkattr2Automator());
        invtakesliplineBlock_.addAutomator(AutomatorMarks.Stkattr3Automator());
        invtakesliplineBlock_.addAutomator(AutomatorMarks.Stkattr4Automator());
        invtakesliplineBlock_.addAutomator(AutomatorMarks.Stkattr5Automator());
        // With STKNAMEUOM set to "Y", lines get a stock-name tooltip plus a tooltip comparing
        // "uom" with "uomId" that uses red; otherwise only a plain tooltip on "name" is added.
        if (YES.equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            invtakesliplineBlock_.addToolTipSwitch(new StkNameToolTipSwitch());
            invtakesliplineBlock_.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            invtakesliplineBlock_.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added in both branches.
        invtakesliplineBlock_.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return invtakesliplineBlock_;
    }
    private static final Log LOG = LogFactory.getLog(INVTAKESLIPN.class);
    /**
     * Initialised per instance before the constructor body runs, which is what lets
     * createInvtakeslipmasBlock read group labels during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtakeslipn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block invtakeslipmasBlock;
    private final Block invtakesliplineBlock;
    private final Document document;
    private final View documentView;
    /**
     * Every setting test compares with YES.equals(value), so an absent (null) setting always
     * counts as disabled.
     */
    private static final String YES = "Y";
    /**
     * Read once in the constructor; later changes to REMARKLOV do not affect an open instance.
     */
    private final String remarklovSetting;

    /**
     * Passes null, so charset, location, org and user all come from EpbSharedObjects.
     */
    public INVTAKESLIPN() {
        this(null);
    }

    public INVTAKESLIPN(ApplicationHome sourceApplicationHome) {
        // Each session value falls back separately to EpbSharedObjects when no source home is
        // given; the constructor takes name, charset, locId, orgId, userId in that order.
        this.applicationHome = new ApplicationHome(INVTAKESLIPN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must be read before either block builder runs, because both builders test it.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        this.invtakeslipmasBlock = createInvtakeslipmasBlock();
        this.invtakesliplineBlock = createInvtakesliplineBlock();
        // The line block is attached as a sub-block before the Document is built on the header, so
        // the document is created with the full header-line structure.
        invtakeslipmasBlock.addSubBlock(invtakesliplineBlock);
        this.document = new Document(this.invtakeslipmasBlock);
        this.document.addValueContext(this.applicationHome);
        // Viewing unit costs depends on privileges: unitCost needs COSTPRICE and trnUnitCost needs
        // TRNCOSTPRICE. Both fields are also read-only on the line block.
        InvtakeslipnSecurityControl securityControl = new InvtakeslipnSecurityControl();
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("trnUnitCost", "TRNCOSTPRICE");
        // Security is set before the view is built, so the built view is created from a document
        // that already carries this control.
        this.document.setSecurityControl(securityControl);
        // The loaded application config is shared by the view builder and every config-aware
        // action below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // The transition and helper groups need the finished view, so they are created only after
        // buildDocumentView; their int arrays are passed through unchanged.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[]{0, 1, 2, 3, 6, 7, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{3, 5, 1, 10, 11, 12, 14, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // The three TRANSFER settings are read by index (1, 2, 3) for this app code, location and
        // org, and each one gates one transfer action below.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);//Retrieve setting for transfer action
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);

        // Shortcut actions go on the header block first, followed by default input, chat room and
        // the optional transfer actions.
        DocumentViewBuilder.installComponents(this.documentView, this.invtakeslipmasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        // Default input targets the line block but is installed on the header's component set,
        // with app key "INVTAKESLIPN".
        DocumentViewBuilder.installComponent(this.documentView, invtakeslipmasBlock, new DefaultInputAction(this.documentView, invtakesliplineBlock, appConfig, "INVTAKESLIPN"), true);
        DocumentViewBuilder.installComponent(this.documentView, invtakeslipmasBlock, new OpenChatRoomAction(documentView, invtakeslipmasBlock, applicationHome.getAppCode()), false);
        // Index 1 enables transfer from stock master, index 2 from the store attribute view, and
        // index 3 from warehouse; any value other than "Y" leaves that action out.
        if (YES.equals(trans1)) {//Install and enable the transfer menu item according to setting
            DocumentViewBuilder.installComponent(this.documentView, invtakeslipmasBlock, new TransferFromStkmasAction(this.documentView, appConfig), true);
        }
        if (YES.equals(trans2)) {
            DocumentViewBuilder.installComponent(this.documentView, invtakeslipmasBlock, new TransferFromInvStoreAttrAction(this.documentView, appConfig), true);
        }
        if (YES.equals(trans3)) {
            DocumentViewBuilder.installComponent(this.documentView, invtakeslipmasBlock, new TransferFromWhAction(this.documentView, appConfig), true);
        }
        // The import action lives on the line block but is given the header block as its source,
        // with the "INVTAKESLIPMAS" key.
        DocumentViewBuilder.installComponent(this.documentView, this.invtakesliplineBlock, new PushImportDocumentLineAction(this.documentView, this.invtakeslipmasBlock, appConfig, "INVTAKESLIPMAS", invtakeslipmasBlock, invtakesliplineBlock));
        // One StockQuantityAction instance is installed both as a line component and as a line
        // menu item, so both entries share a single action.
        final Action stockQuantityActionForLine = new StockQuantityAction(this.documentView, invtakesliplineBlock);
        DocumentViewBuilder.installComponent(this.documentView, invtakesliplineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(this.documentView, invtakesliplineBlock, new Action[]{stockQuantityActionForLine});
        // Editing while a document is being approved is allowed only when APPROVINGEDIT is "Y"; a
        // null or any other value disallows it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
