/*
 * Builds a sales-order entry application: a header block with line, payment and tax children, plus
 * kit and delivery children under each line, all wrapped in one Document and shown through a
 * generated view. The constructor reads business settings first. Those settings decide which
 * optional child blocks join the hierarchy, which LOVs and validators each block gets, which
 * fields are read-only, and which import and stock actions are installed. Field names are then
 * tied to price and cost privileges, and the view is built with menus and header, line, kit and
 * delivery actions. The instance registers itself as the document's listener, so open and add
 * requests and header bean changes come back into action and topBlockBeanChanged.
 */
package com.solrolin.app.ecordern;

import com.bririren.beans.TrnFromKit;
import com.bririren.beans.TrnFromOinvmas;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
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
import com.bririren.pst.entity.Eclog;
import com.bririren.pst.entity.Ecorderline;
import com.bririren.pst.entity.EcorderlineDly;
import com.bririren.pst.entity.EcorderlineKit;
import com.bririren.pst.entity.Ecordermas;
import com.bririren.pst.entity.EcordermasPayment;
import com.bririren.pst.entity.Ecordertax;
import com.bririren.pst.entity.Ecplatform;
import com.bririren.pst.entity.Ecshop;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Qc;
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
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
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
import com.solrolin.epbtls.framework.action.DefaultInputAction;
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
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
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
 * The constructor registers this object with addDocumentListener, so the Document calls back into
 * action and topBlockBeanChanged on this same instance that built it.
 */
public class ECORDERN extends AbstractApplication implements DocumentListener {
    /**
     * Shared by all instances; close writes any failure from view cleanup here instead of passing
     * it to the caller.
     */
    private static final Log LOG = LogFactory.getLog(ECORDERN.class);
    /**
     * Supplies form-group titles and calculator captions for the create methods.
     * ResourceBundle.getString throws MissingResourceException for an absent key, so every key
     * used below must exist in the ecordern bundle, or construction fails partway through block
     * creation.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ecordern", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor. Every create method reads org, location, charset, user or
     * app code from it, so it must be set before any block is built.
     */
    private final ApplicationHome applicationHome;
    /**
     * All six blocks are created on every construction, even when a setting keeps the payment, tax
     * or kit block out of the hierarchy. getBlocks still returns each of them.
     */
    private final Block ecordermasBlock;
    private final Block ecorderlineBlock;
    private final Block ecorderlineKitBlock;
    /**
     * The delivery block is the only optional-looking child that is attached with no setting
     * check; it always sits under the line block.
     */
    private final Block ecorderlineDlyBlock;
    private final Block ecordermasPaymentBlock;
    private final Block ecordertaxBlock;
    /**
     * Rooted at the header block. It receives the application home as a value context and the
     * security control before the view is built from it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Holds REMARKLOV. Only an exact "Y" registers the EPREMARK LOV on the remark field, and that
     * check repeats in each of the six block builders. Null, "N" or "y" leave remark without a
     * LOV.
     */
    private final String remarklovSetting;
    /**
     * Holds the VIPCUST setting of the POSN application for this location and org. "A" switches
     * vipId to the VIP master LOV and a PosVipMas check. Any other value, including null, uses the
     * customer LOV and a Customer check keyed by vipId and orgId.
     */
    private final String vipcustlovSetting;
    /**
     * Setting used to make the stkQty field read-only.
     */
    private final String disableStkQty;

    /**
     * Passes null, so every value in the new application home comes from EpbSharedObjects rather
     * than from another application.
     */
    public ECORDERN() {
        this(null);
    }

    /**
     * Order matters here. The create methods read applicationHome and the three setting fields, so
     * both must be assigned before the first create call. A call made earlier would see the final
     * fields still null; for example, a REMARKLOV of "Y" would then register no remark LOV.
     */
    public ECORDERN(ApplicationHome sourceApplicationHome) {
        // Create applicationHome - use the values in sourceApplicationHome if
        // it is specified; otherwise, get them from EpbSharedObjects.
        applicationHome = new ApplicationHome(
                ECORDERN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // KITITEM, PAYSCH and MASTAX are used only inside this constructor. Each one keeps its
        // optional block out only when it equals "N" exactly, so an unset, "Y" or blank value
        // keeps the block in the document.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        // Unlike the global settings above, VIPCUST is read as an application setting of POSN,
        // scoped to this location and organisation.
        String vipcustlov = BusinessUtility.getAppSetting("POSN", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCUST");
        vipcustlovSetting = vipcustlov;

        // Create blocks.
        ecordermasBlock = createEcordermasBlock();
        // The create methods do not call each other, so their order here is free. All of them
        // depend on the fields assigned above.
        ecorderlineBlock = createEcorderlineBlock();
        ecordermasPaymentBlock = createEcordermasPaymentBlock();
        ecordertaxBlock = createEcordertaxBlock();
        ecorderlineKitBlock = createEcorderlineKitBlock();
        ecorderlineDlyBlock = createEcorderlineDlyBlock();

        // Setup the block hierarchy.
        ecordermasBlock.addSubBlock(ecorderlineBlock);
        // A worked case: PAYSCH null attaches the payment block, "N" leaves it out, and "n"
        // attaches it, because String.equals is case-sensitive. The same test is repeated later
        // for the import action, and the two must stay in step.
        if (paymentSetting == null || "N".equals(paymentSetting) == false) {
            ecordermasBlock.addSubBlock(ecordermasPaymentBlock);
        }
        if (taxSetting == null || "N".equals(taxSetting) == false) {
            ecordermasBlock.addSubBlock(ecordertaxBlock);
        }
        // The kit block hangs under the line block, not the header, so each kit row belongs to an
        // order line. The kit import action below is given the line block as its parent for the
        // same reason.
        if (kititemSetting == null || "N".equals(kititemSetting) == false) {
            ecorderlineBlock.addSubBlock(ecorderlineKitBlock);
        }
        // Attached with no setting, so delivery rows are always available under each line. The
        // withdraw and view-source actions are installed for this block without a condition.
        ecorderlineBlock.addSubBlock(ecorderlineDlyBlock);

        // Create the document used by this application.
        document = new Document(ecordermasBlock);
        // Without this registration, open and add requests from other applications would not reach
        // action, and header bean changes would not re-run the custId validators.
        document.addDocumentListener(this);
        // add application home to document
        document.addValueContext(applicationHome);

        // Configure the security control to be used by this application.
        EcordernSecurityControl securityControl = new EcordernSecurityControl();
        // Each field name is tied to the privilege code given as the second argument. LISTPRICE
        // covers listPrice and pbPrice. COSTPRICE covers costPrice, stdCost, margin, grossMargin,
        // totalCost and totalProfit. TRNCOSTPRICE covers the five trn fields, RETAILPRICE covers
        // retailNetPrice and totalRetail, and SALEPRICE covers the rest. The list mixes line
        // fields such as netPrice with header totals such as grantTotal.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("depositAmt", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("purPrice", "SALEPRICE");
        securityControl.registerPrivilege("purDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("purDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("purNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        // Installed after all registrations and before the view is built from this document.
        document.setSecurityControl(securityControl);

        // Create a document view for this application.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Every menu and component installed below is attached to this view, and close later
        // cleans up this same instance.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Disallow modifying the document after it is locked.
        DocumentViewBuilder.setModifyAfterLockAllowed(documentView, false);
        // Install document transition functions.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{6, 7, 0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        // Adds the transition group's actions as a menu under the group's own name. The helper
        // group is installed the same way next, followed by the header-block shortcut buttons.
        DocumentViewBuilder.installMenu(
                documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());
        // Install document helper functions.
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 10, 11, 12, 13, 14, 18, 30});
        // After the helper menu, header-block components are added in sequence: shortcuts, chat
        // room, default input, a null entry used as a divider, then the go-to, change-VIP and
        // Oinvmas transfer actions. The line-block import action is installed with no setting
        // check.
        DocumentViewBuilder.installMenu(
                documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        /*Instal the Shortcut function buttons to document GUI
                  control function combination*/
        DocumentViewBuilder.installComponents(
                documentView, ecordermasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(),
                false);
        //install openChatRoomAction
        DocumentViewBuilder.installComponent(documentView, ecordermasBlock,
                new OpenChatRoomAction(documentView, ecordermasBlock, applicationHome.getAppCode()),
                false);
        //install InputDefaultAction
        DocumentViewBuilder.installComponent(documentView, ecordermasBlock,
                new DefaultInputAction(documentView, ecorderlineBlock, appConfig, applicationHome.getAppCode()), true);
        //divider
        DocumentViewBuilder.installComponent(documentView, ecordermasBlock, null, true);
        //install goto eshop action
        DocumentViewBuilder.installComponent(documentView, ecordermasBlock,
                new GoToEcorderAction(documentView, ecordermasBlock));
        //install change vip action
        DocumentViewBuilder.installComponent(documentView, ecordermasBlock,
                new EcordermasChangeVipAction(documentView, ecordermasBlock));
        //install transfer from oinvmas action
        DocumentViewBuilder.installComponent(documentView, ecordermasBlock,
                new TransferFromOinvmasAction(documentView, appConfig), true);
        // Install importing document line actions.
        DocumentViewBuilder.installComponent(documentView, ecorderlineBlock,
                new PushImportDocumentLineAction(
                documentView,
                ecordermasBlock,
                appConfig,
                "ECORDERMAS",
                ecordermasBlock,
                ecorderlineBlock));
        // Payment, tax and kit import actions repeat the exact setting test used for the block
        // hierarchy. This means no import action is attached to a block that was left out of the
        // document. Changing one condition without the other would break that pairing.
        if (paymentSetting == null || "N".equals(paymentSetting) == false) {
            // The header block is passed as the parent block here, matching the payment block's
            // place directly under the header.
            DocumentViewBuilder.installComponent(documentView, ecordermasPaymentBlock,
                    new PushImportDocumentLineAction(
                    documentView,
                    ecordermasBlock,
                    appConfig,
                    "ECORDERMAS",
                    ecordermasBlock,
                    ecordermasPaymentBlock));
        }
        // Same pattern as payment: MASTAX must be exactly "N" to skip both the tax sub-block and
        // its import action.
        if (taxSetting == null || "N".equals(taxSetting) == false) {
            DocumentViewBuilder.installComponent(documentView, ecordertaxBlock,
                    new PushImportDocumentLineAction(
                    documentView,
                    ecordermasBlock,
                    appConfig,
                    "ECORDERMAS",
                    ecordermasBlock,
                    ecordertaxBlock));
        }
        if (kititemSetting == null || "N".equals(kititemSetting) == false) {
            // For kit rows the parent argument is the line block, while the header block is still
            // given as the document head, which reflects the two-level nesting.
            DocumentViewBuilder.installComponent(
                    documentView,
                    ecorderlineKitBlock,
                    new PushImportDocumentLineAction(
                    documentView,
                    ecorderlineBlock,
                    appConfig,
                    "ECORDERMAS",
                    ecordermasBlock,
                    ecorderlineKitBlock));
        }
        // Install stock quantity review action.
        final Action stockQuantityActionLine = new StockQuantityAction(documentView, ecorderlineBlock);
        // These line actions are created once and each is installed twice, as a component and as a
        // menu item, so one Action object backs both entries.
        final Action viewSastAction = new ViewSastAction(documentView, ecorderlineBlock);
        // Reads srcCode, srcRecKey and srcLocId from the selected line; the line block registers
        // all three read-only. The delivery block builds its own instance with the same three
        // names.
        final Action viewSourceAction = new ViewSourceAction(
                documentView, ecorderlineBlock, 3,
                "srcCode", "srcRecKey", "srcLocId");
        //transfer from kit action line
        final Action transferFromKitAction = new TransferFromKitAction(documentView, ecorderlineBlock, appConfig);
        // The kit transfer action is placed first among the line components and menu items, ahead
        // of the stock-quantity, ViewSast and view-source actions.
        DocumentViewBuilder.installComponent(documentView, ecorderlineBlock, transferFromKitAction, true);
        DocumentViewBuilder.installMenuItem(documentView, ecorderlineBlock, new Action[]{transferFromKitAction});
        DocumentViewBuilder.installComponent(documentView, ecorderlineBlock, stockQuantityActionLine);
        DocumentViewBuilder.installComponent(documentView, ecorderlineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(documentView, ecorderlineBlock, viewSourceAction);
        DocumentViewBuilder.installMenuItem(documentView, ecorderlineBlock, new Action[]{stockQuantityActionLine});
        DocumentViewBuilder.installMenuItem(documentView, ecorderlineBlock, new Action[]{viewSastAction});
        DocumentViewBuilder.installMenuItem(documentView, ecorderlineBlock, new Action[]{viewSourceAction});

// install DlyBlock source actions
        final Action viewSourceActionDly = new ViewSourceAction(documentView, ecorderlineDlyBlock, 3,
                "srcCode", "srcRecKey", "srcLocId");
        // Only the delivery block gets WithdrawAction, and it is installed with no setting check,
        // like the delivery block itself.
        final Action withdrawActionDly = new WithdrawAction(documentView, ecorderlineDlyBlock);
        DocumentViewBuilder.installComponent(documentView, ecorderlineDlyBlock, viewSourceActionDly);
        DocumentViewBuilder.installMenuItem(documentView, ecorderlineDlyBlock, new Action[]{viewSourceActionDly});
        DocumentViewBuilder.installComponent(documentView, ecorderlineDlyBlock, withdrawActionDly);
        DocumentViewBuilder.installMenuItem(documentView, ecorderlineDlyBlock, new Action[]{withdrawActionDly});

        // Stock quantity for kit rows is added only when the kit block joined the hierarchy, using
        // the same KITITEM test as above.
        if (kititemSetting == null || "N".equals(kititemSetting) == false) {
            final Action stockQuantityActionForKit = new StockQuantityAction(documentView, ecorderlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, ecorderlineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, ecorderlineKitBlock, new Action[]{stockQuantityActionForKit});
        }
        // Allow document modification while the document is under approval.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built in the constructor; close calls cleanup on this same object.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call. It lists all six blocks whether or not they were attached,
     * plus three new blocks for TrnFromKit, TrnFromOinvmas and TmpGinput. Those three are created
     * with a null second argument, as the header block is, and not with a DBT class.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    ecordermasBlock,
                    ecorderlineBlock,
                    ecordermasPaymentBlock,
                    ecordertaxBlock,
                    ecorderlineKitBlock,
                    ecorderlineDlyBlock,
                    new Block(TrnFromKit.class,null),
                    new Block(TrnFromOinvmas.class,null),
                    new Block(TmpGinput.class,null),
                };
    }

    /**
     * Returns 0 once the view's cleanup finishes, or 1 if cleanup throws anything at all. Because
     * Throwable is caught, errors as well as exceptions are logged here instead of reaching the
     * caller.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    // Called when the top block bean changes; re-runs the custId head-related validators against it.
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // A validator runs only if it is a LegacyDocumentHeadRelatedInformationValidator and its
        // first associated field is custId. Each match is initialized with the header block's
        // value contexts, validated against the bean copy with a null second argument, and then
        // cleaned up, so none stays initialized between calls. The index [0] requires each such
        // validator to report at least one field name.
        for (Validator validator : ecordermasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator &&
                    "custId".equals(validator.getAssociatedFieldNames()[0])) {
                validator.initialize(ecordermasBlock.getValueContexts());
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    // implements DocumentListener.action
    public ValueContext action(ValueContext valueContext) {
        // An open request with a compound view is preferred over sample beans. If both are null,
        // nothing is opened and the call still returns normally.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // An add request uses only the source compound view; any other kind of context is
            // ignored.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Returns null in every branch, so callers receive no value back from this listener.
        return null;
    }

    /** Create ecordermas block with associated validators, etc.
         *
         * @return the created ecordermas block
         */
    private Block createEcordermasBlock() {
        // The header block passes null as the second constructor argument, whereas the line, tax,
        // payment, kit and delivery blocks each pass their own DBT class.
        final Block block = new Block(Ecordermas.class, null);

        // Set defaults applier.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Fills the variable with org, location, charset, user and app code before it reaches
        // EcordermasDefaultsApplier. The child blocks receive an ApplicationHomeVariable built
        // from applicationHome without this extra call.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new EcordermasDefaultsApplier(applicationHomeVariable));

        // Configure transform support.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Ecplatform_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        //add campaignid transform support
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        //add city, country, state, zone name
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        //add pay method name
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.Deliveryzone_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_EndDispatchUserName());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.VipSource_Name());

        // System-constant supports are added to the header after the query-based name supports,
        // including the order's delivery, order, payment, transaction and delivery-type constants.
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._InvoiceFlg());
        block.addTransformSupport(SystemConstantMarks._DaycloseFlg());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_DeliveryStatus());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_OrderType());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_PaymentStatus());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_TransType());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_DeliveryType());

        // Add LOV beans.
        block.registerLOVBean("ecshopId", LOVBeanMarks.ECSHOPACTIVE());
        block.registerLOVBean("eclogId", LOVBeanMarks.ECLOG());
        block.registerLOVBean("ecId", LOVBeanMarks.ECPLATFORM());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // Must match the validator choice for vipId below, which tests the same setting value.
        // With "A", both LOV and validator use the VIP master; otherwise both use customers.
        if ("A".equals(vipcustlovSetting)) {
            block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS().setCreatorAppCode("POSVIP"));
        } else {
            block.registerLOVBean("vipId", LOVBeanMarks.CUSTOMER().setCreatorAppCode("CUSTOMER"));
        }
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        final String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        // Only TIMESLOTLOV "B" registers the postal time-slot LOV and adds
        // CustomizeTimeslotIdAutomator. A value such as "A", or null, gets the plain TIMESLOT LOV
        // and no extra automator.
        if (timeslotLov != null && "B".equals(timeslotLov)) {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
            block.addAutomator(new CustomizeTimeslotIdAutomator());
        } else {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }

        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("dlyZoneId", LOVBeanMarks.DLYTIMESLOTB());

        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("endDispatchUserId", LOVBeanMarks.USER());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        // Repeated in every block builder. Only an exact "Y" gives remark a LOV, and without it
        // remark stays free text.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Specify the read-only fields.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("daycloseFlg");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("deliveryStatus");
        block.registerReadOnlyFieldName("paymentStatus");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("orderNo");
        block.registerReadOnlyFieldName("saleNo");
        block.registerReadOnlyFieldName("orderCreateTime");
        block.registerReadOnlyFieldName("orderPayTime");
        block.registerReadOnlyFieldName("orderCheckTime");
        block.registerReadOnlyFieldName("orderShipTime");
        block.registerReadOnlyFieldName("deliveryNo");
        block.registerReadOnlyFieldName("pmId");
        block.registerReadOnlyFieldName("saleAmount");
        block.registerReadOnlyFieldName("goodsAmount");
        block.registerReadOnlyFieldName("discountAmount");
        block.registerReadOnlyFieldName("freightAmount");
        block.registerReadOnlyFieldName("additionalAmount");
        block.registerReadOnlyFieldName("pickDate");
        block.registerReadOnlyFieldName("pickedDate");
        block.registerReadOnlyFieldName("pickUserId");
        block.registerReadOnlyFieldName("dispatchDate");
        block.registerReadOnlyFieldName("dispatchUserId");
        block.registerReadOnlyFieldName("evoucherGain");
        block.registerReadOnlyFieldName("qcashGain");
        block.registerReadOnlyFieldName("discNum");

        // Install not-null validators.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));

        // Install foreign database validators.
        block.addValidator(new ForeignDatabaseValidator(Ecshop.class, new String[]{"ecshopId"}, block.getLOVBean("ecshopId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        if ("A".equals(vipcustlovSetting)) {
            block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        } else {
            // For the customer path, the header's vipId and orgId are matched against a customer's
            // custId and orgId, so the VIP must exist within the same organisation.
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, new String[]{"vipId", "orgId"}, 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Eclog.class, "eclogId", 2));
        block.addValidator(new ForeignDatabaseValidator(Ecplatform.class, "ecId", 2));
        // The delivery address fields dcityId, dstateId, dcountryId and dzoneId are checked
        // against the master tables' cityId, stateId, countryId and zoneId columns.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // Currency is checked on the pair orgId plus currId, so a currency code defined only for
        // another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));

        // Install document date validator.
        block.addValidator(new DocDateValidator());

        // Install automators.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        //ec shop, ec log and vip automators
        block.addAutomator(new CustomizeEcshopIdAutomator());
        block.addAutomator(new CustomizeEclogIdAutomator());
        block.addAutomator(new CustomizeVipIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        //add automator to support postal code
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            final String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            //check for valid url
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
            }
        }

        // Register the form pairs and groups.
        block.registerFormGroup("ecordernGroup1", bundle.getString("ECORDERN_GROUP_1"));
        block.registerFormGroup("ecordernGroup3", bundle.getString("ECORDERN_GROUP_3"));
        block.registerFormGroup("ecordernGroup5", bundle.getString("ECORDERN_GROUP_5"));
        block.registerFormGroup("ecordernGroup6", bundle.getString("ECORDERN_GROUP_6"));
        block.registerFormGroup("ecordernGroup7", bundle.getString("ECORDERN_GROUP_7"));
        block.registerFormPair("ecshopId", "ecshopName");
        block.registerFormPair("eclogId", "eclogName");
        block.registerFormPair("vipId", "vipName");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("discChr", "discNum");

        return block;
    }

    /** Create ecorderline block with associated validators, etc.
         *
         * @return the created ecorderline block
         */
    private Block createEcorderlineBlock() {
        // Each order line is an Ecorderline bean handled through EcorderlineDBT.
        final Block block = new Block(Ecorderline.class, EcorderlineDBT.class);

        // Create a calculator used to calculate max line no value.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        // Set defaults applier.
        block.setDefaultsApplier(new EcorderlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Used when a line is duplicated; kit and delivery blocks have their own resetters.
        block.setDuplicateResetter(new EcorderlineDuplicateResetter());

        // Configure transform support.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        // The quantity pool lists the same eleven fields as the kit block's pool, so adding a
        // field here usually means adding it there too.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
            "atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty"
        }));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._B2bFlg());

        // Add LOV beans.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());

        // UOMLOV exactly "N" gives uom and purUom the UOMREFSTK LOV; null or any other value gives
        // STKUOM. The same value later chooses between the plain and the foreign-database UOM
        // validators.
        final String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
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
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Specify the read-only fields.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && ("N".equals(disableUomRatio) == false)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");//read the appsetting from STKMAS instead of SALES DOCUMENT
        // SLISTPRICE locks listPrice when it is set to anything but "Y"; for example, "N" locks
        // it. An unset value leaves listPrice editable even though it is also required below.
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && ("Y".equals(listpricechgSetting) == false)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // srcCode, srcLocId and srcRecKey in this list are the fields ViewSourceAction reads, and
        // keeping them read-only stops users from changing a line's recorded source.
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("skuId");

        // Both settings are read here but used only by the validators below; the kit block reads
        // them again on its own.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        final String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        // Install not-null validators.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));

        // Install plu id validator.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));

        // Install foreign database validators.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, "mcId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosDiscMas.class, "discId", 2));
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));

        // UOM checks are installed only when UOMREFSTK is "N" or "S"; null or any other value
        // installs none. For example, UOMREFSTK "S" with UOMLOV null adds foreign-database checks
        // for uom and purUom, then the default and purUomId checks, four validators in all.
        if ("N".equals(uomRefStkSetting) ||
                "S".equals(uomRefStkSetting)) {
            if ("N".equals(uomlovSetting)) {
                // Install UOM validator.
                block.addValidator(new CustomizeUomValidator());

                // Install UOM purUom validator
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                // Install UOM validator.
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));

                // Install UOM purUom validator
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }

        // StkmasAttr1 and StkmasAttr2 values are checked per stock item. Attributes 3 to 5 are
        // checked per attribute id, and then the five attribute ids themselves are checked.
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

        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // Only STKMASCUST exactly "N" checks refStkId against StkmasCust's stkIdCust; any other
        // value, including null, adds no customer-stock check.
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // Add document-header-related-information validators.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ecordermas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ecordermas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ecordermas.class, "storeId"));

        // Install automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // Works on purAccId together with purAccName, purCurrId and purCurrRate. The purchase
        // currency automator that follows works on purCurrId and purCurrRate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        //reload the ref stk id
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // Only STKNAMEUOM exactly "Y" adds the stock-name tooltip and a red comparison between the
        // uom and uomId columns. Otherwise the name column gets a plain value tooltip. The remark
        // tooltip is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch(ColumnName.UOM, ColumnName.UOM_ID, null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch(ColumnName.STK_NAME));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch(ColumnName.REMARK));

        // Install calculators.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Ecordermas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Ecordermas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Ecordermas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    /** Create ecordertax block with associated validators, etc.
         *
         * @return the created ecordertax block
         */
    private Block createEcordertaxBlock() {
        // The tax block's defaults applier gets no calculator, unlike the line, payment, kit and
        // delivery blocks.
        final Block block = new Block(Ecordertax.class, EcordertaxDBT.class);

        // Set defaults applier.
        block.setDefaultsApplier(new EcordertaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // Configure transform support.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        // Add LOV beans.
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Specify the read-only fields.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("taxRate");
        // amt is read-only, so it is filled by the currency automators from currAmt and currRate
        // rather than typed.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("oinvRecKey");

        // Install not-null validators.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));

        // Install foreign database validators.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,
                new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));

        // Install automators.
        block.addAutomator(new CustomizeAccIdForCustIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Two parallel amount pairs share one currId and currRate: currAmt with amt, and
        // srcCurrAmt with srcAmt. Each pair gets its own currency-id, rate and amount automators.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // The tax automator is attached once for each of five trigger fields: currId, currRate,
        // taxId, taxRate and srcCurrAmt.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));

        // Install calculators.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));

        return block;
    }

    /** Create ecordermasPayment block with associated validators, etc.
         *
         * @return the created ecordermasPayment block
         */
    private Block createEcordermasPaymentBlock() {
        // Payment rows are EcordermasPayment beans with their own DBT class and duplicate
        // resetter.
        final Block block = new Block(EcordermasPayment.class, EcordermasPaymentDBT.class);

        // Setup duplicate resetter.
        block.setDuplicateResetter(new EcordermasPaymentDuplicateResetter());

        // Create calculators used to calculate current currency value and home amount value.
        final Calculator currAmtCalculator = CalculatorMarks.FieldCalculator("currAmt", 0);
        block.addCalculator(currAmtCalculator);
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", 0));

        // Create a calculator used to calculate max line no value.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        // Set defaults applier.
        block.setDefaultsApplier(new EcordermasPaymentDefaultsApplier(new ApplicationHomeVariable(applicationHome), currAmtCalculator, maxLineNoCalculator));

                // Configure transform support.
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.EpUser_PayUserName());
        block.addTransformSupport(SystemConstantMarks._PayStatus());
        // Add LOV beans.
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Specify the read-only fields.
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("payDate");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("accRecKey");
        block.registerReadOnlyFieldName("payStatus");
        block.registerReadOnlyFieldName("payUserId");
        block.registerReadOnlyFieldName("currRate");



        // Install not-null validators.
        block.addValidator(new NotNullValidator("currId", 2));
        // currRate and homeAmt are required even though both are read-only, so the currency
        // automators have to fill them before a row can pass.
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        block.addValidator(new NotNullValidator("pmId", 2));

        // Install foreign database validators.
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"orgId", "pmId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,
                new String[]{"orgId", "currId"}, 2));

        // Install automators.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));

        return block;
    }

    /** Creates ecorderlineKit block with associated validators, etc.
         *
         *  @return the created ecorderlineKit block
         */
    private Block createEcorderlineKitBlock() {
        // Mostly mirrors the line block. The differences are that stkattr3 to stkattr5 use the
        // STKATTRDTL LOVs, purAccId uses SUPPLIER, retailNetPrice is read-only and storeId is
        // required. The kit block also adds supplier and purchase-currency checks and has no
        // currency, tax or total-linking calculators. Shared rule changes usually need making in
        // both builders.
        final Block block = new Block(EcorderlineKit.class, EcorderlineKitDBT.class);

        // Create a calculator used to calculate max line no value.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        // Set defaults applier.
        block.setDefaultsApplier(new EcorderlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new EcorderlineKitDuplicateResetter());

        // Configure transform support.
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "atpQty", "atdQty", "onhandQty",
                    "incomingQty", "docReservedQty",
                    "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty"
                }));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        // Add LOV beans.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // Same UOMLOV rule as the line block: an exact "N" gives UOMREFSTK for uom and purUom,
        // anything else gives STKUOM.
        final String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
            block.registerLOVBean("purUom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Specify the read-only fields.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Same reversed test as the line block: any non-null value other than "N" locks uomRatio.
        if (disableUomRatio != null && ("N".equals(disableUomRatio) == false)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");//read the appsetting from STKMAS instead of SALES DOCUMENT
        // SLISTPRICE is read again from the STKMAS app settings, using the same rule as for lines.
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && ("Y".equals(listpricechgSetting) == false)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("skuId");

        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        final String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

        // Install not-null validators.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is required for kit rows, which the line block does not enforce.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));

        // Install plu id validator.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));

        // Install foreign database validators.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // Same UOMREFSTK and UOMLOV branching as the line block, so either path adds four UOM
        // validators and a null UOMREFSTK adds none.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if ("N".equals(uomlovSetting)) {
                // Install UOM validator.
                block.addValidator(new CustomizeUomValidator());

                // Install UOM purUom validator
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                // Install UOM validator.
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));

                // Install UOM purUom validator
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }


        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id","stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id","stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id","stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // Checks purAccId against a supplier's suppId using the purAccId LOV bean. The next check
        // matches purCurrId with orgId against currency records.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));

        // Add document-header-related-information validators.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ecordermas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ecordermas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Ecordermas.class, "storeId"));

        // Install automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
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
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        //reload the ref stk id
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());


        // Same STKNAMEUOM rule as the line block for the stock-name and UOM tooltips, with the
        // remark tooltip always added.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch(ColumnName.UOM, ColumnName.UOM_ID, null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch(ColumnName.STK_NAME));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch(ColumnName.REMARK));

        return block;
    }

    /** Creates the ecorderlineDly block with associated validators, etc.
         *
         *  @return the created ecorderlineDly block
         */
    private Block createEcorderlineDlyBlock() {
        // Delivery rows are EcorderlineDly beans; the block gets the same lineNo maximum wiring as
        // lines and kits.
        final Block block = new Block(EcorderlineDly.class, EcorderlineDlyDBT.class);

        //create the max line no calculator
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        //create the default applier
        block.setDefaultsApplier(new EcorderlineDlyDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        block.setDuplicateResetter(new EcorderlineDlyDuplicateResetter());

        // Configure transform support.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(SystemConstantMarks.EcorderlineDly_StatusFlg());

        //add lov bean
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        //set the read only fields
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcOrgId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("createDate");
        block.registerReadOnlyFieldName("lastupdate");

        // Install not-null validators.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));

        // Install foreign database validators.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));

        // Add Tooltip Switch
        block.addToolTipSwitch(new ColumnValueToolTipSwitch(ColumnName.REMARK));

        return block;
    }

    /**
     * Holds column names shared by the line, kit and delivery tooltip switches. STK_NAME is the
     * name field that both line-level blocks also require. The private constructor keeps it from
     * being instantiated.
     */
    private static final class ColumnName {

        public static final String STK_NAME = "name";
        public static final String REMARK = "remark";
        public static final String UOM = "uom";
        public static final String UOM_ID = "uomId";

        private ColumnName() {
        }
    }
}
