/*
 * Prints a register's day-end close report to a printer port or file, and separately recomputes
 * the stored totals of a close record. A print starts at one of the static print methods. Each
 * creates an instance whose doPrint loads the close record, the shop, the register and an I/O
 * model. From these it picks the output port and the template id, then hands them to
 * startToPrintReceiptRefToTemplete. That method writes the template sections in a fixed order,
 * substituting @NAME@ variables from the close record and from aggregate queries keyed on
 * currentCloseDocId, so doPrint must fill the instance fields before any section runs.
 * calculateTotal is static, uses none of those fields, and writes its sums back through the
 * caller's connection.
 */
package com.bririren.app.zpos.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.IOStringParser;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.app.xpos.utl.MacPrinter;

/**
 * All per-print state sits in instance fields that doPrint fills. The section printers and the
 * many total helpers only read them. calculateTotal stands apart: it is static and takes
 * everything it needs as arguments.
 */
public class ZposdayendPrint {

    /**
     * Leaves every instance field null (and currentCloseMasNo zero) until doPrint assigns them.
     */
    public ZposdayendPrint() {
    }

    /**
     * Finds the close record by its REC_KEY. The register, date and mas number arguments of
     * doPrint stay null and are not read on this path. Returns false when no close has that key or
     * a later lookup fails.
     */
    public static boolean print(ApplicationHome applicationHome, BigDecimal recKey) {
        // Each call uses a new instance, because the close record and ids are kept in fields
        // during one print.
        return new ZposdayendPrint().doPrint(applicationHome, recKey, null, null, null);
    }

    /**
     * The close is found by register, mas number and calendar day of the close date.
     */
    public static boolean print(ApplicationHome applicationHome, String posNo, Date closeDate, BigDecimal masNo) {
        // A null closeDate makes the date formatting inside doPrint throw. The catch there turns
        // that into false, so the caller gets no exception.
        return new ZposdayendPrint().doPrint(applicationHome, null, posNo, closeDate, masNo);
    } 

    /**
     * This returns true once the print has been started. Failures inside printing are logged and
     * do not change the result. A missing close, shop, register, I/O model or entry returns false.
     */
    private boolean doPrint(ApplicationHome applicationHome, BigDecimal docRecKey, String docPosNo, Date docCloseDate, BigDecimal docMasNo) {
        try {            
            // Kept for getEmpName and for the home-currency fallback in the drawer section, both
            // of which run long after this method has chosen the port.
            orgId                           = applicationHome.getOrgId(); 
            // Read into a local because only the fallback path uses it, both to check that the
            // template exists and as the template id passed on for printing.
            String appSettingDayendRpt      = BusinessUtility.getAppSetting(applicationHome, "DAYENDRPT");
            // Stored in a field rather than a local because the finally block of
            // startToPrintReceiptRefToTemplete checks it again to decide whether to hand the file
            // to lpr.
            appSettingMacLprRpt             = BusinessUtility.getAppSetting(applicationHome, "MACLPRRPT");

            // Lpr printing applies only on Mac OS X. Elsewhere the setting is forced to "N", so
            // the printer name is never read.
            if ("Y".equals(appSettingMacLprRpt)) {
                // The check is a substring test on the JVM's os.name property, so any name
                // containing "Mac OS X" keeps lpr printing enabled.
                String osName = System.getProperty("os.name");
                if (osName.indexOf("Mac OS X") < 0) {
                    appSettingMacLprRpt = "N";
                } else {
                    appSettingMacLprRptPrn = BusinessUtility.getAppSetting(applicationHome, "MACLPRRPTPRN");
                }
            }

            // One formatter serves two jobs: building the lookup key for the date query and
            // filling currentCloseDateString. Both rely on the same yyyy/MM/dd text.
            SimpleDateFormat yyyyMMddSimpleDateFormat       = new SimpleDateFormat("yyyy/MM/dd");
            if (docRecKey != null) {
                // A direct key lookup. The register, date and mas number arguments play no part
                // when a rec key is given.
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(docRecKey));
            } else {
                // The close date is matched on its yyyy/MM/dd text, so the time of day is ignored.
                // Both sides must use the same pattern for the lookup to hit.
                posDayCloseMas = (PosDayCloseMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?", Arrays.asList(docPosNo, docMasNo, yyyyMMddSimpleDateFormat.format(docCloseDate)));
            }
            // Every later step, including all section printers, reads posDayCloseMas, so nothing
            // can go on without it.
            if (posDayCloseMas == null) {
                return false;
            }
            // Every total helper and section query filters on this doc id. It must be set before
            // startToPrintReceiptRefToTemplete runs, or all the helpers will match nothing.
            currentCloseDocId    = posDayCloseMas.getDocId();
            // The close's mas number must not be null. A null here ends in the outer catch and the
            // method returns false.
            currentCloseMasNo    = posDayCloseMas.getMasNo().intValue();
            // The cashier is the user who created the close record.
            currentCashier       = posDayCloseMas.getCreateUserId();
            // currentPosNo and currentShopId are used together by the void-line and void-document
            // totals, which match on shop and register rather than on the close doc table.
            currentPosNo         = posDayCloseMas.getPosNo();
            currentCloseDateString = yyyyMMddSimpleDateFormat.format(posDayCloseMas.getCloseDate());
            currentShopId        = posDayCloseMas.getShopId();
            
            // Same value as currentPosNo. It is used for the register lookup and the I/O entry
            // queries that follow.
            String posNo         = posDayCloseMas.getPosNo();
            String sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            // The shop record feeds the address and phone variables. A close whose shop id has no
            // shop row cannot print.
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql,  Arrays.asList(currentShopId));
            if (posShopMas == null) {
                return false;
            }
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            // The register record is only checked for existence here. Nothing else in the print
            // reads it.
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, sql,  Arrays.asList(posNo));
            if (posRegMas == null) {
                return false;
            } 

            // Uses the register's first day-close I/O entry by REC_KEY. Both the I/O model id and
            // the print model id must be non-empty.
            List IOEntities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object [] { posNo, "PRINTMODEL_ID_DAYCLOSE" });
            // Without a day-close entry it falls back to the first sale entry. It takes that
            // entry's port, but the template comes from the DAYENDRPT setting.
            if (IOEntities.isEmpty()) {
                IOEntities = LocalPersistence.getResultList(PosRegIo.class, "SELECT IOMODEL_ID, PRINTMODEL_ID FROM POS_REG_IO WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 ORDER BY REC_KEY ASC", new Object [] { posNo, "PRINTMODEL_ID_SALE" });
                if (IOEntities.isEmpty()) {
                    return false;
                }
                // The fallback takes only the I/O model id from the sale entry. Its PRINTMODEL_ID
                // is ignored in favour of the DAYENDRPT setting.
                String ioPrintModelId = ((PosRegIo)IOEntities.get(0)).getIomodelId();
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql,  Arrays.asList(ioPrintModelId)); 
                if (posiomodel == null) { 
                    return false;
                }
                // A null port is turned into "" so that the empty-port check below rejects it
                // before any file is opened.
                String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                // With lpr printing on, output goes to a file named from the port and is sent to
                // the printer after closing. Without it, the port path is written directly.
                if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                    // The port name is replaced by a report file name built from it, so the bytes
                    // land in a file that is later sent to lpr rather than going straight to the
                    // device.
                    printPort = MacPrinter.getMacReportFileName(printPort);
                }

                // Here the template row is looked up only to confirm it exists. Printing itself
                // uses the setting value as the template id.
                PosdayendPrintModel posdayendPrintModel = appSettingDayendRpt == null || "".equals(appSettingDayendRpt) ? null : (PosdayendPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosdayendPrintModel.class, "SELECT * FROM POSDAYEND_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(appSettingDayendRpt));  
                // An empty port or a missing template returns false before any file is opened.
                if ("".equals(printPort)) {
                    return false;
                }
                if (posdayendPrintModel == null) {
                    return false;
                }

                // The template id passed here is the setting value, not the sale entry's print
                // model id.
                startToPrintReceiptRefToTemplete(applicationHome, printPort, appSettingDayendRpt);
                return true;
            } else {
                // On the normal path both the port and the template come from the register's first
                // day-close I/O entry.
                String ioPrintModelId = ((PosRegIo)IOEntities.get(0)).getIomodelId();
                sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
                PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql,  Arrays.asList(ioPrintModelId));  
                if (posiomodel != null) {
                    // Unlike the fallback, this path does not reject an empty port. Opening ""
                    // fails inside startToPrintReceiptRefToTemplete, which logs and returns, and
                    // this method still returns true.
                    String printPort = posiomodel.getPrintPort() == null ? "" : posiomodel.getPrintPort();
                    if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                        printPort = MacPrinter.getMacReportFileName(printPort);
                    }
                    // The entry's PRINTMODEL_ID is used as the template id. The DAYENDRPT setting
                    // plays no part on this path.
                    startToPrintReceiptRefToTemplete(applicationHome, printPort, ((PosRegIo)IOEntities.get(0)).getPrintmodelId());
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers errors from casts and from the database helpers, so a
            // caller never sees an exception from print.
            LOG.error("Print report failed!", throwable);
        } 
        return false;
    }

    /**
     * Writes sections A, B, D, E, F and K in that order, then blank lines and the cut command. The
     * order on paper follows these calls.
     */
    private void startToPrintReceiptRefToTemplete(ApplicationHome applicationHome, String printPort, String printmodelId) throws FileNotFoundException, IOException {  
        // Turns true only after the cut command has been written. The finally block uses it to
        // decide whether lpr gets the file.
        boolean isOk = false;
        FileOutputStream ioPrint;
        try {
            // If the port cannot be opened, the error is logged and nothing is printed. No
            // exception reaches the caller.
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            // Any failure to open the port, including a missing directory or an empty name, leaves
            // ioPrint null and is handled just below.
            ioPrint = null;
        }
        if (ioPrint == null) {
            LOG.error("Init print port failed!");
            return;
        }

        // Each section method catches its own errors and returns false. Their results are ignored
        // here, so a missing or failing section is left out and the following sections still
        // print.
        try {
            // Stays empty, so the writes below feed blank lines ahead of the cut.
            String line = EMPTY;
            // header
            printReceiptNormal(ioPrint, printmodelId, "A", false, null);

            // Section B repeats its template once per closed transaction.
            printReceiptTransiction(ioPrint, printmodelId, false, null);

            // Section D uses the same variable set as the header, so totals and close fields can
            // appear between the transactions and the drawer rows.
            printReceiptNormal(ioPrint, printmodelId, "D", false, null);

            // Sections E and K repeat their template once per drawer amount row.
            printReceiptDrawer(applicationHome, ioPrint, printmodelId, "E", false, null);

            // Section F is another single-pass block, typically placed between the two drawer
            // sections.
            printReceiptNormal(ioPrint, printmodelId, "F", false, null);

            // Section K runs the same drawer logic as E with its own template lines, so the drawer
            // rows can be printed a second time in another layout.
            printReceiptDrawer(applicationHome, ioPrint, printmodelId, "K", false, null);

            // Five blank lines feed the paper past the cutter before the cut.
            ioPrint.write(((line + "\r\n").getBytes()));
            ioPrint.write(((line + "\r\n").getBytes()));
            ioPrint.write(((line + "\r\n").getBytes()));
            ioPrint.write(((line + "\r\n").getBytes()));
            ioPrint.write((line + "\r\n").getBytes());

            // paper cut command
            String command = "27,105";
            // The comma list is turned into the bytes sent to the printer.
            line = IOStringParser.getSplitString(command);
            // The cut sequence is followed by CRLF like every other line written to the port.
            ioPrint.write((line + "\r\n").getBytes());

            // Reached only when every write above succeeded. An exception from a write skips it,
            // so lpr is not called for a partial report.
            isOk = true;
        } catch (Throwable throwable) {
            // The error is logged without a message, and the finally block still flushes and
            // closes the port.
            LOG.error(throwable);
        } finally {
            // The port is always flushed and closed. The file goes to lpr only when every section
            // was written without error.
            ioPrint.flush();
            // The stream must be closed before the lpr call below, so that the file is complete
            // when the printer job reads it.
            ioPrint.close();
            if (isOk && "Y".equals(appSettingMacLprRpt)) {
                // printPort here is the report file name chosen in doPrint, and the printer name
                // comes from MACLPRRPTPRN, read only when lpr printing was enabled.
                MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
            }
        }
    }




    /**
     * Prints every template line of the given type. Lines come in LINE_NO order, and fields within
     * a line in ORDER_NO order. A missing template id or no lines returns false and writes
     * nothing.
     */
    private Boolean printReceiptNormal(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter) {
        // Used for sections A, D and F. The variable set is shared by all three, so any of these
        // variables can appear in any of those sections.
        try {
            // Checked before any query so that an empty id does not run the template queries at
            // all.
            if (printmodelid == null || "".equals(printmodelid)) {
                return false;
            }

            // Distinct line numbers are fetched first, then each line's fields are fetched
            // separately.
            List list1 = LocalPersistence.getResultList(PosdayendPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", new Object[] { printmodelid, type });
            // A section with no template rows is simply absent from the report, because
            // startToPrintReceiptRefToTemplete ignores this false.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            for (Object entity : list1) {
                // The DISTINCT query only selects LINE_NO, so each entity here carries just the
                // line number and nothing else.
                final Integer lineNo =  entity == null ? null : ((PosdayendPrintModelDtl)entity).getLineNo();
                // Rows with a null line number are skipped.
                if (lineNo == null) {
                    continue;
                }

                // One query per template line. For a section with 8 lines that is 8 extra queries
                // on top of the distinct one.
                List list2 = LocalPersistence.getResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", new Object[] { printmodelid, type, lineNo });


                PosdayendPrintModelDtl posdayendPrintmodeldtl;
                // Starts empty for each template line, so fields never run over from one printed
                // line into the next.
                String line = EMPTY;
                // The fields are joined with no separator. Spacing comes only from the titles,
                // widths and alignment.
                for (int j = 0; j < list2.size(); j++) {
                    posdayendPrintmodeldtl = (PosdayendPrintModelDtl) list2.get(j);
                    // Title, variable, format and align default to "" so that the string
                    // comparisons below never hit null.
                    String title = posdayendPrintmodeldtl.getTitle() == null ? "" : posdayendPrintmodeldtl.getTitle();
                    String varialbe = posdayendPrintmodeldtl.getVariable() == null ? "" : posdayendPrintmodeldtl.getVariable();
                    String format = posdayendPrintmodeldtl.getFormat() == null ? "" : posdayendPrintmodeldtl.getFormat();
                    Integer lineLength = posdayendPrintmodeldtl.getLenth();
                    String align = posdayendPrintmodeldtl.getAlign() == null ? "" : posdayendPrintmodeldtl.getAlign().toString();
                    String fillBlank = posdayendPrintmodeldtl.getFillBlankFlg().toString() == null ? "" : posdayendPrintmodeldtl.getFillBlankFlg().toString();

                    String output = "";
                    
                    // The chain is tested in order and the first equal variable wins, so a
                    // variable that matches two branches uses only the earlier one.
                    if (varialbe.equals("@SHOP_ID@")) {
                        // A null shop id leaves output null, which the title rule further down
                        // treats the same as "".
                        output = posDayCloseMas.getShopId();
                    } else  if (varialbe.equals("@SHOP_NAME@")) {
                        // Queries the shop table again by id instead of reusing posShopMas. A
                        // missing shop or a failed query gives "".
                        output = getShopName(posDayCloseMas.getShopId());
                    } else  if (varialbe.equals("@ADDRESS1@")) {
                        output = posShopMas.getAddress1() == null ? "" : posShopMas.getAddress1();
                    } else  if (varialbe.equals("@ADDRESS2@")) {
                        output = posShopMas.getAddress2() == null ? "" : posShopMas.getAddress2();
                    } else  if (varialbe.equals("@ADDRESS3@")) {
                        output = posShopMas.getAddress3() == null ? "" : posShopMas.getAddress3();
                    } else  if (varialbe.equals("@ADDRESS4@")) {
                        output = posShopMas.getAddress4() == null ? "" : posShopMas.getAddress4();
                    } else  if (varialbe.equals("@PHONE@")) {
                        output = posShopMas.getPhone() == null ? "" : posShopMas.getPhone();
                    } else  if (varialbe.equals("@POS_NO@")) {
                        // Printed as stored on the close record. A null register number is handled
                        // by the title rule like an empty one.
                        output = posDayCloseMas.getPosNo();
                    } else  if (varialbe.equals("@SITE_NUM@")) {
                        // A null site number prints "" instead of the text "null".
                        output = posDayCloseMas.getSiteNum() == null ? "" : posDayCloseMas.getSiteNum() + "";
                    } else  if (varialbe.equals("@MAS_NO@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // The template format is applied with String.format. For example,
                            // "%10.2f" on 12.5 gives "     12.50". A format that does not fit the
                            // value's type throws and stops this section.
                            output = String.format(format, posDayCloseMas.getMasNo());
                        } else {
                            // String concatenation turns a null mas number into the text "null".
                            output = posDayCloseMas.getMasNo() + EMPTY;
                        }
                    } else  if (varialbe.equals("@EMP_ID@")) {
                        // Only the id is printed. The name comes from @EMP_NAME@, which looks the
                        // employee up within orgId.
                        output = posDayCloseMas.getEmpId();
                    } else  if (varialbe.equals("@EMP_NAME@")) {
                        // getEmpName returns "" for an unknown employee, so a titled name field
                        // then vanishes from the line.
                        output = getEmpName(orgId, posDayCloseMas.getEmpId());
                    } else  if (varialbe.equals("@PRINT_DATE@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // The format must take a date-time conversion. For example,
                            // "%1$tY/%1$tm/%1$td" prints year, month and day of the moment of
                            // printing, while "%d" throws and stops the section.
                            output = String.format(format, new Date());
                        } else {
                            // Without a format, the current time prints in Date's default toString
                            // form.
                            output = new Date() + EMPTY;
                        }
                    } else  if (varialbe.equals("@DOC_DATE@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // The document date of the close record, formatted the same way as
                            // @PRINT_DATE@.
                            output = String.format(format, posDayCloseMas.getDocDate());
                        } else {
                            output = posDayCloseMas.getDocDate() + EMPTY;
                        }
                    } else  if (varialbe.equals("@CLOSE_DATE@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // The close date as stored, including its time part, unlike the
                            // yyyy/MM/dd text used for lookup in doPrint.
                            output = String.format(format, posDayCloseMas.getCloseDate());
                        } else {
                            output = posDayCloseMas.getCloseDate() + EMPTY;
                        }
                    } else  if (varialbe.equals("@DOC_ID@")) {
                        // Prints the close record's own document id, the same value stored in
                        // currentCloseDocId.
                        output = posDayCloseMas.getDocId();
                    } else  if (varialbe.equals("@WEATHER@")) {
                        // A null weather leaves output null, so a titled weather field drops out
                        // of the line.
                        output = posDayCloseMas.getWeather();
                    } else  if (varialbe.equals("@GUEST_NO@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // Guest count from the close record. With no format, a null count
                            // prints as "null".
                            output = String.format(format, posDayCloseMas.getGuestNo());
                        } else {
                            output = posDayCloseMas.getGuestNo() + EMPTY;
                        }
                    } else  if (varialbe.equals("@TRIAL_NO@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // Like guest count, this prints the stored value and does not query
                            // the documents.
                            output = String.format(format, posDayCloseMas.getTrialNo());
                        } else {
                            output = posDayCloseMas.getTrialNo() + EMPTY;
                        }
                    } else  if (varialbe.equals("@TOTAL_TAXABLE@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // The taxable and tax amounts in this group come straight from the
                            // close record, not from the closed documents.
                            output = String.format(format, posDayCloseMas.getTotalTaxable());
                        } else {
                            output = posDayCloseMas.getTotalTaxable() + EMPTY;
                        }
                    } else  if (varialbe.equals("@TOTAL_TAX@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, posDayCloseMas.getTotalTax());
                        } else {
                            output = posDayCloseMas.getTotalTax() + EMPTY;
                        }
                    } else  if (varialbe.equals("@TOTAL_TAXABLE_CR@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, posDayCloseMas.getTotalTaxableCr());
                        } else {
                            output = posDayCloseMas.getTotalTaxableCr() + EMPTY;
                        }
                    } else  if (varialbe.equals("@TOTAL_TAX_CR@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, posDayCloseMas.getTotalTaxCr());
                        } else {
                            output = posDayCloseMas.getTotalTaxCr() + EMPTY;
                        }
                    } else  if (varialbe.equals("@REMIT_TAX@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // Remitted tax is sales tax plus credit tax, with null taken as zero.
                            // For example, 8 + (-2) = 6.
                            output = String.format(format, (posDayCloseMas.getTotalTax() == null ? ZERO : posDayCloseMas.getTotalTax()).add(posDayCloseMas.getTotalTaxCr() == null ? ZERO : posDayCloseMas.getTotalTaxCr()));
                        } else {
                            output = (posDayCloseMas.getTotalTax() == null ? ZERO : posDayCloseMas.getTotalTax()).add(posDayCloseMas.getTotalTaxCr() == null ? ZERO : posDayCloseMas.getTotalTaxCr()) + EMPTY;
                        }
                    } else  if (varialbe.equals("@TOTAL_TAXABLE_BALANCE@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            // Unlike @REMIT_TAX@, nulls are not replaced here. A null on either
                            // side throws, and the catch below ends the whole section.
                            output = String.format(format, (posDayCloseMas.getTotalTaxable()).add(posDayCloseMas.getTotalTaxableCr()));
                        } else {
                            output = posDayCloseMas.getTotalTaxable().add(posDayCloseMas.getTotalTaxableCr()) + EMPTY;
                        }
                    } else  if (varialbe.equals("@SALES@")) {
                        // Sales count only type A documents, with rounding taken off the grand
                        // total.
                        BigDecimal sales = getSales();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, sales);
                        } else {
                            output = sales + "";
                        }
                    } else  if (varialbe.equals("@NET_SALES@")) {
                        // Net sales here cover every closed document of any type. This differs
                        // from the NET_SALES column that calculateTotal writes.
                        BigDecimal netSales = getNetSales();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, netSales);
                        } else {
                            output = netSales + "";
                        }
                    } else  if (varialbe.equals("@RETURN@")) {
                        // The return amount is the grand total less rounding over type E
                        // documents, as stored and without any change of sign.
                        BigDecimal returnAmt = getReturn();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, returnAmt);
                        } else {
                            output = returnAmt + "";
                        }
                    } else  if (varialbe.equals("@NET_SALES_EX_GST@")) {
                        // Pre-tax amount of types A and E together, taken from TOTAL_NET.
                        BigDecimal netSalesExGst = getNetSalesExGst();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, netSalesExGst);
                        } else {
                            output = netSalesExGst + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_NET_SALES(EX GST)@")) {
                        // Uses the same helper as @NET_SALES_EX_GST@, so the two variables always
                        // print the same number.
                        BigDecimal netSalesExGst = getNetSalesExGst();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, netSalesExGst);
                        } else {
                            output = netSalesExGst + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_SALES RECEIPT@")) {
                        // This is a count of type A documents, returned as a BigDecimal so that
                        // numeric formats such as "%s" or "%d" work on it.
                        BigDecimal totalSalesReceipt = getTotalSalesReceipt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSalesReceipt);
                        } else {
                            output = totalSalesReceipt + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_RETURN RECEIPT@")) {
                        // Count of type E documents.
                        BigDecimal totalReturnReceipt = getTotalReturnReceipt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalReturnReceipt);
                        } else {
                            output = totalReturnReceipt + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_REFUND_RECEIPT@")) {
                        // Count of type J documents.
                        BigDecimal totalRefundReceipt = getTotalRefundReceipt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalRefundReceipt);
                        } else {
                            output = totalRefundReceipt + "";
                        }
                    } else  if (varialbe.equals("@GROSS_SALES@")) {
                        // Sum of BEFORE_DISC over types A and E.
                        BigDecimal grossSales = getGrossSales();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, grossSales);
                        } else {
                            output = grossSales + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_COLLECTED@")) {
                        // Collected money is summed over the payment rows of the closed documents,
                        // as described in getTotalCollected.
                        BigDecimal totalCollected = getTotalCollected();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalCollected);
                        } else {
                            output = totalCollected + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_NOCHANGE@")) {
                        // Money kept beyond the paid amount, summed over the same payment rows.
                        BigDecimal totalNoChange = getTotalNoChange();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalNoChange);
                        } else {
                            output = totalNoChange + "";
                        }
                    } else  if (varialbe.equals("@GST@")) {
                        // Tax of types A and E. @TOTAL_GST@ widens this to all five types, and
                        // @TOTAL_SALES_GST@ uses A, G and H.
                        BigDecimal gst = getGst();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, gst);
                        } else {
                            output = gst + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_GST@")) {
                        BigDecimal gst = getTotalGst();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, gst);
                        } else {
                            output = gst + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_SALES_GST@")) {
                        BigDecimal gst = getSalesGst();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, gst);
                        } else {
                            output = gst + "";
                        }
                    } else  if (varialbe.equals("@VOID_RECEIPTS@")) {
                        // Counts distinct documents that have a type B audit row.
                        BigDecimal voidReceipts = getVoidReceipts();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, voidReceipts);
                        } else {
                            output = voidReceipts + "";
                        }
                    } else  if (varialbe.equals("@VOID_ITEMS@")) {
                        // Counts every type A audit row, so one document with three such rows adds
                        // 3.
                        BigDecimal voidItems = getVoidItems();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, voidItems);
                        } else {
                            output = voidItems + "";
                        }
                    } else  if (varialbe.equals("@RECEIPT_FROM@")) {
                        // getReceiptFrom returns "" when there are no closed documents, so the
                        // concatenation never prints "null".
                        String voidItems = getReceiptFrom();
                        output = voidItems + "";
                    } else  if (varialbe.equals("@RECEIPT_TO@")) {
                        String voidItems = getReceiptTo();
                        output = voidItems + "";
                    } else if (varialbe.equals("@TOTAL_SALES_AE@")) {
                        // Grand total less rounding over types A and E together. Returns lower the
                        // value when their grand totals are negative.
                        BigDecimal totalSales = getTotalSalesAE();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSales);
                        } else {
                            output = totalSales + "";
                        }
                    } else if (varialbe.equals("@TOTAL_DEPOSIT_GJ@")) {
                        // Deposits of types G, J and H.
                        BigDecimal totalDeposit = getTotalDepositGJ();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalDeposit);
                        } else {
                            output = totalDeposit + "";
                        }
                    } else if (varialbe.equals("@TOTAL_REFUND@")) {
                        // Grand total less rounding over type J only.
                        BigDecimal totalRefund = getTotalRefund();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalRefund);
                        } else {
                            output = totalRefund + "";
                        }
                    } else if (varialbe.equals("@TOTAL_RETURN@")) {
                        // Same query as @RETURN@ through another helper.
                        BigDecimal totalReturn = getTotalReturn();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalReturn);
                        } else {
                            output = totalReturn + "";
                        }
                    } else  if (varialbe.equals("@FLOAT@")) {
                        // The '*FLOAT*' drawer amount, or zero when no float row exists.
                        BigDecimal floatAmt = getFloat();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, floatAmt);
                        } else {
                            output = floatAmt + "";
                        }
                    } else  if (varialbe.equals("@RECEIPT_FROM@")) {
                        output = getReceiptFrom();
                    } else  if (varialbe.equals("@RECEIPT_TO@")) {
                        output = getReceiptTo();
                    } else  if (varialbe.equals("@CASHIER@")) {
                        // The cashier is the close record's creator, the same value as
                        // @CREATE_USER_ID@.
                        output = posDayCloseMas.getCreateUserId();
                    } else  if (varialbe.equals("@DRAWERTOTAL@")) {
                        // The drawer total includes the float row. @NETDRAWER@ leaves it out.
                        BigDecimal drawerTotal = getDrawerTotal();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, drawerTotal);
                        } else {
                            output = drawerTotal + "";
                        }
                    } else  if (varialbe.equals("@NETDRAWER@")) {
                        BigDecimal drawerTotalNet = getDrawerTotalNet();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, drawerTotalNet);
                        } else {
                            output = drawerTotalNet + "";
                        }
                    } else  if (varialbe.equals("@SEQ_NO@")) {
                        // A null sequence number prints "".
                        output = posDayCloseMas.getDaycloseSeqNo() == null ? "" : posDayCloseMas.getDaycloseSeqNo() + "";
                    } else  if (varialbe.equals("@TOTAL_SALE_QTY@")) {
                        // SALE counts stock lines of types A and H, RETURN those of type E, and
                        // anything else (here "NET") counts all three types.
                        BigDecimal saleQty = getTotalQty("SALE");
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, saleQty);
                        } else {
                            output = saleQty + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_RETURN_QTY@")) {
                        BigDecimal returnQty = getTotalQty("RETURN");
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, returnQty);
                        } else {
                            output = returnQty + "";
                        }
                    } else  if (varialbe.equals("@TOTAL_QTY@")) {
                        BigDecimal netQty = getTotalQty("NET");
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, netQty);
                        } else {
                            output = netQty + "";
                        }
                    } else  if (varialbe.equals("@LAST_DAYEND_CLOSE_DATE@")) {
                        // The previous close date on the same register. A null result prints "",
                        // with or without a format.
                        java.util.Date lastDayendCloseDate = getLastDayendClseDay(posDayCloseMas.getPosNo());
                        if (format != null && !format.equals(EMPTY)) {
                            output = lastDayendCloseDate == null ? "" : String.format(format, lastDayendCloseDate);
                        } else {
                            output = lastDayendCloseDate == null ? "" : lastDayendCloseDate + "";
                        }
                    } else  if (varialbe.equals("@CREATE_USER_ID@")) {
                        output = posDayCloseMas.getCreateUserId();
                    } else  if (varialbe.equals("@CREATE_USER_NAME@")) {
                        // The user name is looked up from the creator id at print time.
                        output = EpbCommonQueryUtility.getUserName(posDayCloseMas.getCreateUserId());
                    } else  if (varialbe.equals("@CREATE_DATE@")) {
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, posDayCloseMas.getCreateDate());
                        } else {
                            output = posDayCloseMas.getCreateDate() + EMPTY;
                        }
                   } else  if (varialbe.equals("@TOTAL_RECEIVE@")) {
                        // Receivable over all five transaction types that the report handles.
                        BigDecimal totalReceive = getTotalReceive();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalReceive);
                        } else {
                            output = totalReceive + EMPTY;
                        }
                   } else  if (varialbe.equals("@TOTAL_SYSTEM_AMT@")) {
                        // The system amounts in this group leave out the float row. The NETT_
                        // versions below include it.
                        BigDecimal totalSystemAmt = getTotalSystemAmt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSystemAmt);
                        } else {
                            output = totalSystemAmt + EMPTY;
                        }
                   } else  if (varialbe.equals("@TOTAL_SYSTEM_AMT_HOME@")) {
                        BigDecimal totalSystemAmtHome = getTotalSystemAmtHome();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSystemAmtHome);
                        } else {
                            output = totalSystemAmtHome + EMPTY;
                        }
                   } else  if (varialbe.equals("@TOTAL_VERIFY_AMT@")) {
                        BigDecimal totalSystemAmt = getTotalVerifyAmt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSystemAmt);
                        } else {
                            output = totalSystemAmt + EMPTY;
                        }
                   } else  if (varialbe.equals("@NETT_TOTAL_SYSTEM_AMT@")) {
                        BigDecimal totalSystemAmt = getNettTotalSystemAmt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSystemAmt);
                        } else {
                            output = totalSystemAmt + EMPTY;
                        }
                   } else  if (varialbe.equals("@NETT_TOTAL_SYSTEM_AMT_HOME@")) {
                        BigDecimal totalSystemAmtHome = getNettTotalSystemAmtHome();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSystemAmtHome);
                        } else {
                            output = totalSystemAmtHome + EMPTY;
                        }
                   } else  if (varialbe.equals("@NETT_TOTAL_VERIFY_AMT@")) {
                        BigDecimal totalSystemAmt = getNettTotalVerifyAmt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalSystemAmt);
                        } else {
                            output = totalSystemAmt + EMPTY;
                        }
                   } else  if (varialbe.equals("@TOTAL_DRAWER_DIFF@")) {
                        // System minus counted amounts, so a shortage prints as a positive number.
                        BigDecimal totalDrawerDiff = getTotalDrawerDiff();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalDrawerDiff);
                        } else {
                            output = totalDrawerDiff + EMPTY;
                        }
                   } else  if (varialbe.equals("@TOTAL_DOC_COUNT@")) {
                        // Counts close doc rows whatever their type, so it can exceed the sum of
                        // the receipt counts.
                        BigDecimal totalDocCount = getTotalDocCount();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalDocCount);
                        } else {
                            output = totalDocCount + EMPTY;
                        }
                   } else  if (varialbe.equals("@TOTAL_ROUND_AMT@")) {
                        // Document rounding only. @TOTAL_ROUND_AMT2@ adds line rounding on top.
                        BigDecimal totalRoundAmt = getTotalRoundAmt();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalRoundAmt);
                        } else {
                            output = totalRoundAmt + EMPTY;
                        }
                      } else  if (varialbe.equals("@TOTAL_ROUND_AMT2@")) {
                        BigDecimal totalRoundAmt = getTotalRoundAmt();
                        // The line rounding sums price times quantity minus line total for
                        // positive quantities. For example, document rounding 0.02 plus line
                        // rounding 0.01 prints 0.03.
                        BigDecimal totalLineRoundAmt = getTotalLineRound();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalRoundAmt.add(totalLineRoundAmt));
                        } else {
                            output = totalRoundAmt.add(totalLineRoundAmt) + EMPTY;
                        }
                      } else  if (varialbe.equals("@VOID_RECEIPTS_TOTAL_AMT@")) {
                        // Receivable of documents linked to this close with STATUS_FLG 'A'.
                        BigDecimal totalAmt = getDeleteDocTotal();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalAmt);
                        } else {
                            output = totalAmt + EMPTY;
                        }
                      } else  if (varialbe.equals("@VOID_ITEMS_LINE_TOTAL@")) {
                        // Value of deleted lines whose audit remark holds this close's doc id.
                        BigDecimal lineTotal = getDeleteLineTotal();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, lineTotal);
                        } else {
                            output = lineTotal + EMPTY;
                        }
                      } else  if (varialbe.equals("@VIP_TOTAL_AMT@")) {
                        // Receivable of documents that carry a VIP id.
                        BigDecimal totalAmt = getVipTotalReceivable();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalAmt);
                        } else {
                            output = totalAmt + EMPTY;
                        }
                      } else  if (varialbe.equals("@VIP_TOTAL_NUMBER@")) {
                        // Number of distinct VIP ids among the closed documents.
                        BigDecimal totalAmt = getVipTotalNumberOfConsumption();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalAmt);
                        } else {
                            output = totalAmt + EMPTY;
                        }
                      } else  if (varialbe.equals("@TOTAL_DISC@")) {
                        // @TOTAL_DISC@ subtracts the paid amount. @TOTAL_DISC2@ subtracts paid
                        // plus rounding.
                        BigDecimal totalDisc = getTotalDiscount();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalDisc);
                        } else {
                            output = totalDisc + EMPTY;
                        }
                      } else  if (varialbe.equals("@TOTAL_DISC2@")) {
                        BigDecimal totalDisc = getTotalDiscount2();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, totalDisc);
                        } else {
                            output = totalDisc + EMPTY;
                        }
                      } else  if (varialbe.equals("@OVERPAID@")) {
                        // Overpayment summed over types A, B, E, G, H and J.
                        BigDecimal overpaid = getOverpaid();
                        if (format != null && !format.equals(EMPTY)) {
                            output = String.format(format, overpaid);
                        } else {
                            output = overpaid + EMPTY;
                        }
                      } else  if (varialbe.equals("@REPRINT_TIMES@")) {
                        // Counts reprints, not prints. For example, one document printed twice
                        // adds 1.
                        int count = getCloseDocPrintTimes();
                        output = count + "";
                    } else {
                        // A variable this chain does not know is printed as literal text.
                        // Templates rely on this for fixed captions and separators, so a misspelt
                        // variable name shows up on paper rather than failing.
                        output = varialbe;
                    }

                    // If a field has a title and names a variable, but the variable resolves to
                    // null or "", the title is dropped too. This keeps a label like "Weather:"
                    // from printing with nothing after it.
                    if (title != null && !title.equals(EMPTY) && (output == null || output.equals(EMPTY)) && !varialbe.equals(EMPTY)) {
                        output = "";
                    } else {
                        // When the variable is empty the chain leaves output as "", so a field
                        // with only a title prints just the title.
                        output = title + output;
                    }

                    // Padding or alignment applies only when there is text, or when the field has
                    // a positive width and fill flag "Y". That lets an empty fixed-width field
                    // still reserve its columns on the line.
                    if ((output != null && !output.equals(EMPTY)) || (lineLength.intValue() > 0 && "Y".equals(fillBlank))) {
                        // Pads or aligns the text to the field width according to the align code.
                        output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                    }
                    // Fields are joined in ORDER_NO order with nothing between them.
                    line += output;
                }

                // Each finished line goes to the socket writer when net printing, otherwise to the
                // port with CRLF. Every caller here passes false and a null writer.
                if (isNetPrint) {
                    // The net branch writes through socketWriter and never touches the port.
                    socketWriter.println(line);
                    socketWriter.flush();
                } else {
                    // getBytes uses the platform default charset, so non-ASCII titles are encoded
                    // as that JVM encodes them.
                    ioprint.write((line + "\r\n").getBytes());
                }
            }

            // Returns true even when every template line was skipped for a null line number.
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt Failed!", ex);
        }
        return false;
    }

    /**
     * Prints the B template once for each closed document, in document date then mas number order.
     * Documents not found with an accepted type are skipped silently.
     */
    private Boolean printReceiptTransiction(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        // Section B. Its variable set is separate from the one in printReceiptNormal, so @DOC_ID@
        // here is the transaction's id, not the close's.
        try {
            // With no template id nothing is queried and the section prints nothing.
            if (printmodelid == null || printmodelid.equals(EMPTY)) {
                return false;
            }

            PosDayCloseDoc posDayCloseDoc;
            
            // All close records sharing the current doc id are included, not only the one looked
            // up by key.
            List entities = LocalPersistence.getResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ORDER BY POS_DOC_DATE, POS_DOC_MAS_NO ASC", new Object[] { currentCloseDocId }); 

            // The template lines are read once per section and reused for every document.
            List list1 = LocalPersistence.getResultList(PosdayendPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", new Object[] { printmodelid, "B" });
            // If there is no B template or no closed documents, the section is skipped and returns
            // false.
            if (list1 == null || list1.isEmpty() || entities == null || entities.isEmpty()) {
                return false;
            }

            for (int i = 0; i < entities.size(); i++) {
                posDayCloseDoc                  = (PosDayCloseDoc)entities.get(i);
                // Only documents of types A, G, H, E and J are loaded. A closed document of any
                // other type gets no block at all in section B.
                Posmas posmas                   = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE IN ('A', 'G', 'H', 'E', 'J')", Arrays.asList(posDayCloseDoc.getPosDocId()));
                
                // A document not found with an accepted type gets no block at all.
                if (posmas != null) {
                    for(Object entity : list1) {
                        // As in the other sections, a null line number skips that template line.
                        final Integer lineNo =  entity == null ? null : ((PosdayendPrintModelDtl)entity).getLineNo();
                        if (lineNo == null) {
                            continue;
                        }

                        // The field rows are fetched again for each document and line. For
                        // example, 20 documents and 3 lines give 60 queries.
                        List list2 = LocalPersistence.getResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", new Object[] { printmodelid, "B", lineNo });


                        PosdayendPrintModelDtl posdayendprintmodeldtl;
                        // Reset for each template line of each document.
                        String line = EMPTY;
                        for (int k = 0; k < list2.size(); k++) {
                            posdayendprintmodeldtl = (PosdayendPrintModelDtl) list2.get(k);
                            String title = posdayendprintmodeldtl.getTitle() == null ? "" : posdayendprintmodeldtl.getTitle();
                            String varialbe = posdayendprintmodeldtl.getVariable() == null ? "" : posdayendprintmodeldtl.getVariable();
                            String format = posdayendprintmodeldtl.getFormat() == null ? "" : posdayendprintmodeldtl.getFormat();
                            Integer lineLength = posdayendprintmodeldtl.getLenth();
                            String align = posdayendprintmodeldtl.getAlign() == null ? "" : posdayendprintmodeldtl.getAlign().toString();
                            String fillBlank = posdayendprintmodeldtl.getFillBlankFlg().toString() == null ? "" : posdayendprintmodeldtl.getFillBlankFlg().toString();

                            String output = "";

                            // Each amount only counts for its transaction types; other types use
                            // zero. Deposit comes from types G, J and H. Sales and pre-tax sales
                            // come from A and E. Receivable comes from all five types the query
                            // loads.
                            BigDecimal depositAmt = "G".equals(posmas.getTransType() + EMPTY) || "J".equals(posmas.getTransType() + EMPTY) || "H".equals(posmas.getTransType() + EMPTY) ?  posmas.getTotalDeposit() : ZERO;
                            BigDecimal salesAmt = "A".equals(posmas.getTransType() + EMPTY) || "E".equals(posmas.getTransType() + EMPTY) ?  posmas.getGrantTotal() : ZERO;
                            BigDecimal salesAmtBeforeTax = "A".equals(posmas.getTransType() + EMPTY) || "E".equals(posmas.getTransType() + EMPTY) ?  posmas.getTotalNet() : ZERO;
                            // Because the query only loads these five types, receiveAmt is always
                            // the document's receivable.
                            BigDecimal receiveAmt = "G".equals(posmas.getTransType() + EMPTY) || "A".equals(posmas.getTransType() + EMPTY) || "H".equals(posmas.getTransType() + EMPTY) || "E".equals(posmas.getTransType() + EMPTY) || "J".equals(posmas.getTransType() + EMPTY) ?  posmas.getReceivable() : ZERO;
                            if (varialbe.equals("@MAS_NO@")) {
                                if (format != null && !format.equals(EMPTY)) {
                                    // The document's mas number comes from the close doc row, not
                                    // from posmas.
                                    output = String.format(format, posDayCloseDoc.getPosDocMasNo());
                                } else {
                                    output = (posDayCloseDoc.getPosDocMasNo() == null ? "" : posDayCloseDoc.getPosDocMasNo() + "");
                                }
                            } else  if (varialbe.equals("@LLAP4_MAS_NO@")) {
                                // A null mas number throws here, and the catch below ends the
                                // whole section.
                                Integer llap4MasNo = posDayCloseDoc.getPosDocMasNo().intValue();
                                // Pads the document number on the left with zeros to four digits.
                                // For example, 7 gives "0007". Longer numbers are printed
                                // unchanged.
                                output = llap(llap4MasNo.toString(), 4 , new Character('0')) + "";
                            } else  if (varialbe.equals("@DOC_ID@")) {
                                // The id of the transaction document, not of the close.
                                output = posDayCloseDoc.getPosDocId();
                            } else  if (varialbe.equals("@SALES_AMT@")) {
                                if (format != null && !format.equals(EMPTY)) {
                                    output = String.format(format, salesAmt);
                                } else {
                                    output = salesAmt + "";
                                }
                            } else  if (varialbe.equals("@SALES_AMT_BEFORE_TAX@")) {
                                if (format != null && !format.equals(EMPTY)) {
                                    output = String.format(format, salesAmtBeforeTax);
                                } else {
                                    output = salesAmtBeforeTax + "";
                                }
                            } else  if (varialbe.equals("@DEPOSIT_AMT@")) {
                                if (format != null && !format.equals(EMPTY)) {
                                    output = String.format(format, depositAmt);
                                } else {
                                    output = depositAmt + "";
                                }
                            } else  if (varialbe.equals("@RECEIVE_AMT@")) {
                                if (format != null && !format.equals(EMPTY)) {
                                    output = String.format(format, receiveAmt);
                                } else {
                                    output = receiveAmt + "";
                                }
                            } else  if (varialbe.equals("@DIFF_AMT_MARK@")) {
                                // A transaction is marked "*" unless receivable equals sales plus
                                // deposit for its type. For example, a sale of 100 with no deposit
                                // and 95 received is marked; 100 received is not.
                                if (receiveAmt.compareTo(salesAmt.add(depositAmt)) == 0) {
                                    output = "";
                                } else {
                                    output = "*";
                                }
                            } else  if (varialbe.equals("@GST@")) {
                                // Tax is read for every loaded type, without the per-type
                                // selection used for the amounts above.
                                BigDecimal gst = posmas.getTotalTax();
                                if (format != null && !format.equals(EMPTY)) {
                                    output = String.format(format, gst);
                                } else {
                                    output = gst + "";
                                }
                            } else {
                                // An unknown variable prints as literal text, as in the other
                                // sections.
                                output = varialbe;
                            }

                            if (title != null && !title.equals(EMPTY) && (output == null || output.equals(EMPTY)) && varialbe != null && !varialbe.equals(EMPTY)) {
                                output = "";
                            } else {
                                output = title + output;
                            }

                            if ((output != null && !output.equals(EMPTY)) || (lineLength.intValue() > 0 && "Y".equals(fillBlank))) {
                                // Same padding rule as in printReceiptNormal.
                                output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                            }
                            line += output;
                        }

                        if (isNetPrint) {
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else {
                            // One CRLF-terminated line per template line, so each document gets as
                            // many lines as the template has.
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                }
            }

            // Returns true once all documents have been processed, even if none had an accepted
            // type.
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt transiction Failed!", ex);
        }
        return false;
    }

    /**
     * Prints the given drawer template once per drawer amount row. A template with no lines
     * returns false. No amount rows print nothing but return true.
     */
    private Boolean printReceiptDrawer(ApplicationHome applicationHome, FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter) {
        // Used for sections E and K. The type argument only selects which template rows are read.
        try {
            // The DISPFLOAT setting is read at location and organisation level.
            String dispFloatSetting = BusinessUtility.getAppSetting("POSDAYENDPRNSET", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPFLOAT");
            // With no DISPFLOAT setting the value is "N", which keeps the '*FLOAT*' row in the
            // list.
            dispFloatSetting = dispFloatSetting == null ? "N" : dispFloatSetting;
            
            // Checked after the setting is read, so a missing template id still costs one settings
            // lookup.
            if (printmodelid == null || printmodelid.equals(EMPTY)) {
                return false;
            }

            boolean skipThisLine = false;
	        
            // When DISPFLOAT is "N" (also the default when unset), the '*FLOAT*' row is printed
            // with the others. Any other value leaves it out of the drawer list.
            List entities = LocalPersistence.getResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) " + (dispFloatSetting.equals("N") ? "" : " AND PM_ID != '*FLOAT*'") + " ORDER BY LINE_NO ", new Object[] { currentCloseDocId });
            // The template lines are read once and reused for every amount row.
            List list1 = LocalPersistence.getResultList(PosdayendPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", new Object[] { printmodelid, type });
            // Without template lines the section is absent. No amount rows still print nothing but
            // return true.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            PosDayCloseAmt posDayCloseAmt;
            // Remember the PM_ID and LINE_NO of the last printed row for the duplicate check
            // below.
            BigDecimal lastLineNo                   = null;
            String     lastPmId                     = null;
            for (Object entity : entities) {
                posDayCloseAmt      = (PosDayCloseAmt)entity;
                // The first row is never compared, because both remembered values start out null.
                if (lastPmId != null && lastLineNo != null) {
                    // A row is skipped when it has the same PM_ID and LINE_NO as the row just
                    // printed. A null PM_ID compares as "" and a null LINE_NO as zero. Rows are
                    // ordered by LINE_NO, so only neighbouring duplicates are caught.
                    if (lastPmId.equals(posDayCloseAmt.getPmId() == null ? "" : posDayCloseAmt.getPmId()) && lastLineNo.compareTo(posDayCloseAmt.getLineNo() == null ? ZERO : posDayCloseAmt.getLineNo()) == 0) {
                        continue;
                    }
                }

                // If this row's PM_ID or LINE_NO is null, the check above is skipped for the next
                // row, since both remembered values must be non-null.
                lastPmId    = posDayCloseAmt.getPmId();
                lastLineNo  = posDayCloseAmt.getLineNo();
                
                for (Object object : list1) {
                    final Integer lineNo =  object == null ? null : ((PosdayendPrintModelDtl)object).getLineNo();
                    if (lineNo == null) {
                        continue;
                    }

                    // Field rows are fetched per amount row and template line, as in the
                    // transaction section.
                    List list2 = LocalPersistence.getResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", new Object[] { printmodelid, type, lineNo });



                    PosdayendPrintModelDtl posdayendprintmodeldtl;
                    // Starts empty for each template line of each amount row.
                    String line = EMPTY;
                    for (int k = 0; k < list2.size(); k++) {
                        posdayendprintmodeldtl = (PosdayendPrintModelDtl) list2.get(k);
                        String title = posdayendprintmodeldtl.getTitle() == null ? "" : posdayendprintmodeldtl.getTitle();
                        String varialbe = posdayendprintmodeldtl.getVariable() == null ? "" : posdayendprintmodeldtl.getVariable();
                        String format = posdayendprintmodeldtl.getFormat() == null ? "" : posdayendprintmodeldtl.getFormat();
                        Integer lineLength = posdayendprintmodeldtl.getLenth();
                        String align = posdayendprintmodeldtl.getAlign() == null ? "" : posdayendprintmodeldtl.getAlign().toString();
                        String fillBlank = posdayendprintmodeldtl.getFillBlankFlg().toString() == null ? "" : posdayendprintmodeldtl.getFillBlankFlg().toString();

                        String output = "";

                        if (varialbe.equals("@LINE_NO@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                output = String.format(format, posDayCloseAmt.getLineNo());
                            } else {
                                // A null line number prints "" when no format is given.
                                output = posDayCloseAmt.getLineNo() == null ? "" : posDayCloseAmt.getLineNo() + "";
                            }
                        } else  if (varialbe.equals("@PM_ID@")) {
                            // The payment method id as stored. A null id leaves the field to the
                            // title rule.
                            output = posDayCloseAmt.getPmId();
                        } else  if (varialbe.equals("@CURR_ID@")) {
                            // A null currency prints the organisation's home currency.
                            output = posDayCloseAmt.getCurrId() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : posDayCloseAmt.getCurrId();
                        } else  if (varialbe.equals("@NAME@")) {
                            output = posDayCloseAmt.getName();
                        } else  if (varialbe.equals("@COUNT@")) {
                            // This is the number of payments made with this payment method across
                            // the closed documents.
                            BigDecimal count = getDrawerCount(posDayCloseAmt.getPmId());
                            if (format != null && !format.equals(EMPTY)) {
                                output = String.format(format, count);
                            } else {
                                output = count + "";
                            }
                        } else  if (varialbe.equals("@SYSTEM_AMT@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                // The rows print the values stored on the close amount rows. Only
                                // @COUNT@, @FLOAT@ and the drawer totals run extra queries.
                                output = String.format(format, posDayCloseAmt.getSystemAmt());
                            } else {
                                output = posDayCloseAmt.getSystemAmt() + "";
                            }
                        } else  if (varialbe.equals("@SYSTEM_AMT_HOME@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                // The amount in home currency, as stored on the row.
                                output = String.format(format, posDayCloseAmt.getSystemAmtHome());
                            } else {
                                output = posDayCloseAmt.getSystemAmtHome() + "";
                            }
                        } else  if (varialbe.equals("@SYSTEM_CURR_RATE@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                // The rate stored on the row, printed unchanged.
                                output = String.format(format, posDayCloseAmt.getSystemCurrRate());
                            } else {
                                output = posDayCloseAmt.getSystemCurrRate() + "";
                            }
                        } else  if (varialbe.equals("@VERIFY_AMT@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                // The counted amount entered at close, shown next to @SYSTEM_AMT@.
                                output = String.format(format, posDayCloseAmt.getVerifyAmt());
                            } else {
                                output = posDayCloseAmt.getVerifyAmt() + "";
                            }
                        } else  if (varialbe.equals("@DIFF_AMT@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                // The difference as stored on the row, not recomputed here.
                                output = String.format(format, posDayCloseAmt.getDiffAmt());
                            } else {
                                output = posDayCloseAmt.getDiffAmt() + "";
                            }
                        } else  if (varialbe.equals("@DIFF_AMT_MARK@")) {
                            // "*" marks a row whose counted amount differs from the system amount.
                            // For example, 98 against 100 is marked.
                            if (posDayCloseAmt.getVerifyAmt().compareTo(posDayCloseAmt.getSystemAmt()) == 0) {
                                output = "";
                            } else {
                                output = "*";
                            }
                        } else  if (varialbe.equals("@FLOAT@")) {
                            // The float amount is the same on every row, because it is read for
                            // the whole close rather than per row.
                            BigDecimal floatAmt = getFloat();
                            if (format != null && !format.equals(EMPTY)) {
                                output = String.format(format, floatAmt);
                            } else {
                                output = floatAmt + "";
                            }
                        } else  if (varialbe.equals("@DRAWERTOTAL@")) {
                            // Close-wide totals repeat on each row when placed in a drawer
                            // template.
                            BigDecimal drawerTotal = getDrawerTotal();
                            if (format != null && !format.equals(EMPTY)) {
                                output = String.format(format, drawerTotal);
                            } else {
                                output = drawerTotal + "";
                            }
                        } else  if (varialbe.equals("@NETDRAWER@")) {
                            BigDecimal drawerTotalNet = getDrawerTotalNet();
                            if (format != null && !format.equals(EMPTY)) {
                                output = String.format(format, drawerTotalNet);
                            } else {
                                output = drawerTotalNet + "";
                            }
                        } else  if (varialbe.equals("@CREATE_DATE@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                // These fields come from the close record, so they print the same
                                // value on every amount row.
                                output = String.format(format, posDayCloseMas.getCreateDate());
                            } else {
                                output = posDayCloseMas.getCreateDate() + EMPTY;
                            }
                        } else  if (varialbe.equals("@POS_NO@")) {
                            if (format != null && !format.equals(EMPTY)) {
                                // The register number may be formatted, for example with "%-6s"
                                // for a left-aligned six-character field.
                                output = String.format(format, posDayCloseMas.getPosNo());
                            } else {
                                output = posDayCloseMas.getPosNo() + EMPTY;
                            }
                        } else  if (varialbe.equals("@CREATE_USER_NAME@")) {
                            // The user name is looked up again for every amount row that uses it.
                            output = EpbCommonQueryUtility.getUserName(posDayCloseMas.getCreateUserId());
                        } else  if (varialbe.equals("@CREATE_USER_ID@")) {
                            output = posDayCloseMas.getCreateUserId();
                        } else {
                            // An unknown variable prints as literal text.
                            output = varialbe;
                        }

                        if (title != null && !title.equals(EMPTY) && (output == null || output.equals(EMPTY)) && !varialbe.equals(EMPTY)) {
                            output = "";
                        } else {
                            output = title + output;
                        }

                    if ((output != null && !output.equals(EMPTY)) || (lineLength.intValue() > 0 && "Y".equals(fillBlank)) ) {
                        // Same padding rule as in the other sections.
                        output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                    }
                    line += output;
                }

                    if (!skipThisLine) {
                        if (isNetPrint) {
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else {
                            // Each template line is written once per amount row, ending in CRLF.
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }	
                    skipThisLine = false;
                }
            }

            // True also when there were no amount rows, because the loop simply did not run.
            return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt cash drawer Failed!", ex);
        }
        return false;
    }

    /**
     * Returns "" when the shop is missing or the lookup fails.
     */
    private String getShopName(String shopId) {
        try { 
            PosShopMas shopMas; 

            // Queries the shop table again instead of using posShopMas.
            shopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(shopId));
            // A shop row with a null name returns null, which the title rule treats like "".
            return shopMas == null ? "" : shopMas.getShopName();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * The employee is matched within the organisation. Returns "" when the employee is missing or
     * the lookup fails.
     */
    private String getEmpName(String orgId, String empId) {
        try {
            EpEmp epEmp; 
            // The employee is matched on both EMP_ID and ORG_ID, so an id from another
            // organisation is not found.
            epEmp       = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(empId, orgId));
            // A missing employee gives "", which makes a titled name field drop out.
            return epEmp == null ? "" : epEmp.getName();
        } catch (Exception ex) {
            return "";
        }
    }
    
    private BigDecimal getFloat() {
        try {
            Vector vector;
            // Only the row with PM_ID '*FLOAT*' is read, across every close record that shares the
            // current doc id.
            vector = EpbApplicationUtility.getSingleResult("SELECT SYSTEM_AMT FROM POS_DAY_CLOSE_AMT WHERE PM_ID = '*FLOAT*' AND MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", Arrays.asList(currentCloseDocId));
            // This reads the single '*FLOAT*' row. A missing or null amount gives ZERO. If more
            // than one close record shares the doc id, only the first row's value is used.
            return vector != null && vector.get(0) != null ? new BigDecimal(vector.get(0).toString()) : ZERO;
        } catch (Exception ex) {
            return ZERO;
        }
    }

    private BigDecimal getDrawerTotal() {
        try {
            Vector vector;
            // Includes the float row. For example, 1000 in cash plus a float of 200 gives 1200.
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", Arrays.asList(currentCloseDocId));
            // A null sum, when there are no amount rows, returns zero instead of throwing.
            return vector != null && vector.get(0) != null ? new BigDecimal(vector.get(0).toString()) : ZERO;
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Differs from getDrawerTotal only by the '*FLOAT*' exclusion.
     */
    private BigDecimal getDrawerTotalNet() {
        try {
            Vector vector;
            // This is the drawer total without the float. For example, drawer 1200 with float 200
            // gives 1000.
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) AND PM_ID != '*FLOAT*'", Arrays.asList(currentCloseDocId));
            return vector != null && vector.get(0) != null ? new BigDecimal(vector.get(0).toString()) : ZERO;
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    private BigDecimal getNetSales() {
        try {
            String sql;
            // This string is not passed to the query. The literal below is what runs, so a change
            // here alone has no effect.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS "
                    + " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )";
            Vector vector ;
            // Sums over every closed document, whatever its type, with a null rounding taken as 0.
            // For example, totals 100 and 50 with rounding 0.02 and null give 149.98.
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS "
                    + " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )", 
                Arrays.asList(currentCloseDocId));
            
            // SUM over no rows gives null, so toString throws. The catch turns that into ZERO. The
            // same holds for every SUM helper below.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Same sum as getNetSales, restricted to type A.
     */
    private BigDecimal getSales() {
        try {
            String sql;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS "
                    + " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )"
                    + " AND TRANS_TYPE = 'A'";
            Vector vector ;
            // For example, two sales of 100 and 50 with rounding 0.02 and 0 give 149.98.
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS "
                    + " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )"
                    + " AND TRANS_TYPE = 'A'", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Same sum restricted to type E documents.
     */
    private BigDecimal getReturn() {
        try {
            String sql;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS "
                    + " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )"
                    + " AND TRANS_TYPE = 'E'";
            Vector vector ;
            // The result keeps the sign stored on the return documents.
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS "
                    + " WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )"
                    + " AND TRANS_TYPE = 'E'", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Pre-tax sum of types A and E from TOTAL_NET.
     */
    private BigDecimal getNetSalesExGst() {
        try {
            String sql;
            sql = "SELECT SUM(TOTAL_NET) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A','E')";
            Vector vector ;
            // A null TOTAL_NET on one document is skipped by SUM instead of making the result
            // null.
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_NET) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A','E')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Counts closed documents of type A.
     */
    private BigDecimal getTotalSalesReceipt() {
        try {
            String sql;
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A')";
            Vector vector ;
            // COUNT always yields a row, so with no sales the result is 0 rather than the catch
            // fallback.
            vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    

    /**
     * Counts closed documents of type E.
     */
    private BigDecimal getTotalReturnReceipt() {
        try {
            String sql;
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('E')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('E')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    

    /**
     * Counts closed documents of type J.
     */
    private BigDecimal getTotalRefundReceipt() {
        try {
            String sql;
            sql = "SELECT COUNT(DOC_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('J')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('J')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    

    /**
     * Sums BEFORE_DISC over types A and E.
     */
    private BigDecimal getGrossSales() {
        try {
            String sql;
            sql = "SELECT SUM(BEFORE_DISC) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A','E')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(BEFORE_DISC) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A','E')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Looks at payment rows, not documents, so a receipt paid in two ways adds two terms.
     */
    private BigDecimal getTotalCollected() {
        try {
            String sql;
            // Payments at rate 1 count received minus change. Other rates count PAY_MONEY. For
            // example, 50 received with 3 change gives 47.
            sql = "SELECT SUM(CASE WHEN PAY_CURR_RATE = 1 THEN PAY_RECEIVE - PAY_CHANGE ELSE PAY_MONEY END) FROM POSPAY "
                + " WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(CASE WHEN PAY_CURR_RATE = 1 THEN PAY_RECEIVE - PAY_CHANGE ELSE PAY_MONEY END) FROM POSPAY "
                + " WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )", 
                Arrays.asList(currentCloseDocId));
            
            // A row with a null PAY_CURR_RATE fails the comparison in SQL and falls into the ELSE
            // branch, so it adds its PAY_MONEY.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Uses the same payment rows as getTotalCollected.
     */
    private BigDecimal getTotalNoChange() {
        try {
            String sql;
            // This is money received but not returned as change beyond the paid amount. For
            // example, 50 - 0 - 47 = 3.
            sql = "SELECT SUM(PAY_RECEIVE - PAY_CHANGE - PAY_MONEY) FROM POSPAY "
                + " WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )";
            Vector vector ;
            // A null in any of the three columns makes that row's term null, and SUM skips such
            // rows.
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(PAY_RECEIVE - PAY_CHANGE - PAY_MONEY) FROM POSPAY "
                + " WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) )", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Tax of types A, G and H.
     */
    private BigDecimal getSalesGst() {
        try {
            String sql;
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A','G','H')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_TAX) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A','G','H')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Tax of types A and E.
     */
    private BigDecimal getGst() {
        try {
            String sql;
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A','E')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_TAX) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A','E')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Tax of all five handled types. For example, A tax 7 plus E tax -1 plus G tax 2 gives 8.
     */
    private BigDecimal getTotalGst() {
        try {
            String sql;
            sql = "SELECT SUM(TOTAL_TAX) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A','E', 'G', 'H', 'J')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(TOTAL_TAX) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TRANS_TYPE IN ('A','E', 'G', 'H', 'J')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Counts documents, not audit rows: DISTINCT first collapses several type B rows for one
     * document.
     */
    private BigDecimal getVoidReceipts() {
        try {
            String sql;
            
            // The database type decides which SQL text is used. Both texts share the same
            // parameters.
            int dbType = EpbSharedObjects.getDbType();
            // the derived table needs an alias for database type 0
            if (dbType == 0) {
                // For database type 0 the derived table needs an alias. The other branch omits it.
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B "
                            + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND TYPE='B') AS DDD";
            } else {
                sql = "SELECT COUNT(DOC) FROM (SELECT DISTINCT DOC_ID AS DOC FROM POSAUDIT B "
                            + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND TYPE='B') ";
            }
            
            Vector vector ;
            // One parameter in both variants, the current close doc id.
            vector = EpbApplicationUtility.getSingleResult(sql, 
                Arrays.asList(currentCloseDocId));
            
            // COUNT always returns a row, so this gives zero rather than failing when there are no
            // void audit rows.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Counts type A audit rows of the closed documents, one per row.
     */
    private BigDecimal getVoidItems() {
        try {
            String sql;
            sql = "SELECT COUNT(DOC_ID) FROM POSAUDIT B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TYPE='A'";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSAUDIT B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND B.TYPE='A'", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Returns the smallest closed document id as text.
     */
    private String getReceiptFrom() {
        try {
            String sql;
            // MIN and MAX compare document ids as strings. For example, "R10" sorts before "R9",
            // so ids must have equal width for the range to read right. With no documents the
            // value is null, so the method returns "".
            sql = "SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT MIN(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", 
                Arrays.asList(currentCloseDocId));
            
            // A null MIN, when there are no documents, makes toString throw, and the catch returns
            // "".
            return vector.get(0).toString();
        } catch (Exception ex) {
            return EMPTY;
        }
    }
    
    /**
     * Returns the largest closed document id, compared as text like getReceiptFrom.
     */
    private String getReceiptTo() {
        try {
            String sql;
            sql = "SELECT MAX(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT MAX(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", 
                Arrays.asList(currentCloseDocId));
            
            // With no documents this returns "" through the catch.
            return vector.get(0).toString();
        } catch (Exception ex) {
            return EMPTY;
        }
    }

    /**
     * Counts payments for one payment method across the closed documents.
     */
    private BigDecimal getDrawerCount(String pmId) {
        try {
            String sql;
            // Counting distinct payment keys keeps a payment from being counted twice if the
            // joined close doc table lists its document more than once.
            sql = "SELECT COUNT(DISTINCT POSPAY.REC_KEY) FROM POSPAY, POS_DAY_CLOSE_DOC "
                    + " WHERE POS_DAY_CLOSE_DOC.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) "
                    + " AND POSPAY.DOC_ID = POS_DAY_CLOSE_DOC.POS_DOC_ID AND POSPAY.PM_ID = ?";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DISTINCT POSPAY.REC_KEY) FROM POSPAY, POS_DAY_CLOSE_DOC "
                    + " WHERE POS_DAY_CLOSE_DOC.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) "
                    + " AND POSPAY.DOC_ID = POS_DAY_CLOSE_DOC.POS_DOC_ID AND POSPAY.PM_ID = ?", 
                Arrays.asList(currentCloseDocId, pmId));
            
            // A null pmId matches nothing in SQL, so the count is 0.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Sum over types A and E together, with rounding taken off.
     */
    private BigDecimal getTotalSalesAE() {
        try {
            String sql;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A', 'E')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A', 'E')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Sum over types G, J and H, with rounding taken off.
     */
    private BigDecimal getTotalDepositGJ() {
        try {
            String sql;
            // Deposits cover types G, J and H. The separate refund total covers J alone, so a J
            // document appears in both.
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('G', 'J', 'H')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('G', 'J', 'H')", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Grand total less rounding over type J only.
     */
    private BigDecimal getTotalRefund() {
        try {
            String sql;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE = 'J'";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE = 'J'", 
                Arrays.asList(currentCloseDocId));
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    private BigDecimal getTotalReturn() {
        try {
            String sql;
            sql = "SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE = 'E'";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(GRANT_TOTAL) - SUM(CASE WHEN ROUND_AMT IS NULL THEN 0 ELSE ROUND_AMT END) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE = 'E'", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Only stock lines (LINE_TYPE 'S') count, and the type filter comes from the transType
     * argument.
     */
    private BigDecimal getTotalQty(String transType) {
        try {
            String sql;
            sql = "SELECT SUM(STK_QTY) FROM POSLINE B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ) AND LINE_TYPE = 'S' "
                    + (transType.equals("SALE")?" AND B.TRANS_TYPE IN ('A','H')":(transType.equals("RETURN") ? " AND B.TRANS_TYPE IN ('E')": " AND B.TRANS_TYPE IN ('A','H', 'E')"));
            Vector vector ;
            // The SQL is built here with a fixed suffix, not with user text, so only
            // currentCloseDocId is bound.
            vector = EpbApplicationUtility.getSingleResult(sql, 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Looks at closes on posNo before the current close's document date.
     */
    private Date getLastDayendClseDay(String posNo) {
        try {
            String sql;
            // This finds the latest earlier close date on this register. The comparison is
            // strictly less than, so other closes on the same DOC_DATE are not counted. If there
            // is none it returns null, which prints as "".
            sql = "SELECT MAX(DOC_DATE) FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND DOC_DATE < (SELECT DOC_DATE FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ";
            Vector vector ;
            // The register is the first parameter and the close doc id the second, matching the
            // placeholders in order.
            vector = EpbApplicationUtility.getSingleResult("SELECT MAX(DOC_DATE) FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND DOC_DATE < (SELECT DOC_DATE FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) ", 
                Arrays.asList(posNo, currentCloseDocId));
            
            // The value is cast straight to Date. A driver returning another type ends in the
            // catch, which returns null.
            return vector.get(0) == null ? null : (Date)vector.get(0);
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Receivable over types A, G, H, E and J.
     */
    private BigDecimal getTotalReceive() {
        try {
            String sql;
            sql = "SELECT SUM(RECEIVABLE) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A','G','H', 'E', 'J')";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(RECEIVABLE) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND B.TRANS_TYPE IN ('A','G','H', 'E', 'J')", 
                Arrays.asList(currentCloseDocId));
            
            // A null sum, when there are no documents, falls back to zero through the catch.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }


    private BigDecimal getTotalSystemAmt() {
        try {
            String sql;
            // Same as the net drawer: the float row is excluded. The NETT_ variants below include
            // it.
            sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) AND PM_ID != '*FLOAT*'";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) AND PM_ID != '*FLOAT*'", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }


    /**
     * Home-currency system amounts without the float row.
     */
    private BigDecimal getTotalSystemAmtHome() {
        try {
            String sql;
            sql = "SELECT SUM(SYSTEM_AMT_HOME) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) AND PM_ID != '*FLOAT*'";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT_HOME) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) AND PM_ID != '*FLOAT*'", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Counted amounts without the float row.
     */
    private BigDecimal getTotalVerifyAmt() {
        try {
            String sql;
            sql = "SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) AND PM_ID != '*FLOAT*'";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?) AND PM_ID != '*FLOAT*'", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Includes the float. For example, system 1000 plus float 200 gives 1200 here and 1000 in
     * getTotalSystemAmt.
     */
    private BigDecimal getNettTotalSystemAmt() {
        try {
            String sql;
            sql = "SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }


    /**
     * Home-currency system amounts including the float row.
     */
    private BigDecimal getNettTotalSystemAmtHome() {
        try {
            String sql;
            sql = "SELECT SUM(SYSTEM_AMT_HOME) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT_HOME) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Counted amounts including the float row.
     */
    private BigDecimal getNettTotalVerifyAmt() {
        try {
            String sql;
            sql = "SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Counts the close doc rows of every close record with the current doc id.
     */
    private BigDecimal getTotalDocCount() {
        try {
            String sql;
            // This counts close doc rows, whatever their transaction type.
            sql = "SELECT COUNT(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(C.POS_DOC_ID) FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Positive when less was counted than the system expected.
     */
    private BigDecimal getTotalDrawerDiff() {
        try {
            String sql;
            // System minus counted, summed over every row including the float. For example, system
            // 100 and counted 98 give 2.
            sql = "SELECT SUM(SYSTEM_AMT - VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(SYSTEM_AMT - VERIFY_AMT) FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)", 
                Arrays.asList(currentCloseDocId));
            
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Document rounding over every closed document, whatever its type.
     */
    private BigDecimal getTotalRoundAmt() {
        try {
            String sql;
            sql = "SELECT SUM(ROUND_AMT) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?))";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(ROUND_AMT) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?))", 
                Arrays.asList(currentCloseDocId));
            
            // Documents with null ROUND_AMT are skipped by SUM. An all-null set gives zero through
            // the catch.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Two queries: paid money of type A documents, then the list-price value of their lines.
     */
    private BigDecimal getTotalDiscount() {
        try {
            String sql;
            Vector vector ;
            
            // PAY_MONEY is read from the document table, not from the payment rows.
            sql = "SELECT SUM(PAY_MONEY) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND TRANS_TYPE = 'A'";
            vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentCloseDocId));
            
            // An empty or null value is taken as zero instead of throwing.
            BigDecimal payMoney = vector.get(0) != null && vector.get(0).toString().length() != 0 ? new BigDecimal(vector.get(0).toString()) : ZERO;

            // Discount is the sum of list price times quantity over stock and 'N' lines of sales,
            // minus what those sales were paid. For example, 500 - 460 = 40. If either sum is null
            // it is treated as zero.
            sql = "SELECT SUM(LIST_PRICE*STK_QTY) FROM POSLINE WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND LINE_TYPE IN ('S', 'N') AND TRANS_TYPE = 'A'";
            // The @TOTAL_ROUND_AMT2@ variable adds this line rounding to the document rounding.
            vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentCloseDocId));
            
            // Taken as zero when there are no matching lines.
            BigDecimal grossSales = vector.get(0) != null && vector.get(0).toString().length() != 0 ? new BigDecimal(vector.get(0).toString()) : ZERO;
            return grossSales.subtract(payMoney);
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * Same as getTotalDiscount, but rounding is counted as paid.
     */
    private BigDecimal getTotalDiscount2() {
        try {
            String sql;
            Vector vector ;
            
            // Rounding is added to the paid amount before subtracting. For example, list 500, paid
            // 460 and rounding 0.5 give 39.5. If any document has a null ROUND_AMT, the SQL sum
            // becomes null and is taken as zero paid.
            sql = "SELECT SUM(PAY_MONEY) + SUM(ROUND_AMT) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND TRANS_TYPE = 'A'";
            vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentCloseDocId));
            
            BigDecimal payMoney = vector.get(0) != null && vector.get(0).toString().length() != 0 ? new BigDecimal(vector.get(0).toString()) : ZERO;

            // The same line query as in getTotalDiscount.
            sql = "SELECT SUM(LIST_PRICE*STK_QTY) FROM POSLINE WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND LINE_TYPE IN ('S', 'N') AND TRANS_TYPE = 'A'";
            vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentCloseDocId));
            
            BigDecimal grossSales = vector.get(0) != null && vector.get(0).toString().length() != 0 ? new BigDecimal(vector.get(0).toString()) : ZERO;
            // Subtracting from zero gives a negative discount when only the paid sum is present.
            return grossSales.subtract(payMoney);
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * One query over six document types, with null treated as zero.
     */
    private BigDecimal getOverpaid() {
        try {
            String sql;
            Vector vector ;
            
            // Overpaid is received minus change minus receivable plus rounding, summed per
            // document. For example, 100 - 0 - 98 + 0 = 2. Type B is included here, though no
            // other total in this class uses it.
            sql = "SELECT SUM(RECEIVE-CHANGE-RECEIVABLE+ROUND_AMT) FROM POSMAS WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) AND TRANS_TYPE IN ('A', 'B', 'E', 'G', 'H', 'J')";
            vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(currentCloseDocId));
            
            // A null ROUND_AMT makes that document's term null, and SUM drops it.
            BigDecimal payMoney = vector.get(0) != null && vector.get(0).toString().length() != 0 ? new BigDecimal(vector.get(0).toString()) : ZERO;

            return payMoney;
        } catch (Exception ex) {
            return ZERO;
        }
    }

    private BigDecimal getTotalLineRound() {
        try {
            // Line rounding is net price times quantity minus the after-discount line total, for
            // positive quantities only. For example, 3 × 3.33 - 9.99 = 0. Returned lines with
            // negative quantity are left out.
            String sql = "SELECT SUM(NET_PRICE*STK_QTY - LINE_TOTAL_AFTDISC) "
                    + " FROM POSLINE  WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?))  AND STK_QTY > 0";
            // Lines of every document type are included, filtered only by positive quantity.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(NET_PRICE*STK_QTY - LINE_TOTAL_AFTDISC) "
                    + " FROM POSLINE  WHERE DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?))  AND STK_QTY > 0", Arrays.asList(currentCloseDocId));

            // No positive-quantity lines gives a null sum, and the catch returns zero.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    private BigDecimal getDeleteLineTotal() {
        try {
            // Deleted lines are found through REMARK holding the close document id, plus the shop
            // and register. They are not found through the close doc table, so they need not be
            // among the closed receipts.
            String sql = "SELECT SUM(STK_QTY*NET_PRICE) FROM POSAUDIT WHERE SHOP_ID = ? AND POS_NO = ? AND REMARK = ? AND TYPE = 'A'";
            // The three parameters match SHOP_ID, POS_NO and REMARK in order.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(STK_QTY*NET_PRICE) FROM POSAUDIT WHERE SHOP_ID = ? AND POS_NO = ? AND REMARK = ? AND TYPE = 'A'", Arrays.asList(currentShopId, currentPosNo, currentCloseDocId));

            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    private BigDecimal getDeleteDocTotal() {
        try {
            // Voided documents are matched by CLOSE_DOC_ID and STATUS_FLG 'A' on this shop and
            // register, not through the close doc table.
            String sql = "SELECT SUM(RECEIVABLE) FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND CLOSE_DOC_ID = ? AND STATUS_FLG = 'A'";
            // The parameters match SHOP_ID, POS_NO and CLOSE_DOC_ID in order.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(RECEIVABLE) FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND CLOSE_DOC_ID = ? AND STATUS_FLG = 'A'", Arrays.asList(currentShopId, currentPosNo, currentCloseDocId));

            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    /**
     * A null VIP_ID gives a null LENGTH, which fails the test, so only documents with a non-empty
     * id count.
     */
    private BigDecimal getVipTotalReceivable() {
        try {
            String sql;
            sql = "SELECT SUM(RECEIVABLE) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) "
                    + " AND LENGTH(B.VIP_ID) > 0";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT SUM(RECEIVABLE) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) "
                    + " AND LENGTH(B.VIP_ID) > 0", 
                Arrays.asList(currentCloseDocId));
            
            // No VIP documents gives a null sum, and the catch returns zero.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }

    private BigDecimal getVipTotalNumberOfConsumption() {
        try {
            String sql;
            // This counts distinct VIP members, not visits. One member with three receipts counts
            // as 1.
            sql = "SELECT COUNT(DISTINCT B.VIP_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) "
                    + " AND LENGTH(B.VIP_ID) > 0";
            Vector vector ;
            vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DISTINCT B.VIP_ID) FROM POSMAS B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) "
                    + " AND LENGTH(B.VIP_ID) > 0", 
                Arrays.asList(currentCloseDocId));
            
            // COUNT always yields a row, so no VIP documents gives 0.
            return new BigDecimal(vector.get(0).toString());
        } catch (Exception ex) {
            return ZERO;
        }
    }
    
    /**
     * Returns 0 when no closed document was printed more than once, or when the query fails.
     */
    private int getCloseDocPrintTimes() {
        try {
            String sql;
            sql = "SELECT B.DOC_ID, COUNT(B.REC_KEY) FROM POS_PRINT_LOG B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) "
                    + " GROUP BY B.DOC_ID "
                    + " HAVING COUNT(B.REC_KEY) > 1";

            // Each result row holds the document id and its print-log count. Only the count, at
            // index 1, is used.
            List<Vector> vectors = EpbApplicationUtility.getResultList("SELECT B.DOC_ID, COUNT(B.REC_KEY) FROM POS_PRINT_LOG B "
                    + " WHERE B.DOC_ID IN (SELECT C.POS_DOC_ID FROM POS_DAY_CLOSE_DOC C WHERE C.MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_ID = ?)) "
                    + " GROUP BY B.DOC_ID "
                    + " HAVING COUNT(B.REC_KEY) > 1",             
                Arrays.asList(currentCloseDocId));
            
            // Starts at zero, so when no document was reprinted the result is 0.
            int count = 0;
            for (Vector vector: vectors) {
                // Each document printed n times adds n - 1 reprints. The HAVING clause already
                // drops documents printed once. For example, documents logged 3 times and 2 times
                // give 2 + 1 = 3.
                count += new BigDecimal(vector.get(1).toString()).intValueExact() - 1 ;
            }
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }
    
    /**
     * Recomputes the day-close totals for one close record and writes them back in a single
     * UPDATE. It uses the caller's connection, so it runs inside the caller's transaction. Only
     * documents whose close doc row has both MAS_REC_KEY and MAIN_REC_KEY equal to recKey are
     * counted.
     */
    public static void calculateTotal(Connection conn, BigDecimal recKey, String orgId) {
        // The same recKey is bound to both MAS_REC_KEY and MAIN_REC_KEY, and ORG_ID limits the
        // documents to the given organisation.
        String sql = "SELECT * FROM POSMAS WHERE ORG_ID = ? AND DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? AND MAIN_REC_KEY = ?)";
        // All counters start at zero and are written as-is even when no documents match.
        int aMasCnt = 0;
        BigDecimal aTotalTax = ZERO;
        BigDecimal aTotalSales = ZERO;  //sales
        BigDecimal aTotalReturn = ZERO;
        BigDecimal aTotalReceive = ZERO;
        BigDecimal aTotalDeposit = ZERO;
        BigDecimal aTotalRefund = ZERO;
        //stock qty
        BigDecimal aStkQty = ZERO;
        BigDecimal aTotalQty = ZERO;
        BigDecimal aTotalSalesExTax = ZERO;
        BigDecimal aTotalReturnExTax = ZERO;
        //deposit
        BigDecimal aTotalDepositQty = ZERO;
        //charge
        BigDecimal aTotalChargeQty = ZERO;
        BigDecimal aTotalChargeAmt = ZERO;
        //refdoc deposit
        BigDecimal aTotalRefdocDeposit = ZERO;
        BigDecimal aTotalRefdocDepositTax = ZERO;
        BigDecimal aRefdocDeposit = ZERO;
        BigDecimal aRefdocDepositTax = ZERO;
        int aLineCount = 0;

        // Runs on conn, so rows written earlier in the caller's open transaction are visible.
        List<Object> entities =  LocalPersistence.getResultList(Posmas.class, sql, new Object[] { orgId, recKey, recKey }, conn);
        for (Object entity: entities) {
            Posmas posmas = (Posmas)entity;

            // Every matched document counts as one receipt, whatever its type.
            aMasCnt ++;
            // A null LINE_COUNT adds 0.
            aLineCount += posmas.getLineCount() == null ? 0 : posmas.getLineCount().intValue();

            // Only the first line's flag decides how a type G document is classed. A null or empty
            // flag is read as 'N', so such deposits fall into the deposit branch. A document with
            // no lines causes an exception here.
            List<Object> lineEntities =  LocalPersistence.getResultList(Posline.class, "SELECT (CASE WHEN TRANS_FLG IS NULL OR TRANS_FLG = '' THEN 'N' ELSE TRANS_FLG END) TRANS_FLG FROM POSLINE WHERE DOC_ID = ?", new Object[] { posmas.getDocId() }, conn);
            Character aTransFlg = ((Posline)lineEntities.get(0)).getTransFlg();

            // Tax accumulates over every document type and feeds both TOTAL_TAX and the net sales
            // value.
            aTotalTax = aTotalTax.add(posmas.getTotalTax() == null ? ZERO : posmas.getTotalTax());

            // Types A and H count as sales. Only H goes on to add its referenced deposit.
            if (Character.valueOf('A').equals(posmas.getTransType()) || Character.valueOf('H').equals(posmas.getTransType())) {
                aTotalSales = aTotalSales.add(posmas.getGrantTotal() == null ? ZERO : posmas.getGrantTotal());
                // Pre-tax sales are the grand total minus tax. For example, 107 with tax 7 adds
                // 100.
                aTotalSalesExTax = aTotalSalesExTax.add((posmas.getGrantTotal() == null ? ZERO : posmas.getGrantTotal()).subtract(posmas.getTotalTax() == null ? ZERO : posmas.getTotalTax())); 

                //refdoc deposit
                if (Character.valueOf('H').equals(posmas.getTransType())) {
                    // These are reset for each H document, so that only this document's referenced
                    // deposit is added to the running totals below.
                    aRefdocDeposit = ZERO;
                    aRefdocDepositTax = ZERO;
                    // The referenced document is found through REF_DOC_ID, read with the caller's
                    // connection.
                    List<Object> masEntities =  LocalPersistence.getResultList(Posmas.class, "SELECT TOTAL_NET, TOTAL_TAX FROM POSMAS WHERE DOC_ID = ?", new Object[] { posmas.getRefDocId() }, conn);
                    for (Object masEntity: masEntities) {
                        // The referenced document's deposit is its net plus tax. For example, net
                        // 50 and tax 3.5 add 53.5.
                        aRefdocDeposit = aRefdocDeposit.add(((Posmas)masEntity).getTotalNet().add(((Posmas)masEntity).getTotalTax()));
                        // Only the tax part of the referenced document, kept apart for
                        // TOTAL_REFDOC_DEPOSIT_TAX.
                        aRefdocDepositTax = aRefdocDepositTax.add(((Posmas)masEntity).getTotalTax());
                    }
                    // The totals change only if the referenced document was found. An unmatched
                    // REF_DOC_ID adds nothing.
                    if (!masEntities.isEmpty()) {
                        aTotalRefdocDeposit = aTotalRefdocDeposit.add(aRefdocDeposit);
                        aTotalRefdocDepositTax = aTotalRefdocDepositTax.add(aRefdocDepositTax); 
                    }
                }

            } else if (Character.valueOf('G').equals(posmas.getTransType()) && Character.valueOf('I').equals(aTransFlg)) {
                // A type G document with flag 'I' counts as a sale: grand total less the deposit
                // part plus the deposit taken. For example, 300 - 100 + 50 = 250.
                aTotalSales = aTotalSales.add(posmas.getGrantTotal()).subtract(posmas.getGrantTotalDeposit() == null ? ZERO : posmas.getGrantTotalDeposit()).add(posmas.getTotalDeposit() == null ? ZERO : posmas.getTotalDeposit());
                aTotalSalesExTax = aTotalSalesExTax.add(posmas.getGrantTotal()).subtract(posmas.getGrantTotalDeposit() == null ? ZERO : posmas.getGrantTotalDeposit()).add(posmas.getTotalDeposit() == null ? ZERO : posmas.getTotalDeposit()).subtract(posmas.getTotalTax() == null ? ZERO : posmas.getTotalTax());
            } else if (Character.valueOf('E').equals(posmas.getTransType())) {
                // Returns are added as stored, so their sign carries into net sales.
                aTotalReturn = aTotalReturn.add(posmas.getGrantTotal());
                aTotalReturnExTax = aTotalReturnExTax.add(posmas.getGrantTotal()).subtract(posmas.getTotalTax() == null ? ZERO : posmas.getTotalTax());
            } else if (Character.valueOf('G').equals(posmas.getTransType()) && (Character.valueOf('N').equals(aTransFlg) || Character.valueOf('K').equals(aTransFlg))) {
                // Type G documents with flag 'N' or 'K' count as deposits. A G document with any
                // other flag adds to neither sales nor deposits.
                aTotalDeposit = aTotalDeposit.add(posmas.getTotalDeposit() == null ? ZERO : posmas.getTotalDeposit());
            } else if (Character.valueOf('J').equals(posmas.getTransType())) {
                // Type J adds its deposit amount to the refund total.
                aTotalRefund = aTotalRefund.add(posmas.getTotalDeposit() == null ? ZERO : posmas.getTotalDeposit());
            }
            // Receivable adds for every document, whatever branch above was taken.
            aTotalReceive = aTotalReceive.add(posmas.getReceivable());

            // The list is cleared before being reused for this document's stock and charge lines.
            lineEntities.clear();
            // Stock and charge lines are collected only for types A, H and E.
            if (Character.valueOf('A').equals(posmas.getTransType()) || Character.valueOf('H').equals(posmas.getTransType()) || Character.valueOf('E').equals(posmas.getTransType())) {
                // Reset per document, so aStkQty holds only this document's quantity before it is
                // added to the total.
                aStkQty = ZERO;
                lineEntities =  LocalPersistence.getResultList(Posline.class, "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE IN ('A', 'H', 'E') AND LINE_TYPE = 'S'", new Object[] { posmas.getDocId() }, conn);
                for (Object line: lineEntities) {
                    aStkQty = aStkQty.add(((Posline)line).getStkQty());
                }
                aTotalQty = aTotalQty.add(aStkQty);
                
                //charge qty and amt
                lineEntities =  LocalPersistence.getResultList(Posline.class, "SELECT A.STK_QTY, A.LINE_TOTAL_NET FROM POSLINE A, STKMAS B WHERE A.DOC_ID = ? AND A.TRANS_TYPE IN ('A', 'H', 'E') AND A.LINE_TYPE = 'C' AND A.STK_ID = B.STK_ID AND B.REF_FLG4 = 'Y'", new Object[] { posmas.getDocId() }, conn);
                for (Object line: lineEntities) {
                    aTotalChargeQty = aTotalChargeQty.add(((Posline)line).getStkQty());
                    // Charge amount is the net line total of those charge lines.
                    aTotalChargeAmt = aTotalChargeAmt.add(((Posline)line).getLineTotalNet());
                }
            } else if (Character.valueOf('G').equals(posmas.getTransType())) {
                aStkQty = ZERO;
                // For type G, only stock lines with TRANS_FLG 'N' count toward deposit quantity.
                // Other types add nothing here.
                lineEntities =  LocalPersistence.getResultList(Posline.class, "SELECT STK_QTY FROM POSLINE WHERE DOC_ID = ? AND TRANS_TYPE = 'G' AND TRANS_FLG = 'N' AND LINE_TYPE = 'S'", new Object[] { posmas.getDocId() }, conn);
                for (Object line: lineEntities) {
                    aStkQty = aStkQty.add(((Posline)line).getStkQty());
                }
                // Type G stock quantity goes to the deposit quantity, not to TOTAL_QTY.
                aTotalDepositQty = aTotalDepositQty.add(aStkQty);
            }
        }

        // These diagnostics go to standard output, not to LOG.
        System.out.println("----LOG----");
        System.out.println("recKey:" + recKey);
        System.out.println("TOTAL_RECEIPT:"  + aMasCnt);
        
        // Seventeen columns plus the REC_KEY filter make 18 placeholders, bound in the order of
        // the list below.
        String updateSql = "UPDATE POS_DAY_CLOSE_MAS SET TOTAL_RECEIPT    = ?, LINE_COUNT          = ?, TOTAL_QTY           = ?, TOTAL_SALES         = ?, NET_SALES           = ?, TOTAL_RETURN        = ?, TOTAL_RETURN_EX_TAX = ?, TOTAL_RECEIVE       = ?, TOTAL_DEPOSIT       = ?, TOTAL_REFUND        = ?, TOTAL_SALES_EX_TAX  = ?, TOTAL_DEPOSIT_QTY   = ?, TOTAL_CHARGE_QTY    = ?, TOTAL_CHARGE_AMT    = ?, TOTAL_REFDOC_DEPOSIT = ?, TOTAL_REFDOC_DEPOSIT_TAX = ?, TOTAL_TAX = ? WHERE REC_KEY = ?";
        // The values must keep this order to match the placeholders. For example, sales 1000,
        // returns -100 and tax 60 write a NET_SALES of 840.
        EpbApplicationUtility.execute(updateSql, Arrays.asList(
            aMasCnt, 
            aLineCount, 
            aTotalQty, 
            aTotalSales, 
            (aTotalSales.add(aTotalReturn)).subtract(aTotalTax),  //net sales = total + return - tax
            aTotalReturn, 
            aTotalReturnExTax, 
            aTotalReceive,
            aTotalDeposit,
            aTotalRefund,
            aTotalSalesExTax,
            aTotalDepositQty,
            aTotalChargeQty,
            aTotalChargeAmt,
            aTotalRefdocDeposit,
            aTotalRefdocDepositTax,
            aTotalTax,
            recKey
        ), conn);

    }

    /**
     * Left-pads str with chr up to length. For example, ("42", 4, '0') gives "0042". A string
     * already at or over length is returned as is.
     */
    private String llap(String str, int length, Character chr) {
        // Starts from str and prepends one chr per missing position.
        String newStr = str;
        Integer oriLength = str.length();
        if (oriLength < length) {
            // For example, "7" with length 4 adds three zeros, giving "0007".
            for (int i = 0; i < (length - oriLength); i++) {
                newStr = chr.toString() + newStr;
            }
        }
        return newStr;
    }

    
    /**
     * Shared across instances. The fields below belong to one print only.
     */
    private static final Log LOG                            = LogFactory.getLog(ZposdayendPrint.class);

    /**
     * Used for empty comparisons and to turn values into text by concatenation.
     */
    private static final String EMPTY                       = "";

    /**
     * Set by doPrint. Used for employee names and the home currency.
     */
    private String orgId;
    /**
     * Set by doPrint before any section prints. All helper queries depend on it and on
     * currentCloseDocId.
     */
    private PosDayCloseMas posDayCloseMas;
    /**
     * Loaded only to confirm that the register exists.
     */
    private PosRegMas posRegMas;
    /**
     * Source of the address and phone variables.
     */
    private PosShopMas posShopMas;
    /**
     * Every total query keys on this doc id, so all close records sharing it are totalled
     * together.
     */
    private String currentCloseDocId;
    /**
     * Assigned in doPrint from the close record. A null mas number there throws before any
     * printing.
     */
    private int currentCloseMasNo;
    /**
     * Together with currentShopId, it keys the void-line and void-document totals.
     */
    private String currentPosNo;
    private String currentShopId;
    /**
     * The close date as yyyy/MM/dd text, set in doPrint.
     */
    private String currentCloseDateString;
    private String currentCashier; 
    
    /**
     * "Y" only when the setting is "Y" and the JVM runs on Mac OS X.
     */
    private String appSettingMacLprRpt;
    /**
     * The printer name for lpr, read only when lpr printing stays enabled.
     */
    private String appSettingMacLprRptPrn;    

    private static final BigDecimal ONE                     = BigDecimal.ONE;
    /**
     * BigDecimal is immutable, so add returns new values and this shared constant never changes.
     */
    private static final BigDecimal ZERO                    = BigDecimal.ZERO;
    
}
