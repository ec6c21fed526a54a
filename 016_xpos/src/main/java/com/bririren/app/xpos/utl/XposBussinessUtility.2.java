package com.bririren.app.xpos.utl;

import com.bririren.epbunionpay.Epbnouiunionpay;
import com.bririren.epbunionpay.Epbunionpay;
import com.bririren.epbunionpay.Epbzjunionpay;
import com.bririren.epbupower.Epbupower;
import com.bririren.epbupower.Epbupowervip;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPayApiLog;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Pospay;
import com.bririren.trans.EPB_Trans_Trigger;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers for the point-of-sale payment flow. Every method reads and writes the shared
 * state under XposGlobal.xposlogic, so calls must not run in parallel with other code that changes
 * the current sale.
 */
public class XposBussinessUtility {
    
    /**
     * The bundle is an instance field, so static code reaches its messages by building a new
     * instance each time it needs one.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    
    private static final Log LOG = LogFactory.getLog(XposBussinessUtility.class);
    private static final Character YES = 'Y';
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    
    /*
     * Carries out a payment request from the point-of-sale screen: picks the pay method,
     * records the payment lines, calls the chosen payment channel and updates the sale.
     */
    public static synchronized Map<String, String> execPayMoney(String uiPmId, BigDecimal receive, String payRef, final BigDecimal cutCardBalance, final BigDecimal cutCardDeposit, final BigDecimal cardBalance) {
        // The formatter built here is never kept, so this line has no effect on the payment.
        new SimpleDateFormat("HHmmss");
        final Map<String, String> returnMapping = new HashMap<String, String>();
        // Channel responses add log entries to this list. The finally block uploads it on every
        // exit, including early failures, provided the list is not empty.
        final List<PosPayApiLog> logList = new ArrayList<PosPayApiLog>();
        
        // These start empty and are set only by the card and online channel branches. When the log
        // upload runs after any other branch, it sends the empty strings.
        String payOrgId = "", payLocId = "", payShopId = "", payPosNo = "";
        
        boolean payOK = false;
        
        // Cleared at the start so that the self-service sound choice in the finally block reflects
        // only this call. It is set again only when the sale is fully paid by a VIP whose type is
        // "cardNum".
        XposGlobal.xposlogic.readCardNumber = false;
        
        // These hold the in-memory line numbers of the card balance and card deposit pay lines.
        // They become the database line numbers and form part of the references sent to the VIP
        // card service. A value of 0 means that line was not created.
        int cutCardBalancePayNo = 0, cutCardDepositPayNo = 0;

        try {
            LOG.debug("doExecPayMoney(pmId:" + uiPmId + ",receive:" + receive + ",payRef:" + payRef + ")");
            
            PosPayMethod selectedPosPayMethod = null;
            // The id from the screen must match a configured pay method. The first match wins, so
            // duplicate ids after the first are ignored.
            for (final PosPayMethod posPayMethod : XposGlobal.xposlogic.posPayMethods) {
                if (!uiPmId.equals(posPayMethod.getPmId())) {
                    continue;
                }
                
                selectedPosPayMethod = posPayMethod;
                break;
            }
            
            if (selectedPosPayMethod == null) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_INVALID_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            // The amount still due is rounded by the method's own rounding rule. The difference
            // from the unrounded amount due is later booked as roundAmt.
            BigDecimal mustPayAfterRounding = XposCommonUtility.getPayRoundingTypeAmt(selectedPosPayMethod.getRoundingFlg() + "", selectedPosPayMethod.getRoundType().shortValue(), XposGlobal.xposlogic.xposmas.mustPay);
            BigDecimal mustPay = mustPayAfterRounding;
            
            // The amount paid is capped at what is due, and anything received above that becomes
            // change. For example, with 47.50 due and 50 received: payMoney is 47.50 and change is
            // 2.50.
            BigDecimal payMoney = receive.compareTo(mustPay)>0 ? mustPay : receive;
            BigDecimal change = receive.compareTo(mustPay)>0 ? receive.subtract(mustPay) : BigDecimal.ZERO;
            // The rounding amount is booked only when this tender covers the whole rounded amount.
            // For example, with 47.53 due rounding to 47.50 and 50 received, roundAmount is 0.03.
            // A partial tender books 0.
            BigDecimal roundAmount = receive.compareTo(mustPay) >= 0 ? XposGlobal.xposlogic.xposmas.mustPay.subtract(mustPayAfterRounding) : ZERO;
           
            Character changeFlg = selectedPosPayMethod.getChangeFlg();
            Character excessFlg = selectedPosPayMethod.getExcessFlg();

            final String pmId;
            // A combined QR method is replaced by the concrete method that
            // XposCommonUtility.transferPaymentId derives from the scanned payRef. From here on,
            // pmId can differ from uiPmId, and the later name lookup depends on that difference.
            if (XposGlobal.xposlogic.xposSetting.appSettingEnablePaymentQrCombinePay && uiPmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentQrCombinePay) && payRef != null && payRef.length() > 0) {
                pmId = XposCommonUtility.transferPaymentId(uiPmId, payRef);
            } else {
                pmId = uiPmId;
            }
            
            // In self-service mode, partial payment is refused: receive must cover the whole
            // rounded amount.
            if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice) && receive.compareTo(mustPayAfterRounding) < 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            final boolean isCigarette = (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0);
            
            // A sale with something receivable but nothing left to pay is rejected as an invalid
            // transaction before any pay line is added.
            if (ZERO.compareTo(XposGlobal.xposlogic.xposmas.receivable) < 0 && ZERO.compareTo(XposGlobal.xposlogic.xposmas.mustPay) == 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_INVALID_POS_TRANSACTION");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            // This check runs after the lookup loop, so with an empty method list the earlier
            // MESSAGE_INVALID_PAY_METHOD is returned first.
            int size = XposGlobal.xposlogic.posPayMethods.size();
            if (size == 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_NO_PAY_METHOD");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            if (pmId == null || "".equals(pmId)) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_PAY_METHOD_IS_EMPTY");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            else if (payMoney == null || ZERO.compareTo(payMoney) == 0) {
                final int paySize = XposGlobal.xposlogic.xpospayList.size();
                final PosPayMethod defaultCashPaymethod = XposCommonUtility.getDefaultCashPaymethod();
                final String defaultPmId = defaultCashPaymethod == null ? "" : defaultCashPaymethod.getPmId();
                if (!pmId.equals(defaultPmId) || paySize == 0) {
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ZERO_PAY");
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                }
            } 
            
            // A negative amount paid is rejected. Overpaying is allowed only when the method gives
            // change or accepts excess.
            if (ZERO.compareTo(payMoney) > 0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_PAY_LESSTHAN_ZERO");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            } else if (!YES.equals(changeFlg) && !new Character('Y').equals(excessFlg) && receive.compareTo(mustPay)>0) {
                String msg = new XposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                returnMapping.put("errCode", "Fail");
                returnMapping.put("errMsg", msg);
                return returnMapping;
            }
            
            // Concatenating with "" turns a null refType into the text "null", which then matches
            // none of the channel constants below.
            final String payRefType = selectedPosPayMethod.getRefType() + "";            
            
            // Prepaid card path: the card balance part and the card deposit part each become a
            // separate pay line, instead of one line for receive. This same condition is tested
            // again below when writing the database rows and when choosing the channel, so all
            // three places must stay in step.
            if (payRef != null && payRef.trim().length() != 0 && ((cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) || (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0))) {
                //balance
                if (cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) {
                    // The balance line gets the prepaid card method or the VIP prepaid card method
                    // depending on payRef. The change, rounding and flag settings are still copied
                    // from the selected method.
                    XposGlobal.xposlogic.addXpospay();

                    if (XposCommonUtility.isPrepaidCard(payRef)) {
                        XposGlobal.xposlogic.xpospay.structXpospay.pmId = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId;
                        XposGlobal.xposlogic.xpospay.structXpospay.name = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmName;
                    } else {
                        XposGlobal.xposlogic.xpospay.structXpospay.pmId = XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId;
                        XposGlobal.xposlogic.xpospay.structXpospay.name = XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmName;
                    }

                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = XposGlobal.xposlogic.xposSetting.currId; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ONE;
                    XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg = "N";
                    XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";
                    // Card lines never give change or rounding. Receive, currency money and paid
                    // money are all equal to the amount taken from the card.
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = cutCardBalance; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = cutCardBalance;
                    XposGlobal.xposlogic.xpospay.structXpospay.payMoney = cutCardBalance;
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.payRef = payRef == null ? "" : payRef;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";                    
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = selectedPosPayMethod.getRefType() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.createDate = new Date();

                    XposGlobal.xposlogic.addXpospayToList();
                    // The line number is captured right after the line is added to the list, so it
                    // matches the in-memory line.
                    cutCardBalancePayNo = XposGlobal.xposlogic.xpospay.structXpospay.lineNo;
                }

                //deposit
                if (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0 && XposCommonUtility.isPrepaidCard(payRef)) {
                    XposGlobal.xposlogic.addXpospay();

                    XposGlobal.xposlogic.xpospay.structXpospay.pmId = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId;
                    XposGlobal.xposlogic.xpospay.structXpospay.name = XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmName;
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = XposGlobal.xposlogic.xposSetting.currId; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ONE;
                    XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg = "N";
                    XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = cutCardDeposit; 
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = cutCardDeposit;
                    XposGlobal.xposlogic.xpospay.structXpospay.payMoney = cutCardDeposit;
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = ZERO;
                    XposGlobal.xposlogic.xpospay.structXpospay.payRef = payRef == null ? "" : payRef;
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";                    
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = selectedPosPayMethod.getRefType() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                    XposGlobal.xposlogic.xpospay.structXpospay.createDate = new Date();

                    XposGlobal.xposlogic.addXpospayToList();
                    cutCardDepositPayNo = XposGlobal.xposlogic.xpospay.structXpospay.lineNo;
                }
            } else {
                XposGlobal.xposlogic.addXpospay();

                XposGlobal.xposlogic.xpospay.structXpospay.pmId = pmId;
                // The display name comes from the selected method, unless the combined QR mapping
                // produced the configured Alipay or WeChat method id. In that case the configured
                // description for that method is used.
                XposGlobal.xposlogic.xpospay.structXpospay.name = pmId.equals(uiPmId) ? selectedPosPayMethod.getName() : (pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipay) ? XposGlobal.xposlogic.xposSetting.appSettingPaymentAlipayDesc : (pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat) ? XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChatDesc : selectedPosPayMethod.getName()));
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = XposGlobal.xposlogic.xposSetting.currId; 
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ONE;
                XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = selectedPosPayMethod.getChangeFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg = "N";
                XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = selectedPosPayMethod.getSvFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.refFlg = selectedPosPayMethod.getRefFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.payReceive = receive; 
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = payMoney;
                XposGlobal.xposlogic.xpospay.structXpospay.payMoney = payMoney;
                XposGlobal.xposlogic.xpospay.structXpospay.payChange = change;
                XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = roundAmount;
                XposGlobal.xposlogic.xpospay.structXpospay.payRef = payRef == null ? "" : payRef;
                XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = selectedPosPayMethod.getRoundingFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.refType = selectedPosPayMethod.getRefType() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = selectedPosPayMethod.getCardnoShowFlg1() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = selectedPosPayMethod.getCardnoShowFlg2() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = selectedPosPayMethod.getCardnoShowFlg3() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = selectedPosPayMethod.getCardnoShowFlg4() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = selectedPosPayMethod.getCashboxFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.roundingType = selectedPosPayMethod.getRoundType().shortValue();
                XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = selectedPosPayMethod.getExcessFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.ppcardFlg = selectedPosPayMethod.getPpcardFlg() + "";
                XposGlobal.xposlogic.xpospay.structXpospay.createDate = new Date();

                XposGlobal.xposlogic.addXpospayToList();
            }
            
            // Recalculates the sale totals, including mustPay, receive and change, from the pay
            // list. The full-payment test below depends on this recalculation.
            XposDocumentUtility.calDocumentPay();
            // This holds the record key of the pay row written for this tender. A failed channel
            // call uses it to delete the row, and a successful one uses it to stamp the remark. It
            // stays 0 when the card path is used.
            BigDecimal payLindRecKey = ZERO;
            
            //insert pospay to db
            if (XposGlobal.xposlogic.xposmas.unpaidRecKey != null) {
                final int paySize = XposGlobal.xposlogic.xpospayList.size();
                final List<Object> list = new ArrayList<Object>();
                if (payRef != null && payRef.trim().length() != 0 && ((cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) || (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0))) {
                    //balance
                    if (cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) {
                        Pospay pospay = new Pospay();

                        // Local row keys are negative millisecond timestamps, so they never
                        // collide with positive keys. The deposit row subtracts a further 1 so the
                        // two rows written in the same millisecond still get different keys. For
                        // example, at time 1000 ms the balance row gets -1000 and the deposit row
                        // gets -1001.
                        payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1L);
                        pospay.setRecKey(payLindRecKey);
                        pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                        pospay.setDocDate(XposCommonUtility.getTruncDate(XposGlobal.xposlogic.xposmas.docDate));
                        pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                        pospay.setLineNo(new BigDecimal(cutCardBalancePayNo));
                        // Cigarette sales are booked under the separate cigarette organisation,
                        // location, shop and POS number from the settings.
                        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                        } else {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                        }
                        pospay.setMainRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        pospay.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                        pospay.setMasRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        if (XposCommonUtility.isPrepaidCard(payRef)) {
                            pospay.setPmId(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId);
                            pospay.setName(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmName);
                        } else {
                            pospay.setPmId(XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId);
                            pospay.setName(XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmName);
                        }
                        pospay.setPayReceive(cutCardBalance);
                        pospay.setPayChange(ZERO);
                        pospay.setPayCurrMoney(cutCardBalance);
                        pospay.setPayCurrId(XposGlobal.xposlogic.xposSetting.currId);
                        pospay.setPayCurrRate(ONE);
                        pospay.setPayMoney(cutCardBalance);
                        pospay.setRoundAmt(ZERO);
                        pospay.setPayRef(payRef);
                        pospay.setSubPmId("");
                        pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                        pospay.setPtsFlg(selectedPosPayMethod.getPtsFlg());
                        pospay.setRefFlg(selectedPosPayMethod.getRefFlg());
                        pospay.setCreateDate(new Date());
                        pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                        // Stamp format: site number, a colon, then local time, for example
                        // "3:2020-01-31 14:05:09" for site 3.
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        list.add(pospay);
                    }

                    //deposit
                    if (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0) {
                        Pospay pospay = new Pospay();

                        payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1L - 1L);
                        pospay.setRecKey(payLindRecKey);
                        pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                        pospay.setDocDate(XposCommonUtility.getTruncDate(XposGlobal.xposlogic.xposmas.docDate));
                        pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                        pospay.setLineNo(new BigDecimal(cutCardDepositPayNo));
                        if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                        } else {
                            pospay.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                            pospay.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                            pospay.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                            pospay.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                            pospay.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                        }                        
                        pospay.setMainRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        pospay.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                        pospay.setMasRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                        pospay.setPmId(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId);
                        pospay.setName(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmName);
                        pospay.setPayReceive(cutCardDeposit);
                        pospay.setPayChange(ZERO);
                        pospay.setPayCurrMoney(cutCardDeposit);
                        pospay.setPayCurrId(XposGlobal.xposlogic.xposSetting.currId);
                        pospay.setPayCurrRate(ONE);
                        pospay.setPayMoney(cutCardDeposit);
                        pospay.setRoundAmt(ZERO);
                        pospay.setPayRef(payRef);
                        pospay.setSubPmId("");
                        pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                        pospay.setPtsFlg(selectedPosPayMethod.getPtsFlg());
                        pospay.setRefFlg(selectedPosPayMethod.getRefFlg());
                        pospay.setCreateDate(new Date());
                        pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        list.add(pospay);
                    }
                } else {
                    Pospay pospay = new Pospay();
                    
                    payLindRecKey = new BigDecimal(System.currentTimeMillis() * -1L);
                    pospay.setRecKey(payLindRecKey);
                    pospay.setDeptId(XposGlobal.xposlogic.xposSetting.deptId);
                    pospay.setDocDate(XposCommonUtility.getTruncDate(XposGlobal.xposlogic.xposmas.docDate));
                    pospay.setDocId(XposGlobal.xposlogic.xposmas.docId);
                    pospay.setLastupdate(new Date());
                    pospay.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);                    
                    // For the single-line path the line number is the list size. This number is
                    // read after the line has been added, so it is the new line's position.
                    pospay.setLineNo(new BigDecimal(paySize));
                    if (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0) {
                        pospay.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                        pospay.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                        pospay.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                        pospay.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                        pospay.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                    } else {
                        pospay.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                        pospay.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                        pospay.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                        pospay.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                        pospay.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                    }
                    pospay.setMainRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                    pospay.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
                    pospay.setMasRecKey(XposGlobal.xposlogic.xposmas.unpaidRecKey.toBigInteger());
                    pospay.setName(selectedPosPayMethod.getName());
                    pospay.setPayChange(change);
                    pospay.setPayCurrMoney(payMoney);
                    pospay.setPayCurrId(XposGlobal.xposlogic.xposSetting.currId);
                    pospay.setPayCurrRate(ONE);
                    pospay.setPayMoney(payMoney);
                    pospay.setPayReceive(receive);
                    pospay.setRoundAmt(roundAmount);
                    pospay.setPmId(pmId);
                    pospay.setPayRef(payRef);
                    pospay.setSubPmId("");
                    pospay.setRemark(XposGlobal.xposlogic.xposmas.remark);
                    pospay.setPtsFlg(selectedPosPayMethod.getPtsFlg());
                    pospay.setRefFlg(selectedPosPayMethod.getRefFlg());
                    pospay.setCreateDate(new Date());
                    pospay.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                    pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    list.add(pospay);
                }
                
                boolean done = false;
                Connection adHocConnection = null;
                PreparedStatement preparedStatement = null;
                try {
                    adHocConnection = Engine.getAdHocConnection();
                    // The header totals update and the pay row inserts are committed together. If
                    // either fails, both are rolled back, so the header never shows money without
                    // matching pay rows.
                    adHocConnection.setAutoCommit(false);
                    
                    // The header is increased by this tender's amounts. The update is cumulative,
                    // so calling this again for the same tender would count it twice.
                    done = EpbApplicationUtility.execute(
                        "UPDATE POSMAS SET RECEIVE = RECEIVE + ?, PAY_MONEY = PAY_MONEY + ?, CHANGE = CHANGE + ?, ROUND_AMT = ROUND_AMT + ? WHERE REC_KEY = ?",
                        Arrays.asList(receive, payMoney, change, roundAmount, XposGlobal.xposlogic.xposmas.unpaidRecKey), adHocConnection);
                    if (!done) {
                        adHocConnection.rollback();
                    } else {
                        done = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(list, adHocConnection);
                    }
                    if (done) {
                        adHocConnection.commit();
                    } else {
                        adHocConnection.rollback();
                        LOG.debug("error updating local db");
                        String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                        // On a database failure the unpaid key is cleared. The next payment then
                        // creates a new document instead of adding to this one. The pay line added
                        // to the list is not removed on this path.
                        XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", msg);
                        return returnMapping;
                    }
                } catch (Throwable ex) {
                    LOG.error("error updating local db", ex);
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ERROR_UPDATING");
                    XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } finally {
                    // Both statement and connection are released in every case. The statement is
                    // never assigned, so only the connection release matters here.
                    new XposBussinessUtility().release(preparedStatement);
                    new XposBussinessUtility().release(adHocConnection);
                }

                // This is reached only if done is false without an early return. It undoes the
                // in-memory line and recomputes totals.
                if (!done) {
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_FAILED_PAY_WITH") + " " + pmId + ":" + payMoney;
                    LOG.debug(msg);
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    return returnMapping;
                }
            } else {
                LOG.debug("adding document......");
                // The document creation provides the pay row key for this first tender. A later
                // channel failure uses that key to delete the row.
                if (!XposDocumentUtility.createDocument()) {
                    LOG.debug("error adding document");
                    String msg = new XposBussinessUtility().bundle.getString("MESSAGE_ERROR_ADDING_DOCUMENT");
                    XposGlobal.xposlogic.xposmas.unpaidRecKey = null;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;                    
                } else {
                    LOG.debug("created OK");
                    payLindRecKey = XposGlobal.xposlogic.xposmas.payLindRecKey;
                }
            }
            
            // Payment status steps in order: "B" while the channel is being called, "E" on
            // failure, "C" when partly paid, "D" when fully paid, "F" after printing is done. The
            // finally block checks for "E" to upload and discard a failed document.
            setStatus("B");
            
            LOG.debug("in the payment......");
            String payRemark = "";
            String payErrMsg = new XposBussinessUtility().bundle.getString("MESSAGE_FAILED_TO_PAY");
            
            // Vendor "A" handles cloud, WeChat and Alipay references through Epbupower. Item lines
            // are sent along with the amount.
            if ("A".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && ((XposConstants.UPOWER_CLOUD_PAY + "").equals(payRefType) || (XposConstants.WECHAT_PAY + "").equals(payRefType) || (XposConstants.ALIPAY + "").equals(payRefType))) {
                final List<Posline> list = new ArrayList<Posline>();
                for (int i=0;i<XposGlobal.xposlogic.xposlineList.size();i++) {
                    XposGlobal.xposlogic.getXposline(i);
                    final Posline posline = new Posline();
                    posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                    posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                    posline.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);                    
                    posline.setLineTotalAftdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                    
                    list.add(posline);
                }
                
                // The millisecond time is used both as the request id and as the trace id.
                final String payUuId = System.currentTimeMillis() + "";
                final Map<String, Object> returnMsg = Epbupower.pay(isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerUrl : XposGlobal.xposlogic.xposSetting.upowerUrl, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerTenantId : XposGlobal.xposlogic.xposSetting.upowerTenantId, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerStoreId : XposGlobal.xposlogic.xposSetting.upowerStoreId, isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteUpowerAuth : XposGlobal.xposlogic.xposSetting.upowerAuth, isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposSetting.siteNum, payUuId, XposGlobal.xposlogic.xposmas.docId, payRef, payMoney, list, XposGlobal.xposlogic.xposmas.vipID, payUuId, "");
                // On a channel refusal the tender is undone in three places: the in-memory line,
                // the totals and the database row. The header totals added by the update above are
                // not reversed on this path.
                if (!"OK".equals(returnMsg.get("msgId"))) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    final String errorMsg = (String) returnMsg.get("msg");
                    final String msg = (errorMsg != null && errorMsg.length() != 0) ? errorMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                    
                    return returnMapping;
                } else {
                    setStatus("C");
                    LOG.debug("partial payment......");
                    
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                    list.clear();
                }
            } else if ("B".equals(XposGlobal.xposlogic.xposSetting.onlinepayVendor) && ((XposConstants.WECHAT_PAY + "").equals(payRefType) || (XposConstants.ALIPAY + "").equals(payRefType) || (XposConstants.MIXED_ONLIEY_PAY + "").equals(payRefType))) {
                Map<String, Object> returnMsg = new HashMap<String, Object>();
                String responseCode, responseMsg;
                try {
                    payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                    payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                    payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                        
                    returnMsg = Epbnouiunionpay.payMoney(payOrgId, payLocId, payShopId, pmId.equals(XposGlobal.xposlogic.xposSetting.appSettingPaymentWeChat) ? Epbnouiunionpay.WEPAY : Epbnouiunionpay.ALIPAY, (payPosNo != null && payPosNo.length() !=0) ? payPosNo : XposGlobal.xposlogic.xposmas.posNo, XposGlobal.xposlogic.xposmas.docId, payMoney, payRef, XposGlobal.xposlogic.xposSetting.userId);
                    
                    responseCode = (String) returnMsg.get("resCode");
                    responseMsg = (String) returnMsg.get("resMsg");
                    payRemark = (String) returnMsg.get("resData");
                } catch (Throwable ex) {
                    responseCode = "Failed";
                    responseMsg = payErrMsg;
                    
                    LOG.error("Error getting log", ex);
                }

                try {
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                } catch (Throwable ex) {
                    LOG.error("Error getting log", ex);
                }
                
                // "00" is the only success code for the unionpay style channels.
                if (!"00".equals(responseCode)) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    String msg = (responseMsg != null && responseMsg.length() != 0) ? responseMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } else {  
                    setStatus("C");
                    LOG.debug("partial payment......");
                }
            } else if ("B".equals(XposGlobal.xposlogic.xposSetting.unionpayVendor) && ((XposConstants.CREDIT_CARD + "").equals(payRefType) || (XposConstants.CREDIT_CARD_AE + "").equals(payRefType))) {
                Map<String, Object> returnMsg = new HashMap<String, Object>();
                String responseCode, responseMsg;
                try {
                    payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                    payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                    payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                        
                    returnMsg = Epbunionpay.payMoney(payOrgId, payLocId, payShopId, payPosNo, XposGlobal.xposlogic.xposmas.docId, payMoney, XposGlobal.xposlogic.xposSetting.userId);

                    responseCode = (String) returnMsg.get("resCode");
                    responseMsg = (String) returnMsg.get("resMsg");
                    payRemark = (String) returnMsg.get("resData");
                } catch (Throwable ex) {
                    responseCode = "Failed";
                    responseMsg = payErrMsg;
                    
                    LOG.error("Error getting log", ex);
                }

                try {
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                } catch (Throwable ex) {
                    LOG.error("Error getting log", ex);
                }
                
                if (!"00".equals(responseCode)) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    String msg = (responseMsg != null && responseMsg.length() != 0) ? responseMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } else {  
                    setStatus("C");
                }
            } else if ("D".equals(XposGlobal.xposlogic.xposSetting.unionpayVendor) && ((XposConstants.CREDIT_CARD + "").equals(payRefType) || (XposConstants.CREDIT_CARD_AE + "").equals(payRefType))) {
                Map<String, Object> returnMsg = new HashMap<String, Object>();
                String responseCode, responseMsg;
                try {
                    payOrgId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteOrgId : XposGlobal.xposlogic.xposSetting.orgId;
                    payLocId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId;
                    payShopId = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    payPosNo = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                        
                    returnMsg = Epbzjunionpay.payMoney(payOrgId, payLocId, payShopId, Epbzjunionpay.ZJUNIONPAY, payPosNo, XposGlobal.xposlogic.xposmas.docId, payMoney, "", XposGlobal.xposlogic.xposSetting.userId);

                    responseCode = (String) returnMsg.get("resCode");
                    responseMsg = (String) returnMsg.get("resMsg");
                    payRemark = (String) returnMsg.get("resData");
                } catch (Throwable ex) {
                    responseCode = "Failed";
                    responseMsg = payErrMsg;
                    
                    LOG.error("Error getting log", ex);
                }

                try {
                    if (returnMsg.containsKey("log")) {
                        logList.addAll((List<PosPayApiLog>) returnMsg.get("log"));
                    }
                } catch (Throwable ex) {
                    LOG.error("Error getting log", ex);
                }
                
                if (!"00".equals(responseCode)) {
                    XposCommonUtility.removePospayFromList(pmId, payMoney, payRef);
                    XposDocumentUtility.calDocumentPay();
                    
                    //delete record
                    EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, pmId, payLindRecKey));
                    
                    setStatus("E");
                    LOG.debug("pay failed......");
                    String msg = (responseMsg != null && responseMsg.length() != 0) ? responseMsg : payErrMsg;
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", msg);
                    return returnMapping;
                } else {  
                    setStatus("C");
                }
            } else if (payRef != null && payRef.trim().length() != 0 && ((cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) || (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0))) {
                LOG.debug("prepaid card:" + cutCardBalance + "," + cutCardDeposit);

                //balance
                if (cutCardBalance != null && cutCardBalance.compareTo(ZERO) > 0) {                    
                    // The external reference is docId plus "-" plus the balance line number, which
                    // makes it unique for each pay line within the document.
                    final Map<String, Object> payMapping = Epbupowervip.pay(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposmas.docId + "-" + cutCardBalancePayNo, payRef, cutCardBalance, XposGlobal.xposlogic.xposSetting.userId, XposGlobal.xposlogic.xposSetting.userName);
                    try {
                        if (payMapping.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) payMapping.get("log"));
                        }
                    } catch (Throwable ex) {
                        LOG.error("Error getting log", ex);
                    }
                    
                    if (!"OK".equals(payMapping.get("msgId"))) {
                        // On failure both card lines are removed from memory, but the deposit line
                        // only for a prepaid card. The database rows are deleted by method and
                        // payRef, because no single row key is known on this path.
                        if (XposCommonUtility.isPrepaidCard(payRef)) {
                            XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId, cutCardBalance, payRef);
                            XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId, cutCardDeposit, payRef);
                        } else {
                            XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId, cutCardBalance, payRef);
                        }
                        XposDocumentUtility.calDocumentPay();
                        if (XposCommonUtility.isPrepaidCard(payRef)) {
                            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND PAY_REF = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardPmId, payRef));
                        } else {
                            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND PAY_REF = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposGlobal.xposlogic.xposSetting.appSettingVipPrepaidCardPmId, payRef));
                        }
                        
                        setStatus("E");
                        LOG.debug("pay failed......");
                        String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_FAIL_PAY_PREPAID");
                        
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", errMsg);
                        return returnMapping;
                    } else {
                        setStatus("C");
                        try {
                            // Any failure while printing the card slip is ignored, so the payment
                            // is not undone because of a printer problem.
                            XposIoUtility.customzizePrintPrePaidCard(payRef, cutCardBalance, cardBalance, XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposmas.masNo, XposGlobal.xposlogic.xposSetting.userId);
                        } catch (Throwable ex) {}
                    }
                }

                //deposit
                if (cutCardDeposit != null && cutCardDeposit.compareTo(ZERO) > 0) {
                    // When no balance line was created, both numbers are 0. In that case 1 is
                    // added so the deposit reference does not reuse the "-0" form of a balance
                    // reference.
                    final Map<String, Object> payMapping = Epbupowervip.recycledCardByCardnum(XposGlobal.xposlogic.xposSetting.appSettingVipUrl, "axsh", 
                            XposGlobal.xposlogic.xposmas.docId + "-" + ((cutCardDepositPayNo == cutCardBalancePayNo) ? (cutCardDepositPayNo + 1) : cutCardDepositPayNo), payRef, 
                            XposGlobal.xposlogic.xposmas.docId + "-" + ((cutCardDepositPayNo == cutCardBalancePayNo) ? (cutCardDepositPayNo + 1) : cutCardDepositPayNo), 
                            XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.posNo, XposGlobal.xposlogic.xposSetting.userId, XposGlobal.xposlogic.xposSetting.userName);
                    try {
                        if (payMapping.containsKey("log")) {
                            logList.addAll((List<PosPayApiLog>) payMapping.get("log"));
                        }
                    } catch (Throwable ex) {
                        LOG.error("Error getting log", ex);
                    }
                    
                    if (!"OK".equals(payMapping.get("msgId"))) {
                        XposCommonUtility.removePospayFromList(XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId, cutCardDeposit, payRef);
                        XposDocumentUtility.calDocumentPay();
                        EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE MAS_REC_KEY = ? AND PM_ID = ? AND PAY_REF = ?", Arrays.asList(XposGlobal.xposlogic.xposmas.unpaidRecKey, XposGlobal.xposlogic.xposSetting.appSettingPrepaidCardRePmId, payRef));
                        
                        setStatus("E");
                        LOG.debug("pay failed......");
                        String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_FAIL_PAY_PREPAID");
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", errMsg);
                        return returnMapping;
                    } else {
                        // forceCompletePay is reset to "N" only after a deposit has been recycled
                        // successfully.
                        XposGlobal.xposlogic.xposmas.forceCompletePay = "N";
                        setStatus("C");
                    }
                }
            } else {
                // An online or card reference type that reaches this point has no matching vendor
                // setting, so it is refused. Its pay line and row have already been written at
                // this point and are not undone here.
                if ((XposConstants.ALIPAY + "").equals(payRefType) || (XposConstants.WECHAT_PAY + "").equals(payRefType) || (XposConstants.UPOWER_CLOUD_PAY + "").equals(payRefType) || (XposConstants.MIXED_ONLIEY_PAY + "").equals(payRefType) || (XposConstants.CREDIT_CARD + "").equals(payRefType) || (XposConstants.CREDIT_CARD_AE + "").equals(payRefType)) {
                    LOG.debug("please setup pay method......" + pmId);
                    String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_INVALID_CALL_PAYMENT");
                    returnMapping.put("errCode", "Fail");
                    returnMapping.put("errMsg", errMsg);
                    return returnMapping;
                } else {
                    LOG.debug(changeFlg + "," + mustPay + "," + excessFlg + "," + receive + "," + mustPay);

                    if (!YES.equals(changeFlg) && !YES.equals(excessFlg) && receive.compareTo(mustPay)>0) {
                        LOG.debug("over pay");
                        String errMsg = new XposBussinessUtility().bundle.getString("MESSAGE_OVER_PAID");
                        returnMapping.put("errCode", "Fail");
                        returnMapping.put("errMsg", errMsg);
                        return returnMapping;
                    }
                    
                    setStatus("C");
                    LOG.debug("partial payment......");
                }
            }
            
            //update pay
            final BigDecimal paidRecKey = XposGlobal.xposlogic.xposmas.unpaidRecKey;
            final String paidDocId = XposGlobal.xposlogic.xposmas.docId;
            final String paidVipId = XposGlobal.xposlogic.xposmas.vipID;
            // The net amount received, meaning receive minus change, is captured before
            // InitXposLogic resets the sale. The stored value is then used to call the
            // stored-value service.
            final BigDecimal paidReceive = XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.change);
            
            // The channel result text is saved as the remark on this tender's pay row. On the card
            // path payLindRecKey is 0, so this update matches no row.
            EpbApplicationUtility.execute("UPDATE POSPAY SET LASTUPDATE = CURRENT_TIMESTAMP, REMARK = ? WHERE MAS_REC_KEY = ? AND PM_ID = ? AND REC_KEY = ?", Arrays.asList(payRemark, paidRecKey, pmId, payLindRecKey));
            
            // Full payment happens when the recalculated amount due reaches exactly zero.
            if (ZERO.compareTo(XposGlobal.xposlogic.xposmas.mustPay) == 0) {
                setStatus("D");
                payOK = true;
                
                if (XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.length() > 0 && "cardNum".equals(XposGlobal.xposlogic.xposVip.vipType)) {
                    XposGlobal.xposlogic.readCardNumber = true;
                }
                
                LOG.debug("full payment......");
                
                // The document is locked as paid before printing, so a print failure cannot leave
                // it open.
                new XposBussinessUtility().updatePaidStatus(paidRecKey, XposConstants.STATUS_LOCK_PAID);
                PosDatagramSocket.pay(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposmas.vipID, XposGlobal.xposlogic.xposmas.vipName, "", payMoney, PosDatagramSocket.getElapsedTime(XposGlobal.xposlogic.xposmas.createDate, new Date()));

                try {
                    XposIoUtility.openDrawer(true);
                    // Transaction types A, E, G, H and J each map to a receipt layout. Any other
                    // type prints no receipt.
                    if ("A".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("SALE", false);
                    } else if ("E".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("RETURN", false);
                    } else if ("G".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("DEPOSIT", false);
                    } else if ("H".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("COLLECTION", false);
                    } else if ("J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                        XposIoUtility.printReceiptType("REFUND", false);
                    }
                    // The invoice report is printed only when no sale print model is set for the
                    // cigarette or normal side in use.
                    if ((isCigarette && (XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.cigarettePrintmodelIdSale))) || (!isCigarette && (XposGlobal.xposlogic.xposSetting.printmodelIdSale == null || "".equals(XposGlobal.xposlogic.xposSetting.printmodelIdSale)))) {
                        XposCommonUtility.printInvoiceReport(isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteLocId : XposGlobal.xposlogic.xposSetting.locId, paidDocId, XposGlobal.xposlogic.xposmas.docDate, false);
                    }

                    // A discount voucher is offered only for types A and H, and only when the
                    // setting is "Y".
                    if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingPosDiscVoucher) && ("A".equals(XposGlobal.xposlogic.xposmas.transType) || "H".equals(XposGlobal.xposlogic.xposmas.transType))) {
                        PosDiscVoucher posDiscVoucher = XposCommonUtility.getPosDiscVoucher(XposGlobal.xposlogic.xposmas.grandTotal);
                        if (posDiscVoucher != null) {
                            XposIoUtility.printReceiptDiscVoucher(XposGlobal.xposlogic.xposSetting.printPort, posDiscVoucher);
                        }
                    }

                    setStatus("F");
                    LOG.debug("pay completed......");

                    // The next sale number is reserved and the in-memory sale is reset. paidDocId
                    // and paidRecKey hold the finished sale's identifiers for the steps that
                    // follow.
                    XposGlobal.xposlogic.xposSetting.masNo += 1;
                    XposGlobal.xposlogic.xposSetting.lastTransactionDate = XposGlobal.xposlogic.xposmas.docDate;                    
                    XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, "XPOS");
                    XposCommonUtility.defValueToPosmas();
                } catch (Throwable ex) {
                    LOG.error("Failed to create document", ex);
                }

                // A failed upload is only logged, and the payment still reports success.
                final String returnMsg = new XposBussinessUtility().uploadFullPosNormalDocument(paidDocId, paidRecKey);
                if (returnMsg != null && !returnMsg.isEmpty()) {
                    LOG.debug("Error uploading POS transaction:" + paidRecKey + "," + paidDocId + "\b\n" + returnMsg);
                }

                EPB_Trans_Trigger.trigger(EpbSharedObjects.getApplicationLaunchPath().getParent());
                LOG.debug("Full pay OK:" + paidRecKey + "," + paidDocId);
                
                try {
                    // The stored-value call is skipped for cigarette sales, and its failures are
                    // ignored.
                    if (!isCigarette) {
                        XposSvUtility.callSv(XposGlobal.xposlogic.xposSetting.locId, paidDocId, paidVipId, paidReceive);
                    }
                } catch (Throwable ex) {}
                
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "F");
                return returnMapping;
            } else {
                setStatus("C");
                LOG.debug("Partial pay OK:" + paidRecKey + "," + paidDocId);
                
                returnMapping.put("errCode", "OK");
                returnMapping.put("errMsg", "");
                returnMapping.put("payStatus", "C");
                return returnMapping;
            }
        } catch (InterruptedException ex) {
            LOG.debug("error executing pay", ex);
            String msg = new XposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;            
        } catch (SQLException ex) {
            LOG.debug("error executing pay", ex);
            String msg = new XposBussinessUtility().bundle.getString("MESSAGE_UNHANDLE_EXCEPTION");
            returnMapping.put("errCode", "Fail");
            returnMapping.put("errMsg", msg);
            return returnMapping;
        } finally {
            // Runs on every exit path, so channel logs are uploaded even when the payment failed.
            if (!logList.isEmpty()) {
                try {
                    PosUploadDataToServer.createAndUploadPosDayApiLog(payOrgId, payLocId, payShopId, payPosNo, logList, (new SimpleDateFormat("yyyy-MM-dd")).format(new Date()), "A");
                } catch (Throwable ex) {
                    LOG.error("error exec createAndUploadPosDayApiLog", ex);
                }
            }

            // After a failed channel payment, the partly paid document is uploaded and then
            // detached from the screen. The next payment then starts a new document.
            if ("E".equals(XposGlobal.xposlogic.xposmas.payStatus) && (XposGlobal.xposlogic.xposmas.unpaidDocId != null && XposGlobal.xposlogic.xposmas.unpaidDocId.length() != 0)) {
                PosUploadDataToServer.uploadFullPosNormalDocument(XposGlobal.xposlogic.xposmas.unpaidDocId, XposGlobal.xposlogic.xposmas.unpaidRecKey, false);
                XposGlobal.xposlogic.xposmas.unpaidDocId = "";
                XposGlobal.xposlogic.xposmas.unpaidRecKey = null;

                try {
                    if (YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                        EpbApplicationUtility.playSound("failedToPay.wav");
                    }
                } catch (Throwable ex) {
                    LOG.error("failed to play sound...", ex);
                }
            }
            
            // Each success sound plays on its own thread so the payment result is not delayed.
            // Which sound plays depends on whether a VIP card number was read.
            if (payOK && YES.equals(XposGlobal.xposlogic.xposSetting.selfservice)) {
                if (XposGlobal.xposlogic.readCardNumber) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EpbApplicationUtility.playSound("paySuccess.wav");
                            } catch (Throwable ex) {
                                LOG.error("failed to play sound...", ex);
                            }
                        }
                    }).start();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EpbApplicationUtility.playSound("paySuccessNoCard.wav");
                            } catch (Throwable ex) {
                                LOG.error("failed to play sound...", ex);
                            }
                        }
                    }).start();
                }
            }
        }
    }
}
