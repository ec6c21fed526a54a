package com.bririren.app.xpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PlumasLoc;
import com.bririren.pst.entity.StkmasLoc;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCampaignUtility {

    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static Map<String, BigDecimal> getLocSellingPrice(String locId, String vipId, String pluId, String stkId) {
        Map<String, BigDecimal> mapping = new HashMap<>();
        String SQL;
        List<Object> entities;
        SQL = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM PLUMAS_LOC WHERE PLU_ID = ? AND LOC_ID = ?";
        // Both branches run the same query; the vipId check matters only when choosing prices
        // below.
        if (vipId != null && !vipId.isEmpty()) {
            entities = LocalPersistence.getResultList(PlumasLoc.class, SQL, new Object[]{pluId, locId});
        } else {
            entities = LocalPersistence.getResultList(PlumasLoc.class, SQL, new Object[]{pluId, locId});
        }
        // Falls back to the stock-level location row when no PLU-level row exists for this
        // location.
        if (entities == null || entities.isEmpty()) {
            SQL = "SELECT RETAIL_VIP_PRICE, RETAIL_NET_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
            if (vipId != null && !vipId.isEmpty()) {
                entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, locId});
            } else {
                entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, locId});
            }
        }
        if (entities != null && !entities.isEmpty()) {
            Object entity = entities.get(0);
            // With a VIP, the VIP price becomes the selling price and the normal net price acts as
            // the minimum. Without a VIP, both keys hold the net price.
            if (vipId != null && !vipId.isEmpty()) {
                mapping.put("retailNetPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailVipPrice() : ((StkmasLoc) entity).getRetailVipPrice());
                mapping.put("retailMinPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailNetPrice() : ((StkmasLoc) entity).getRetailNetPrice());
            } else {
                mapping.put("retailNetPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailNetPrice() : ((StkmasLoc) entity).getRetailNetPrice());
                mapping.put("retailMinPrice", entity instanceof PlumasLoc ? ((PlumasLoc) entity).getRetailNetPrice() : ((StkmasLoc) entity).getRetailNetPrice());
            }
        } else {
            // Both prices are ZERO when neither table has a row, so callers cannot tell a missing
            // price from a zero price.
            mapping.put("retailNetPrice", ZERO);
            mapping.put("retailMinPrice", ZERO);
        }
        return mapping;
    }

    public static boolean checkLocSellingStatus(String stkId) {
        List<Object> entities;
        // When a cigarette location is set, rows from either location count. Only the first row
        // returned is checked, and the order is not specified.
        if (XposGlobal.xposlogic.xposSetting.cigaretteLocId != null && !XposGlobal.xposlogic.xposSetting.cigaretteLocId.isEmpty()) {
            String SQL = "SELECT STATUS_FLG FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID IN (?, ?)";
            entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.cigaretteLocId});
        } else {
            String SQL = "SELECT STATUS_FLG FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?";
            entities = LocalPersistence.getResultList(StkmasLoc.class, SQL, new Object[]{stkId, XposGlobal.xposlogic.xposSetting.locId});
        }
        if (entities != null && !entities.isEmpty()) {
            StkmasLoc stkmasLoc = (StkmasLoc) entities.get(0);
            // Only status flags 1, 2, 3, 4 and 7 count as sellable. A null flag or a missing row
            // returns false.
            return stkmasLoc.getStatusFlg() != null && (stkmasLoc.getStatusFlg().equals('1') || stkmasLoc.getStatusFlg().equals('2') || stkmasLoc.getStatusFlg().equals('3') || stkmasLoc.getStatusFlg().equals('4') || stkmasLoc.getStatusFlg().equals('7'));
        }
        return false;
    }

    /**
     * 分摊单据折扣到指定商品组的MultiItems
     *
     * @param mcId
     * @param subMcId
     * @param subMcRemark
     * @param discAmt
     * @return 折扣分摊标记
     */
    private boolean distributeDiscAmtToBundleItems(String mcId, String subMcId, String subMcRemark, BigDecimal discAmt) {
        try {
            // Only a negative amount is treated as a discount; zero or positive returns false and
            // leaves the lines untouched.
            if (discAmt.compareTo(BigDecimal.ZERO) >= 0) {
                return false;
            }
            // Distribution applies only to transaction types "A" and "G".
            if (!("A".equals(XposGlobal.xposlogic.xposmas.transType) || "G".equals(XposGlobal.xposlogic.xposmas.transType))) {
                return false;
            }
            BigDecimal grandTotal = BigDecimal.ZERO;
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            if (listSize <= 0) {
                return false;
            }
            BigDecimal newGrandTotal = BigDecimal.ZERO;
            BigDecimal maxNetPrice = BigDecimal.ZERO;
            Integer maxNetPriceLineNo = null;
            List<Integer> lineNos = new ArrayList<>();
            //累加单据上指定组所有商品的LineTotal(DiscAft)
            for (int i = 0; i < listSize; i++) {
                // getXposline(i) loads line i into the shared xposline field, which the following
                // reads and writes use. It must be called before touching each line.
                XposGlobal.xposlogic.getXposline(i);
                // A line matches on mcId, subMcId and subMcRemark, with a null remark counted as
                // equal to "". It must also still be flagged needDistribute.
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute && mcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId) && subMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId) && ((subMcRemark == null ? "" : subMcRemark).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark))) {
                    grandTotal = grandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                    BigDecimal netPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;
                    lineNos.add(i);
                    //获取最大实际售价
                    if (maxNetPrice.abs().compareTo(netPrice.abs()) <= 0) {
                        maxNetPrice = netPrice;
                        maxNetPriceLineNo = i;
                    }
                }
            }
            //如果Lines的金额小于等于0，则不分摊
            if (grandTotal.compareTo(BigDecimal.ZERO) <= 0) {
                return false;
            }
            //计算每个Line得出的折扣额，分摊后重新计算折扣(Line的属性)，以及LineTotal(DiscAft)
            for (int i = 0; i < listSize; i++) {
                XposGlobal.xposlogic.getXposline(i);
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute && mcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId) && subMcId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId) && ((subMcRemark == null ? "" : subMcRemark).equals(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark))) {
                    BigDecimal stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                    BigDecimal listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                    // Each line's share is its proportion of the group total. Example: a discount
                    // of -10 on a group of 60 and 40 gives shares of 6 and 4 before rounding.
                    BigDecimal discOffAmt = XposArith.getRoundPrice(discAmt.abs().multiply(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).divide(grandTotal, 10, BigDecimal.ROUND_HALF_UP));    //折扣的折让金额
                    // The new unit price comes from the reduced line total divided by quantity. A
                    // zero stkQty throws here, and the catch below turns that into a false return.
                    BigDecimal newNetPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(discOffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));    //新的实际售价，用于计算出折扣字
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, newNetPrice);
                    String discChr = discNum.toString() + "%";
                    //设置折扣为新的实际售价
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = discChr;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = discNum;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = newNetPrice;
                    // Clearing the flag means a later call for the same group will skip this line,
                    // so a discount is spread only once per line.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.needDistribute = false;
                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    newGrandTotal = newGrandTotal.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                }
            }
            //比较分摊前后柜总(Line的lineTotalAftDisc的合计)
            if (grandTotal.subtract(discAmt.abs()).compareTo(newGrandTotal) != 0) {
                BigDecimal diffAmt = grandTotal.subtract(discAmt.abs()).subtract(newGrandTotal);
                BigDecimal leftDiffAmt = BigDecimal.ZERO;
                //找到实际售价最大的记录
                if (maxNetPriceLineNo != null) {
                    XposGlobal.xposlogic.getXposline(maxNetPriceLineNo);
                    BigDecimal stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                    BigDecimal listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                    BigDecimal lineAfterDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                    BigDecimal tempNetPrice = XposArith.getRoundPrice(lineAfterDisc.add(diffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                    BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                    String discChr = discNum.toString() + "%";
                    XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = tempNetPrice;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = discChr;
                    XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = discNum;
                    XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    // Price rounding may stop this line from absorbing the full difference, so
                    // what it actually changed is subtracted to leave the rest for other lines.
                    leftDiffAmt = diffAmt.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                }
                //分摊剩余的金额到其他line上
                if (leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                    // The remainder goes to the other matched lines in list order and stops once
                    // it reaches zero. Anything still left after the last line is not applied.
                    for (Integer k : lineNos) {
                        if (!k.equals(maxNetPriceLineNo) && leftDiffAmt.compareTo(BigDecimal.ZERO) != 0) {
                            XposGlobal.xposlogic.getXposline(k);
                            BigDecimal stkQty = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty;
                            BigDecimal listPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice;
                            BigDecimal lineAfterDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                            BigDecimal tempNetPrice = XposArith.getRoundPrice(lineAfterDisc.add(leftDiffAmt).divide(stkQty, 10, BigDecimal.ROUND_HALF_UP));
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, tempNetPrice);
                            String discChr = discNum.toString() + "%";
                            XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = tempNetPrice;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = discChr;
                            XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = discNum;
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                            leftDiffAmt = leftDiffAmt.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(lineAfterDisc));
                        }
                    }
                }

            }
            return true;
        } catch (Throwable ex) {
            LOG.error(ex);
            return false;
        }
    }
}
