package com.solrolin.app.posn.internal;

import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosdayendPrintModelDtl;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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

public class PosdayendPrint {
    private String orgId;
    private String appSettingPrinterencoding = null;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private PosDayCloseMas posDayCloseMas;
    private PosShopMas posShopMas;

    /**
     * Prints a receipt model: reads the model's detail lines, resolves each variable
     * placeholder to a value from the day-close data, and writes each formatted line
     * to the printer stream or the socket.
     */
    private Boolean printReceiptNormal(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter) {
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // Only distinct line numbers are read first; each number becomes one printed line,
            // built from every detail row with that number.
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? ORDER BY LINE_NO ", 
                    Arrays.asList(new Object[]{printmodelid, type}));
            // No model id, or a model with no rows for this type, returns false without writing
            // anything.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int i = 0; i < list1.size(); i++) {
                int j;
                Vector vector = list1.get(i);
                // The line number comes back as a generic column object and is converted here
                // before being bound back into the detail query.
                Integer lineNo = vector.get(0) == null ? null : objectCastToInteger(vector.get(0));
                // Rows with a null line number are skipped, not printed as blank lines.
                if (lineNo == null) {
                    continue;
                }
                // Pieces are joined in ORDER_NO order; rows with equal ORDER_NO come back in
                // whatever order the database returns.
                List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosdayendPrintModelDtl.class, "SELECT * FROM POSDAYEND_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, type, lineNo}));
                // This is replaced on the first pass of the loop; when there are no rows, the line
                // prints as empty.
                PosdayendPrintModelDtl posdayendPrintmodeldtl = new PosdayendPrintModelDtl();
                String line = "";
                for (j = 0; j < list2.size(); ++j) {
                    posdayendPrintmodeldtl = (PosdayendPrintModelDtl) list2.get(j);
                    String title = posdayendPrintmodeldtl.getTitle() == null ? "" : posdayendPrintmodeldtl.getTitle();
                    String varialbe = posdayendPrintmodeldtl.getVariable() == null ? "" : posdayendPrintmodeldtl.getVariable();
                    String format = posdayendPrintmodeldtl.getFormat() == null ? "" : posdayendPrintmodeldtl.getFormat();
                    // Length may be null; it goes straight to the alignment helper.
                    Integer lineLength = posdayendPrintmodeldtl.getLenth();
                    String align = posdayendPrintmodeldtl.getAlign() == null ? "" : posdayendPrintmodeldtl.getAlign().toString();
                    String printCommand = posdayendPrintmodeldtl.getPrintCommand() == null ? "" : posdayendPrintmodeldtl.getPrintCommand();
                    String output = "";
                        if (printCommand == null || printCommand.equals("")) {
                        } else {
                            // Control sequences go into the line ahead of this piece's text, so a
                            // command row at ORDER_NO 1 affects everything after it on the same
                            // printed line.
                            line = line + EpbPosStringParser.getSplitString(printCommand);
                        }
                                if (varialbe.equals("@ORG_NAME@")) {
                                    output = EpbCommonQueryUtility.getOrgName(this.posDayCloseMas.getOrgId());
                                } else if

                                (varialbe.equals("@SHOP_ID@")) {
                                    output = this.posDayCloseMas.getShopId();
                                } else if

                                (varialbe.equals("@SHOP_NAME@")) {
                                    output = getShopName(this.posDayCloseMas.getShopId());
                                } else if

                                (varialbe.equals("@ADDRESS1@")) {
                                    // Address and contact fields need posShopMas to be set; null
                                    // fields print as empty, so a titled piece for them is
                                    // dropped.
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
                                    // A null site number gives an empty value, not "null".
                                    output = this.posDayCloseMas.getSiteNum() == null ? "" : String.valueOf(this.posDayCloseMas.getSiteNum());
                                } else if

                                (varialbe.equals("@MAS_NO@")) {
                                    if (format == null || format.equals("")) {
                                        // With no format, concatenating with "" makes a null field
                                        // print as "null", which still counts as non-empty for the
                                        // title rule below; the same holds for every unformatted
                                        // branch.
                                        output = this.posDayCloseMas.getMasNo() + "";
                                    } else {
                                        // The format is a java.util.Formatter pattern taken from
                                        // the model row, so it must match the value's type: "%.2f"
                                        // suits BigDecimal, and dates need "%tF"-style
                                        // conversions. A mismatch throws and ends the print.
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getMasNo()});
                                    }
                                } else if

                                (varialbe.equals("@EMP_ID@")) {
                                    output = this.posDayCloseMas.getEmpId();
                                } else if

                                (varialbe.equals("@EMP_NAME@")) {
                                    output = getEmpName(this.orgId, this.posDayCloseMas.getEmpId());
                                } else if

                                (varialbe.equals("@PRINT_DATE@")) {
                                    if (format == null || format.equals("")) {
                                        // The current time is taken again for each piece that uses
                                        // it, so two @PRINT_DATE@ pieces can differ by the time
                                        // between them.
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
                                        // Null tax totals count as zero before adding, so 12.50
                                        // tax with a null credit gives "12.50" and never throws.
                                        output = (this.posDayCloseMas.getTotalTax() == null ? ZERO : this.posDayCloseMas.getTotalTax()).add(this.posDayCloseMas.getTotalTaxCr() == null ? ZERO : this.posDayCloseMas.getTotalTaxCr()) + "";
                                    } else {
                                        output = String.format(format, new Object[]{(this.posDayCloseMas.getTotalTax() == null ? ZERO : this.posDayCloseMas.getTotalTax()).add(this.posDayCloseMas.getTotalTaxCr() == null ? ZERO : this.posDayCloseMas.getTotalTaxCr())});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_TAXABLE_BALANCE@")) {
                                    if (format == null || format.equals("")) {
                                        // Unlike @REMIT_TAX@, neither total gets a null default
                                        // here, so a null taxable or taxable-credit total throws,
                                        // and the catch below aborts the whole print.
                                        output = this.posDayCloseMas.getTotalTaxable().add(this.posDayCloseMas.getTotalTaxableCr()) + "";
                                    } else {
                                        output = String.format(format, new Object[]{this.posDayCloseMas.getTotalTaxable().add(this.posDayCloseMas.getTotalTaxableCr())});
                                    }
                                } else if

                                (varialbe.equals("@SALES@")) {
                                    BigDecimal sales = getSales();
                                    if (format == null || format.equals("")) {
                                        output = sales + "";
                                    } else {
                                        output = String.format(format, new Object[]{sales});
                                    }
                                } else if

                                (varialbe.equals("@NET_SALES@")) {
                                    // The flag selects between the two net-sales variants;
                                    // @NET_SALES2@ passes true.
                                    BigDecimal netSales = getNetSales(false);
                                    if (format == null || format.equals("")) {
                                        output = netSales + "";
                                    } else {
                                        output = String.format(format, new Object[]{netSales});
                                    }
                                } else if

                                (varialbe.equals("@NET_SALES2@")) {
                                    BigDecimal netSales = getNetSales(true);
                                    if (format == null || format.equals("")) {
                                        output = netSales + "";
                                    } else {
                                        output = String.format(format, new Object[]{netSales});
                                    }
                                } else if

                                (varialbe.equals("@RETURN@")) {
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
                                    BigDecimal totalCollected = getTotalCollected();
                                    if (format == null || format.equals("")) {
                                        output = totalCollected + "";
                                    } else {
                                        output = String.format(format, new Object[]{totalCollected});
                                    }
                                } else if

                                (varialbe.equals("@GST@")) {
                                    BigDecimal gst = getSalesGst(false);
                                    if (format == null || format.equals("")) {
                                        output = gst + "";
                                    } else {
                                        output = String.format(format, new Object[]{gst});
                                    }
                                } else if

                                (varialbe.equals("@TOTAL_GST@")) {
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
                                    // Concatenating with "" turns a null receipt number into the
                                    // text "null", not an empty piece.
                                    String voidItems = getReceiptFrom();
                                    output = voidItems + "";
                                } else if

                                (varialbe.equals("@RECEIPT_TO@")) {
                                    String voidItems = getReceiptTo();
                                    output = voidItems + "";
                                } else if

                                (varialbe.equals("@TOTAL_SALES_AE@")) {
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
                                    output = this.posDayCloseMas.getDaycloseSeqNo() == null ? "" : String.valueOf(this.posDayCloseMas.getDaycloseSeqNo());
                                } else if

                                (varialbe.equals("@TOTAL_SALE_QTY@")) {
                                    // The same quantity helper is used for all three quantity
                                    // placeholders, with the mode string choosing SALE, RETURN or
                                    // NET.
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
                                    Date lastDayendCloseDate = getLastDayendClseDay();
                                    if (format == null || format.equals("")) {
                                        // A missing last day-end date yields an empty value, so
                                        // with a title the piece is dropped by the rule below.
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
                                    // An unrecognised variable prints as its own literal text, so
                                    // a mistyped placeholder shows up on the receipt instead of
                                    // failing; a plain text piece works the same way.
                                    output = varialbe;
                                }
                            // a titled variable that resolves to nothing is left out entirely
                            if (title == null || title.equals("") || output != null && !output.equals("") || varialbe == null || varialbe.equals("")) {
                                output = title + output;
                            } else {
                                output = "";
                            }
                        if (output == null || output.equals("")) {
                        } else {
                            // Alignment and padding apply only to non-empty pieces, so an omitted
                            // piece adds no width to the line; an empty value is never padded out
                            // to lineLength.
                            output = IOStringParser.setStringAlignment(output, align, lineLength, null, "Y");
                        }
                        line += output;
                }

                // The socket writer is flushed after every line, so a partly printed receipt is
                // still sent when a later line fails.
                if (isNetPrint) {
                    socketWriter.println(line);
                    socketWriter.flush();

                } else {
                    // Without a configured encoding, the platform default charset is used, which
                    // may mangle non-ASCII text on the printer.
                    if ((this.appSettingPrinterencoding == null) || (appSettingPrinterencoding.length() == 0)) {
                        // Each line ends with CR LF regardless of platform.
                        ioprint.write((line + "\r\n").getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes(this.appSettingPrinterencoding));
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(PosdayendPrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt Failed!");
        }
        return false;
    }

}
