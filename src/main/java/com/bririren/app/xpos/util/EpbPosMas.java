/*
 * Holds one POS document header as a set of public, mutable fields. The fields cover document
 * identity, staff, VIP, tax, currency, totals, payment, points, deposit, table service, electronic
 * invoice and delivery address. The constructor calls epbPosMasInit, which fills most fields with
 * empty strings, zero amounts or fixed codes. It may also copy the logged-in shop employee from
 * the global POS settings. Other code reads and writes the fields directly, and nothing here
 * computes or checks them, so keeping totals consistent is up to the callers. Calling
 * epbPosMasInit again resets the assigned fields of the same object in place.
 */
package com.bririren.app.xpos.util;

import java.math.BigDecimal;
import java.util.Date;

public class EpbPosMas {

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
    public BigDecimal vipDiscAmt;  // Vip discount amount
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
    public BigDecimal totalNetDeposit;
    public BigDecimal totalTaxCollection;
    public BigDecimal lumpsuDisc;
    public BigDecimal totalHeadAmt;
    public BigDecimal totalPtsAmt;
    public BigDecimal totalDepositPtsAmt;//total pts(deposit)
    public BigDecimal totalHeadDisc;
    public BigDecimal receivable;
    public BigDecimal receive;
    public BigDecimal change;
    public BigDecimal payMoney;
    public BigDecimal payVoucher;
    public BigDecimal mustPay;
    public BigDecimal totalDeposit;
    public BigDecimal depositGrandTotal;// grand_total in deposit mode.(deposit)
    public BigDecimal totalPts;
    public BigDecimal totalConsumePts;// consume point (deposit)
    public BigDecimal totalDepositPts;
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
    /**
     * headCount is a boxed Integer, so unlike the int masNo it can hold null; epbPosMasInit sets
     * it to 0.
     */
    public Integer headCount;
    public Date checkIn;
    public Date checkOut;
    public String holdDocId;
    public String sourceId;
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
    /**
     * printmarkFlg is a boxed Character, unlike the String flags around it; compare it with
     * equals, since new Character creates a fresh object.
     */
    public Character printmarkFlg;
    public Date createDate;    
    public String inputDeposit;
    public String membershipWizard;

    /**
     * epbPosMasInit leaves oriTotalNet, oriTotalPts and refShopId null rather than zero or empty,
     * so a null here can be told apart from a real zero total.
     */
    public BigDecimal oriTotalNet;
    public BigDecimal oriTotalPts;
    public String refShopId;
    
    public String calCamStatus;
    public BigDecimal maxTotalDeposit;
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
	public BigDecimal totalDepositNet;//Include amout in deposit. (deposit)
	public BigDecimal totalDepositTax;//Include Tax in deposit. (deposit)
	public String kot;
	public String approveEmpId;
	public BigDecimal unpaidRecKey;
	public String unpaidDocId;
	public String payStatus;
	public BigDecimal payLindRecKey;
	public String forceCompletePay;
	public String onlineShopId;
	public String specifyMcId;
	public Date collectionDate;
	public Date lastupdate;
    /**
     * Shared empty-string default; YES is compared against the login-employee setting at the end
     * of epbPosMasInit.
     */
    private final static String EMPTY = "";
    private final static String YES = "Y";

    /**
     * Every new instance starts from the defaults in epbPosMasInit, including the current time in
     * docDate, camDate and createDate.
     */
    public EpbPosMas() {
        epbPosMasInit();
    }

    /**
     * Resets the header in place. totalNetDeposit, totalHeadDisc, mustPayAfterPayRounding and
     * lastupdate are not assigned here. They are null after construction and keep their old values
     * when this method is called again on a used object.
     */
    public void epbPosMasInit() {
        refNo = EMPTY;
        // Fixed starting codes: transType A, docId 1 and masNo 1 stay until the caller assigns
        // real values.
        transType = "A";
        docId = "1";
        refDocId = EMPTY;
        refDocDate = null;
        masNo = 1;
        posNo = EMPTY;
        // docDate, camDate and createDate each take their own new Date(), so they can differ by a
        // few milliseconds.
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
        vipDisc = BigDecimal.ZERO;
        vipDiscAmt = BigDecimal.ZERO;
        taxFlg = EMPTY;
        taxId = EMPTY;
        taxRate = BigDecimal.ZERO;
        currId = EMPTY;
        currRate = BigDecimal.ZERO;
        totalStkQty = BigDecimal.ZERO;
        beforeDisc = BigDecimal.ZERO;
        totalDisc = BigDecimal.ZERO;
        totalNet = BigDecimal.ZERO;
        totalTax = BigDecimal.ZERO;
        grandTotal = BigDecimal.ZERO;
        lumpsuDisc = BigDecimal.ZERO;
        totalHeadAmt = BigDecimal.ZERO;
        totalPtsAmt= BigDecimal.ZERO;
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
        remark = EMPTY;
        pmId = EMPTY;
        refPmId = EMPTY;        
        camDate = new Date();
        statusFlg = "B";
        traceRecKey = EMPTY;
        taxRefNo = EMPTY;
        inputDeposit = "N";
        membershipWizard = "N";
        // vipPointCoef is the one amount that defaults to one instead of zero or null.
        vipPointCoef = BigDecimal.ONE;
        vipDisc = BigDecimal.ZERO;
        returnId = EMPTY;
        timeslotId = EMPTY;
        dlyDate = null;
        RoundAmt =  BigDecimal.ZERO;
        totalTaxCollection =  BigDecimal.ZERO;
        taxInvNo = EMPTY;
        qrCode = EMPTY;
        qrCode1 = EMPTY;
        qrCode2 = EMPTY;
        qrRandom = EMPTY;
        taxDocBarcode = EMPTY;
        taxYear = EMPTY;
        taxPeriod = EMPTY;
        masNoChr = EMPTY;
        einvType =  EMPTY;
        einvCode1 =  EMPTY;
        einvCode2 =  EMPTY;
        einvCode3 =  EMPTY;
        // Boxed N; an equality test with == against another Character('N') would be false, so use
        // equals.
        printmarkFlg = new Character('N');
        createDate = new Date();  
        holdDocId = EMPTY;
        tableId = EMPTY;
        headCount = 0;
        checkIn = null;
        checkOut = null;
        sourceId = EMPTY;        
        calCamStatus = "A";
        oriTotalNet = null;
        oriTotalPts = null;
        refShopId = null;  
        maxTotalDeposit = BigDecimal.ZERO;
        daddrName = "";
    	daddress1 = "";
    	daddress2 = "";
    	daddress3 = "";
    	daddress4 = "";
    	dcityId = "";
    	dstateId = "";
    	dcountryId = "";
    	dpostalcode = "";
    	dphone = "";
    	dfax = "";
    	dzoneId = "";
    	dattnTo = "";

        // The login employee becomes the default first employee only when the global logic and its
        // settings exist and appSettingLoginPosEmp is exactly Y. YES.equals also copes with a null
        // setting. Otherwise empId1 and empName1 keep the empty values set above, which is why
        // this check runs after they are cleared.
        if (EpbPosGlobal.epbPoslogic != null
                && EpbPosGlobal.epbPoslogic.epbPosSetting != null
                && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingLoginPosEmp)) {
            empId1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId;
            empName1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName;
        }
        
        totalDepositNet = BigDecimal.ZERO;
        totalDepositTax = BigDecimal.ZERO;
        kot = "";
        approveEmpId = "";
        unpaidRecKey = null;
        unpaidDocId = "";
        // payStatus A and forceCompletePay Y are the starting payment codes; unpaidRecKey and
        // payLindRecKey stay null until a caller sets them.
        payStatus = "A";
        payLindRecKey = null;
        forceCompletePay = "Y";
        onlineShopId = "";
        specifyMcId = "";
        collectionDate = null;
    }
}
