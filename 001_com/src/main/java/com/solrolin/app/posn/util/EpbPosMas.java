/*
 * Carries the header state of one transaction in progress as public fields: document and staff
 * ids, member data, tax and currency settings, running totals, payment amounts, screen display
 * copies and tax invoice codes. The constructor calls epbPosMasInit, which resets most fields to
 * empty strings, zeros or fixed codes. The same method can be called again to reuse the object for
 * the next transaction. Callers read and write the fields directly, because the getter and setter
 * pairs at the end store nothing and their getters return null.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;
import java.util.Date;

/**
 *
 * <p>
 * 储存插单临时信息.<BR/>
 * </p>
 */
public class EpbPosMas {

    public String refNo; //TRANS_NO
    public String refDocId; //REF_DOC_ID
    public Date refDocDate; //REF_DOC_DATE
    public int masNo; //MAS_NO
    public String posNo; //POS_NO
    public String docId; //DOC_ID
    public Date docDate; //DOC_DATE
    public String userId; //USER_ID
    public String userName; //USER_NAME
    public String empId1; //EMP_ID1
    public String empName1; //EMP_NAME1
    public String empId2; //EMP_ID2
    public String empName2; //EMP_NAME2
    public String vipCardNo; //VIP_CARD_NO
    public String vipID; //VIP_ID		
    public String vipName; //VIP_NAME
    public String vipChristianName; //VIP_CHRISTIAN_NAME	
    public String vipClassId; //VIP_CLASS_ID
    public String vipClassName; //VIP_CLASS_NAME	
    public BigDecimal vipDisc; //VIP折扣率disc值
    public BigDecimal vipPointCoef; //VIP point系数
    public BigDecimal vipDiscAmt; //VIP折扣后金额
    public String transType; //TRANS_TYPE
    public String taxFlg; //TAXFLG
    public String taxId; //TAX_ID			
    public BigDecimal taxRate; //TAX_RATE
    public String currId; //CURR_ID		
    public BigDecimal currRate; //CURR_RATE		
    public BigDecimal totalStkQty; //TOTAL_STK_QTY
    public BigDecimal beforeDisc; //BEFORE_DISC
    public BigDecimal totalDisc; //TOTAL_DISC
    public BigDecimal totalNet; //TOTAL_NET*****
    public BigDecimal totalTax; //TOTAL_TAX
    public BigDecimal grandTotal; //GRAND_TOTAL
    /**
     * totalNetDeposit and totalHeadDisc are not assigned by epbPosMasInit. They are null on a new
     * object and keep their old values after a reset.
     */
    public BigDecimal totalNetDeposit; //TOTAL_NET_DEPOSIT
    public BigDecimal totalTaxCollection; //TOTAL_TAX_COLLECTION
    public BigDecimal lumpsuDisc; //TOTAL折扣金额*****
    public BigDecimal totalHeadAmt; //册头
    public BigDecimal totalPtsAmt; //POINT金额
    public BigDecimal totalDepositPtsAmt; //定金POINT金额
    public BigDecimal totalHeadDisc; //TOTAL_HEAD_DISC
    public BigDecimal receivable; //RECEIVABLE
    public BigDecimal receive; //RECEIVE
    public BigDecimal change; //CHANGE
    public BigDecimal payMoney;//PAY_MONEY*****
    public BigDecimal payVoucher;//PAY_VOUCHER*****
    public BigDecimal mustPay; //MUST_PAY应付款*****
    public BigDecimal totalDeposit; //TOTAL_DEPOSIT
    public BigDecimal depositGrandTotal; //DEPOSIT_GRAND_TOTAL
    public BigDecimal totalPts; //TOTAL_PTS
    public BigDecimal totalConsumePts;
    public BigDecimal totalDepositPts;
    /**
     * Not assigned by epbPosMasInit either, so it is null on a new object and unchanged after a
     * reset.
     */
    public BigDecimal mustPayAfterPayRounding; //PAID_AMT
    public BigDecimal RoundAmt;
    public BigDecimal cumPts;
    public String remark; //REMARK
    public Date camDate;//CAM_DATE
    public String pmId;//PM_ID
    public String refPmId;
    public String returnId;
    public String statusFlg;
    public String traceRecKey;
    public String timeslotId;
    public Date dlyDate;
    public String tableId;
    public Integer headCount;
    public Date checkIn;
    public Date checkOut;
    public String holdDocId;
    public String taxRefNo;
    public String taxInvNo;
    public String qrRandom;
    public String qrCode;
    public String qrCode1;
    public String qrCode2;
    public String taxDocBarcode;
    public String taxYear;
    public String taxPeriod;
    public String masNoChr;
    public String einvType;
    public String einvCode1;
    public String einvCode2;
    public String einvCode3;
    public Character printmarkFlg;
    public Date createDate;

    public String inputDeposit;//INPUT_DEPOSIT
    public String membershipWizard;//MEMBERSHIP_WIZARD
    /**
     * epbPosMasInit assigns none of the screen fields, screenTransType, oriTotalNet or
     * oriTotalPts. They are null on a new object and keep the previous transaction's values when
     * init is called again, so code that reuses the object must clear them itself.
     */
    public BigDecimal screenBeforeDisc;                 //屏显before disc
    public BigDecimal screenTotalDisc; 			//屏显total disc
    public BigDecimal screenGrandTotal;             //屏显grand total
    public BigDecimal screenTotalTax;               //屏显total tax
    public BigDecimal screenReceive;                //屏显Receive
    public BigDecimal screenReceivable;             //屏显Receivable
    public BigDecimal screenChange; 		//屏显Change
    public BigDecimal screenMustPay; 		//屏显Must Pay
    public BigDecimal screenTotalPts;               //屏显Total Points
    public BigDecimal screenTotalStkQty;            //屏显Total Qty
    public String screenTransType;
    public BigDecimal oriTotalNet;					//原Total Net
    public BigDecimal oriTotalPts;					//原Total Point
    /**
     * 计算calmancosting时状态是C 其余时候是A
     */
    public String calCamStatus;

    /**
     * Delegates to epbPosMasInit so that a fresh instance and a reset one share the same defaults.
     */
    public EpbPosMas() {

        epbPosMasInit();

    }

    /**
     * A fresh header has transType "A", docId "1", masNo 1, statusFlg "B", calCamStatus "A",
     * printmarkFlg 'N', inputDeposit and membershipWizard "N", and headCount 0. vipPointCoef is
     * ONE, so multiplying by it leaves a value unchanged, while vipDisc and every total assigned
     * here start at ZERO.
     */
    public void epbPosMasInit() {
        refNo = "";
        transType = "A";
        docId = "1";
        refDocId = "";
        // refDocDate, dlyDate, checkIn and checkOut are reset to null rather than to the current
        // date, so code must null-check them before formatting or comparing them.
        refDocDate = null;
        masNo = 1;
        posNo = "";
        // docDate, camDate and createDate each get a separate new Date taken at the time of the
        // call. Re-running init refreshes all three, and they can differ by a few milliseconds.
        docDate = new Date();
        userId = "";
        userName = "";
        empId1 = "";
        empName1 = "";
        empId2 = "";
        empName2 = "";
        vipCardNo = "";
        vipID = "";
        vipName = "";
        vipClassId = "";
        vipClassName = "";
        vipChristianName = "";
        vipDisc = BigDecimal.ZERO;
        vipDiscAmt = BigDecimal.ZERO;
        taxFlg = "";
        taxId = "";
        taxRate = BigDecimal.ZERO;
        currId = "";
        currRate = BigDecimal.ZERO;
        totalStkQty = BigDecimal.ZERO;
        beforeDisc = BigDecimal.ZERO;
        totalDisc = BigDecimal.ZERO;
        totalNet = BigDecimal.ZERO;
        totalTax = BigDecimal.ZERO;
        grandTotal = BigDecimal.ZERO;
        lumpsuDisc = BigDecimal.ZERO;
        totalHeadAmt = BigDecimal.ZERO;
        totalPtsAmt = BigDecimal.ZERO;
        totalDepositPtsAmt = BigDecimal.ZERO;
        receivable = BigDecimal.ZERO;
        receive = BigDecimal.ZERO;
        change = BigDecimal.ZERO;
        payMoney = BigDecimal.ZERO;
        payVoucher = BigDecimal.ZERO;
        mustPay = BigDecimal.ZERO;
        totalDeposit = BigDecimal.ZERO;
        depositGrandTotal = BigDecimal.ZERO;
        totalPts = BigDecimal.ZERO;
        totalDepositPts = BigDecimal.ZERO;
        totalConsumePts = BigDecimal.ZERO;
        cumPts = BigDecimal.ZERO;
        remark = "";
        pmId = "";
        refPmId = "";
        camDate = new Date();
        statusFlg = "B";
        traceRecKey = "";
        taxRefNo = "";
        inputDeposit = "N";
        membershipWizard = "N";
        vipPointCoef = BigDecimal.ONE;
        vipDisc = BigDecimal.ZERO;
        returnId = "";
        timeslotId = "";
        dlyDate = null;
        RoundAmt = BigDecimal.ZERO;
        totalTaxCollection = BigDecimal.ZERO;
        taxInvNo = "";
        qrCode = "";
        qrCode1 = "";
        qrCode2 = "";
        qrRandom = "";
        taxDocBarcode = "";
        taxYear = "";
        taxPeriod = "";
        masNoChr = "";
        einvType = "";
        einvCode1 = "";
        einvCode2 = "";
        einvCode3 = "";
        printmarkFlg = new Character('N');
        createDate = new Date();
        holdDocId = "";
        tableId = "";
        headCount = 0;
        checkIn = null;
        checkOut = null;
        calCamStatus = "A";
    }

    /**
     * These accessors are not tied to any field: each getter returns null and each setter ignores
     * its argument.
     */
    public String getCustId() {
        return null;
    }

    public void setCustId(String custId) {
    }

    public String getSuppId() {
        return null;
    }

    public void setSuppId(String suppId) {
    }

    public String getStoreId() {
        return null;
    }

    public void setStoreId(String storeId) {
    }

    public String getStoreId1() {
        return null;
    }

    public void setStoreId1(String storeId1) {
    }

    /**
     * getCurrId and setCurrId do not touch the public currId field. A currency passed to setCurrId
     * is lost, and getCurrId returns null even after init has set currId to "", so read and write
     * the field directly.
     */
    public String getCurrId() {
        return null;
    }

    public void setCurrId(String currId) {
    }

    /**
     * Returns a null String instead of the docDate field, which is a Date. setDocDate likewise
     * leaves docDate unchanged.
     */
    public String getDocDate() {
        return null;
    }

    public void setDocDate(String docDate) {
    }
}
