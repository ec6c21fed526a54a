package com.bririren.app.zpos.utl;
import com.bririren.pst.entity.PosMcVipLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Poslinedist;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the unpaid POS document (Posmas header, Posline lines, Poslinedist details, Pospay
 * payments) from the in-memory ZposGlobal.zposlogic state and writes it in one transaction.
 */
public class ZposDocumentUtility {

    private static final Log LOG = LogFactory.getLog(ZposDocumentUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final Character CHARACTER_NO = new Character('N');
    
    /**
     * Synchronized on the class so only one document is written at a time, since every step reads
     * and overwrites the shared ZposGlobal.zposlogic fields. Returns true only after commit; on
     * success it records unpaidRecKey and unpaidDocId for the caller.
     */
    public static synchronized boolean createDocument() throws InterruptedException, SQLException{
        try{
        List<Object> list = new ArrayList();
        List<Object> uploadList = new ArrayList();
        List<BigDecimal> localUpdateList = new ArrayList();
        ZposGlobal.zposlogic.zposSetting.addingDocument = true;
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()){
            return false;
        }
        String defPmId = "";
        BigDecimal maxPayMoney = null;
        String kktContent = "";
        boolean exchangeItems = false;
        boolean normalItems = false;
        // 取payMonye最大值, 确定Posmas的pmId
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++){
            ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
            if (maxPayMoney == null){
                maxPayMoney = ZposGlobal.zposlogic.zpospay.structZpospay.payMoney;
                defPmId     = ZposGlobal.zposlogic.zpospay.structZpospay.pmId;
            }else{
                // Only a strictly larger amount replaces the current maximum.
                if (maxPayMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payMoney == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zpospay.structZpospay.payMoney) < 0){
                    maxPayMoney = ZposGlobal.zposlogic.zpospay.structZpospay.payMoney;
                    defPmId     = ZposGlobal.zposlogic.zpospay.structZpospay.pmId;
                }  
            }
        }  
        // Runs before anything is written, so the discount distribution it fills in is what gets
        // copied into the lines and dist rows below.
        distributeDocument();
        Connection con = null;
        PreparedStatement statement = null;
        try{         
            con = Engine.getAdHocConnection();
            // With no connection the method returns false without writing anything; the finally
            // block still clears addingDocument.
            if (con == null) return false;

            // Auto-commit is turned off so the header, lines, dist rows and payments are committed
            // together or not at all.
            con.setAutoCommit(false);
            // All record keys come from one negative millisecond value, the header takes it and
            // each later row takes recKey minus recKeyStep. For example, recKey -1700000000000
            // gives the header -1700000000000, the first line -1700000000001, its first dist row
            // -1700000000002, and so on. The rows therefore share one descending range and must be
            // numbered in this order.
            String recKey = -1L* System.currentTimeMillis() + "";
            String masRecKey = recKey;       
            BigDecimal recKeyStep = BigDecimal.ZERO;
            String traceRecKey = null;
            Date docDate = ZposCommonUtility.getDocDate();
            Date docDateAftTrunc = ZposCommonUtility.getTruncDate(docDate);
            Date createDate = new Date();
            ZposGlobal.zposlogic.zposmas.docDate = docDate;
            if (ZposGlobal.zposlogic.zposmas.createDate == null){
                ZposGlobal.zposlogic.zposmas.createDate = createDate;
            }
            // 如果跨天则取当天的masno为docId的masno
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
            // If the last transaction was on a different calendar day (yyyyMMdd) from this
            // document, the current masNo for docDate is used. On the same day the maximum masNo
            // is used instead.
            if (!(sf.format(ZposGlobal.zposlogic.zposSetting.lastTransactionDate)).equals(sf.format(ZposGlobal.zposlogic.zposmas.docDate))){
                ZposGlobal.zposlogic.zposSetting.getCurrentMasNo(docDate);
            }else{
                ZposGlobal.zposlogic.zposSetting.getMaxMasNo(docDate);
            }
            ZposGlobal.zposlogic.zposmas.docId = ZposCommonUtility.getDocIdForNewDocument(docDate,ZposGlobal.zposlogic.zposSetting.masNo);
            String unpaidDocId = ZposGlobal.zposlogic.zposmas.docId;
            // A blank or null docId aborts the save and reloads masNo from the maximum. A docId
            // that already exists also aborts, but leaves masNo as it is.
            if (ZposGlobal.zposlogic.zposmas.docId != null && ZposGlobal.zposlogic.zposmas.docId.trim().length() != 0){
                if (!ZposCommonUtility.checkNewDocIdUnique(unpaidDocId)){                                //单号没有正常产生
                    con.rollback();
                    return false;
                }
            }else{
                con.rollback();
                ZposGlobal.zposlogic.zposSetting.getMaxMasNo(docDate);
                return false;
            }
            ZposGlobal.zposlogic.zposmas.currId         = ZposGlobal.zposlogic.zposSetting.currId;
            ZposGlobal.zposlogic.zposmas.currRate       = ZposGlobal.zposlogic.zposSetting.currRate;
            ZposGlobal.zposlogic.zposmas.masNo          = ZposGlobal.zposlogic.zposSetting.masNo;
            ZposGlobal.zposlogic.zposmas.taxFlg         = ZposGlobal.zposlogic.zposSetting.taxFlg;
            ZposGlobal.zposlogic.zposmas.taxId          = ZposGlobal.zposlogic.zposSetting.taxId;
            ZposGlobal.zposlogic.zposmas.taxRate        = ZposGlobal.zposlogic.zposSetting.taxRate;
            ZposGlobal.zposlogic.zposmas.userId         = ZposGlobal.zposlogic.zposSetting.userId;
            // 计算累计积分
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType) || "J".equals(ZposGlobal.zposlogic.zposmas.transType)){
                // For types E and J the document's points are subtracted from the VIP's running
                // total; for all other types they are added.
                ZposGlobal.zposlogic.zposmas.cumPts = ZposGlobal.zposlogic.zposVip.cumPts.subtract(ZposGlobal.zposlogic.zposmas.totalPts);
            }else{
                ZposGlobal.zposlogic.zposmas.cumPts = ZposGlobal.zposlogic.zposVip.cumPts.add(ZposGlobal.zposlogic.zposmas.totalPts);
            }
            // This assignment replaces the cumPts value set just above, so the stored cumPts is
            // always the VIP's cumPts plus totalConsumePts.
            ZposGlobal.zposlogic.zposmas.cumPts = ZposGlobal.zposlogic.zposVip.cumPts.add(ZposGlobal.zposlogic.zposmas.totalConsumePts);
            Posmas posmas = new Posmas();
            // Amounts are cut to 9 decimal places with ROUND_DOWN before storing; null values stay
            // null.
            posmas.setBeforeDisc(ZposGlobal.zposlogic.zposmas.beforeDisc == null ? null : ZposGlobal.zposlogic.zposmas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setCardNo(ZposGlobal.zposlogic.zposmas.vipCardNo);
            posmas.setChange(ZposGlobal.zposlogic.zposmas.change == null ? null : ZposGlobal.zposlogic.zposmas.change.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setChristianName(ZposGlobal.zposlogic.zposmas.vipChristianName);
            posmas.setClassId(ZposGlobal.zposlogic.zposmas.vipClassId);
            posmas.setCreateDate(ZposGlobal.zposlogic.zposmas.createDate == null ? createDate : ZposGlobal.zposlogic.zposmas.createDate);           
            posmas.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);
            posmas.setCumPts(ZposGlobal.zposlogic.zposmas.cumPts == null ? null : ZposGlobal.zposlogic.zposmas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setCurrId(ZposGlobal.zposlogic.zposmas.currId);
            posmas.setCurrRate(ZposGlobal.zposlogic.zposmas.currRate == null ? null : ZposGlobal.zposlogic.zposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setDocId(ZposGlobal.zposlogic.zposmas.docId);
            // The entity dates use the truncated docDate, while the in-memory zposmas keeps the
            // full docDate.
            posmas.setDocDate(docDateAftTrunc);
            posmas.setDepositType("");
            posmas.setEmpId1(ZposGlobal.zposlogic.zposmas.empId1);
            posmas.setEmpId2(ZposGlobal.zposlogic.zposmas.empId2);
            posmas.setGrantTotal(ZposGlobal.zposlogic.zposmas.grandTotal == null ? null : ZposGlobal.zposlogic.zposmas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setLastupdate(ZposGlobal.zposlogic.zposmas.lastupdate == null ? new Date() : ZposGlobal.zposlogic.zposmas.lastupdate); 
            posmas.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
            posmas.setLineCount(ZposGlobal.zposlogic.zposlineList.size());
            // lumpsuDisc, taxRate, taxFlg and transType are used here without null checks.
            posmas.setLumpsumDisc(ZposGlobal.zposlogic.zposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo + ""));
            posmas.setName(ZposGlobal.zposlogic.zposmas.vipName);
            posmas.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
            posmas.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
            posmas.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
            posmas.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
            posmas.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);
            posmas.setPayMoney(ZposGlobal.zposlogic.zposmas.payMoney == null ? null : ZposGlobal.zposlogic.zposmas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setPayVoucher(ZposGlobal.zposlogic.zposmas.payVoucher == null ? null : ZposGlobal.zposlogic.zposmas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setPayCount(ZposGlobal.zposlogic.zpospayList.size());
            posmas.setRefNo(ZposGlobal.zposlogic.zposmas.refNo);
            posmas.setRefDocId(ZposGlobal.zposlogic.zposmas.refDocId);
            posmas.setRefDocDate(ZposGlobal.zposlogic.zposmas.refDocDate);
            posmas.setRecKey(new BigDecimal(recKey));
            // recKeyStep is now 1, so the first child row (line, dist or pay) is one below the
            // header key.
            recKeyStep = recKeyStep.add(BigDecimal.ONE);
            posmas.setReceivable(ZposGlobal.zposlogic.zposmas.receivable == null ? null : ZposGlobal.zposlogic.zposmas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setReceive(ZposGlobal.zposlogic.zposmas.receive == null ? null : ZposGlobal.zposlogic.zposmas.receive.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setRoundAmt(ZposGlobal.zposlogic.zposmas.RoundAmt);
            posmas.setRemark(ZposGlobal.zposlogic.zposmas.remark);
            posmas.setTimeslotId(ZposGlobal.zposlogic.zposmas.timeslotId);
            posmas.setDlyDate(ZposGlobal.zposlogic.zposmas.dlyDate);
            posmas.setReturnId(ZposGlobal.zposlogic.zposmas.returnId);
            posmas.setSourceId(ZposGlobal.zposlogic.zposmas.sourceId);
            posmas.setRefShopId(ZposGlobal.zposlogic.zposmas.refShopId);
            // The document is always written as unpaid here. Payment completion sets it later
            // using unpaidRecKey and unpaidDocId.
            posmas.setStatusFlg(ZposConstants.STATUS_UNPAID);
            posmas.setTaxFlg(ZposGlobal.zposlogic.zposmas.taxFlg.charAt(0));
            posmas.setTaxId(ZposGlobal.zposlogic.zposmas.taxId);
            posmas.setTaxRate(ZposGlobal.zposlogic.zposmas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTaxRefNo(ZposGlobal.zposlogic.zposmas.taxRefNo);
            posmas.setTransType(ZposGlobal.zposlogic.zposmas.transType.charAt(0));                
            posmas.setTotalDisc(ZposGlobal.zposlogic.zposmas.totalDisc == null ? null : ZposGlobal.zposlogic.zposmas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTotalNet(ZposGlobal.zposlogic.zposmas.totalNet == null ? null : ZposGlobal.zposlogic.zposmas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTotalPts(ZposGlobal.zposlogic.zposmas.totalPts == null ? null : ZposGlobal.zposlogic.zposmas.totalPts.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTotalTax(ZposGlobal.zposlogic.zposmas.totalTax == null ? null : ZposGlobal.zposlogic.zposmas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
            if (ZposGlobal.zposlogic.zposmas.traceRecKey != null && !"".equals(ZposGlobal.zposlogic.zposmas.traceRecKey)){
                traceRecKey = ZposGlobal.zposlogic.zposmas.traceRecKey;
            }else{
                // With no incoming traceRecKey, one is built as posNo followed by the record key,
                // for example posNo "P01" and key -1700000000000 give "P01-1700000000000".
                traceRecKey = ZposGlobal.zposlogic.zposSetting.posNo + recKey;
            }
            posmas.setTraceRecKey(traceRecKey);
            posmas.setTransType(ZposGlobal.zposlogic.zposmas.transType.charAt(0));
            posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            posmas.setVipId(ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.trim().length() == 0 ? null : ZposGlobal.zposlogic.zposmas.vipID);
            // Without a VIP id the shop's default discount is stored in place of the VIP discount.
            // A blank id made only of spaces still takes vipDisc here, while vipId above is set to
            // null.
            posmas.setVipDisc(ZposGlobal.zposlogic.zposmas.vipID == null || "".equals(ZposGlobal.zposlogic.zposmas.vipID) ? ZposGlobal.zposlogic.zposSetting.defDiscNum :ZposGlobal.zposlogic.zposmas.vipDisc);
            posmas.setVipPointCoef(ZposGlobal.zposlogic.zposmas.vipPointCoef == null ? null : ZposGlobal.zposlogic.zposmas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
            // defPmId is never null here, since it starts as "". So the fallback to zposmas.pmId
            // is never taken.
            posmas.setPmId(defPmId == null ? ZposGlobal.zposlogic.zposmas.pmId : defPmId);
            String subPmId = ZposCommonUtility.getSubPmId(defPmId == null ? ZposGlobal.zposlogic.zposmas.pmId : defPmId);
            posmas.setSubPmId(subPmId == null || subPmId.trim().length() == 0? null: subPmId);
            posmas.setHeadCount(ZposGlobal.zposlogic.zposmas.headCount);
            posmas.setZoneId(ZposGlobal.zposlogic.zposmas.tableId);
            posmas.setCheckin(ZposGlobal.zposlogic.zposmas.checkIn);
            posmas.setCheckout(new Date());
            //out address 
            posmas.setDaddrName(ZposGlobal.zposlogic.zposmas.daddrName);
            posmas.setDaddress1(ZposGlobal.zposlogic.zposmas.daddress1);
            posmas.setDaddress2(ZposGlobal.zposlogic.zposmas.daddress2);
            posmas.setDaddress3(ZposGlobal.zposlogic.zposmas.daddress3);
            posmas.setDaddress4(ZposGlobal.zposlogic.zposmas.daddress4);
            posmas.setDcityId(ZposGlobal.zposlogic.zposmas.dcityId);
            posmas.setDstateId(ZposGlobal.zposlogic.zposmas.dstateId);
            posmas.setDcountryId(ZposGlobal.zposlogic.zposmas.dcountryId);
            posmas.setDpostalcode(ZposGlobal.zposlogic.zposmas.dpostalcode);
            posmas.setDphone(ZposGlobal.zposlogic.zposmas.dphone);
            posmas.setDfax(ZposGlobal.zposlogic.zposmas.dfax);
            posmas.setDzoneId(ZposGlobal.zposlogic.zposmas.dzoneId);
            posmas.setDattnTo(ZposGlobal.zposlogic.zposmas.dattnTo);
            // The first pass over the lines totals the stock quantity of S lines and classifies
            // the document. Exchange items are E lines of type S or N that come from an XPOS
            // source document. Normal items are A lines of type S or N.
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++){
                ZposGlobal.zposlogic.getZposline(i);
                if (ZposGlobal.zposlogic.zposline.structZposline.lineType != null && "S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)){
                    // stkQty is added without a null check. With no S lines the total stays null.
                    posmas.setTotalStkQty((posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(ZposGlobal.zposlogic.zposline.structZposline.stkQty));
                }
                if ("E".equals(ZposGlobal.zposlogic.zposline.structZposline.transType) && ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))
                    && "XPOS".equals(ZposGlobal.zposlogic.zposline.structZposline.srcCode) && ZposGlobal.zposlogic.zposline.structZposline.srcDocId != null && ZposGlobal.zposlogic.zposline.structZposline.srcDocId.trim().length() != 0){
                    exchangeItems = true; 
                }else if ("A".equals(ZposGlobal.zposlogic.zposline.structZposline.transType) && ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))){
                    normalItems = true;
                }
            }
            list.add(posmas);
            // A sale that contains exchanged items is refused unless it also has normal items and
            // its receivable is not negative. Receivable must not be null on this path.
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && exchangeItems){
                if (!normalItems){ //如果exchange失败，整个transaction fail
                    con.rollback();
                    return false;
                }else if (BigDecimal.ZERO.compareTo(ZposGlobal.zposlogic.zposmas.receivable)>0){
                    con.rollback();
                    return false;
                }
            }
            Map<BigDecimal,BigDecimal> poslineOriRecKeyToNewMapping = new HashMap();
            BigDecimal lineRecKey = BigDecimal.ZERO;
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++){
                Posline posline = new Posline();            
                ZposGlobal.zposlogic.getZposline(i);
                // 为kktContent赋值
                kktContent = "".equals(kktContent)?
                             ZposGlobal.zposlogic.zposline.structZposline.name + " " + ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax):
                             kktContent + "," + ZposGlobal.zposlogic.zposline.structZposline.name + " " + ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                posline.setMainRecKey(new BigInteger(masRecKey));
                posline.setMasRecKey(new BigInteger(masRecKey));
                // Lines, their dist rows and payments all draw from the same counter, so a line's
                // key is not simply header minus line number once any dist rows exist.
                lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                posline.setRecKey(lineRecKey);
                // A line with no original recKey is mapped under ZERO, so several such lines
                // overwrite one another in this map.
                poslineOriRecKeyToNewMapping.put(ZposGlobal.zposlogic.zposline.structZposline.recKey == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.recKey, lineRecKey);
                posline.setBatchId1("");
                posline.setBatchId2("");
                posline.setBatchId3("");
                posline.setBatchId4("");
                // For exchange lines a zero campaign price falls back to the net price. camPrice
                // is compared without a null check.
                if (ZposGlobal.zposlogic.zposline.structZposline.transType != null && "E".equals(ZposGlobal.zposlogic.zposline.structZposline.transType)){
                   if (ZposGlobal.zposlogic.zposline.structZposline.camPrice.compareTo(BigDecimal.ZERO) == 0){
                        posline.setCamPrice(ZposGlobal.zposlogic.zposline.structZposline.netPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                    }else{
                        posline.setCamPrice(ZposGlobal.zposlogic.zposline.structZposline.camPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                }else{
                    posline.setCamPrice(ZposGlobal.zposlogic.zposline.structZposline.camPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                }
                posline.setCashCarryFlg(ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg);
                posline.setTakeawayFlg(ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg);
                posline.setCurrId(ZposGlobal.zposlogic.zposmas.currId);
                posline.setCurrRate(ZposGlobal.zposlogic.zposmas.currRate == null ? null : ZposGlobal.zposlogic.zposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setDiscChr(ZposGlobal.zposlogic.zposline.structZposline.discChr);
                posline.setDiscId(ZposGlobal.zposlogic.zposline.structZposline.discId);
                posline.setDiscName(ZposGlobal.zposlogic.zposline.structZposline.discName);
                posline.setDiscNum(ZposGlobal.zposlogic.zposline.structZposline.discNum == null ? null : ZposGlobal.zposlogic.zposline.structZposline.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setDiscType(ZposGlobal.zposlogic.zposline.structZposline.discType == null ? null : ZposGlobal.zposlogic.zposline.structZposline.discType.charAt(0));
                posline.setDocDate(docDateAftTrunc);
                posline.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                posline.setEmpId1(ZposGlobal.zposlogic.zposline.structZposline.empId1 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId1) ? ZposGlobal.zposlogic.zposmas.empId1 : ZposGlobal.zposlogic.zposline.structZposline.empId1);
                posline.setEmpId2(ZposGlobal.zposlogic.zposline.structZposline.empId2 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId2) ? ZposGlobal.zposlogic.zposmas.empId2 : ZposGlobal.zposlogic.zposline.structZposline.empId2);
                posline.setHeadFlg(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? null : ZposGlobal.zposlogic.zposline.structZposline.headFlg.charAt(0));
                // Line numbers are 1-based and follow list order, whatever lineNo the source line
                // carried.
                posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                posline.setLineTax(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotal(ZposGlobal.zposlogic.zposline.structZposline.lineTotal == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotalAftdisc(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotalNet(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineType(ZposGlobal.zposlogic.zposline.structZposline.lineType == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineType.charAt(0));
                posline.setListPrice(ZposGlobal.zposlogic.zposline.structZposline.listPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                posline.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                posline.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                posline.setStoreId(ZposGlobal.zposlogic.zposSetting.storeId);
                posline.setOriListPrice(ZposGlobal.zposlogic.zposline.structZposline.oriListPrice);
                posline.setOriDiscChr(ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr);
                posline.setOriDiscNum(ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum);
                posline.setOriNetPrice(ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice);
                posline.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                posline.setMcId(ZposGlobal.zposlogic.zposline.structZposline.mcId);
                posline.setPbcamCode(ZposGlobal.zposlogic.zposline.structZposline.pbcamCode);
                posline.setPbcamLocId(ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId);
                posline.setPbcamDocId(ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId);
                posline.setPbcamRecKey(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey == null ? null : ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey.toBigInteger());
                posline.setMinPrice(ZposGlobal.zposlogic.zposline.structZposline.minPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setModel(ZposGlobal.zposlogic.zposline.structZposline.model);
                posline.setName(ZposGlobal.zposlogic.zposline.structZposline.name);
                posline.setNetPrice(ZposGlobal.zposlogic.zposline.structZposline.netPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setOriRecKey(ZposGlobal.zposlogic.zposline.structZposline.oriRecKey);
                posline.setPluId(ZposGlobal.zposlogic.zposline.structZposline.pluId);
                posline.setPts(ZposGlobal.zposlogic.zposline.structZposline.pts == null ? null : ZposGlobal.zposlogic.zposline.structZposline.pts.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setRef1(ZposGlobal.zposlogic.zposline.structZposline.ref1);
                posline.setRef2(ZposGlobal.zposlogic.zposline.structZposline.ref2);
                posline.setRef3(ZposGlobal.zposlogic.zposline.structZposline.ref3);
                posline.setRef4(ZposGlobal.zposlogic.zposline.structZposline.ref4);
                posline.setRefNo(ZposGlobal.zposlogic.zposmas.refNo);
                posline.setPassCode(ZposGlobal.zposlogic.zposline.structZposline.passCode);
                posline.setRemark(ZposGlobal.zposlogic.zposline.structZposline.remark == null || ZposGlobal.zposlogic.zposline.structZposline.remark.trim().length() == 0 ? ZposGlobal.zposlogic.zposmas.remark : ZposGlobal.zposlogic.zposline.structZposline.remark);
                posline.setReturnId(ZposGlobal.zposlogic.zposmas.returnId);
                posline.setRtnQty(BigDecimal.ZERO);
                posline.setSrcCode(ZposGlobal.zposlogic.zposline.structZposline.srcCode);
                posline.setSrcDocId(ZposGlobal.zposlogic.zposline.structZposline.srcDocId);
                posline.setSrcLineRecKey(ZposGlobal.zposlogic.zposline.structZposline.srcLineRecKey);
                posline.setSrcLocId(ZposGlobal.zposlogic.zposline.structZposline.srcLocId);
                posline.setSrcRecKey(ZposGlobal.zposlogic.zposline.structZposline.srcRecKey);
                posline.setSrnId(ZposGlobal.zposlogic.zposline.structZposline.srnId);
                posline.setStkId(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                posline.setStkQty(ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? null : ZposGlobal.zposlogic.zposline.structZposline.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setStkattr1(ZposGlobal.zposlogic.zposline.structZposline.stkattr1);
                posline.setStkattr1Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id);
                posline.setStkattr2(ZposGlobal.zposlogic.zposline.structZposline.stkattr2);
                posline.setStkattr2Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id);
                posline.setStkattr3(ZposGlobal.zposlogic.zposline.structZposline.stkattr3);
                posline.setStkattr3Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id);
                posline.setStkattr4(ZposGlobal.zposlogic.zposline.structZposline.stkattr4);
                posline.setStkattr4Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id);
                posline.setStkattr5(ZposGlobal.zposlogic.zposline.structZposline.stkattr5);
                posline.setStkattr5Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id);
                posline.setSubMcId(ZposGlobal.zposlogic.zposline.structZposline.subMcId);
                posline.setSubMcRemark(ZposGlobal.zposlogic.zposline.structZposline.subMcRemark);
                posline.setTaxId(ZposGlobal.zposlogic.zposline.structZposline.taxId);
                posline.setTaxFlg(ZposGlobal.zposlogic.zposmas.taxFlg == null ? null : ZposGlobal.zposlogic.zposmas.taxFlg.charAt(0));
                posline.setTaxRate(ZposGlobal.zposlogic.zposline.structZposline.taxRate == null ? null : ZposGlobal.zposlogic.zposline.structZposline.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setTaxRefNo(ZposGlobal.zposlogic.zposmas.taxRefNo);
                posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                posline.setTransType(ZposGlobal.zposlogic.zposline.structZposline.transType == null ? null : ZposGlobal.zposlogic.zposline.structZposline.transType.charAt(0));
                if (ZposGlobal.zposlogic.zposline.structZposline.traceRecKey != null && !ZposGlobal.zposlogic.zposline.structZposline.traceRecKey.equals("")){
                    traceRecKey = ZposGlobal.zposlogic.zposline.structZposline.traceRecKey;
                }else{
                    traceRecKey = ZposGlobal.zposlogic.zposSetting.posNo + lineRecKey;
                }
                posline.setTraceRecKey(traceRecKey);
                posline.setUomId(ZposGlobal.zposlogic.zposline.structZposline.uomId);
                posline.setApproveEmpId(ZposGlobal.zposlogic.zposline.structZposline.approveEmpId);
                posline.setVipDiscFlg(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg == null ? CHARACTER_NO.charValue() : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.charAt(0));
                // This overwrites the pts value set above with the fixed campaign points times the
                // quantity. Neither value may be null.
                posline.setPts(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.multiply(ZposGlobal.zposlogic.zposline.structZposline.stkQty));
                BigDecimal defDiscNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                // When the redeem setting is "B", lines of type X get the default discount. Lines
                // flagged "Y" get the VIP discount, and all others get the default.
                if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemCal) && ZposGlobal.zposlogic.zposline.structZposline.lineType != null && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)){
                    posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                }else if((ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg == null ? "N" : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg).equals("Y")){
                    posline.setVipDisc(ZposGlobal.zposlogic.zposmas.vipDisc == null ? null : ZposGlobal.zposlogic.zposmas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                }else{
                    posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                }
                posline.setVipId(ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.trim().length() == 0 ? null : ZposGlobal.zposlogic.zposmas.vipID);
                posline.setPmId(defPmId == null ? ZposGlobal.zposlogic.zposmas.pmId : defPmId);
                posline.setLineDistVipdisc(ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc);
                posline.setLineDistVipdiscTax(ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax);
                posline.setLineDistHeaddisc(ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc);
                posline.setLineDistHeaddiscTax(ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax);
                posline.setLineDistBoundledisc(ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc);
                posline.setLineDistBoundlediscTax(ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax);
                posline.setInvmoveId(ZposGlobal.zposlogic.zposline.structZposline.invmoveId);              
                posline.setCreateDate(ZposGlobal.zposlogic.zposline.structZposline.createDate == null ?  new Date(): ZposGlobal.zposlogic.zposline.structZposline.createDate);
                posline.setCreateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                posline.setLastupdate(ZposGlobal.zposlogic.zposline.structZposline.lastupdate == null ?  new Date(): ZposGlobal.zposlogic.zposline.structZposline.lastupdate);
                posline.setLastupdateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                list.add(posline);
                int dtlSize = ZposGlobal.zposlogic.zposlinedistList.size();
                for (int k = 0; k < dtlSize; k++){
                    ZposGlobal.zposlogic.getZposlinedist(k);
                    // Dist rows are matched to the current line by lineNo, and every dist row is
                    // checked against every line, so the cost is lines times dist rows. This
                    // compares with ==, so it matches values only while lineNo is a primitive
                    // type.
                    if (ZposGlobal.zposlogic.zposline.structZposline.lineNo == ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineNo){
                        Poslinedist poslinedist = new Poslinedist();
                        poslinedist.setMainRecKey(new BigInteger(masRecKey));
                        // The dist row's masRecKey points to its parent line's key, while
                        // mainRecKey points to the header.
                        poslinedist.setMasRecKey(lineRecKey.toBigInteger());
                        // The dist row takes the next key from the shared counter, between this
                        // line's key and the next line's key.
                        BigDecimal distRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        poslinedist.setRecKey(distRecKey);
                        poslinedist.setRefLineNo(new BigDecimal(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.refLineNo));
                        poslinedist.setRefStkId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.refStkId);
                        poslinedist.setRefName(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.refName);
                        poslinedist.setMcId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.mcId);
                        poslinedist.setSubMcId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.subMcId);
                        poslinedist.setSubMcRemark(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.subMcRemark);
                        poslinedist.setHeaddiscMcId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.headdiscMcId);
                        poslinedist.setPbcamCode(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.pbcamCode);
                        poslinedist.setPbcamLocId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.pbcamLocId);
                        poslinedist.setPbcamDocId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.pbcamDocId);
                        poslinedist.setPbcamRecKey(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.pbcamRecKey == null ? null : ZposGlobal.zposlogic.zposlinedist.structXposlinedist.pbcamRecKey.toBigInteger());
                        poslinedist.setSvId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.svId);
                        poslinedist.setSvtypeId(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.svtype);
                        poslinedist.setLineDistVipdisc(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineDistVipdisc);
                        poslinedist.setLineDistVipdiscTax(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineDistVipdiscTax);
                        poslinedist.setLineDistHeaddisc(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineDistHeaddisc);
                        poslinedist.setLineDistHeaddiscTax(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineDistHeaddiscTax);
                        poslinedist.setLineDistBoundledisc(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineDistBoudledisc);
                        poslinedist.setLineDistBoundlediscTax(ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineDistBoudlediscTax); 
                        list.add(poslinedist);
                    }
                }
                // Campaign usage is tracked only for types A and G. VIP-type ("V") campaigns for a
                // member create one log row per campaign key. Other "P" campaign keys are
                // collected once each in localUpdateList.
                if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "G".equals(ZposGlobal.zposlogic.zposmas.transType)){
                    if (ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0
                            && "V".equals(ZposGlobal.zposlogic.zposline.structZposline.pbcamType) && ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey != null){
                        // Stops a second log for the same campaign when several lines use it.
                        boolean isFind = false;                                    
                        for (Object object : uploadList) {
                            if (ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey.toBigInteger().compareTo(((PosMcVipLog) object).getCamRecKey()) == 0){
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind){
                            // Log keys come from the clock alone, so two logs made in the same
                            // millisecond get the same key. The logs go only into uploadList,
                            // which is not persisted in this method.
                            BigDecimal logKey = new BigDecimal(-1* System.currentTimeMillis());
                            PosMcVipLog posMcVipLog = new PosMcVipLog();
                            posMcVipLog.setRecKey(logKey);
                            posMcVipLog.setCamRecKey(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey.toBigInteger());
                            posMcVipLog.setVipId(ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.trim().length() == 0 ? null : ZposGlobal.zposlogic.zposmas.vipID);
                            posMcVipLog.setSrcCode("XPOS");
                            posMcVipLog.setSrcDocId(ZposGlobal.zposlogic.zposmas.docId);
                            posMcVipLog.setSrcDocDate(ZposGlobal.zposlogic.zposmas.docDate);
                            posMcVipLog.setSrcLocId(ZposGlobal.zposlogic.zposSetting.locId);
                            posMcVipLog.setSrcRecKey(logKey.toBigInteger());
                            posMcVipLog.setCreateDate(new Date());
                            posMcVipLog.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);
                            uploadList.add(posMcVipLog);
                        }
                    }else if ("P".equals(ZposGlobal.zposlogic.zposline.structZposline.pbcamType) && ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey != null){
                        if (!localUpdateList.contains(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey)){
                            localUpdateList.add(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey);
                        }
                    }
                }
            }   
            for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++){
                Pospay pospay = new Pospay();            
                ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
                // Payments take keys after all lines and dist rows. payLindRecKey is left holding
                // the key of the last payment.
                BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                ZposGlobal.zposlogic.zposmas.payLindRecKey = payRecKey;
                pospay.setRecKey(payRecKey);
                pospay.setDeptId(ZposGlobal.zposlogic.zposSetting.deptId);
                pospay.setDocDate(docDateAftTrunc);
                pospay.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                pospay.setLastupdate(new Date());
                pospay.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                pospay.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                pospay.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                pospay.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                pospay.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                pospay.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);
                pospay.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                pospay.setMainRecKey(new BigInteger(masRecKey));
                pospay.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo + ""));
                pospay.setMasRecKey(new BigInteger(masRecKey));
                pospay.setName(ZposGlobal.zposlogic.zpospay.structZpospay.name);
                pospay.setPayChange(ZposGlobal.zposlogic.zpospay.structZpospay.payChange == null ? null : ZposGlobal.zposlogic.zpospay.structZpospay.payChange.setScale(9, BigDecimal.ROUND_DOWN));
                pospay.setPayCurrMoney(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney == null ? null : ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney.setScale(9, BigDecimal.ROUND_DOWN));
                pospay.setPayCurrId(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId);
                pospay.setPayCurrRate(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate.setScale(9, BigDecimal.ROUND_DOWN));
                // The stored payMoney is receive minus change, with null read as zero, and is not
                // copied from the stored payMoney field. For example, 100 received with 12.5
                // change gives 87.5.
                pospay.setPayMoney(((ZposGlobal.zposlogic.zpospay.structZpospay.payReceive == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zpospay.structZpospay.payReceive).subtract(ZposGlobal.zposlogic.zpospay.structZpospay.payChange == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zpospay.structZpospay.payChange)).setScale(9, BigDecimal.ROUND_DOWN));
                pospay.setPayReceive(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive == null ? null : ZposGlobal.zposlogic.zpospay.structZpospay.payReceive.setScale(9, BigDecimal.ROUND_DOWN));
                pospay.setRoundAmt(ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt);
                pospay.setPmId(ZposGlobal.zposlogic.zpospay.structZpospay.pmId);
                pospay.setPayRef(ZposGlobal.zposlogic.zpospay.structZpospay.payRef);
                pospay.setSubPmId(ZposGlobal.zposlogic.zpospay.structZpospay.subPmId == null || ZposGlobal.zposlogic.zpospay.structZpospay.subPmId.trim().length() == 0 ? null : ZposGlobal.zposlogic.zpospay.structZpospay.subPmId);
                pospay.setRemark(ZposGlobal.zposlogic.zposmas.remark);
                pospay.setPtsFlg(ZposGlobal.zposlogic.zpospay.structZpospay.ptsFlg == null ? null : ZposGlobal.zposlogic.zpospay.structZpospay.ptsFlg.charAt(0));
                pospay.setRefFlg(ZposGlobal.zposlogic.zpospay.structZpospay.refFlg == null ? null : ZposGlobal.zposlogic.zpospay.structZpospay.refFlg.charAt(0));
                pospay.setCreateDate(ZposGlobal.zposlogic.zpospay.structZpospay.createDate == null ? new Date() : ZposGlobal.zposlogic.zpospay.structZpospay.createDate);
                pospay.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);
                pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                list.add(pospay);
            }
            // Any header, line or payment field that is too long for its column aborts the save.
            // This return skips an explicit rollback; nothing has been written yet, and finally
            // releases the connection. Dist rows are not checked.
            for (Object object : list) {
                if ((object instanceof Posmas || object instanceof Posline || object instanceof Pospay)){
                    if (ZposCommonUtility.checkBeanOverColumnLength(object)){
                        return false;
                    }
                }
            }
            // A sale mixing exchanged and normal items is saved as type B. This is set after the
            // length checks, which therefore saw type A.
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && exchangeItems && normalItems){
                posmas.setTransType("B".charAt(0));
            }
            List<Object> entitiesToMerge = new ArrayList();
            entitiesToMerge.clear();
            entitiesToMerge.addAll(list);
            // Every entity is written through the same connection, so the rollback undoes all of
            // them.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, con)) {
                con.rollback();
                return false;
            }
            con.commit();
            ZposGlobal.zposlogic.zposmas.unpaidRecKey = new BigDecimal(masRecKey);
            ZposGlobal.zposlogic.zposmas.unpaidDocId = unpaidDocId;
            return true;
        } catch (Throwable ex) {
            LOG.error("Add document failed!", ex);
            // con is not null here, since the null case returned before this try began.
            con.rollback();
            return false;
        } finally {
            // Always clears the busy flag set at the top and releases the connection, whatever the
            // outcome.
            ZposGlobal.zposlogic.zposSetting.addingDocument = false;
            new ZposDocumentUtility().release(statement);
            new ZposDocumentUtility().release(con);
        }
        }catch (Throwable ex) {
            LOG.error("Add document failed!", ex);
            return false;
        }
    }
}
