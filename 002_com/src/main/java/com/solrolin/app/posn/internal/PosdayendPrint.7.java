package com.solrolin.app.posn.internal;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

/**
 * Builds day-end report figures for one close run. Every query selects that run's documents by POS
 * number, master number and close date. The date is passed as a string and compared with
 * TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd'), so currentCloseDateString must use that exact form:
 * four-digit year, then month and day, separated by slashes. Any other form matches no run.
 */
public class PosdayendPrint {

    private int currentMasNo;
    private String currentPosNo;
    private String currentCloseDateString;
    
    /**
     * Counts distinct voided documents, not audit rows. A receipt with several type 'B' audit
     * entries counts once. Any failure gives zero, so a failed query cannot be told apart from a
     * day with no voids.
     */
    private BigDecimal getVoidReceipts(){
        try {
            String SQL;

            // the derived table gets an alias only for database type 0
            switch (EpbSharedObjects.getDbType()) {
                case 0:
                    SQL = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND TYPE='B') AS DDD";
                    break;
                default:
                    SQL = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND TYPE='B') ";
                    break;
            }

            // The three parameters must keep this order to match the placeholders: POS number,
            // master number, close date.
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());

        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Counts every type 'A' audit row without DISTINCT, so one document with three such rows adds
     * 3.
     */
    private BigDecimal getVoidItems(){
        try {
            String SQL = "SELECT COUNT(DOC_ID) FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TYPE='A'";
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());

        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * MIN over the document ids. With no documents the database returns NULL, toString throws, and
     * the catch returns an empty string.
     */
    private String getReceiptFrom()  {
        try {
            String SQL = "SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";

            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return result.get(0).toString();

        } catch (Exception ex) {
            return "";
        }
    }
    
    private String getReceiptTo() {
        try {
            String SQL = "SELECT MAX(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";

            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return result.get(0).toString();

        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * DISTINCT on POSPAY.REC_KEY keeps one payment row from being counted twice if the join
     * repeats it. pmId is the fourth parameter and must stay last.
     */
    private BigDecimal getDrawerCount(String pmId) {
        try {
            String SQL = "SELECT COUNT(DISTINCT POSPAY.REC_KEY) FROM POSPAY, POS_DAY_CLOSE_DOC "
                            + " WHERE POS_DAY_CLOSE_DOC.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) " + 
                            " AND POSPAY.DOC_ID = POS_DAY_CLOSE_DOC.POS_DOC_ID AND POSPAY.PM_ID = ?";

            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString, pmId}));
            return new BigDecimal(result.get(0).toString());

        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Net of rounding: grand totals of 100.00 and 50.05 with rounding amounts of -0.05 and NULL
     * give 150.05 - (-0.05) = 150.10. NULL rounding counts as 0. When no rows match, SUM returns
     * NULL and the method returns zero.
     */
    private BigDecimal getTotalSalesAE() {
        try {
            String SQL = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','B', 'E')";
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                    currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * With bDeposit true, types 'G', 'H' and 'J' are summed as plain net plus tax. With bDeposit
     * false, 'G' and 'J' are left out, and type 'H' also adds its deposit net and deposit tax.
     */
    private BigDecimal getTotalSales(boolean bDeposit) {
        try {
            String SQL;
            if (bDeposit) {
                SQL = "SELECT SUM(TOTAL_NET + TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC " 
                    +" WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) "
                    +" AND TRANS_TYPE IN ('A', 'B', 'E', 'H', 'G', 'J')";
            } else {
                SQL = "SELECT SUM(CASE WHEN TRANS_TYPE = 'H' THEN TOTAL_NET + TOTAL_DEPOSIT_NET + TOTAL_TAX + TOTAL_DEPOSIT_TAX ELSE TOTAL_NET + TOTAL_TAX END) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC " 
                    +" WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) "
                    +" AND TRANS_TYPE IN ('A', 'B', 'E', 'H')";
            }
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));

            return new BigDecimal(result.get(0).toString());

        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Counts only type 'G' documents that have at least one line with TRANS_FLG 'N'.
     * getTotalDeposit2 applies no line condition and also includes 'J'.
     */
    private BigDecimal getTotalDeposit(){
        try {
            String SQL = "SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC " 
                            +" WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) "
                            +" AND TRANS_TYPE = 'G'" 
                            +" AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND TRANS_FLG = 'N')";

            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());

        } catch (Exception ex){
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalDeposit2(){
        try {
            String SQL = "SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC " 
                            +" WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) "
                            +" AND TRANS_TYPE IN ('G', 'J')";           

            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));                    
            return new BigDecimal(result.get(0).toString());

        } catch (Exception ex){
            return BigDecimal.ZERO;
        }
    }

    /**
     * Unlike getTotalDeposit2, this uses grand total minus rounding rather than net plus tax.
     */
    private BigDecimal getTotalDepositGJ(){
        try {
            String SQL = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('G', 'J')";
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal getTotalRefund(){
        try {
            String SQL = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'J'";
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{ 
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        }catch (Exception ex) { return BigDecimal.ZERO;}        
    }

    /**
     * With bDeposit true, type 'J' documents are added to type 'E' returns.
     */
    private BigDecimal getTotalReturn(boolean bDeposit){
        try {
            String SQL;
            if (bDeposit){
                SQL = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('E', 'J')";
            } else {
                SQL = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'E'";
            }
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        }catch (Exception ex) { return BigDecimal.ZERO;}        
    }

    /**
     * Only stock lines (LINE_TYPE 'S') are summed. "SALE" and "RETURN" choose their own type sets.
     * Any other string falls back to sale and return types together. A null transType throws on
     * equals and returns zero.
     */
    private BigDecimal getTotalQty(String transType){
        try {
            String SQL = "SELECT SUM(STK_QTY) FROM POSLINE B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND LINE_TYPE = 'S' ";
            if (transType.equals("SALE")){
                SQL += " AND B.TRANS_TYPE IN ('A','B','H')";
            } else if (transType.equals("RETURN")){
                SQL += " AND B.TRANS_TYPE IN ('E')";
            } else {
                SQL += " AND B.TRANS_TYPE IN ('A','B','H', 'E')";
            }
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Returns the earliest creation time among the run's documents, or null when there are none or
     * the query fails. Callers must handle null.
     */
    private Date getLastDayendClseDay() {
        try {
            String SQL = "SELECT MIN(CREATE_DATE) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) ";
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return result.get(0) == null ? null : (Date)result.get(0);
        } catch (Exception ex) {
            return null;
        }
    }
}
