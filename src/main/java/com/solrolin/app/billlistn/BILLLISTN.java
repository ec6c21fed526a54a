/*
 * Assembles a master-detail document application: a header block for Billlistmas rows with a
 * sub-block of Billlistline rows, wrapped in one Document and shown through a view built from it.
 * The constructor runs in a fixed order. The ApplicationHome comes first because both block
 * factories read it. The blocks are linked before the Document is created on the header block, and
 * the view is built from the document before any menu or action is installed on it. Later requests
 * arrive through action, which opens or adds a document in that same Document, and close tears
 * down the view.
 */
package com.solrolin.app.billlistn;

import com.bririren.beans.TrnFromDn;
import com.bririren.beans.TrnFromInv;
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
import com.bririren.pst.entity.Billlistline;
import com.bririren.pst.entity.Billlistmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The blocks, document and view are created once in the constructor, are held in final fields, and
 * serve the application for its whole life.
 */
public class BILLLISTN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(BILLLISTN.class);
    /**
     * A field initializer runs before the constructor body, so the bundle is already loaded when
     * createBilllistmasBlock reads the group label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("billlistn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block billlistmasBlock;
    private final Block billlistlineBlock;
    private final Document document;
    private final View documentView;
    // If remarks drop down is needed
    private final String remarklovSetting;

    /**
     * Passing null makes every ApplicationHome value fall back to the shared session values from
     * EpbSharedObjects.
     */
    public BILLLISTN() {
        this(null);
    }

    /**
     * When a source home is given, its charset, location, organisation and user are copied instead
     * of the shared values, so an application opened from another one inherits that caller's
     * context. The app code is always this class's simple name.
     */
    public BILLLISTN(ApplicationHome sourceApplicationHome) {
        // constructing applicationHome
        this.applicationHome = new ApplicationHome(
                BILLLISTN.class.getSimpleName(),
                (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        // The setting is read before the blocks are built because createBilllistmasBlock checks
        // it. Only the exact value "Y" adds the remark lookup.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // constructing blocks
        this.billlistmasBlock = this.createBilllistmasBlock();
        this.billlistlineBlock = this.createBilllistlineBlock();
        // The line block is made a sub-block of the header before the Document wraps the header
        // block, so the document is created with both levels in place.
        this.billlistmasBlock.addSubBlock(billlistlineBlock);
        // constructing document
        this.document = new Document(this.billlistmasBlock);
        // Attaching the home as a value context lets code that holds only the document reach this
        // application's organisation, location and user.
        this.document.addValueContext(this.applicationHome);
        // setup security control
        BilllistmasSecurityControl securityControl = new BilllistmasSecurityControl();
        // One security control instance serves the whole document, and it keeps the home it finds
        // until its cleanup runs.
        this.document.setSecurityControl(securityControl);
        // constructing documentView
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // installing menu and toolbar components
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                this.documentView,
                new int[]{0, 1, 2, 3, 6, 7, 12, 13, 19, 11});
        // Each function group is installed as its own menu, named by the group, holding the
        // actions it returns for the given index list.
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                this.documentView,
                new int[]{1, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // The import action is installed on the line block. It receives the header block in two
        // argument positions, the "BILLLISTMAS" key, the line block and the shared configuration.
        DocumentViewBuilder.installComponent(this.documentView, billlistlineBlock,
                new PushImportDocumentLineAction(
                        this.documentView,
                        this.billlistmasBlock,
                        appConfig,
                        "BILLLISTMAS",
                        this.billlistmasBlock,
                        this.billlistlineBlock));

        // Both transfer actions sit on the header block with the shared configuration and a
        // trailing true, while the shortcuts and chat-room action below pass false.
        DocumentViewBuilder.installComponent(this.documentView, this.billlistmasBlock, new TransferFromDoAction(this.documentView, appConfig), true);

        DocumentViewBuilder.installComponent(this.documentView, this.billlistmasBlock, new TransferFromInvAction(this.documentView, appConfig), true);

        /**
         * ViewSourceAction
         */
        Action viewSourceAction = new ViewSourceAction(
                this.documentView,
                billlistlineBlock,
                3,
                "srcCode", "srcRecKey", "srcLocId");
        // The view-source action is given srcCode, srcRecKey and srcLocId. All three are
        // registered read-only in createBilllistlineBlock, so users cannot edit the values it is
        // given.
        EnquiryViewBuilder.installComponent(this.documentView, this.billlistlineBlock, viewSourceAction);
        // The same action object is installed both as a component and as a menu item of the line
        // block.
        EnquiryViewBuilder.installMenuItem(this.documentView, this.billlistlineBlock, new Action[]{viewSourceAction});

        /**
         * Shortcut actions
         * OpenChatRoomAction
         */
        Action[] shortcuts = new DocumentShortcutFunctionGroup(this.documentView).getActions();
        DocumentViewBuilder.installComponents(this.documentView, this.billlistmasBlock, shortcuts, false);
        // The chat room is tied to the header block and keyed by this application's code.
        DocumentViewBuilder.installComponent(this.documentView, this.billlistmasBlock, new OpenChatRoomAction(this.documentView, this.billlistmasBlock, applicationHome.getAppCode()), false);

        /**
         * Flag Controller
         */
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // Editing after a lock is always refused here, while editing during approval, set just
        // above, is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyAfterLockAllowed(this.documentView, false);
    }

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * Besides the two document blocks, two blocks for the TrnFromDn and TrnFromInv beans are built
     * anew on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    this.billlistmasBlock, this.billlistlineBlock,
                    new Block(TrnFromDn.class, null),
                    new Block(TrnFromInv.class, null)};

    }

    /**
     * Close the application
     */
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged and reported as 1, and 0 means cleanup finished.
        // The result does not depend on closeCondition.
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Perform the action.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // An add request builds a new document from the source compound view.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // The result is null for every context, and contexts of any other type are ignored.
        return null;
    }

    /**
     * Create block "billlistmasBlock".
     */
    private Block createBilllistmasBlock() {
        Block block = new Block(Billlistmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        // The defaults applier gets its own ApplicationHomeVariable filled from this home, so new
        // headers take the organisation, location, user and app code in use.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(),
                this.applicationHome.getCharset(),
                this.applicationHome.getUserId(),
                this.applicationHome.getAppCode());
        block.setDefaultsApplier(new BilllistmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
        // Lookup beans are registered before the validators because several validators below fetch
        // them back with getLOVBean, and each of those calls must find its bean.
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        // If remarks drop down is needed
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // orgId, locId and userId are read-only here because BilllistmasDefaultsApplier fills them
        // when a header is created.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("attachCounts");
        block.registerReadOnlyFieldName("copyCounts");
        block.registerReadOnlyFieldName("hhGoodsInFlg");
        block.registerReadOnlyFieldName("hhGoodsInDate");
        block.registerReadOnlyFieldName("hhGoodsInUserId");
        // orgId and docDate must be present. Currency is checked against EpCurr together with
        // orgId. Project, department, employee and marking checks reuse the lookup beans
        // registered above, and vslId is checked against Mlvessel without one.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking"}, block.getLOVBean("marking"), 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new DocDateValidator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        // The label comes from the bundle key BILLLISTN_GROUP_1. A missing key makes getString
        // throw MissingResourceException, and block construction fails.
        block.registerFormGroup("billistnGroup1", bundle.getString("BILLLISTN_GROUP_1"));
        block.registerFormPair("currId", "currRate");
        return block;
    }

    /**
     * Create block "billlistlineBlock".
     */
    private Block createBilllistlineBlock() {
        // Lines are loaded through BilllistlineDBT, which limits the query to the rows of the
        // header being loaded.
        Block block = new Block(Billlistline.class, BilllistlineDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // The max calculator added to the block is the same instance handed to the defaults
        // applier, so each new line is numbered from the block's current highest lineNo.
        block.setDefaultsApplier(new BilllistlineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks._CashFlg());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Keys, source-document fields and totals are read-only. So is discNum, which is also one
        // of the four fields passed to each price automator below.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("grandTotal");
        block.registerReadOnlyFieldName("homeGrandTotal");

        block.registerReadOnlyFieldName("discNum");
        // This is the same currency check as on the header, with orgId listed before currId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // The three price automators receive the same four field names in the same order.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("cashTotalBeforeDisc", "discChr", "discNum", "cashTotal"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("cashTotalBeforeDisc", "discChr", "discNum", "cashTotal"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("cashTotalBeforeDisc", "discChr", "discNum", "cashTotal"));
        return block;
    }
}
