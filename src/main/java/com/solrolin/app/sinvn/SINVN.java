/*
 * Assembles a document screen for the Sinvmas header and its child line, kit, ref, GR, other, tax
 * and clearing blocks, and serves it through the AbstractApplication and DocumentListener
 * callbacks. The constructor is the whole setup path. It reads settings and builds all eight
 * blocks through the private create methods. It attaches only the blocks the settings allow and
 * wraps the header in a Document. It then applies field privileges, builds the view from the app
 * config, and installs menus and actions whose presence follows the same settings. The create
 * methods rely on the bundle, applicationHome, remarklovSetting and disableStkQty fields already
 * being set. After construction, topBlockBeanChanged re-runs the header's suppId validator, action
 * opens or adds documents, and close tears down the view.
 */
package com.solrolin.app.sinvn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnFromArapdtl;
import com.bririren.beans.TrnSinvFromConsignment;
import com.bririren.beans.TrnSinvFromGr;
import com.bririren.beans.TrnSinvFromMlsinv;
import com.bririren.beans.TrnSinvFromPo;
import com.bririren.beans.TrnSinvFromPomaspayment;
import com.bririren.beans.TrnSinvFromRns;
import com.bririren.beans.TrnSinvFromShippingchg;
import com.bririren.beans.TrnSinvFromTrucknote;
import com.bririren.beans.TrnSinvFromWgr;
import com.bririren.beans.TrnSinvFromWrns;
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
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Sinvclr;
import com.bririren.pst.entity.Sinvgr;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.SinvlineKit;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Sinvother;
import com.bririren.pst.entity.Sinvref;
import com.bririren.pst.entity.Sinvtax;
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
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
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
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.srn.CustomizeStkIdAutomator;
import com.solrolin.app.son.CustomizeDocrefIdAutomator;
import com.solrolin.app.sinvn2.CustomizeCurrIdAutomator;
import com.solrolin.app.sinvn2.CustomizeCurrRateAutomator;
import com.solrolin.app.sinvn2.CustomizeCurrAmtAutomator;
import com.solrolin.app.voun.CustomizeAccIdAutomator;

/**
 * Invoice application screen: builds the header block and its child blocks, wires menus and
 * actions, and listens for header changes to re-check supplier-related information.
 */
public class SINVN extends AbstractApplication implements DocumentListener {

    /**
     * Returns the same ApplicationHome object that the constructor adds to the document as a value
     * context, so code that reaches the home either way sees one instance with one set of
     * organisation, location and user values.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * All setup lives in the one-argument constructor. A screen opened directly and one opened
     * from another application therefore build identical block trees and differ only in where the
     * charset, location, organisation and user come from.
     */
    public SINVN() {
        this(null);
    }

    /**
     * A null source home means the application was opened on its own, so charset, location,
     * organisation and user come from the shared session objects. Otherwise they are inherited
     * from the calling application, so a screen opened from another keeps that caller's context.
     */
    public SINVN(ApplicationHome sourceApplicationHome) {
        super();
        // The home is built before anything else because every later getAppSetting call takes
        // getAppCode, getLocId and getOrgId from it. The field is final, so it cannot be swapped
        // after construction, and every factory sees the same values.
        this.applicationHome = new ApplicationHome(SINVN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Settings are read before the blocks are built because the block factories below depend
        // on them. Both remarklovSetting and disableStkQty must be assigned before any create
        // call, since the line, kit, ref, other and tax factories read them.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        // MASTAX is read once here and tested again when the tax push-import action is installed.
        // The block attachment and that action therefore always follow one value within an
        // instance, even if the stored setting changes while the screen is open.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        // MASREF decides only whether the ref block is attached. No action, validator or other
        // later step depends on it.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // TRANSFER slot 9 controls both whether the clearing block is attached and the
        // transfer-from-arapdtl action below. A "N" there hides both.
        String clrblockSetting = BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                9);
        // TRANSFER slot 7 controls both the GR sub-block and the GR cost-distribution transfer
        // action. The same value is read again as trans7.
        String sinvgrSetting = BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                7);
        // The block factories compare this with "Y" exactly. Only then do the header, line, kit,
        // ref, other and tax blocks get the EPREMARK picker on remark; "y", "N" or an unset value
        // add no picker anywhere. The GR and clearing blocks never read it.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // Also compared with "Y" exactly: only then do the line and kit factories make stkQty
        // read-only, and any other value leaves stkQty editable in both.
        disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");
        // Every block is created whatever the settings say, so all eight block fields are non-null
        // even when, for example, MASTAX "N" leaves the tax block unattached. getBlocks returns
        // them all regardless.
        sinvmasBlock = createSinvmasBlock();
        sinvclrBlock = createSinvclrBlock();
        sinvlineBlock = createSinvlineBlock();
        sinvlineKitBlock = createSinvlineKitBlock();
        sinvotherBlock = createSinvotherBlock();
        sinvrefBlock = createSinvrefBlock();
        sinvgrBlock = createSinvgrBlock();
        sinvtaxBlock = createSinvtaxBlock();
        // Sub-block order here decides tab order under the header. Lines always come first and
        // "other" is always present; ref, GR, tax and clearing are optional.
        sinvmasBlock.addSubBlock(sinvlineBlock);
        // The null check is redundant, because !"N".equals(null) is already true. Any value other
        // than "N", including a missing setting, turns the block on.
        if (refSetting == null || !"N".equals(refSetting)) {
            // Being added second, the ref block follows the line block in tab order whenever it is
            // present.
            sinvmasBlock.addSubBlock(sinvrefBlock);
        }
        if (sinvgrSetting == null || !"N".equals(sinvgrSetting)) {
            // The same sinvgrSetting test later guards the GR view-source and stock actions. Those
            // actions therefore exist exactly when this block is attached, and changing one test
            // without the other would install actions for a block the document never shows.
            sinvmasBlock.addSubBlock(sinvgrBlock);
        }
        if (taxSetting == null || !"N".equals(taxSetting)) {
            // Example tab orders: with every toggle unset the header shows lines, ref, GR, tax,
            // other and clearing; with MASTAX "N" it shows lines, ref, GR, other and clearing;
            // with MASREF "N" as well it shows lines, GR, other and clearing.
            sinvmasBlock.addSubBlock(sinvtaxBlock);
        }
        // The other-charges block is attached unconditionally, between the optional tax block and
        // the optional clearing block. Its push-import action is likewise installed without a
        // condition later.
        sinvmasBlock.addSubBlock(sinvotherBlock);
        if (clrblockSetting == null || !"N".equals(clrblockSetting)) {
            // Clearing is added last, so when present it is always the final tab under the header.
            sinvmasBlock.addSubBlock(sinvclrBlock);
        }

        // Unlike the other toggles there is no explicit null test, but the result is the same:
        // only "N" suppresses the kit block.
        if (!"N".equals(kititemSetting)) {
            // The kit block hangs under the line block, not the header, so kit rows belong to a
            // line row. The kit push-import action later is built with the line block as its
            // parent for the same reason.
            sinvlineBlock.addSubBlock(sinvlineKitBlock);
        }
        // The document must be built after all sub-blocks are attached, because the block tree is
        // passed in once here.
        this.document = new Document(sinvmasBlock);
        // Registering this instance is what routes header changes to topBlockBeanChanged. Without
        // it, the suppId validator would not be re-run when the header bean changes.
        document.addDocumentListener(this);
        // CustomizeSuppIdAutomator finds its home through ValueContextUtility.findApplicationHome
        // over the value contexts it is given, and its action returns at once while that lookup
        // yields null.
        document.addValueContext(this.applicationHome);
        // Each field listed is tied to a privilege code, so users without it see or edit no value
        // there. Header totals and line amounts are mostly tied to PURPRICE; retail fields are
        // tied to RETAILPRICE and list price to LISTPRICE.
        SinvnSecurityControl securityControl = new SinvnSecurityControl();
        // Header fields come first. The discount pair, the pre- and post-discount totals, net, tax
        // and grand total are all under PURPRICE, and totalRetail is the only header field tied to
        // RETAILPRICE.
        securityControl.registerPrivilege("discNum","PURPRICE");
        securityControl.registerPrivilege("discChr","PURPRICE");
        securityControl.registerPrivilege("beforeDisc","PURPRICE");
        securityControl.registerPrivilege("totalDisc","PURPRICE");
        securityControl.registerPrivilege("totalNet","PURPRICE");
        securityControl.registerPrivilege("totalTax","PURPRICE");
        securityControl.registerPrivilege("totalRetail","RETAILPRICE");
        securityControl.registerPrivilege("grantTotal","PURPRICE");
        securityControl.registerPrivilege("totalAftdisc","PURPRICE");
        
        // Line price fields: listPrice is the only field in the whole list tied to LISTPRICE, and
        // retailNetPrice is the only line field tied to RETAILPRICE. Every other line amount,
        // including pbPrice, is under PURPRICE.
        securityControl.registerPrivilege("listPrice","LISTPRICE");
        securityControl.registerPrivilege("netPrice","PURPRICE");
        securityControl.registerPrivilege("retailNetPrice","RETAILPRICE");
        securityControl.registerPrivilege("lineTotal","PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc","PURPRICE");
        securityControl.registerPrivilege("lineTotalNet","PURPRICE");
        securityControl.registerPrivilege("lineTax","PURPRICE");
        securityControl.registerPrivilege("pbPrice","PURPRICE");
        
        // Home-currency header totals share PURPRICE with their document-currency counterparts. A
        // user who lacks PURPRICE is therefore handled the same way for both currencies.
        securityControl.registerPrivilege("homeTotalNet","PURPRICE");
        securityControl.registerPrivilege("homeTotalTax","PURPRICE");
        securityControl.registerPrivilege("homeGrandTotal","PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax","PURPRICE");
        securityControl.registerPrivilege("amtSpell","PURPRICE");

        // The home-currency line amounts follow the same rule as the document-currency line
        // amounts: all three are under PURPRICE.
        securityControl.registerPrivilege("homeLineTax","PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet","PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax","PURPRICE");
        document.setSecurityControl(securityControl);
        // The view is built from the app config, so it has to come after security control is set
        // on the document.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // Everything after this line installs into documentView, so the view must exist before any
        // menu, toolbar component or popup item is added.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // * transition
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(documentView,
                new int[]{
            0,
            1,
            2,
            3,
            4,
            5,
            19,
            11,
            12,
            13
        });
        // Each function group is built over the view with a fixed index array. installMenu then
        // places the actions that the group returns under a menu named by the group itself.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        // * helper
        DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(documentView,
                new int[]{
            1,
            3,
            4,
            7,
            9,
            10,
            11,
            12,
            13,
            14,
            16,
            18,
            30
        });
        // The helper actions are installed the same way, as a separate menu added after the
        // transition menu.
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // * batch
        DocumentBatchFunctionGroup documentBatchFunctionGroup =
                new DocumentBatchFunctionGroup(documentView,
                new int[]{
            0,
            8,
            14
        });
        // The batch group is the third and last menu installed from an index array.
        DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // The final false is the flag that the toolbar actions use to decide placement. The chat
        // room and shortcut actions share the same setting.
        DocumentViewBuilder.installComponents(
                documentView,
                sinvmasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(),
                false);
        // * chat room
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new OpenChatRoomAction(
                documentView,
                sinvmasBlock,
                applicationHome.getAppCode()),
                false);

        // Default input targets the line block, but it is installed on the header block's toolbar.
        DefaultInputAction defaultInputAction = new DefaultInputAction(
                documentView,
                sinvlineBlock,
                appConfig,
                "SINVN");
        // Unlike the shortcut and chat-room components, this passes true. The separator and every
        // transfer action installed below pass the same flag.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                defaultInputAction,
                true);
        // TRANSFER slots 1–13 each enable one "transfer from" source. Each slot is read
        // independently of the blocks above.
        String trans1=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                1);
        // Every slot lookup passes the same app code, location and organisation under the TRANSFER
        // key and differs only in the slot number. Each toggle is a local variable read once at
        // construction.
        String trans2=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                2);
        String trans3=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                3);
        String trans4=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                4);
        String trans5=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                5);
        String trans6=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                6);
        String trans7=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                7);
        String trans8=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                8);
        String trans9=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                9);
        String trans10=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                10);
        String trans11=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                11);
        String trans12=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                12);
        String trans13=BusinessUtility.getAppSetting(
                applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "TRANSFER",
                13);
        // If any slot is not "N", a null component is installed first on the header toolbar. This
        // appears to act as a separator ahead of the transfer actions. A missing setting counts as
        // not "N", so the separator shows even when no action below is enabled.
        if(!"N".equals(trans1)||!"N".equals(trans2)||!"N".equals(trans3)||!"N".equals(trans4)||!"N".equals(trans5)||!"N".equals(trans6)||!"N".equals(trans7)||!"N".equals(trans8)||!"N".equals(trans9)||!"N".equals(trans10)||!"N".equals(trans11)||!"N".equals(trans12)||!"N".equals(trans13)){
        // For example, all thirteen slots "N" skip this null component, while slot 3 "Y" with the
        // rest "N" installs it ahead of the WGR action.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                null,
                true);
        }
        // Transfer actions need an explicit "Y". A null or other value, which still triggers the
        // separator above, does not install the action.
        if("Y".equals(trans1)){
        // Slot 1 is installed first, and the remaining transfer actions follow in slot order 1 to
        // 13, each only when its own slot equals "Y" exactly, so "y" or "Yes" installs nothing.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromGrAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans2)){
        // Slot 2 installs the RNS transfer. Like slot 1, it is built with the view, the header
        // block and the shared appConfig.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromRnsAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans3)){
        // Slot 3 installs the WGR transfer, built against the header block like slots 1 and 2.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromWgrAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans4)){
        // Slot 4 installs the WRNS transfer with the same three constructor arguments.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromWrnsAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans5)){
        // Slots 5 and 6 install the trucknote and Mlsinv transfers, each built with the header
        // block and the shared appConfig.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromTrucknoteAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans6)){
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromMlsinvAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans7)){
        // Worked example for slot 7: "Y" attaches the GR block and installs this cost-distribution
        // action. An unset value still attaches the GR block through sinvgrSetting but installs no
        // action, and "N" gives neither.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromGrCostDistAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans8)){
        // Slot 8 installs the shipping-charge transfer, the last header-targeted action before the
        // view-and-config forms.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromShippchgAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        // The arapdtl, consignment and pomaspayment actions take no target block, unlike the
        // others, which get sinvmasBlock.
        if("Y".equals(trans9)){
        // Worked example for slot 9: "Y" attaches the clearing block and installs this action. An
        // unset value attaches the clearing block only, and "N" gives neither.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromArapdtlAction(documentView, appConfig),
                true);
        }
        if("Y".equals(trans10)){
        // Slot 10, consignment, is built like slot 9, from the view and appConfig alone.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromConsignmentAction(documentView, appConfig),
                true);
        }
        if("Y".equals(trans11)){
        // Slot 11 returns to the header-targeted form used by slots 1 to 8.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromPoAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        if("Y".equals(trans12)){
        // Slot 12 uses the view-and-config form, as slots 9 and 10 do.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromPomaspaymentAction(documentView, appConfig),
                true);
        }
        if("Y".equals(trans13)){
        // Slot 13 is the last transfer action installed, after which only push-import and
        // line-level actions remain.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvmasBlock,
                new TransferFromFgrAction(documentView, sinvmasBlock, appConfig),
                true);
        }
        // Push-import always targets the line and "other" blocks. The tax and kit variants are
        // installed only when those blocks exist, so the conditions here must match the attach
        // conditions in the constructor.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvlineBlock,
                new PushImportDocumentLineAction(
                documentView,
                sinvmasBlock,
                appConfig,
                "SINVMAS",
                sinvmasBlock,
                sinvlineBlock));
        // Example: with MASTAX "N", neither the tax tab nor its push-import action exists; with
        // MASTAX unset or "Y", both do.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView,
                    sinvtaxBlock,
                    new PushImportDocumentLineAction(
                    documentView,
                    sinvmasBlock,
                    appConfig,
                    "SINVMAS",
                    sinvmasBlock,
                    sinvtaxBlock));
        }

        // Installed unconditionally, like the other-charges block itself. Its parent argument is
        // the header, as for the line and tax variants; only the kit variant passes a different
        // parent.
        DocumentViewBuilder.installComponent(
                documentView,
                sinvotherBlock,
                new PushImportDocumentLineAction(
                documentView,
                sinvmasBlock,
                appConfig,
                "SINVMAS",
                sinvmasBlock,
                sinvotherBlock));

        // This condition matches the kit attach rule: null or anything but "N" means the kit block
        // is present.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Kit lines import into the kit block with the line block as parent, while the
            // document key is still the header.
            DocumentViewBuilder.installComponent(
                    documentView,
                    sinvlineKitBlock,
                    new PushImportDocumentLineAction(
                    documentView,
                    sinvlineBlock,
                    appConfig,
                    "SINVMAS",
                    sinvmasBlock,
                    sinvlineKitBlock));
        }
        // The same Action instance is installed both as a toolbar button and as a popup menu item,
        // so both share enabled state.
        Action lineStockAction = new StockQuantityAction(documentView, sinvlineBlock);
        // SinvotherCalculateAction is installed with the true flag, while the line stock and
        // stock-info actions use the three-argument form without a flag.
        Action otherCalculateAction = new SinvotherCalculateAction(documentView, sinvotherBlock);
        Action lineDisplayStockInfoAction = new DisplayStockInfoAction(documentView, sinvlineBlock);
        // Each toolbar install here is matched by an installMenuItem call for the same Action
        // object a few lines further on.
        DocumentViewBuilder.installComponent(documentView, sinvlineBlock, lineStockAction);
        DocumentViewBuilder.installComponent(documentView, sinvlineBlock, lineDisplayStockInfoAction);
        DocumentViewBuilder.installComponent(documentView, sinvotherBlock, otherCalculateAction, true);
        // Each popup entry is passed as its own one-element array, so three separate
        // installMenuItem calls are made rather than one call with an array of three.
        DocumentViewBuilder.installMenuItem(documentView, sinvlineBlock, new Action[]{lineStockAction});
        DocumentViewBuilder.installMenuItem(documentView, sinvlineBlock, new Action[]{lineDisplayStockInfoAction});
        DocumentViewBuilder.installMenuItem(documentView, sinvotherBlock, new Action[]{otherCalculateAction});

        // The GR view-source and stock actions exist only when the GR block was attached. The
        // view-source action opens a GRN document using grmasRecKey and grLocId from the selected
        // row.
        if (sinvgrSetting == null || !"N".equals(sinvgrSetting)) {
            // The label comes from the VIEW_GR bundle key. ResourceBundle.getString throws
            // MissingResourceException if that key is absent, and nothing here catches it, so the
            // constructor would fail.
            Action grViewSourceAction = new ViewSourceAction(documentView, sinvgrBlock, 0, "GRN", "grmasRecKey", "grLocId", bundle.getString("VIEW_GR"));
            // This StockQuantityAction is a separate instance from the line block's and is bound
            // to the GR block, so its enabled state is independent of the line action.
            Action grStockAction = new StockQuantityAction(documentView, sinvgrBlock);
            DocumentViewBuilder.installComponent(documentView, sinvgrBlock, grViewSourceAction);
            DocumentViewBuilder.installComponent(documentView, sinvgrBlock, grStockAction);
            DocumentViewBuilder.installMenuItem(documentView, sinvgrBlock, new Action[]{grViewSourceAction});
            DocumentViewBuilder.installMenuItem(documentView, sinvgrBlock, new Action[]{grStockAction});
        }

        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // The kit actions mirror the line block's stock and stock-info pair. They are guarded
            // by the same test that attached the kit block, so they appear only when kit rows can
            // exist.
            Action quantityActionForKit = new StockQuantityAction(documentView, sinvlineKitBlock);
            Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, sinvlineKitBlock);
            DocumentViewBuilder.installComponent(documentView, sinvlineKitBlock, quantityActionForKit);
            DocumentViewBuilder.installComponent(documentView, sinvlineKitBlock, displayStockInfoActionForKit);
            DocumentViewBuilder.installMenuItem(documentView, sinvlineKitBlock, new Action[]{quantityActionForKit});
            DocumentViewBuilder.installMenuItem(documentView, sinvlineKitBlock, new Action[]{displayStockInfoActionForKit});
        }

        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // Clearing rows cannot be inserted or duplicated by hand. This is only configured when the
        // clearing block exists.
        if (clrblockSetting == null || !"N".equals(clrblockSetting)) {
            DocumentViewBuilder.setInsertLineActionAvailable(documentView, sinvclrBlock, false);
            DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sinvclrBlock, false);
        }
    }

    @Override
    public View getApplicationView() {
        // Returns the view built in the constructor. The field is final, so repeated calls return
        // the same instance that close later cleans up.
        return this.documentView;
    }

    /**
     * Returns every block the application uses, including the transfer and temporary blocks that
     * are never attached to the document tree. A new array and new transfer blocks are created on
     * each call.
     */
    @Override
    public Block[] getBlocks() {
        // The first eight entries are the block fields, the same instances held by the document.
        // Blocks left unattached by settings, such as the tax block under MASTAX "N", are still
        // listed. The twelve transfer and temporary blocks after them take a null second argument,
        // as the header does.
        return new Block[]{
                    sinvmasBlock,
                    sinvlineBlock,
                    sinvrefBlock,
                    sinvlineKitBlock,
                    sinvgrBlock,
                    sinvotherBlock,
                    sinvtaxBlock,
                    sinvclrBlock,
                    new Block(TrnFromArapdtl.class, null),
                    new Block(TrnSinvFromConsignment.class, null),
                    new Block(TrnSinvFromGr.class, null),
                    new Block(TrnSinvFromMlsinv.class, null),
                    new Block(TrnSinvFromRns.class, null),
                    new Block(TrnSinvFromShippingchg.class, null),
                    new Block(TrnSinvFromTrucknote.class, null),
                    new Block(TrnSinvFromWgr.class, null),
                    new Block(TrnSinvFromWrns.class, null),
                    new Block(TrnSinvFromPo.class, null),
                    new Block(TmpGinput.class, null),
                    new Block(TrnSinvFromPomaspayment.class, null)};
    }

    /**
     * Any failure during cleanup is logged and reported as NO_OPTION, so the caller treats the
     * close as refused.
     */
    @Override
    public int close(int closeCondition) {
        // OK_OPTION is returned only after documentView.cleanup completes without throwing.
        try {
            documentView.cleanup();
            return JOptionPane.OK_OPTION;
        } catch (Throwable throwable) {
            // The application object itself is passed as the log message, with the Throwable
            // attached for the stack trace.
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    /**
     * Runs whenever the header bean changes. Only the supplier-keyed head-information validator is
     * re-run, against a copy of the header. The validator is initialized and cleaned up around
     * each validate call, so it holds no state between changes.
     */
    @Override
    public void topBlockBeanChanged(Object topBlockBeanCopy) {
        // Matching is by type and by the first associated field name. Any validator of that type
        // whose first field is suppId is re-run, and every other validator on the header block is
        // skipped.
        for (Validator validator : sinvmasBlock.getValidators()) {
            if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_SUPP_ID.equals(validator.getAssociatedFieldNames()[0])) {
                validator.initialize(sinvmasBlock.getValueContexts());
                // The second validate argument is passed as null; the changed copy is the only
                // bean the validator is given.
                validator.validate(topBlockBeanCopy, null);
                validator.cleanup();
            }
        }
    }

    /**
     * Opens existing documents from a compound view or from sample beans, or adds a new document
     * from a source view. A compound view takes precedence over sample beans. Other context types
     * are ignored, and null is always returned.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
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
            // An add context always uses its compound view; adding has no sample-bean path.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the invoice header block: defaults, name lookups, LOV pickers, read-only fields,
     * validators, automators and form layout.
     */
    private Block createSinvmasBlock() {
        // The header passes null where each child block passes its own DBT class as the second
        // Block argument.
        Block block = new Block(Sinvmas.class, null);
        // The defaults applier gets a home variable already loaded with org, location, charset,
        // user and app code, so defaults can resolve per-location values.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        // The variable is fully loaded before it is handed to the defaults applier, so the applier
        // never receives it with the organisation, location, charset, user or app code unset.
        block.setDefaultsApplier(new SinvmasDefaultsApplier(applicationHomeVariable));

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
        // The D-prefixed marks are separate registrations for the delivery fields. Each of
        // dcityId, dcountryId, dstateId and dzoneId gets its own name display beside the billing
        // one.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        // The contact account name is looked up from the contAccId field rather than the default
        // field for this mark.
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
        block.addTransformSupport(PQMarks.Paytype_Name());
        // Analysis codes 1 to 10 each get a name lookup whether or not VALIDATEANA later adds
        // validators for them.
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
        // The flag fields get their displays from SystemConstantMarks rather than from the PQMarks
        // name lookups above.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TransactionFlg());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());

        // Pickers registered here are fetched again with block.getLOVBean and handed to the
        // matching ForeignDatabaseValidator, so a field's picker and its existence check share one
        // definition. Registration must therefore come before the validator section.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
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
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        // Billing and delivery city and state use different pickers, CITY and DCITY, STATE and
        // DSTATE, while country and zone use the same picker for both sides.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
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
        // contAccId uses an editing picker for accounts. Its validator later checks it against
        // Accmas under the accId key with this same picker.
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONTEDIT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        // attnTo has a picker but no validator registered in this block.
        block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());

        // Example: REMARKLOV "Y" gives remark a picker, while "y", "N" or an unset value leave
        // remark without one.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // These fields are locked regardless of settings or privileges. On the header, only
        // discChr, lumpsumDisc, dlyDate and termId depend on configuration.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("amtSpell");
        // discNum is always read-only here, whereas discChr is locked only under the CHANGEPRICE
        // rule that follows.
        block.registerReadOnlyFieldName("discNum");
        // Discount fields are locked only when CHANGEPRICE is "Y" and the user lacks the SINV
        // CHANGEPRICE privilege. With any other setting the discount fields stay editable.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            // Example: CHANGEPRICE "Y" with a user lacking the privilege locks discChr and
            // lumpsumDisc. With CHANGEPRICE "N" or unset, the privilege is never checked and both
            // stay editable.
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SINV", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("lumpsumDisc");
            }
        }
        // Posting keys are locked, so the form can show them but not edit them.
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("valPostKey");
        block.registerReadOnlyFieldName("invPostKey");
        // All header totals are read-only, including totalNet, totalTax and grantTotal, which the
        // line block links through LinkedValueCalculator, so none of them can be typed into on the
        // header form.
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
        block.registerReadOnlyFieldName("homeTotalTax");
        block.registerReadOnlyFieldName("homeTotalNet");
        block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("taxRate");
        String modifyduedateSetting = BusinessUtility.getAppSetting(applicationHome, "MODIFYDUEDATE");
        // The delivery date becomes read-only only when MODIFYDUEDATE is exactly "N". A missing
        // setting leaves it editable.
        if (modifyduedateSetting != null && "N".equals(modifyduedateSetting)) {
            // Example: MODIFYDUEDATE "N" locks dlyDate, while "Y", "n" or an unset value leave it
            // editable.
            block.registerReadOnlyFieldName("dlyDate");
        }

        String termIdEdit = BusinessUtility.getAppSetting(applicationHome, "TERMID");
        // Inverse sense to the due date rule: any non-null value other than "N" locks termId. Null
        // or "N" leaves it editable.
        if (termIdEdit != null && !"N".equals(termIdEdit)) {
            block.registerReadOnlyFieldName("termId");
        }
        // * validator
        block.addValidator(new NotNullValidator("locId", 2));
        // Every NotNullValidator and ForeignDatabaseValidator in this file passes 2 as its last
        // argument, and every AnalysisCodeDatabaseValidator passes 2 as its second.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        // suppId is both required here and checked against Supplier on the next line with its
        // SUPPLIEREDIT picker.
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"),
                2));
        // Project uses the single-field form, which gives the field name as a plain string rather
        // than an array.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"),
                2));
        // Employee is checked against EpEmp, the same table CustomizeSuppIdAutomator reads to
        // derive deptId from the default manager.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"),
                2));
        // Currency is checked by the compound key orgId plus currId, so the same currency code
        // must exist for this organisation.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking"}, block.getLOVBean("marking"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"),
                2));
        // vslId has a picker registered above, but this check is built without one, as are the
        // tradeId and transportId checks that follow.
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId",
                2));
        // purtypeId is checked by its own validator class, instead of the ForeignDatabaseValidator
        // used for the three purcat fields that follow.
        block.addValidator(new CustomizePurtypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId",
                2));
        // The city, state, country and zone validators are each added twice. The first checks the
        // billing field; the second checks the delivery field (dcityId and so on) against the same
        // master key.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId",
                2));
        // The contact account field contAccId is matched to the accId column of Accmas, using the
        // picker registered for contAccId.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAccId"}, block.getLOVBean("contAccId"),
                2));
        // Analysis codes 1–9 are checked against GlanaDtl by code type for this organisation. Code
        // 10 is checked against cashflow codes instead. None of these checks apply unless
        // VALIDATEANA is "Y".
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            // Each analysis validator receives a code type from GLANAID01 to GLANAID09 and the
            // organisation id read from applicationHome at construction.
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            // anaId10 is matched to the code column of CashflowCode, using its GLANAID10 picker.
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"),
                    2));
        }
        block.addValidator(new DocDateValidator());
        // topBlockBeanChanged looks up this validator by its first associated field name, so the
        // PROPERTY_SUPP_ID argument must stay the supplier field.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_SUPP_ID, null, null));
        // * automator
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        // City and state automators are registered in billing and delivery pairs, matching the
        // paired pickers and validators.
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        // The header uses the purchase-document variant of the currency automator, while the other
        // and tax blocks register CurrIdAutomator instances with explicit field names.
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        // Example: BASELINEDATE "A" adds RefDateAutomator, while any other value, including "a" or
        // an unset value, adds no automator for the reference date.
        String baselinedateSetting = BusinessUtility.getAppSetting(applicationHome, "BASELINEDATE");
        // The reference date is auto-derived only when BASELINEDATE is "A".
        if ("A".equals(baselinedateSetting)) {
            block.addAutomator(AutomatorMarks.RefDateAutomator());
        }
        // TermIdAutomator is registered whether or not TERMID has made termId read-only.
        block.addAutomator(AutomatorMarks.TermIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The shared supplier automator is followed by a custom one. Both run on supplier changes,
        // in this order.
        block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
        // It may set tradeId, transportId, purtypeId, purcat1Id to purcat3Id, empId and deptId,
        // and each of those header fields also has a validator registered in the section above.
        block.addAutomator(new CustomizeSuppIdAutomator());
        // EmpIdAutomator is registered right after the custom supplier automator, which itself may
        // write empId and deptId.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());

        // The billing and delivery address-key automators use the purchase-document variants.
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());
        // The custom cross-currency automator is the last automator on the header.
        block.addAutomator(new CustomizeXcurrIdAutomator());
        // Group labels come from the bundle keys SINVN_GROUP_1 to SINVN_GROUP_7. An absent key
        // makes ResourceBundle.getString throw MissingResourceException and aborts construction.
        block.registerFormGroup("sinvnGroup1", bundle.getString("SINVN_GROUP_1"));
        block.registerFormGroup("sinvnGroup2", bundle.getString("SINVN_GROUP_2"));
        block.registerFormGroup("sinvnGroup3", bundle.getString("SINVN_GROUP_3"));
        block.registerFormGroup("sinvnGroup4", bundle.getString("SINVN_GROUP_4"));
        block.registerFormGroup("sinvnGroup5", bundle.getString("SINVN_GROUP_5"));
        block.registerFormGroup("sinvnGroup6", bundle.getString("SINVN_GROUP_6"));
        block.registerFormGroup("sinvnGroup7", bundle.getString("SINVN_GROUP_7"));
        // The supplier/name pair is registered twice.
        block.registerFormPair("suppId", "name");
        // Each form pair joins a field with its companion in the form layout: currency with rate,
        // discount code with number, tax with rate, and each address key with its name.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("taxId", "taxRate");
        block.registerFormPair("suppId", "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        // Setting focus to "suppId" right after the configured field overrides it, so suppId
        // always gets the focus request.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        // A configured HEADCOLFOCUS is trimmed first, and a blank or whitespace-only value skips
        // the call.
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        block.setRequestFocusFieldName("suppId");
        return block;
    }

    /**
     * Builds the invoice line block. Lines carry stock, UOM, price, tax and source-document
     * fields, and feed header totals.
     */
    private Block createSinvlineBlock() {
        // Lines use SinvlineDBT as the second Block argument, as each child factory does with its
        // own class.
        Block block = new Block(Sinvline.class, SinvlineDBT.class);
        // * calculator
        Calculator lineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        // The same MaxCalculator instance is registered on the block and passed to the defaults
        // applier, so both work with one object for lineNo. The ref, other and kit factories
        // repeat this pattern.
        block.addCalculator(lineNoCalculator);
        // * defaults applier
        block.setDefaultsApplier(new SinvlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoCalculator));
        block.setDuplicateResetter(new SinvlineDuplicateResetter());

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

        // The quantity-detail pool supplies the lineMsg and colorMap display values per line.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // accId uses the editing account picker, and its Accmas check further down reuses it.
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // The pluId picker uses PLUMASPURSUPP, the same name PluIdValidator receives in the
        // validator section.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        // With UOMLOV "N" the UOM picker shows purchase UOMs tied to the stock item. Otherwise it
        // shows the full stock UOM list.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // The same UOMLOV test reappears in the validator section to choose CustomizeUomValidator,
        // so the picker and the validator follow one setting.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.PURUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        // storeId offers the STOREMASLOC picker, but its validator further down is built with a
        // separate STOREMAS picker.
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
        // refStkId uses the STKMASSUPP picker, and its validator is added only under the
        // STKMASCUST rule.
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Record keys, the stock-derived uomId and skuId, and the home-currency line amounts are
        // locked without any condition.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("traceRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("skuId");
        // The UOM ratio is locked for any non-null value other than "N". A missing setting leaves
        // it editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            // Example: DISABLEUOMRATIO "Y" or any other non-"N" value locks uomRatio, while "N" or
            // unset leave it editable.
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            // Example: DISABLESTKQTY "Y" locks stkQty here and in the kit block, and any other
            // value leaves it editable in both.
            block.registerReadOnlyFieldName("stkQty");
        }
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        // At line level the same CHANGEPRICE rule locks listPrice, discChr and netPrice, whereas
        // the header version locks discChr and lumpsumDisc. The setting and the privilege are
        // looked up again in each block factory.
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SINV", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        // The scrn and sdrn quantities are locked along with the source-document fields that
        // follow.
        block.registerReadOnlyFieldName("scrnQty");
        block.registerReadOnlyFieldName("sdrnQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // Line totals, tax and price-book fields are locked. The linked calculators at the end of
        // this factory are keyed on lineTotalNet, lineTax and lineTotalWithTax.
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        // completeFlg is locked here and takes its display from the _CompleteFlg constant mark
        // registered earlier.
        block.registerReadOnlyFieldName("completeFlg");
        block.registerReadOnlyFieldName("srcQty");
        // UOMREFSTK affects only the validator choice below.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // * validator
        block.addValidator(new NotNullValidator("name", 2));
        // Quantities, prices and unitWeight are mandatory on every line, together with the name.
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        // Stock id is checked against Stkmas with the STKMASPURINPUT picker registered for stkId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(),
                2));
        // UOM is validated only when UOMREFSTK is "N" or "S". The first validator follows the
        // picker choice above; the second, no-argument one is always added in that case.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            // Worked example: UOMREFSTK "N" with UOMLOV "N" adds CustomizeUomValidator and then
            // the no-argument CustomizeUomForeignDatabaseValidator. UOMREFSTK "S" with UOMLOV
            // unset adds the "uom" variant and then the no-argument one. UOMREFSTK "Y" or unset
            // adds neither.
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, block.getLOVBean("accId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId",
                2));
        // The delivery zone field dlyzoneId is checked against the zoneId key of EpZone.
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId",
                2));
        // Attributes 1 and 2 are checked with stkId plus the attribute value, whereas attributes 3
        // to 5 pair the value with its stkattr3Id to stkattr5Id field.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"},
                2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"},
                2));
        // The locked attribute id fields are themselves checked against Stkattr1 to Stkattr5.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id",
                2));
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        // The reference stock id check applies only when STKMASCUST is exactly "N".
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            // Example: STKMASCUST "N" adds the refStkId check, while "Y" or unset adds none.
            block.addValidator(new CustomizeRefStkIdValidator());
        }
        // VALIDATEANA is read afresh in each factory that uses it: header, line, other and
        // clearing.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"),
                    2));
        }
        // Line-level related-information checks run against the header for pluId, stkId and
        // storeId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "pluId", false, true));
        // The storeId check uses the shorter constructor, without the two boolean flags given to
        // pluId and stkId.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "storeId"));
        // * automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The custom stock automator from the srn package is registered right after the shared
        // one; the kit block registers only the shared one.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        // Price automators are registered as list price, discount, then net price, followed by the
        // UOM quantity, UOM, ratio and stock quantity automators.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        // Lines get a TaxIdAutomator, while the kit block registers none.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());
        // With STKNAMEUOM "Y", the line tooltip shows the stock name and marks rows in red where
        // uom differs from uomId. Otherwise it simply shows the name.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        // The remark tooltip is added whichever STKNAMEUOM branch ran.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // * calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        // Each linked calculator ties a line column to a header total: lineTotalNet to totalNet,
        // lineTax to totalTax, and lineTotalWithTax to grantTotal. All three header fields are
        // read-only on the header.
        block.addCalculator(new LinkedValueCalculator("lineTotalNet", Sinvmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
        block.addCalculator(new LinkedValueCalculator("lineTax", Sinvmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
        block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Sinvmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));

        // * focus control
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        return block;
    }

    /**
     * Kit component block, attached under a line. It mirrors the line block's setup but has no
     * dept, project, employee, account, tax or analysis fields, and adds a mandatory storeId.
     */
    private Block createSinvlineKitBlock() {
        // Kit rows use SinvlineKit with its own DBT class and, like lines, a MaxCalculator on
        // lineNo shared with their defaults applier.
        Block block = new Block(SinvlineKit.class, SinvlineKitDBT.class);
        // * calculator
        Calculator lineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(lineNoCalculator);
        // * defaults applier
        block.setDefaultsApplier(new SinvlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoCalculator));
        block.setDuplicateResetter(new SinvlineKitDuplicateResetter());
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
        // Kit rows use the same TmpQtydtl pool, with lineMsg and colorMap, as lines.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        // UOMLOV is read again here rather than passed in from the line factory; each factory
        // looks it up itself.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.PURUOMREFSTK());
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
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
            block.registerReadOnlyFieldName("uomRatio");
        }
        if ("Y".equals(disableStkQty)) {
            block.registerReadOnlyFieldName("stkQty");
        }
        // The kit block applies the line-level CHANGEPRICE lock to the same three price fields.
        String changePriceSetting = BusinessUtility.getAppSetting(applicationHome, "CHANGEPRICE");
        if (changePriceSetting != null && "Y".equals(changePriceSetting)) {
            boolean changePricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SINV", "CHANGEPRICE");
            if (!changePricePri) {
                block.registerReadOnlyFieldName("listPrice");
                block.registerReadOnlyFieldName("discChr");
                block.registerReadOnlyFieldName("netPrice");
            }
        }
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        // Kit rows lock fewer fields than lines: srcDocDate, completeFlg, scrnQty, sdrnQty,
        // refRecKey, traceRecKey and the home-currency amounts have no entry here.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("lineTotalAftdisc");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        block.registerReadOnlyFieldName("pbCode");
        block.registerReadOnlyFieldName("pbPrice");
        block.registerReadOnlyFieldName("retailNetPrice");
        block.registerReadOnlyFieldName("srcQty");
        block.registerReadOnlyFieldName("skuId");
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // * validator
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // storeId is mandatory on kit rows, unlike on lines, where only its existence is checked.
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(),
                2));
        // The UOMREFSTK and UOMLOV combination is the same as for lines, and the worked example
        // there applies unchanged.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"},
                2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id",
                2));
        String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
        if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
            block.addValidator(new CustomizeRefStkIdValidator());
        }
        // The three header related-information checks are repeated unchanged for kit rows.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sinvmas.class, "storeId"));
        // * automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // Kit automators match the line list without CustomizeStkIdAutomator and TaxIdAutomator.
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
        // The STKNAMEUOM tooltip rule is repeated from the line block.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // The kit block has no LinkedValueCalculator, so no kit column is linked to a header
        // total.
        return block;
    }

    /**
     * Reference lines: a docref picker, line numbering and locked key fields only.
     */
    private Block createSinvrefBlock() {
        // The ref block carries no validators and no transform supports.
        Block block = new Block(Sinvref.class, SinvrefDBT.class);
        // * calculator
        Calculator lineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(lineNoCalculator);
        // * defaults applier
        block.setDefaultsApplier(new SinvrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoCalculator));
        block.setDuplicateResetter(new SinvrefDuplicateResetter());
        // docrefId gets the DOCREFMAS picker, and CustomizeDocrefIdAutomator from the son package
        // is the block's only automator.
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // * automator
        block.addAutomator(new CustomizeDocrefIdAutomator());
        // Only the two parent keys are locked; every other ref field stays editable.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        return block;
    }

    /**
     * Other charges block with debit/credit amounts in document, home and cross currency.
     */
    private Block createSinvotherBlock() {
        // Other-charge rows hold amounts in document currency (currDr, currCr, currSrcAmt). The
        // automators below derive home values (dr, cr, srcAmt) and cross-currency values (xdr,
        // xcr, xsrcAmt) from them.
        Block block = new Block(Sinvother.class, SinvotherDBT.class);
        // * calculator
        Calculator lineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(lineNoCalculator);
        // * defaults applier
        block.setDefaultsApplier(new SinvotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), lineNoCalculator));
        block.setDuplicateResetter(new SinvotherDuplicateResetter());

        // The Csaccmas and Csmas name marks match the Csaccmas and Csmas validators registered
        // later in this block.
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

        // accType takes its display from the Nrinother constant mark and its value from
        // AccTypeAutomatorForDocument at the end of the automator list.
        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());

        // accId uses the CSACCMAS2 picker, which the Csaccmas validator below also receives.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Here the contact account field is contAcc, not contAccId as on the header.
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
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // dr, cr and srcAmt are locked because automators derive them from currDr, currCr and
        // currSrcAmt with currRate.
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        // The cross-currency amounts are locked for the same reason; they are derived with
        // xcurrRate.
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");
        // * validator
        block.addValidator(new NotNullValidator("accType", 2));
        // accType, accId, description and currRate are the mandatory fields of an other-charge
        // row.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"),
                2));
        // The account is checked against Csaccmas by csId, so the accId value must exist as a csId
        // there.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"),
                2));
        // contAcc is matched to the accId column of Accmas.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"),
                2));
        // Currency is checked by orgId plus currId, as on the header.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId",
                2));
        // csId is checked against Csmas together with orgId.
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"),
                2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"),
                    2));
        }
        // * automator

        block.addAutomator(new CustomizeTaxIdAutomator());
        // Tax automators come first, followed by currency id and rate automators from the sinvn2
        // package.
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());
        block.addAutomator(new CustomizeCurrIdAutomator());
        block.addAutomator(new CustomizeCurrRateAutomator());
        // Registration order matters where automators share a source field. Each currency amount
        // has a home and a cross-currency automator: currDr feeds dr and xdr, currCr feeds cr and
        // xcr, and currSrcAmt feeds srcAmt and xsrcAmt.
        block.addAutomator(new CustomizeCurrAmtAutomator("currDr", "currRate", "dr"));
        // Each amount gets its home automator immediately followed by its cross-currency twin, so
        // each pair is registered together.
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr", "xcurrRate", "xdr"));
        block.addAutomator(new CustomizeCurrAmtAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr", "xcurrRate", "xcr"));
        // CurrCrAutomator and CurrDrAutomator take no field arguments, unlike the parameterised
        // CustomizeCurrAmtAutomator entries before them.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        // currSrcAmt gets a CurrRateAutomator here and a CurrAmtAutomator later over the same
        // fields, so both are registered on the srcAmt derivation.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        // On a currency change, the rate and the home and cross-currency amounts for cr, srcAmt
        // and dr are recomputed.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        // Six currency-change automators cover the three amounts in home and cross currency: cr
        // and xcr, srcAmt and xsrcAmt, then dr and xdr.
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        // CustomizeAccIdAutomator from the voun package sits between the home and the
        // cross-currency amount automators.
        block.addAutomator(new CustomizeAccIdAutomator());

        // The cross-currency debit, credit and source-amount automators end the currency chain,
        // followed by a no-argument XcurrIdAutomator.
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        // accType is derived from accId. The empty second argument is passed through unchanged.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "", "accType"));
        // * calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        // Unlike the line and tax blocks, these FieldCalculators are built without a bundle label.
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));

        return block;
    }

    /**
     * GR link block. Nearly every field is locked, since rows come from goods receipts; only the
     * HS code is checked.
     */
    private Block createSinvgrBlock() {
        // GR rows have no defaults applier and no lineNo calculator, unlike the line, kit, ref and
        // other blocks.
        Block block = new Block(Sinvgr.class, SinvgrDBT.class);
        block.setDuplicateResetter(new SinvgrDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        // hsId is the only field with a picker, and its Stkhs check is the only validator.
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // grmasRecKey is locked here and read by the GR view-source action.
        block.registerReadOnlyFieldName("grmasRecKey");
        block.registerReadOnlyFieldName("grlineRecKey");
        block.registerReadOnlyFieldName("grInvPostKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("grDocId");
        block.registerReadOnlyFieldName("grLineNo");
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("name");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");

        block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId",
                2));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }

    /**
     * Tax block. Here accId is a supplier id: both the picker and the validator use the Supplier
     * table.
     */
    private Block createSinvtaxBlock() {
        // Tax rows get a defaults applier without a lineNo calculator, since this block registers
        // no MaxCalculator.
        Block block = new Block(Sinvtax.class, SinvtaxDBT.class);
        // * defaults applier
        block.setDefaultsApplier(new SinvtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIEREDIT());
        // taxId uses the INPUTTAXACTIVE picker, the same one used on the header, line and other
        // blocks.
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // taxSign takes its display from the Taxdtl constant mark and is mandatory.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // taxRate and the cross-currency fields xamt, xsrcAmt and xcurrRate are locked.
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xamt");
        block.registerReadOnlyFieldName("xsrcAmt");
        block.registerReadOnlyFieldName("xcurrRate");
        // * validator
        block.addValidator(new NotNullValidator("taxId", 2));
        // refDate and taxSign are required along with taxId.
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));

        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, new String[]{"accId"}, block.getLOVBean("accId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"),
                2));
        // Currency is checked by orgId plus currId, as on the header and other blocks.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"},
                2));
        // * automator
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        // TaxIdAutomator is the same shared automator registered on the header and line blocks.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // Each of the two amounts, currAmt to amt and srcCurrAmt to srcAmt, gets currency-id, rate
        // and amount automators, first in home currency and then in cross currency.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // The cross-currency set mirrors the home set, with xcurrRate, xamt and xsrcAmt.
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currAmt", "xamt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "srcCurrAmt", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currAmt", "xcurrRate", "xamt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("srcCurrAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currAmt", "xcurrRate", "xamt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("srcCurrAmt", "xcurrRate", "xsrcAmt"));
        // The tax cross-currency recalculation fires on any of currency, rate, tax id, tax rate,
        // source amount or cross rate.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("xcurrRate"));
        // * calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        // The four field calculators are labelled from bundle keys, so each needs a CALCULATOR_
        // entry in the sinvn bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        // The custom totals use recKey and currRate only as trigger fields. Their outputs are
        // currTotalAmt and homeTotalAmt.
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        return block;
    }

    /**
     * Clearing block. Rows are system-generated: nearly all fields are read-only, and inserting or
     * duplicating rows is disabled in the constructor.
     */
    private Block createSinvclrBlock() {
        // Clearing rows have no defaults applier and no lineNo calculator.
        Block block = new Block(Sinvclr.class, SinvclrDBT.class);

        block.setDuplicateResetter(new SinvclrDuplicateResetter());

        // Account names use the no-flag Csaccmas variant here, while the other block uses
        // Csaccmas_AccName.
        block.addTransformSupport(PQMarks.Csaccmas_AccNamenoflg());
        block.addTransformSupport(PQMarks.Accmas_RefName());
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
        // srcCode takes its name from Epappcharset.
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());

        // Keys, amounts, accounts, analysis codes and source fields are all locked. The only
        // checks are the NotNullValidator pair below and the optional analysis validation.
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
        block.registerReadOnlyFieldName("clrCurrOpenAmt");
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
        // * validator
        block.addValidator(new NotNullValidator("accId", 2));
        // accId and currRate must be present even though both are read-only.
        block.addValidator(new NotNullValidator("currRate", 2));
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID04", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID05", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID06", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID08", applicationHome.getOrgId()));

            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class,
                    2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"),
                    2));

        }
        // * automator
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        // Open amounts in document currency are converted with currRate: clrCurrOpenAmt to
        // clrOpenAmt, and currOpenAmt to openAmt.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currOpenAmt", "currRate", "openAmt"));
        // Both open-amount calculators are labelled from the sinvn bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", bundle.getString("CALCULATOR_CLR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
        return block;
    }
    /**
     * Static, so it is initialised with the class and usable from close regardless of instance
     * state.
     */
    private static final Log LOG = LogFactory.getLog(SINVN.class);
    /**
     * The bundle is an instance field initialised before the constructor body runs, so the block
     * factories can already read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sinvn", BundleControl.getAppBundleControl());
    /**
     * Created once in the constructor and read by every factory for the app code, location,
     * organisation and user.
     */
    private final ApplicationHome applicationHome;
    /**
     * Shared by the LegacyDocumentHeadRelatedInformationValidator registration and the lookup in
     * topBlockBeanChanged, so both use one literal.
     */
    private final static String PROPERTY_SUPP_ID = "suppId";
    /**
     * The block fields are final and all set in the constructor before the Document is built.
     */
    private final Block sinvmasBlock;
    private final Block sinvclrBlock;
    private final Block sinvlineBlock;
    private final Block sinvlineKitBlock;
    private final Block sinvotherBlock;
    private final Block sinvrefBlock;
    private final Block sinvgrBlock;
    private final Block sinvtaxBlock;
    /**
     * Built once from the header block after all sub-blocks were attached.
     */
    private final Document document;
    /**
     * The view built from the document and the app config; close calls its cleanup.
     */
    private final View documentView;
    private final String remarklovSetting;
    private final String disableStkQty;
}
