/*
 * Keeps per-line records of how a discount amount and its tax are spread across sale lines, each
 * record keyed by the pair lineNo and refLineNo. The static distributeDocUpdatePosinedisc works on
 * the list held by XposGlobal.xposlogic. It scans that list for a record whose two line numbers
 * both match and adds the new amount and tax into one of three discount buckets, chosen by a type
 * code. With no match it fills a fresh record through addXposlinedist and then appends it with
 * addXposlinedistToList. Instances start from the initXposlinedist defaults, where -1 line numbers
 * mark an unset record.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;

public class Xposlinedist {

    /**
     * Created by the constructor through initXposlinedist; distributeDocUpdatePosinedisc reads and
     * writes it through XposGlobal.xposlogic.xposlinedist.
     */
    public StructXposlinedist structXposlinedist;

    /**
     * A non-static inner class, so each StructXposlinedist belongs to an enclosing Xposlinedist;
     * the last six fields are three amount-and-tax pairs, one pair per discount bucket.
     */
    public class StructXposlinedist {

        /**
         * Together with refLineNo this forms the key that distributeDocUpdatePosinedisc matches
         * on; -1 means unset.
         */
        public int lineNo;
        public String stkId;
        public String stkName;
        public int refLineNo;
        public String refStkId;
        public String refName;
        public String mcId;
        public String subMcId;
        public String subMcRemark;
        public String headdiscMcId;
        public String pbcamCode;
        public String pbcamLocId;
        public String pbcamDocId;
        public BigDecimal pbcamRecKey;
        public String svId;
        public String svtype;
        public BigDecimal lineDistHeaddisc;
        public BigDecimal lineDistHeaddiscTax;
        public BigDecimal lineDistVipdisc;
        public BigDecimal lineDistVipdiscTax;
        public BigDecimal lineDistBoudledisc;
        public BigDecimal lineDistBoudlediscTax;
    }
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Type codes for the distribute method: "A" routes to the Vipdisc pair, "B" to the Headdisc
     * pair, and any other value, null included, falls through to the Boudledisc pair because
     * equals is called on the constant.
     */
    private static final String DISTRIBUTE_VIPDISC = "A";
    private static final String DISTRIBUTE_HEADDISC = "B";

    public Xposlinedist() {
        initXposlinedist();
    }

    /**
     * Returns false and touches nothing when either line number is -1, the unset value from
     * initXposlinedist. Otherwise it always returns true, whether it added into an existing record
     * or appended a new one.
     */
    public static boolean distributeDocUpdatePosinedisc(int lineNo, String stkId, String stkName, int refLineNo, String refStkId,
            String refStkName, String mcId, String subMcId, String subMcRemark, String headdiscMcId, String svtype, String svId,
            String pbcamCode, String pbcamLocId, String pbcamDocId, BigDecimal pbcamRecKey, String type, BigDecimal distAmt, BigDecimal distTax) {
        if (lineNo != -1 && refLineNo != -1) {
            boolean isFind = false;
            // The size is read once, since the loop body only reads and updates entries and never
            // adds to the list.
            int size = XposGlobal.xposlogic.xposlinedistList.size();
            for (int i = 0; i < size; i++) {
                // The match test below reads xposlogic.xposlinedist, so it relies on this call
                // pointing that field at entry i before each comparison.
                XposGlobal.xposlogic.getXposlinedist(i);
                // Only the first record that matches both line numbers is updated, because the
                // break ends the scan; a later record with the same key is left as it is.
                if (lineNo == XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineNo
                        && refLineNo == XposGlobal.xposlogic.xposlinedist.structXposlinedist.refLineNo) {
                    // Example: type "A" with distAmt 5.00 and distTax 0.50 on a record holding
                    // lineDistVipdisc 10.00 and lineDistVipdiscTax 1.00 leaves 15.00 and 1.50, and
                    // the other two buckets keep their values.
                    if (DISTRIBUTE_VIPDISC.equals(type)) {
                        XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdisc =
                                XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdisc == null
                                        ? ZERO : XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdisc.add(distAmt);
                        XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdiscTax =
                                XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdiscTax == null
                                        ? ZERO : XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdiscTax.add(distTax);
                    } else if (DISTRIBUTE_HEADDISC.equals(type)) {
                        XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddisc =
                                XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddisc == null
                                        ? ZERO : XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddisc.add(distAmt);
                        XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddiscTax =
                                XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddiscTax == null
                                        ? ZERO : XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddiscTax.add(distTax);
                    } else {
                        XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudledisc =
                                XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudledisc == null
                                        ? ZERO : XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudledisc.add(distAmt);
                        XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudlediscTax =
                                XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudlediscTax == null
                                        ? ZERO : XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudlediscTax.add(distTax);
                    }
                    isFind = true;
                    break;
                }
            }

            // No record had this key. The descriptive fields are copied in and only the bucket
            // chosen by type receives distAmt and distTax; the other buckets keep whatever values
            // the record had after addXposlinedist.
            if (!isFind) {
                XposGlobal.xposlogic.addXposlinedist();
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineNo = lineNo;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.stkId = stkId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.stkName = stkName;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.refLineNo = refLineNo;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.refStkId = refStkId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.refName = refStkName;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.mcId = mcId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.subMcId = subMcId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.subMcRemark = subMcRemark;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.headdiscMcId = headdiscMcId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamCode = pbcamCode;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamLocId = pbcamLocId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamDocId = pbcamDocId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.pbcamRecKey = pbcamRecKey;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.svId = svId;
                XposGlobal.xposlogic.xposlinedist.structXposlinedist.svtype = svtype;
                // On a new record the amounts are assigned directly rather than added, so they
                // become the bucket's starting total.
                if (DISTRIBUTE_VIPDISC.equals(type)) {
                    XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdisc = distAmt;
                    XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistVipdiscTax = distTax;
                } else if (DISTRIBUTE_HEADDISC.equals(type)) {
                    XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddisc = distAmt;
                    XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistHeaddiscTax = distTax;
                } else {
                    XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudledisc = distAmt;
                    XposGlobal.xposlogic.xposlinedist.structXposlinedist.lineDistBoudlediscTax = distTax;
                }
                // Appending comes last, after every field and the chosen bucket have been set on
                // xposlogic.xposlinedist.
                XposGlobal.xposlogic.addXposlinedistToList();
            }
            return true;
        }
        return false;
    }

    /**
     * Gives a fresh record empty strings, -1 line numbers, a null pbcamRecKey and zero for all six
     * bucket amounts, so a new record carries no discount until one is distributed to it.
     */
    private void initXposlinedist() {
        structXposlinedist = new StructXposlinedist();
        structXposlinedist.refLineNo = -1;
        structXposlinedist.lineNo = -1;
        structXposlinedist.stkId = EMPTY;
        structXposlinedist.stkName = EMPTY;
        structXposlinedist.refLineNo = -1;
        structXposlinedist.refStkId = EMPTY;
        structXposlinedist.refName = EMPTY;
        structXposlinedist.mcId = EMPTY;
        structXposlinedist.subMcId = EMPTY;
        structXposlinedist.subMcRemark = EMPTY;
        structXposlinedist.headdiscMcId = EMPTY;
        structXposlinedist.pbcamCode = EMPTY;
        structXposlinedist.pbcamLocId = EMPTY;
        structXposlinedist.pbcamDocId = EMPTY;
        structXposlinedist.pbcamRecKey = null;
        structXposlinedist.svId = EMPTY;
        structXposlinedist.svtype = EMPTY;
        structXposlinedist.lineDistHeaddisc = ZERO;
        structXposlinedist.lineDistHeaddiscTax = ZERO;
        structXposlinedist.lineDistVipdisc = ZERO;
        structXposlinedist.lineDistVipdiscTax = ZERO;
        structXposlinedist.lineDistBoudledisc = ZERO;
        structXposlinedist.lineDistBoudlediscTax = ZERO;
    }
}
