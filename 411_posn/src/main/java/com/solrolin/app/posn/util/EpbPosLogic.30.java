package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosPrintModelDtl;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;
    public EpbStructPrint epbStructPrint;

    /**
     * Prints the sale-detail rows of a receipt page to a COM-port stream using the 'E' (detail)
     * rows of the given print model. Returns false without printing when the stream or model id is
     * missing or the model has no detail rows, and also when any exception is thrown. Rows already
     * written to the stream before a failure stay written.
     */
    public Boolean printReceiptSaleDtlPageWithCOMPrinter(OutputStream ioprint, String printmodelid) {
        try {
            // Counts rendered detail rows across all POS lines, one per model line number per POS
            // line, so a line with three model rows uses three counts. It is compared against the
            // page window in epbStructPrint to decide which rows fall on the current page.
            int lineCount = 0;
            if (ioprint == null) {
                return false;
            }
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            // Each distinct LINE_NO is one physical printed row per POS line. The order here fixes
            // the order rows are printed for every POS line.
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ", Arrays.asList(printmodelid));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            // getPosLine(i) must run first because every field read below comes from
            // this.epbPosLine, which it sets for the current index.
            for (int i = 0; i < this.epbPosLineList.size(); i++) {
                getPosLine(i);

                // skip head discount lines without stock when head discount is configured to be hidden
                if (epbPosSetting.appSettingNoShowHeadDisc.equals("Y") && "M".equals(this.epbPosLine.structEpbPosLine.lineType) && (this.epbPosLine.structEpbPosLine.stkId == null || "".equals(this.epbPosLine.structEpbPosLine.stkId)) && this.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    // Skipped lines do not advance lineCount, so hidden discount lines use no row
                    // slots on any page.
                    continue;
                }

                for (int j = 0; j < list1.size(); j++) {
                    // lineCount rises even for rows outside the current page window, which keeps
                    // row numbering the same across pages. For example, with the window 11 to 20
                    // and two model rows per line, lines 6 to 10 print here.
                    lineCount++;
                    Vector vector = list1.get(j);
                    // A null LINE_NO still takes a slot in lineCount but prints nothing, not even
                    // a blank row.
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    if (lineNo != null) {
                        // The same query runs again for every POS line and model row, so a receipt
                        // with N lines and M model rows runs N times M queries.
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(printmodelid, lineNo));
                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        // Only rows inside the page window are printed and counted. The
                        // rows-printed counters on epbStructPrint are incremented before any
                        // fields are rendered.
                        if (lineCount >= this.epbStructPrint.currentPageSaleDtlRowsFrom && lineCount <= this.epbStructPrint.currentPageSaleDtlRowsTo) {
                            this.epbStructPrint.currentPagePrintRows += 1;
                            this.epbStructPrint.currentPagePrintSaleDtlRows += 1;
                            // Fields are joined left to right in ORDER_NO order into one output
                            // row.
                            for (int k = 0; k < list2.size(); k++) {
                                posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                                String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                                String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                                String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                                String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                                // "a\b": use b when the receipt has a tax reference number, otherwise a
                                int signIndex = varialbe.indexOf("\\");
                                if (signIndex != -1) {
                                    // Only the first backslash splits the name. With
                                    // "@NET_PRICE@\@LINE_TOTAL@", a receipt with a tax reference
                                    // number prints the line total and one without prints the net
                                    // price.
                                    varialbe = epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("") ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                                }
                                String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                                Integer lineLength = posprintmodeldtl.getLenth();
                                String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                                String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                                String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                                if (printCommand != null && !printCommand.equals("")) {
                                    // The printer command is decoded and placed ahead of this
                                    // field's text on the same row, whatever the field produces.
                                    line = line + EpbPosStringParser.getSplitString(printCommand);
                                }

                                String output = "";

                                // Fields are matched by exact, case-sensitive text. Any text that
                                // matches none of these is printed literally as a constant,
                                // through the final else.
                                if (varialbe.equals("@LINE_NO@")) {
                                    output = epbPosLine.structEpbPosLine.lineNo + "";
                                } else if (varialbe.equals("@PLU_ID@")) {
                                    output = epbPosLine.structEpbPosLine.pluId;
                                } else if (varialbe.equals("@STK_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkId;
                                } else if (varialbe.equals("@STK_NAME@")) {
                                    output = epbPosLine.structEpbPosLine.name;
                                } else if (varialbe.equals("@MODEL@")) {
                                    output = epbPosLine.structEpbPosLine.model;
                                } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                                    output = epbPosLine.structEpbPosLine.model + " " + epbPosLine.structEpbPosLine.name;
                                } else if (varialbe.equals("@STK_QTY@")) {
                                    if (format != null && !format.equals("")) {
                                        // The format is applied with String.format to a
                                        // BigDecimal, so it must use a conversion that accepts
                                        // BigDecimal, such as %.2f. A mismatched format throws,
                                        // and the whole print returns false.
                                        output = String.format(format, epbPosLine.structEpbPosLine.stkQty);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.stkQty + "";
                                    }

                                    // The page quantity total adds this line only when the line is
                                    // not of type "X" and has a stock id. It counts only when
                                    // @STK_QTY@ is in the model and the row lies inside the page
                                    // window.
                                    if (!(epbPosLine.structEpbPosLine.lineType == null ? "" : epbPosLine.structEpbPosLine.lineType).equals("X") && (epbPosLine.structEpbPosLine.stkId != null && !epbPosLine.structEpbPosLine.stkId.equals(""))) {
                                        this.epbStructPrint.currentPageQty = this.epbStructPrint.currentPageQty.add(epbPosLine.structEpbPosLine.stkQty);
                                    }

                                } else if (varialbe.equals("@UOM_ID@")) {
                                    output = epbPosLine.structEpbPosLine.uomId;
                                } else if (varialbe.equals("@LIST_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.listPrice + "";
                                    }
                                } else if (varialbe.equals("@DISC_CHR@")) {
                                    output = epbPosLine.structEpbPosLine.discChr;
                                } else if (varialbe.equals("@DISC_NUM@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.discNum + "";
                                    }
                                } else if (varialbe.equals("@DISC_TYPE@")) {
                                    output = epbPosLine.structEpbPosLine.discType;
                                } else if (varialbe.equals("@DISC_NAME@")) {
                                    output = epbPosLine.structEpbPosLine.discName;
                                } else if (varialbe.equals("@NET_PRICE@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.netPrice + "";
                                    }
                                } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                                    if (format != null && !format.equals("")) {
                                        // Per-unit discount is list price minus net price. For
                                        // example, 100 and 85 print 15.
                                        output = String.format(format, epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice));
                                    } else {
                                        output = epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice) + "";
                                    }
                                } else if (varialbe.equals("@STKATTR1_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr1Id;
                                } else if (varialbe.equals("@STKATTR1@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr1;
                                } else if (varialbe.equals("@STKATTR2_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr2Id;
                                } else if (varialbe.equals("@STKATTR2@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr2;
                                } else if (varialbe.equals("@STKATTR3_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr3Id;
                                } else if (varialbe.equals("@STKATTR3@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr3;
                                } else if (varialbe.equals("@STKATTR4_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr4Id;
                                } else if (varialbe.equals("@STKATTR4@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr4;
                                } else if (varialbe.equals("@STKATTR5_ID@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr5Id;
                                } else if (varialbe.equals("@STKATTR5@")) {
                                    output = epbPosLine.structEpbPosLine.stkattr5;
                                } else if (varialbe.equals("@BATCH_ID1@")) {
                                    output = epbPosLine.structEpbPosLine.batchId1;
                                } else if (varialbe.equals("@BATCH_ID2@")) {
                                    output = epbPosLine.structEpbPosLine.batchId2;
                                } else if (varialbe.equals("@BATCH_ID3@")) {
                                    output = epbPosLine.structEpbPosLine.batchId3;
                                } else if (varialbe.equals("@BATCH_ID4@")) {
                                    output = epbPosLine.structEpbPosLine.batchId4;
                                } else if (varialbe.equals("@SRN_ID@")) {
                                    output = epbPosLine.structEpbPosLine.srnId;
                                } else if (varialbe.equals("@MC_ID@")) {
                                    output = epbPosLine.structEpbPosLine.mcId;
                                } else if (varialbe.equals("@SUB_MC_ID@")) {
                                    output = epbPosLine.structEpbPosLine.subMcId;
                                } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                                    output = epbPosLine.structEpbPosLine.subMcRemark;
                                } else if (varialbe.equals("@VIP_ID@")) {
                                    output = epbPosLine.structEpbPosLine.vipId;
                                } else if (varialbe.equals("@VIP_NAME@")) {
                                    output = epbPosMas.vipName;
                                } else if (varialbe.equals("@CARD_NO@")) {
                                    output = epbPosMas.vipCardNo;
                                } else if (varialbe.equals("@EMP_ID1@")) {
                                    // The line's own staff value is used, and the receipt header
                                    // value is the fallback when the line's is null or empty. The
                                    // same applies to the other three employee fields.
                                    output = epbPosLine.structEpbPosLine.empId1 != null && !"".equals(epbPosLine.structEpbPosLine.empId1) ? epbPosLine.structEpbPosLine.empId1 : epbPosMas.empId1;
                                } else if (varialbe.equals("@EMP_NAME1@")) {
                                    output = epbPosLine.structEpbPosLine.empName1 != null && !"".equals(epbPosLine.structEpbPosLine.empName1) ? epbPosLine.structEpbPosLine.empName1 : epbPosMas.empName1;
                                } else if (varialbe.equals("@EMP_ID2@")) {
                                    output = epbPosLine.structEpbPosLine.empId2 != null && !"".equals(epbPosLine.structEpbPosLine.empId2) ? epbPosLine.structEpbPosLine.empId2 : epbPosMas.empId2;
                                } else if (varialbe.equals("@EMP_NAME2@")) {
                                    output = epbPosLine.structEpbPosLine.empName2 != null && !"".equals(epbPosLine.structEpbPosLine.empName2) ? epbPosLine.structEpbPosLine.empName2 : epbPosMas.empName2;
                                } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                    // This field takes no header fallback, so it uses only the
                                    // line's empId1 even when that is empty.
                                    output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                                } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                    output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                                } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                    output = epbPosLine.structEpbPosLine.vipDisc + "";
                                } else if (varialbe.equals("@LINE_TOTAL@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.lineTotal);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.lineTotal + "";
                                    }
                                } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.lineTotalAftDisc + "";
                                    }
                                } else if (varialbe.equals("@LINE_TAX@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.lineTotalTax);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.lineTotalTax + "";
                                    }
                                } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.lineTotalNet);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.lineTotalNet + "";
                                    }
                                } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                                    } else {
                                        output = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax) + "";
                                    }
                                    // Adds to the page grand total only when this field is printed
                                    // on a row in the window. A model that has no
                                    // @LINE_GRAND_TOTAL@ field leaves the page total unchanged.
                                    this.epbStructPrint.currentPageGrandTotal = this.epbStructPrint.currentPageGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                                } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                                    // Discount is line total minus line total after discount. For
                                    // example, 200 and 180 give 20. A zero discount prints as
                                    // empty so that the const1/const2 rule below can suppress the
                                    // whole field.
                                    BigDecimal lineTotalDisc = epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                                    if (format != null && !format.equals("")) {
                                        output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                                    } else {
                                        output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                                    }
                                } else if (varialbe.equals("@DEPOSIT@")) {
                                    if (format != null && !format.equals("")) {
                                        output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                                    } else {
                                        output = epbPosLine.structEpbPosLine.deposit + "";
                                    }
                                } else if (varialbe.equals("@REMARK@")) {
                                    output = epbPosMas.remark == null ? "" : epbPosMas.remark;
                                } else if (varialbe.equals("@REF1@")) {
                                    output = epbPosLine.structEpbPosLine.ref1;
                                } else if (varialbe.equals("@REF2@")) {
                                    output = epbPosLine.structEpbPosLine.ref2;
                                } else if (varialbe.equals("@REF3@")) {
                                    output = epbPosLine.structEpbPosLine.ref3;
                                } else if (varialbe.equals("@REF4@")) {
                                    output = epbPosLine.structEpbPosLine.ref4;
                                } else if (varialbe.equals("@STKATTR1_NAME@")) {
                                    // Attributes 1 and 2 are looked up by stock id plus value.
                                    // Attributes 3 to 5 are looked up by attribute id plus value.
                                    // If either key is empty, or no row is found, the field prints
                                    // as empty.
                                    if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                            && epbPosLine.structEpbPosLine.stkattr1 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr1)) {
                                        StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", Arrays.asList(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1));
                                        if (stkmasAttr1 != null) {
                                            output = stkmasAttr1.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR2_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkId != null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                            && epbPosLine.structEpbPosLine.stkattr2 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr2)) {
                                        StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", Arrays.asList(epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2));
                                        if (stkmasAttr2 != null) {
                                            output = stkmasAttr2.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR3_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr3Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3Id)
                                            && epbPosLine.structEpbPosLine.stkattr3 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3)) {
                                        Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ", Arrays.asList(epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3));
                                        if (stkattr3Dtl != null) {
                                            output = stkattr3Dtl.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR4_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr4Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4Id)
                                            && epbPosLine.structEpbPosLine.stkattr4 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4)) {
                                        Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ? ", Arrays.asList(epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4));
                                        if (stkattr4Dtl != null) {
                                            output = stkattr4Dtl.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else if (varialbe.equals("@STKATTR5_NAME@")) {
                                    if (epbPosLine.structEpbPosLine.stkattr5Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5Id)
                                            && epbPosLine.structEpbPosLine.stkattr5 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5)) {
                                        Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ? ", Arrays.asList(epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5));
                                        if (stkattr5Dtl != null) {
                                            output = stkattr5Dtl.getName();
                                        } else {
                                            output = "";
                                        }
                                    } else {
                                        output = "";
                                    }
                                } else {
                                    output = varialbe;
                                }
                                // When the model gives a prefix or suffix, a named field whose
                                // value is empty prints nothing, not even its prefix or suffix.
                                // This keeps a label such as "Disc:" from appearing without a
                                // value. A null output with no constants becomes the text "null"
                                // when joined.
                                if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                                    output = "";
                                } else {
                                    output = const1 + output + const2;
                                }
                                // A field that carries only a printer command with no text is not
                                // padded, so a command-only field adds no blank width. Any field
                                // with text is aligned and padded to its length, and breakFlg
                                // controls wrapping.
                                if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                }
                                line = line + output;
                            }
                            // Each row ends with CRLF and is encoded with the platform default
                            // charset, which decides how non-ASCII names reach the printer.
                            ioprint.write((line + "\r\n").getBytes());
                        }
                    }
                }
            }

            return true;
        } catch (Throwable ex) {
            // Any failure, including unchecked ones such as a null amount, is logged and shown to
            // the user. The caller sees only false.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail page failed!");
            return false;
        }
    }
}
