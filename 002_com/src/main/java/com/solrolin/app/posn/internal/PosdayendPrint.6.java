package com.solrolin.app.posn.internal;

import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

// Private helpers that query the database for day-close sales, receipt, tax and collection
// figures, keyed by the current POS number, master number and close date.
public class PosdayendPrint {

    /**
     * currentPosNo, currentMasNo and currentCloseDateString together select the day-close master.
     * All three must be set before any of these queries runs.
     */
    private int currentMasNo;
    private String currentPosNo;
    private String currentCloseDateString;

    private BigDecimal getDrawerTotal() {
        try {
            // The close date is compared as text in 'yyyy/MM/dd' form, so currentCloseDateString
            // must use that exact pattern or nothing matches.
            Vector total = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            // Unlike the later queries, this checks for the null SUM explicitly instead of relying
            // on the exception.
            if (total != null && total.get(0) != null) {
                return new BigDecimal(total.get(0).toString());
            }
        } catch (Exception ex) {
        }
        return BigDecimal.ZERO;
    }

    /**
     * Same drawer sum as getDrawerTotal, but leaves out rows whose PM_ID is '*FLOAT*'. The opening
     * float is therefore not counted.
     */
    private BigDecimal getDrawerTotalNet() {
        try {
            Vector total = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) AND PM_ID != '*FLOAT*'", Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            if (total != null && total.get(0) != null) {
                return new BigDecimal(total.get(0).toString());
            }
        } catch (Exception ex) {
        }
        return BigDecimal.ZERO;
    }

    /**
     * Returns net plus tax less rounding for the documents attached to the current day-close
     * master. With isWholeSystem it covers types A, B, E, H, G and J; otherwise it covers only A,
     * B, E and H, but adds deposit net and tax on H rows. For example, net 100 plus tax 7 with
     * rounding 0.02 gives 106.98.
     */
    private BigDecimal getNetSales(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
            // ROUND_AMT is taken as 0 when null, because a null inside SUM(a) - SUM(b) would null
            // the whole result and it would fall through to zero.
            sql = "SELECT SUM(TOTAL_NET + TOTAL_TAX) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS ";
        } else {
            sql = "SELECT SUM(CASE WHEN TRANS_TYPE = 'H' THEN TOTAL_NET + TOTAL_DEPOSIT_NET + TOTAL_TAX + TOTAL_DEPOSIT_TAX ELSE TOTAL_NET + TOTAL_TAX END) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS ";
        }
        try {
            if (isWholeSystem) {
                sql += " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE IN ('A', 'B', 'E', 'H', 'G', 'J')";
            } else {
                sql += " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE IN ('A', 'B', 'E', 'H')";
            }
            Vector posIdListvector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            // A SUM over no matching rows comes back as a null value, so toString throws here and
            // the catch turns it into zero. Every query or conversion failure in this class
            // likewise yields zero, so a zero total cannot be told apart from an error.
            return new BigDecimal(posIdListvector.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Uses the same formula as getNetSales, but the type filter leaves out E and J. This total is
     * therefore larger than getNetSales whenever returns or refunds are stored as negative
     * amounts.
     */
    private BigDecimal getTotalNetSales(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
            sql = "SELECT SUM(TOTAL_NET + TOTAL_TAX) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS ";
        } else {
            sql = "SELECT SUM(CASE WHEN TRANS_TYPE = 'H' THEN TOTAL_NET + TOTAL_DEPOSIT_NET + TOTAL_TAX + TOTAL_DEPOSIT_TAX ELSE TOTAL_NET + TOTAL_TAX END) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS ";
        }
        try {
            if (isWholeSystem) {
                sql += " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE IN ('A', 'B', 'H', 'G')";
            } else {
                sql += " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE IN ('A', 'B', 'H')";
            }
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Gross total less rounding for type A and B documents only.
     */
    private BigDecimal getSales() {
        String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS ";
        try {
            sql += " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE IN ('A', 'B')";

            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Same formula as getSales, restricted to type E documents.
     */
    private BigDecimal getReturn() {
        String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS ";
        try {
            sql += " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE = 'E'";
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Net amount before tax. Outside whole-system mode, H rows also add their deposit net. The
     * type sets match getNetSales.
     */
    private BigDecimal getNetSalesExGst(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
            sql = "SELECT SUM(TOTAL_NET) FROM POSMAS B ";
        } else {
            sql = "SELECT SUM(CASE WHEN B.TRANS_TYPE = 'H' THEN TOTAL_NET + TOTAL_DEPOSIT_NET ELSE TOTAL_NET END) FROM POSMAS B ";
        }

        try {
            if (isWholeSystem) {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','B', 'E', 'H', 'G', 'J')";
            } else {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','B', 'E', 'H')";
            }
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Counts type A and B documents. COUNT gives 0 rather than null on no rows, so zero here
     * normally means no receipts.
     */
    private BigDecimal getTotalSalesReceipt() {
        String sql = "SELECT COUNT(DOC_ID) FROM POSMAS B ";

        try {
            sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A', 'B')";
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Counts type E documents only.
     */
    private BigDecimal getTotalReturnReceipt() {
        String sql = "SELECT COUNT(DOC_ID) FROM POSMAS B ";

        try {
            sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('E')";
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Counts type J documents only.
     */
    private BigDecimal getTotalRefundReceipt() {
        String sql = "SELECT COUNT(DOC_ID) FROM POSMAS B ";

        try {
            sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('J')";
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Both modes read BEFORE_DISC without any deposit adjustment. Only the type filter differs,
     * with G and J added in whole-system mode.
     */
    private BigDecimal getGrossSales(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
            sql = "SELECT SUM(BEFORE_DISC) FROM POSMAS B ";
        } else {
            sql = "SELECT SUM(BEFORE_DISC) FROM POSMAS B ";
        }
        try {
            if (isWholeSystem) {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A', 'B', 'E', 'H', 'G', 'J')";
            } else {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A', 'B', 'E', 'H')";
            }
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Sums every payment line on the linked documents, with no transaction type filter. Types that
     * the sales queries skip are still counted here.
     */
    private BigDecimal getTotalCollected() {
        String sql = "SELECT SUM(PAY_MONEY) FROM POSPAY ";
        try {
            sql += " WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) )";
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Tax on A, B and H documents, plus G in whole-system mode. E and J are left out, which is
     * what separates this from getTotalGst.
     */
    private BigDecimal getSalesGst(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B ";
        } else {
            // Deposit tax is added only for H rows, matching the non-whole-system sales formulas.
            sql = "SELECT SUM(CASE WHEN B.TRANS_TYPE = 'H' THEN TOTAL_TAX + TOTAL_DEPOSIT_TAX ELSE TOTAL_TAX END) FROM POSMAS B ";
        }
        try {
            if (isWholeSystem) {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','B', 'H', 'G')";
            } else {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','B', 'H')";
            }
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Tax over the same type sets as getNetSales, so tax on returns and refunds is included,
     * unlike getSalesGst.
     */
    private BigDecimal getTotalGst(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B ";
        } else {
            sql = "SELECT SUM(CASE WHEN B.TRANS_TYPE = 'H' THEN TOTAL_TAX + TOTAL_DEPOSIT_TAX ELSE TOTAL_TAX END) FROM POSMAS B ";
        }
        try {
            if (isWholeSystem) {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A', 'B', 'E', 'H', 'G', 'J')";
            } else {
                sql += " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A', 'B', 'E', 'H')";
            }
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
}
