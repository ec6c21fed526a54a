/*
 * Prints a day-close report, either as a fixed 40-column layout or from template rows in
 * POSDAYEND_PRINT_MODEL_DTL. Each static print call makes a new instance. Its doPrint loads the
 * close master, shop and register rows, picks an IO model and port from POS_REG_IO, then runs the
 * fixed layout or the template printer. The template printer writes template type A, then type B
 * once per closed document, then D, then E once per drawer amount, then F, to a socket or to the
 * port opened as a file. Nearly every figure is its own query keyed by values doPrint stores
 * first. calculateTotal separately recomputes and saves a close master's totals.
 */
package com.solrolin.app.posn.internal;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosdayendPrintModel;
import com.bririren.app.xpos.utl.MacPrinter;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.Vector;
import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.StringTokenizer;
import com.bririren.pst.entity.PosdayendPrintModelDtl;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.Posline;
import com.solrolin.epbett.util.IOStringParser;

/**
 * Holds the state of one print run. doPrint fills the fields, and every section and aggregate
 * method reads them, so an instance serves a single report; the static print methods create a
 * fresh one each time so nothing carries over between runs.
 */
public class PosdayendPrint {
    
    /**
     * The IO model's customer-display price command, set by doPrint and kept as "" when the model
     * has none. getCashCOMPortParameters parses it as a slash-separated COM port setting such as
     * 9600/8/1/NONE/NONE.
     */
    private String custDispPriceCommand = null;
    /**
     * Charset name used to turn report text into printer bytes on the file path. doPrint turns a
     * missing setting into "", and every write treats "" as the platform default charset. The
     * socket path does not read this field; it takes its charset from the POS printer setting
     * instead.
     */
    private String appSettingPrinterencoding = null;

    
    /**
     * To print the posDayCloseMas with given recKey.
     */
    public static boolean print(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey) {
        // Finds the close record by primary key. The other three lookup arguments are passed as
        // null because doPrint reads them only when the record key is null.
        return new PosdayendPrint().doPrint(applicationHomeVariable, recKey, null, null, null);
    }
    
    /**
     * To print the posDayCloseMas with given posNo, closeDate and masNo.
     */
    public static boolean print(ApplicationHomeVariable applicationHomeVariable, String posNo, Date closeDate, BigDecimal masNo) {
        // Finds the close record by register, close number and the calendar day of closeDate. A
        // null closeDate makes the date formatting in doPrint throw, which ends in the failure
        // message and false.
        return new PosdayendPrint().doPrint(applicationHomeVariable, null, posNo, closeDate, masNo);
    }

    
    /**
     * Loads the close data, chooses a printer and a template, and prints. Returns false when the
     * close master, shop, register or IO model row is missing, when the sale-IO path finds a blank
     * port, or when anything throws. Errors from anywhere inside are logged and shown as one
     * message instead of reaching the caller.
     */
    private boolean doPrint(ApplicationHomeVariable applicationHomeVariable, BigDecimal docRecKey, String docPosNo, Date docCloseDate, BigDecimal docMasNo) {    
        try {
            // The home organisation is kept for later lookups: getEmpName filters employees by it,
            // and the drawer section falls back to its home currency when a row has none.
            orgId = applicationHomeVariable.getHomeOrgId();
            // DAYENDRPT names the template used when the register has no dedicated day-close IO
            // row. An empty or missing value means the fixed layout is printed instead.
            String appSettingDayendRpt = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DAYENDRPT");
            
            //Mac mode
            appSettingMacLprRpt = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MACLPRRPT");      
            // The LPR route is honoured on Mac OS X hosts alone. Elsewhere the setting is
            // rewritten to "N", so the later checks in both print paths skip the Mac file renaming
            // and the LPR call.
            if ("Y".equals(appSettingMacLprRpt)) {
                String osName = System.getProperty("os.name");
                if (osName.indexOf("Mac OS X") < 0) {
                    appSettingMacLprRpt = "N";
                }else{
                    // Printer name that is later passed to MacPrinter.callLprPrinter; it is read
                    // only while the LPR route stays active.
                    appSettingMacLprRptPrn = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MACLPRRPTPRN");
                }            
            }//Mac mode end
            
            appSettingPrinterencoding = BusinessUtility.getAppSetting("POSPRNSET",
                    applicationHomeVariable.getHomeLocId(), orgId, "PRINTERENCODING");
            // From here on the encoding is non-null, so the later tests come down to whether it is
            // empty.
            appSettingPrinterencoding = appSettingPrinterencoding == null ? "" : appSettingPrinterencoding;
            // Same pattern as the TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') used in every query, so close
            // records match by calendar day whatever time of day CLOSE_DATE holds.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            if (docRecKey != null) {
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class,
                        "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(docRecKey));
            } else {
                // Without a record key the close is found by register, close number and formatted
                // day, the same three values every later query binds.
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class,
                        "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?",
                        Arrays.asList(docPosNo, docMasNo, yyyyMMddSimpleDateFormat.format(docCloseDate)));
            }
            // No matching close record means nothing to print; false is returned before any port
            // is opened.
            if (posDayCloseMas == null) {
                return false;
            }
            
            // These fields are the shared query keys. Each aggregate below binds currentPosNo,
            // currentMasNo and currentCloseDateString into a subselect on POS_DAY_CLOSE_MAS, so
            // they must be set before any section runs. The close number is truncated to an int,
            // for example 12.0 becomes 12. Because the subselect uses IN, documents of every close
            // master sharing these three values are included.
            currentMasNo = posDayCloseMas.getMasNo().intValue();
            // The report prints the user who created the close record as the cashier.
            currentCashier = posDayCloseMas.getCreateUserId();
            currentPosNo = posDayCloseMas.getPosNo();
            currentCloseDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());

            
            String shopId = posDayCloseMas.getShopId();
            String posNo = posDayCloseMas.getPosNo();
           
            String sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            // The shop row is needed up front: the fixed layout prints its name and first address
            // line, and the template variables read its address lines, phone and fax from this
            // field.
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosShopMas.class, sql, Arrays.asList(shopId));
            if (posShopMas == null) {
                return false;
            }
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            // The register row must exist for printing to go ahead, though its contents are not
            // read in this class.
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class,
                    sql, Arrays.asList(posNo));
            if (posRegMas == null) {
                return false;
            }
            
            // First choice: a register IO row typed PRINTMODEL_ID_DAYCLOSE naming both an IO model
            // and a print model. ORDER BY REC_KEY makes the earliest such row the one used.
            List<Object> daycloseEntities = LocalPersistence.getResultList(PosRegIo.class,
                    "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                    new Object[]{
                        posNo,//POS_NO = ?
                        "PRINTMODEL_ID_DAYCLOSE", // PRINTMODEL_TYPE = ?
                    });
            // No dedicated day-close row: fall back to the register's sale IO setting, preferring
            // a row that also names a print model and otherwise accepting any row with an IO
            // model. On this path the template comes from DAYENDRPT rather than from the register
            // row.
            if (daycloseEntities.isEmpty()) {
                List<Object> entities = LocalPersistence.getResultList(PosRegIo.class,
                        "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                        new Object[]{
                            posNo,//POS_NO = ?
                            "PRINTMODEL_ID_SALE", // PRINTMODEL_TYPE = ?
                        });
                if (entities.isEmpty()) {
                    // The second try drops the print-model condition, so a register set up with
                    // only an IO model still gets a printer.
                    entities = LocalPersistence.getResultList(PosRegIo.class,
                            "SELECT IOMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 ORDER BY REC_KEY ASC",
                            new Object[]{
                                posNo,//POS_NO = ?
                                "PRINTMODEL_ID_SALE", // PRINTMODEL_TYPE = ?
                            });
                    // No sale IO row either, so there is no printer to use.
                    if (entities.isEmpty()) {
                        return false;
                    }
                }
                
                
                // The earliest matching row decides the IO model and so the port.
                String ioPrintModelId = ((PosRegIo) entities.get(0)).getIomodelId();
                System.out.println("ioPrintModelId:" + ioPrintModelId);
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql,
                        Arrays.asList(ioPrintModelId));
                if (posiomodel == null) {
                    return false;
                }
                
                
                // A missing port becomes "", which this branch rejects below before anything is
                // written.
                String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                // In LPR mode the port name is replaced by the name
                // MacPrinter.getMacReportFileName returns for it. The report is written there and
                // then sent with MacPrinter.callLprPrinter once writing completes.
                if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                    printPort = MacPrinter.getMacReportFileName(printPort);
                }
                custDispPriceCommand = posiomodel.getCustDispPriceCommand() == null ? "": posiomodel.getCustDispPriceCommand();
                // A blank DAYENDRPT skips the query and yields null, as does a name with no
                // POSDAYEND_PRINT_MODEL row. Both cases lead to the fixed layout.
                PosdayendPrintModel posdayendPrintModel = appSettingDayendRpt == null || "".equals(appSettingDayendRpt) ? null
                        : (PosdayendPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosdayendPrintModel.class,
                                "SELECT * FROM POSDAYEND_PRINT_MODEL WHERE PRINTMODEL_ID = ?",
                                Arrays.asList(appSettingDayendRpt));
                
                
                System.out.println("printPort:" + printPort);
                // The blank test comes after the Mac renaming, which leaves blank ports alone, so
                // "" still reaches it.
                if ("".equals(printPort)) {
                    return false;
                }
                // No template: one copy of the fixed layout. With a template, the model's print
                // count sets the number of copies, and any count below 2 gives one copy: 0 or 1
                // prints once, 3 prints three times. Each copy reopens the port and runs every
                // query again.
                if (posdayendPrintModel == null) {
                    startToPrintReceipt(applicationHomeVariable, printPort);
                } else {
                    int printTimes = posdayendPrintModel.getPrintTimes();
                    for (int i = 0; i < (printTimes <= 1 ? 1 : printTimes); i++) {
                        startToPrintReceiptRefToTemplete(applicationHomeVariable, printPort, appSettingDayendRpt);
                    }
                }
                return true;
            } else {
               
                // Dedicated day-close row: its own PRINTMODEL_ID picks the template, and DAYENDRPT
                // is not consulted.
                String ioPrintModelId = ((PosRegIo) daycloseEntities.get(0)).getIomodelId();
                System.out.println("ioPrintModelId:" + ioPrintModelId);
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql,
                        Arrays.asList(ioPrintModelId));
                if (posiomodel != null) {
                    String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                    System.out.println("printPort:" + printPort);
                    // Same LPR renaming as in the fallback branch; a blank port is left as it is.
                    if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                        printPort =MacPrinter.getMacReportFileName(printPort);
                    }
                    custDispPriceCommand = posiomodel.getCustDispPriceCommand() == null ? "": posiomodel.getCustDispPriceCommand();
                    
                    // The model row is read for its print count, with the same rule that a count
                    // of 0 or 1 prints one copy. The template text itself is read later from
                    // detail rows keyed on the same PRINTMODEL_ID.
                    List<Object> entities = LocalPersistence.getResultList(PosdayendPrintModel.class,
                            "SELECT * FROM POSDAYEND_PRINT_MODEL WHERE PRINTMODEL_ID = ?",
                            new Object[]{
                                ((PosRegIo) daycloseEntities.get(0)).getPrintmodelId()//PRINTMODEL_ID = ?
                            });
                    if (!entities.isEmpty()) {
                        int printTimes = ((PosdayendPrintModel) entities.get(0)).getPrintTimes();
                        for (int i = 0; i < (printTimes <= 1 ? 1 : printTimes); i++) {
                            startToPrintReceiptRefToTemplete(applicationHomeVariable, printPort, 
                                    ((PosRegIo) daycloseEntities.get(0)).getPrintmodelId());
                        }
                    }
                    return true;
                } else {
                    return false;
                }                
            }         
        } catch (Throwable throwable) {
            // Any failure, such as a bad port, a query error or an encoding name the JVM does not
            // know, is logged, printed to the console and shown as one generic message, and the
            // call reports false.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println(throwable.getMessage());
            EpbSimpleMessenger.showSimpleMessage("Print report failed!");
            return false;
        }
    }
    /**
     * Five is the number of slash-separated parts parseCOMPortParametersString expects; that
     * method checks the count with a literal.
     */
    private static final int COM_PORT_PARAMETER_NUMBER = 5;
    private String orgId;
    /**
     * Close master found by doPrint; the template variables read most header values straight from
     * it.
     */
    private PosDayCloseMas posDayCloseMas;
    /**
     * Register row looked up by doPrint; a null result stops the print.
     */
    private PosRegMas posRegMas;
    /**
     * Shop of the close record, read by the fixed layout and by the address, phone and fax
     * variables.
     */
    private PosShopMas posShopMas;
    /**
     * Close number, register and close day in yyyy/MM/dd form, set once per run from the close
     * master and bound into every aggregate query.
     */
    private int currentMasNo;
    private String currentPosNo;
    private String currentCloseDateString;
    /**
     * Creating user of the close record, printed as the cashier by the fixed layout.
     */
    private String currentCashier;
    /**
     * "Y" when reports go through LPR on Mac OS X; doPrint forces it to "N" on other systems.
     */
    private String appSettingMacLprRpt;
    private String appSettingMacLprRptPrn;



    /**
     * Writes the fixed 40-column report straight to the port file: shop header, close number, net
     * sales, one row per payment method and currency, collected total, sales breakdown, receipt
     * counts and range, cashier, then a cut command. Each figure runs its own query, and a query
     * that fails or sums nothing prints as zero or blank rather than stopping the report.
     */
    private void startToPrintReceipt(ApplicationHomeVariable applicationHomeVariable, String printPort) throws FileNotFoundException, IOException {
        FileOutputStream ioPrint = null;
        // The port is opened before the try, so an open failure skips the finally and propagates
        // to doPrint, which shows its generic failure message.
        ioPrint = new FileOutputStream(printPort);
        boolean isOk = false;
        try {
            // Read once because the void-receipts query needs different SQL for database type 0.
            int dbType = EpbSharedObjects.getDbType();

            String line = "";
            String output = "";
            String sql = "";
            // Shop name and address go through the configured charset; the dashed rules and fixed
            // captions are written with the platform default.
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes(appSettingPrinterencoding));
                ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((posShopMas.getShopName() + "\r\n").getBytes());
                ioPrint.write((posShopMas.getAddress1() + "\r\n").getBytes());
            }
            // The rule is 40 characters wide, and each composed row below splits 40 columns
            // between caption and value, for example 28 plus 12 in the date line.
            ioPrint.write("----------------------------------------\r\n".getBytes());
            // Month/day/year and 24-hour time of the moment of printing, not of the close.
            output = "Date : " + String.format("%1$tm/%1$td/%1$tY %1$tT", new Date());
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            output = currentMasNo + "";
            // Right-aligns the close number in at least four places: 7 becomes "   7", while 12345
            // stays "12345".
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
            // This net sales figure excludes only types G and J, whereas the later NET SALES row
            // includes just A, B and E. Rounding is subtracted with null counted as 0: totals
            // 100.00 and 50.00 with rounding 0.02 and null give 149.98.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B " +
                    " WHERE B.TRANS_TYPE NOT IN ('G', 'J') AND B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C " +
                    "WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?))";
            // When no document matches, SUM yields null, reading it throws, and the catch prints 0
            // instead. The same guard wraps every figure below.
            try {
                Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
                output = new BigDecimal(vector.get(0).toString()) + "";
            } catch (Exception ex) {
                output = BigDecimal.ZERO + "";
            }
            // Plain two decimals without grouping, so 1234.5 prints as 1234.50; the later figures
            // use the grouped form.
            output = String.format("%1$.2f", new BigDecimal(output));
            output = IOStringParser.setStringAlignment(output, "R", 28, "Y", "Y");
            line += output;
            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }
            ioPrint.write("\r\n".getBytes());
            // One row per payment method and payment currency, with the number of payments and
            // their summed amount.
            sql = "SELECT PM_ID,PAY_CURR_ID,COUNT(*),SUM(PAY_MONEY) FROM POSPAY B WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C " +
                    "WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
                    "GROUP BY PM_ID,PAY_CURR_ID";
            List results = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            Iterator iterator = results.iterator();
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            while (iterator.hasNext()) {
                // Columns are method 12, gap 3, currency 3, gap 4, count 4, gap 4 and amount 10,
                // adding up to the 40-character width. The gaps are empty strings passed through
                // the same alignment call.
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
                // The payment count is right-aligned in four places, so 3 becomes "   3".
                output = String.format("%1$4d", new BigInteger(output));
                output = IOStringParser.setStringAlignment(output, "L", 4, "Y", "Y");
                line += output;
                output = "";
                output = IOStringParser.setStringAlignment(output, "R", 4, "Y", "Y");
                line += output;
                output = data.get(3).toString();
                // Grouped two decimals: 1234.5 prints as 1,234.50 when the default locale groups
                // with commas.
                output = String.format("%1$,1.2f", new BigDecimal(output));
                output = IOStringParser.setStringAlignment(output, "R", 10, "Y", "Y");
                line += output;
                if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                    ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                } else {
                    ioPrint.write((line + "\r\n").getBytes());
                }
                // The running total adds the raw query values, not the formatted text, so grouping
                // commas never reach BigDecimal parsing.
                totalPayMoney = totalPayMoney.add(new BigDecimal(data.get(3).toString()));
            }
            line = "";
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
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            line = "";
            output = "GROSS SALES";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Gross sales sums BEFORE_DISC over types A, B and E.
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
            // SALES covers types A and B, net of rounding.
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
            // RETURN covers type E alone, net of rounding.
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
            // This NET SALES row covers A, B and E, so it equals the SALES row plus the RETURN
            // row: 500.00 and 20.00 give 520.00.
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
            // TOTAL_TAX summed over A, B and E documents.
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
            // TOTAL_NET summed over A, B and E documents.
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
            // Counts A and B documents. The count goes through the same two-decimal format as the
            // amounts, so 12 receipts print as 12.00.
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) " +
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
            output = "TOTAL RETURN RECEIPT:";
            output = IOStringParser.setStringAlignment(output, "L", 28, "Y", "Y");
            line += output;
            // Counts type E documents, printed in the same two-decimal form.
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
            // Counts every POSAUDIT row of type A, so two such rows on one document count twice,
            // unlike the distinct-document count used for void receipts.
            sql = "SELECT COUNT(DOC_ID) FROM POSAUDIT B " +
                    " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ) AND TYPE='A'";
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
            output = "RECEIPT FROM";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            // Lowest document id among the closed documents. With none, the catch leaves the field
            // empty.
            sql = "SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ";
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

            line = "";
            output = "RECEIPT TO";
            output = IOStringParser.setStringAlignment(output, "L", 14, "Y", "Y");
            line += output;
            // Highest document id, with the same empty fallback.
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
            output = "CASHIER";
            output = IOStringParser.setStringAlignment(output, "L", 16, "Y", "Y");
            line += output;
            // The cashier shown is the close record's creating user.
            output = currentCashier;
            output = IOStringParser.setStringAlignment(output, "R", 24, "Y", "Y");
            line += output;

            if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                ioPrint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
            } else {
                ioPrint.write((line + "\r\n").getBytes());
            }


            // Seven blank lines feed the paper before the cut command.
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            ioPrint.write("\r\n".getBytes());
            // ESC i: printer cut command
            String command = "27,105";
            // The command text is converted by IOStringParser.getSplitString and then written with
            // the platform charset.
            line = IOStringParser.getSplitString(command);
            ioPrint.write((line + "\r\n").getBytes());
            // Set after the last write, so the LPR submission below happens only for a fully
            // written report.
            isOk = true;
        } catch (Throwable throwable) {
            // A failure part-way is logged and shown here and not rethrown, so the partial output
            // is still flushed and closed.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Flush and close run in every case, releasing the port for the next copy or the next
            // print run.
            ioPrint.flush();
            ioPrint.close();
            if (isOk) {
                // In LPR mode the finished file is handed to the configured printer.
                if ("Y".equals(appSettingMacLprRpt)) {
                    MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
                }
            }
        }
    }

    // Parses "baud/dataBits/stopBits/parity/flowControl"; returns null on any invalid part
    public COMPortParameters parseCOMPortParametersString(String comPortParametersString) {
        // Null or empty input means no settings. Every rejected part returns the same null, so
        // callers cannot tell which part failed.
        if (comPortParametersString == null || comPortParametersString.equals("")) {
            return null;
        }

        StringTokenizer strTokenizer = new StringTokenizer(comPortParametersString, "/");
        // Exactly five slash-separated parts are needed. StringTokenizer skips empty parts, so
        // "9600//8/1/NONE/NONE" still counts as five, while "9600/8/1/NONE" has four and is
        // rejected.
        if (strTokenizer.countTokens() != 5) {
            return null;
        }

        COMPortParameters comPortParameters = new COMPortParameters();

        // A new tokenizer reads the parts in order from the first: baud rate, data bits, stop
        // bits, parity, flow control.
        strTokenizer = new StringTokenizer(comPortParametersString, "/");
        String baudRates = strTokenizer.nextToken();

        if (baudRates == null || baudRates.trim().equals("")) {
            return null;
        } else if (baudRates.trim().equals("1200") || baudRates.trim().equals("2400") || baudRates.trim().equals("4800") || baudRates.trim().equals("9600") || baudRates.trim().equals("19200") || baudRates.trim().equals("38400") || baudRates.trim().equals("57600") || baudRates.trim().equals("115200")) {
            comPortParameters.setBaudRates(Integer.parseInt(baudRates.trim()));
        } else {
            return null;
        }

        String dataBits = strTokenizer.nextToken();
        // Data bits must be a single character from 5 to 8.
        if (dataBits == null || dataBits.trim().equals("") || dataBits.trim().length() != 1) {
            return null;
        } else if (dataBits.trim().equals("5")) {
            comPortParameters.setDataBits(5);
        } else if (dataBits.trim().equals("6")) {
            comPortParameters.setDataBits(6);
        } else if (dataBits.trim().equals("7")) {
            comPortParameters.setDataBits(7);
        } else if (dataBits.trim().equals("8")) {
            comPortParameters.setDataBits(8);
        } else {
            return null;
        }

        String stopBits = strTokenizer.nextToken();
        if (stopBits == null || stopBits.trim().equals("")) {
            return null;
        } else if (stopBits.trim().equals("1")) {
            comPortParameters.setStopBits(1);
        } else if (stopBits.trim().equals("2")) {
            comPortParameters.setStopBits(2);
        } else if (stopBits.trim().equals("15")) {
            comPortParameters.setStopBits(3);
        } else {
            return null;
        }

        String paritySchema = strTokenizer.nextToken();
        if (paritySchema == null || paritySchema.trim().equals("")) {
            return null;
        } else if (paritySchema.trim().toUpperCase().equals("NONE")) {
            comPortParameters.setParitySchema(0);
        } else if (paritySchema.trim().toUpperCase().equals("ODD")) {
            comPortParameters.setParitySchema(1);
        } else if (paritySchema.trim().toUpperCase().equals("EVEN")) {
            comPortParameters.setParitySchema(2);
        } else if (paritySchema.trim().toUpperCase().equals("SPACE")) {
            comPortParameters.setParitySchema(4);
        } else if (paritySchema.trim().toUpperCase().equals("MARK")) {
            comPortParameters.setParitySchema(3);
        } else {
            return null;
        }

        String flowControl = strTokenizer.nextToken();
        if (flowControl == null || flowControl.trim().equals("")) {
            return null;
        } else if (flowControl.trim().toUpperCase().equals("NONE")) {
            comPortParameters.setFlowControl(0);
        } else if (flowControl.trim().toUpperCase().equals("RTSCTS_IN")) {
            comPortParameters.setFlowControl(1);
        } else if (flowControl.trim().toUpperCase().equals("RTSCTS_OUT")) {
            comPortParameters.setFlowControl(2);
        } else if (flowControl.trim().toUpperCase().equals("XONXOFF_IN")) {
            comPortParameters.setFlowControl(4);
        } else if (flowControl.trim().toUpperCase().equals("XONXOFF_OUT")) {
            comPortParameters.setFlowControl(8);
        } else {
            return null;
        }

        // Example: "9600/8/1/even/xonxoff_out" gives baud rate 9600, data bits 8, stop bits 1,
        // parity 2 and flow control 8.
        return comPortParameters;
    }

    public COMPortParameters getCashCOMPortParameters() {
        // Before doPrint has run, the field is null and null comes back. After doPrint, a model
        // without a command leaves "", which the parser also turns into null.
        if (custDispPriceCommand == null) {
            return null;
        }
        return parseCOMPortParametersString(custDispPriceCommand);
    }

    /**
     * Prints the template sections in a fixed order: type A, type B once per closed document, type
     * D, type E once per drawer amount, then type F. Output goes to a network printer when the
     * port text is recognised as a network address, and otherwise to the port opened as a file. A
     * section with no template lines prints nothing, and the next one still runs.
     */
    private void startToPrintReceiptRefToTemplete(ApplicationHomeVariable applicationHomeVariable, String printPort, String printmodelId) throws FileNotFoundException, IOException {
        if (EpbPosCheckUtility.isNetPort(printPort)) {
            System.out.println("net print:" + printPort);
            String defaultEncoding;
            String encoding;
            Socket client = new Socket();
            // raw printing port, 1 second connect timeout
            client.connect(new InetSocketAddress(printPort, 9100), 1000);
            
            // A failed connection has already thrown out of this method into doPrint's handler,
            // which reports the print as failed.
            defaultEncoding = System.getProperty("file.encoding");
            
            // Socket text uses the POS printer charset setting and falls back to the JVM's
            // file.encoding. The report's printer-encoding field applies to the file path.
            encoding = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnCharset;

            if (encoding == null || encoding.length() == 0) {
                encoding    =   defaultEncoding;
            }
            
            // Auto-flush is on, and each section also flushes after every line, so text reaches
            // the printer as each line is finished.
            PrintWriter socketWriter = new PrintWriter(new OutputStreamWriter(client.getOutputStream(),encoding), true);

            try {
                if (socketWriter == null) {
                    return;
                }
                
                // The same call sequence as the file path below, with a null stream. With
                // isNetPrint true, the sections write to the socket writer and never touch the
                // stream.
                this.printReceiptNormal(null, printmodelId, "A", true, socketWriter);
                this.printReceiptTransiction(null, printmodelId, true, socketWriter);
                this.printReceiptNormal(null, printmodelId, "D", true, socketWriter);
                this.printReceiptDrawer(applicationHomeVariable, null, printmodelId, "E", true, socketWriter);
                this.printReceiptNormal(null, printmodelId, "F", true, socketWriter);
            } finally {
                // The socket is closed in finally, so an error in a section does not leave the
                // connection open.
                if (client != null) {
                    client.close();
                }
            }
        } else {
            System.out.println("serial print:" + printPort);

            FileOutputStream ioPrint;
            try {
                // An open failure is turned into a null stream here, and the check below reports
                // it with its own message and returns without throwing.
                ioPrint = new FileOutputStream(printPort);
            } catch (Throwable ex) {
                ioPrint = null;
            }
            if (ioPrint == null) {
                EpbSimpleMessenger.showSimpleMessage("Init print port failed!");
                return;
            }

            boolean isOk	=	false;

            try {
                String line = "";

                // The call order sets the report order. Each section reads its own template rows
                // by type, so a model can leave any type out.
                this.printReceiptNormal(ioPrint, printmodelId, "A", false, null);
                this.printReceiptTransiction(ioPrint, printmodelId, false, null);
                this.printReceiptNormal(ioPrint, printmodelId, "D", false, null);
                this.printReceiptDrawer(applicationHomeVariable, ioPrint, printmodelId, "E", false, null);
                this.printReceiptNormal(ioPrint, printmodelId, "F", false, null);

                // Each section catches and shows its own errors, so reaching this point does not
                // mean every section printed.
                isOk	=	true;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                // The stream is flushed and closed in every case, before the optional LPR
                // submission.
                ioPrint.flush();
                ioPrint.close();
                
                if (isOk && "Y".equals(appSettingMacLprRpt)) {
                    MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
                }
            }
        }
    }
    /**
     * Shared zero used as the default for missing amounts and as the starting value of every total
     * in calculateTotal.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Prints a receipt model: reads the model's detail lines, resolves each variable
     * placeholder to a value from the day-close data, and writes each formatted line
     * to the printer stream or the socket.
     */
    private Boolean printReceiptNormal(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            // An empty template id is treated as nothing to print and returns false.
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // Distinct line numbers for this section type, in ascending order; each becomes one
            // printed line.
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", 
                    Arrays.asList(new Object[]{printmodelid, type}));
            // A model without rows of this type returns false and prints nothing. The caller does
            // not check the result, so this is not treated as an error.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list1.size(); i++) {
                int j;
                Vector vector = list1.get(i);
                // LINE_NO may come back as Integer, Long, BigDecimal or BigInteger depending on
                // the driver. A value that cannot be converted gives null, and that line is
                // skipped.
                Integer lineNo = vector.get(0) == null ? null : objectCastToInteger(vector.get(0));
                if (lineNo == null) {
                    continue;
                }
                // All detail fields of this line, ordered by ORDER_NO, are joined left to right
                // into one output line.
                List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                PosdayendPrintModelDtl posdayendPrintmodeldtl = new PosdayendPrintModelDtl();
                String line = "";
                for (j = 0; j < list2.size(); ++j) {
                    posdayendPrintmodeldtl = (PosdayendPrintModelDtl) list2.get(j);
                    // Null template fields become empty strings so the comparisons below never see
                    // null. The length stays nullable and is passed unchanged to the alignment
                    // call.
                    String title = posdayendPrintmodeldtl.getTitle() == null ? "" : posdayendPrintmodeldtl.getTitle();
                    String varialbe = posdayendPrintmodeldtl.getVariable() == null ? "" : posdayendPrintmodeldtl.getVariable();
                    String format = posdayendPrintmodeldtl.getFormat() == null ? "" : posdayendPrintmodeldtl.getFormat();
                    Integer lineLength = posdayendPrintmodeldtl.getLenth();
                    String align = posdayendPrintmodeldtl.getAlign() == null ? "" : posdayendPrintmodeldtl.getAlign().toString();
                    String printCommand = posdayendPrintmodeldtl.getPrintCommand() == null ? "" : posdayendPrintmodeldtl.getPrintCommand();
                    String output = "";
                        // A detail's print command is converted by
                        // EpbPosStringParser.getSplitString and placed in the line ahead of that
                        // detail's text.
                        if (printCommand == null || printCommand.equals("")) {
                        } else {
                            line = line + EpbPosStringParser.getSplitString(printCommand);
                        }
                                // Variable names must match exactly, including case and the @
                                // delimiters. The first matching branch decides the value, and
                                // each aggregate variable runs a fresh query every time it appears
                                // in the template.
                                if (varialbe.equals("@ORG_NAME@")) {
                                    output = EpbCommonQueryUtility.getOrgName(this.posDayCloseMas.getOrgId());
                                } else if

                                (varialbe.equals("@SHOP_ID@")) {
                                    output = this.posDayCloseMas.getShopId();
                                } else if

                                (varialbe.equals("@SHOP_NAME@")) {
                                    // The shop name is looked up again by the close record's shop
                                    // id, giving "" on failure, rather than read from posShopMas.
                                    output = getShopName(this.posDayCloseMas.getShopId());
                                } else if

                                (varialbe.equals("@ADDRESS1@")) {
                                    output = this.posShopMas.getAddress1() == null ? "" : this.posShopMas.getAddress1();
                                } else if

                                (varialbe.equals("@ADDRESS2@")) {
                                    output = this.posShopMas.getAddress2() == null ? "" : this.posShopMas.getAddress2();
                                } else if

                                (varialbe.equals("@ADDRESS3@")) {
                                    output = this.posShopMas.getAddress3() == null ? "" : this.posShopMas.getAddress3();
                                } else if

                                (varialbe.equals("@ADDRESS4@")) {
                                    output = this.posShopMas.getAddress4() == null ? "" : this.posShopMas.getAddress4();
                                } else if

                                (varialbe.equals("@PHONE@")) {
                                    output = this.posShopMas.getPhone() == null ? "" : this.posShopMas.getPhone();
                                } else if

                                (varialbe.equals("@FAX@")) {
                                    output = this.posShopMas.getFax() == null ? "" : this.posShopMas.getFax();
                                } else if

                                (varialbe.equals("@POS_NO@")) {
                                    output = this.posDayCloseMas.getPosNo();
                                } else if

                                (varialbe.equals("@SITE_NUM@")) {
                                    output = this.posDayCloseMas.getSiteNum() == null ? "" : String.valueOf(this.posDayCloseMas.getSiteNum());
                                } else if

                                (varialbe.equals("@MAS_NO@")) {
                                    // An empty format prints the raw value; otherwise the
                                    // template's format string goes to String.format. The close
                                    // number is a BigDecimal, so "%6.0f" turns 42 into "    42". A
                                    // format the value does not fit, such as %d, throws and ends
                                    // this section through the catch.
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getMasNo() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getMasNo()});
                                    }
                                } else if

                                (varialbe.equals("@EMP_ID@")) {
                                    output = this.posDayCloseMas.getEmpId();
                                } else if

                                (varialbe.equals("@EMP_NAME@")) {
                                    // Employee name for the close record's employee, limited to
                                    // the home organisation or to employees with no organisation.
                                    output = getEmpName(this.orgId, this.posDayCloseMas.getEmpId());
                                } else if

                                (varialbe.equals("@PRINT_DATE@")) {
                                    if (format == null || format.equals("")) {
                                        // The print date is the current time, taken separately for
                                        // each detail that uses it.
                                        output = new Date() + "";
                                    } else {
                                        output = String.format(format, new Object[]{new Date()});
                                    }
                                } else if

                                (varialbe.equals("@DOC_DATE@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getDocDate() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getDocDate()});
                                    }
                                } else if

                                (varialbe.equals("@CLOSE_DATE@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getCloseDate() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getCloseDate()});
                                    }
                                } else if

                                (varialbe.equals("@DOC_ID@")) {
                                    output = this.posDayCloseMas.getDocId();
                                } else if

                                (varialbe.equals("@WEATHER@")) {
                                    output = this.posDayCloseMas.getWeather();
                                } else if

                                (varialbe.equals("@GUEST_NO@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getGuestNo() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getGuestNo()});
                                    }
                                } else if

                                (varialbe.equals("@TRIAL_NO@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getTrialNo() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getTrialNo()});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_TAXABLE@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getTotalTaxable() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getTotalTaxable()});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_TAX@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getTotalTax() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getTotalTax()});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_TAXABLE_CR@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getTotalTaxableCr() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getTotalTaxableCr()});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_TAX_CR@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getTotalTaxCr() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getTotalTaxCr()});
                                    }
                                } else if

                                (varialbe.equals("@REMIT_TAX@")) {
                                    if (format == null || format.equals("")) {
                                        // Remitted tax adds the tax and tax-credit totals with
                                        // null counted as zero: 7.00 and null give 7.00, while
                                        // 7.00 and 1.50 give 8.50.
                                        output = (this.posDayCloseMas.getTotalTax() == null ? ZERO : this.posDayCloseMas.getTotalTax()).add(this.posDayCloseMas.getTotalTaxCr() == null ? ZERO : this.posDayCloseMas.getTotalTaxCr()) + "";
                                    } else {
                                        output = String.format(format, new Object[]{(this.posDayCloseMas.getTotalTax() == null ? ZERO : this.posDayCloseMas.getTotalTax()).add(this.posDayCloseMas.getTotalTaxCr() == null ? ZERO : this.posDayCloseMas.getTotalTaxCr())});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_TAXABLE_BALANCE@")) {
                                    if (format == null || format.equals("")) {
                                        // Taxable balance is the close record's taxable total plus
                                        // its taxable-credit total.
                                        output = this.posDayCloseMas.getTotalTaxable().add(this.posDayCloseMas.getTotalTaxableCr()) + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getTotalTaxable().add(this.posDayCloseMas.getTotalTaxableCr())});
                                    }
                                } else if

                                (varialbe.equals("@SALES@")) {
                                    // @SALES@ is grand total less rounding over types A and B, the
                                    // same figure as the fixed layout's SALES row.
                                    BigDecimal sales = getSales();
                                    if (format == null || format.equals("")) {
                                        output = sales + "";
                                    } else {
                                        output = String.format(format, new Object[]{sales});
                                    }
                                } else if

                                (varialbe.equals("@NET_SALES@")) {
                                    BigDecimal netSales = getNetSales(false);
                                    if (format == null || format.equals("")) {
                                        output = netSales + "";
                                    } else {
                                        output = String.format(format, new Object[]{netSales});
                                    }
                                } else if

                                (varialbe.equals("@NET_SALES2@")) {
                                    // Variables ending in 2 call their helper with true, which
                                    // widens the document types included; @NET_SALES2@, for
                                    // example, adds types G and J to what @NET_SALES@ counts.
                                    BigDecimal netSales = getNetSales(true);
                                    if (format == null || format.equals("")) {
                                        output = netSales + "";
                                    } else {
                                        output = String.format(format, new Object[]{netSales});
                                    }
                                } else if

                                (varialbe.equals("@RETURN@")) {
                                    // @RETURN@ covers type E documents, net of rounding.
                                    BigDecimal returnAmt = getReturn();
                                    if (format == null || format.equals("")) {
                                        output = returnAmt + "";
                                    } else {
                                        output = String.format(format, new Object[]{returnAmt});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_NET_SALES2(EX GST)@")) {
                                    BigDecimal netSalesExGst = getNetSalesExGst(true);
                                    if (format == null || format.equals("")) {
                                        output = netSalesExGst + "";
                                    } else {
                                        output = String.format(format, new Object[]{netSalesExGst});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_NET_SALES(EX GST)@")) {
                                    BigDecimal netSalesExGst = getNetSalesExGst(false);
                                    if (format == null || format.equals("")) {
                                        output = netSalesExGst + "";
                                    } else {
                                        output = String.format(format, new Object[]{netSalesExGst});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_NET_SALES@")) {
                                    BigDecimal amt = getTotalNetSales(false);
                                    if (format == null || format.equals("")) {
                                        output = amt + "";
                                    } else {
                                        output = String.format(format, new Object[]{amt});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_NET_SALES2@")) {
                                    BigDecimal amt = getTotalNetSales(true);
                                    if (format == null || format.equals("")) {
                                        output = amt + "";
                                    } else {
                                        output = String.format(format, new Object[]{amt});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_SALES RECEIPT@")) {
                                    // Receipt counts come back as BigDecimal, so with an empty
                                    // format they print as plain integers such as 12.
                                    BigDecimal totalSalesReceipt = getTotalSalesReceipt();
                                    if (format == null || format.equals("")) {
                                        output = totalSalesReceipt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalSalesReceipt});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_RETURN RECEIPT@")) {
                                    BigDecimal totalReturnReceipt = getTotalReturnReceipt();
                                    if (format == null || format.equals("")) {
                                        output = totalReturnReceipt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalReturnReceipt});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_REFUND_RECEIPT@")) {
                                    // @TOTAL_REFUND_RECEIPT@ counts type J documents.
                                    BigDecimal totalRefundReceipt = getTotalRefundReceipt();
                                    if (format == null || format.equals("")) {
                                        output = totalRefundReceipt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalRefundReceipt});
                                    }
                                } else if

                                (varialbe.equals("@GROSS_SALES@")) {
                                    BigDecimal grossSales = getGrossSales(false);
                                    if (format == null || format.equals("")) {
                                        output = grossSales + "";
                                    } else {
                                        output = String.format(format, new Object[]{grossSales});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_COLLECTED@")) {
                                    // @TOTAL_COLLECTED@ sums every payment amount on the closed
                                    // documents, whatever their type.
                                    BigDecimal totalCollected = getTotalCollected();
                                    if (format == null || format.equals("")) {
                                        output = totalCollected + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalCollected});
                                    }
                                } else if

                                (varialbe.equals("@GST@")) {
                                    // @GST@ and @TOTAL_SALES_GST@ both resolve through
                                    // getSalesGst(false), so they print the same value.
                                    BigDecimal gst = getSalesGst(false);
                                    if (format == null || format.equals("")) {
                                        output = gst + "";
                                    } else {
                                        output = String.format(format, new Object[]{gst});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_GST@")) {
                                    // @TOTAL_GST@ differs from @GST@ by also counting E documents.
                                    BigDecimal gst = getTotalGst(false);
                                    if (format == null || format.equals("")) {
                                        output = gst + "";
                                    } else {
                                        output = String.format(format, new Object[]{gst});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_GST2@")) {
                                    BigDecimal gst = getTotalGst(true);
                                    if (format == null || format.equals("")) {
                                        output = gst + "";
                                    } else {
                                        output = String.format(format, new Object[]{gst});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_SALES_GST@")) {
                                    BigDecimal gst = getSalesGst(false);
                                    if (format == null || format.equals("")) {
                                        output = gst + "";
                                    } else {
                                        output = String.format(format, new Object[]{gst});
                                    }
                                } else if

                                (varialbe.equals("@VOID_RECEIPTS@")) {
                                    BigDecimal voidReceipts = getVoidReceipts();
                                    if (format == null || format.equals("")) {
                                        output = voidReceipts + "";
                                    } else {
                                        output = String.format(format, new Object[]{voidReceipts});
                                    }
                                } else if

                                (varialbe.equals("@VOID_ITEMS@")) {
                                    BigDecimal voidItems = getVoidItems();
                                    if (format == null || format.equals("")) {
                                        output = voidItems + "";
                                    } else {
                                        output = String.format(format, new Object[]{voidItems});
                                    }
                                } else if

                                (varialbe.equals("@RECEIPT_FROM@")) {
                                    // @RECEIPT_FROM@ and @RECEIPT_TO@ are matched at this point
                                    // and print the lowest and highest document id, or "" when
                                    // there are none.
                                    String voidItems = getReceiptFrom();
                                    output = voidItems + "";
                                } else if

                                (varialbe.equals("@RECEIPT_TO@")) {
                                    String voidItems = getReceiptTo();
                                    output = voidItems + "";
                                } else if

                                (varialbe.equals("@TOTAL_SALES_AE@")) {
                                    // @TOTAL_SALES_AE@ is grand total less rounding over A, B and
                                    // E; @TOTAL_SALES@ below sums net plus tax without subtracting
                                    // rounding.
                                    BigDecimal totalSales = getTotalSalesAE();
                                    if (format == null || format.equals("")) {
                                        output = totalSales + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalSales});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_SALES@")) {
                                    BigDecimal totalSales = getTotalSales(false);
                                    if (format == null || format.equals("")) {
                                        output = totalSales + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalSales});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_DEPOSIT@")) {
                                    // Three deposit figures. @TOTAL_DEPOSIT@ takes net plus tax of
                                    // G documents that have a line flagged N. @TOTAL_DEPOSIT2@
                                    // takes net plus tax of all G and J documents.
                                    // @TOTAL_DEPOSIT_GJ@ takes grand total less rounding of G and
                                    // J.
                                    BigDecimal totalDeposit = getTotalDeposit();
                                    if (format == null || format.equals("")) {
                                        output = totalDeposit + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalDeposit});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_DEPOSIT2@")) {
                                    BigDecimal totalDeposit = getTotalDeposit2();
                                    if (format == null || format.equals("")) {
                                        output = totalDeposit + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalDeposit});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_DEPOSIT_GJ@")) {
                                    BigDecimal totalDeposit = getTotalDepositGJ();
                                    if (format == null || format.equals("")) {
                                        output = totalDeposit + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalDeposit});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_REFUND@")) {
                                    // @TOTAL_REFUND@ is type J. @TOTAL_RETURN@ is type E, and
                                    // @TOTAL_RETURN2@ adds J to it.
                                    BigDecimal totalRefund = getTotalRefund();
                                    if (format == null || format.equals("")) {
                                        output = totalRefund + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalRefund});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_RETURN@")) {
                                    BigDecimal totalReturn = getTotalReturn(false);
                                    if (format == null || format.equals("")) {
                                        output = totalReturn + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalReturn});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_RETURN2@")) {
                                    BigDecimal totalReturn = getTotalReturn(true);
                                    if (format == null || format.equals("")) {
                                        output = totalReturn + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalReturn});
                                    }
                                } else if

                                (varialbe.equals("@FLOAT@")) {
                                    // The float is the system amount of the drawer row whose
                                    // payment method is *FLOAT*.
                                    BigDecimal floatAmt = getFloat();
                                    if (format == null || format.equals("")) {
                                        output = floatAmt + "";
                                    } else {
                                        output = String.format(format, new Object[]{floatAmt});
                                    }
                                } else if

                                (varialbe.equals("@RECEIPT_FROM@")) {
                                    output = getReceiptFrom();
                                } else if

                                (varialbe.equals("@RECEIPT_TO@")) {
                                    output = getReceiptTo();
                                } else if

                                (varialbe.equals("@CASHIER@")) {
                                    output = this.posDayCloseMas.getCreateUserId();
                                } else if

                                (varialbe.equals("@DRAWERTOTAL@")) {
                                    // @DRAWERTOTAL@ sums every drawer system amount, float
                                    // included, and @NETDRAWER@ leaves the float row out. With a
                                    // float of 100 and cash of 450 they print 550 and 450.
                                    BigDecimal drawerTotal = getDrawerTotal();
                                    if (format == null || format.equals("")) {
                                        output = drawerTotal + "";
                                    } else {
                                        output = String.format(format, new Object[]{drawerTotal});
                                    }
                                } else if

                                (varialbe.equals("@NETDRAWER@")) {
                                    BigDecimal drawerTotalNet = getDrawerTotalNet();
                                    if (format == null || format.equals("")) {
                                        output = drawerTotalNet + "";
                                    } else {
                                        output = String.format(format, new Object[]{drawerTotalNet});
                                    }
                                } else if

                                (varialbe.equals("@SEQ_NO@")) {
                                    // The day-close sequence number prints as "" when unset.
                                    output = this.posDayCloseMas.getDaycloseSeqNo() == null ? "" : String.valueOf(this.posDayCloseMas.getDaycloseSeqNo());
                                } else if

                                (varialbe.equals("@TOTAL_SALE_QTY@")) {
                                    // Quantities sum STK_QTY of lines with LINE_TYPE S. SALE takes
                                    // A, B and H, RETURN takes E, and NET takes all four.
                                    BigDecimal saleQty = getTotalQty("SALE");
                                    if (format == null || format.equals("")) {
                                        output = saleQty + "";
                                    } else {
                                        output = String.format(format, new Object[]{saleQty});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_RETURN_QTY@")) {
                                    BigDecimal returnQty = getTotalQty("RETURN");
                                    if (format == null || format.equals("")) {
                                        output = returnQty + "";
                                    } else {
                                        output = String.format(format, new Object[]{returnQty});
                                    }
                                } else if (varialbe.equals("@TOTAL_QTY@")) {
                                    BigDecimal netQty = getTotalQty("NET");
                                    if (format == null || format.equals("")) {
                                        output = netQty + "";
                                    } else {
                                        output = String.format(format, new Object[]{netQty});
                                    }
                                } else if


                                (varialbe.equals("@LAST_DAYEND_CLOSE_DATE@")) {
                                    // The earliest creation time among the closed documents, or ""
                                    // when it cannot be read.
                                    Date lastDayendCloseDate = getLastDayendClseDay();
                                    if (format == null || format.equals("")) {
                                        output = lastDayendCloseDate == null ? "" : lastDayendCloseDate + "";
                                    } else {
                                        output = lastDayendCloseDate == null ? "" : String.format(format, new Object[]{lastDayendCloseDate});
                                    }
                                } else if

                                (varialbe.equals("@CREATE_USER_ID@")) {
                                    output = this.posDayCloseMas.getCreateUserId();
                                } else if

                                (varialbe.equals("@CREATE_USER_NAME@")) {
                                    output = EpbCommonQueryUtility.getUserName(this.posDayCloseMas.getCreateUserId());
                                } else if

                                (varialbe.equals("@CREATE_DATE@")) {
                                    if (format == null || format.equals("")) {
                                        output = this.posDayCloseMas.getCreateDate() + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getCreateDate()});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_RECEIVE@")) {
                                    BigDecimal totalReceive = getTotalReceive();
                                    if (format == null || format.equals("")) {
                                        output = totalReceive + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalReceive});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_SYSTEM_AMT@")) {
                                    // @TOTAL_SYSTEM_AMT@ and @TOTAL_VERIFY_AMT@ leave the float
                                    // row out, and the NETT_ variants below include it. With a
                                    // float of 100 and a cash system amount of 450, the two system
                                    // figures are 450 and 550.
                                    BigDecimal totalSystemAmt = getTotalSystemAmt();
                                    if (format == null || format.equals("")) {
                                        output = totalSystemAmt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalSystemAmt});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_VERIFY_AMT@")) {
                                    BigDecimal totalSystemAmt = getTotalVerifyAmt();
                                    if (format == null || format.equals("")) {
                                        output = totalSystemAmt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalSystemAmt});
                                    }
                                } else if

                                (varialbe.equals("@NETT_TOTAL_SYSTEM_AMT@")) {
                                    BigDecimal totalSystemAmt = getNettTotalSystemAmt();
                                    if (format == null || format.equals("")) {
                                        output = totalSystemAmt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalSystemAmt});
                                    }
                                } else if

                                (varialbe.equals("@NETT_TOTAL_VERIFY_AMT@")) {
                                    BigDecimal totalSystemAmt = getNettTotalVerifyAmt();
                                    if (format == null || format.equals("")) {
                                        output = totalSystemAmt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalSystemAmt});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_DRAWER_DIFF@")) {
                                    // The drawer difference is system minus verified over all
                                    // drawer rows, float included: system 550 and verified 545
                                    // give 5.
                                    BigDecimal totalDrawerDiff = getTotalDrawerDiff();
                                    if (format == null || format.equals("")) {
                                        output = totalDrawerDiff + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalDrawerDiff});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_DOC_COUNT@")) {
                                    BigDecimal totalDocCount = getTotalDocCount();
                                    if (format == null || format.equals("")) {
                                        output = totalDocCount + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalDocCount});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_ROUND_AMT@")) {
                                    BigDecimal totalRoundAmt = getTotalRoundAmt();
                                    if (format == null || format.equals("")) {
                                        output = totalRoundAmt + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalRoundAmt});
                                    }
                                } else {
                                    // Any other variable text is printed literally, so a template
                                    // can put fixed text, such as a separator, in the variable
                                    // field.
                                    output = varialbe;
                                }
                            // a titled variable that resolves to nothing is left out entirely
                            if (title == null || title.equals("") || output != null && !output.equals("") || varialbe == null || varialbe.equals("")) {
                                // Examples: title "FAX:" with a fax number prints "FAX:" and the
                                // number, while with no fax the detail prints nothing; title
                                // "THANK YOU" with no variable prints the title.
                                output = title + output;
                            } else {
                                output = "";
                            }
                        // Only non-empty text is aligned, so a suppressed detail adds nothing to
                        // the line rather than padding.
                        if (output == null || output.equals("")) {
                        } else {
                            output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                        }
                        line += output;
                }

                // Network lines end with the JVM's line separator through println. File lines get
                // an explicit CR LF and the configured printer encoding.
                if (isNetPrint) {
                    socketWriter.println(line);
                    socketWriter.flush();

                } else {
                    if ((this.appSettingPrinterencoding == null) || (appSettingPrinterencoding.length() == 0)) {
                        ioprint.write((line + "\r\n").getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes(this.appSettingPrinterencoding));
                    }
                }
            }
            // True once every line number of this type has been written.
            return true;
        } catch (Throwable ex) {
            // An error stops the rest of this section only. It is logged and shown twice, as the
            // exception and as a short message, and the next section still runs.
            Logger.getLogger(PosdayendPrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt Failed!");
        }
        return false;
    }

    /**
     * Prints the type B template once per closed document, so each document gets its own block
     * with amounts taken from that document. Returns false without printing when the model has no
     * type B rows or the close has no documents.
     */
    private Boolean printReceiptTransiction(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            // Closed documents are ordered by document date and then by close-document number,
            // which sets the order of the blocks.
            List<PosDayCloseDoc> posDayCloseDocs = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN "
                    + "(SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ORDER BY POS_DOC_DATE, POS_DOC_MAS_NO ASC",
                    Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, "B"}));
            if (list1 == null || list1.isEmpty() || posDayCloseDocs == null || posDayCloseDocs.isEmpty()) {
                return false;
            }
            for (PosDayCloseDoc posDayCloseDoc : posDayCloseDocs) {

                // Only documents of types A, B, G, H, E and J are found; any other document gives
                // null and is skipped with no block.
                Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE IN ('A', 'B', 'G', 'H', 'E', 'J')",
                        Arrays.asList(new Object[]{posDayCloseDoc.getPosDocId()}));
                if (posmas == null) {
                    continue;
                }

                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = list1.get(j);
                    Integer lineNo = vector.get(0) == null ? null : objectCastToInteger(vector.get(0));
                    if (lineNo == null) {
                        continue;
                    }
                    // Template details are read again for each document and each line, so a close
                    // with many documents runs this query many times.
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, "B", lineNo}));
                    PosdayendPrintModelDtl posdayendprintmodeldtl = new PosdayendPrintModelDtl();
                    String line = "";
                    for (int k = 0; k < list2.size(); k++) {

                        posdayendprintmodeldtl = (PosdayendPrintModelDtl) list2.get(k);
                        String title = posdayendprintmodeldtl.getTitle() == null ? "" : posdayendprintmodeldtl.getTitle();
                        String varialbe = posdayendprintmodeldtl.getVariable() == null ? "" : posdayendprintmodeldtl.getVariable();
                        String format = posdayendprintmodeldtl.getFormat() == null ? "" : posdayendprintmodeldtl.getFormat();
                        Integer lineLength = posdayendprintmodeldtl.getLenth();
                        String align = posdayendprintmodeldtl.getAlign() == null ? "" : posdayendprintmodeldtl.getAlign().toString();
                        String printCommand = posdayendprintmodeldtl.getPrintCommand() == null ? "" : posdayendprintmodeldtl.getPrintCommand();
                        String output = "";
                        if (printCommand != null && !printCommand.equals("")) {
                            line += EpbPosStringParser.getSplitString(printCommand);
                        }
                        // The deposit amount applies to G, J and H documents and is 0 for the
                        // rest.
                        BigDecimal depositAmt = !"G".equals(posmas.getTransType() + "") && !"J".equals(posmas.getTransType() + "") && !"H".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getTotalDeposit();
                        // Sales and its pre-tax figure apply to A and E documents; B documents,
                        // like the deposit types, show 0.
                        BigDecimal salesAmt = !"A".equals(posmas.getTransType() + "") && !"E".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getGrantTotal();
                        BigDecimal salesAmtBeforeTax = !"A".equals(posmas.getTransType() + "") && !"E".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getTotalNet();
                        // The received amount uses the receivable for G, A, H, E and J, and 0 for
                        // B.
                        BigDecimal receiveAmt = !"G".equals(posmas.getTransType() + "") && !"A".equals(posmas.getTransType() + "") && !"H".equals(posmas.getTransType() + "") && !"E".equals(posmas.getTransType() + "") && !"J".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getReceivable();
                        if (varialbe.equals("@MAS_NO@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDayCloseDoc.getPosDocMasNo());
                            } else {
                                output = posDayCloseDoc.getPosDocMasNo() == null ? "" : posDayCloseDoc.getPosDocMasNo() + "";
                            }
                        } else if (varialbe.equals("@LLAP4_MAS_NO@")) {
                            // The close-document number is truncated to an int before padding; a
                            // null number throws and ends the section through the catch.
                            Integer llap4MasNo = posDayCloseDoc.getPosDocMasNo().intValue();
                            //实际销售必须四位数前面0 补齐
                            output = llap(llap4MasNo.toString(), 4, new Character('0')) + "";
                        } else if (varialbe.equals("@DOC_ID@")) {
                            output = posDayCloseDoc.getPosDocId();
                        } else if (varialbe.equals("@SALES_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, salesAmt);
                            } else {
                                output = salesAmt + "";
                            }
                        } else if (varialbe.equals("@SALES_AMT_BEFORE_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, salesAmtBeforeTax);
                            } else {
                                output = salesAmtBeforeTax + "";
                            }
                        } else if (varialbe.equals("@DEPOSIT_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, depositAmt);
                            } else {
                                output = depositAmt + "";
                            }
                        } else if (varialbe.equals("@RECEIVE_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, receiveAmt);
                            } else {
                                output = receiveAmt + "";
                            }
                        } else if (varialbe.equals("@DIFF_AMT_MARK@")) {
                            // Marks a document whose receivable differs from sales plus deposit.
                            // An A document with total 50 and receivable 50 gets no mark; an H
                            // document with deposit 20 and receivable 30 gets "*" because its
                            // sales amount counts as 0.
                            if (receiveAmt.compareTo(salesAmt.add(depositAmt)) == 0) {
                                output = "";
                            } else {
                                output = "*";
                            }
                        } else if (varialbe.equals("@GST@")) {
                            BigDecimal gst = posmas == null ? BigDecimal.ZERO : posmas.getTotalTax();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, gst);
                            } else {
                                output = gst + "";
                            }
                        } else {
                            output = varialbe;
                        }
                        // Same suppression rule as in the other sections, written as its negation:
                        // a titled variable with empty output prints nothing.
                        if (title != null && !title.equals("") && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")) {
                            output = "";
                        } else {
                            output = title + output;
                        }
                        //对齐字符串
                        if (output != null && !output.equals("")) {
                            output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                        }
                        line += output;
                    }
                    // Each finished line goes out at once; the socket writer is flushed after
                    // every line.
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                        ioprint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                    } else {
                        ioprint.write((line + "\r\n").getBytes());
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosdayendPrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

            EpbSimpleMessenger.showSimpleMessage("Print receipt transiction Failed!");
            return false;
        }

        return true;
    }

    /**
     * Prints the type E template once per drawer amount row of the close, one block per payment
     * method row, with amounts from that row alongside the overall drawer figures.
     */
    private Boolean printReceiptDrawer(ApplicationHomeVariable applicationHomeVariable, FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            // A copy of the home settings is pointed at app code POSDAYENDPRNSET, so DISPFLOAT is
            // read for that code without changing the caller's object.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSDAYENDPRNSET");
            String dispFloatSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DISPFLOAT");
            // A missing DISPFLOAT counts as "N". With "N" the float row stays in the list; any
            // other value adds PM_ID != '*FLOAT*' and drops it.
            dispFloatSetting = dispFloatSetting == null ? "N" : dispFloatSetting;

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            boolean skipThisLine = false;
            List<PosDayCloseAmt> posDayCloseAmts = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN "
                    + "(SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) "
                    + (dispFloatSetting.equals("N") ? "" : " AND PM_ID != '*FLOAT*'") + " ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, type}));

            // No type E template returns false. An empty amount list prints nothing and returns
            // true.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            BigDecimal lastLineNo = null;
            String lastPmId = null;
            for (PosDayCloseAmt posDayCloseAmt : posDayCloseAmts) {
                // Skips a row whose payment method and line number both equal the previous row's,
                // so rows (CASH, 1), (CASH, 1), (VISA, 2) print two blocks. A row with a null
                // payment method sets lastPmId to null, so the row after it is never skipped.
                if (lastPmId != null && lastLineNo != null) {
                    if (lastPmId.equals(posDayCloseAmt.getPmId() == null ? "" : posDayCloseAmt.getPmId())
                            && lastLineNo.compareTo(posDayCloseAmt.getLineNo() == null ? BigDecimal.ZERO : posDayCloseAmt.getLineNo()) == 0) {
                        continue;
                    }
                }
                lastPmId = posDayCloseAmt.getPmId();
                lastLineNo = posDayCloseAmt.getLineNo();
                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = list1.get(j);
                    Integer lineNo = vector.get(0) == null ? null : objectCastToInteger(vector.get(0));
                    if (lineNo == null) {
                        continue;
                    }
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                    PosdayendPrintModelDtl posdayendprintmodeldtl = new PosdayendPrintModelDtl();
                    String line = "";
                    for (int k = 0; k < list2.size(); k++) {

                        posdayendprintmodeldtl = (PosdayendPrintModelDtl) list2.get(k);
                        String title = posdayendprintmodeldtl.getTitle() == null ? "" : posdayendprintmodeldtl.getTitle();
                        String varialbe = posdayendprintmodeldtl.getVariable() == null ? "" : posdayendprintmodeldtl.getVariable();
                        String format = posdayendprintmodeldtl.getFormat() == null ? "" : posdayendprintmodeldtl.getFormat();
                        Integer lineLength = posdayendprintmodeldtl.getLenth();
                        String align = posdayendprintmodeldtl.getAlign() == null ? "" : posdayendprintmodeldtl.getAlign().toString();
                        String printCommand = posdayendprintmodeldtl.getPrintCommand() == null ? "" : posdayendprintmodeldtl.getPrintCommand();
                        String output = "";
                        if (printCommand != null && !printCommand.equals("")) {
                            line += EpbPosStringParser.getSplitString(printCommand);
                        }
                        if (varialbe.equals("@LINE_NO@")) {
                            if (format != null && !format.equals("")) {
                                // The line number is a BigDecimal, so a format such as "%3.0f"
                                // fits it and %d does not.
                                output = String.format(format, posDayCloseAmt.getLineNo());
                            } else {
                                output = posDayCloseAmt.getLineNo() == null ? "" : posDayCloseAmt.getLineNo() + "";
                            }
                        } else if (varialbe.equals("@PM_ID@")) {
                            output = posDayCloseAmt.getPmId();
                        } else if (varialbe.equals("@CURR_ID@")) {
                            // A row without a currency shows the organisation's home currency.
                            output = posDayCloseAmt.getCurrId() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : posDayCloseAmt.getCurrId();
                        } else if (varialbe.equals("@NAME@")) {
                            output = posDayCloseAmt.getName();
                        } else if (varialbe.equals("@COUNT@")) {
                            // Number of payments with this row's method across the closed
                            // documents, queried once for each detail that uses it.
                            BigDecimal count = getDrawerCount(posDayCloseAmt.getPmId());
                            if (format != null && !format.equals("")) {
                                output = String.format(format, count);
                            } else {
                                output = count + "";
                            }
                        } else if (varialbe.equals("@SYSTEM_AMT@")) {
                            if (format != null && !format.equals("")) {
                                // Drawer amounts are passed to the format as stored; with no
                                // format, a null amount prints as the text "null".
                                output = String.format(format, posDayCloseAmt.getSystemAmt());
                            } else {
                                output = posDayCloseAmt.getSystemAmt() + "";
                            }
                        } else if (varialbe.equals("@SYSTEM_AMT_HOME@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDayCloseAmt.getSystemAmtHome());
                            } else {
                                output = posDayCloseAmt.getSystemAmtHome() + "";
                            }
                        } else if (varialbe.equals("@SYSTEM_CURR_RATE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDayCloseAmt.getSystemCurrRate());
                            } else {
                                output = posDayCloseAmt.getSystemCurrRate() + "";
                            }
                        } else if (varialbe.equals("@VERIFY_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDayCloseAmt.getVerifyAmt());
                            } else {
                                output = posDayCloseAmt.getVerifyAmt() + "";
                            }
                        } else if (varialbe.equals("@DIFF_AMT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDayCloseAmt.getDiffAmt());

                            } else {
                                output = posDayCloseAmt.getDiffAmt() + "";
                            }
                        } else if (varialbe.equals("@DIFF_AMT_MARK@")) {
                            // "*" marks a row whose verified amount differs from its system
                            // amount; a null in either throws and ends the section through the
                            // catch.
                            if (posDayCloseAmt.getVerifyAmt().compareTo(posDayCloseAmt.getSystemAmt()) == 0) {
                                output = "";
                            } else {
                                output = "*";
                            }
                        } else if (varialbe.equals("@FLOAT@")) {
                            BigDecimal floatAmt = getFloat();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, floatAmt);
                            } else {
                                output = floatAmt + "";
                            }
                        } else if (varialbe.equals("@DRAWERTOTAL@")) {
                            BigDecimal drawerTotal = getDrawerTotal();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, drawerTotal);
                            } else {
                                output = drawerTotal + "";
                            }
                        } else if (varialbe.equals("@NETDRAWER@")) {
                            BigDecimal drawerTotalNet = getDrawerTotalNet();
                            if (format != null && !format.equals("")) {
                                output = String.format(format, drawerTotalNet);
                            } else {
                                output = drawerTotalNet + "";
                            }
                        } else {
                            output = varialbe;
                        }
                        if (title != null && !title.equals("") && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")) {
                            output = "";
                        } else {
                            output = title + output;
                        }
                        //对齐字符串
                        if (output != null && !output.equals("")) {
                            output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                        }
                        line += output;
                    }
                    if (!skipThisLine) {
                        if (isNetPrint) {
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else if (appSettingPrinterencoding != null && appSettingPrinterencoding.length() != 0) {
                            ioprint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                        } else {
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                    skipThisLine = false;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(PosdayendPrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

            EpbSimpleMessenger.showSimpleMessage("Print receipt cash drawer Failed!");
            return false;
        }
        return true;
    }

    /**
     * Narrows a numeric query value to Integer. Long 5 gives 5, and BigDecimal 3.9 gives 3 because
     * intValue truncates. Any other type is cast directly: null passes through as null, and a
     * failing cast, such as on a String, is caught and returned as null.
     */
    private Integer objectCastToInteger(Object object) {
        try {
            if (object instanceof Integer) {
                return (Integer) object;
            } else if (object instanceof Long) {
                return ((Long) object).intValue();
            } else if (object instanceof BigDecimal) {
                return ((BigDecimal) object).intValue();
            } else if (object instanceof BigInteger) {
                return ((BigInteger) object).intValue();
            } else {
                return (Integer) object;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Shop name for an id, or "" when no row is found or the query fails.
     */
    private String getShopName(String shopId) {
        try {
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(new Object[]{shopId}));
            return posShopMas == null ? "" : posShopMas.getShopName();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Name of the employee with this id in the given organisation, or with no organisation set; ""
     * when none is found or the query fails.
     */
    private String getEmpName(String orgId, String empId) {
        try {
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                    Arrays.asList(new Object[]{empId, orgId}));
            return epEmp == null ? "" : epEmp.getName();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * System amount of the *FLOAT* drawer row. No row, a null value or a failure gives zero.
     */
    private BigDecimal getFloat() {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SYSTEM_AMT FROM POS_DAY_CLOSE_AMT WHERE PM_ID = '*FLOAT*' AND MAS_REC_KEY IN "
                    + "(SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            return vector == null || vector.get(0) == null ? ZERO : new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Sum of all drawer system amounts for the close, float included; zero when nothing is summed.
     */
    private BigDecimal getDrawerTotal() {
        try {
            Vector total = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)", Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            if (total != null && total.get(0) != null) {
                return new BigDecimal(total.get(0).toString());
            }
        } catch (Exception ex) {
        }
        return BigDecimal.ZERO;
    }

    /**
     * The same sum without the *FLOAT* row.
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
     * Tax-inclusive net sales less rounding. With false, it counts A, B, E and H and adds deposit
     * net and tax for H; with true, it counts all six types using plain net plus tax. Example for
     * false: an A document with net 100, tax 7 and rounding 0.02, plus an H document with net 50,
     * deposit net 20, tax 3.5 and deposit tax 1.4, gives 181.88.
     */
    private BigDecimal getNetSales(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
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
            // An empty result sums to null, and the exception from reading it is returned as zero,
            // as in the other query helpers.
            return new BigDecimal(posIdListvector.get(0).toString());
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Same sums as getNetSales but without type E; with true it adds G but not J.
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
     * Grand total less rounding over types A and B.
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
     * Grand total less rounding over type E.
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
     * Pre-tax net. With false, it counts A, B, E and H and adds deposit net for H; with true, it
     * counts all six types using plain TOTAL_NET.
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
     * Number of A and B documents in the close.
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
     * Number of type E documents in the close.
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
     * Number of type J documents in the close.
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
     * BEFORE_DISC summed over A, B, E and H, or over all six types when true; the template calls
     * it with false.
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
     * Sum of all payment amounts on the closed documents, with no type filter.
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
     * Tax over A, B and H, adding deposit tax for H. With true, it counts G as well and drops the
     * deposit tax. E documents are not included either way.
     */
    private BigDecimal getSalesGst(boolean isWholeSystem) {
        String sql;
        if (isWholeSystem) {
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B ";
        } else {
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
     * Tax including E documents. With false, it counts A, B, E and H with deposit tax on H; with
     * true, it counts all six types.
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
    
    /**
     * Number of distinct documents having a POSAUDIT row of type B, so a document with three such
     * rows counts once.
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

            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());

        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
    
    /**
     * Number of POSAUDIT rows of type A, counted per row rather than per document.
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
     * Lowest document id among the closed documents; with none, MIN is null, reading it throws,
     * and "" is returned.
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
    
    /**
     * Highest document id, with the same "" fallback.
     */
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
     * Number of distinct payment rows with the given payment method; the join ties each payment to
     * a document of this close.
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
     * Grand total less rounding over A, B and E.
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
     * Tax-inclusive net without subtracting rounding. With true, it counts all six types; with
     * false, it counts A, B, E and H and adds deposit amounts for H.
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
     * Net plus tax of G documents that have at least one line with TRANS_FLG N.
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

    /**
     * Net plus tax of all G and J documents.
     */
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
     * Grand total less rounding over G and J.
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

    /**
     * Grand total less rounding over type J.
     */
    private BigDecimal getTotalRefund(){
        try {
            String SQL = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B  WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?)) AND B.TRANS_TYPE = 'J'";
            Vector result = EpbApplicationUtility.getSingleResult(SQL, Arrays.asList(new Object[]{ 
                        currentPosNo, currentMasNo, currentCloseDateString}));
            return new BigDecimal(result.get(0).toString());
        }catch (Exception ex) { return BigDecimal.ZERO;}        
    }

    /**
     * Grand total less rounding over E, with J added when true.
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
     * Stock quantity of lines with LINE_TYPE S, filtered by the line's own TRANS_TYPE. SALE takes
     * A, B and H, RETURN takes E, and any other text takes A, B, H and E.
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
     * Earliest creation time of the closed documents. Returns null when there are none or when the
     * driver's value is not a java.util.Date.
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
    
    /**
     * Receivable over A, G, H, E and J; B documents are not included.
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
     * Drawer system amounts without the float row.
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
     * Verified drawer amounts without the float row.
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
     * Drawer system amounts including the float row.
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
     * Verified drawer amounts including the float row.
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
     * Number of close-document rows, whatever the type of the document.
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
     * System minus verified, summed over all drawer rows including the float.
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
     * Sum of ROUND_AMT over all closed documents; zero when every value is null.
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
     * Recomputes the totals of one close master from its documents and writes them back in one
     * UPDATE. Documents are read with LocalPersistence and limited to the POS organisation in the
     * global setting. Each is classified by transaction type and, for G, by its first line's flag.
     * It does not use the instance fields, so it can run without doPrint.
     */
    public static void calculateTotal(BigDecimal recKey) {
        // The close record key is bound to both MAS_REC_KEY and MAIN_REC_KEY, so a close-document
        // row counts only when it carries the key in both columns.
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

            // Line counts add up with null counted as 0.
            aLineCount += (posmas.getLineCount() == null) ? 0 : posmas.getLineCount().intValue();

            // The flag of a document's first returned line decides how a G document is counted;
            // the SQL turns a null or empty flag into N.
            String aAOutSql = "SELECT "
                    + "(CASE WHEN TRANS_FLG IS NULL OR TRANS_FLG = '' THEN 'N' ELSE TRANS_FLG END) TRANS_FLG "
                    + "FROM POSLINE "
                    + "WHERE DOC_ID = ?";

            List<Object> aPoslineList = LocalPersistence.getResultList(Posline.class, aAOutSql, new Object[]{posmas.getDocId()});

            Character aTransFlg = ((Posline) aPoslineList.get(0)).getTransFlg();

            // Tax is added for every document whatever its type.
            aTotalTax = aTotalTax.add((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());

            // A, B and H count as sales at grand total, and their ex-tax figure subtracts
            // TOTAL_TAX: a grand total of 107 with tax 7 adds 107 to sales and 100 to sales ex
            // tax.
            if (Character.valueOf('A').equals(posmas.getTransType())
                    || Character.valueOf('B').equals(posmas.getTransType())
                    || Character.valueOf('H').equals(posmas.getTransType())) {

                aTotalSales = aTotalSales.add((posmas.getGrantTotal() == null) ? ZERO : posmas.getGrantTotal());

                aTotalSalesExTax = aTotalSalesExTax.add(((posmas.getGrantTotal() == null) ? ZERO : posmas.getGrantTotal())
                        .subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax()));

                // Calculate RefdocDeposit
                if (Character.valueOf('H').equals(posmas.getTransType())) {
                    // Reset for each H document, so each adds only its own referenced document's
                    // amounts.
                    aRefdocDeposit = ZERO;
                    aRefdocDepositTax = ZERO;

                    // The referenced document's net plus tax becomes the referenced deposit and
                    // its tax the referenced deposit tax. With net 50 and tax 3.5 that adds 53.5
                    // and 3.5; nothing is added when the reference finds no row.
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

                // E documents add their grand total to returns.
                aTotalReturn = aTotalReturn.add(posmas.getGrantTotal());

                aTotalReturnExTax = aTotalReturnExTax.add(
                        posmas.getGrantTotal()).subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());

            } else if (Character.valueOf('G').equals(posmas.getTransType())) {

                if (Character.valueOf('N').equals(aTransFlg) || Character.valueOf('K').equals(
                        aTransFlg)) {

                    aTotalDeposit = aTotalDeposit.add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());

                } else if (Character.valueOf('I').equals(aTransFlg)) {

                    // Example: grand total 100, grand total deposit 40 and deposit 30 add 90 to
                    // sales; with tax 6, sales ex tax gains 84.
                    aTotalSales = aTotalSales.add(posmas.getGrantTotal())
                            .subtract((posmas.getGrantTotalDeposit() == null) ? ZERO : posmas.getGrantTotalDeposit())
                            .add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());

                    aTotalSalesExTax = aTotalSalesExTax.add(posmas.getGrantTotal())
                            .subtract((posmas.getGrantTotalDeposit() == null) ? ZERO : posmas.getGrantTotalDeposit())
                            .add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit())
                            .subtract((posmas.getTotalTax() == null) ? ZERO : posmas.getTotalTax());
                }

            } else if (Character.valueOf('J').equals(posmas.getTransType())) {

                // J documents add their deposit to refunds.
                aTotalRefund = aTotalRefund.add((posmas.getTotalDeposit() == null) ? ZERO : posmas.getTotalDeposit());
            }

            // The receivable is added for every document, whatever its type.
            aTotalReceive = aTotalReceive.add(posmas.getReceivable());

            aPoslineList.clear();

            // Stock lines of A, B, H and E documents add to the total quantity.
            if (Character.valueOf('A').equals(posmas.getTransType())
                    || Character.valueOf('B').equals(posmas.getTransType())
                    || Character.valueOf('H').equals(posmas.getTransType())
                    || Character.valueOf('E').equals(posmas.getTransType())) {

                aStkQty = ZERO;
                String aAAOutSql = "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE IN ('A','B', 'H', 'E') AND LINE_TYPE = 'S'";

                aPoslineList = LocalPersistence.getResultList(Posline.class, aAAOutSql, new Object[]{posmas.getDocId()});

                for (Object line : aPoslineList) {

                    aStkQty = aStkQty.add(((Posline) line).getStkQty());

                }

                aTotalQty = aTotalQty.add(aStkQty);

                // Charge lines (LINE_TYPE C) whose stock item has REF_FLG4 set to Y add their
                // quantity and net line total to the charge totals.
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

                // For G documents, stock lines flagged N add to the deposit quantity instead of
                // the total quantity.
                aStkQty = ZERO;
                String aAAOutSql = "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE = 'G' AND TRANS_FLG = 'N' AND LINE_TYPE = 'S'";

                aPoslineList = LocalPersistence.getResultList(Posline.class, aAAOutSql, new Object[]{posmas.getDocId()});

                for (Object line : aPoslineList) {

                    aStkQty = aStkQty.add(((Posline) line).getStkQty());

                }

                aTotalDepositQty = aTotalDepositQty.add(aStkQty);

            }

        }

        // Console trace of the close key and receipt count before the update.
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

        // Parameters follow the SET order and end with the key. NET_SALES is computed here as
        // sales plus returns minus tax: 200, 30 and 12 give 218.
        EpbApplicationUtility.execute(aOutSql2, Arrays.asList(aMasCnt, aLineCount, aTotalQty, aTotalSales,
                aTotalSales.add(aTotalReturn).subtract(aTotalTax), aTotalReturn, aTotalReturnExTax, aTotalReceive, aTotalDeposit, aTotalRefund,
                aTotalSalesExTax, aTotalDepositQty, aTotalChargeQty, aTotalChargeAmt, aTotalRefdocDeposit, aTotalRefdocDepositTax, aTotalTax, recKey));

    }

    /**
     * Left-pads str with chr up to length: ("7", 4, '0') gives "0007", while a string already four
     * or more characters long, such as "12345", is returned unchanged.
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
    private static final BigDecimal ONE = BigDecimal.ONE;
}
