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

    /**
     * These public fields are read by the print method. They must be set before it is called, and
     * epbPosLineList must not be null.
     */
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;

    /**
     * This prints the sale-detail section of a receipt to the stream. For each sale line, every
     * "E" row of the print model is filled and written as a single line. It returns false on bad
     * input, on an empty template, or on any error.
     */
    public Boolean printReceiptSaleDtlWithCOMPrinter(OutputStream ioprint, String printmodelid) {

        try {

            // With no stream there is nowhere to write, so the method returns false without
            // reading the template.
            if (ioprint == null) {
                return false;
            }

            // A null or empty model id returns false before any database query runs.
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }

            boolean isSkipLine = false;

            String sql = "SELECT DISTINCT e.lineNo FROM PosPrintModelDtl e WHERE e.printmodelId = '" + printmodelid + "' AND e.type = 'E' ORDER BY e.lineNo";
            String sqlOracle = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ";

            List<Vector> list1 = EpbApplicationUtility.getResultList(sqlOracle, Arrays.asList(new Object[]{printmodelid}));

            // A template with no "E" rows prints nothing and counts as a failure.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            // 根據Line 一行接一行列印
            for (int i = 0; i < epbPosLineList.size(); i++) {
                //字串接接前先Copy來源資料

                getPosLine(i);
                // When the setting is "Y", a line of type "M" with no stock id and a quantity of
                // exactly -1 is left out of the receipt. This comparison uses compareTo, so -1.00
                // matches as well. The setting, the line type and the quantity must not be null,
                // or the catch below ends the print.
                if(epbPosSetting.appSettingNoShowHeadDisc.equals("Y") && "M".equals(epbPosLine.structEpbPosLine.lineType) && (epbPosLine.structEpbPosLine.stkId==null || "".equals(epbPosLine.structEpbPosLine.stkId)) && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal("-1"))==0)
                {                
                    continue; 
                }

                // Each distinct row number of the template is printed once per sale line, in
                // ascending order. So a template with 3 rows and 4 sale lines writes up to 12
                // printed lines.
                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = (Vector) list1.get(j);
                    // The row number is rebuilt from its text so that the database numeric type
                    // does not matter. For example, an Integer 3 and a BigDecimal 3.0 both become
                    // a usable parameter.
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());

                    // A null row number cannot pick out template fields, so that row is skipped.
                    if (lineNo == null) {
                        continue;
                    }

                    // Within one row, fields are joined left to right by their order number. This
                    // means reordering ORDER_NO changes the column order on paper.
                    sqlOracle = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO";

                    // This query runs again for every sale line and every template row, so the
                    // template is read 3 × 4 = 12 times in the example above.
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sqlOracle, Arrays.asList(new Object[]{printmodelid, lineNo}));

                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    // The row text starts empty for each template row. Print commands and padded
                    // fields are then added to it in field order.
                    String line = "";

                    for (int k = 0; k < list2.size(); k++) {

                        posprintmodeldtl = (PosPrintModelDtl) list2.get(k);

                        //取出Print Model的資料
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        // The constants wrap the value on both sides. For example, const1 "$" and
                        // const2 " ea" around "5" give "$5 ea".
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                        // A variable written as "a\b" holds two choices split at the first
                        // backslash. The part after it is used when the master has a tax reference
                        // number, and the part before it when it does not. For example, "@X@\@Y@"
                        // gives "@Y@" with a tax reference and "@X@" without one.
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            // Only the first backslash is looked at, so any later backslashes stay
                            // in whichever half is chosen.
                            varialbe = (epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                        }

                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();

                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();

                        // A print command is expanded and placed ahead of the field value. This
                        // way the printer control bytes come before the text they affect.
                        if (printCommand != null && !printCommand.equals("")) {
                            line += EpbPosStringParser.getSplitString(printCommand);
                        }

                        //Init Variable
                        String output = "";

                        //Get Value
                        if (varialbe.equals("@LINE_NO@")) {
                            //序號
                            output = epbPosLine.structEpbPosLine.lineNo + "";
                        } else if (varialbe.equals("@PLU_ID@")) {
                            output = epbPosLine.structEpbPosLine.pluId;
                        } else if (varialbe.equals("@STK_ID@")) {
                            //貨品代號
                            output = epbPosLine.structEpbPosLine.stkId;
                        } else if (varialbe.equals("@STK_NAME@")) {
                            //貨品名稱
                            output = epbPosLine.structEpbPosLine.name;
                        } else if (varialbe.equals("@MODEL@")) {
                            //貨品型號
                            output = epbPosLine.structEpbPosLine.model;
                        } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                            //貨品型號 + 貨品名稱
                            output = epbPosLine.structEpbPosLine.model + " " + epbPosLine.structEpbPosLine.name;
                        } else if (varialbe.equals("@STK_QTY@")) {
                            //數量
                            if (format != null && !format.equals("")) {
                                // A non-empty format is passed to String.format with one argument.
                                // It must therefore suit a BigDecimal, such as "%.2f", or the
                                // catch below ends the print.
                                output = String.format(format, epbPosLine.structEpbPosLine.stkQty);
                            } else {
                                output = epbPosLine.structEpbPosLine.stkQty + "";
                            }
                        } else if (varialbe.equals("@UOM_ID@")) {
                            //報價單位
                            output = epbPosLine.structEpbPosLine.uomId;
                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            //原價
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.listPrice + "";
                            }
                        } else if (varialbe.equals("@DISC_CHR@")) {
                            //折扣率描述
                            output = epbPosLine.structEpbPosLine.discChr;
                        } else if (varialbe.equals("@DISC_NUM@")) {
                            //折扣數字
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.discNum + "";
                            }
                        } else if (varialbe.equals("@DISC_TYPE@")) {
                            //折扣種類
                            output = epbPosLine.structEpbPosLine.discType;
                        } else if (varialbe.equals("@DISC_NAME@")) {
                            //折扣種類描述
                            output = epbPosLine.structEpbPosLine.discName;
                        } else if (varialbe.equals("@NET_PRICE@")) {
                            //實際售價
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.netPrice + "";
                            }
                        } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                            //單位折扣
                            if (format != null && !format.equals("")) {
                                // The unit discount is list price minus net price. For example,
                                // 100.00 − 85.00 gives 15.00. Both prices must not be null.
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice));
                            } else {
                                output = epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice) + "";
                            }
                        } else if (varialbe.equals("@STKATTR1_ID@")) {
                            //屬性1描述
                            output = epbPosLine.structEpbPosLine.stkattr1Id;
                        } else if (varialbe.equals("@STKATTR1@")) {
                            //屬性1
                            output = epbPosLine.structEpbPosLine.stkattr1;
                        } else if (varialbe.equals("@STKATTR2_ID@")) {
                            //屬性2描述
                            output = epbPosLine.structEpbPosLine.stkattr2Id;
                        } else if (varialbe.equals("@STKATTR2@")) {
                            //屬性2
                            output = epbPosLine.structEpbPosLine.stkattr2;
                        } else if (varialbe.equals("@STKATTR3_ID@")) {
                            //屬性3描述
                            output = epbPosLine.structEpbPosLine.stkattr3Id;
                        } else if (varialbe.equals("@STKATTR3@")) {
                            //屬性3
                            output = epbPosLine.structEpbPosLine.stkattr3;
                        } else if (varialbe.equals("@STKATTR4_ID@")) {
                            //屬性4描述
                            output = epbPosLine.structEpbPosLine.stkattr4Id;
                        } else if (varialbe.equals("@STKATTR4@")) {
                            //屬性4
                            output = epbPosLine.structEpbPosLine.stkattr4;
                        } else if (varialbe.equals("@STKATTR5_ID@")) {
                            //屬性5描述
                            output = epbPosLine.structEpbPosLine.stkattr5Id;
                        } else if (varialbe.equals("@STKATTR5@")) {
                            //屬性5
                            output = epbPosLine.structEpbPosLine.stkattr5;
                        } else if (varialbe.equals("@BATCH_ID1@")) {
                            //序號1
                            output = epbPosLine.structEpbPosLine.batchId1;
                        } else if (varialbe.equals("@BATCH_ID2@")) {
                            //序號2
                            output = epbPosLine.structEpbPosLine.batchId2;
                        } else if (varialbe.equals("@BATCH_ID3@")) {
                            //序號3
                            output = epbPosLine.structEpbPosLine.batchId3;
                        } else if (varialbe.equals("@BATCH_ID4@")) {
                            //序號4
                            output = epbPosLine.structEpbPosLine.batchId4;
                        } else if (varialbe.equals("@SRN_ID@")) {
                            //貨品序號
                            output = epbPosLine.structEpbPosLine.srnId;
                        } else if (varialbe.equals("@MC_ID@")) {
                            //調機狀態
                            output = epbPosLine.structEpbPosLine.mcId;
                        } else if (varialbe.equals("@SUB_MC_ID@")) {
                            //維修保養調機狀態
                            output = epbPosLine.structEpbPosLine.subMcId;
                        } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                            //維修保養調機狀態備註
                            output = epbPosLine.structEpbPosLine.subMcRemark;
                        } else if (varialbe.equals("@VIP_ID@")) {
                            //會員事業單位
                            output = epbPosLine.structEpbPosLine.vipId;
                        } else if (varialbe.equals("@VIP_NAME@")) {
                            //會員
                            output = epbPosMas.vipName;
                        } else if (varialbe.equals("@CARD_NO@")) {
                            //會員卡號
                            output = epbPosMas.vipCardNo;
                        } else if (varialbe.equals("@EMP_ID1@")) {
                            //銷售人員1
                            output = epbPosLine.structEpbPosLine.empId1 != null
                                    && !"".equals(epbPosLine.structEpbPosLine.empId1) ? epbPosLine.structEpbPosLine.empId1 : epbPosMas.empId1;
                        } else if (varialbe.equals("@EMP_NAME1@")) {
                            //銷售人員1名稱
                            output = epbPosLine.structEpbPosLine.empName1 != null
                                    && !"".equals(epbPosLine.structEpbPosLine.empName1) ? epbPosLine.structEpbPosLine.empName1 : epbPosMas.empName1;
                        } else if (varialbe.equals("@EMP_ID2@")) {
                            //銷售人員2
                            output = epbPosLine.structEpbPosLine.empId2 != null
                                    && !"".equals(epbPosLine.structEpbPosLine.empId2) ? epbPosLine.structEpbPosLine.empId2 : epbPosMas.empId2;
                        } else if (varialbe.equals("@EMP_NAME2@")) {
                            //銷售人員2名稱
                            output = epbPosLine.structEpbPosLine.empName2 != null
                                    && !"".equals(epbPosLine.structEpbPosLine.empName2) ? epbPosLine.structEpbPosLine.empName2 : epbPosMas.empName2;
                        }else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                            //銷售人員1名稱
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                        } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                            //銷售人員2名稱
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                        }  else if (varialbe.equals("@VIP_DISCOUNT@")) {
                            //會員折扣
                            output = epbPosLine.structEpbPosLine.vipDisc + "";
                        } else if (varialbe.equals("@LINE_TOTAL@")) {
                            //行數總計                          
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotal);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotal + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                            //行數總計(折扣後)
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalAftDisc + "";
                            }
                        } else if (varialbe.equals("@LINE_TAX@")) {
                            //行數稅務
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalTax);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalTax + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                            //行數淨值
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalNet);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalNet + "";
                            }
                        } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                            //行數總金額
                            if (format != null && !format.equals("")) {
                                // The grand total is the net total plus tax. For example, 200.00 +
                                // 14.00 gives 214.00.
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax) + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                            //行數折扣金額
                            BigDecimal lineTotalDisc = epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            if (format != null && !format.equals("")) {
                                // A zero discount prints as empty, so the const rule above then
                                // drops the whole field and its labels. For example, 120.00 −
                                // 120.00 gives 0, so nothing is shown. 120.00 − 100.00 gives
                                // 20.00.
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : String.format(format, lineTotalDisc);
                            } else {
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? "" : lineTotalDisc + "";
                            }
                        } else if (varialbe.equals("@DEPOSIT@")) {
                            //訂金
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                            } else {
                                output = epbPosLine.structEpbPosLine.deposit + "";
                            }
                        } else if (varialbe.equals("@REMARK@")) {
                            //備註
                            output = (epbPosMas.remark == null) ? "" : epbPosMas.remark;
                        } else if (varialbe.equals("@REF1@")) {
                            //備註
                            output = epbPosLine.structEpbPosLine.ref1;
                        } else if (varialbe.equals("@REF2@")) {
                            //備註
                            output = epbPosLine.structEpbPosLine.ref2;
                        } else if (varialbe.equals("@REF3@")) {
                            //備註
                            output = epbPosLine.structEpbPosLine.ref3;
                        } else if (varialbe.equals("@REF4@")) {
                            //備註
                            output = epbPosLine.structEpbPosLine.ref4;
                        } else if (varialbe.equals("@STKATTR1_NAME@")) {
                            //屬性1名稱  
                            if (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)
                                    || epbPosLine.structEpbPosLine.stkattr1 == null || "".equals(epbPosLine.structEpbPosLine.stkattr1)
                                    ) {
                                // The attribute name is looked up only when both the stock id and
                                // the attribute value are set. Otherwise the field is empty.
                                output = "";
                            } else {

                                String epbSql = "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ";
                                // A missing STKMAS_ATTR1 row gives an empty name rather than an
                                // error.
                                StkmasAttr1 epbStkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, epbSql, Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1}));
                                if (epbStkmasAttr1 != null) {
                                    output = epbStkmasAttr1.getName();
                                } else {
                                    output = "";
                                }
                            }
                        } else if (varialbe.equals("@STKATTR2_NAME@")) {
                            //屬性2名稱  
                            if (epbPosLine.structEpbPosLine.stkId == null || "".equals(epbPosLine.structEpbPosLine.stkId)
                                    || epbPosLine.structEpbPosLine.stkattr2 == null || "".equals(epbPosLine.structEpbPosLine.stkattr2)
                                    ) {
                                output = "";
                            } else {

                                String epbSql = "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?";
                                StkmasAttr2 epbStkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, epbSql, Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2}));
                                if (epbStkmasAttr2 != null) {
                                    output = epbStkmasAttr2.getName();
                                } else {
                                    output = "";
                                }
                            }
                        } else if (varialbe.equals("@STKATTR3_NAME@")) {
                            //屬性3名稱  
                            if (epbPosLine.structEpbPosLine.stkattr3Id == null || "".equals(epbPosLine.structEpbPosLine.stkattr3Id)
                                    || epbPosLine.structEpbPosLine.stkattr3 == null || "".equals(epbPosLine.structEpbPosLine.stkattr3)
                                    ) {
                                // Attributes 3 to 5 are keyed by their own attribute id and not by
                                // the stock id. Both values must be set before the lookup runs.
                                output = "";
                            } else {

                                String epbSql = "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ";
                                Stkattr3Dtl epbStkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, epbSql, Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3}));
                                if (epbStkattr3Dtl != null) {
                                    output = epbStkattr3Dtl.getName();
                                } else {
                                    output = "";
                                }
                            }
                        } else if (varialbe.equals("@STKATTR4_NAME@")) {
                            //屬性4名稱  
                            if (epbPosLine.structEpbPosLine.stkattr4Id == null || "".equals(epbPosLine.structEpbPosLine.stkattr4Id)
                                    || epbPosLine.structEpbPosLine.stkattr4 == null || "".equals(epbPosLine.structEpbPosLine.stkattr4)
                                    ) {
                                output = "";
                            } else {

                                String epbSql = "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?";
                                Stkattr4Dtl epbStkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, epbSql, Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4}));
                                if (epbStkattr4Dtl != null) {
                                    output = epbStkattr4Dtl.getName();
                                } else {
                                    output = "";
                                }
                            }
                        } else if (varialbe.equals("@STKATTR5_NAME@")) {
                            //屬性5名稱  
                            if (epbPosLine.structEpbPosLine.stkattr5Id == null || "".equals(epbPosLine.structEpbPosLine.stkattr5Id)
                                    || epbPosLine.structEpbPosLine.stkattr5 == null || "".equals(epbPosLine.structEpbPosLine.stkattr5)
                                    ) {
                                output = "";
                            } else {

                                String epbSql = "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?";
                                Stkattr5Dtl epbStkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, epbSql, Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5}));
                                if (epbStkattr5Dtl != null) {
                                    output = epbStkattr5Dtl.getName();
                                } else {
                                    output = "";
                                }
                            }
                        } else {
                            //顯示原本的字串
                            output = varialbe;
                        }

                        //顯示const值
                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                            // When a const is set but a named variable resolves to null or empty,
                            // the whole field is dropped, constants included. This keeps a label
                            // such as "Disc:" from printing beside a blank value. A field with no
                            // variable at all still prints its constants.
                            output = "";
                        } else {
                            // A null output from the chain above turns into the text "null" here
                            // when the constants are joined to it. This matters for the fields
                            // that copy a line value without a null check.
                            output = const1 + output + const2;
                        }

                        // A field that carries a print command and ends with empty output is not
                        // padded. This keeps command-only fields from adding blank columns. Every
                        // other field is aligned and padded to its configured length.
                        if ((printCommand == null || printCommand.equals("")) || (output != null && !output.equals(""))) {
                            //格式化字串
                            output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }

                        line += output;

                        //維修保養調機狀態及備註備註，為空則會略過Line
                        if (varialbe.equals("@SUB_MC_ID@") && (epbPosLine.structEpbPosLine.subMcId == null || epbPosLine.structEpbPosLine.subMcId.equals(""))) {
                            // An empty sub-MC status stops the whole printed row, not just this
                            // field. The flag is checked only after every field of the row has
                            // been built.
                            isSkipLine = true;
                        }

                        //維修保養調機狀態及備註備註，為空則會略過Line
                        if (varialbe.equals("@SUB_MC_REMARK@") && (epbPosLine.structEpbPosLine.subMcRemark == null || epbPosLine.structEpbPosLine.subMcRemark.equals(""))) {
                            // This follows the same rule as the status above. An empty sub-MC
                            // remark stops the whole row it belongs to.
                            isSkipLine = true;
                        }

                    }

                    if (!isSkipLine) {
                        // Each row ends with CR LF. The text is encoded with the platform default
                        // charset, so non-ASCII names depend on the machine's encoding.
                        ioprint.write((line + "\r\n").getBytes());
                    }
                    // The flag is cleared after each template row, so a skip never carries into
                    // the next row or the next sale line.
                    isSkipLine = false;
                }
            }

            // The method returns true once every sale line has been written, even if some rows
            // were skipped.
            return true;

        } catch (Throwable ex) {
            // Any failure, including a null field or a bad format, is logged and shown to the
            // user. The method then returns false, and the bytes already written stay on the
            // stream.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail Failed!");
            return false;
        }
    }

}
