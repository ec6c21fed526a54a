/*
 * Static entry points for a point-of-sale screen, each acting on the one sale held in
 * EpbPosGlobal.epbPoslogic: its master (epbPosMas), its line list, a single line buffer
 * (epbPosLine), the VIP buffer and the shop settings. initialize has to run first, because it
 * creates that logic object and the other methods reach the sale through it. A typical method
 * checks the transaction type and settings, opens a dialog, reads the dialog's success flag as
 * soon as setVisible returns, copies the dialog's values into the shared state and then asks the
 * logic to recalculate. Line methods first call getPosLine(index) so that the buffer holds the
 * line they read. pay ends by printing a tax invoice report through JasperReports.
 */
package com.bririren.app.posn.legacy;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.posn.POSN;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.ui.PosBusinessControlEmpPwdDialog;
import com.solrolin.app.posn.ui.PosChangeDiscDialog;
import com.solrolin.app.posn.ui.PosChangePriceDialog;
import com.solrolin.app.posn.ui.PosChangeQtyDialog;
import com.solrolin.app.posn.ui.PosDayEndUserDialog;
import com.solrolin.app.posn.ui.PosDayEndVerifyFloatDialog;
import com.solrolin.app.posn.ui.PosDeleteLine;
import com.solrolin.app.posn.ui.PosHoldDialog;
import com.solrolin.app.posn.ui.PosInputDeposit;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.ui.PosReceiptReprintDialog;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import com.solrolin.app.posn.ui.PosRemarkDialog;
import com.bririren.app.xpos.ui.PosReturnDialog;
import com.solrolin.app.posn.ui.PosSalesmanDialog;
import com.solrolin.app.posn.ui.PosSearchVipDialog;
import com.solrolin.app.posn.ui.PosTaxInvResetDialog;
import com.solrolin.app.posn.util.EpbPosCampaignUtl;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosCommonUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosIoUtility;
import com.solrolin.app.posn.util.EpbPosLineBean;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Holds no sale state of its own. Apart from the logger and the Y/N constants declared at the end,
 * every value it reads or writes lives in EpbPosGlobal.epbPoslogic or in the dialogs it opens.
 */
public class Legacy {

    /**
     * Blocks until this machine is registered, then installs a new EpbPosLogic as the shared sale
     * logic and loads payment data. Cancelling the registration prompt ends the method with an
     * IllegalArgumentException. Nothing after the loop then runs, and EpbPosGlobal.epbPoslogic
     * keeps whatever it held before.
     */
    public synchronized static void initialize() {

        // Registration is asked for only when checkIfRegister reports the machine as unregistered.
        // A registered machine goes straight to building the logic.
        if (!EpbPosCheckUtility.checkIfRegister()) {

            String newPosNoString = null;
            // The loop ends only on a successful registerPosNo or on the exception thrown when the
            // prompt is cancelled, so a machine that cannot register keeps the user at this
            // prompt.
            do {
                // The prompt text is looked up by message id MSG_ID_1 for this class, in the home
                // charset and app code, with the English text passed as the default.
                EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), Legacy.class.getSimpleName(), "MSG_ID_1", "Please register your pos machine first! Your Pos No:", null);
                String messageToShow = (String) epMsg.getMsg();
                // showInputDialog returns null when the dialog is cancelled or closed, and the
                // typed text otherwise.
                newPosNoString = JOptionPane.showInputDialog(EpbSharedObjects.getShellFrame(), messageToShow);
                if (newPosNoString == null) {
                    // The unchecked exception propagates to whoever called initialize.
                    throw new IllegalArgumentException();
                } else if (newPosNoString.trim().length() <= 0) {
                    // Blank or whitespace-only input re-prompts without calling registerPosNo. In
                    // a do-while, continue jumps to the always-true condition.
                    continue;
                } else {
                    // When registerPosNo returns false the prompt is shown again; only true leaves
                    // the loop.
                    if (EpbPosCommonUtility.registerPosNo(newPosNoString)) {
                        break;
                    }
                }
            } while (true);
        }

        // Replaces the shared logic object. Each later method in this class reads the sale through
        // it, so this assignment has to happen before any of them is called.
        EpbPosGlobal.epbPoslogic = new EpbPosLogic();
        // the shop's payment methods, which the payment dialog offers (as the old-face POS loads
        // them after its logic)
        EpbPosCommonUtility.loadPayments();
        EpbPosCommonUtility.getQrPayment();
        // addPosTmpItem runs this same invoice-registration check again after each item.
        EpbPosCheckUtility.checkRegsterInvoice();
    }

    /**
     * Turns a temporary item into a sale line and recalculates the document. Additional-charge
     * PLUs are handed to createAdditionalChargeItem instead of being built here. Every other item
     * is assembled field by field in the shared line buffer and committed with addPosLineToList.
     * Both paths then run the campaign step and calDocumentMasTotal, so the totals reflect the new
     * line.
     */
    public synchronized static void addPosTmpItem(PosTmpItem pal) {
        // The test uses only the PLU id; none of pal's other fields are read for an
        // additional-charge item.
        if (EpbPosLogicEx.isAdditionalChargeItem(pal.getPluId())) {
            EpbPosLogicEx.createAdditionalChargeItem(true);
        } else {

            // addPosLine prepares the line buffer that every assignment below writes to. Nothing
            // reaches the line list until addPosLineToList commits the buffer.
            EpbPosGlobal.epbPoslogic.addPosLine();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = pal.getQty();
            // A null line type becomes the empty string, so the later "X" and "C" string tests in
            // this class see a non-null value.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = pal.getLineType() == null ? "" : pal.getLineType().toString();
            // The temp item's net price is stored as both lineTotalAftDisc and lineTotal. The unit
            // net price is derived from it further down.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = pal.getNetPrice();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = pal.getNetPrice();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = pal.getName();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = pal.getPluId();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = pal.getStkId();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = pal.getUomId();

            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id = pal.getStkattr1Id();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1 = pal.getStkattr1();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id = pal.getStkattr2Id();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2 = pal.getStkattr2();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id = pal.getStkattr3Id();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3 = pal.getStkattr3();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id = pal.getStkattr4Id();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4 = pal.getStkattr4();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id = pal.getStkattr5Id();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5 = pal.getStkattr5();

            // Finds the stock master row for this stock id that is visible to the POS
            // organisation: rows with no ORG_ID, rows of the POS org itself, or rows of the org
            // listed as its MAS_ORG_ID in EP_ORG. orgId is bound twice because it fills two
            // placeholders. If no row matches, the brand, category, reference and VIP fields below
            // are not set and keep whatever addPosLine left in the buffer.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{pal.getStkId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
            if (stkmas != null) {
                // Each null column is stored as an empty string rather than null.
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId = stkmas.getBrandId() == null ? "" : (String) stkmas.getBrandId();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id = stkmas.getCat1Id() == null ? "" : (String) stkmas.getCat1Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id = stkmas.getCat2Id() == null ? "" : (String) stkmas.getCat2Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id = stkmas.getCat3Id() == null ? "" : (String) stkmas.getCat3Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id = stkmas.getCat4Id() == null ? "" : (String) stkmas.getCat4Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id = stkmas.getCat5Id() == null ? "" : (String) stkmas.getCat5Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id = stkmas.getCat6Id() == null ? "" : (String) stkmas.getCat6Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id = stkmas.getCat7Id() == null ? "" : (String) stkmas.getCat7Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id = stkmas.getCat8Id() == null ? "" : (String) stkmas.getCat8Id();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = stkmas.getRef1() == null ? "" : (String) stkmas.getRef1();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = stkmas.getRef2() == null ? "" : (String) stkmas.getRef2();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3 = stkmas.getRef3() == null ? "" : (String) stkmas.getRef3();
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 = stkmas.getRef4() == null ? "" : (String) stkmas.getRef4();

                // VIP discount eligibility and the point coefficient are looked up by org, stock
                // id and all five attribute values, so two variants of one item can differ.
                Map mp = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
                if (mp != null) {
                    // A missing VIP_DISC_FLG defaults to "N". A missing VIP_POINT_COEF leaves the
                    // coefficient null, whereas a null map sets it to zero below.
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = mp.get("VIP_DISC_FLG") == null ? "N" : mp.get("VIP_DISC_FLG").toString();
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = mp.get("VIP_POINT_COEF") == null ? null : (BigDecimal) mp.get("VIP_POINT_COEF");
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
                }
            }

            // Derives netPrice from lineTotalAftDisc. The list price is then set equal to it, so a
            // new line starts with list and net price the same.
            EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;

            // For transaction types G and J the line's cashCarryFlg is N; for all other types it
            // is Y. The flags are the Character constants at the end of the class.
            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = NO;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = YES;
            }

            // With redeem calculation B, lines of type X take the system default discount number
            // instead of the master's VIP discount. makeEpbPosLineBean applies the same rule when
            // showing the line, so the stored and shown values agree.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc;
            }
            // The line records the master's transaction type as it is when the line is added.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;

            // discType is N when appSettingPbFnb is Y, and P for any other value, null included.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPbFnb)) {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "N";
            } else {
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "P";
            }
            // The PLU helper is reset and given this item's PLU and stock ids, with an empty sku,
            // before getTaxInfo runs. The taxId and taxRate that getTaxInfo produces are then
            // copied onto the line.
            EpbPosGlobal.epbPoslogic.epbPosPlu.epbPosPluInit();
            EpbPosGlobal.epbPoslogic.epbPosPlu.pluId = pal.getPluId();
            EpbPosGlobal.epbPoslogic.epbPosPlu.skuId = "";
            EpbPosGlobal.epbPoslogic.epbPosPlu.stkId = pal.getStkId();
            EpbPosGlobal.epbPoslogic.epbPosPlu.getTaxInfo();
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId = EpbPosGlobal.epbPoslogic.epbPosPlu.taxId;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate = EpbPosGlobal.epbPoslogic.epbPosPlu.taxRate;

            // Commits the buffer as a new line of the list. From here on the line is visible to
            // makeEpbPosLineBean and to the totals.
            EpbPosGlobal.epbPoslogic.addPosLineToList();
        }


        // With appSettingCalcampay Y the campaign is not run now; calCamStatus is set to A
        // instead. Otherwise runCampaign runs at once, before the totals are recomputed, so they
        // include its effect. hold uses the same two-way step after recalling a document.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "A";
        } else {
            EpbPosCampaignUtl.runCampaign();
        }

        EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
        EpbPosCheckUtility.checkRegsterInvoice();
    }

    /**
     * Loads line index into the shared buffer and copies it into a new bean for display. As a side
     * effect, the buffer holds this line after the call, which matters to any caller that reads
     * epbPosLine next.
     */
    public synchronized static EpbPosLineBean makeEpbPosLineBean(int index) {

        EpbPosGlobal.epbPoslogic.getPosLine(index);
        EpbPosLineBean epbPosLineBean = new EpbPosLineBean();

        epbPosLineBean.setCashCarry(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
        // Row numbers are one-based: index 0 becomes row 1.
        epbPosLineBean.setRowNo(new Integer(index + 1));
        epbPosLineBean.setPluId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
        epbPosLineBean.setName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
        epbPosLineBean.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
        epbPosLineBean.setListPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
        epbPosLineBean.setDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum);
        epbPosLineBean.setNetPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
        epbPosLineBean.setLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
        // The salesman ids come from the master, not from the line, so every bean shows the same
        // pair.
        epbPosLineBean.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosMas.empId1);
        epbPosLineBean.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosMas.empId2);
        epbPosLineBean.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
        epbPosLineBean.setMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
        epbPosLineBean.setSubMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
        epbPosLineBean.setSubMcRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
        epbPosLineBean.setRef4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
        epbPosLineBean.setSrnId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
        epbPosLineBean.setDiscType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType);

        epbPosLineBean.setStkattr1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
        epbPosLineBean.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
        epbPosLineBean.setStkattr2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
        epbPosLineBean.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
        epbPosLineBean.setStkattr3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
        epbPosLineBean.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
        epbPosLineBean.setStkattr4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
        epbPosLineBean.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
        epbPosLineBean.setStkattr5(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
        epbPosLineBean.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);

        epbPosLineBean.setLineTotalNet(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
        epbPosLineBean.setLineTotalTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
        // Same rule as in addPosTmpItem: with redeem calculation B, an X line shows the system
        // default discount number instead of its stored vipDisc.
        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
            epbPosLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum);
        } else {
            epbPosLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);
        }
        epbPosLineBean.setVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef);
        epbPosLineBean.setModel(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model);
        epbPosLineBean.setHeaddiscMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
        epbPosLineBean.setHeadFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
        epbPosLineBean.setVipDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
        epbPosLineBean.setMinPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice);
        epbPosLineBean.setTakeaway(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg);
        epbPosLineBean.setRefNo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo);
        epbPosLineBean.setLineType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType);
        return epbPosLineBean;
    }

    /**
     * Opens the discount dialog for line index and applies the result through changeDisc. Returns
     * false when the transaction type or settings forbid a change, when approval or
     * discount-reason selection is cancelled, or when the discount dialog is cancelled. Returns
     * true once changeDisc has been called.
     */
    public static synchronized boolean changeDiscount(int index) {
        // only a, g and e can change&delete line
        if (!EpbPosCheckUtility.checkTransType()) {
            return false;
        }
        // Only types A, G and E pass, and only after checkTransType has already agreed.
        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return false;
        }

        // Type E is refused when appSettingRetdelete is N and appSettingRetCont is Y. With any
        // other combination a return line can still be discounted.
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            return false;
        }
        EpbPosGlobal.epbPoslogic.getPosLine(index);
        String approveChargeDiscEmpId = "";
        // Lines of type "C" skip employee approval. For those lines the dialog is limited instead
        // (see below). lineType is read from the line at index, which getPosLine(index) has just
        // loaded into the buffer.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals(STRING_YES) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C")) {
            // The approver id from this dialog is passed on to changeDisc. Without approval the
            // method stops before the discount dialog opens.
            PosBusinessControlEmpPwdDialog posBusinessControlEmpPwdDialog = new PosBusinessControlEmpPwdDialog("Business Control on change discount");
            posBusinessControlEmpPwdDialog.setVisible(true);
            if (!posBusinessControlEmpPwdDialog.success) {
                return false;
            } else {
                approveChargeDiscEmpId = posBusinessControlEmpPwdDialog.getApproveEmpId();
            }
        }
        // posDiscId and posDiscName are shared fields on the logic object. Clearing them first
        // keeps a reason chosen for an earlier change from being reused when no reason is asked
        // for now.
        EpbPosGlobal.epbPoslogic.posDiscId = "";
        EpbPosGlobal.epbPoslogic.posDiscName = "";
        // A discount reason is required when appSettingChgDiscId is Y, or when
        // appSettingModifyCamItem is Y and the line has a non-empty mcId. Lines of type C are
        // never asked.
        if ((((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId != null) && (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId))) || ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem.equals(STRING_YES) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")))) && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C")) {
            // selectPosDiscMas is called with D here and in changePrice. A null result means no
            // reason was picked and ends the method with false.
            PosDiscMas posDiscMas = EpbPosCommonUtility.selectPosDiscMas("D");
            if (posDiscMas == null) {
                return false;
            } else {
                EpbPosGlobal.epbPoslogic.posDiscId = posDiscMas.getDiscId();
                EpbPosGlobal.epbPoslogic.posDiscName = posDiscMas.getDiscName();
            }
        }
        PosChangeDiscDialog posChangeDiscDialog = new PosChangeDiscDialog();
        // The chosen reason id, or the empty string, is given to the dialog as its default.
        posChangeDiscDialog.defDiscId = EpbPosGlobal.epbPoslogic.posDiscId;

        // The amount option is cleared before defDiscType runs, so the starting discount type is
        // the one defDiscType selects.
        posChangeDiscDialog.amountRadioButton.setSelected(false);

        posChangeDiscDialog.defDiscType();
        // For type C lines under price-change control, which skipped the approval above, apply-all
        // is unchecked and locked, and the amount, amount-distribution and total-discount options
        // are disabled.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals(STRING_YES) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C")) {
            posChangeDiscDialog.applyAllCheckBox.setSelected(false);
            posChangeDiscDialog.applyAllCheckBox.setEnabled(false);
            posChangeDiscDialog.amountDistributionRadioButton.setEnabled(false);
            posChangeDiscDialog.amountRadioButton.setEnabled(false);
            posChangeDiscDialog.totalDiscRadioButton.setEnabled(false);
        }
        // The dialog is resized and packed before it is centred and shown. success is read
        // straight after setVisible, so the dialog has to be modal for its results to be ready.
        posChangeDiscDialog.resizeDialogUI();
        posChangeDiscDialog.pack();
        posChangeDiscDialog.setLocationRelativeTo(null);
        posChangeDiscDialog.setVisible(true);

        if (posChangeDiscDialog.success) {
            // The dialog's apply-all, type, discNum and discChr go to changeDisc together with the
            // line index and the approver and reason ids gathered above.
            EpbPosGlobal.epbPoslogic.changeDisc(posChangeDiscDialog.applyAll, posChangeDiscDialog.type, posChangeDiscDialog.discNum, posChangeDiscDialog.discChr, index, approveChargeDiscEmpId, EpbPosGlobal.epbPoslogic.posDiscId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the price dialog for line index and applies it through changePrice. Unlike
     * changeDiscount, it does not call checkTransType. It also asks for approval and a discount
     * reason before loading the line, and it refuses lines with a non-empty subMcId only after
     * those prompts. Returns true only when the dialog was confirmed.
     */
    public static synchronized boolean changePrice(int index) {

        // only a, g and e can change&delete line
        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return false;
        }
        String approveChargeDiscEmpId = "";
        // With price-change control on, every price change needs approval, type C lines included.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont)) {
            PosBusinessControlEmpPwdDialog posBusinessControlEmpPwdDialog = new PosBusinessControlEmpPwdDialog("Business Control on change price");
            posBusinessControlEmpPwdDialog.setVisible(true);
            if (!posBusinessControlEmpPwdDialog.success) {
                return false;
            } else {
                approveChargeDiscEmpId = posBusinessControlEmpPwdDialog.getApproveEmpId();
            }
        }

        EpbPosGlobal.epbPoslogic.posDiscId = "";
        EpbPosGlobal.epbPoslogic.posDiscName = "";
        // A reason is asked for only when appSettingChgDiscId is Y. Cancelling the reason
        // selection returns false.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId != null && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId)) {
            PosDiscMas posDiscMas = EpbPosCommonUtility.selectPosDiscMas("D");
            if (posDiscMas == null) {
                return false;
            } else {
                EpbPosGlobal.epbPoslogic.posDiscId = posDiscMas.getDiscId();
                EpbPosGlobal.epbPoslogic.posDiscName = posDiscMas.getDiscName();
            }
        }

        EpbPosGlobal.epbPoslogic.getPosLine(index);
        // Lines carrying a subMcId are not repriced here; changeQuantity applies the same rule.
        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)) {
            return false;
        }
        PosChangePriceDialog posChangePriceDialog = new PosChangePriceDialog();
        posChangePriceDialog.pluIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
        posChangePriceDialog.nameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
        // The starting price mode follows appSettingDefPrice: A selects net price, B line total
        // and C minimum price. Any other value, null included, falls back to net price.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPrice)) {
            posChangePriceDialog.netPriceRadioButton.setSelected(true);
        } else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPrice)) {
            posChangePriceDialog.lineTotalRadioButton.setSelected(true);
        } else if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPrice)) {
            posChangePriceDialog.minPriceRadioButton.setSelected(true);
        } else {
            posChangePriceDialog.netPriceRadioButton.setSelected(true);
        }
        posChangePriceDialog.resizeDialogUI();
        posChangePriceDialog.pack();
        posChangePriceDialog.setLocationRelativeTo(null);
        posChangePriceDialog.setVisible(true);

        if (posChangePriceDialog.success) {
            // The dialog's apply-all, mode and amount go to changePrice together with the index,
            // the approver id and the reason id.
            EpbPosGlobal.epbPoslogic.changePrice(posChangePriceDialog.applyAll, posChangePriceDialog.type, posChangePriceDialog.amount, index, approveChargeDiscEmpId, EpbPosGlobal.epbPoslogic.posDiscId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the quantity dialog for line index and applies it with changeQty. Only types A, G and
     * E are allowed, and lines with a non-empty subMcId are refused. For type X lines the
     * apply-all checkbox is disabled, so it cannot be ticked.
     */
    public static synchronized boolean changeQuantity(int index) {
        // only a, g and e can change&delete line
        if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            return false;
        }
        // The line is loaded before its subMcId and lineType are read.
        EpbPosGlobal.epbPoslogic.getPosLine(index);
        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)) {
            return false;
        }
        EpbPosGlobal.epbPoslogic.getPosLine(index);
        PosChangeQtyDialog posChangeQtyDialog = new PosChangeQtyDialog();
        if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
            posChangeQtyDialog.applyAllCheckBox.setEnabled(false);
        }
        posChangeQtyDialog.setVisible(true);
        if (posChangeQtyDialog.success) {
            // changeQty receives the dialog's apply-all flag and quantity along with the index.
            EpbPosGlobal.epbPoslogic.changeQty(posChangeQtyDialog.applyAll, posChangeQtyDialog.qty, index);
            return true;
        } else {
            return false;
        }
    }

    /**
     * No checks or dialog here. The result is whatever changeTakeaway on the logic reports.
     */
    public static synchronized boolean changeTakeaway(int index) {
        return EpbPosGlobal.epbPoslogic.changeTakeaway(index);
    }

    /**
     * Shows the line's remark for editing. On confirm, the new text is stored in the line buffer
     * that getPosLine loaded. On cancel nothing changes and false is returned. No totals are
     * recomputed, since only the remark changes.
     */
    public static synchronized boolean changeLineRemark(int index) {

        EpbPosGlobal.epbPoslogic.getPosLine(index);
        PosRemarkDialog posRemarkDialog = new PosRemarkDialog();
        posRemarkDialog.remarkTextArea.setText(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark);
        posRemarkDialog.setVisible(true);
        if (posRemarkDialog.success) {
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark = posRemarkDialog.remarkTextArea.getText();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks for confirmation in PosDeleteLine, then calls deleteLine with the dialog's applyAll
     * flag and the index. Unlike the change methods, there is no transaction-type check and the
     * line is not loaded first.
     */
    public static synchronized boolean delete(int index) {
        PosDeleteLine posDeleteLine = new PosDeleteLine();
        posDeleteLine.setVisible(true);
        if (posDeleteLine.success) {
            EpbPosGlobal.epbPoslogic.deleteLine(posDeleteLine.applyAll, index);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Attaches VIP vipId to the sale and copies its details into the master. Returns false without
     * reloading when vipId equals the current vipID, and false when anything throws.
     * refreshPosDoc(true) in the finally block runs on every exit, the early false and the
     * failures included.
     */
    public static synchronized boolean setVip(String vipId) {
        try {
            // Comparing vipId first means a null argument throws here; the exception is caught
            // below and the method returns false.
            if (vipId.equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)) {
                return false;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosMas.vipID = vipId;
                // getVip fills the VIP buffer, whose fields are copied into the master one by one.
                // The master's vipDisc set here is the value addPosTmpItem gives to new lines.
                EpbPosGlobal.epbPoslogic.epbPosVip.getVip(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                EpbPosGlobal.epbPoslogic.epbPosMas.vipName =  EpbPosGlobal.epbPoslogic.epbPosVip.name;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipCardNo =  EpbPosGlobal.epbPoslogic.epbPosVip.cardNo;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName =  EpbPosGlobal.epbPoslogic.epbPosVip.christianName;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId =  EpbPosGlobal.epbPoslogic.epbPosVip.classId;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassName =  EpbPosGlobal.epbPoslogic.epbPosVip.className;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc =  EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef =  EpbPosGlobal.epbPoslogic.epbPosVip.vipPointCoef;
                EpbPosGlobal.epbPoslogic.epbPosMas.cumPts =  EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
                EpbPosGlobal.epbPoslogic.setWizard(EpbPosGlobal.epbPoslogic.epbPosVip.specialNote);
                try {
                    // Birthday check: Calendar.MONTH counts from 0, hence the +1. For a dobMonth
                    // of "3", get(MONTH) returns 2 during that month, and 2 + 1 = 3 matches. This
                    // method calls calDocumentMasTotal only when both month and day match.
                    int birthMonth = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobMonth);
                    int birthDay = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobDay);
                    Calendar calendar = Calendar.getInstance();
                    int currentMonth = calendar.get(Calendar.MONTH) + 1;
                    int currentDay = calendar.get(Calendar.DATE);
                    if (birthMonth == currentMonth && birthDay == currentDay) {
                        EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                    }
                } catch (Exception error) {//if dobMonth and dobDay is not integer then ignore it and continue
                }
                // Get related information for VIP
                EpbApplicationUtility.getRelatedInformationForVip(POSN.getInstance().getApplicationHomeVariable(), vipId, null);
                return true;
            }
        } catch (Exception ex) {
            return false;
        } finally {
            EpbPosLogicEx.refreshPosDoc(true);
        }
    }

    /**
     * Lets the user pick a member in PosSearchVipDialog and moves the result into the VIP buffer
     * and the master, including the delivery fields. Returns false when the search is cancelled or
     * anything throws, for example a balance string that BigDecimal cannot parse.
     * refreshPosDoc(true) runs in finally on every exit.
     */
    public static synchronized boolean setMembersonVip() {
        try {
            PosSearchVipDialog psvd = new PosSearchVipDialog("");
            psvd.setLocationRelativeTo(null);
            psvd.setVisible(true);

            if (!psvd.success) {
                return false;
            }
            // The VIP buffer is reset before anything is copied. When the action type is not
            // GETVIP, no dialog value is used and the master receives the buffer as epbPosVipInit
            // left it.
            EpbPosGlobal.epbPoslogic.epbPosVip.epbPosVipInit();
            if ("GETVIP".equals(psvd.getActionType())) {
                EpbPosGlobal.epbPoslogic.epbPosVip.vipId = psvd.getMember();
                EpbPosGlobal.epbPoslogic.epbPosVip.name = psvd.getCustomerName();
                EpbPosGlobal.epbPoslogic.epbPosVip.classId = psvd.getClassId();
                // An empty or null balance counts as zero points. Any other text must parse as a
                // BigDecimal, such as "120.5"; otherwise the exception ends the method with false.
                EpbPosGlobal.epbPoslogic.epbPosVip.cumPts = psvd.getBalance() == null || psvd.getBalance().length() == 0 ? BigDecimal.ZERO : new BigDecimal(psvd.getBalance());
                // The discount comes from the VIP class when the class id is set and found. A
                // missing id or an unknown class falls back to sysSettingDefDiscNum, and className
                // then stays as the reset left it.
                if (EpbPosGlobal.epbPoslogic.epbPosVip.classId != null && EpbPosGlobal.epbPoslogic.epbPosVip.classId.length() != 0) {
                    PosVipClass posVipClass = EpbPosLogicEx.getPosVipClass(EpbPosGlobal.epbPoslogic.epbPosVip.classId);
                    if (posVipClass != null) {
                        EpbPosGlobal.epbPoslogic.epbPosVip.className = posVipClass.getClassName();
                        EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc = posVipClass.getVipDisc();
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    }
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                }
                EpbPosGlobal.epbPoslogic.epbPosVip.phone = psvd.getMobileNumber();
                EpbPosGlobal.epbPoslogic.epbPosVip.emailAddr = psvd.getEmailAddress();
                // Members picked here get an empty card number.
                EpbPosGlobal.epbPoslogic.epbPosVip.cardNo = "";
            }
            EpbPosGlobal.epbPoslogic.epbPosMas.vipID = EpbPosGlobal.epbPoslogic.epbPosVip.vipId;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;
            EpbPosGlobal.epbPoslogic.epbPosMas.dphone = EpbPosGlobal.epbPoslogic.epbPosVip.phone;
            EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName = EpbPosGlobal.epbPoslogic.epbPosVip.christianName;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassName = EpbPosGlobal.epbPoslogic.epbPosVip.className;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
            // The point coefficient is fixed at one instead of being taken from the buffer.
            EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;


            EpbPosGlobal.epbPoslogic.epbPosVip.reportType = "";
            // The report type depends on the VIP class id just copied to the master, so this
            // lookup has to follow that copy.
            EpbPosGlobal.epbPoslogic.epbPosVip.reportType = EpbPosLogicEx.getVipClassReportType(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);

            // The delivery fields come from the VIP buffer. The search dialog sets none of the
            // address fields, so they hold whatever epbPosVipInit gave them.
            EpbPosGlobal.epbPoslogic.epbPosMas.daddrName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
            EpbPosGlobal.epbPoslogic.epbPosMas.daddress1 = EpbPosGlobal.epbPoslogic.epbPosVip.address1;
            EpbPosGlobal.epbPoslogic.epbPosMas.daddress2 = EpbPosGlobal.epbPoslogic.epbPosVip.address2;
            EpbPosGlobal.epbPoslogic.epbPosMas.daddress3 = EpbPosGlobal.epbPoslogic.epbPosVip.address3;
            EpbPosGlobal.epbPoslogic.epbPosMas.daddress4 = EpbPosGlobal.epbPoslogic.epbPosVip.address4;
            EpbPosGlobal.epbPoslogic.epbPosMas.dcityId = EpbPosGlobal.epbPoslogic.epbPosVip.cityId;
            EpbPosGlobal.epbPoslogic.epbPosMas.dstateId = EpbPosGlobal.epbPoslogic.epbPosVip.stateId;
            EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId = EpbPosGlobal.epbPoslogic.epbPosVip.countryId;
            EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode = EpbPosGlobal.epbPoslogic.epbPosVip.postalcode;
            EpbPosGlobal.epbPoslogic.epbPosMas.dphone = EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1;
            EpbPosGlobal.epbPoslogic.epbPosMas.dfax = EpbPosGlobal.epbPoslogic.epbPosVip.fax;
            EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId = EpbPosGlobal.epbPoslogic.epbPosVip.zoneId;
            EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo = "";

            // Same special-note and birthday handling as in setVip.
            EpbPosGlobal.epbPoslogic.setWizard(EpbPosGlobal.epbPoslogic.epbPosVip.specialNote);
            try {
                int birthMonth = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobMonth);
                int birthDay = Integer.valueOf(EpbPosGlobal.epbPoslogic.epbPosVip.dobDay);
                Calendar calendar = Calendar.getInstance();
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DATE);
                if (birthMonth == currentMonth && birthDay == currentDay) {
                    EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                }
            } catch (Exception error) {//if dobMonth and dobDay is not integer then ignore it and continue
            }
            // Get related information for VIP
            EpbApplicationUtility.getRelatedInformationForVip(POSN.getInstance().getApplicationHomeVariable(), EpbPosGlobal.epbPoslogic.epbPosVip.vipId, null);
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            EpbPosLogicEx.refreshPosDoc(true);
        }
    }

    /**
     * Detaches the VIP from the sale: ids and names are blanked, the discount returns to the
     * settings' vipDisc and the point coefficient to one. refreshPosDoc(true) runs in finally. No
     * totals are recomputed in this method.
     */
    public static synchronized boolean resetVip() {
        try {
            EpbPosGlobal.epbPoslogic.epbPosMas.vipID = "";
            EpbPosGlobal.epbPoslogic.epbPosMas.vipName = "";
            EpbPosGlobal.epbPoslogic.epbPosMas.vipCardNo = "";
            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = "";
            EpbPosGlobal.epbPoslogic.epbPosMas.vipClassName = "";
            EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName = "";
            EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.vipDisc;
            EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            EpbPosLogicEx.refreshPosDoc(true);
        }
    }

    /**
     * Runs every gate a sale must pass, then shows the payment dialog and, after a successful
     * payment, prints the tax invoice. Each failed gate or cancelled prompt returns false with the
     * sale left open. Once the payment dialog has been shown, the method returns true whether it
     * was confirmed or cancelled; false then means an exception was caught.
     */
    public static synchronized boolean pay() {
        // An empty line list is refused without a message.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() <= 0) {
            return false;
        } else if (!EpbPosCheckUtility.checkDocDate()) {
            return false;
        } else if (!EpbPosCheckUtility.checkMustInputAndLineControl()) {
            return false;
        } else if (!EpbPosCheckUtility.checkShopPosControl()) {
            return false;
        } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont) && !EpbPosCheckUtility.checkReturnControl()) {
            return false;
        }

        // A blank or missing tax id in the settings stops payment with a plain message.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.taxId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.taxId.trim())) {
            EpbSimpleMessenger.showSimpleMessage("taxId is empty! Please set it before running POS business!");
            return false;
        }


        // Prompt for the salesmen when enabled
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg) && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            // The dialog starts with the master's current salesmen. On confirm its four values
            // replace them; on cancel payment stops.
            PosSalesmanDialog psd = new PosSalesmanDialog(false);
            psd.empId1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empId1);
            psd.empName1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empName1);
            psd.empId2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empId2);
            psd.empName2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.empName2);
            psd.setVisible(true);
            if (!psd.success) {
                return false;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosMas.empId1 = psd.empId1;
                EpbPosGlobal.epbPoslogic.epbPosMas.empName1 = psd.empName1;
                EpbPosGlobal.epbPoslogic.epbPosMas.empId2 = psd.empId2;
                EpbPosGlobal.epbPoslogic.epbPosMas.empName2 = psd.empName2;
            }
        }

        // For type E with appSettingPosReturn Y, a returnId is required. selectReturnId starts
        // from the current returnId, and an empty or null answer stops payment.
        if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosReturn))) {
            String docId = EpbPosCommonUtility.selectReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
            if (docId == null || docId.isEmpty()) {
                return false;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosMas.returnId = docId;
            }
        }

        // Type J with appSettingPosDepositRet Y goes through the same returnId selection.
        if (("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDepositRet))) {
            String docId = EpbPosCommonUtility.selectReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
            if (docId == null || docId.isEmpty()) {
                return false;
            } else {
                EpbPosGlobal.epbPoslogic.epbPosMas.returnId = docId;
            }
        }

        // For types A and G, three checks on the totals follow in order. A negative grand total is
        // refused. Negative consumed points need a VIP. Consumed points added to the VIP balance
        // must not go below zero: totalConsumePts -150 with cumPts 100 gives -50 and is refused,
        // while with cumPts 200 it gives 50 and passes.
        if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.signum() == -1) {
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_12", "The receipt amount can\'t be minus!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.compareTo(BigDecimal.ZERO) == -1 && (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID).equals("")) {
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_15", "Please choose VIP first!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else if (("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.signum() == -1 && EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts.add(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts).compareTo(BigDecimal.ZERO) == -1) {
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_16", "Points is not enough!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else {
            // For types E and J that already hold payments, calDocumentPay recomputes the payment
            // side before the dialog opens.
            if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0) {
                EpbPosGlobal.epbPoslogic.calDocumentPay();
            }
            if (("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                // Totals are computed before the deposit prompt and again after totalDeposit is
                // set, so the second pass sees the entered deposit.
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                PosInputDeposit posInputDeposit = new PosInputDeposit();
                posInputDeposit.setVisible(true);

                // Cancelling the deposit marks inputDeposit N and stops payment. YES.toString()
                // and NO.toString() give "Y" and "N".
                if (!posInputDeposit.success) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = NO.toString();
                    return false;
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = posInputDeposit.amount;
                EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = YES.toString();
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
            }
            try {
                PosPayDialog posPayDialog = new PosPayDialog();
                posPayDialog.resizeDialogUI();
                posPayDialog.pack();
                posPayDialog.setLocationRelativeTo(null);
                posPayDialog.setVisible(true);
                // On cancel, payments already entered are cleared, except for type E when
                // appSettingRetPayChangeMoney is not Y, where they are kept. inputDeposit goes
                // back to N and the totals are recomputed, with calDepositRelatedMasTotal for
                // types other than A, E and G.
                if (!posPayDialog.success) {
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y")) {
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
                    }
                    EpbPosGlobal.epbPoslogic.epbPosMas.inputDeposit = NO.toString();
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                    } else {
                        EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                    }

                } else {

                    // The invoice report runs only after a confirmed payment. It catches its own
                    // errors, so a printing failure still leaves pay returning true.
                    printInvoiceReport();
                }
            } catch (Throwable ex) {
                // Any Throwable from the dialogs is logged under EpbPosLogic's logger and shown to
                // the user.
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return false;
            }
            return true;
        }
    }

    /**
     * Starts the day-end procedure. It refuses while the sale has lines or while held documents
     * exist. With appSettingUnpostCont Y, it also refuses unless a web service check for this shop
     * answers OK. It then shows the user dialog and, if that succeeds, the float verification
     * dialog; the outcome of the float dialog does not change the return value of true.
     */
    public static synchronized boolean dayEnd() {
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else if (EpbPosCheckUtility.checkHoldenDocument()) {
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_10", "Please clear all holden document first!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }

        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUnpostCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUnpostCont.equals("Y")) {
            // Check unposted item
            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The check sends the home charset, the site number and the shop id. A null reply is
            // treated as a communication error, and any msgID other than OK is shown in full
            // through the formatter.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeCheckUnpostItem(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), shopId);
            if (returnValueManager == null) {
                EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_44", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
        }

        PosDayEndUserDialog posDayEndUserDialog = new PosDayEndUserDialog();
        posDayEndUserDialog.setVisible(true);
        if (posDayEndUserDialog.success) {
            PosDayEndVerifyFloatDialog posDayEndVerifyFloatDialog = new PosDayEndVerifyFloatDialog();
            posDayEndVerifyFloatDialog.setVisible(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the open sale or recalls a held one, depending on whether the line list is empty. Both
     * directions are refused when checkTransType fails or when adjustStatus is Y. Every Throwable
     * is logged and shown, followed by a Hold failed message, and the method returns false.
     */
    public static boolean hold() {
        try {
            if (!EpbPosCheckUtility.checkTransType()) {
                return false;
            } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.adjustStatus)) {
                EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;

            }
            // With lines present, the current sale is held. Only types A and G allow this, and
            // only after the user answers Yes.
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
                if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                    EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                } else {
                    // Hold the current document
                    EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_5", "Do you want to hold?", null);
                    int answer = JOptionPane.showConfirmDialog(EpbSharedObjects.getShellFrame(), epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);
                    if (answer != JOptionPane.YES_OPTION) {
                        return false;
                    }
                    // addHoldDocument is called with null. A false result shows the failure
                    // message and returns false.
                    if (!EpbPosGlobal.epbPoslogic.addHoldDocument(null)) {
                        epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_11", "Add hodlden document failed !", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }
            } else {
                // With no lines the method recalls instead. It returns false without a message
                // when checkHoldenDocument reports no held document.
                if (!EpbPosCheckUtility.checkHoldenDocument()) {
                    return false;
                } else {

                    // Recall a held document
                    PosHoldDialog posHoldDialog = new PosHoldDialog();
                    posHoldDialog.setVisible(true);

                    if (posHoldDialog.success) {
                        String docId = posHoldDialog.docId;
                        // The chosen document is loaded into the shared sale, then the campaign
                        // step and totals are handled exactly as in addPosTmpItem.
                        EpbPosLogicEx.getHoldenDocument(docId);
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                            EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "A";
                        } else {
                            EpbPosCampaignUtl.runCampaign();
                        }
                        EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        // The held copy is deleted, line rows before master rows, only after
                        // loading and totalling have succeeded. If either of those throws, the
                        // catch below runs and the rows stay in the hold tables.
                        String deleteLineSql = "DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ";
                        String deleteMasSql = "DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ";

                        EpbApplicationUtility.execute(deleteLineSql, Arrays.asList(new Object[]{docId}));
                        EpbApplicationUtility.execute(deleteMasSql, Arrays.asList(new Object[]{docId}));
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            // Reached only after a document has been held successfully.
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_6", "Hold failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
    }

    /**
     * Opens the cash drawer through the path that matches the print port. A COM port on Windows
     * with COM parameters configured uses the COM printer, a network port uses the network
     * printer, and anything else uses openDrawer. A COM port on another operating system, or one
     * without parameters, falls through to the later tests.
     */
    public static synchronized void drawer() {
        // The port name is trimmed and upper-cased, so " com3" matches. os.name is matched
        // case-insensitively by prefix.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM") && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null &&
                System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            EpbPosGlobal.epbPoslogic.openDrawerWithCOMPortPrinter(false);
        } else if (EpbPosCheckUtility.isNetPort(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort)) {
            EpbPosIoUtility.openDrawerWithNetPortPrinter(true);
        } else {
            EpbPosGlobal.epbPoslogic.openDrawer(false);
        }
    }

    /**
     * Reprints according to the current state. With open lines it can print a CHECK receipt. With
     * no lines it offers either the tax-invoice reset dialog or the ordinary reprint dialog,
     * depending on invCtlFlg.
     */
    public static synchronized boolean reprint() {

        // A CHECK print is tried only with open lines and when chkPrintCheckReprint agrees. If
        // printing fails, the open lines lead to the finish-transaction message below.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0 && EpbPosCheckUtility.chkPrintCheckReprint()) {
            boolean success = EpbPosGlobal.epbPoslogic.printReceiptType("CHECK", false);
            if (success) {
                return success;
            }

        }
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            // current transaction is not finished yet
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        } else if (EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")) {

            int dbType = EpbSharedObjects.getDbType(); // 0 = postgresql db, otherwise oracle db
            // The query finds the highest DOC_ID of this POS whose document day is not after today
            // and whose STATUS_FLG is not A, using each database's own truncation function.
            String sql = "";
            if (dbType == 0) {
                // postgresql
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DATE_TRUNC('DAY', CURRENT_DATE) >= DATE_TRUNC('DAY', DOC_DATE) AND POS_NO = ? AND STATUS_FLG != 'A'";
            } else {
                // oracle
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE TRUNC(CURRENT_DATE, 'DAY') >= TRUNC(DOC_DATE, 'DAY') AND POS_NO = ? AND STATUS_FLG != 'A'";
            }
            try {
                try {
                    // getSingleResult returns the row as a Vector. When it holds exactly one
                    // value, that value, or an empty string if it is null, seeds the reset dialog.
                    // This branch returns true in every outcome, errors included.
                    Vector v = (Vector) EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
                    if (v.size() == 1) {
                        PosTaxInvResetDialog posTaxInvResetDialog = new PosTaxInvResetDialog((v.get(0) == null ? "" : v.get(0).toString()));
                        posTaxInvResetDialog.setVisible(true);
                    }
                    return true;
                } catch (Throwable ex) {
                    Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return true;
                }
            } catch (Throwable e) {
                return true;
            }
        } else {
            // Without invoice control, the generic reprint dialog is shown and true is returned
            // whatever the user does there.
            PosReceiptReprintDialog dialog = new PosReceiptReprintDialog();
            dialog.setVisible(true);
            return true;
        }
    }

    /**
     * Refuses with the finish-transaction message while the sale has lines.
     */
    public static synchronized boolean reprintHoldDocument() {
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            // current document is not finished yet
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;

        } else {
            EpbSimpleMessenger.showSimpleMessage("TO DO", "To do");
            return true;
        }
    }

    /**
     * Edits the master's reference number, tax reference number, remark and pmId in one dialog
     * prefilled with their current values. Confirmed values replace all four; a cancel leaves them
     * as they were. No transaction-type check applies.
     */
    public static synchronized boolean attachTaxRefNo() {

        PosRefNoDialog posRefNoDialog = new PosRefNoDialog(null);
        posRefNoDialog.refNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
        posRefNoDialog.taxRefNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
        posRefNoDialog.remarkTextArea.setText(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
        posRefNoDialog.pmIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
        posRefNoDialog.setVisible(true);
        if (posRefNoDialog.success) {
            EpbPosGlobal.epbPoslogic.epbPosMas.refNo = posRefNoDialog.refNo;
            EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo = posRefNoDialog.taxRefNo;
            EpbPosGlobal.epbPoslogic.epbPosMas.remark = posRefNoDialog.remark;
            EpbPosGlobal.epbPoslogic.epbPosMas.pmId = posRefNoDialog.pmId;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Registers a new invoice after the user confirms, and only when the sale has no lines. The
     * confirmation dialog is parented to the POSN instance.
     */
    public static synchronized boolean registerInvoice() {
        // Check document line count
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // Confirm to register new invoice
        EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_14", "Do you confirm to register new invoice?", null);
        int result = JOptionPane.showConfirmDialog(POSN.getInstance(), epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION) {
            return false;
        } else {

            // registerInv is called without checking a result, so any call that completes leads to
            // true.
            EpbPosLogicEx.registerInv();
            return true;
        }
    }

    /**
     * Switches the sale to type E and loads a previous document for return. It refuses while lines
     * are open and, with appSettingReturnCont Y, asks for business-control approval first.
     */
    public static synchronized boolean returnGoods() {
        // Check document line count
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg epMsg = (EpMsg) EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // Business Control

        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont.equals("Y")) {
            PosBusinessControlEmpPwdDialog posBusinessControlEmpPwdDialog = new PosBusinessControlEmpPwdDialog("Business Control on Return");
            posBusinessControlEmpPwdDialog.setVisible(true);
            if (!posBusinessControlEmpPwdDialog.success) {
                return false;
            }
        }

        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("N") && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "E";
            return false;
        } else {

            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "E";
            // The return dialog collects the source document's master columns, lines and payments.
            // On success, getReturnDocument is handed them, the dialog's collections are emptied
            // and the totals are recomputed. true is returned whether or not the dialog succeeded,
            // and transType stays E either way.
            PosReturnDialog posReturnDialog = new PosReturnDialog();
            posReturnDialog.resizeDialogUI();
            posReturnDialog.pack();
            posReturnDialog.setLocationRelativeTo(null);
            posReturnDialog.setVisible(true);

            if (posReturnDialog.success) {
                EpbPosLogicEx.getReturnDocument(posReturnDialog.columnToValueMappingOfPosmas, posReturnDialog.posLineList, posReturnDialog.pospayList, posReturnDialog.needPayDetial, posReturnDialog.isCollection);
                posReturnDialog.columnToValueMappingOfPosmas.clear();
                posReturnDialog.posLineList.clear();
                posReturnDialog.pospayList.clear();
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
            }
            return true;
        }
    }

    /**
     * Builds the window title from the application title, the shop id and name, the POS number,
     * and the adjust date as yyyy-MM-dd. For example, shop S01 named Central with POS number P1
     * gives the application title followed by "(Shop: S01 Central, Pos No: P1) " and the date.
     */
    public synchronized static String getTitleString(ApplicationHomeVariable applicationHomeVariable) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(EpbApplicationUtility.buildApplicationTitleString(applicationHomeVariable));
        stringBuilder.append("(Shop: ");
        stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
        stringBuilder.append(" ");
        stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
        stringBuilder.append(", Pos No: ");
        stringBuilder.append(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
        stringBuilder.append(") ");
        stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd").format(EpbPosGlobal.epbPoslogic.epbPosSetting.adjustDate));
        return stringBuilder.toString();
    }

    /**
     * Prints the tax invoice for printDocId after a payment; pay is its only caller. It does
     * nothing unless this POS has a POS_REG_MAS row whose twTaxinvFlg is not N and
     * appSettingTwtaxinv names a report. With appSettingTwTaxInvData N, the report is filled from
     * parameters over the shared database connection and previewed; otherwise it is filled from an
     * XML data source and sent to the configured printer. Every Throwable is logged and shown
     * here, never passed to pay.
     */
    private static synchronized void printInvoiceReport() {
        try {
            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            if (posRegMas == null) {
                return;
            }
            // This local NO shadows the class constant of the same value. A null flag is read as
            // N, so no report is produced.
            final Character NO = new Character('N');
            Character twTaxinvFlg = posRegMas.getTwTaxinvFlg() == null ? NO : posRegMas.getTwTaxinvFlg();
            if (twTaxinvFlg.equals(NO)) {
                return;
            }
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // Used only by the XML branch. With launch path /opt/pos and report name INV, the file
            // read is /opt/pos/report/INV.jasper on a system that uses / as the separator.
            final String sourcePath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");

            String twtaxinvFileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinv;
            if (twtaxinvFileName == null || "".equals(twtaxinvFileName)) {
                return;
            }
            // A null appSettingTwTaxInvData takes the XML branch, as does any value other than N.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvData != null && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvData)) {
                // buildReportParameters is called with printDocId and false. A null map ends the
                // method without a report.
                Map reportParameters = EpbPosLogicEx.buildReportParameters(EpbPosGlobal.epbPoslogic.printDocId, false);
                if (reportParameters == null) {
                    return;
                }
                Connection connection = Engine.getSharedConnection();
                JasperPrint jasperPrint = null;
                try {
                    // The source file name comes from getReportSourceFileName for the configured
                    // name, not from the report folder path built above.
                    String reportSourceFileName = EpbPosLogicEx.getReportSourceFileName(twtaxinvFileName);
                    jasperPrint = JasperFillManager.fillReport(reportSourceFileName, reportParameters, connection);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }
                // The preview is a modal 800 by 650 dialog on a new frame that is never shown. The
                // method returns only after the preview is closed.
                JRViewer viewer = new JRViewer(jasperPrint);
                JDialog jDialog = new JDialog(new JFrame(), true);
                jDialog.setTitle("POSN");
                jDialog.getContentPane().add(viewer);
                jDialog.setPreferredSize(new Dimension(800, 650));
                jDialog.pack();
                jDialog.setLocationRelativeTo(null);
                jDialog.setVisible(true);
                return;
            }
            // In the XML branch, a null data source means there is nothing to print.
            JRXmlDataSource jrXmlDataSource = EpbPosLogicEx.getInvoiceReportXmlDataSource(EpbPosGlobal.epbPoslogic.printDocId);
            if (jrXmlDataSource == null) {
                return;
            }

            String jasperPath = sourcePath + twtaxinvFileName + ".jasper";
            File jasperFile = new File(jasperPath);
            InputStream is = new FileInputStream(jasperFile);

            JasperReport jasperReport = (JasperReport) JRLoader.loadObject(is);
            JasperPrint jasperPrint = null;
            try {
                // The compiled report is filled with an empty parameter map and the XML data
                // source.
                jasperPrint = JasperFillManager.fillReport(jasperReport, new HashMap(), jrXmlDataSource);
            } catch (JRException ex) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return;
            }

            // Printing uses the printer named by appSettingTwTaxInvPrinter together with the
            // appSettingTwTaxInvPv setting.
            EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
        } catch (Throwable throwable) {
            LOGGER.log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Stores the scanned text as the table id for types A and G. No format check is made, so an
     * empty string is accepted.
     */
    public static synchronized boolean inputTableNo(final String scanningText) {
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            return false;
        }
        EpbPosGlobal.epbPoslogic.epbPosMas.tableId = scanningText;
        return true;
    }

    /**
     * Sets the guest count from scanned text for types A and G. The text must parse as a positive
     * int: "4" sets headCount to 4, while "0", "-2", "abc" and " 4" (parseInt does not trim)
     * return false and leave headCount unchanged.
     */
    public static synchronized boolean inputGuestNo(final String scanningText) {
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            return false;
        }
        int guestNo = 0;
        try {
            guestNo = Integer.parseInt(scanningText);
        } catch (Throwable throwable) {
            return false;
        }
        if (guestNo <= 0) {
            return false;
        }
        EpbPosGlobal.epbPoslogic.epbPosMas.headCount = guestNo;
        return true;
    }
    /**
     * Used only by printInvoiceReport's outer catch. The other handlers log through the
     * EpbPosLogic or EpbApplicationUtility loggers.
     */
    private final static Logger LOGGER = Logger.getLogger(Legacy.class.getName());
    /**
     * Compared with String settings such as appSettingChgPriceCont and appSettingChgDiscId.
     */
    private final static String STRING_YES = "Y";
    /**
     * Character flags: cashCarryFlg is assigned these directly, while inputDeposit takes their
     * toString() form.
     */
    private final static Character YES = new Character('Y'),
            NO = new Character('N');
}
