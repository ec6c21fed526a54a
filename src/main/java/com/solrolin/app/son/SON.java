/*
 * Builds the sales-order document application. The constructor reads global settings, application
 * settings and privileges, then has the private factory methods create the header block and eight
 * more blocks, and attaches the optional ones as the settings allow. It wraps the tree in a
 * Document with a field-level price security control, builds the view, and installs menus, toolbar
 * components and line menu items on that view. The setting fields are assigned before any factory
 * runs, because the factories read them. The framework then reaches the application through
 * getBlocks, getApplicationView, action and close, and, as the document's listener, through
 * topBlockBeanChanged, which reruns the customer validator that the header factory registered.
 */
package com.solrolin.app.son;

import com.bririren.beans.DocComment;
import com.bririren.beans.Enqquotpur;
import com.bririren.beans.Enqsopur;
import com.bririren.beans.Hisgr;
import com.bririren.beans.Hisinv;
import com.bririren.beans.Hispo;
import com.bririren.beans.Hisquot;
import com.bririren.beans.Hisso;
import com.bririren.beans.StkmasGinput;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromBomlist;
import com.bririren.beans.TrnFromHandhold;
import com.bririren.beans.TrnFromInvStoreAttr;
import com.bririren.beans.TrnFromInvqty;
import com.bririren.beans.TrnFromKit;
import com.bririren.beans.TrnFromRfp;
import com.bririren.beans.TrnSoFromQuot;
import com.bririren.beans.TrnSoFromSa;
import com.bririren.beans.TrnSoFromSamplei;
import com.bririren.beans.UomView;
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
import com.bririren.pst.entity.HsExemptionLine;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineBatch;
import com.bririren.pst.entity.SolineKit;
import com.bririren.pst.entity.SolineSbom;
import com.bririren.pst.entity.SolineSupp;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.SomasPayment;
import com.bririren.pst.entity.Soref;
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
import com.bririren.pst.entity.TmpGinputb;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.app.sochgn.ginputb2b.SochgnB2bInputAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentB2BFunctionGroup;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultCartAction;
import com.solrolin.epbtls.framework.action.DefaultGenerateAction;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.DocumentScanAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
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
import com.solrolin.epbtls.framework.validator.CustomizeBinIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeTimeslotIdOnlineValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.CustomizeWhIdValidator;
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
import com.solrolin.app.sinvn.DocCommentDBT;
import com.solrolin.app.son2.SomasDefaultsApplier;
import com.solrolin.app.son2.SolineSuppDefaultsApplier;
import com.solrolin.app.son2.TransferFromBomlistAction;
import com.solrolin.app.soimp.CustomizeSomasValidator;
import com.solrolin.app.stkprice.CustomizedStkStautsDatabasePostQuery;

/**
 * Application SON.
 */
@SuppressWarnings({"ResultOfObjectAllocationIgnored", "ReturnOfCollectionOrArrayField", "AssignmentToCollectionOrArrayFieldFromParameter", "NestedAssignment"
})
public class SON extends AbstractApplication implements DocumentListener {
    /**
     * apache logger object.
     */
    private static final Log LOG = LogFactory.getLog(com.solrolin.app.son.SON.class);
    /**
     * Resource bundle of this application.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());
    // Context of this application: charset, location, organisation and user, copied from a calling
    // application or taken from the shared session objects. Every block factory reads it for
    // settings and privilege checks, and the same instance is added to the document's value
    // contexts.
    private final ApplicationHome applicationHome;
    // B2BCONT application setting. The constructor tests it twice, once for the B2B menu group and
    // once for the generate action, and both tests use the same comparison.
    private final String b2bContSetting;
    // B2BCONTINT application setting. It is tested on its own, so the B2B input action can be
    // present while the B2B menu group is absent, or the other way round.
    private final String b2bContintSetting;
    // MARGIN application setting. It is used once, in the constructor, to pick the privilege codes
    // for the four margin fields. Only the exact value "C" switches them to PURPRICE.
    private final String marginAppSetting;
    // Settings are compared as YES.equals(setting), so a null setting gives false instead of
    // throwing. Every "exactly Y" rule in this class rests on that form.
    private static final String YES = "Y";
    // Compared the same null-tolerant way. A setting equal to "N" turns features off, or, for
    // UOMLOV, UOMREFSTK and STKMASCUST, switches to item-scoped lists and adds the matching
    // checks.
    private static final String NO = "N";
    // Shared by the header factory, which registers the customer validator on this field, and by
    // topBlockBeanChanged, which finds that validator by comparing this name with its first
    // associated field. Changing one use without the other stops the rerun on header changes.
    private static final String PROPERTY_CUST_ID = "custId";

    /**
     * topBlockBean
     */

    private final Block somasBlock;
    /**
     * detailBlockBean
     */
    private final Block solineBlock;
    // Kit component rows. The block is created every time but attached under the line block only
    // when KITITEM is not "N". The kit import action and the kit stock actions use the same test.
    private final Block solineKitBlock;
    // Line supplier rows. They are attached under the line block unless MASLINESUPP is "N", and
    // the supplier import action follows the same test.
    private final Block solineSuppBlock;
    // Payment schedule rows under the header. They are attached unless PAYSCH is "N", which also
    // decides whether their import action is installed.
    private final Block somasPaymentBlock;
    // Material list rows under the line block. They are attached unless SBOM is "N", and that same
    // test installs the SBOM transfer action on the line toolbar and menu.
    private final Block solineSbomBlock;
    // Batch rows under the line block. They are attached unless MASBATCH is "N", and their import
    // and scan actions use the same test.
    private final Block solineBatchBlock;
    // Reference rows under the header, attached unless MASREF is "N". Unlike the other optional
    // blocks, no import action is installed for them.
    private final Block sorefBlock;
    // Comment rows. They are attached under the header for every setting and made read only by the
    // constructor, so rows enter only through the comment action.
    private final Block docCommentBlock;
    // Built from the header block once every sub-block is attached. It carries the security
    // control, the application home as a value context, and this application as its listener.
    private final Document document;
    // View built from the document and the loaded app config. Every menu, toolbar component and
    // menu item is installed on it, and close cleans it up.
    private final View documentView;
    // REMARKLOV setting. Exactly "Y" gives the remark field a list of values in each block factory
    // except the comment one; any other value leaves remark without a list.
    private final String remarklovSetting;
    private final String docdateSetting;
    // DISABLEUOMRATIO setting. Exactly "Y" locks uomRatio and purUomRatio on line and kit rows,
    // only purUomRatio on supplier rows, and only uomRatio on batch rows.
    private final String disableUomRatio;
    // DISABLESTKQTY setting, applied like DISABLEUOMRATIO to stock quantities: stkQty and
    // purStkQty on line and kit rows, purStkQty on supplier rows, and stkQty on batch rows.
    private final String disableStkQty;
    // Must be assigned before the first factory call, because the header and line factories read
    // it when deciding whether taxId is locked. A later assignment would leave it false inside
    // them.
    private final boolean changeTaxId;
    // UPDATELINETOTAL setting, read by both the line and the kit factory. Only the exact value "Y"
    // counts as on.
    private final String updatelinetotalSetting;
    // MODIFYTAXRATE setting. The header and line factories each lock taxRate unless it is exactly
    // "Y", so the two always agree.
    private final String taxRateModifySetting;

    // Delegates to the one-argument constructor with no source home, so all setup happens in one
    // place.
    public SON() {
        // With no source home, charset, location, organisation and user all come from the shared
        // session objects.
        this(null);
    }

    /**
     * Creates a new instance of SON
     *
     * @param sourceApplicationHome
     */
    public SON(ApplicationHome sourceApplicationHome) {
        // Each of the four context values is taken from the source home when one is given, field
        // by field.
        this.applicationHome = new ApplicationHome(SON.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // These six block switches are locals because only the constructor uses them. Each is read
        // once and reused both to attach its sub-block and to guard the actions installed later,
        // so both decisions come from the same read. MASREF is the one used only for attaching.
        final String kititemSetting = BusinessUtility.getSetting("KITITEM");
        final String sbomSetting = BusinessUtility.getSetting("SBOM");
        final String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        final String refSetting = BusinessUtility.getSetting("MASREF");
        final String batchSetting = BusinessUtility.getSetting("MASBATCH");
        final String linesuppSetting = BusinessUtility.getSetting("MASLINESUPP");
        // The setting fields from here down are assigned before the first factory call because the
        // factories read them. Since the fields are final and read from methods, moving these
        // lines after block creation would leave them null inside the factories.
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        this.docdateSetting = BusinessUtility.getSetting("DOCDATE");
        this.disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        this.disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        this.updatelinetotalSetting = BusinessUtility.getSetting("UPDATELINETOTAL");
        this.taxRateModifySetting = BusinessUtility.getSetting("MODIFYTAXRATE");
        // These three are read through the application home, unlike the global settings above,
        // which are looked up by key alone.
        this.b2bContSetting = BusinessUtility.getAppSetting(applicationHome, "B2BCONT");
        this.b2bContintSetting = BusinessUtility.getAppSetting(applicationHome, "B2BCONTINT");
        this.marginAppSetting = BusinessUtility.getAppSetting(applicationHome, "MARGIN");
        // CHANGETAX is checked once and used by both the header and the line block. Without it,
        // taxId is read only in both.
        this.changeTaxId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGETAX");
        // All blocks are built before any wiring, so each field is final and non-null even when
        // its sub-block is left out below.
        this.somasBlock = createSomasBlock();
        // The bundle field has an initializer, which runs before this constructor body, so the
        // factories can already take labels from it.
        this.solineBlock = createSolineBlock();
        this.sorefBlock = createSorefBlock();
        this.somasPaymentBlock = createSomasPaymentBlock();
        this.solineKitBlock = createSolineKitBlock();
        this.solineSuppBlock = createSolineSuppBlock();
        this.solineSbomBlock = createSolineSbomBlock();
        this.solineBatchBlock = createSolineBatchBlock();
        this.docCommentBlock = createDocCommentBlock();
        // The line block is attached for every setting, as is the comment block below; only the
        // other six sub-blocks depend on a setting.
        somasBlock.addSubBlock(solineBlock);
        // Each optional sub-block is attached unless its setting is exactly "N". A null or any
        // other value keeps it, so a missing setting enables the feature.
        if (refSetting == null || !"N".equals(refSetting)) {
            // Example: MASREF "Y", "" or "n" keeps the reference block, since only the exact,
            // case-sensitive value "N" removes it.
            somasBlock.addSubBlock(sorefBlock);
        }
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            somasBlock.addSubBlock(somasPaymentBlock);
        }
        somasBlock.addSubBlock(docCommentBlock);
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit, supplier, material list and batch rows are attached to the line block, not the
            // header, so they sit one level below the header, under each line.
            solineBlock.addSubBlock(solineKitBlock);
        }
        if (linesuppSetting == null || !"N".equals(linesuppSetting)) {
            solineBlock.addSubBlock(solineSuppBlock);
        }
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            solineBlock.addSubBlock(solineSbomBlock);
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            solineBlock.addSubBlock(solineBatchBlock);
        }
        // The document is built from the header block after every sub-block is attached.
        // Sub-blocks added after this point would not be part of it.
        this.document = new Document(somasBlock);
        // Registers this application for document events. topBlockBeanChanged is the handler here
        // that reacts to header changes.
        document.addDocumentListener(this);
        // Adds the application home to the document's value contexts, next to whatever contexts
        // the document already holds.
        document.addValueContext(applicationHome);
        // Each field name is mapped to a price privilege code. The security control uses these
        // pairs to decide who may see the value; the same code can guard many fields.
        SonSecurityControl securityControl = new SonSecurityControl();
        // Worked example: a user without SALEPRICE has the discount fields, netPrice, the line
        // totals, the header totals, the home totals and amtSpell all governed by that one code.
        // COSTPRICE alone covers thirteen fields: costPrice, salesCost, otherCost1 to otherCost8,
        // totalCost, totalProfit and lineCost. It also covers margin and grossMargin unless MARGIN
        // is "C".
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        // The purchase discount text and number share PURPRICE with purPrice, purNetPrice and
        // linePurTotal, so the whole purchase price chain follows one code.
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        // listPrice, lastPrice and pbPrice all follow LISTPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lastPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        // retailNetPrice and, further down, totalRetail are the only fields registered under
        // RETAILPRICE.
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        // The line total fields and lineTax all use SALEPRICE, the same code as netPrice and the
        // header totals.
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        // Transfer costs use TRNCOSTPRICE: trnCostPrice here, then totalTrnCost, totalTrnProfit
        // and lineTrnCost below. The two transfer margins also use it unless MARGIN is "C".
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("salesCost", "COSTPRICE");
        securityControl.registerPrivilege("pbPrice", "LISTPRICE");
        securityControl.registerPrivilege("otherCost1", "COSTPRICE");
        securityControl.registerPrivilege("otherCost2", "COSTPRICE");
        securityControl.registerPrivilege("otherCost3", "COSTPRICE");
        securityControl.registerPrivilege("otherCost4", "COSTPRICE");
        securityControl.registerPrivilege("otherCost5", "COSTPRICE");
        securityControl.registerPrivilege("otherCost6", "COSTPRICE");
        securityControl.registerPrivilege("otherCost7", "COSTPRICE");
        securityControl.registerPrivilege("otherCost8", "COSTPRICE");
        // stdCost and refCost each have a code of their own, STDCOST and REFCOST, which no other
        // field uses.
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("refCost", "REFCOST");
        // The four header balance amounts, dnAmt, invAmt, payAmt and balAmt, follow BALAMT. The
        // header factory also makes all four read only.
        securityControl.registerPrivilege("dnAmt", "BALAMT");
        securityControl.registerPrivilege("invAmt", "BALAMT");
        securityControl.registerPrivilege("payAmt", "BALAMT");
        securityControl.registerPrivilege("balAmt", "BALAMT");
        securityControl.registerPrivilege("totalCost", "COSTPRICE");
        securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalDisc", "SALEPRICE");
        securityControl.registerPrivilege("totalNet", "SALEPRICE");
        securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        securityControl.registerPrivilege("totalTax", "SALEPRICE");
        securityControl.registerPrivilege("grantTotal", "SALEPRICE");
        securityControl.registerPrivilege("totalProfit", "COSTPRICE");
        securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
        // The home-currency header totals follow SALEPRICE, like the document-currency totals.
        securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
        securityControl.registerPrivilege("amtSpell", "SALEPRICE");
        securityControl.registerPrivilege("linePurTotal", "PURPRICE");
        securityControl.registerPrivilege("lineCost", "COSTPRICE");
        securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
        // The home-currency line fields complete the SALEPRICE set. A new price field is guarded
        // only if its pair is added here, before setSecurityControl runs.
        securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
        // The MARGIN setting decides which privilege guards the four margin fields. With "C" they
        // follow PURPRICE; with any other value, including null, margin and grossMargin follow
        // COSTPRICE and the two transfer margins follow TRNCOSTPRICE.
        if ("C".equals(marginAppSetting)) {
            // With "C", all four margins, the two transfer margins included, are tied to PURPRICE.
            // TRNCOSTPRICE then guards only the transfer cost and transfer profit fields.
            securityControl.registerPrivilege("margin", "PURPRICE");
            securityControl.registerPrivilege("trnMargin", "PURPRICE");
            securityControl.registerPrivilege("grossMargin", "PURPRICE");
            securityControl.registerPrivilege("grossTrnMargin", "PURPRICE");
        } else {
            securityControl.registerPrivilege("margin", "COSTPRICE");
            securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
            securityControl.registerPrivilege("grossMargin", "COSTPRICE");
            securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        }
        // The security control is set only after every field is registered, including the margin
        // fields chosen by MARGIN.
        document.setSecurityControl(securityControl);
        // The app config is loaded once and shared by the view builder and by every action that
        // takes it, such as the input, scan, generate, cart, transfer, import and batch scan
        // actions.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built after the security control is set, and every menu and component below
        // needs the view, so this call has to stay between the two.
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The indexes are passed in this order, so 19 comes before 11.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // The helper group receives a fixed index list that no setting or privilege changes.
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 6, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // GENMPS is checked under the SO function code, like CHANGETAX. Here it only chooses
        // between the four batch arrays below.
        final boolean genmpsPricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "GENMPS");
        // Four batch-menu variants exist. With the GENMPS privilege, index 4 is added.
        // BATCHMARKUP7 = "Y" adds 12. With the privilege but without "Y", 16 is added instead. The
        // order inside each array is the order the indexes are passed.
        if (!genmpsPricePri) {
            // BATCHMARKUP7 is read separately in each branch. Example: without GENMPS and with
            // "Y", the array is 0, 1, 2, 8, 3, 15, 12, 11, 17.
            if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "BATCHMARKUP7"))) {
                final DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1, 2, 8, 3, 15, 12, 11, 17});
                DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
            } else {
                final DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1, 2, 8, 3, 15, 11, 17});
                DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
            }
        } else {
            if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "BATCHMARKUP7"))) {
                // Example: with GENMPS and BATCHMARKUP7 = "Y", 4 goes after 8 and 12 goes after
                // 15, giving ten indexes.
                final DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1, 2, 8, 4, 3, 15, 12, 11, 17});
                DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
            } else {
                // With GENMPS and any other BATCHMARKUP7 value, null included, 16 takes the place
                // that 12 has in the array above.
                final DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[]{0, 1, 2, 8, 4, 3, 15, 16, 11, 17});
                DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());
            }
        }
        // Unlike the block settings, B2BCONT is compared only with "N". A null value also installs
        // the B2B menu and, below, the generate action.
        if (!"N".equals(b2bContSetting)) {
            // When installed, the B2B group receives the fixed indexes 0 to 5; B2BCONT only
            // decides whether the group appears.
            final DocumentB2BFunctionGroup documentB2BFunctionGroup = new DocumentB2BFunctionGroup(documentView, new int[]{0, 1, 2, 3, 4, 5});
            DocumentViewBuilder.installMenu(documentView, documentB2BFunctionGroup.getName(), documentB2BFunctionGroup.getActions());
        }
        final DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        // The shortcut actions go onto the header block first, so every header component installed
        // below follows them in installation order.
        DocumentViewBuilder.installComponents(documentView, somasBlock, documentShortcutFunctionGroup.getActions(), false);
        // The input action sits on the header toolbar but is handed the line block, the config and
        // the SON code.
        DocumentViewBuilder.installComponent(documentView, somasBlock, new DefaultInputAction(documentView, solineBlock, appConfig, "SON"), true);
        // The scan action is given only the view and the config, with no block.
        DocumentViewBuilder.installComponent(documentView, somasBlock, new DocumentScanAction(documentView, appConfig), true);
        if (!"N".equals(b2bContintSetting)) {
            // This test is separate from the B2B menu test, so B2BCONTINT alone controls the B2B
            // input action, which is also handed the line block and the SON code.
            DocumentViewBuilder.installComponent(documentView, somasBlock, new SochgnB2bInputAction(documentView, solineBlock, appConfig, "SON"), true);
        }
        if (!"N".equals(b2bContSetting)) {
            // The generate action takes the line-supplier block even when MASLINESUPP = "N" kept
            // it off the line block.
            DocumentViewBuilder.installComponent(documentView, somasBlock, new DefaultGenerateAction(documentView, solineBlock, solineSuppBlock, appConfig), true);
        }
        // The cart action is bound to the header block, while the input action above is handed the
        // line block.
        DocumentViewBuilder.installComponent(documentView, somasBlock, new DefaultCartAction(documentView, somasBlock, appConfig, "SON"), true);
        final String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        final String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        // TRANSFERHANDHOLD uses the short lookup with the application home. The numbered slots
        // instead pass app code, location and organisation with a slot index.
        final String transferhandhold = BusinessUtility.getAppSetting(applicationHome, "TRANSFERHANDHOLD");
        final String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        final String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        final String trans6 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6);
        final String trans7 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7);
        final String trans8 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 8);
        final String trans9 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 9);
        // The header gets one null entry when any TRANSFER slot, or TRANSFERHANDHOLD, is anything
        // but "N". A null setting counts here, but each action below needs exactly "Y", so a null
        // slot can add the entry with no action after it.
        if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3) || !"N".equals(trans5) || !"N".equals(trans6) || !"N".equals(trans7) || !"N".equals(trans8) || !"N".equals(trans9) || !"N".equals(transferhandhold)) {
            // A null component is installed ahead of the transfer actions.
            DocumentViewBuilder.installComponent(documentView, somasBlock, null, true);
        }
        // Each transfer action is installed only when its setting is exactly "Y". Slot 4 is never
        // read. Slot 8 is installed before slot 7.
        if ("Y".equals(trans1)) {
            // Example: slot 1 = "Y" with every other slot and TRANSFERHANDHOLD set to "N" gives
            // one null entry followed by this action only.
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromQuotationAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromSampleiAction(documentView, appConfig), true);
        }
        if ("Y".equals(transferhandhold)) {
            // The handhold action is installed between the slot 2 and slot 3 actions, so
            // installation order follows this code, not the slot numbers.
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromHandholdAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromRfpAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans6)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromInvqtyAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans8)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromInvStoreAttrAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans7)) {
            // TransferFromBomlistAction comes from the son2 package, while the other transfer
            // actions in this sequence belong to this package.
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromBomlistAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans9)) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, new TransferFromSaAction(documentView, appConfig), true);
        }
        // AUTOMATCH = "Y" installs a null entry and then the transaction action. It uses the
        // installComponent call without the trailing boolean.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOMATCH"))) {
            DocumentViewBuilder.installComponent(documentView, somasBlock, null, true);
            final Action grmasTransyAction = new SomasTransxAction(documentView, somasBlock);
            DocumentViewBuilder.installComponent(documentView, somasBlock, grmasTransyAction);
        }
        // This null entry is always installed, whatever the settings above.
        DocumentViewBuilder.installComponent(documentView, somasBlock, null, true);
        // PURGECONT = "Y" adds the insufficient-quantity adjustment after the null entry that is
        // installed for every setting. Like the automatch action, it uses the call without the
        // trailing boolean.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "PURGECONT"))) {
            final Action somasAdjustInsufficientQtyAction = new SomasAdjustInsufficientQtyAction(documentView, somasBlock);
            DocumentViewBuilder.installComponent(documentView, somasBlock, somasAdjustInsufficientQtyAction);
        }
        // The batch discount update is installed for every user and setting, with true as its
        // flag.
        final Action somasBatchUpdateDiscAction = new SomasBatchUpdateDiscAction(documentView, somasBlock);
        DocumentViewBuilder.installComponent(documentView, somasBlock, somasBatchUpdateDiscAction, true);
        // CUSTOMIZECONT = "Y" adds the customise-update action, again through the call without the
        // trailing boolean.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CUSTOMIZECONT"))) {
            final Action somasCustomizeUpdateAction = new SomasCustomizeUpdateAction(documentView, somasBlock);
            DocumentViewBuilder.installComponent(documentView, somasBlock, somasCustomizeUpdateAction);
        }
        // GENDPX and GENDNX each add one copy action, and both pass true like most header actions.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "GENDPX"))) {
            final Action somasCopyToDpAction = new SomasCopyToDpAction(documentView, somasBlock);
            DocumentViewBuilder.installComponent(documentView, somasBlock, somasCopyToDpAction, true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "GENDNX"))) {
            final Action somasCopyToDnAction = new SomasCopyToDnAction(documentView, somasBlock);
            DocumentViewBuilder.installComponent(documentView, somasBlock, somasCopyToDnAction, true);
        }
        // The chat action is given the application code and false as its flag, the same flag the
        // shortcut actions use.
        DocumentViewBuilder.installComponent(documentView, somasBlock, new OpenChatRoomAction(documentView, somasBlock, applicationHome.getAppCode()), false);
        // Import actions take the parent block second and the target block last. Here the parent
        // is the header. For kit, supplier, material and batch rows it is the line block, which
        // matches where each block was attached.
        DocumentViewBuilder.installComponent(documentView, solineBlock, new PushImportDocumentLineAction(documentView, somasBlock, appConfig, "SOMAS", somasBlock, solineBlock));
        // Each import-line action is guarded by the same test that attached its block. This keeps
        // actions off blocks that are not in the document.
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            DocumentViewBuilder.installComponent(documentView, somasPaymentBlock, new PushImportDocumentLineAction(documentView, somasBlock, appConfig, "SOMAS", somasBlock, somasPaymentBlock));
        }
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineKitBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineKitBlock));
        }
        if (linesuppSetting == null || !"N".equals(linesuppSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineSuppBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineSuppBlock));
        }
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineSbomBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineSbomBlock));
        }
        if (batchSetting == null || !"N".equals(batchSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineBatchBlock, new PushImportDocumentLineAction(documentView, solineBlock, appConfig, "SOMAS", somasBlock, solineBatchBlock));
            // Scanning batch lines is offered only when the batch block is attached.
            DocumentViewBuilder.installComponent(documentView, solineBatchBlock, new ScanSolineBatchAction(documentView, solineBlock, solineBatchBlock, appConfig), true);
        }
        // These stock quantity and stock info instances are bound to the line block. The kit block
        // gets its own instances further down.
        final Action stockQuantityAction = new StockQuantityAction(documentView, solineBlock);
        final ViewSastAction action = new ViewSastAction(documentView, solineBlock);
        // Each line action is created once and used for both the line toolbar and the line menu.
        // Both lists are guarded by the same tests.
        final Action SolinePriceCalculatorAction1 = new SolinePriceCalculatorAction(documentView, solineBlock);
        // The complete action is created for every user but installed on the toolbar and menu only
        // with the COMPLETE privilege.
        final Action SolineCompleteAction1 = new SolineCompleteAction(documentView, solineBlock);
        // The SBOM transfer action is also created for every setting and installed only when SBOM
        // is not "N".
        final Action solineTransferSBomAction = new SolineTransferSBomAction(documentView, solineBlock);
        final Action solineTransferFromInvqtyBatchAction = new TransferFromInvqtyBatchAction(documentView, solineBlock, appConfig);
        final Action solineTransferFromKitAction = new TransferFromKitAction(documentView, solineBlock, appConfig);
        final Action displayStockInfoAction = new DisplayStockInfoAction(documentView, solineBlock);
        // Toolbar order: batch transfer, kit transfer, SBOM transfer, stock quantity,
        // ViewSastAction, price calculator, complete, stock info, then the STKCAT8PB action. The
        // menu items below repeat that order.
        DocumentViewBuilder.installComponent(documentView, solineBlock, solineTransferFromInvqtyBatchAction);
        DocumentViewBuilder.installComponent(documentView, solineBlock, solineTransferFromKitAction);
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            DocumentViewBuilder.installComponent(documentView, solineBlock, solineTransferSBomAction);
        }
        DocumentViewBuilder.installComponent(documentView, solineBlock, stockQuantityAction);
        DocumentViewBuilder.installComponent(documentView, solineBlock, (Action) action);
        DocumentViewBuilder.installComponent(documentView, solineBlock, SolinePriceCalculatorAction1);
        // COMPLETE is checked here and again for the menu, so the toolbar and the menu can
        // disagree only if the privilege changes between the two calls.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COMPLETE")) {
            // COMPLETE is checked under this application's code, while the header privileges
            // CHANGETERM, CHANGEPRICE, CHANGETAX and GENMPS are checked under SO.
            DocumentViewBuilder.installComponent(documentView, solineBlock, SolineCompleteAction1);

        }
        DocumentViewBuilder.installComponent(documentView, solineBlock, displayStockInfoAction);
        // STKCAT8PB is read again below for the menu and in the line block for its automator. Each
        // check makes its own action instance.
        if ("Y".equals(BusinessUtility.getSetting("STKCAT8PB"))) {
            // STKCAT8PB is a global setting read with getSetting, and only the exact value "Y"
            // installs this action.
            DocumentViewBuilder.installComponent(documentView, solineBlock, new GoToStkcat8pbAction(documentView, solineBlock));
        }
        // Each menu item is passed as its own one-element array, one call per action. The
        // instances are the ones already placed on the toolbar.
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{solineTransferFromInvqtyBatchAction});
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{solineTransferFromKitAction});
        if (sbomSetting == null || !"N".equals(sbomSetting)) {
            DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{solineTransferSBomAction});
        }
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{(Action) action});
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{SolinePriceCalculatorAction1});
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COMPLETE")) {
            DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{SolineCompleteAction1});
        }
        DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[]{displayStockInfoAction});
        if ("Y".equals(BusinessUtility.getSetting("STKCAT8PB"))) {
            DocumentViewBuilder.installMenuItem(documentView, solineBlock, new Action[] {new GoToStkcat8pbAction(documentView, solineBlock)});
        }
        // Kit stock actions exist only when the kit block is attached.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // New instances are bound to the kit block, so kit rows get their own stock quantity
            // and stock info actions instead of sharing the line ones.
            final Action stockQuantityActionForKit = new StockQuantityAction(documentView, solineKitBlock);
            final Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, solineKitBlock);
            DocumentViewBuilder.installComponent(documentView, solineKitBlock, stockQuantityActionForKit);
            DocumentViewBuilder.installComponent(documentView, solineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, solineKitBlock, new Action[]{stockQuantityActionForKit});
            DocumentViewBuilder.installMenuItem(documentView, solineKitBlock, new Action[]{displayStockInfoActionForKit});
        }
        // Comments are added only through the comment action. Insert, remove and duplicate are
        // turned off, and the block is read only.
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, somasBlock), false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[] {docCommentBlock});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Gets the context information describing the <code> AbstractApplication</code> that is currently available. Application developers can add items
     * into <code> ApplicationHome</code>.
     *
     * @return <code>ApplicationHome</code>.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        // Returns the home the constructor built. The block factories and the document's value
        // contexts use this same instance.
        return applicationHome;
    }

    /**
     * Gets the user interface of this application.
     *
     * @return the user interface of this application.
     */
    @Override
    public View getApplicationView() {
        // Returns the view built in the constructor; close cleans up this same instance.
        return documentView;
    }

    /**
     * Allows the <code> AbstractApplication</code> to register one ore more block with the environment and perform its initialization.
     *
     * @return the blocks that belong to this application.
     */
    @Override
    public Block[] getBlocks() {
        // Every block is listed whether or not the settings attached it as a sub-block. The helper
        // and transfer blocks are new instances on each call; TrnFromInvStoreAttr appears twice.
        return new Block[]{
            somasBlock,
            solineBlock,
            sorefBlock,
            somasPaymentBlock,
            solineKitBlock,
            solineSuppBlock,
            solineSbomBlock,
            solineBatchBlock,
            new Block(TmpGinput.class, null),
            new Block(TmpGinputb.class, null),
            new Block(TrnFromBomlist.class, null),
            docCommentBlock,
            new Block(TrnFromHandhold.class, null),
            new Block(TrnFromInvStoreAttr.class, null),
            new Block(TrnFromInvqty.class, null),
            new Block(TrnFromKit.class, null),
            new Block(TrnSoFromQuot.class, null),
            new Block(TrnFromRfp.class, null),
            new Block(TrnSoFromSamplei.class, null),
            new Block(TrnFromInvStoreAttr.class, null),
            new Block(TrnSoFromSa.class, null),
            new Block(StkmasGinput.class, null),
            new Block(Hispo.class, null),
            new Block(Hisinv.class, null),
            new Block(Hisso.class, null),
            new Block(Hisquot.class, null),
            new Block(InvStoreAttr.class, null),
            new Block(Hisgr.class, null),
            new Block(Enqquotpur.class, null),
            new Block(Enqsopur.class, null)
        };
    }

    /**
     * Allows the{@link AbstractApplication} to clean up before closing.
     *
     * @param closeCondition defines the condition under which the application is closing.
     * @return 0 on success, 1 on error.
     */
    @SuppressWarnings("UseSpecificCatch")
    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged and reported as 1, so closing never throws.
        try {
            // Cleanup goes to the view, on which every menu and action of this application was
            // installed.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // The application itself is logged as the message, with the throwable attached.
            LOG.error(this, throwable);
            return 1;
        }
    }

    // Runs on header changes, because the constructor registered this application as the
    // document's listener. It receives the bean as topBlockBeanCopy.
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // Only the head validator keyed on custId is rerun when the header bean changes. It is
        // matched by its first associated field name. The vslId, marking and reference validators
        // of the same type are skipped.
        for (Validator validator : somasBlock.getValidators()) {
            // The instanceof test runs first, so the field-name lookup touches only head
            // validators. Example: of the custId, vslId and marking validators, only the first has
            // custId at index 0.
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_CUST_ID.equals(validator.getAssociatedFieldNames()[0])) {
                // Initialize, validate and cleanup run in this order on each call, so the
                // validator holds no state between header changes.
                validator.initialize(somasBlock.getValueContexts());
                // The copy is validated with no second argument.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    // Entry point for open and add requests that arrive as value contexts. Any other context type
    // falls through both branches and does nothing.
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view takes precedence over sample beans. If neither is present,
        // nothing is opened. The method always returns null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // The to-do type is read once and passed unchanged to whichever openDocument overload
            // runs.
            final Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                // Opening from a compound view passes the source position and the edit flag along
                // with it.
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                // Sample beans are used only when no compound view was given, and the same
                // position, edit flag and to-do type go with them.
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            final AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // Adding a document uses only the compound view. Position, edit mode and to-do type do
            // not apply.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // The caller gets no value context back from either branch.
        return null;
    }

    /**
     * Creates Somas Block.
     * @return Somas Block
     */
    private Block createSomasBlock() {
        // The header block passes no second class, while every line-level block factory passes its
        // own DBT class.
        Block block = new Block(Somas.class, null);
        // Only this variable gets the initialise call. The line-level factories pass fresh
        // variables built straight from the home.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        // The defaults applier gets a variable initialised with this home's organisation,
        // location, charset, user and application code.
        block.setDefaultsApplier(new SomasDefaultsApplier(applicationHomeVariable));
        //transform support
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
        // The ten analysis supports cover anaId1 to anaId10, matching the ten analysis LOV beans
        // registered below.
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
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Posmas_EinvType());
        // LOVBeans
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
        // setCreatorAppCode is chained on the marking list and its result is registered, so the
        // list carries the MARKING code.
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORVSL2().setCreatorAppCode("MARKING"));
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // dcountryId shares the COUNTRY list with countryId, while dcityId, dstateId and dzoneId
        // get lists of their own.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        // Both address keys use the same customer address list, and each has its own automator
        // below.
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
        // empId2 shares the employee list with empId, and its validator below is given this empId2
        // list.
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        // Only TIMESLOTLOV = "B" selects the postal timeslot list and its automator. Every other
        // value, including null, uses the plain list.
        if (timeslotLov != null && "B".equals(timeslotLov)) {
            // The timeslot automator is added only in this branch; the plain list gets no
            // automator.
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTPOSTAL_OL());
            //register automator
            block.addAutomator(AutomatorMarks.TimeslotIdAutomator());
        } else {
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }
        // The online timeslot validator is added whatever list is used.
        block.addValidator(new CustomizeTimeslotIdOnlineValidator());
        // REMARKLOV must be exactly "Y"; any other value, null included, leaves remark without a
        // list.
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // read only field
        boolean changeTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGETERM");
        // Without CHANGETERM, termId is read only here and also in the payment block, which checks
        // the privilege again.
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        if (!changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        // Organisation, location, user and reason fields are locked on every header, whatever the
        // settings or privileges.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("reasonId");
        block.registerReadOnlyFieldName("reasonName");
        // The header totals are locked for all users. totalNet, totalTax and grantTotal are the
        // header fields named by the line block's linked calculators.
        block.registerReadOnlyFieldName("amtSpell");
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
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("ttCompletDate");
        block.registerReadOnlyFieldName("ttCompletFlg");
        block.registerReadOnlyFieldName("activeFax");
        block.registerReadOnlyFieldName("totalProfit");
        block.registerReadOnlyFieldName("grossMargin");
        block.registerReadOnlyFieldName("totalTrnCost");
        block.registerReadOnlyFieldName("totalTrnProfit");
        block.registerReadOnlyFieldName("grossTrnMargin");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeGrandTotal");
        // to put complete data
        block.registerReadOnlyFieldName("completeSrcCode");
        block.registerReadOnlyFieldName("completeDocId");
        block.registerReadOnlyFieldName("completeDocDate");
        // discNum is locked, while discChr stays editable unless CHANGEPRICE locks it below; the
        // two are shown as a form pair.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("printFlg");
        // taxRate is editable only when MODIFYTAXRATE is exactly "Y". The same rule applies to
        // lines.
        if (!YES.equals(taxRateModifySetting)) {
            block.registerReadOnlyFieldName("taxRate");
        }
        // The balance amounts are locked here as well as guarded by BALAMT in the security
        // control.
        block.registerReadOnlyFieldName("dnAmt");
        block.registerReadOnlyFieldName("invAmt");
        block.registerReadOnlyFieldName("payAmt");
        block.registerReadOnlyFieldName("balAmt");
        block.registerReadOnlyFieldName("einvCode2");
        block.registerReadOnlyFieldName("epbKey");
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        // Unless BILLADDR is exactly "Y", the whole billing address group is read only, including
        // its key.
        if (!YES.equals(billAddrSetting)) {
            // Example: BILLADDR null or "N" locks all thirteen billing fields; "Y" leaves them
            // editable, billAddrKey and its list included.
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
        String custname = BusinessUtility.getAppSetting(applicationHome, "CUSTNAME");
        // A null CUSTNAME leaves the name editable, as does "N". Any other value locks it.
        if (custname != null && !NO.equals(custname)) {
            // Example: CUSTNAME "Y" or "X" locks name, while null or "N" keeps it editable.
            block.registerReadOnlyFieldName("name");
        }
        // checking privilege
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        // Discount fields lock only when CHANGEPRICE is "Y" and the user lacks the SO CHANGEPRICE
        // privilege. Without "Y", the privilege is not checked.
        if (changePriceSetting != null && YES.equals(changePriceSetting)) {
            // The privilege is checked only after the setting passes, so with CHANGEPRICE not "Y"
            // no privilege query is made.
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        // Both project settings are read here and used only in the project validator test below.
        String genProjSetting = BusinessUtility.getAppSetting(applicationHome, "GENPROJ");
        String notvalidProjSetting = BusinessUtility.getAppSetting(applicationHome, "NOTVALIDATEPROJ");
        //register validator        
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // The customer check is given the custId LOV bean registered above.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
        // Project codes are checked against the project table only when both GENPROJ and
        // NOTVALIDATEPROJ are set and neither is "Y". A null in either skips the check.
        if (genProjSetting != null && !YES.equals(genProjSetting) && notvalidProjSetting != null && !YES.equals(notvalidProjSetting)) {
            // Example: GENPROJ "N" and NOTVALIDATEPROJ "N" add the check; "Y" or null in either
            // one drops it.
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        }
        // Book, vessel, campaign, trade, transport and the address codes are checked without a LOV
        // bean.
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // empId2 is checked against the employee key empId, so both header employees must exist.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, new String[]{"empId2"}, block.getLOVBean("empId2"), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking"}, block.getLOVBean("marking"), 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        // Sale type is checked by a custom validator instead of a table check.
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The d-prefixed fields are mapped onto the same key columns: dcityId is looked up as
        // cityId, and likewise for state, country and zone.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        // The currency is checked together with orgId, so a code from another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // The consignment store is matched on the store key storeId.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "consignmentStoreId", 2));
        // The header tax code is checked by taxId alone, while line tax codes are checked together
        // with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // DlyTimeAutomator is also registered on this block further down.
        block.addValidator(new DlyTimeValidator());
        // VALIDATEANA = "Y" checks analysis codes 1 to 9 against the analysis detail table for
        // this organisation. Code 10 is checked against cash-flow codes instead.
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
        block.addValidator(new DocDateValidator());
        // CustomizeSomasValidator comes from the soimp package and is added to every header.
        block.addValidator(new CustomizeSomasValidator());
        // The custId head validator is the one topBlockBeanChanged looks up by name. Changing its
        // field breaks that rerun.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CUST_ID, null, null));
        // The vessel and marking checks pass "V" where the customer check passes null.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("vslId", "V", null));
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("marking", "V", null));
        String wizardourref = BusinessUtility.getAppSetting(applicationHome, "WIZARDOURREF");
        // The our-reference and customer-reference checks are added only when their wizard
        // settings are exactly "Y".
        if (wizardourref != null && YES.equals(wizardourref)) {
            // The reference checks use the two-argument form, with "O" for ourRef and "C" for
            // custRef.
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("ourRef", "O"));
        }
        String wizardcustref = BusinessUtility.getAppSetting(applicationHome, "WIZARDCUSTREF");
        if (wizardcustref != null && YES.equals(wizardcustref)) {
            block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custRef", "C"));
        }
        //register automator
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        // The custom customer automator is registered directly after the standard customer
        // automator.
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.DeptIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(AutomatorMarks.DlyTimeAutomator());
        block.addAutomator(new CustomizeDattnToAutomator());
        // Both postal-code fields use the same postal list. The automators fill address1 and
        // daddress1 from them.
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        block.registerLOVBean("dpostalcode", LOVBeanMarks.SGPOSTAL());
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("dpostalcode", "daddress1"));
        // register form group
        block.registerFormGroup("sonGroup1", bundle.getString("SON_GROUP_1"));
        block.registerFormGroup("sonGroup2", bundle.getString("SON_GROUP_2"));
        block.registerFormGroup("sonGroup3", bundle.getString("SON_GROUP_3"));
        block.registerFormGroup("sonGroup4", bundle.getString("SON_GROUP_4"));
        block.registerFormGroup("sonGroup5", bundle.getString("SON_GROUP_5"));
        block.registerFormGroup("sonGroup6", bundle.getString("SON_GROUP_6"));
        block.registerFormGroup("sonGroup7", bundle.getString("SON_GROUP_7"));
        // form pair
        block.registerFormPair("custId", "name");
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("reasonId", "reasonName");
        //register focus
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        // A non-blank HEADCOLFOCUS is trimmed before use.
        if (fieldName != null && fieldName.trim().length() != 0) {
            // Example: " remark " becomes "remark"; a null or all-blank setting skips this call.
            block.setRequestFocusFieldName(fieldName.trim());
        }
        // This call runs after the HEADCOLFOCUS call, so custId is the last focus field set.
        block.setRequestFocusFieldName("custId");
        // register pdpa mask renderer delegate on editable fields
        if (UISetting.boolPdpa()) {
            // PDPA rows are looked up by the header's database table name and must have a
            // non-empty mask format.
            final List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            // Each returned row names one column and its mask, and the loop handles every row.
            for (Object entity : entities) {
                // Column names are converted to Java style so they match the bean's field names.
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                // Every row gets a masking renderer, whether or not its field also becomes read
                // only.
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
                // mask format contains symbol "*" will be readonly
                if (!UISetting.boolPdpaEditable() && ((EpPdpa) entity).getMaskFormat() != null && ((EpPdpa) entity).getMaskFormat().length() != 0 && ((EpPdpa) entity).getMaskFormat().contains("*")) {
                    block.registerReadOnlyFieldName(colName);
                }
            }
        }
        return block;
    }

    /**
     * Creates Soline Block
     * @return Soline Block
     */
    private Block createSolineBlock() {
        // Line rows pass SolineDBT as the block's second class, a pattern every sub-block factory
        // repeats with its own DBT class.
        Block block = new Block(Soline.class, SolineDBT.class);
        // The same max calculator is given to the defaults applier, so new lines can be numbered
        // from the largest lineNo shown. Every numbered block below repeats this pattern.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SolineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SolineDuplicateResetter());
        //transform support
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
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
        // The quantity pool fills these fields for each line. The line block includes balQty; the
        // kit block does not.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "balQty", "leadTime", "minOrderQty", "minTrigerQty", "minStkLevel", "maxStkLevel", "reorderLevel", "outerPackQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._PickFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // A custom post query works from stkId to stkStatusFlg, and the kit block registers the
        // same query.
        block.addTransformSupport(new CustomizedStkStautsDatabasePostQuery("stkId", "stkStatusFlg"));
        //LOVBeans
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // The PLU list key PLUMASSALECUST is the same string passed to PluIdValidator below, so
        // the list and the check use one key.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // UOMLOV = "N" limits both units to the item's own units. Any other value, including null,
        // lists every unit.
        if (uomlovSetting != null && NO.equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
            block.registerLOVBean("purUom", LOVBeanMarks.PURUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        // The store list and the StoremasLocView check both work on storeId.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        // purAccId offers the supplier list and is checked below against the supplier table
        // together with orgId.
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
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
        // refStkId offers customer item codes, which are validated only when STKMASCUST is "N".
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCUST());
        block.registerLOVBean("exemptionNo", LOVBeanMarks.EXEMPTIONINV_OL());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // read only field
        if (YES.equals(disableUomRatio)) {
            // Example: DISABLEUOMRATIO "Y" locks both ratios; null or "N" leaves them editable.
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("purUomRatio");
        }
        if (YES.equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
            block.registerReadOnlyFieldName("purStkQty");
        }
        // SLISTPRICE is read under the STKMAS application code, not this one. A null value leaves
        // listPrice editable; only a non-null value other than "Y" locks it.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // Example: SLISTPRICE "N" under STKMAS locks listPrice on every line, whatever this
        // application's own settings say.
        if (listpricechgSetting != null && !YES.equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }        
        // CHANGEPRICE without the privilege locks listPrice, discChr and netPrice on lines. It may
        // lock listPrice a second time.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && YES.equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGEPRICE");
            if (!changePricePri) {
                // Example: CHANGEPRICE "Y" without the privilege locks all three fields. With the
                // privilege, or with CHANGEPRICE not "Y", listPrice stays as SLISTPRICE left it.
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        // The record keys are locked on every line, whatever the settings.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        if (!YES.equals(taxRateModifySetting)) {
            block.registerReadOnlyFieldName("taxRate");
        }
        // uomId here and purUomId below are locked, while uom and purUom stay editable.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("soQty");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("timeStamp");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("mcRemark");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("lineTotalNet");
        // lineTotal is editable only with UPDATELINETOTAL = "Y". That same setting adds the
        // line-total automator below.
        if (!YES.equals(updatelinetotalSetting)) {
            block.registerReadOnlyFieldName("lineTotal");
        }
        // lineTotalAftdisc, lineTotalWithTax and lineTax are locked, as is lineTotalNet above.
        // Three of them feed header totals through the linked calculators below.
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("pickQty");
        block.registerReadOnlyFieldName("rQty");
        block.registerReadOnlyFieldName("boFlg");
        block.registerReadOnlyFieldName("picklistQty");
        block.registerReadOnlyFieldName("poQty");
        block.registerReadOnlyFieldName("grQty");
        block.registerReadOnlyFieldName("freightCharge");
        block.registerReadOnlyFieldName("linePurTotal");
        block.registerReadOnlyFieldName("out3plQty");
        block.registerReadOnlyFieldName("comDlyDate");
        block.registerReadOnlyFieldName("palletQty");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineCost");
        block.registerReadOnlyFieldName("lineTrnCost");
        block.registerReadOnlyFieldName("sipStkId");
        block.registerReadOnlyFieldName("sipName");
        block.registerReadOnlyFieldName("sipUom");
        block.registerReadOnlyFieldName("woQty");
        block.registerReadOnlyFieldName("dpDate");
        block.registerReadOnlyFieldName("skuId");
        if (!changeTaxId) {
            block.registerReadOnlyFieldName("taxId");
        }
        //register validator
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        // PluIdValidator is given the list key as a string rather than the LOV bean.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // storeId is checked against StoremasLocView on its own storeId column, using the store
        // list registered above.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", block.getLOVBean("storeId"), 2));
        // Example: an exemption number that exists in the table but under another HS code passes
        // the first check and fails the second, which needs the pair.
        block.addValidator(new ForeignDatabaseValidator(HsExemptionLine.class, new String[]{"exemptionNo"}, 2));
        block.addValidator(new ForeignDatabaseValidator(HsExemptionLine.class, new String[]{"exemptionNo", "hsId"}, 2));
        // Unit validators run only when UOMREFSTK is "N" or "S". The kind depends on UOMLOV = "N".
        if (NO.equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            // Example: UOMREFSTK "S" with UOMLOV "N" adds the two CustomizeUomValidator checks
            // plus the two checks below; UOMREFSTK "Y" or null adds none.
            if (NO.equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            // These two checks run in both branches.
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
        }
        // Account, tax, supplier and purchase currency are all checked together with the line's
        // orgId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"orgId", "accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, block.getLOVBean("taxId"), 2));
        // purAccId is mapped onto the supplier key suppId, and the line orgId onto the supplier's
        // orgId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, block.getLOVBean("purAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        // Delivery type, zone and code are checked without LOV beans, and dlyzoneId is mapped onto
        // zoneId.
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        // Attributes 1 and 2 are checked per item together with stkId. Attributes 3 to 5 are
        // checked together with their attribute id, and all five ids are then checked on their
        // own.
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
        // Customer item codes are validated only when STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && NO.equals(stkMasCustSetting)) {
            // refStkId is looked up as stkIdCust.
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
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
        // The two trailing flags are passed only for pluId and stkId. The store check takes the
        // default form.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "stkId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "storeId"));
        //register automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // The tax and currency automators use their default forms on lines. The purchase currency
        // gets a second CurrIdAutomator with its own fields.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // The purchase price chain reuses the sales price automators with purchase field names:
        // price, discount text, discount number, net.
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // The quantity automator is registered twice; the second time, purUomRatio comes ahead of
        // the same three fields.
        block.addAutomator(new CustomizePurUomQtyAutomatorForDocument("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(new CustomizePurUomAutomatorForDocument("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(new CustomizePurUomQtyAutomatorForDocument("purUomRatio", "purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // The supplier automator is given purAccName, purCurrId and purCurrRate, and the currency
        // automator that follows uses the same two currency fields.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        if (YES.equals(updatelinetotalSetting)) {
            block.addAutomator(AutomatorMarks.LineTotalAutomator());
        }
        // One margin automator is added for each field that feeds the margin, so a change to any
        // of them triggers it.
        block.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purAccId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));
        // STKCAT8PB "Y" also adds the delivery type automator on lines, alongside the STKCAT8PB
        // action the constructor installs.
        if (YES.equals(BusinessUtility.getSetting("STKCAT8PB"))) {
            block.addAutomator(AutomatorMarks.DlytypeIdAutomatorForDocument());
        }
        // The exemption automator is added for every line and goes with the exemption list and the
        // two exemption checks above.
        block.addAutomator(AutomatorMarks.ExemptionNoAutomator());
        // STKNAMEUOM = "Y" shows the item-name tooltip and marks in red where uom and uomId
        // differ. Otherwise only the name value is shown.
        if (YES.equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added whatever STKNAMEUOM says.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        //registerCalculator        
        block.addCalculator(CalculatorMarks.StkQty("stkQty"));
        // These calculators link line sums to the header totalNet, totalTax and grantTotal. Their
        // labels come from the bundle.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Somas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Somas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Somas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));
        // COLFOCUS is passed as is and may be null.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        return block;
    }

    // Reference lines are numbered from the largest lineNo. The two key fields are read only.
    private Block createSorefBlock() {
        Block block = new Block(Soref.class, SorefDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SorefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SorefDuplicateResetter());
        //LOVBeans
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.addAutomator(new CustomizeDocrefIdAutomator());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    // Payment lines show the customer and currency but cannot edit them. Term is locked without
    // CHANGETERM.
    private Block createSomasPaymentBlock() {
        Block block = new Block(SomasPayment.class, SomasPaymentDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SomasPaymentDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SomasPaymentDuplicateResetter());
        //transform support
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(SystemConstantMarks.SomasPayment_StatusFlg());
        //LOVBeans
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // payMethod uses the payment type list, and currId shares the currency list with the
        // header.
        block.registerLOVBean("payMethod", LOVBeanMarks.PAYTYPE());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // read only field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("arRecKey");
        block.registerReadOnlyFieldName("custId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        // homtAmt, the two received amounts and the source fields are locked, while currAmt is
        // left editable.
        block.registerReadOnlyFieldName("homtAmt");
        block.registerReadOnlyFieldName("recCurrAmt");
        block.registerReadOnlyFieldName("recHomeAmt");
        block.registerReadOnlyFieldName("soDocId");
        block.registerReadOnlyFieldName("soLocId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        boolean changeTermId = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGETERM");
        if (!changeTermId) {
            block.registerReadOnlyFieldName("termId");
        }
        //register validator
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Term, currency and customer are checked together with orgId, with the id listed first.
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, block.getLOVBean("termId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, block.getLOVBean("custId"), 2));
        //register automator
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "homeAmt"));
        //registerCalculator
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_TOTAL_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", bundle.getString("CALCULATOR_TOTAL_HOME_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("recCurrAmt", bundle.getString("CALCULATOR_TOTAL_REC_CURRAMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("recHomeAmt", bundle.getString("CALCULATOR_TOTAL_REC_HOMEMAT")));
        return block;
    }

    // Kit lines mirror sales lines. Differences: storeId must not be null, and the supplier check
    // uses suppId without orgId.
    private Block createSolineKitBlock() {
        // Kit rows pass SolineKitDBT and number new rows from the largest lineNo, like lines.
        Block block = new Block(SolineKit.class, SolineKitDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SolineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SolineKitDuplicateResetter());
        //transform support
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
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
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "colorMap", "lineMsg", "packQty", "leadTime", "minOrderQty", "minTrigerQty", "minStkLevel", "maxStkLevel", "reorderLevel", "outerPackQty"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        //LOVBeans
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // The item status query is the same one the line block uses.
        block.addTransformSupport(new CustomizedStkStautsDatabasePostQuery("stkId", "stkStatusFlg"));
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // On kit rows only uom follows UOMLOV; purUom keeps the full unit list whatever the
        // setting.
        if (uomlovSetting != null && NO.equals(uomlovSetting)) {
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
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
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
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // read only field
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("costPrice");
        block.registerReadOnlyFieldName("minPrice");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("dpQty");
        block.registerReadOnlyFieldName("doQty");
        block.registerReadOnlyFieldName("invQty");
        block.registerReadOnlyFieldName("rncQty");
        block.registerReadOnlyFieldName("crnQty");
        block.registerReadOnlyFieldName("cinvQty");
        block.registerReadOnlyFieldName("trnCostPrice");
        block.registerReadOnlyFieldName("margin");
        block.registerReadOnlyFieldName("trnMargin");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("pbRemark");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("lastPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("linePurTotal");
        if (!YES.equals(updatelinetotalSetting)) {
            block.registerReadOnlyFieldName("lineTotal");
        }
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("skuId");
        if (YES.equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("purUomRatio");
        }
        if (YES.equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
            block.registerReadOnlyFieldName("purStkQty");
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String listpricechgSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "SLISTPRICE");
        // SLISTPRICE is read under the STKMAS code here too, so one setting locks listPrice on
        // both lines and kit rows.
        if (listpricechgSetting != null && !YES.equals(listpricechgSetting)) {
            block.registerReadOnlyFieldName("listPrice");
        }
        // checking privilege
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && YES.equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SO", "CHANGEPRICE");
            if (!changePricePri) {
                // CHANGEPRICE without the privilege locks the same three price fields as on lines.
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        //register validator
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
        // The store check uses the single-field form with the store list.
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        // The unit validators follow the same UOMREFSTK and UOMLOV rule as on lines.
        if (NO.equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (NO.equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
                block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
                block.addValidator(new CustomizeUomForeignDatabaseValidator("purUom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
            block.addValidator(new CustomizeUomForeignDatabaseValidator("purUomId"));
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
        // On kit rows the department check comes after the attribute checks.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        if (stkMasCustSetting != null && NO.equals(stkMasCustSetting)) {
            block.addValidator(new ForeignDatabaseValidator(StkmasCust.class, "stkIdCust", "refStkId", 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"purAccId"}, block.getLOVBean("purAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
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
        // The three line-related checks match those on lines, with the store check first.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "storeId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "pluId", true, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Somas.class, "stkId", true, true));
        //register automator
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
        // Kit lines use the plain attribute 1 and 2 automators rather than the document versions
        // used on sales lines.
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // Kit purchase units use the standard unit automators, while sales lines use the custom
        // purchase-unit automators.
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        if (YES.equals(updatelinetotalSetting)) {
            block.addAutomator(AutomatorMarks.LineTotalAutomator());
        }
        block.addAutomator(new CustomizeXMarginAutomator("listPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("discChr"));
        block.addAutomator(new CustomizeXMarginAutomator("netPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purDiscChr"));
        block.addAutomator(new CustomizeXMarginAutomator("purNetPrice"));
        block.addAutomator(new CustomizeXMarginAutomator("purAccId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrId"));
        block.addAutomator(new CustomizeXMarginAutomator("purCurrRate"));
        if (YES.equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        //registerCalculator
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalWithTax", bundle.getString("STRING_GRAND_TOTAL")));
        return block;
    }

    // Line-supplier rows have no line numbering. Unit checks against the unit table apply only
    // when UOMREFSTK is exactly "N", not "S".
    private Block createSolineSuppBlock() {
        // Supplier rows have no max calculator, so their defaults applier gets only the
        // application home variable.
        Block block = new Block(SolineSupp.class, SolineSuppDBT.class);
        block.setDefaultsApplier(new SolineSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SolineSuppDuplicateResetter());
        //transform support
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        // Among these blocks, only supplier rows register the select flag support.
        block.addTransformSupport(SystemConstantMarks._SelectFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        //LOVBeans
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
        // purUom offers the full unit list here for every UOMLOV value.
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // read only field
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("purDiscNum");
        block.registerReadOnlyFieldName("purUomId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        if (YES.equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("purUomRatio");
        }
        if (YES.equals(disableStkQty)) {
            block.registerReadOnlyFieldName("purStkQty");
        }
        //register validator
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("purUomQty", 2));
        block.addValidator(new NotNullValidator("purStkQty", 2));
        // Supplier and purchase currency are checked together with orgId, as on lines.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, block.getLOVBean("purAccId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
        // Example: UOMREFSTK "S" adds unit checks on lines and kit rows but none here.
        if (uomRefStkSetting != null && NO.equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", block.getLOVBean("purUom"), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", block.getLOVBean("purUomId"), 2));
        }
        //register automator
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));
        return block;
    }

    // The material list uses uomId as its unit field and has no unit-ratio automators. lineTotal
    // is always read only.
    private Block createSolineSbomBlock() {
        // Material rows pass SolineSbomDBT and number new rows from the largest lineNo.
        Block block = new Block(SolineSbom.class, SolineSbomDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SolineSbomDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SolineSbomDuplicateResetter());
        //transform support
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks._OptionFlg());
        // LOVBeans
        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMASSALESINPUT());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && NO.equals(uomlovSetting)) {
            // With UOMLOV "N", uomId gets the UOMREFSTK list, while line, kit and batch rows
            // switch uom to SALESUOMREFSTK.
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // read only field
        block.registerReadOnlyFieldName("lineTotal");
        //register validator
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // Units are checked only when UOMREFSTK is exactly "N".
        if (uomRefStkSetting != null && NO.equals(uomRefStkSetting)) {
            // uomId is looked up as uom in UomView, without a LOV bean.
            block.addValidator(new ForeignDatabaseValidator(UomView.class, "uom", "uomId", 2));
        }
        //register automator
        block.addAutomator(AutomatorMarks.StkIdMatAutomatorForDocument());
        // One automator is added for each of the 20 other-cost fields.
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost1"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost2"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost3"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost4"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost5"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost6"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost7"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost8"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost9"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost10"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost11"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost12"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost13"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost14"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost15"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost16"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost17"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost18"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost19"));
        block.addAutomator(new CustomizeOtherCostAutomator("otherCost20"));
        return block;
    }

    // Batch lines take warehouse and bin from lists scoped to the store. They are checked by
    // custom validators whatever the unit settings.
    private Block createSolineBatchBlock() {
        // Batch rows pass SolineBatchDBT and number new rows from the largest lineNo.
        Block block = new Block(SolineBatch.class, SolineBatchDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SolineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SolineBatchDuplicateResetter());
        //transform support
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // Warehouse names are shown through Whmas_Name, next to the two unit name supports.
        block.addTransformSupport(PQMarks.Whmas_Name());
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && NO.equals(uomlovSetting)) {
            // uom follows UOMLOV as on lines.
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //LOVBeans
        block.registerLOVBean("whId", LOVBeanMarks.WHMASOFSTORE());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINOFSTORE());
        // read only field
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        if (YES.equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if (YES.equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        //register validator
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new CustomizeWhIdValidator());
        block.addValidator(new CustomizeBinIdValidator());
        if (uomRefStkSetting != null && NO.equals(uomRefStkSetting)) {
            // With UOMREFSTK = "N", both uom and uomId must exist as unit ids.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", block.getLOVBean("uomId"), 2));
        }
        //register automator
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        // The bin automator is registered last.
        block.addAutomator(AutomatorMarks.BinIdAutomator());
        return block;
    }

    // Comments only display the source application and creator names. Editing is turned off in the
    // constructor.
    private Block createDocCommentBlock() {
        // The comment block uses DocCommentDBT from the sinvn package.
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        // Only the source app name and creator name supports are added; the block has no
        // validators, automators or LOV beans.
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }
}
