package com.solrolin.app.barcodeprn.ui;

import com.solrolin.app.barcodeprn.internal.BarcodeprnUtl;
import com.solrolin.app.barcodeprn.internal.COMPortParameters;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.swing.JInternalFrame;

/**
 * Barcode printing frame. Builds each print line from a barcode model and sends it
 * to a serial or file output.
 */
public class BARCODEPRN2 extends JInternalFrame implements EpbApplication {
    /**
     * Holds the entities to print
     */
    public List<PluMasSale> PlumassalePrintList;
    /**
     * Builds one print string per entry in PlumassalePrintList from the detail rows of the given
     * barcode model, writes it printTimes * receiptPrintQty times, and then empties the list. An
     * empty model id prints nothing and leaves the list unchanged.
     */
    private void startToPrintReceipt(String posBarcodeModelId, String printPortFileName, int receiptPrintQty)
            throws FileNotFoundException, IOException {
        // This stays null, so the COM branch below is never taken. Every port name, "COM1"
        // included, goes to the FileOutputStream branch.
        String comPortParametersSetting = null;
        FileOutputStream ioPrint = null;
        OutputStream serialIoPort = null;
        boolean bSerialIoPort = false;
        // The serial path needs three things together: a name starting with "COM" in any case, a
        // non-blank parameter string, and a Windows os.name. Anything else is opened as a plain
        // file or device path.
        if (printPortFileName.trim().toUpperCase().startsWith("COM") &&
            comPortParametersSetting != null && !"".equals(comPortParametersSetting.trim()) &&
            System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            try {
                COMPortParameters cPPs = BarcodeprnUtl.getCOMPortParametersString(comPortParametersSetting);
                CommPortIdentifier cpi = CommPortIdentifier.getPortIdentifier(printPortFileName);
                // The second argument is the open timeout in milliseconds, so the call waits up to
                // 2 seconds for the port to become free.
                SerialPort sp = (SerialPort)cpi.open("EPBrowser POS client - Receipt Printer", 2000);
                sp.notifyOnOutputEmpty(true);
                sp.setFlowControlMode(cPPs.getFlowControl());
                sp.setSerialPortParams(cPPs.getBaudRates(), cPPs.getDataBits(), cPPs.getStopBits(), cPPs.getParitySchema());
                if (sp != null) {
                    serialIoPort = sp.getOutputStream();
                    bSerialIoPort = true;
                }
            } catch (Exception ex) {
                // A failure here is only printed. bSerialIoPort stays false and ioPrint stays
                // null, so the later write and the finally block would use the null stream.
                System.out.println("Failed to initialize COM port for Receipt printer");
            }
        } else {
            // Opening the file truncates any existing content and can throw FileNotFoundException
            // straight to the caller, before the try below starts.
            ioPrint = new FileOutputStream(printPortFileName);
        }

        try {
            // This return still passes through the finally block, so the output is flushed and
            // closed.
            if (posBarcodeModelId.equals("")) {
                return;
            }

            for (int j = 0; j < PlumassalePrintList.size(); j++) {
                PluMasSale plu = PlumassalePrintList.get(j);
                String PRINT_COMMAND = "";
                // The model lines are read again for every entry, ordered by LINE_NO and then
                // ORDER_NO. That order is the order of the pieces inside PRINT_COMMAND.
                List<Vector> result = EpbApplicationUtility.getResultList(
                        "SELECT PRINT_COMMAND,CONST1,CONST2,VARIABLE,FORMAT " +
                        "FROM POS_BARCODE_MODEL_DTL " +
                        "WHERE BARCODEMODEL_ID  = ? " +
                        "ORDER BY LINE_NO,ORDER_NO ", Arrays.<Object> asList(posBarcodeModelId));
                for (Vector vector : result) {
                    String print_command = (vector.get(0) == null ? "" : vector.get(0).toString());
                    String const1 = (vector.get(1) == null ? "" : vector.get(1).toString());
                    String const2 = (vector.get(2) == null ? "" : vector.get(2).toString());
                    String VARIABLE = (vector.get(3) == null ? "" : vector.get(3).toString());
                    String FORMAT = (vector.get(4) == null ? "" : vector.get(4).toString());

                    // The text tokens ESC, CHR2 and CHR3 stored in the model are replaced with
                    // control characters 0x1B, 0x02 and 0x03. Because replaceAll treats the token
                    // as a regex, any of these letters inside the command text is also replaced.
                    final String ESCCODE = String.valueOf((char)0x1b);
                    final String CHR2 = String.valueOf((char)0x2);
                    final String CHR3 = String.valueOf((char)0x3);
                    print_command = print_command.replaceAll("ESC", ESCCODE);
                    print_command = print_command.replaceAll("CHR2", CHR2);
                    print_command = print_command.replaceAll("CHR3", CHR3);
                    // For each row, the raw command is appended before the row's variable value.
                    // One row gives command + const1 + value + const2.
                    PRINT_COMMAND = PRINT_COMMAND + print_command;
                    String printinfo = "";
                    // A null getter result becomes the text "null" in the later concatenation,
                    // except for BAR_CODE1 and BAR_CODE2, which map null to "".
                    if (VARIABLE.equals("@PLU_ID@")) {
                        printinfo = plu.getPluId();
                    } else if (VARIABLE.equals("@LINE_TYPE@")) {
                        printinfo = plu.getLineType() + "";
                    } else if (VARIABLE.equals("@STK_ID@")) {
                        printinfo = plu.getStkId();
                    } else if (VARIABLE.equals("@NAME@")) {
                        printinfo = plu.getName();
                    } else if (VARIABLE.equals("@MODEL@")) {
                        printinfo = plu.getModel();
                    } else if (VARIABLE.equals("@UOM_ID@")) {
                        printinfo = plu.getUomId();
                    } else if (VARIABLE.equals("@BRAND_ID@")) {
                        printinfo = plu.getBrandId();
                    } else if (VARIABLE.equals("@CAT1_ID@")) {
                        printinfo = plu.getCat1Id();
                    } else if (VARIABLE.equals("@CAT2_ID@")) {
                        printinfo = plu.getCat2Id();
                    } else if (VARIABLE.equals("@CAT3_ID@")) {
                        printinfo = plu.getCat3Id();
                    } else if (VARIABLE.equals("@CAT4_ID@")) {
                        printinfo = plu.getCat4Id();
                    } else if (VARIABLE.equals("@CAT5_ID@")) {
                        printinfo = plu.getCat5Id();
                    } else if (VARIABLE.equals("@CAT5_NAME@")) {
                        printinfo = getCat5Name(plu.getCat5Id());
                    } else if (VARIABLE.equals("@CAT6_ID@")) {
                        printinfo = plu.getCat6Id();
                    } else if (VARIABLE.equals("@CAT7_ID@")) {
                        printinfo = plu.getCat7Id();
                    } else if (VARIABLE.equals("@CAT7_NAME@")) {
                        printinfo = getCat7Name(plu.getCat7Id());
                    } else if (VARIABLE.equals("@CAT8_ID@")) {
                        printinfo = plu.getCat8Id();
                    } else if (VARIABLE.equals("@STKATTR1_ID@")) {
                        printinfo = plu.getStkattr1Id();
                    } else if (VARIABLE.equals("@STKATTR2_ID@")) {
                        printinfo = plu.getStkattr2Id();
                    } else if (VARIABLE.equals("@STKATTR3_ID@")) {
                        printinfo = plu.getStkattr3Id();
                    } else if (VARIABLE.equals("@STKATTR4_ID@")) {
                        printinfo = plu.getStkattr4Id();
                    } else if (VARIABLE.equals("@STKATTR5_ID@")) {
                        printinfo = plu.getStkattr5Id();
                    } else if (VARIABLE.equals("@STKATTR1@")) {
                        printinfo = plu.getStkattr1();
                    } else if (VARIABLE.equals("@STKATTR2@")) {
                        printinfo = plu.getStkattr2();
                    } else if (VARIABLE.equals("@STKATTR1_NAME@")) {
                        printinfo = getStkattr1Name(plu.getStkId(),plu.getStkattr1());
                    } else if (VARIABLE.equals("@STKATTR2_NAME@")) {
                        printinfo = getStkattr2Name(plu.getStkId(),plu.getStkattr2());
                    } else if (VARIABLE.equals("@STKATTR3@")) {
                        printinfo = plu.getStkattr3();
                    } else if (VARIABLE.equals("@STKATTR4@")) {
                        printinfo = plu.getStkattr4();
                    } else if (VARIABLE.equals("@STKATTR5@")) {
                        printinfo = plu.getStkattr5();
                    } else if (VARIABLE.equals("@UNIT_WEIGHT@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getUnitWeight() + "";
                        } else {
                            // FORMAT is a java.util.Formatter pattern. A pattern that does not fit
                            // the value type throws, and the whole print job stops in the catch
                            // below.
                            printinfo = String.format(FORMAT, plu.getUnitWeight());
                        }
                    } else if (VARIABLE.equals("@UNIT_WEIGHT_UOM@")) {
                        printinfo = plu.getUnitWeightUom();
                    } else if (VARIABLE.equals("@VOLUMN@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getVolumn() + "";
                        } else {
                            printinfo = String.format(FORMAT, plu.getVolumn());
                        }
                    } else if (VARIABLE.equals("@NET_PRICE@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getNetPrice() + "";
                        } else {
                            // Commas are removed before parsing, so "1,234.50" becomes 1234.50. A
                            // null or empty price passes null, which most patterns render as
                            // "null".
                            printinfo = String.format(FORMAT, (plu.getNetPrice() == null || plu.getNetPrice().length() == 0) ? null : new BigDecimal(plu.getNetPrice().replaceAll(",", "")));
                        }
                    } else if (VARIABLE.equals("@REF1@")) {
                        printinfo = plu.getRef1();
                    } else if (VARIABLE.equals("@REF2@")) {
                        printinfo = plu.getRef2();
                    } else if (VARIABLE.equals("@REF3@")) {
                        printinfo = plu.getRef3();
                    } else if (VARIABLE.equals("@REF4@")) {
                        printinfo = plu.getRef4();
                    } else if (VARIABLE.equals("@STKATTR1_REF1@")) {
                        printinfo = plu.getStkattr1Ref1();
                    } else if (VARIABLE.equals("@RETAIL_NET_PRICE@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getRetailNetPrice() + "";
                        } else {
                            // A null or empty retail price is formatted as 0. For example, "%.2f"
                            // gives "0.00".
                            printinfo = String.format(FORMAT, new BigDecimal(((plu.getRetailNetPrice() == null ||
                                                                               "".equals(plu.getRetailNetPrice())) ? "0" : plu.getRetailNetPrice())));
                        }
                    } else if (VARIABLE.equals("@REF_PRICE1@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getRefPrice1() + "";
                        } else {
                            printinfo = String.format(FORMAT, plu.getRefPrice1());
                        }
                    } else if (VARIABLE.equals("@REF_PRICE2@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getRefPrice2() + "";
                        } else {
                            printinfo = String.format(FORMAT, plu.getRefPrice2());
                        }
                    } else if (VARIABLE.equals("@REF_PRICE3@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getRefPrice3() + "";
                        } else {
                            printinfo = String.format(FORMAT, plu.getRefPrice3());
                        }
                    } else if (VARIABLE.equals("@REF_PRICE4@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getRefPrice4() + "";
                        } else {
                            printinfo = String.format(FORMAT, plu.getRefPrice4());
                        }
                    } else if (VARIABLE.equals("@BAR_CODE1@")) {
                        printinfo = (plu.getBarCode1() == null ? "" : plu.getBarCode1());
                    } else if (VARIABLE.equals("@BAR_CODE2@")) {
                        printinfo = (plu.getBarCode2() == null ? "" : plu.getBarCode2());
                    } else if (VARIABLE.equals("@LIST_PRICE@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getListPrice() + "";
                        } else {
                            printinfo = String.format(FORMAT, plu.getListPrice());
                        }
                    } else if (VARIABLE.equals("@RETAIL_LIST_PRICE@")) {
                        if (FORMAT.equals("")) {
                            printinfo = plu.getRetailListPrice() + "";
                        } else {
                            printinfo = String.format(FORMAT, plu.getRetailListPrice());
                        }
                    } else if (VARIABLE.equals("@WEEK@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        // The week of the month depends on the default locale's first day of the
                        // week. The value is read at print time for each row.
                        int iWeekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH);
                        printinfo = iWeekOfMonth + "";
                    } else if (VARIABLE.equals("@DAY@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
                        int iDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                        printinfo = iDayOfWeek + "";
                    } else if (VARIABLE.equals("@DAY2@")) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        int iDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                        // This is DAY_OF_WEEK plus one, so Saturday gives 8, not 1.
                        printinfo = (iDayOfWeek + 1) + "";
                    } else {
                        // An unknown placeholder, or any plain text in VARIABLE, is printed as is.
                        printinfo = VARIABLE;
                    }
                    printinfo = (const1 + (printinfo) + const2);
                    PRINT_COMMAND = PRINT_COMMAND + printinfo;
                }
                int printTimes = plu.getPrintTimes();
                // Each entry is written printTimes * receiptPrintQty times. For example, 2 * 3
                // gives 6 copies, and zero or a negative value writes nothing.
                for (int i = 1; i <= printTimes * receiptPrintQty; i++) {
                    System.out.println(PRINT_COMMAND);
                    if (bSerialIoPort) {
                        // ISO-8859-1 turns each char 0–255 into one byte, which keeps the control
                        // codes intact. Characters outside that range are written as '?'.
                        serialIoPort.write(PRINT_COMMAND.getBytes("ISO-8859-1"));
                    } else {
                        ioPrint.write(PRINT_COMMAND.getBytes("ISO-8859-1"));
                    }
                }
            }
            // The list is cleared only after every entry has been written. If an error occurs, the
            // catch is reached first and the list keeps its entries.
            PlumassalePrintList.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Only the file stream is flushed and closed. The serial stream and port are left
            // open.
            ioPrint.flush();
            ioPrint.close();
        }
    }
}
