package com.solrolin.app.posn.internal;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.app.posn.printer.MacPrinter;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class PosdayendPrint {

    private PosShopMas posShopMas;
    private int currentMasNo;
    private String currentPosNo;
    private String currentCloseDateString;
    private String currentCashier;
    private String appSettingMacLprRpt;
    private String appSettingMacLprRptPrn;
    private String appSettingPrinterencoding = null;


    /**
     * Prints the day end close report for the current POS number, MAS number and close date to the
     * port, then optionally hands it to lpr. Every line is built to 40 columns to match the
     * 40-dash separators. For example, a label padded to 28 plus a value padded to 12 makes 40.
     */
    private void startToPrintReceipt(ApplicationHomeVariable applicationHomeVariable, String printPort) throws FileNotFoundException, IOException {
        // The port is opened before the try, so a failure to open it goes to the caller and the
        // finally block never runs. Once the port is open, the catch below handles every failure
        // inside the body and the method does not rethrow it.
        FileOutputStream ioPrint = null;
        ioPrint = new FileOutputStream(printPort);
        // This is set only after the cut command has been written. The finally block uses it to
        // decide whether to send the file to lpr.
        boolean isOk = false;
        try {
            // This chooses between the two VOID RECEIPTS query forms further down.
            int dbType = EpbSharedObjects.getDbType();

            String line = "";
            String output = "";
            String sql = "";
            // Shop name and address are written in the configured printer encoding when one is
            // set. Fixed ASCII text such as separators and titles always uses the platform default
            // encoding.
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes(appSettingPrinterencoding));
                ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes());
                ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes());
            }
            ioPrint.write("----------------------------------------\r\n".getBytes());
            // The timestamp has the form MM/DD/YYYY HH:MM:SS after the "Date : " prefix. It is
            // padded to 28 columns, and the MAS number takes the remaining 12.
            output = "Date : " + String.format("%1$tm/%1$td/%1$tY %1$tT", new Date());
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            output = currentMasNo + "";
            // The MAS number is right-aligned to at least 4 digits, so 7 prints as "   7". Larger
            // numbers print in full.
            output = String.format("%1$4d", new BigInteger(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            ioPrint.write("DAY END CLOSE REPORT\r\n".getBytes());
            ioPrint.write("----------------------------------------\r\n".getBytes());
            output = "NET SALES:";
            output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
            line = output;
            // The parameters must be given in the order POS number, MAS number, close date. The
            // close date string must use the yyyy/MM/dd form, because that is what
            // TO_CHAR(CLOSE_DATE) produces for the comparison. This first net sales figure leaves
            // out only types G and J, so it can differ from the later NET SALES line, which counts
            // only A, B and E.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.TRANS_TYPE NOT IN ('G', 'J') AND B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C " +
                    "WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            // Only this amount is printed without thousands separators. The other amounts use the
            // "," flag.
            output = String.format("%1$.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 28, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            ioPrint.write("\r\n".getBytes());
            // This query returns one row per payment method and currency pair, with the row count
            // and the summed amount.
            sql = "SELECT PM_ID,PAY_CURR_ID,COUNT(*),SUM(PAY_MONEY) FROM POSPAY B WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C " +
                    "WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
                    "GROUP BY PM_ID,PAY_CURR_ID";
            List results = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            Iterator iterator = results.iterator();
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            // Each payment row is 40 columns wide: 12 + 3 + 3 + 4 + 4 + 4 + 10. A null column in
            // any row throws into the outer catch. That skips the rest of the report and stops it
            // from being sent to lpr.
            while (iterator.hasNext()) {
                Vector data = (Vector) iterator.next();
                line = "";
                output = data.get(0).toString();
                output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
                line += output;
                output = "";
                output = IOStringParser.setStringAlignment(output, "L", 3, "Y", "Y");
                line += output;
                output = data.get(1).toString();
                output = IOStringParser.setStringAlignment(output, "L", 3, "Y", "Y");
                line += output;
                output = "";
                output = IOStringParser.setStringAlignment(output, "L", 4, "Y", "Y");
                line += output;
                output = data.get(2).toString();
                // The count is padded to 4 digits before being placed in its 4-column slot.
                output = String.format("%1$4d", new BigInteger(output));
                output = IOStringParser.setStringAlignment(output, "L", 4, "Y", "Y");
                line += output;
                output = "";
                output = IOStringParser.setStringAlignment(output, "R", 4, "Y", "Y");
                line += output;
                output = data.get(3).toString();
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 10, "Y", "Y");
                line += output;
                if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }
                // The running total uses the unformatted amount. Parsing the formatted string with
                // its grouping commas would fail.
                totalPayMoney = totalPayMoney.add(new BigDecimal(data.get(3).toString()));
            }
            line = "";
            // This line is split 20 + 20 columns. With no payment rows it prints 0.00.
            output = "TOTAL COLLECTED:";
            output = IOStringParser.setStringAlignment(output, "L", 20, "Y", "Y");
            line += output;
            output = totalPayMoney + "";
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 20, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            line = "";
            // Blank lines separate the payment section from the sales summary.
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            line = "";
            output = "GROSS SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Gross sales is the amount before discount for types A, B and E, printed in 28 + 12
            // columns.
            sql = "SELECT SUM(BEFORE_DISC) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) " +
                    "AND B.TRANS_TYPE IN ('A','B','E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            line = "";
            output = "SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Sales counts types A and B. RETURN below counts type E. NET SALES adds all three.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C " +
                    "WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
                    "AND B.TRANS_TYPE IN ('A','B')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            output = "RETURN";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C " +
                    "WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'E'";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            line = "";
            output = "NET SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C " +
                    "WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) " +
                    "AND B.TRANS_TYPE IN ('A','B','E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            output = "GST";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // GST is summed from TOTAL_TAX over the same A, B and E documents.
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
                    "AND B.TRANS_TYPE IN ('A','B','E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            output = "NET SALES(EX GST)";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(TOTAL_NET) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
                    "AND B.TRANS_TYPE IN ('A','B','E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;

            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            line = "";
            output = "TOTAL SALES RECEIPT:";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // This is a count, but it goes through the same decimal formatting as the amounts. So
            // 5 receipts print as "5.00".
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
                    "AND B.TRANS_TYPE IN ('A','B')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            // The ",.2f" format gives counts two decimals, matching the amount lines.
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            output = "TOTAL RETURN RECEIPT:";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE c.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
                    "AND B.TRANS_TYPE IN ('E')";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            output = "VOID RECEIPTS";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // database type 0 gets an alias on the derived table
            if (dbType == 0) {
                // DISTINCT makes a document with several type B audit rows count only once as a
                // voided receipt.
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT B.DOC_ID AS DOC FROM POSAUDIT B " +
                        " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TYPE='B') AS DDD";
            } else {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT B.DOC_ID AS DOC FROM POSAUDIT B " +
                        " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TYPE='B')";
            }
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            output = "VOID ITEMS";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // This counts every type A audit row with no DISTINCT, so each voided item is counted
            // separately.
            sql = "SELECT COUNT(DOC_ID) FROM POSAUDIT B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TYPE='A'";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            // This count also prints with two decimals.
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            // RECEIPT FROM and RECEIPT TO are split 14 + 26 columns.
            output = "RECEIPT FROM";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            // MIN and MAX here compare POS_DOC_ID values as stored, not numerically unless the
            // column is numeric. They cover every document linked to the close, whatever its
            // transaction type.
            sql = "SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = vector.get(0).toString();
            } catch (Exception ex) {
                // If the query fails or there are no documents, the receipt column is left blank.
                output = "";
            }
            output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            line = "";
            output = "RECEIPT TO";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            sql = "SELECT MAX(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ";
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = vector.get(0).toString();
            } catch (Exception ex) {
                output = "";
            }
            output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }

            ioPrint.write("----------------------------------------\r\n".getBytes());
            line = "";
            // The cashier line is split 16 + 24 columns.
            output = "CASHIER";
            output = IOStringParser.setStringAlignment(output, "L", 16, "Y", "Y");
            line += output;
            output = currentCashier;
            output = IOStringParser.setStringAlignment(output, "R", 24, "Y", "Y");
            line += output;

            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }


            // Blank lines feed the paper past the cutter before the cut command is sent.
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            // ESC i: printer cut command
            String command = "27,105";
            // The command string is passed through getSplitString before being written. Its output
            // goes out with a CRLF and the platform default encoding.
            line = IOStringParser.getSplitString(command);
            ioPrint.write((line + "\r\n").getBytes());
            isOk = true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Flush and close run on both success and failure, so lpr only ever sees a closed
            // file. An IOException here propagates and replaces any earlier outcome.
            ioPrint.flush();
            ioPrint.close();
            if (isOk) {
                // The file is handed to lpr only when the report finished without error and the
                // Mac lpr setting is exactly "Y".
                if ("Y".equals(appSettingMacLprRpt)) {
                    MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
                }
            }
        }
    }


}
