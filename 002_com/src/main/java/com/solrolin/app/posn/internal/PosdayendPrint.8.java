package com.solrolin.app.posn.internal;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class PosdayendPrint {

    
    private int currentMasNo;
    private String currentPosNo;
    private String currentCloseDateString;
    
    /**
     * Sums RECEIVABLE over the documents in this day close for types A, G, H, E and J. The close
     * date is compared as the text 'yyyy/MM/dd', so currentCloseDateString must use that format.
     * Any failure, and an empty set whose SUM is null, returns zero.
     */
    private BigDecimal getTotalReceive() {

        String sql = "SELECT SUM(RECEIVABLE) FROM POSMAS B "
                + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) "
                + " AND B.TRANS_TYPE IN ('A','G','H', 'E', 'J')";

        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }

    }

    /**
     * System amount for this close, excluding the '*FLOAT*' payment-method row. Errors return
     * zero.
     */
    private BigDecimal getTotalSystemAmt() {

        String sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT "
                + " WHERE MAS_REC_KEY IN "
                + " (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS where POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) "
                + " AND PM_ID != '*FLOAT*'";
                    
        
        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }

    }

    /**
     * Counted (verified) amount for this close, excluding the '*FLOAT*' row. Errors return zero.
     */
    private BigDecimal getTotalVerifyAmt() {

        String sql = "SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT "
                + " WHERE MAS_REC_KEY IN "
                + " (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS where POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) "
                + " AND PM_ID != '*FLOAT*'";

        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }

    }

    /**
     * Same as the system total, but the '*FLOAT*' row is included.
     */
    private BigDecimal getNettTotalSystemAmt() {

        String sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT "
                + " WHERE MAS_REC_KEY IN "
                + " (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS where POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ";

        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }

    }

    /**
     * Same as the verify total, but the '*FLOAT*' row is included.
     */
    private BigDecimal getNettTotalVerifyAmt() {

        String sql = "SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT "
                + " WHERE MAS_REC_KEY IN "
                + " (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS where POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ";

        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }

    }

    /**
     * Number of documents linked to this close. COUNT returns 0 when there are none, not null.
     */
    private BigDecimal getTotalDocCount() {
        String sql = "SELECT COUNT(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";

        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Drawer difference as system minus verified, summed over all payment rows including
     * '*FLOAT*'. A positive result means less was counted than the system expected.
     */
    private BigDecimal getTotalDrawerDiff() {

        String sql = "SELECT SUM(SYSTEM_AMT - VERIFY_AMT) FROM POS_DAY_CLOSE_AMT "
                + " WHERE MAS_REC_KEY IN "
                + " (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS where POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)"
                ;

        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }

    }

    /**
     * Sum of ROUND_AMT over the documents in this close. Errors and an empty set both return zero.
     */
    private BigDecimal getTotalRoundAmt() {

        String sql = "SELECT SUM(ROUND_AMT) FROM POSMAS "
                + " WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))";

        try {
            Vector result = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentPosNo, currentMasNo, currentCloseDateString));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception exception) {
            return BigDecimal.ZERO;
        }

    }

    
    
    /**
     * Recomputes the day-close totals for one POS_DAY_CLOSE_MAS row from the POSMAS documents
     * linked to it through POS_DAY_CLOSE_DOC, then writes them back in one UPDATE. recKey is bound
     * as both MAS_REC_KEY and MAIN_REC_KEY, so only documents whose two keys both equal recKey are
     * counted. The rows are also limited to the current organisation from the global POS setting.
     */
    public static void calculateTotal(BigDecimal recKey) {
        String aOutSql = "SELECT * FROM POSMAS WHERE ORG_ID = ? AND DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? AND MAIN_REC_KEY = ?)";

        int aMasCnt = 0;
        BigDecimal aTotalTax = ZERO;
        BigDecimal aTotalSales = ZERO;
        BigDecimal aTotalReturn = ZERO;
        BigDecimal aTotalReceive = ZERO;
        BigDecimal aTotalDeposit = ZERO;
        BigDecimal aTotalRefund = ZERO;
        BigDecimal aStkQty = ZERO;

        BigDecimal aTotalQty = ZERO;
        BigDecimal aTotalSalesExTax = ZERO;
        BigDecimal aTotalReturnExTax = ZERO;

        BigDecimal aTotalDepositQty = ZERO;

        BigDecimal aTotalChargeQty = ZERO;
        BigDecimal aTotalChargeAmt = ZERO;

        BigDecimal aTotalRefdocDeposit = ZERO;
        BigDecimal aTotalRefdocDepositTax = ZERO;

        BigDecimal aRefdocDeposit = ZERO;
        BigDecimal aRefdocDepositTax = ZERO;

        int aLineCount = 0;

        List<Object> aPosmasList = LocalPersistence.getResultList(Posmas.class, aOutSql, new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, recKey, recKey});

        for (Object posmasEntity : aPosmasList) {

            Posmas posmas = (Posmas) posmasEntity;

            aMasCnt += 1;

            aLineCount += (posmas.getLineCount() == null) ? 0 : posmas.getLineCount().intValue();

            String aAOutSql = "SELECT "
                    + "(CASE WHEN TRANS_FLG IS NULL OR TRANS_FLG = '' THEN 'N' ELSE TRANS_FLG END) TRANS_FLG "
                    + "FROM POSLINE "
                    + "WHERE DOC_ID = ?";

            List<Object> aPoslineList = LocalPersistence.getResultList(Posline.class, aAOutSql, new Object[]{posmas.getDocId()});

            // Only the first POSLINE row of the document is read. The query wraps TRANS_FLG in a
            // CASE so that a null or empty flag becomes 'N', which the 'G' branch below treats
            // like a plain deposit. A document with no lines makes get(0) throw.
            Character aTransFlg = ((Posline) aPoslineList.get(0)).getTransType();

            aTotalTax = aTotalTax.add((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());

            // 'A', 'B' and 'H' documents count as sales; 'E' counts as a return; 'G' is split by
            // the line flag; 'J' counts as a refund. Any other type adds only to tax, receivable
            // and receipt count.
            if (Character.valueOf('A').equals(posmas.getTransType())
                    || Character.valueOf('B').equals(posmas.getTransType())
                    || Character.valueOf('H').equals(posmas.getTransType())) {

                aTotalSales = aTotalSales.add((posmas.getGrantTotal() == null) ? ZERO : posmas.getGrantTotal());

                aTotalSalesExTax = aTotalSalesExTax.add(((posmas.getGrantTotal() == null) ? ZERO : posmas.getGrantTotal())
                        .subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax()));

                // Calculate RefdocDeposit
                if (Character.valueOf('H').equals(posmas.getTransType())) {
                    // These are reset for each 'H' document so that one document's referenced
                    // amounts are never carried into the next.
                    aRefdocDeposit = ZERO;
                    aRefdocDepositTax = ZERO;

                    String aAAOutSql = "SELECT TOTAL_NET, TOTAL_TAX FROM POSMAS WHERE DOC_ID = ?";
                    List<Object> aRefdocPosmasList = LocalPersistence.getResultList(Posmas.class, aAAOutSql, new Object[]{posmas.getRefDocId()});

                    for (Object refdocEntity : aRefdocPosmasList) {

                        Posmas refdocPosmas = (Posmas) refdocEntity;

                        aRefdocDeposit = aRefdocDeposit.add(refdocPosmas.getTotalNet().add(refdocPosmas.getTotalTax()));

                        aRefdocDepositTax = aRefdocDepositTax.add(refdocPosmas.getTotalTax());
                    }

                    if (!aRefdocPosmasList.isEmpty()) {

                        aTotalRefdocDeposit = aTotalRefdocDeposit.add(aRefdocDeposit);
                        aTotalRefdocDepositTax = aTotalRefdocDepositTax.add(aRefdocDepositTax);
                    }
                }

            } else if (Character.valueOf('E').equals(posmas.getTransType())) {

                aTotalReturn = aTotalReturn.add(posmas.getGrantTotal());

                aTotalReturnExTax = aTotalReturnExTax.add(
                        posmas.getGrantTotal()).subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());

            } else if (Character.valueOf('G').equals(posmas.getTransType())) {

                if (Character.valueOf('N').equals(aTransFlg) || Character.valueOf('K').equals(
                        aTransFlg)) {

                    aTotalDeposit = aTotalDeposit.add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());

                } else if (Character.valueOf('I').equals(aTransFlg)) {

                    // With flag 'I', the sale is counted as the grand total minus the deposit
                    // already taken, plus this document's deposit. For example, 500 - 100 + 100
                    // gives 500.
                    aTotalSales = aTotalSales.add(posmas.getGrantTotal())
                            .subtract((posmas.getGrantTotalDeposit() == null) ? ZERO : posmas.getGrantTotalDeposit())
                            .add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());

                    aTotalSalesExTax = aTotalSalesExTax.add(posmas.getGrantTotal())
                            .subtract((posmas.getGrantTotalDeposit() == null) ? ZERO : posmas.getGrantTotalDeposit())
                            .add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit())
                            .subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());
                }

            } else if (Character.valueOf('J').equals(posmas.getTransType())) {

                aTotalRefund = aTotalRefund.add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());
            }

            // Receivable is added for every document type, including types that no branch above
            // matches.
            aTotalReceive = aTotalReceive.add(posmas.getReceivable());

            // The same list variable is reused for the line queries below; clearing it drops the
            // flag row that was read earlier.
            aPoslineList.clear();

            if (Character.valueOf('A').equals(posmas.getTransType())
                    || Character.valueOf('B').equals(posmas.getTransType())
                    || Character.valueOf('H').equals(posmas.getTransType())
                    || Character.valueOf('E').equals(posmas.getTransType())) {

                // The per-document quantity is reset here, so aTotalQty gets only this document's
                // stock lines (LINE_TYPE 'S').
                aStkQty = ZERO;
                String aAAOutSql = "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE IN ('A','B', 'H', 'E') AND LINE_TYPE = 'S'";

                aPoslineList = LocalPersistence.getResultList(Posline.class, aAAOutSql, new Object[]{posmas.getDocId()});

                for (Object line : aPoslineList) {

                    aStkQty = aStkQty.add(((Posline) line).getStkQty());

                }

                aTotalQty = aTotalQty.add(aStkQty);

                // Charge totals come from 'C' lines whose stock item has REF_FLG4 = 'Y'. The inner
                // join leaves out lines that have no STKMAS match.
                String aAAOutSql2 = "SELECT A.STK_QTY, A.LINE_TOTAL_NET FROM POSLINE A, STKMAS B WHERE A.DOC_ID = ? "
                        + "AND A.TRANS_TYPE IN ('A','B', 'H', 'E') AND A.LINE_TYPE = 'C' "
                        + "AND A.STK_ID = B.STK_ID AND B.REF_FLG4 = 'Y'";

                aPoslineList = LocalPersistence.getResultList(Posline.class, aAAOutSql2, new Object[]{posmas.getDocId()});

                for (Object line : aPoslineList) {

                    Posline posline = (Posline) line;
                    aTotalChargeQty = aTotalChargeQty.add(posline.getStkQty());
                    aTotalChargeAmt = aTotalChargeAmt.add(posline.getLineTotalNet());

                }

            } else if (Character.valueOf('G').equals(posmas.getTransType())) {

                aStkQty = ZERO;
                // For 'G' documents, only lines flagged 'N' add to the deposit quantity. This
                // filter compares TRANS_FLG directly, so a null flag on a line is not counted
                // here, unlike the CASE query above.
                String aAAOutSql = "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE = 'G' AND TRANS_FLG = 'N' AND LINE_TYPE = 'S'";

                aPoslineList = LocalPersistence.getResultList(Posline.class, aAAOutSql, new Object[]{posmas.getDocId()});

                for (Object line : aPoslineList) {

                    aStkQty = aStkQty.add(((Posline) line).getStkQty());

                }

                aTotalDepositQty = aTotalDepositQty.add(aStkQty);

            }

        }

        // Writes the close key and receipt count to standard output before the update runs.
        System.out.println("----LOG----");
        System.out.println("recKey:" + recKey);
        System.out.println("TOTAL_RECEIPT:" + aMasCnt);

        // Update POS_DAY_CLOSE_MAS
        String aOutSql2 = "UPDATE POS_DAY_CLOSE_MAS SET "
                + "TOTAL_RECEIPT    = ?, "
                + "LINE_COUNT          = ?, "
                + "TOTAL_QTY           = ?, "
                + "TOTAL_SALES         = ?, "
                + "NET_SALES           = ?, "
                + "TOTAL_RETURN        = ?, "
                + "TOTAL_RETURN_EX_TAX = ?, "
                + "TOTAL_RECEIVE       = ?, "
                + "TOTAL_DEPOSIT       = ?, "
                + "TOTAL_REFUND        = ?, "
                + "TOTAL_SALES_EX_TAX  = ?, "
                + "TOTAL_DEPOSIT_QTY   = ?, "
                + "TOTAL_CHARGE_QTY    = ?, "
                + "TOTAL_CHARGE_AMT    = ?, "
                + "TOTAL_REFDOC_DEPOSIT = ?, "
                + "TOTAL_REFDOC_DEPOSIT_TAX = ?, "
                + "TOTAL_TAX = ? "
                + "WHERE REC_KEY = ?";

        // NET_SALES is derived here rather than accumulated: sales plus returns minus all tax. For
        // example, sales 100, returns -20 and tax 8 give 72. The bind list must stay in the same
        // order as the placeholders in the UPDATE, with recKey last for the WHERE clause.
        EpbApplicationUtility.execute(aOutSql2, Arrays.asList(aMasCnt, aLineCount, aTotalQty, aTotalSales,
                aTotalSales.add(aTotalReturn).subtract(aTotalTax), aTotalReturn, aTotalReturnExTax, aTotalReceive, aTotalDeposit, aTotalRefund,
                aTotalSalesExTax, aTotalDepositQty, aTotalChargeQty, aTotalChargeAmt, aTotalRefdocDeposit, aTotalRefdocDepositTax, aTotalTax, recKey));

    }

    /**
     * Left-pads str with chr up to length; a string already at or over length is returned
     * unchanged. For example, "42" with length 5 and '0' gives "00042". A null str throws.
     */
    private String llap (String str, int length, Character chr) {
        String newStr = str;
        Integer oriLength = str.length();
        if (oriLength < length) {
            for (int i = 0; i < (length - oriLength); i++){
                newStr = chr.toString() + newStr;
            }
        }
        return newStr;
    }
    
    private String custDispPriceCommand = null;
    private String appSettingPrinterencoding = null;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;

}
