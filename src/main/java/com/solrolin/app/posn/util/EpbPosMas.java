/*
 * Holds the header state of one document in public fields, covering identifiers, people, totals,
 * payment amounts, tax data, delivery address and several flags. The constructor calls
 * epbPosMasInit, which sets most fields to EMPTY, BigDecimal.ZERO, fixed flag letters or the
 * current time. Then, when the shared setting object has the login-employee option set to "Y", it
 * copies the login employee into empId1 and empName1. Calling epbPosMasInit again resets an
 * existing object, but fields that it never assigns keep their earlier values.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;
import java.util.Date;

public class EpbPosMas {

	/**
	 * Delegates to epbPosMasInit, so a new object and a reset object start from the same defaults,
	 * apart from the fields that method never touches.
	 */
	public EpbPosMas() {
		epbPosMasInit();
	}

	/**
	 * Static access is suppressed because vipPointCoef.ONE and vipDisc.ZERO reach static constants
	 * through instance fields. Even though vipPointCoef may still be null at that point, no
	 * exception occurs, since only the static member is read.
	 */
	@SuppressWarnings("static-access")
	public void epbPosMasInit() {
		// Text fields get EMPTY rather than null. The fields explicitly set to null below
		// (refDocDate, dlyDate, checkIn, checkOut, oriTotalNet, oriTotalPts, refShopId,
		// unpaidRecKey, payLindRecKey, collectionDate) still need null checks.
		refNo = EMPTY;
		transType = "A";
		docId = "1";
		refDocId = EMPTY;
		refDocDate = null;
		// masNo starts at 1 and docId at "1"; this method does not derive either from any counter.
		masNo = 1;
		posNo = EMPTY;
		// Each call restamps docDate, camDate and createDate with the current time, so resetting a
		// reused object also moves its dates.
		docDate = new java.util.Date();
		userId = EMPTY;
		userName = EMPTY;
		// These are cleared here and may be overwritten by the login-employee block further down.
		// That block must stay after these lines, or the copied employee would be wiped.
		empId1 = EMPTY;
		empName1 = EMPTY;
		empId2 = EMPTY;
		empName2 = EMPTY;
		vipCardNo = EMPTY;
		vipID = EMPTY;
        vipName=EMPTY;
        vipClassId=EMPTY;
        vipClassName=EMPTY;
		vipChristianName = EMPTY;
		// vipDisc is assigned zero here and again further down, so its value after init is zero
		// either way.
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
		remark = EMPTY;
		pmId = EMPTY;
		refPmId = EMPTY;
		camDate = new java.util.Date();
		statusFlg = "B";
		traceRecKey = EMPTY;
		taxRefNo = EMPTY; 
		inputDeposit = "N";
		membershipWizard = "N";
		// Reads the static BigDecimal.ONE through the field, so the point coefficient defaults to
		// one rather than zero.
		vipPointCoef = vipPointCoef.ONE;
		vipDisc = vipDisc.ZERO;
		returnId = EMPTY;
		timeslotId = EMPTY;
		dlyDate = null;
		RoundAmt = BigDecimal.ZERO;
                totalTaxCollection=BigDecimal.ZERO;
                taxInvNo = EMPTY;
                qrCode = EMPTY;
                qrCode1 = EMPTY;                
                qrCode2 = EMPTY;          
                qrRandom = EMPTY;
                taxDocBarcode = EMPTY;
                taxYear = EMPTY;
                taxPeriod = EMPTY;
                masNoChr = EMPTY;
                einvType = EMPTY;
                einvCode1 = EMPTY;
                einvCode2 = EMPTY;
                einvCode3 = EMPTY;
                // Built with new Character, so comparing it with == against another Character
                // holding 'N' can be false; use equals instead.
                printmarkFlg = new Character('N');
                createDate = new java.util.Date();
                holdDocId = EMPTY;
                tableId = EMPTY;
                // headCount is an Integer set to 0, while checkIn and checkOut start null.
                headCount = 0;
                checkIn = null;
                checkOut = null;
                sourceId = EMPTY;
                calCamStatus="A";
                // These start null rather than zero, so arithmetic on them needs a null check
                // first.
                oriTotalNet=null;
                oriTotalPts=null;
                refShopId=null;
                maxTotalDeposit=BigDecimal.ZERO;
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
                // The two null checks let init run before the global logic or its setting object
                // exists, and YES.equals tolerates a null setting value. Only an exact "Y" copies
                // the login employee.
                if(EpbPosGlobal.epbPoslogic != null && EpbPosGlobal.epbPoslogic.epbPosSetting != null && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingLoginPosEmp)){
                    empId1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId;
                    empName1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName;
                }
     totalDepositNet=BigDecimal.ZERO;
     totalDepositTax=BigDecimal.ZERO;
     kot = EMPTY;     
     approveEmpId = EMPTY;
     unpaidRecKey = null;
	unpaidDocId = EMPTY;
	payStatus = "A";
     payLindRecKey = null;    
    forceCompletePay = "Y";    
    onlineShopId=EMPTY;    
    specifyMcId=EMPTY;  
     collectionDate=null;
    // Primitive booleans cannot be left unset, so three policy flags default to true and
    // boolPcAndRaeBundle and boolReturnFromCollection default to false.
    collectionPricingPolicyToday=true;
    allowHeaderDiscount=true;
    allowVipDiscount=true;
    boolPcAndRaeBundle=false;
    srnLinkedDocId = EMPTY;
    boolReturnFromCollection=false;
    
    // baozunOrderType is not assigned here, so it is null on a new object and keeps any earlier
    // value across a reset.
    baozunStudentId = EMPTY;
    baozunMcId = EMPTY;    
    this.baozunRelatedSrnIdId = EMPTY;
	}

	public String refNo;;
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

	//搾総折扣，包含了HDR和LNI的折扣
	public BigDecimal totalDisc;
	public BigDecimal totalNet;
	public BigDecimal totalTax;
	public BigDecimal grandTotal;
	/**
	 * Not assigned by epbPosMasInit, so it is null on a new object, unlike the ZERO-initialised
	 * totals around it; totalHeadDisc behaves the same way.
	 */
	public BigDecimal totalNetDeposit;
	public BigDecimal totalTaxCollection;
	public BigDecimal lumpsuDisc;
	public BigDecimal totalHeadAmt;
	public BigDecimal totalPtsAmt;
	public BigDecimal totalDepositPtsAmt;
	public BigDecimal totalHeadDisc;
	//receivable 为应收金额
	public BigDecimal receivable;
	//receive为实收金额，既应收金额加上找零
	public BigDecimal receive;
        public BigDecimal change;
	public BigDecimal payMoney;
	public BigDecimal payVoucher;

	public BigDecimal mustPay;
	public BigDecimal totalDeposit;
        public BigDecimal depositGrandTotal;
	public BigDecimal totalPts;
	public BigDecimal totalConsumePts;
	public BigDecimal totalDepositPts;
        /**
         * Not assigned by epbPosMasInit, so it stays null until code sets it, and it survives a
         * reset.
         */
        public BigDecimal mustPayAfterPayRounding;
        //Discount+payment rounding=总的Rounding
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
        
	public String taxRefNo; //税单号
	public String taxInvNo; //税务发票号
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
        public String inputDeposit;
	public String membershipWizard;
        /**
         * None of the screen fields are assigned by epbPosMasInit. They are null on a new object
         * and keep their values when the object is reset.
         */
        public BigDecimal screenBeforeDisc;
        public BigDecimal screenTotalDisc;
        public BigDecimal screenGrandTotal;
        public BigDecimal screenTotalTax;
        public BigDecimal screenReceive;
        public BigDecimal screenReceivable;
        public BigDecimal screenChange;
        public BigDecimal screenMustPay;
        public BigDecimal screenTotalPts;
        public BigDecimal screenTotalStkQty;
        public String screenTransType;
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
        public BigDecimal totalDepositNet;
        public BigDecimal totalDepositTax;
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
    public boolean collectionPricingPolicyToday;
    /**
     * Not assigned by epbPosMasInit, so it is null until set and keeps its value across a reset.
     */
    public Date lastupdate;
    
    public boolean allowHeaderDiscount;
    public boolean allowVipDiscount;
    public boolean boolPcAndRaeBundle;
    public String srnLinkedDocId;
    public boolean boolReturnFromCollection;
    
    public String baozunStudentId;
    public String baozunMcId;
    public String baozunRelatedSrnIdId;
    public String baozunOrderType;
        
	/**
	 * Shared by the initialiser; YES is the only setting value that enables the login-employee
	 * copy.
	 */
	private static final String EMPTY = "";
	private static final String YES = "Y";
}
