/*
 * Turns the sale held in the shared EpbPosGlobal.epbPoslogic state (header epbPosMas, line and pay
 * lists, settings) into persisted Posmas, Posline and Pospay rows, and prepares that state before
 * saving. createDocument first calls distributeDocument to spread discount lines over the item
 * lines, then maps everything to entities and merges them in one transaction. beforeAddDocument
 * and autoReduceByVoucher add or reprice lines and pays, recompute totals and can refuse with a
 * popup. Each of these methods moves the shared current-line and current-pay cursors (epbPosLine,
 * epbPosPay), so callers cannot rely on them afterwards. clearPosData purges old local rows.
 */
package com.bririren.app.xpos.util;

import com.bririren.app.xpos.beans.Coupon;
import com.bririren.epbcrm.mooments.MoomentsApi;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosMcVipLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.ItemStatusListener;

/**
 * All members are static, and the only state the class keeps itself is the item status listener;
 * every other method reads and writes the document held in EpbPosGlobal.epbPoslogic.
 */
public class EpbPosDocumentUtility {
    /**
     * Used by createDocument and clearPosData for error and debug logging; beforeAddDocument and
     * autoReduceByVoucher log through java.util.logging instead.
     */
    private final static Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);
    
    /**
     * Flag values compared against settings and pay flags, and used to build the cash-carry flag
     * of lines added in beforeAddDocument.
     */
    private final static String STRING_YES = "Y";
    private final static String STRING_NO = "N";
 
    /**
     * Pieces createDocument uses to join line names and amounts into kktContent, e.g. "Tea
     * 12.50,Cake 8.00".
     */
    private final static String EMPTY = "";
    private final static String OK = "OK";
    private final static String SPACE = " ";
    private final static String COMMA = ",";

    /**
     * ZERO aliases BigDecimal.ZERO; MINUSONE is the -1 that distributeDocument and
     * beforeAddDocument use to negate pools and build negative SV lines, while createDocument
     * negates with EpbPosConstants.MINUS_ONE.
     */
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final static BigDecimal MINUSONE = new BigDecimal(-1);
    public final static String MSG_ID_1 = "Please define online shop payment ID first";
    
    /**
     * The same wording as MSG_ID_2 and MSG_ID_3 is passed as literal fallback text to popupMsg in
     * beforeAddDocument.
     */
    public final static String MSG_ID_2 = "Points is not enough!";
    public static final String MSG_ID_3 = "Disallow pay by mooments when you return the goods";
    
    /**
     * Single receiver notified by setItemStatus; setItemStatusListener replaces it, and null
     * disables notification.
     */
    private static ItemStatusListener _itemStatusListener;
   
    /**
     * Builds and saves the current sale as an unpaid document, returning true only after the
     * commit succeeds. Being static synchronized, it shares the class monitor with clearPosData,
     * so a purge cannot run mid-save, but the unsynchronized methods that also touch EpbPosGlobal
     * can. On success, unpaidRecKey and unpaidDocId report what was written. docDate, docId,
     * masNo, cumPts and payLindRecKey on epbPosMas, and the lineDist fields of the lines, are
     * changed even when the call later returns false.
     */
    public static synchronized boolean createDocument() throws InterruptedException, SQLException{
        try{
            // list receives entities in write order: the Posmas first, then each Posline followed
            // by any original line it updates, then each Pospay. uploadList gathers PosMcVipLog
            // objects and localUpdateList distinct campaign rec keys, both filled in the line
            // loop.
            List<Object> list = new ArrayList<Object>();
            List<Object> uploadList = new ArrayList<Object>();
            List<BigDecimal> localUpdateList = new ArrayList<BigDecimal>();
            // Raised while the save runs; the finally of the inner try resets it.
            EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument = true;
            // An empty line list ends the call with false before any connection is opened.
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()){
                return false;
            }

            String defPmId = "";
            BigDecimal maxPayMoney = null;
            String kktContent = "";
            boolean exchangeItems = false;
            boolean normalItems = false;
            
            // Chooses the pay line with the largest payMoney; its pmId becomes the default payment
            // method written on the header and on every line. Ties keep the earlier pay because
            // the test is strictly less than, and a later null payMoney is compared as zero, e.g.
            // pays of 30, 50 and 50 pick the second. The loop also leaves epbPosPay on the last
            // pay.
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
                // A null payMoney taken from a pay leaves maxPayMoney null, so the next pay is
                // again taken without comparison. defPmId stays the empty string only when the pay
                // list is empty.
                if(maxPayMoney==null){
                    maxPayMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                    defPmId = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId;
                }else{
                    if(maxPayMoney.compareTo(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney==null ?BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney)<0){
                        maxPayMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                        defPmId = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId;
                    }
                }
            }
            
            // distribute discounts to the lines
            distributeDocument();
            
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // A null connection returns false before anything is written.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                // Auto-commit is off so that the merge, the commit and every rollback on failure
                // cover all entities of this document together.
                adHocConnection.setAutoCommit(false);
                
                // Keys are negative millisecond counts. The header gets recKey itself, and each
                // later line and pay gets recKey minus a running step, e.g. millis 123456 gives
                // header -123456, two lines -123457 and -123458, and one pay -123459. masRecKey
                // keeps the header key for the child links and for unpaidRecKey.
                String recKey = (-1L * System.currentTimeMillis()) + "";
                String masRecKey = recKey;
                BigDecimal recKeyStep = BigDecimal.ZERO;
                String traceRecKey = null;
                
                // docDate keeps its time part and is stored on epbPosMas and used for numbering;
                // every entity's DOC_DATE receives the truncated docDateAftTrunc.
                Date docDate = EpbPosLogicEx.getDocDate();
                Date docDateAftTrunc = EpbPosLogicEx.getTruncDate(docDate);
                Date createDate = new Date();
                EpbPosGlobal.epbPoslogic.epbPosMas.docDate = docDate;
                // An existing createDate is kept; only a missing one gets the current time.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.createDate == null) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.createDate = createDate;
                }
                
               // Compares only the calendar day of the last transaction with docDate: a new day
               // calls getCurrentMasNo, the same day calls getMaxMasNo, and either way the number
               // is read back from epbPosSetting.masNo below. A null lastTransactionDate makes
               // format throw, which the catch turns into a rollback and false.
               SimpleDateFormat sf=new SimpleDateFormat("yyyyMMdd");
               if(!sf.format(EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate).equals(sf.format(EpbPosGlobal.epbPoslogic.epbPosMas.docDate))){
                  EpbPosGlobal.epbPoslogic.epbPosSetting.getCurrentMasNo(docDate);
               }else{
                  EpbPosGlobal.epbPoslogic.epbPosSetting.getMaxMasNo(docDate);
               }
                
               // A null or blank document ID aborts with a rollback before any entity is merged.
               EpbPosGlobal.epbPoslogic.epbPosMas.docId = EpbPosLogicEx.getDocIdForNewDocument(docDate, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
                 if(EpbPosGlobal.epbPoslogic.epbPosMas.docId!=null&&EpbPosGlobal.epbPoslogic.epbPosMas.docId.trim().length()!=0){}else{adHocConnection.rollback();return false;}
                // Kept locally and published to epbPosMas.unpaidDocId only after the commit
                // succeeds.
                String unpaidDocId = EpbPosGlobal.epbPoslogic.epbPosMas.docId;
                // Copies the till settings onto the header so that the entity fields below read
                // them from one place.
                EpbPosGlobal.epbPoslogic.epbPosMas.currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                EpbPosGlobal.epbPoslogic.epbPosMas.currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                EpbPosGlobal.epbPoslogic.epbPosMas.masNo = EpbPosGlobal.epbPoslogic.epbPosSetting.masNo;
                EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg = EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg;
                EpbPosGlobal.epbPoslogic.epbPosMas.taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                EpbPosGlobal.epbPoslogic.epbPosMas.taxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
                EpbPosGlobal.epbPoslogic.epbPosMas.userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                // Types E and J subtract this document's totalPts from the VIP balance, other
                // types add it; totalConsumePts is then added in both cases. With a balance of
                // 100, totalPts 20 and totalConsumePts -5, type A gives 115 and type E gives 75.
                if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                }else{
                    EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts);
                // The header entity goes into list before the lines, and later changes to it, such
                // as the transaction type B, still reach the merge because list holds this same
                // reference.
                Posmas posmas  = new Posmas();
                
                // For types E and J each header amount is multiplied by EpbPosConstants.MINUS_ONE
                // before storing; other types store it as held. Amounts are cut to 9 decimals with
                // ROUND_DOWN, which moves toward zero, e.g. 1.2345678919 becomes 1.234567891 and
                // -1.2345678919 becomes -1.234567891. Null amounts stay null.
                if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    posmas.setBeforeDisc(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                }else{
                    posmas.setBeforeDisc(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.setScale( 9, BigDecimal.ROUND_DOWN));
                }
                posmas.setCardNo(EpbPosGlobal.epbPoslogic.epbPosMas.vipCardNo);
                
                if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    posmas.setChange(EpbPosGlobal.epbPoslogic.epbPosMas.change == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.change.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                }else{
                    posmas.setChange(EpbPosGlobal.epbPoslogic.epbPosMas.change == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.change.setScale( 9, BigDecimal.ROUND_DOWN));
                }
                
                posmas.setChristianName(EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName);
                posmas.setClassId(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
                posmas.setCreateDate(EpbPosGlobal.epbPoslogic.epbPosMas.createDate == null ? createDate : EpbPosGlobal.epbPoslogic.epbPosMas.createDate);
                posmas.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                posmas.setCumPts(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.setScale( 9, BigDecimal.ROUND_DOWN));
                posmas.setCurrId(EpbPosGlobal.epbPoslogic.epbPosMas.currId);
                posmas.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosMas.currRate == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.currRate.setScale( 9, BigDecimal.ROUND_DOWN));
                posmas.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                posmas.setDocDate(docDateAftTrunc);
                // Deposit type is always empty on documents written here.
                posmas.setDepositType("");
                posmas.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosMas.empId1);
                posmas.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosMas.empId2);
                
                if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    posmas.setGrantTotal(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                }else{
                    posmas.setGrantTotal(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.setScale( 9, BigDecimal.ROUND_DOWN));
                }
                
                posmas.setLastupdate(EpbPosGlobal.epbPoslogic.epbPosMas.lastupdate == null ? new Date() : EpbPosGlobal.epbPoslogic.epbPosMas.lastupdate);
                posmas.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                // Line count covers every entry in the line list, whatever its line type.
                posmas.setLineCount(EpbPosGlobal.epbPoslogic.epbPosLineList.size());
                posmas.setLumpsumDisc(EpbPosGlobal.epbPoslogic.epbPosMas.lumpsuDisc.setScale( 9, BigDecimal.ROUND_DOWN));
                // masNo goes through its string form to build the BigDecimal.
                posmas.setMasNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + ""));
                posmas.setName(EpbPosGlobal.epbPoslogic.epbPosMas.vipName);
                posmas.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                posmas.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                posmas.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                posmas.setShopName(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    posmas.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosMas.payMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payMoney.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setPayVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                }else{
                    posmas.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosMas.payMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payMoney.setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setPayVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher.setScale( 9, BigDecimal.ROUND_DOWN));
                }
                posmas.setPayCount(EpbPosGlobal.epbPoslogic.epbPosPayList.size());
                posmas.setRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                posmas.setRefDocId(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId);
                posmas.setRefDocDate(EpbPosGlobal.epbPoslogic.epbPosMas.refDocDate);
                // The header uses step 0; the step is 1 when the first line is keyed.
                posmas.setRecKey(new BigDecimal(recKey));
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                
                if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    posmas.setReceivable(EpbPosGlobal.epbPoslogic.epbPosMas.receivable == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receivable.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setReceive(EpbPosGlobal.epbPoslogic.epbPosMas.receive == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receive.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    // RoundAmt is negated for E and J like the other amounts, but it is never
                    // rescaled to 9 decimals.
                    posmas.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt.multiply(EpbPosConstants.MINUS_ONE));
                }else{
                    posmas.setReceivable(EpbPosGlobal.epbPoslogic.epbPosMas.receivable == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receivable.setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setReceive(EpbPosGlobal.epbPoslogic.epbPosMas.receive == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receive.setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt);
                }
                
                posmas.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                posmas.setTimeslotId(EpbPosGlobal.epbPoslogic.epbPosMas.timeslotId);
                posmas.setDlyDate(EpbPosGlobal.epbPoslogic.epbPosMas.dlyDate);
                posmas.setReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                posmas.setSourceId(EpbPosGlobal.epbPoslogic.epbPosMas.sourceId);
                posmas.setRefShopId(EpbPosGlobal.epbPoslogic.epbPosMas.refShopId);
                // Every document is written here with STATUS_UNPAID.
                posmas.setStatusFlg(EpbPosConstants.STATUS_UNPAID);

                // Only the first character of the tax flag and of the transaction type is stored;
                // an empty string would throw and end in rollback and false.
                posmas.setTaxFlg(EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.charAt(0));
                posmas.setTaxId(EpbPosGlobal.epbPoslogic.epbPosMas.taxId);
                posmas.setTaxRate(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.setScale( 9, BigDecimal.ROUND_DOWN));
                posmas.setTaxRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                
                posmas.setTransType(EpbPosGlobal.epbPoslogic.epbPosMas.transType.charAt(0));
                if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                    posmas.setTotalDisc(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalNet(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalNet.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalPts(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalTax(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                }else{
                    posmas.setTotalDisc(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalNet(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalNet.setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalPts(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.setScale( 9, BigDecimal.ROUND_DOWN));
                    posmas.setTotalTax(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.setScale( 9, BigDecimal.ROUND_DOWN));
                }
                // The header keeps an existing traceRecKey; otherwise it is posNo followed by
                // recKey, e.g. posNo P01 and recKey -123456 give P01-123456.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey)) {
                    traceRecKey = EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + recKey;
                } else {
                    traceRecKey = EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey;
                }

                posmas.setTraceRecKey(traceRecKey);
                posmas.setTransType(EpbPosGlobal.epbPoslogic.epbPosMas.transType.charAt(0));
                // The stamp is the site number, a colon, then yyyyMMddHHmmss; Pospay rows use the
                // yyyy-MM-dd HH:mm:ss pattern instead.
                posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                // A blank VIP ID is stored as null; without a VIP ID the header vipDisc falls back
                // to the default discount number from settings.
                posmas.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() == 0 ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                posmas.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ? EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum : EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc);
                posmas.setVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef.setScale( 9, BigDecimal.ROUND_DOWN));
                // defPmId is null only when the chosen pay's pmId was null; then the header pmId
                // is used. The sub payment ID comes from EpbPosLogicEx.getSubPmId for the same
                // value, with blank turned into null.
                posmas.setPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                String subPmId = EpbPosLogicEx.getSubPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                posmas.setSubPmId(subPmId == null || subPmId.trim().length() == 0 ? null : subPmId);
                // The table ID is stored as the zone ID, and checkout is the moment of saving.
                posmas.setHeadCount(EpbPosGlobal.epbPoslogic.epbPosMas.headCount);
                posmas.setZoneId(EpbPosGlobal.epbPoslogic.epbPosMas.tableId);
                posmas.setCheckin(EpbPosGlobal.epbPoslogic.epbPosMas.checkIn);
                posmas.setCheckout(new Date());
                posmas.setDaddrName(EpbPosGlobal.epbPoslogic.epbPosMas.daddrName);
                posmas.setDaddress1(EpbPosGlobal.epbPoslogic.epbPosMas.daddress1);
                posmas.setDaddress2(EpbPosGlobal.epbPoslogic.epbPosMas.daddress2);
                posmas.setDaddress3(EpbPosGlobal.epbPoslogic.epbPosMas.daddress3);
                posmas.setDaddress4(EpbPosGlobal.epbPoslogic.epbPosMas.daddress4);
                posmas.setDcityId(EpbPosGlobal.epbPoslogic.epbPosMas.dcityId);
                posmas.setDstateId(EpbPosGlobal.epbPoslogic.epbPosMas.dstateId);
                posmas.setDcountryId(EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId);
                posmas.setDpostalcode(EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode);
                // Delivery phones of 32 characters or more are cut to their first 32, so a
                // 40-character number keeps characters 0 to 31; shorter or null values pass
                // through.
                posmas.setDphone(EpbPosGlobal.epbPoslogic.epbPosMas.dphone!=null&&!EpbPosGlobal.epbPoslogic.epbPosMas.dphone.isEmpty()&&EpbPosGlobal.epbPoslogic.epbPosMas.dphone.length()>=32?EpbPosGlobal.epbPoslogic.epbPosMas.dphone.substring(0, 32):EpbPosGlobal.epbPoslogic.epbPosMas.dphone);
                posmas.setDfax(EpbPosGlobal.epbPoslogic.epbPosMas.dfax);
                posmas.setDzoneId(EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId);
                posmas.setDattnTo(EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo);
                // Sums stock quantity over S lines only. For an S line the sign test below reduces
                // to whether the header type is E or J: other types add stkQty as held, while E
                // and J add it times MINUS_ONE. S lines of 2 and 3 on an A document give 5.
                for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType!=null&&"S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                        if(!(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))&&!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)||(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))&&"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)&&EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId!=null&&!"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)))) {
                            posmas.setTotalStkQty((posmas.getTotalStkQty()==null?ZERO:posmas.getTotalStkQty()).add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                        } else {
                            posmas.setTotalStkQty((posmas.getTotalStkQty()==null?ZERO:posmas.getTotalStkQty()).add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosConstants.MINUS_ONE)));
                        }
                    }
                    
                    // Flags the two kinds of lines an exchange needs: E lines of type S or N that
                    // came from a source document with code POSN and a non-blank srcDocId, and A
                    // lines of type S or N.
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType) && 
                            ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                            && "POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode)
                            && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null
                            && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.trim().length() != 0) {
                        exchangeItems = true;
                    } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType) && 
                            ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                        normalItems = true;
                    }
                }
                
                list.add(posmas);
                
                // An A document that holds exchange lines must also hold new A item lines and must
                // not have a negative receivable; otherwise the transaction is rolled back and
                // false returned, before any line entity is built.
                if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && exchangeItems){
                    if(!normalItems){
                        adHocConnection.rollback();
                        return false;
                    }else{
                        // compareTo gives 1 only when the receivable is below zero, so -5 aborts
                        // while 0 passes.
                        if(ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable)>0){
                            adHocConnection.rollback();
                            return false;
                        }
                    }
                }
                
                // Maps each line's in-memory recKey, with null read as zero, to the key assigned
                // here; lines with null keys share the single zero entry, so only the last of them
                // survives.
                Map<BigDecimal, BigDecimal> poslineOriRecKeyToNewMapping = new HashMap<BigDecimal, BigDecimal>();
                for(int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++){
                    Posline posline  = new Posline();
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Appends name, a space and net plus tax for each line, separated by commas.
                    kktContent = EMPTY.equals(kktContent) ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name +  SPACE + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax):kktContent + COMMA + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name +  SPACE + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                    // Every line points to the header key as both its main key and its master key.
                    posline.setMainRecKey(new BigInteger(masRecKey));
                    posline.setMasRecKey(new BigInteger(masRecKey));
                    
                    // The line key is recKey minus the current step, so keys descend in line order
                    // after the header's.
                    BigDecimal lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    posline.setRecKey(lineRecKey);
                    poslineOriRecKeyToNewMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.recKey == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.recKey, lineRecKey);
                    
                    posline.setBatchId1("");
                    posline.setBatchId2("");
                    posline.setBatchId3("");
                    posline.setBatchId4("");
                    // For E lines a zero camPrice is replaced by netPrice; other lines store
                    // camPrice as held.
                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType != null && "E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)) {
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.compareTo(BigDecimal.ZERO) == 0) {
                            posline.setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.setScale( 9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.setScale( 9, BigDecimal.ROUND_DOWN));
                        }

                    } else {
                        posline.setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.setScale( 9, BigDecimal.ROUND_DOWN));
                    }
                    posline.setCashCarryFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
                    posline.setTakeawayFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg);
                    posline.setCurrId(EpbPosGlobal.epbPoslogic.epbPosMas.currId);
                    posline.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosMas.currRate==null?null:EpbPosGlobal.epbPoslogic.epbPosMas.currRate.setScale( 9, BigDecimal.ROUND_DOWN));
                    posline.setDiscChr(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr);
                    posline.setDiscId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discId);
                    posline.setDiscName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discName);
                    // discType and headFlg keep only their first character; null stays null.
                    posline.setDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum.setScale( 9, BigDecimal.ROUND_DOWN));
                    posline.setDiscType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType.charAt(0));
                    posline.setDocDate(docDateAftTrunc);
                    posline.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                    // A blank line employee falls back to the header employee.
                    posline.setEmpId1((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1))
                            ? EpbPosGlobal.epbPoslogic.epbPosMas.empId1 : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1);
                    posline.setEmpId2((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2))
                            ? EpbPosGlobal.epbPoslogic.epbPosMas.empId2 : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2);
                    posline.setHeadFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.charAt(0));
                    // Line numbers are 1-based list positions, so discount and charge lines are
                    // counted too.
                    posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                    
                    // Amounts keep their sign unless the header is E or J and the line is either
                    // not X or an X line with a stock ID; those are multiplied by MINUS_ONE. On an
                    // E document an S line is negated, an X line with stkId is negated, and an X
                    // line with blank stkId keeps its sign. The same rule sets stkQty below.
                    if(!(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))&&!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)||(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))&&"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)&&EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId!=null&&!"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)))) {
                        posline.setLineTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.setScale( 9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.setScale( 9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotalAftdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale( 9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotalNet(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.setScale( 9, BigDecimal.ROUND_DOWN));
                    } else {
                        posline.setLineTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotalAftdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                        posline.setLineTotalNet(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    }
                    posline.setLineType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.charAt(0));
                    posline.setListPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.setScale( 9, BigDecimal.ROUND_DOWN));
                    posline.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    posline.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                    posline.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                    posline.setStoreId(EpbPosGlobal.epbPoslogic.epbPosSetting.storeId);
                    posline.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                    posline.setMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
                    posline.setPbcamCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode);
                    posline.setPbcamLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId);
                    posline.setPbcamDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId);
                    // The campaign rec key loses any fraction through toBigInteger.
                    posline.setPbcamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                    posline.setMinPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice.setScale( 9, BigDecimal.ROUND_DOWN));
                    posline.setModel(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model);
                    posline.setName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                    posline.setNetPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.setScale( 9, BigDecimal.ROUND_DOWN));
                    posline.setOriRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriRecKey);
                    posline.setPluId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
                    posline.setPts(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pts==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pts.setScale( 9, BigDecimal.ROUND_DOWN));
                    posline.setRef1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1);
                    posline.setRef2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2);
                    posline.setRef3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3);
                    posline.setRef4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
                    posline.setRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                    posline.setPassCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.passCode);
                    // A blank line remark falls back to the header remark.
                    posline.setRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark==null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark.trim().length()==0?EpbPosGlobal.epbPoslogic.epbPosMas.remark : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark);
                    posline.setReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                    // New lines start with nothing returned.
                    posline.setRtnQty(BigDecimal.ZERO);
                    posline.setSrcCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode);

                    posline.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId);

                    posline.setSrcLineRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLineRecKey);

                    posline.setSrcLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId);

                    posline.setSrcRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcRecKey);
                    posline.setSrnId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
                    posline.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    if(!(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))&&!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)||(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))&&"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)&&EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId!=null&&!"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)))) {
                        posline.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.setScale( 9, BigDecimal.ROUND_DOWN));
                    } else {
                        posline.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                    }
                    posline.setStkattr1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
                    posline.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
                    posline.setStkattr2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
                    posline.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
                    posline.setStkattr3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
                    posline.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
                    posline.setStkattr4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
                    posline.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
                    posline.setStkattr5(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
                    posline.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);
                    posline.setSubMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
                    posline.setSubMcRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
                    posline.setTaxId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId);
                    // Lines take the tax flag from the header, while tax ID and rate come from the
                    // line itself.
                    posline.setTaxFlg(EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg==null?null:EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.charAt(0));
                    posline.setTaxRate(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate==null?null:EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate.setScale( 9, BigDecimal.ROUND_DOWN));
                    posline.setTaxRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                    posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                    posline.setTransType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType.charAt(0));
                    // A line keeps its own traceRecKey, or else gets posNo plus its own key, e.g.
                    // P01-123457. The local variable is reused, so it no longer holds the header's
                    // value afterwards.
                    if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals("")){
                        traceRecKey = EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + lineRecKey;                                     
                    }
                    else{
                        traceRecKey = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey;            
                    }
                    posline.setTraceRecKey(traceRecKey);
                    posline.setUomId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId);
                    posline.setApproveEmpId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.approveEmpId);
                    // A null vipDiscFlg is stored as N.
                    posline.setVipDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg==null?'N':EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                    // Points are replaced with lineFixedCamPts times stkQty, overriding the pts
                    // value set above from the line.
                    posline.setPts(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                    
                    BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                    // Per-line VIP discount: with redeem calculation setting B an X line gets the
                    // default discount, a line flagged Y gets the header's VIP discount, and any
                    // other line gets the default. The flag test works because a null flag becomes
                    // a Character N, which never equals the string Y.
                    if("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                        posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale( 9, BigDecimal.ROUND_DOWN));
                    } else if((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg==null?Character.valueOf('N'):EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg).equals("Y")){
                        posline.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.setScale( 9, BigDecimal.ROUND_DOWN));
                    } else {
                        posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale( 9, BigDecimal.ROUND_DOWN));
                    }
                    posline.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() == 0 ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipID);                  
                    // Lines take the same default payment method as the header.
                    posline.setPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                    // These are the shares computed by distributeDocument at the start of this
                    // call; distributeDocument also marks each discount line it pooled with
                    // DISTRIBUTED in invmoveId, which is written just below.
                    posline.setLineDistVipdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc);
                    posline.setLineDistVipdiscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax);
                    posline.setLineDistHeaddisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc);
                    posline.setLineDistHeaddiscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax);
                    posline.setLineDistBoundledisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc);
                    posline.setLineDistBoundlediscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax);
                    posline.setInvmoveId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId);
                    posline.setCreateDate(new Date());
                    posline.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                    posline.setLastupdate(new Date());
                    posline.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                    list.add(posline);
                    if(("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))&&EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine!=null&&EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey!=null&&!EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals("")){                                
                        Posline poslineUpdate = (Posline) EpbApplicationUtility.getSingleEntityBeanResult(Posline.class,"SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey}));           
                        if(poslineUpdate!=null){
                            if("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                                poslineUpdate.setTransType('G');
                                poslineUpdate.setTransFlg('I');
                            }
                            if("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                                poslineUpdate.setTransType('G');
                                poslineUpdate.setTransFlg('K');
                            }
                            poslineUpdate.setLastupdate(new Date());
                            poslineUpdate.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                            list.add(poslineUpdate);
                        }
                    }
                    
                    // For A and G documents, VIP campaign lines (pbcamType V with a VIP and a
                    // campaign key) produce one PosMcVipLog per distinct campaign key, found by
                    // scanning uploadList; P lines add their campaign key to localUpdateList once.
                    // The P branch also runs when no VIP is set, since it is reached whenever the
                    // V test fails.
                    if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                        if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0&&"V".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType)&&EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey!=null) {
                            boolean isFind = false;
                            for(Object object : uploadList){
                                // Matches on the campaign key as an integer, so keys that differ
                                // only in a fraction count as the same campaign.
                                if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger().compareTo(((PosMcVipLog)object).getCamRecKey())==0){
                                    isFind = true;
                                    break;
                                }
                            }
                            if(!isFind){
                                // The log's own key and its srcRecKey are the same negative
                                // millisecond count, taken when the log is created.
                                BigDecimal logKey = new BigDecimal(-1L*System.currentTimeMillis());
                                PosMcVipLog posMcVipLog = new PosMcVipLog();
                                posMcVipLog.setRecKey(logKey);
                                posMcVipLog.setCamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                                posMcVipLog.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() == 0 ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                                posMcVipLog.setSrcCode("POSN");
                                posMcVipLog.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                                posMcVipLog.setSrcDocDate(EpbPosGlobal.epbPoslogic.epbPosMas.docDate);
                                posMcVipLog.setSrcLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                                posMcVipLog.setSrcRecKey(logKey.toBigInteger());
                                posMcVipLog.setCreateDate(new Date());
                                posMcVipLog.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                                uploadList.add(posMcVipLog);
                            }
                        }else if("P".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType)&&EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey!=null&&!localUpdateList.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey)){
                            localUpdateList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey);
                        }
                    }
                }
                
                // Each pay gets the next descending key after the lines and a 1-based line number;
                // payLindRecKey on the header ends as the last pay's key.
                for(int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++){
                    Pospay pospay  = new Pospay();
                    EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
                    BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    
                    EpbPosGlobal.epbPoslogic.epbPosMas.payLindRecKey = payRecKey;
                    
                    pospay.setRecKey(payRecKey);
                    pospay.setDeptId(EpbPosGlobal.epbPoslogic.epbPosSetting.deptId);
                    pospay.setDocDate(docDateAftTrunc);
                    pospay.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                    pospay.setLastupdate(new Date());
                    pospay.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                    pospay.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                    pospay.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    pospay.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                    pospay.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                    
                    pospay.setShopName(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                    pospay.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                    // Pays link to the header key as main and master key and repeat the header's
                    // masNo.
                    pospay.setMainRecKey(new BigInteger(masRecKey));
                    pospay.setMasNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + ""));
                    pospay.setMasRecKey(new BigInteger(masRecKey));
                    pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
                    // For E and J, pays store change and foreign-currency amount times MINUS_ONE,
                    // matching the header.
                    if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){             
                        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));

                    }else{             
                        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.setScale( 9, BigDecimal.ROUND_DOWN));
                        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.setScale( 9, BigDecimal.ROUND_DOWN));
                    }
                    pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
                    pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate.setScale( 9, BigDecimal.ROUND_DOWN));
                    if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){  
                        // payMoney is receive minus change with nulls read as zero, e.g. receive
                        // 100 and change 20 give 80, then multiplied by MINUS_ONE for E and J;
                        // roundAmt is negated there too but never rescaled.
                        pospay.setPayMoney((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive==null?BigDecimal.ZERO:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive).subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange==null?EpbPosConstants.ZERO:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange).multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.multiply(EpbPosConstants.MINUS_ONE).setScale( 9, BigDecimal.ROUND_DOWN));
                        pospay.setRoundAmt((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt.multiply(EpbPosConstants.MINUS_ONE)));
                    }else{  
                        pospay.setPayMoney((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive==null?EpbPosConstants.ZERO:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive).subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange==null?BigDecimal.ZERO:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange).setScale( 9, BigDecimal.ROUND_DOWN));
                        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.setScale( 9, BigDecimal.ROUND_DOWN));
                        pospay.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt);
                    }
                    pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                    pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                    // A blank sub payment ID is stored as null.
                    pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.trim().length() == 0 ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
                    pospay.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                    // Point and reference flags keep their first character; null stays null.
                    pospay.setPtsFlg(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg.charAt(0));
                    pospay.setRefFlg(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg.charAt(0));
                    pospay.setCreateDate(new Date());
                    pospay.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                    pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));  
                    list.add(pospay);
                }
                
                // Only Posmas, Posline and Pospay entities are checked against column lengths,
                // including the original lines fetched for H and J updates; an oversized value
                // returns false while nothing has been merged yet.
                for(Object object : list){
                    if(!(object instanceof Posmas)&&!(object instanceof Posline)&&!(object instanceof Pospay)){
                        continue;
                    }
                    if(EpbPosLogicEx.checkBeanOverColumnLength(object)){
                        return false;
                    }
                }
                
                // returned items together with newly bought items: save the document as type B
                if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && exchangeItems && normalItems){
                    // Runs after the length check, and because posmas is already in list, the B
                    // type is what gets merged.
                    posmas.setTransType("B".charAt(0));
                }

                // Merges a copy of list, in its order, on this connection, keyed by rec key; a
                // false result rolls the whole document back.
                List<Object> entitiesToMerge = new ArrayList<Object>();
                entitiesToMerge.clear();
                entitiesToMerge.addAll(list);
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.rollback();
                    return false;
                }
                // The unpaid key and ID are published on the header only after the commit, so a
                // failed save does not set them to this attempt's values.
                adHocConnection.commit();
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = new BigDecimal(masRecKey);
                EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId = unpaidDocId;
                return true;
            } catch (Throwable ex) {
                LOG.error("Add document failed!",ex);
                adHocConnection.rollback();
                return false;
            } finally {
                EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument = false;
                PosUploadDataToServer.release(preparedStatement);
                PosUploadDataToServer.release(adHocConnection);
            }
        }catch(Throwable ex){
            LOG.error("Add document failed!",ex);
        }
        
        return false;
    }
    
	/**
	 * Spreads three pools of discount lines over the item lines in proportion to their net and
	 * tax: VIP discount lines (type Y), head discount lines (M), and a bundle pool made of X lines
	 * plus the C lines that qualify under the charge setting. Results land in each line's lineDist
	 * fields, which createDocument then stores. It reads and writes lines only through the shared
	 * current-line cursor set by getPosLine.
	 */
	public static void distributeDocument() {
		int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
		if (size == 0) {
			return;
		}

		// Only A and E documents are distributed; for other types the lineDist fields are left as
		// they were, and createDocument writes whatever they hold.
		if ((!"A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
			return;
		}

		// 分配项：会员折扣、全局折扣、搭配折扣
		BigDecimal vipDiscDist = ZERO;
		BigDecimal vipDiscTaxDist = ZERO;
		BigDecimal headDiscDist = ZERO;
		BigDecimal headDiscTaxDist = ZERO;
		BigDecimal boudleDiscDist = ZERO;
		BigDecimal boudleDiscTaxDist = ZERO;
		
		// For each pool: the total net and tax of eligible item lines (the proportion base), the
		// sum actually handed out, and the line that receives the rounding remainder.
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
		
		// 找出全局折扣(M)行的mcId
		for (int i = 0; i < size; i++) {
			//一行一行取
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // headDistributeMcId ends as the mcId of the last M line, with null read as empty; it
            // limits which item lines share the head discount.
            if ("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
            	headDistributeMcId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId;
            }
		}
                
		for (int i = 0; i < size; i++) {
			//一行一行取
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            
            //先把分配值都置成0
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = ZERO;
            // Every line's shares are reset to zero first, so lines outside every pool end with
            // zero and a rerun starts clean.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = ZERO;
            
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {//会员折扣
            	// vipDiscDist is assigned per Y line, so it holds the last Y line's net and tax,
            	// while the head and bundle pools add up every matching line.
            	vipDiscDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet;
            	vipDiscTaxDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax;
            	//已经分配过的，分配标识设为DISTRIBUTED
            	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            } else if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
            	headDiscDist = headDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
            	headDiscTaxDist = headDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
            	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            } else if("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
            	// A C line joins the bundle pool when the charge setting is Y, or when the setting
            	// is present, not N, and the line's stkId is non-null and different from the
            	// setting; a setting of SC01 pools every C line except the one with stkId SC01. A
            	// null setting pools none.
            	if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) 
            			|| (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist != null 
            						&& !"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)
            						&& EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null
            						&& !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist))){
            		// C and X lines add their net and tax into the same bundle pool and are marked
            		// DISTRIBUTED.
            		boudleDiscDist = boudleDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                	boudleDiscTaxDist = boudleDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            	}
            } else if("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                boudleDiscDist = boudleDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
            	boudleDiscTaxDist = boudleDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
            	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            } else if("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
            	if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)){
            		vipTotalNet = vipTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                	vipTotalTax = vipTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                	// Despite the max names, any positive lineTotalAftDisc replaces the pick, so
                	// the index ends on the last eligible line above zero; amounts 50, 80 and 30
                	// choose the third. Lines at or below zero are never chosen. The head and
                	// bundle picks follow the same rule.
                	if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0
                			|| maxVipAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                		maxVipIndex = i;
                		maxVipAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                	}
        		}
            	
            	// A head-flagged line joins the head base when no M line gave an mcId, or when its
            	// headdiscMcId, with null read as empty, equals that mcId.
            	if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
            			&& (headDistributeMcId == null || headDistributeMcId.length() == 0 || headDistributeMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId))){
            		headTotalNet = headTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
            		headTotalTax = headTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
            		if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0
                			|| maxHeadAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                		maxHeadIndex = i;
                		maxHeadAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                	} 
            	}      
            	
            	boudleTotalNet = boudleTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
    			boudleTotalTax = boudleTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
    			if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0
            			|| maxBoudleAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
            		maxBoudleIndex = i;
            		maxBoudleAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
            	}	
            }
		}
		
		// On E documents the pools are multiplied by -1 while the item totals keep their sign, so
		// each share comes out with the opposite sign to the A case.
		if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ) {
			vipDiscDist = vipDiscDist.multiply(MINUSONE);
			vipDiscTaxDist = vipDiscTaxDist.multiply(MINUSONE);
			headDiscDist = headDiscDist.multiply(MINUSONE);
			headDiscTaxDist = headDiscTaxDist.multiply(MINUSONE);
			boudleDiscDist = boudleDiscDist.multiply(MINUSONE);
			boudleDiscTaxDist = boudleDiscTaxDist.multiply(MINUSONE);
		}
		
		// This proportional pass is skipped when every pool is zero. Each share is the pool times
		// the line net, divided by the base net at 6 decimals HALF_UP, then passed through
		// EpbPosLine.getSHWRLineTaxAmount; tax shares use the tax fields the same way. A zero line
		// value, pool or base skips that share, which also avoids dividing by zero.
		if (vipDiscDist.compareTo(ZERO) != 0 || vipDiscTaxDist.compareTo(ZERO) != 0 || headDiscDist.compareTo(ZERO) != 0 || headDiscTaxDist.compareTo(ZERO) != 0
				|| boudleDiscDist.compareTo(ZERO) != 0 || boudleDiscTaxDist.compareTo(ZERO) != 0) {
			for (int i = 0; i < size; i++) {
				//一行一行取
		        EpbPosGlobal.epbPoslogic.getPosLine(i);
		        // Discount and charge lines never receive a share, including C lines that were
		        // left out of the bundle pool.
		        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
		        		|| "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
		        	continue;
		        }
		        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)){
		        	if(vipDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && vipTotalNet.compareTo(ZERO) != 0){
		        		// A VIP pool of -10 over three flagged lines with a net of 1 each gives
		        		// -3.333333 per line before EpbPosLine.getSHWRLineTaxAmount, leaving
		        		// -0.000001 for the remainder step.
		        		BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(vipDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet).divide(vipTotalNet, 6, RoundingMode.HALF_UP));
		        		vipDistributeTotalNet = vipDistributeTotalNet.add(distributeAmt);
		        		EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = distributeAmt;
		        	}
		        	
		        	if(vipDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && vipTotalTax.compareTo(ZERO) != 0){
		        		BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(vipDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax).divide(vipTotalTax, 6, RoundingMode.HALF_UP));
		        		vipDistributeTotalTax = vipDistributeTotalTax.add(distributeAmt);
		        		EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = distributeAmt;
		        	}
		        }
		        // The head share needs headdiscMcId, with null read as empty, to equal
		        // headDistributeMcId.
		        if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) 
		        		&& headDistributeMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)){
		        	if(headDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && headTotalNet.compareTo(ZERO) != 0){
		        		BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(headDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet).divide(headTotalNet, 6, RoundingMode.HALF_UP));
		        		headDistributeTotalNet = headDistributeTotalNet.add(distributeAmt);
		        		EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = distributeAmt;
		        	}
		        	
		        	if(headDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && headTotalTax.compareTo(ZERO) != 0){
		        		BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(headDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax).divide(headTotalTax, 6, RoundingMode.HALF_UP));
		        		headDistributeTotalTax = headDistributeTotalTax.add(distributeAmt);
		        		EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = distributeAmt;
		        	}
		        }
		        
		        // Bundle shares go to every remaining line with a non-zero value, measured against
		        // the S and N base.
		        if(boudleDiscDist.compareTo(ZERO) != 0  && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && boudleTotalNet.compareTo(ZERO) != 0){
		        	BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(boudleDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet).divide(boudleTotalNet, 6, RoundingMode.HALF_UP));
		        	boudleDistributeTotalNet = boudleDistributeTotalNet.add(distributeAmt);
		        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = distributeAmt;
		        	 	
		        }
		        if(boudleDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && boudleTotalTax.compareTo(ZERO) != 0){
		        	BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(boudleDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax).divide(boudleTotalTax, 6, RoundingMode.HALF_UP));
		        	boudleDistributeTotalTax = boudleDistributeTotalTax.add(distributeAmt);
		        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = distributeAmt;
		        }
			}
		}
		
		// Whatever rounding left undistributed, net and tax, is added to the line picked above;
		// with no picked line the difference stays unassigned. In the example, if
		// EpbPosLine.getSHWRLineTaxAmount leaves -3.333333 as it is, the chosen line ends at
		// -3.333334. The head and bundle pools follow below in the same way.
		if ((vipDiscDist.compareTo(vipDistributeTotalNet) != 0 || vipDiscTaxDist.compareTo(vipDistributeTotalTax) != 0) && maxVipIndex >= 0) {
        	EpbPosGlobal.epbPoslogic.getPosLine(maxVipIndex);
        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.add(vipDiscDist.subtract(vipDistributeTotalNet));
        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax.add(vipDiscTaxDist.subtract(vipDistributeTotalTax));
        }
        
        if ((headDiscDist.compareTo(headDistributeTotalNet) != 0 || headDiscTaxDist.compareTo(headDistributeTotalTax) != 0) && maxHeadIndex >= 0) {
        	EpbPosGlobal.epbPoslogic.getPosLine(maxHeadIndex);
        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(headDiscDist.subtract(headDistributeTotalNet));
        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax.add(headDiscTaxDist.subtract(headDistributeTotalTax));
        }
        
        if ((boudleDiscDist.compareTo(boudleDistributeTotalNet) != 0 || boudleDiscTaxDist.compareTo(boudleDistributeTotalTax) != 0) && maxBoudleIndex >= 0) {
        	EpbPosGlobal.epbPoslogic.getPosLine(maxBoudleIndex);
        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.add(boudleDiscDist.subtract(boudleDistributeTotalNet));
        	EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax.add(boudleDiscTaxDist.subtract(boudleDistributeTotalTax));
        }
        
		return;
	}
    
    /**
     * Returns false only when a deposit document ID and a line payment ID are both given, the
     * historical pay list is non-empty, and one of its pays already uses that payment ID; linePmId
     * CASH against history pays CARD and CASH gives false. Any missing input returns true.
     */
    public static boolean allowCollectDocument(String depositDocId, String linePmId){
        if(depositDocId!=null&&depositDocId.length()!=0&&linePmId!=null&&linePmId.length()!=0&&EpbPosGlobal.epbPoslogic.hisPospayList!=null&&!EpbPosGlobal.epbPoslogic.hisPospayList.isEmpty()){
            for(Pospay xpospay : EpbPosGlobal.epbPoslogic.hisPospayList){
                if(linePmId.equals(xpospay.getPmId())){return false;}
            }
        }
        
        return true;
    }
    
    /**
     * Prepares the in-memory document before saving and reports whether saving may go on. In
     * order, it books overpayment on A and H documents as a no-change line, turns voucher pays
     * into negative SV lines, checks redeemable points on H documents, and blocks one payment
     * method on E and J returns. A refusal shows a popup and an exception is shown to the user;
     * lines and pays changed before either stay changed.
     */
    public static boolean beforeAddDocument(){
        try{
            if(("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
                // excessPayAmt comes from EpbPosLogicEx; only a positive excess is booked.
                BigDecimal excessPayAmt = EpbPosLogicEx.excessPayAmt();
                //对于销售单据，如果有多付的钱
                if(excessPayAmt.compareTo(BigDecimal.ZERO)>0){
                    // When the tax flag is N and the rate is non-zero, the excess is booked net of
                    // tax: it is divided by 1 plus rate/100 at 10 decimals, then rounded to
                    // detailPoint. An excess of 10.70 at rate 7 gives 10.7 / 1.07 = 10.00 with two
                    // decimals.
                    if (STRING_NO.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg) && EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.compareTo(BigDecimal.ZERO) != 0) {
                        BigDecimal divisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                        excessPayAmt = EpbPosArith.round(excessPayAmt.divide(divisor, 10, BigDecimal.ROUND_HALF_UP),EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    }
                    //用设定的不找零品号加一行，设为非积分
                    String stkId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId;
                    // The line is added only when the no-change stock ID exists in STKMAS with
                    // line type N or C; otherwise nothing is booked and the method carries on.
                    Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')", Arrays.asList(new Object[]{stkId}));
                    if (stkmas != null) {
                        // The no-change line is filled between addPosLine and
                        // addPosLineToList(false); it has quantity 1 at the excess price, takes
                        // its line type from STKMAS, and earns no points (vipPointCoef zero,
                        // ptsFlg N).
                        EpbPosGlobal.epbPoslogic.addPosLine();
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = stkId;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = stkId;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = stkmas.getName();
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = stkmas.getLineType().toString();
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = excessPayAmt;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = excessPayAmt;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = excessPayAmt;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;

                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "N";
                        // Inside this A or H branch the G/J test is false, so the no-change line
                        // gets cash-carry Y.
                        if("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character(STRING_NO.charAt(0));
                        }else{
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character(STRING_YES.charAt(0));
                        }

                        EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                        // Totals are recalculated to include the new line, using
                        // calDocumentMasTotal for A and calDepositRelatedMasTotal for H, and then
                        // receive, payMoney and change are put back to the values held before, so
                        // the tendered figures survive the recalculation.
                        BigDecimal oriReceive = EpbPosGlobal.epbPoslogic.epbPosMas.receive;
                        BigDecimal oriPayMoney = EpbPosGlobal.epbPoslogic.epbPosMas.payMoney;
                        BigDecimal oriChange = EpbPosGlobal.epbPoslogic.epbPosMas.change;
                        if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        }else if("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                        }
                        EpbPosGlobal.epbPoslogic.epbPosMas.receive = oriReceive;//实收
                        EpbPosGlobal.epbPoslogic.epbPosMas.payMoney = oriPayMoney;//消费金额
                        EpbPosGlobal.epbPoslogic.epbPosMas.change = oriChange;//找零
                    }
                }
            }
            
            //自动增加SV找零的搭配
            if(("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) 
            		&& "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont)
            		&& EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId != null 
            		&& EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId.length() != 0){
            	// Runs for A, G and H documents when the SV setting is Y and an SV stock ID is
            	// configured. Voucher pays are taken out of the pay list and replaced by negative
            	// lines of that stock item, capped so that the total does not exceed what ordinary
            	// pays leave of the receivable.
            	BigDecimal suitPayMoney = BigDecimal.ZERO; //普通付款的金额
				BigDecimal discAmt = BigDecimal.ZERO ; //遍历支付明细组装得到的减免总额
				String payRef = "";//最后一张SV卡的支付参考
            	Iterator iteratorByPriority = EpbPosGlobal.epbPoslogic.epbPosPayList.iterator();
            	// couponList holds one Coupon per voucher pay in pay-list order; coupPmMap links a
            	// coupon number (payRef) to its payment method for ref5 below.
            	List<Coupon> couponList = new ArrayList<Coupon>();
            	Map<String, String> coupPmMap = new HashMap<String, String>(); //优惠券和支付方式的对应关系
            	while(iteratorByPriority.hasNext()){
                    // A pay counts as a voucher when its voucherFlg is Y, its payCurrMoney is
                    // above zero, its pmId is not the return SV payment ID, and, under one
                    // customize code only, its pmId is in couponPayList. Other pays add their
                    // money minus change to suitPayMoney.
                    EpbPosGlobal.epbPoslogic.epbPosPay = (EpbPosPay)iteratorByPriority.next();
                    //FRAGRANCE 使用SV搭配只能用在指定的PM上。
                    if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg) && 
                    		(!"FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) ||
                    				("FRAGRANCE".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && EpbPosGlobal.epbPoslogic.epbPosSetting.couponPayList.contains(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId))) && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO)>0
                    		&& !EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId == null ? "" : EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvPmId)){
                		// H documents refuse any voucher pay with a popup; this fires before that
                		// pay is removed, and earlier pays are never removed on H, so the pay list
                		// stays unchanged.
                		if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                			EpbPosLogicEx.popupMsg("XPOS", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_78", "Disallow voucher payment while do collection", null);
                			return false;
                		}
                    	
                    	// Each voucher adds its money minus change to discAmt and becomes a Coupon
                    	// keyed by its payRef; its payment method goes into coupPmMap when payRef
                    	// is not blank, and duplicate payRefs keep the last pmId. The iterator's
                    	// remove takes the pay out of epbPosPayList.
                    	discAmt = discAmt.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange));
                    	payRef = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef;
            			Coupon coupon = new Coupon();
                		coupon.setCouponNo(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                		// disAmt is kept as a string and parsed back with new BigDecimal when the
                		// lines are built.
                		coupon.setDisAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange) + "");
                		if(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef != null && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef.trim().length() != 0){
                    		coupPmMap.put(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                    	}
                		couponList.add(coupon);
                		iteratorByPriority.remove();
                    }else{
                    	suitPayMoney = suitPayMoney.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange));
                    }
            	}
            	System.out.println("totalPayMoneyWithoutConpon:" + suitPayMoney + ",totalDiscAmt:" + discAmt + ",receivable:" + EpbPosGlobal.epbPoslogic.epbPosMas.receivable + ",receivable:" + EpbPosGlobal.epbPoslogic.epbPosMas.receivable);
            	// With no voucher pay found nothing is added or recalculated, and the pay list is
            	// unchanged.
            	if(discAmt.compareTo(BigDecimal.ZERO) > 0){
            		// The voucher total is capped at receivable minus ordinary pays: receivable
            		// 100, cash 70 and vouchers 50 cap it at 30.
            		if(discAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(suitPayMoney)) > 0){
            			discAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(suitPayMoney);
            		}
            		System.out.println("totalDiscAmt:" + discAmt);
            		BigDecimal totalDistDisAmt = BigDecimal.ZERO;
            		// Coupons are used in pay-list order until the cap is reached; each gives the
            		// smaller of its amount and what is left. Coupons of 20 and 30 against a cap
            		// of 30 give 20 and then 10, and any later coupon adds no line.
            		for(Coupon coupon : couponList){
            			if(totalDistDisAmt.compareTo(discAmt) < 0){
                			BigDecimal tmpDistAmt = new BigDecimal(coupon.getDisAmt());
                			System.out.println("tmpDistAmt:" + tmpDistAmt + ",totalDiscAmt:" + discAmt + ",totalDistDisAmt:" + totalDistDisAmt);
                			BigDecimal distAmt;
                			if(tmpDistAmt.compareTo(discAmt.subtract(totalDistDisAmt)) > 0){
                				distAmt = discAmt.subtract(totalDistDisAmt);
                			}else{
                				distAmt = tmpDistAmt;
                			}
                			System.out.println("distAmt:" + distAmt);
    						// The SV line has quantity -1, list and net price distAmt and totals
    						// of -distAmt; it earns points (ptsFlg Y), takes no head or VIP
    						// discount and is forced through VIP/head calculation. Its cash-carry
    						// flag is N on G documents and Y otherwise.
    						EpbPosGlobal.epbPoslogic.addPosLine();
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkName;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkLineType;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkUomId;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = distAmt.multiply(MINUSONE);
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = distAmt.multiply(MINUSONE);
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = MINUSONE;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = distAmt;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = distAmt;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
    						// The points coefficient is looked up for the SV stock ID with every
    						// attribute argument empty.
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = EpbPosLogicEx.getVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId, "", "", "", "", "");
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "D";
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
    						
    						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
    						if("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
    							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character(STRING_NO.charAt(0));
    						}else{
    							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character(STRING_YES.charAt(0));
    						}
    						
    						// The outer condition already requires the SV setting to be Y, so this
    						// reduces to the clearing setting: Y stores the coupon number in ref1
    						// and its payment method in ref5, N stores only ref1, and any other
    						// value stores neither.
    						if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)){
    							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = coupon.getCouponNo();
    							String pm = coupPmMap.get(coupon.getCouponNo());
    		            		if(pm != null && pm.length() != 0){
    		            			EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref5 = pm; 
    		            		}
    						}else if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxCont) && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvclr)){
    							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = coupon.getCouponNo();
    						}
    						
    						EpbPosGlobal.epbPoslogic.addPosLineToList(false);
    						
    						totalDistDisAmt = totalDistDisAmt.add(distAmt);
            			}
            		}
            		
            		// G documents first lower totalDeposit by the capped voucher total; then the
            		// header totals are recalculated for the document type and calDocumentPay is
            		// called, by which time the voucher pays have been removed from the pay list.
            		if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
						if("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
							EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit.subtract(discAmt);
						}
						EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
					}else if("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
					}
					EpbPosGlobal.epbPoslogic.calDocumentPay();
            	}
            }
            
            // For H documents with a VIP, redeem lines are X lines whose stkId equals the redeem
            // ID. Their quantities times -1, rounded HALF_DOWN to whole points, are summed, so
            // stkQty -150.5 gives 150. A non-zero total above the online balance refuses the save.
            if("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)&&EpbPosGlobal.epbPoslogic.epbPosMas.vipID!=null&&EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length()!=0){
                String redeemId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                BigDecimal redeemPts = ZERO;
                if (redeemId != null && !redeemId.trim().isEmpty()) {
                    int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    for (int i = 0; i < listSize; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && redeemId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)) {
                            redeemPts = redeemPts.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(MINUSONE).setScale(0, RoundingMode.HALF_DOWN));
                        }
                    }

                    // getVipTotalPtsOL supplies the balance; a redeem total of zero never blocks,
                    // whatever the balance.
                    BigDecimal balancePts = EpbPosLogicEx.getVipTotalPtsOL(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                    if (ZERO.compareTo(redeemPts)!=0&&redeemPts.compareTo(balancePts) > 0) {
                        EpbPosLogicEx.popupMsg("XPOS",EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_2", "Points is not enough!", null);
                        return false;
                    }
                }
            }
            
            // On E and J documents with the matching integration setting Y, any pay whose pmId
            // equals the payment ID constant of the imported API class refuses the save; a null
            // pmId is read as empty.
            if(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMoomentsCont) && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
                Iterator iteratorByPriority = EpbPosGlobal.epbPoslogic.epbPosPayList.iterator();
                while(iteratorByPriority.hasNext()){
                    EpbPosGlobal.epbPoslogic.epbPosPay = (EpbPosPay)iteratorByPriority.next();
                    if((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId==null?"":EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId).equals(MoomentsApi.PM_ID_MOOMENTS)){
                        EpbPosLogicEx.popupMsg("XPOS", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_3", "Disallow pay by mooments when you return the goods", null);
                        return false;
                    }
                }
            }
            
            return true;
        }catch(Throwable ex){
            // Failures are logged under the EpbPosLogic logger, shown to the user as both an
            // exception and a simple message, and reported as false.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("failed to do before add document!");
        }

        return false;
    }
    
    /**
     * On A and G documents, reprices issued vouchers flagged for auto reduction (C lines with a
     * ref1, ref2 equal to issue and autoReduceVoucherFlg Y) so that a negative receivable is
     * absorbed by lowering their price. Other document types return true untouched; false follows
     * only an exception, which is shown to the user.
     */
    public static boolean autoReduceByVoucher(){
        try{
            if("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)||"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                boolean includeAutoReduceVoucher = false;
                int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                // The first pass restores each qualifying voucher to its list price and recomputes
                // the line (discount, total after discount, line total, total after discount
                // again) and then the header totals, so the second pass starts from full prices.
                for (int i = 0; i < listSize; ++i) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    if("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0
                            && "issue".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)
                            && new Character('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.autoReduceVoucherFlg)){
                        includeAutoReduceVoucher = true;
                        // Only a price that differs from the list price triggers the
                        // recomputation.
                        if(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice) != 0){
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
                            EpbPosLogicEx.setDisc();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                            EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        }
                    }
                }
                
                // The second pass runs only when the receivable is negative. A qualifying line
                // whose list price exceeds the receivable's absolute value gets netPrice =
                // listPrice - |receivable|; list 100 and receivable -30 give 70. The receivable is
                // read afresh for each line, so once one line brings it to zero, later lines
                // compare against zero and keep their list price.
                if(ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) > 0 && includeAutoReduceVoucher){
                    for (int i = 0; i < listSize; ++i) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1!=null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length()!=0
                                && "issue".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)
                                && new Character('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.autoReduceVoucherFlg)
                                && EpbPosGlobal.epbPoslogic.epbPosMas.receivable.abs().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice)<0){
                                BigDecimal gap = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.abs());
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = gap;
                                EpbPosLogicEx.setDisc();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        }
                    }
                }
            }
            
            return true;
        }catch(Throwable ex){
            // Same handling as in beforeAddDocument, with its own message.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("failed to autoReduceByVoucher!");
        }

        return false;
    }
    
    //clear local POS data older than the configured number of days (at least 7)
    public static synchronized void clearPosData() {
        try {
        	if (STRING_NO.equals(BusinessUtility.getSetting("DELETEPOSDATA"))) {
        		return;
        	}
        	
        	// Integer.parseInt throws on a null or non-numeric setting, which ends the purge in
        	// the catch before anything is deleted.
        	int noOfDays = Integer.parseInt(BusinessUtility.getSetting("DELETEPOSDATANDAYS"));
        	
            if (noOfDays < 7) {
                noOfDays = 7;
            }

            LOG.debug("clear Pos Data " + noOfDays + " days ago");
            
            // The cutoff is local midnight of today minus noOfDays, so 10 days gives midnight ten
            // days back, and rows dated before it go. AM_PM and HOUR are set together because HOUR
            // is the 12-hour field.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.AM_PM, Calendar.AM);
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.add(Calendar.DATE, -noOfDays);
            
            Date noDaysAgo = calendar.getTime();
            
            // Headers go first, except those with status B; pays and lines are then removed only
            // when no header with their DOC_ID remains, so the children of kept B headers survive.
            // Deleting children first would let the existence test still see the old headers and
            // keep them.
            EpbApplicationUtility.execute("DELETE FROM POSMAS WHERE DOC_DATE < ? AND STATUS_FLG != 'B'", Arrays.asList(noDaysAgo));
            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE DOC_DATE < ? AND NOT EXISTS (SELECT 1 FROM POSMAS WHERE DOC_ID = POSPAY.DOC_ID)", Arrays.asList(noDaysAgo));
            EpbApplicationUtility.execute("DELETE FROM POSLINE WHERE DOC_DATE < ? AND NOT EXISTS (SELECT 1 FROM POSMAS WHERE DOC_ID = POSLINE.DOC_ID)", Arrays.asList(noDaysAgo));
            // Audit and print logs are purged by date alone.
            EpbApplicationUtility.execute("DELETE FROM POSAUDIT WHERE DOC_DATE < ?", Arrays.asList(noDaysAgo));
            EpbApplicationUtility.execute("DELETE FROM POS_PRINT_LOG WHERE DOC_DATE < ?", Arrays.asList(noDaysAgo));
            
            // Day-close amounts and documents are found through their master's REC_KEY, so they
            // must go before POS_DAY_CLOSE_MAS is purged.
            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?)", Arrays.asList(noDaysAgo));
            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?)", Arrays.asList(noDaysAgo));
            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?", Arrays.asList(noDaysAgo));

            // Held documents use their own cutoff: anything dated before today, whatever noOfDays
            // is.
            EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_DATE < ?", Arrays.asList(BusinessUtility.today()));
            EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_DATE < ?", Arrays.asList(BusinessUtility.today()));
        } catch (Throwable ex) {
            // Each statement runs separately; a failure skips the remaining ones and is only
            // logged.
            LOG.error("error clearPosData", ex);
        }
    }

    /**
     * Replaces the single static listener; passing null disables notifications.
     */
    public static void setItemStatusListener(ItemStatusListener itemStatusListener) {
        _itemStatusListener = itemStatusListener;
    }

    /**
     * Notifies the listener, if one is set, with the current millisecond count as a string.
     */
    public static void setItemStatus() {
        if (_itemStatusListener!=null) {
            _itemStatusListener.statusChanged(System.currentTimeMillis() + "");
        }
    }
}
