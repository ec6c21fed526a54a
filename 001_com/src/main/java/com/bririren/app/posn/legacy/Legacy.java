/*
 * Static entry points that drive one point-of-sale transaction kept in the shared
 * EpbPosGloabl.epbPoslogic object. They cover registering the terminal, adding and editing lines,
 * setting the VIP, paying, holding and recalling, returns, reprints and day end. initialize must
 * run first, because it creates the logic object that every other method reads and changes. A
 * typical action checks the transaction type and the epbPosSetting flags, shows a modal dialog,
 * copies the dialog's results into epbPosMas or the current line, and then reruns the campaign and
 * total calculations. Methods that read a line call getPosLine(index) first, since line fields are
 * read through the single shared epbPosLine.
 */
package com.bririren.app.posn.legacy;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.posn.POSN;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.ui.PosBusinessControlChgPriceOrDiscDialog;
import com.solrolin.app.posn.ui.PosBusinessControlOnReturnDialog;
import com.solrolin.app.posn.ui.PosChangePriceDialog;
import com.solrolin.app.posn.ui.PosChangeQtyDialog;
import com.solrolin.app.posn.ui.PosDayEndUserDialog;
import com.solrolin.app.posn.ui.PosDayEndVerifyFloatDialog;
import com.solrolin.app.posn.ui.PosDeleteLine;
import com.solrolin.app.posn.ui.PosDepositRetReasonDialog;
import com.solrolin.app.posn.ui.PosDiscMasDialog;
import com.solrolin.app.posn.ui.PosHoldDialog;
import com.solrolin.app.posn.ui.PosInputDeposit;
import com.solrolin.app.posn.ui.PosPayDialog;
import com.solrolin.app.posn.ui.PosReceiptReprintDialog;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import com.bririren.app.xpos.ui.PosReturnDialog;
import com.solrolin.app.posn.ui.PosReturnMasDialog;
import com.solrolin.app.posn.ui.PosSalesmanDialog;
import com.solrolin.app.posn.ui.PosTaxInvResetDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLineBean;
import com.solrolin.app.posn.util.EpbPosLogic;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.swing.JRViewer;

/**
 * Holds no instance state; every method works on EpbPosGloabl.epbPoslogic. All public methods
 * except hold are static synchronized, so they lock Legacy.class and never run at the same time as
 * each other, while hold takes no lock.
 */
public class Legacy {

    /**
     * To initialize the legacy code.
     */
    synchronized public static void initialize() {
        // check the machine register status
        if (!EpbPosCommFunction.checkIfRegister()) {
            // posNo is null only until the first prompt; the loop asks again after a blank entry
            // or a registration that registerPosNo rejects.
            String posNo = null;
            
            do {
                // The prompt text comes from getMessage for MSG_ID_1, with the literal text passed
                // alongside the id, the home charset and the app code; the lookup is repeated on
                // each pass of the loop.
                EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), Legacy.class.getSimpleName(), "MSG_ID_1", "Please register your pos machine first! Your Pos No:", null);
                String message = msg.getMsg();
                posNo = JOptionPane.showInputDialog(EpbSharedObjects.getShellFrame(), message);
                // Cancelling the input dialog gives null. Throwing here aborts initialize before
                // epbPoslogic is created, so the caller has to treat the exception as a refusal to
                // start.
                if (posNo == null) {
                    throw new IllegalArgumentException();
                }
            } while (!(posNo.trim().length() > 0 && EpbPosCommFunction.registerPosNo(posNo)));
        }
        
        // initialize the logic instance
        EpbPosGloabl.epbPoslogic = new EpbPosLogic();
    }

    /**
     * To add a new POS item record.
     *
     * @param posTmpItem a new POS item.
     */
    synchronized public static void addPosTmpItem(PosTmpItem posTmpItem) {
        // addPosLine comes first so the assignments below fill the working
        // epbPosLine.structEpbPosLine; addPosLineToList is reached only once every field, tax
        // included, has been set.
        EpbPosGloabl.epbPoslogic.addPosLine();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = posTmpItem.getQty();
        // A null line type becomes the empty string, so later equals checks such as the X test
        // compare against a string.
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType = posTmpItem.getLineType() == null ? "" : posTmpItem.getLineType().toString();
        // Both totals start at the item's net price; the per-unit netPrice is then derived from
        // lineTotalAftDisc by setNetPriceByLineTotalAftDisc further down.
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = posTmpItem.getNetPrice();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = posTmpItem.getNetPrice();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name = posTmpItem.getName();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId = posTmpItem.getPluId();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId = posTmpItem.getStkId();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.uomId = posTmpItem.getUomId();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id = posTmpItem.getStkattr1Id();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1 = posTmpItem.getStkattr1();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id = posTmpItem.getStkattr2Id();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2 = posTmpItem.getStkattr2();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id = posTmpItem.getStkattr3Id();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3 = posTmpItem.getStkattr3();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id = posTmpItem.getStkattr4Id();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4 = posTmpItem.getStkattr4();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id = posTmpItem.getStkattr5Id();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5 = posTmpItem.getStkattr5();
        
        // Finds the stock master row whose org is null or blank, equals the POS org, or is the
        // MAS_ORG_ID recorded in EP_ORG for the POS org; orgId is passed twice to fill both
        // placeholders. If no row matches, the ref and VIP fields keep whatever addPosLine left in
        // them.
        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{posTmpItem.getStkId(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
        if (stkmas != null) {
            // Null ref values are stored as empty strings.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = stkmas.getRef1() == null ? "" : stkmas.getRef1();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = stkmas.getRef2() == null ? "" : stkmas.getRef2();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref3 = stkmas.getRef3() == null ? "" : stkmas.getRef3();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4 = stkmas.getRef4() == null ? "" : stkmas.getRef4();
            
            // VIP discount flag and point coefficient of the stock item
            Map<String, Object> mp = EpbPosLogicEx.getStkInfo(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1 ,
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
            
            // getStkInfo is keyed on the org, the stock id and all five attribute values. A map
            // without VIP_DISC_FLG gives N, but a map without VIP_POINT_COEF leaves the
            // coefficient null, unlike the no-map case below, which sets zero.
            if(mp!=null){
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = mp.get("VIP_DISC_FLG") == null ? "N" : mp.get("VIP_DISC_FLG").toString();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = (BigDecimal)mp.get("VIP_POINT_COEF");
            }else{
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
            }
        }
        
        // This step must run before listPrice is copied, because listPrice takes the netPrice that
        // this step sets.
        EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
        
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
        // Transaction types G and J set cashCarryFlg to N; every other type sets it to Y.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("J")) {
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
        } else {
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
        }
        
        // set the item discount status
        if (("B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
        } else {
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc;
        }
        
        // The line keeps the header transType as it is at the moment the line is added.
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGloabl.epbPoslogic.epbPosMas.transType;
        // epbPosPlu is reset and given this item's PLU and stock ids before getTaxInfo runs; the
        // taxId and taxRate it produces are then copied onto the line.
        EpbPosGloabl.epbPoslogic.epbPosPlu.epbPosPluInit();
        EpbPosGloabl.epbPoslogic.epbPosPlu.pluId = posTmpItem.getPluId();
        EpbPosGloabl.epbPoslogic.epbPosPlu.stkId = posTmpItem.getStkId();
        EpbPosGloabl.epbPoslogic.epbPosPlu.getTaxInfo();
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.taxId = EpbPosGloabl.epbPoslogic.epbPosPlu.taxId;
        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.taxRate = EpbPosGloabl.epbPoslogic.epbPosPlu.taxRate;
        
        // Reached only after every line field, including the tax fields, is set.
        EpbPosGloabl.epbPoslogic.addPosLineToList();
        
        // campaign
        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
            EpbPosGloabl.epbPoslogic.epbPosMas.calCamStatus = "A";
        } else {
            EpbPosGloabl.epbPoslogic.calCampaignExceptHeadDisc();
            EpbPosGloabl.epbPoslogic.calCampaignForHeadDiscOrNo();
            EpbPosLogicEx.createServiceChargeItem();
        }
        
        EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
    }

    /**
     * Builds a display bean for the zero-based line index. getPosLine(index) runs first because
     * all line values below are read through the shared epbPosLine. rowNo is index plus one, so
     * index 0 shows as row 1. empId1 and empId2 come from the header, so every row shows the same
     * salesmen.
     */
    synchronized public static EpbPosLineBean makeEpbPosLineBean(int index) {
        EpbPosGloabl.epbPoslogic.getPosLine(index);
        EpbPosLineBean epbPosLineBean = new EpbPosLineBean();

        epbPosLineBean.setCashCarry(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
        epbPosLineBean.setRowNo(new Integer(index + 1));
        epbPosLineBean.setPluId(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
        epbPosLineBean.setName(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name);
        epbPosLineBean.setStkQty(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
        epbPosLineBean.setListPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
        epbPosLineBean.setDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum);
        epbPosLineBean.setNetPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
        epbPosLineBean.setLineTotalAftDisc(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
        epbPosLineBean.setEmpId1(EpbPosGloabl.epbPoslogic.epbPosMas.empId1);
        epbPosLineBean.setEmpId2(EpbPosGloabl.epbPoslogic.epbPosMas.empId2);
        epbPosLineBean.setStkId(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
        epbPosLineBean.setMcId(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
        epbPosLineBean.setSubMcId(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
        epbPosLineBean.setSubMcRemark(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
        epbPosLineBean.setRef4(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
        epbPosLineBean.setSrnId(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
        epbPosLineBean.setDiscType(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discType);
        epbPosLineBean.setStkattr1(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
        epbPosLineBean.setStkattr1Id(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
        epbPosLineBean.setStkattr2(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
        epbPosLineBean.setStkattr2Id(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
        epbPosLineBean.setStkattr3(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
        epbPosLineBean.setStkattr3Id(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
        epbPosLineBean.setStkattr4(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
        epbPosLineBean.setStkattr4Id(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
        epbPosLineBean.setStkattr5(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
        epbPosLineBean.setStkattr5Id(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);
        epbPosLineBean.setLineTotalTax(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
        // vipDisc is worked out again by the redeem-calculation rule rather than read from the
        // stored line, so with setting B an X line shows the default discount even if its stored
        // value differs.
        if (("B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
            epbPosLineBean.setVipDisc(EpbCommonSysUtility.getDefDiscNum());
        } else {
            epbPosLineBean.setVipDisc(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);
        }
        epbPosLineBean.setVipPointCoef(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef);
        epbPosLineBean.setModel(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.model);
        epbPosLineBean.setHeaddiscMcId(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
        epbPosLineBean.setHeadFlg(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
        epbPosLineBean.setVipDiscFlg(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
        epbPosLineBean.setMinPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice);

        return epbPosLineBean;
    }

    /**
     * To change the price.
     */
    synchronized public static boolean changePrice(int index) {
        // Only transaction types A, G and E allow a price change; any other type returns false
        // before any dialog opens.
        if (!(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E"))) {
            return false;
        }

        // Stays empty unless the approval dialog runs, and is passed to changePrice as the
        // approving employee.
        String approveChargeDiscEmpId = "";

        // With appSettingChgPriceCont Y, an approval dialog must succeed first; cancelling it
        // returns false.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals("Y")) {
            PosBusinessControlChgPriceOrDiscDialog posBusinessControlChgPriceOrDiscDialog = new PosBusinessControlChgPriceOrDiscDialog();
            posBusinessControlChgPriceOrDiscDialog.setVisible(true);
            if (!posBusinessControlChgPriceOrDiscDialog.success) {
                return false;
            }

            approveChargeDiscEmpId = posBusinessControlChgPriceOrDiscDialog.getEmpId();
        }

        // Cleared before the optional discount dialog so that an id chosen in an earlier call is
        // not reused.
        EpbPosGloabl.epbPoslogic.posDiscId = "";
        EpbPosGloabl.epbPoslogic.posDiscName = "";

        // With appSettingChgDiscId Y, the user must pick a discount from the D dialog; cancelling
        // returns false and leaves the id and name empty.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingChgDiscId != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingChgDiscId.equals("Y")) {
            PosDiscMasDialog discDialog = new PosDiscMasDialog("D");
            discDialog.setVisible(true);
            if (!discDialog.success) {
                return false;
            }

            EpbPosGloabl.epbPoslogic.posDiscId = discDialog.discId;
            EpbPosGloabl.epbPoslogic.posDiscName = discDialog.discName;
        }

        // The target line is loaded only after both dialogs, so a line with a non-empty subMcId is
        // refused after the user has already gone through them.
        EpbPosGloabl.epbPoslogic.getPosLine(index);

        if (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.equals("")) {
            return false;
        }

        // The dialog shows the line's PLU and name and opens with the line-total option selected.
        PosChangePriceDialog posChangePriceDialog = new PosChangePriceDialog();
        posChangePriceDialog.pluIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
        posChangePriceDialog.nameTextField.setText(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name);
        posChangePriceDialog.lineTotalRadioButton.setSelected(true);
        posChangePriceDialog.setVisible(true);

        if (posChangePriceDialog.success) {
            // The dialog's applyAll flag, type and amount go to the logic along with the line
            // index, the approving employee and the discount id chosen above.
            EpbPosGloabl.epbPoslogic.changePrice(posChangePriceDialog.applyAll, posChangePriceDialog.type, posChangePriceDialog.amount, index, approveChargeDiscEmpId, EpbPosGloabl.epbPoslogic.posDiscId);
        } else {
            return false;
        }
        
        return true;
    }

    /**
     * Changes the quantity of the line at index, under the same A, G or E type gate as
     * changePrice; returns false on a refusal or a cancel.
     */
    synchronized public static boolean changeQuantity(int index) {
        if (!(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E"))) {
            return false;
        }

        EpbPosGloabl.epbPoslogic.getPosLine(index);

        // sub items can not be changed
        if (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.equals("")) {
            return false;
        }

        EpbPosGloabl.epbPoslogic.getPosLine(index);
        PosChangeQtyDialog posChangeQtyDialog = new PosChangeQtyDialog();
        // For X lines the apply-all option is disabled, so the new quantity applies to this line
        // only.
        if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
            System.out.println("----line type is X");
            posChangeQtyDialog.applyAllCheckBox.setEnabled(false);
        }

        posChangeQtyDialog.setVisible(true);

        if (posChangeQtyDialog.success) {
            // Passes applyAll, the new quantity and the index on to changeQty.
            EpbPosGloabl.epbPoslogic.changeQty(posChangeQtyDialog.applyAll, posChangeQtyDialog.qty, index);
        } else {
            return false;
        }
        
        return true;
    }

    /**
     * Deletes the line at index, or more lines when the dialog's applyAll is set, once the
     * confirmation dialog succeeds. Unlike price and quantity changes, there is no transaction
     * type check.
     */
    synchronized public static boolean delete(int index) {
        PosDeleteLine posDeleteLine = new PosDeleteLine();
        posDeleteLine.setVisible(true);
        if (posDeleteLine.success) {
            EpbPosGloabl.epbPoslogic.deleteLine(posDeleteLine.applyAll, index);
        } else {
            return false;
        }
        
        return true;
    }

    /**
     * To set the VIP ID.
     */
    synchronized public static boolean setVip(String vip) {
        // Returns true only when vip differs from the current vipID and loading succeeds. The
        // finally block runs on every path, including the same-id and exception returns, so line
        // discounts, campaigns and totals are recomputed even when false is returned. A null vip
        // throws at the equals call and ends in false.
        try {
            if (!vip.equals(EpbPosGloabl.epbPoslogic.epbPosMas.vipID)) {
                EpbPosGloabl.epbPoslogic.epbPosMas.vipID = vip;
                // getVip fills epbPosVip, whose name, card number, class, discount and point
                // coefficient are then copied onto the header.
                EpbPosGloabl.epbPoslogic.epbPosVip.getVip(EpbPosGloabl.epbPoslogic.epbPosMas.vipID);
                EpbPosGloabl.epbPoslogic.epbPosMas.vipName = EpbPosGloabl.epbPoslogic.epbPosVip.name;
                EpbPosGloabl.epbPoslogic.epbPosMas.vipCardNo = EpbPosGloabl.epbPoslogic.epbPosVip.cardNo;
                EpbPosGloabl.epbPoslogic.epbPosMas.vipChristianName = EpbPosGloabl.epbPoslogic.epbPosVip.christianName;
                EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId = EpbPosGloabl.epbPoslogic.epbPosVip.classId;
                EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
                EpbPosGloabl.epbPoslogic.epbPosMas.vipPointCoef = EpbPosGloabl.epbPoslogic.epbPosVip.vipPointCoef;
                
                // The member's specialNote is handed to setWizard.
                EpbPosGloabl.epbPoslogic.setWizard(EpbPosGloabl.epbPoslogic.epbPosVip.specialNote);
                
                // Totals are recomputed at once when the local month and day equal the member's
                // dobMonth and dobDay. Calendar.MONTH counts from zero, so a dobMonth of "3"
                // matches a MONTH value of 2 plus one. A month or day that Integer.valueOf cannot
                // parse skips this check without a message.
                try {
                    int vipMonth = Integer.valueOf(EpbPosGloabl.epbPoslogic.epbPosVip.dobMonth);
                    int vipDay = Integer.valueOf(EpbPosGloabl.epbPoslogic.epbPosVip.dobDay);
                    Calendar localCal = Calendar.getInstance();
                    int localMonth = localCal.get(Calendar.MONTH) + 1;
                    int localDay = localCal.get(Calendar.DAY_OF_MONTH);
                    if (vipMonth == localMonth && vipDay == localDay) {
                        EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
                    }
                } catch (Exception ex) {
                }

                // Related VIP information is fetched with the home variable and the raw vip
                // argument; its result is not used here.
                EpbApplicationUtility.getRelatedInformationForVip(POSN.getInstance().getApplicationHomeVariable(), vip, null);
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        } finally {
            // refreshVipDisc runs first so that every line's vipDisc matches the new header value
            // before the campaign and total steps.
            refreshVipDisc();
            // campaign
            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                EpbPosGloabl.epbPoslogic.epbPosMas.calCamStatus = "A";
            } else {
                EpbPosGloabl.epbPoslogic.calCampaignExceptHeadDisc();
                EpbPosGloabl.epbPoslogic.calCampaignForHeadDiscOrNo();
                EpbPosLogicEx.createServiceChargeItem();
            }

            EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
        }

        return true;
    }

    /**
     * Clears the header VIP fields, restores vipDisc from the POS setting and sets the point
     * coefficient to one. The finally block then pushes the discount to every line and reruns
     * campaigns and totals before the true result is returned.
     */
    synchronized public static boolean resetVip() {
        try {
            EpbPosGloabl.epbPoslogic.epbPosMas.vipID = "";
            EpbPosGloabl.epbPoslogic.epbPosMas.vipName = "";
            EpbPosGloabl.epbPoslogic.epbPosMas.vipCardNo = "";
            EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId = "";
            EpbPosGloabl.epbPoslogic.epbPosMas.vipChristianName = "";
            EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc = EpbPosGloabl.epbPoslogic.epbPosSetting.vipDisc;
            EpbPosGloabl.epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;
            return true;
        } catch (Exception ex) {
            return false;
        } finally {
            refreshVipDisc();
            
            // campaign
            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                EpbPosGloabl.epbPoslogic.epbPosMas.calCamStatus = "A";
            } else {
                EpbPosGloabl.epbPoslogic.calCampaignExceptHeadDisc();
                EpbPosGloabl.epbPoslogic.calCampaignForHeadDiscOrNo();
                EpbPosLogicEx.createServiceChargeItem();
            }
            
            EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
        }
    }

    /**
     * Copies the header vipDisc into every line in list order, or getDefDiscNum for X lines when
     * redeem calculation is B, loading each line through getPosLine(i). An empty list returns at
     * once. Any exception ends the loop without a message, leaving later lines unchanged.
     */
    private static void refreshVipDisc() {
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            if (listSize <= 0) {
                return;
            }

            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if (("B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal) && "X".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
                } else {
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc;
                }
            }

            return;
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Settles the current transaction. The checks run in a fixed order and the first failure
     * returns false: a non-empty line list, the document date, required inputs, shop control,
     * return control for E, and a tax id. It then gathers salesman, return or deposit data as the
     * type needs, opens the payment dialog and prints the invoice on success.
     */
    synchronized public static boolean pay() {
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.size() <= 0) {
            return false;
        }
        if (!EpbPosLogicEx.checkDocDate()) {
            return false;
        }
        if (!EpbPosLogicEx.checkMustInput()) {
            return false;
        }
        if (!EpbPosLogicEx.checkShopPosControl()) {
            return false;
        }
        // Return control is checked only for type E, and only when appSettingRetCont is Y.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            if (!EpbPosLogicEx.checkReturnControl()) {
                return false;
            }
        }

        // A null or blank POS tax id stops payment with a fixed message.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.taxId == null || EpbPosGloabl.epbPoslogic.epbPosSetting.taxId.trim().equals("")) {
            EpbSimpleMessenger.showSimpleMessage("taxId is empty! Please set it before running POS business!");
            return false;
        }

        // With appSettingPromptmgrFlg Y, types A, G and E must confirm the two salesmen. The
        // dialog opens with the current values, and cancelling ends payment.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg.equals("Y") && (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E"))) {
            PosSalesmanDialog posSalesmanDialog = new PosSalesmanDialog();
            posSalesmanDialog.empId1TextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.empId1);
            posSalesmanDialog.empName1TextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.empName1);
            posSalesmanDialog.empId2TextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.empId2);
            posSalesmanDialog.empName2TextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.empName2);
            posSalesmanDialog.setVisible(true);
            if (!posSalesmanDialog.success) {
                return false;
            }
            
            EpbPosGloabl.epbPoslogic.epbPosMas.empId1 = posSalesmanDialog.empId1;
            EpbPosGloabl.epbPoslogic.epbPosMas.empName1 = posSalesmanDialog.empName1;
            EpbPosGloabl.epbPoslogic.epbPosMas.empId2 = posSalesmanDialog.empId2;
            EpbPosGloabl.epbPoslogic.epbPosMas.empName2 = posSalesmanDialog.empName2;
        }

        // For E with appSettingPosReturn Y, a return id can be set; cancelling keeps the earlier
        // returnId and payment continues.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPosReturn.equals("Y")) {
            PosReturnMasDialog posReturnMasDialog = new PosReturnMasDialog();
            posReturnMasDialog.returnIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.returnId);
            posReturnMasDialog.setVisible(true);
            if (posReturnMasDialog.success) {
                EpbPosGloabl.epbPoslogic.epbPosMas.returnId = posReturnMasDialog.returnId;
            }
        }

        // Likewise for J with appSettingPosDepositRet Y, which writes into the same returnId
        // field.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("J") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPosDepositRet.equals("Y")) {
            PosDepositRetReasonDialog posDepositRetMasDialog = new PosDepositRetReasonDialog();
            posDepositRetMasDialog.returnIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.returnId);
            posDepositRetMasDialog.setVisible(true);

            if (posDepositRetMasDialog.success) {
                EpbPosGloabl.epbPoslogic.epbPosMas.returnId = posDepositRetMasDialog.returnId;
            }
        }

        // These branches form one chain, so at most one of them applies. For A and G, a negative
        // grand total is refused.
        if ((EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))) && EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal.signum() == -1) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_12", "The receipt amount can't be minus!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return false;
        } else if ((EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))) && EpbPosGloabl.epbPoslogic.epbPosMas.totalConsumePts.compareTo(BigDecimal.ZERO) == -1 && (EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.vipID).equals("")) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_15", "Please choose vip first!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            
            return false;
        } else if ((EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))) && (EpbPosGloabl.epbPoslogic.epbPosMas.totalConsumePts.signum() == -1 && EpbPosGloabl.epbPoslogic.epbPosMas.totalConsumePts.add(EpbPosGloabl.epbPoslogic.epbPosVip.cumPts).compareTo(BigDecimal.ZERO) == -1)) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_16", "Points is not enough!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            
            return false;
        } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("J")) {
            if (EpbPosGloabl.epbPoslogic.epbPosPayList.size() > 0) {
                EpbPosGloabl.epbPoslogic.calDocumentPay();
            }
        }
        // For G, totals are recomputed before the deposit dialog and again after the amount is
        // stored. Cancelling resets inputDeposit to N and ends payment with false.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")) {
            EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
            PosInputDeposit posInputDeposit = new PosInputDeposit();
            posInputDeposit.setVisible(true);
            if (!posInputDeposit.success) {
                EpbPosGloabl.epbPoslogic.epbPosMas.inputDeposit = "N";
                return false;
            }
            EpbPosGloabl.epbPoslogic.epbPosMas.totalDeposit = posInputDeposit.amount;
            EpbPosGloabl.epbPoslogic.epbPosMas.inputDeposit = "Y";
            EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
        }
        
        try {
            // A failure in the dialog or in printing is caught below, logged, shown and turned
            // into false.
            PosPayDialog payDialog = new PosPayDialog();
            payDialog.setVisible(true);
            if (!payDialog.success) {
                // After a cancel, the entered payments are dropped except for type E when
                // appSettingRetPayChangeMoney is not Y. For example, type A always clears the
                // list, and type E with the setting N keeps it.
                if (!EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney.equals("Y")) {
                    EpbPosGloabl.epbPoslogic.epbPosPayList.clear();
                }
                
                EpbPosGloabl.epbPoslogic.epbPosMas.inputDeposit = "N";
                
                // A, E and G recalculate through calDocumentMasTotal, and any other type, such as
                // J, through calDepositRelatedMasTotal. pay still returns true after a cancel,
                // since only an exception gives false from this block.
                if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")) {
                    EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
                } else {
                    EpbPosGloabl.epbPoslogic.calDepositRelatedMasTotal();
                }
            } else {
                // Called only after a successful payment; printInvoiceReport catches its own
                // errors and returns quietly when no report is configured.
                printInvoiceReport();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
        
        return true;
    }

    /**
     * Closes the day only when no lines are open and checkHoldenDocument reports nothing held.
     * With appSettingUnpostCont Y, a web service check of unposted items for the shop must also
     * answer OK. The user is then verified and the float dialog opened.
     */
    synchronized public static boolean dayEnd() {
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return false;
        }
        
        if (EpbPosLogicEx.checkHoldenDocument()) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_10", "Please clear all holden document first!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return false;
        }
        
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingUnpostCont != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingUnpostCont.equals("Y")) {
            String shopId = EpbPosGloabl.epbPoslogic.epbPosSetting.shopId;
            
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            // The call passes the home charset, the site number and the shop id. A null result is
            // shown as a service error, any msgID other than OK shows the formatted result, and
            // both stop day end.
            ReturnValueManager result = consumer.consumeCheckUnpostItem(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), EpbSharedObjects.getSiteNum(), shopId);
            if (result == null) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_44", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                return false;
            } else if (!"OK".equals(result.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result));
                return false;
            }
        }

        PosDayEndUserDialog verifyUserPwdDialog = new PosDayEndUserDialog();
        verifyUserPwdDialog.setVisible(true);
        if (verifyUserPwdDialog.success) {

            // The float dialog's own outcome is not read; once the user dialog succeeds, the
            // method returns true.
            PosDayEndVerifyFloatDialog dayEndVerifyFloatDialog = new PosDayEndVerifyFloatDialog();
            dayEndVerifyFloatDialog.setVisible(true);
            
        } else {
            return false;
        }
        return true;
    }

    /**
     * Works in two modes: with open lines it puts the current transaction on hold after a yes
     * answer, and with none it lets the user recall a held document. Any throwable is logged and
     * shown, followed by a Hold failed message, and returns false.
     */
    public static boolean hold() {
        try {
            // adjustStatus Y blocks both modes.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.adjustStatus.equals("Y")) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return false;
            }
            
            if (EpbPosGloabl.epbPoslogic.epbPosLineList.size() > 0) {
                // Only types A and G can be held.
                if (!(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                    return false;
                }
                
                EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_5", "Do you want to hold?", null);
                int result = JOptionPane.showConfirmDialog(EpbSharedObjects.getShellFrame(), msg.getMsg(), "", JOptionPane.YES_NO_OPTION);
                
                if (result != JOptionPane.YES_OPTION) {
                    return false;
                }
                
                // A false result from addHoldDocument shows a failure message and returns false.
                if (!EpbPosGloabl.epbPoslogic.addHoldDocument()) {
                    msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_11", "Add hodlden document failed !", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                    return false;
                }
            } else {
                // Here a false result from checkHoldenDocument means there is nothing to recall,
                // so no dialog opens; dayEnd reads a true result from the same call as held
                // documents being present.
                if (!EpbPosLogicEx.checkHoldenDocument()) {
                    return false;
                }
                
                PosHoldDialog posHoldDialog = new PosHoldDialog();
                posHoldDialog.setVisible(true);
                if (posHoldDialog.success) {
                    // The chosen document is loaded and campaigns and totals are recalculated.
                    // This path calls calCampaignForHeadDisc where the other campaign blocks call
                    // calCampaignForHeadDiscOrNo.
                    EpbPosLogicEx.getHoldenDocument(posHoldDialog.docId);
                    
                    if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                        EpbPosGloabl.epbPoslogic.epbPosMas.calCamStatus = "A";
                    } else {
                        EpbPosGloabl.epbPoslogic.calCampaignExceptHeadDisc();
                        EpbPosGloabl.epbPoslogic.calCampaignForHeadDisc();
                        EpbPosLogicEx.createServiceChargeItem();
                    }
                    
                    EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
                    // The held rows are deleted only after the document has been loaded and
                    // recalculated, so if loading throws they stay. Line rows are deleted before
                    // header rows for the same DOC_ID.
                    EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{posHoldDialog.docId}));
                    EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{posHoldDialog.docId}));
                } else {
                    return false;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_6", "Hold failed!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return false;
        }
        
        return true;
    }

    /**
     * To open the cashdrawer.
     */
    synchronized public static void drawer() {
        // The COM-port route is taken only when all three hold: printPort, trimmed and
        // upper-cased, starts with COM (so " com3 " becomes COM3); cash COM port parameters exist;
        // and os.name in lower case starts with windows. Otherwise openDrawer is used, and false
        // is passed on both routes.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM") && EpbPosGloabl.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            EpbPosGloabl.epbPoslogic.openDrawerWithCOMPortPrinter(false);
        } else {
            EpbPosGloabl.epbPoslogic.openDrawer(false);
        }
    }

    /**
     * To reprint the docuemnt.
     */
    synchronized public static boolean reprint() {
        // Refused while the transaction has lines. With invCtlFlg Y the tax invoice reset dialog
        // opens for the latest document; otherwise the receipt reprint dialog opens. Both routes
        // return true, even after an error.
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            
            return false;
        }

        if (EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")) {
            int dbType = EpbSharedObjects.getDbType();
            String sql = null;
            // dbType 0 gets the DATE_TRUNC form and any other value the TRUNC form. Both select
            // the highest DOC_ID for this POS number whose day is not after the current day and
            // whose STATUS_FLG is not A.
            if (dbType == 0) {
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DATE_TRUNC('DAY', CURRENT_DATE) >= DATE_TRUNC('DAY', DOC_DATE) AND POS_NO = ? AND STATUS_FLG != 'A'";
            } else {
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE TRUNC(CURRENT_DATE, 'DAY') >= TRUNC(DOC_DATE, 'DAY') AND POS_NO = ? AND STATUS_FLG != 'A'";
            }
            try {
                try {
                    Vector vc = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
                    // The dialog opens only when exactly one value comes back; a null value is
                    // passed to it as an empty string.
                    if (vc.size() == 1) {
                        PosTaxInvResetDialog posTaxInvResetDialog = new PosTaxInvResetDialog(vc.get(0) == null ? "" : vc.get(0).toString());
                        posTaxInvResetDialog.setVisible(true);
                    }
                } catch (Throwable throwable) {
                    // Errors from the query or the dialog are logged and shown; the surrounding
                    // empty catch absorbs anything thrown while reporting them.
                    Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            } catch (Throwable throwable) {
            
            }
        } else {
            PosReceiptReprintDialog posReceiptReprintDialog = new PosReceiptReprintDialog();
            posReceiptReprintDialog.setVisible(true);
        }

        return true;
    }

    /**
     * To attach the tax reference number.
     */
    @SuppressWarnings("unchecked")
    synchronized public static boolean attachTaxRefNo() {
        // The dialog is filled from the header's refNo, taxRefNo, remark and pmId. All four are
        // written back only on success, which returns true; a cancel changes nothing and returns
        // false.
        PosRefNoDialog posRefNoDialog = new PosRefNoDialog();
        posRefNoDialog.refNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.refNo);
        posRefNoDialog.taxRefNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo);
        posRefNoDialog.remarkTextArea.setText(EpbPosGloabl.epbPoslogic.epbPosMas.remark);
        posRefNoDialog.pmIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.pmId);
        posRefNoDialog.setVisible(true);
        
        if (posRefNoDialog.success) {
            EpbPosGloabl.epbPoslogic.epbPosMas.refNo = posRefNoDialog.refNo;
            EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo = posRefNoDialog.taxRefNo;
            EpbPosGloabl.epbPoslogic.epbPosMas.remark = posRefNoDialog.remark;
            EpbPosGloabl.epbPoslogic.epbPosMas.pmId = posRefNoDialog.pmId;
            
            return true;
        }

        return false;
    }

    /**
     * To register the invoice.
     */
    @SuppressWarnings("unchecked")
    synchronized public static boolean registerInvoice() {
        // Refused while the transaction has lines; after a yes answer registerInv is called and
        // true returned. The confirm dialog is parented to POSN.getInstance() rather than to the
        // shell frame.
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return false;
        }
        
        EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_14", "Do you confirm to register new invoice?", null);
        int result = JOptionPane.showConfirmDialog(POSN.getInstance(), msg.getMsg(), "", JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION) {
            return false;
        }
        
        EpbPosLogicEx.registerInv();
        return true;
    }

    /**
     * Starts a return: refused while lines exist, it may require control approval, then switches
     * the transaction to type E and opens the return dialog.
     */
    synchronized public static boolean returnGoods() {
        if (EpbPosGloabl.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(POSN.getInstance().getApplicationHomeVariable().getHomeCharset(), POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(), com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            
            return false;
        }

        // With appSettingReturnCont Y, the control dialog must succeed first.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingReturnCont.equals("Y")) {
            PosBusinessControlOnReturnDialog posBusinessControlOnReturn = new PosBusinessControlOnReturnDialog();
            posBusinessControlOnReturn.setVisible(true);
            if (!posBusinessControlOnReturn.success) {
                return false;
            }
        }

        // When appSettingRetCont is N and the type is not yet E, the type is switched to E and
        // false is returned without the return dialog. A later call finds E, skips this branch and
        // opens the dialog, so type A gives false on the first call and the dialog on the second.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRetCont.equals("N") && !EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
            EpbPosGloabl.epbPoslogic.epbPosMas.transType = "E";
            return false;
        }

        // From here the transaction is type E whether or not the dialog succeeds.
        EpbPosGloabl.epbPoslogic.epbPosMas.transType = "E";
        PosReturnDialog posReturnDialog = new PosReturnDialog();
        posReturnDialog.setVisible(true);
        if (posReturnDialog.success) {
            // The dialog's header map, line and payment lists and needPayDetial flag go to
            // getReturnDocument; they are then cleared on the dialog before totals are recomputed.
            // A cancelled dialog still returns true.
            EpbPosLogicEx.getReturnDocument(posReturnDialog.columnToValueMappingOfPosmas, posReturnDialog.posLineList, posReturnDialog.pospayList, posReturnDialog.needPayDetial);
            posReturnDialog.columnToValueMappingOfPosmas.clear();
            posReturnDialog.posLineList.clear();
            posReturnDialog.pospayList.clear();
            EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
        }

        return true;
    }

    /**
     * For example, shop S01 named Main on POS 3 gives the application title, then "(Shop: S01
     * Main, Pos No: 3) ", then adjustDate formatted as yyyy-MM-dd.
     */
    synchronized public static String getTitleString(ApplicationHomeVariable homeVariable) {
        StringBuilder sb = new StringBuilder();

        sb.append(EpbApplicationUtility.buildApplicationTitleString(homeVariable));
        sb.append("(Shop: ");
        sb.append(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
        sb.append(" ");
        sb.append(EpbPosGloabl.epbPoslogic.epbPosSetting.shopName);
        sb.append(", Pos No: ");
        sb.append(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
        sb.append(") ");
        sb.append(new SimpleDateFormat("yyyy-MM-dd").format(EpbPosGloabl.epbPoslogic.epbPosSetting.adjustDate));

        return sb.toString();
    }

    /**
     * Prints the invoice for printDocId after a payment. It does so only when a POS_REG_MAS row
     * exists for this POS, its twTaxinvFlg is not N (null counts as N), and appSettingTwtaxinv
     * names a report. Each missing condition returns quietly.
     */
    synchronized private static void printInvoiceReport() {
        try {
            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            if (posRegMas == null) {
                return;
            }
            Character twTaxinvFlg = posRegMas.getTwTaxinvFlg() == null ? new Character('N') : posRegMas.getTwTaxinvFlg();
            if (twTaxinvFlg.equals(new Character('N'))) {
                return;
            }

            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            // A folder path ending in a separator; only the XML route below uses it, to locate the
            // compiled report.
            String reportSrcPath = applicationLaunchPath.getPath() + System.getProperty("file.separator")
                    + "report" + System.getProperty("file.separator");
            String twtaxinvFileName = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwtaxinv;
            if (twtaxinvFileName == null || "".equals(twtaxinvFileName)) {
                return;
            }

            // With appSettingTwTaxInvData N, the report is filled over the shared database
            // connection with parameters from buildReportParameters. It is always shown in a modal
            // 800 by 650 viewer and never printed directly. A null parameter map or a fill error
            // ends the method.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvData != null && "N".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvData)) {
                Map parameters = EpbPosLogicEx.buildReportParameters(EpbPosGloabl.epbPoslogic.printDocId);
                if (parameters == null) {
                    return;
                }
                Connection connection = Engine.getSharedConnection();
                JasperPrint jp = null;
                try {
                    String rptSrcFilename = EpbPosLogicEx.getReportSourceFileName(twtaxinvFileName);
                    jp = JasperFillManager.fillReport(rptSrcFilename, parameters, connection);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);

                    return;
                }

                JRViewer jv = new JRViewer(jp);
                // A new hidden JFrame owns the modal viewer, so the viewer is not parented to the
                // shell frame.
                JDialog jd = new JDialog(new JFrame(), true);
                jd.setTitle("POSN");
                jd.getContentPane().add(jv);
                jd.setPreferredSize(new Dimension(800, 650));
                jd.pack();
                jd.setLocationRelativeTo(null);
                jd.setVisible(true);

                return;
            }

            // Otherwise the data comes as XML for printDocId, and the compiled report is loaded
            // from the report folder under the launch path; a file name of INV gives
            // report/INV.jasper. The report is filled with an empty parameter map.
            JRXmlDataSource xmlDataSource = EpbPosLogicEx.getInvoiceReportXmlDataSource(EpbPosGloabl.epbPoslogic.printDocId);
            if (xmlDataSource == null) {
                return;
            }

            String report_name = reportSrcPath + twtaxinvFileName + ".jasper";
            File reportFile = new File(report_name);
            InputStream translationStream = new FileInputStream(reportFile);
            JasperReport translationJasperReport = (JasperReport) JRLoader.loadObject(translationStream);

            JasperPrint jrprint = null;
            try {
                jrprint = JasperFillManager.fillReport(translationJasperReport, new HashMap(), xmlDataSource);
            } catch (JRException ex) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return;
            }

            // With appSettingTwTaxInvPv Y the result is previewed; otherwise it goes straight to
            // the default printer, and the false argument suppresses the print dialog.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv != null && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {
                JRViewer jv = new JRViewer(jrprint);
                JDialog jd = new JDialog(new JFrame(), true);
                jd.setTitle("POSN");
                jd.getContentPane().add(jv);
                jd.setPreferredSize(new Dimension(800, 650));
                jd.pack();
                jd.setLocationRelativeTo(null);
                jd.setVisible(true);

                return;
            }

            JasperPrintManager.printReport(jrprint, false);
        } catch (Throwable throwable) {
            // Any throwable from the lookups, file loading or printing is logged through LOGGER
            // and shown here, so it never reaches pay.
            LOGGER.log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * A logger named after Legacy. Only printInvoiceReport uses it; the other methods log under
     * the EpbPosLogic or EpbApplicationUtility names.
     */
    private final static Logger LOGGER = Logger.getLogger(Legacy.class.getName());
}
