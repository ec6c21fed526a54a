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
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * This class builds receipt output from a print model in POS_PRINT_MODEL_DTL and the current sale
 * held in the public fields. The fields must be filled in before a print method is called, and
 * epbPosLine is overwritten as each sale line is visited.
 */
public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;
    public EpbStructPrint epbStructPrint;

    
    // print receipt sale detail page 
    public Boolean printReceiptSaleDtlPage(FileOutputStream ioprint,String printmodelid,Boolean isNetPrint,PrintWriter socketWriter){
        try{
            int lineCount = 0;//for recording real receipt line item 
            Vector vector;
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // Each distinct LINE_NO is one printed row per sale line, taken in ascending order.
            List<Vector> lineNoList = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ", Arrays.asList(new Object[]{printmodelid}));
            if(lineNoList==null||lineNoList.isEmpty()){
                return false;
            }            
            List<Object> printDtlList;
            PosPrintModelDtl posprintmodeldtl ;
            BigDecimal lineNo ;
            for(int i=0;i<epbPosLineList.size();i++){
                // This loads sale line i into epbPosLine. Every placeholder below reads from that
                // field.
                getPosLine(i);
                //when no show head discount flag set to Y,do not print line that item ='M', has no stkId and qty=-1
                if(epbPosSetting.appSettingNoShowHeadDisc.equals("Y")&&"M".equals(epbPosLine.structEpbPosLine.lineType)&&(epbPosLine.structEpbPosLine.stkId==null||"".equals(epbPosLine.structEpbPosLine.stkId))&&epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1))==0){
                    continue;
                }
                for (int j = 0; j < lineNoList.size(); j++) {
                    // The increment comes before the page-range check on purpose, so rows that
                    // belong to other pages still move the counter forward.
                    lineCount++;
                    vector = lineNoList.get(j);
                    // A null LINE_NO is passed on as a null parameter, and "LINE_NO = ?" then
                    // matches no rows, so that row prints as an empty line.
                    lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    // The detail rows for this template line are queried again for every sale line
                    // and every LINE_NO, even when the row then falls outside the current page.
                    // The result only depends on printmodelid and lineNo.
                    printDtlList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO", Arrays.asList(new Object[]{printmodelid, lineNo}));
                     // This instance is only a placeholder; each pass of the k loop replaces it.
                     posprintmodeldtl = new PosPrintModelDtl();
                     String line = "";
                    // lineCount counts template rows, not sale lines: each printed sale line adds
                    // one per distinct LINE_NO. For example, 3 sale lines and a 2-row template
                    // give rows 1 to 6. A line skipped by the head-discount rule adds nothing.
                    // Only rows inside currentPageSaleDtlRowsFrom..To (both ends inclusive) are
                    // printed, so the count must go up before this check for paging to line up
                    // across pages.
                    if(lineCount<epbStructPrint.currentPageSaleDtlRowsFrom||lineCount>epbStructPrint.currentPageSaleDtlRowsTo){
                        continue;
                    }
                    // Only rows that are actually printed count toward the page counters.
                    epbStructPrint.currentPagePrintRows +=1;
                    epbStructPrint.currentPagePrintSaleDtlRows+=1;
                    for (int k = 0; k < printDtlList.size(); k++) {
                       
                        // printDtlList get all records from PosPrintModelDtl                       
                        posprintmodeldtl = (PosPrintModelDtl) printDtlList.get(k);
                       
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // A variable such as "@A@\@B@" picks the part after the backslash when the
                        // header has a non-empty taxRefNo, and the part before it otherwise. The
                        // literal "\\" is a single backslash character.
                        int i1=varialbe.indexOf("\\");
                        // split double var: the part after the backslash applies when a tax ref no is set
                        if (i1!=-1)
                        {
                            varialbe = epbPosMas.taxRefNo!=null&&!epbPosMas.taxRefNo.equals("") ?  varialbe.substring(i1+1, varialbe.length()) : varialbe.substring(0, i1);
                        }                     
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        //-----------------print command--------------------------
                        if (printCommand != null && !printCommand.equals("")) {
                            line += EpbPosStringParser.getSplitString(printCommand);
                        }
                        //-----------------variable+const1+const2(value)-----------------
                        String output = "";

                        // A placeholder that is not recognised falls through to the last else and
                        // is printed as literal text.
                        if (varialbe.equals("@LINE_NO@")) {
                            output = epbPosLine.structEpbPosLine.lineNo+"";
                        } else if (varialbe.equals("@PLU_ID@")) {
                            output = epbPosLine.structEpbPosLine.pluId;
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkId;
                        } else if (varialbe.equals("@STK_NAME@")) {
                            output = epbPosLine.structEpbPosLine.name;
                        } else if (varialbe.equals("@MODEL@")) {
                            output = epbPosLine.structEpbPosLine.model;
                        } else if (varialbe.equals("@MODEL+STK_NAME@")) {
                            output = epbPosLine.structEpbPosLine.model +" "+ epbPosLine.structEpbPosLine.name;
                        } else if (varialbe.equals("@STK_QTY@")) {
                            if (format != null && !format.equals("")) {
                                // The format follows java.util.Formatter rules with a BigDecimal
                                // argument, so it must use a conversion such as %s or %.2f. A %d
                                // would throw, and that is caught below as a failed print.
                                output = String.format(format, epbPosLine.structEpbPosLine.stkQty);
                            } else {
                                output = epbPosLine.structEpbPosLine.stkQty+"";
                            }
                            //only count when line type is not X and stkId is not empty
                            if(!epbPosLine.structEpbPosLine.lineType.equals("X")&&!epbPosLine.structEpbPosLine.stkId.equals("")){
                                epbStructPrint.currentPageQty =epbStructPrint.currentPageQty.add(epbPosLine.structEpbPosLine.stkQty);                              
                            }
                        } else if (varialbe.equals("@UOM_ID@")) {
                            output = epbPosLine.structEpbPosLine.uomId;
                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.listPrice+"";
                            }
                        } else if (varialbe.equals("@DISC_CHR@")) {
                            output = epbPosLine.structEpbPosLine.discChr;
                        } else if (varialbe.equals("@DISC_NUM@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.discNum);
                            } else {
                                output = epbPosLine.structEpbPosLine.discNum+"";
                            }
                        } else if (varialbe.equals("@DISC_TYPE@")) {
                           output = epbPosLine.structEpbPosLine.discType;
                        } else if (varialbe.equals("@DISC_NAME@")) {
                           output = epbPosLine.structEpbPosLine.discName;
                        } else if (varialbe.equals("@NET_PRICE@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.netPrice);
                            } else {
                                output = epbPosLine.structEpbPosLine.netPrice+"";
                            }
                        } else if (varialbe.equals("@UNIT_DISCOUNT@")) {
                            if (format != null && !format.equals("")) {
                                // Unit discount is listPrice minus netPrice. For example, 10.00 -
                                // 8.50 gives 1.50.
                                output = String.format(format, epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice));
                            } else {
                                output = epbPosLine.structEpbPosLine.listPrice.subtract(epbPosLine.structEpbPosLine.netPrice)+"";
                            }
                        }else if (varialbe.equals("@STKATTR1_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1Id;
                        }else if (varialbe.equals("@STKATTR1@")) {
                            output = epbPosLine.structEpbPosLine.stkattr1;
                        }else if (varialbe.equals("@STKATTR2_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2Id;
                        }else if (varialbe.equals("@STKATTR2@")) {
                            output = epbPosLine.structEpbPosLine.stkattr2;
                        }else if (varialbe.equals("@STKATTR3_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3Id;
                        }else if (varialbe.equals("@STKATTR3@")) {
                            output = epbPosLine.structEpbPosLine.stkattr3;
                        }else if (varialbe.equals("@STKATTR4_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4Id;
                        }else if (varialbe.equals("@STKATTR4@")) {
                            output = epbPosLine.structEpbPosLine.stkattr4;
                        }else if (varialbe.equals("@STKATTR5_ID@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5Id;
                        }else if (varialbe.equals("@STKATTR5@")) {
                            output = epbPosLine.structEpbPosLine.stkattr5;
                        }else if (varialbe.equals("@BATCH_ID1@")) {
                            output = epbPosLine.structEpbPosLine.batchId1;
                        }else if (varialbe.equals("@BATCH_ID2@")) {
                            output = epbPosLine.structEpbPosLine.batchId2;
                        }else if (varialbe.equals("@BATCH_ID3@")) {
                            output = epbPosLine.structEpbPosLine.batchId3;
                        }else if (varialbe.equals("@BATCH_ID4@")) {
                            output = epbPosLine.structEpbPosLine.batchId4;
                        }else if (varialbe.equals("@SRN_ID@")) {
                            output = epbPosLine.structEpbPosLine.srnId;
                        }else if(varialbe.equals("@MC_ID@")){
                            output = epbPosLine.structEpbPosLine.mcId;
                        }else if(varialbe.equals("@SUB_MC_ID@")){
                                output = epbPosLine.structEpbPosLine.subMcId;
                        }else if(varialbe.equals("@SUB_MC_REMARK@")){
                                output = epbPosLine.structEpbPosLine.subMcRemark;
                        }else if (varialbe.equals("@VIP_ID@")) {
                            output = epbPosLine.structEpbPosLine.vipId;
                        }else if (varialbe.equals("@VIP_NAME@")) {
                            output = epbPosMas.vipName;
                        }else if (varialbe.equals("@CARD_NO@")) {
                            output = epbPosMas.vipCardNo;
                        }else if (varialbe.equals("@EMP_ID1@")) {
                            //use the line's value, else the header's
                            output = epbPosLine.structEpbPosLine.empId1==null||"".equals(epbPosLine.structEpbPosLine.empId1) ? epbPosMas.empId1 :  epbPosLine.structEpbPosLine.empId1;
                        }else if (varialbe.equals("@EMP_NAME1@")) {
                            //use the line's value, else the header's
                            output = epbPosLine.structEpbPosLine.empName1==null||"".equals(epbPosLine.structEpbPosLine.empName1) ? epbPosMas.empName1 :  epbPosLine.structEpbPosLine.empName1;
                        }else if (varialbe.equals("@EMP_ID2@")) {
                            //use the line's value, else the header's
                            output = epbPosLine.structEpbPosLine.empId2==null||"".equals(epbPosLine.structEpbPosLine.empId2) ? epbPosMas.empId2 :  epbPosLine.structEpbPosLine.empId2;
                        }else if (varialbe.equals("@EMP_NAME2@")) {
                            //use the line's value, else the header's
                            output = epbPosLine.structEpbPosLine.empName2==null||"".equals(epbPosLine.structEpbPosLine.empName2) ? epbPosMas.empName2 :  epbPosLine.structEpbPosLine.empName2;
                        }else if(varialbe.equals("@EMP_NAME_LANG1@")){
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId1);
                        }else if(varialbe.equals("@EMP_NAME_LANG2@")){
                            output = EpbPosLogicEx.getEmpNameLang(epbPosLine.structEpbPosLine.empId2);
                        }else if(varialbe.equals("@VIP_DISCOUNT@")){ 
                            output = epbPosLine.structEpbPosLine.vipDisc+"";
                        }                        
                        else if (varialbe.equals("@LINE_TOTAL@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotal);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotal+"";
                            }
                        }
                        else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalAftDisc+"";
                            }
                        }else if (varialbe.equals("@LINE_TAX@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalTax);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalTax+"";
                            }
                        }else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalNet);
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalNet+"";
                            }
                        }else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                            if (format != null && !format.equals("")) {                              
                                // Line grand total is lineTotalNet plus lineTotalTax. For example,
                                // 100.00 + 7.00 gives 107.00.
                                output = String.format(format, epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                            } else {
                                output = epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax)+"";
                            }
                            // The grand total is only added to the page total when the template
                            // actually contains @LINE_GRAND_TOTAL@. It is added once for each time
                            // the placeholder appears on a printed row.
                            epbStructPrint.currentPageGrandTotal =epbStructPrint.currentPageGrandTotal.add(epbPosLine.structEpbPosLine.lineTotalNet.add(epbPosLine.structEpbPosLine.lineTotalTax));
                        }else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                            // A zero discount prints as empty text, so the const1/const2 rule
                            // below suppresses the whole field.
                            BigDecimal lineTotalDisc = epbPosLine.structEpbPosLine.lineTotal.subtract(epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            if (format != null && !format.equals("")) {                               
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO)==0 ? "" : String.format(format, lineTotalDisc);
                            } else {
                                output = lineTotalDisc.compareTo(BigDecimal.ZERO)==0 ? "" : lineTotalDisc+"";
                            }
                        } else if (varialbe.equals("@DEPOSIT@")) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, epbPosLine.structEpbPosLine.deposit);
                            } else {
                                output = epbPosLine.structEpbPosLine.deposit+"";
                            }
                        }else if(varialbe.equals("@REMARK@")){
                                output = epbPosMas.remark==null?"":epbPosMas.remark;
                        }else if(varialbe.equals("@REF1@")){
                                output = epbPosLine.structEpbPosLine.ref1;
                        }else if(varialbe.equals("@REF2@")){
                                output = epbPosLine.structEpbPosLine.ref2;
                        }else if(varialbe.equals("@REF3@")){
                                output = epbPosLine.structEpbPosLine.ref3;
                        }else if(varialbe.equals("@REF4@")){
                                output = epbPosLine.structEpbPosLine.ref4;
                        }
                        // attribute names, looked up by stkId and attribute values
                        else if(varialbe.equals("@STKATTR1_NAME@")){
                            // The STKATTR1 and STKATTR2 names are keyed by stock item plus value.
                            // The STKATTR3 to 5 names are keyed by the attribute id plus value.
                            // Missing keys or a missing record give an empty name.
                            if (epbPosLine.structEpbPosLine.stkId!=null && !"".equals(epbPosLine.structEpbPosLine.stkId) && epbPosLine.structEpbPosLine.stkattr1 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr1))
                            {
                                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr1}));
                                if (stkmasAttr1 != null)
                                {
                                    output = stkmasAttr1.getName();
                                } else
                                {
                                    output = "";
                                }
                            }
                            else
                            {
                                output = "";
                            }
                                
                        }
                        else if(varialbe.equals("@STKATTR2_NAME@")){
                            if (epbPosLine.structEpbPosLine.stkId!=null && !"".equals(epbPosLine.structEpbPosLine.stkId)
                                    && epbPosLine.structEpbPosLine.stkattr2 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr2))
                            {
                                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", Arrays.asList(new Object[]{epbPosLine.structEpbPosLine.stkId, epbPosLine.structEpbPosLine.stkattr2}));
                                if (stkmasAttr2 != null)
                                {
                                    output = stkmasAttr2.getName();
                                } else
                                {
                                    output = "";
                                }
                            }
                            else
                            {
                                output = "";
                            }
                        }
                        else if(varialbe.equals("@STKATTR3_NAME@")){
                            if (epbPosLine.structEpbPosLine.stkattr3Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3Id)
                                    && epbPosLine.structEpbPosLine.stkattr3 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr3))
                            {
                                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ", Arrays.asList(new Object[]
                                        {
                                            epbPosLine.structEpbPosLine.stkattr3Id, epbPosLine.structEpbPosLine.stkattr3
                                        }));
                                if (stkattr3Dtl != null)
                                {
                                    output = stkattr3Dtl.getName();
                                } else
                                {
                                    output = "";
                                }
                            }
                            else
                            {
                                output = "";
                            }
                        }
                        else if(varialbe.equals("@STKATTR4_NAME@")){
                            if (epbPosLine.structEpbPosLine.stkattr4Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4Id)
                                    && epbPosLine.structEpbPosLine.stkattr4 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr4))
                            {
                                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ? ", Arrays.asList(new Object[]
                                        {
                                            epbPosLine.structEpbPosLine.stkattr4Id, epbPosLine.structEpbPosLine.stkattr4
                                        }));
                                if (stkattr4Dtl != null)
                                {
                                    output = stkattr4Dtl.getName();
                                } else
                                {
                                    output = "";
                                }
                            }
                            else
                            {
                                output = "";
                            }
                        }
                        else if(varialbe.equals("@STKATTR5_NAME@")){
                            if (epbPosLine.structEpbPosLine.stkattr5Id != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5Id)
                                    && epbPosLine.structEpbPosLine.stkattr5 != null && !"".equals(epbPosLine.structEpbPosLine.stkattr5))
                            {
                                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ? ", Arrays.asList(new Object[]
                                        {epbPosLine.structEpbPosLine.stkattr5Id, epbPosLine.structEpbPosLine.stkattr5
                                        }));
                                if (stkattr5Dtl != null)
                                {
                                    output = stkattr5Dtl.getName();
                                } else
                                {
                                    output = "";
                                }
                            }
                            else
                            {
                                output = "";
                            }
                        }
                        else {
                            output = varialbe;
                        }

                        // When constants are set and a non-empty placeholder comes back empty or
                        // null, the constants are dropped too, so labels like "Disc:" do not print
                        // on their own. In every other case the three parts are joined, and a null
                        // output shows as "null".
                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && !varialbe.equals("")) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }
                        //-----------------------length-------align---------breakflag---------------------------				
                        if (printCommand.equals("") || (!printCommand.equals("") && !output.equals(""))) {
                            // This fits output to lineLength using align and breakFlg. The meaning
                            // of the last "Y" argument is defined by EpbPosStringParser.
                            output = EpbPosStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }

                        line += output;
                    }
                    if (isNetPrint) {
                        // Each row is flushed on its own, so network printers get rows as soon as
                        // they are built.
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else {
                        // Each row is ended with CRLF for the printer stream. String.getBytes()
                        // uses the platform default charset.
                        ioprint.write((line + "\r\n").getBytes());
                    }
                }
            }
            return true;
        }catch(Throwable ex){
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail page failed!");
            return false;
        }
    }
}
