/*
 * Carries the values of the columns named in its @Column annotations as a mutable, serializable
 * bean, with one getter and setter pair per field. No method computes, checks, trims or copies
 * anything, so each getter returns exactly what the matching setter last stored, and a field never
 * set stays null. The keys use two numeric types, BigDecimal for recKey and BigInteger for
 * oriRecKey, srcRecKey and srcLineRecKey, so code that links rows by key must convert between
 * them. The object itself is the only shared state, and its methods may be called in any order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so two instances holding the same recKey are still
 * unequal and will hash apart in a HashSet or HashMap key; callers that need to match rows must
 * compare recKey themselves.
 */
public class Csrmas implements Serializable {

    /**
     * The fixed value keeps Java serialization from failing on a UID mismatch when fields are
     * added or removed: a field added later is restored as null from an older stream, and a field
     * missing from this class is skipped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal equality counts scale, so a key of 1 and a key of 1.0 are unequal under equals
     * but equal under compareTo; compare keys with compareTo, or normalise the scale first.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Kept as a String of up to 64 characters rather than a Date, and nothing here parses or
     * produces it, so whatever text the caller sets is stored as it stands.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    /**
     * A boxed Character, so it may be null; assigning getAccType() to a char unboxes it and throws
     * NullPointerException when nothing was set.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;

    @Column(name = "CITY_ID", length = 32)
    private String cityId;

    /**
     * java.util.Date is mutable, and this field holds the very reference given to the setter, so
     * later changes to that Date object show up here as well.
     */
    @Column(name = "CLOSE_DATE")
    private Date closeDate;

    @Column(name = "CLOSE_USER_ID", length = 32)
    private String closeUserId;

    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;

    @Column(name = "CSRCLAIM_ID", length = 32)
    private String csrclaimId;

    @Column(name = "CSRCLOSE_ID", length = 32)
    private String csrcloseId;

    @Column(name = "CSRRATE_ID", length = 32)
    private String csrrateId;

    @Column(name = "CSRTYPE_ID", length = 32)
    private String csrtypeId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "EMP_ID", length = 32)
    private String empId;

    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;

    /**
     * A BigInteger, unlike recKey; to compare it with another row's recKey use new
     * BigDecimal(oriRecKey).compareTo(recKey), since equals between the two types is always false.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * Like oriRecKey, this and srcRecKey are BigInteger, so linking them to a recKey needs the
     * same conversion.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "STATE_ID", length = 32)
    private String stateId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * totalCost, totalQty, totalTrnCost and grantTotal are separate stored values; no setter here
     * recomputes any of them when another changes.
     */
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;

    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;

    @Column(name = "TOTAL_TRN_COST")
    private BigDecimal totalTrnCost;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Boxed like accType, so it may be null, and unboxing an unset value throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Nothing in the class fills createDate or lastupdate on its own; they hold only what a caller
     * sets, and stay null otherwise.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * The declared lengths differ among the REF columns: REF1 to REF4 and REF6 to REF8 are 512,
     * while REF5 is 256, so the same text may fit one and not another.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    /**
     * At 4000 this is the widest column declared here; the setter does not split or check the
     * text, so any number of addresses goes in as one string.
     */
    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;
    @Column(name = "FAX", length = 256)
    private String fax;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "REF5", length = 256)
    private String ref5;
    @Column(name = "REF6", length = 512)
    private String ref6;
    @Column(name = "REF7", length = 512)
    private String ref7;
    @Column(name = "REF8", length = 512)
    private String ref8;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STK_NAME", length = 256)
    private String stkName;
    /**
     * Kept apart from totalQty; setting one never changes the other.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "PURCHASE_DATE")
    private Date purchaseDate;
    @Column(name = "CLOSE_REMARK", length = 512)
    private String closeRemark;

    /**
     * Leaves every field null, so the bean can be built first and filled through the setters.
     */
    public Csrmas() {
    }

    /**
     * Sets only recKey and leaves everything else null; a null argument is stored as given.
     */
    public Csrmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * BigDecimal is immutable, so a caller cannot change the stored key through the returned
     * value; only setRecKey replaces it.
     */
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes the value this
     * object holds.
     */
    public Date getCloseDate() {
        return closeDate;
    }

    /**
     * Stores the reference without copying it; a caller that reuses and mutates the same Date
     * after this call changes closeDate too.
     */
    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCsrclaimId() {
        return csrclaimId;
    }

    public void setCsrclaimId(String csrclaimId) {
        this.csrclaimId = csrclaimId;
    }

    public String getCsrcloseId() {
        return csrcloseId;
    }

    public void setCsrcloseId(String csrcloseId) {
        this.csrcloseId = csrcloseId;
    }

    public String getCsrrateId() {
        return csrrateId;
    }

    public void setCsrrateId(String csrrateId) {
        this.csrrateId = csrrateId;
    }

    public String getCsrtypeId() {
        return csrtypeId;
    }

    public void setCsrtypeId(String csrtypeId) {
        this.csrtypeId = csrtypeId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    /**
     * No check on sign, scale or null, and totalCost and totalQty are not consulted, so grantTotal
     * can disagree with them.
     */
    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalTrnCost() {
        return totalTrnCost;
    }

    public void setTotalTrnCost(BigDecimal totalTrnCost) {
        this.totalTrnCost = totalTrnCost;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns null when nothing was set, so callers that switch on a char must check for null
     * before unboxing.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public Date getLastupdate() {
        return lastupdate;
    }

    /**
     * Like the other Date setters, this keeps the given reference; nothing here stamps the current
     * time.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    /**
     * The length of 4000 is not checked here; an over-long string is held in memory, and any limit
     * applies only when the value reaches the column.
     */
    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Stores the given Date reference as it is, with the same sharing as closeDate.
     */
    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getCloseRemark() {
        return closeRemark;
    }

    /**
     * The last setter; like every other one it stores the value as given, with no check against
     * the 512 length.
     */
    public void setCloseRemark(String closeRemark) {
        this.closeRemark = closeRemark;
    }
}
