package com.solrolin.app.posn.internal;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosdayendPrintModelDtl;
import com.bririren.pst.entity.Posmas;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class PosdayendPrint {

    private String orgId;
    private int currentMasNo;
    private String currentPosNo;
    private String currentCloseDateString;
    private String appSettingPrinterencoding = null;
    private final static BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Prints the "B" section of the model once for each document of the current POS, shift number
     * and close date. Returns false when nothing could be printed or on failure.
     */
    private Boolean printReceiptTransiction(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            // The close date is matched as text in the form yyyy/MM/dd, so currentCloseDateString
            // must use that exact form.
            List<PosDayCloseDoc> posDayCloseDocs = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN "
                    + "(SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) ORDER BY POS_DOC_DATE, POS_DOC_MAS_NO ASC",
                    Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            // Each distinct LINE_NO of the "B" section makes one printed line per document. The
            // lines go out in LINE_NO order, and the elements within a line go out in ORDER_NO
            // order.
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, "B"}));
            // Nothing is printed, and false is returned, when the model has no "B" lines or the
            // day close has no documents.
            if (list1 == null || list1.isEmpty() || posDayCloseDocs == null || posDayCloseDocs.isEmpty()) {
                return false;
            }
            for (PosDayCloseDoc posDayCloseDoc : posDayCloseDocs) {

                // Only documents whose POSMAS row has one of the listed trans types are printed.
                // Any other document is skipped without output.
                Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ? AND TRANS_TYPE IN ('A', 'B', 'G', 'H', 'E', 'J')",
                        Arrays.asList(new Object[]{posDayCloseDoc.getPosDocId()}));
                if (posmas == null) {
                    continue;
                }

                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = list1.get(j);
                    // A LINE_NO value that is null or cannot be converted skips that line.
                    Integer lineNo = vector.get(0) == null ? null : objectCastToInteger(vector.get(0));
                    if (lineNo == null) {
                        continue;
                    }
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, "B", lineNo}));
                    PosdayendPrintModelDtl posdayendprintmodeldtl = new PosdayendPrintModelDtl();
                    String line = "";
                    for (int k = 0; k < list2.size(); k++) {

                        posdayendprintmodeldtl = (PosdayendPrintModelDtl) list2.get(k);
                        String title = posdayendprintmodeldtl.getTitle() == null ? "" : posdayendprintmodeldtl.getTitle();
                        String varialbe = posdayendprintmodeldtl.getVariable() == null ? "" : posdayendprintmodeldtl.getVariable();
                        String format = posdayendprintmodeldtl.getFormat() == null ? "" : posdayendprintmodeldtl.getFormat();
                        Integer lineLength = posdayendprintmodeldtl.getLenth();
                        String align = posdayendprintmodeldtl.getAlign().toString() == null ? "" : posdayendprintmodeldtl.getAlign().toString();
                        String printCommand = posdayendprintmodeldtl.getPrintCommand() == null ? "" : posdayendprintmodeldtl.getPrintCommand();
                        String output = "";
                        // A print command is added to the line before the element's own text, so
                        // the command goes out ahead of it.
                        if (printCommand != null && !printCommand.equals("")) {
                            line += EpbPosStringParser.getSplitString(printCommand);
                        }
                        // Deposit counts only for trans types G, J and H. Sales and net amounts
                        // count only for A and E. Received amount counts for all five of these.
                        // Any other type gives zero for that figure.
                        BigDecimal depositAmt = !"G".equals(posmas.getTransType() + "") && !"J".equals(posmas.getTransType() + "") && !"H".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getTotalDeposit();
                        BigDecimal salesAmt = !"A".equals(posmas.getTransType() + "") && !"E".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getGrantTotal();
                        BigDecimal salesAmtBeforeTax = !"A".equals(posmas.getTransType() + "") && !"E".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getTotalNet();
                        BigDecimal receiveAmt = !"G".equals(posmas.getTransType() + "") && !"A".equals(posmas.getTransType() + "") && !"H".equals(posmas.getTransType() + "") && !"E".equals(posmas.getTransType() + "") && !"J".equals(posmas.getTransType() + "") ? BigDecimal.ZERO : posmas.getReceivable();
                        if (varialbe.equals("@MAS_NO@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDayCloseDoc.getPosDocMasNo());
                            } else {
                                output = posDayCloseDoc.getPosDocMasNo() == null ? "" : posDayCloseDoc.getPosDocMasNo() + "";
                            }
                        } else if (varialbe.equals("@LLAP4_MAS_NO@")) {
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
                            // A "*" is printed when the received amount is not equal to sales plus
                            // deposit. Example: with sales 100.00, deposit 0 and received 90.00,
                            // the mark is printed. compareTo ignores scale, so 100.0 and 100.00
                            // are treated as equal.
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
                            // A variable name that is not recognised is printed as literal text.
                            // This lets a model line hold fixed text.
                            output = varialbe;
                        }
                        // When an element has both a title and a variable, and the variable
                        // resolves to empty, the title is dropped too, so no label is printed
                        // without its value. An element with no variable prints its title on its
                        // own.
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
                    // For network printing, each line is flushed immediately, so it goes out line
                    // by line.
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
     * Prints the drawer section of the model given by type, one block of model lines for each
     * payment row of the current day close.
     */
    private Boolean printReceiptDrawer(ApplicationHomeVariable applicationHomeVariable, FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            // The settings are read from a copy with the home app code changed. The caller's
            // ApplicationHomeVariable is not modified.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSDAYENDPRNSET");
            String dispFloatSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DISPFLOAT");
            // A missing DISPFLOAT setting counts as "N", which keeps the '*FLOAT*' row in the
            // drawer listing.
            dispFloatSetting = dispFloatSetting == null ? "N" : dispFloatSetting;

            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            boolean skipThisLine = false;
            // When DISPFLOAT is anything other than "N", the '*FLOAT*' row is left out of the
            // drawer rows. The float can still print through @FLOAT@, which reads it on its own
            // query.
            List<PosDayCloseAmt> posDayCloseAmts = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN "
                    + "(SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND MAS_NO = ? AND TO_CHAR(CLOSE_DATE, 'yyyy/MM/dd') = ?) "
                    + (dispFloatSetting.equals("N") ? "" : " AND PM_ID != '*FLOAT*'") + " ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{currentPosNo, currentMasNo, currentCloseDateString}));
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, type}));

            // If the model has no lines of this type, false is returned. If there are no drawer
            // rows, nothing is printed but true is still returned.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            BigDecimal lastLineNo = null;
            String lastPmId = null;
            // Consecutive rows with the same PM_ID and LINE_NO print only once. Only the row just
            // before is compared, so duplicates are skipped only when the query returns them next
            // to each other. A null PM_ID is compared as "" and a null LINE_NO as zero.
            for (PosDayCloseAmt posDayCloseAmt : posDayCloseAmts) {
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
                        String align = posdayendprintmodeldtl.getAlign().toString() == null ? "" : posdayendprintmodeldtl.getAlign().toString();
                        String printCommand = posdayendprintmodeldtl.getPrintCommand() == null ? "" : posdayendprintmodeldtl.getPrintCommand();
                        String output = "";
                        if (printCommand != null && !printCommand.equals("")) {
                            line += EpbPosStringParser.getSplitString(printCommand);
                        }
                        if (varialbe.equals("@LINE_NO@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, posDayCloseAmt.getLineNo());
                            } else {
                                output = posDayCloseAmt.getLineNo() == null ? "" : posDayCloseAmt.getLineNo() + "";
                            }
                        } else if (varialbe.equals("@PM_ID@")) {
                            output = posDayCloseAmt.getPmId();
                        } else if (varialbe.equals("@CURR_ID@")) {
                            // A row with no currency falls back to the organisation's home
                            // currency.
                            output = posDayCloseAmt.getCurrId() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : posDayCloseAmt.getCurrId();
                        } else if (varialbe.equals("@NAME@")) {
                            output = posDayCloseAmt.getName();
                        } else if (varialbe.equals("@COUNT@")) {
                            BigDecimal count = getDrawerCount(posDayCloseAmt.getPmId());
                            if (format != null && !format.equals("")) {
                                output = String.format(format, count);
                            } else {
                                output = count + "";
                            }
                        } else if (varialbe.equals("@SYSTEM_AMT@")) {
                            if (format != null && !format.equals("")) {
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
                            // A "*" is printed when the counted and system amounts differ. This
                            // uses compareTo, so a difference in scale alone does not produce the
                            // mark.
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
                    // skipThisLine is reset after every line. As shown, it is never set, so every
                    // line prints.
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
     * Converts a JDBC numeric value to Integer. Long, BigDecimal and BigInteger are narrowed with
     * intValue, so fractions are cut off and values outside the int range wrap around. Any other
     * type that is not an Integer returns null.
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
     * Returns "" when the shop is not found or the lookup fails.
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
     * Matches the employee in the given organisation, or in a row with no organisation. Returns ""
     * when the employee is not found or the lookup fails.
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
     * Returns the system amount of the '*FLOAT*' row for the current close. Returns zero when
     * there is no such row, the value is null, or the lookup fails.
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
}
