package com.bririren.app.zpos.utl;

import com.bririren.pst.entity.PosPayMethod;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Recomputes the totals of the current document in ZposGlobal.zposlogic from its payment lines;
 * all state is shared and mutated in place, so callers must not iterate zpospay concurrently.
 */
public class ZposDocumentUtility {

        private static final Log LOG = LogFactory.getLog(ZposDocumentUtility.class);
        private static final BigDecimal ZERO = BigDecimal.ZERO;
        private static final BigDecimal ONE = BigDecimal.ONE;

	/**
	 * Returns false on any Throwable, after logging it, leaving zposmas partly reset or partly
	 * recomputed; returns true once receive, change, payMoney, mustPay and RoundAmt are all set.
	 */
	public static boolean calDocumentPay() {
		try {
                        BigDecimal haveChangeTotal = BigDecimal.ZERO;
                        BigDecimal noChangeTotal = BigDecimal.ZERO;
                        BigDecimal rtnChangeTotal = BigDecimal.ZERO;
                        BigDecimal change = BigDecimal.ZERO;

                        // Header totals are zeroed first because the loop only accumulates into
                        // RoundAmt and payVoucher; skipping this would add each run onto the
                        // previous run's values.
                        ZposGlobal.zposlogic.zposmas.receive = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.payMoney = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.payVoucher = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.RoundAmt = BigDecimal.ZERO;

                        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList
                                .size(); i++) {
                                // getZpospay(i) moves the shared zpospay cursor; every
                                // structZpospay reference below reads or writes row i until the
                                // next call.
                                ZposGlobal.zposlogic.getZpospay(i);
                                // Flags are copied from the pay method master on every run, so a
                                // changed method setting takes effect on the next calculation.
                                // With no matching method the row keeps whatever flags it already
                                // had.
                                PosPayMethod posPayMethod = ZposCommonUtility.getPayMethod(ZposGlobal.zposlogic.zpospay.structZpospay.pmId);
                                if(posPayMethod!=null){
                                    ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = posPayMethod.getChangeFlg()==null?null:posPayMethod.getChangeFlg().toString();
                                    // refFlg, voucherFlg and excessFlg default to "N" when unset,
                                    // but changeFlg and roundingFlg stay null, so a null changeFlg
                                    // counts as a change-giving row in the "N" checks below.
                                    ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = posPayMethod.getRefFlg()==null?"N":posPayMethod.getRefFlg().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.refType = posPayMethod.getRefType()==null?null:posPayMethod.getRefType().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = posPayMethod.getSvFlg()==null?"N":posPayMethod.getSvFlg().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = posPayMethod.getRoundingFlg()==null?null:posPayMethod.getRoundingFlg().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = posPayMethod.getRoundType()==null?0:posPayMethod.getRoundType();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = posPayMethod.getExcessFlg()==null?"N":posPayMethod.getExcessFlg().toString();
                                }
                                
                                LOG.debug("----changeFlg:"+ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg);
                                // 找零
                                if ("N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg)
                                                && ("E"
                                                                .equals(ZposGlobal.zposlogic.zposmas.transType) || "J"
                                                                .equals(ZposGlobal.zposlogic.zposmas.transType))
                                                && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)) {
                                        // Non-change rows on E or J documents, with
                                        // appSettingRetCont "Y", recompute payReceive from
                                        // currency amount times rate and keep their existing
                                        // payChange, which is summed into rtnChangeTotal.
                                        LOG.debug("----payReceive:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                                        ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                        .multiply(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate), ZposGlobal.zposlogic.zposSetting.headPoint);
                                        rtnChangeTotal = rtnChangeTotal
                                                        .add(ZposGlobal.zposlogic.zpospay.structZpospay.payChange);
                                        LOG.debug("----payCurrMoney:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                        + ",payCurrRate:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate);

                                } else {
                                        LOG.debug("----payReceive:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);

                                        // For sales (A) paid in local currency with a positive
                                        // amount, and returns (E) with a negative amount, the
                                        // entered payReceive is kept and only rounded to
                                        // headPoint; it may differ from payCurrMoney.
                                        if ("A"
                                                        .equals(ZposGlobal.zposlogic.zposmas.transType)
                                                        && ONE
                                                                        .compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate) == 0
                                                        && ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                                        .compareTo(ZERO) > 0) {
                                                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive, ZposGlobal.zposlogic.zposSetting.headPoint);
                                        } else if ("E"
                                                        .equals(ZposGlobal.zposlogic.zposmas.transType)
                                                        && ONE
                                                                        .compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate) == 0
                                                        && ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                                        .compareTo(ZERO) < 0) {
                                                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive, ZposGlobal.zposlogic.zposSetting.headPoint);
                                        } else {
                                                // All other rows take payReceive as payCurrMoney
                                                // times payCurrRate rounded to headPoint, e.g. 10.00
                                                // at rate 7.8 gives 78.00.
                                                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                                .multiply(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate), ZposGlobal.zposlogic.zposSetting.headPoint);
                                        }
                                        // Change is cleared on every such row and reassigned later
                                        // only to the one chosen change row, so no stale change
                                        // survives on other rows.
                                        ZposGlobal.zposlogic.zpospay.structZpospay.payChange = BigDecimal.ZERO;
                                        LOG.debug("----payReceive:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                        + ",payCurrRate:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate);

                                }

                                // Voucher rows count toward payVoucher and also toward the change
                                // or no-change totals below.
                                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg)) {

                                        ZposGlobal.zposlogic.zposmas.payVoucher = ZposGlobal.zposlogic.zposmas.payVoucher
                                        .add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);

                                }
                                if ("N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg))
                                        noChangeTotal = noChangeTotal.add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                                else
                                        haveChangeTotal = haveChangeTotal
                                                        .add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);

                                // Sums each row's stored roundAmt, including values left from
                                // earlier runs; the rounding step later adds any new row rounding
                                // on top.
                                ZposGlobal.zposlogic.zposmas.RoundAmt = ZposGlobal.zposlogic.zposmas.RoundAmt.add(ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt);
                        }
                        // Paid in full means the total reaches receivable for sales (A) and falls
                        // to or below receivable for returns (E), where amounts are negative. Any
                        // other transType always goes to the outstanding branch.
                        if (("A".equals(ZposGlobal.zposlogic.zposmas.transType) && noChangeTotal
                                        .add(haveChangeTotal)
                                        .compareTo(ZposGlobal.zposlogic.zposmas.receivable) >= 0)
                                        || ("E"
                                                        .equals(ZposGlobal.zposlogic.zposmas.transType) && noChangeTotal
                                                        .add(haveChangeTotal)
                                                        .compareTo(ZposGlobal.zposlogic.zposmas.receivable) <= 0)) {
                            // 已付足应收金额: 计算找零
                            if("N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg) && 
                                    ("E".equals(ZposGlobal.zposlogic.zposmas.transType)|| "J".equals(ZposGlobal.zposlogic.zposmas.transType))&&
                                        "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)){
                                change = rtnChangeTotal;
                            }else if(
                                    "N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg) && 
                                    ("E".equals(ZposGlobal.zposlogic.zposmas.transType)|| "J".equals(ZposGlobal.zposlogic.zposmas.transType))&&
                                        "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)&& 
                                        ZposGlobal.zposlogic.zposmas.oriTotalNet!=null&& 
                                        ZposGlobal.zposlogic.zposmas.oriTotalNet.compareTo(ZposGlobal.zposlogic.zposmas.totalNet)!=0
                                        &&noChangeTotal.compareTo(ZposGlobal.zposlogic.zposmas.receivable) >= 0){
                                change = haveChangeTotal.add(noChangeTotal.subtract(ZposGlobal.zposlogic.zposmas.receivable));
                            }
                            else if(noChangeTotal.compareTo(ZposGlobal.zposlogic.zposmas.receivable) >= 0)
                                        change = haveChangeTotal;
                            else
                                change = noChangeTotal
                                        .add(haveChangeTotal)
                                        .subtract(ZposGlobal.zposlogic.zposmas.receivable);
                            
                            // The header rounding total is added to change, so rounding positive
                            // or negative moves the change amount.
                            change = change.add(ZposGlobal.zposlogic.zposmas.RoundAmt);
                            ZposGlobal.zposlogic.zposmas.receive = noChangeTotal.add(haveChangeTotal);
                            // Returns (E) always record zero header change, though change is still
                            // computed and may be put on a row below.
                            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType))
                                    ZposGlobal.zposlogic.zposmas.change = ZERO;
                            else
                                    ZposGlobal.zposlogic.zposmas.change = change;
                            // 找零行: 最后一个可找零的付款行, 否则最前的默认付款行
                            int cashRow = 0;
                            for (int i = ZposGlobal.zposlogic.zpospayList.size() - 1; i >= 0; i--) {
                                    ZposGlobal.zposlogic.getZpospay(i);
                                    if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg)) {
                                            cashRow = i;
                                            break;
                                    } else if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg)) {
                                            cashRow = i;
                                    }
                            }
                            // compareTo returns -1, 0 or 1, so this means change is positive; zero
                            // or negative change is never put on a row.
                            if (change.compareTo(BigDecimal.ZERO) >=1){
                                    ZposGlobal.zposlogic.getZpospay(cashRow);
                                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = change;
                                                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg)) {
                                                        // Rounding is applied only when the paid part
                                                        // (receive minus change) is not already a rounded
                                                        // amount while the received amount itself is; e.g.
                                                        // receive 100, change 3.33 gives paid 96.67.
                                                        BigDecimal currPay = ZposGlobal.zposlogic.zpospay.structZpospay.payReceive.subtract(ZposGlobal.zposlogic.zpospay.structZpospay.payChange);
                                                        BigDecimal currPayRoundPay = ZposCommonUtility.getPayRoundingTypeAmt(ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg,ZposGlobal.zposlogic.zpospay.structZpospay.roundingType, currPay);
                                                        BigDecimal currPayRoundPayMoney = ZposCommonUtility.getPayRoundingTypeAmt(
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingType, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                                                        
                                                        BigDecimal currPayRoundChange = ZposCommonUtility.getPayRoundingTypeAmt(
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingType, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.payChange);

                                                        if (ZposGlobal.zposlogic.zpospay.structZpospay.payReceive
                                                                        .compareTo(currPayRoundPayMoney) == 0
                                                                        && currPay
                                                                                        .compareTo(currPayRoundPay) != 0) {
                                                                if (ZposGlobal.zposlogic.zpospay.structZpospay.payChange
                                                                                .compareTo(currPayRoundChange) != 0) {
                                                                        // The difference between the paid amount and its
                                                                        // rounded value becomes the row's roundAmt and is
                                                                        // added to the header total, and change is reset so
                                                                        // that the paid part equals the rounded amount.
                                                                        BigDecimal currRoundAmt = currPay
                                                                                        .subtract(currPayRoundPay);
                                                                        if (currRoundAmt
                                                                                        .compareTo(BigDecimal.ZERO) != 0){
                                                                                ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZposGlobal.zposlogic.zpospay.structZpospay.payReceive
                                                                                                .subtract(currPayRoundPay);
                                                                                ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = currRoundAmt;
                                                                                ZposGlobal.zposlogic.zposmas.RoundAmt = ZposGlobal.zposlogic.zposmas.RoundAmt
                                                                                                .add(currRoundAmt);
                                                                                // Header change is overwritten with this row's
                                                                                // rounded change, even for returns (E), where it was
                                                                                // just set to zero.
                                                                                ZposGlobal.zposlogic.zposmas.change = ZposGlobal.zposlogic.zpospay.structZpospay.payChange;
                                                                        }
                                                                }

                                                        }
                                                }

                                        
                                }
                            
                            
                            ZposGlobal.zposlogic.zposmas.mustPay = BigDecimal.ZERO;
                        } else {
                                // Still owed is receivable minus everything received; change stays
                                // zero until payment is complete.
                                ZposGlobal.zposlogic.zposmas.mustPay = ZposGlobal.zposlogic.zposmas.receivable
                                                .subtract(noChangeTotal)
                                                .subtract(haveChangeTotal);
                                ZposGlobal.zposlogic.zposmas.receive = noChangeTotal.add(haveChangeTotal);
                                ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
                        }
                        
                        LOG.debug("----receive:" + ZposGlobal.zposlogic.zposmas.receive + "----change:"
                                        + ZposGlobal.zposlogic.zposmas.change + "----mustPay:"
                                        + ZposGlobal.zposlogic.zposmas.mustPay + "----RoundAmt:"
                                        + ZposGlobal.zposlogic.zposmas.RoundAmt);

                    // payMoney is the net amount kept, received minus change.
                    ZposGlobal.zposlogic.zposmas.payMoney = ZposGlobal.zposlogic.zposmas.receive
                                    .subtract(ZposGlobal.zposlogic.zposmas.change);
                    // When nothing is owed, mustPay stays zero; otherwise header rounding is taken
                    // off the balance, e.g. owed 10.03 with RoundAmt 0.03 leaves 10.00.
                    ZposGlobal.zposlogic.zposmas.mustPay =  ZposGlobal.zposlogic.zposmas.mustPay
                            .compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                    : ZposGlobal.zposlogic.zposmas.mustPay.subtract(ZposGlobal.zposlogic.zposmas.RoundAmt);

                        return true;
                } catch (Throwable ex) {
                    LOG.error("Calculate payment failed", ex);
                    return false;
                }
	}

}
