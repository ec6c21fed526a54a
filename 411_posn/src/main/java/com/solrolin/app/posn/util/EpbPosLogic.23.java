package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogic {

    public EpbPosMas epbPosMas;  
    public EpbPosVip epbPosVip;
    
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public EpbPosSetting epbPosSetting;
    
    /**
     * Prints the receipt head section of the given print model, line by line, either to a local
     * stream or through a socket writer when isNetPrint is set. It returns false for an empty
     * model id, for a model with no detail lines of this type, or for any thrown error, which is
     * logged and shown to the user. It returns true after all lines are written.
     */
    public Boolean printReceiptHead(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // Each distinct LINE_NO is one printed output line. Its columns are fetched separately
            // and concatenated in ORDER_NO order, and a line whose number is null is skipped.
            String sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ";
            List<Vector> vectorList = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid, type}));
            if (vectorList == null || vectorList.isEmpty()) {
                return false;
            }
            for (int i = 0 ; i < vectorList.size() ; i++){
                Vector vector = vectorList.get(i);
                BigDecimal lineno = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineno == null) {
                    continue;
                }
                sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO";
                List<Object> ppmdList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(new Object[]{printmodelid, type, lineno}));
                PosPrintModelDtl ppmd = new PosPrintModelDtl();
                String strPrint = "";
                String strPrint2 = "";          //需要分行的数据
                boolean isAlign = false;     //需要分行标志，如果是备注并且超过行宽就需要分行
                for (int j = 0; j < ppmdList.size(); j++) {
                    ppmd = (PosPrintModelDtl) ppmdList.get(j);
                    String printcommand = ppmd.getPrintCommand() == null ? "" : ppmd.getPrintCommand();
                    String const1 = ppmd.getConst1() == null ? "" : ppmd.getConst1();
                    String const2 = ppmd.getConst2() == null ? "" : ppmd.getConst2();
                    String variable = ppmd.getVariable() == null ? "" : ppmd.getVariable();
                    //如果variable字段中有"\",标示由"\"分割，两个参数。根据Tax Ref No决定：有值就使用\之后的字段，否则使用之前的字段
                    int flag = variable.indexOf("\\");
                    if (flag != -1) {
                        // The variable may hold two names separated by a backslash. With an empty
                        // or null taxRefNo the part before the backslash is used, otherwise the
                        // part after it. For example, "@A@\@B@" resolves to "@A@" without a tax
                        // ref and to "@B@" with one.
                        variable = epbPosMas.taxRefNo == null || epbPosMas.taxRefNo.equals("") ? variable.substring(0, flag) : variable.substring(flag + 1, variable.length());
                    }
                    String format = ppmd.getFormat() == null ? "" : ppmd.getFormat();
                    Integer lenth = ppmd.getLenth();    //需要的行长度
                    // getAlign() is dereferenced before the null check, so a row with a null align
                    // throws here. The exception is caught by the outer catch and aborts the whole
                    // head print.
                    String align = ppmd.getAlign().toString() == null ? "" : ppmd.getAlign().toString();   //对齐方式
                    String breakFlg = ppmd.getBreakFlg() == null ? "" : ppmd.getBreakFlg().toString();        //是否自动分行
                    String fillBlankFlg = ppmd.getFillBlankFlg() == null ? "" : ppmd.getFillBlankFlg().toString();
                    String tmpConstant = "";    //用于存放column的值，包括const1和const2
                    // Only @REMARK@ sets isAlign, so the flag is reset for every column. Otherwise
                    // a remark would make later columns on the line wrap as well.
                    isAlign = false;
                    if (printcommand != null && !printcommand.equals("")) {
                        // The print command is treated as split text and written ahead of the
                        // column value, before any variable is resolved.
                        strPrint += EpbPosStringParser.getSplitString(printcommand); //打印命令在这里都认为是分割文字
                    }
                    if (variable.equals("@SHOP_ID@")) {
                        tmpConstant = epbPosSetting.shopId;
                    } else if (variable.equals("@SHOP_NAME@")) {
                        tmpConstant = epbPosSetting.shopName;
                    } else if (variable.equals("@SHOP_TAX_REG_NO@")) {
                        tmpConstant = epbPosSetting.shopTaxRegNo;
                    } else if (variable.equals("@POS_NO@")) {
                        tmpConstant = epbPosSetting.posNo;
                    } else if (variable.equals("@MAS_NO@")) {
                        if (format != null && !format.equals("")) {
                            // A format on @MAS_NO@ expects an integer conversion, because masNo is
                            // parsed with Integer.valueOf. A non-numeric masNo throws and ends the
                            // print.
                            tmpConstant = String.format(format, Integer.valueOf(epbPosMas.masNo));
                        } else {
                            tmpConstant = epbPosMas.masNo + "";
                        }
                    } else if (variable.equals("@USER_ID@")) {
                        tmpConstant = epbPosMas.userId;
                    } else if (variable.equals("@USER_NAME@")) {
                        tmpConstant = EpbCommonQueryUtility.getUserName(epbPosMas.userId);
                    } else if (variable.equals("@EMP1@")) {
                        tmpConstant = epbPosMas.empId1;
                    } else if (variable.equals("@EMP_NAME1@")) {
                        tmpConstant = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                    } else if (variable.equals("@EMP2@")) {
                        tmpConstant = epbPosMas.empId2;
                    } else if (variable.equals("@EMP_NAME2@")) {
                        tmpConstant = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                    } else if (variable.equals("@EMP_NAME_LANG1@")) {
                        tmpConstant = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId1);
                    } else if (variable.equals("@EMP_NAME_LANG2@")) {
                        tmpConstant = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId2);
                    } else if (variable.equals("@VIP_ID@")) {
                        tmpConstant = epbPosMas.vipID;
                    } else if (variable.equals("@VIP_NAME@")) {
                        tmpConstant = epbPosMas.vipName;
                    } else if (variable.equals("@CARD_NO@")) {
                        tmpConstant = epbPosMas.vipCardNo;
                    } else if (variable.equals("@VIP_DISCOUNT@")) {
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.vipDisc);
                        } else {
                            tmpConstant = epbPosMas.vipDisc + "";
                        }
                    } else if (variable.equals("@VIP_ADDRESS1@")) {
                        tmpConstant = epbPosVip.address1;
                    } else if (variable.equals("@VIP_ADDRESS2@")) {
                        tmpConstant = epbPosVip.address2;
                    } else if (variable.equals("@VIP_ADDRESS3@")) {
                        tmpConstant = epbPosVip.address3;
                    } else if (variable.equals("@VIP_ADDRESS4@")) {
                        tmpConstant = epbPosVip.address4;
                    } else if (variable.equals("@VIP_PHONE1@")) {
                        tmpConstant = epbPosVip.vipPhone1;
                    } else if (variable.equals("@VIP_PHONE2@")) {
                        tmpConstant = epbPosVip.vipPhone2;
                    } else if (variable.equals("@MAS_NO@")) {
                        tmpConstant = epbPosMas.masNo + "";
                    } else if (variable.equals("@REF_NO@")) {
                        tmpConstant = epbPosMas.refNo + "";
                    } else if (variable.equals("@DOC_ID@")) {
                        tmpConstant = epbPosMas.docId;
                    } else if (variable.equals("@DOC_ID2@")) {
                        tmpConstant = EpbPosLogicEx.getDocId2();
                    } else if (variable.equals("@DOC_DATE@")) {
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.docDate);
                        } else {
                            tmpConstant = epbPosMas.docDate + "";
                        }
                    } else if (variable.equals("@PRINT_TIME@")) {
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, new Date());
                        } else {
                            tmpConstant = new Date() + "";
                        }
                    } else if (variable.equals("@TAX_ID@")) {
                        tmpConstant = epbPosMas.taxId;
                    } else if (variable.equals("@TAX_RATE@")) {
                        tmpConstant = (epbPosMas.taxRate == null ? "" : EpbSharedObjects.getTaxRateFormat().format(epbPosMas.taxRate) + "");
                    } else if (variable.equals("@CURR_ID@")) {
                        tmpConstant = epbPosMas.currId + "";
                    } else if (variable.equals("@CURR_RATE@")) {
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.currRate);
                        } else {
                            tmpConstant = epbPosMas.currRate == null ? "" : EpbSharedObjects.getCurrencyRateFormat().format(epbPosMas.currRate) + "";
                        }
                    } else if (variable.equals("@LINE_COUNT@")) {
                        tmpConstant = epbPosLineList.size() + "";
                    } else if (variable.equals("@PAY_COUNT@")) {
                        tmpConstant = epbPosPayList.size() + "";
                    } else if (variable.equals("@BEFORE_DISC@")) {  //原价
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.beforeDisc);
                        } else {
                            tmpConstant = epbPosMas.beforeDisc + "";
                        }
                    } else if (variable.equals("@TOTAL_DISC@")) {   //总折扣
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.totalDisc);
                        } else {
                            tmpConstant = epbPosMas.totalDisc + "";
                        }
                    } else if (variable.equals("@TOTAL_NET@")) {    //折后价
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.totalNet);
                        } else {
                            tmpConstant = epbPosMas.totalNet + "";
                        }
                    } else if (variable.equals("@TOTAL_NET_DEPOSIT@")) {    //折后定金总数
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.totalNetDeposit);
                        } else {
                            tmpConstant = epbPosMas.totalNetDeposit + "";
                        }
                    } else if (variable.equals("@DEPOSIT_BALANCE@")) {    //总价减订金总数
                        if (format != null && !format.equals("")) {
                            // The balance is grandTotal minus totalDeposit. For example, 120.00 -
                            // 50.00 prints 70.00. Both values must be non-null.
                            tmpConstant = String.format(format, epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit));
                        } else {
                            tmpConstant = (epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit)) + "";
                        }
                    } else if (variable.equals("@TOTAL_TAX@")) {    //总税数
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.totalTax);
                        } else {
                            tmpConstant = epbPosMas.totalTax + "";
                        }
                    } else if (variable.equals("@GRAND_TOTAL@")) {  //总价
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.grandTotal);
                        } else {
                            tmpConstant = epbPosMas.grandTotal + "";
                        }
                    } else if (variable.equals("@LUMPSUM_DISC@")) { //总单折扣
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.lumpsuDisc);
                        } else {
                            tmpConstant = epbPosMas.lumpsuDisc + "";
                        }
                    } else if (variable.equals("@TOTAL_DEPOSIT@")) { //订金总数
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.totalDeposit);
                        } else {
                            tmpConstant = epbPosMas.totalDeposit + "";
                        }
                    } else if (variable.equals("@RECEIVABLE@")) {   //应收
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.receivable);
                        } else {
                            tmpConstant = epbPosMas.receivable + "";
                        }
                    } else if (variable.equals("@RECEIVE@")) {  //实收
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.receive);
                        } else {
                            tmpConstant = epbPosMas.receive + "";
                        }
                    } else if (variable.equals("@CHANGE@")) {   //找零钱
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.change);
                        } else {
                            tmpConstant = epbPosMas.change + "";
                        }
                    } else if (variable.equals("@PAY_MONEY@")) {    //支付的钱
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.payMoney);
                        } else {
                            tmpConstant = epbPosMas.payMoney + "";
                        }
                    } else if (variable.equals("@ROUND_AMT@")) {    //舍尾差
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.RoundAmt);
                        } else {
                            tmpConstant = epbPosMas.RoundAmt + "";
                        }
                    } else if (variable.equals("@TOTAL_STK_QTY@")) {    //总数量
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, epbPosMas.totalStkQty);
                        } else {
                            tmpConstant = epbPosMas.totalStkQty + "";
                        }
                    } else if (variable.equals("@ADDRESS1@")) {
                        tmpConstant = epbPosSetting.address1;
                    } else if (variable.equals("@ADDRESS2@")) {
                        tmpConstant = epbPosSetting.address2;
                    } else if (variable.equals("@ADDRESS3@")) {
                        tmpConstant = epbPosSetting.address3;
                    } else if (variable.equals("@ADDRESS4@")) {
                        tmpConstant = epbPosSetting.address4;
                    } else if (variable.equals("@CITY_ID@")) {
                        tmpConstant = epbPosSetting.cityId;
                    } else if (variable.equals("@STATE_ID@")) {
                        tmpConstant = epbPosSetting.stateId;
                    } else if (variable.equals("@COUNTRY_ID@")) {
                        tmpConstant = epbPosSetting.countryId;
                    } else if (variable.equals("@POSTALCODE@")) {
                        tmpConstant = epbPosSetting.postalcode;
                    } else if (variable.equals("@PHONE@")) {
                        tmpConstant = epbPosSetting.phone;
                    } else if (variable.equals("@FAX@")) {
                        tmpConstant = epbPosSetting.fax;
                    } else if (variable.equals("@EMAIL_ADDR@")) {
                        tmpConstant = epbPosSetting.emailAddr;
                    } else if (variable.equals("@ZONE_ID@")) {
                        tmpConstant = epbPosSetting.zoneId;
                    } else if (variable.equals("@PIC@")) {
                        tmpConstant = epbPosSetting.pic;
                    } else if (variable.equals("@DEPT_ID@")) {
                        tmpConstant = epbPosSetting.deptId;
                    } else if (variable.equals("@LOC_NAME@")) {
                        tmpConstant = epbPosSetting.locName;
                    } else if (variable.equals("@ORG_NAME@")) {
                        tmpConstant = epbPosSetting.orgName;
                    } else if (variable.equals("@TAX_REF_NO@")) {
                        tmpConstant = epbPosMas.taxRefNo;
                    } else if (variable.equals("@REMARK@")) {
                        isAlign = true;
                        tmpConstant = epbPosMas.remark == null ? "" : epbPosMas.remark;
                    } else if (variable.equals("@RETURN_ID@")) {
                        tmpConstant = epbPosMas.returnId;
                    } else if (variable.equals("@RETURN_NAME@")) {
                        // With no return id the raw value is printed, which is null or empty. A
                        // lookup happens only when an id exists.
                        if ((epbPosMas.returnId == null || "".equals(epbPosMas.returnId))) {
                            tmpConstant = epbPosMas.returnId;
                        } else {
                            tmpConstant = EpbPosLogicEx.getReturnName(epbPosMas.returnId);
                        }
                    } else if (variable.equals("@TOTAL_PTS@")) {
                        // Point values are printed only for a VIP sale. Without a VIP id the
                        // column stays empty, and the rule above then drops any constants attached
                        // to it.
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            tmpConstant = epbPosMas.totalPts.toString();
                        }
                    } else if (variable.equals("@CUM_PTS@")) {
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            tmpConstant = epbPosMas.cumPts.toString();
                        }
                    } else if (variable.equals("@BALANCE_PTS@")) {
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            // The balance is the sum of totalPts and cumPts. For example, 30 + 200
                            // gives 230.
                            tmpConstant = epbPosMas.totalPts.add(epbPosMas.cumPts).toString();
                        }
                    } else if (variable.equals("@CONSUME_PTS@")) {
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            if (format != null && !format.equals("")) {
                                tmpConstant = String.format(format, EpbPosLogicEx.getConsumePts(epbPosMas.docId));
                            } else {
                                tmpConstant = EpbPosLogicEx.getConsumePts(epbPosMas.docId) + "";
                            }
                        }
                    } else if (variable.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                        BigDecimal v = EpbPosLogicEx.getTotalLineDiscExHeadDisc();
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, v);
                        } else {
                            tmpConstant = v + "";
                        }

                    } else if (variable.equals("@TOTAL_HEADDISC@")) {   //头折扣
                        BigDecimal v = EpbPosLogicEx.getTotalHeadDisc();
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, v);
                        } else {
                            tmpConstant = v + "";
                        }

                    } else if (variable.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                        BigDecimal v = EpbPosLogicEx.getBeforeDiscExHeadDisc();
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, v);
                        } else {
                            tmpConstant = v + "";
                        }

                    } else if (variable.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                        BigDecimal v = EpbPosLogicEx.getGrantTotalExHeadDisc();
                        if (format != null && !format.equals("")) {
                            tmpConstant = String.format(format, v);
                        } else {
                            tmpConstant = v + "";
                        }

                    } else if (variable.equals("@IS_REPRINT@")) {    //重新打印
                        // The reprint label is a message that can be localized, with
                        // "***RE-PRINTED***" as its default text. On a first print it stays empty,
                        // so the whole column, constants included, disappears.
                        if (isReprint) {
                            EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    "POSN",
                                    EpbPosLogic.class.getSimpleName(),
                                    "MSG_ID_62",
                                    "***RE-PRINTED***",
                                    null);
                            tmpConstant = msg.getMsg();
                        } else {
                            tmpConstant = "";
                        }

                    } else {
                        // An unrecognized variable is printed literally. Plain text columns rely
                        // on this behaviour.
                        tmpConstant = variable;
                    }
                    //有常量但变量值为空时，整列不输出
                    if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (tmpConstant == null || tmpConstant.equals("")) && variable != null && !variable.equals("")) {
                        tmpConstant = "";
                    } else {
                        tmpConstant = const1 + tmpConstant + const2;
                    }
                    // For a column that carries a print command, an empty value skips alignment
                    // entirely. The command bytes already added to strPrint are kept, but no blank
                    // padding follows them.
                    if (printcommand != null && !printcommand.equals("")) {
                        if (tmpConstant == null || tmpConstant.equals("")) {
                            strPrint += tmpConstant;
                            continue;
                        }
                    }
                    if (!isAlign) {
                        // The value is padded or cut to lenth according to align and breakFlg, so
                        // columns line up across receipts.
                        tmpConstant = EpbPosStringParser.setStringAlignment(tmpConstant, align, lenth, breakFlg, "Y");   //对变量值进行处理
                    } else {
                        strPrint2 = EpbPosStringParser.getTruncString(tmpConstant, align, lenth);
                        tmpConstant = EpbPosStringParser.setStringAlignment(tmpConstant, align, lenth, breakFlg, "Y");
                        // A non-empty strPrint2 means the remark was longer than the column width.
                        // The line built so far, with the truncated remark appended, is written
                        // out at once, so a long remark spans two output lines.
                        if (strPrint2 != null && strPrint2.length() > 0) {  //超出行宽，先输出当前行
                            strPrint += tmpConstant;
                            if (isNetPrint) {
                                socketWriter.println(strPrint);
                                socketWriter.flush();
                            } else {
                                // Local printing ends each line with CRLF and uses the platform
                                // default charset for the bytes. Network printing uses println on
                                // the writer instead.
                                ioprint.write((strPrint + "\r\n").getBytes());
                            }
                            // Whatever did not fit on the printed line is realigned to a fixed
                            // width of 40, not to the column's own length, and becomes the start
                            // of the next output line. The remaining columns of this model line
                            // are then appended after it.
                            strPrint = EpbPosStringParser.setStringAlignment(strPrint2, align, 40, breakFlg, "Y");//剩余部分按40个字符宽度续行
                            continue;
                        }
                    }
                    strPrint += tmpConstant;
                }
                // Every model line is emitted, even one whose columns all resolved to empty, so
                // the line spacing of the template is preserved.
                if (isNetPrint) {
                    socketWriter.println(strPrint);
                    socketWriter.flush();
                } else {
                    ioprint.write((strPrint + "\r\n").getBytes());
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head Failed!");
            return false;
        }
    }

}
