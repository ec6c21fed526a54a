package com.bririren.app.zpos.utl;

import java.math.BigDecimal;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCommonUtility {

    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Merges matching lines of the current POS line list into one line, removes lines whose
     * quantity ends up zero, and renumbers the remaining lines.
     */
    public static synchronized void combineZposline() {
        int i, j;

        Zposline xposlineTemp;
        int listSize = ZposGlobal.zposlogic.zposlineList.size();

        try {

            // With appSettingFirstLine set to "Y" the earliest matching line survives; otherwise
            // the latest one does, keeping its position in the list.
            if (ZposGlobal.zposlogic.zposSetting.appSettingFirstLine != null && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)) {
                // merge later lines into the earlier one
                for (i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    // getZposline(i) loads the line into the shared zposline field; the reference
                    // is kept here because the inner call below overwrites that field with line j.
                    xposlineTemp = ZposGlobal.zposlogic.zposline;
                    for (j = i + 1; j < listSize; j++) {
                        // From here on zposlogic.zposline is line j, the candidate merged into
                        // line i.
                        ZposGlobal.zposlogic.getZposline(j);

                        if (xposlineTemp.structZposline.pluId != null && xposlineTemp.structZposline.pluId.length() != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.pluId != null && ZposGlobal.zposlogic.zposline.structZposline.pluId.length() != 0
                                && (xposlineTemp.structZposline.pluId == null ? "" : xposlineTemp.structZposline.pluId).equals(ZposGlobal.zposlogic.zposline.structZposline.pluId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.pluId)
                                && (xposlineTemp.structZposline.stkId == null ? "" : xposlineTemp.structZposline.stkId).equals(ZposGlobal.zposlogic.zposline.structZposline.stkId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.stkId)
                                && (xposlineTemp.structZposline.refNo == null ? "" : xposlineTemp.structZposline.refNo).equals(ZposGlobal.zposlogic.zposline.structZposline.refNo == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.refNo)
                                && (xposlineTemp.structZposline.lineType == null ? "" : xposlineTemp.structZposline.lineType).equals(ZposGlobal.zposlogic.zposline.structZposline.lineType == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                && (xposlineTemp.structZposline.headMcId == null ? "" : xposlineTemp.structZposline.headMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.headMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headMcId)
                                && (xposlineTemp.structZposline.mcId == null ? "" : xposlineTemp.structZposline.mcId).equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)
                                && (xposlineTemp.structZposline.subMcId == null ? "" : xposlineTemp.structZposline.subMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                                && (xposlineTemp.structZposline.svId == null ? "" : xposlineTemp.structZposline.svId).equals(ZposGlobal.zposlogic.zposline.structZposline.svId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.svId)
                                && (xposlineTemp.structZposline.headFlg == null ? "" : xposlineTemp.structZposline.headFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                && (xposlineTemp.structZposline.ptsFlg == null ? "" : xposlineTemp.structZposline.ptsFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                                && (xposlineTemp.structZposline.srnId == null ? "" : xposlineTemp.structZposline.srnId).equals(ZposGlobal.zposlogic.zposline.structZposline.srnId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.srnId)
                                && (xposlineTemp.structZposline.refFlg4 == null || !"Y".equals(xposlineTemp.structZposline.refFlg4))
                                && (xposlineTemp.structZposline.ref4 == null ? "" : xposlineTemp.structZposline.ref4).equals(ZposGlobal.zposlogic.zposline.structZposline.ref4 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref4)
                                // undiscounted stock lines without mcId in transaction types A and G combine at any price,
                                // other lines only when their net prices differ by at most 0.01
                                && ((("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "G".equals(ZposGlobal.zposlogic.zposmas.transType))
                                        && ("N".equals(xposlineTemp.structZposline.discType) && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType))
                                        && (xposlineTemp.structZposline.mcId == null || "".equals(xposlineTemp.structZposline.mcId))
                                        && (xposlineTemp.structZposline.stkId != null && !"".equals(xposlineTemp.structZposline.stkId)))
                                    || (xposlineTemp.structZposline.netPrice.subtract(ZposGlobal.zposlogic.zposline.structZposline.netPrice).abs()).compareTo(new BigDecimal("0.01")) <= 0)
                                && !"Y".equals(xposlineTemp.structZposline.weighingFlg)
                                && !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.weighingFlg)
                                && ("E".equals(ZposGlobal.zposlogic.zposmas.transType) ? ("E".equals(ZposGlobal.zposlogic.zposmas.transType) && (xposlineTemp.structZposline.srcDocId == null || xposlineTemp.structZposline.srcDocId.length() == 0) && (ZposGlobal.zposlogic.zposline.structZposline.srcDocId == null || ZposGlobal.zposlogic.zposline.structZposline.srcDocId.length() == 0)) : true)
                                ) {

                            // The earlier line absorbs the later one's quantity and totals;
                            // zeroing the later line's quantity marks it for removal in the sweep
                            // below, and a zeroed line can still match again later in this loop,
                            // adding zero.
                            xposlineTemp.structZposline.stkQty = xposlineTemp.structZposline.stkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                            // Summed quantity changes the price basis, so VIP or head pricing is
                            // flagged for recalculation on the surviving line.
                            xposlineTemp.structZposline.isForceCalculateVipOrHead = true;

                            xposlineTemp.structZposline.lineTotal = xposlineTemp.structZposline.lineTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                            xposlineTemp.structZposline.lineTotalAftDisc = xposlineTemp.structZposline.lineTotalAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZERO;
                        }
                    }
                }
            } else {
                // merge earlier lines into the later one
                for (i = listSize - 1; i >= 0; i--) {
                    ZposGlobal.zposlogic.getZposline(i);
                    // Same rule as the forward loop: keep line i before line j overwrites the
                    // shared field.
                    xposlineTemp = ZposGlobal.zposlogic.zposline;
                    for (j = i - 1; j >= 0; j--) {
                        ZposGlobal.zposlogic.getZposline(j);

                        if (xposlineTemp.structZposline.pluId != null && xposlineTemp.structZposline.pluId.length() != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.pluId != null && ZposGlobal.zposlogic.zposline.structZposline.pluId.length() != 0
                                && (xposlineTemp.structZposline.pluId == null ? "" : xposlineTemp.structZposline.pluId).equals(ZposGlobal.zposlogic.zposline.structZposline.pluId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.pluId)
                                && (xposlineTemp.structZposline.stkId == null ? "" : xposlineTemp.structZposline.stkId).equals(ZposGlobal.zposlogic.zposline.structZposline.stkId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.stkId)
                                && (xposlineTemp.structZposline.refNo == null ? "" : xposlineTemp.structZposline.refNo).equals(ZposGlobal.zposlogic.zposline.structZposline.refNo == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.refNo)
                                && (xposlineTemp.structZposline.lineType == null ? "" : xposlineTemp.structZposline.lineType).equals(ZposGlobal.zposlogic.zposline.structZposline.lineType == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                && (xposlineTemp.structZposline.headMcId == null ? "" : xposlineTemp.structZposline.headMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.headMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headMcId)
                                && (xposlineTemp.structZposline.mcId == null ? "" : xposlineTemp.structZposline.mcId).equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)
                                && (xposlineTemp.structZposline.subMcId == null ? "" : xposlineTemp.structZposline.subMcId).equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                                && (xposlineTemp.structZposline.svId == null ? "" : xposlineTemp.structZposline.svId).equals(ZposGlobal.zposlogic.zposline.structZposline.svId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.svId)
                                && (xposlineTemp.structZposline.headFlg == null ? "" : xposlineTemp.structZposline.headFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                                && (xposlineTemp.structZposline.ptsFlg == null ? "" : xposlineTemp.structZposline.ptsFlg).equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                                && (xposlineTemp.structZposline.srnId == null ? "" : xposlineTemp.structZposline.srnId).equals(ZposGlobal.zposlogic.zposline.structZposline.srnId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.srnId)
                                && (xposlineTemp.structZposline.ref4 == null ? "" : xposlineTemp.structZposline.ref4).equals(ZposGlobal.zposlogic.zposline.structZposline.ref4 == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.ref4)
                                && xposlineTemp.structZposline.netPrice.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) == 0
                                && !"Y".equals(xposlineTemp.structZposline.weighingFlg)
                                && !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.weighingFlg)
                                && ("E".equals(ZposGlobal.zposlogic.zposmas.transType) ? ("E".equals(ZposGlobal.zposlogic.zposmas.transType) && (xposlineTemp.structZposline.srcDocId == null || xposlineTemp.structZposline.srcDocId.length() == 0) && (ZposGlobal.zposlogic.zposline.structZposline.srcDocId == null || ZposGlobal.zposlogic.zposline.structZposline.srcDocId.length() == 0)) : true)
                                ) {

                            // The later line absorbs the earlier one's quantity and totals; the
                            // earlier one is zeroed and swept out below.
                            xposlineTemp.structZposline.stkQty = xposlineTemp.structZposline.stkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                            xposlineTemp.structZposline.isForceCalculateVipOrHead = true;

                            xposlineTemp.structZposline.lineTotal = xposlineTemp.structZposline.lineTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                            xposlineTemp.structZposline.lineTotalAftDisc = xposlineTemp.structZposline.lineTotalAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZERO;
                        }
                    }
                }
            }

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                // A null quantity counts as zero, so such lines are dropped as well.
                if ((ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty).compareTo(ZERO) == 0) {
                    // Removing shifts later lines down by one, so the index is stepped back to
                    // recheck the same slot and the bound is shrunk to match. A line whose
                    // quantity was zero before merging is removed here too, not only merged ones.
                    ZposGlobal.zposlogic.zposlineList.remove(i);
                    listSize -= 1;
                    i -= 1;
                }
            }

            // Size is reread so renumbering covers exactly the lines left after removal.
            listSize = ZposGlobal.zposlogic.zposlineList.size();

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                // Line numbers start at 1 and are contiguous after merging, e.g. lines 1, 2, 3
                // with 2 merged into 1 become 1, 2.
                ZposGlobal.zposlogic.zposline.structZposline.lineNo = i + 1;
            }

        } catch (Throwable ex) {
            // Any failure, including a null field in a compare, is only logged; lines merged
            // before the failure stay merged and removal and renumbering may not have run.
            LOG.error("Combine line failed", ex);
        }
    }

    /**
     * For return transactions (type E), merges matching lines, removes lines whose quantity ends
     * up zero, and renumbers the remaining lines.
     */
    public static synchronized void combineReturnPosLine() {
        Zposline xposlineTemp;
        int listSize;

        int i, j;

        // Only return transactions are combined here; any other type leaves the list untouched.
        if (!"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
            return;
        }
        listSize = ZposGlobal.zposlogic.zposlineList.size();

        try {

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                xposlineTemp = ZposGlobal.zposlogic.zposline;
                for (j = i + 1; j < listSize; j++) {
                    ZposGlobal.zposlogic.getZposline(j);

                    // Unlike combineZposline, fields other than pluId and srcDocId are compared
                    // without null handling, so a null refNo, lineType, mcId, subMcId, headFlg,
                    // ptsFlg, srnId or ref4 on the earlier line throws and ends the whole pass
                    // through the catch below. Lines must also share srcDocId, so returns from
                    // different source documents stay separate.
                    if (xposlineTemp.structZposline.pluId != null
                            && ZposGlobal.zposlogic.zposline.structZposline.pluId != null
                            && (xposlineTemp.structZposline.srcDocId == null ? "" : xposlineTemp.structZposline.srcDocId).equals(ZposGlobal.zposlogic.zposline.structZposline.srcDocId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.srcDocId)
                            && xposlineTemp.structZposline.pluId.equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)
                            && xposlineTemp.structZposline.refNo.equals(ZposGlobal.zposlogic.zposline.structZposline.refNo)
                            && xposlineTemp.structZposline.lineType.equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                            && xposlineTemp.structZposline.mcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)
                            && xposlineTemp.structZposline.subMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.subMcId)
                            && xposlineTemp.structZposline.headFlg.equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                            && xposlineTemp.structZposline.ptsFlg.equals(ZposGlobal.zposlogic.zposline.structZposline.ptsFlg)
                            && xposlineTemp.structZposline.srnId.equals(ZposGlobal.zposlogic.zposline.structZposline.srnId)
                            && xposlineTemp.structZposline.ref4.equals(ZposGlobal.zposlogic.zposline.structZposline.ref4)
                            && xposlineTemp.structZposline.netPrice.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) == 0
                            && !"Y".equals(xposlineTemp.structZposline.weighingFlg)
                            && !"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.weighingFlg)
                            ) {

                        // Quantity and totals move to the earlier line; no VIP or head
                        // recalculation flag is set on this path.
                        xposlineTemp.structZposline.stkQty = xposlineTemp.structZposline.stkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);

                        xposlineTemp.structZposline.lineTotal = xposlineTemp.structZposline.lineTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                        xposlineTemp.structZposline.lineTotalAftDisc = xposlineTemp.structZposline.lineTotalAftDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);

                        // The absorbed line is zeroed and removed by the sweep below.
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZERO;
                    }
                }
            }

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                if ((ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty).compareTo(ZERO) == 0) {
                    // Removal shifts later lines left, so the index and bound are both decremented
                    // to recheck the same slot.
                    ZposGlobal.zposlogic.zposlineList.remove(i);
                    listSize -= 1;
                    i -= 1;
                }
            }

            listSize = ZposGlobal.zposlogic.zposlineList.size();

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);
                ZposGlobal.zposlogic.zposline.structZposline.lineNo = i + 1;
            }

        } catch (Throwable t) {
            // Errors are logged and swallowed, leaving the list partly combined.
            LOG.error("Combine Return line failed", t);
        }
    }

    /**
     * Renumbers every line from 1 in list order without merging or removing anything.
     */
    public static synchronized void resetXposlineNo() {
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        for (int i = 0; i < listSize; i++) {
            // Each line is loaded through the shared zposline field before its number is set.
            ZposGlobal.zposlogic.getZposline(i);
            ZposGlobal.zposlogic.zposline.structZposline.lineNo = i + 1;
        }
    }

}
