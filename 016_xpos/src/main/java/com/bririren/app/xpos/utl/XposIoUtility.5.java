package com.bririren.app.xpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbtls.maths.Calculator;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds receipt text from POS_PRINT_MODEL_DTL rows of type 'E'. The output goes to a file stream
 * or to a socket writer. All sale data is read from the shared XposGlobal.xposlogic state.
 */
public class XposIoUtility {
    /**
     * This is written after each line and each wrapped continuation on the file path. The socket
     * path relies on println's own line separator instead.
     */
    private static final byte[] CTL_LF = "\r\n".getBytes();
    /**
     * The bundle is an instance field, so the static code below builds a new XposIoUtility each
     * time it needs a localized string or a helper.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(XposIoUtility.class);

    /**
     * Print receipt sale detail lines, either to the file stream or to the socket writer.
     * @return false when there is no print model or nothing to print, or when writing fails
     */
    private static Boolean printReceiptSaleDtl(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter out) {
        try {
            // A null or empty model id returns false before any query runs. Callers see the same
            // result as a model with no detail rows.
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            boolean skipThisLine = false;
            // This fetches each distinct LINE_NO once, in ascending order. Each LINE_NO becomes
            // one printed row per sale line, in template order.
            String query = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL "
                    + "WHERE PRINTMODEL_ID = ? "
                    + "AND TYPE = 'E' "
                    + "ORDER BY LINE_NO ";
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, query, new Object[]{printmodelid});
            // A model with no type 'E' rows prints nothing and returns false. Callers can tell
            // this case apart from a successful print.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // Sale lines are visited in list order. getXposline(i) loads line i into
            // xposlogic.xposline, and everything below reads that current line.
            for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                XposGlobal.xposlogic.getXposline(i);
                // With the no-show-head-discount setting on, a line is hidden when it is type M,
                // has no stock id and has quantity exactly -1. compareTo is used, so -1.00 also
                // matches.
                if (("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingNoShowHeadDisc) && "M".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) && XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0)) {
                    continue;
                }
                // Stock items that chkPrintStkItem rejects for this model are left out of this
                // receipt.
                if (!XposCommonUtility.chkPrintStkItem(printmodelid, XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                    continue;
                }
                // Every eighth sale line (lineNo 8, 16, 24 and so on) pauses for the configured
                // milliseconds. A zero or negative setting never pauses. An interrupted or failed
                // sleep is swallowed and printing goes on.
                if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo % 8 == 0) {
                        try {
                            Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                        } catch (Throwable e) {
                        }
                    }
                }
                for (int j = 0; j < list1.size(); j++) {
                    int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();
                    // The detail rows for this LINE_NO are queried again for every sale line.
                    // Within a row, fields are emitted in ORDER_NO order.
                    query = "SELECT * FROM POS_PRINT_MODEL_DTL "
                            + "WHERE PRINTMODEL_ID = ? "
                            + "AND TYPE = 'E' "
                            + "AND LINE_NO = ? "
                            + "ORDER BY ORDER_NO";
                    List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, query, new Object[]{printmodelid, lineNo});
                    // line, outputList and fixedLength start fresh for each template row.
                    // skipThisLine is reset after the row is printed.
                    String line = "";
                    List<String> outputList = new ArrayList<>();
                    int fixedLength = 0;
                    for (int k = 0; k < list2.size(); k++) {
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // a backslash separates two variables: the part after it is used when the sale has a tax reference number, otherwise the part before it
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (XposGlobal.xposlogic.xposmas.taxRefNo != null && !XposGlobal.xposlogic.xposmas.taxRefNo.equals("")) ?
                                    varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        // lenth is unboxed when added to fixedLength and compared below. A null
                        // length in a detail row therefore throws NullPointerException, and only
                        // IOException is caught.
                        Integer lenth = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        boolean canSplitLine = false;
                        if (printCommand != null && !"".equals(printCommand)) {
                            // With comtype B the command is turned by the ASCII splitter with a
                            // space separator. Otherwise the plain splitter is used. Either way
                            // the command text is prepended before this field's value.
                            if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                                line += XposStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                                line += XposStringParser.getSplitString(printCommand);
                            }
                        }
                        // fixedLength adds up the widths of this field and every field before it
                        // in the row. getOutputList uses it to place wrapped continuation text
                        // under the column.
                        fixedLength = fixedLength + lenth;
                        String output;
                        if (varialbe.equals("@LINE_NO@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo + "";
                        } else if (varialbe.equals("@PLU_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.pluId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.pluId;
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.stkId;
                        } else if (varialbe.equals("@STK_NAME@")) {
                            // Name-like fields wrap onto extra lines only when truncation is
                            // switched off ("N"). Any other value truncates to the field width.
                            if ("N".equals(XposGlobal.xposlogic.xposSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.name == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.name;
                        } else if (varialbe.equals("@MODEL@")) {
                            if ("N".equals(XposGlobal.xposlogic.xposSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.model == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.model;
                        } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                            // Null model or name print as the literal "null" here, unlike the
                            // single-field cases above.
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.model + " " + XposGlobal.xposlogic.xposline.structEpbPosLine.name;
                        } else if (varialbe.equals("@STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                // The format is a java.util.Formatter pattern applied to a
                                // BigDecimal. A pattern such as "%8.2f" is fine, but "%d" throws
                                // IllegalFormatConversionException.
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty + "";
                            }
                        } else if (varialbe.equals("@UOM_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.uomId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.uomId;
                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice + "";
                            }
                        } else if (varialbe.equals("@DISC_CHR@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.discChr;
                        } else if (varialbe.equals("@DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.discNum);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.discNum + "";
                            }
                        } else if (varialbe.equals("@DISC_TYPE@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.discType;
                        } else if (varialbe.equals("@DISC_NAME@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.discName;
                        } else if (varialbe.equals("@NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice + "";
                            }
                        } else if (varialbe.equals("@NET_PRICE2@")) { //含税/不含税单价
                            BigDecimal netPrice = BigDecimal.ZERO;
                            //Qty = 0时,单价按照0处理
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                netPrice = BigDecimal.ZERO;
                            } else {
                                // With a tax reference the unit price excludes tax. Without one it
                                // includes tax. For example, net 100, tax 6 and qty 4 give
                                // 25.000000 or 26.500000 before home rounding.
                                boolean taxRefFlg = XposGlobal.xposlogic.xposmas.taxRefNo != null && XposGlobal.xposlogic.xposmas.taxRefNo.length() != 0;
                                netPrice = taxRefFlg ? XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet
                                        : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                                netPrice = Calculator.getHomeRoundedValue(XposGlobal.xposlogic.xposSetting.orgId, netPrice.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 6, RoundingMode.HALF_UP));
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                            BigDecimal u_discount = BigDecimal.ZERO;
                            // A zero quantity falls back to listPrice minus netPrice and avoids
                            // dividing by zero. Otherwise the unit discount is (lineTotal -
                            // lineTotalAftDisc) / qty. For example, (50 - 40) / 2 gives 5.
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                u_discount = XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
                            } else {
                                u_discount = Calculator.getHomeRoundedValue(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc).divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 6, RoundingMode.HALF_UP));
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, u_discount);
                            } else {
                                output = u_discount + "";
                            }
                        } else if (varialbe.equals("@STKATTR1_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id;
                        } else if (varialbe.equals("@STKATTR1@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1;
                        } else if (varialbe.equals("@STKATTR2_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id;
                        } else if (varialbe.equals("@STKATTR2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2;
                        } else if (varialbe.equals("@STKATTR3_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id;
                        } else if (varialbe.equals("@STKATTR3@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3;
                        } else if (varialbe.equals("@STKATTR4_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id;
                        } else if (varialbe.equals("@STKATTR4@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4;
                        } else if (varialbe.equals("@STKATTR5_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id;
                        } else if (varialbe.equals("@STKATTR5@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5;
                        } else if (varialbe.equals("@BATCH_ID1@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1;
                        } else if (varialbe.equals("@BATCH_ID2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2;
                        } else if (varialbe.equals("@BATCH_ID3@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3;
                        } else if (varialbe.equals("@BATCH_ID4@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4;
                        } else if (varialbe.equals("@SRN_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.srnId;
                        } else if (varialbe.equals("@MC_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.mcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.mcId;
                        } else if (varialbe.equals("@SUB_MC_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId;
                        } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark;
                        } else if (varialbe.equals("@VIP_ID@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.vipId == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.vipId;
                        } else if (varialbe.equals("@VIP_NAME@")) {
                        	output = XposGlobal.xposlogic.xposmas.vipName == null ? "" : XposGlobal.xposlogic.xposmas.vipName;
                        } else if (varialbe.equals("@CARD_NO@")) {
                            output = XposGlobal.xposlogic.xposmas.vipCardNo == null ? "" : XposGlobal.xposlogic.xposmas.vipCardNo;
                        } else if (varialbe.equals("@EMP_ID1@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 : XposGlobal.xposlogic.xposmas.empId1;
                        } else if (varialbe.equals("@EMP_NAME1@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empName1 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empName1) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empName1 : XposGlobal.xposlogic.xposmas.empName1;
                        } else if (varialbe.equals("@EMP_ID2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 : XposGlobal.xposlogic.xposmas.empId2;
                        } else if (varialbe.equals("@EMP_NAME2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.empName2 != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empName2) ? XposGlobal.xposlogic.xposline.structEpbPosLine.empName2 : XposGlobal.xposlogic.xposmas.empName2;
                        } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                            output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1);
                        } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                            output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2);
                        } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc + "";
                        } else if (varialbe.equals("@LINE_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_BEFOREDISC@")) {
                            BigDecimal total = BigDecimal.ZERO;
                            // For negative quantities, such as returns, this prints
                            // lineTotalAftDisc. Otherwise it prints lineTotal.
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                total = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;
                            } else {
                                total = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal;
                            }
                            if (format != null && !format.equals("")) {
                                output = String.format(format, total);
                            } else {
                                output = total + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc + "";
                            }
                        } else if (varialbe.equals("@LINE_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet);
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet + "";
                            }
                        } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax));
                            } else {
                                output = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                            //行折扣=原单总-折后总价
                            BigDecimal lineTotalDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.subtract(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                            if (format != null && !format.equals("")) {
                                // A zero discount prints blank rather than "0". With const1 or
                                // const2 set, the blank output then suppresses the whole field in
                                // the const check below.
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                            } else {
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                            }
                        } else if (varialbe.equals("@LINE_BALANCE@")) {
                            //单行应收（总额+税额）
                            BigDecimal lineBalance = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineBalance);
                            } else {
                                output = lineBalance + "";
                            }
                        } else if (varialbe.equals("@REMARK@")) {
                            output = XposGlobal.xposlogic.xposmas.remark == null ? "" : XposGlobal.xposlogic.xposmas.remark;
                        } else if (varialbe.equals("@REF1@")) {
                            if ("N".equals(XposGlobal.xposlogic.xposSetting.appSettingPrnTruncName)) {
                                canSplitLine = true;
                            }
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref1;
                        } else if (varialbe.equals("@REF2@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref2;
                        } else if (varialbe.equals("@REF3@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref3;
                        } else if (varialbe.equals("@REF4@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.ref4;
                        } else if (varialbe.equals("@LINE_REMARK@")) {
                            output = XposGlobal.xposlogic.xposline.structEpbPosLine.remark == null ? "" : XposGlobal.xposlogic.xposline.structEpbPosLine.remark;
                        } else if (varialbe.equals("@STKATTR1_NAME@")) {
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1)) {
                                output = "";
                            } else {
                                output = XposCommonUtility.getStkattr1Name(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1);
                            }
                        } else if (varialbe.equals("@STKATTR2_NAME@")) {
                            if (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId) || XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2)) {
                                output = "";
                            } else {
                                output = XposCommonUtility.getStkattr2Name(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2);
                            }
                        } else if (varialbe.equals("@HOLDDOC_LINE_MARK@")) {
                            // Line mark B prints the localized "re-use" label. Every other mark
                            // prints the "normal" label.
                            output = ("B".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineMark)) ? new XposIoUtility().bundle.getString("STRING_RE_USE") : new XposIoUtility().bundle.getString("STRING_NORMAL");
                        } else {
                            // Text that matches no known placeholder is printed as it is, so fixed
                            // labels can be put in the variable column.
                            output = varialbe;
                        }
                        // For an "hnz,<name>" command, the template row is dropped when
                        // numberIsZero reports the named POSLINE value as zero. The continue skips
                        // the rest of this field, and skipThisLine blocks printing of the row.
                        if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz")) {
                            String[] qrArray = printCommand.split(",");
                            String cmdVarialbe = "";
                            // Only a command with exactly one comma is checked. Any other form is
                            // never tested and the row prints as usual.
                            if (qrArray.length == 2) {
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable e) {
                                }
                                if (new XposIoUtility().numberIsZero("POSLINE", cmdVarialbe)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse")) {
                            String[] qrArray = printCommand.split(",");
                            String cmdVarialbe = "";
                            if (qrArray.length == 2) {
                                try {
                                    cmdVarialbe = qrArray[1];
                                } catch (Throwable e) {
                                }
                                if (new XposIoUtility().stringIsEmpty("POSLINE", cmdVarialbe)) {
                                    skipThisLine = true;
                                    continue;
                                }
                            }
                        }

                        // Each non-empty variable gets const1 and const2 wrapped around its value.
                        // If a const is set and the value is empty, the field becomes blank, so a
                        // label never prints without its value.
                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && !varialbe.equals("")) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }
                        // A field with a print command and no output is appended unpadded.
                        // Anything else is padded or cut to lenth by setStringAlignment.
                        if (printCommand != null && !printCommand.equals("") && (output == null || output.equals(""))) {
                        } else {
                            // An over-long wrappable value prints its first segment in the column.
                            // The rest goes to outputList, capped at 3 extra lines and indented by
                            // fixedLength. If several wrappable fields share a row, only the last
                            // one's continuation survives.
                            if (canSplitLine && output.length() > lenth) {
                                String stkNameVariale = output;
                                output = XposStringParser.setStringAlignment(output, align, lenth, breakFlg, "Y");
                                outputList = XposStringParser.getOutputList(stkNameVariale, align, lenth, breakFlg, fixedLength, 3);
                            } else {
                                output = XposStringParser.setStringAlignment(output, align, lenth, breakFlg, "Y");
                            }
                        }
                        line += output;
                        // An empty sub-MC id or remark drops the whole template row. This is
                        // checked after the field is appended, so it holds no matter where the
                        // field sits in the row.
                        if (varialbe.equals("@SUB_MC_ID@") && (XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId == null || XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId.equals(""))) {
                            skipThisLine = true;
                        }
                        if (varialbe.equals("@SUB_MC_REMARK@") && (XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark == null || XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark.equals(""))) {
                            skipThisLine = true;
                        }
                    }

                    if (!skipThisLine) {
                        // On the socket path each row and continuation is flushed at once. On the
                        // file path bytes use the platform default charset and end with CRLF.
                        if (isNetPrint) {
                            out.println(line);
                            out.flush();
                        } else {
                            ioprint.write(line.getBytes());
                            ioprint.write(CTL_LF);
                        }
                        if (outputList != null && !outputList.isEmpty()) {
                            for (String op : outputList) {
                                if (isNetPrint) {
                                    out.println(op);
                                    out.flush();
                                } else {
                                    ioprint.write(op.getBytes());
                                    ioprint.write(CTL_LF);
                                }
                            }
                            outputList.clear();
                        }
                    }
                    // The skip flag is reset for every template row, so a skip only hides the row
                    // that set it.
                    skipThisLine = false;
                }
            }
            // Returns true once every sale line is processed, even if every row was filtered out.
            return true;
        } catch (IOException ex) {
            LOG.error("Print receipt sale detail Failed!", ex);
            return false;
        }
    }


}
