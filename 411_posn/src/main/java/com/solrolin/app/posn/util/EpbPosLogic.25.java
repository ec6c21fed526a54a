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
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosVip epbPosVip;

    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;
    public EpbStructPrint epbStructPrint;

    public EpbStructInvoice epbStructInvoice;

    /**
     * print receipt Head page
     *
     * @return true when the head page was printed
     */
    public Boolean printReceiptHeadPage(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        try {

            // Without a print model, nothing is printed and false tells the caller the head page
            // was not produced.
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // Each distinct LINE_NO becomes exactly one output line. Its fragments are then loaded
            // in ORDER_NO order and joined from left to right.
            String sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ";
            List<Vector> list1 = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{printmodelid, type}));
            // A model with no rows of this type produces no page and returns false.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list1.size(); i++) {

                //for shift line no
                epbStructPrint.currentPagePrintRows++;

                Vector vector = list1.get(i);
                // The value is parsed through toString, so any numeric type returned by the query
                // gives the same BigDecimal key for the detail query.
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo == null) {
                    continue;
                }
                List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                // The line collects the command bytes and the text of every fragment that shares
                // this LINE_NO. It is written out only after all of them are joined.
                String line = "";

                for (int j = 0; j < list2.size(); j++) {
                    posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    // a variable "A\B" prints A without a tax ref no and B with one
                    int signIndex = varialbe.indexOf("\\");
                    // A variable without a backslash is used unchanged. With one, only the part on
                    // the side chosen by whether a tax reference number is present is kept.
                    if (signIndex != -1) {
                        if (epbPosMas.taxRefNo == null || epbPosMas.taxRefNo.equals("")) {
                            varialbe = varialbe.substring(0, signIndex);
                        } else {
                            varialbe = varialbe.substring(signIndex + 1, varialbe.length());
                        }
                    }
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();

                    // The length may be null. It is passed unchanged to setStringAlignment, which
                    // decides the width.
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                    // The printer command is emitted ahead of the fragment's text, so it applies
                    // to that text.
                    if (printCommand != null && !printCommand.equals("")) {
                        line = line + EpbPosStringParser.getSplitString(printCommand);
                    }

                    //for variable
                    String output = "";
                    if (varialbe.equals("@SHOP_ID@")) {
                        output = epbPosSetting.shopId;
                    } else if (varialbe.equals("@SHOP_NAME@")) {
                        output = epbPosSetting.shopName;
                    } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                        output = epbPosSetting.shopTaxRegNo;
                    } else if (varialbe.equals("@POS_NO@")) {
                        output = epbPosSetting.posNo;
                    } else if (varialbe.equals("@MAS_NO@")) {
                        if (format != null && !format.equals("")) {
                            // masNo is parsed to Integer so integer formats such as zero padding
                            // can apply. The format must therefore use an integer conversion.
                            output = String.format(format, Integer.valueOf(epbPosMas.masNo));
                        } else {
                            output = epbPosMas.masNo + "";
                        }

                    } else if (varialbe.equals("@USER_ID@")) {
                        output = epbPosMas.userId;
                    } else if (varialbe.equals("@USER_NAME@")) {
                        output = epbPosMas.userId != null && !"".equals(epbPosMas.userId) ? EpbCommonQueryUtility.getUserName(epbPosMas.userId) : "";
                    } else if (varialbe.equals("@EMP1@")) {
                        output = epbPosMas.empId1;
                    } else if (varialbe.equals("@EMP_NAME1@")) {
                        output = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                    } else if (varialbe.equals("@EMP2@")) {
                        output = epbPosMas.empId2;
                    } else if (varialbe.equals("@EMP_NAME2@")) {
                        output = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                    } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                        output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId1);
                    } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                        output = EpbPosLogicEx.getEmpNameLang(epbPosMas.empId2);

                    } else if (varialbe.equals("@VIP_ID@")) {
                        output = epbPosMas.vipID;
                    } else if (varialbe.equals("@VIP_NAME@")) {
                        output = epbPosMas.vipName;
                    } else if (varialbe.equals("@CARD_NO@")) {
                        output = epbPosMas.vipCardNo;
                    } else if (varialbe.equals("@VIP_DISCOUNT@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.vipDisc);
                        } else {
                            output = epbPosMas.vipDisc + "";
                        }
                    } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                        output = epbPosVip.address1;
                    } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                        output = epbPosVip.address2;
                    } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                        output = epbPosVip.address3;
                    } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                        output = epbPosVip.address4;
                    } else if (varialbe.equals("@VIP_PHONE1@")) {
                        output = epbPosVip.vipPhone1;
                    } else if (varialbe.equals("@VIP_PHONE2@")) {
                        output = epbPosVip.vipPhone2;
                    } else if (varialbe.equals("@MAS_NO@")) {
                        output = epbPosMas.masNo + "";
                    } else if (varialbe.equals("@REF_NO@")) {

                        output = epbPosMas.refNo + "";
                    } else if (varialbe.equals("@DOC_ID@")) {
                        output = epbPosMas.docId;
                    } else if (varialbe.equals("@DOC_ID2@")) {
                        output = EpbPosLogicEx.getDocId2();
                    } else if (varialbe.equals("@DOC_DATE@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.docDate);
                        } else {
                            output = epbPosMas.docDate + "";
                        }

                    } else if (varialbe.equals("@PRINT_TIME@")) {

                        if (format != null && !format.equals("")) {
                            // The time printed is the moment the page is printed, not the document
                            // date.
                            output = String.format(format, new Date());
                        } else {
                            output = new Date() + "";
                        }

                    } else if (varialbe.equals("@TAX_ID@")) {
                        output = epbPosMas.taxId;
                    } else if (varialbe.equals("@TAX_RATE@")) {
                        output = epbPosMas.taxRate + "";
                    } else if (varialbe.equals("@CURR_ID@")) {
                        output = epbPosMas.currId + "";
                    } else if (varialbe.equals("@CURR_RATE@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.currRate);
                        } else {
                            output = epbPosMas.currRate + "";
                        }


                    } else if (varialbe.equals("@LINE_COUNT@")) {
                        output = epbPosLineList.size() + "";
                    } else if (varialbe.equals("@PAY_COUNT@")) {
                        output = epbPosPayList.size() + "";
                    } else if (varialbe.equals("@BEFORE_DISC@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.beforeDisc);
                        } else {
                            output = epbPosMas.beforeDisc + "";
                        }

                    } else if (varialbe.equals("@TOTAL_DISC@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.totalDisc);
                        } else {
                            output = epbPosMas.totalDisc + "";
                        }

                    } else if (varialbe.equals("@TOTAL_NET@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.totalNet);
                        } else {
                            output = epbPosMas.totalNet + "";
                        }

                    } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.totalNetDeposit);
                        } else {
                            output = epbPosMas.totalNetDeposit + "";
                        }

                    } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                        if (format != null && !format.equals("")) {
                            // The deposit balance is grandTotal minus totalDeposit. For example,
                            // 500 minus 200 gives 300.
                            output = String.format(format, epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit));
                        } else {
                            output = (epbPosMas.grandTotal.subtract(epbPosMas.totalDeposit)) + "";
                        }

                    } else if (varialbe.equals("@TOTAL_TAX@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.totalTax);
                        } else {
                            output = epbPosMas.totalTax + "";
                        }

                    } else if (varialbe.equals("@GRAND_TOTAL@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.grandTotal);
                        } else {
                            output = epbPosMas.grandTotal + "";
                        }
                    } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.lumpsuDisc);
                        } else {
                            output = epbPosMas.lumpsuDisc + "";
                        }
                    } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.totalDeposit);
                        } else {
                            output = epbPosMas.totalDeposit + "";
                        }
                    } else if (varialbe.equals("@RECEIVABLE@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.receivable);
                        } else {
                            output = epbPosMas.receivable + "";
                        }
                    } else if (varialbe.equals("@RECEIVE@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.receive);
                        } else {
                            output = epbPosMas.receive + "";
                        }
                    } else if (varialbe.equals("@CHANGE@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.change);
                        } else {
                            output = epbPosMas.change + "";
                        }
                    } else if (varialbe.equals("@PAY_MONEY@")) {

                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.payMoney);
                        } else {
                            output = epbPosMas.payMoney + "";
                        }

                    } else if (varialbe.equals("@ROUND_AMT@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.RoundAmt);
                        } else {
                            output = epbPosMas.RoundAmt + "";
                        }

                    } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, epbPosMas.totalStkQty);
                        } else {
                            output = epbPosMas.totalStkQty + "";
                        }
                    } else if (varialbe.equals("@ADDRESS1@")) {
                        output = epbPosSetting.address1;
                    } else if (varialbe.equals("@ADDRESS2@")) {
                        output = epbPosSetting.address2;
                    } else if (varialbe.equals("@ADDRESS3@")) {
                        output = epbPosSetting.address3;
                    } else if (varialbe.equals("@ADDRESS4@")) {
                        output = epbPosSetting.address4;
                    } else if (varialbe.equals("@CITY_ID@")) {
                        output = epbPosSetting.cityId;
                    } else if (varialbe.equals("@STATE_ID@")) {
                        output = epbPosSetting.stateId;
                    } else if (varialbe.equals("@COUNTRY_ID@")) {
                        output = epbPosSetting.countryId;
                    } else if (varialbe.equals("@POSTALCODE@")) {
                        output = epbPosSetting.postalcode;
                    } else if (varialbe.equals("@PHONE@")) {
                        output = epbPosSetting.phone;
                    } else if (varialbe.equals("@FAX@")) {
                        output = epbPosSetting.fax;
                    } else if (varialbe.equals("@EMAIL_ADDR@")) {
                        output = epbPosSetting.emailAddr;
                    } else if (varialbe.equals("@ZONE_ID@")) {
                        output = epbPosSetting.zoneId;
                    } else if (varialbe.equals("@PIC@")) {
                        output = epbPosSetting.pic;
                    } else if (varialbe.equals("@DEPT_ID@")) {
                        output = epbPosSetting.deptId;
                    } else if (varialbe.equals("@LOC_NAME@")) {
                        output = epbPosSetting.locName;
                    } else if (varialbe.equals("@ORG_NAME@")) {
                        output = epbPosSetting.orgName;
                    } else if (varialbe.equals("@TAX_REF_NO@")) {
                        output = epbPosMas.taxRefNo;
                    } else if (varialbe.equals("@REMARK@")) {
                        output = epbPosMas.remark == null ? "" : epbPosMas.remark;

                    } else if (varialbe.equals("@RETURN_ID@")) {
                        output = epbPosMas.returnId;
                    } else if (varialbe.equals("@RETURN_NAME@")) {
                        // An empty or null return ID is passed through as it is, and no name
                        // lookup is made.
                        output = epbPosMas.returnId == null
                                || "".equals(epbPosMas.returnId) ? epbPosMas.returnId
                                : EpbPosLogicEx.getReturnName(epbPosMas.returnId);
                    } else if (varialbe.equals("@CURRENT_PAGE@")) {
                        output = epbStructPrint.currentPage + "";
                    } else if (varialbe.equals("@TOTAL_PAGE@")) {
                        output = epbStructPrint.totalPagesOccupied + "";
                    } else if (varialbe.equals("@PAGE_STK_QTY@")) {
                        output = epbStructPrint.currentPageQty + "";
                    } else if (varialbe.equals("@PAGE_GRAND_TOTAL@")) {
                        output = epbStructPrint.currentPageGrandTotal + "";
                    } else if (varialbe.equals("@INVOICE_PREFIX@")) {
                        output = epbStructInvoice.prefix;
                    } else if (varialbe.equals("@INVOICE_NO@")) {

                        //get the invoice No and use this replace
                        output = epbStructInvoice.lastNo == null
                                ? ""
                                : EpbPosStringParser.setNoFormat(epbStructInvoice.lastNo.add(new BigInteger(epbStructPrint.currentPage + "")).intValue(), epbStructInvoice.length);
                    } else if (varialbe.equals("@INVOICE_STATUS@")) {
                        // A zero grand total marks the receipt as cancelled. The localized message
                        // is used, with the given English text as its default.
                        if (epbPosMas.grandTotal.compareTo(BigDecimal.ZERO) == 0) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_1", "Cancelled receipt", null);
                            output = epMsg.getMsg();

                        } else {
                            output = "";
                        }

                    } else if (varialbe.equals("@TOTAL_PTS@")) {
                        // Points print only for a member sale. Without a member the output stays
                        // empty, so any constants around it are dropped as well.
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            //when have member for add the points 
                            output = epbPosMas.totalPts.toString();
                        }
                    } else if (varialbe.equals("@CUM_PTS@")) {
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            //when have member for add the points 
                            output = epbPosMas.cumPts.toString();
                        }
                    } else if (varialbe.equals("@BALANCE_PTS@")) {
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            //when have member for add the points 
                            output = epbPosMas.totalPts.add(epbPosMas.cumPts).toString();
                        }
                    } else if (varialbe.equals("@CONSUME_PTS@")) {
                        if (epbPosMas.vipID != null && !epbPosMas.vipID.equals("")) {
                            //when have member for add the points 
                            if (format.equals("")) {
                                output = EpbPosLogicEx.getConsumePts(epbPosMas.docId) + "";
                            } else {
                                output = String.format(format, EpbPosLogicEx.getConsumePts(epbPosMas.docId));
                            }
                        }

                    } else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                        BigDecimal amt = EpbPosLogicEx.getTotalLineDiscExHeadDisc();
                        if (format != null && !format.equals("")) {
                            output = String.format(format, amt);
                        } else {
                            output = amt + "";
                        }
                    } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                        BigDecimal amt = EpbPosLogicEx.getTotalHeadDisc();
                        if (format != null && !format.equals("")) {
                            output = String.format(format, amt);
                        } else {
                            output = amt + "";
                        }
                    } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                        BigDecimal amt = EpbPosLogicEx.getBeforeDiscExHeadDisc();
                        if (format != null && !format.equals("")) {
                            output = String.format(format, amt);
                        } else {
                            output = amt + "";
                        }
                    } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                        BigDecimal amt = EpbPosLogicEx.getGrantTotalExHeadDisc();
                        if (format != null && !format.equals("")) {
                            output = String.format(format, amt);
                        } else {
                            output = amt + "";
                        }
                        
                    } else if (varialbe.equals("@IS_REPRINT@")) {
                            // The reprint banner is shown only when the caller flags this print as
                            // a reprint. Otherwise the output is empty and the surrounding
                            // constants are suppressed.
                            if (isReprint){
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62", "***RE-PRINTED***", null);
                                    output = epMsg.getMsg();
                            }else{
                                output = "";
                            }
                    } else {

                        // An unrecognized variable is printed literally, so fixed text can be
                        // placed directly in the variable column.
                        output = varialbe;
                    }
                    //const if no variable value, no print consts
if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && varialbe != null && !varialbe.equals("")) {
                        output = "";
                    } else {
                        output = const1 + output + const2;
                    }



                    // a print command with no output is not aligned
                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                    }

                    line = line + output;
                }
                // A network printer receives the line through the writer's println and is flushed
                // after each line. A file or device instead gets an explicit CRLF, and the line is
                // encoded with the platform default charset.
                if (isNetPrint) {

                    socketWriter.println(line);
                    socketWriter.flush();

                } else {
                    ioprint.write((line + "\r\n").getBytes());  // 写入文件
                }

            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head page Failed!");
        }
        return false;

    }

}
