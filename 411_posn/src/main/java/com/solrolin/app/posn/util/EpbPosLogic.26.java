package com.solrolin.app.posn.util;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Writes receipt header lines to an output stream, replacing placeholder tokens
 * with values taken from the point-of-sale state.
 */
public class EpbPosLogic {
    
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosVip epbPosVip;
    public List<EpbPosLine> epbPosLineList;  
    public List<EpbPosPay> epbPosPayList;
    public EpbStructPrint epbStructPrint;
    public EpbStructInvoice epbStructInvoice;

    /**
     * Writes the header lines of print model printmodelid for the given type, one line per
     * distinct LINE_NO in ascending order, each ending in CRLF. It returns true only when the
     * stream is non-null, the model id is non-empty and the model has at least one line number for
     * the type. Otherwise it returns false. Any Throwable is logged and shown to the user, and
     * false is returned. Lines already written to the stream before the failure stay written.
     */
    public Boolean printReceiptHeadPageWithCOMPrinter(OutputStream ioprint, String printmodelid,String type,boolean isReprint){
         List<Vector> list1;
        BigDecimal line_no = null;
    try {
        if (ioprint != null) {
                 if (printmodelid != null && !printmodelid.equals("")) {
                        // DISTINCT makes each template line print once, even when it has many
                        // cells. ORDER BY fixes the order of the printed lines.
                        list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", Arrays.asList(new Object[]{printmodelid,type}));
                // With no rows for this model and type, nothing is written and the caller gets
                // false rather than an empty header.
                if (list1 == null || list1.isEmpty()) {
                    return false;
                }

                        for (int i = 0; i < list1.size(); i++) {
                              // The row counter goes up before the null check below. A row whose
                              // LINE_NO is null is counted but writes nothing.
                              epbStructPrint.currentPagePrintRows++;
                Vector vector = list1.get(i);
                                // Going through toString accepts any numeric column type the query
                                // returns for LINE_NO.
                                line_no = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());

                if (line_no != null) {
                                    // The cells of one line are read in ORDER_NO order, and their
                                    // texts are joined left to right in that order.
                                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid,type, line_no}));
                                    // This instance is replaced on every pass. If the line has no
                                    // cells, line stays "" and a bare CRLF is written.
                                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                                    for (int j = 0; j < list2.size(); j++) {
                                        posprintmodeldtl = (PosPrintModelDtl)list2.get(j);

                              // Null columns become "" so that later concatenation never inserts
                              // the text "null" from the template itself.
                              String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();

                                        // a variable of the form "A\B" prints A without a tax reference number, B with one
                                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                                        // Only the first backslash splits the variable. With
                                        // "A\B", A is used when taxRefNo is null or empty, and B
                                        // otherwise. With "\@TAX_REF_NO@", an empty tax reference
                                        // gives an empty variable, so the cell prints nothing.
                                        int signIndex = varialbe.indexOf("\\");
                                        if (signIndex != -1) {
                                        if (this.epbPosMas.taxRefNo == null || (this.epbPosMas.taxRefNo != null && this.epbPosMas.taxRefNo.equals(""))) {
                                                varialbe = varialbe.substring(0, signIndex);
                                            } else {
                                                varialbe = varialbe.substring(signIndex + 1, varialbe.length());
                                            }
                                        }

                                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                                        Integer lineLength = posprintmodeldtl.getLenth();
                                        String align = (posprintmodeldtl.getAlign() == null) ? "" : posprintmodeldtl.getAlign().toString();
                                        String breakFlg = (posprintmodeldtl.getBreakFlg() == null) ? "" : posprintmodeldtl.getBreakFlg().toString();
                                        String fillBlankFlg = (posprintmodeldtl.getFillBlankFlg() == null) ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                                        // The printer command goes into the line before the cell's
                                        // value, so the control codes reach the printer ahead of
                                        // the text they apply to.
                                        if (printCommand != null && !printCommand.equals("")) {
                                            String printSplitString = EpbPosStringParser.getSplitString(printCommand);
                                            line += printSplitString;
                                        }
                    String output = "";

                                        // Placeholders must match exactly and are case-sensitive.
                                        // Any text that matches none of them is printed literally
                                        // by the final else branch.
                                        if (varialbe.equals("@SHOP_ID@")) {
                                            output = this.epbPosSetting.shopId;
                                        } else if (varialbe.equals("@SHOP_NAME@")) {
                                             output = this.epbPosSetting.shopName;
                                        } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                                             output = this.epbPosSetting.shopTaxRegNo;
                                        } else if (varialbe.equals("@POS_NO@")) {
                                             output = this.epbPosSetting.posNo;
                                        } else if (varialbe.equals("@MAS_NO@")) {
                                            // When a format is given, String.format applies it.
                                            // The format's conversion must fit the value's type,
                                            // or the exception is caught below and the whole print
                                            // returns false.
                                            if (format != null && !format.equals("")) {
                                            // masNo goes through Integer.valueOf, so the format
                                            // needs an integer conversion. For example, "%05d"
                                            // with 42 gives "00042".
                                            output = String.format(format, Integer.valueOf(this.epbPosMas.masNo));
                                            } else {
                                            output = this.epbPosMas.masNo + "";
                                            }
                                        } else if (varialbe.equals("@USER_ID@")) {
                                            output = this.epbPosMas.userId;
                                        } else if (varialbe.equals("@USER_NAME@")) {
                                             output = EpbCommonQueryUtility.getUserName(this.epbPosMas.userId);
                                        } else if (varialbe.equals("@EMP1@")) {
                                            output = this.epbPosMas.empId1;
                                        } else if (varialbe.equals("@EMP_NAME1@")) {
                                            output = EpbPosLogicEx.getEmpName(this.epbPosMas.empId1);
                                        } else if (varialbe.equals("@EMP2@")) {
                                            output = this.epbPosMas.empId2;
                                        } else if (varialbe.equals("@EMP_NAME2@")) {
                                            output = EpbPosLogicEx.getEmpName(this.epbPosMas.empId2);
                                        } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                            output = EpbPosLogicEx.getEmpNameLang(this.epbPosMas.empId1);
                                        } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                            output = EpbPosLogicEx.getEmpNameLang(this.epbPosMas.empId2);
                                        } else if (varialbe.equals("@VIP_ID@")) {
                                            output = this.epbPosMas.vipID;
                                        } else if (varialbe.equals("@VIP_NAME@")) {
                                            output = this.epbPosMas.vipName;
                                        } else if (varialbe.equals("@CARD_NO@")) {
                                            output = this.epbPosMas.vipCardNo;
                                        } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                            if (format != null && !format.equals("")) {
                                            // The raw value is passed to the format, so a decimal
                                            // format such as "%.2f" suits it. Without a format,
                                            // the default string form of the value is printed.
                                            output = String.format(format, this.epbPosMas.vipDisc);
                                            } else {
                                            output = this.epbPosMas.vipDisc + "";
                                            }
                                        } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                                            output = this.epbPosVip.address1;
                                        } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                                            output = this.epbPosVip.address2;
                                        } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                                            output = this.epbPosVip.address3;
                                        } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                                            output = this.epbPosVip.address4;
                                        } else if (varialbe.equals("@VIP_PHONE1@")) {
                                            output = this.epbPosVip.vipPhone1;
                                        } else if (varialbe.equals("@VIP_PHONE2@")) {
                                            output = this.epbPosVip.vipPhone2;
                                        } else if (varialbe.equals("@MAS_NO@")) {
                                            output = this.epbPosMas.masNo + "";
                                        } else if (varialbe.equals("@REF_NO@")) {
                                            output = this.epbPosMas.refNo + "";
                                        } else if (varialbe.equals("@DOC_ID@")) {
                                            output = this.epbPosMas.docId;
                                        } else if (varialbe.equals("@DOC_ID2@")) {
                                            output = EpbPosLogicEx.getDocId2();
                                        } else if (varialbe.equals("@DOC_DATE@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.docDate);
                                            } else {
                                            output = this.epbPosMas.docDate + "";
                                            }
                                        } else if (varialbe.equals("@PRINT_TIME@")) {
                                            if (format != null && !format.equals("")) {
                                            // The format receives a Date, so it needs date
                                            // conversions. For example, "%tY-%<tm-%<td" gives a
                                            // year-month-day stamp taken at print time.
                                            output = String.format(format, new Date());
                                            } else {
                                            output = new Date() + "";
                                            }
                                        } else if (varialbe.equals("@TAX_ID@")) {
                                            output = this.epbPosMas.taxId;
                                        } else if (varialbe.equals("@TAX_RATE@")) {
                                            output = this.epbPosMas.taxRate + "";
                                        } else if (varialbe.equals("@CURR_ID@")) {
                                            output = this.epbPosMas.currId + "";
                                        } else if (varialbe.equals("@CURR_RATE@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.currRate);
                                            } else {
                                            output = this.epbPosMas.currRate + "";
                                            }
                                        } else if (varialbe.equals("@LINE_COUNT@")) {
                                            // This counts every entry in the line list, whatever
                                            // each line holds.
                                            output = this.epbPosLineList.size() + "";
                                        } else if (varialbe.equals("@PAY_COUNT@")) {
                                            output = this.epbPosPayList.size() + "";
                                        } else if (varialbe.equals("@BEFORE_DISC@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.beforeDisc);
                                            } else {
                                            output = this.epbPosMas.beforeDisc + "";
                                            }
                                        } else if (varialbe.equals("@TOTAL_DISC@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.totalDisc);
                                            } else {
                                            output = this.epbPosMas.totalDisc + "";
                                            }
                                        } else if (varialbe.equals("@TOTAL_NET@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.totalNet);
                                            } else {
                                            output = this.epbPosMas.totalNet + "";
                                            }
                                        } else if (varialbe.equals("@TOTAL_NET_DEPOSIT@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.totalNetDeposit);
                                            } else {
                                            output = this.epbPosMas.totalNetDeposit + "";
                                            }
                                        } else if (varialbe.equals("@DEPOSIT_BALANCE@")) {
                                            if (format != null && !format.equals("")) {
                                            // The outstanding deposit balance is grandTotal minus
                                            // totalDeposit. For example, 100.00 - 30.00 gives
                                            // 70.00.
                                            output = String.format(format, this.epbPosMas.grandTotal.subtract(this.epbPosMas.totalDeposit));
                                            } else {
                                            output = this.epbPosMas.grandTotal.subtract(this.epbPosMas.totalDeposit) + "";
                                            }
                                        } else if (varialbe.equals("@TOTAL_TAX@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.totalTax);
                                            } else {
                                            output = this.epbPosMas.totalTax + "";
                                            }
                                        } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.grandTotal);
                                            } else {
                                            output = this.epbPosMas.grandTotal + "";
                                            }
                                        } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.lumpsuDisc);
                                            } else {
                                            output = this.epbPosMas.lumpsuDisc + "";
                                            }
                                        } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.totalDeposit);
                                            } else {
                                            output = this.epbPosMas.totalDeposit + "";
                                            }
                                        } else if (varialbe.equals("@RECEIVABLE@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.receivable);
                                            } else {
                                            output = this.epbPosMas.receivable + "";
                                            }
                                        } else if (varialbe.equals("@RECEIVE@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.receive);
                                            } else {
                                            output = this.epbPosMas.receive + "";
                                            }
                                        } else if (varialbe.equals("@CHANGE@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.change);
                                            } else {
                                            output = this.epbPosMas.change + "";
                                            }
                                        } else if (varialbe.equals("@PAY_MONEY@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.payMoney);
                                            } else {
                                            output = this.epbPosMas.payMoney + "";
                                            }
                                        } else if (varialbe.equals("@ROUND_AMT@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.RoundAmt);
                                            } else {
                                            output = this.epbPosMas.RoundAmt + "";
                                            }
                                        } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, this.epbPosMas.totalStkQty);
                                            } else {
                                            output = this.epbPosMas.totalStkQty + "";
                                            }
                                        } else if (varialbe.equals("@ADDRESS1@")) {
                                            output = this.epbPosSetting.address1;
                                        } else if (varialbe.equals("@ADDRESS2@")) {
                                            output = this.epbPosSetting.address2;
                                        } else if (varialbe.equals("@ADDRESS3@")) {
                                            output = this.epbPosSetting.address3;
                                        } else if (varialbe.equals("@ADDRESS4@")) {
                                            output = this.epbPosSetting.address4;
                                        } else if (varialbe.equals("@CITY_ID@")) {
                                            output = this.epbPosSetting.cityId;
                                        } else if (varialbe.equals("@STATE_ID@")) {
                                            output = this.epbPosSetting.stateId;
                                        } else if (varialbe.equals("@COUNTRY_ID@")) {
                                            output = this.epbPosSetting.countryId;
                                        } else if (varialbe.equals("@POSTALCODE@")) {
                                            output = this.epbPosSetting.postalcode;
                                        } else if (varialbe.equals("@PHONE@")) {
                                            output = this.epbPosSetting.phone;
                                        } else if (varialbe.equals("@FAX@")) {
                                            output = this.epbPosSetting.fax;
                                        } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                            output = this.epbPosSetting.emailAddr;
                                        } else if (varialbe.equals("@ZONE_ID@")) {
                                            output = this.epbPosSetting.zoneId;
                                        } else if (varialbe.equals("@PIC@")) {
                                            output = this.epbPosSetting.pic;
                                        } else if (varialbe.equals("@DEPT_ID@")) {
                                            output = this.epbPosSetting.deptId;
                                        } else if (varialbe.equals("@LOC_NAME@")) {
                                            output = this.epbPosSetting.locName;
                                        } else if (varialbe.equals("@ORG_NAME@")) {
                                            output = this.epbPosSetting.orgName;
                                        } else if (varialbe.equals("@TAX_REF_NO@")) {
                                            output = this.epbPosMas.taxRefNo;
                                        } else if (varialbe.equals("@REMARK@")) {
                                            // A missing remark prints as empty, so const1/const2
                                            // are dropped by the rule further down.
                                            output = (this.epbPosMas.remark == null) ? "" : this.epbPosMas.remark;
                                        } else if (varialbe.equals("@RETURN_ID@")) {
                                            output = this.epbPosMas.returnId;
                                        } else if (varialbe.equals("@RETURN_NAME@")) {
                                            // The name lookup runs only for a non-empty return id.
                                            // Otherwise the id itself, null or empty, is passed
                                            // through.
                                            if (this.epbPosMas.returnId != null && !"".equals(this.epbPosMas.returnId)) {
                                            output = EpbPosLogicEx.getReturnName(this.epbPosMas.returnId);
                                        }else{
                                            output = this.epbPosMas.returnId;
                                        }
                                        } else if (varialbe.equals("@CURRENT_PAGE@")) {
                                            output = this.epbStructPrint.currentPage + "";
                                        } else if (varialbe.equals("@TOTAL_PAGE@")) {
                                            output = this.epbStructPrint.totalPagesOccupied + "";
                                        } else if (varialbe.equals("@PAGE_STK_QTY@")) {
                                            output = epbStructPrint.currentPageQty + "";
                                        } else if (varialbe.equals("@PAGE_GRAND_TOTAL@")) {
                                            output = epbStructPrint.currentPageGrandTotal + "";
                                        } else if (varialbe.equals("@INVOICE_PREFIX@")) {
                                            output = this.epbStructInvoice.prefix;
                                        } else if (varialbe.equals("@INVOICE_NO@")) {
                                          // The invoice number is lastNo plus the current page
                                          // number, formatted to the configured length. For
                                          // example, lastNo 1000 on page 2 gives 1002. intValue
                                          // keeps only the low 32 bits of the sum. With no lastNo,
                                          // the cell is empty.
                                          output = (this.epbStructInvoice.lastNo==null)?"": EpbPosStringParser.setNoFormat(this.epbStructInvoice.lastNo.add(new BigInteger(this.epbStructPrint.currentPage+"")).intValue(), this.epbStructInvoice.length);
                                        }else if (varialbe.equals("@INVOICE_STATUS@")) {
                                            // compareTo treats 0, 0.00 and similar values as
                                            // equal. A zero grand total is shown as a cancelled
                                            // receipt, using the message text looked up under
                                            // MSG_ID_1 with "Cancelled receipt" as its default.
                                            if(this.epbPosMas.grandTotal.compareTo(BigDecimal.ZERO)==0){
                                              EpMsg epMsg= EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_1","Cancelled receipt",null);
                                            output=epMsg.getMsg();
                                            }else{
                                            output="";
                                              }
                                        }
                                        else if (varialbe.equals("@TOTAL_PTS@")) {                                            
                                            // Point values print only for a receipt with a VIP id.
                                            // Without one, output stays "" and any constants
                                            // around it are dropped.
                                            if(this.epbPosMas.vipID!= null && !this.epbPosMas.vipID.equals("")){
                                                output=this.epbPosMas.totalPts.toString();
                                            }
                                        }else if (varialbe.equals("@CUM_PTS@")) {
                                            if(this.epbPosMas.vipID!= null && !this.epbPosMas.vipID.equals("")){
                                                output=this.epbPosMas.cumPts.toString();
                                            }
                                        }
                                        else if (varialbe.equals("@BALANCE_PTS@")) {

                                            if(this.epbPosMas.vipID!= null && !this.epbPosMas.vipID.equals("")){
                                                // The balance is totalPts plus cumPts. For example,
                                                // 20 earned plus 150 accumulated gives 170.
                                                output=this.epbPosMas.totalPts.add(this.epbPosMas.cumPts).toString();
                                            }
                                        }
                                        else if (varialbe.equals("@CONSUME_PTS@")) {

                                            if(this.epbPosMas.vipID!= null && !this.epbPosMas.vipID.equals("")){
                                                if (format != null && !format.equals("")) {
                                             // Consumed points are looked up by document id at
                                             // print time, not read from the receipt state.
                                             output = String.format(format, EpbPosLogicEx.getConsumePts(this.epbPosMas.docId));
                                             } else {
                                            output = EpbPosLogicEx.getConsumePts(this.epbPosMas.docId) + "";
                                             }
                                            }
                                        }
                                         else if (varialbe.equals("@TOTAL_LINE_DISC_EX_HEADDISC@")) {
                                            // These amounts are computed by EpbPosLogicEx when the
                                            // cell is printed, so they reflect the state at that
                                            // moment.
                                            BigDecimal amt = EpbPosLogicEx.getTotalLineDiscExHeadDisc();
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, amt);
                                            } else {
                                            output =   amt + "";
                                            }
                                        } else if (varialbe.equals("@TOTAL_HEADDISC@")) {
                                            BigDecimal amt = EpbPosLogicEx.getTotalHeadDisc();
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, amt);
                                            } else {
                                            output =   amt + "";
                                            }
                                        } else if (varialbe.equals("@BEFORE_DISC_EX_HEADDISC@")) {
                                            BigDecimal amt = EpbPosLogicEx.getBeforeDiscExHeadDisc();
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, amt);
                                            } else {
                                            output =   amt + "";
                                            }
                                        } else if (varialbe.equals("@GRANT_TOTAL_EX_HEADDISC@")) {
                                            BigDecimal amt = EpbPosLogicEx.getGrantTotalExHeadDisc();
                                            if (format != null && !format.equals("")) {
                                            output = String.format(format, amt);
                                            } else {
                                            output =   amt + "";
                                            }
                                        }else if (varialbe.equals("@IS_REPRINT@")) {
                                            // The banner appears only on a reprint. On the first
                                            // print the cell is empty, which also suppresses its
                                            // constants.
                                            if(isReprint){
                                            EpMsg epMsg= EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN", EpbPosLogic.class.getSimpleName(), "MSG_ID_62","***RE-PRINTED***",null);
                                            output=epMsg.getMsg();
                                            }else{
                                            output="";
                                            }
                                        }

                                          else {
                                            // An unknown or empty variable is printed as its own
                                            // text, so plain labels can be placed directly in the
                                            // template.
                                            output = varialbe;
                                        }

                                        // When the cell has a constant and a non-empty variable
                                        // but the value came out empty, the constants are dropped
                                        // too. For example, const1 "Tel: " with no phone prints
                                        // nothing instead of a bare "Tel: ". A cell with an empty
                                        // variable always prints its constants.
                                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && ((output == null || output.equals(""))) && (varialbe != null && !varialbe.equals(""))) {
                                            output = "";
                                        } else {
                                            output = const1 + output + const2;
                                        }

                                        // Alignment and padding are applied unless the cell
                                        // carries a printer command and has no text. This keeps a
                                        // command-only cell from adding blank padding to the line.
                                        if(printCommand==null||printCommand.equals("")||(output!=null && !output.equals(""))){
                                        output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                        }
                                        line += output;
                    }
                   
                    // getBytes uses the platform default charset. The CRLF ends each template
                    // line, whatever the platform's line separator is.
                    ioprint.write((line+"\r\n").getBytes());
                   
                }
            }

                        // true is also returned when every LINE_NO was null and nothing was
                        // written.
                        return true;
            } else {
                        return false;
                    }
                    } else {
                    return false;
                }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head page Failed!");
            return false;
        }
 }

}
