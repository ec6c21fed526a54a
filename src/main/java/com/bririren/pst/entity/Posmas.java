/*
 * Holds one POSMAS row as a large set of mutable fields, each mapped to its column by @Column,
 * with a plain getter and setter per field. It mixes several kinds of values: identity and audit
 * values (row key, time stamp, org, loc, doc, create and lastupdate), money totals, deposit, tax
 * and payment figures, and groups of text columns such as the D-prefixed address fields, e-invoice
 * codes and QR codes. No method computes a total, checks a range or ties fields together. A value
 * is only what some caller last set. Every field starts null except totalDeposit, which starts at
 * BigDecimal.ZERO.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSMAS.
 */
@Table(name = "POSMAS")
public class Posmas implements Serializable {

    /**
     * The row key is the only value the one-argument constructor fills. Like every field here it
     * is BigDecimal, so comparisons should use compareTo, since equals treats 1 and 1.0 as
     * different.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The time stamp is held as a String of up to 64 characters, not as a Date. Nothing here
     * parses it, orders it or refreshes it when other fields change.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * ORG_ID and LOC_ID are only 8 characters wide, much narrower than the 64 used for most ids.
     * The setters still accept longer strings without complaint.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * java.util.Date is mutable, and getDocDate returns the stored instance itself. Calling
     * setTime on the returned object therefore changes this row's docDate as well. The same holds
     * for every Date field in this class.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Status is one Character with no fixed set of allowed values here. Unboxing it into a char
     * while unset throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * beforeDisc, totalDisc, vipDisc and lumpsumDisc are stored side by side. None is derived from
     * the others, so totalDisc is not recomputed when a discount part is set.
     */
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "CARD_NO", length = 256)
    private String cardNo;
    /**
     * The change amount is stored as given. It is not worked out from receive, receivable or
     * roundAmt, and can be set to any value, including a negative one.
     */
    @Column(name = "CHANGE")
    private BigDecimal change;
    /**
     * checkin and checkout are independent Dates. Nothing checks that checkout comes after checkin
     * or that both are present.
     */
    @Column(name = "CHECKIN")
    private Date checkin;
    @Column(name = "CHECKOUT")
    private Date checkout;
    @Column(name = "CHRISTIAN_NAME", length = 256)
    private String christianName;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    /**
     * closeDate and closeDocId are set separately, so a row can carry one without the other.
     */
    @Column(name = "CLOSE_DATE")
    private Date closeDate;
    @Column(name = "CLOSE_DOC_ID", length = 64)
    private String closeDocId;
    @Column(name = "COLLECTION_DATE")
    private Date collectionDate;
    @Column(name = "COLLECTION_SHOP_ID", length = 64)
    private String collectionShopId;
    /**
     * The creation and last-update fields are plain values. Nothing in this class fills
     * createDate, createUserId, lastupdate or lastupdateUserId automatically, so whoever saves the
     * row must set them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * cumPts sits with totalPts and vipPointCoef further down. None of them is multiplied or
     * summed from another in this class.
     */
    @Column(name = "CUM_PTS")
    private BigDecimal cumPts;
    /**
     * The currency id, at most 8 characters, and its rate are held together. No amount in this
     * class is converted with currRate, so every total stays in whatever currency the caller used.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * The four address lines are separate 256-character columns. Setting one leaves the others
     * unchanged, and blank lines stay null rather than empty.
     */
    @Column(name = "DADDRESS1", length = 256)
    private String daddress1;
    @Column(name = "DADDRESS2", length = 256)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 256)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 256)
    private String daddress4;
    /**
     * The D-prefixed fields from here to DZONE_ID form one group of address and contact columns.
     * Each one is set on its own with no shared validation.
     */
    @Column(name = "DADDR_NAME", length = 256)
    private String daddrName;
    @Column(name = "DATTN_TO", length = 256)
    private String dattnTo;
    @Column(name = "DCITY_ID", length = 64)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 64)
    private String dcountryId;
    /**
     * Deposit type is free text up to 256 characters. Nothing here restricts its values or links
     * it to totalDeposit.
     */
    @Column(name = "DEPOSIT_TYPE", length = 256)
    private String depositType;
    @Column(name = "DFAX", length = 256)
    private String dfax;
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "DPHONE", length = 256)
    private String dphone;
    @Column(name = "DPOSTALCODE", length = 256)
    private String dpostalcode;
    @Column(name = "DSTATE_ID", length = 64)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 64)
    private String dzoneId;
    /**
     * Three e-invoice code columns and a type column, all 256 characters wide. Their setters are
     * independent, so a type can be present with no codes and the reverse.
     */
    @Column(name = "EINV_CODE1", length = 256)
    private String einvCode1;
    @Column(name = "EINV_CODE2", length = 256)
    private String einvCode2;
    @Column(name = "EINV_CODE3", length = 256)
    private String einvCode3;
    @Column(name = "EINV_TYPE", length = 256)
    private String einvType;
    @Column(name = "EMP_ID1", length = 64)
    private String empId1;
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    /**
     * grantTotal and grantTotalDeposit are stored rather than computed. Setting totalNet, totalTax
     * or totalDeposit does not change either of them.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "GRANT_TOTAL_DEPOSIT")
    private BigDecimal grantTotalDeposit;
    /**
     * The count fields use Integer, so they can be null. Writing int n = getHeadCount() on an
     * unset row throws NullPointerException. The same applies to lineCount and payCount.
     */
    @Column(name = "HEAD_COUNT")
    private Integer headCount;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * lineCount is a stored number only. This class holds no collection of line rows to count, so
     * the value matches the lines only if the caller keeps it so.
     */
    @Column(name = "LINE_COUNT")
    private Integer lineCount;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;
    /**
     * The number is kept twice: masNo as BigDecimal and masNoChr as a string of up to 256
     * characters. setMasNo does not update masNoChr, so the two can drift apart.
     */
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    @Column(name = "MAS_NO_CHR", length = 256)
    private String masNoChr;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PAY_COUNT")
    private Integer payCount;
    /**
     * payMoney and payVoucher are separate amounts, with payCount as a stored count. No check ties
     * their sum to receive or receivable.
     */
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "PAY_VOUCHER")
    private BigDecimal payVoucher;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "POS_DOC_ID", length = 64)
    private String posDocId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "PRINTMARK_FLG")
    private Character printmarkFlg;
    /**
     * Three QR code columns of 256 characters, plus a 4-character qrRandom. Nothing here
     * generates, formats or checks the length of any of them.
     */
    @Column(name = "QR_CODE", length = 256)
    private String qrCode;
    @Column(name = "QR_CODE1", length = 256)
    private String qrCode1;
    @Column(name = "QR_CODE2", length = 256)
    private String qrCode2;
    @Column(name = "QR_RANDOM", length = 4)
    private String qrRandom;
    /**
     * receivable, receive, change and roundAmt are four independent amounts. For example,
     * receivable 99.6 with roundAmt 0.4 and receive 100 leaves change at whatever the caller set,
     * since nothing here subtracts.
     */
    @Column(name = "RECEIVABLE")
    private BigDecimal receivable;
    @Column(name = "RECEIVE")
    private BigDecimal receive;
    /**
     * The REF_DOC fields point to another record only through stored values. Nothing here loads or
     * checks the record they name.
     */
    @Column(name = "REF_DOC_DATE")
    private Date refDocDate;
    @Column(name = "REF_DOC_ID", length = 64)
    private String refDocId;
    @Column(name = "REF_NO", length = 256)
    private String refNo;
    @Column(name = "REF_SHOP_ID", length = 64)
    private String refShopId;
    /**
     * REMARK is the widest text column here at 2000 characters.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    @Column(name = "ROUND_AMT")
    private BigDecimal roundAmt;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "SOURCE_ID", length = 64)
    private String sourceId;
    @Column(name = "SUB_PM_ID", length = 64)
    private String subPmId;
    @Column(name = "TAX_DOC_BARCODE", length = 256)
    private String taxDocBarcode;
    /**
     * The tax flag is a single Character. taxId, at most 8 characters, and taxRate are stored
     * beside it with no check on whether tax applies.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_INV_NO", length = 128)
    private String taxInvNo;
    @Column(name = "TAX_PERIOD", length = 256)
    private String taxPeriod;
    /**
     * The rate is kept in whatever form is passed. Both 5 and 0.05 are accepted, so code that
     * applies it must agree on which form is used.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TAX_REF_NO", length = 256)
    private String taxRefNo;
    /**
     * taxPeriod and taxYear are strings up to 256 characters, not numbers or dates. Comparing them
     * orders them as text.
     */
    @Column(name = "TAX_YEAR", length = 256)
    private String taxYear;
    @Column(name = "TIMESLOT_ID", length = 64)
    private String timeslotId;
    /**
     * The only field with a starting value. Both constructors leave totalDeposit at
     * BigDecimal.ZERO, so getTotalDeposit() on a new object returns zero rather than null.
     */
    @Column(name = "TOTAL_DEPOSIT")
    private BigDecimal totalDeposit = BigDecimal.ZERO;
    /**
     * Unlike totalDeposit, these two start null. On a new object,
     * getTotalDeposit().add(getTotalDepositNet()) throws NullPointerException until
     * setTotalDepositNet is called.
     */
    @Column(name = "TOTAL_DEPOSIT_NET")
    private BigDecimal totalDepositNet;
    @Column(name = "TOTAL_DEPOSIT_TAX")
    private BigDecimal totalDepositTax;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    /**
     * totalNet, totalTax and totalStkQty are stored totals. They are not summed from any line
     * values in this class.
     */
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_PTS")
    private BigDecimal totalPts;
    @Column(name = "TOTAL_STK_QTY")
    private BigDecimal totalStkQty;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    /**
     * Although named as a key, it is a String of up to 256 characters, unlike the numeric recKey.
     * Comparing it with recKey needs an explicit conversion.
     */
    @Column(name = "TRACE_REC_KEY", length = 256)
    private String traceRecKey;
    /**
     * Two single-character codes held as Character. Both are null until set, and no allowed values
     * are defined here.
     */
    @Column(name = "TRANSACTION_FLG")
    private Character transactionFlg;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "VIP_DISC")
    private BigDecimal vipDisc;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    @Column(name = "VIP_POINT_COEF")
    private BigDecimal vipPointCoef;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    /**
     * The last mapped column. Like most amounts here, it is stored with no derivation and starts
     * null.
     */
    @Column(name = "COMM_AMOUNT")
    private BigDecimal commAmount;

    /**
     * Leaves every field null except totalDeposit, which the field initializer sets to zero before
     * the constructor body runs.
     */
    public Posmas() {
    }

    /**
     * Fills recKey only. totalDeposit still starts at zero from its initializer, and all other
     * fields start null.
     */
    public Posmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date object itself, so changes made to it by the caller show up in this
     * row.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date instance. Later changes the caller makes to that object also change
     * this row's docDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public Date getCheckin() {
        return checkin;
    }

    public void setCheckin(Date checkin) {
        this.checkin = checkin;
    }

    public Date getCheckout() {
        return checkout;
    }

    public void setCheckout(Date checkout) {
        this.checkout = checkout;
    }

    public String getChristianName() {
        return christianName;
    }

    public void setChristianName(String christianName) {
        this.christianName = christianName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public String getCloseDocId() {
        return closeDocId;
    }

    public void setCloseDocId(String closeDocId) {
        this.closeDocId = closeDocId;
    }

    public Date getCollectionDate() {
        return collectionDate;
    }

    public void setCollectionDate(Date collectionDate) {
        this.collectionDate = collectionDate;
    }

    public String getCollectionShopId() {
        return collectionShopId;
    }

    public void setCollectionShopId(String collectionShopId) {
        this.collectionShopId = collectionShopId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public BigDecimal getCumPts() {
        return cumPts;
    }

    public void setCumPts(BigDecimal cumPts) {
        this.cumPts = cumPts;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getDaddress1() {
        return daddress1;
    }

    public void setDaddress1(String daddress1) {
        this.daddress1 = daddress1;
    }

    public String getDaddress2() {
        return daddress2;
    }

    public void setDaddress2(String daddress2) {
        this.daddress2 = daddress2;
    }

    public String getDaddress3() {
        return daddress3;
    }

    public void setDaddress3(String daddress3) {
        this.daddress3 = daddress3;
    }

    public String getDaddress4() {
        return daddress4;
    }

    public void setDaddress4(String daddress4) {
        this.daddress4 = daddress4;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public String getDattnTo() {
        return dattnTo;
    }

    public void setDattnTo(String dattnTo) {
        this.dattnTo = dattnTo;
    }

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDepositType() {
        return depositType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public String getDfax() {
        return dfax;
    }

    public void setDfax(String dfax) {
        this.dfax = dfax;
    }

    public Date getDlyDate() {
        return dlyDate;
    }

    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public String getDphone() {
        return dphone;
    }

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public String getDpostalcode() {
        return dpostalcode;
    }

    public void setDpostalcode(String dpostalcode) {
        this.dpostalcode = dpostalcode;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getEinvCode1() {
        return einvCode1;
    }

    public void setEinvCode1(String einvCode1) {
        this.einvCode1 = einvCode1;
    }

    public String getEinvCode2() {
        return einvCode2;
    }

    public void setEinvCode2(String einvCode2) {
        this.einvCode2 = einvCode2;
    }

    public String getEinvCode3() {
        return einvCode3;
    }

    public void setEinvCode3(String einvCode3) {
        this.einvCode3 = einvCode3;
    }

    public String getEinvType() {
        return einvType;
    }

    public void setEinvType(String einvType) {
        this.einvType = einvType;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getGrantTotalDeposit() {
        return grantTotalDeposit;
    }

    public void setGrantTotalDeposit(BigDecimal grantTotalDeposit) {
        this.grantTotalDeposit = grantTotalDeposit;
    }

    /**
     * May return null, because nothing gives headCount a default value.
     */
    public Integer getHeadCount() {
        return headCount;
    }

    public void setHeadCount(Integer headCount) {
        this.headCount = headCount;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    public String getMasNoChr() {
        return masNoChr;
    }

    public void setMasNoChr(String masNoChr) {
        this.masNoChr = masNoChr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPayCount() {
        return payCount;
    }

    public void setPayCount(Integer payCount) {
        this.payCount = payCount;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getPayVoucher() {
        return payVoucher;
    }

    public void setPayVoucher(BigDecimal payVoucher) {
        this.payVoucher = payVoucher;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPosDocId() {
        return posDocId;
    }

    public void setPosDocId(String posDocId) {
        this.posDocId = posDocId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public Character getPrintmarkFlg() {
        return printmarkFlg;
    }

    public void setPrintmarkFlg(Character printmarkFlg) {
        this.printmarkFlg = printmarkFlg;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode1() {
        return qrCode1;
    }

    public void setQrCode1(String qrCode1) {
        this.qrCode1 = qrCode1;
    }

    public String getQrCode2() {
        return qrCode2;
    }

    public void setQrCode2(String qrCode2) {
        this.qrCode2 = qrCode2;
    }

    public String getQrRandom() {
        return qrRandom;
    }

    public void setQrRandom(String qrRandom) {
        this.qrRandom = qrRandom;
    }

    public BigDecimal getReceivable() {
        return receivable;
    }

    public void setReceivable(BigDecimal receivable) {
        this.receivable = receivable;
    }

    public BigDecimal getReceive() {
        return receive;
    }

    public void setReceive(BigDecimal receive) {
        this.receive = receive;
    }

    public Date getRefDocDate() {
        return refDocDate;
    }

    public void setRefDocDate(Date refDocDate) {
        this.refDocDate = refDocDate;
    }

    public String getRefDocId() {
        return refDocId;
    }

    public void setRefDocId(String refDocId) {
        this.refDocId = refDocId;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRefShopId() {
        return refShopId;
    }

    public void setRefShopId(String refShopId) {
        this.refShopId = refShopId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public BigDecimal getRoundAmt() {
        return roundAmt;
    }

    public void setRoundAmt(BigDecimal roundAmt) {
        this.roundAmt = roundAmt;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
    }

    public String getTaxDocBarcode() {
        return taxDocBarcode;
    }

    public void setTaxDocBarcode(String taxDocBarcode) {
        this.taxDocBarcode = taxDocBarcode;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public String getTaxPeriod() {
        return taxPeriod;
    }

    public void setTaxPeriod(String taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxRefNo() {
        return taxRefNo;
    }

    public void setTaxRefNo(String taxRefNo) {
        this.taxRefNo = taxRefNo;
    }

    public String getTaxYear() {
        return taxYear;
    }

    public void setTaxYear(String taxYear) {
        this.taxYear = taxYear;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    /**
     * Overwrites the zero default. Passing null here makes totalDeposit null like the other
     * deposit totals.
     */
    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public BigDecimal getTotalDepositNet() {
        return totalDepositNet;
    }

    public void setTotalDepositNet(BigDecimal totalDepositNet) {
        this.totalDepositNet = totalDepositNet;
    }

    public BigDecimal getTotalDepositTax() {
        return totalDepositTax;
    }

    public void setTotalDepositTax(BigDecimal totalDepositTax) {
        this.totalDepositTax = totalDepositTax;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    /**
     * Stores the net total as passed. grantTotal and totalTax are not adjusted to match it.
     */
    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalPts() {
        return totalPts;
    }

    public void setTotalPts(BigDecimal totalPts) {
        this.totalPts = totalPts;
    }

    public BigDecimal getTotalStkQty() {
        return totalStkQty;
    }

    public void setTotalStkQty(BigDecimal totalStkQty) {
        this.totalStkQty = totalStkQty;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getTraceRecKey() {
        return traceRecKey;
    }

    public void setTraceRecKey(String traceRecKey) {
        this.traceRecKey = traceRecKey;
    }

    public Character getTransactionFlg() {
        return transactionFlg;
    }

    public void setTransactionFlg(Character transactionFlg) {
        this.transactionFlg = transactionFlg;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public BigDecimal getVipDisc() {
        return vipDisc;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public BigDecimal getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public BigDecimal getCommAmount() {
        return commAmount;
    }

    /**
     * Stores the amount unchanged, with no rounding or sign check.
     */
    public void setCommAmount(BigDecimal commAmount) {
        this.commAmount = commAmount;
    }
}
