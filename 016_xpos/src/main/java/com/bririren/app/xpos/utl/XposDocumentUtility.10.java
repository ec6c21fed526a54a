package com.bririren.app.xpos.utl;

import com.bririren.pst.entity.PosPayMethod;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposDocumentUtility {

    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);

    //Cal the document pay: payment totals, change, rounding and the amount still due
    public static boolean calDocumentPay() {
        // Any Throwable is logged and reported as false. Document fields set before the failure
        // stay as they were left.
        try {
            BigDecimal haveChangeTotal = BigDecimal.ZERO;
            BigDecimal noChangeTotal = BigDecimal.ZERO;
            BigDecimal rtnChangeTotal = BigDecimal.ZERO;
            BigDecimal change = BigDecimal.ZERO;
            //Set the default value
            XposGlobal.xposlogic.xposmas.receive = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.change = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.payMoney = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.payVoucher = BigDecimal.ZERO;
            XposGlobal.xposlogic.xposmas.RoundAmt = BigDecimal.ZERO;
            //Cal payment and change
            for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
                PosPayMethod refPayMethod;
                // Rows are processed one at a time through the shared xpospay holder. Every field
                // access below depends on this call coming first.
                XposGlobal.xposlogic.getXpospay(i);
                refPayMethod = XposCommonUtility.getPayMethod(XposGlobal.xposlogic.xpospay.structXpospay.pmId);
                //Set the payment method flag
                if (refPayMethod != null) {
                    // A null change flag falls into the have-change branch further down.
                    // Reference, voucher and excess flags default to "N".
                    XposGlobal.xposlogic.xpospay.structXpospay.changeFlg = refPayMethod.getChangeFlg() == null ? null : refPayMethod.getChangeFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = refPayMethod.getRefFlg() == null ? "N" : refPayMethod.getRefFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = refPayMethod.getRefType() == null ? null : refPayMethod.getRefType().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg = refPayMethod.getSvFlg() == null ? "N" : refPayMethod.getSvFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg = refPayMethod.getRoundingFlg() == null ? null : refPayMethod.getRoundingFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.roundingType = refPayMethod.getRoundType() == null ? 0 : refPayMethod.getRoundType().shortValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.excessFlg = refPayMethod.getExcessFlg() == null ? "N" : refPayMethod.getExcessFlg().toString();
                }
                //Calculate the payment money and total excess change
                if (("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont))) {
                    // In an E or J transaction with the return-control setting on, a no-change
                    // method takes its receive amount from the currency money. The row's own
                    // payChange is kept and counted as returned change.
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = XposArith.round(XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney.multiply(XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate), XposGlobal.xposlogic.xposSetting.headPoint);
                    rtnChangeTotal = rtnChangeTotal.add(XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                } else {
                    // The received amount is converted by the currency rate and rounded to
                    // headPoint. Its change is cleared, because change is allotted again below.
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = XposArith.round(XposGlobal.xposlogic.xpospay.structXpospay.payReceive.multiply(XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate), XposGlobal.xposlogic.xposSetting.headPoint);
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = BigDecimal.ZERO;
                }
                //Calculate the payment voucher
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.voucherFlg)) {
                    XposGlobal.xposlogic.xposmas.payVoucher = XposGlobal.xposlogic.xposmas.payVoucher.add(XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                }
                //Get the no change and have change amount separately
                if ("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) {
                    noChangeTotal = noChangeTotal.add(XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                } else {
                    haveChangeTotal = haveChangeTotal.add(XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                }
                //total the round amt
                XposGlobal.xposlogic.xposmas.RoundAmt = XposGlobal.xposlogic.xposmas.RoundAmt.add(XposGlobal.xposlogic.xpospay.structXpospay.roundAmt);
            }
            //Calculate the change amount
            if (noChangeTotal.add(haveChangeTotal).compareTo(XposGlobal.xposlogic.xposmas.receivable) >= 0) {
                // This test reads the row left current by the payment loop, which is the last
                // payment row, not one particular method.
                if (("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont))) {
                    change = rtnChangeTotal;
                } else if (("N".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) && ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) && ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRetCont)) && (XposGlobal.xposlogic.xposmas.oriTotalNet != null) && (XposGlobal.xposlogic.xposmas.oriTotalNet.compareTo(XposGlobal.xposlogic.xposmas.totalNet) != 0) && (noChangeTotal.compareTo(XposGlobal.xposlogic.xposmas.receivable) >= 0)) {
                    change = haveChangeTotal.add(noChangeTotal.subtract(XposGlobal.xposlogic.xposmas.receivable));
                } else if (noChangeTotal.compareTo(XposGlobal.xposlogic.xposmas.receivable) >= 0) {
                    // No-change payments alone cover the receivable, so only the have-change
                    // amount comes back. Example: voucher 100, cash 20, receivable 90, change 20.
                    change = haveChangeTotal;
                } else {
                    // Example: cash 100 against receivable 95 gives change 5.
                    change = noChangeTotal.add(haveChangeTotal).subtract(XposGlobal.xposlogic.xposmas.receivable);
                }
                change = change.add(XposGlobal.xposlogic.xposmas.RoundAmt);
                XposGlobal.xposlogic.xposmas.receive = noChangeTotal.add(haveChangeTotal);
                XposGlobal.xposlogic.xposmas.change = change;

                //Allot the change to cash payment pay method
                int cashRow = 0;
                // Scan backwards. The last row whose method gives change wins at once. Otherwise
                // the earliest default row is kept, because each earlier match overwrites it. If
                // neither exists, row 0 gets the change.
                for (int i = XposGlobal.xposlogic.xpospayList.size() - 1; i >= 0; i--) {
                    // getXpospay loads row i into xpospay, so every later access of xpospay refers
                    // to this row until the next call.
                    XposGlobal.xposlogic.getXpospay(i);
                    if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg)) {
                        cashRow = i;
                        break;
                    } //otherwise remember the default pay method
                    else if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.defaultFlg)) {
                        cashRow = i;
                    }
                }
                BigDecimal currPay, currPayRoundPay, currPayRoundChange, currPayRoundPayMoney, currRoundAmt;
                // compareTo returns only -1, 0 or 1, so ">= 1" means change is strictly positive.
                // Zero change leaves every row untouched.
                if (change.compareTo(BigDecimal.ZERO) >= 1) {
                    XposGlobal.xposlogic.getXpospay(cashRow);
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = change;
                    //Rounding the change to entire number
                    if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg)) {
                        currPay = XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                        currPayRoundPay = XposCommonUtility.getPayRoundingTypeAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg, XposGlobal.xposlogic.xpospay.structXpospay.roundingType, currPay);
                        currPayRoundPayMoney = XposCommonUtility.getPayRoundingTypeAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg, XposGlobal.xposlogic.xpospay.structXpospay.roundingType, XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                        currPayRoundChange = XposCommonUtility.getPayRoundingTypeAmt(XposGlobal.xposlogic.xpospay.structXpospay.roundingFlg, XposGlobal.xposlogic.xpospay.structXpospay.roundingType, XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                        //Only round when the received amount is already rounded but the paid amount and change are not
                        if ((XposGlobal.xposlogic.xpospay.structXpospay.payReceive.compareTo(currPayRoundPayMoney) == 0) && (currPay.compareTo(currPayRoundPay) != 0) && (XposGlobal.xposlogic.xpospay.structXpospay.payChange.compareTo(currPayRoundChange) != 0)) {
                            // The gap between the paid amount and its rounded value becomes this
                            // row's rounding amount. It is also added to the document total, and
                            // the change is recomputed from the rounded paid amount.
                            currRoundAmt = currPay.subtract(currPayRoundPay);
                            if (currRoundAmt.compareTo(BigDecimal.ZERO) != 0) {
                                XposGlobal.xposlogic.xpospay.structXpospay.payChange = XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(currPayRoundPay);
                                XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = currRoundAmt;
                                XposGlobal.xposlogic.xposmas.RoundAmt = XposGlobal.xposlogic.xposmas.RoundAmt.add(currRoundAmt);
                                XposGlobal.xposlogic.xposmas.change = XposGlobal.xposlogic.xpospay.structXpospay.payChange;
                            }
                        }
                    }
                }
                XposGlobal.xposlogic.xposmas.mustPay = BigDecimal.ZERO;
            } else {
                // Underpaid: the shortfall becomes mustPay and no change is given.
                XposGlobal.xposlogic.xposmas.mustPay = XposGlobal.xposlogic.xposmas.receivable.subtract(noChangeTotal).subtract(haveChangeTotal);
                XposGlobal.xposlogic.xposmas.receive = noChangeTotal.add(haveChangeTotal);
                XposGlobal.xposlogic.xposmas.change = BigDecimal.ZERO;
            }
            // payMoney is what is actually kept, that is, received minus change.
            XposGlobal.xposlogic.xposmas.payMoney = XposGlobal.xposlogic.xposmas.receive.subtract(XposGlobal.xposlogic.xposmas.change);
            // The rounding total is subtracted only while something is still due. A fully paid
            // document keeps mustPay at exactly zero.
            XposGlobal.xposlogic.xposmas.mustPay = XposGlobal.xposlogic.xposmas.mustPay.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : XposGlobal.xposlogic.xposmas.mustPay.subtract(XposGlobal.xposlogic.xposmas.RoundAmt);
            return true;
        } catch (Throwable th) {
            LOG.error("Calculate payment failed", th);
            return false;
        }
    }

}
