package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class EpbPosLogic{
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;
    public EpbPosVip epbPosVip;
  
    /**
     * Loads a stored sale into the shared POS state so it can be returned. The header map fills
     * epbPosMas, each line with a non-zero LEFT_RTN_QTY becomes a new line through
     * addPosLine/addPosLineToList, and payments are copied only when needPayDetail is true. Any
     * Throwable is logged and shown to the user, so nothing propagates to the caller, and whatever
     * was filled in before the failure stays in place.
     */
    public void getReturnDocument(Map<String,Object> columnToValueMappingOfPosmas,List<Map<String,Object>> poslineList, List<Map<String,Object>> pospayList, boolean needPayDetail){
        try{
            
            if(columnToValueMappingOfPosmas != null){
                
                epbPosMas.beforeDisc = columnToValueMappingOfPosmas.get("BEFORE_DISC") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("BEFORE_DISC").toString());
                epbPosMas.change = columnToValueMappingOfPosmas.get("CHANGE") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("CHANGE").toString());
                epbPosMas.currId = columnToValueMappingOfPosmas.get("CURR_ID") == null?null:columnToValueMappingOfPosmas.get("CURR_ID").toString();
                epbPosMas.currRate = columnToValueMappingOfPosmas.get("CURR_RATE") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("CURR_RATE").toString());
                epbPosMas.docId = columnToValueMappingOfPosmas.get("DOC_ID") == null?null:columnToValueMappingOfPosmas.get("DOC_ID").toString();
                epbPosMas.empId1 = columnToValueMappingOfPosmas.get("EMP_ID1") == null?"":columnToValueMappingOfPosmas.get("EMP_ID1").toString();
                epbPosMas.empName1 = EpbPosLogicEx.getEmpName(epbPosMas.empId1);
                epbPosMas.empId2 = columnToValueMappingOfPosmas.get("EMP_ID2") == null?"":columnToValueMappingOfPosmas.get("EMP_ID2").toString();
                epbPosMas.empName2 = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                epbPosMas.grandTotal = columnToValueMappingOfPosmas.get("GRANT_TOTAL") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("GRANT_TOTAL").toString());
                epbPosMas.depositGrandTotal = columnToValueMappingOfPosmas.get("GRANT_TOTAL_DEPOSIT") == null?BigDecimal.ZERO:new BigDecimal(columnToValueMappingOfPosmas.get("GRANT_TOTAL_DEPOSIT").toString());
                epbPosMas.lumpsuDisc = columnToValueMappingOfPosmas.get("LUMPSUM_DISC") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("LUMPSUM_DISC").toString());
                // The number is parsed through BigDecimal before intValue, so a value stored with
                // decimals such as "3.0" is still accepted, and any fraction is truncated.
                epbPosMas.masNo =columnToValueMappingOfPosmas.get("MAS_NO") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("MAS_NO").toString()).intValue();
                // mustPay and receivable are both read from RECEIVABLE, so they start out equal.
                epbPosMas.mustPay = columnToValueMappingOfPosmas.get("RECEIVABLE") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("RECEIVABLE").toString());
                epbPosMas.payMoney = columnToValueMappingOfPosmas.get("PAY_MONEY") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("PAY_MONEY").toString());
                epbPosMas.payVoucher = columnToValueMappingOfPosmas.get("PAY_VOUCHER") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("PAY_VOUCHER").toString());
                epbPosMas.posNo = columnToValueMappingOfPosmas.get("POS_NO") == null?null:columnToValueMappingOfPosmas.get("POS_NO").toString();
                epbPosMas.receivable = columnToValueMappingOfPosmas.get("RECEIVABLE") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("RECEIVABLE").toString());
                epbPosMas.receive = columnToValueMappingOfPosmas.get("RECEIVE") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("RECEIVE").toString());
                epbPosMas.refNo = columnToValueMappingOfPosmas.get("REF_NO") == null?"":columnToValueMappingOfPosmas.get("REF_NO").toString();
                // The original document's DOC_ID and DOC_DATE are kept as the return's reference.
                // docId above is read from the same key.
                epbPosMas.refDocId = columnToValueMappingOfPosmas.get("DOC_ID") == null?null:columnToValueMappingOfPosmas.get("DOC_ID").toString();
                // Only a java.sql.Date is accepted here. Any other type of value, such as a
                // timestamp or a string, leaves the reference date null.
                epbPosMas.refDocDate = columnToValueMappingOfPosmas.get("DOC_DATE") instanceof java.sql.Date?(java.sql.Date) columnToValueMappingOfPosmas.get("DOC_DATE"):null;
                epbPosMas.pmId = columnToValueMappingOfPosmas.get("PM_ID") == null?"":columnToValueMappingOfPosmas.get("PM_ID").toString();
                epbPosMas.taxFlg = columnToValueMappingOfPosmas.get("TAX_FLG") == null?null:columnToValueMappingOfPosmas.get("TAX_FLG").toString();
                epbPosMas.taxId = columnToValueMappingOfPosmas.get("TAX_ID") == null?null:columnToValueMappingOfPosmas.get("TAX_ID").toString();
                epbPosMas.taxRate = columnToValueMappingOfPosmas.get("TAX_RATE") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("TAX_RATE").toString());
                epbPosMas.taxRefNo = columnToValueMappingOfPosmas.get("TAX_REF_NO") == null?"":columnToValueMappingOfPosmas.get("TAX_REF_NO").toString();
                epbPosMas.totalNet = columnToValueMappingOfPosmas.get("TOTAL_NET") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("TOTAL_NET").toString());
                epbPosMas.totalTax = columnToValueMappingOfPosmas.get("TOTAL_TAX") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("TOTAL_TAX").toString());
                epbPosMas.totalDisc = columnToValueMappingOfPosmas.get("TOTAL_DISC") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("TOTAL_DISC").toString());
                // When the VIP points setting is "N", the total points are forced to zero whatever
                // TOTAL_PTS holds. Because this reads epbPosSetting.vipPtsFlg with equals, that
                // flag must be non-null before the call, or the method fails here and reports the
                // error.
                epbPosMas.totalPts =  epbPosSetting.vipPtsFlg.equals("N")?BigDecimal.ZERO: columnToValueMappingOfPosmas.get("TOTAL_PTS") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("TOTAL_PTS").toString());
                // The loaded net total and points are copied into the "ori" fields before anything
                // later changes the working totals.
                epbPosMas.oriTotalNet = epbPosMas.totalNet;
                epbPosMas.oriTotalPts =  epbPosMas.totalPts;
                epbPosMas.traceRecKey =(columnToValueMappingOfPosmas.get("TRACE_REC_KEY") == null?"":columnToValueMappingOfPosmas.get("TRACE_REC_KEY").toString());
                epbPosMas.vipCardNo = columnToValueMappingOfPosmas.get("CARD_NO") == null?"":columnToValueMappingOfPosmas.get("CARD_NO").toString();
                epbPosMas.vipChristianName = columnToValueMappingOfPosmas.get("CHRISTIAN_NAME") == null?"":columnToValueMappingOfPosmas.get("CHRISTIAN_NAME").toString();
                epbPosMas.vipClassId = columnToValueMappingOfPosmas.get("CLASS_ID") == null?"":columnToValueMappingOfPosmas.get("CLASS_ID").toString();
                epbPosMas.vipDisc = columnToValueMappingOfPosmas.get("VIP_DISC") == null?epbPosSetting.vipDisc:new BigDecimal(columnToValueMappingOfPosmas.get("VIP_DISC").toString());
                epbPosMas.vipID = columnToValueMappingOfPosmas.get("VIP_ID") == null?"":columnToValueMappingOfPosmas.get("VIP_ID").toString();
                // A missing or zero coefficient falls back to one, so any later use of it as a
                // multiplier keeps the points unchanged rather than wiping them out. For example,
                // a stored 0 becomes 1 and a stored 1.5 stays 1.5.
                epbPosMas.vipPointCoef = columnToValueMappingOfPosmas.get("VIP_POINT_COEF") == null || new BigDecimal(columnToValueMappingOfPosmas.get("VIP_POINT_COEF").toString()).signum() == 0?BigDecimal.ONE:new BigDecimal(columnToValueMappingOfPosmas.get("VIP_POINT_COEF").toString());
                epbPosMas.vipName = columnToValueMappingOfPosmas.get("NAME") == null?"":columnToValueMappingOfPosmas.get("NAME").toString();
                epbPosMas.RoundAmt = columnToValueMappingOfPosmas.get("ROUND_AMT") == null?null:new BigDecimal(columnToValueMappingOfPosmas.get("ROUND_AMT").toString());
                // Looks up the VIP record after vipID is set. An empty id is passed as "" because
                // of the fallback above.
                epbPosVip.getVip(epbPosMas.vipID);
            
                
            }
            
            if(poslineList != null && poslineList.size() > 0){
                for(int i=0; i<poslineList.size(); i++){
                    Map<String,Object> columnToValueMappingOfPosline = poslineList.get(i);
                    // A missing LEFT_RTN_QTY counts as zero, so the line is skipped. Only lines
                    // that still have quantity left to return are added, and the quantity left
                    // becomes the line's stkQty below.
                    BigDecimal lineLeftQty = columnToValueMappingOfPosline.get("LEFT_RTN_QTY") == null?BigDecimal.ZERO:new BigDecimal(columnToValueMappingOfPosline.get("LEFT_RTN_QTY").toString());
                    if(!(lineLeftQty.signum() == 0))
                    {
                        addPosLine();
                        epbPosLine.structEpbPosLine.batchId1 = columnToValueMappingOfPosline.get("BATCH_ID1") == null?"":columnToValueMappingOfPosline.get("BATCH_ID1").toString();
                        epbPosLine.structEpbPosLine.batchId2 = columnToValueMappingOfPosline.get("BATCH_ID2") == null?"":columnToValueMappingOfPosline.get("BATCH_ID2").toString();
                        epbPosLine.structEpbPosLine.batchId3 = columnToValueMappingOfPosline.get("BATCH_ID3") == null?"":columnToValueMappingOfPosline.get("BATCH_ID3").toString();
                        epbPosLine.structEpbPosLine.batchId4 = columnToValueMappingOfPosline.get("BATCH_ID4") == null?"":columnToValueMappingOfPosline.get("BATCH_ID4").toString();
                        // With no campaign price the net price is used instead. If NET_PRICE is
                        // also missing, toString on null throws and the whole load ends in the
                        // catch block.
                        epbPosLine.structEpbPosLine.camPrice = columnToValueMappingOfPosline.get("CAM_PRICE") == null?new BigDecimal(columnToValueMappingOfPosline.get("NET_PRICE").toString()):new BigDecimal(columnToValueMappingOfPosline.get("CAM_PRICE").toString());
                        // Only the first character of the stored flag is kept. An empty string
                        // here would make charAt(0) throw.
                        epbPosLine.structEpbPosLine.cashCarryFlg = columnToValueMappingOfPosline.get("CASH_CARRY_FLG") == null?new Character('N').charValue():columnToValueMappingOfPosline.get("CASH_CARRY_FLG").toString().charAt(0);
                        epbPosLine.structEpbPosLine.depositRef = columnToValueMappingOfPosline.get("DEPOSIT_REF") == null?"":columnToValueMappingOfPosline.get("DEPOSIT_REF").toString();
                        epbPosLine.structEpbPosLine.depositType = columnToValueMappingOfPosline.get("DEPOSIT_TYPE") == null?"":columnToValueMappingOfPosline.get("DEPOSIT_TYPE").toString();
                        epbPosLine.structEpbPosLine.discChr = columnToValueMappingOfPosline.get("DISC_CHR") == null?"":columnToValueMappingOfPosline.get("DISC_CHR").toString();
                        epbPosLine.structEpbPosLine.discId = columnToValueMappingOfPosline.get("DISC_ID") == null?"":columnToValueMappingOfPosline.get("DISC_ID").toString();
                        epbPosLine.structEpbPosLine.discName = columnToValueMappingOfPosline.get("DISC_NAME") == null?"":columnToValueMappingOfPosline.get("DISC_NAME").toString();
                        epbPosLine.structEpbPosLine.discNum = columnToValueMappingOfPosline.get("DISC_NUM") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("DISC_NUM").toString());
                        epbPosLine.structEpbPosLine.discType = columnToValueMappingOfPosline.get("DISC_TYPE") == null?null:columnToValueMappingOfPosline.get("DISC_TYPE").toString();
                        epbPosLine.structEpbPosLine.empId1 = columnToValueMappingOfPosline.get("EMP_ID1") == null?"":columnToValueMappingOfPosline.get("EMP_ID1").toString();
                        epbPosLine.structEpbPosLine.empId2 = columnToValueMappingOfPosline.get("EMP_ID2") == null?"":columnToValueMappingOfPosline.get("EMP_ID2").toString();
                        epbPosLine.structEpbPosLine.headFlg = columnToValueMappingOfPosline.get("HEAD_FLG") == null?"N":columnToValueMappingOfPosline.get("HEAD_FLG").toString();
                        epbPosLine.structEpbPosLine.lineNo = columnToValueMappingOfPosline.get("LINE_NO") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("LINE_NO").toString()).intValue();
                        epbPosLine.structEpbPosLine.lineTotalTax = columnToValueMappingOfPosline.get("LINE_TAX") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("LINE_TAX").toString());
                    
                        epbPosLine.structEpbPosLine.lineTotal = columnToValueMappingOfPosline.get("LINE_TOTAL") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("LINE_TOTAL").toString());
                        epbPosLine.structEpbPosLine.lineTotalAftDisc = columnToValueMappingOfPosline.get("LINE_TOTAL_AFTDISC") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("LINE_TOTAL_AFTDISC").toString());
                        epbPosLine.structEpbPosLine.lineTotalNet = columnToValueMappingOfPosline.get("LINE_TOTAL_NET") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("LINE_TOTAL_NET").toString());
                        epbPosLine.structEpbPosLine.lineType = columnToValueMappingOfPosline.get("LINE_TYPE") == null?null:columnToValueMappingOfPosline.get("LINE_TYPE").toString();
                        epbPosLine.structEpbPosLine.listPrice = columnToValueMappingOfPosline.get("LIST_PRICE") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("LIST_PRICE").toString());
                        epbPosLine.structEpbPosLine.mcId = columnToValueMappingOfPosline.get("MC_ID") == null?"":columnToValueMappingOfPosline.get("MC_ID").toString();
                        epbPosLine.structEpbPosLine.minPrice = columnToValueMappingOfPosline.get("MIN_PRICE") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("MIN_PRICE").toString());
                        epbPosLine.structEpbPosLine.model = columnToValueMappingOfPosline.get("MODEL") == null?"":columnToValueMappingOfPosline.get("MODEL").toString();
                        epbPosLine.structEpbPosLine.name = columnToValueMappingOfPosline.get("NAME") == null?"":columnToValueMappingOfPosline.get("NAME").toString();
                        epbPosLine.structEpbPosLine.netPrice = columnToValueMappingOfPosline.get("NET_PRICE") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("NET_PRICE").toString());
                        epbPosLine.structEpbPosLine.pluId = columnToValueMappingOfPosline.get("PLU_ID") == null?"":columnToValueMappingOfPosline.get("PLU_ID").toString();
                        epbPosLine.structEpbPosLine.pts = columnToValueMappingOfPosline.get("PTS") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("PTS").toString());
                        // Every copied line earns points and is tagged with source "POSN" and
                        // trans type "E", whatever the stored row says.
                        epbPosLine.structEpbPosLine.ptsFlg = "Y";
                        epbPosLine.structEpbPosLine.ref1 = columnToValueMappingOfPosline.get("REF1") == null?"":columnToValueMappingOfPosline.get("REF1").toString();
                        epbPosLine.structEpbPosLine.ref2 = columnToValueMappingOfPosline.get("REF2") == null?"":columnToValueMappingOfPosline.get("REF2").toString();
                        epbPosLine.structEpbPosLine.ref3 = columnToValueMappingOfPosline.get("REF3") == null?"":columnToValueMappingOfPosline.get("REF3").toString();
                        epbPosLine.structEpbPosLine.ref4 = columnToValueMappingOfPosline.get("REF4") == null?"":columnToValueMappingOfPosline.get("REF4").toString();
                        epbPosLine.structEpbPosLine.refNo = columnToValueMappingOfPosline.get("REF_NO") == null?"":columnToValueMappingOfPosline.get("REF_NO").toString();
                        epbPosLine.structEpbPosLine.remark = columnToValueMappingOfPosline.get("REMARK") == null?"":columnToValueMappingOfPosline.get("REMARK").toString();
                        epbPosLine.structEpbPosLine.srcCode = "POSN";
                        epbPosLine.structEpbPosLine.srcDocId = columnToValueMappingOfPosline.get("DOC_ID") == null?null:columnToValueMappingOfPosline.get("DOC_ID").toString();
                        epbPosLine.structEpbPosLine.srcLocId =columnToValueMappingOfPosline.get("SRC_LOC_ID") == null?"":columnToValueMappingOfPosline.get("SRC_LOC_ID").toString();
                        epbPosLine.structEpbPosLine.srnId =columnToValueMappingOfPosline.get("SRN_ID") == null?"":columnToValueMappingOfPosline.get("SRN_ID").toString();
                        epbPosLine.structEpbPosLine.stkId = columnToValueMappingOfPosline.get("STK_ID") == null?"":columnToValueMappingOfPosline.get("STK_ID").toString();
                        epbPosLine.structEpbPosLine.stkQty = columnToValueMappingOfPosline.get("LEFT_RTN_QTY") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("LEFT_RTN_QTY").toString());
                        epbPosLine.structEpbPosLine.stkattr1 = columnToValueMappingOfPosline.get("STKATTR1") == null?"":columnToValueMappingOfPosline.get("STKATTR1").toString();
                        epbPosLine.structEpbPosLine.stkattr1Id = columnToValueMappingOfPosline.get("STKATTR1_ID") == null?"":columnToValueMappingOfPosline.get("STKATTR1_ID").toString();
                        epbPosLine.structEpbPosLine.stkattr2 = columnToValueMappingOfPosline.get("STKATTR2") == null?"":columnToValueMappingOfPosline.get("STKATTR2").toString();
                        epbPosLine.structEpbPosLine.stkattr2Id = columnToValueMappingOfPosline.get("STKATTR2_ID") == null?"":columnToValueMappingOfPosline.get("STKATTR2_ID").toString();
                        epbPosLine.structEpbPosLine.stkattr3 = columnToValueMappingOfPosline.get("STKATTR3") == null?"":columnToValueMappingOfPosline.get("STKATTR3").toString();
                        epbPosLine.structEpbPosLine.stkattr3Id = columnToValueMappingOfPosline.get("STKATTR3_ID") == null?"":columnToValueMappingOfPosline.get("STKATTR3_ID").toString();
                        epbPosLine.structEpbPosLine.stkattr4 = columnToValueMappingOfPosline.get("STKATTR4") == null?"":columnToValueMappingOfPosline.get("STKATTR4").toString();
                        epbPosLine.structEpbPosLine.stkattr4Id = columnToValueMappingOfPosline.get("STKATTR4_ID") == null?"":columnToValueMappingOfPosline.get("STKATTR4_ID").toString();
                        epbPosLine.structEpbPosLine.stkattr5 = columnToValueMappingOfPosline.get("STKATTR5") == null?"":columnToValueMappingOfPosline.get("STKATTR5").toString();
                        epbPosLine.structEpbPosLine.stkattr5Id = columnToValueMappingOfPosline.get("STKATTR5_ID") == null?"":columnToValueMappingOfPosline.get("STKATTR5_ID").toString();
                        epbPosLine.structEpbPosLine.subMcId = columnToValueMappingOfPosline.get("SUB_MC_ID") == null?"":columnToValueMappingOfPosline.get("SUB_MC_ID").toString();
                        epbPosLine.structEpbPosLine.subMcRemark = columnToValueMappingOfPosline.get("SUB_MC_REMARK") == null?"":columnToValueMappingOfPosline.get("SUB_MC_REMARK").toString();
                        epbPosLine.structEpbPosLine.taxId = columnToValueMappingOfPosline.get("TAX_ID") == null?"":columnToValueMappingOfPosline.get("TAX_ID").toString();
                        epbPosLine.structEpbPosLine.taxRate = columnToValueMappingOfPosline.get("TAX_RATE") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("TAX_RATE").toString());
                        epbPosLine.structEpbPosLine.traceRecKey = columnToValueMappingOfPosline.get("TRACE_REC_KEY") == null?"":columnToValueMappingOfPosline.get("TRACE_REC_KEY").toString();
                        epbPosLine.structEpbPosLine.transType = "E";
                        epbPosLine.structEpbPosLine.uomId = columnToValueMappingOfPosline.get("UOM_ID") == null?"":columnToValueMappingOfPosline.get("UOM_ID").toString();
                        epbPosLine.structEpbPosLine.vipDisc = columnToValueMappingOfPosline.get("VIP_DISC") == null?null:new BigDecimal(columnToValueMappingOfPosline.get("VIP_DISC").toString());
                        epbPosLine.structEpbPosLine.vipId = columnToValueMappingOfPosline.get("VIP_ID") == null?"":columnToValueMappingOfPosline.get("VIP_ID").toString();
                        epbPosLine.structEpbPosLine.vipDiscFlg = columnToValueMappingOfPosline.get("VIP_DISC_FLG") == null?null:columnToValueMappingOfPosline.get("VIP_DISC_FLG").toString();
                        // lineStkId and lineLineType repeat the values stored into the line above,
                        // and are used only to choose how the points coefficient is set.
                        String lineStkId = columnToValueMappingOfPosline.get("STK_ID") == null?"":columnToValueMappingOfPosline.get("STK_ID").toString();
                        String lineLineType = columnToValueMappingOfPosline.get("LINE_TYPE") == null?null:columnToValueMappingOfPosline.get("LINE_TYPE").toString();
                        epbPosLine.structEpbPosLine.raeFlg =  columnToValueMappingOfPosline.get("RAE_FLG") == null?"N":columnToValueMappingOfPosline.get("RAE_FLG").toString();
                        epbPosLine.structEpbPosLine.partNumber = columnToValueMappingOfPosline.get("PART_NUMBER") == null ? null : columnToValueMappingOfPosline.get("PART_NUMBER").toString();
                        epbPosLine.structEpbPosLine.alternateDeviceId = columnToValueMappingOfPosline.get("ALTERNATE_DEVICE_ID") == null ? null : columnToValueMappingOfPosline.get("ALTERNATE_DEVICE_ID").toString();
                        epbPosLine.structEpbPosLine.purchaseOrder = columnToValueMappingOfPosline.get("PURCHASE_ORDER") == null ? null : columnToValueMappingOfPosline.get("PURCHASE_ORDER").toString();
                        
                        // A line with a stock id and line type "N" gets a coefficient of one
                        // without a lookup. Any other line with a stock id takes the coefficient
                        // from STKMAS, and an item that is not found, or has a null coefficient,
                        // earns zero. A line with an empty stock id keeps whatever coefficient the
                        // new line already holds.
                        if(!"".equals(lineStkId) && lineLineType != null && "N".equals(lineLineType)){
                            epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        }else if(!"".equals(lineStkId)){
                            // The item must belong to no organisation, to the current one, or to
                            // the master organisation that EP_ORG links to the current one. The
                            // current organisation id is passed twice, once for the direct match
                            // and once for the subquery.
                            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{lineStkId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId }));
                            if(stkmas == null){
                                epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
                            }else{
                                epbPosLine.structEpbPosLine.vipPointCoef = stkmas.getVipPointCoef() == null?BigDecimal.ZERO:stkmas.getVipPointCoef();
                            }
                        }
                        
                        //有退貨數量才累加LineNet,LineTotal
                        if((columnToValueMappingOfPosline.get("RTN_QTY") == null?BigDecimal.ZERO:new BigDecimal(columnToValueMappingOfPosline.get("RTN_QTY").toString())).compareTo(BigDecimal.ZERO) == 1){
                            // The line total is worked out before the after-discount total, which
                            // presumably builds on it.
                            epbPosLine.calDocumentLineTotal();
                            epbPosLine.calDocumentLineTotalAfterDisc();
                            
                        }
                        // The filled line is committed to the list only after every field and
                        // total has been set.
                        addPosLineToList();
                    }
                }
            }
            
             // Without payment detail the method returns here, leaving the header and lines loaded
             // and no payments added.
             if(!needPayDetail) {return;}
            if(pospayList != null && pospayList.size() > 0){
                for(int i=0; i<pospayList.size(); i++){
                    Map<String,Object> columnToValueMappingOfPospay = pospayList.get(i);
                    addPosPay();
                    epbPosPay.structPosPay.lineNo = columnToValueMappingOfPospay.get("LINE_NO") == null?null:new BigDecimal(columnToValueMappingOfPospay.get("LINE_NO").toString()).intValue();
                    epbPosPay.structPosPay.name = columnToValueMappingOfPospay.get("NAME") == null?"":columnToValueMappingOfPospay.get("NAME").toString();
                    epbPosPay.structPosPay.pmId = columnToValueMappingOfPospay.get("PM_ID") == null?"":columnToValueMappingOfPospay.get("PM_ID").toString();
                    epbPosPay.structPosPay.payChange = columnToValueMappingOfPospay.get("PAY_CHANGE") == null?null:new BigDecimal(columnToValueMappingOfPospay.get("PAY_CHANGE").toString());
                    epbPosPay.structPosPay.payCurrMoney = columnToValueMappingOfPospay.get("PAY_CURR_MONEY") == null?null:new BigDecimal(columnToValueMappingOfPospay.get("PAY_CURR_MONEY").toString());
                    epbPosPay.structPosPay.payCurrId = columnToValueMappingOfPospay.get("PAY_CURR_ID") == null?null:columnToValueMappingOfPospay.get("PAY_CURR_ID").toString();
                    epbPosPay.structPosPay.payCurrRate = columnToValueMappingOfPospay.get("PAY_CURR_RATE") == null?null:new BigDecimal(columnToValueMappingOfPospay.get("PAY_CURR_RATE").toString());
                    epbPosPay.structPosPay.payMoney = columnToValueMappingOfPospay.get("PAY_MONEY") == null?null:new BigDecimal(columnToValueMappingOfPospay.get("PAY_MONEY").toString());
                    epbPosPay.structPosPay.payReceive = columnToValueMappingOfPospay.get("PAY_RECEIVE") == null?null:new BigDecimal(columnToValueMappingOfPospay.get("PAY_RECEIVE").toString());
                    epbPosPay.structPosPay.payRef = columnToValueMappingOfPospay.get("PAY_REF") == null?"":columnToValueMappingOfPospay.get("PAY_REF").toString();
                    epbPosPay.structPosPay.roundAmt = columnToValueMappingOfPospay.get("ROUND_AMT") == null?null:new BigDecimal(columnToValueMappingOfPospay.get("ROUND_AMT").toString());
                    // Each payment overwrites this field, so after the loop refPmId holds the
                    // payment method of the last row in pospayList.
                    epbPosMas.refPmId = epbPosPay.structPosPay.pmId; //参照支付方式代码
                    // The payment method is looked up for the current organisation. If none is
                    // found, the card-number, ref-type, cash-box and ref flags keep the defaults
                    // set by addPosPay.
                    PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,"SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,epbPosPay.structPosPay.pmId}));
                    if(pospaymetod != null){
                        epbPosPay.structPosPay.cardNo1Flg = pospaymetod.getCardnoShowFlg1() == null?"N":pospaymetod.getCardnoShowFlg1().toString();
                        epbPosPay.structPosPay.cardNo2Flg = pospaymetod.getCardnoShowFlg2() == null?"N":pospaymetod.getCardnoShowFlg2().toString();
                        epbPosPay.structPosPay.cardNo3Flg = pospaymetod.getCardnoShowFlg3() == null?"N":pospaymetod.getCardnoShowFlg3().toString();
                        epbPosPay.structPosPay.cardNo4Flg = pospaymetod.getCardnoShowFlg4() == null?"N":pospaymetod.getCardnoShowFlg4().toString();
                        // A missing ref type defaults to "B". The other flags default to "N".
                        epbPosPay.structPosPay.refType=   pospaymetod.getRefType() == null?"B":pospaymetod.getRefType().toString();
                        epbPosPay.structPosPay.cashBoxFlg = pospaymetod.getCashboxFlg() == null?"N":pospaymetod.getCashboxFlg().toString();
                        epbPosPay.structPosPay.refFlg = pospaymetod.getRefFlg() == null ? "N" : pospaymetod.getRefFlg().toString();
                    }
                    addPosPayToList();
                    
                }
            }
            
          
        }catch(Throwable ex){
              // The logging level comes from the global setting, so whether this is recorded
              // depends on that configuration. The user still sees both messages either way.
              Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get return document failed!");
        }
    }
    
}
