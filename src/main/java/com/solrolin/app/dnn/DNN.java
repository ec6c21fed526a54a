/*
 * Builds a sales-document editor around a header block of Domas beans. Child blocks for lines,
 * references, taxes, kit items, batches, batch quantities, clearing lines, other charges and line
 * attachments are hung under it. The constructor reads system settings, application settings and
 * user privileges once. Those values decide which child blocks are attached, which fields are
 * locked, which validators and automators run and which actions appear. The blocks are then
 * wrapped in a Document with a field-to-privilege security map, and a view with menus and actions
 * is built over it. As the document's listener, the class re-runs the customer validator on header
 * changes, and action() opens or adds documents on request.
 */
package com.solrolin.app.dnn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.DolineBatchQty;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnDoFromDp;
import com.bririren.beans.TrnDoFromQuot;
import com.bririren.beans.TrnDoFromSo;
import com.bririren.beans.TrnFromArapdtl;
import com.bririren.beans.TrnFromConsignment;
import com.bririren.beans.TrnFromHandhold;
import com.bririren.beans.TrnFromInvStoreAttr;
import com.bririren.beans.TrnFromInvqty;
import com.bririren.beans.TrnFromInvqtySum;
import com.bririren.beans.TrnFromKit;
import com.bririren.beans.TrnFromMlbilling;
import com.bririren.beans.TrnFromMtc;
import com.bririren.beans.TrnFromOinvmas;
import com.bririren.beans.TrnFromPicklist;
import com.bririren.beans.TrnFromRfidCart;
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
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.Doclr;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.DolineBatch;
import com.bririren.pst.entity.DolineKit;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Doother;
import com.bririren.pst.entity.Doref;
import com.bririren.pst.entity.Dotax;
import com.bririren.pst.entity.EpAttach;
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
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sbookmas;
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
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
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
import com.solrolin.epbtls.framework.action.DocumentScanAction;
import com.solrolin.epbtls.framework.action.PrintInvoiceAndRelativePdfAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DlyTimeValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves both as the application entry point and as the listener of its own Document. Everything
 * is wired in the constructor, and the remaining overrides only expose that state, react to header
 * changes or route open/add requests.
 */
public class DNN extends AbstractApplication implements DocumentListener {

    /**
     * Carries the application code, charset, location, organisation and user for this instance.
     * Setting lookups, privilege checks and every ApplicationHomeVariable built below read from
     * it, and it is registered as a value context on the document.
     */
    private final ApplicationHome applicationHome;

    /**
     * Names the header field whose LOV, foreign-key validator, legacy header validator, form pair
     * and focus request all use this one key. topBlockBeanChanged matches validators by this same
     * string, so renaming it in one place only would stop that lookup from finding the validator.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Root block of the document. Every other block reaches the document only by being attached
     * beneath it, directly or through the line block.
     */
    private final Block domasBlock;
    private final Block dolineBlock;
    private final Block dorefBlock;
    private final Block dotaxBlock;
    /**
     * Created on every run but attached under the line block only when the KITITEM setting allows
     * it. getBlocks still returns it either way.
     */
    private final Block dolineKitBlock;
    private final Block dolineBatchBlock;
    /**
     * Attached under the header together with the line-batch block when MASBATCH allows it. The
     * constructor then marks it read-only in the view.
     */
    private final Block dolineBatchQtyBlock;
    /**
     * Clearing lines. Attached with the other-charge block only when BYPASSINV allows it, and the
     * view then refuses insert and duplicate actions on it.
     */
    private final Block doclrBlock;
    private final Block dootherBlock;
    /**
     * Attachment rows shown beneath each line when LINEATTACH allows it. The view keeps them
     * read-only and reaches them through a show-attachment action.
     */
    private final Block epAttachBlock;
    private final Document document;
    private final View documentView;
    /**
     * REMARKLOV is read once here so that every create*Block method can register the same remark
     * LOV when the value is exactly "Y". It must be assigned before those methods run.
     */
    private final String remarklovSetting;
    /**
     * When exactly "Y", stkQty is locked in both the line block and the kit block.
     */
    private final String disableStkQty;
    /**
     * Result of the DN/CHANGETAX privilege check. When false, taxId is made read-only in the
     * header, line, tax and other-charge blocks. It is assigned before the blocks are created so
     * that each factory method can read it.
     */
    private final boolean changeTaxId;

    /**
     * Starts the application with no source home. The other constructor then takes charset,
     * location, organisation and user from EpbSharedObjects.
     */
    public DNN() {
        this(null);
    }

    /**
     * Builds the whole application in a fixed order: context and settings, then blocks, then the
     * block tree, then the document and security, then the view, then actions gated by settings
     * and privileges, then the view flags.
     */
    public DNN(ApplicationHome sourceApplicationHome) {
        // The application code is the simple class name, "DNN". Each of the other four values
        // comes from the source home when one is passed and from the shared objects otherwise, so
        // a caller can open this screen under another user's or location's context.
        this.applicationHome = new ApplicationHome(DNN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // These four system-wide switches decide which child blocks are attached. Each is treated
        // as on unless it is exactly "N".
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String refSetting = BusinessUtility.getSetting("MASREF");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // BYPASSINV and LINEATTACH are read per application through applicationHome, unlike the
        // system-wide settings above.
        String bypassinvSetting = BusinessUtility.getAppSetting(applicationHome, "BYPASSINV");
        String lineattachSetting = BusinessUtility.getAppSetting(applicationHome, "LINEATTACH");
        this.disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        // Read before any block is created because createDomasBlock, createDolineBlock,
        // createDotaxBlock and createDootherBlock all consult this field.
        this.changeTaxId = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "CHANGETAX");

        // All ten blocks are built before any is linked. The factory methods use this.bundle,
        // which is safe here because Java runs field initializers such as bundle before this
        // constructor body, even though the field is declared at the end of the class.
        this.domasBlock = this.createDomasBlock();
        this.dolineBlock = this.createDolineBlock();
        this.dolineKitBlock = this.createDolineKitBlock();
        this.dolineBatchBlock = this.createDolineBatchBlock();
        this.dotaxBlock = this.createDotaxBlock();
        this.dorefBlock = this.createDorefBlock();
        this.dolineBatchQtyBlock = this.createDolineBatchQtyBlock();
        this.doclrBlock = this.createDoclrBlock();
        this.dootherBlock = this.createDootherBlock();
        this.epAttachBlock = this.createEpAttachBlock();
        // The line block is the only child attached unconditionally. The remaining links depend on
        // the settings read above.
        this.domasBlock.addSubBlock(this.dolineBlock);
        // The rule "null or not N" makes each feature default to on. For example, an unset MASREF
        // (null) attaches the reference block, "Y" or any other value attaches it, and only "N"
        // leaves it out.
        if (refSetting == null || !"N".equals(refSetting)) {
            this.domasBlock.addSubBlock(this.dorefBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            this.domasBlock.addSubBlock(this.dotaxBlock);
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            this.dolineBlock.addSubBlock(this.dolineKitBlock);
        }
        // One switch drives two links: batch quantities hang under the header, while per-line
        // batches hang under the line block, so each line carries its own batch rows.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            this.domasBlock.addSubBlock(this.dolineBatchQtyBlock);
            this.dolineBlock.addSubBlock(this.dolineBatchBlock);
        }
        // Clearing and other-charge blocks are attached together under the header, and the action
        // and view settings later in this constructor are gated on the same test.
        if (bypassinvSetting == null || !"N".equals(bypassinvSetting)) {
            this.domasBlock.addSubBlock(this.doclrBlock);
            this.domasBlock.addSubBlock(this.dootherBlock);
        }
        if (lineattachSetting == null || !"N".equals(lineattachSetting)) {
            this.dolineBlock.addSubBlock(this.epAttachBlock);
        }
        // The document takes the fully linked header block as its root, so any block linked after
        // this point would not be part of the tree it was built from.
        this.document = new Document(this.domasBlock);
        // Registers this class so that topBlockBeanChanged receives header-bean changes.
        this.document.addDocumentListener(this);
        this.document.addValueContext(this.applicationHome);
        // Maps field names to privilege codes. Several fields share one code, so a single
        // privilege such as SALEPRICE governs prices, line totals, taxes and header totals
        // together, while cost, transfer-cost, retail, list, purchase and balance figures each
        // follow their own code.
        DnnSecurityControl securityControl = new DnnSecurityControl();
        // Both discount fields follow SALEPRICE, as does netPrice, so the discount and the price
        // it yields share one privilege.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        // lastPrice and pbPrice follow LISTPRICE, not SALEPRICE, so they share visibility with
        // listPrice.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        // Invoice, payment and balance amounts are grouped under BALAMT.
        securityControl.registerPrivilege("invAmt", "BALAMT");
        securityControl.registerPrivilege("payAmt", "BALAMT");
        securityControl.registerPrivilege("balAmt", "BALAMT");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        // Margin and profit figures are derived from cost, so they follow COSTPRICE. The
        // transfer-cost variants below follow TRNCOSTPRICE.
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("grossMargin", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        // Installed before the view is built, so the view is created from a document that already
        // carries the field-to-privilege map.
        this.document.setSecurityControl(securityControl);
        // Loaded once and shared by the view builder and by every action below that takes a
        // configuration.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view can only be built after the document exists. Every install call below targets
        // this view and one of the blocks.
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // The integer arrays select which entries each function group offers. The menus appear in
        // the order they are installed: transition, helper, then batch.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13, 6, 7});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(this.documentView, new int[]{1, 3, 4, 6, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(this.documentView, new int[]{0, 1, 2, 8, 3, 15, 14});
        DocumentViewBuilder.installMenu(this.documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // Toolbar shortcut actions for the header. The boolean passed to installComponent varies
        // between calls, here false.
        DocumentViewBuilder.installComponents(this.documentView, this.domasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new OpenChatRoomAction(this.documentView, this.domasBlock, applicationHome.getAppCode()), false);
        // Default-input action that works on the line block and receives the fixed code "DNN" with
        // the configuration.
        DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new DefaultInputAction(this.documentView, this.dolineBlock, appConfig, "DNN"), true);
        DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new DocumentScanAction(this.documentView, appConfig), true);
        // TRANSFER settings are read by index through the four-part lookup. TRANSFERHANDHOLD uses
        // the named-setting form instead. Index 4 is not read here, and index 9 is read inline
        // further down.
        String trans1 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 3);
        String trans5 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 6);
        String trans7 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 7);
        String trans8 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 8);
        String transferhandhold = BusinessUtility.getAppSetting(this.applicationHome, "TRANSFERHANDHOLD");
        String trans10 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 10);
        String trans11 = BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 11);
        // Installs a null entry whenever any of the ten values is not exactly "N", and a null
        // setting also counts. For example, with all ten set to "N" nothing is installed, while a
        // single unset one installs the entry even though no transfer action follows, because the
        // actions need exactly "Y".
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7) || !"N".equals(trans8) || !"N".equals(transferhandhold) || !"N".equals(trans10) || !"N".equals(trans11)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, null, true);
        }
        // Each transfer action appears only when its setting is exactly "Y". Null, "N" or any
        // other value leaves it out.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromSoAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromDpAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromQuotationAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromBillingAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromInvqtyAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans7)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromPicklistAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans8)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromInvStoreAttrConsignmentAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(transferhandhold)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromHandholdAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans10)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromInvStoreAttrAction(this.documentView, appConfig), true);
        }
        // The receivable-detail transfer is gated on BYPASSINV being exactly "Y". The clearing and
        // other-charge blocks, by contrast, are attached when BYPASSINV is merely not "N", so an
        // unset value gives those blocks without this action.
        if ("Y".equals(bypassinvSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromArapdtlAction(this.documentView, appConfig), true);
        }
        if ("Y".equals(trans11)) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromRfidAction(this.documentView, appConfig), true);
        }
        // Unconditional null entry, placed after the transfer actions and before the remaining
        // header actions.
        DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, null, true);
        // TRANSFER index 9 is read only here, for the transfer from Oinvmas.
        if ("Y".equals(BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "TRANSFER", 9))) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new TransferFromOinvmasAction(this.documentView, appConfig), true);
        }
        // The insufficient-quantity adjustment action uses the two-argument installComponent,
        // without the boolean the other calls pass.
        if ("Y".equals(BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "PURGECONT"))) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new DomasAdjustInsufficientQtyAction(this.documentView, this.domasBlock));
        }
        // Privilege checks, not settings, decide whether the change-customer and
        // change-delivery-address actions exist at all.
        if (BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "CUSTID")) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new DoChangeCustIdAction(this.documentView, this.domasBlock), true);
        }
        if (BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "DLYADDR")) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new DoChangeDeliveryAddrAction(this.documentView, this.domasBlock), true);
        }
        // Reads BATCHPRNCONT with the literal code "DNN". That equals
        // applicationHome.getAppCode(), because the home is built from DNN.class.getSimpleName().
        if ("Y".equals(BusinessUtility.getAppSetting("DNN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "BATCHPRNCONT"))) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, new PrintInvoiceAndRelativePdfAction(this.documentView, this.domasBlock));
        }
        // Under AUTOMATCH a null entry is installed right before the DomasTransxAction.
        if ("Y".equals(BusinessUtility.getAppSetting(this.applicationHome.getAppCode(), this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "AUTOMATCH"))) {
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, null, true);
            Action grmasTransyAction = new DomasTransxAction(this.documentView, this.domasBlock);
            DocumentViewBuilder.installComponent(this.documentView, this.domasBlock, grmasTransyAction);
        }
        // Push-import for lines is always installed. It takes the header block as parent, the
        // fixed code "DOMAS", then the header block and the target block.
        DocumentViewBuilder.installComponent(this.documentView, this.dolineBlock, new PushImportDocumentLineAction(this.documentView, this.domasBlock, appConfig, "DOMAS", this.domasBlock, this.dolineBlock));
        // The push-import actions mirror the attachment rules above, so no action is installed for
        // a block that was left out of the tree.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.dotaxBlock, new PushImportDocumentLineAction(this.documentView, this.domasBlock, appConfig, "DOMAS", this.domasBlock, this.dotaxBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // For kit lines the parent passed is the line block, not the header, matching where
            // the kit block was attached.
            DocumentViewBuilder.installComponent(this.documentView, this.dolineKitBlock, new PushImportDocumentLineAction(this.documentView, this.dolineBlock, appConfig, "DOMAS", this.domasBlock, this.dolineKitBlock));
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.dolineBatchBlock, new PushImportDocumentLineAction(this.documentView, this.dolineBlock, appConfig, "DOMAS", this.domasBlock, this.dolineBatchBlock));
            // Batch scanning needs both the parent line block and the batch block.
            DocumentViewBuilder.installComponent(this.documentView, this.dolineBatchBlock, new ScanDolineBatchAction(this.documentView, this.dolineBlock, this.dolineBatchBlock, appConfig), true);
        }
        if (bypassinvSetting == null || !"N".equals(bypassinvSetting)) {
            DocumentViewBuilder.installComponent(this.documentView, this.dootherBlock, new PushImportDocumentLineAction(this.documentView, this.domasBlock, appConfig, "DOMAS", this.domasBlock, this.dootherBlock));
            // The same action instance is installed both as a component and as a menu item, so
            // both entry points share one action object.
            Action invotherCalculateAction = new DootherCalculateAction(this.documentView, this.dootherBlock);
            DocumentViewBuilder.installComponent(this.documentView, this.dootherBlock, invotherCalculateAction, true);
            DocumentViewBuilder.installMenuItem(this.documentView, this.dootherBlock, new Action[]{invotherCalculateAction});
        }
        // The two inventory-quantity batch transfers are installed on the line block regardless of
        // MASBATCH or any transfer setting.
        Action transferFromInvqtyBatchAction = new TransferFromInvqtyBatchAction(documentView, dolineBlock, appConfig);
        DocumentViewBuilder.installComponent(documentView, dolineBlock, transferFromInvqtyBatchAction, true);
        DocumentViewBuilder.installMenuItem(documentView, dolineBlock, new Action[]{transferFromInvqtyBatchAction});
        Action transferFromInvqtyBatchSumAction = new TransferFromInvqtyBatchSumAction(documentView, dolineBlock, appConfig);
        DocumentViewBuilder.installComponent(documentView, dolineBlock, transferFromInvqtyBatchSumAction, true);
        DocumentViewBuilder.installMenuItem(documentView, dolineBlock, new Action[]{transferFromInvqtyBatchSumAction});
        // Stock quantity, sales-statistics and stock-info actions are each installed as a
        // component and as a menu item on the line block.
        Action stockQuantityActionForLine = new StockQuantityAction(this.documentView, this.dolineBlock);
        Action viewSastAction = new ViewSastAction(this.documentView, this.dolineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(this.documentView, this.dolineBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.dolineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(this.documentView, this.dolineBlock, viewSastAction);
        DocumentViewBuilder.installComponent(this.documentView, this.dolineBlock, displayStockInfoAction);
        DocumentViewBuilder.installMenuItem(this.documentView, this.dolineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(this.documentView, this.dolineBlock, new Action[]{viewSastAction});
        DocumentViewBuilder.installMenuItem(this.documentView, this.dolineBlock, new Action[]{displayStockInfoAction});
        // The kit block gets its own stock-quantity and stock-info actions only when it was
        // attached, and no sales-statistics action.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(this.documentView, this.dolineKitBlock);
            Action displayStockInfoActionForKit = new DisplayStockInfoAction(this.documentView, this.dolineKitBlock);
            DocumentViewBuilder.installComponent(this.documentView, this.dolineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(this.documentView, this.dolineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(this.documentView, this.dolineKitBlock, new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(this.documentView, this.dolineKitBlock, new Action[]{displayStockInfoActionForKit});
        }
        // The kit transfer is installed on the line block unconditionally.
        Action dolineTransferFromKitAction = new TransferFromKitAction(this.documentView, this.dolineBlock, appConfig);
        DocumentViewBuilder.installComponent(this.documentView, this.dolineBlock, dolineTransferFromKitAction);
        DocumentViewBuilder.installMenuItem(this.documentView, this.dolineBlock, new Action[]{dolineTransferFromKitAction});
        // MTCATTACH must be exactly "Y" for the Mtc transfer action.
        String transMtcSetting = BusinessUtility.getAppSetting(this.applicationHome, "MTCATTACH");
        if ("Y".equals(transMtcSetting)) {
            DocumentViewBuilder.installComponent(documentView, dolineBlock, new TransferFromMtcAction(this.documentView, appConfig), true);
        }
        // Batch-quantity rows are marked read-only, under the same test that attached the block.
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.setReadOnlyLineBlocks(this.documentView, new Block[]{this.dolineBatchQtyBlock});
        }
        // Needs EINVTW exactly "Y" and MASTAX exactly "Y". An unset MASTAX still attaches the tax
        // block but does not install this print action.
        if ("Y".equals(BusinessUtility.getAppSetting("DNN", this.applicationHome.getLocId(), this.applicationHome.getOrgId(), "EINVTW"))) {
            if ("Y".equals(taxSetting)) {
                DocumentViewBuilder.installComponent(this.documentView, this.dotaxBlock, new CustomizePrintInvoiceAction(this.documentView, this.dotaxBlock));
            }
        }
        // Clearing rows cannot be inserted or duplicated by the user, only filled through other
        // paths such as the receivable-detail transfer.
        if (bypassinvSetting == null || !"N".equals(bypassinvSetting)) {
            DocumentViewBuilder.setInsertLineActionAvailable(this.documentView, this.doclrBlock, false);
            DocumentViewBuilder.setDuplicateLineActionAvailable(this.documentView, this.doclrBlock, false);
        }
        if (lineattachSetting == null || !"N".equals(lineattachSetting)) {
            // The attachment action is built against the line block but placed on the attachment
            // block, whose rows are then made read-only.
            final Action showAttachmentAction = new ShowAttachmentAction(documentView, this.dolineBlock);
            DocumentViewBuilder.installComponent(this.documentView, this.epAttachBlock, showAttachmentAction, false);
            DocumentViewBuilder.setReadOnlyLineBlocks(this.documentView, new Block[]{this.epAttachBlock});
        }
        // Editing during approval follows the system setting APPROVINGEDIT, and only exactly "Y"
        // allows it. Editing after lock is always refused.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        DocumentViewBuilder.setModifyAfterLockAllowed(this.documentView, false);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * Returns 26 blocks: the ten owned blocks, including any that the settings left out of the
     * tree, followed by 16 fresh blocks for the transfer bean classes, built with a null second
     * argument and created anew on each call.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{this.domasBlock, this.dolineBlock, this.dorefBlock, this.dotaxBlock, this.dolineKitBlock, this.dolineBatchBlock, this.dolineBatchQtyBlock, this.doclrBlock, this.dootherBlock, this.epAttachBlock, new Block(TrnFromMlbilling.class, null), new Block(TrnDoFromDp.class, null), new Block(TrnFromHandhold.class, null), new Block(TrnFromInvStoreAttr.class, null), new Block(TrnFromConsignment.class, null), new Block(TrnFromInvqty.class, null), new Block(TrnFromKit.class, null), new Block(TrnFromOinvmas.class, null), new Block(TrnFromPicklist.class, null), new Block(TrnDoFromQuot.class, null), new Block(TrnDoFromSo.class, null), new Block(TmpGinput.class, null), new Block(TrnFromArapdtl.class, null), new Block(TrnFromRfidCart.class, null), new Block(TrnFromInvqtySum.class, null), new Block(TrnFromMtc.class, null)};
    }

    /**
     * Returns 0 after the view is cleaned up. Any Throwable from cleanup is logged and turned into
     * 1, so the caller always gets a code and never the exception. The close condition is ignored.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Receives a copy of the header bean whenever it changes and re-runs only the customer-related
     * legacy validator against it, so customer-derived information is re-checked without running
     * the whole validator list.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        for (Validator validator : this.domasBlock.getValidators()) {
            // Matches on type and on the first associated field name being custId. Other legacy
            // header validators keyed on other fields are skipped.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_CUST_ID.equals(validator.getAssociatedFieldNames()[0])) {
                // The validator is initialized with the block's value contexts, run and then
                // cleaned up each time, so it holds no state between header changes. The bean's
                // other fields are passed as null, and the validation result is not used here.
                validator.initialize(this.domasBlock.getValueContexts());
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * Routes framework requests. An open request reopens a document from a source compound view,
     * or from sample beans when no view is given. An add request adds a document from a compound
     * view. The return value is always null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // The compound view takes precedence. If both the view and the sample beans are null,
            // nothing is opened.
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
     * Builds the header block: defaults, display-name transforms, lookups, field locks driven by
     * settings and privileges, validators, automators, form layout, focus and optional field
     * masking.
     */
    private Block createDomasBlock() {
        Block block = new Block(Domas.class, null);
        // The variable is filled with the home's org, location, charset, user and app code before
        // the defaults applier receives it.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, this.applicationHome.getOrgId(), this.applicationHome.getLocId(), this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.applicationHome.getAppCode());
        block.setDefaultsApplier(new DomasDefaultsApplier(applicationHomeVariable));
        // Transform supports add the display names shown beside code fields, such as location,
        // employee, city and analysis-code names.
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
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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
        // The container-account name transform is bound explicitly to contAccId.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks.Posmas_EinvType());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        // Each LOV binds a field to a lookup list. Several fields reuse one list, for example both
        // countryId and dcountryId use COUNTRY, and both address keys use CUSTOMERADDR.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
        block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STORECONSIGNMENTCUST());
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
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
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
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONTEDIT());
        // Only exactly "B" switches timeslotId to the postal timeslot LOV and adds the timeslot
        // automator. Null or any other value uses the plain TIMESLOT list.
        String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        if (timeslotLov != null && "B".equals(timeslotLov)) {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
            block.addAutomator(new CustomizeTimeslotIdAutomator());
        } else {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Fields that users may never edit in the header: totals, posting keys, status, source and
        // completion references. Further locks are added below by settings and privileges.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("invPostKey");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLastupdate");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("totalCost");
        block.registerReadOnlyFieldName("postDate");
        block.registerReadOnlyFieldName("amtSpell");

        block.registerReadOnlyFieldName("activeFax");

        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");

        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");

        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("invAmt");
        block.registerReadOnlyFieldName("payAmt");
        block.registerReadOnlyFieldName("balAmt");
        block.registerReadOnlyFieldName("einvCode2");
        block.registerReadOnlyFieldName("cartonKey");

        // A non-null CUSTID setting other than "N" locks both the customer code and its name. An
        // unset value leaves them editable.
        String custIdSetting = BusinessUtility.getAppSetting(this.applicationHome, "CUSTID");
        if (custIdSetting != null && !"N".equals(custIdSetting)) {
            block.registerReadOnlyFieldName("custId");
            block.registerReadOnlyFieldName("name");
        }
        // The billing address is editable only when BILLADDR is exactly "Y". Null or any other
        // value locks the key, name, address lines, phone, fax, postal code and location codes.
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
        // Discount fields are locked only when CHANGEPRICE is "Y" and the user lacks the
        // DN/CHANGEPRICE privilege. With CHANGEPRICE unset or "N" they stay editable for everyone.
        String changePriceSetting = BusinessUtility.getAppSetting(this.applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        String custname = BusinessUtility.getAppSetting(this.applicationHome, "CUSTNAME");
        if (custname != null && !"N".equals(custname)) {
            block.registerReadOnlyFieldName("name");
        }
        // termId is locked unless the user holds DN/CHANGETERM. The same check is repeated in the
        // other-charge block.
        boolean changeTermId = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "CHANGETERM");
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // Unless EDITCURRRATE is exactly "Y", currency, rate, customer, tax code, tax flag, name
        // and tax rate are all locked. This can lock custId even when CUSTID is unset.
        String currRateSetting = BusinessUtility.getAppSetting(this.applicationHome, "EDITCURRRATE");
        if (!"Y".equals(currRateSetting)) {
            block.registerReadOnlyFieldName("currId");
            block.registerReadOnlyFieldName("currRate");
            block.registerReadOnlyFieldName("custId");
            block.registerReadOnlyFieldName("taxId");
            block.registerReadOnlyFieldName("taxFlg");
            block.registerReadOnlyFieldName("name");
            block.registerReadOnlyFieldName("taxRate");
        }
        // Header fields that must be filled before the document passes validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // Checks custId against Customer using its LOV. This validator is unrelated to the legacy
        // one that topBlockBeanChanged re-runs.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{PROPERTY_CUST_ID}, block.getLOVBean(PROPERTY_CUST_ID), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // Maps the header's empId2 to EpEmp.empId, so the second employee field is checked against
        // the same table as empId.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, new String[]{"empId2"}, block.getLOVBean("empId2"), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, block.getLOVBean("marking"), 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // Delivery-side codes such as dcityId are checked against the same city, state, country
        // and zone tables as the billing ones, by mapping each to the table's key column.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // The consignment store is checked as Storemas.storeId.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
        // The currency key is the pair orgId and currId, so one currency code may be valid in one
        // organisation and rejected in another.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAccId"}, block.getLOVBean("contAccId"), 2));
        block.addValidator(new DlyTimeValidator());
        // Analysis codes one to nine are checked against GlanaDtl by analysis type for this
        // organisation only when VALIDATEANA is exactly "Y". The same block appears in the line,
        // kit, clearing and other-charge factories.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            // anaId10 is validated against CashflowCode.code instead of GlanaDtl.
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        block.addValidator(new CustomizeDomasValidator());
        block.addValidator(new DocDateValidator());
        // The legacy header validator keyed on custId. topBlockBeanChanged looks it up by type and
        // first field name, so its first field must remain custId.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CUST_ID, null, null));
        // Automators fill dependent fields when a source field changes: currency, term, tax,
        // dates, discount, customer, employee, department, marking, addresses and location codes.
        // The custom customer and delivery-contact automators run alongside the shared ones.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.DlyTimeAutomator());
        block.addAutomator(new CustomizeDattnToAutomator());
        // The postal-code automators are added only when POSTALCONT is "Y" and POSTALURL is longer
        // than 8 characters. One pair fills address1 from postalcode, and the other fills
        // daddress1 from dpostalcode.
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
            }
        }
        // Group titles come from the dnn bundle. A missing key would make getString throw during
        // construction.
        block.registerFormGroup("dnnGroup1", this.bundle.getString("DNN_GROUP_1"));
        block.registerFormGroup("dnnGroup2", this.bundle.getString("DNN_GROUP_2"));
        block.registerFormGroup("dnnGroup3", this.bundle.getString("DNN_GROUP_3"));
        block.registerFormGroup("dnnGroup4", this.bundle.getString("DNN_GROUP_4"));
        block.registerFormGroup("dnnGroup5", this.bundle.getString("DNN_GROUP_5"));
        block.registerFormGroup("dnnGroup6", this.bundle.getString("DNN_GROUP_6"));
        block.registerFormGroup("dnnGroup7", this.bundle.getString("DNN_GROUP_7"));
        // Form pairs place each code beside its describing field, such as the currency code beside
        // its rate.
        block.registerFormPair(PROPERTY_CUST_ID, "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        block.registerFormPair("reasonId", "reasonName");
        // A non-blank HEADCOLFOCUS is trimmed before use. An empty or whitespace-only value is
        // ignored.
        String fieldName = BusinessUtility.getAppSetting(this.applicationHome, "HEADCOLFOCUS");
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        block.setRequestFocusFieldName(PROPERTY_CUST_ID);

        // When PDPA is on, column masks are read from EP_PDPA for this block's table, using the
        // database-style form of the template class's simple name. Only rows with a non-empty mask
        // format are returned.
        if (UISetting.boolPdpa()) {
            final List<Object> entities = LocalPersistence.getResultList(com.bririren.pst.entity.EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[] { com.bririren.persistence.StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName()) });
            for (Object entity : entities) {
                // Each stored column name is converted back to Java style, so the renderer
                // delegate is keyed by bean field name, for example a COL_NAME stored as CUST_NAME
                // becoming custName.
                final String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }
        return block;
    }

    /**
     * Builds the line block with its DBT class: numbering, defaults and duplication handling,
     * display names, quantity pool, lookups, locks, validators, automators, tooltips and totals
     * linked to the header.
     */
    private Block createDolineBlock() {
        Block block = new Block(Doline.class, DolineDBT.class);
        // The same max-lineNo calculator instance is added to the block and handed to the defaults
        // applier, so both share one instance tracking the highest lineNo across the block's rows.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new DolineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        // The resetter is called when a line is duplicated, so that fields which must not be
        // copied onto the new row can be reset.
        block.setDuplicateResetter(new DolineDuplicateResetter());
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
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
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
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        // The pool supplies per-line quantity figures such as available, on-hand, incoming,
        // reserved and backorder quantities, plus lineMsg and colorMap, from TmpQtydtl. The kit
        // block uses the same field list.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty", "balQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // Only an explicit "N" for UOMLOV uses the sales-UOM list bound to stock. Null or anything
        // else uses the general STKUOM list. The same choice is made in the kit and batch blocks.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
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
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // A non-null DISABLEUOMRATIO other than "N" locks uomRatio. Unset leaves it editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(this.disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        // A separate home variable with app code STKMAS is used so that SLISTPRICE is read from
        // the stock master's settings, not this application's.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // listPrice is locked when SLISTPRICE is set to anything but "Y". If it is unset, the
        // field stays editable unless the CHANGEPRICE rule below locks it.
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // Without the privilege, CHANGEPRICE "Y" locks listPrice, discChr and netPrice together,
        // so a user cannot reach a different price through any one of them.
        String changePriceSetting = BusinessUtility.getAppSetting(this.applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // System keys, cross-document quantities, computed totals and source, invoice and credit
        // references are never editable on a line.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("out3plQty");
        block.registerReadOnlyFieldName("packlistQty");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("rncrQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("crnrQty");
        block.registerReadOnlyFieldName("invLocId");
        block.registerReadOnlyFieldName("invDocId");
        block.registerReadOnlyFieldName("invRecKey");
        block.registerReadOnlyFieldName("invLineRecKey");
        block.registerReadOnlyFieldName("invDocDate");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");
        block.registerReadOnlyFieldName("qcDefectQty");
        block.registerReadOnlyFieldName("skuId");
        // Applies the same tax-code lock as the header, so a user without DN/CHANGETAX cannot
        // change tax per line either.
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // Each line must carry a name, quantities, list and net price, discount and unit weight.
        // unitWeight is required even though no automator shown here fills it.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // PLU codes are checked against the same list code, PLUMASSALECUST, that the pluId LOV
        // uses.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, "mcId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosDiscMas.class, "discId", 2));
        // storeId is checked against StoremasLocView, matching the location-scoped STOREMASLOC
        // lookup.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        // UOM validation runs only when UOMREFSTK is exactly "N" or "S". The uom field gets the
        // plain custom validator under UOMLOV "N" and the foreign-database one otherwise, and the
        // no-argument foreign-database validator is added in both cases.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Stock attributes are validated in two steps: the pairs (stkId, stkattr1) and (stkId,
        // stkattr2) against the item's allowed values, and (stkattr3Id, stkattr3) and onward
        // against attribute detail tables. Below that, each attribute header id is checked against
        // its own table.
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
        block.addValidator(new ForeignDatabaseValidator(Qc.class, "qcId", "iqcId", 2));
        // The purchase currency is checked as the pair orgId and purCurrId, mapped onto EpCurr's
        // orgId and currId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2));
        // The customer item reference is checked against StkmasCust only when STKMASCUST is
        // exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // Legacy line validators re-check pluId, stkId and storeId in the context of the Domas
        // header. The boolean flags are passed for pluId and stkId but not for storeId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Domas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Domas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Domas.class, "storeId"));
        // Automators run as a chain from stock or PLU code through price, discount, net price, UOM
        // quantity, UOM, ratio and stock quantity. The custom stock automator sits right after the
        // shared one.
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

        // Tax and currency automators on lines are added after the quantity chain. The kit block
        // registers the currency automator but not the tax one.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());

        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // Purchase supplier and purchase currency are kept apart from sales currency: the supplier
        // automator fills purAccName, purCurrId and purCurrRate, and a second currency automator
        // keeps purCurrRate in step with purCurrId.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        // Under STKNAMEUOM "Y", the line shows a stock-name tooltip and a red comparison tooltip
        // when uom and uomId differ. Otherwise the tooltip shows the name column. The remark
        // tooltip is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Sums stkQty under a bundle label. The linked calculators tie line net, line tax and line
        // total with tax to the header fields totalNet, totalTax and grantTotal.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", this.bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Domas.class, "totalNet", this.bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Domas.class, "totalTax", this.bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Domas.class, "grantTotal", this.bundle.getString("STRING_GRAND_TOTAL")));
        // COLFOCUS is passed as read, untrimmed and possibly null, unlike HEADCOLFOCUS for the
        // header.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(this.applicationHome, "COLFOCUS"));
        return block;
    }

    /**
     * Builds the kit-line block. Its setup closely follows the line block, with differences noted
     * below.
     */
    private Block createDolineKitBlock() {
        Block block = new Block(DolineKit.class, DolineKitDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new DolineKitDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new DolineKitDuplicateResetter());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty", "balQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());

        // UOMREFSTK and STKMASCUST are read here before the LOVs, while the line block reads them
        // after its locks. The values used are the same.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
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
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(this.disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        if (listpricechgSetting != null && !"Y".equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        String changePriceSetting = BusinessUtility.getAppSetting(this.applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // The kit lock list is shorter than the line's: no invoice, credit, tax-rate, purchase or
        // cross-document quantity fields appear in it.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("lastPrice");

        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");
        block.registerReadOnlyFieldName("skuId");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // The kit block requires storeId, which the line block does not.
        block.addValidator(new NotNullValidator("storeId", 2));

        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                 // Same UOM rule as the line block: this branch applies only when UOMREFSTK is "N"
                 // or "S".
                 block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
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
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // Kit lines are checked against the Domas header, not against their parent line.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Domas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Domas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Domas.class, "storeId"));
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());

        // The kit block gets a currency automator but no tax-code automator, so the tax code is
        // not re-derived on kit rows.
        block.addAutomator(AutomatorMarks.CurrIdAutomator());

        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Kit lines use the same tooltip setup as the line block.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

    /**
     * Builds the per-line batch block: warehouse, bin, UOM and quantities.
     */
    private Block createDolineBatchBlock() {
        Block block = new Block(DolineBatch.class, DolineBatchDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new DolineBatchDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new DolineBatchDuplicateResetter());
        // Only UOM names and the warehouse name are shown for batches.
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Whmas_Name());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        // binId is checked as Whbinmas.whbinId, independently of whId.
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "binId", 2));
        // Stkuom validation here needs UOMREFSTK exactly "N", which is narrower than the "N" or
        // "S" rule in the line block.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", block.getLOVBean("uomId"), 2));
        }
        // Batches use the generic UOM automators, not the "ForDocument" variants used on lines.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        return block;
    }

    /**
     * Builds the tax-detail block: tax code, sign and reference date, customer account, currency
     * conversion and totals.
     */
    private Block createDotaxBlock() {
        Block block = new Block(Dotax.class, DotaxDBT.class);
        block.setDefaultsApplier(new DotaxDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // accId picks from the CUSTOMER list, and the validator below checks it as
        // Customer.custId, so the tax row's account is a customer code.
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // uomId is locked here even though no other setting in this block uses it.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("qrRandom");
        block.registerReadOnlyFieldName("printFlg");
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // Each tax row needs a tax code, a reference date and a tax sign.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        // The custom automator fills the account from the customer before the tax-code and
        // currency automators run.
        block.addAutomator(new CustomizeAccIdForCustIdAutomator());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Each amount field has a home-currency counterpart. The currency, rate and amount
        // automators keep pairs such as currAmt and amt in step through currRate, in both
        // directions.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        // The rate automators are configured with srcCurrAmt, while the currency automator above
        // is configured with currSrcAmt.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // The TaxX automator is added once per watched field: currId, currRate, taxId, taxRate and
        // srcCurrAmt, so it runs when any one of them changes.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        // Field calculators sum currency and home amounts for both the tax and source columns,
        // each labelled from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", this.bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", this.bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", this.bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", this.bundle.getString("CALCULATOR_SRC_AMT")));
        // Both custom calculators carry an extra name, currTotalAmt or homeTotalAmt, besides the
        // field and label.
        block.addCalculator(new CustomCalculator("recKey", this.bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", this.bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        return block;
    }

    /**
     * Builds the document-reference block: numbered rows with a reference-type lookup and a custom
     * automator on docrefId.
     */
    private Block createDorefBlock() {
        Block block = new Block(Doref.class, DorefDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new DorefDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new DorefDuplicateResetter());
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addAutomator(new CustomizeDocrefIdAutomator());
        return block;
    }

    /**
     * Builds the batch-quantity block. It has only name transforms and the optional remark LOV,
     * with no defaults, validators or automators, and the constructor makes it read-only.
     */
    private Block createDolineBatchQtyBlock() {
        Block block = new Block(DolineBatchQty.class, DolineBatchQtyDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        return block;
    }

    /**
     * Builds the clearing block. Apart from remark and a few amounts, nearly every field is
     * locked, so the rows carry open items mostly unchanged.
     */
    private Block createDoclrBlock() {
        Block block = new Block(Doclr.class, DoclrDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new DoclrDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new DoclrDuplicateResetter());
        // The account name uses the no-flag variant of the Csaccmas name transform, unlike the
        // other-charge block.
        block.addTransformSupport(PQMarks.Csaccmas_AccNamenoflg());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Account, currency, debit, credit, open amounts, gain or loss, references, analysis codes
        // and source fields are all locked.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("description");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("anaId1");
        block.registerReadOnlyFieldName("anaId2");
        block.registerReadOnlyFieldName("anaId3");
        block.registerReadOnlyFieldName("anaId4");
        block.registerReadOnlyFieldName("anaId5");
        block.registerReadOnlyFieldName("anaId6");
        block.registerReadOnlyFieldName("anaId7");
        block.registerReadOnlyFieldName("anaId8");
        block.registerReadOnlyFieldName("anaId9");
        block.registerReadOnlyFieldName("anaId10");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("clrCurrRate");
        // accId and currRate must be filled even though both are locked, so their values have to
        // come from outside user input.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // Rate automators convert clrCurrOpenAmt into clrOpenAmt and currOpenAmt into openAmt
        // using currRate.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currOpenAmt", "currRate", "openAmt"));
        // Totals of the two currency open amounts appear under bundle labels.
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", this.bundle.getString("CALCULATOR_TOTAL_CLR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", this.bundle.getString("CALCULATOR_TOTAL_CLR_OPEN_AMT")));
        return block;
    }

    /**
     * Builds the other-charge block: account type and account, term, payment type, tax, currency,
     * debit and credit, with totals of all four amount columns.
     */
    private Block createDootherBlock() {
        Block block = new Block(Doother.class, DootherDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new DootherDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new DootherDuplicateResetter());
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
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

        block.addTransformSupport(PQMarks.Csmas_Name());

        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());
        // accId uses the CSACCMAS2 list and is validated as Csaccmas.csId. The account type is
        // filled from it by the AccTypeAutomatorForDocument added below.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONTEDIT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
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
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());

        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // dr, cr and srcAmt are locked because the currency automators derive them from their
        // currency-amount fields.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");

        // Repeats the term-privilege check from the header factory, so the same user sees termId
        // locked in both places.
        boolean changeTermId = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "DN", "CHANGETERM");
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        if (!this.changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // An other-charge row must have an account type, account, description and currency rate.
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        // The customer or supplier is checked as the pair csId and orgId.
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", this.applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", this.applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // Custom tax, tax-rate, currency and rate automators run first. The custom amount
        // automators then convert currDr into dr and currCr into cr through currRate.
        block.addAutomator(new CustomizeTaxIdAutomator());
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());
        block.addAutomator(new CustomizeCurrIdAutomator());
        block.addAutomator(new CustomizeCurrRateAutomator());
        block.addAutomator(new CustomizeCurrAmtAutomator("currDr", "currRate", "dr"));
        block.addAutomator(new CustomizeCurrAmtAutomator("currCr", "currRate", "cr"));
        // Shared debit and credit automators, then the source-amount currency, rate and amount
        // automators, follow the custom ones.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        // Derives accType from accId. The empty string is passed as the second argument as it
        // stands.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "", "accType"));
        // The four calculators sum currency and home debit and credit, with no labels given.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        return block;
    }

    /**
     * Builds the line-attachment block with display names only. The constructor makes it read-only
     * and reaches it through the attachment action.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    /**
     * Used by close() to record cleanup failures before returning 1.
     */
    private static final Log LOG = LogFactory.getLog(DNN.class);
    /**
     * The instance initializer runs before the constructor body, so the block factories can read
     * labels from it during construction even though it is declared last.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());
}
