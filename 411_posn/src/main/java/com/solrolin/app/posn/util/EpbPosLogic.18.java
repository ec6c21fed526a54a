package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds the setting, header, line, payment and VIP objects that getDepositDocument fills. All five
 * fields must be set before that method is called, because it reads or writes each of them without
 * a null check.
 */
public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas ;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;
    public EpbPosVip epbPosVip;

   
    /**
     * 取暫存單據
     * @param columnToValueMappingOfPosdepositmas
     * @param posdepositlineList 
     * @param pospayList 
     */
    public void getDepositDocument(Map<String, Object> columnToValueMappingOfPosdepositmas, List<Map<String, Object>> posdepositlineList,List<Map<String, Object>> pospayList) {
        try {
            if (columnToValueMappingOfPosdepositmas != null) {
                
                // depositGrandTotal and grandTotal are both read from GRANT_TOTAL, so the two
                // start equal.
                this.epbPosMas.depositGrandTotal = new BigDecimal(columnToValueMappingOfPosdepositmas.get("GRANT_TOTAL").toString());
                // A DOC_DATE that is not a Date object, such as a string, is turned into null
                // rather than parsed.
                this.epbPosMas.docDate = ((columnToValueMappingOfPosdepositmas.get("DOC_DATE") instanceof Date) ? (Date) columnToValueMappingOfPosdepositmas.get("DOC_DATE") : null);
                this.epbPosMas.docId = columnToValueMappingOfPosdepositmas.get("DOC_ID").toString();
                this.epbPosMas.empId1 = columnToValueMappingOfPosdepositmas.get("EMP_ID1") == null ? "" : columnToValueMappingOfPosdepositmas.get("EMP_ID1").toString();
                this.epbPosMas.empName1 = EpbPosLogicEx.getEmpName(this.epbPosMas.empId1);
                this.epbPosMas.empId2 = columnToValueMappingOfPosdepositmas.get("EMP_ID2") == null ? "" : columnToValueMappingOfPosdepositmas.get("EMP_ID2").toString();
                this.epbPosMas.empName2 = EpbPosLogicEx.getEmpName(this.epbPosMas.empId2);
                // The reference document id and date repeat this document's own DOC_ID and
                // DOC_DATE.
                this.epbPosMas.refDocId = columnToValueMappingOfPosdepositmas.get("DOC_ID").toString();
                this.epbPosMas.refDocDate = (columnToValueMappingOfPosdepositmas.get("DOC_DATE") instanceof Date) ? (Date) columnToValueMappingOfPosdepositmas.get("DOC_DATE") : null;
                this.epbPosMas.refNo = (columnToValueMappingOfPosdepositmas.get("REF_NO") == null) ? "" : columnToValueMappingOfPosdepositmas.get("REF_NO").toString();
                this.epbPosMas.remark = columnToValueMappingOfPosdepositmas.get("REMARK") == null ? "" : columnToValueMappingOfPosdepositmas.get("REMARK").toString();
                this.epbPosMas.receivable = new BigDecimal(columnToValueMappingOfPosdepositmas.get("RECEIVABLE").toString());
                this.epbPosMas.grandTotal = new BigDecimal(columnToValueMappingOfPosdepositmas.get("GRANT_TOTAL").toString());
                // Tax is read only for trans type "H" with the deposit-tax setting "Y". Commas are
                // stripped first, so "1,234.50" parses as 1234.50; any other case gets a total tax
                // of zero. transType is read before being set here, so it must already hold a
                // value, or this line throws.
                if (this.epbPosMas.transType.equals("H") && "Y".equals(epbPosSetting.appSettingDepositTax)) {
                    this.epbPosMas.totalTaxCollection = new BigDecimal(columnToValueMappingOfPosdepositmas.get("TOTAL_TAX").toString().replaceAll(",", ""));
                } else {
                    this.epbPosMas.totalTaxCollection = BigDecimal.ZERO;
                }
                this.epbPosMas.totalDeposit = new BigDecimal(columnToValueMappingOfPosdepositmas.get("TOTAL_DEPOSIT").toString());
                // With VIP points switched off ("N"), TOTAL_PTS is not read at all, and the total
                // is zero.
                this.epbPosMas.totalPts =epbPosSetting.vipPtsFlg.equals("N") ? BigDecimal.ZERO : new BigDecimal(columnToValueMappingOfPosdepositmas.get("TOTAL_PTS").toString());
                this.epbPosMas.traceRecKey = columnToValueMappingOfPosdepositmas.get("TRACE_REC_KEY").toString();
                this.epbPosMas.vipCardNo = columnToValueMappingOfPosdepositmas.get("CARD_NO") == null ? "" : columnToValueMappingOfPosdepositmas.get("CARD_NO").toString();
                this.epbPosMas.vipChristianName = columnToValueMappingOfPosdepositmas.get("CHRISTIAN_NAME") == null ? "" : columnToValueMappingOfPosdepositmas.get("CHRISTIAN_NAME").toString();
                this.epbPosMas.vipClassId = columnToValueMappingOfPosdepositmas.get("CLASS_ID") == null ? "" : columnToValueMappingOfPosdepositmas.get("CLASS_ID").toString();
                // A missing VIP_DISC falls back to the setting's VIP discount, not to zero.
                this.epbPosMas.vipDisc = columnToValueMappingOfPosdepositmas.get("VIP_DISC") == null ? epbPosSetting.vipDisc : new BigDecimal(columnToValueMappingOfPosdepositmas.get("VIP_DISC").toString());
                this.epbPosMas.vipID = columnToValueMappingOfPosdepositmas.get("VIP_ID") == null ? "" : columnToValueMappingOfPosdepositmas.get("VIP_ID").toString();
                // A missing VIP_POINT_COEF, or one equal to zero, is replaced by 1. For example,
                // "0.00" gives 1, while "1.5" is kept.
                this.epbPosMas.vipPointCoef = columnToValueMappingOfPosdepositmas.get("VIP_POINT_COEF")!=null&& new BigDecimal(columnToValueMappingOfPosdepositmas.get("VIP_POINT_COEF").toString()).compareTo(BigDecimal.ZERO) != 0?new BigDecimal(columnToValueMappingOfPosdepositmas.get("VIP_POINT_COEF").toString()):BigDecimal.ONE;
                this.epbPosMas.vipName = columnToValueMappingOfPosdepositmas.get("NAME") == null ? "" : columnToValueMappingOfPosdepositmas.get("NAME").toString();
                this.epbPosMas.pmId = columnToValueMappingOfPosdepositmas.get("PM_ID")==null?"":columnToValueMappingOfPosdepositmas.get("PM_ID").toString();
                this.epbPosMas.refPmId = columnToValueMappingOfPosdepositmas.get("REF_PM_ID")==null?"":columnToValueMappingOfPosdepositmas.get("REF_PM_ID").toString();
                this.epbPosMas.timeslotId = columnToValueMappingOfPosdepositmas.get("TIMESLOT_ID")==null?"":columnToValueMappingOfPosdepositmas.get("TIMESLOT_ID").toString();
                // dlyDate is null whenever DOC_DATE is null, even if DLY_DATE holds a date.
                this.epbPosMas.dlyDate =columnToValueMappingOfPosdepositmas.get("DOC_DATE")==null?null:(columnToValueMappingOfPosdepositmas.get("DLY_DATE") instanceof Date) ? (Date) columnToValueMappingOfPosdepositmas.get("DLY_DATE") : null;
                 // Runs after vipID is set, so the VIP lookup sees the id read from this document.
                 // An empty id is passed as "".
                 epbPosVip.getVip(this.epbPosMas.vipID);
            }
           
            // Lines are read even when the header map is null. In that case the srcDocId and
            // srcLocId reads below throw, and that ends the load.
            if (posdepositlineList != null && posdepositlineList.size() > 0) {
                for (int i = 0; i < posdepositlineList.size(); i++) {
                    Map<String, Object> columnToValueMappingOfPosdepositline = posdepositlineList.get(i);
                    // Each row starts a new line object, which is then filled field by field and
                    // added by addPosLineToList at the end of the loop. A new field assignment
                    // belongs between those two calls.
                    this.addPosLine();
                    this.epbPosLine.structEpbPosLine.batchId1 = (columnToValueMappingOfPosdepositline.get("BATCH_ID1") == null) ? "" : columnToValueMappingOfPosdepositline.get("BATCH_ID1").toString();
                    this.epbPosLine.structEpbPosLine.batchId2 = (columnToValueMappingOfPosdepositline.get("BATCH_ID2") == null) ? "" : columnToValueMappingOfPosdepositline.get("BATCH_ID2").toString();
                    this.epbPosLine.structEpbPosLine.batchId3 = (columnToValueMappingOfPosdepositline.get("BATCH_ID3") == null) ? "" : columnToValueMappingOfPosdepositline.get("BATCH_ID3").toString();
                    this.epbPosLine.structEpbPosLine.batchId4 = (columnToValueMappingOfPosdepositline.get("BATCH_ID4") == null) ? "" : columnToValueMappingOfPosdepositline.get("BATCH_ID4").toString();
                    // A missing CASH_CARRY_FLG becomes 'N'. Otherwise only the first character of
                    // the value is kept.
                    this.epbPosLine.structEpbPosLine.cashCarryFlg = (columnToValueMappingOfPosdepositline.get("CASH_CARRY_FLG") == null) ? new Character('N').charValue() : columnToValueMappingOfPosdepositline.get("CASH_CARRY_FLG").toString().charAt(0);
                    // The numeric columns in this block, and LINE_TYPE and TRACE_REC_KEY, have no
                    // null fallback. A missing value throws and ends the load.
                    this.epbPosLine.structEpbPosLine.camPrice = new BigDecimal(columnToValueMappingOfPosdepositline.get("CAM_PRICE").toString());
                    this.epbPosLine.structEpbPosLine.deposit = new BigDecimal(columnToValueMappingOfPosdepositline.get("DEPOSIT").toString());
                    this.epbPosLine.structEpbPosLine.discChr = (columnToValueMappingOfPosdepositline.get("DISC_CHR") == null) ? "" : columnToValueMappingOfPosdepositline.get("DISC_CHR").toString();
                    this.epbPosLine.structEpbPosLine.discId = (columnToValueMappingOfPosdepositline.get("DISC_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("DISC_ID").toString();
                    this.epbPosLine.structEpbPosLine.discName = (columnToValueMappingOfPosdepositline.get("DISC_NAME") == null) ? "" : columnToValueMappingOfPosdepositline.get("DISC_NAME").toString();
                    this.epbPosLine.structEpbPosLine.discNum = new BigDecimal(columnToValueMappingOfPosdepositline.get("DISC_NUM").toString());
                    this.epbPosLine.structEpbPosLine.discType = (columnToValueMappingOfPosdepositline.get("DISC_TYPE") == null) ? "" : columnToValueMappingOfPosdepositline.get("DISC_TYPE").toString();
                    this.epbPosLine.structEpbPosLine.empId1 = (columnToValueMappingOfPosdepositline.get("EMP_ID1") == null) ? "" : columnToValueMappingOfPosdepositline.get("EMP_ID1").toString();
                    this.epbPosLine.structEpbPosLine.empId2 = (columnToValueMappingOfPosdepositline.get("EMP_ID2") == null) ? "" : columnToValueMappingOfPosdepositline.get("EMP_ID2").toString();
                    this.epbPosLine.structEpbPosLine.headFlg =(columnToValueMappingOfPosdepositline.get("HEAD_FLG") == null) ? "N" : columnToValueMappingOfPosdepositline.get("HEAD_FLG").toString();
                    this.epbPosLine.structEpbPosLine.lineTotal = new BigDecimal(columnToValueMappingOfPosdepositline.get("LINE_TOTAL").toString());
                    this.epbPosLine.structEpbPosLine.lineTotalAftDisc = new BigDecimal(columnToValueMappingOfPosdepositline.get("LINE_TOTAL_AFTDISC").toString());
                    this.epbPosLine.structEpbPosLine.lineType = columnToValueMappingOfPosdepositline.get("LINE_TYPE").toString();
                    this.epbPosLine.structEpbPosLine.listPrice = new BigDecimal(columnToValueMappingOfPosdepositline.get("LIST_PRICE").toString());
                    this.epbPosLine.structEpbPosLine.mcId = (columnToValueMappingOfPosdepositline.get("MC_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("MC_ID").toString();
                    this.epbPosLine.structEpbPosLine.minPrice = new BigDecimal(columnToValueMappingOfPosdepositline.get("MIN_PRICE").toString());
                    this.epbPosLine.structEpbPosLine.model = (columnToValueMappingOfPosdepositline.get("MODEL") == null) ? "" : columnToValueMappingOfPosdepositline.get("MODEL").toString();
                    this.epbPosLine.structEpbPosLine.name = (columnToValueMappingOfPosdepositline.get("NAME") == null) ? "" : columnToValueMappingOfPosdepositline.get("NAME").toString();
                    this.epbPosLine.structEpbPosLine.netPrice = new BigDecimal(columnToValueMappingOfPosdepositline.get("NET_PRICE").toString());
                    this.epbPosLine.structEpbPosLine.pluId = (columnToValueMappingOfPosdepositline.get("PLU_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("PLU_ID").toString();
                    this.epbPosLine.structEpbPosLine.pts = new BigDecimal(columnToValueMappingOfPosdepositline.get("PTS").toString());
                    this.epbPosLine.structEpbPosLine.remark = (columnToValueMappingOfPosdepositline.get("REMARK") == null) ? "" : columnToValueMappingOfPosdepositline.get("REMARK").toString();
                    // Every loaded line is marked with the source code "POSN". Its source document
                    // and location are taken from the header, not from the line row.
                    this.epbPosLine.structEpbPosLine.srcCode = "POSN";
                    this.epbPosLine.structEpbPosLine.srcDocId = columnToValueMappingOfPosdepositmas.get("DOC_ID").toString();//暫存業務單id
                    this.epbPosLine.structEpbPosLine.srcLocId = columnToValueMappingOfPosdepositmas.get("LOC_ID").toString();//暫存業務單店碼
                    this.epbPosLine.structEpbPosLine.srnId = (columnToValueMappingOfPosdepositline.get("SRN_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("SRN_ID").toString();
                    this.epbPosLine.structEpbPosLine.stkId = (columnToValueMappingOfPosdepositline.get("STK_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("STK_ID").toString();
                    this.epbPosLine.structEpbPosLine.stkQty = new BigDecimal(columnToValueMappingOfPosdepositline.get("STK_QTY").toString());
                    this.epbPosLine.structEpbPosLine.stkattr1 = (columnToValueMappingOfPosdepositline.get("STKATTR1") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR1").toString();
                    this.epbPosLine.structEpbPosLine.stkattr1Id = (columnToValueMappingOfPosdepositline.get("STKATTR1_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR1_ID").toString();
                    this.epbPosLine.structEpbPosLine.stkattr2 = (columnToValueMappingOfPosdepositline.get("STKATTR2") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR2").toString();
                    this.epbPosLine.structEpbPosLine.stkattr2Id = (columnToValueMappingOfPosdepositline.get("STKATTR2_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR2_ID").toString();
                    this.epbPosLine.structEpbPosLine.stkattr3 = (columnToValueMappingOfPosdepositline.get("STKATTR3") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR3").toString();
                    this.epbPosLine.structEpbPosLine.stkattr3Id = (columnToValueMappingOfPosdepositline.get("STKATTR3_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR3_ID").toString();
                    this.epbPosLine.structEpbPosLine.stkattr4 = (columnToValueMappingOfPosdepositline.get("STKATTR4") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR4").toString();
                    this.epbPosLine.structEpbPosLine.stkattr4Id = (columnToValueMappingOfPosdepositline.get("STKATTR4_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR4_ID").toString();
                    this.epbPosLine.structEpbPosLine.stkattr5 = (columnToValueMappingOfPosdepositline.get("STKATTR5") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR5").toString();
                    this.epbPosLine.structEpbPosLine.stkattr5Id = (columnToValueMappingOfPosdepositline.get("STKATTR5_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("STKATTR5_ID").toString();
                    this.epbPosLine.structEpbPosLine.subMcId = (columnToValueMappingOfPosdepositline.get("SUB_MC_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("SUB_MC_ID").toString();
                    this.epbPosLine.structEpbPosLine.subMcRemark = (columnToValueMappingOfPosdepositline.get("SUB_MC_REMARK") == null) ? "" : columnToValueMappingOfPosdepositline.get("SUB_MC_REMARK").toString();
                    this.epbPosLine.structEpbPosLine.taxId = (columnToValueMappingOfPosdepositline.get("TAX_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("TAX_ID").toString();
                    // A missing TAX_RATE becomes zero. A missing VIP_DISC stays null, unlike the
                    // header, which falls back to the setting.
                    this.epbPosLine.structEpbPosLine.taxRate = columnToValueMappingOfPosdepositline.get("TAX_RATE") == null? BigDecimal.ZERO :  new BigDecimal(columnToValueMappingOfPosdepositline.get("TAX_RATE").toString());
                    this.epbPosLine.structEpbPosLine.transType = this.epbPosMas.transType;
                    this.epbPosLine.structEpbPosLine.traceRecKey = columnToValueMappingOfPosdepositline.get("TRACE_REC_KEY").toString();
                    this.epbPosLine.structEpbPosLine.uomId = (columnToValueMappingOfPosdepositline.get("UOM_ID") == null) ? "" : columnToValueMappingOfPosdepositline.get("UOM_ID").toString();
                    this.epbPosLine.structEpbPosLine.vipDisc =columnToValueMappingOfPosdepositline.get("VIP_DISC") == null? null : new BigDecimal(columnToValueMappingOfPosdepositline.get("VIP_DISC").toString());
                    this.epbPosLine.structEpbPosLine.vipId = (columnToValueMappingOfPosdepositline.get("VIP_ID")==null)?"":(columnToValueMappingOfPosdepositline.get("VIP_ID").toString());
                    String stkId=(columnToValueMappingOfPosdepositline.get("STK_ID")==null)?"":(columnToValueMappingOfPosdepositline.get("STK_ID").toString());
                    String lineType=(columnToValueMappingOfPosdepositline.get("LINE_TYPE")==null)?null:(columnToValueMappingOfPosdepositline.get("LINE_TYPE").toString());
                    // A line with a stock id and line type "N" always gets a point coefficient of
                    // 1, with no stock lookup. Any other line with a stock id takes its
                    // coefficient from STKMAS. A line with no stock id keeps whatever coefficient
                    // it already had.
                    if (!"".equals(stkId)&&lineType!=null&&"N".equals(lineType)){
                        this.epbPosLine.structEpbPosLine.vipPointCoef =  BigDecimal.ONE;
                    }else if(!"".equals(stkId)){
                      
                        // The stock row is matched on the setting's organisation: either rows with
                        // no organisation, rows of that organisation, or rows of its master
                        // organisation from EP_ORG. The organisation id is read through
                        // EpbPosGloabl.epbPoslogic, not through this instance.
                        Stkmas stkmas=(Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", 
                     Arrays.asList(new Object[]{stkId,EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
                         // When no stock row matches, or the row has no coefficient, the line
                         // earns no points (0) rather than the default of 1.
                         if (stkmas==null){
                          this.epbPosLine.structEpbPosLine.vipPointCoef =  BigDecimal.ZERO;   
                      }else{
                          this.epbPosLine.structEpbPosLine.vipPointCoef = stkmas.getVipPointCoef()==null?BigDecimal.ZERO:stkmas.getVipPointCoef(); 
                      }
                       
                    }
                    this.epbPosLine.structEpbPosLine.vipDiscFlg = (columnToValueMappingOfPosdepositline.get("VIP_DISC_FLG")==null)?null:columnToValueMappingOfPosdepositline.get("VIP_DISC_FLG").toString();
                    this.epbPosLine.structEpbPosLine.headdiscMcId = (columnToValueMappingOfPosdepositline.get("HEADDISC_MC_ID")==null)?"":columnToValueMappingOfPosdepositline.get("HEADDISC_MC_ID").toString();
                    this.addPosLineToList();
                }
            }
            // Payments are copied only for trans type "J". For any other type, pospayList is
            // ignored even when it has rows.
            if (this.epbPosMas.transType.equals("J")&&pospayList != null && pospayList.size() > 0) {
                
                for (int i = 0; i < pospayList.size(); i++) {
                    Map<String, Object> columnToValueMappingOfPospay = pospayList.get(i);
                    this.addPosPay();
                    // LINE_NO is parsed as a BigDecimal and then truncated to int, so a value such
                    // as "3.0" becomes 3.
                    this.epbPosPay.structPosPay.lineNo = new BigDecimal(columnToValueMappingOfPospay.get("LINE_NO").toString()).intValue();
                    this.epbPosPay.structPosPay.name = columnToValueMappingOfPospay.get("NAME") == null ? "" : columnToValueMappingOfPospay.get("NAME").toString();
                    this.epbPosPay.structPosPay.pmId = columnToValueMappingOfPospay.get("PM_ID") == null ? "" : columnToValueMappingOfPospay.get("PM_ID").toString();
                    this.epbPosPay.structPosPay.payChange = new BigDecimal(columnToValueMappingOfPospay.get("PAY_CHANGE").toString());
                    this.epbPosPay.structPosPay.payCurrMoney = new BigDecimal(columnToValueMappingOfPospay.get("PAY_CURR_MONEY").toString());
                    this.epbPosPay.structPosPay.payCurrId = columnToValueMappingOfPospay.get("PAY_CURR_ID").toString();
                    this.epbPosPay.structPosPay.payCurrRate =new BigDecimal( columnToValueMappingOfPospay.get("PAY_CURR_RATE").toString());
                    this.epbPosPay.structPosPay.payMoney =new BigDecimal( columnToValueMappingOfPospay.get("PAY_MONEY").toString());
                    this.epbPosPay.structPosPay.payReceive = new BigDecimal(columnToValueMappingOfPospay.get("PAY_RECEIVE").toString());
                    this.epbPosPay.structPosPay.payRef = columnToValueMappingOfPospay.get("PAY_REF") == null ? "" : columnToValueMappingOfPospay.get("PAY_REF").toString();
                     // take the flags of this payment from its pay method
                     PosPayMethod pospaymetod=(PosPayMethod)EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", 
                        Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,this.epbPosPay.structPosPay.pmId  }));
                    // When no pay method matches, the card-number, ref-type, cash-box and ref
                    // flags are left as addPosPay set them. None of the defaults below are
                    // applied.
                    if(pospaymetod!=null){
                         this.epbPosPay.structPosPay.cardNo1Flg = pospaymetod.getCardnoShowFlg1()==null?"N":pospaymetod.getCardnoShowFlg1().toString();
                         this.epbPosPay.structPosPay.cardNo2Flg = pospaymetod.getCardnoShowFlg2()==null?"N":pospaymetod.getCardnoShowFlg2().toString();
                        this.epbPosPay.structPosPay.cardNo3Flg = pospaymetod.getCardnoShowFlg3()==null?"N":pospaymetod.getCardnoShowFlg3().toString();
                        this.epbPosPay.structPosPay.cardNo4Flg = pospaymetod.getCardnoShowFlg4()==null?"N":pospaymetod.getCardnoShowFlg4().toString();
                        // The ref type defaults to "B" when the method has none. Every other flag
                        // defaults to "N".
                        this.epbPosPay.structPosPay.refType = pospaymetod.getRefType()==null?"B":pospaymetod.getRefType().toString();
                        this.epbPosPay.structPosPay.cashBoxFlg = pospaymetod.getCashboxFlg()==null?"N":pospaymetod.getCashboxFlg().toString();
                        this.epbPosPay.structPosPay.refFlg = pospaymetod.getRefFlg()==null?"N":pospaymetod.getRefFlg().toString();
                     }
                     this.addPosPayToList();
                }
            } 
                    
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get deposit document failed!");
        }


    }

   
}
