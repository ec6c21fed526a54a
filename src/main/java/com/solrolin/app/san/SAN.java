/*
 * Assembles a document-entry application around a Samas header block and connects it to a view.
 * The constructor reads settings and privileges once into fields. It then builds eight blocks
 * through the create methods, which read those fields, and the settings decide which sub-blocks
 * hang under the header and whether the kit block hangs under the line block. The finished tree is
 * wrapped in a Document with a field-to-privilege security control, a view is built from the
 * document and the app config, and toolbar components and menus are installed on that view, many
 * under the same setting checks that attached their blocks. At run time, action opens or adds a
 * document, topBlockBeanChanged re-runs the custId head validator on each header change, and close
 * cleans up the view.
 */
package com.solrolin.app.san;

import com.bririren.beans.DocComment;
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
import com.bririren.framework.UISetting;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Crmactivity;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.SalineKit;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.SamasPayment;
import com.bririren.pst.entity.SamasSurvey;
import com.bririren.pst.entity.Saref;
import com.bririren.pst.entity.Satax;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.DocumentScanAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeTimeslotIdOnlineValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;
import com.solrolin.epbtls.internal.customize.RestmenuInputAction;

import java.awt.Color;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance owns one Document and one View, both built in the constructor and never reassigned.
 * The class registers itself as a listener on its own document, which is how header changes reach
 * topBlockBeanChanged.
 */
public class SAN extends AbstractApplication implements DocumentListener{
    /**
     * Returns the home built in the constructor, so its location, organisation and user are those
     * of the source home whenever one was passed in.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    /**
     * Returns the view built by DocumentViewBuilder at the end of construction; close cleans up
     * this same object.
     */
    public View getApplicationView() {
        return documentView;
    }
    /**
     * A fresh Block is created for each of the transfer and input bean classes on every call, with
     * no sub-blocks or settings. They are listed here but are not part of the header tree.
     */
    public Block[] getBlocks() {
        // The eight block fields are returned even when a setting kept them out of the header
        // tree. For example, with DISPPAYMENT set to "N" the payment block is still in this array
        // but is not a sub-block of the header.
        return new Block[] {
            samasBlock, 
            salineBlock,
            sarefBlock,
            samasPaymentBlock,
            samasSurveyBlock, 
            sataxBlock,
            salineKitBlock, 
            docCommentBlock, 
            new Block(TrnFromKit.class, null), 
            new Block(TrnFromOinvmas.class, null), 
            new Block(TmpGinput.class, null)
        };
    }
    /**
     * Returns 0 when the view cleans up and 1 after logging any Throwable, so a failed cleanup
     * never propagates to the caller.
     */
    public int close(int closeCondition) {
        // Any Throwable, errors included, is caught here, so the caller only ever sees the return
        // code.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The application object itself is passed as the log message, followed by the
            // throwable.
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Re-runs only the legacy head-information validators bound to custId against the changed
     * header copy. Each run follows the same cycle: initialize with the header value contexts,
     * validate, then clean up.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // Only header block validators are scanned, so line, tax or kit validators are never
        // re-run by a header change.
        for (Validator validator : samasBlock.getValidators()) {
            // getAssociatedFieldNames()[0] assumes every validator has at least one associated
            // field name.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_CUST_ID.equals(validator.getAssociatedFieldNames()[0])) {
                // Initialisation uses the header block's own value contexts rather than anything
                // taken from the copy, and it is repeated before every single run.
                validator.initialize(samasBlock.getValueContexts());
                // The copy handed in by the document is validated, not the live header bean, and
                // the second argument is passed as null.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }
    /**
     * A compound view as source takes precedence over sample beans. If neither is set, an open
     * request does nothing. This method always returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        // A value context of any other type matches neither branch, so the document is left
        // untouched and null is returned.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                // Source position and the open-for-edit flag come from the same context in both
                // branches, so only the source object differs between them.
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), 
                                      openDocumentActionValueContext.getSourcePosition(), 
                                      openDocumentActionValueContext.isOpenForEdit(), 
                                      todoType);
            } else
            if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                // Sample beans are used only when no source compound view was given.
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), 
                                      openDocumentActionValueContext.getSourcePosition(), 
                                      openDocumentActionValueContext.isOpenForEdit(), 
                                      todoType);
            }
        } else
        if (valueContext instanceof AddDocumentActionValueContext) {
            // Add requests always copy from the source compound view.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private static final Log LOG = LogFactory.getLog(SAN.class);
    /**
     * Loaded once per instance with the application bundle control. Keys such as GOTO_CUSTOMER,
     * SAN_GROUP_1 to SAN_GROUP_7 and the calculator labels are read from it during construction,
     * and a missing key makes ResourceBundle.getString throw MissingResourceException out of the
     * constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Used both to pick the head validator in topBlockBeanChanged and as the header's final focus
     * field.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Always compared as YES.equals(setting), so a null setting counts as not "Y" and never
     * throws.
     */
    private static final String YES = "Y";
    /**
     * Root of the block tree. The Document is built from it, and every optional sub-block hangs
     * under it except the kit block, which hangs under the line block.
     */
    private final Block samasBlock;
    private final Block salineBlock;
    private final Block salineKitBlock;
    private final Block sarefBlock;
    private final Block samasPaymentBlock;
    private final Block samasSurveyBlock;
    private final Block sataxBlock;
    private final Block docCommentBlock;
    /**
     * Built from the header block only after all sub-blocks are attached; action and the listener
     * callback both work through it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Read from REMARKLOV before any block is built. Only the exact value "Y" adds the remark
     * lookup, and that check is repeated in the header, line, reference, tax, payment and kit
     * blocks.
     */
    private final String remarklovSetting;
    /**
     * From DISABLESTKQTY; the exact value "Y" locks stkQty in both the line and the kit blocks,
     * while null or "N" leaves it editable.
     */
    private final String disableStkQty;
    /**
     * Holds the SA CHANGETAX privilege result. The kit block never consults it and registers no
     * taxId lock of its own.
     */
    private final boolean changeTaxId;
    /**
     * From MODIFYTAXRATE; anything other than exactly "Y", null included, keeps taxRate read-only
     * in the header and line blocks. For example "y" in lower case still locks it.
     */
    private final String taxRateModifySetting;
    /**
     * With no source home, charset, location, organisation and user are all taken from the shared
     * objects.
     */
    public SAN() {
        this(null);
    }
    /**
     * Steps run in a fixed order: home, settings, blocks, tree, document, security, view, then
     * view actions. Each step reads what an earlier one produced, so reordering them breaks
     * construction.
     */
    public SAN(ApplicationHome sourceApplicationHome) {
        // Each of the four values comes from the source home when one is given. Otherwise it comes
        // from the shared objects, so a caller can open SAN under another location or user.
        applicationHome = new ApplicationHome(
            SAN.class.getSimpleName(), 
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), 
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), 
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()
        );
        String refSetting;
        // KITITEM is tested three times with the same null-or-not-"N" rule: to attach the kit
        // block under the line block, to install the kit import action, and to install the kit
        // view actions.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        BusinessUtility.getSetting("PAYSCH");
        // MASREF only decides whether the reference block is attached; unlike payment and tax, no
        // import action is tied to it.
        refSetting = BusinessUtility.getSetting("MASREF");
        // MASTAX is read once and then used to attach the tax block, to install its import action,
        // and to gate the e-invoice print action.
        String taxSetting = BusinessUtility.getSetting("MASTAX");        
        // These three settings go into fields rather than locals because the create methods called
        // below read them.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        // This is checked once, against the "SA" app code rather than this application's code. The
        // same result then controls whether taxId is read-only in the header, line and tax blocks.
        changeTaxId = BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),"SA","CHANGETAX");
        
        // App settings are looked up for app code "SAN" with this home's location and
        // organisation, so a source home for another location can yield different values.
        String disppymentAppSetting = BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPPAYMENT");
        BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPRECEIPT");
        // DISPSURVEY only decides whether the survey block is attached; no action is installed on
        // the survey block anywhere in the constructor.
        String dispSurveyAppSetting = BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSURVEY");
        
        // The settings fields remarklovSetting, disableStkQty, taxRateModifySetting and
        // changeTaxId must already be assigned here, because the create methods below read them.
        // Moving these calls above the settings reads would make them see unassigned fields.
        samasBlock = createSamasBlock();
        // Each create method returns a block that is not yet attached to anything; the tree is
        // formed only by the addSubBlock calls that follow.
        salineBlock = createSalineBlock();
        sarefBlock =  createSarefBlock();
        samasPaymentBlock = createSamasPaymentBlock();
        samasSurveyBlock = createSamasSurveyBlock();
        sataxBlock = createSataxBlock();
        salineKitBlock = createSalineKitBlock();
        docCommentBlock = createDocCommentBlock();
        
        // The line block is attached first and without any condition, so it comes before every
        // optional sub-block in the header.
        samasBlock.addSubBlock(salineBlock);
        
        // Only an explicit "N" hides the payment block. A missing setting (null) or any other
        // value such as "Y" or "X" keeps it attached.
        if (disppymentAppSetting == null || !"N".equals(disppymentAppSetting)) {
            samasBlock.addSubBlock(samasPaymentBlock);
        }
        // Same rule as the payment block: the reference block is left out only when MASREF is
        // exactly "N".
        if (refSetting == null || !"N".equals(refSetting)) {
            samasBlock.addSubBlock(sarefBlock);
        }
        // The tax block is attached unless MASTAX is exactly "N", so a null MASTAX still shows it.
        // The e-invoice print action further down needs MASTAX to be exactly "Y".
        if (taxSetting == null || !"N".equals(taxSetting)) {
            samasBlock.addSubBlock(sataxBlock);
        }
        // The comment block is always attached, whatever the settings say.
        samasBlock.addSubBlock(docCommentBlock);
        // The survey block follows the same rule as payment: only an exact "N" leaves it out, so
        // null, "Y" or "n" all attach it.
        if (dispSurveyAppSetting == null || !"N".equals(dispSurveyAppSetting)) {
            samasBlock.addSubBlock(samasSurveyBlock);
        }
        // Kit lines hang under the line block, not the header, so they follow whichever line is
        // selected.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            salineBlock.addSubBlock(salineKitBlock);            
        }
        
        // The document is built from the header block only after every sub-block is attached, so
        // the tree it sees is final.
        document = new Document(samasBlock);
        // Registering this class as listener routes header bean changes into topBlockBeanChanged.
        document.addDocumentListener(this);
        // The home is also registered as a value context of the document, after the listener.
        document.addValueContext(applicationHome);
        // initialize document security control
        SanSecurityControl securityControl = new SanSecurityControl();
        // Each call ties one field name to a privilege code in the security control. The names
        // include header fields such as grantTotal and homeGrandTotal as well as line fields such
        // as lineTotal and netPrice.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("depositAmt", "SALEPRICE");
        securityControl.registerPrivilege("balance", "SALEPRICE");
        // listPrice here and pbPrice further down share the LISTPRICE code, so a single privilege
        // governs both.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        // COSTPRICE is registered for costPrice and also for margin, grossMargin, stdCost and
        // lineCost.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        // The purchase-side fields purPrice, purDiscNum, purDiscChr, purNetPrice and linePurTotal
        // all share the PURPRICE code.
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        // TRNCOSTPRICE groups trnCostPrice with trnMargin, totalTrnCost, totalTrnProfit,
        // grossTrnMargin and lineTrnCost.
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        // RETAILPRICE covers totalRetail here and retailNetPrice above; no other field uses it.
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
        securityControl.registerPrivilege("stdCost","COSTPRICE");
        // amtSpell is registered under SALEPRICE, the same code as the header totals.
        securityControl.registerPrivilege("amtSpell","SALEPRICE");
        securityControl.registerPrivilege("lineCost","COSTPRICE"); 
        securityControl.registerPrivilege("lineTrnCost","TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax","SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet","SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax","SALEPRICE");
        // The security control is set on the document before the view is built from it.
        document.setSecurityControl(securityControl);
        
        // The same config object is passed to the view builder and to the default input, scan,
        // transfer and import actions installed below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        
        // The view is built from the finished document and config. Every installMenu and
        // installComponent call below needs it.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        // install view menu actions
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = 
            new DocumentTransitionFunctionGroup(documentView, new int[]{
                6, 7, 0, 1, 2, 3, 4, 5, 19, 11, 12, 13
            });
        // The transition, helper and batch groups are each built over the finished view with their
        // own index list and installed as a menu under the group's own name.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        final DocumentHelperFunctionGroup documentHelperFunctionGroup =
            new DocumentHelperFunctionGroup(documentView, new int[]{
                1, 3, 4, 6, 9, 10, 11, 12, 13, 14, 16, 18, 19, 20, 30
            });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        final DocumentBatchFunctionGroup documentBatchFunctionGroup =
            new DocumentBatchFunctionGroup(documentView, new int[]{
                0, 1
            });
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        
        // install main block shortcut actions
        DocumentViewBuilder.installComponents(
            documentView, 
            samasBlock, 
            (new DocumentShortcutFunctionGroup(documentView)).getActions(),
            false
        );
        // install main block view actions
        DocumentViewBuilder.installComponent(
            documentView, 
            samasBlock, 
            new OpenChatRoomAction(documentView, samasBlock, applicationHome.getAppCode()),
            false
        );

        // Installed on the header block but given the line block as its target, together with the
        // shared config and this application's code.
        DocumentViewBuilder.installComponent(documentView, samasBlock, new DefaultInputAction(documentView, salineBlock, appConfig, applicationHome.getAppCode()), true);
        DocumentViewBuilder.installComponent(documentView, samasBlock, new DocumentScanAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, samasBlock, null, true);
        // Opens the customer source with the button label taken from GOTO_CUSTOMER in the bundle.
        DocumentViewBuilder.installComponent(documentView, samasBlock, new ViewSourceAction(documentView, samasBlock, 0, "CUSTOMER", null, null, bundle.getString("GOTO_CUSTOMER")));
        DocumentViewBuilder.installComponent(documentView, samasBlock, new GoToSaAction(documentView, samasBlock));
        
        // TRANSFER is read with index 2 here, 3 below and 1 for the line block. Each index turns
        // on a different transfer action, and only the exact value "Y" installs one.
        String trans = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(2));
        // Only an exact "Y" for TRANSFER index 2 installs this action; null or any other value
        // leaves it out.
        if ("Y".equals(trans)) {
            DocumentViewBuilder.installComponent(documentView, samasBlock, new TransferFromOinvmasAction(documentView, appConfig), true);
        }
        
        // Index 3 of the same TRANSFER setting is read separately and gates the quotation transfer
        // on its own.
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(3));
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, samasBlock, new TransferFromQuotationAction(documentView, appConfig), true);
        }

        // The copy-to action is installed on the header without any setting or privilege check.
        DocumentViewBuilder.installComponent(documentView, samasBlock, new SamasCopyToSachgAction(documentView, samasBlock), true);        
        // The line import always targets the line block under the header, with source code
        // "SAMAS", whatever the settings say.
        DocumentViewBuilder.installComponent(documentView, salineBlock, new PushImportDocumentLineAction(documentView, samasBlock, appConfig, "SAMAS", samasBlock, salineBlock));
        // The import actions for payment and tax use the same conditions that attached those
        // blocks. An action is never installed on a block that is not in the document.
        if (disppymentAppSetting == null || !"N".equals(disppymentAppSetting)) {
            DocumentViewBuilder.installComponent(documentView, samasPaymentBlock, new PushImportDocumentLineAction(documentView, samasBlock, appConfig, "SAMAS", samasBlock, samasPaymentBlock));
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, sataxBlock, new PushImportDocumentLineAction(documentView, samasBlock, appConfig, "SAMAS", samasBlock, sataxBlock));
        }
        // This mirrors the kit condition used when the sub-blocks were attached.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit import gets the line block as its parent argument, where the payment and tax
            // imports get the header block, because kit lines hang under a line.
            DocumentViewBuilder.installComponent(documentView, salineKitBlock, new PushImportDocumentLineAction(documentView, salineBlock, appConfig, "SAMAS", samasBlock, salineKitBlock));            
        }
        DocumentViewBuilder.installComponent(documentView, samasBlock, null, true);
        
        // add copy to address action
        DocumentViewBuilder.installComponent(documentView, samasBlock, new SamasCopyToAddrAction(documentView, samasBlock));

        // install line block view actions
        Action stockQuantityActionLine = new StockQuantityAction(documentView, salineBlock);
        // This view action is used only on the line block, once as a component and once as a menu
        // item.
        ViewSastAction action = new ViewSastAction(documentView, salineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, salineBlock);
        // views the source document of the selected line
        Action viewSourceActionForSaline = new ViewSourceAction(
            documentView, 
            salineBlock, 
            3, 
            "srcCode", 
            "srcRecKey", 
            "srcLocId"
        );
        // Created up front because its menu item is added below for every user, while its toolbar
        // component depends on the COMPLETE privilege.
        Action salineCompleteAction = new SalineCompleteAction (documentView, salineBlock);
        // Index 1 of TRANSFER governs the kit transfer on the line block; for example "Y" at index
        // 1 with "N" at index 2 gives the kit transfer but not the header transfer.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", Integer.valueOf(1));
        if ("Y".equals(trans1)) {
            // One instance is shared by the toolbar component and the menu item.
            final Action transferFromKitAction = new TransferFromKitAction(documentView, salineBlock, appConfig);
            DocumentViewBuilder.installComponent(documentView, salineBlock, transferFromKitAction, true);
            DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{transferFromKitAction});            
        }
        // The four line view actions are installed as components here and as menu items below, in
        // the same order.
        DocumentViewBuilder.installComponent(documentView, salineBlock, stockQuantityActionLine);
        DocumentViewBuilder.installComponent(documentView, salineBlock, action);
        DocumentViewBuilder.installComponent(documentView, salineBlock, displayStockInfoAction);
        DocumentViewBuilder.installComponent(documentView, salineBlock, viewSourceActionForSaline);
        
        // Checked against this application's own code, unlike the SA code used for the tax, term,
        // lump sum and price privileges.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(), applicationHome.getAppCode(), "COMPLETE")) {
            DocumentViewBuilder.installComponent(documentView, salineBlock, null, true);    
            DocumentViewBuilder.installComponent(documentView, salineBlock, salineCompleteAction);
        }
        // COMBO is read once and checked twice, for the component and for the menu item, each time
        // with an exact "Y".
        String ckcombo = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "COMBO");
        if ("Y".equals(ckcombo)) {
             Action restmenuAction = new RestmenuInputAction(documentView, salineBlock);
             DocumentViewBuilder.installComponent(documentView, salineBlock, restmenuAction);
         }
        
        // Each menu call passes a one-element array, so every action is added as its own item.
        DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{stockQuantityActionLine});
        DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{action});
        DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{displayStockInfoAction});
        DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{viewSourceActionForSaline});
        DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{salineCompleteAction});
        if ("Y".equals(ckcombo)) {
            final Action restmenuAction = new RestmenuInputAction(documentView, salineBlock);
            DocumentViewBuilder.installMenuItem(documentView, salineBlock, new Action[]{restmenuAction});
        }
        
        // install line block view actions end
        // install salineKitBlock view actions
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit view actions are built only under the same condition that attached the kit
            // block, so nothing is installed on a block that is missing from the tree.
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, salineKitBlock);
            Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, salineKitBlock);

            DocumentViewBuilder.installComponent(documentView, salineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(documentView, salineKitBlock, displayStockInfoActionForKit);

            DocumentViewBuilder.installMenuItem(documentView, salineKitBlock, new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(documentView, salineKitBlock, new Action[]{displayStockInfoActionForKit});
        }
        // install salineKitBlock view actions end
        // install einv tw print action
        if (YES.equals(BusinessUtility.getAppSetting("INVN", applicationHome.getLocId(), applicationHome.getOrgId(), "EINVTW")) && YES.equals(taxSetting)) {
            // Both EINVTW for app code INVN and MASTAX must be exactly "Y". A null MASTAX still
            // attaches the tax block but never installs this print action.
            DocumentViewBuilder.installComponent(documentView, sataxBlock, new CustomizePrintInvoiceAction(documentView, sataxBlock));
        }
        // install doc comment action
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, samasBlock), false);
        // disable doc comment block's insert, remove and duplicate line actions
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        // Together with the insert switch above, this leaves the view no way to add, remove or
        // duplicate comment lines.
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        // The comment block is also made read-only for line editing, so its rows are only
        // displayed in the view.
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});

        // setup approving edit
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // setup locked submitted edit
        DocumentViewBuilder.setModifyAfterLockAllowed(documentView, false);
    }
    /**
     * Builds the header block. Lookups, read-only fields, validators, automators and display
     * grouping are registered here; some depend on settings and privileges read at construction
     * time.
     */
    private Block createSamasBlock() {
        // The header block gets null as its second class argument, whereas every sub-block built
        // below passes a DBT class.
        Block block = new Block(Samas.class, null);
        // A separate home variable is built from the home and filled with its organisation,
        // location, charset, user and app code before the defaults applier receives it.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
            applicationHomeVariable, 
            applicationHome.getOrgId(), 
            applicationHome.getLocId(), 
            applicationHome.getCharset(), 
            applicationHome.getUserId(), 
            applicationHome.getAppCode()
        );
        // The defaults applier gets a fully initialised home variable, so new headers start with
        // this organisation, location, user and app code.
        block.setDefaultsApplier(new SamasDefaultsApplier(applicationHomeVariable));
        //add tranform support
        {
            // Each PQMarks entry is added to the header block. The address marks come in plain and
            // D-prefixed pairs, matching the paired billing and delivery lookups and validators
            // registered further down.
            block.addTransformSupport(PQMarks.EpLoc_Name());
            block.addTransformSupport(PQMarks.EpOrg_Name());
            block.addTransformSupport(PQMarks.EpUser_Name());
            block.addTransformSupport(PQMarks.EpDept_Name());
            block.addTransformSupport(PQMarks.EpEmp_Name());
            block.addTransformSupport(PQMarks.Projmas_Name());
            block.addTransformSupport(PQMarks.EpTerm_Name());
            block.addTransformSupport(PQMarks.Crmcampaign_Name());
            block.addTransformSupport(PQMarks.Trade_Name());
            block.addTransformSupport(PQMarks.Transport_Name());
            block.addTransformSupport(PQMarks.Saletype_Name());
            block.addTransformSupport(PQMarks.Salescat1_Name());
            block.addTransformSupport(PQMarks.Salescat2_Name());
            block.addTransformSupport(PQMarks.Salescat3_Name());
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
            block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
            block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
            block.addTransformSupport(PQMarks.DeliveryTimelot_DlyTimeframe());
            block.addTransformSupport(PQMarks.DeliveryTimelot_ReadyTimeframe());
            block.addTransformSupport(PQMarks.DeliveryTimelot_CollectionTimeframe());
            block.addTransformSupport(PQMarks.EpEmp_Name2());
            // Analysis name marks 1 to 10 match the anaId1 to anaId10 lookups below; the line
            // block registers the same ten.
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
            block.addTransformSupport(PQMarks.PosVipClass_ClassName());
            block.addTransformSupport(PQMarks.Crmactivity_Name());
        }
        //add system constant transform support
        {                                                                                                                  
        	// System constant marks are registered as a separate group after all the PQMarks
        	// entries.
        	block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
            block.addTransformSupport(SystemConstantMarks._PrintFlg());
            block.addTransformSupport(SystemConstantMarks._TaxFlg());
            block.addTransformSupport(SystemConstantMarks._Cashcarry());
            block.addTransformSupport(SystemConstantMarks._DaycloseFlg());
            block.addTransformSupport(SystemConstantMarks.Samas_DeliveryStatus());
            block.addTransformSupport(SystemConstantMarks.Samas_PaymentStatus());
            block.addTransformSupport(SystemConstantMarks.Posmas_EinvType());
        }

        //add lovbeans
        {
            // The customer lookup is the only one here given a creator app code, CUSTOMER.
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT().setCreatorAppCode("CUSTOMER"));
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
            // Both address keys use the same CUSTOMERADDR lookup and are later paired with their
            // own name fields, daddrName and addrName.
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
            block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
            block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            // countryId and dcountryId share the COUNTRY lookup, while city, state and zone have
            // separate D-prefixed lookups for the delivery side.
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
            // Lookups for analysis codes 1 to 10 are always registered; only their validation
            // depends on VALIDATEANA.
            block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
            block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
            block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
            block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
            block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
            block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
            block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
            block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
            block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
            block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
            // attnTo uses the contact lookup and dattnTo the contact detail lookup; a customised
            // dattnTo automator is added with the other automators.
            block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
            block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
            block.registerLOVBean("activityId", LOVBeanMarks.CRMACTIVITY());
            // The remark lookup is registered only when REMARKLOV is exactly "Y". The same rule is
            // applied in every block.
            if ("Y".equals(remarklovSetting)) {
                block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
            }
            
            // The header and line blocks each read TIMESLOTLOV on their own, so both get the same
            // choice from one setting. For example "b" in lower case keeps the plain lookup.
            String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
            // TIMESLOTLOV "B" switches to the online postal timeslot lookup and adds its
            // automator. Null or any other value keeps the plain timeslot lookup.
            if (timeslotLov != null && "B".equals(timeslotLov)) {
                block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
                block.addAutomator(AutomatorMarks.TimeslotIdAutomator());
            } else {
                block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
            }
            
            // This validator is added whichever timeslot lookup was chosen.
            block.addValidator(new CustomizeTimeslotIdOnlineValidator());
            // Delivery, ready and collection times always use the plain timeslot lookup, even when
            // TIMESLOTLOV is "B".
            block.registerLOVBean("dlyTime", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("readyTime", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("collectionTime", LOVBeanMarks.TIMESLOT());
        }
        //register readonly fields
        {
            // Organisation, location and user are locked on the header; new headers get their
            // starting values from the defaults applier built with the home variable.
            block.registerReadOnlyFieldName("orgId");
            block.registerReadOnlyFieldName("locId");
            block.registerReadOnlyFieldName("amtSpell");
            block.registerReadOnlyFieldName("userId");
            block.registerReadOnlyFieldName("reasonId");
            block.registerReadOnlyFieldName("reasonName");
            block.registerReadOnlyFieldName("printFlg");
            block.registerReadOnlyFieldName("srcCode");
            block.registerReadOnlyFieldName("srcDocId");
            block.registerReadOnlyFieldName("srcDocDate");
            block.registerReadOnlyFieldName("srcLocId");
            block.registerReadOnlyFieldName("srcRecKey");
            block.registerReadOnlyFieldName("invPostKey");
            block.registerReadOnlyFieldName("vouPostKey");
            // Among the locked totals, totalNet, totalTax and grantTotal are the targets of the
            // linked calculators set up at the end of the line block.
            block.registerReadOnlyFieldName("depositAmt");
            block.registerReadOnlyFieldName("totalDisc");
            block.registerReadOnlyFieldName("totalNet");
            block.registerReadOnlyFieldName("totalTax");
            block.registerReadOnlyFieldName("grantTotal");
            block.registerReadOnlyFieldName("beforeDisc");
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
            // discNum is locked while its form pair discChr stays editable, and a DiscChrAutomator
            // is added to this block.
            block.registerReadOnlyFieldName("discNum");
            block.registerReadOnlyFieldName("deliveryStatus");
            block.registerReadOnlyFieldName("paymentStatus");
            // discNum is registered twice; the second call has no added effect beyond the first.
            block.registerReadOnlyFieldName("discNum");
            block.registerReadOnlyFieldName("balanceAmt");
            block.registerReadOnlyFieldName("ccDoRecKey");
            // The tax rate is editable only when MODIFYTAXRATE is exactly "Y". The same rule is
            // applied in the line block, while the tax block always keeps it read-only.
            if (!YES.equals(taxRateModifySetting)) {
                block.registerReadOnlyFieldName("taxRate");
            }
            block.registerReadOnlyFieldName("classId");
            block.registerReadOnlyFieldName("evoucherGain");
            block.registerReadOnlyFieldName("maxUseVoucher");
            block.registerReadOnlyFieldName("einvCode2");

        }
        //setting and privilege dependent readonly fields
        {
            String custname = BusinessUtility.getAppSetting(applicationHome, "CUSTNAME");
            // Note the opposite null handling from the block settings above. Here a null CUSTNAME
            // leaves the name editable, and any value but "N" locks it.
            if (custname != null && !"N".equals(custname)) {                
                // For example CUSTNAME null leaves name editable, "N" leaves it editable, and "Y"
                // or any other value locks it.
                block.registerReadOnlyFieldName("name");
            }
            String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
            // The billing address fields are editable only when BILLADDR is exactly "Y". Null
            // locks them.
            if (!YES.equals(billAddrSetting)) {
                // Only billing fields are in this list; delivery counterparts such as daddress1,
                // dcityId and dpostalcode are never locked by BILLADDR.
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
            //termId privilege
            boolean changeTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SA", "CHANGETERM");
            // Term and lump-sum discount are checked against "SA" privileges, not this
            // application's code.
            if (!changeTermId) {
                block.registerReadOnlyFieldName("termId");
            }
            
            if (!changeTaxId) {
                // Uses the SA CHANGETAX result read once in the constructor, not a fresh check.
                block.registerReadOnlyFieldName("taxId");
            }

            //lumpsumDisc privilege
            boolean changeLumpsumId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SA", "CHANGELUMPSUM");
            if (!changeLumpsumId) {
                // lumpsumDisc is the only field tied to the SA CHANGELUMPSUM privilege.
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        // add validators
        {
            //add notnull validator
            block.addValidator(new NotNullValidator("locId", 2));
            // These header fields must be filled; taxId and taxRate stay required even when they
            // are read-only.
            block.addValidator(new NotNullValidator("orgId", 2));
            block.addValidator(new NotNullValidator("docDate", 2));
            block.addValidator(new NotNullValidator("taxId", 2));
            block.addValidator(new NotNullValidator("taxRate", 2));
            block.addValidator(new NotNullValidator("currId", 2));
            block.addValidator(new NotNullValidator("currRate", 2));
            block.addValidator(new NotNullValidator("discNum", 2));
            block.addValidator(new NotNullValidator("custId", 2));
            //add foreign database validator
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
            // Each lookup passed to a validator is read back from the block under the same field
            // name, so the LOV section must run before this one or the validators get no lookup.
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
            block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
            block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
            // empId2 is checked against the employee key empId, so both staff fields share one
            // master.
            block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, new String[]{"empId2"}, block.getLOVBean("empId2"), 2));
            // Marking is checked with orgId as a second key field, so a marking must exist for the
            // header's organisation.
            block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
            // Vessel, trade and transport are checked against their masters without any lookup
            // argument.
            block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
            block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
            block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
            // Sale type is checked by its own customised validator rather than by a
            // ForeignDatabaseValidator.
            block.addValidator(new CustomizeSaletypeIdValidator());
            block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"), 2));
            block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"), 2));
            block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"), 2));
            // City, state, country and zone are checked here for the billing fields and, in the
            // next group, again for the delivery fields.
            block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
            // The delivery city, state, country and zone fields are checked against the same
            // masters as the billing ones by mapping each to the master key.
            block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
            // Currency is checked against EpCurr with orgId and currId together, so a currency
            // must exist for the header's organisation.
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},  2));
            // The consignment store is validated as a storeId in the store master.
            block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
            // The tax validator receives the OUTPUTTAXACTIVE lookup registered for taxId.
            block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2)); 
            block.addValidator(new ForeignDatabaseValidator(Crmactivity.class, "activityId", 2)); 
            // With VALIDATEANA exactly "Y", analysis codes 1 to 9 are checked as analysis details
            // for this organisation. Code 10 is checked against the cash-flow code master instead.
            if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
                // Each validator is given one GLANAID key and the home's organisation as it stood
                // when the block was built.
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
                block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));                        
                // anaId10 is mapped to the master key code and receives the anaId10 lookup.
                block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));            
            }
            block.addValidator(new DocDateValidator());
            // This is the validator that topBlockBeanChanged re-runs whenever the header bean
            // changes.
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
        }
        // The header uses the sales-document currency automator, while the line block uses the
        // plain CurrIdAutomator.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());//add docdate automator
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The standard customer automator is added before the customised one, and both are keyed
        // on the same header.
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        
        block.addAutomator(new CustomizeDattnToAutomator());
        // setup postal code lov beans and automators
        block.registerLOVBean("postalcode",LOVBeanMarks.SGPOSTAL());
        // Both postal fields use the SGPOSTAL lookup, registered after the automator list rather
        // than in the LOV section.
        block.registerLOVBean("dpostalcode",LOVBeanMarks.SGPOSTAL());
        // Each postal code field fills its own first address line: billing into address1, delivery
        // into daddress1.
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("dpostalcode", "daddress1"));
        
        // add form groups
        block.registerFormGroup("sanGroup1", bundle.getString("SAN_GROUP_1"));
        // Seven form groups take their titles from SAN_GROUP_1 to SAN_GROUP_7 in the bundle.
        block.registerFormGroup("sanGroup2", bundle.getString("SAN_GROUP_2"));
        block.registerFormGroup("sanGroup3", bundle.getString("SAN_GROUP_3"));
        block.registerFormGroup("sanGroup4", bundle.getString("SAN_GROUP_4"));
        block.registerFormGroup("sanGroup5", bundle.getString("SAN_GROUP_5"));
        block.registerFormGroup("sanGroup6", bundle.getString("SAN_GROUP_6"));
        block.registerFormGroup("sanGroup7", bundle.getString("SAN_GROUP_7"));
        // add form groups end
        // register form pairs begin
        block.registerFormPair("custId", "name");
        // Each pair shows a code or entry field beside its related field, such as currId with
        // currRate and taxId with taxRate.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        // register form pairs end
        //setup request focus fieldname
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        // A null, empty or whitespace-only HEADCOLFOCUS is skipped, and a usable value is trimmed
        // first; for example " remark " becomes "remark".
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        block.setRequestFocusFieldName(PROPERTY_CUST_ID);
        
        // With PDPA switched on, every column of this block's table that has a non-empty mask
        // format gets a masking renderer. The table name is the template class name converted to
        // database style, and the column names are converted back to Java style to match the
        // fields.
        if (UISetting.boolPdpa()) {
            // The table name is passed as a bound parameter rather than being joined into the SQL
            // text.
            final List<Object> entities = LocalPersistence.getResultList(
                EpPdpa.class, 
                "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", 
                new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())}
            );

            // An empty result registers no renderer delegates, so no field of this block is
            // masked.
            for (Object pdpaEntry: entities) {
                String colName = StyleConvertor.toJavaStyle(((EpPdpa)pdpaEntry).getColName());
                // Each listed column gets its own delegate built from that row's mask format.
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa)pdpaEntry).getMaskFormat()));
            }
        }
        
        return block;
    }
    /**
     * Builds the sales line block. Its line totals feed the header totals through linked
     * calculators.
     */
    private Block createSalineBlock() {
        // Line block for Saline rows. It is always attached under the header and carries the kit
        // block whenever KITITEM allows it.
        Block block = new Block(Saline.class, SalineDBT.class);
        // The maximum lineNo calculator is shared with the defaults applier, so new lines can be
        // numbered from the current highest line.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        // The same calculator instance is added to the block and handed to the defaults applier,
        // so both work from the lines of this block.
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SalineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Lines get a duplicate resetter; the header block is given none.
        block.setDuplicateResetter(new SalineDuplicateResetter());
        // add transform support
        {
            
            // Store, stock attribute, UOM and supplier marks are registered here; the kit block
            // repeats most of them but not the account, delivery, department or analysis marks.
            block.addTransformSupport(PQMarks.Storemas_Name());
            block.addTransformSupport(PQMarks.StkmasAttr1_Name());
            block.addTransformSupport(PQMarks.StkmasAttr2_Name());
            block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());            
            block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());        
            block.addTransformSupport(PQMarks.Accmas_AccName());            
            block.addTransformSupport(PQMarks.Stkhs_Name());
            block.addTransformSupport(PQMarks.Dlytype_Name());
            block.addTransformSupport(PQMarks.Dlycode_Name());
            block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
            block.addTransformSupport(PQMarks.Projmas_Name());
            block.addTransformSupport(PQMarks.EpDept_Name());
            block.addTransformSupport(PQMarks.EpEmp_Name());            
            block.addTransformSupport(PQMarks.Stkuom_UomName());
            block.addTransformSupport(PQMarks.Stkuom_UomIdName());
            block.addTransformSupport(PQMarks.Supplier_PurAccName());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
            block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
            block.addTransformSupport(PQMarks.Stkmas_NameLang());
            block.addTransformSupport(PQMarks.PosMcCode_McName());
            block.addTransformSupport(PQMarks.PosDiscMas_DiscName());              
            block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
            block.addTransformSupport(PQMarks.DeliveryTimelot_DlyTimeframe());
            block.addTransformSupport(PQMarks.DeliveryTimelot_ReadyTimeframe());
            block.addTransformSupport(PQMarks.DeliveryTimelot_CollectionTimeframe()); 
            // The kit block sets up its pool with the same twelve names, from atpQty to
            // outerPackQty.
            block.setupTransformSupportPool(
                    TransformSupportPoolBeanMarks.TmpQtydtl(
                        new String[]{
                            "atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "outerPackQty"
                        }
                    ));

        }
        //transform support
        {
            block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
            block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
            block.addTransformSupport(SystemConstantMarks._CompleteFlg());
            block.addTransformSupport(SystemConstantMarks._Cashcarry());
            block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
            block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
            block.addTransformSupport(SystemConstantMarks.Stkmas_B2bFlg());
            
        }
        // These settings are assigned inside the blocks below but used later by the validators, so
        // they are declared out here.
        String uomRefStkSetting,stkMasCustSetting,uomlovSetting;
        //lovbeans
        {
            block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
            // pluId uses the PLUMASSALECUST lookup, the same code that the PluIdValidator below is
            // given.
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
            block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
            //add uom lov beans
            uomlovSetting = BusinessUtility.getSetting("UOMLOV");
                        
            // UOMLOV exactly "N" restricts the sales and purchase UOM lookups to units referenced
            // by the stock item. Null or any other value offers the general UOM list. The
            // validators below follow the same switch.
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
                block.registerLOVBean("purUom", LOVBeanMarks.PURUOMREFSTK());
            }else{
                block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
                block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
            }
            // add uom lov beans end
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());            
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
            block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
            block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
            block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
            block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
            block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
            block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
            block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
            block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
            block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
            block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
            // refStkId always has a lookup, but it is validated only when STKMASCUST is exactly
            // "N".
            block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
            // purAccId uses the supplier lookup and is validated further down as Supplier.suppId.
            block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
            block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
            // discId uses the active discount lookup, which the PosDiscMas validator below also
            // receives.
            block.registerLOVBean("discId", LOVBeanMarks.POSDISCMASACTIVE());
            
            if ("Y".equals(remarklovSetting)) {
                block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
            }
            
            String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
            if (timeslotLov != null && "B".equals(timeslotLov)) {
                block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
                block.addAutomator(AutomatorMarks.TimeslotIdAutomator());
            } else {
                block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
            }
            // The online timeslot validator is added on lines too, whichever lookup was chosen.
            block.addValidator(new CustomizeTimeslotIdOnlineValidator());
            block.registerLOVBean("dlyTime", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("readyTime", LOVBeanMarks.TIMESLOT());
            block.registerLOVBean("collectionTime", LOVBeanMarks.TIMESLOT());
            
        }
        //register readonlys
        {
            // DISABLEUOMRATIO is read separately in the line and kit blocks, each with the same
            // rule; for example "Y" locks uomRatio, while null or "N" leaves it editable.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            // UOM ratio is locked when DISABLEUOMRATIO is set to anything but "N". A null setting
            // leaves it editable.
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                block.registerReadOnlyFieldName("uomRatio");
            }
            if (YES.equals(disableStkQty)) {
                block.registerReadOnlyFieldName("stkQty");
            }
            //privilege use            
            String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
            // The price fields are locked only when CHANGEPRICE is exactly "Y" and the user lacks
            // the "SA" CHANGEPRICE privilege. With the setting off, every user may edit prices.
            if (changePriceSetting != null && YES.equals(changePriceSetting)) {
                // The privilege is queried only when CHANGEPRICE is "Y"; for example CHANGEPRICE
                // "Y" with the privilege granted leaves the three price fields editable.
                boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SA", "CHANGEPRICE");
                if (!changePricePri) {
                    block.registerReadOnlyFieldName("listPrice");
                    block.registerReadOnlyFieldName("netPrice");
                    block.registerReadOnlyFieldName("discChr");
                }
            }
            if (!changeTaxId) {
                block.registerReadOnlyFieldName("taxId");
            }
            // The list-price setting belongs to the STKMAS application. A separate home variable
            // with that app code is used to read it.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // The STKMAS app code is set on a new home variable, not on applicationHome itself.
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
            // A null SLISTPRICE leaves the list price editable. Any value other than "Y" locks it.
            if(listpricechgSetting!= null && !"Y".equals(listpricechgSetting)) {                
                // listPrice may already be locked by the CHANGEPRICE rule above; either rule alone
                // is enough to lock it.
                block.registerReadOnlyFieldName("listPrice");
            }             
            // Cost, progress quantity, record key and stock attribute id fields are locked on
            // every line, whatever the settings.
            block.registerReadOnlyFieldName("trnCostPrice");
            block.registerReadOnlyFieldName("costPrice");
            // discNum is locked on lines too, while discChr stays editable unless the CHANGEPRICE
            // rule locks it.
            block.registerReadOnlyFieldName("discNum");
            block.registerReadOnlyFieldName("uomId");
            block.registerReadOnlyFieldName("completeFlg");
            // The quantities from dpQty to rQty are locked, so users cannot edit them on a line.
            block.registerReadOnlyFieldName("dpQty");
            block.registerReadOnlyFieldName("doQty");
            block.registerReadOnlyFieldName("soQty");
            block.registerReadOnlyFieldName("invQty");
            block.registerReadOnlyFieldName("rncQty");
            block.registerReadOnlyFieldName("crnQty");
            block.registerReadOnlyFieldName("pickQty");
            block.registerReadOnlyFieldName("rQty");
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
            // The line totals are locked; lineTotalNet, lineTax and lineTotalWithTax are the
            // sources of the linked calculators at the end of this method.
            block.registerReadOnlyFieldName("lineTotalNet");
            block.registerReadOnlyFieldName("lineTotal");
            block.registerReadOnlyFieldName("lineTotalAftdisc");
            block.registerReadOnlyFieldName("lineTotalWithTax");
            block.registerReadOnlyFieldName("lineTax");
            block.registerReadOnlyFieldName("linePurTotal");
            block.registerReadOnlyFieldName("doDate");
            block.registerReadOnlyFieldName("stdCost");
            block.registerReadOnlyFieldName("traceRecKey");
            
            if (!YES.equals(taxRateModifySetting)) {
                block.registerReadOnlyFieldName("taxRate");
            }
            block.registerReadOnlyFieldName("pbCode");
            block.registerReadOnlyFieldName("pbPrice");
            block.registerReadOnlyFieldName("pbRemark");
            
             // Home-currency line amounts and line costs are locked as well.
             block.registerReadOnlyFieldName("homeLineTax");
             block.registerReadOnlyFieldName("homeLineTotalNet");
             block.registerReadOnlyFieldName("homeLineTotalWithTax");
             block.registerReadOnlyFieldName("lineCost");
             block.registerReadOnlyFieldName("lineTrnCost");
             // Source fields are locked on lines as on the header; the line view-source action
             // reads srcCode, srcRecKey and srcLocId.
             block.registerReadOnlyFieldName("srcCode");
             block.registerReadOnlyFieldName("srcDocId");
             block.registerReadOnlyFieldName("srcLineRecKey");
             block.registerReadOnlyFieldName("srcLocId");
             block.registerReadOnlyFieldName("srcRecKey");
             block.registerReadOnlyFieldName("woQty");
             block.registerReadOnlyFieldName("skuId");
             block.registerReadOnlyFieldName("mpsQty");

        }
        
        // Both settings are read after the read-only section and before the validators that depend
        // on them.
        uomRefStkSetting  = BusinessUtility.getSetting("UOMREFSTK");
        stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        
        // Unlike the kit block, storeId is not among the required line fields, though it is still
        // checked against the store master below.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));   
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        // Stock id is validated with the STKMASSALESINPUT lookup registered above.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,"stkId",block.getLOVBean("stkId"),2));      
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, "mcId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosDiscMas.class, "discId", block.getLOVBean("discId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class,"storeId", 2));
        // The UOM validators apply only when UOMREFSTK is "N" or "S". The UOMLOV switch then picks
        // lookup-based or master-based checks for uom and purUom. uomId and purUomId are checked
        // in both cases.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            // For example UOMREFSTK "S" with UOMLOV null adds foreign database checks on uom and
            // purUom, while UOMREFSTK null or "Y" adds no UOM validator at all.
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            }else{
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
        
        // accId is checked against Accmas using the ACCMAS lookup.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2)); 
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2)); 
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class,"dlytypeId", 2)); 
        // dlyzoneId is mapped onto the zone master key zoneId.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,"zoneId","dlyzoneId", 2)); 
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class,"dlycodeId", 2)); 
        // Attributes 1 and 2 are checked together with stkId, so a value must be defined for that
        // stock item; attributes 3 to 5 are checked together with their attribute id.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class,new String[]{"stkId","stkattr1"}, 2)); 
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class,new String[]{"stkId","stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class,new String[]{"stkattr3Id","stkattr3"}, 2)); 
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class,new String[]{"stkattr4Id","stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class,new String[]{"stkattr5Id","stkattr5"}, 2));
        // The attribute id fields are also checked on their own against the attribute masters.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class,"stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class,"stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class,"stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class,"stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class,"stkattr5Id", 2));
        // purAccId is mapped to Supplier.suppId and uses the supplier lookup.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2)); 
        // purCurrId is checked as currId within the same organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"},2)); 
        // The customer stock reference is validated only when STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        
        // The line analysis validators follow the header's: codes 1 to 9 for the home's
        // organisation, and code 10 against cash-flow codes.
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));                        
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));            
        }
        // pluId and stkId are checked against the header with both extra flags set; storeId uses
        // the shorter form.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "pluId", true, true));
        // stkId and pluId get the same two flags, while storeId uses the short form with the
        // header class only.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "storeId"));
        
        // The standard stock automator comes before the customised one; the kit block adds only
        // the standard one.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        //price, quantity and uom automators
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // Tax and currency automators are added on lines but not in the kit block.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        // The purchase side reuses the price automators with the purchase field names, in the same
        // list, discount, net order as the sales side.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // Purchase discount and net price reuse the sales automators with the purchase field
        // names.
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // Purchase UOM quantity and UOM use customised automators in the line block. The kit block
        // uses the standard ones.
        block.addAutomator(new CustomizePurUomQtyAutomatorForDocument("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(new CustomizePurUomAutomatorForDocument("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        // The purchase UOM ratio uses the standard ratio automator, unlike the two customised
        // purchase automators before it.
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // Choosing a supplier in purAccId fills purAccName, purCurrId and purCurrRate.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        // A purchase currency change updates purCurrRate through its own currency automator.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        
        // When STKNAMEUOM is exactly "Y", the UOM cell is compared with uomId and shown in red
        // tooltips when they differ. Otherwise the tooltip shows the line name.
        if (YES.equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            // Red marks a UOM cell that differs from uomId; the two null arguments are passed as
            // they are.
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));            
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));            
        }
        // The remark tooltip is added in both branches.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        
        // Each line field is summed into a header field on Samas: lineTotalNet into totalNet,
        // lineTax into totalTax, and lineTotalWithTax into grantTotal. Renaming either side would
        // break the link.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Samas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        // The labels for the linked totals come from STRING_TOTAL_TAX and STRING_GRAND_TOTAL in
        // the bundle.
        block.addCalculator(new LinkedValueCalculator("lineTax", Samas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Samas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));


        // The focus field comes straight from COLFOCUS, with no null or blank check.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        // COLFOCUS is passed straight through, so a null setting hands null to
        // setRequestFocusFieldName.
        return block;
    }    
    /**
     * Builds the document reference block. Line numbers come from the highest existing lineNo, as
     * in the sales line block.
     */
    private Block createSarefBlock() {
        Block block = new Block(Saref.class, SarefDBT.class);
        // Reference lines get their own duplicate resetter, while the header block has none.
        block.setDuplicateResetter(new SarefDuplicateResetter());
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SarefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        
        //lovbeans
        {
            // docrefId is the only lookup here apart from the optional remark lookup.
            block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
            if ("Y".equals(remarklovSetting)) {
                block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
            }
        }
        
        block.addAutomator(new CustomizeDocrefIdAutomator());
        // Only the two link keys are locked, and the reference block has no validators.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }
    /**
     * Builds the tax detail block. The tax rate and amount are always read-only here, whatever
     * MODIFYTAXRATE says.
     */
    private Block createSataxBlock() {
        Block block = new Block(Satax.class, SataxDBT.class);
        //defaultapplier
        {
            // The tax block's defaults applier gets a home variable only, with no max line number
            // calculator.
            block.setDefaultsApplier(new SataxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        }
        // add transform support
        {
            block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        }
        //lov beans
        {
            // accId uses the plain CUSTOMER lookup, while the header custId uses CUSTOMEREDIT.
            block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            if ("Y".equals(remarklovSetting)) {
                block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
            }
        }
        //readonlys
        {            
            block.registerReadOnlyFieldName("mainRecKey");
            block.registerReadOnlyFieldName("masRecKey");
            // amt and oinvRecKey are locked along with the link keys and the tax rate.
            block.registerReadOnlyFieldName("taxRate");
            block.registerReadOnlyFieldName("amt");
            block.registerReadOnlyFieldName("oinvRecKey"); 
            if (!changeTaxId) {
                block.registerReadOnlyFieldName("taxId");
            }
        }
        // add validators
        {
            // taxSign is required, and its display comes from the Taxdtl_TaxSign constant mark
            // added above.
            block.addValidator(new NotNullValidator("taxId", 2));
            block.addValidator(new NotNullValidator("refDate", 2));
            block.addValidator(new NotNullValidator("taxSign", 2));            
            
            block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
            // Tax line currencies are checked against EpCurr with orgId, as in the header and
            // payment blocks.
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},  2));
            // accId on a tax line is a customer code, checked against Customer.custId with the
            // customer lookup.
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        }
        //add automator
        {
            // The customised accId automator is added before the tax id automator.
            block.addAutomator(new CustomizeAccIdForCustIdAutomator());
            block.addAutomator(AutomatorMarks.TaxIdAutomator());
            // Two amount pairs share one rate: currAmt with amt, and the source-currency amount
            // with srcAmt. Each pair is recomputed when the currency, rate or currency amount
            // changes.
            block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
            block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
            block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
            block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
            block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
            block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
            
            // These automators are keyed on currency, rate, tax code, tax rate and source currency
            // amount, so a change to any of them triggers the tax recalculation.
            block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
            block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
            block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
            block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
            block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        }
        //add calculator
        {
            // Four field calculators total the amount columns, with labels from the bundle.
            block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        
            // The custom calculators show invoice totals under currTotalAmt and homeTotalAmt. They
            // are attached to recKey and currRate.
            block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
            // This calculator is built on currRate and reports under homeTotalAmt, with its label
            // from CALCULATOR_TOTAL_INV_HOMEAMT.
            block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        }
        return block;
    }
    /**
     * Builds the payment block. The home amount and rate are read-only and are derived from the
     * currency amount and rate by the automators below.
     */
    private Block createSamasPaymentBlock() {
        Block block = new Block(SamasPayment.class, SamasPaymentDBT.class);
        block.setDuplicateResetter(new SamasPaymentDuplicateResetter());
        // The currAmt calculator is kept in a local because the defaults applier below also
        // receives it.
        Calculator currAmtCalculator = CalculatorMarks.FieldCalculator("currAmt", 0);
        block.addCalculator(currAmtCalculator);        
        // homeAmt has a field calculator as well, but only the currAmt calculator is passed on.
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", 0));
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);        
        // The defaults applier receives both the currency amount total and the max line number
        // calculators.
        block.setDefaultsApplier(new SamasPaymentDefaultsApplier(new ApplicationHomeVariable(applicationHome), currAmtCalculator, maxLineNoCalculator));
        //add transform support
        {            
            block.addTransformSupport(PQMarks.PosPayMethod_Name());
            block.addTransformSupport(PQMarks.EpUser_PayUserName());
        }
        //add system constant transform support
        {
            block.addTransformSupport(SystemConstantMarks._PayStatus());
        }
        //add lov beans
        {
            // pmId uses the POSPM lookup and is checked below against PosPayMethod together with
            // orgId.
            block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            if ("Y".equals(remarklovSetting)) {
                block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
            }
        }
        //readonlys
        {
            block.registerReadOnlyFieldName("homeAmt");
            // payDate, payStatus, payUserId and siteNum are locked along with the record keys.
            block.registerReadOnlyFieldName("payDate");
            block.registerReadOnlyFieldName("recKey");
            block.registerReadOnlyFieldName("mainRecKey");
            block.registerReadOnlyFieldName("masRecKey");
            block.registerReadOnlyFieldName("accRecKey");
            block.registerReadOnlyFieldName("payStatus");
            block.registerReadOnlyFieldName("payUserId");      
            block.registerReadOnlyFieldName("siteNum");
            block.registerReadOnlyFieldName("currRate");
        }
        //add validators
        {
            // Currency and rate are required on payment lines even though the rate field is
            // read-only.
            block.addValidator(new NotNullValidator("currId", 2)); 
            block.addValidator(new NotNullValidator("currRate", 2)); 
            
            // Payment methods are checked per organisation with orgId and pmId together.
            block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"orgId","pmId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},  2));
        }
        //add automators
        {
            // The currency, rate and currency-amount automators all write homeAmt from currAmt and
            // currRate.
            block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "homeAmt"));
            block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
            block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
            block.addAutomator(AutomatorMarks.HomeAmtAutomator("homeAmt", "currAmt", "currRate", "homeAmt"));            
        }
        return block;
    }
    /**
     * Builds the survey block with only rating and rating-type constant marks: no lookups,
     * validators, automators or defaults applier.
     */
    private Block createSamasSurveyBlock() {
        Block block = new Block(SamasSurvey.class, SamasSurveyDBT.class);
        
        // transform support        
        block.addTransformSupport(SystemConstantMarks.SamasSurvey_Rating());
        block.addTransformSupport(SystemConstantMarks.SamasSurvey_RatingType());      
        
        return block;
    }
    /**
     * Builds the kit component block under each sales line. Unlike the sales line block, storeId
     * is required here.
     */
    private Block createSalineKitBlock() {
        Block block = new Block(SalineKit.class, SalineKitDBT.class);
        // Kit lines use their own max lineNo calculator, shared with the kit defaults applier.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SalineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Kit lines get their own duplicate resetter, separate from the line block's.
        block.setDuplicateResetter(new SalineKitDuplicateResetter());
        
        //add transform support
        {
            
            block.addTransformSupport(PQMarks.Storemas_Name());
            block.addTransformSupport(PQMarks.StkmasAttr1_Name());
            block.addTransformSupport(PQMarks.StkmasAttr2_Name());
            block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());            
            block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());                    
            block.addTransformSupport(PQMarks.Stkhs_Name());            
            block.addTransformSupport(PQMarks.Stkuom_UomName());
            block.addTransformSupport(PQMarks.Stkuom_UomIdName());
            block.addTransformSupport(PQMarks.Supplier_PurAccName());            
            block.addTransformSupport(PQMarks.Stkmas_NameLang());
            
            block.setupTransformSupportPool(
                    TransformSupportPoolBeanMarks.TmpQtydtl(
                        new String[]{
                            "atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "outerPackQty"
                        }
                    ));

        }
        {
            block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
            block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());            
        }
        // Declared outside the LOV section because the UOM validators below read it.
        String uomlovSetting;
        //lovbeans
        {
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
            block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
            //add uom lov beans
            uomlovSetting = BusinessUtility.getSetting("UOMLOV");
            // The same UOMLOV switch as in the line block picks the UOM lookups here and, later,
            // the UOM validators.
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
                block.registerLOVBean("purUom", LOVBeanMarks.PURUOMREFSTK());
            }else{
                block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
                block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
            }
            //add uom lov beans end
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());            
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
            block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
            block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
            if ("Y".equals(remarklovSetting)) {
                block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
            }
        }
        //readonlys
        {
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                block.registerReadOnlyFieldName("uomRatio");
            }
            // The DISABLESTKQTY field read in the constructor locks stkQty here exactly as on
            // lines.
            if (YES.equals(disableStkQty)) {
                block.registerReadOnlyFieldName("stkQty");
            }
            //privilege use            
            String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
            // The same CHANGEPRICE and SA privilege rule as on lines locks the kit price fields.
            if (changePriceSetting != null && YES.equals(changePriceSetting)) {
                boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SA", "CHANGEPRICE");
                if (!changePricePri) {
                    block.registerReadOnlyFieldName("listPrice");
                    block.registerReadOnlyFieldName("netPrice");
                    block.registerReadOnlyFieldName("discChr");
                }
            }
            
            // The STKMAS app code is set on a new home variable to read SLISTPRICE, as in the line
            // block.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
            if(listpricechgSetting!= null && !"Y".equals(listpricechgSetting)) {                
                block.registerReadOnlyFieldName("listPrice");
            }
            
            // minPrice, lastPrice and retailNetPrice are locked in the kit block; the line block
            // does not register them.
            block.registerReadOnlyFieldName("costPrice");
            block.registerReadOnlyFieldName("minPrice");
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
            block.registerReadOnlyFieldName("stdCost");
            block.registerReadOnlyFieldName("lastPrice");
            block.registerReadOnlyFieldName("retailNetPrice");            
            block.registerReadOnlyFieldName("srcCode");
            block.registerReadOnlyFieldName("srcDocId");
            block.registerReadOnlyFieldName("srcLocId");
            block.registerReadOnlyFieldName("srcRecKey");
            block.registerReadOnlyFieldName("srcLineRecKey");
            block.registerReadOnlyFieldName("skuId");

        }
        
        // These two settings drive the same UOM and customer-stock validator rules as in the sales
        // line block.
        final String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Read here independently of the line block's reads, with the same meaning.
        final String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is required on kit lines and is checked against the store master just below.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));   
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,"stkId",block.getLOVBean("stkId"),2));      
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class,"storeId", 2));    
        // For example UOMREFSTK "N" with UOMLOV "N" adds the two customised UOM validators plus
        // the uomId and purUomId checks.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            }else{
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
        // Attribute checks follow the line block: 1 and 2 with stkId, 3 to 5 with their attribute
        // id, then each id against its master.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class,new String[]{"stkId","stkattr1"}, 2)); 
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class,new String[]{"stkId","stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class,new String[]{"stkattr3Id","stkattr3"}, 2)); 
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class,new String[]{"stkattr4Id","stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class,new String[]{"stkattr5Id","stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class,"stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class,"stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class,"stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class,"stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class,"stkattr5Id", 2));        
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        // The supplier and purchase currency checks match the line block's mappings.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2)); 
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"},2)); 
        // Kit lines are checked against the Samas header class, the same as the line block.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Samas.class, "storeId"));
        
        // Only the standard stock automator is added here; there is no customised one as on lines.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        //price, quantity and uom automators
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // No tax or currency automator is added for kit lines, unlike the line block.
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
        // The purchase UOM quantity and UOM automators here are the standard ones.
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // Choosing a supplier fills purAccName, purCurrId and purCurrRate, as on lines.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        
        // Tooltip rules match the line block: STKNAMEUOM exactly "Y" compares uom with uomId,
        // otherwise the name is shown.
        if (YES.equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));            
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        
        // Kit totals use plain field calculators, so kit amounts are not linked into the header
        // totals.
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalWithTax", bundle.getString("STRING_GRAND_TOTAL")));
        // linePurTotal is totalled only in the kit block; the line block has no calculator for it.
        block.addCalculator(CalculatorMarks.FieldCalculator("linePurTotal", bundle.getString("STRING_LINE_PUR_TOTAL")));
        
        return block;
    }
    /**
     * Builds the comment block. It only adds source-app and creator name display; editing is shut
     * off in the constructor.
     */
    private Block createDocCommentBlock() {
        // Only the DBT class and two transform marks are set here; there are no lookups,
        // validators or defaults applier.
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        
        //add transform support
        {
            // Source app name and creator user name are the only marks on the comment block.
            block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
            block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        }
                
        return block;
    }
}
