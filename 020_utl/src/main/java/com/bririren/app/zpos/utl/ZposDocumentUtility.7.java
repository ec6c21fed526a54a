package com.bririren.app.zpos.utl;

import com.bririren.app.zpos.beans.PosDayCloseAmtV;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.Pospay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposDocumentUtility {

    private static final Log LOG = LogFactory.getLog(ZposDocumentUtility.class);
    
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal MINUSONE = BigDecimal.valueOf(-1);  
    
    /**
     * Builds one view row per POS_DAY_CLOSE_AMT line of the given master, in LINE_NO order. Each
     * row carries the number of distinct documents of this day close that were paid with that
     * line's PM_ID. When no lines are found, or the query returns null, the method returns an
     * empty list, never null. It is synchronized on the class together with calDocumentMasTotal,
     * so those calls do not overlap.
     */
    public synchronized static List<PosDayCloseAmtV> getPosDayCloseAmtList(BigDecimal masRecKey) {
        List<PosDayCloseAmtV> list = new ArrayList<PosDayCloseAmtV>();
        //load detail
        List<Object> entities = LocalPersistence.getResultList(
                PosDayCloseAmt.class,
                "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                new Object[]{masRecKey});
        if (entities == null || entities.isEmpty()) {
            return list;
        }
        //load count
        for (Object entity : entities) {
            // This is one query per amount line. A line with no matching payments gets a count of
            // 0.
            List<Object> docEntities = LocalPersistence.getResultList(Pospay.class,
                    "SELECT DISTINCT DOC_ID FROM POSPAY WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?) AND PM_ID = ?",
                    new Object[]{masRecKey, ((PosDayCloseAmt) entity).getPmId()});
            int docCount = 0;
            if (docEntities != null && !docEntities.isEmpty()) {
                docCount = docEntities.size();
            }
            LOG.debug("----count:" + masRecKey + "," + ((PosDayCloseAmt) entity).getPmId() + "," + docCount);
            PosDayCloseAmtV posDayCloseAmtV = new PosDayCloseAmtV();
            posDayCloseAmtV.setLineNo(((PosDayCloseAmt) entity).getLineNo());
            posDayCloseAmtV.setCurrId(((PosDayCloseAmt) entity).getCurrId());
            posDayCloseAmtV.setPmId(((PosDayCloseAmt) entity).getPmId());
            posDayCloseAmtV.setName(((PosDayCloseAmt) entity).getName());
            posDayCloseAmtV.setSystemAmt(((PosDayCloseAmt) entity).getSystemAmt());
            posDayCloseAmtV.setSystemAmtHome(((PosDayCloseAmt) entity).getSystemAmtHome());
            posDayCloseAmtV.setSystemCurrRate(((PosDayCloseAmt) entity).getSystemCurrRate());
            posDayCloseAmtV.setVerifyAmt(((PosDayCloseAmt) entity).getVerifyAmt());
            posDayCloseAmtV.setDiffAmt(((PosDayCloseAmt) entity).getDiffAmt());
            posDayCloseAmtV.setMainRecKey(((PosDayCloseAmt) entity).getMainRecKey());
            posDayCloseAmtV.setMasRecKey(((PosDayCloseAmt) entity).getMasRecKey());
            posDayCloseAmtV.setRecKey(((PosDayCloseAmt) entity).getRecKey());
            posDayCloseAmtV.setDocCount(docCount);

            list.add(posDayCloseAmtV);
        }
        return list;
    }

    /**
     * Spreads VIP discount, header discount and charge lines over the item lines in
     * proportion to their net and tax totals; any rounding remainder is added to the
     * line recorded as the maximum for each kind.
     */
    public static void distributeDocument() {
        int size = ZposGlobal.zposlogic.zposlineList.size();

        // With no lines there is nothing to distribute.
        if (size == 0) {
            return;
        }

        // Distribution runs only for transType "A" or "E". For any other type the lines are left
        // untouched, including their earlier distributed values.
        if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
            return;
        }

        BigDecimal vipDiscDist = ZERO;
        BigDecimal vipDiscTaxDist = ZERO;
        BigDecimal headDiscDist = ZERO;
        BigDecimal headDiscTaxDist = ZERO;
        BigDecimal boudleDiscDist = ZERO;
        BigDecimal boudleDiscTaxDist = ZERO;

        BigDecimal vipTotalNet = ZERO;
        BigDecimal vipTotalTax = ZERO;
        BigDecimal vipDistributeTotalNet = ZERO;
        BigDecimal vipDistributeTotalTax = ZERO;
        int maxVipIndex = -1;
        BigDecimal maxVipAmt = ZERO;

        BigDecimal headTotalNet = ZERO;
        BigDecimal headTotalTax = ZERO;
        BigDecimal headDistributeTotalNet = ZERO;
        BigDecimal headDistributeTotalTax = ZERO;
        String headDistributeMcId = "";
        int maxHeadIndex = -1;
        BigDecimal maxHeadAmt = ZERO;

        BigDecimal boudleTotalNet = ZERO;
        BigDecimal boudleTotalTax = ZERO;
        BigDecimal boudleDistributeTotalNet = ZERO;
        BigDecimal boudleDistributeTotalTax = ZERO;
        int maxBoudleIndex = -1;
        BigDecimal maxBoudleAmt = ZERO;

        // The mcId of the first "M" line decides which item lines take part in the header
        // discount. With no "M" line it stays "", and only lines whose mcId is null or "" match.
        for (int i = 0; i < size; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            if ("M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                headDistributeMcId = ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId;
                break;
            }
        }

        // Every line's distributed fields are reset to zero first. A second call therefore
        // recomputes from scratch and does not add to earlier results.
        for (int i = 0; i < size; i++) {
            ZposGlobal.zposlogic.getZposline(i);

            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax = ZERO;

            // Only the last "Y" line is kept, because the value is assigned and not added. Header
            // ("M") and charge ("C") lines, by contrast, accumulate. Each consumed line is marked
            // "DISTRIBUTED" in invmoveId.
            if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                vipDiscDist = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
                vipDiscTaxDist = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax;
                ZposGlobal.zposlogic.zposline.structZposline.invmoveId = "DISTRIBUTED";
            } else if ("M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                headDiscDist = headDiscDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                headDiscTaxDist = headDiscTaxDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                ZposGlobal.zposlogic.zposline.structZposline.invmoveId = "DISTRIBUTED";
            } else if ("C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                // A charge line is distributed when the setting is "Y". It is also distributed
                // when the setting is any other non-null value except "N" and differs from the
                // line's stkId. A null setting or "N" leaves charge lines undistributed.
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist)
                        || ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist != null
                        && !"N".equals(ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist)
                        && ZposGlobal.zposlogic.zposline.structZposline.stkId != null
                        && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist)) {
                    boudleDiscDist = boudleDiscDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                    boudleDiscTaxDist = boudleDiscTaxDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                    ZposGlobal.zposlogic.zposline.structZposline.invmoveId = "DISTRIBUTED";
                }
            } else if ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                    || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg)) {
                    vipTotalNet = vipTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                    vipTotalTax = vipTotalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);

                    // Chosen when the line has a positive amount after discount, or more than the
                    // best so far. Because any positive amount qualifies, the last positive line
                    // wins, not the largest one. The remainder of rounding later goes to this
                    // line.
                    if (ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0
                            || maxVipAmt.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0) {
                        maxVipIndex = i;
                        maxVipAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    }
                }

                // The header discount goes only to lines flagged headFlg "Y" whose mcId, treating
                // null as "", equals the mcId of the first header line.
                if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                        && headDistributeMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)) {
                    headTotalNet = headTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                    headTotalTax = headTotalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);

                    if (ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0
                            || maxHeadAmt.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0) {
                        maxHeadIndex = i;
                        maxHeadAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    }
                }

                // Every "S" or "N" line takes part in charge distribution, whatever its flags.
                boudleTotalNet = boudleTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                boudleTotalTax = boudleTotalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);

                if (ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0
                        || maxBoudleAmt.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0) {
                    maxBoudleIndex = i;
                    maxBoudleAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                }
            }
        }

        // For transType "E" every amount to distribute has its sign flipped before it is spread,
        // so the line shares carry the opposite sign of the source lines.
        if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
            vipDiscDist = vipDiscDist.multiply(MINUSONE);
            vipDiscTaxDist = vipDiscTaxDist.multiply(MINUSONE);
            headDiscDist = headDiscDist.multiply(MINUSONE);
            headDiscTaxDist = headDiscTaxDist.multiply(MINUSONE);
            boudleDiscDist = boudleDiscDist.multiply(MINUSONE);
            boudleDiscTaxDist = boudleDiscTaxDist.multiply(MINUSONE);
        }

        // When nothing is left to distribute, the lines keep the zero values set in the first
        // pass.
        if (vipDiscDist.compareTo(ZERO) != 0 || vipDiscTaxDist.compareTo(ZERO) != 0
                || headDiscDist.compareTo(ZERO) != 0 || headDiscTaxDist.compareTo(ZERO) != 0
                || boudleDiscDist.compareTo(ZERO) != 0 || boudleDiscTaxDist.compareTo(ZERO) != 0) {

            for (int i = 0; i < size; i++) {
                ZposGlobal.zposlogic.getZposline(i);

                // Shares are written to every line that is not a source line ("Y", "M", "C") or
                // type "X". Only "S" and "N" lines were counted in the totals, so other types
                // would still receive a share from a total they are not part of.
                if (!"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                        && !"M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                        && !"C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                        && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {

                    BigDecimal distributeAmt;

                    if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg)) {
                        if (vipDiscDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.compareTo(ZERO) != 0
                                && vipTotalNet.compareTo(ZERO) != 0) {
                            // Share is proportional to this line's net within the VIP-flagged
                            // total. For example, a discount of -10 with lines of net 30 and 70
                            // gives -3 and -7. The division keeps 6 decimals before
                            // getSHWRLineAmount applies its rounding, and the zero checks above
                            // keep the divisor from being zero.
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    vipDiscDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet)
                                            .divide(vipTotalNet, 6, RoundingMode.HALF_UP));
                            vipDistributeTotalNet = vipDistributeTotalNet.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc = distributeAmt;
                        }

                        if (vipDiscTaxDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(ZERO) != 0
                                && vipTotalTax.compareTo(ZERO) != 0) {
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    vipDiscTaxDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)
                                            .divide(vipTotalTax, 6, RoundingMode.HALF_UP));
                            vipDistributeTotalTax = vipDistributeTotalTax.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax = distributeAmt;
                        }
                    }

                    if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                            && headDistributeMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)) {
                        if (headDiscDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.compareTo(ZERO) != 0
                                && headTotalNet.compareTo(ZERO) != 0) {
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    headDiscDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet)
                                            .divide(headTotalNet, 6, RoundingMode.HALF_UP));
                            headDistributeTotalNet = headDistributeTotalNet.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc = distributeAmt;
                        }

                        if (headDiscTaxDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(ZERO) != 0
                                && headTotalTax.compareTo(ZERO) != 0) {
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    headDiscTaxDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)
                                            .divide(headTotalTax, 6, RoundingMode.HALF_UP));
                            headDistributeTotalTax = headDistributeTotalTax.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax = distributeAmt;
                        }
                    }

                    if (boudleDiscDist.compareTo(ZERO) != 0
                            && ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.compareTo(ZERO) != 0
                            && boudleTotalNet.compareTo(ZERO) != 0) {
                        distributeAmt = Zposline.getSHWRLineAmount(
                                boudleDiscDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet)
                                        .divide(boudleTotalNet, 6, RoundingMode.HALF_UP));
                        boudleDistributeTotalNet = boudleDistributeTotalNet.add(distributeAmt);
                        ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc = distributeAmt;
                    }

                    if (boudleDiscTaxDist.compareTo(ZERO) != 0
                            && ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(ZERO) != 0
                            && boudleTotalTax.compareTo(ZERO) != 0) {
                        distributeAmt = Zposline.getSHWRLineAmount(
                                boudleDiscTaxDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)
                                        .divide(boudleTotalTax, 6, RoundingMode.HALF_UP));
                        boudleDistributeTotalTax = boudleDistributeTotalTax.add(distributeAmt);
                        ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax = distributeAmt;
                    }
                }
            }

            // Rounding each line's share leaves the distributed sum short or over the source
            // total. The difference for both net and tax goes onto the chosen line, so the line
            // shares add up exactly to the source discount. If no line was chosen (index -1), the
            // difference stays undistributed.
            if ((vipDiscDist.compareTo(vipDistributeTotalNet) != 0 || vipDiscTaxDist.compareTo(vipDistributeTotalTax) != 0)
                    && maxVipIndex >= 0) {
                ZposGlobal.zposlogic.getZposline(maxVipIndex);
                ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc = ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc.add(
                        vipDiscDist.subtract(vipDistributeTotalNet));
                ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax = ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax.add(
                        vipDiscTaxDist.subtract(vipDistributeTotalTax));
            }

            if ((headDiscDist.compareTo(headDistributeTotalNet) != 0 || headDiscTaxDist.compareTo(headDistributeTotalTax) != 0)
                    && maxHeadIndex >= 0) {
                ZposGlobal.zposlogic.getZposline(maxHeadIndex);
                ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc = ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc.add(
                        headDiscDist.subtract(headDistributeTotalNet));
                ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax = ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax.add(
                        headDiscTaxDist.subtract(headDistributeTotalTax));
            }

            if ((boudleDiscDist.compareTo(boudleDistributeTotalNet) != 0 || boudleDiscTaxDist.compareTo(boudleDistributeTotalTax) != 0)
                    && maxBoudleIndex >= 0) {
                ZposGlobal.zposlogic.getZposline(maxBoudleIndex);
                ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc = ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc.add(
                        boudleDiscDist.subtract(boudleDistributeTotalNet));
                ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax = ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax.add(
                        boudleDiscTaxDist.subtract(boudleDistributeTotalTax));
            }
        }
    }
    /**
     * This uses the default argument true. It is synchronized on the class, like
     * getPosDayCloseAmtList.
     */
    public synchronized static boolean calDocumentMasTotal() {
        return calDocumentMasTotal(true);
    }

}
