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
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PosDayCloseDoc;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosPayMethod;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.ResourceBundle;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import java.util.Properties;
import javax.sql.RowSet;
import java.math.RoundingMode;
import com.bririren.pst.entity.Stkmas;
import com.bririren.app.zpos.beans.PosDayCloseAmtV;
import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosSeqNo;

/**
 * All public entry points are static. The class also has one private instance method besides
 * release, and the throwaway instances created with new in this file exist only to reach those
 * two.
 */
public class ZposDocumentUtility {

    /**
     * Every path that catches a Throwable logs it here before returning false or null, so failures
     * show up only in this log and never reach callers as exceptions.
     */
    private static final Log LOG = LogFactory.getLog(ZposDocumentUtility.class);
    /**
     * Shared zero and one, used as starting sums, default amounts and comparison targets in the
     * day-end, distribution and payment code.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Boxed 'N', used as the default flag character when a line's vipDiscFlg or a hold line's
     * discType is missing, and compared against a hold line's lineType when a PLU is not found.
     */
    private static final Character CHARACTER_NO = new Character('N');
    
    /**
     * Saves the current in-memory sale as an unpaid document. It picks the header payment method
     * from the largest pay, spreads discounts over the lines, allocates a document number, copies
     * header, lines, distribution rows and pays into entity beans and merges them in one
     * transaction. It returns false without writing when there are no lines, no connection, no
     * valid unique document id, a field too long for its column, or a failed exchange rule. On
     * success zposmas.unpaidRecKey and unpaidDocId hold the saved keys. zposSetting.addingDocument
     * stays true while this method runs.
     */
    public static synchronized boolean createDocument() throws InterruptedException, SQLException{
        try{
        // Entities in write order: the header first, then each line followed by its own
        // distribution rows, then the pays. The merge call receives them in this order.
        List<Object> list = new ArrayList();
        // Collects one PosMcVipLog per distinct campaign record key for V-type campaign lines on a
        // VIP sale. The lookup loop further down keeps duplicates out by comparing keys before
        // adding.
        List<Object> uploadList = new ArrayList();
        // Distinct campaign record keys of P-type campaign lines. A contains check before each add
        // keeps every key in the list once.
        List<BigDecimal> localUpdateList = new ArrayList();
        // Raised before the empty-list check, so every exit, including that early return, passes
        // through a finally block that lowers the flag again.
        ZposGlobal.zposlogic.zposSetting.addingDocument = true;
        // With no lines there is nothing to save, so false is returned before any key, number or
        // connection is taken.
        if (ZposGlobal.zposlogic.zposlineList.isEmpty()){
            return false;
        }
        // Payment method id of the pay with the largest payMoney. It stays empty when there are no
        // pays, and the header and every line receive it.
        String defPmId = "";
        BigDecimal maxPayMoney = null;
        // Comma-joined "name amount" text of every line, built while the lines are copied.
        String kktContent = "";
        // Set when an E line of type S or N points back to a source document under source code
        // XPOS. Lines loaded by getDocument or getReturnDocument carry exactly that source code
        // and id.
        boolean exchangeItems = false;
        // Set when an A line of type S or N is present. Together with exchangeItems it decides
        // whether an A header may be saved, and it later switches the header type.
        boolean normalItems = false;
        // 取payMonye最大值, 确定Posmas的pmId
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++){
            // Moves the shared current-pay cursor. After this loop the last pay stays current for
            // any later reader.
            ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
            // The first pay seeds the maximum without comparison.
            if (maxPayMoney == null){
                maxPayMoney = ZposGlobal.zposlogic.zpospay.structZpospay.payMoney;
                defPmId     = ZposGlobal.zposlogic.zpospay.structZpospay.pmId;
            }else{
                // A null payMoney on a later pay is compared as zero, and only a strictly larger
                // amount replaces the choice, so ties keep the earlier pay. Pays of 30 and 70
                // choose the 70 pay; pays of 50 and 50 choose the first.
                if (maxPayMoney.compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payMoney == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zpospay.structZpospay.payMoney) < 0){
                    maxPayMoney = ZposGlobal.zposlogic.zpospay.structZpospay.payMoney;
                    defPmId     = ZposGlobal.zposlogic.zpospay.structZpospay.pmId;
                }  
            }
        }  
        // Must run before the lines are copied, because it fills the lineDist fields that each
        // Posline and Poslinedist below take their distributed amounts from.
        distributeDocument();
        Connection con = null;
        PreparedStatement statement = null;
        try{         
            // A fresh connection owned by this call, released in the finally block whatever the
            // outcome.
            con = Engine.getAdHocConnection();
            // No connection means no transaction was started, so false is returned without a
            // rollback.
            if (con == null) return false;

            // Manual commit keeps every row of the document in one transaction that either commits
            // whole or rolls back.
            con.setAutoCommit(false);
            // Temporary negative key taken from the clock; a clock value of 1000 ms gives "-1000".
            // The header uses it as is and every later row subtracts the running recKeyStep, so
            // keys run -1000, -1001, -1002 in list order.
            String recKey = -1L* System.currentTimeMillis() + "";
            // The header key kept as text; lines, distribution rows and pays all point back to it
            // as their main or master key.
            String masRecKey = recKey;       
            // Count of keys handed out so far. It is incremented after each row takes recKey minus
            // its current value, so no two rows of one document share a key.
            BigDecimal recKeyStep = BigDecimal.ZERO;
            String traceRecKey = null;
            // The full docDate, time included, is kept on zposmas, while the truncated form below
            // is what the header, lines and pays store.
            Date docDate = ZposCommonUtility.getDocDate();
            Date docDateAftTrunc = ZposCommonUtility.getTruncDate(docDate);
            Date createDate = new Date();
            ZposGlobal.zposlogic.zposmas.docDate = docDate;
            // An existing createDate on the in-memory header is kept; only a missing one is set to
            // now.
            if (ZposGlobal.zposlogic.zposmas.createDate == null){
                ZposGlobal.zposlogic.zposmas.createDate = createDate;
            }
            // 如果跨天则取当天的masno为docId的masno
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
            // Compares calendar days as yyyyMMdd text. A day change since the last transaction
            // takes getCurrentMasNo, otherwise getMaxMasNo; either way zposSetting.masNo is read
            // right after this branch to form the document id.
            if (!(sf.format(ZposGlobal.zposlogic.zposSetting.lastTransactionDate)).equals(sf.format(ZposGlobal.zposlogic.zposmas.docDate))){
                ZposGlobal.zposlogic.zposSetting.getCurrentMasNo(docDate);
            }else{
                ZposGlobal.zposlogic.zposSetting.getMaxMasNo(docDate);
            }
            // The document id is derived from the document date and the sequence number just
            // loaded.
            ZposGlobal.zposlogic.zposmas.docId = ZposCommonUtility.getDocIdForNewDocument(docDate,ZposGlobal.zposlogic.zposSetting.masNo);
            String unpaidDocId = ZposGlobal.zposlogic.zposmas.docId;
            // A blank id rolls back and reloads the sequence number before failing; a non-blank id
            // that already exists rolls back and fails. In both cases nothing has been written
            // yet.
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
            // Copies currency, sequence, tax and user settings onto zposmas, so the header, lines
            // and pays built below all read the same values.
            ZposGlobal.zposlogic.zposmas.currId         = ZposGlobal.zposlogic.zposSetting.currId;
            ZposGlobal.zposlogic.zposmas.currRate       = ZposGlobal.zposlogic.zposSetting.currRate;
            ZposGlobal.zposlogic.zposmas.masNo          = ZposGlobal.zposlogic.zposSetting.masNo;
            ZposGlobal.zposlogic.zposmas.taxFlg         = ZposGlobal.zposlogic.zposSetting.taxFlg;
            ZposGlobal.zposlogic.zposmas.taxId          = ZposGlobal.zposlogic.zposSetting.taxId;
            ZposGlobal.zposlogic.zposmas.taxRate        = ZposGlobal.zposlogic.zposSetting.taxRate;
            ZposGlobal.zposlogic.zposmas.userId         = ZposGlobal.zposlogic.zposSetting.userId;
            // 计算累计积分
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType) || "J".equals(ZposGlobal.zposlogic.zposmas.transType)){
                // Cumulative points after this document. For E or J the document points are
                // subtracted from the VIP balance, otherwise they are added, and consumed points
                // are then added on top; a balance of 100 with 20 document points gives 80 for E
                // and 120 for other types.
                ZposGlobal.zposlogic.zposmas.cumPts = ZposGlobal.zposlogic.zposVip.cumPts.subtract(ZposGlobal.zposlogic.zposmas.totalPts);
            }else{
                ZposGlobal.zposlogic.zposmas.cumPts = ZposGlobal.zposlogic.zposVip.cumPts.add(ZposGlobal.zposlogic.zposmas.totalPts);
            }
            ZposGlobal.zposlogic.zposmas.cumPts = ZposGlobal.zposlogic.zposmas.cumPts.add(ZposGlobal.zposlogic.zposmas.totalConsumePts);
            // Each amount copied onto the entity is cut to nine decimals with ROUND_DOWN, so
            // 1.23456789012 is stored as 1.234567890. Null amounts stay null.
            Posmas posmas = new Posmas();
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
            posmas.setDocDate(docDateAftTrunc);
            posmas.setDepositType("");
            posmas.setEmpId1(ZposGlobal.zposlogic.zposmas.empId1);
            posmas.setEmpId2(ZposGlobal.zposlogic.zposmas.empId2);
            posmas.setGrantTotal(ZposGlobal.zposlogic.zposmas.grandTotal == null ? null : ZposGlobal.zposlogic.zposmas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setLastupdate(ZposGlobal.zposlogic.zposmas.lastupdate == null ? new Date() : ZposGlobal.zposlogic.zposmas.lastupdate); 
            posmas.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
            // The line count is the size of the in-memory line list, so lines of every type, pool
            // lines included, are counted.
            posmas.setLineCount(ZposGlobal.zposlogic.zposlineList.size());
            posmas.setLumpsumDisc(ZposGlobal.zposlogic.zposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
            // masNo is an int on zposmas and becomes a BigDecimal through its decimal text.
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
            // The header takes the base key and advances the step, so the first line gets the next
            // lower key.
            posmas.setRecKey(new BigDecimal(recKey));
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
            // New documents are written with the unpaid status constant, and nothing later in this
            // method changes it.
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
            // Keeps a trace key carried over on the header. Otherwise it builds one from the POS
            // number and this header key, so POS "P1" and key "-1000" give "P1-1000".
            if (ZposGlobal.zposlogic.zposmas.traceRecKey != null && !"".equals(ZposGlobal.zposlogic.zposmas.traceRecKey)){
                traceRecKey = ZposGlobal.zposlogic.zposmas.traceRecKey;
            }else{
                traceRecKey = ZposGlobal.zposlogic.zposSetting.posNo + recKey;
            }
            posmas.setTraceRecKey(traceRecKey);
            posmas.setTransType(ZposGlobal.zposlogic.zposmas.transType.charAt(0));
            // The time stamp is the site number, a colon and the current time as yyyyMMddHHmmss.
            posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            // A null or blank VIP id is stored as null.
            posmas.setVipId(ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.trim().length() == 0 ? null : ZposGlobal.zposlogic.zposmas.vipID);
            // Without a VIP id (null or empty) the default discount number from the settings is
            // stored instead of the header VIP discount.
            posmas.setVipDisc(ZposGlobal.zposlogic.zposmas.vipID == null || "".equals(ZposGlobal.zposlogic.zposmas.vipID) ? ZposGlobal.zposlogic.zposSetting.defDiscNum :ZposGlobal.zposlogic.zposmas.vipDisc);
            posmas.setVipPointCoef(ZposGlobal.zposlogic.zposmas.vipPointCoef == null ? null : ZposGlobal.zposlogic.zposmas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
            // Header payment method and sub-method come from the largest pay chosen above; a blank
            // sub-method is stored as null.
            posmas.setPmId(defPmId == null ? ZposGlobal.zposlogic.zposmas.pmId : defPmId);
            String subPmId = ZposCommonUtility.getSubPmId(defPmId == null ? ZposGlobal.zposlogic.zposmas.pmId : defPmId);
            posmas.setSubPmId(subPmId == null || subPmId.trim().length() == 0? null: subPmId);
            posmas.setHeadCount(ZposGlobal.zposlogic.zposmas.headCount);
            posmas.setZoneId(ZposGlobal.zposlogic.zposmas.tableId);
            posmas.setCheckin(ZposGlobal.zposlogic.zposmas.checkIn);
            // Checkout is stamped with the save time, not with any time on the in-memory header.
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
            // First pass over the lines. It sums the stock quantity of S lines onto the header and
            // detects exchange and normal lines. Each getZposline call moves the shared
            // current-line cursor.
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++){
                ZposGlobal.zposlogic.getZposline(i);
                if (ZposGlobal.zposlogic.zposline.structZposline.lineType != null && "S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)){
                    // The running total is null on a new header, so the first S line adds its
                    // quantity to zero.
                    posmas.setTotalStkQty((posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(ZposGlobal.zposlogic.zposline.structZposline.stkQty));
                }
                if ("E".equals(ZposGlobal.zposlogic.zposline.structZposline.transType) && ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))
                    && "XPOS".equals(ZposGlobal.zposlogic.zposline.structZposline.srcCode) && ZposGlobal.zposlogic.zposline.structZposline.srcDocId != null && ZposGlobal.zposlogic.zposline.structZposline.srcDocId.trim().length() != 0){
                    exchangeItems = true; 
                }else if ("A".equals(ZposGlobal.zposlogic.zposline.structZposline.transType) && ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))){
                    normalItems = true;
                }
            }
            // The header goes into the list before any line, so it is merged first.
            list.add(posmas);
            // An A header containing exchange lines is refused when it has no normal A lines, or
            // when its receivable is below zero, for example -5. Both paths roll back and return
            // false before any row is written.
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && exchangeItems){
                if (!normalItems){ //如果exchange失败，整个transaction fail
                    con.rollback();
                    return false;
                }else if (BigDecimal.ZERO.compareTo(ZposGlobal.zposlogic.zposmas.receivable)>0){
                    con.rollback();
                    return false;
                }
            }
            // Maps each in-memory line key, with null read as zero, to the negative key assigned
            // in this pass.
            Map<BigDecimal,BigDecimal> poslineOriRecKeyToNewMapping = new HashMap();
            BigDecimal lineRecKey = BigDecimal.ZERO;
            // Second pass: one Posline per in-memory line, followed by its matching distribution
            // rows and the campaign bookkeeping for A and G headers.
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++){
                Posline posline = new Posline();            
                // Selects line i as current, so every zposline read in this iteration refers to
                // it. The kktContent text then gains "name net+tax", for example "Tea 10.50,Cake
                // 5.00".
                ZposGlobal.zposlogic.getZposline(i);
                // 为kktContent赋值
                kktContent = "".equals(kktContent)?
                             ZposGlobal.zposlogic.zposline.structZposline.name + " " + ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax):
                             kktContent + "," + ZposGlobal.zposlogic.zposline.structZposline.name + " " + ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                // Both the main and the master key point at the header key, which is still
                // negative at this point.
                posline.setMainRecKey(new BigInteger(masRecKey));
                posline.setMasRecKey(new BigInteger(masRecKey));
                // The line key is the base key minus the running step, for example -1001 for the
                // first line when the header is -1000.
                lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                posline.setRecKey(lineRecKey);
                poslineOriRecKeyToNewMapping.put(ZposGlobal.zposlogic.zposline.structZposline.recKey == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.recKey, lineRecKey);
                // Batch ids are always written empty for new lines.
                posline.setBatchId1("");
                posline.setBatchId2("");
                posline.setBatchId3("");
                posline.setBatchId4("");
                // For E lines a zero campaign price is replaced by the net price; all other lines
                // keep their campaign price as stored on the in-memory line.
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
                // Blank salesperson ids on the line fall back to the header ones.
                posline.setEmpId1(ZposGlobal.zposlogic.zposline.structZposline.empId1 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId1) ? ZposGlobal.zposlogic.zposmas.empId1 : ZposGlobal.zposlogic.zposline.structZposline.empId1);
                posline.setEmpId2(ZposGlobal.zposlogic.zposline.structZposline.empId2 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId2) ? ZposGlobal.zposlogic.zposmas.empId2 : ZposGlobal.zposlogic.zposline.structZposline.empId2);
                posline.setHeadFlg(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? null : ZposGlobal.zposlogic.zposline.structZposline.headFlg.charAt(0));
                // The stored line number is the list position plus one, not the lineNo held on the
                // in-memory line.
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
                // A blank line remark takes the header remark.
                posline.setRemark(ZposGlobal.zposlogic.zposline.structZposline.remark == null || ZposGlobal.zposlogic.zposline.structZposline.remark.trim().length() == 0 ? ZposGlobal.zposlogic.zposmas.remark : ZposGlobal.zposlogic.zposline.structZposline.remark);
                posline.setReturnId(ZposGlobal.zposlogic.zposmas.returnId);
                // A new line starts with nothing returned, which the return screens later compare
                // against its quantity.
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
                // The tax flag on each line follows the header flag.
                posline.setTaxFlg(ZposGlobal.zposlogic.zposmas.taxFlg == null ? null : ZposGlobal.zposlogic.zposmas.taxFlg.charAt(0));
                posline.setTaxRate(ZposGlobal.zposlogic.zposline.structZposline.taxRate == null ? null : ZposGlobal.zposlogic.zposline.structZposline.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setTaxRefNo(ZposGlobal.zposlogic.zposmas.taxRefNo);
                posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                posline.setTransType(ZposGlobal.zposlogic.zposline.structZposline.transType == null ? null : ZposGlobal.zposlogic.zposline.structZposline.transType.charAt(0));
                // Line trace key: the carried value if there is one, otherwise the POS number plus
                // this line's key, for example "P1-1001".
                if (ZposGlobal.zposlogic.zposline.structZposline.traceRecKey != null && !ZposGlobal.zposlogic.zposline.structZposline.traceRecKey.equals("")){
                    traceRecKey = ZposGlobal.zposlogic.zposline.structZposline.traceRecKey;
                }else{
                    traceRecKey = ZposGlobal.zposlogic.zposSetting.posNo + lineRecKey;
                }
                posline.setTraceRecKey(traceRecKey);
                posline.setUomId(ZposGlobal.zposlogic.zposline.structZposline.uomId);
                posline.setApproveEmpId(ZposGlobal.zposlogic.zposline.structZposline.approveEmpId);
                // A missing VIP discount flag is stored as 'N'.
                posline.setVipDiscFlg(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg == null ? CHARACTER_NO.charValue() : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.charAt(0));
                // Line points are the per-unit fixed campaign points times quantity, for example 5
                // × 3 = 15. This replaces the value set from pts earlier in this iteration.
                posline.setPts(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.multiply(ZposGlobal.zposlogic.zposline.structZposline.stkQty));
                // VIP discount on the line: X lines use the default when the redeem calculation
                // setting is B, lines flagged Y use the header VIP discount, and all others use
                // the default.
                BigDecimal defDiscNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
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
                // Missing create and update dates on the line become now.
                posline.setCreateDate(ZposGlobal.zposlogic.zposline.structZposline.createDate == null ?  new Date(): ZposGlobal.zposlogic.zposline.structZposline.createDate);
                posline.setCreateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                posline.setLastupdate(ZposGlobal.zposlogic.zposline.structZposline.lastupdate == null ?  new Date(): ZposGlobal.zposlogic.zposline.structZposline.lastupdate);
                posline.setLastupdateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                // The line is added before its distribution rows, so each row follows its own line
                // in the merge order.
                list.add(posline);
                // Distribution rows are matched to this line by equal lineNo, and each match
                // becomes a Poslinedist child of the line.
                int dtlSize = ZposGlobal.zposlogic.zposlinedistList.size();
                for (int k = 0; k < dtlSize; k++){
                    ZposGlobal.zposlogic.getZposlinedist(k);
                    if (ZposGlobal.zposlogic.zposline.structZposline.lineNo == ZposGlobal.zposlogic.zposlinedist.structXposlinedist.lineNo){
                        Poslinedist poslinedist = new Poslinedist();
                        poslinedist.setMainRecKey(new BigInteger(masRecKey));
                        // A distribution row's master key is its line's key, while its main key is
                        // the header's.
                        poslinedist.setMasRecKey(lineRecKey.toBigInteger());
                        // Takes the next key in the same descending sequence as lines and pays.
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
                // Campaign bookkeeping runs only for A and G headers.
                if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) || "G".equals(ZposGlobal.zposlogic.zposmas.transType)){
                    // For a VIP sale with a V-type campaign line, one log entry is made per
                    // campaign key; later lines with the same key add nothing.
                    if (ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0
                            && "V".equals(ZposGlobal.zposlogic.zposline.structZposline.pbcamType) && ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey != null){
                        boolean isFind = false;                                    
                        for (Object object : uploadList) {
                            if (ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey.toBigInteger().compareTo(((PosMcVipLog) object).getCamRecKey()) == 0){
                                isFind = true;
                                break;
                            }
                        }
                        if (!isFind){
                            // The log key is the negated current time, built the same way as the
                            // header key.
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
                        // Otherwise a P-type campaign line records its key once. This branch is
                        // also reached by P lines on a sale without a VIP.
                        if (!localUpdateList.contains(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey)){
                            localUpdateList.add(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey);
                        }
                    }
                }
            }   
            // Pay rows continue the key sequence after all lines and distribution rows.
            for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++){
                Pospay pospay = new Pospay();            
                // Moves the current-pay cursor to pay i.
                ZposGlobal.zposlogic.zpospay = ZposGlobal.zposlogic.zpospayList.get(i);
                BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                // Left holding the key of the last pay written.
                ZposGlobal.zposlogic.zposmas.payLindRecKey = payRecKey;
                pospay.setRecKey(payRecKey);
                pospay.setDeptId(ZposGlobal.zposlogic.zposSetting.deptId);
                pospay.setDocDate(docDateAftTrunc);
                pospay.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                pospay.setLastupdate(new Date());
                pospay.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                // Pay line numbers are the list position plus one.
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
                // The stored pay money is received minus change, with nulls read as zero, then cut
                // to nine decimals; 100 received with 20 change gives 80.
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
                // The pay time stamp uses yyyy-MM-dd HH:mm:ss, unlike the compact form on header
                // and lines.
                pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                list.add(pospay);
            }
            // Headers, lines and pays are checked against column lengths before anything is
            // written; distribution rows are not checked. Any overflow returns false, and the
            // finally block then releases the connection with nothing merged.
            for (Object object : list) {
                if ((object instanceof Posmas || object instanceof Posline || object instanceof Pospay)){
                    if (ZposCommonUtility.checkBeanOverColumnLength(object)){
                        return false;
                    }
                }
            }
            // A sale mixing exchange and normal lines is stored with header type B. This is set
            // after the checks above and after the lines have copied their own types.
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) && exchangeItems && normalItems){
                posmas.setTransType("B".charAt(0));
            }
            // Merges a copy of the collected list through the same connection, so the whole
            // document commits together.
            List<Object> entitiesToMerge = new ArrayList();
            entitiesToMerge.clear();
            entitiesToMerge.addAll(list);
            // A failed merge rolls back whatever part was written and returns false.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, con)) {
                con.rollback();
                return false;
            }
            // Only after the commit are the unpaid key and document id handed back on zposmas for
            // the steps that follow.
            con.commit();
            ZposGlobal.zposlogic.zposmas.unpaidRecKey = new BigDecimal(masRecKey);
            ZposGlobal.zposlogic.zposmas.unpaidDocId = unpaidDocId;
            return true;
        } catch (Throwable ex) {
            LOG.error("Add document failed!", ex);
            con.rollback();
            return false;
        } finally {
            // Lowers the adding flag and closes the statement and the connection through release,
            // which ignores nulls.
            ZposGlobal.zposlogic.zposSetting.addingDocument = false;
            new ZposDocumentUtility().release(statement);
            new ZposDocumentUtility().release(con);
        }
        }catch (Throwable ex) {
            // Catches failures from code outside the inner try, such as the pay scan and
            // distributeDocument.
            LOG.error("Add document failed!", ex);
            return false;
        } finally {
            // This second reset covers the early return for an empty line list, which happens
            // before the inner try is entered.
            ZposGlobal.zposlogic.zposSetting.addingDocument = false;
        }
    }

    
    /**
     * Resource bundle named zpos, read for the label of the opening float amount line.
     */
    private static final                    ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    
    /**
     * Builds a pending day-close record for this POS in one transaction and returns its negative
     * record key, or null on any failure. It first deletes pending closes (status A, negative key)
     * older than ten days. It then writes a PosDayCloseMas, one PosDayCloseAmt for a positive
     * opening float, one for each payment method and up to two combined-QR lines, and one
     * PosDayCloseDoc per B-status sale. Finally it deletes hold rows dated before today.
     * addPosdayendDocument later completes the record.
     */
    public static synchronized BigDecimal preparePosdayendDocument() {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                adHocConnection = Engine.getAdHocConnection();
                // No connection gives null before anything is read.
                if (adHocConnection == null) {
                    return null;
                } else {
                    adHocConnection.setAutoCommit(false);
                }
                // delete posday_close_mas when rec_key < 0. 只刪除 10 天前的資料
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // The cut-off is now minus ten days, compared with DOC_DATE in the query.
                calendar.add(Calendar.DAY_OF_MONTH, -10);
                // Only REC_KEY is selected, which is all the delete loop reads.
                List<Object> deleteList = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND STATUS_FLG = 'A' AND REC_KEY < 0 AND DOC_DATE < ?", Arrays.asList(ZposGlobal.zposlogic.zposSetting.posNo, calendar.getTime()));
                if (deleteList != null && !deleteList.isEmpty()) {
                    // Child document and amount rows are deleted before their master. Any failed
                    // delete returns null, and the finally block then closes the connection
                    // without a commit.
                    for (Object obj : deleteList) {
                        BigDecimal delRecKey = ((PosDayCloseMas)obj).getRecKey();
                        boolean ok = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", Arrays.asList(delRecKey), adHocConnection);
                        if (!ok) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_DOC, delRecKey:" + delRecKey);
                            return null;
                        }
                        ok = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", Arrays.asList(delRecKey), adHocConnection);
                        if (!ok) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_AMT, delRecKey:" + delRecKey);
                            return null;
                        }
                        ok = EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", Arrays.asList(delRecKey), adHocConnection);
                        if (!ok) {
                            LOG.debug("failed to exec delete POS_DAY_CLOSE_MAS, delRecKey:" + delRecKey);
                            return null;
                        }
                    }
                }
                List<Object> srcEntities = new ArrayList<>();
                // Sales of this shop and POS in status B become the document rows of this close.
                List<Object> posmasEntities = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = 'B'", Arrays.asList(ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposSetting.posNo) );
                // Pay totals per payment method over those sales. For a rate of 1 both amounts are
                // received minus change, so 100 received with 20 change counts 80; for other rates
                // the stored pay money and currency money are used. The smallest rate is kept.
                List<Object> pospayEntities = LocalPersistence.getResultList(Pospay.class, 
                        "SELECT PM_ID, SUM(CASE WHEN PAY_CURR_RATE = 1 THEN PAY_RECEIVE - PAY_CHANGE ELSE PAY_MONEY END) PAY_MONEY, " +
                        "SUM(CASE WHEN PAY_CURR_RATE = 1 THEN PAY_RECEIVE - PAY_CHANGE ELSE PAY_CURR_MONEY END) PAY_CURR_MONEY, " +
                        "MIN(PAY_CURR_RATE) PAY_CURR_RATE " +
                        "FROM POSPAY WHERE DOC_ID IN " +
                        "(SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = ? AND POS_NO = ? AND STATUS_FLG = ?) " + 
                        "GROUP BY PM_ID", 
                        new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, ZposGlobal.zposlogic.zposSetting.posNo, "B"} );

                PosDayCloseMas posDayCloseMas = new PosDayCloseMas();
                // Keys descend from the negated clock: the master takes initKey and each child
                // takes initKey minus ++seq, for example -1000, -1001, -1002.
                long initKey = -1 * System.currentTimeMillis();
                int seq = 0;
                BigDecimal masRecKey = new BigDecimal(initKey - seq);
            
                SimpleDateFormat hhmmssSimpleDateFormat = new SimpleDateFormat("HHmmss");
                // The master number is the current time as HHmmss digits, so 09:05:07 becomes
                // 90507. addPosdayendDocument replaces it later.
                String masNo = hhmmssSimpleDateFormat.format(new Date());
                posDayCloseMas.setRecKey(masRecKey);
                posDayCloseMas.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                posDayCloseMas.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                posDayCloseMas.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                posDayCloseMas.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                posDayCloseMas.setDocDate(ZposCommonUtility.getTruncDate(new Date()));
                posDayCloseMas.setMasNo(new BigDecimal(masNo));
                posDayCloseMas.setStatusFlg('A');
                posDayCloseMas.setCloseDate(new Date());
                posDayCloseMas.setCreateDate(new Date());
                posDayCloseMas.setCreateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                // The site number text must parse as an int; otherwise the exception path returns
                // null.
                posDayCloseMas.setSiteNum(Integer.parseInt(ZposGlobal.zposlogic.zposSetting.siteNum));
                srcEntities.add(posDayCloseMas);

                // Amount lines are numbered from 1 in creation order across the float, method and
                // QR lines.
                Integer lineNo = 0;
                // An opening-float line is written only for a float above zero. Its system, verify
                // and home amounts all equal the float, at rate 1 and zero difference.
                if (ZposGlobal.zposlogic.zposSetting.floatAmount != null && ZERO.compareTo(ZposGlobal.zposlogic.zposSetting.floatAmount) < 0) {
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(++lineNo));
                    posDayCloseAmt.setPmId("*FLOAT*");
                    posDayCloseAmt.setName(bundle.getString("STRING_OPEN_FLOAT"));
                    posDayCloseAmt.setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                    posDayCloseAmt.setSystemAmt(ZposGlobal.zposlogic.zposSetting.floatAmount);
                    posDayCloseAmt.setVerifyAmt(ZposGlobal.zposlogic.zposSetting.floatAmount);
                    posDayCloseAmt.setSystemAmtHome(ZposGlobal.zposlogic.zposSetting.floatAmount);
                    posDayCloseAmt.setSystemCurrRate(ONE);
                    posDayCloseAmt.setDiffAmt(ZERO);

                    srcEntities.add(posDayCloseAmt);
                }
                // One amount line per payment method, except the combined QR method when that
                // option is on; the two configured QR lines are added after this loop instead.
                for (PosPayMethod posPayMethod : ZposGlobal.zposlogic.posPayMethods) {
                    if (ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay && posPayMethod.getPmId().equals(ZposGlobal.zposlogic.zposSetting.appSettingPaymentQrCombinePay)) {
                        continue;
                    }
                    PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                    posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                    posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                    posDayCloseAmt.setLineNo(new BigDecimal(++lineNo));
                    posDayCloseAmt.setPmId(posPayMethod.getPmId());
                    posDayCloseAmt.setName(posPayMethod.getName());
                    // A method without its own currency uses the register currency.
                    posDayCloseAmt.setCurrId((posPayMethod.getCurrId() != null && posPayMethod.getCurrId().length() != 0) ? posPayMethod.getCurrId() : ZposGlobal.zposlogic.zposSetting.currId);
                    // A method with no takings keeps zero amounts and a zero rate.
                    BigDecimal systemAmt = ZERO;
                    BigDecimal systemAmtHome = ZERO;
                    BigDecimal systemCurrRate = ZERO;
                    // Takes the first aggregate whose PM_ID equals this method's id.
                    for (Object obj : pospayEntities) {
                        if (posPayMethod.getPmId().equals(((Pospay)obj).getPmId())) {
                            systemAmt = ((Pospay)obj).getPayCurrMoney();
                            systemAmtHome = ((Pospay)obj).getPayMoney();
                            systemCurrRate = ((Pospay)obj).getPayCurrRate();
                            break;
                        }
                    }
                    
                    posDayCloseAmt.setSystemAmt(systemAmt);
                    // The verify amount starts equal to the system amount, so the difference
                    // starts at zero.
                    posDayCloseAmt.setVerifyAmt(systemAmt);
                    posDayCloseAmt.setSystemAmtHome(systemAmtHome);
                    posDayCloseAmt.setSystemCurrRate(systemCurrRate);
                    posDayCloseAmt.setDiffAmt(ZERO);

                    srcEntities.add(posDayCloseAmt);
                }
                // With the combined QR option on, up to two more lines are added for the
                // configured QR payment ids, skipping either one that is left blank.
                if (ZposGlobal.zposlogic.zposSetting.appSettingEnablePaymentQrCombinePay) {
                    for (int i = 0; i < 2; i++) {
                        String pmId = i == 0 ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChat : ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipay;
                        String pmName = i == 0 ? ZposGlobal.zposlogic.zposSetting.appSettingPaymentWeChatDesc : ZposGlobal.zposlogic.zposSetting.appSettingPaymentAlipayDesc;
                        if (pmId == null || pmId.length() == 0) {
                            continue;
                        }
                        PosDayCloseAmt posDayCloseAmt = new PosDayCloseAmt();
                        posDayCloseAmt.setMainRecKey(masRecKey.toBigInteger());
                        posDayCloseAmt.setMasRecKey(masRecKey.toBigInteger());
                        posDayCloseAmt.setRecKey(new BigDecimal(initKey - ++seq));
                        posDayCloseAmt.setLineNo(new BigDecimal(++lineNo));
                        posDayCloseAmt.setPmId(pmId);
                        posDayCloseAmt.setName(pmName);
                        posDayCloseAmt.setCurrId(ZposGlobal.zposlogic.zposSetting.currId);
                        BigDecimal systemAmt = ZERO;
                        BigDecimal systemAmtHome = ZERO;
                        BigDecimal systemCurrRate = ZERO;
                        for (Object obj : pospayEntities) {
                            if (pmId.equals(((Pospay)obj).getPmId())) {
                                systemAmt = ((Pospay)obj).getPayCurrMoney();
                                systemAmtHome = ((Pospay)obj).getPayMoney();
                                systemCurrRate = ((Pospay)obj).getPayCurrRate();
                                break;
                            }
                        }

                        posDayCloseAmt.setSystemAmt(systemAmt);
                        posDayCloseAmt.setVerifyAmt(systemAmt);
                        posDayCloseAmt.setSystemAmtHome(systemAmtHome);

                        posDayCloseAmt.setSystemCurrRate(systemCurrRate);
                        posDayCloseAmt.setDiffAmt(ZERO);

                        srcEntities.add(posDayCloseAmt);
                    }
                }

                // One document row per B-status sale. seq keeps counting from the amount lines, so
                // the keys do not repeat.
                if (posmasEntities != null && posmasEntities.size() > 0) {
                    for (int i = 0; i < posmasEntities.size(); i ++) {
                        seq++;
                        Posmas posmas = (Posmas)posmasEntities.get(i);
                        PosDayCloseDoc posDayCloseDoc = new PosDayCloseDoc();
                        posDayCloseDoc.setMainRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setMasRecKey(masRecKey.toBigInteger());
                        posDayCloseDoc.setPosDocDate(posmas.getDocDate());
                        posDayCloseDoc.setPosDocId(posmas.getDocId());
                        posDayCloseDoc.setPosDocMasNo(posmas.getMasNo());
                        posDayCloseDoc.setRecKey(new BigDecimal(initKey - seq));
                        posDayCloseDoc.setTraceRecKey(posmas.getTraceRecKey());

                        srcEntities.add(posDayCloseDoc);
                    }
                }
                // Writes master, amount and document rows on the same connection; a failure
                // returns null with no commit.
                boolean success = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(
                        srcEntities, adHocConnection);

                if (!success) {
                    return null;
                }
                
                // 重置 POSLINE_HOLD / POSMAS_HOLD
                EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_DATE < ?", Arrays.asList(BusinessUtility.today()), adHocConnection);
                // Hold lines and headers dated before today are cleared; the results of these two
                // deletes are not checked.
                EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_DATE < ?", Arrays.asList(BusinessUtility.today()), adHocConnection);

                // Commits the deletions, the new close rows and the hold clean-up together.
                adHocConnection.commit();

                return masRecKey;
            } catch (Throwable ex) {
                LOG.error(ex);
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                }

                return null;
            } finally {
                new ZposDocumentUtility().release(preparedStatement);
                new ZposDocumentUtility().release(adHocConnection);
            }
        } catch (Throwable ex) {
            LOG.error(ex);

            return null;
        }
    }
    
    /**
     * Completes every pending close whose key equals masRecKeyTmp by loading its amount and
     * document rows and passing them to the private overload with a serial number starting at 1.
     * It returns true once the loop ends, whatever each call reports, and in all cases deletes
     * every hold line and header afterwards.
     */
    public static synchronized boolean addPosdayendDocument(BigDecimal masRecKeyTmp) {
        try {
            int c = 0;
            List<Object> srcEntities = new ArrayList<>();
            // The master is looked up by key, so normally one row is found; an empty result skips
            // the loop.
            List<Object> masEntities = LocalPersistence.getResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?", new Object[]{masRecKeyTmp});
            for (Object posDayCloseMas : masEntities) {
                // Each master gets a fresh entity list: the master first, then its amounts, then
                // its document rows.
                srcEntities.clear();
                srcEntities.add(posDayCloseMas);
                BigDecimal masRecKey = ((PosDayCloseMas)posDayCloseMas).getRecKey();

                List<Object> amtEntities = LocalPersistence.getResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                srcEntities.addAll(amtEntities);

                List<Object> docEntities = LocalPersistence.getResultList(PosDayCloseDoc.class, "SELECT * FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?", new Object[]{masRecKey});
                srcEntities.addAll(docEntities);

                // The serial number becomes the last digits of the stored master number inside the
                // overload.
                c++;
                new ZposDocumentUtility().addPosdayendDocument(srcEntities, c);
            }
            return true;
        } finally {
            // 重置 POSLINE_HOLD / POSMAS_HOLD
            EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD", Collections.EMPTY_LIST);
            EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD", Collections.EMPTY_LIST);
        }
    }

    /**
     * Closes a Statement, ResultSet or Connection; null or any other object is ignored. Close
     * errors are logged instead of thrown, so cleanup in finally blocks cannot replace the outcome
     * the caller already chose.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement)resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet)resource).close();
            } else if (resource instanceof Connection) {
                ((Connection)resource).close();
            }
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    /**
     * Parks the current in-memory document in the hold tables, on the server when
     * appSettingHoldonline is Y and locally otherwise, then resets the register logic. It returns
     * false on a failed key allocation, push or persist, or on any exception. On those paths the
     * in-memory document is left as it was.
     */
    public static synchronized boolean addHoldDocument() {
        // Header first, then one entry per in-memory line, the order the remote key assignment
        // relies on.
        List<Object> holdEntities = new ArrayList<Object>();
        try {
            // temporary negative record key for the header
            String masRecKey = -1L * System.currentTimeMillis() + "";
            // One timestamp serves as hold date and as create and update time for header and
            // lines.
            Date timeStamp = new Date();

            // Copies register settings onto zposmas first, as createDocument does.
            ZposGlobal.zposlogic.zposmas.currId = ZposGlobal.zposlogic.zposSetting.currId;
            ZposGlobal.zposlogic.zposmas.currRate = ZposGlobal.zposlogic.zposSetting.currRate;
            ZposGlobal.zposlogic.zposmas.taxFlg = ZposGlobal.zposlogic.zposSetting.taxFlg;
            ZposGlobal.zposlogic.zposmas.taxId = ZposGlobal.zposlogic.zposSetting.taxId;
            ZposGlobal.zposlogic.zposmas.taxRate = ZposGlobal.zposlogic.zposSetting.taxRate;
            ZposGlobal.zposlogic.zposmas.userId = ZposGlobal.zposlogic.zposSetting.userId;

            // The next hold number is the POS's highest hold MAS_NO plus one, so 7 gives 8. Any
            // exception, such as a null maximum when no holds exist, falls back to 1.
            String maxMasNoSql = "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS_HOLD WHERE  POS_NO = ? ";
            try {
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
                    // Remote path: one row set holding a row is expected; anything else leaves the
                    // number at 1.
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(maxMasNoSql, new Object[]{ZposGlobal.zposlogic.zposSetting.posNo});
                    ZposGlobal.zposlogic.zposmas.masNo = 1;
                    if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                        ZposGlobal.zposlogic.zposmas.masNo = rowSets.get(0).getBigDecimal("MAS_NO").intValue() + 1;
                        rowSets.clear();
                    }
                } else {
                    // The local path reads the maximum through a PosmasHold bean.
                    List<Object> entities = LocalPersistence.getResultList(PosmasHold.class, "SELECT MAX(MAS_NO) AS MAS_NO FROM POSMAS_HOLD WHERE POS_NO = ? ", new Object[]{ZposGlobal.zposlogic.zposSetting.posNo});
                    ZposGlobal.zposlogic.zposmas.masNo = entities == null || entities.isEmpty() ? 1 : ((PosmasHold) entities.get(0)).getMasNo().intValue() + 1;
                }
            } catch (Exception ex) {
                ZposGlobal.zposlogic.zposmas.masNo = 1;
            }
            // The hold document id is derived from the timestamp and the hold number.
            ZposGlobal.zposlogic.zposmas.docId = ZposCommonUtility.getHoldDocIdForNewDocument(timeStamp, ZposGlobal.zposlogic.zposmas.masNo);

            PosmasHold posmasHold = new PosmasHold();

            posmasHold.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
            posmasHold.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
            posmasHold.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
            posmasHold.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);

            posmasHold.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
            posmasHold.setBeforeDisc(ZposGlobal.zposlogic.zposmas.beforeDisc == null ? null : ZposGlobal.zposlogic.zposmas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setCardNo(ZposGlobal.zposlogic.zposmas.vipCardNo);
            posmasHold.setChange(ZposGlobal.zposlogic.zposmas.change == null ? null : ZposGlobal.zposlogic.zposmas.change.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setChristianName(ZposGlobal.zposlogic.zposmas.vipChristianName);
            posmasHold.setClassId(ZposGlobal.zposlogic.zposmas.vipClassId);
            // Hold headers always start with zero cumulative points, and below with a zero deposit
            // total.
            posmasHold.setCumPts(BigDecimal.ZERO);

            posmasHold.setCurrId(ZposGlobal.zposlogic.zposmas.currId);
            posmasHold.setCurrRate(ZposGlobal.zposlogic.zposmas.currRate == null ? null : ZposGlobal.zposlogic.zposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setDepositType("");

            posmasHold.setDocId(ZposGlobal.zposlogic.zposmas.docId);
            // The header date is the truncated timestamp; the lines below keep the full timestamp.
            posmasHold.setDocDate(ZposCommonUtility.getTruncDate(timeStamp));

            posmasHold.setEmpId1(ZposGlobal.zposlogic.zposmas.empId1);
            posmasHold.setEmpId2(ZposGlobal.zposlogic.zposmas.empId2);
            posmasHold.setGrantTotal(ZposGlobal.zposlogic.zposmas.grandTotal == null ? null : ZposGlobal.zposlogic.zposmas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setGrantTotalDeposit(BigDecimal.ZERO);

            posmasHold.setLineCount(ZposGlobal.zposlogic.zposlineList.size());
            posmasHold.setLumpsumDisc(ZposGlobal.zposlogic.zposmas.lumpsuDisc == null ? null : ZposGlobal.zposlogic.zposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));

            posmasHold.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo + ""));
            posmasHold.setName(ZposGlobal.zposlogic.zposmas.vipName);
            posmasHold.setPayMoney(ZposGlobal.zposlogic.zposmas.payMoney == null ? null : ZposGlobal.zposlogic.zposmas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setPayVoucher(ZposGlobal.zposlogic.zposmas.payVoucher == null ? null : ZposGlobal.zposlogic.zposmas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setPayCount(ZposGlobal.zposlogic.zpospayList.size());
            posmasHold.setReceivable(ZposGlobal.zposlogic.zposmas.receivable == null ? null : ZposGlobal.zposlogic.zposmas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setReceive(ZposGlobal.zposlogic.zposmas.receive == null ? null : ZposGlobal.zposlogic.zposmas.receive.setScale(9, BigDecimal.ROUND_DOWN));

            // Temporary negative key, replaced by server keys on the remote path.
            posmasHold.setRecKey(new BigDecimal(masRecKey));
            posmasHold.setRefDocId(ZposGlobal.zposlogic.zposmas.refDocId);
            posmasHold.setRefNo(ZposGlobal.zposlogic.zposmas.refNo);
            posmasHold.setRemark(ZposGlobal.zposlogic.zposmas.remark);
            posmasHold.setRefShopId(ZposGlobal.zposlogic.zposmas.refShopId);
            posmasHold.setStatusFlg('A');
            posmasHold.setTaxFlg(ZposGlobal.zposlogic.zposmas.taxFlg == null ? null : ZposGlobal.zposlogic.zposmas.taxFlg.charAt(0));
            posmasHold.setTaxId(ZposGlobal.zposlogic.zposmas.taxId);
            posmasHold.setTaxRate(ZposGlobal.zposlogic.zposmas.taxRate == null ? null : ZposGlobal.zposlogic.zposmas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
            // Tax reference and invoice numbers are carried only for E and J documents.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType) || "J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                posmasHold.setTaxRefNo(ZposGlobal.zposlogic.zposmas.taxRefNo);
                posmasHold.setTaxInvNo(ZposGlobal.zposlogic.zposmas.taxInvNo);
            }

            posmasHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeStamp));

            posmasHold.setTotalDisc(ZposGlobal.zposlogic.zposmas.totalDisc == null ? null : ZposGlobal.zposlogic.zposmas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTotalNet(ZposGlobal.zposlogic.zposmas.totalNet == null ? null : ZposGlobal.zposlogic.zposmas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTotalTax(ZposGlobal.zposlogic.zposmas.totalTax == null ? null : ZposGlobal.zposlogic.zposmas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
            // Hold headers are written with an empty trace key.
            posmasHold.setTraceRecKey("");
            posmasHold.setTransType(ZposGlobal.zposlogic.zposmas.transType == null ? null : ZposGlobal.zposlogic.zposmas.transType.charAt(0));

            posmasHold.setVipId(ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0 ? ZposGlobal.zposlogic.zposmas.vipID : null);

            posmasHold.setPmId(ZposGlobal.zposlogic.zposmas.pmId);

            posmasHold.setHeadCount(ZposGlobal.zposlogic.zposmas.headCount);
            posmasHold.setZoneId(ZposGlobal.zposlogic.zposmas.tableId);

            posmasHold.setCheckin(ZposGlobal.zposlogic.zposmas.checkIn);
            posmasHold.setCheckout(ZposGlobal.zposlogic.zposmas.checkOut);

            posmasHold.setSourceId(ZposGlobal.zposlogic.zposmas.sourceId);

            posmasHold.setDaddrName(ZposGlobal.zposlogic.zposmas.daddrName);
            posmasHold.setDaddress1(ZposGlobal.zposlogic.zposmas.daddress1);
            posmasHold.setDaddress2(ZposGlobal.zposlogic.zposmas.daddress2);
            posmasHold.setDaddress3(ZposGlobal.zposlogic.zposmas.daddress3);
            posmasHold.setDaddress4(ZposGlobal.zposlogic.zposmas.daddress4);
            posmasHold.setDcityId(ZposGlobal.zposlogic.zposmas.dcityId);
            posmasHold.setDstateId(ZposGlobal.zposlogic.zposmas.dstateId);
            posmasHold.setDcountryId(ZposGlobal.zposlogic.zposmas.dcountryId);
            posmasHold.setDpostalcode(ZposGlobal.zposlogic.zposmas.dpostalcode);
            posmasHold.setDphone(ZposGlobal.zposlogic.zposmas.dphone);
            posmasHold.setDfax(ZposGlobal.zposlogic.zposmas.dfax);
            posmasHold.setDzoneId(ZposGlobal.zposlogic.zposmas.dzoneId);
            posmasHold.setDattnTo(ZposGlobal.zposlogic.zposmas.dattnTo);

            posmasHold.setCreateDate(timeStamp);
            posmasHold.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);

            posmasHold.setLastupdate(timeStamp);
            posmasHold.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
            holdEntities.add(posmasHold);

            BigDecimal lineRecKey = BigDecimal.ZERO;
            // One PoslineHold per in-memory line, read straight from the list rather than through
            // getZposline.
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++) {
                PoslineHold poslineHold = new PoslineHold();
                ZposGlobal.zposlogic.zposline = ZposGlobal.zposlogic.zposlineList.get(i);

                poslineHold.setMainRecKey(new BigInteger(masRecKey));
                poslineHold.setMasRecKey(new BigInteger(masRecKey));
                // temporary negative record key for the line
                lineRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(ZposConstants.MINUS_ONE);
                // The line key for index i is −(now + i + 1), so a clock value of 1000 gives -1001
                // and -1002 for the first two lines.
                poslineHold.setRecKey(lineRecKey);
                // Hold line numbers are the list position plus one.
                poslineHold.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                poslineHold.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                poslineHold.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                poslineHold.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                poslineHold.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                poslineHold.setBatchId1("");
                poslineHold.setBatchId2("");
                poslineHold.setBatchId3("");
                poslineHold.setBatchId4("");
                poslineHold.setCamPrice(ZposGlobal.zposlogic.zposline.structZposline.camPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setCashCarryFlg(ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg);
                poslineHold.setTakeawayFlg(ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg);
                poslineHold.setCurrId(ZposGlobal.zposlogic.zposmas.currId);
                poslineHold.setCurrRate(ZposGlobal.zposlogic.zposmas.currRate == null ? null : ZposGlobal.zposlogic.zposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setDiscChr(ZposGlobal.zposlogic.zposline.structZposline.discChr);
                poslineHold.setDiscId(ZposGlobal.zposlogic.zposline.structZposline.discId);
                poslineHold.setDiscName(ZposGlobal.zposlogic.zposline.structZposline.discName);
                poslineHold.setDiscNum(ZposGlobal.zposlogic.zposline.structZposline.discNum == null ? null : ZposGlobal.zposlogic.zposline.structZposline.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                // A missing or empty discount type is held as 'N'; getHoldDocument tests for N
                // when it restores a line.
                poslineHold.setDiscType(ZposGlobal.zposlogic.zposline.structZposline.discType == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) ? CHARACTER_NO : ZposGlobal.zposlogic.zposline.structZposline.discType.charAt(0));
                // The line date keeps the full timestamp, unlike the truncated header date.
                poslineHold.setDocDate(timeStamp);

                poslineHold.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                poslineHold.setEmpId1(ZposGlobal.zposlogic.zposline.structZposline.empId1 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId1) ? ZposGlobal.zposlogic.zposmas.empId1 : ZposGlobal.zposlogic.zposline.structZposline.empId1);
                poslineHold.setEmpId2(ZposGlobal.zposlogic.zposline.structZposline.empId2 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId2) ? ZposGlobal.zposlogic.zposmas.empId2 : ZposGlobal.zposlogic.zposline.structZposline.empId2);
                poslineHold.setHeadFlg(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? null : ZposGlobal.zposlogic.zposline.structZposline.headFlg.charAt(0));
                poslineHold.setLineTax(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotal(ZposGlobal.zposlogic.zposline.structZposline.lineTotal == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotalAftdisc(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotalNet(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineType((ZposGlobal.zposlogic.zposline.structZposline.lineType == null) ? null : ZposGlobal.zposlogic.zposline.structZposline.lineType.charAt(0));
                poslineHold.setListPrice(ZposGlobal.zposlogic.zposline.structZposline.listPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setMcId(ZposGlobal.zposlogic.zposline.structZposline.mcId);
                poslineHold.setSubMcId(ZposGlobal.zposlogic.zposline.structZposline.subMcId);
                poslineHold.setSubMcRemark(ZposGlobal.zposlogic.zposline.structZposline.subMcRemark);
                poslineHold.setPbcamCode(ZposGlobal.zposlogic.zposline.structZposline.pbcamCode);
                poslineHold.setPbcamLocId(ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId);
                poslineHold.setPbcamDocId(ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId);
                poslineHold.setPbcamRecKey(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey == null ? null : ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey.toBigInteger());
                poslineHold.setMinPrice(ZposGlobal.zposlogic.zposline.structZposline.minPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setModel(ZposGlobal.zposlogic.zposline.structZposline.model);
                poslineHold.setName(ZposGlobal.zposlogic.zposline.structZposline.name);
                poslineHold.setNetPrice(ZposGlobal.zposlogic.zposline.structZposline.netPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setOriRecKey(ZposGlobal.zposlogic.zposline.structZposline.oriRecKey);
                poslineHold.setPluId(ZposGlobal.zposlogic.zposline.structZposline.pluId);
                // Stores the per-unit fixed campaign points, which getHoldDocument reads back
                // without dividing.
                poslineHold.setPts(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setRef1(ZposGlobal.zposlogic.zposline.structZposline.ref1);
                poslineHold.setRef2(ZposGlobal.zposlogic.zposline.structZposline.ref2);
                poslineHold.setRef3(ZposGlobal.zposlogic.zposline.structZposline.ref3);
                poslineHold.setRef4(ZposGlobal.zposlogic.zposline.structZposline.ref4);
                poslineHold.setRefNo(ZposGlobal.zposlogic.zposline.structZposline.refNo);
                poslineHold.setPassCode(ZposGlobal.zposlogic.zposline.structZposline.passCode);
                poslineHold.setRemark(ZposGlobal.zposlogic.zposline.structZposline.remark);
                poslineHold.setSrcCode(ZposGlobal.zposlogic.zposline.structZposline.srcCode);
                poslineHold.setSrcDocId(ZposGlobal.zposlogic.zposline.structZposline.srcDocId);
                poslineHold.setSrcLineRecKey(ZposGlobal.zposlogic.zposline.structZposline.srcLineRecKey);
                poslineHold.setSrcLocId(ZposGlobal.zposlogic.zposline.structZposline.srcLocId);
                poslineHold.setSrcRecKey(ZposGlobal.zposlogic.zposline.structZposline.srcRecKey);
                poslineHold.setSrnId(ZposGlobal.zposlogic.zposline.structZposline.srnId);
                poslineHold.setStkId(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                poslineHold.setStkQty(ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? null : ZposGlobal.zposlogic.zposline.structZposline.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setStkattr1(ZposGlobal.zposlogic.zposline.structZposline.stkattr1);
                poslineHold.setStkattr1Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id);
                poslineHold.setStkattr2(ZposGlobal.zposlogic.zposline.structZposline.stkattr2);
                poslineHold.setStkattr2Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id);
                poslineHold.setStkattr3(ZposGlobal.zposlogic.zposline.structZposline.stkattr3);
                poslineHold.setStkattr3Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id);
                poslineHold.setStkattr4(ZposGlobal.zposlogic.zposline.structZposline.stkattr4);
                poslineHold.setStkattr4Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id);
                poslineHold.setStkattr5(ZposGlobal.zposlogic.zposline.structZposline.stkattr5);
                poslineHold.setStkattr5Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id);
                poslineHold.setStoreId(ZposGlobal.zposlogic.zposSetting.storeId);
                poslineHold.setOriListPrice(ZposGlobal.zposlogic.zposline.structZposline.oriListPrice);
                poslineHold.setOriDiscChr(ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr);
                poslineHold.setOriDiscNum(ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum);
                poslineHold.setOriNetPrice(ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice);
                poslineHold.setTaxFlg(ZposGlobal.zposlogic.zposmas.taxFlg == null ? null : ZposGlobal.zposlogic.zposmas.taxFlg.charAt(0));
                poslineHold.setTaxId(ZposGlobal.zposlogic.zposline.structZposline.taxId);
                poslineHold.setTaxRate(ZposGlobal.zposlogic.zposline.structZposline.taxRate == null ? null : ZposGlobal.zposlogic.zposline.structZposline.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setTraceRecKey(ZposGlobal.zposlogic.zposline.structZposline.traceRecKey);
                poslineHold.setTransType(ZposGlobal.zposlogic.zposline.structZposline.transType == null ? null : ZposGlobal.zposlogic.zposline.structZposline.transType.charAt(0));
                poslineHold.setUomId(ZposGlobal.zposlogic.zposline.structZposline.uomId);
                poslineHold.setApproveEmpId(ZposGlobal.zposlogic.zposline.structZposline.approveEmpId);
                poslineHold.setVipDiscFlg(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg == null ? CHARACTER_NO : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.charAt(0));
                if ("E".equals(ZposGlobal.zposlogic.zposmas.transType) || "J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                    poslineHold.setTaxRefNo(ZposGlobal.zposlogic.zposmas.taxRefNo);
                    poslineHold.setTaxInvNo(ZposGlobal.zposlogic.zposmas.taxInvNo);
                }
                // Same VIP discount rule as createDocument (B redeem setting with X lines, then
                // the Y flag, then the default), except that the default is stored unscaled here.
                if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemCal) && ZposGlobal.zposlogic.zposline.structZposline.lineType != null && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                    poslineHold.setVipDisc(ZposGlobal.zposlogic.zposSetting.defDiscNum);
                } else {
                    String vipFlag = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg == null ? "N" : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                    if (vipFlag.equals("Y")) {
                        poslineHold.setVipDisc(ZposGlobal.zposlogic.zposmas.vipDisc == null ? null : ZposGlobal.zposlogic.zposmas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        poslineHold.setVipDisc(ZposGlobal.zposlogic.zposSetting.defDiscNum);
                    }
                }

                poslineHold.setVipId(ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0 ? ZposGlobal.zposlogic.zposmas.vipID : null);

                poslineHold.setCreateDate(timeStamp);
                poslineHold.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);
                poslineHold.setLastupdate(timeStamp);
                poslineHold.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                poslineHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeStamp));
                holdEntities.add(poslineHold);
            }

            // Remote path: server keys replace the temporary ones before the push.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                modifiedApplicationHomeVariable.setHomeUserId(ZposGlobal.zposlogic.zposSetting.userId);
                modifiedApplicationHomeVariable.setHomeOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                modifiedApplicationHomeVariable.setHomeLocId(ZposGlobal.zposlogic.zposSetting.locId);
                modifiedApplicationHomeVariable.setHomeAppCode("XPOS");
                // Asks for one key per entity; fewer than needed fails the hold before anything is
                // sent.
                List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(modifiedApplicationHomeVariable, holdEntities.size(), false);
                if (recKeys == null || recKeys.isEmpty() || recKeys.size() < holdEntities.size()) {
                    return false;
                }
                int count = 0;
                String recKey = recKeys.get(count++);
                for (Object obj : holdEntities) {
                    if (obj instanceof PosmasHold) {
                        ((PosmasHold) obj).setRecKey(new BigDecimal(recKey));
                    } else if (obj instanceof PoslineHold) {
                        ((PoslineHold) obj).setMainRecKey(new BigInteger(recKey));
                        ((PoslineHold) obj).setMasRecKey(new BigInteger(recKey));
                        ((PoslineHold) obj).setRecKey(new BigDecimal(recKeys.get(count++)));
                    }
                }
                // A one-entry skip list is passed to the push call as given.
                String[] skipsArrays = new String[1];
                skipsArrays[0] = "POSMAS_HOLD.xxxx";
                List<Object> entitiesToMerge = new ArrayList<Object>();
                entitiesToMerge.addAll(holdEntities);
                // Pushes all hold entities under POSHOLD with the register's org, location and
                // user.
                Properties properties = EPBRemoteFunctionCall.customPushEntities(
                        EpbSharedObjects.getCharset(),
                        "POSHOLD",
                        ZposGlobal.zposlogic.zposSetting.orgId,
                        ZposGlobal.zposlogic.zposSetting.locId,
                        ZposGlobal.zposlogic.zposSetting.userId,
                        entitiesToMerge,
                        skipsArrays);
                // An unresponsive or negative reply fails the hold, and the in-memory document is
                // kept.
                if (!EPBRemoteFunctionCall.isResponsive(properties, true)) {
                    return false;
                }
                if (!EPBRemoteFunctionCall.isPositiveResponse(properties, true)) {
                    return false;
                }
            } else {
                // The local path persists with the temporary negative keys.
                if (!EpbApplicationUtility.persistEntityBeanWithRecKey(holdEntities)) {
                    return false;
                }
            }
            // The audit entry is recorded with empId1 before the logic object is re-initialised.
            ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.HOLD, ZposGlobal.zposlogic.zposmas.empId1);

            // Re-initialises the shared logic and applies the header defaults, so the next sale
            // begins from default values.
            ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                    ZposGlobal.zposlogic.zposSetting.locId,
                    ZposGlobal.zposlogic.zposSetting.appCode);
            ZposCommonUtility.defValueToPosmas();
            return true;
        } catch (Throwable ex) {
            // Logs the failure; the in-memory document is left untouched for another attempt.
            LOG.error("Add hold document failed!", ex);
            return false;
        }
    }

    /**
     * Loads a saved document into the shared logic by id. REPRINT reads local tables. RETURN reads
     * from the server when appSettingReturnOnline is Y, keeps only lines with quantity left to
     * return and marks them E with a source link. It returns false when the header, lines or, with
     * needPayDetail, pays are missing; any other actionType returns true with nothing loaded.
     * Exceptions are not caught here.
     */
    public static boolean getDocument(String actionType, String docId, boolean needPayDetail) {
        // Day-only format for comparing the stored document and create dates.
        final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        if ("REPRINT".equals(actionType)) {
            List<Object> masBeans = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            List<Object> lineBeans;
            List<Object> payBeans = null;
            // Header, then lines, then pays if needed must all exist; otherwise false is returned
            // before any state changes.
            if (masBeans != null && !masBeans.isEmpty()) {
                lineBeans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
                if (lineBeans != null && !lineBeans.isEmpty()) {
                    if (needPayDetail) {
                        payBeans = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
                        if (payBeans == null || payBeans.isEmpty()) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            Posmas posmas = (Posmas) masBeans.get(0);
            // Shows the create time when it falls on the document day, otherwise the document
            // date. A document dated and created on the same day shows its create timestamp.
            ZposGlobal.zposlogic.zposmas.docDate = sf.format(posmas.getDocDate()).equals(sf.format(posmas.getCreateDate()))?posmas.getCreateDate():posmas.getDocDate();
            ZposGlobal.zposlogic.zposmas.docId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.refDocId = posmas.getRefDocId();
            ZposGlobal.zposlogic.zposmas.refDocDate = posmas.getRefDocDate();
            ZposGlobal.zposlogic.zposmas.masNo = posmas.getMasNo().intValue();
            ZposGlobal.zposlogic.zposmas.transType = posmas.getTransType().toString();
            ZposGlobal.zposlogic.zposmas.posNo = posmas.getPosNo();
            ZposGlobal.zposlogic.zposmas.currId = posmas.getCurrId();
            ZposGlobal.zposlogic.zposmas.currRate = posmas.getCurrRate();
            ZposGlobal.zposlogic.zposmas.taxFlg = posmas.getTaxFlg().toString();
            ZposGlobal.zposlogic.zposmas.taxId = posmas.getTaxId();
            ZposGlobal.zposlogic.zposmas.taxRate = posmas.getTaxRate();
            ZposGlobal.zposlogic.zposmas.taxRefNo = posmas.getTaxRefNo();
            ZposGlobal.zposlogic.zposmas.empId1 = posmas.getEmpId1();
            // Employee names are looked up from the stored ids.
            ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId1);
            ZposGlobal.zposlogic.zposmas.empId2 = posmas.getEmpId2();
            ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId2);
            ZposGlobal.zposlogic.zposmas.userId = posmas.getCreateUserId();
            ZposGlobal.zposlogic.zposmas.cumPts = posmas.getCumPts();
            ZposGlobal.zposlogic.zposmas.grandTotal = posmas.getGrantTotal();
            ZposGlobal.zposlogic.zposmas.lumpsuDisc = posmas.getLumpsumDisc();
            ZposGlobal.zposlogic.zposmas.beforeDisc = posmas.getBeforeDisc();
            ZposGlobal.zposlogic.zposmas.change = posmas.getChange();
            // mustPay and receivable both take the stored receivable.
            ZposGlobal.zposlogic.zposmas.mustPay = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.payMoney = posmas.getPayMoney();
            ZposGlobal.zposlogic.zposmas.receivable = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.receive = posmas.getReceive();
            ZposGlobal.zposlogic.zposmas.totalDisc = posmas.getTotalDisc();
            ZposGlobal.zposlogic.zposmas.totalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.totalTax = posmas.getTotalTax();
            // Points are zero when the VIP points setting is N, and a null stored value is read as
            // zero.
            ZposGlobal.zposlogic.zposmas.totalPts  = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ? BigDecimal.ZERO : posmas.getTotalPts()==null?BigDecimal.ZERO:posmas.getTotalPts();
            ZposGlobal.zposlogic.zposmas.totalStkQty = posmas.getTotalStkQty();
            ZposGlobal.zposlogic.zposmas.payVoucher = posmas.getPayVoucher();
            ZposGlobal.zposlogic.zposmas.refNo = posmas.getRefNo();
            ZposGlobal.zposlogic.zposmas.remark = posmas.getRemark();
            ZposGlobal.zposlogic.zposmas.vipCardNo = posmas.getCardNo();
            ZposGlobal.zposlogic.zposmas.vipChristianName = posmas.getChristianName();
            ZposGlobal.zposlogic.zposmas.vipClassId = posmas.getClassId();
            // A null VIP discount falls back to the default discount number.
            ZposGlobal.zposlogic.zposmas.vipDisc = posmas.getVipDisc()==null?ZposGlobal.zposlogic.zposSetting.defDiscNum:posmas.getVipDisc();
            ZposGlobal.zposlogic.zposmas.vipID = posmas.getVipId();
            // A null or zero point coefficient is read as one.
            ZposGlobal.zposlogic.zposmas.vipPointCoef = (posmas.getVipPointCoef()!=null&&posmas.getVipPointCoef().compareTo(BigDecimal.ZERO)!=0)?posmas.getVipPointCoef():BigDecimal.ONE;
            ZposGlobal.zposlogic.zposmas.vipName = posmas.getName();
            // Reloads the VIP by id into zposVip.
            ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, true);
            ZposGlobal.zposlogic.zposmas.pmId = posmas.getPmId();
            ZposGlobal.zposlogic.zposmas.timeslotId = posmas.getTimeslotId();
            ZposGlobal.zposlogic.zposmas.dlyDate = posmas.getDlyDate();
            ZposGlobal.zposlogic.zposmas.RoundAmt = posmas.getRoundAmt();
            ZposGlobal.zposlogic.zposmas.tableId = posmas.getZoneId();
            ZposGlobal.zposlogic.zposmas.sourceId = posmas.getSourceId();
            ZposGlobal.zposlogic.zposmas.masNoChr = posmas.getMasNoChr();
            ZposGlobal.zposlogic.zposmas.taxInvNo = posmas.getTaxInvNo();
            ZposGlobal.zposlogic.zposmas.daddrName = posmas.getDaddrName();
            ZposGlobal.zposlogic.zposmas.daddress1 = posmas.getDaddress1();
            ZposGlobal.zposlogic.zposmas.daddress2 = posmas.getDaddress2();
            ZposGlobal.zposlogic.zposmas.daddress3 = posmas.getDaddress3();
            ZposGlobal.zposlogic.zposmas.daddress4 = posmas.getDaddress4();
            ZposGlobal.zposlogic.zposmas.dcityId = posmas.getDcityId();
            ZposGlobal.zposlogic.zposmas.dstateId = posmas.getDstateId();
            ZposGlobal.zposlogic.zposmas.dcountryId = posmas.getDcountryId();
            ZposGlobal.zposlogic.zposmas.dpostalcode = posmas.getDpostalcode();
            ZposGlobal.zposlogic.zposmas.dphone = posmas.getDphone();
            ZposGlobal.zposlogic.zposmas.dfax = posmas.getDfax();
            ZposGlobal.zposlogic.zposmas.dzoneId = posmas.getDzoneId();
            ZposGlobal.zposlogic.zposmas.dattnTo = posmas.getDattnTo();
            ZposGlobal.zposlogic.zposmas.createDate = posmas.getCreateDate();

            // The header list is cleared once it has been copied.
            masBeans.clear();

            for (Object obj : lineBeans) {
                Posline posline = (Posline) obj;

                // addPosline(true) creates the new current line that the assignments below fill,
                // and addZposlineToList(true) then appends it, so these two calls bracket each
                // line.
                ZposGlobal.zposlogic.addPosline(true);

                ZposGlobal.zposlogic.zposline.structZposline.lineNo = posline.getLineNo().intValue();
                ZposGlobal.zposlogic.zposline.structZposline.lineType = posline.getLineType() == null ? null : posline.getLineType().toString();
                ZposGlobal.zposlogic.zposline.structZposline.batchId1 = posline.getBatchId1();
                ZposGlobal.zposlogic.zposline.structZposline.batchId2 = posline.getBatchId2();
                ZposGlobal.zposlogic.zposline.structZposline.batchId3 = posline.getBatchId3();
                ZposGlobal.zposlogic.zposline.structZposline.batchId4 = posline.getBatchId4();
                // A missing campaign price falls back to the net price.
                ZposGlobal.zposlogic.zposline.structZposline.camPrice = posline.getCamPrice()==null?posline.getNetPrice():posline.getCamPrice();
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = posline.getCashCarryFlg();
                ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = posline.getTakeawayFlg();
                ZposGlobal.zposlogic.zposline.structZposline.discChr = posline.getDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.discId = posline.getDiscId();
                ZposGlobal.zposlogic.zposline.structZposline.discName = posline.getDiscName();
                ZposGlobal.zposlogic.zposline.structZposline.discNum = posline.getDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.discType = posline.getDiscType() == null ? null : posline.getDiscType().toString();
                // Line salesperson ids are copied only when pay detail is loaded.
                if (needPayDetail) {
                    ZposGlobal.zposlogic.zposline.structZposline.empId1 = posline.getEmpId1();
                    ZposGlobal.zposlogic.zposline.structZposline.empId2 = posline.getEmpId2();
                }
                // A missing head flag is read as Y.
                ZposGlobal.zposlogic.zposline.structZposline.headFlg = posline.getHeadFlg() == null ? "Y" : posline.getHeadFlg().toString();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = posline.getLineTax();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotal = posline.getLineTotal();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = posline.getLineTotalAftdisc();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = posline.getLineTotalNet();
                // Line discount is the total before discount minus the total after it, so 100 − 90
                // = 10; both values must be non-null.
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotal.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = posline.getListPrice();
                // Missing ids are loaded as empty strings, here and for the stock and attribute
                // ids below.
                ZposGlobal.zposlogic.zposline.structZposline.mcId = posline.getMcId()==null?"":posline.getMcId();
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = posline.getMinPrice();
                ZposGlobal.zposlogic.zposline.structZposline.model = posline.getModel();
                ZposGlobal.zposlogic.zposline.structZposline.name = posline.getName();
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = posline.getOriListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = posline.getOriDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = posline.getOriDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = posline.getOriNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.pluId = posline.getPluId();
                ZposGlobal.zposlogic.zposline.structZposline.pts = posline.getPts();
                ZposGlobal.zposlogic.zposline.structZposline.ref1 = posline.getRef1();
                ZposGlobal.zposlogic.zposline.structZposline.ref2 = posline.getRef2();
                ZposGlobal.zposlogic.zposline.structZposline.ref3 = posline.getRef3();
                ZposGlobal.zposlogic.zposline.structZposline.ref4 = posline.getRef4();
                ZposGlobal.zposlogic.zposline.structZposline.remark = posline.getRemark();
                ZposGlobal.zposlogic.zposline.structZposline.refNo = posline.getRefNo();
                ZposGlobal.zposlogic.zposline.structZposline.passCode = posline.getPassCode();
                ZposGlobal.zposlogic.zposline.structZposline.srnId = posline.getSrnId();
                ZposGlobal.zposlogic.zposline.structZposline.stkId = posline.getStkId()==null?"":posline.getStkId();
                ZposGlobal.zposlogic.zposline.structZposline.stkQty = posline.getStkQty();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = posline.getStkattr1()==null?"":posline.getStkattr1();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = posline.getStkattr1Id()==null?"":posline.getStkattr1Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = posline.getStkattr2()==null?"":posline.getStkattr2();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = posline.getStkattr2Id()==null?"":posline.getStkattr2Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = posline.getStkattr3()==null?"":posline.getStkattr3();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = posline.getStkattr3Id()==null?"":posline.getStkattr3Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = posline.getStkattr4()==null?"":posline.getStkattr4();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = posline.getStkattr4Id()==null?"":posline.getStkattr4Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = posline.getStkattr5()==null?"":posline.getStkattr5();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = posline.getStkattr5Id()==null?"":posline.getStkattr5Id();
                ZposGlobal.zposlogic.zposline.structZposline.subMcId = posline.getSubMcId()==null?"":posline.getSubMcId();
                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = posline.getSubMcRemark();
                if ("I".equals(posline.getTransType() + "")||"K".equals(posline.getTransType() + "")) {
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "G"; //交易类型为I或K时改为G
                }else{
                    ZposGlobal.zposlogic.zposline.structZposline.transType = posline.getTransType()==null?null:posline.getTransType().toString();
                }
                ZposGlobal.zposlogic.zposline.structZposline.taxId = posline.getTaxId();
                ZposGlobal.zposlogic.zposline.structZposline.taxRate = posline.getTaxRate();
                ZposGlobal.zposlogic.zposline.structZposline.uomId = posline.getUomId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDisc = posline.getVipDisc();
                ZposGlobal.zposlogic.zposline.structZposline.vipId = posline.getVipId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = posline.getVipDiscFlg()==null?"N":posline.getVipDiscFlg().toString();
                // With a PLU id the PLU is looked up to restore brand, categories and minimum
                // price.
                if (ZposGlobal.zposlogic.zposline.structZposline.pluId!=null&&!"".equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)) {
                    boolean bool = ZposGlobal.zposlogic.zposPlu.getPlu(ZposGlobal.zposlogic.zposline.structZposline.pluId);

                    if (bool) {
                        ZposGlobal.zposlogic.zposline.structZposline.brandId = ZposGlobal.zposlogic.zposPlu.brandId;
                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id = ZposGlobal.zposlogic.zposPlu.cat1Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat2Id = ZposGlobal.zposlogic.zposPlu.cat2Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id = ZposGlobal.zposlogic.zposPlu.cat3Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat4Id = ZposGlobal.zposlogic.zposPlu.cat4Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id = ZposGlobal.zposlogic.zposPlu.cat5Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat6Id = ZposGlobal.zposlogic.zposPlu.cat6Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id = ZposGlobal.zposlogic.zposPlu.cat7Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat8Id = ZposGlobal.zposlogic.zposPlu.cat8Id;
                        ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;

                        //针对商品行获取积分系数
                        if (!"".equals(posline.getStkId())&&posline.getLineType() != null&&"N".equals(posline.getLineType() + "")) {
                            // When the PLU is found, N lines with a non-empty stock id get
                            // coefficient one and other lines the PLU coefficient; a null stock id
                            // also passes the non-empty test.
                            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = BigDecimal.ONE;
                        } else if(!"".equals(posline.getStkId())){
                            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposPlu.vipPointCoef;
                        }
                    } else {
                        //针对商品行获取积分系数
                        if (posline.getStkId()!=null&&!"".equals(posline.getStkId())&&posline.getLineType() != null && "N".equals(posline.getLineType() + "")) {
                            // When the PLU is not found, only N lines with a stock id get
                            // coefficient one; the others keep what addPosline gave them.
                            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = BigDecimal.ONE;
                        }
                    }
                }
                ZposGlobal.zposlogic.addZposlineToList(true);
            }
            // The line list is cleared once copied.
            lineBeans.clear();

            // Without pay detail the document is complete after the lines.
            if (!needPayDetail) {
                return true;
            }

            // Each pay gets its flags from its payment method; a missing method leaves them unset.
            for (Object obj : payBeans) {
                Pospay pospay = (Pospay) obj;
                ZposGlobal.zposlogic.addZpospay();
                ZposGlobal.zposlogic.zpospay.structZpospay.lineNo = pospay.getLineNo()==null?null:pospay.getLineNo().intValue();
                ZposGlobal.zposlogic.zpospay.structZpospay.name = pospay.getName();
                ZposGlobal.zposlogic.zpospay.structZpospay.pmId = pospay.getPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.payChange = pospay.getPayChange()==null?null:pospay.getPayChange();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney =  pospay.getPayCurrMoney()==null?null:pospay.getPayCurrMoney();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = pospay.getPayCurrId();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = pospay.getPayCurrRate();
                ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney()==null?null:pospay.getPayMoney();
                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive()==null?null:pospay.getPayReceive();
                ZposGlobal.zposlogic.zpospay.structZpospay.payRef = pospay.getPayRef();
                ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt();
                ZposGlobal.zposlogic.zpospay.structZpospay.subPmId = pospay.getSubPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.remark = pospay.getRemark();
                
                List<Object> beans = LocalPersistence.getResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", 
                new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, pospay.getPmId()});            
                if (beans != null && !beans.isEmpty()) {
                    PosPayMethod pospaymetod = (PosPayMethod) beans.get(0);
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = pospaymetod.getCardnoShowFlg1()==null?"N":pospaymetod.getCardnoShowFlg1().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = pospaymetod.getCardnoShowFlg2()==null?"N":pospaymetod.getCardnoShowFlg2().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = pospaymetod.getCardnoShowFlg3()==null?"N":pospaymetod.getCardnoShowFlg3().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = pospaymetod.getCardnoShowFlg4()==null?"N":pospaymetod.getCardnoShowFlg4().toString();
                    // Missing flags default to N, and a missing reference type defaults to B.
                    ZposGlobal.zposlogic.zpospay.structZpospay.refType = pospaymetod.getRefType()==null? "B" : pospaymetod.getRefType().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = pospaymetod.getCashboxFlg()==null?"N":pospaymetod.getCashboxFlg().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = pospaymetod.getRefFlg()==null?"N":pospaymetod.getRefFlg().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = pospaymetod.getChangeFlg()==null?"N":pospaymetod.getChangeFlg().toString();
                }
                ZposGlobal.zposlogic.addZpospayToList();
            }
            payBeans.clear();
        } else if ("RETURN".equals(actionType)) {
            List<Object> masBeans;
            // Return lookups go to the server when return-online is Y and to local tables
            // otherwise; the same choice applies to lines and pays.
            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingReturnOnline)){
                masBeans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, Posmas.class);
            } else{
                masBeans = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            }
            if (masBeans == null||masBeans.isEmpty()) {
                return false;
            }
            List<Object> lineBeans;
            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingReturnOnline)){
                lineBeans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Posline.class);
            } else{
                lineBeans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            }
            if (lineBeans == null ||lineBeans.isEmpty()) {
                return false;
            }
            List<Object> payBeans;
            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingReturnOnline)){
                payBeans = needPayDetail?EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Pospay.class):null;
            } else{
                payBeans = needPayDetail?LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}):null;
            }
            // Pays are required only with needPayDetail.
            if (needPayDetail && (payBeans == null ||payBeans.isEmpty())) {
                return false;
            }
            Posmas posmas = (Posmas) masBeans.get(0);
            ZposGlobal.zposlogic.zposmas.beforeDisc = posmas.getBeforeDisc();
            ZposGlobal.zposlogic.zposmas.change = posmas.getChange();
            ZposGlobal.zposlogic.zposmas.currId = posmas.getCurrId();
            ZposGlobal.zposlogic.zposmas.currRate = posmas.getCurrRate();
            ZposGlobal.zposlogic.zposmas.docId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.empId1 = posmas.getEmpId1();
            ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(posmas.getEmpId1());
            ZposGlobal.zposlogic.zposmas.empId2 = posmas.getEmpId2();
            ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(posmas.getEmpId2());
            ZposGlobal.zposlogic.zposmas.grandTotal = posmas.getGrantTotal();
            ZposGlobal.zposlogic.zposmas.lumpsuDisc = posmas.getLumpsumDisc();
            ZposGlobal.zposlogic.zposmas.mustPay = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.payMoney = posmas.getPayMoney();
            ZposGlobal.zposlogic.zposmas.payVoucher = posmas.getPayVoucher();
            ZposGlobal.zposlogic.zposmas.posNo = posmas.getPosNo();
            ZposGlobal.zposlogic.zposmas.receivable = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.receive = posmas.getReceive();
            ZposGlobal.zposlogic.zposmas.refNo = posmas.getRefNo();
            // The loaded document becomes the reference: its id, shop, date and payment method are
            // stored in the ref fields.
            ZposGlobal.zposlogic.zposmas.refDocId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.refShopId=posmas.getRefShopId();
            ZposGlobal.zposlogic.zposmas.refDocDate = posmas.getDocDate();
            ZposGlobal.zposlogic.zposmas.pmId = posmas.getPmId();
            ZposGlobal.zposlogic.zposmas.refPmId = posmas.getPmId();
            ZposGlobal.zposlogic.zposmas.taxFlg = posmas.getTaxFlg() + "";
            ZposGlobal.zposlogic.zposmas.taxId = posmas.getTaxId();
            ZposGlobal.zposlogic.zposmas.taxRate = posmas.getTaxRate();
            ZposGlobal.zposlogic.zposmas.taxRefNo = posmas.getTaxRefNo();
            ZposGlobal.zposlogic.zposmas.totalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.totalTax = posmas.getTotalTax();
            ZposGlobal.zposlogic.zposmas.totalDisc = posmas.getTotalDisc();
            ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ? BigDecimal.ZERO : posmas.getTotalPts();
            // Original net and points are kept apart for calDocumentMasTotal, which uses them to
            // keep or recompute points for E documents.
            ZposGlobal.zposlogic.zposmas.oriTotalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.oriTotalPts = posmas.getTotalPts();
            ZposGlobal.zposlogic.zposmas.traceRecKey = posmas.getTraceRecKey();
            ZposGlobal.zposlogic.zposmas.vipCardNo = posmas.getCardNo();
            ZposGlobal.zposlogic.zposmas.vipChristianName = posmas.getChristianName();
            ZposGlobal.zposlogic.zposmas.vipClassId = posmas.getClassId();
            ZposGlobal.zposlogic.zposmas.vipDisc = posmas.getVipDisc();
            ZposGlobal.zposlogic.zposmas.vipID = posmas.getVipId();
            ZposGlobal.zposlogic.zposmas.vipPointCoef = posmas.getVipPointCoef();
            ZposGlobal.zposlogic.zposmas.vipName = posmas.getName();
            ZposGlobal.zposlogic.zposmas.RoundAmt = posmas.getRoundAmt();
            ZposGlobal.zposlogic.zposmas.tableId = posmas.getZoneId();
            ZposGlobal.zposlogic.zposmas.daddrName = posmas.getDaddrName();
            ZposGlobal.zposlogic.zposmas.daddress1 = posmas.getDaddress1();
            ZposGlobal.zposlogic.zposmas.daddress2 = posmas.getDaddress2();
            ZposGlobal.zposlogic.zposmas.daddress3 = posmas.getDaddress3();
            ZposGlobal.zposlogic.zposmas.daddress4 = posmas.getDaddress4();
            ZposGlobal.zposlogic.zposmas.dcityId = posmas.getDcityId();
            ZposGlobal.zposlogic.zposmas.dstateId = posmas.getDstateId();
            ZposGlobal.zposlogic.zposmas.dcountryId = posmas.getDcountryId();
            ZposGlobal.zposlogic.zposmas.dpostalcode = posmas.getDpostalcode();
            ZposGlobal.zposlogic.zposmas.dphone = posmas.getDphone();
            ZposGlobal.zposlogic.zposmas.dfax = posmas.getDfax();
            ZposGlobal.zposlogic.zposmas.dzoneId = posmas.getDzoneId();
            ZposGlobal.zposlogic.zposmas.dattnTo = posmas.getDattnTo();

            // Reloads the VIP with the second argument false, as getReturnDocument and
            // getHoldDocument do.
            ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, false);

            if (lineBeans.size() > 0) {
                for (Object object : lineBeans) {
                    Posline posline = (Posline) object;
                    // Fully returned lines are skipped, for example 2 sold and 2 returned.
                    if (posline.getStkQty().compareTo(posline.getRtnQty()) <= 0) {
                        continue;
                    }
                    ZposGlobal.zposlogic.addPosline();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId1 = posline.getBatchId1();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId2 = posline.getBatchId2();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId3 = posline.getBatchId3();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId4 = posline.getBatchId4();
                    ZposGlobal.zposlogic.zposline.structZposline.camPrice = posline.getCamPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = posline.getCashCarryFlg();
                    ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = posline.getTakeawayFlg();
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = posline.getDiscChr();
                    ZposGlobal.zposlogic.zposline.structZposline.discId = posline.getDiscId();
                    ZposGlobal.zposlogic.zposline.structZposline.discName = posline.getDiscName();
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = posline.getDiscNum();
                    // A null Character becomes the text "null" through this concatenation, here
                    // and for the other flag fields below.
                    ZposGlobal.zposlogic.zposline.structZposline.discType = posline.getDiscType() + "";
                    ZposGlobal.zposlogic.zposline.structZposline.empId1 = posline.getEmpId1();
                    ZposGlobal.zposlogic.zposline.structZposline.empId2 = posline.getEmpId2();
                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = posline.getHeadFlg() + "";
                    ZposGlobal.zposlogic.zposline.structZposline.lineNo = posline.getLineNo().intValue();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = posline.getLineTax();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotal = posline.getLineTotal();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = posline.getLineTotalAftdisc();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = posline.getLineTotalNet();
                    ZposGlobal.zposlogic.zposline.structZposline.lineType = posline.getLineType() + "";
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = posline.getListPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.mcId = posline.getMcId();
                    ZposGlobal.zposlogic.zposline.structZposline.minPrice = posline.getMinPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.model = posline.getModel();
                    ZposGlobal.zposlogic.zposline.structZposline.name = posline.getName();
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.pluId = posline.getPluId();
                    // Per-unit fixed points are the stored points over the sold quantity at six
                    // places HALF_UP, so 10 over 3 gives 3.333333.
                    ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = posline.getPts().divide(posline.getStkQty(), 6, RoundingMode.HALF_UP);
                    ZposGlobal.zposlogic.zposline.structZposline.ptsFlg="Y";
                    ZposGlobal.zposlogic.zposline.structZposline.ref1 = posline.getRef1();
                    ZposGlobal.zposlogic.zposline.structZposline.ref2 = posline.getRef2();
                    ZposGlobal.zposlogic.zposline.structZposline.ref3 = posline.getRef3();
                    ZposGlobal.zposlogic.zposline.structZposline.ref4 = posline.getRef4();
                    ZposGlobal.zposlogic.zposline.structZposline.refNo = posline.getRefNo();
                    ZposGlobal.zposlogic.zposline.structZposline.passCode = posline.getPassCode();
                    ZposGlobal.zposlogic.zposline.structZposline.remark = posline.getRemark();
                    // Source code XPOS together with the source document id is what createDocument
                    // uses to count a line as an exchange item.
                    ZposGlobal.zposlogic.zposline.structZposline.srcCode = "XPOS";
                    ZposGlobal.zposlogic.zposline.structZposline.srcDocId = posline.getDocId();
                    ZposGlobal.zposlogic.zposline.structZposline.srcLocId = posline.getLocId();
                    ZposGlobal.zposlogic.zposline.structZposline.srnId = posline.getSrnId();
                    ZposGlobal.zposlogic.zposline.structZposline.stkId = posline.getStkId();
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = posline.getStkQty();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = posline.getStkattr1();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = posline.getStkattr1Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = posline.getStkattr2();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = posline.getStkattr2Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = posline.getStkattr3();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = posline.getStkattr3Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = posline.getStkattr4();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = posline.getStkattr4Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = posline.getStkattr5();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = posline.getStkattr5Id();
                    ZposGlobal.zposlogic.zposline.structZposline.subMcId = posline.getSubMcId();
                    ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = posline.getSubMcRemark();
                    ZposGlobal.zposlogic.zposline.structZposline.taxId = posline.getTaxId();
                    ZposGlobal.zposlogic.zposline.structZposline.taxRate = posline.getTaxRate();
                    ZposGlobal.zposlogic.zposline.structZposline.traceRecKey = posline.getTraceRecKey();
                    // Every loaded line is marked E, whatever its stored type.
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "E";
                    ZposGlobal.zposlogic.zposline.structZposline.uomId = posline.getUomId();
                    ZposGlobal.zposlogic.zposline.structZposline.vipDisc = posline.getVipDisc();
                    ZposGlobal.zposlogic.zposline.structZposline.vipId = posline.getVipId();
                    ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = posline.getVipDiscFlg() + "";

                    //重计算净价总计    
                    if (posline.getRtnQty().compareTo(BigDecimal.ZERO) == 1) {
                        // Lines already partly returned have their totals recalculated by the line
                        // object.
                        ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                    }

                    ZposGlobal.zposlogic.addZposlineToList();
                }
            }

            if (!needPayDetail) {
                return true;
            }
            // Pays are copied in stored order; refPmId ends up holding the last pay's method id.
            if (payBeans.size() > 0) {
                for (Object obj : payBeans) {
                    Pospay pospay = (Pospay) obj;
                    ZposGlobal.zposlogic.addZpospay();
                    ZposGlobal.zposlogic.zpospay.structZpospay.lineNo = pospay.getLineNo().intValue();
                    ZposGlobal.zposlogic.zpospay.structZpospay.name = pospay.getName();
                    ZposGlobal.zposlogic.zpospay.structZpospay.pmId = pospay.getPmId();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = pospay.getPayChange();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = pospay.getPayCurrMoney();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = pospay.getPayCurrId();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = pospay.getPayCurrRate();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payRef = pospay.getPayRef();
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt();
                    ZposGlobal.zposlogic.zpospay.structZpospay.subPmId = pospay.getSubPmId();
                    ZposGlobal.zposlogic.zposmas.refPmId = pospay.getPmId();
                    List<Object> beans = LocalPersistence.getResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", 
                            new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zpospay.structZpospay.pmId});
                    if (beans != null && !beans.isEmpty()) {
                        PosPayMethod posPayMethod = (PosPayMethod) beans.get(0);
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = posPayMethod.getCardnoShowFlg1()==null?"N":posPayMethod.getCardnoShowFlg1()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = posPayMethod.getCardnoShowFlg2()==null?"N":posPayMethod.getCardnoShowFlg2()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = posPayMethod.getCardnoShowFlg3()==null?"N":posPayMethod.getCardnoShowFlg3()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = posPayMethod.getCardnoShowFlg4()==null?"N":posPayMethod.getCardnoShowFlg4()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.refType = posPayMethod.getRefType()==null?"B":posPayMethod.getRefType()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = posPayMethod.getCashboxFlg()==null?"N":posPayMethod.getCashboxFlg()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = posPayMethod.getRefFlg()==null?"N":posPayMethod.getRefFlg()+ "";
                    }
                    ZposGlobal.zposlogic.addZpospayToList();
                }
            }
        }
        return true;
    }
    /**
     * Negates copied amounts in getReturnDocument and the distribution pools of E documents in
     * distributeDocument.
     */
    private static final BigDecimal MINUSONE = new BigDecimal(-1);
    

    /**
     * Turns a saved sale and the chosen lines into a return document in the shared logic. Header
     * amounts and line totals are negated at six decimals, quantities become minus the quantity
     * still returnable, and the original pays are kept in returnOriPayList. It returns false for
     * an empty selection or when the server has no pays. Once pays are found,
     * calDocumentMasTotal(true) runs even if copying throws, and the exception then reaches the
     * caller.
     */
    public static boolean getReturnDocument(Posmas posmas, List<Posline> selectedItemList) {
        // Set only after pays are found, so the early false returns skip the recalculation.
        boolean call = false;
        
        try {
            // Cleared first so the pays of an earlier return never remain, even on a false return.
            ZposGlobal.zposlogic.returnOriPayList.clear();
            
            if (selectedItemList == null || selectedItemList.isEmpty()) {
                return false;
            }

            String docId = posmas.getDocId();
            // Pays always come from the server here, whatever the return-online setting.
            List<Object> payBeans = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[] { docId }, Pospay.class);

            if (payBeans == null || payBeans.isEmpty()) {
                return false;
            }

            call = true;
            
            ZposGlobal.zposlogic.zposmas.posNo = posmas.getPosNo();
            ZposGlobal.zposlogic.zposmas.refDocId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.refDocDate = posmas.getDocDate();
            ZposGlobal.zposlogic.zposmas.refShopId = posmas.getShopId();

            // Amounts are negated and set to six places HALF_UP, so 12.5 becomes -12.500000.
            ZposGlobal.zposlogic.zposmas.beforeDisc = posmas.getBeforeDisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.grandTotal = posmas.getGrantTotal().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.lumpsuDisc = posmas.getLumpsumDisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.receivable = posmas.getReceivable().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            // Nothing is received, paid or changed yet on the new return.
            ZposGlobal.zposlogic.zposmas.receive = BigDecimal.ZERO;
            ZposGlobal.zposlogic.zposmas.mustPay = posmas.getReceivable().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.payMoney = BigDecimal.ZERO;
            ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
            ZposGlobal.zposlogic.zposmas.totalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.totalTax = posmas.getTotalTax().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.totalDisc = posmas.getTotalDisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            
            // Points are zero when the VIP points setting is N.
            ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ? BigDecimal.ZERO : posmas.getTotalPts();

            ZposGlobal.zposlogic.zposmas.oriTotalNet = posmas.getTotalNet().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            // The negated original points are what calDocumentMasTotal reads as oriTotalPts.
            ZposGlobal.zposlogic.zposmas.oriTotalPts = posmas.getTotalPts().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
          
            ZposGlobal.zposlogic.zposmas.currId = posmas.getCurrId();
            ZposGlobal.zposlogic.zposmas.currRate = posmas.getCurrRate();
            ZposGlobal.zposlogic.zposmas.empId1 = posmas.getEmpId1();
            ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(posmas.getEmpId1());
            ZposGlobal.zposlogic.zposmas.empId2 = posmas.getEmpId2();
            ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(posmas.getEmpId2());
            ZposGlobal.zposlogic.zposmas.payVoucher = posmas.getPayVoucher();
            ZposGlobal.zposlogic.zposmas.refNo = posmas.getRefNo();
            ZposGlobal.zposlogic.zposmas.pmId = posmas.getPmId();
            ZposGlobal.zposlogic.zposmas.refPmId = posmas.getPmId();
            ZposGlobal.zposlogic.zposmas.taxFlg = posmas.getTaxFlg() + "";
            ZposGlobal.zposlogic.zposmas.taxId = posmas.getTaxId();
            ZposGlobal.zposlogic.zposmas.taxRate = posmas.getTaxRate();
            ZposGlobal.zposlogic.zposmas.taxRefNo = posmas.getTaxRefNo();
            ZposGlobal.zposlogic.zposmas.traceRecKey = posmas.getTraceRecKey();
            
            ZposGlobal.zposlogic.zposmas.vipCardNo = posmas.getCardNo();
            ZposGlobal.zposlogic.zposmas.vipChristianName = posmas.getChristianName();
            ZposGlobal.zposlogic.zposmas.vipClassId = posmas.getClassId();
            ZposGlobal.zposlogic.zposmas.vipDisc = posmas.getVipDisc();
            ZposGlobal.zposlogic.zposmas.vipID = posmas.getVipId();
            ZposGlobal.zposlogic.zposmas.vipPointCoef = posmas.getVipPointCoef();
            
            ZposGlobal.zposlogic.zposmas.vipName = posmas.getName();
            ZposGlobal.zposlogic.zposmas.RoundAmt = posmas.getRoundAmt().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.tableId = posmas.getZoneId();
            ZposGlobal.zposlogic.zposmas.daddrName = posmas.getDaddrName();
            ZposGlobal.zposlogic.zposmas.daddress1 = posmas.getDaddress1();
            ZposGlobal.zposlogic.zposmas.daddress2 = posmas.getDaddress2();
            ZposGlobal.zposlogic.zposmas.daddress3 = posmas.getDaddress3();
            ZposGlobal.zposlogic.zposmas.daddress4 = posmas.getDaddress4();
            ZposGlobal.zposlogic.zposmas.dcityId = posmas.getDcityId();
            ZposGlobal.zposlogic.zposmas.dstateId = posmas.getDstateId();
            ZposGlobal.zposlogic.zposmas.dcountryId = posmas.getDcountryId();
            ZposGlobal.zposlogic.zposmas.dpostalcode = posmas.getDpostalcode();
            ZposGlobal.zposlogic.zposmas.dphone = posmas.getDphone();
            ZposGlobal.zposlogic.zposmas.dfax = posmas.getDfax();
            ZposGlobal.zposlogic.zposmas.dzoneId = posmas.getDzoneId();
            ZposGlobal.zposlogic.zposmas.dattnTo = posmas.getDattnTo();
            // Header type E routes the document into the return branches of calDocumentMasTotal
            // and calDocumentPay.
            ZposGlobal.zposlogic.zposmas.transType = "E";
            
            ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, false);
            
            for (Posline posline : selectedItemList) {
                // Lines with no quantity left are skipped, for example 3 sold and 3 returned.
                if (posline.getStkQty().compareTo(posline.getRtnQty()) <= 0) {
                    continue;
                }

                ZposGlobal.zposlogic.addPosline();

                ZposGlobal.zposlogic.zposline.structZposline.lineNo = posline.getLineNo().intValue();

                ZposGlobal.zposlogic.zposline.structZposline.pluId = posline.getPluId();
                ZposGlobal.zposlogic.zposline.structZposline.stkId = posline.getStkId();
                ZposGlobal.zposlogic.zposline.structZposline.lineType = posline.getLineType() + "";
                ZposGlobal.zposlogic.zposline.structZposline.name = posline.getName();
                ZposGlobal.zposlogic.zposline.structZposline.model = posline.getModel();

                ZposGlobal.zposlogic.zposline.structZposline.listPrice = posline.getListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = posline.getOriListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = posline.getOriDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = posline.getOriDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = posline.getOriNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.discChr = posline.getDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.discNum = posline.getDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                
                // The sold quantity is the divisor for the per-unit price below.
                BigDecimal finalQty = posline.getStkQty();
                BigDecimal netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                BigDecimal finalTotal = posline.getLineTotalAftdisc();
                
                BigDecimal boundleDisc = posline.getLineDistBoundledisc();
                BigDecimal boundleDiscTax = posline.getLineDistBoundlediscTax();
                BigDecimal headDisc = posline.getLineDistHeaddisc();
                BigDecimal headDiscTax = posline.getLineDistHeaddiscTax();
                BigDecimal vipDisc = posline.getLineDistVipdisc();
                BigDecimal vipDiscTax = posline.getLineDistVipdiscTax();

                // Adds back every distributed discount and its tax, so an after-discount total of
                // 100 with a VIP share of -10 gives 90.
                finalTotal = finalTotal.add(boundleDisc)
                        .add(boundleDiscTax)
                        .add(headDisc)
                        .add(headDiscTax)
                        .add(vipDisc)
                        .add(vipDiscTax);
                
                boolean changedPrice = false;
                
                // distributed discounts changed the line total: derive the net price per unit from it
                if (finalTotal.compareTo(posline.getLineTotalAftdisc()) != 0) {
                    // The per-unit price is that total over the sold quantity at six places, so 90
                    // over 2 gives 45.000000, then passed through ZposArith.getRoundPrice.
                    finalTotal = finalTotal.divide(finalQty, 6, RoundingMode.HALF_UP);
                    netPrice = ZposArith.getRoundPrice(finalTotal);
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                    changedPrice = true;
                }
                
                // The return quantity is minus what remains returnable, so 3 sold and 1 returned
                // gives -2.000000.
                ZposGlobal.zposlogic.zposline.structZposline.stkQty = posline.getStkQty().subtract(posline.getRtnQty()).multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);

                ZposGlobal.zposlogic.zposline.structZposline.camPrice = posline.getCamPrice();
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = posline.getCashCarryFlg();
                ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = posline.getTakeawayFlg();

                ZposGlobal.zposlogic.zposline.structZposline.discType = posline.getDiscType() + "";
                ZposGlobal.zposlogic.zposline.structZposline.discId = posline.getDiscId();
                ZposGlobal.zposlogic.zposline.structZposline.discName = posline.getDiscName();

                ZposGlobal.zposlogic.zposline.structZposline.empId1 = posline.getEmpId1();
                ZposGlobal.zposlogic.zposline.structZposline.empId2 = posline.getEmpId2();
                ZposGlobal.zposlogic.zposline.structZposline.headFlg = posline.getHeadFlg() + "";
                
                // Line totals are the original ones negated at six places.
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = posline.getLineTax().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
                ZposGlobal.zposlogic.zposline.structZposline.lineTotal = posline.getLineTotal().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = posline.getLineTotalAftdisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = posline.getLineTotalNet().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);

                ZposGlobal.zposlogic.zposline.structZposline.mcId = posline.getMcId();
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = posline.getMinPrice();
                
                
                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "Y";
                ZposGlobal.zposlogic.zposline.structZposline.ref1 = posline.getRef1();
                ZposGlobal.zposlogic.zposline.structZposline.ref2 = posline.getRef2();
                ZposGlobal.zposlogic.zposline.structZposline.ref3 = posline.getRef3();
                ZposGlobal.zposlogic.zposline.structZposline.ref4 = posline.getRef4();
                ZposGlobal.zposlogic.zposline.structZposline.remark = posline.getRemark();
                ZposGlobal.zposlogic.zposline.structZposline.refNo = posline.getRefNo();
                ZposGlobal.zposlogic.zposline.structZposline.passCode = posline.getPassCode();
                
                ZposGlobal.zposlogic.zposline.structZposline.srcCode = "XPOS";
                ZposGlobal.zposlogic.zposline.structZposline.srcDocId = posline.getDocId();
                ZposGlobal.zposlogic.zposline.structZposline.srcLocId = posline.getLocId();
                ZposGlobal.zposlogic.zposline.structZposline.srnId = posline.getSrnId();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = posline.getStkattr1();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = posline.getStkattr1Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = posline.getStkattr2();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = posline.getStkattr2Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = posline.getStkattr3();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = posline.getStkattr3Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = posline.getStkattr4();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = posline.getStkattr4Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = posline.getStkattr5();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = posline.getStkattr5Id();
                
                ZposGlobal.zposlogic.zposline.structZposline.subMcId = posline.getSubMcId();
                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = posline.getSubMcRemark();
                ZposGlobal.zposlogic.zposline.structZposline.taxId = posline.getTaxId();
                ZposGlobal.zposlogic.zposline.structZposline.taxRate = posline.getTaxRate();
                ZposGlobal.zposlogic.zposline.structZposline.traceRecKey = posline.getTraceRecKey();
                ZposGlobal.zposlogic.zposline.structZposline.transType = "E";
                ZposGlobal.zposlogic.zposline.structZposline.uomId = posline.getUomId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDisc = posline.getVipDisc();


                ZposGlobal.zposlogic.zposline.structZposline.vipId = posline.getVipId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = posline.getVipDiscFlg() + "";
                // Points per unit are divided by the negated sold quantity, so they carry
                // the return's sign. For example, pts 30 over a sold qty of 3 gives -10.000000. The
                // divisor is never zero here because lines with stkQty <= rtnQty were skipped
                // above.
                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = posline.getPts()
                        .divide(posline.getStkQty().negate(), 6, RoundingMode.HALF_UP);

                ZposGlobal.zposlogic.zposline.structZposline.batchId1 = posline.getBatchId1();
                ZposGlobal.zposlogic.zposline.structZposline.batchId2 = posline.getBatchId2();
                ZposGlobal.zposlogic.zposline.structZposline.batchId3 = posline.getBatchId3();
                ZposGlobal.zposlogic.zposline.structZposline.batchId4 = posline.getBatchId4();

                // With a stock id, brand and categories come from the stock master; a missing
                // master leaves them unset.
                if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && ZposGlobal.zposlogic.zposline.structZposline.stkId.length() != 0) {
                    Stkmas stkmas = ZposCommonUtility.getStkmas(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                    if (stkmas != null) {
                        ZposGlobal.zposlogic.zposline.structZposline.brandId = stkmas.getBrandId();
                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id = stkmas.getCat1Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat2Id = stkmas.getCat2Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id = stkmas.getCat3Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat4Id = stkmas.getCat4Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id = stkmas.getCat5Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat6Id = stkmas.getCat6Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id = stkmas.getCat7Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat8Id = stkmas.getCat8Id();
                    }
                }

                // Partly returned lines and lines with a changed price have their totals
                // recalculated, so the totals follow the new quantity and price.
                if (posline.getRtnQty().compareTo(BigDecimal.ZERO) == 1 || changedPrice) {
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                }

                ZposGlobal.zposlogic.addZposlineToList();
            }

            // The original pays are kept aside in returnOriPayList and are not loaded into
            // zpospayList.
            if (payBeans.size() > 0) {
                for (Object payBean : payBeans) {

                    Pospay pospay = (Pospay) payBean;

                    ZposGlobal.zposlogic.returnOriPayList.add(pospay);
                }
            }
        } finally {
            // Recomputes the header totals with points once pays were found.
            if (call) {
                calDocumentMasTotal(true);
            }
        }
        
        return true;
    }

    /**
     * Finds saved A-type sales of this shop with the given id that are not in status A and still
     * have a line with quantity left to return, newest first. A blank id returns an empty list
     * without a query.
     */
    public static synchronized List<Posmas> getPosmasReturnList(String docId) {
        List<Posmas> posmasList = new ArrayList<>();
        
        if (docId == null || docId.trim().length() == 0) {
           return posmasList; 
        }
        
        // This query always goes to the server.
        List<Object> beans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSMAS WHERE DOC_ID = ? AND SHOP_ID = ? " 
                + "AND TRANS_TYPE = 'A' AND STATUS_FLG != 'A' " 
                + "AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND STK_QTY > RTN_QTY) " 
                + "ORDER BY DOC_DATE DESC", 
                new Object[]{docId, ZposGlobal.zposlogic.zposSetting.shopId}, Posmas.class);
        
        if (beans == null || beans.isEmpty()) {
            return posmasList;
        }
        
        for (Object bean : beans) {
            posmasList.add((Posmas) bean);
        }

        return posmasList;
    }

    /**
     * Lists the lines of a document that still have quantity to return, only S and N types, in
     * line order, from the server.
     */
    public static synchronized List<Posline> getPoslineReturnList(String docId) {
        List<Posline> poslineList = new ArrayList<>();

        List<Object> beans = EPBRemoteFunctionCall.pullEntities(
            "SELECT * FROM POSLINE WHERE DOC_ID = ? " +
            "AND STK_QTY > RTN_QTY AND LINE_TYPE IN ('S', 'N') ORDER BY LINE_NO ASC", 
            new Object[]{docId}, Posline.class);

        if (beans == null || beans.isEmpty()) {
            return poslineList;
        }

        for (Object bean : beans) {
            poslineList.add((Posline) bean);
        }

        return poslineList;
    }

    /**
     * Lists this shop's sales dated today, excluding status A, newest created first, from local
     * tables.
     */
    public static synchronized List<Posmas> getPosmasReprintList() {
        Date today = BusinessUtility.today();
        List<Posmas> posmasList = new ArrayList<>();
        
        List<Object> beans = LocalPersistence.getResultList(
                Posmas.class,
                "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND DOC_DATE = ? "
                + "AND STATUS_FLG != 'A'" 
                + "ORDER BY CREATE_DATE DESC", 
                new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, today});
        
        if (beans == null || beans.isEmpty()) {
            return posmasList;
        }
        
        for (Object bean : beans) {
            posmasList.add((Posmas) bean);
        }

        return posmasList;
    }

    /**
     * Lists the local lines of a document in line order; none gives an empty list.
     */
    public static synchronized List<Posline> getPoslineReprintList(String docId) {
        List<Posline> poslineList = new ArrayList<>();

        List<Object> beans = LocalPersistence.getResultList(Posline.class,
                "SELECT * FROM POSLINE WHERE DOC_ID = ? " + "ORDER BY LINE_NO ASC", new Object[]{docId});

        if (beans == null || beans.isEmpty()) {
            return poslineList;
        }

        for (Object bean : beans) {
            poslineList.add((Posline) bean);
        }

        return poslineList;
    }

    /**
     * Lists this POS's held headers newest first, from the server when hold-online is Y and
     * locally otherwise.
     */
    public static synchronized List<PosmasHold> getPosmasHoldList() {
        List<PosmasHold> posmasList = new ArrayList<>();

        List<Object> beans = null;

        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
            beans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSMAS_HOLD WHERE POS_NO = ? "
                    + "ORDER BY CREATE_DATE DESC", new Object[]{ZposGlobal.zposlogic.zposSetting.posNo},
                PosmasHold.class);
        } else {

            beans = LocalPersistence.getResultList(PosmasHold.class,
                    "SELECT * FROM POSMAS_HOLD WHERE POS_NO = ? " + "ORDER BY CREATE_DATE DESC",
                    new Object[]{ZposGlobal.zposlogic.zposSetting.posNo});
        }

        if (beans == null || beans.isEmpty()) {
            return posmasList;
        }

        for (Object bean : beans) {
            posmasList.add((PosmasHold) bean);
        }

        return posmasList;
    }

    /**
     * Lists the held lines of a hold document by id, from the same source as the headers.
     */
    public static synchronized List<PoslineHold> getPoslineHoldList(String holdDocId) {
        List<PoslineHold> list = new ArrayList<>();
        List<Object> results;
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
            results = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{holdDocId}, PoslineHold.class);
        } else {
            results = LocalPersistence.getResultList(PoslineHold.class, "SELECT * FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{holdDocId});
        }
        if (results != null && !results.isEmpty()) {
            for (Object object : results) {
                list.add((PoslineHold) object);
            }
            return list;
        }
        
        return list;
    }
    
    
    /**
     * Restores a held document into the shared logic. It reads the hold header by id, then its
     * lines by the header's record key, refreshes PLU data, deletes the hold rows, runs or defers
     * campaigns and recomputes totals without points. It returns false when the header is missing
     * or any step throws.
     */
    public static synchronized boolean getHoldDocument(String selectedHoldDocId) {
        try {
            List<Object> results;
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
               results = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS_HOLD WHERE DOC_ID = ? ", new Object[]{selectedHoldDocId}, PosmasHold.class);
            } else {
                results = LocalPersistence.getResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE DOC_ID = ? ", new Object[]{selectedHoldDocId});    
            }
            if (results == null || results.isEmpty()) {
                return false;
            } else {
                PosmasHold posmasHold = (PosmasHold) results.get(0);
                ZposGlobal.zposlogic.zposmas.empId1 = posmasHold.getEmpId1();
                ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId1);
                ZposGlobal.zposlogic.zposmas.empId2 = posmasHold.getEmpId2();
                ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId2);
                ZposGlobal.zposlogic.zposmas.vipCardNo = posmasHold.getCardNo();
                ZposGlobal.zposlogic.zposmas.vipClassId = posmasHold.getClassId();
                ZposGlobal.zposlogic.zposmas.vipChristianName = posmasHold.getChristianName();
                ZposGlobal.zposlogic.zposmas.vipID = posmasHold.getVipId();
                ZposGlobal.zposlogic.zposmas.vipName = posmasHold.getName();
                // The VIP is reloaded and its current discount replaces the held one; the point
                // coefficient starts at one.
                ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, false);
                ZposGlobal.zposlogic.zposmas.vipDisc = ZposGlobal.zposlogic.zposVip.vipDisc;
                ZposGlobal.zposlogic.zposmas.vipPointCoef = BigDecimal.ONE;
                
                ZposGlobal.zposlogic.zposmas.refDocId = posmasHold.getRefDocId();
                ZposGlobal.zposlogic.zposmas.refNo = posmasHold.getRefNo();
                ZposGlobal.zposlogic.zposmas.remark = posmasHold.getRemark();
                ZposGlobal.zposlogic.zposmas.taxRefNo = posmasHold.getTaxRefNo();
                // A null held trace key falls back to the held record key as text.
                ZposGlobal.zposlogic.zposmas.traceRecKey = posmasHold.getTraceRecKey() == null ? posmasHold.getRecKey() + "" : posmasHold.getTraceRecKey();
                ZposGlobal.zposlogic.zposmas.transType = posmasHold.getTransType() == null ? null : posmasHold.getTransType().toString();
                ZposGlobal.zposlogic.zposmas.pmId = posmasHold.getPmId();
                ZposGlobal.zposlogic.zposmas.headCount = posmasHold.getHeadCount();
                ZposGlobal.zposlogic.zposmas.tableId = posmasHold.getZoneId();
                ZposGlobal.zposlogic.zposmas.checkIn = posmasHold.getCheckin();
                ZposGlobal.zposlogic.zposmas.checkOut = posmasHold.getCheckout();
                ZposGlobal.zposlogic.zposmas.sourceId = posmasHold.getSourceId();
                ZposGlobal.zposlogic.zposmas.taxInvNo = posmasHold.getTaxInvNo();
                
                
                ZposGlobal.zposlogic.zposmas.refShopId = posmasHold.getRefShopId();
                ZposGlobal.zposlogic.zposmas.daddrName = posmasHold.getDaddrName();
                ZposGlobal.zposlogic.zposmas.daddress1 = posmasHold.getDaddress1();
                ZposGlobal.zposlogic.zposmas.daddress2 = posmasHold.getDaddress2();
                ZposGlobal.zposlogic.zposmas.daddress3 = posmasHold.getDaddress3();
                ZposGlobal.zposlogic.zposmas.daddress4 = posmasHold.getDaddress4();
                ZposGlobal.zposlogic.zposmas.dcityId = posmasHold.getDcityId();
                ZposGlobal.zposlogic.zposmas.dstateId = posmasHold.getDstateId();
                ZposGlobal.zposlogic.zposmas.dcountryId = posmasHold.getDcountryId();
                ZposGlobal.zposlogic.zposmas.dpostalcode = posmasHold.getDpostalcode();
                ZposGlobal.zposlogic.zposmas.dphone = posmasHold.getDphone();
                ZposGlobal.zposlogic.zposmas.dfax = posmasHold.getDfax();
                ZposGlobal.zposlogic.zposmas.dzoneId = posmasHold.getDzoneId();
                ZposGlobal.zposlogic.zposmas.dattnTo = posmasHold.getDattnTo();
                
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
                   // Lines are fetched by master record key rather than by document id.
                   results = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE_HOLD WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ", new Object[]{posmasHold.getRecKey()}, PoslineHold.class);
                } else {
                    results = LocalPersistence.getResultList(PoslineHold.class, "SELECT * FROM POSLINE_HOLD WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ", new Object[]{posmasHold.getRecKey()});    
                }
                
                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        PoslineHold poslineHold = (PoslineHold) results.get(i);
                        //add line to pos
                        ZposGlobal.zposlogic.addPosline(true);
                        //init zposline from db
                        ZposGlobal.zposlogic.zposline.structZposline.lineNo = poslineHold.getLineNo() == null ? 0 : poslineHold.getLineNo().intValue();
                        ZposGlobal.zposlogic.zposline.structZposline.lineType = poslineHold.getLineType() == null ? null : poslineHold.getLineType().toString();
                        ZposGlobal.zposlogic.zposline.structZposline.pluId = poslineHold.getPluId() == null ? "" : poslineHold.getPluId();
                        ZposGlobal.zposlogic.zposline.structZposline.stkId = poslineHold.getStkId() == null ? "" : poslineHold.getStkId();
                        ZposGlobal.zposlogic.zposline.structZposline.name = poslineHold.getName();
                        ZposGlobal.zposlogic.zposline.structZposline.model = poslineHold.getModel();
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = poslineHold.getStkQty();
                        ZposGlobal.zposlogic.zposline.structZposline.uomId = poslineHold.getUomId();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId1 = poslineHold.getBatchId1();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId2 = poslineHold.getBatchId2();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId3 = poslineHold.getBatchId3();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId4 = poslineHold.getBatchId4();
                        ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = poslineHold.getCashCarryFlg();
                        ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = poslineHold.getTakeawayFlg();
                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = poslineHold.getHeadFlg() == null ? null : poslineHold.getHeadFlg().toString();
                        // A found PLU restores brand, categories, minimum price and point
                        // coefficient; when it is not found, N lines with a stock id get
                        // coefficient one.
                        if (ZposGlobal.zposlogic.zposline.structZposline.pluId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)) {
                            if (ZposGlobal.zposlogic.zposPlu.getPlu(ZposGlobal.zposlogic.zposline.structZposline.pluId)) {
                                ZposGlobal.zposlogic.zposline.structZposline.brandId = ZposGlobal.zposlogic.zposPlu.brandId;
                                ZposGlobal.zposlogic.zposline.structZposline.cat1Id = ZposGlobal.zposlogic.zposPlu.cat1Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id = ZposGlobal.zposlogic.zposPlu.cat2Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id = ZposGlobal.zposlogic.zposPlu.cat3Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id = ZposGlobal.zposlogic.zposPlu.cat4Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat5Id = ZposGlobal.zposlogic.zposPlu.cat5Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id = ZposGlobal.zposlogic.zposPlu.cat6Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id = ZposGlobal.zposlogic.zposPlu.cat7Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id = ZposGlobal.zposlogic.zposPlu.cat8Id;
                                ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
                                ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposPlu.vipPointCoef;
                            } else if (poslineHold.getStkId() != null && !"".equals(poslineHold.getStkId()) && poslineHold.getLineType() != null && CHARACTER_NO.equals(poslineHold.getLineType())) {
                                ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = BigDecimal.ONE;
                            }
                        }
                        // Reads discType before the held discount type is copied, which happens
                        // only in the else branch, and reads the PLU from the lookup above. When
                        // discType is N and that PLU has a stock id, the line type, prices,
                        // discounts and PLU campaign fields come from the PLU and the totals are
                        // recalculated.
                        if ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                && ZposGlobal.zposlogic.zposline.structZposline.pluId != null
                                && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)
                                && ZposGlobal.zposlogic.zposPlu.stkId != null && ZposGlobal.zposlogic.zposPlu.stkId.length() != 0) {
                            ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposPlu.lineType;
                            ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposPlu.listPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposPlu.discChr;
                            ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposPlu.discNum;
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposPlu.netPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.pbMcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
                            ZposGlobal.zposlogic.zposline.structZposline.mcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
                            ZposGlobal.zposlogic.zposline.structZposline.pbCode = ZposGlobal.zposlogic.zposPlu.pbCode;
                            ZposGlobal.zposlogic.zposline.structZposline.pbHeadFlg = ZposGlobal.zposlogic.zposPlu.pbHeadFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.pbVipDiscFlg = ZposGlobal.zposlogic.zposPlu.pbVipDiscFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.pbPtsFlg = ZposGlobal.zposlogic.zposPlu.pbPtsFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = ZposGlobal.zposlogic.zposPlu.pbListPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = ZposGlobal.zposlogic.zposPlu.pbDiscChr;
                            ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = ZposGlobal.zposlogic.zposPlu.pbDiscNum;
                            ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = ZposGlobal.zposlogic.zposPlu.pbNetPrice;
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                        } else {
                            // Otherwise the held prices, discounts, totals and campaign references
                            // are restored as stored.
                            ZposGlobal.zposlogic.zposline.structZposline.listPrice = poslineHold.getListPrice();
                            ZposGlobal.zposlogic.zposline.structZposline.discType = poslineHold.getDiscType() == null ? null : poslineHold.getDiscType().toString();
                            ZposGlobal.zposlogic.zposline.structZposline.discChr = poslineHold.getDiscChr();
                            ZposGlobal.zposlogic.zposline.structZposline.discId = poslineHold.getDiscId();
                            ZposGlobal.zposlogic.zposline.structZposline.discName = poslineHold.getDiscName();
                            ZposGlobal.zposlogic.zposline.structZposline.discNum = poslineHold.getDiscNum();
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = poslineHold.getNetPrice();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = poslineHold.getLineTax();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotal = poslineHold.getLineTotal();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = poslineHold.getLineTotalAftdisc();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = poslineHold.getLineTotalNet();
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = poslineHold.getPbcamCode();
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = poslineHold.getPbcamLocId();
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = poslineHold.getPbcamDocId();
                            // The held campaign key is turned back from BigInteger into
                            // BigDecimal.
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = poslineHold.getPbcamRecKey() == null ? null : new BigDecimal(poslineHold.getPbcamRecKey());
                        }
                        ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = poslineHold.getOriListPrice();
                        ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = poslineHold.getOriDiscChr();
                        ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = poslineHold.getOriDiscNum();
                        ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = poslineHold.getOriNetPrice();
                        ZposGlobal.zposlogic.zposline.structZposline.oriRecKey = poslineHold.getOriRecKey();
                        
                        // points are held per unit
                        ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = poslineHold.getPts().setScale(6, RoundingMode.HALF_UP);
                        
                        ZposGlobal.zposlogic.zposline.structZposline.refNo = poslineHold.getRefNo();
                        ZposGlobal.zposlogic.zposline.structZposline.passCode = poslineHold.getPassCode();
                        ZposGlobal.zposlogic.zposline.structZposline.ref1 = poslineHold.getRef1();
                        ZposGlobal.zposlogic.zposline.structZposline.ref2 = poslineHold.getRef2();
                        ZposGlobal.zposlogic.zposline.structZposline.ref3 = poslineHold.getRef3();
                        ZposGlobal.zposlogic.zposline.structZposline.ref4 = poslineHold.getRef4();
                        ZposGlobal.zposlogic.zposline.structZposline.remark = poslineHold.getRemark();
                        ZposGlobal.zposlogic.zposline.structZposline.srcCode = poslineHold.getSrcCode();
                        ZposGlobal.zposlogic.zposline.structZposline.srcDocId = poslineHold.getSrcDocId();
                        ZposGlobal.zposlogic.zposline.structZposline.srcLineRecKey = poslineHold.getSrcLineRecKey();
                        ZposGlobal.zposlogic.zposline.structZposline.srcLocId = poslineHold.getSrcLocId();
                        ZposGlobal.zposlogic.zposline.structZposline.srcRecKey = poslineHold.getSrcRecKey();
                        ZposGlobal.zposlogic.zposline.structZposline.srnId = poslineHold.getSrnId();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = poslineHold.getStkattr1();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = poslineHold.getStkattr1Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = poslineHold.getStkattr2();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = poslineHold.getStkattr2Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = poslineHold.getStkattr3();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = poslineHold.getStkattr3Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = poslineHold.getStkattr4();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = poslineHold.getStkattr4Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = poslineHold.getStkattr5();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = poslineHold.getStkattr5Id();
                        // A missing tax id, and below a missing VIP id, are loaded as empty
                        // strings.
                        ZposGlobal.zposlogic.zposline.structZposline.taxId = poslineHold.getTaxId() == null ? "" : poslineHold.getTaxId();
                        ZposGlobal.zposlogic.zposline.structZposline.taxRate = poslineHold.getTaxRate();
                        ZposGlobal.zposlogic.zposline.structZposline.transType = poslineHold.getTransType() == null ? null : poslineHold.getTransType().toString();
                        ZposGlobal.zposlogic.zposline.structZposline.traceRecKey = poslineHold.getTraceRecKey();
                        ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = poslineHold.getApproveEmpId();
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = poslineHold.getVipDisc();
                        ZposGlobal.zposlogic.zposline.structZposline.vipId = poslineHold.getVipId() == null ? "" : poslineHold.getVipId();
                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = poslineHold.getVipDiscFlg() == null ? "N" : poslineHold.getVipDiscFlg().toString();
                        ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = poslineHold.getTakeawayFlg();
                        ZposGlobal.zposlogic.addZposlineToList();
                    }
                }

                // Hold rows are removed by id once the lines are in memory, before the campaign
                // and totals steps run.
                deleteHoldDoc(selectedHoldDocId);

                //select campaign and calculate campaign price
                //with calcampay set, only mark the campaign status as "A"
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
                } else {
                    ZposCampaignUtility.callCampaign(false);
                }
                // Totals are recomputed without points.
                calDocumentMasTotal(false);
            }
            return true;
        } catch (Throwable ex) {
            // Any exception, including one after the hold rows were deleted, is logged and
            // reported as false.
            LOG.error("Get holden document failed!", ex);
            return false;
        }

    }

    /**
     * Deletes a held document's lines and then its header by document id; the results are not
     * checked.
     */
    public static synchronized void deleteHoldDoc(String holdDocId) {
        EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
        EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
    }
  
    
    /**
     * Builds view rows for a day close's amount lines in line order. Each row gets the count of
     * distinct documents in that close paid with its payment method: three documents, two of them
     * paid in cash, give the cash row a count of 2. No amount lines gives an empty list.
     */
    public synchronized static List<PosDayCloseAmtV> getPosDayCloseAmtList(BigDecimal masRecKey) {
        List<PosDayCloseAmtV> list = new ArrayList<PosDayCloseAmtV>();
        //load detail
        List<Object> entities = LocalPersistence.getResultList(
                PosDayCloseAmt.class,
                "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                new Object[]{masRecKey});
        if (entities == null || entities.isEmpty()) {
            return list;
        }
        //load count
        for (Object entity : entities) {
            // One query per amount line, counting the DISTINCT DOC_ID rows returned.
            List<Object> docEntities = LocalPersistence.getResultList(Pospay.class,
                    "SELECT DISTINCT DOC_ID FROM POSPAY WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?) AND PM_ID = ?",
                    new Object[]{masRecKey, ((PosDayCloseAmt) entity).getPmId()});
            int docCount = 0;
            if (docEntities != null && !docEntities.isEmpty()) {
                docCount = docEntities.size();
            }
            LOG.debug("----count:" + masRecKey + "," + ((PosDayCloseAmt) entity).getPmId() + "," + docCount);
            PosDayCloseAmtV posDayCloseAmtV = new PosDayCloseAmtV();
            posDayCloseAmtV.setLineNo(((PosDayCloseAmt) entity).getLineNo());
            posDayCloseAmtV.setCurrId(((PosDayCloseAmt) entity).getCurrId());
            posDayCloseAmtV.setPmId(((PosDayCloseAmt) entity).getPmId());
            posDayCloseAmtV.setName(((PosDayCloseAmt) entity).getName());
            posDayCloseAmtV.setSystemAmt(((PosDayCloseAmt) entity).getSystemAmt());
            posDayCloseAmtV.setSystemAmtHome(((PosDayCloseAmt) entity).getSystemAmtHome());
            posDayCloseAmtV.setSystemCurrRate(((PosDayCloseAmt) entity).getSystemCurrRate());
            posDayCloseAmtV.setVerifyAmt(((PosDayCloseAmt) entity).getVerifyAmt());
            posDayCloseAmtV.setDiffAmt(((PosDayCloseAmt) entity).getDiffAmt());
            posDayCloseAmtV.setMainRecKey(((PosDayCloseAmt) entity).getMainRecKey());
            posDayCloseAmtV.setMasRecKey(((PosDayCloseAmt) entity).getMasRecKey());
            posDayCloseAmtV.setRecKey(((PosDayCloseAmt) entity).getRecKey());
            posDayCloseAmtV.setDocCount(docCount);

            list.add(posDayCloseAmtV);
        }
        return list;
    }

    /**
     * Spreads VIP discount, header discount and charge lines over the item lines in
     * proportion to their net and tax totals; any rounding remainder is added to the
     * line recorded as the maximum for each kind.
     */
    public static void distributeDocument() {
        int size = ZposGlobal.zposlogic.zposlineList.size();

        // With no lines there is nothing to spread.
        if (size == 0) {
            return;
        }

        // Only A and E documents are distributed; other types keep their line fields untouched.
        if (!"A".equals(ZposGlobal.zposlogic.zposmas.transType) && !"E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
            return;
        }

        // Pools to spread: VIP discount from Y lines, header discount from M lines, and bundle or
        // charge amounts from C lines, each held as net and tax.
        BigDecimal vipDiscDist = ZERO;
        BigDecimal vipDiscTaxDist = ZERO;
        BigDecimal headDiscDist = ZERO;
        BigDecimal headDiscTaxDist = ZERO;
        BigDecimal boudleDiscDist = ZERO;
        BigDecimal boudleDiscTaxDist = ZERO;

        // Base totals of the receiving lines and running sums of the shares given, one set per
        // pool. The max index marks the line that absorbs the rounding remainder.
        BigDecimal vipTotalNet = ZERO;
        BigDecimal vipTotalTax = ZERO;
        BigDecimal vipDistributeTotalNet = ZERO;
        BigDecimal vipDistributeTotalTax = ZERO;
        int maxVipIndex = -1;
        BigDecimal maxVipAmt = ZERO;

        BigDecimal headTotalNet = ZERO;
        BigDecimal headTotalTax = ZERO;
        BigDecimal headDistributeTotalNet = ZERO;
        BigDecimal headDistributeTotalTax = ZERO;
        String headDistributeMcId = "";
        int maxHeadIndex = -1;
        BigDecimal maxHeadAmt = ZERO;

        BigDecimal boudleTotalNet = ZERO;
        BigDecimal boudleTotalTax = ZERO;
        BigDecimal boudleDistributeTotalNet = ZERO;
        BigDecimal boudleDistributeTotalTax = ZERO;
        int maxBoudleIndex = -1;
        BigDecimal maxBoudleAmt = ZERO;

        // Header discounts go only to lines with the mcId of the first M line; with no M line the
        // group is the empty id.
        for (int i = 0; i < size; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            if ("M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                headDistributeMcId = ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId;
                break;
            }
        }

        // Resets every line's shares to zero before summing, so repeated calls do not add up.
        for (int i = 0; i < size; i++) {
            ZposGlobal.zposlogic.getZposline(i);

            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc = ZERO;
            ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax = ZERO;

            // A Y line's amounts are assigned, not added, so with several Y lines the last one
            // sets the pool.
            if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                vipDiscDist = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
                vipDiscTaxDist = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax;
                // Pool lines are tagged DISTRIBUTED in invmoveId, which createDocument stores on
                // the saved line.
                ZposGlobal.zposlogic.zposline.structZposline.invmoveId = "DISTRIBUTED";
            } else if ("M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                headDiscDist = headDiscDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                headDiscTaxDist = headDiscTaxDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                ZposGlobal.zposlogic.zposline.structZposline.invmoveId = "DISTRIBUTED";
            } else if ("C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                // A charge line joins the pool when the sale-charge setting is Y, or when the
                // setting is neither null nor N and differs from the line's stock id.
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist)
                        || ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist != null
                        && !"N".equals(ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist)
                        && ZposGlobal.zposlogic.zposline.structZposline.stkId != null
                        && !ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(ZposGlobal.zposlogic.zposSetting.appSettingSaleChargeDist)) {
                    boudleDiscDist = boudleDiscDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                    boudleDiscTaxDist = boudleDiscTaxDist.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
                    ZposGlobal.zposlogic.zposline.structZposline.invmoveId = "DISTRIBUTED";
                }
            } else if ("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                    || "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                // S and N lines flagged Y form the VIP base.
                if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg)) {
                    vipTotalNet = vipTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                    vipTotalTax = vipTotalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);

                    // The index is replaced whenever the after-discount total is positive or above
                    // the recorded amount, so among positive lines the last one wins: lines of 50
                    // then 20 choose the 20 line. The head and bundle indexes use the same rule.
                    if (ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0
                            || maxVipAmt.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0) {
                        maxVipIndex = i;
                        maxVipAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    }
                }

                // Head base: head-flagged lines in the group mcId, with a null mcId read as empty.
                if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                        && headDistributeMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)) {
                    headTotalNet = headTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                    headTotalTax = headTotalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);

                    if (ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0
                            || maxHeadAmt.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0) {
                        maxHeadIndex = i;
                        maxHeadAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    }
                }

                // Every S and N line is in the bundle base.
                boudleTotalNet = boudleTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
                boudleTotalTax = boudleTotalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);

                if (ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0
                        || maxBoudleAmt.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc) < 0) {
                    maxBoudleIndex = i;
                    maxBoudleAmt = ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                }
            }
        }

        // E documents negate all pools before they are spread.
        if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) {
            vipDiscDist = vipDiscDist.multiply(MINUSONE);
            vipDiscTaxDist = vipDiscTaxDist.multiply(MINUSONE);
            headDiscDist = headDiscDist.multiply(MINUSONE);
            headDiscTaxDist = headDiscTaxDist.multiply(MINUSONE);
            boudleDiscDist = boudleDiscDist.multiply(MINUSONE);
            boudleDiscTaxDist = boudleDiscTaxDist.multiply(MINUSONE);
        }

        // Shares are computed only when some pool is non-zero.
        if (vipDiscDist.compareTo(ZERO) != 0 || vipDiscTaxDist.compareTo(ZERO) != 0
                || headDiscDist.compareTo(ZERO) != 0 || headDiscTaxDist.compareTo(ZERO) != 0
                || boudleDiscDist.compareTo(ZERO) != 0 || boudleDiscTaxDist.compareTo(ZERO) != 0) {

            for (int i = 0; i < size; i++) {
                ZposGlobal.zposlogic.getZposline(i);

                // Every line other than Y, M, C and X lines may receive shares.
                if (!"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                        && !"M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                        && !"C".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                        && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {

                    BigDecimal distributeAmt;

                    if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg)) {
                        if (vipDiscDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.compareTo(ZERO) != 0
                                && vipTotalNet.compareTo(ZERO) != 0) {
                            // Share = pool × line net ÷ base, at six places HALF_UP, then passed
                            // to Zposline.getSHWRLineAmount; a pool of -10, a line net of 30 and a
                            // base of 100 give -3.000000 before that call. A zero pool, line
                            // amount or base skips the share.
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    vipDiscDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet)
                                            .divide(vipTotalNet, 6, RoundingMode.HALF_UP));
                            vipDistributeTotalNet = vipDistributeTotalNet.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc = distributeAmt;
                        }

                        if (vipDiscTaxDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(ZERO) != 0
                                && vipTotalTax.compareTo(ZERO) != 0) {
                            // The tax share uses the same formula on tax amounts.
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    vipDiscTaxDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)
                                            .divide(vipTotalTax, 6, RoundingMode.HALF_UP));
                            vipDistributeTotalTax = vipDistributeTotalTax.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax = distributeAmt;
                        }
                    }

                    // Head shares go only to the lines that formed the head base.
                    if ("Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg)
                            && headDistributeMcId.equals(ZposGlobal.zposlogic.zposline.structZposline.mcId == null ? "" : ZposGlobal.zposlogic.zposline.structZposline.mcId)) {
                        if (headDiscDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.compareTo(ZERO) != 0
                                && headTotalNet.compareTo(ZERO) != 0) {
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    headDiscDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet)
                                            .divide(headTotalNet, 6, RoundingMode.HALF_UP));
                            headDistributeTotalNet = headDistributeTotalNet.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc = distributeAmt;
                        }

                        if (headDiscTaxDist.compareTo(ZERO) != 0
                                && ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(ZERO) != 0
                                && headTotalTax.compareTo(ZERO) != 0) {
                            distributeAmt = Zposline.getSHWRLineAmount(
                                    headDiscTaxDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)
                                            .divide(headTotalTax, 6, RoundingMode.HALF_UP));
                            headDistributeTotalTax = headDistributeTotalTax.add(distributeAmt);
                            ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax = distributeAmt;
                        }
                    }

                    // Bundle shares go to every receiving line with a non-zero net and base,
                    // whatever its flags.
                    if (boudleDiscDist.compareTo(ZERO) != 0
                            && ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.compareTo(ZERO) != 0
                            && boudleTotalNet.compareTo(ZERO) != 0) {
                        distributeAmt = Zposline.getSHWRLineAmount(
                                boudleDiscDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet)
                                        .divide(boudleTotalNet, 6, RoundingMode.HALF_UP));
                        boudleDistributeTotalNet = boudleDistributeTotalNet.add(distributeAmt);
                        ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc = distributeAmt;
                    }

                    if (boudleDiscTaxDist.compareTo(ZERO) != 0
                            && ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(ZERO) != 0
                            && boudleTotalTax.compareTo(ZERO) != 0) {
                        distributeAmt = Zposline.getSHWRLineAmount(
                                boudleDiscTaxDist.multiply(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax)
                                        .divide(boudleTotalTax, 6, RoundingMode.HALF_UP));
                        boudleDistributeTotalTax = boudleDistributeTotalTax.add(distributeAmt);
                        ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax = distributeAmt;
                    }
                }
            }

            // Remainder = pool minus the shares given, added to the chosen line; a pool of -10
            // with shares of -3.33 and -6.66 adds -0.01. Nothing is added when no line was chosen.
            if ((vipDiscDist.compareTo(vipDistributeTotalNet) != 0 || vipDiscTaxDist.compareTo(vipDistributeTotalTax) != 0)
                    && maxVipIndex >= 0) {
                ZposGlobal.zposlogic.getZposline(maxVipIndex);
                ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc = ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdisc.add(
                        vipDiscDist.subtract(vipDistributeTotalNet));
                ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax = ZposGlobal.zposlogic.zposline.structZposline.lineDistVipdiscTax.add(
                        vipDiscTaxDist.subtract(vipDistributeTotalTax));
            }

            // The same remainder step for the header discount pool.
            if ((headDiscDist.compareTo(headDistributeTotalNet) != 0 || headDiscTaxDist.compareTo(headDistributeTotalTax) != 0)
                    && maxHeadIndex >= 0) {
                ZposGlobal.zposlogic.getZposline(maxHeadIndex);
                ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc = ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddisc.add(
                        headDiscDist.subtract(headDistributeTotalNet));
                ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax = ZposGlobal.zposlogic.zposline.structZposline.lineDistHeaddiscTax.add(
                        headDiscTaxDist.subtract(headDistributeTotalTax));
            }

            // The same remainder step for the bundle pool.
            if ((boudleDiscDist.compareTo(boudleDistributeTotalNet) != 0 || boudleDiscTaxDist.compareTo(boudleDistributeTotalTax) != 0)
                    && maxBoudleIndex >= 0) {
                ZposGlobal.zposlogic.getZposline(maxBoudleIndex);
                ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc = ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudledisc.add(
                        boudleDiscDist.subtract(boudleDistributeTotalNet));
                ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax = ZposGlobal.zposlogic.zposline.structZposline.lineDistBoudlediscTax.add(
                        boudleDiscTaxDist.subtract(boudleDistributeTotalTax));
            }
        }
    }
    /**
     * Recomputes the header totals including points.
     */
    public synchronized static boolean calDocumentMasTotal() {
        return calDocumentMasTotal(true);
    }

	
	
	/**
	 * Rebuilds every header total from the lines. It zeroes the totals, recalculates each line,
	 * sums quantities, before-discount amounts and consumed points, and prepares point ratios when
	 * asked. It then derives net, tax and grand total by line or by header, pushes rounding
	 * differences onto one line, applies the configured rounding, and sets discount, receivable,
	 * points and mustPay. It returns false only when there are no lines, with every total left at
	 * zero, and true otherwise. With calPoint false the ratio lookups and the point recomputation
	 * are skipped.
	 */
	public static synchronized boolean calDocumentMasTotal(boolean calPoint){
    	boolean ret   = false;
    	int     index = 0;

		//totalStkQty:totalPts beforeDisc totalHeadDisc totalTax totalNet receivable grandTotal receive mustPay payMoney payVoucher change totalPtsAmt
		ZposGlobal.zposlogic.zposmas.totalStkQty = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.beforeDisc = BigDecimal.ZERO;		// Must be total original
		ZposGlobal.zposlogic.zposmas.totalDisc = BigDecimal.ZERO;		// totalDisc which consist of item discount and total discount
		ZposGlobal.zposlogic.zposmas.totalNet = BigDecimal.ZERO;		// Indicator =  grandTotal - Tax.
		ZposGlobal.zposlogic.zposmas.totalTax = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.totalHeadDisc= BigDecimal.ZERO;	//head discount amount
		ZposGlobal.zposlogic.zposmas.totalHeadAmt= BigDecimal.ZERO;		//head amount
		ZposGlobal.zposlogic.zposmas.receivable = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.grandTotal = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.receive = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.mustPay = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.payMoney = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.payVoucher = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.totalConsumePts = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;		//total point
		ZposGlobal.zposlogic.zposmas.totalPtsAmt = BigDecimal.ZERO;		//total timing point amount
		BigDecimal totalFixedCamPts = BigDecimal.ZERO;       // Sum of the positive fixed campaign points of the lines.
		int listSize = ZposGlobal.zposlogic.zposlineList.size();
		// An empty document leaves every total at zero and returns false.
		if(listSize <= 0) return ret;
		
		for(index = 0; index < listSize; index++){
			//Get update line amount.
			ZposGlobal.zposlogic.getZposline(index);
			// Each line is recalculated before its figures are summed.
			ZposGlobal.zposlogic.zposline.calDocumentLine();
			//Consider only sale and return line item and head additional amounts.
			if("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
					|| "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
				// Only S and N lines with a non-empty stock id add to the quantity.
				if(ZposGlobal.zposlogic.zposline.structZposline.stkId != null){
					if(!"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)){
						ZposGlobal.zposlogic.zposmas.totalStkQty = ZposGlobal.zposlogic.zposmas.totalStkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
					}
				}
			}
			// Before-discount and head amounts are summed over every line type.
			ZposGlobal.zposlogic.zposmas.beforeDisc = ZposGlobal.zposlogic.zposmas.beforeDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
			ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposGlobal.zposlogic.zposmas.totalHeadAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
			//Calculate the total total consume point.
			if("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
				&& !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
					// X lines add their quantity as consumed points unless the e-voucher redeem
					// setting is Y.
					ZposGlobal.zposlogic.zposmas.totalConsumePts = ZposGlobal.zposlogic.zposmas.totalConsumePts.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
			}

			// Only positive per-unit fixed points count, times quantity, so 5 × 2 = 10. The
			// negative per-unit values set by getReturnDocument are left out.
			if(BigDecimal.ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts) < 0){
        		totalFixedCamPts =totalFixedCamPts.add(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.multiply(ZposGlobal.zposlogic.zposline.structZposline.stkQty));
        	}
		}  
		
		// -----------------------------------
        // Get VIP point multiply ratio
		// Get default point type
		// -----------------------------------
		Character calVipBirthdayPtsType = ZposCommonUtility.getCalVipBirthdayPtsType(ZposGlobal.zposlogic.zposmas.vipID);
		BigDecimal birthdayMultiplyRatio =BigDecimal.ONE;
		BigDecimal birthdayPlusRatio = BigDecimal.ONE;
		BigDecimal  birthdayRatio = BigDecimal.ONE;
		boolean  isBirthdayPlusRatio = false;
		
		  // Only with calPoint are the ratios looked up and the timed point amount refreshed.
		  if(calPoint){
				birthdayMultiplyRatio = ZposCommonUtility.getDateMultiplyRatio();
				birthdayPlusRatio = ZposCommonUtility.getBirthdayPlusRatio(ZposGlobal.zposlogic.zposmas.vipID);
				//1、check hasMultiplyRatio/hasPlusRatio Mutually exclusive
				if(birthdayMultiplyRatio == null || birthdayMultiplyRatio.compareTo(BigDecimal.ONE) == 0){
					birthdayRatio = birthdayPlusRatio;
					isBirthdayPlusRatio =true;
				}else{
					birthdayRatio = birthdayMultiplyRatio;
					isBirthdayPlusRatio =false;
				}
		
				// ---------------
				// Double point.
				// ---------------
				ZposCommonUtility.getBundleSalesPoint();
		
				// -----------------------------------
				// Get document total qty, then get timing point amount.
				// -----------------------------------
				ZposCommonUtility.refreshTotalPtsAmtByDoublepoints(
						calVipBirthdayPtsType,
						isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio):ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio));
		  }
		
		//Calculate tax by rate and transType
		//Formula A = B/(1 + rate/100)
		BigDecimal taxDivisor = ZposConstants.ONE.add(ZposGlobal.zposlogic.zposSetting.taxRate.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
		// By-line mode B: net and tax are summed from A and E lines and the grand total from net
		// plus tax of all lines. Tax and grand total are rounded, and net is their difference.
		if(ZposGlobal.zposlogic.zposSetting.appSettingTaxByLine != null && "B".equals(ZposGlobal.zposlogic.zposSetting.appSettingTaxByLine)){
			for(index = 0; index < listSize; index++){
				//Get update line amount.
				ZposGlobal.zposlogic.getZposline(index);
				if("A".equals(ZposGlobal.zposlogic.zposline.structZposline.transType) || "E".equals(ZposGlobal.zposlogic.zposline.structZposline.transType)) {
					ZposGlobal.zposlogic.zposmas.totalNet = ZposGlobal.zposlogic.zposmas.totalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
					ZposGlobal.zposlogic.zposmas.totalTax = ZposGlobal.zposlogic.zposmas.totalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
				}
				ZposGlobal.zposlogic.zposmas.grandTotal = ZposGlobal.zposlogic.zposmas.grandTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax));
			}
			ZposGlobal.zposlogic.zposmas.totalTax = ZposArith.getSHWRMasAmount(ZposGlobal.zposlogic.zposmas.totalTax);
			ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.getRoundMasAmount(ZposGlobal.zposlogic.zposmas.grandTotal);
			ZposGlobal.zposlogic.zposmas.totalNet = ZposGlobal.zposlogic.zposmas.grandTotal.subtract(ZposGlobal.zposlogic.zposmas.totalTax);
			// Sums over all lines, plus the line with the largest absolute net (preferring lines
			// with a positive tax rate), which receives the header-minus-line differences.
			BigDecimal totalNet = BigDecimal.ZERO;
			BigDecimal totalTax = BigDecimal.ZERO;
			int maxNetIdx = 0;
			int maxNetIdxWithTax = -1;
			BigDecimal maxNet = BigDecimal.ZERO;
			BigDecimal maxNetWithTax = BigDecimal.ZERO;
			
			for(index = 0; index < listSize; index++){
				ZposGlobal.zposlogic.getZposline(index);
				totalNet = totalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
				totalTax = totalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
				
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNet.abs()) > 0){
					maxNetIdx = index;
					maxNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
				
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNetWithTax.abs()) > 0 && ZposGlobal.zposlogic.zposline.structZposline.taxRate.compareTo(ZERO) > 0){
					maxNetIdxWithTax = index;
					maxNetWithTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
			}
			//Get Line which has MAX amount to adjust the diff.
			ZposGlobal.zposlogic.getZposline(maxNetIdxWithTax > -1 ? maxNetIdxWithTax: maxNetIdx);
			
			//Adjust the line so that the line totals match the header totals.
			ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposmas.totalNet.subtract(totalNet));
			// When the chosen line has no tax, the tax difference goes to the first line that has
			// tax; with none it is not applied in this mode.
			if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) == 0){
				for(index = 0; index < listSize; index++){
					ZposGlobal.zposlogic.getZposline(index);
					if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) != 0){
						ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(ZposGlobal.zposlogic.zposmas.totalTax.subtract(totalTax));
						break;
					}
				}
			}else{
				ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(ZposGlobal.zposlogic.zposmas.totalTax.subtract(totalTax));
			}
			
		}else{
			// Header mode: the grand total is the rounded sum of after-discount totals.
			for(index = 0; index < listSize; index++){
				//Get update line amount.
				ZposGlobal.zposlogic.getZposline(index);
				ZposGlobal.zposlogic.zposmas.grandTotal = ZposGlobal.zposlogic.zposmas.grandTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
			}
			ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.getRoundMasAmount(ZposGlobal.zposlogic.zposmas.grandTotal);
			
			BigDecimal tempGrandTotal = ZposGlobal.zposlogic.zposmas.grandTotal;
			
			//Re-calculate tax amount if tax exist.
			if("Y".equals(ZposGlobal.zposlogic.zposSetting.taxFlg)){
				// Inclusive tax (flag Y) is grand minus grand over the divisor, so 106 at 6% gives
				// 6. Otherwise tax is grand times rate over 100, so 100 at 6% gives 6.
				ZposGlobal.zposlogic.zposmas.totalTax = tempGrandTotal.subtract(tempGrandTotal.divide(taxDivisor, 10, BigDecimal.ROUND_HALF_UP));
			}else{
				ZposGlobal.zposlogic.zposmas.totalTax = tempGrandTotal.multiply(ZposGlobal.zposlogic.zposSetting.taxRate).divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP);
			}
			ZposGlobal.zposlogic.zposmas.totalTax = ZposArith.getSHWRMasTaxAmount(ZposGlobal.zposlogic.zposmas.totalTax);
		
			/**Calculate total net: if tax do total grand minus tax
			 * If don't have tax do total grand plus tax */ 
			
			if("Y".equals(ZposGlobal.zposlogic.zposSetting.taxFlg)){
				// Inclusive: net = grand − tax, 106 − 6 = 100. Exclusive: grand becomes the
				// rounded grand × (1 + rate/100), 100 to 106, and net = 106 − 6 = 100.
				ZposGlobal.zposlogic.zposmas.totalNet = tempGrandTotal.subtract(ZposGlobal.zposlogic.zposmas.totalTax);
			}else{
				//round and set grandTotal
				ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.getRoundMasAmount(ZposGlobal.zposlogic.zposmas.grandTotal.multiply(ZposGlobal.zposlogic.zposSetting.taxRate.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE)));
				ZposGlobal.zposlogic.zposmas.totalNet = ZposGlobal.zposlogic.zposmas.grandTotal.subtract(ZposGlobal.zposlogic.zposmas.totalTax);
			}
			// The largest-net line takes the net difference as in the by-line branch, so a header
			// net of 100.00 against a line sum of 99.99 adds 0.01.
			BigDecimal totalNet = BigDecimal.ZERO;
			BigDecimal totalTax = BigDecimal.ZERO;
			int maxNetIdx = 0;
			int maxNetIdxWithTax = -1;
			BigDecimal maxNet = BigDecimal.ZERO;
			BigDecimal maxNetWithTax = BigDecimal.ZERO;
			
			for(index = 0; index < listSize; index++){
				ZposGlobal.zposlogic.getZposline(index);
				totalNet = totalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
				totalTax = totalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
				
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNet.abs()) > 0){
					maxNetIdx = index;
					maxNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
				
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNetWithTax.abs()) > 0 && ZposGlobal.zposlogic.zposline.structZposline.taxRate.compareTo(ZERO) > 0){
					maxNetIdxWithTax = index;
					maxNetWithTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
			}
			//Get Line which has MAX amount to adjust the diff.
			ZposGlobal.zposlogic.getZposline(maxNetIdxWithTax > -1 ? maxNetIdxWithTax: maxNetIdx);
			
			ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposmas.totalNet.subtract(totalNet));
			
			// The tax difference goes to the chosen line when it has tax, else to the first line
			// with tax. When no line has tax, the search loop has left the last line current, so
			// the difference lands on the last line.
			BigDecimal tempTax = ZposGlobal.zposlogic.zposmas.totalTax.subtract(totalTax);
			if(ZERO.compareTo(tempTax) != 0){
				boolean isSet = false;
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) == 0){
					for(index = 0; index < listSize; index++){
						ZposGlobal.zposlogic.getZposline(index);
						if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) != 0){
							ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(tempTax);
							isSet = true;
							break;
						}
					}
				}else{
					ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(tempTax);
					isSet = true;
				}
				if(!isSet) ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(tempTax);
			}
		}
		
		// Header rounding to headPoint decimals: type 1 uses ZposArith.roundUp, 2 roundFive, 3
		// roundDown, and any other value round. totalNet and totalTax are not rounded here.
		switch(ZposGlobal.zposlogic.zposSetting.headRoundType){
			case 1: ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
			case 2: ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
			case 3: ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
			default:ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.round(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.round(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.round(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.round(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
		}
		//QTY Rounding
		switch(ZposGlobal.zposlogic.zposSetting.qtyRoundType){
			// The quantity total uses the same type scheme with qtyPoint decimals.
			case 1: ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
			case 2: ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
			case 3: ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
			default:ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.round(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
		}
		//Calculate the discount =  don't process the total amount " before discount" minus "after discount"
		if("Y".equals(ZposGlobal.zposlogic.zposSetting.taxFlg)){
			// Inclusive tax: discount = before-discount − grand total, so 120 − 106 = 14.
			// Exclusive tax: before-discount − net.
			ZposGlobal.zposlogic.zposmas.totalDisc = ZposGlobal.zposlogic.zposmas.beforeDisc.subtract(ZposGlobal.zposlogic.zposmas.grandTotal);
		}else{
			ZposGlobal.zposlogic.zposmas.totalDisc = ZposGlobal.zposlogic.zposmas.beforeDisc.subtract(ZposGlobal.zposlogic.zposmas.totalNet);
		}
		
		//Grand total to receivable value.
		ZposGlobal.zposlogic.zposmas.receivable = ZposGlobal.zposlogic.zposmas.grandTotal;
		// The receivable is the grand total rounded down to headPoint.
		ZposGlobal.zposlogic.zposmas.receivable = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.receivable, ZposGlobal.zposlogic.zposSetting.headPoint);

		//customer exist and  no need to calculate the points for E transType, except original point > 0 and the return delete record.
		if((ZposGlobal.zposlogic.zposmas.vipID == null || "".equals(ZposGlobal.zposlogic.zposmas.vipID)) 
				|| (("E".equals(ZposGlobal.zposlogic.zposmas.transType) && BigDecimal.ZERO.compareTo(ZposGlobal.zposlogic.zposmas.oriTotalPts == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.oriTotalPts) == 0) && (ZposGlobal.zposlogic.zposmas.refDocId != null && ZposGlobal.zposlogic.zposmas.refDocId.length() != 0))){
			// No points without a VIP, or for an E document that has a reference and zero original
			// points.
			ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;
		}else if("E".equals(ZposGlobal.zposlogic.zposmas.transType) && "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetPayChangeMoney) 
					&& "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetdelete) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)
					&& (ZposGlobal.zposlogic.zposmas.refDocId != null && ZposGlobal.zposlogic.zposmas.refDocId.length() != 0)){
			// An E document with a reference under these return settings keeps the original
			// points, with null read as zero.
			ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.oriTotalPts == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.oriTotalPts;
		}
		//Return: keep the original points when the total net is unchanged.
		else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) { 
			//total net equal oriTotalNet.
			if (ZposGlobal.zposlogic.zposmas.totalNet.compareTo(ZposGlobal.zposlogic.zposmas.oriTotalNet == null ? BigDecimal.ZERO :ZposGlobal.zposlogic.zposmas.oriTotalNet) == 0) {
				ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.oriTotalPts == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.oriTotalPts;
			}
			else if(calPoint){
				// Otherwise, with calPoint, points are recomputed as for sales; without calPoint
				// they stay at zero from the reset.
				Date currDate = ZposCommonUtility.getDocDate();
				
				// Points formula: floor(totalPtsAmt ÷ points coefficient) × birthday ratio ×
				// header point coefficient × special coefficient (always 1) × timed ratio,
				// floored, plus the fixed campaign points. 250 ÷ 10 = 25, × 1.2 = 30, plus 10
				// fixed gives 40. When the enable-points setting is not Y, points stay zero.
				BigDecimal specialPtsCoef = BigDecimal.ONE;
				//Check whether to enable promotion points.
				if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)){
					//get specific timing point.
					BigDecimal ratio = ZposCommonUtility.getPointCoef(currDate,ZposGlobal.zposlogic.zposmas.totalPtsAmt, calVipBirthdayPtsType, isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) :ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio) );
					
					//=======Birthday Points ========
					birthdayMultiplyRatio = new Character('C').equals(calVipBirthdayPtsType) ?(isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) : ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio)) : BigDecimal.ONE;
					
					//Round points are same with head round, not check the document header round type.
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
							BigDecimal.ZERO:
							ZposArith.roundDown(ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalPtsAmt.divide(ZposGlobal.zposlogic.zposSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0)
																.multiply(birthdayMultiplyRatio)
																.multiply(ZposGlobal.zposlogic.zposmas.vipPointCoef)
																.multiply(specialPtsCoef)
																.multiply(ratio), 0); // check whether vip point is enable
			        // Fixed campaign points are added after flooring; an N VIP points flag then
			        // zeroes everything, and a negative result becomes zero.
			        ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.totalPts.add(totalFixedCamPts);
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
									   BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.totalPts;
					if(ZposGlobal.zposlogic.zposmas.totalPts.compareTo(BigDecimal.ZERO) == -1){//Convert minus point to zero.
						ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;
					}
				}
			}
		}else if(calPoint){
				// Sales and other non-E documents with calPoint use the same formula as the return
				// branch above.
				Date currDate = ZposCommonUtility.getDocDate();
				
				BigDecimal specialPtsCoef = BigDecimal.ONE;
				//Check whether to enable promotion points.
				if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)){
					//get specific timing point.
					BigDecimal ratio = ZposCommonUtility.getPointCoef(currDate,ZposGlobal.zposlogic.zposmas.totalPtsAmt, calVipBirthdayPtsType, isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) :ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio) );
					
					//=======Birthday Points ========
					birthdayMultiplyRatio = new Character('C').equals(calVipBirthdayPtsType) ?(isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) : ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio)) : BigDecimal.ONE;
					
					//Round points are same with head round, not check the document header round type.
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
							BigDecimal.ZERO:
							ZposArith.roundDown(ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalPtsAmt.divide(ZposGlobal.zposlogic.zposSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0)
																.multiply(birthdayMultiplyRatio)
																.multiply(ZposGlobal.zposlogic.zposmas.vipPointCoef)
																.multiply(specialPtsCoef)
																.multiply(ratio), 0); // check whether vip point is enable
			        ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.totalPts.add(totalFixedCamPts);
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
									   BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.totalPts;
					if(ZposGlobal.zposlogic.zposmas.totalPts.compareTo(BigDecimal.ZERO) == -1){//Convert minus point to zero.
						ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;
					} 
				}
		}
		
		//calculate must pay 
		ZposGlobal.zposlogic.zposmas.mustPay = ZposGlobal.zposlogic.zposmas.receivable;

		//Customer card prompt condition; no action is taken.
		if(ZposGlobal.zposlogic.zposmas.grandTotal.compareTo(ZposGlobal.zposlogic.zposSetting.appSettingQualifyPrompt) >= 0 
				&& "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)
				&& !"E".equals(ZposGlobal.zposlogic.zposmas.transType)
				&& "N".equals(ZposGlobal.zposlogic.zposmas.membershipWizard)
				&& (ZposGlobal.zposlogic.zposmas.vipID ==null?"":ZposGlobal.zposlogic.zposmas.vipID).equals("")){
		}

		// mustPay now equals the receivable; calDocumentPay reduces it by the pays.
		return true;
    }

	/**
	 * Recomputes the received, change, paid, voucher and rounding amounts on the header from the
	 * current pays, chooses the pay that gives change and applies pay rounding to it. It relies on
	 * the receivable set by calDocumentMasTotal, and for E documents the paid-in-full test is
	 * reversed. Returns false only if an exception occurs.
	 */
	public static boolean calDocumentPay() {
		try {
                        // Received amounts split by whether the method gives change;
                        // rtnChangeTotal sums the change kept by no-change pays on returns.
                        BigDecimal haveChangeTotal = BigDecimal.ZERO;
                        BigDecimal noChangeTotal = BigDecimal.ZERO;
                        BigDecimal rtnChangeTotal = BigDecimal.ZERO;
                        BigDecimal change = BigDecimal.ZERO;

                        // Header pay totals are reset, so the pays are the only source of these
                        // figures.
                        ZposGlobal.zposlogic.zposmas.receive = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.payMoney = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.payVoucher = BigDecimal.ZERO;
                        ZposGlobal.zposlogic.zposmas.RoundAmt = BigDecimal.ZERO;

                        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList
                                .size(); i++) {
                                ZposGlobal.zposlogic.getZpospay(i);
                                // Refreshes each pay's flags from its payment method; an unknown
                                // method keeps the flags already on the pay.
                                PosPayMethod posPayMethod = ZposCommonUtility.getPayMethod(ZposGlobal.zposlogic.zpospay.structZpospay.pmId);
                                if(posPayMethod!=null){
                                    ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = posPayMethod.getChangeFlg()==null?null:posPayMethod.getChangeFlg().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = posPayMethod.getRefFlg()==null?"N":posPayMethod.getRefFlg().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.refType = posPayMethod.getRefType()==null?null:posPayMethod.getRefType().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg = posPayMethod.getSvFlg()==null?"N":posPayMethod.getSvFlg().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg = posPayMethod.getRoundingFlg()==null?null:posPayMethod.getRoundingFlg().toString();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.roundingType = posPayMethod.getRoundType()==null?0:posPayMethod.getRoundType();
                                    ZposGlobal.zposlogic.zpospay.structZpospay.excessFlg = posPayMethod.getExcessFlg()==null?"N":posPayMethod.getExcessFlg().toString();
                                }
                                
                                // Return rule: a no-change pay on an E or J document with
                                // return-continue Y gets its received amount as currency money ×
                                // rate, rounded to headPoint, and keeps its own change, which is
                                // summed. All other pays follow the else branch.
                                LOG.debug("----changeFlg:"+ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg);
                                // 找零
                                if ("N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg)
                                                && ("E"
                                                                .equals(ZposGlobal.zposlogic.zposmas.transType) || "J"
                                                                .equals(ZposGlobal.zposlogic.zposmas.transType))
                                                && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)) {
                                        LOG.debug("----payReceive:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                                        ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                        .multiply(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate), ZposGlobal.zposlogic.zposSetting.headPoint);
                                        rtnChangeTotal = rtnChangeTotal
                                                        .add(ZposGlobal.zposlogic.zpospay.structZpospay.payChange);
                                        LOG.debug("----payCurrMoney:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                        + ",payCurrRate:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate);

                                } else {
                                        LOG.debug("----payReceive:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);

                                        // Base-currency pays keep the entered received amount,
                                        // only rounded, when its sign fits the type: positive on
                                        // A, negative on E. Otherwise received is recomputed as
                                        // currency money × rate, so 10 at 7.8 gives 78.00.
                                        if ("A"
                                                        .equals(ZposGlobal.zposlogic.zposmas.transType)
                                                        && ONE
                                                                        .compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate) == 0
                                                        && ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                                        .compareTo(ZERO) > 0) {
                                                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive, ZposGlobal.zposlogic.zposSetting.headPoint);
                                        } else if ("E"
                                                        .equals(ZposGlobal.zposlogic.zposmas.transType)
                                                        && ONE
                                                                        .compareTo(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate) == 0
                                                        && ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                                        .compareTo(ZERO) < 0) {
                                                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive, ZposGlobal.zposlogic.zposSetting.headPoint);
                                        } else {
                                                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = ZposArith.round(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                                .multiply(ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate), ZposGlobal.zposlogic.zposSetting.headPoint);
                                        }
                                        // Change on these pays is cleared; it is reassigned below
                                        // to a single pay.
                                        ZposGlobal.zposlogic.zpospay.structZpospay.payChange = BigDecimal.ZERO;
                                        LOG.debug("----payReceive:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney
                                                        + ",payCurrRate:"
                                                        + ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate);

                                }

                                // Voucher-flagged pays add their received amount to payVoucher.
                                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.voucherFlg)) {

                                        ZposGlobal.zposlogic.zposmas.payVoucher = ZposGlobal.zposlogic.zposmas.payVoucher
                                        .add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);

                                }
                                // Pays with changeFlg N go to the no-change total; any other flag,
                                // null included, counts as giving change.
                                if ("N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg))
                                        noChangeTotal = noChangeTotal.add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                                else
                                        haveChangeTotal = haveChangeTotal
                                                        .add(ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);

                                // Round amounts of all pays are summed onto the header.
                                ZposGlobal.zposlogic.zposmas.RoundAmt = ZposGlobal.zposlogic.zposmas.RoundAmt.add(ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt);
                        }
                        // Paid in full: for A when the total is at least the receivable (100
                        // against 95), for E when the total is at or below the receivable.
                        if (("A".equals(ZposGlobal.zposlogic.zposmas.transType) && noChangeTotal
                                        .add(haveChangeTotal)
                                        .compareTo(ZposGlobal.zposlogic.zposmas.receivable) >= 0)
                                        || ("E"
                                                        .equals(ZposGlobal.zposlogic.zposmas.transType) && noChangeTotal
                                                        .add(haveChangeTotal)
                                                        .compareTo(ZposGlobal.zposlogic.zposmas.receivable) <= 0)) {
                            // 已付足应收金额: 计算找零
                            if("N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg) && 
                                    ("E".equals(ZposGlobal.zposlogic.zposmas.transType)|| "J".equals(ZposGlobal.zposlogic.zposmas.transType))&&
                                        "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)){
                                // This test reads the pay left current by the loop, the last one.
                                // A no-change last pay on E or J with return-continue Y sets
                                // change to the kept-change total.
                                change = rtnChangeTotal;
                            }else if(
                                    "N".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg) && 
                                    ("E".equals(ZposGlobal.zposlogic.zposmas.transType)|| "J".equals(ZposGlobal.zposlogic.zposmas.transType))&&
                                        "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)&& 
                                        ZposGlobal.zposlogic.zposmas.oriTotalNet!=null&& 
                                        ZposGlobal.zposlogic.zposmas.oriTotalNet.compareTo(ZposGlobal.zposlogic.zposmas.totalNet)!=0
                                        &&noChangeTotal.compareTo(ZposGlobal.zposlogic.zposmas.receivable) >= 0){
                                change = haveChangeTotal.add(noChangeTotal.subtract(ZposGlobal.zposlogic.zposmas.receivable));
                            }
                            else if(noChangeTotal.compareTo(ZposGlobal.zposlogic.zposmas.receivable) >= 0)
                                        change = haveChangeTotal;
                            else
                                change = noChangeTotal
                                        .add(haveChangeTotal)
                                        .subtract(ZposGlobal.zposlogic.zposmas.receivable);
                            
                            // Whichever rule chose change above: when no-change pays alone cover
                            // the receivable, all change-giving money is returned (receivable 50,
                            // voucher 60 and cash 20 give 20); otherwise change is the overpayment
                            // (30 + 100 against 95 gives 35). The rounding total is then added.
                            change = change.add(ZposGlobal.zposlogic.zposmas.RoundAmt);
                            ZposGlobal.zposlogic.zposmas.receive = noChangeTotal.add(haveChangeTotal);
                            // E documents never show change on the header.
                            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType))
                                    ZposGlobal.zposlogic.zposmas.change = ZERO;
                            else
                                    ZposGlobal.zposlogic.zposmas.change = change;
                            // 找零行: 最后一个可找零的付款行, 否则最前的默认付款行
                            int cashRow = 0;
                            // The first pay is the default when no pay qualifies.
                            for (int i = ZposGlobal.zposlogic.zpospayList.size() - 1; i >= 0; i--) {
                                    ZposGlobal.zposlogic.getZpospay(i);
                                    if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg)) {
                                            cashRow = i;
                                            break;
                                    } else if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.defaultFlg)) {
                                            cashRow = i;
                                    }
                            }
                            // Only positive change is written to the chosen pay.
                            if (change.compareTo(BigDecimal.ZERO) >=1){
                                    ZposGlobal.zposlogic.getZpospay(cashRow);
                                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = change;
                                                // With rounding on that pay, net pay = received −
                                                // change is rounded, as are received and change. If
                                                // received is already on the rounding step while net
                                                // and change are not, change becomes received −
                                                // rounded net and the gap is booked as rounding.
                                                // Under a rounding that maps 95.03 to 95.00,
                                                // received 100.00 with change 4.97 becomes change
                                                // 5.00 and rounding 0.03.
                                                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg)) {
                                                        BigDecimal currPay = ZposGlobal.zposlogic.zpospay.structZpospay.payReceive.subtract(ZposGlobal.zposlogic.zpospay.structZpospay.payChange);
                                                        BigDecimal currPayRoundPay = ZposCommonUtility.getPayRoundingTypeAmt(ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg,ZposGlobal.zposlogic.zpospay.structZpospay.roundingType, currPay);
                                                        BigDecimal currPayRoundPayMoney = ZposCommonUtility.getPayRoundingTypeAmt(
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingType, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.payReceive);
                                                        
                                                        BigDecimal currPayRoundChange = ZposCommonUtility.getPayRoundingTypeAmt(
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingFlg, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.roundingType, 
                                                                        ZposGlobal.zposlogic.zpospay.structZpospay.payChange);

                                                        if (ZposGlobal.zposlogic.zpospay.structZpospay.payReceive
                                                                        .compareTo(currPayRoundPayMoney) == 0
                                                                        && currPay
                                                                                        .compareTo(currPayRoundPay) != 0) {
                                                                if (ZposGlobal.zposlogic.zpospay.structZpospay.payChange
                                                                                .compareTo(currPayRoundChange) != 0) {
                                                                        BigDecimal currRoundAmt = currPay
                                                                                        .subtract(currPayRoundPay);
                                                                        if (currRoundAmt
                                                                                        .compareTo(BigDecimal.ZERO) != 0){
                                                                                ZposGlobal.zposlogic.zpospay.structZpospay.payChange = ZposGlobal.zposlogic.zpospay.structZpospay.payReceive
                                                                                                .subtract(currPayRoundPay);
                                                                                ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = currRoundAmt;
                                                                                ZposGlobal.zposlogic.zposmas.RoundAmt = ZposGlobal.zposlogic.zposmas.RoundAmt
                                                                                                .add(currRoundAmt);
                                                                                ZposGlobal.zposlogic.zposmas.change = ZposGlobal.zposlogic.zpospay.structZpospay.payChange;
                                                                        }
                                                                }

                                                        }
                                                }

                                        
                                }
                            
                            
                            // Nothing more is due once paid in full.
                            ZposGlobal.zposlogic.zposmas.mustPay = BigDecimal.ZERO;
                        } else {
                                // Underpaid: mustPay is the remaining receivable (95 − 60 = 35),
                                // and no change is given.
                                ZposGlobal.zposlogic.zposmas.mustPay = ZposGlobal.zposlogic.zposmas.receivable
                                                .subtract(noChangeTotal)
                                                .subtract(haveChangeTotal);
                                ZposGlobal.zposlogic.zposmas.receive = noChangeTotal.add(haveChangeTotal);
                                ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
                        }
                        
                        LOG.debug("----receive:" + ZposGlobal.zposlogic.zposmas.receive + "----change:"
                                        + ZposGlobal.zposlogic.zposmas.change + "----mustPay:"
                                        + ZposGlobal.zposlogic.zposmas.mustPay + "----RoundAmt:"
                                        + ZposGlobal.zposlogic.zposmas.RoundAmt);

                    // Paid money is received minus change.
                    ZposGlobal.zposlogic.zposmas.payMoney = ZposGlobal.zposlogic.zposmas.receive
                                    .subtract(ZposGlobal.zposlogic.zposmas.change);
                    // A non-zero mustPay is reduced by the rounding total; zero stays zero.
                    ZposGlobal.zposlogic.zposmas.mustPay =  ZposGlobal.zposlogic.zposmas.mustPay
                            .compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                    : ZposGlobal.zposlogic.zposmas.mustPay.subtract(ZposGlobal.zposlogic.zposmas.RoundAmt);

                        return true;
                } catch (Throwable ex) {
                    // Any exception while reading pays or methods is logged and reported as false.
                    LOG.error("Calculate payment failed", ex);
                    return false;
                }
	}
    
    /**
     * Completes a pending day close. It numbers the close, marks its sales D, uploads it and the
     * sequence, advances the POS day-close sequence and issues the close document id. It then
     * stamps open sales and audit rows with that id, calculates print totals, commits, records an
     * audit entry and prints. Returns true only after the commit; any failed step or exception
     * rolls back and returns false.
     */
    private boolean addPosdayendDocument(java.util.List<Object> dataEntityBeanList, int posdayEndSerialNo){
        try {
            SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String yyyyMMddHHmmssDateString = yyyyMMddHHmmssSimpleDateFormat.format(new Date());
            
            String dayClosePosNo = null;
            String dayCloseShopId = null;
            java.math.BigInteger masRecKey = null;
            java.util.Date dayCloseDate = null;
            java.math.BigDecimal dayCloseMasNo = null;
            // only the first day close master in the list is used
            for (java.util.Iterator<Object> it = dataEntityBeanList.iterator(); it.hasNext();) {
                Object bean = it.next();
                if (bean instanceof PosDayCloseMas) {
                    // The master number becomes the current time digits (yyyyMMddHHmmss) followed
                    // by the serial, so serial 1 adds a trailing 1. The close date and this number
                    // are kept for printing.
                    masRecKey = ((PosDayCloseMas)bean).getRecKey().toBigInteger();
                    dayClosePosNo = ((PosDayCloseMas)bean).getPosNo();
                    dayCloseShopId = ((PosDayCloseMas)bean).getShopId();
                    ((PosDayCloseMas)bean).setMasNo(new java.math.BigDecimal(yyyyMMddHHmmssDateString + posdayEndSerialNo));
                    dayCloseDate = ((PosDayCloseMas)bean).getCloseDate();
                    dayCloseMasNo = ((PosDayCloseMas)bean).getMasNo();
                    break;
                }
            }
            // No master in the list means nothing to close.
            if (masRecKey == null) {
                return false;
            }
            // The POS must be registered; its row supplies the fallback key for the sequence
            // record.
            java.util.List<Object> posRegMasBeanList = LocalPersistence.getResultList(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ?", new Object[]{dayClosePosNo});
            if (posRegMasBeanList == null || posRegMasBeanList.isEmpty()) {
                return  false;
            }
            PosRegMas posRegMas = (PosRegMas)posRegMasBeanList.get(0);
            posRegMasBeanList.clear();
            java.util.List<Object> posSeqNoBeanList = LocalPersistence.getResultList(PosSeqNo.class, "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?", new Object[]{dayClosePosNo});
            PosSeqNo posSeqNoForMerge = posSeqNoBeanList == null || posSeqNoBeanList.isEmpty() ? null : (PosSeqNo)posSeqNoBeanList.get(0);
            // Next day-close sequence: the stored value plus one, or 1 when the POS has no
            // sequence row yet.
            int daycloseSeqNo = posSeqNoForMerge == null ? 1 : posSeqNoForMerge.getDaycloseSeqNo() + 1;
            // Close document id = POS number + timestamp digits + the sequence formatted by
            // ZposStringParser.setNoFormat.
            String docId = dayClosePosNo + yyyyMMddHHmmssDateString + ZposStringParser.setNoFormat(daycloseSeqNo, new java.math.BigInteger("6"));
            // Sequence record key to upload: the existing row's key, or else the registration key
            // that a new row will use.
            java.math.BigDecimal seqNoRecKey = posSeqNoBeanList == null || posSeqNoBeanList.isEmpty() ? posRegMas.getRecKey() : ((PosSeqNo)posSeqNoBeanList.get(0)).getRecKey();
            
            
            java.sql.Connection adHocConnection = null;
            java.sql.PreparedStatement preparedStatement = null;
            // Starts true, so only a step returning false, not an exception, makes the finally
            // block roll back.
            boolean success = true;
            
            try {
                adHocConnection = com.solrolin.epbdtm.engine.Engine.getAdHocConnection();
                if (adHocConnection != null) {
                    // Every update below runs in this one transaction.
                    adHocConnection.setAutoCommit(false);
                    java.math.BigDecimal prepareUploadMasRecKey = null;
                    java.util.List<java.math.BigDecimal> prepareUploadDocRecKeyList = new ArrayList<java.math.BigDecimal>();
                    java.util.List<java.math.BigDecimal> prepareUploadAmtRecKeyList = new ArrayList<java.math.BigDecimal>();
                    java.util.List<java.math.BigDecimal> prepareUploadDtlRecKeyList = new ArrayList<java.math.BigDecimal>();
                    java.util.List<java.math.BigDecimal> prepareUploadSeqRecKeyList = new ArrayList<java.math.BigDecimal>();
                    prepareUploadMasRecKey = new java.math.BigDecimal(masRecKey);
                    // Amount and document row keys are collected for the upload; the detail key
                    // list stays empty.
                    for (Object bean : dataEntityBeanList) {
                        if (bean instanceof PosDayCloseAmt) {
                            PosDayCloseAmt posDayCloseAmt = (PosDayCloseAmt)bean;
                            prepareUploadAmtRecKeyList.add(posDayCloseAmt.getRecKey());
                        }
                    }
                    for (Object bean : dataEntityBeanList) {
                        if (bean instanceof PosDayCloseDoc) {
                            PosDayCloseDoc posDayCloseDoc = (PosDayCloseDoc)bean;
                            prepareUploadDocRecKeyList.add(posDayCloseDoc.getRecKey());
                        }
                    }
                    
                    //update posmas status_flg = 'D'
                    
                    success = EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'D', LASTUPDATE_USER_ID = ? "
                            + "WHERE DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ? )", Arrays.asList(new Object[]{ZposGlobal.zposlogic.zposSetting.userId, masRecKey}), adHocConnection);
                    if (!success) {
                        return false;
                    }
                    // The sequence record key is queued for its own upload call.
                    prepareUploadSeqRecKeyList.add(seqNoRecKey);
                    // Uploads the close master and its rows, then the sequence record, on the same
                    // connection and before the local sequence changes.
                    success = PosUploadDataToServer.uploadPosDayEndDocument(adHocConnection, prepareUploadMasRecKey, prepareUploadDocRecKeyList, prepareUploadAmtRecKeyList, prepareUploadDtlRecKeyList);
                    if (!success) {
                        return false;
                    }
                    success = PosUploadDataToServer.uploadPosSeqNo(adHocConnection, prepareUploadSeqRecKeyList);
                    if (!success) {
                        return false;
                    }
                    
                    // The first close for this POS inserts a sequence row keyed by the
                    // registration key; later closes update the stored number.
                    if (posSeqNoForMerge == null) {
                        posSeqNoForMerge = new PosSeqNo();
                        posSeqNoForMerge.setPosNo(posRegMas.getPosNo());
                        posSeqNoForMerge.setRecKey(posRegMas.getRecKey());
                        posSeqNoForMerge.setCreateDate(new java.util.Date());
                        posSeqNoForMerge.setCreateUserId(ZposGlobal.zposlogic.zposSetting.userId);
                        posSeqNoForMerge.setDaycloseSeqNo(daycloseSeqNo);
                        List<Object> entitiesForPersist = new ArrayList<Object>();
                        entitiesForPersist.add(posSeqNoForMerge);
                        success = EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesForPersist, adHocConnection);
                        if (!success) {
                            return false;
                        }
                    } else {
                        success = EpbApplicationUtility.execute("UPDATE POS_SEQ_NO SET DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " "
                                + "WHERE POS_NO = ?", Arrays.asList(new Object[]{dayClosePosNo}), adHocConnection);
                        if (!success) {
                            return false;
                        }
                    }
                    
                    //update pos_day_close_mas
                   
                    success = EpbApplicationUtility.execute("UPDATE POS_DAY_CLOSE_MAS SET STATUS_FLG = 'I', DOC_ID = ?," +
                            "DAYCLOSE_SEQ_NO = " + daycloseSeqNo + " WHERE REC_KEY = ?",
                            Arrays.asList(new Object[]{docId, masRecKey}), adHocConnection);
                    if (!success) {
                        return false;
                    }
                    
                    // Status A sales of this shop and POS not yet tied to a close get this close
                    // id and the current time.
                    success = EpbApplicationUtility.execute("UPDATE POSMAS SET CLOSE_DOC_ID = ?, CLOSE_DATE = ?  WHERE STATUS_FLG = 'A' AND SHOP_ID = ? AND POS_NO = ? AND (CLOSE_DOC_ID IS NULL OR CLOSE_DOC_ID = '')", 
                            Arrays.asList(new Object[]{
                                docId, new java.util.Date(), dayCloseShopId, dayClosePosNo
                            }), adHocConnection);
                    if (!success) {
                        return false;
                    }
                    // Audit rows of this shop and POS without a remark are stamped with the close
                    // id.
                    success = EpbApplicationUtility.execute("UPDATE POSAUDIT SET REMARK = ?  WHERE SHOP_ID = ? AND POS_NO = ? AND (REMARK IS NULL OR REMARK = '')", 
                            Arrays.asList(new Object[]{
                                docId, dayCloseShopId, dayClosePosNo
                            }), adHocConnection);
                    if (!success) {
                        return false;
                    }
                    
                    //Day Close print
                    //Calculate day close totals
                    ZposdayendPrint.calculateTotal(adHocConnection, new java.math.BigDecimal(masRecKey), ZposGlobal.zposlogic.zposSetting.orgId);
                    adHocConnection.commit();
                    //add Audittrail 
                    ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.DAYEND, "");
                    // Printing has its own catch, so a print failure is logged and the committed
                    // close still returns true.
                    try {
                        ApplicationHome applicationHome = new ApplicationHome("XPOS", EpbSharedObjects.getCharset(), ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.userId);
                        ZposdayendPrint.print(applicationHome, dayClosePosNo, dayCloseDate, dayCloseMasNo);
                    } catch (Throwable ex) {
                        LOG.error("error printing day close print", ex);
                    }
                    
                    return true;
                }
            } catch (Throwable ex) {
                // An exception is logged and rolled back here, while success keeps its last value.
                LOG.error("Insert day close failed!", ex);
                if (adHocConnection != null) {
                    adHocConnection.rollback();
                }
            } finally {
                new ZposDocumentUtility().release(preparedStatement);
                // A step that returned false left success false, so the connection is rolled back
                // here before it is released.
                if (adHocConnection != null) {
                    if (!success) {
                        adHocConnection.rollback();
                    }
                    new ZposDocumentUtility().release(adHocConnection);
                }
            }
                    
                    // Reached when no connection was obtained or the transaction failed.
                    return false;     
        } catch (Throwable ex) {
            // Failures before the transaction, such as the lookups, are logged and give false.
            LOG.error("Insert day close failed!", ex);
        }
        return false;
    }
        
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String OK = "OK";
    
    private static final Character CHARACTER_YES = new Character('Y');
    
    private static final String XPOS = "XPOS";
    
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    
    private static final String DISTRIBUTE_VIPDISC = "A";
    private static final String DISTRIBUTE_HEADDISC = "B";
    private static final String DISTRIBUTE_SALECHARGE = "C";
}
