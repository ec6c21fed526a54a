/*
 * Builds a purchase order entry application: a Pomas header block with line, reference, charge,
 * payment, kit, distribution and batch child blocks, all under one Document and shown through a
 * View built from the application config. The constructor reads settings, creates all eight
 * blocks, attaches the optional children by setting, maps price fields to privilege codes, then
 * installs menus and actions. The create methods read bundle, applicationHome and
 * remarklovSetting, so those are assigned first. Afterwards the framework calls action to open or
 * add documents, topBlockBeanChanged when the header bean is replaced, and close to clean up the
 * view.
 */
package com.solrolin.app.pon;

import com.bririren.beans.StkmasGinput;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromBo;
import com.bririren.beans.TrnFromEnqso;
import com.bririren.beans.TrnFromInvtrnr;
import com.bririren.beans.TrnFromKit;
import com.bririren.beans.TrnFromMyprocurement;
import com.bririren.beans.TrnFromOjob;
import com.bririren.beans.TrnFromPos;
import com.bririren.beans.TrnPoFromPr;
import com.bririren.beans.TrnPoFromRfq;
import com.bririren.beans.TrnPoFromSa;
import com.bririren.beans.TrnSalesFromStkmas;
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
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Pochg;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.PolineBatch;
import com.bririren.pst.entity.PolineDist;
import com.bririren.pst.entity.PolineKit;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.PomasPayment;
import com.bririren.pst.entity.Poref;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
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
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultCartAction;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.DocumentScanAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizePurtypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DlyTimeValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;
import com.solrolin.app.pon2.PochgDBT;
import com.solrolin.app.pon2.PolineCompleteAction;
import com.solrolin.app.pon2.PolineDBT;
import com.solrolin.app.pon2.PolineDistDBT;
import com.solrolin.app.pon2.PolineDistributeAction;
import com.solrolin.app.pon2.PolineKitDBT;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The constructor registers the instance as a listener on its own document, so header bean
 * replacements reach topBlockBeanChanged. The framework reaches the blocks, the view and the
 * session identity through getBlocks, getApplicationView and getApplicationHome.
 */
public class PON extends AbstractApplication implements DocumentListener {
    
    /**
     * Used only by close, to record a failure of the view cleanup before answering NO_OPTION.
     */
    private static final Log LOG = LogFactory.getLog(PON.class);
    /**
     * Resources come from the "pon" bundle, loaded through the application bundle control. They
     * supply the form group titles and calculator labels, and getString throws if a key is absent,
     * so every key used by the create methods must exist in that bundle.
     */
    private final ResourceBundle bundle;
    /**
     * Session identity for this application, with the simple class name as application code.
     * Settings lookups, validator clauses, privilege checks and every defaults applier read it, so
     * it is assigned before any block is created.
     */
    private final ApplicationHome applicationHome;
    /**
     * Shared by the header's supplier list, read-only lock, validators and focus field, and by the
     * lookup in topBlockBeanChanged. Keeping one constant keeps those uses matched to the same
     * field name.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    
    // Blocks
    private final Block pomasBlock;
    /**
     * Attached under the header in every case, and serves as the parent of the kit, distribution
     * and batch blocks when their settings allow them.
     */
    private final Block polineBlock;
    /**
     * One purchase order line owns its distribution rows; the block is created in every case but
     * attached only when DISTRIBUTION is not exactly "N".
     */
    private final Block polineDistBlock;
    /**
     * Kit component rows hang under a line; attachment depends on KITITEM in the same opt-out way
     * as the other children.
     */
    private final Block polineKitBlock;
    /**
     * Reference rows hang directly under the header and are attached unless MASREF is exactly "N".
     */
    private final Block porefBlock;
    /**
     * Charge rows hang under the header; their attachment follows the application-level DISPPOCHG
     * setting rather than a system setting.
     */
    private final Block pochgBlock;
    /**
     * Payment schedule rows hang under the header and are attached unless PAYSCH is exactly "N".
     */
    private final Block pomasPaymentBlock;
    /**
     * Batch rows hang under a line and are attached unless MASBATCH is exactly "N".
     */
    private final Block polineBatchBlock;
    /**
     * The root is the header block, so every other block reaches the document only through the
     * sub-block links made in the constructor.
     */
    private final Document document;
    /**
     * Built once from the document and the application config. getApplicationView hands it out and
     * close tears it down.
     */
    private final View documentView;
    /**
     * Kept as a field, unlike the other settings, because every create method checks it when
     * deciding whether to register the remark list.
     */
    private final String remarklovSetting;

    /**
     * A null source home makes the other constructor take charset, location, organisation and user
     * from the shared objects.
     */
    public PON() {
        this(null);
    }

    /**
     * The steps run in a fixed order: resources and identity, settings, blocks, block tree,
     * document, security, view, then actions. The view is built only after the block tree and the
     * security control are set, and the action installs need the view.
     */
    public PON(ApplicationHome sourceApplicationHome) {
        // ----------------------------------------------------------------------------------------
        //                                                                       Initialize variables
        bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());
        // Each of the four identity values tests the same null condition, so all of them come from
        // the source home or all from the shared objects, never a mix.
        applicationHome = new ApplicationHome(PON.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        //-----------------------------------------------------------------------------------------
        //                                                                             Check setting
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        // These settings are read once here and reused. The block attachments and the later import
        // and line action installs must see the same values.
        String distributionSetting = BusinessUtility.getSetting("DISTRIBUTION");
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        String refSetting = BusinessUtility.getSetting("MASREF");
        // This is the only attachment setting read per application, through applicationHome,
        // instead of system-wide through getSetting.
        String dispPochgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPOCHG");
        // Assigned before the create methods run, because each of them reads it to decide on the
        // remark list.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        String batchSetting = BusinessUtility.getSetting("MASBATCH");
        //------------------------------------------------------------------------------------
        //                                                                      Create blocks
        pomasBlock = createPomasBlock();
        polineBlock = createPolineBlock();
        polineDistBlock = createPolineDistBlock();
        pomasPaymentBlock = createPomasPaymentBlock();
        polineKitBlock = createPolineKitBlock();
        porefBlock = createPorefBlock();
        pochgBlock = createPochgBlock();
        polineBatchBlock = createPolineBatchBlock();
        //-----------------------------------------------------
        //                               Construct parent-children relationship of blocks
        pomasBlock.addSubBlock(polineBlock);
        // Sub-blocks are opt-out: a null setting counts as enabled, and only an exact "N" leaves
        // the block detached from the document.
        if (refSetting == null || !"N".equals(refSetting)) {
            pomasBlock.addSubBlock(porefBlock);
        }
        if (dispPochgSetting == null || !"N".equals(dispPochgSetting)) {
            pomasBlock.addSubBlock(pochgBlock);
        }
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            pomasBlock.addSubBlock(pomasPaymentBlock);
        }
        // Kit and distribution blocks hang under the line block, not the header, so their rows
        // belong to one purchase order line each.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            polineBlock.addSubBlock(polineKitBlock);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            polineBlock.addSubBlock(polineDistBlock);
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            polineBlock.addSubBlock(polineBatchBlock);
        }
        //------------------------------------------------------------------------------
        //                                                      Create document and register blocks
        document = new Document(pomasBlock);
        // This registration is what makes the framework call back into topBlockBeanChanged.
        document.addDocumentListener(this);
        // Makes the session identity available as a value context to the document's blocks.
        document.addValueContext(applicationHome);
        //------------------------------------------------------------------------------------------
        //                                                                     Set security control
        PonSecurityControl securityControl = new PonSecurityControl(applicationHome);
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("beforeDisc", "PURPRICE");
        securityControl.registerPrivilege("totalDisc", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        securityControl.registerPrivilege("totalTax", "PURPRICE");
        // Retail figures use the RETAILPRICE code instead of PURPRICE.
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("grantTotal", "PURPRICE");
        // listPrice is the only field tied to LISTPRICE. The other registered fields use PURPRICE,
        // except totalRetail and retailNetPrice, which use RETAILPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("lastPrice", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("amtSpell", "PURPRICE");
        securityControl.registerPrivilege("homeLineTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");
        // Set after every field is registered, so the document receives the complete mapping.
        document.setSecurityControl(securityControl);
        //---------------------------------------------------------------------------------------------------------------
        //                                                                                Create view for document
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built after the final block tree and security control are in place, so it is
        // built from the document as configured above.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        //--------------------------------------------------------------------------------------
        //                                                   Install all applicable function groups
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 7, 10, 11, 12, 13, 14, 16, 18, 19, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1, 8, 3, 10});
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
        // Shortcut actions go onto the header pane with the last flag false, while the input, scan
        // and cart actions that follow pass true.
        DocumentViewBuilder.installComponents(documentView, pomasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The input action adds rows to the line block and is tagged with the "PON" code, as is
        // the cart action.
        DocumentViewBuilder.installComponent(documentView, pomasBlock, new DefaultInputAction(documentView, polineBlock, appConfig, "PON"), true);
        DocumentViewBuilder.installComponent(documentView, pomasBlock, new DocumentScanAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, pomasBlock, new DefaultCartAction(documentView, pomasBlock, appConfig, "PON"), true);
        // Ten numbered TRANSFER settings and two named ones are read per application code,
        // location and organisation, using the overload that takes those values separately.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6);
        String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7);
        String trans8 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 8);
        String trans9 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 9);
        String trans10 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 10);
        String transferpos = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFERPOS");
        String transinvtrnr = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSINVTRNR");
        // Any one of these settings that is not exactly "N" (including null) adds a separator
        // before the transfer actions, yet trans9 and trans10 are not checked here; a location
        // with only those two enabled gets its transfer buttons with no separator in front.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans4) || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7) || !"N".equals(trans8) || !"N".equals(transferpos) || !"N".equals(transinvtrnr)) {
            // One null component is installed at most once, however many of the tested settings
            // pass. With every setting null the test passes but no "Y" check below succeeds, so
            // this null install is followed by no transfer action.
            DocumentViewBuilder.installComponent(documentView, pomasBlock, null, true);

        }
        // Unlike the block settings, transfer actions are installed only on an explicit "Y"; a
        // missing setting (null) leaves the action out.
        if ("Y".equals(trans1)) {
            // Each transfer action is tied to one setting and is installed only when that setting
            // is exactly "Y".
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromRfqAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromPrAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromMyprocurementAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromSaAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromBoAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans7)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromEnqsoAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans8)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromOjobAction(documentView, appConfig), true);
        }
        // The ninth setting controls the handhold transfer.
        if ("Y".equals(trans9)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromHandholdAction(documentView, appConfig), true);
        }
        // The POS and inventory transfer actions are installed before the tenth numbered one, so
        // the pane order does not follow the setting numbers.
        if ("Y".equals(transferpos)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromPosAction(documentView, appConfig), true);
        }
        if ("Y".equals(transinvtrnr)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromInvtrnrAction(documentView, appConfig), true);
        }
        // The store level transfer is installed last, after the POS and inventory transfers.
        if ("Y".equals(trans10)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new TransferFromStoreLevelAction(documentView, appConfig), true);
        }
        //-----------------------------------------------------------------------------------------
        //                                                                     Document action pane
        if ("Y".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, null, true);
            DocumentViewBuilder.installComponent(documentView, pomasBlock, new PomasDistributeAction(documentView, pomasBlock));
        }

        // AUTOMATCH is read per application code, location and organisation; only an exact "Y"
        // adds the null component and the PomasTransyAction.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOMATCH"))) {
            DocumentViewBuilder.installComponent(documentView, pomasBlock, null, true);
            Action grmasTransyAction = new PomasTransyAction(documentView, pomasBlock);
            DocumentViewBuilder.installComponent(documentView, pomasBlock, grmasTransyAction);
        }
        //-----------------------------------------------------------------------------------------
        //                                              Document line import and line action pane
        DocumentViewBuilder.installComponent(documentView, polineBlock, new PushImportDocumentLineAction(documentView, pomasBlock, appConfig, "POMAS", pomasBlock, polineBlock));
        // These import and line actions repeat the same setting tests used when attaching
        // sub-blocks; they must stay in step, since installing a component for a block that was
        // never attached to the document would put an action on a pane that does not exist.
        if (dispPochgSetting == null || !"N".equals(dispPochgSetting)) {
            DocumentViewBuilder.installComponent(documentView, pochgBlock, new PushImportDocumentLineAction(documentView, pomasBlock, appConfig, "POMAS", pomasBlock, pochgBlock));
        }
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            DocumentViewBuilder.installComponent(documentView, pomasPaymentBlock, new PushImportDocumentLineAction(documentView, pomasBlock, appConfig, "POMAS", pomasBlock, pomasPaymentBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit imports use the line block as parent because kit rows belong to a line.
            DocumentViewBuilder.installComponent(documentView, polineKitBlock, new PushImportDocumentLineAction(documentView, polineBlock, appConfig, "POMAS", pomasBlock, polineKitBlock));
            // The kit transfer goes onto the line pane, not the kit pane, and only when the kit
            // block is attached.
            Action polineTransferFromKitAction = new TransferFromKitAction(documentView, polineBlock, appConfig);
            DocumentViewBuilder.installComponent(documentView, polineBlock, polineTransferFromKitAction);
        }
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            DocumentViewBuilder.installComponent(documentView, polineDistBlock, new PushImportDocumentLineAction(documentView, polineBlock, appConfig, "POMAS", pomasBlock, polineDistBlock));
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, polineBatchBlock, new PushImportDocumentLineAction(documentView, polineBlock, appConfig, "POMAS", pomasBlock, polineBatchBlock));
            // Batch scanning receives the line block and the batch block, so it works on the
            // batches of the line it is given.
            DocumentViewBuilder.installComponent(documentView, polineBatchBlock, new ScanPolineBatchAction(documentView, polineBlock, polineBatchBlock, appConfig), true);
        }
        //-----------------------------------------------------------------------------------------
        //                                                                           Line pane action
        Action polineCompleteAction = new PolineCompleteAction(documentView, polineBlock);
        // The line distribute action is installed with no check of the DISTRIBUTION setting.
        Action polineDistributeAction = new PolineDistributeAction(documentView, polineBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, polineBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(documentView, polineBlock);
        Action polineLastPriceAction = new PolineLastPriceAction(documentView, polineBlock);
        // The complete action is both on the pane and in the menu only when the user holds the
        // COMPLETE privilege; the other line actions are installed for everyone.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COMPLETE")) {
            DocumentViewBuilder.installComponent(documentView, polineBlock, polineCompleteAction);
            DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[]{polineCompleteAction});
        }
        DocumentViewBuilder.installComponent(documentView, polineBlock, polineDistributeAction);
        DocumentViewBuilder.installComponent(documentView, polineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, polineBlock, displayStockInfoAction);
        // A null component is installed as a separator, splitting the stock information actions
        // from the last price action.
        DocumentViewBuilder.installComponent(documentView, polineBlock, null, true);
        DocumentViewBuilder.installComponent(documentView, polineBlock, polineLastPriceAction);
        // Each menu item is installed from its own one-element array, so the four entries keep
        // this order.
        DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[]{polineDistributeAction});
        DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[]{displayStockInfoAction});
        DocumentViewBuilder.installMenuItem(documentView, polineBlock, new Action[]{polineLastPriceAction});
        // Kit rows get their own stock quantity and stock info actions built on the kit block,
        // instead of reusing the line block's instances.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(documentView, polineKitBlock);
            Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, polineKitBlock);
            DocumentViewBuilder.installComponent(documentView, polineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(documentView, polineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, polineKitBlock, new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(documentView, polineKitBlock, new Action[]{displayStockInfoActionForKit});
        }
        // Edits during approval are allowed only for an exact "Y"; a null or any other value keeps
        // approving documents read-only.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

        // Follows the same opt-out test that attached the distribution block, so this source
        // action is installed only when that block is part of the document.
        if (distributionSetting == null || !"N".equals(distributionSetting)) {
            // The source link is read from srcCode, srcRecKey and srcLocId of the distribution
            // row; these names must match the PolineDist fields.
            Action viewSourceActionForLineDist = new ViewSourceAction(documentView, polineDistBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            DocumentViewBuilder.installComponent(documentView, polineDistBlock, viewSourceActionForLineDist);
            DocumentViewBuilder.installMenuItem(documentView, polineDistBlock, new Action[]{viewSourceActionForLineDist});
        }
    }

    /**
     * Returns the identity built in the constructor, either inherited from a source home or taken
     * from the shared objects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the single view built in the constructor; close cleans up this same instance.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Besides the document blocks, plain blocks for the transfer and input beans are listed so the
     * framework knows those bean classes; all eight document blocks are returned even when a
     * setting left them detached.
     */
    public Block[] getBlocks() {
        // The eight document blocks come first, in an order different from their creation order,
        // followed by thirteen plain blocks built with a null second argument. The plain blocks
        // are new instances on every call; the document blocks are the same final fields each
        // time.
        return new Block[]{pomasBlock, polineBlock, polineDistBlock, porefBlock, polineKitBlock, pochgBlock, polineBatchBlock, pomasPaymentBlock, new Block(TrnFromBo.class, null), new Block(TrnFromEnqso.class, null), new Block(TrnFromInvtrnr.class, null), new Block(TrnFromMyprocurement.class, null), new Block(TrnFromOjob.class, null), new Block(TrnFromPos.class, null), new Block(TrnPoFromPr.class, null), new Block(TrnPoFromRfq.class, null), new Block(TrnPoFromSa.class, null), new Block(TrnSalesFromStkmas.class, null), new Block(TmpGinput.class, null), new Block(StkmasGinput.class, null), new Block(TrnFromKit.class, null)};
    }

    /**
     * Any failure during view cleanup is logged and answered with NO_OPTION so the caller keeps
     * the application open; only a clean cleanup returns YES_OPTION.
     */
    public int close(int closeCondition) {
        try {
            // Throwable is caught, so an Error raised during view cleanup also ends in the logged
            // NO_OPTION answer instead of escaping to the caller.
            documentView.cleanup();
        } catch (Throwable throwable) {
            // The application instance is passed as the log message, with the throwable attached.
            LOG.error(this, throwable);

            return JOptionPane.NO_OPTION;
        }

        return JOptionPane.YES_OPTION;
    }

    /**
     * Called when the header bean is replaced; only the supplier related information validator is
     * re-run, so the supplier checks apply to the new header without running every validator.
     */
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // Re-run the supplier related information check against the new header bean
        for (Validator validator : pomasBlock.getValidators()) {
            // The match relies on the validator's first associated field being suppId, as
            // registered at the end of createPomasBlock.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_SUPP_ID.equals(validator.getAssociatedFieldNames()[0])) {
                // Each validator is initialized with the block's value contexts before use and
                // cleaned up after, the same lifecycle it would get inside the block.
                validator.initialize(pomasBlock.getValueContexts());
                // The replaced header bean is passed straight to the validator, with null as the
                // second argument.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * A source compound view takes precedence over sample beans when both are present; any other
     * context type is ignored, and the method always returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        // ----------------------------------------------------------------------------------------
        //                                                                              Open document
        if (valueContext instanceof OpenDocumentActionValueContext) {
            // Only these two context types are handled; any other context falls through to return
            // null without touching the document.
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();

            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                // The source position and open-for-edit flag are passed through unchanged with the
                // compound view.
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);

            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                // Checked only when no compound view is present; if both sources are null, nothing
                // is opened.
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
            // End of if

            // ----------------------------------------------------------------------------------------
            //                                                                               Add document
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // Adding a document uses only the compound view from the context.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // The compound view is passed as is, with no null test like the one done for opening.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
            // End of else if
        }
        // End of if
        return null;
    }

    /**
     * Builds the purchase order header block; it reads remarklovSetting and bundle, so it must run
     * after both are assigned in the constructor.
     */
    private Block createPomasBlock() {
        // The header block gets null as its second argument, while every child block passes its
        // own DBT class.
        Block block = new Block(Pomas.class, null);
        // The variable is filled with organisation, location, charset, user and application code
        // before the defaults applier receives it, so defaults see the current session values.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable is filled before the applier is built, so the applier receives an already
        // initialized variable.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PomasDefaultsApplier(applicationHomeVariable));
        // ----------------------------------------------------------------------------------------
        //                                                                  Transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());

        // Delivery city, country, state and zone names are separate supports from the billing ones
        // because the delivery fields have their own ids.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());

        // Name supports for all ten analysis code fields are added here regardless of VALIDATEANA,
        // which only governs validation.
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
        block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());

        // System constant supports show readable values for the header's flag fields.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
        block.addTransformSupport(SystemConstantMarks._GenFlg());
        // ----------------------------------------------------------------------------------------
        //                                                                                    Registrars
        block.registerLOVBean(PROPERTY_SUPP_ID, LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // Both employee fields share one employee list, matching the two employee validators
        // below.
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());

        // The billing and delivery address fields share the same country, city, state and zone
        // lists.
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        // The billing address key uses the supplier address list; its field is locked below unless
        // BILLADDR is exactly "Y".
        block.registerLOVBean("billAddrKey", LOVBeanMarks.SUPPLIERADDR());

        // The remark list applies only for an exact "Y"; a null or other value leaves remark a
        // free text field.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // The customer ADDRTOPO setting wins when it is "Y"; otherwise the supplier setting
        // decides, with null treated as enabled and only "N" falling back to the location list.
        String custAddrToPosetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");

        String suppAddrToPosetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
        // For example, customer setting "Y" gives PURDLYADDR1X whatever the supplier setting is.
        // Customer null with supplier null gives PURDLYADDRSUPPX, and customer "N" with supplier
        // "N" gives LOCFORORGX.
        if ("Y".equals(custAddrToPosetting)) {
            block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDR1X());
        } else {
            if (!"N".equals(suppAddrToPosetting)) {
                block.registerLOVBean("dlyAddrKey", LOVBeanMarks.PURDLYADDRSUPPX());
            } else {
                block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORGX());
            }
            // End of if
        }

        // Attention contacts come from the supplier contact list.
        block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());
        // One list for each of the ten analysis code fields, in step with the ten analysis name
        // supports.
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

        // ----------------------------------------------------------------------------------------
        //                                                                               Read only
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        block.registerReadOnlyFieldName("shipToLocId");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
        block.registerReadOnlyFieldName("totalDisc");
        block.registerReadOnlyFieldName("totalNet");
        block.registerReadOnlyFieldName("totalTax");
        block.registerReadOnlyFieldName("beforeDisc");
        block.registerReadOnlyFieldName("grantTotal");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");

        // Print, completion and goods-in tracking fields are locked along with counters, the fax
        // flag, the spelled-out amount, the discount number, the tax rate and the paid amount.
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeDocDate");
        block.registerReadOnlyFieldName("activeFax");
        block.registerReadOnlyFieldName("amtSpell");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("printCount");
        block.registerReadOnlyFieldName("emailCount");
        block.registerReadOnlyFieldName("hhGoodsInFlg");
        block.registerReadOnlyFieldName("hhGoodsInDate");
        block.registerReadOnlyFieldName("hhGoodsInUserId");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("paidAmt");
        
        // SUPPNAME is read per application. For example, "Y" locks name and null leaves it
        // editable at this step.
        String suppname = BusinessUtility.getAppSetting(applicationHome, "SUPPNAME");
        
        // The supplier name becomes read-only when SUPPNAME is set to anything but "N"; a null
        // setting leaves it editable here.
        if(suppname!=null && !"N".equals(suppname))
            block.registerReadOnlyFieldName("name");

        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        // Billing address fields stay editable only for an exact "Y"; a null setting locks them.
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
        
        String currRateSetting = BusinessUtility.getAppSetting(applicationHome, "EDITCURRRATE");
        
        // Unless EDITCURRRATE is exactly "Y", currency, rate, supplier, tax and name are all
        // locked, so this can make name read-only even when SUPPNAME left it editable.
        if(!"Y".equals(currRateSetting)){
            // Supplier, currency, rate, tax and name are locked together as a group, so the locked
            // state of name depends on both SUPPNAME and EDITCURRRATE.
            block.registerReadOnlyFieldName("currId");
            block.registerReadOnlyFieldName("currRate");
            block.registerReadOnlyFieldName(PROPERTY_SUPP_ID);
            block.registerReadOnlyFieldName("taxId");
            block.registerReadOnlyFieldName("taxFlg");
            block.registerReadOnlyFieldName("name");
            block.registerReadOnlyFieldName("taxRate");
        }
        
        // ----------------------------------------------------------------------------------------
        //                                                                   Register validators
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator(PROPERTY_SUPP_ID, 2));
        // The supplier must exist in the same organisation, narrowed by the same extra clause the
        // supplier list uses, so a typed value cannot pass a supplier the list would not offer.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{PROPERTY_SUPP_ID, "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        // The project check maps projId to projId and adds the project list's clause.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        // Department and employee checks add the organisation to the key, together with the same
        // clause their lists use.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"orgId", "deptId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"orgId", "empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // The second employee field is checked against the employee table by mapping empId2 onto
        // the table's empId column.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // The tax check uses the clause of the active input tax list, so the tax must meet that
        // list's clause as well as exist.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));
        // Currency and marking are checked within the organisation with no extra clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        // Payment terms are restricted to types A and S, the same restriction the payment block
        // uses.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, "TYPE IN ('A','S')", 2));
        // Vessel, trade and transport are checked by their single key alone, without the
        // organisation.
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        // The purchase type check is built with no arguments.
        block.addValidator(new CustomizePurtypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));

        // Billing city, state, country and zone are checked against the same tables as the
        // delivery fields.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));

        // The delivery address fields map onto the same city, state, country and zone tables as
        // the billing address fields.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));

        // Paired with the delivery time automator registered later in this method.
        block.addValidator(new DlyTimeValidator());
        // All ten analysis codes are checked only when VALIDATEANA is exactly "Y"; each of the
        // first nine receives its code name and the session organisation.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            // The tenth analysis code is checked against cash flow codes instead of analysis
            // detail records.
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.GLANAID10()), 2));

        }

        // This validator is looked up again by topBlockBeanChanged through its suppId field;
        // changing that field name breaks the re-check.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_SUPP_ID, null, null));

        // ----------------------------------------------------------------------------------------
        //                                                                       Register automators
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        // Both address key automators are the purchase document variants, matching the purchase
        // address lists above.
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.DlyTimeAutomator());

        // Postal code automators need both an exact "Y" in POSTALCONT and a usable POSTALURL.
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");

            // A POSTALURL of eight characters or fewer is ignored; the postal code lookup is added
            // only when the URL is longer, for both billing and delivery postal codes.
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                // For example, a POSTALURL of length 8 adds nothing and one of length 9 adds both
                // automators, each pairing a postal code field with its first address line.
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
            }
        }
        // ---------------------------------------------------------------------------------------------
        //                                                                                   Form Groups
        block.registerFormGroup("ponGroup1", bundle.getString("PON_GROUP_1"));
        block.registerFormGroup("ponGroup2", bundle.getString("PON_GROUP_2"));
        block.registerFormGroup("ponGroup3", bundle.getString("PON_GROUP_3"));
        block.registerFormGroup("ponGroup4", bundle.getString("PON_GROUP_4"));
        block.registerFormGroup("ponGroup5", bundle.getString("PON_GROUP_5"));
        block.registerFormGroup("ponGroup6", bundle.getString("PON_GROUP_6"));
        block.registerFormGroup("ponGroup7", bundle.getString("PON_GROUP_7"));
        // ---------------------------------------------------------------------------------------------
        //                                                                                    Form Pairs
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        block.registerFormPair(PROPERTY_SUPP_ID, "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        // --------------------------------------------------------------------------------------------
        //                                                                              Focus Field
        block.setRequestFocusFieldName(PROPERTY_SUPP_ID);
        // A non-blank HEADCOLFOCUS overrides the default focus on the supplier field; surrounding
        // spaces are trimmed off first.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");

        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        return block;
    }

    /**
     * Builds the purchase order line block; the line number calculator is shared with the defaults
     * applier so new lines get the next number after the current maximum.
     */
    private Block createPolineBlock() {
        // Line rows are stored through PolineDBT.
        Block block = new Block(Poline.class, PolineDBT.class);

        // ----------------------------------------------------------------------------------------
        //                                                                  Calculators
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        // ---------------------------------------------------------------------------------------
        //                                                                    Default applier
        block.setDefaultsApplier(new PolineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // The resetter is set next to the applier and gives the line block its own duplicate
        // handling.
        block.setDuplicateResetter(new PolineDuplicateResetter());
        // ----------------------------------------------------------------------------------------
        //                                                                 Transform support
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
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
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
        block.addTransformSupport(PQMarks.StkmasBrand_BrandName());

        block.addTransformSupport(PQMarks.StkmasCat1_Cat1Name());
        block.addTransformSupport(PQMarks.StkmasCat2_Cat2Name());
        block.addTransformSupport(PQMarks.StkmasCat3_Cat3Name());
        block.addTransformSupport(PQMarks.StkmasCat4_Cat4Name());
        block.addTransformSupport(PQMarks.StkmasCat5_Cat5Name());
        block.addTransformSupport(PQMarks.StkmasCat6_Cat6Name());
        block.addTransformSupport(PQMarks.StkmasCat7_Cat7Name());
        block.addTransformSupport(PQMarks.StkmasCat8_Cat8Name());

        // Extra quantity columns come from a pooled lookup rather than the line bean.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "packQty", "minOrderQty", "minTrigerQty", "lineMsg", "colorMap"}));
        // System constant supports show readable line types, weight units, completion flags and
        // kit price and quantity flags.
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        // ----------------------------------------------------------------------------------------
        //                                                                              Registrars
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        // The PLU list is PLUMASPURSUPP, the same code passed to the PLU validator.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        // The stock list is STKMASPURINPUT, whose clause the stock validator below reuses.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());

        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // UOMLOV set to "N" switches the unit list to units that refer to the stock item; any
        // other value, including null, uses the general unit list.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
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
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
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
        // The reference stock field uses the supplier stock list.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // ----------------------------------------------------------------------------------------
        //                                                                   Read only
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");

        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("leadTime");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("spQty");
        block.registerReadOnlyFieldName("grQty");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("rnsQty");
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("in3plQty");
        block.registerReadOnlyFieldName("RQty");
        block.registerReadOnlyFieldName("iqcQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("iqcDate");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
       
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("suggestRepQty");
        block.registerReadOnlyFieldName("comDlyDate");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("srcDlyDate");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("completeQty");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("skuId");

        // With DISABLEUOMRATIO unset both fields stay editable; with "Y" both are locked.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Ratio and stock quantity are locked when DISABLEUOMRATIO is set to anything but "N"; a
        // null setting leaves them editable.
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        // Read here and used only by the unit validators below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // ----------------------------------------------------------------------------------------
        //                                                                 Register validators
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Checks the PLU against the same PLUMASPURSUPP list code registered for the field.
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // Stock, project, department, HS code and store checks reuse the clauses of their lists,
        // so a typed value must meet the same conditions as a chosen one.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));

        // Unit validators are added only when UOMREFSTK is exactly "N"; with the setting null or
        // any other value, units are not checked against the unit table here.
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                // The customized validator pairs with the stock-referenced unit list chosen above
                // when UOMLOV is "N".
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }

	    // Inside the UOMREFSTK test uomId is checked in both branches. For example, UOMREFSTK "N"
	    // with UOMLOV null adds checks on both uom and uomId against the unit table.
	    block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
	}
        // Account and tax checks key on the organisation plus the code.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        // The delivery zone is checked by mapping dlyzoneId onto the zone table's zoneId.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attributes one and two are checked as pairs with the stock id; attributes three to five
        // are checked as pairs with their attribute type id.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));

        // The attribute type ids themselves are checked by single key.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

        // The line analysis checks follow the header rules, including the tenth code going to cash
        // flow codes.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.GLANAID10()), 2));
        }

        // Plu and stock lines are validated against the header's related information through the
        // Pomas bean; storeId uses the default options.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pomas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pomas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pomas.class, "storeId"));

        // ----------------------------------------------------------------------------------------
        //                                                                       Register automators
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The customized stock automator follows the stock automator from the shared set so its
        // handling builds on the values the shared one has just filled in.
        block.addAutomator(new CustomizesStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        // Price and quantity automators follow the stock and PLU ones: list price, discount, net
        // price, then unit quantity, unit, ratio and stock quantity.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Tool tip switches
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tip is added in either case.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // ----------------------------------------------------------------------------------------
        //                                                                         Register calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        // Line totals are summed into the header's totalNet, totalTax and grantTotal, which the
        // header block keeps read-only.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Pomas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Pomas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Pomas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));

        // --------------------------------------------------------------------------------------------
        //                                                                              Focus Field
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));

        return block;
    }

    /**
     * Builds the kit component block; it mirrors the line block but also requires a store, and has
     * no tax automator, account or analysis fields.
     */
    private Block createPolineKitBlock() {
        // Kit rows are stored through PolineKitDBT.
        Block block = new Block(PolineKit.class, PolineKitDBT.class);

        // ----------------------------------------------------------------------------------------
        //                                                                  Calculators
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        // ---------------------------------------------------------------------------------------
        //                                                                    Default applier
        block.setDefaultsApplier(new PolineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new PolineKitDuplicateResetter());
        // ----------------------------------------------------------------------------------------
        //                                                                 Transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // The pooled quantity columns are the same list as on the line block.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "packQty", "minOrderQty", "minTrigerQty", "lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        
        // ----------------------------------------------------------------------------------------
        //                                                                              Registrars
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());

        // Unit list choice follows the same UOMLOV rule as the line block.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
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
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // ----------------------------------------------------------------------------------------
        //                                                                   Read only
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");

        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("leadTime");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("skuId");

        // Same DISABLEUOMRATIO rule as the line block.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // ----------------------------------------------------------------------------------------
        //                                                                 Register validators
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Store is required on kit rows, while the line block only checks it when present.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));

        // Unit checks follow the same UOMREFSTK and UOMLOV branches as the line block.
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }

	    block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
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

        // Kit rows are checked against the header's related information through the Pomas bean, as
        // line rows are.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pomas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pomas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pomas.class, "storeId"));

        // ----------------------------------------------------------------------------------------
        //                                                                       Register automators
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(new CustomizesStkIdAutomator());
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
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        // Tool tip switches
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
     * Reference rows take their line number from the maximum already present, through the shared
     * calculator handed to the defaults applier.
     */
    private Block createPorefBlock() {
        // Reference rows are stored through PorefDBT.
        Block block = new Block(Poref.class, PorefDBT.class);
        // ----------------------------------------------------------------------------------------
        //                                                                  Calculators
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        // ---------------------------------------------------------------------------------------
        //                                                                    Default applier
        block.setDefaultsApplier(new PorefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new PorefDuplicateResetter());
        // ----------------------------------------------------------------------------------------
        //                                                                    Registrars
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        // Document reference codes come from DOCREFMAS, and no validators are registered for this
        // block.
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // The customized document reference automator is the only automator on this block.
        block.addAutomator(new CustomizeDocrefIdAutomator());

        return block;
    }

    /**
     * Distribution rows lock stock quantity and every source key; only the store is checked,
     * against stores visible to the location.
     */
    private Block createPolineDistBlock() {
        // Distribution rows are stored through PolineDistDBT.
        Block block = new Block(PolineDist.class, PolineDistDBT.class);

        // ----------------------------------------------------------------------------------------
        //                                                                  Calculators
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        // ---------------------------------------------------------------------------------------
        //                                                                    Default applier
        block.setDefaultsApplier(new PolineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new PolineDistDuplicateResetter());
        // ----------------------------------------------------------------------------------------
        //                                                                  Transform support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // ----------------------------------------------------------------------------------------
        //                                                                    Registrars
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcDistRecKey");

        // ----------------------------------------------------------------------------------------
        //                                                                   Register validators
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        return block;
    }

    /**
     * Charge rows carry their own supplier, currency and tax, each checked within the
     * organisation.
     */
    private Block createPochgBlock() {
        // Charge rows are stored through PochgDBT.
        Block block = new Block(Pochg.class, PochgDBT.class);

        // ----------------------------------------------------------------------------------------
        //                                                                  Calculators
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        // ---------------------------------------------------------------------------------------
        //                                                                    Default applier
        block.setDefaultsApplier(new PochgDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new PochgDuplicateResetter());
        // ----------------------------------------------------------------------------------------
        //                                                                  Transform support
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());

        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        // ----------------------------------------------------------------------------------------
        //                                                                    Registrars
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Charges pick stock items from the STKMASCHARGE list, whose clause the second stock
        // validator reuses.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASCHARGE());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Line type, unit, home amount, quantities, keys, source fields and tax rate are locked;
        // home amount is filled by the currency automators.
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("homeAmt");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("qty");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("taxRate");

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // ----------------------------------------------------------------------------------------
        //                                                                   Register validators
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("qty", 2));
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("homeAmt", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        // The stock item is checked twice: once for existence alone and once with the extra clause
        // of the charge stock list.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASCHARGE()), 2));
        // The charge supplier is checked within the organisation with the supplier list's clause,
        // as in the header.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.INPUTTAXACTIVE()), 2));

        // Currency is checked within the organisation with no extra clause.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));

        // Only uomId is checked against units here, since the charge block has no uom field in its
        // lists.
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
	}
        
 
        // ----------------------------------------------------------------------------------------
        //                                                                       Register automators
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // Both automators work on the same currAmt, currRate and homeAmt trio, so a change to the
        // amount or the rate recomputes the home amount.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "homeAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        // Tax and supplier automators fill related fields when those keys change on a charge row.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.SuppIdAutomator());
        return block;
    }

    /**
     * Payment schedule rows lock the supplier, currency and received amounts; totals of the
     * current and received amounts are shown in currency and home values.
     */
    private Block createPomasPaymentBlock() {
        // Payment rows are stored through PomasPaymentDBT.
        Block block = new Block(PomasPayment.class, PomasPaymentDBT.class);
        // ----------------------------------------------------------------------------------------
        //                                                                  Calculators
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // ---------------------------------------------------------------------------------------
        //                                                                    Default applier
        block.setDefaultsApplier(new PomasPaymentDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new PomasPaymentDuplicateResetter());
        // ----------------------------------------------------------------------------------------
        //                                                                  Transform support
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_PayMethodName());
        block.addTransformSupport(SystemConstantMarks.PomasPayment_StatusFlg());
        // ----------------------------------------------------------------------------------------
        //                                                                    Registrars
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("payMethod", LOVBeanMarks.PAYTYPE());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Keys, supplier, currency, received amounts, purchase order references, source fields and
        // status are locked on payment rows.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("apRecKey");
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("homtAmt");
        block.registerReadOnlyFieldName("recCurrAmt");
        block.registerReadOnlyFieldName("recHomeAmt");
        block.registerReadOnlyFieldName("poDocId");
        block.registerReadOnlyFieldName("poLocId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("statusFlg");

        // ----------------------------------------------------------------------------------------
        //                                                                   Register validators
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, "TYPE IN ('A','S')", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // The supplier check borrows the customer list's extra clause, not the supplier one used
        // in the header.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMER()), 2));
        // ----------------------------------------------------------------------------------------
        //                                                                       Register automators
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        // ----------------------------------------------------------------------------------------
        //                                                                         Register calculators
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_TOTAL_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", bundle.getString("CALCULATOR_TOTAL_HOME_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("recCurrAmt", bundle.getString("CALCULATOR_TOTAL_REC_CURRAMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("recHomeAmt", bundle.getString("CALCULATOR_TOTAL_REC_HOMEMAT")));
        return block;

    }

    /**
     * Batch rows validate the bin by mapping binId onto the bin table's whbinId column.
     */
    private Block createPolineBatchBlock() {
        // Batch rows are stored through PolineBatchDBT.
        Block block = new Block(PolineBatch.class, PolineBatchDBT.class);

        // ----------------------------------------------------------------------------------------
        //                                                                  Calculators
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");

        block.addCalculator(maxLineNoCalculator);
        // ---------------------------------------------------------------------------------------
        //                                                                    Default applier
        block.setDefaultsApplier(new PolineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new PolineBatchDuplicateResetter());
        // ----------------------------------------------------------------------------------------
        //                                                                  Transform support
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Whmas_Name());
        // ----------------------------------------------------------------------------------------
        //                                                                  Registrars
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Warehouse and bin come from their own lists, and each is checked below by single key.
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        // Keys and the derived uomId are locked.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // ----------------------------------------------------------------------------------------
        //                                                                   Register validators
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "binId", 2));
        // As in the line block, unit checks apply only when UOMREFSTK is exactly "N".
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            // Unlike the line block, this branch never uses the customized unit validator; it
            // checks both uom and uomId against the unit table.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
	}
        // ----------------------------------------------------------------------------------------
        //                                                                  Register automators
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        return block;
    }
}
