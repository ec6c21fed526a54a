/*
 * Prints the day-end close report for one POS register and can also recompute the stored close
 * totals. Each static print call creates a new instance. Its doPrint finds the close master, shop,
 * register and IO model, and fills the POS number, mas number, date string and cashier fields that
 * every later query binds. It then either writes a fixed 40-column layout or runs template
 * sections A, B, D, E and F in order, resolving @...@ tokens through the getter queries. Output
 * goes to a file or device path, to TCP port 9100, or to a file that is later sent to LPR on
 * macOS.
 */
package com.bririren.app.xpos.internal;

import com.bririren.app.xpos.utl.MacPrinter;
import com.bririren.app.xpos.utl.COMPortParameters;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosdayendPrintModel;
import com.bririren.pst.entity.PosdayendPrintModelDtl;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;
import com.solrolin.epbett.util.IOStringParser;

public class PosdayendPrint{
    /**
     * The exact token count that parseCOMPortParametersString requires: baud rate, data bits, stop
     * bits, parity and flow control. A string with any other count is rejected as a whole before
     * any field is parsed.
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;
    /**
     * Home organisation id, taken from the home variable at the start of doPrint. It keys the
     * employee-name lookup and the home-currency fallback used for drawer rows that have no
     * currency.
     */
    private String orgId;
    /**
     * The close master found by doPrint. Template tokens read many of their values straight from
     * it, so the section printers only work after doPrint has set it on this instance.
     */
    private PosDayCloseMas posDayCloseMas;
    /**
     * Register row for the close's POS number. When no row is found, doPrint returns false before
     * any IO lookup or printing.
     */
    private PosRegMas posRegMas;
    /**
     * Shop row for the close's shop id. It supplies the name and first address line of the fixed
     * layout, and the address and phone tokens of the templates.
     */
    private PosShopMas posShopMas;
    /**
     * Mas number of the close, held as an int. Together with the POS number and the date string it
     * forms the three bind values of most report queries.
     */
    private int currentMasNo;
    /**
     * POS number of the close, copied from the master rather than from the caller. This way a
     * REC_KEY lookup and a three-key lookup bind the same value.
     */
    private String currentPosNo;
    /**
     * Close date as a yyyy/MM/dd string. Queries compare it with TO_CHAR(CLOSE_DATE,
     * 'yyyy/MM/dd'), so the Java pattern and the SQL mask must stay the same, or no rows will
     * match.
     */
    private String currentCloseDateString;
    /**
     * The user who created the close. The fixed layout prints it on its CASHIER line.
     */
    private String currentCashier;
    /**
     * The MACLPRRPT setting. After doPrint it can be "Y" only on macOS. Any other value, null
     * included, means ports are opened and written directly.
     */
    private String appSettingMacLprRpt;
    /**
     * LPR printer name from MACLPRRPTPRN. It is read only when LPR output applies, and stays null
     * otherwise.
     */
    private String appSettingMacLprRptPrn;
    
    /**
     * Prints the close found by its REC_KEY. A new instance per call keeps the fields of one print
     * from carrying into the next. The result is whatever doPrint returns.
     */
    public static boolean print(final ApplicationHomeVariable applicationHomeVariable, final BigDecimal recKey) {
        return new PosdayendPrint().doPrint(applicationHomeVariable, recKey, null, null, null);
    }
    
    /**
     * Prints the close found by POS number, close date and mas number. The date is formatted as
     * yyyy/MM/dd, so a null date throws inside doPrint. doPrint then shows a failure message and
     * returns false.
     */
    public static boolean print(final ApplicationHomeVariable applicationHomeVariable, final String posNo, final Date closeDate, final BigDecimal masNo) {
        return new PosdayendPrint().doPrint(applicationHomeVariable, null, posNo, closeDate, masNo);
    }

    /**
     * This returns true once the report has been handed to a print routine. The print routines
     * report their own failures and do not change the result. It returns false when the close,
     * shop, register or IO model cannot be found, or the port is empty.
     */
    private boolean doPrint(final ApplicationHomeVariable applicationHomeVariable, final BigDecimal docRecKey, final String docPosNo, final Date docCloseDate, final BigDecimal docMasNo){
        try {
            // This is read first because the employee-name and home-currency lookups made later in
            // printing depend on it.
            orgId = applicationHomeVariable.getHomeOrgId();
            // DAYENDRPT holds a template print model id. It is only consulted on the sale-IO path
            // below.
            final String appSettingDayendRpt = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DAYENDRPT");
            // MACLPRRPT decides whether output is written to a file that is then handed to LPR,
            // instead of straight to the port.
            appSettingMacLprRpt = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MACLPRRPT");
            // LPR output only applies on macOS. On any other OS the setting is forced to "N", so a
            // shared setting cannot break printing on other machines.
            if("Y".equals(appSettingMacLprRpt)){
                final String osName = System.getProperty("os.name");
                if(osName.indexOf("Mac OS X") < 0){
                    appSettingMacLprRpt = "N";
                }else{
                    // The LPR printer name is read only on this branch. In every other case
                    // appSettingMacLprRptPrn stays null.
                    appSettingMacLprRptPrn = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MACLPRRPTPRN");
                }
            }
            // One formatter serves both the caller's date and the master's close date. Both become
            // the same yyyy/MM/dd text that the SQL builds with TO_CHAR.
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            if (docRecKey != null) {
                // A given REC_KEY takes precedence. The POS number, date and mas number arguments
                // are then ignored.
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(new Object[] { docRecKey }));
            }
            else {
                // The close date is matched as a yyyy/MM/dd string, so the time of day on either
                // side is ignored.
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?", Arrays.asList(new Object[] { docPosNo, docMasNo, yyyyMMddSimpleDateFormat.format(docCloseDate) }));
            }
            // When no close is found the print ends quietly with false. No message is shown on
            // this path.
            if (posDayCloseMas == null) {
                return false;
            }
            // These four values key every later query. The report sections all find the close
            // again by POS number, mas number and date string, not by REC_KEY.
            currentMasNo = posDayCloseMas.getMasNo().intValue();
            currentCashier = posDayCloseMas.getCreateUserId();
            currentPosNo = posDayCloseMas.getPosNo(); 
            currentCloseDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());
            final String shopId = posDayCloseMas.getShopId();
            final String posNo = posDayCloseMas.getPosNo();
            String sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            // The shop row feeds the report header. A shop id with no row stops the print with
            // false.
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, Arrays.asList(new Object[] { shopId }));
            if (posShopMas == null) {
                return false;
            }
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            // Only the existence of the register row is checked before the IO lookups start.
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, sql, Arrays.asList(new Object[] { posNo }));
            if (posRegMas == null) {
                return false;
            }
            // A register IO row of type PRINTMODEL_ID_DAYCLOSE takes priority. Its own print model
            // is used and the DAYENDRPT setting is ignored.
            final List<Object> daycloseEntities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[] { posNo, "PRINTMODEL_ID_DAYCLOSE" });
            if (daycloseEntities.isEmpty()) {
                // Without a day-close row, the first sale IO row is used. Rows having a print
                // model are tried first, then any sale row with an IO model.
                List<Object> entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[] { posNo, "PRINTMODEL_ID_SALE" });
                if (entities.isEmpty()) {
                    entities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object[] { posNo, "PRINTMODEL_ID_SALE" });
                    // When no sale row holds an IO model either, there is no port to print to and
                    // false is returned.
                    if (entities.isEmpty()) {
                        return false;
                    }
                }
                // Only the first row by REC_KEY is used when several rows match.
                final String ioPrintModelId = ((PosRegIo)entities.get(0)).getIomodelId();
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                // The IO model supplies both the print port and the customer display command kept
                // for the COM port parser.
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql, Arrays.asList(new Object[] { ioPrintModelId }));
                // An IO model id with no POS_IO_MODEL row stops the print with false, before any
                // port is touched.
                if (posiomodel == null) {
                    return false;
                }
                // A null port is treated as empty. The empty-port check further down then turns it
                // into a false result.
                String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                // On macOS with LPR enabled, the port name is swapped for a report file name. The
                // file is written first and sent to LPR after it is closed.
                if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0){
                    printPort = MacPrinter.getMacReportFileName(printPort);
                }
                // The display command is kept so getCashCOMPortParameters can parse it after
                // printing.
                custDispPriceCommand = posiomodel.getCustDispPriceCommand() == null ? "" : posiomodel.getCustDispPriceCommand();
                // A blank DAYENDRPT setting, or a model id that is not found, leads to the
                // fixed-layout report below instead of a template.
                final PosdayendPrintModel posdayendPrintModel = (appSettingDayendRpt == null || "".equals(appSettingDayendRpt)) ? null : (PosdayendPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosdayendPrintModel.class, "SELECT * FROM POSDAYEND_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(new Object[] { appSettingDayendRpt }));
                // The empty-port check comes after the template lookup. A missing port still
                // returns false before anything is opened.
                if ("".equals(printPort)) {
                    // An empty port returns false here without any message to the user.
                    return false;
                }
                // When no template is named, or the named id has no row, the fixed 40-column
                // layout is written instead.
                if (posdayendPrintModel == null) {
                    // A failure to open the port in the fixed layout is thrown to the catch below.
                    // Write errors are handled inside startToPrintReceipt, and true is still
                    // returned.
                    startToPrintReceipt(applicationHomeVariable, printPort);
                    return true;
                }
                // With a template, its sections are printed to the same port, using the DAYENDRPT
                // value as the print model id.
                startToPrintReceiptRefToTemplete(applicationHomeVariable, printPort, appSettingDayendRpt);
                return true;
            }
            else {
                // The first day-close row by REC_KEY supplies both the IO model and the print
                // model, so later rows for the same POS are never used.
                final String ioPrintModelId = ((PosRegIo)daycloseEntities.get(0)).getIomodelId();
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql, Arrays.asList(new Object[] { ioPrintModelId }));
                if (posiomodel != null) {
                    String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                    if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0){
                        printPort = MacPrinter.getMacReportFileName(printPort);
                    }
                    custDispPriceCommand = (posiomodel.getCustDispPriceCommand() == null ? "" : posiomodel.getCustDispPriceCommand());
                    // On this path an empty print port is not rejected before printing.
                    startToPrintReceiptRefToTemplete(applicationHomeVariable, printPort, ((PosRegIo)daycloseEntities.get(0)).getPrintmodelId());
                    return true;
                }
                // A day-close row whose IO model id has no POS_IO_MODEL row gives false, as on the
                // sale path.
                return false;
            }
        }
        catch (Throwable throwable) {
            // Failures reach this point from the lookups and from opening a port or socket that
            // the print routines throw. All of them end with false.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println(throwable.getMessage());
            // The user sees a short message. The full error goes to the log and to standard output
            // above.
            EpbSimpleMessenger.showSimpleMessage("Print report failed!");
            return false;
        }
    }
    
    /**
     * This writes the fixed 40-column layout used when no template applies. Labels and amounts are
     * padded to fixed widths that add up to 40.
     */
    private void startToPrintReceipt(final ApplicationHomeVariable applicationHomeVariable, final String printPort) throws FileNotFoundException, IOException {
        // The port is opened before the try block, so a failure to open it is thrown to doPrint
        // and no stream needs closing.
        final FileOutputStream ioPrint = new FileOutputStream(printPort);
        // This is set only after the last write, so LPR is called only for a complete report.
        boolean isOk = false;
        try {
            // The database type picks one of the two void-receipt query forms further down.
            final int dbType = EpbSharedObjects.getDbType();
            String line = "";
            String output = "";
            String sql = "";
            // Header lines end in CRLF and use the platform default charset for getBytes. A null
            // shop name or address prints as the text null, which is what string concatenation
            // gives.
            ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes());
            ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes());
            // Separator lines are exactly 40 dashes, the full width of the layout.
            ioPrint.write("----------------------------------------\r\n".getBytes());
            // The print time comes from the machine clock, as month/day/year then
            // hours:minutes:seconds, placed in 28 columns.
            output = "Date : " + String.format("%1$tm/%1$td/%1$tY %1$tT", new Date());
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            output = currentMasNo + "";
            // The mas number is right-aligned in at least four places. Example: 7 becomes "   7",
            // then it is padded to the 12 columns on the right.
            output = String.format("%1$4d", new BigInteger(output));
            // The 28-column date part plus this 12-column mas number part fill the 40-column line.
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            ioPrint.write("DAY END CLOSE REPORT\r\n".getBytes());
            ioPrint.write("----------------------------------------\r\n".getBytes());
            // NET SALES heading: a 12-column label and a 28-column amount fill the 40 columns.
            output = "NET SALES:";
            output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
            line = output;
            // This first net sales figure covers every document in the close with no trans-type
            // filter. The lower NET SALES line, by contrast, is limited to A and E documents.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))";
           try {
           // Any query failure, including a null SUM when there are no documents, falls to zero
           // here instead of ending the report.
           final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           // The value is reparsed through toString, so the driver's numeric type does not matter.
           // A null or non-numeric value throws and falls to zero.
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            // Zero is turned back into text so that the shared format step below handles it the
            // same way as a query result.
            output = BigDecimal.ZERO + "";
           }
            // Net sales has no thousands separator, unlike the amounts below it.
            output = String.format("%1$.2f", new BigDecimal(output));
            // Example: 1234.5 is formatted as "1234.50" just above and is then placed
            // right-aligned in 28 columns.
            output = IOStringParser.setStringAlignment(output, "R", 28, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            ioPrint.write("\r\n".getBytes());
            // One line is printed per payment method and currency pair. The total below adds every
            // pair's amount, whatever its currency.
            sql = "SELECT PM_ID,PAY_CURR_ID,COUNT(*),SUM(PAY_MONEY) FROM POSPAY B WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) GROUP BY PM_ID,PAY_CURR_ID";
            // The bind order is POS number, mas number, date string. It is the same in every
            // section query of this layout.
            final List results = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            final Iterator iterator = results.iterator();
            // Running total of every payment row, kept at full precision. Only the printed form is
            // rounded to two places.
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            while (iterator.hasNext()) {
                final Vector vector = (Vector) iterator.next();
                line = "";
                // A null PM_ID or currency throws here. The outer handler catches it and the
                // report stops short, with no LPR output.
                output = vector.get(0).toString();
                output = IOStringParser.setStringAlignment(output, "L", 12, "Y", "Y");
                line += output;
                
                // The payment line widths are 12 + 3 + 3 + 4 + 4 + 4 + 10 = 40: method, gap,
                // currency, gap, count, gap, amount.
                output = IOStringParser.setStringAlignment("", "L", 3, "Y", "Y");
                line += output;
                
                // The currency id sits in 3 columns after the 3-column gap.
                output = vector.get(1).toString();
                output = IOStringParser.setStringAlignment(output, "L", 3, "Y", "Y");
                line += output;
                
                output = IOStringParser.setStringAlignment("", "L", 4, "Y", "Y");
                line += output;
                
                output = vector.get(2).toString();
                // The row count for the method and currency pair is padded to four places, so 3
                // becomes "   3".
                output = String.format("%1$4d", new BigInteger(output));
                output = IOStringParser.setStringAlignment(output, "L", 4, "Y", "Y");
                line += output;
                
                output = IOStringParser.setStringAlignment("", "R", 4, "Y", "Y");
                line += output;
                
                output = vector.get(3).toString();
                // Example: 1234.5 formats as "1,234.50" before being padded to 10 columns.
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 10, "Y", "Y");
                line += output;
                
                ioPrint.write((line + "\r\n").getBytes());
                
                // The raw summed amount is added, not the formatted text, so thousands separators
                // never reach the arithmetic.
                totalPayMoney = totalPayMoney.add(new BigDecimal(vector.get(3).toString()));
            }
            line = "";
            // The total line splits 20 columns of label and 20 of amount.
            output = "TOTAL COLLECTED:";
            output = IOStringParser.setStringAlignment(output, "L", 20, "Y", "Y");
            line += output;
            // A close with no payments prints 0.00 here, because the total starts at zero and the
            // loop never runs.
            output = totalPayMoney + "";
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 20, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // Three blank lines separate the payment block from the sales summary.
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            line = "";
            // The summary lines below use 28 columns of label and 12 of amount.
            output = "GROSS SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Gross sales sum BEFORE_DISC over A and E documents of the close.
            sql = "SELECT SUM(BEFORE_DISC) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','E')";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            // Summary amounts use thousands separators, unlike the first net sales line near the
            // top.
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // SALES uses the same grand-total-minus-rounding sum as the net sales heading, limited
            // to A documents.
            output = "SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE = 'A'";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // RETURN is the same sum taken over E documents.
            output = "RETURN";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'E'";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // This NET SALES covers A and E documents together, so it comes to SALES plus RETURN.
            output = "NET SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','E')";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // GST sums TOTAL_TAX over A and E documents.
            output = "GST";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','E')";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // Ex-GST net sales sum TOTAL_NET over A and E documents.
            output = "NET SALES(EX GST)";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT SUM(TOTAL_NET) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','E')";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            output = "TOTAL SALES RECEIPT:";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // COUNT returns zero rather than null when nothing matches, so this fallback is
            // reached only on a query error.
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A')";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            // Counts go through the same two-decimal format as amounts, so 3 receipts print as
            // "3.00".
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // Return receipts count E documents in the same way.
            output = "TOTAL RETURN RECEIPT:";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE c.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('E')";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // Void receipts count distinct documents that have a type B audit row.
            output = "VOID RECEIPTS";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // dbType 0 needs an alias on the derived table. Other databases get the form without
            // one.
            if (dbType == 0) {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT B.DOC_ID AS DOC FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TYPE='B') AS DDD";
            }
            else {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT B.DOC_ID AS DOC FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TYPE='B')";
            }
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
           output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // Void items count every type A audit row, so one document can add several.
            output = "VOID ITEMS";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            sql = "SELECT COUNT(DOC_ID) FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TYPE='A'";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            output = new BigDecimal(vector.get(0).toString()) + "";
           }
           catch (Exception ex) {
            output = BigDecimal.ZERO + "";
           }
            output = String.format("%1$,1.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 12, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            // The receipt range lines use 14 columns of label and 26 of document id.
            output = "RECEIPT FROM";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            // With no documents, MIN is null and toString throws, so the id prints as blank
            // padding.
            sql = "SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            output = vector.get(0).toString();
           }
           catch (Exception ex) {
            output = "";
           }
            output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            line = "";
            output = "RECEIPT TO";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            sql = "SELECT MAX(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ";
           try {
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            output = vector.get(0).toString();
           }
           catch (Exception ex) {
            output = "";
           }
            output = IOStringParser.setStringAlignment(output, "R", 26, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            ioPrint.write("----------------------------------------\r\n".getBytes());
            line = "";
            // The cashier line splits 16 columns of label and 24 of user id.
            output = "CASHIER";
            output = IOStringParser.setStringAlignment(output, "L", 16, "Y", "Y");
            line += output;
            // The cashier value is the master's CREATE_USER_ID, stored in currentCashier by
            // doPrint.
            output = currentCashier;
            output = IOStringParser.setStringAlignment(output, "R", 24, "Y", "Y");
            line += output;
            ioPrint.write((line + "\r\n").getBytes());
            // Seven blank lines follow the cashier line before the closing sequence.
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            // The same control sequence ends every print path, after the blank feed lines.
            final String command = "27,105";
            // IOStringParser.getSplitString turns the comma-separated code list into the text
            // written as the final line.
            line = IOStringParser.getSplitString("27,105");
            ioPrint.write((line + "\r\n").getBytes());
            isOk = true;
        }
        catch (Throwable throwable) {
            // Errors during writing are logged and shown here and are not rethrown, so doPrint
            // still returns true.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        finally {
            // The stream is always flushed and closed. The file goes to LPR only if every write
            // succeeded.
            ioPrint.flush();
            // The close runs even after a failure, so the port is released for the next print.
            ioPrint.close();
            if (isOk && "Y".equals(appSettingMacLprRpt)){
                // doPrint replaced the port with the report file name, so this hands the finished
                // file to LPR.
                MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
            }
        }
    }
    /**
     * Parse the COM Port parameters string. The COM Port parameters string must conform to the form: 
     * baudRate/dataBits/stopBits/paritySchema/flowControl
     * <p>such as: 115200/8/1/NONE/NONE
     * @param comPortParametersString
     * @return null if input String doesn't conform to the form.
     */
    public COMPortParameters parseCOMPortParametersString(final String comPortParametersString) {
        // Null or empty input gives null before any tokenizer is built.
        if (comPortParametersString == null || comPortParametersString.equals("")) {
            return null;
        }
        // StringTokenizer skips empty tokens. So "9600//8/1/NONE/NONE" still counts as 5 tokens
        // and is parsed as if the empty part were absent.
        StringTokenizer strTokenizer = new StringTokenizer(comPortParametersString, "/");
        // The token count is checked on a first tokenizer before any value is parsed. This lets a
        // string with too few or too many parts return null without setting partial fields.
        // Example: "9600/8/1/NONE" has 4 tokens and returns null.
        if (strTokenizer.countTokens() != PosdayendPrint.COM_PORT_PARAMETER_NUMBER) {
            return null;
        }
        final COMPortParameters comPortParameters = new COMPortParameters();
        // A fresh tokenizer is needed because the first one was only used for counting. Reusing it
        // would still work, but this one restarts from the first token.
        strTokenizer = new StringTokenizer(comPortParametersString, "/");
        // A token made only of spaces fails the trim check and gives null.
        final String baudRates = strTokenizer.nextToken();
        if (baudRates == null || baudRates.trim().equals("")) {
            return null;
        }
        // Only these eight baud rates are accepted, compared after trimming. Since the string is
        // trimmed here but not in the parse below, " 9600" passes this check and then fails in
        // Integer.parseInt.
        if (!baudRates.trim().equals("1200") && !baudRates.trim().equals("2400") && !baudRates.trim().equals("4800") && !baudRates.trim().equals("9600") && !baudRates.trim().equals("19200") && !baudRates.trim().equals("38400") && !baudRates.trim().equals("57600") && !baudRates.trim().equals("115200")) {
            return null;
        }
        // The untrimmed token is parsed. Surrounding spaces would make parseInt throw rather than
        // return null.
        comPortParameters.setBaudRates(Integer.parseInt(baudRates));
        final String dataBits = strTokenizer.nextToken();
        if (dataBits == null || dataBits.trim().equals("")) {
            return null;
        }
        // The data-bits token must be one character after trimming. That makes "08" a rejection
        // even though it means 8.
        if (dataBits.trim().length() != 1) {
            return null;
        }
        // Accepted data bits are 5, 6, 7 and 8, each stored as the same number.
        if (dataBits.trim().equals("5")) {
            comPortParameters.setDataBits(5);
        }
        else if (dataBits.trim().equals("6")) {
            comPortParameters.setDataBits(6);
        }
        else if (dataBits.trim().equals("7")) {
            comPortParameters.setDataBits(7);
        }
        else {
            if (!dataBits.trim().equals("8")) {
                return null;
            }
            comPortParameters.setDataBits(8);
        }
        final String stopBits = strTokenizer.nextToken();
        if (stopBits == null || stopBits.trim().equals("")) {
            return null;
        }
        // Stop-bit tokens "1" and "2" are stored as 1 and 2.
        if (stopBits.trim().equals("1")) {
            comPortParameters.setStopBits(1);
        }
        else if (stopBits.trim().equals("2")) {
            comPortParameters.setStopBits(2);
        }
        else {
            if (!stopBits.trim().equals("15")) {
                return null;
            }
            // A stop-bits token of "15" is stored as 3, not 15. The only accepted tokens are "1",
            // "2" and "15"; anything else rejects the whole string.
            comPortParameters.setStopBits(3);
        }
        final String paritySchema = strTokenizer.nextToken();
        if (paritySchema == null || paritySchema.trim().equals("")) {
            return null;
        }
        // Parity names are compared in upper case, so "none", "None" and "NONE" are all accepted.
        if (paritySchema.trim().toUpperCase().equals("NONE")) {
            // The full parity mapping is NONE 0, ODD 1, EVEN 2, MARK 3, SPACE 4.
            comPortParameters.setParitySchema(0);
        }
        else if (paritySchema.trim().toUpperCase().equals("ODD")) {
            comPortParameters.setParitySchema(1);
        }
        else if (paritySchema.trim().toUpperCase().equals("EVEN")) {
            comPortParameters.setParitySchema(2);
        }
        else if (paritySchema.trim().toUpperCase().equals("SPACE")) {
            // SPACE maps to 4 and MARK maps to 3. The codes do not follow the order of the checks,
            // so keep each mapping exactly as written when adding schemes.
            comPortParameters.setParitySchema(4);
        }
        else {
            if (!paritySchema.trim().toUpperCase().equals("MARK")) {
                return null;
            }
            comPortParameters.setParitySchema(3);
        }
        // Flow control is the fifth and last token. Nothing follows it, since the count was fixed
        // at five earlier.
        final String flowControl = strTokenizer.nextToken();
        if (flowControl == null || flowControl.trim().equals("")) {
            return null;
        }
        if (flowControl.trim().toUpperCase().equals("NONE")) {
            // The flow-control codes go 0, 1, 2, 4, 8. Each accepted name gets its own
            // power-of-two slot, so no two names share a code.
            comPortParameters.setFlowControl(0);
        }
        else if (flowControl.trim().toUpperCase().equals("RTSCTS_IN")) {
            comPortParameters.setFlowControl(1);
        }
        else if (flowControl.trim().toUpperCase().equals("RTSCTS_OUT")) {
            comPortParameters.setFlowControl(2);
        }
        else if (flowControl.trim().toUpperCase().equals("XONXOFF_IN")) {
            comPortParameters.setFlowControl(4);
        }
        else {
            if (!flowControl.trim().toUpperCase().equals("XONXOFF_OUT")) {
                return null;
            }
            comPortParameters.setFlowControl(8);
        }
        // Example: "115200/8/1/NONE/NONE" gives baud 115200, data bits 8, stop bits 1, parity 0
        // and flow control 0.
        return comPortParameters;
    }
    
    /**
     * This is null whenever no print path has run yet, because custDispPriceCommand is only filled
     * inside doPrint from the chosen IO model.
     */
    public COMPortParameters getCashCOMPortParameters() {
        // Only null is checked here. An empty command goes on to the parser, which returns null
        // for it. doPrint stores an empty string in place of a null command.
        if (custDispPriceCommand == null) {
            return null;
        }
        return parseCOMPortParametersString(custDispPriceCommand);
    }
    
    /**
     * Prints the template sections to a network printer or to a port. The socket is opened here,
     * and a connect failure is thrown to doPrint. A port that cannot be opened is only reported
     * with a message.
     */
    private void startToPrintReceiptRefToTemplete(final ApplicationHomeVariable applicationHomeVariable, final String printPort, final String printmodelId) throws FileNotFoundException, IOException {
        // Network printers are reached on TCP port 9100 with a one-second connect timeout.
        // Anything else is opened as a file or device path.
        if (EpbPosLogicEx.isNetPort(printPort)) {
            System.out.println("net print:" + printPort);
            // The one-second connect timeout keeps a missing network printer from blocking
            // printing for long.
            final Socket client = new Socket();
            client.connect(new InetSocketAddress(printPort, 9100), 1000);
            // PrintWriter hides write errors, so a failed network send does not throw and the
            // sections still return normally.
            final PrintWriter socketWriter = new PrintWriter(client.getOutputStream());
            // The sections run in the fixed order A, B, D, E, F. Each one catches and reports its
            // own errors, and its result is not checked, so a failed section does not stop the
            // next one.
            try {
                if (socketWriter == null) {
                	return;
                }
                else {
                	//A.report header
                	printReceiptNormal(null, printmodelId, "A", true, socketWriter);
                	//B.transiction info
                	printReceiptTransiction(null, printmodelId, true, socketWriter);
                	//D.total info
                	printReceiptNormal(null, printmodelId, "D", true, socketWriter);
                	//E.cash drawer info
                	printReceiptDrawer(applicationHomeVariable, null, printmodelId, "E", true, socketWriter);
                	//F.end text
                	printReceiptNormal(null, printmodelId, "F", true, socketWriter);
                	
                    // The same closing sequence as the fixed layout goes out last. It ends with
                    // println's platform line separator.
                    final String command = "27,105";
                    String line = "";
                    line = IOStringParser.getSplitString("27,105");
                    socketWriter.println(line);
                    socketWriter.flush();
                }
            }
            finally {
                // The socket is closed even if a section throws.
                if (client != null) {
                	client.close();
                }
            }
        }
        else {
        	System.out.println("serial print:" + printPort);
            // This is set only after the closing sequence is written, so LPR gets only a complete
            // file.
            boolean isOk = false;
            FileOutputStream ioPrint = null;
            // A port that cannot be opened is reported as a message and nothing is printed. No
            // exception is thrown to the caller.
            try {
            	ioPrint = new FileOutputStream(printPort);
            }
            catch (Throwable throwable) {
                ioPrint = null;
            }
            if (ioPrint == null) {
                // On an open failure nothing is written and no LPR call is made, yet doPrint still
                // returns true.
                EpbSimpleMessenger.showSimpleMessage("Init print port failed!");
            }
            else {
                // Sections are written to the stream in the order A, B, D, E, F, the same as on
                // the network path.
                try {
                    String line = "";
                    //A.report header
                    printReceiptNormal(ioPrint, printmodelId, "A", false, null);
                    //B.transiction info
                    printReceiptTransiction(ioPrint, printmodelId, false, null);
                	//D.total info
                    printReceiptNormal(ioPrint, printmodelId, "D", false, null);
                	//E.cash drawer info
                    printReceiptDrawer(applicationHomeVariable, ioPrint, printmodelId, "E", false, null);
                	//F.end text
                    printReceiptNormal(ioPrint, printmodelId, "F", false, null);
                    
                    final String command = "27,105";
                    line = IOStringParser.getSplitString("27,105");
                    ioPrint.write((line + "\r\n").getBytes());
                    isOk = true;
                }
                catch (Throwable throwable) {
                    // Each section catches its own errors, so a throw here comes from the closing
                    // sequence.
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
                finally {
                    // The stream is flushed and closed whatever happened above.
                    ioPrint.flush();
                    ioPrint.close();
                    if (isOk && "Y".equals(appSettingMacLprRpt)){
                        MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
                    }
                }
            }
        }
    }

    /**
     * Prints one template section, such as A, D or F, for the close as a whole. For each LINE_NO
     * of that type, it builds one line from the fields in ORDER_NO order and writes it to the
     * socket or the stream. It returns false for a blank model id, for a section with no lines, or
     * on any error, which is also shown to the user.
     */
    private Boolean printReceiptNormal(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter) { 
        try {
            // A blank model id prints nothing and shows no message.
            if(printmodelid == null || printmodelid.equals("")){
                return false;
            }
            // Line numbers are read first and ordered, then each line's fields are read by
            // ORDER_NO. This keeps the printed layout in template order.
            final List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", Arrays.asList(new Object[] { printmodelid, type }));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list1.size(); ++i) {
                final Vector vector = list1.get(i);
                // Line numbers may come back as Integer, Long, BigDecimal or BigInteger depending
                // on the database driver. Rows whose number cannot be converted are skipped.
                final Integer lineNo = (vector.get(0) == null) ? null : this.objectCastToInteger(vector.get(0));
                if (lineNo != null) {
                    // One query runs per template line. The ORDER_NO sort fixes the left-to-right
                    // order of the fields within it.
                    final List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[] { printmodelid, type, lineNo }));
                    PosdayendPrintModelDtl posdayendPrintmodeldtl = new PosdayendPrintModelDtl();
                    String title;
                    String varialbe;
                    String format;
                    Integer lineLength;
                    String align;
                    // Each template line starts empty and collects its fields in turn.
                    String line = "";
                    for (int j = 0; j < list2.size(); ++j) {
                        posdayendPrintmodeldtl = (PosdayendPrintModelDtl) list2.get(j);
                        title = ((posdayendPrintmodeldtl.getTitle() == null) ? "" : posdayendPrintmodeldtl.getTitle());
                    	varialbe = ((posdayendPrintmodeldtl.getVariable() == null) ? "" : posdayendPrintmodeldtl.getVariable());
                    	format = ((posdayendPrintmodeldtl.getFormat() == null) ? "" : posdayendPrintmodeldtl.getFormat());
                    	// LENTH is passed on as the field width. Unlike the text columns, it is
                    	// not defaulted when null.
                    	lineLength = posdayendPrintmodeldtl.getLenth();
                    	align = ((posdayendPrintmodeldtl.getAlign() == null) ? "" : posdayendPrintmodeldtl.getAlign().toString());
                        String output = "";
                        
                        // A token matches only when VARIABLE is exactly that token, case included,
                        // such as "@SHOP_ID@". Any text around a token turns the whole value into
                        // a literal.
                        if(varialbe.equals("@SHOP_ID@")){
                        	// The shop id and POS number come straight from the close master, with
                        	// no lookup.
                        	output = posDayCloseMas.getShopId();
                        }else if(varialbe.equals("@SHOP_NAME@")){
                        	// The shop name is queried again by shop id. No row, or an error,
                        	// gives an empty string.
                        	output = getShopName(posDayCloseMas.getShopId());
                        }else if(varialbe.equals("@ADDRESS1@")){
                        	// Address and phone fields print empty when null.
                        	output = ((posShopMas.getAddress1() == null) ? "" : posShopMas.getAddress1());
                        }else if(varialbe.equals("@ADDRESS2@")){
                        	output = ((posShopMas.getAddress2() == null) ? "" : posShopMas.getAddress2());
                        }else if(varialbe.equals("@ADDRESS3@")){
                        	output = ((posShopMas.getAddress3() == null) ? "" : posShopMas.getAddress3());
                        }else if(varialbe.equals("@ADDRESS4@")){
                        	output = ((posShopMas.getAddress4() == null) ? "" : posShopMas.getAddress4());
                        }else if(varialbe.equals("@PHONE@")){
                        	output = ((posShopMas.getPhone() == null) ? "" : posShopMas.getPhone());
                        }else if(varialbe.equals("@POS_NO@")){
                        	output = posDayCloseMas.getPosNo();
                        }else if(varialbe.equals("@SITE_NUM@")){
                        	// A null site number prints empty rather than null.
                        	output = (posDayCloseMas.getSiteNum() == null) ? "" : String.valueOf(posDayCloseMas.getSiteNum());
                        }else if(varialbe.equals("@MAS_NO@")){
                            if (format != null && !format.equals("")) {
                            	// For each numeric token, a non-empty FORMAT is used as a
                            	// java.util.Formatter pattern. Without a format the value's
                            	// toString is used, so null values print "null".
                            	output = String.format(format, posDayCloseMas.getMasNo());
                            }
                            else {
                            	output = posDayCloseMas.getMasNo() + "";
                            }
                        }else if(varialbe.equals("@EMP_ID@")){
                        	output = posDayCloseMas.getEmpId();
                        }else if(varialbe.equals("@EMP_NAME@")){
                        	// The employee name is looked up in EP_EMP by the close's employee id
                        	// within the home organisation. No match gives an empty string.
                        	output = getEmpName(orgId, posDayCloseMas.getEmpId());
                        }else if(varialbe.equals("@PRINT_DATE@")){
                            // The print date is the moment this field is built. With a format such
                            // as "%1$td/%1$tm/%1$tY", only the day, month and year are shown.
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, new Date());
                            }
                            else {
                            	output = new Date() + "";
                            }
                        }else if(varialbe.equals("@DOC_DATE@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getDocDate());
                            }
                            else {
                            	output = posDayCloseMas.getDocDate() + "";
                            }
                        }else if(varialbe.equals("@CLOSE_DATE@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getCloseDate());
                            }
                            else {
                            	output = posDayCloseMas.getCloseDate() + "";
                            }
                        }else if(varialbe.equals("@DOC_ID@")){
                        	// A value that is null prints as empty when the field has a title.
                        	// When the field has no title, the concatenation below prints it as
                        	// the text null.
                        	output = posDayCloseMas.getDocId();
                        }else if(varialbe.equals("@WEATHER@")){
                        	output = posDayCloseMas.getWeather();
                        }else if(varialbe.equals("@GUEST_NO@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getGuestNo());
                            }
                            else {
                            	output = posDayCloseMas.getGuestNo() + "";
                            }
                        }else if(varialbe.equals("@TRIAL_NO@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getTrialNo());
                            }
                            else {
                            	output = posDayCloseMas.getTrialNo() + "";
                            }
                        }else if(varialbe.equals("@TOTAL_TAXABLE@")){
                            // The taxable and tax totals are read from the close master as stored,
                            // not recomputed from the documents.
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getTotalTaxable());
                            }
                            else {
                            	output = posDayCloseMas.getTotalTaxable() + "";
                            }
                        }else if(varialbe.equals("@TOTAL_TAX@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getTotalTax());
                            }
                            else {
                            	output = posDayCloseMas.getTotalTax() + "";
                            }
                        }else if(varialbe.equals("@TOTAL_TAXABLE_CR@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getTotalTaxableCr());
                            }
                            else {
                            	output = posDayCloseMas.getTotalTaxableCr() + "";
                            }
                        }else if(varialbe.equals("@TOTAL_TAX_CR@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getTotalTaxCr());
                            }
                            else {
                            	output = posDayCloseMas.getTotalTaxCr() + "";
                            }
                        }else if(varialbe.equals("@REMIT_TAX@")){
                            // Remit tax treats a missing tax or credit tax as zero before adding.
                            // Example: tax 7.00 and credit tax -2.00 give 5.00.
                            final BigDecimal remitTax = ((posDayCloseMas.getTotalTax() == null) ? BigDecimal.ZERO : posDayCloseMas.getTotalTax()).add((posDayCloseMas.getTotalTaxCr() == null) ? BigDecimal.ZERO: posDayCloseMas.getTotalTaxCr());
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, remitTax);
                            }
                            else {
                            	output = remitTax + "";
                            }
                        }else if(varialbe.equals("@TOTAL_TAXABLE_BALANCE@")){
                            if (format != null && !format.equals("")) {
                            	// Unlike remit tax, this sum has no null guard. A null credit
                            	// taxable value throws and ends the section.
                            	output = String.format(format, posDayCloseMas.getTotalTaxable().add(posDayCloseMas.getTotalTaxableCr()));
                            }
                            else {
                            	output = posDayCloseMas.getTotalTaxable().add(posDayCloseMas.getTotalTaxableCr()) + "";
                            }
                        }else if(varialbe.equals("@SALES@")){
                        	// Sales come from a query over the close's A documents: grand total
                        	// minus rounding.
                        	final BigDecimal sales = getSales();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, sales);
                            }
                            else {
                            	output = sales + "";
                            }
                        }else if(varialbe.equals("@NET_SALES@")){
                        	// Net sales here are net plus tax minus rounding over every document
                        	// of the close, whatever its type.
                        	final BigDecimal netSales = getNetSales();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, netSales);
                            }
                            else {
                            	output = netSales + "";
                            }
                        }else if(varialbe.equals("@RETURN@")){
                        	// @RETURN@ gives the same figure as @TOTAL_RETURN@. Both sum grand
                        	// total minus rounding over E documents.
                        	final BigDecimal returnAmt = getReturn();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, returnAmt);
                            }
                            else {
                            	output = returnAmt + "";
                            }
                        }else if(varialbe.equals("@NET_SALES_EX_GST@")){
                        	// This token and @TOTAL_NET_SALES(EX GST)@ call the same getter, so
                        	// they always print the same value.
                        	final BigDecimal netSalesExGst = getNetSalesExGst();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, netSalesExGst);
                            }
                            else {
                            	output = netSalesExGst + "";
                            }
                        }else if(varialbe.equals("@TOTAL_NET_SALES(EX GST)@")){
                        	final BigDecimal netSalesExGst = getNetSalesExGst();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, netSalesExGst);
                            }
                            else {
                            	output = netSalesExGst + "";
                            }
                        }else if(varialbe.equals("@TOTAL_SALES RECEIPT@")){
                        	// Some token names contain a space, as in "@TOTAL_SALES RECEIPT@", and
                        	// the template must match that exactly.
                        	final BigDecimal totalSalesReceipt = getTotalSalesReceipt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalSalesReceipt);
                            }
                            else {
                            	output = totalSalesReceipt + "";
                            }
                        }else if(varialbe.equals("@TOTAL_RETURN RECEIPT@")){
                        	final BigDecimal totalReturnReceipt = getTotalReturnReceipt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalReturnReceipt);
                            }
                            else {
                            	output = totalReturnReceipt + "";
                            }
                        }else if(varialbe.equals("@TOTAL_REFUND_RECEIPT@")){
                        	// Refund receipts count J documents.
                        	final BigDecimal totalRefundReceipt = getTotalRefundReceipt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalRefundReceipt);
                            }
                            else {
                            	output = totalRefundReceipt + "";
                            }
                        }else if(varialbe.equals("@GROSS_SALES@")){
                        	final BigDecimal grossSales = getGrossSales();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, grossSales);
                            }
                            else {
                            	output = grossSales + "";
                            }
                        }else if(varialbe.equals("@TOTAL_COLLECTED@")){
                        	// Total collected adds every payment row's amount, across all payment
                        	// methods and currencies.
                        	final BigDecimal totalCollected = getTotalCollected();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalCollected);
                            }
                            else {
                            	output = totalCollected + "";
                            }
                        }else if(varialbe.equals("@GST@")){
                        	// The three GST tokens differ only in document types: @GST@ covers A
                        	// and E, @TOTAL_GST@ adds G, H and J, and @TOTAL_SALES_GST@ covers A,
                        	// G and H.
                        	final BigDecimal gst = getGst();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, gst);
                            }
                            else {
                            	output = gst + "";
                            }
                        }else if(varialbe.equals("@TOTAL_GST@")){
                        	final BigDecimal gst = getTotalGst();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, gst);
                            }
                            else {
                            	output = gst + "";
                            }
                        }else if(varialbe.equals("@TOTAL_SALES_GST@")){
                        	final BigDecimal gst = getSalesGst();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, gst);
                            }
                            else {
                            	output = gst + "";
                            }
                        }else if(varialbe.equals("@VOID_RECEIPTS@")){
                        	final BigDecimal voidReceipts = getVoidReceipts();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, voidReceipts);
                            }
                            else {
                            	output = voidReceipts + "";
                            }
                        }else if(varialbe.equals("@VOID_ITEMS@")){
                        	final BigDecimal voidItems = getVoidItems();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, voidItems);
                            }
                            else {
                            	output = voidItems + "";
                            }
                        }else if(varialbe.equals("@RECEIPT_FROM@")){
                        	// A failed receipt range lookup gives an empty string, so the field
                        	// prints blank.
                        	final String voidItems = getReceiptFrom();
                            output = voidItems + "";
                        }else if(varialbe.equals("@RECEIPT_TO@")){
                        	final String voidItems = getReceiptTo();
                            output = voidItems + "";
                        }else if(varialbe.equals("@TOTAL_SALES_AE@")){
                        	// This is grand total minus rounding for A and E documents, the same
                        	// sum as the fixed layout's lower NET SALES line.
                        	final BigDecimal totalSales = getTotalSalesAE();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalSales);
                            }
                            else {
                            	output = totalSales + "";
                            }
                        }else if(varialbe.equals("@TOTAL_SALES@")){
                        	final BigDecimal totalSales = getTotalSales();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalSales);
                            }
                            else {
                            	output = totalSales + "";
                            }
                        }else if(varialbe.equals("@TOTAL_DEPOSIT@")){
                        	final BigDecimal totalDeposit = getTotalDeposit();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalDeposit);
                            }
                            else {
                            	output = totalDeposit + "";
                            }
                        }else if(varialbe.equals("@TOTAL_DEPOSIT_GJ@")){
                        	// Deposit GJ is grand total minus rounding over G, J and H documents.
                        	// @TOTAL_DEPOSIT@ is different: net plus tax of G documents that have
                        	// a line flagged N.
                        	final BigDecimal totalDeposit = getTotalDepositGJ();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalDeposit);
                            }
                            else {
                            	output = totalDeposit + "";
                            }
                        }else if(varialbe.equals("@TOTAL_REFUND@")){
                        	// Refund is grand total minus rounding over J documents.
                        	final BigDecimal totalRefund = getTotalRefund();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalRefund);
                            }
                            else {
                            	output = totalRefund + "";
                            }
                        }else if(varialbe.equals("@TOTAL_RETURN@")){
                        	final BigDecimal totalReturn = getTotalReturn();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalReturn);
                            }
                            else {
                            	output = totalReturn + "";
                            }
                        }else if(varialbe.equals("@FLOAT@")){
                        	// The float is the SYSTEM_AMT of the '*FLOAT*' drawer row, or zero
                        	// when there is no such row.
                        	final BigDecimal floatAmt = getFloat();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, floatAmt);
                            }
                            else {
                            	output = floatAmt + "";
                            }
                        }else if(varialbe.equals("@RECEIPT_FROM@")){
                        	output = getReceiptFrom();
                        }else if(varialbe.equals("@RECEIPT_TO@")){
                        	output = getReceiptTo();
                        }else if(varialbe.equals("@CASHIER@")){
                        	// @CASHIER@ and @CREATE_USER_ID@ both print the close's creator.
                        	output = posDayCloseMas.getCreateUserId();
                        }else if(varialbe.equals("@DRAWERTOTAL@")){
                        	// The drawer total includes the float, while @NETDRAWER@ leaves it
                        	// out.
                        	final BigDecimal drawerTotal = getDrawerTotal();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, drawerTotal);
                            }
                            else {
                            	output = drawerTotal + "";
                            }
                        }else if(varialbe.equals("@NETDRAWER@")){
                        	final BigDecimal drawerTotalNet = getDrawerTotalNet();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, drawerTotalNet);
                            }
                            else {
                            	output = drawerTotalNet + "";
                            }
                        }else if(varialbe.equals("@SEQ_NO@")){
                        	// A null sequence number prints empty.
                        	output = (posDayCloseMas.getDaycloseSeqNo() == null) ? "" : String.valueOf(posDayCloseMas.getDaycloseSeqNo());
                        }else if(varialbe.equals("@TOTAL_SALE_QTY@")){
                        	// SALE counts trans types A and H, RETURN counts E, and anything else
                        	// counts A, H and E together. Only stock lines, of line type 'S', are
                        	// summed.
                        	final BigDecimal saleQty = getTotalQty("SALE");
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, saleQty);
                            }
                            else {
                            	output = saleQty + "";
                            }
                        }else if(varialbe.equals("@TOTAL_RETURN_QTY@")){
                        	final BigDecimal returnQty = getTotalQty("RETURN");
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, returnQty);
                            }
                            else {
                            	output = returnQty + "";
                            }
                        }else if(varialbe.equals("@TOTAL_QTY@")){
                        	final BigDecimal netQty = getTotalQty("NET");
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, netQty);
                            }
                            else {
                            	output = netQty + "";
                            }
                        }else if(varialbe.equals("@LAST_DAYEND_CLOSE_DATE@")){
                        	// Despite the token name, this is the earliest CREATE_DATE among the
                        	// documents in this close. It prints as empty when there is none.
                        	final Date lastDayendCloseDate = getLastDayendClseDay();
                            if (format != null && !format.equals("")) {
                            	output = (lastDayendCloseDate == null) ? "" : String.format(format, lastDayendCloseDate);
                            }
                            else {
                            	output = (lastDayendCloseDate == null) ? "" : lastDayendCloseDate + "";
                            }
                        }else if(varialbe.equals("@CREATE_USER_ID@")){
                        	output = posDayCloseMas.getCreateUserId();
                        }else if(varialbe.equals("@CREATE_USER_NAME@")){
                        	// The creator's user name comes from the common query utility, looked
                        	// up by user id.
                        	output = EpbCommonQueryUtility.getUserName(posDayCloseMas.getCreateUserId());
                        }else if(varialbe.equals("@CREATE_DATE@")){
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, posDayCloseMas.getCreateDate());
                            }
                            else {
                            	output = posDayCloseMas.getCreateDate() + "";
                            }
                        }else if(varialbe.equals("@TOTAL_RECEIVE@")){
                        	// Total receive sums RECEIVABLE over A, G, H, E and J documents.
                        	final BigDecimal totalReceive = getTotalReceive();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalReceive);
                            }
                            else {
                            	output = totalReceive + "";
                            }
                        }else if(varialbe.equals("@TOTAL_SYSTEM_AMT@")){
                        	// These tokens read the drawer amount rows. The NETT variants include
                        	// the float row, and the plain ones do not.
                        	final BigDecimal totalSystemAmt = getTotalSystemAmt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalSystemAmt);
                            }
                            else {
                            	output = totalSystemAmt + "";
                            }
                        }else if(varialbe.equals("@TOTAL_VERIFY_AMT@")){
                        	final BigDecimal totalSystemAmt = getTotalVerifyAmt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalSystemAmt);
                            }
                            else {
                            	output = totalSystemAmt + "";
                            }
                        }else if(varialbe.equals("@NETT_TOTAL_SYSTEM_AMT@")){
                        	final BigDecimal totalSystemAmt = getNettTotalSystemAmt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalSystemAmt);
                            }
                            else {
                            	output = totalSystemAmt + "";
                            }
                        }else if(varialbe.equals("@NETT_TOTAL_VERIFY_AMT@")){
                        	final BigDecimal totalSystemAmt = getNettTotalVerifyAmt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalSystemAmt);
                            }
                            else {
                            	output = totalSystemAmt + "";
                            }
                        }else if(varialbe.equals("@TOTAL_DRAWER_DIFF@")){
                        	// This is system amount minus verify amount, summed over all drawer
                        	// rows with the float included, rather than a sum of the stored
                        	// DIFF_AMT values.
                        	final BigDecimal totalDrawerDiff = getTotalDrawerDiff();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalDrawerDiff);
                            }
                            else {
                            	output = totalDrawerDiff + "";
                            }
                        }else if(varialbe.equals("@TOTAL_DOC_COUNT@")){
                        	// The document count covers every close document row, whatever its
                        	// type, and is zero when there are none.
                        	final BigDecimal totalDocCount = getTotalDocCount();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalDocCount);
                            }
                            else {
                            	output = totalDocCount + "";
                            }
                        }else if(varialbe.equals("@TOTAL_ROUND_AMT@")){
                        	// Rounding is summed over all documents of the close. SUM ignores null
                        	// rounding values.
                        	final BigDecimal totalRoundAmt = getTotalRoundAmt();
                            if (format != null && !format.equals("")) {
                            	output = String.format(format, totalRoundAmt);
                            }
                            else {
                            	output = totalRoundAmt + "";
                            }
                        }else{
                        	// Text that matches no known @...@ token is printed as it stands. This
                        	// is how literal text and separators in the template reach the page.
                        	output = varialbe;
                        }
                        
                        // When a field has a title and its variable resolves to an empty value,
                        // the title is dropped as well. This way a labelled field with no data
                        // leaves no stray label.
                        if(title != null && !title.equals("") && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")){
                        	output = "";
                        }else{
                        	// A field with no title just prints its value. A field with no
                        	// variable prints its title followed by "" from the fallback branch.
                        	output = title + output;
                        }
                        
                        // Empty output is not padded, so a field that resolved to nothing takes no
                        // width on the line. The columns after it shift left.
                        if(output != null && !output.equals("")){
                        	// Non-empty output is aligned to the field's width and alignment taken
                        	// from the template row.
                        	output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                        }
                        line += output;
                    }
                    // Network output uses println, whose line ending depends on the platform. Port
                    // output always ends lines with CRLF.
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    }
                    else {
                        // Port lines use the platform default charset for getBytes and always end
                        // in CRLF.
                        ioprint.write((line + "\r\n").getBytes());
                    }
                }
            }
            // True only means the section finished. A section whose fields all resolve empty still
            // returns true.
            return true;
        }
        catch (Throwable ex) {
            // Any error stops the section midway. Lines already written stay on the printer or in
            // the file.
            Logger.getLogger(PosdayendPrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt Failed!");
            return false;
        }
    }
    
    /**
     * Prints the type-B template once for each document of the close, so the report lists one
     * block per receipt. Each field resolves against the close document row or its POSMAS row. The
     * result is true when the loop finishes, and false for a blank model id, no documents, no B
     * lines or any error.
     */
    private Boolean printReceiptTransiction(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
        	if(printmodelid == null || printmodelid.equals("")){
                return false;
            }
            // Close documents are taken by document date, then mas number. That order sets the
            // printed order of the receipts.
            final List<PosDayCloseDoc> posDayCloseDocs = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ORDER BY POS_DOC_DATE, POS_DOC_MAS_NO ASC", Arrays.asList(new Object[] { currentPosNo, Integer.valueOf(currentMasNo), currentCloseDateString }));
            // The B template's line numbers are read once and reused for every document.
            final List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", Arrays.asList(new Object[] { printmodelid, "B" }));
            // When the day close has no documents, or the template has no type-B lines, nothing is
            // printed for section B and false is returned. The caller ignores that result and goes
            // on to section D.
            if (list1 == null || list1.isEmpty() || posDayCloseDocs == null || posDayCloseDocs.isEmpty()) {
                return false;
            }
            for (PosDayCloseDoc posDayCloseDoc : posDayCloseDocs) {
            	// Only documents whose trans type is A, G, H, E or J are printed. Any other type
            	// yields null here and the document is skipped with no line.
            	Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE IN ('A', 'G', 'H', 'E', 'J')", Arrays.asList(new Object[] { posDayCloseDoc.getPosDocId() }));
            	if(posmas == null){
            		continue;
            	}
            	
            	// The full type-B template is repeated for each qualifying document, so one
            	// document can print several lines.
            	for (int j = 0; j < list1.size(); ++j) {
	                final Vector vector = list1.get(j);
	                // Line numbers that cannot be converted are skipped, as in the other sections.
	                final Integer lineNo = (vector.get(0) == null) ? null : this.objectCastToInteger(vector.get(0));
	                if (lineNo != null) {
	                    // The fields of a template line are queried again for each document. A
	                    // close with many documents therefore makes one query per line per
	                    // document.
	                    final List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[] { printmodelid, "B", lineNo }));
	                    PosdayendPrintModelDtl posdayendprintmodeldtl = new PosdayendPrintModelDtl();
	                    String title;
	                    String varialbe;
	                    String format;
	                    Integer lineLength;
	                    String align;
	                    String line = "";
	                    for (int k = 0; k < list2.size(); ++k) {
	                        posdayendprintmodeldtl = (PosdayendPrintModelDtl) list2.get(k);
	                        title = ((posdayendprintmodeldtl.getTitle() == null) ? "" : posdayendprintmodeldtl.getTitle());
	                    	varialbe = ((posdayendprintmodeldtl.getVariable() == null) ? "" : posdayendprintmodeldtl.getVariable());
	                    	format = ((posdayendprintmodeldtl.getFormat() == null) ? "" : posdayendprintmodeldtl.getFormat());
	                    	lineLength = posdayendprintmodeldtl.getLenth();
	                    	align = ((posdayendprintmodeldtl.getAlign() == null) ? "" : posdayendprintmodeldtl.getAlign().toString());
	                    	
	                        // The sales, deposit and receive amounts below are worked out again
	                        // for each field. They depend only on the document, so every field of
	                        // a line sees the same values.
	                        String output = "";
	                        
	                        // Only types G, J and H carry a deposit amount. For every other type
	                        // the deposit is zero, whatever TOTAL_DEPOSIT holds.
	                        final BigDecimal depositAmt = (("G".equals(posmas.getTransType() + "")) || ("J".equals(posmas.getTransType() + ""))|| ("H".equals(posmas.getTransType() + ""))) ? posmas.getTotalDeposit() : BigDecimal.ZERO;
	                        // Only A and E documents count as sales, and both the sales amount and
	                        // the pre-tax amount come from them. Deposit documents contribute zero
	                        // here.
	                        final BigDecimal salesAmt = (("A".equals(posmas.getTransType() + "")) || ("E".equals(posmas.getTransType() + ""))) ? posmas.getGrantTotal() : BigDecimal.ZERO;
	                        final BigDecimal salesAmtBeforeTax = (("A".equals(posmas.getTransType() + "")) || ("E".equals(posmas.getTransType() + ""))) ? posmas.getTotalNet() : BigDecimal.ZERO;
	                        // All five printed types report their receivable, so every printed
	                        // document has a receive amount.
	                        final BigDecimal receiveAmt = (("G".equals(posmas.getTransType() + "")) || ("A".equals(posmas.getTransType() + "")) || ("H".equals(posmas.getTransType() + ""))|| ("E".equals(posmas.getTransType() + "")) || ("J".equals(posmas.getTransType() + ""))) ? posmas.getReceivable() : BigDecimal.ZERO;
	                    	
	                        if(varialbe.equals("@MAS_NO@")){
                                if (format != null && !format.equals("")) {
                                	output = String.format(format, posDayCloseDoc.getPosDocMasNo());
                                }
                                else {
                                	// A null mas number prints as an empty string when no format
                                	// is given. With a format, String.format would print "null"
                                	// for it.
                                	output = (posDayCloseDoc.getPosDocMasNo() == null) ? "" : (posDayCloseDoc.getPosDocMasNo() + "");
                                }
                	        }else if(varialbe.equals("@LLAP4_MAS_NO@")){              	        	
                	        	// The document's mas number is left-padded with zeros to four
                	        	// places. Example: 7 becomes "0007", and 12345 stays "12345"
                	        	// because longer values are not cut.
                	        	Integer llap4MasNo = posDayCloseDoc.getPosDocMasNo().intValue();                	        
                        		output = llap(llap4MasNo.toString(), 4, new Character('0')) + "";
                	        }else if(varialbe.equals("@DOC_ID@")){
                	        	// The document id comes from the close document row, not from
                	        	// POSMAS.
                	        	output = posDayCloseDoc.getPosDocId();
                	        }else if(varialbe.equals("@SALES_AMT@")){
                	            // Example: an A document with grant total 21.40 prints 21.40,
                	            // while a G document prints 0 here, since salesAmt is zero for it.
                	            if (format != null && !format.equals("")) {
                	            	output = String.format(format, salesAmt);
                	            }
                	            else {
                	            	output = salesAmt + "";
                	            }
                	        }else if(varialbe.equals("@SALES_AMT_BEFORE_TAX@")){
                	            if (format != null && !format.equals("")) {
                	            	output = String.format(format, salesAmtBeforeTax);
                	            }
                	            else {
                	            	output = salesAmtBeforeTax + "";
                	            }
                	        }else if(varialbe.equals("@DEPOSIT_AMT@")){
                            	if (format != null && !format.equals("")) {
                                	output = String.format(format, depositAmt);
                                }
                                else {
                                	output = depositAmt + "";
                                }
                            }else if(varialbe.equals("@RECEIVE_AMT@")){
                            	if (format != null && !format.equals("")) {
                                	output = String.format(format, receiveAmt);
                                }
                                else {
                                	output = receiveAmt + "";
                                }
                            }else if(varialbe.equals("@DIFF_AMT_MARK@")){
                            	// The mark is blank only when receivable exactly equals sales plus
                            	// deposit. Example: an A document with receivable 10.00 and grant
                            	// total 10.00 shows blank, while receivable 10.05 shows "*".
                            	// compareTo ignores scale, so 10.0 and 10.00 count as equal.
                            	if (receiveAmt.compareTo(salesAmt.add(depositAmt)) == 0) {
	                                output = "";
	                            }
	                            else {
	                                output = "*";
	                            }
                            }else if(varialbe.equals("@GST@")){
                            	// GST is the document's TOTAL_TAX for every printed type, not only
                            	// for A and E.
                            	final BigDecimal gst = (posmas == null) ? BigDecimal.ZERO : posmas.getTotalTax();
                                if (format != null && !format.equals("")) {
                                	output = String.format(format, gst);
                                }
                                else {
                                	output = gst + "";
                                }
                            }else{
	                        	// Unknown text is printed as it stands, as in the other sections.
	                        	output = varialbe;
	                        }
	                        
	                        // A labelled field with no value is dropped. Null output with no title
	                        // prints as the text null.
	                        if(title != null && !title.equals("") && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")){
	                        	output = "";
	                        }else{
	                        	output = title + output;
	                        }
	                        
	                        if(output != null && !output.equals("")){
	                        	output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
	                        }
	                        line += output;
	                    }
	                    if (isNetPrint) {
	                        socketWriter.println(line);
	                        socketWriter.flush();
	                    }
	                    else {
	                        ioprint.write((line + "\r\n").getBytes());
	                    }
	                }
	            }
            }
            return true;
        }
        catch (Throwable ex) {
            Logger.getLogger(PosdayendPrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt transiction Failed!");
            return false;
        }
    }
    
    /**
     * Prints the drawer section once per distinct drawer amount row of the close, repeating every
     * line of the given template type for each row. DISPFLOAT, read under a separate app code,
     * decides whether the '*FLOAT*' row is listed. When that filter applies, rows with a null
     * PM_ID also drop out, since SQL != never matches null. The result is true when the loop
     * finishes, and false for a blank model id, no template lines or any error.
     */
    private Boolean printReceiptDrawer(final ApplicationHomeVariable applicationHomeVariable, final FileOutputStream ioprint, final String printmodelid, final String type, final Boolean isNetPrint, final PrintWriter socketWriter) {
        try {
            // The setting is read under the app code POSDAYENDPRNSET rather than the caller's own.
            // A copy of the home variable is changed so the caller's object keeps its app code.
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(applicationHomeVariable, modifiedApplicationHomeVariable);
            // This app code only applies to the copy used for the DISPFLOAT lookup.
            modifiedApplicationHomeVariable.setHomeAppCode("POSDAYENDPRNSET");
            String dispFloatSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DISPFLOAT");
            // A missing DISPFLOAT setting behaves the same as "N", so by default the float line is
            // listed with the drawer rows.
            dispFloatSetting = ((dispFloatSetting == null) ? "N" : dispFloatSetting);
            // The model id is checked after the setting lookup, so a blank id still runs that
            // query first.
            if(printmodelid == null || printmodelid.equals("")){
                return false;
            }
            boolean skipThisLine = false;
            // With DISPFLOAT equal to "N", or unset, the float row stays in the list. Any other
            // value removes rows whose PM_ID is '*FLOAT*'.
            final List<PosDayCloseAmt> posDayCloseAmts = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) " + ((dispFloatSetting.equals("N")) ? "" : " AND PM_ID != '*FLOAT*'") + " ORDER BY LINE_NO ", Arrays.asList(new Object[] { currentPosNo, Integer.valueOf(currentMasNo), currentCloseDateString }));
            final List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", Arrays.asList(new Object[] { printmodelid, type }));
            // With no drawer rows but some template lines, the loop never runs and true is
            // returned with nothing printed. With no template lines the result is false.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // The previous row's line number and PM_ID are both null before the first row, so the
            // first row is always printed.
            BigDecimal lastLineNo = null;
            String lastPmId = null;
            for (PosDayCloseAmt posDayCloseAmt : posDayCloseAmts) {
                // Consecutive amount rows with the same PM_ID and LINE_NO are printed once. Only
                // the row before is compared, so a repeat that is not adjacent is printed again. A
                // null PM_ID on the current row is compared as "" and a null line number as zero.
                if (lastPmId != null && lastLineNo != null && lastPmId.equals((posDayCloseAmt.getPmId() == null) ? "" : posDayCloseAmt.getPmId()) && lastLineNo.compareTo((posDayCloseAmt.getLineNo() == null) ? BigDecimal.ZERO : posDayCloseAmt.getLineNo()) == 0) {
                    // Example: rows (CASH, 1), (CASH, 1), (CARD, 2) print CASH once and CARD once.
                    // Rows (CASH, 1), (CARD, 2), (CASH, 1) print three times.
                    continue;
                }
                // lastPmId and lastLineNo store the raw values, nulls included. When lastPmId is
                // null the skip test above never matches for the next row.
                lastPmId = posDayCloseAmt.getPmId();
                lastLineNo = posDayCloseAmt.getLineNo();
                // The whole type-E template, every line of it, is printed once per distinct drawer
                // amount row. Drawer fields such as @PM_ID@ resolve against the current row.
                for (int j = 0; j < list1.size(); ++j) {
                    final Vector vector = list1.get(j);
                    final Integer lineNo = (vector.get(0) == null) ? null : this.objectCastToInteger(vector.get(0));
                    if (lineNo != null) {
                        final List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[] { printmodelid, type, lineNo }));
                        PosdayendPrintModelDtl posdayendprintmodeldtl = new PosdayendPrintModelDtl();
                        String title;
                        String varialbe;
                        String format;
                        Integer lineLength;
                        String align;
                        String line = "";
                        for (int k = 0; k < list2.size(); ++k) {
                            posdayendprintmodeldtl = (PosdayendPrintModelDtl) list2.get(k);
                            title = ((posdayendprintmodeldtl.getTitle() == null) ? "" : posdayendprintmodeldtl.getTitle());
	                    	varialbe = ((posdayendprintmodeldtl.getVariable() == null) ? "" : posdayendprintmodeldtl.getVariable());
	                    	format = ((posdayendprintmodeldtl.getFormat() == null) ? "" : posdayendprintmodeldtl.getFormat());
	                    	lineLength = posdayendprintmodeldtl.getLenth();
	                    	align = ((posdayendprintmodeldtl.getAlign() == null) ? "" : posdayendprintmodeldtl.getAlign().toString());
	                        String output = "";
	                        
	                        // Without a format, a null line number prints empty. With a format,
	                        // String.format receives the null and prints null.
	                        if(varialbe.equals("@LINE_NO@")){
                                if (format != null && !format.equals("")) {
                                	output = String.format(format, posDayCloseAmt.getLineNo());
                                }
                                else {
                                	output = (posDayCloseAmt.getLineNo() == null) ? "" : (posDayCloseAmt.getLineNo() + "");
                                }
                	        }else if(varialbe.equals("@PM_ID@")){
                	        	// PM_ID prints as stored. A null one prints empty only when the
                	        	// field has a title.
                	        	output = posDayCloseAmt.getPmId();
                	        }else if(varialbe.equals("@CURR_ID@")){
                	        	// When the amount row has no currency, the organisation's home
                	        	// currency is shown instead.
                	        	output = (posDayCloseAmt.getCurrId() == null) ? EpbCommonQueryUtility.getHomeCurrId(this.orgId) : posDayCloseAmt.getCurrId();
                	        }else if(varialbe.equals("@NAME@")){
                	        	// The drawer row's NAME prints as stored, subject to the same
                	        	// title rule for null values.
                	        	output = posDayCloseAmt.getName();
                	        }else if(varialbe.equals("@COUNT@")){
                	            // The count is of payment rows with this PM_ID across the close's
                	            // documents, covering all currencies. A null PM_ID counts zero,
                	            // since SQL = never matches null.
                	            final BigDecimal count = getDrawerCount(posDayCloseAmt.getPmId());
	                            if (format != null && !format.equals("")) {
	                            	output = String.format(format, count);
	                            }
	                            else {
	                            	output = count + "";
	                            }
	                        }else if(varialbe.equals("@SYSTEM_AMT@")){
	                            if (format != null && !format.equals("")) {
	                            	output = String.format(format, posDayCloseAmt.getSystemAmt());
	                            }
	                            else {
	                            	output = posDayCloseAmt.getSystemAmt() + "";
	                            }
	                        }else if(varialbe.equals("@SYSTEM_AMT_HOME@")){
	                            if (format != null && !format.equals("")) {
	                            	output = String.format(format, posDayCloseAmt.getSystemAmtHome());
	                            }
	                            else {
	                            	output = posDayCloseAmt.getSystemAmtHome() + "";
	                            }
	                        }else if(varialbe.equals("@SYSTEM_CURR_RATE@")){
	                            if (format != null && !format.equals("")) {
	                            	output = String.format(format, posDayCloseAmt.getSystemCurrRate());
	                            }
	                            else {
	                            	output = posDayCloseAmt.getSystemCurrRate() + "";
	                            }
	                        }else if(varialbe.equals("@VERIFY_AMT@")){
	                            if (format != null && !format.equals("")) {
	                            	output = String.format(format, posDayCloseAmt.getVerifyAmt());
	                            }
	                            else {
	                            	output = posDayCloseAmt.getVerifyAmt() + "";
	                            }
	                        }else if(varialbe.equals("@DIFF_AMT@")){
	                            if (format != null && !format.equals("")) {
	                            	output = String.format(format, posDayCloseAmt.getDiffAmt());
	                            }
	                            else {
	                            	output = posDayCloseAmt.getDiffAmt() + "";
	                            }
	                        }else if(varialbe.equals("@DIFF_AMT_MARK@")){
                            	// This has no null guard, unlike other fields. A drawer row
                            	// missing either amount throws and ends the drawer section.
                            	if (posDayCloseAmt.getVerifyAmt().compareTo(posDayCloseAmt.getSystemAmt()) == 0) {
	                                output = "";
	                            }
	                            else {
	                                output = "*";
	                            }
                            }else if(varialbe.equals("@FLOAT@")){
                            	// The float, drawer total and net drawer are close-wide figures,
                            	// so they print the same on every drawer row.
                            	final BigDecimal floatAmt = getFloat();
                                if (format != null && !format.equals("")) {
                                	output = String.format(format, floatAmt);
                                }
                                else {
                                	output = floatAmt + "";
                                }
                            }else if(varialbe.equals("@DRAWERTOTAL@")){
                            	final BigDecimal drawerTotal = getDrawerTotal();
                                if (format != null && !format.equals("")) {
                                	output = String.format(format, drawerTotal);
                                }
                                else {
                                	output = drawerTotal + "";
                                }
                            }else if(varialbe.equals("@NETDRAWER@")){
                            	final BigDecimal drawerTotalNet = getDrawerTotalNet();
                                if (format != null && !format.equals("")) {
                                	output = String.format(format, drawerTotalNet);
                                }
                                else {
                                	output = drawerTotalNet + "";
                                }
                            }else{
	                        	output = varialbe;
	                        }
	                        
	                        if(title != null && !title.equals("") && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")){
	                        	output = "";
	                        }else{
	                        	output = title + output;
	                        }
	                        
	                        if(output != null && !output.equals("")){
	                        	output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
	                        }
	                        line += output;
                        }
                        // skipThisLine starts false and is reset after each template line, so
                        // every built line is written here.
                        if (!skipThisLine) {
                        	if (isNetPrint) {
                                socketWriter.println(line);
                                socketWriter.flush();
                            }
                            else {
                                ioprint.write((line + "\r\n").getBytes());
                            }
                        }
                        skipThisLine = false;
                    }
                }
            }
            return true;
        }
        catch (Throwable ex) {
            // An error stops the drawer section. Rows already printed stay printed.
            Logger.getLogger(PosdayendPrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt cash drawer Failed!");
            return false;
        }
    }
    
    /**
     * This gives null for any type not handled, instead of throwing, so callers can skip rows with
     * odd line numbers.
     */
    private Integer objectCastToInteger(final Object object) {
        try {
            if (object instanceof Integer) {
                return (Integer)object;
            }
            if (object instanceof Long) {
                // Narrowing keeps the low 32 bits, so a Long beyond int range wraps instead of
                // throwing.
                return ((Long)object).intValue();
            }
            if (object instanceof BigDecimal) {
                // intValue drops any fraction, so a line number of 3.7 becomes 3.
                return ((BigDecimal)object).intValue();
            }
            if (object instanceof BigInteger) {
                return ((BigInteger)object).intValue();
            }
            // Any other type throws ClassCastException here and is turned into null. A null object
            // casts to null without throwing.
            return (Integer)object;
        }
        catch (Exception ex) {
            return null;
        }
    }

    
    private String getShopName(final String shopId) {
        try {
            PosShopMas shopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[] { shopId }));
            // A shop row with a null name returns null, not an empty string.
            return (shopMas == null) ? "" : shopMas.getShopName();
        }
        catch (Exception ex) {
            return "";
        }
    }
    
    private String getEmpName(final String orgId, final String empId) {
        try {
        	EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] { empId, orgId }));
            // An employee row with a null name returns null, not an empty string.
            return (epEmp == null) ? "" : epEmp.getName();
        }
        catch (Exception ex) {
            return "";
        }
    }
    
    /**
     * This is the system amount on the '*FLOAT*' row. It gives zero when there is no such row or
     * the lookup fails.
     */
    private BigDecimal getFloat() {
        try {
            final String sql = "SELECT SYSTEM_AMT FROM POS_DAY_CLOSE_AMT WHERE PM_ID = '*FLOAT*' AND MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            // A missing row or a null amount gives zero without an exception.
            return (vector == null || vector.get(0) == null) ? BigDecimal.ZERO : new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * The drawer total includes the float. The net-drawer value below leaves it out, so the two
     * differ by exactly the float amount.
     */
    private BigDecimal getDrawerTotal() {
        try {
            final String sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            // Every drawer row is summed, the float row included. No rows give a null SUM, and
            // that null is turned into zero.
            return (vector == null || vector.get(0) == null) ? BigDecimal.ZERO : new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Sums SYSTEM_AMT over the drawer rows other than '*FLOAT*'. Rows with a null PM_ID are also
     * left out by the != test.
     */
    private BigDecimal getDrawerTotalNet() {
        try {
            final String sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) AND PM_ID != '*FLOAT*'";
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return (vector == null || vector.get(0) == null) ? BigDecimal.ZERO : new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Net plus tax minus rounding over every document in the close, with no trans-type filter.
     * Example: net 100.00, tax 7.00 and rounding 0.02 give 106.98.
     */
    private BigDecimal getNetSales() {
        try {
        	String sql = "SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS " +
                    " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) )";

            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS  WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) )", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            // When there are no rows, SUM is null and toString throws. The catch then turns that
            // into zero, as in all the getters here.
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Grand total minus rounding over A documents. Example: grand totals 50.00 and 30.00 with
     * total rounding 0.02 give 79.98.
     */
    private BigDecimal getSales() {
        try {
        	String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS " +
                    " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE = 'A'";

            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS  WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE = 'A'", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * The same grand-total-minus-rounding sum, taken over E documents.
     */
    private BigDecimal getReturn() {
        try {
        	String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS " +
                    " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE = 'E'";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS  WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TRANS_TYPE = 'E'", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * TOTAL_NET summed over A and E documents.
     */
    private BigDecimal getNetSalesExGst() {
        try {
            final String sql = "SELECT SUM(TOTAL_NET) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','E')";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_NET) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','E')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Counts A documents. COUNT gives zero, not null, when there are none.
     */
    private BigDecimal getTotalSalesReceipt() {
        try {
            final String sql = "SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A')";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Counts E documents, with zero when there are none.
     */
    private BigDecimal getTotalReturnReceipt() {
        try {
            final String sql = "SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('E')";
           
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('E')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Counts J documents, with zero when there are none.
     */
    private BigDecimal getTotalRefundReceipt() {
        try {
            final String sql = "SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('J')";
           
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('J')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * BEFORE_DISC summed over A and E documents, the same figure the fixed layout prints as GROSS
     * SALES.
     */
    private BigDecimal getGrossSales() {
        try {
            final String sql = "SELECT SUM(BEFORE_DISC) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','E')";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(BEFORE_DISC) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','E')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
           
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * PAY_MONEY summed over every payment row of the close. Amounts in different currencies are
     * added as plain numbers.
     */
    private BigDecimal getTotalCollected() {
        try {
            final String sql = "SELECT SUM(PAY_MONEY) FROM POSPAY  WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) )";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(PAY_MONEY) FROM POSPAY  WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) )", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
           
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * TOTAL_TAX over A, G and H documents. E documents are left out here.
     */
    private BigDecimal getSalesGst() {
        try {
            final String sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','G','H')";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_TAX) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','G','H')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
           
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * TOTAL_TAX over A and E documents, the figure the fixed layout prints as GST.
     */
    private BigDecimal getGst() {
        try {
            final String sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','E')";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_TAX) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','E')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
           
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * TOTAL_TAX over A, E, G, H and J documents.
     */
    private BigDecimal getTotalGst() {
        try {
            final String sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','E', 'G', 'H', 'J')";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_TAX) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TRANS_TYPE IN ('A','E', 'G', 'H', 'J')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
           
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Each voided document is counted once, whatever the number of type 'B' audit rows it has.
     */
    private BigDecimal getVoidReceipts() {
        try {
            final int dbType = EpbSharedObjects.getDbType();
            String sql;
            // dbType 0 gets the aliased derived table, the same choice as in the fixed layout.
            if (dbType == 0) {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND TYPE='B') AS DDD";
            }
            else {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND TYPE='B') ";
            }

            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Every type 'A' audit row is counted, so two voided items on one receipt count as 2.
     */
    private BigDecimal getVoidItems() {
        try {
            final String sql = "SELECT COUNT(DOC_ID) FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TYPE='A'";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSAUDIT B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND B.TYPE='A'", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * MIN and MAX compare document ids as strings, so the order follows the characters rather than
     * the numeric value.
     */
    private String getReceiptFrom() {
        try {
            final String sql = "SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            // With no documents, MIN is null and toString throws, so the catch returns an empty
            // string.
            return vector.get(0).toString();
        }
        catch (Exception ex) {
            return "";
        }
    }
    
    /**
     * The MAX of the close's document ids, compared as strings like the MIN above.
     */
    private String getReceiptTo() {
        try {
            final String sql = "SELECT MAX(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return vector.get(0).toString();
        }
        catch (Exception ex) {
            return "";
        }
    }
    
    /**
     * A payment row is counted once, even if the join matches it through more than one close
     * document.
     */
    private BigDecimal getDrawerCount(final String pmId) {
        try {
            final String sql = "SELECT COUNT(DISTINCT POSPAY.REC_KEY) FROM POSPAY, POS_DAY_CLOSE_DOC " +
                    " WHERE POS_DAY_CLOSE_DOC.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) " +
                    " AND POSPAY.DOC_ID = POS_DAY_CLOSE_DOC.POS_DOC_ID AND POSPAY.PM_ID = ?";

            // The bind values are the three close keys, then the PM_ID, matching the four
            // placeholders in order.
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DISTINCT POSPAY.REC_KEY) FROM POSPAY, POS_DAY_CLOSE_DOC  WHERE POS_DAY_CLOSE_DOC.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)  AND POSPAY.DOC_ID = POS_DAY_CLOSE_DOC.POS_DOC_ID AND POSPAY.PM_ID = ?", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString, pmId }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Grand total minus rounding over A and E documents.
     */
    private BigDecimal getTotalSalesAE() {
        try {
        	String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS" +
                    " B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A', 'E')";
           
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A', 'E')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * G documents count toward total sales only when one of their lines has TRANS_FLG 'I'. A, B, E
     * and H always count.
     */
    private BigDecimal getTotalSales() {
        try {
        	String sql = "SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC " +
                    " WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) " +
                    " AND ((TRANS_TYPE = 'G' AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND TRANS_FLG = 'I')) OR TRANS_TYPE IN ('A', 'B', 'E', 'H'))";
           
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC  WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))  AND ((TRANS_TYPE = 'G' AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND TRANS_FLG = 'I')) OR TRANS_TYPE IN ('A', 'B', 'E', 'H'))", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * A G document counts as a deposit when any of its lines has TRANS_FLG 'N'. So a G document
     * with both 'I' and 'N' lines counts in both totals.
     */
    private BigDecimal getTotalDeposit() {
        try {
        	String sql = "SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC " +
                    " WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) " +
                    " AND TRANS_TYPE = 'G' AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND TRANS_FLG = 'N')";
           
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_NET) + SUM(TOTAL_TAX) FROM POSMAS WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC  WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))  AND TRANS_TYPE = 'G' AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND TRANS_FLG = 'N')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Grand total minus rounding over G, J and H documents.
     */
    private BigDecimal getTotalDepositGJ() {
        try {
            final String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('G', 'J', 'H')";
           
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('G', 'J', 'H')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Grand total minus rounding over J documents.
     */
    private BigDecimal getTotalRefund() {
        try {
            final String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'J'";
          
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'J'", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    private BigDecimal getTotalReturn() {
        try {
            final String sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'E'";
          
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'E'", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Returns zero when no lines match, when the query fails, or when the argument is null. All
     * three cases end in the catch.
     */
    private BigDecimal getTotalQty(final String transType) {
        try {
        	
        	// The trans-type filter is chosen from the argument. Any value other than "SALE" or
        	// "RETURN" gives the combined A, H and E filter.
        	String sql = "SELECT SUM(STK_QTY) FROM POSLINE B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND LINE_TYPE = 'S' " +
                    ((transType.equals("SALE")) ? " AND B.TRANS_TYPE IN ('A','H')"
                            : (transType.equals("RETURN") ? " AND B.TRANS_TYPE IN ('E')" : " AND B.TRANS_TYPE IN ('A','H', 'E')"));
            final Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * The earliest CREATE_DATE among the close's documents. It is null when there are none or the
     * lookup fails.
     */
    private Date getLastDayendClseDay() {
        try {
            final String sql = "SELECT MIN(CREATE_DATE) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) ";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT MIN(CREATE_DATE) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) ", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            // A java.sql.Timestamp is a Date, so it casts without error. Any other type throws and
            // gives null.
            return (vector.get(0) == null) ? null : ((Date)vector.get(0));
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * RECEIVABLE over A, G, H, E and J documents, the five types that the receipt section prints.
     */
    private BigDecimal getTotalReceive() {
        try {
            final String sql = "SELECT SUM(RECEIVABLE) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','G','H', 'E', 'J')";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(RECEIVABLE) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE IN ('A','G','H', 'E', 'J')", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * The system and verify totals leave out the float row. The "nett" versions below keep it.
     */
    private BigDecimal getTotalSystemAmt() {
        try {
            final String sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) AND PM_ID != '*FLOAT*'";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) AND PM_ID != '*FLOAT*'", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * VERIFY_AMT over the drawer rows other than the float.
     */
    private BigDecimal getTotalVerifyAmt() {
        try {
            final String sql = "SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) AND PM_ID != '*FLOAT*'";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) AND PM_ID != '*FLOAT*'", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * SYSTEM_AMT over every drawer row, the float included, so it matches the drawer total.
     */
    private BigDecimal getNettTotalSystemAmt() {
        try {
            final String sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * VERIFY_AMT over every drawer row, the float included.
     */
    private BigDecimal getNettTotalVerifyAmt() {
        try {
            final String sql = "SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Counts close document rows. COUNT gives zero when there are no rows.
     */
    private BigDecimal getTotalDocCount() {
        try {
            final String sql = "SELECT COUNT(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * The drawer difference is system amount minus counted amount. A shortage, where less was
     * counted, shows as a positive value.
     */
    private BigDecimal getTotalDrawerDiff() {
        try {
            // A row where either amount is null gives a null difference, which SUM skips. Example:
            // system 100.00 and verify 95.00 give 5.00.
            final String sql = "SELECT SUM(SYSTEM_AMT - VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT - VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * ROUND_AMT summed over every document of the close, whatever its type.
     */
    private BigDecimal getTotalRoundAmt() {
        try {
            final String sql = "SELECT SUM(ROUND_AMT) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))";
            final Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(ROUND_AMT) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))", Arrays.asList(new Object[] { currentPosNo, currentMasNo, currentCloseDateString }));
            return new BigDecimal(vector.get(0).toString());
        }
        catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * This recomputes the close totals from the documents linked to this REC_KEY as both mas and
     * main key, and writes them back to the master row. Nothing is printed.
     */
    public static void calculateTotal(final BigDecimal recKey) {
    	// The documents are those whose close row carries this REC_KEY as both MAS_REC_KEY and
    	// MAIN_REC_KEY, limited to the POS setting's organisation.
    	final String sql = "SELECT * FROM POSMAS WHERE ORG_ID = ? AND DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? AND MAIN_REC_KEY = ?)";
        // The counter and the accumulators all start at zero. They are filled in one pass over the
        // documents and written in one UPDATE at the end.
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
        // The org id is read from the POS global settings, not passed in, and REC_KEY fills both
        // placeholders.
        List<Object> entities = LocalPersistence.getResultList(Posmas.class, sql, new Object[] { EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, recKey, recKey });
        for (Object entity : entities) {
        	Posmas posmas = (Posmas) entity;
            Character aTransFlg;
            List<Object> lineEntities;
            // Every document counts toward TOTAL_RECEIPT, whatever its type.
            ++aMasCnt;
            // A null line count adds zero.
            aLineCount += ((posmas.getLineCount() == null) ? 0 : posmas.getLineCount().intValue());
            lineEntities = LocalPersistence.getResultList(Posline.class, "SELECT (CASE WHEN TRANS_FLG IS NULL OR TRANS_FLG = '' THEN 'N' ELSE TRANS_FLG END) TRANS_FLG FROM POSLINE WHERE DOC_ID = ?", new Object[] { posmas.getDocId() });
            // Only the first line's flag stands for the whole document. Null or blank flags are
            // read as 'N'. A document with no lines throws here, and that ends the whole
            // recalculation.
            aTransFlg = ((Posline) lineEntities.get(0)).getTransFlg();
            // Tax is added for every document type. The total feeds both TOTAL_TAX and the
            // NET_SALES formula.
            aTotalTax = aTotalTax.add((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());
            // A and H documents add their grand total to sales.
            if (Character.valueOf('A').equals(posmas.getTransType()) || Character.valueOf('H').equals(posmas.getTransType())) {
                aTotalSales = aTotalSales.add((posmas.getGrantTotal() == null) ? ZERO : posmas.getGrantTotal());
                // Ex-tax sales are grant total minus tax. Example: grant total 107.00 and tax 7.00
                // give 100.00.
                aTotalSalesExTax = aTotalSalesExTax.add(((posmas.getGrantTotal() == null) ? ZERO : posmas.getGrantTotal()).subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax()));
                if (Character.valueOf('H').equals(posmas.getTransType())) {
                    // The per-document deposit sums restart at zero for each H document.
                    aRefdocDeposit = ZERO;
                    aRefdocDepositTax = ZERO;
                    // For H documents, the net plus tax of the referenced deposit document is
                    // added up separately. This lets it be set against the deposit taken earlier.
                    List<Object> masEntities = LocalPersistence.getResultList(Posmas.class, "SELECT TOTAL_NET, TOTAL_TAX FROM POSMAS WHERE DOC_ID = ?", new Object[] { posmas.getRefDocId() });
                    for (Object masEntity : masEntities) {
                        // Example: a referenced document with net 93.46 and tax 6.54 adds 100.00
                        // to the deposit and 6.54 to its tax.
                        aRefdocDeposit = aRefdocDeposit.add(((Posmas) masEntity).getTotalNet().add(((Posmas) masEntity).getTotalTax()));
                        aRefdocDepositTax = aRefdocDepositTax.add(((Posmas) masEntity).getTotalTax());
                    }
                    if (!masEntities.isEmpty()) {
                        aTotalRefdocDeposit = aTotalRefdocDeposit.add(aRefdocDeposit);
                        aTotalRefdocDepositTax = aTotalRefdocDepositTax.add(aRefdocDepositTax);
                    }
                }
            }
            else if (Character.valueOf('E').equals(posmas.getTransType())) {
                // E documents add their grand total to returns, and grand total minus tax to
                // ex-tax returns. Example: grand total 21.40 and tax 1.40 add 20.00.
                aTotalReturn = aTotalReturn.add(posmas.getGrantTotal());
                aTotalReturnExTax = aTotalReturnExTax.add(posmas.getGrantTotal()).subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());
            }
            else if (Character.valueOf('G').equals(posmas.getTransType()) && Character.valueOf('I').equals(aTransFlg)) {
                // For G documents flagged 'I', sales add the grant total minus the deposit part of
                // the grant total plus TOTAL_DEPOSIT. Example: 50 - 20 + 20 = 50.
                aTotalSales = aTotalSales.add(posmas.getGrantTotal()).subtract((posmas.getGrantTotalDeposit() == null) ? ZERO : posmas.getGrantTotalDeposit()).add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());
                aTotalSalesExTax = aTotalSalesExTax.add(posmas.getGrantTotal()).subtract((posmas.getGrantTotalDeposit() == null) ? ZERO : posmas.getGrantTotalDeposit()).add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit()).subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());
            }
            else if (Character.valueOf('G').equals(posmas.getTransType()) && (Character.valueOf('N').equals(aTransFlg) || Character.valueOf('K').equals(aTransFlg))) {
                aTotalDeposit = aTotalDeposit.add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());
            }
            else if (Character.valueOf('J').equals(posmas.getTransType())) {
                aTotalRefund = aTotalRefund.add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());
            }
            // Receivable is added for every document type, including types not handled above.
            aTotalReceive = aTotalReceive.add(posmas.getReceivable());
            // The list is cleared before the variable is pointed at new query results.
            lineEntities.clear();
            if (Character.valueOf('A').equals(posmas.getTransType()) || Character.valueOf('H').equals(posmas.getTransType()) || Character.valueOf('E').equals(posmas.getTransType())) {
                // The per-document stock quantity restarts at zero before that document's lines
                // are summed.
                aStkQty = ZERO;
                // Stock quantity comes from 'S' lines. Charge lines of type 'C' are counted only
                // when their stock item has REF_FLG4 'Y'.
                lineEntities = LocalPersistence.getResultList(Posline.class, "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE IN ('A', 'H', 'E') AND LINE_TYPE = 'S'", new Object[] { posmas.getDocId() });
                for (Object line : lineEntities) {
                    aStkQty = aStkQty.add(((Posline) line).getStkQty());
                }
                aTotalQty = aTotalQty.add(aStkQty);
                // Charge quantity and net amount add up across all A, H and E documents.
                lineEntities = LocalPersistence.getResultList(Posline.class, "SELECT A.STK_QTY, A.LINE_TOTAL_NET FROM POSLINE A, STKMAS B WHERE A.DOC_ID = ? AND A.TRANS_TYPE IN ('A', 'H', 'E') AND A.LINE_TYPE = 'C' AND A.STK_ID = B.STK_ID AND B.REF_FLG4 = 'Y'", new Object[] { posmas.getDocId() });
                for (Object line : lineEntities) {
                    aTotalChargeQty = aTotalChargeQty.add(((Posline) line).getStkQty());
                    aTotalChargeAmt = aTotalChargeAmt.add(((Posline) line).getLineTotalNet());
                }
                // A, H and E documents stop here. Only G documents go on to the deposit-quantity
                // count below.
                continue;
            }
            else if (!Character.valueOf('G').equals(posmas.getTransType())) {
                // Types other than A, H, E and G add nothing to the quantities.
                continue;
            }
            // G documents with any first-line flag reach this point. Only their stock lines
            // flagged N add to the deposit quantity.
            aStkQty = ZERO;
            lineEntities = LocalPersistence.getResultList(Posline.class, "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE = 'G' AND TRANS_FLG = 'N' AND LINE_TYPE = 'S'", new Object[] { posmas.getDocId() });
            for (Object line : lineEntities) {
                aStkQty = aStkQty.add(((Posline) line).getStkQty());
            }
            // The deposit quantity adds up over all G documents of the close.
            aTotalDepositQty = aTotalDepositQty.add(aStkQty);
        }
        // The REC_KEY and the receipt count go to standard output before the update.
        System.out.println("----LOG----");
        System.out.println("recKey:" + recKey);
        System.out.println("TOTAL_RECEIPT:" + aMasCnt);
        // The parameters below follow the SET order exactly, with REC_KEY last. A new column needs
        // its value added at the same position.
        final String updateSql = "UPDATE POS_DAY_CLOSE_MAS "
                + "SET"
                + " TOTAL_RECEIPT    = ?, "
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
        // NET_SALES is written as sales plus returns minus tax. Example: sales 107.00, returns
        // 0.00 and tax 7.00 give 100.00.
        EpbApplicationUtility.execute(updateSql, Arrays.asList(new Object[] { Integer.valueOf(aMasCnt), Integer.valueOf(aLineCount),
                aTotalQty, aTotalSales, aTotalSales.add(aTotalReturn).subtract(aTotalTax),
                aTotalReturn, aTotalReturnExTax, aTotalReceive, aTotalDeposit,
                aTotalRefund, aTotalSalesExTax, aTotalDepositQty, aTotalChargeQty,
                aTotalChargeAmt, aTotalRefdocDeposit, aTotalRefdocDepositTax, aTotalTax, recKey }));
    }
    
    /**
     * This pads on the left up to the given length and never truncates. A longer string is
     * returned unchanged.
     */
    private String llap(String str, int length, Character chr){
    	String newStr = str;
    	Integer oriLength = str.length();
    	
    	if(oriLength < length){
    		// Example: "7" with length 4 and '0' loops three times, giving "0007".
    		for(int i = 0; i < (length - oriLength); i++){
    			newStr = chr.toString() + newStr;
    		}
    	}
    	
    	return newStr;
    }

    /**
     * The customer display command from the IO model chosen by doPrint. getCashCOMPortParameters
     * parses it.
     */
    private String custDispPriceCommand;
    private static final BigDecimal ONE;
    static {
        ONE = BigDecimal.ONE;
    }
    /**
     * Zero shared by calculateTotal's accumulators and its null defaults.
     */
    private static final BigDecimal ZERO;
    static {
        ZERO = BigDecimal.ZERO;
    }
    
}
