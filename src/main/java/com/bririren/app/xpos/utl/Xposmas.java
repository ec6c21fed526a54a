/*
 * Holds the header of one sale transaction as public fields: document and reference ids, dates,
 * staff, VIP member details, tax and currency settings, running totals, payment amounts, points,
 * table and delivery details, and status flags. The constructor calls initXposmas, which is
 * public, so the same object can be reset in place for the next transaction instead of being
 * rebuilt.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.util.Date;

public class Xposmas {

    public String refNo;
    public String refDocId;
    public Date refDocDate;
    public int masNo;
    public String posNo;
    public String docId;
    public Date docDate;
    public String userId;
    public String userName;
    public String empId1;
    public String empName1;
    public String empId2;
    public String empName2;
    public String vipCardNo;
    public String vipID;
    public String vipName;
    public String vipChristianName;
    public String vipClassId;
    public String vipClassName;
    public BigDecimal vipDisc;
    public BigDecimal vipPointCoef;
    public BigDecimal vipDiscAmt;
    public String transType;
    public String taxFlg;
    public String taxId;
    public BigDecimal taxRate;
    public String currId;
    public BigDecimal currRate;
    public BigDecimal totalStkQty;
    public BigDecimal beforeDisc;
    public BigDecimal totalDisc;
    public BigDecimal totalNet;
    public BigDecimal totalTax;
    public BigDecimal grandTotal;
    public BigDecimal lumpsuDisc;
    public BigDecimal totalHeadAmt;
    public BigDecimal totalPtsAmt;
    public BigDecimal totalHeadDisc;
    public BigDecimal receivable;
    public BigDecimal receive;
    public BigDecimal change;
    public BigDecimal payMoney;
    public BigDecimal payVoucher;
    public BigDecimal mustPay;
    public BigDecimal totalPts;
    public BigDecimal totalConsumePts;
    public BigDecimal mustPayAfterPayRounding;
    public BigDecimal RoundAmt;
    public BigDecimal cumPts;
    public String remark;
    public Date camDate;
    public String pmId;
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
    public String sourceId;
    public String taxRefNo;
    public String taxInvNo;
    public String masNoChr;
    public Character printmarkFlg;
    public Date createDate;
    public Date lastupdate;
    public String membershipWizard;
    public BigDecimal oriTotalNet;
    public BigDecimal oriTotalPts;
    public String refShopId;
    public String calCamStatus;
    public String daddrName;
    public String daddress1;
    public String daddress2;
    public String daddress3;
    public String daddress4;
    public String dcityId;
    public String dstateId;
    public String dcountryId;
    public String dpostalcode;
    public String dphone;
    public String dfax;
    public String dzoneId;
    public String dattnTo;
    public BigDecimal unpaidRecKey;
    public String unpaidDocId;
    public String payStatus;
    public String cigaretteOrgId;
    public BigDecimal payLindRecKey;
    public String forceCompletePay;
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";

    /**
     * Every new instance starts from the initXposmas defaults.
     */
    public Xposmas() {
        initXposmas();
    }

    /**
     * Resets the header to a blank transaction: strings empty, amounts zero, and fixed codes for
     * the type and status fields. Each call also stamps the current time into docDate, camDate and
     * createDate, so a reset header carries the moment of the reset.
     */
    public void initXposmas() {
        refNo = EMPTY;
        // The code defaults are transType "A", docId "1", masNo 1, statusFlg "B", calCamStatus "A"
        // and payStatus "A".
        transType = "A";
        docId = "1";
        refDocId = EMPTY;
        // Unlike most strings, the reference and optional dates start as null rather than empty,
        // so a reader has to check them for null before use.
        refDocDate = null;
        masNo = 1;
        posNo = EMPTY;
        docDate = new Date();
        userId = EMPTY;
        userName = EMPTY;
        empId1 = EMPTY;
        empName1 = EMPTY;
        empId2 = EMPTY;
        empName2 = EMPTY;
        vipCardNo = EMPTY;
        vipID = EMPTY;
        vipName = EMPTY;
        vipClassId = EMPTY;
        vipClassName = EMPTY;
        vipChristianName = EMPTY;
        vipDisc = ZERO;
        vipDiscAmt = ZERO;
        taxFlg = EMPTY;
        taxId = EMPTY;
        taxRate = ZERO;
        currId = EMPTY;
        currRate = ZERO;
        totalStkQty = ZERO;
        beforeDisc = ZERO;
        totalDisc = ZERO;
        totalNet = ZERO;
        totalTax = ZERO;
        grandTotal = ZERO;
        lumpsuDisc = ZERO;
        totalHeadAmt = ZERO;
        totalPtsAmt = ZERO;
        receivable = ZERO;
        receive = ZERO;
        change = ZERO;
        payMoney = ZERO;
        payVoucher = ZERO;
        mustPay = ZERO;
        totalPts = ZERO;
        totalConsumePts = ZERO;
        cumPts = ZERO;
        remark = EMPTY;
        pmId = EMPTY;
        refPmId = EMPTY;
        camDate = new Date();
        statusFlg = "B";
        traceRecKey = EMPTY;
        taxRefNo = EMPTY;
        // The flag fields default to No ("N" or 'N'), except forceCompletePay, which defaults to
        // Yes through STRING_YES.
        membershipWizard = "N";
        // A point coefficient of one leaves earned points unscaled until a VIP class sets another
        // value.
        vipPointCoef = ONE;
        vipDisc = ZERO;
        returnId = EMPTY;
        timeslotId = EMPTY;
        dlyDate = null;
        RoundAmt = ZERO;
        taxInvNo = EMPTY;
        masNoChr = EMPTY;
        printmarkFlg = 'N';
        createDate = new Date();
        holdDocId = EMPTY;
        tableId = EMPTY;
        // headCount is a boxed Integer, so this 0 is autoboxed; checkIn and checkOut start unset.
        headCount = 0;
        checkIn = null;
        checkOut = null;
        sourceId = EMPTY;
        calCamStatus = "A";
        // These fields start as null rather than zero or empty, which lets code tell whether an
        // original total or a reference shop was ever set.
        oriTotalNet = null;
        oriTotalPts = null;
        refShopId = null;
        daddrName = EMPTY;
        daddress1 = EMPTY;
        daddress2 = EMPTY;
        daddress3 = EMPTY;
        daddress4 = EMPTY;
        dcityId = EMPTY;
        dstateId = EMPTY;
        dcountryId = EMPTY;
        dpostalcode = EMPTY;
        dphone = EMPTY;
        dfax = EMPTY;
        dzoneId = EMPTY;
        dattnTo = EMPTY;
        // Both record keys start null; the matching unpaidDocId starts empty.
        unpaidRecKey = null;
        unpaidDocId = EMPTY;
        payStatus = "A";
        cigaretteOrgId = EMPTY;
        payLindRecKey = null;
        forceCompletePay = STRING_YES;
    }
    /**
     * Static constants are initialised when the class loads, so declaring them after initXposmas
     * does not affect the constructor.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
}
