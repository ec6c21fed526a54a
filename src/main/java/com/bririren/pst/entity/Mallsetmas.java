/*
 * Holds one MALLSETMAS row, the header of a mall settlement document, as a mutable bean. The
 * fields cover document identity (docId, docDate, statusFlg) and ten analysis codes. They also
 * hold location codes, currency and rate, customer, department, employee and project ids, a start
 * and end date, and totals and tax settings. The remaining fields are audit columns, a timeStamp
 * string, and address, contact and reference text. Each getter returns the stored field and each
 * setter replaces it with no validation. Nothing computes the totals, applies the currency rate or
 * tax rate, checks the date range, or fills audit values, so code that creates or edits a header
 * must keep those fields consistent itself. Related lines refer back to a header only through
 * numeric keys; this class holds no list of lines.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MALLSETMAS.
 */
@Table(name = "MALLSETMAS")
public class Mallsetmas implements Serializable {

    /**
     * A BigDecimal key; use compareTo rather than equals, because 7 and 7.0 differ under equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * DOC_ID allows 64 characters. The class does not generate or check document numbers.
     */
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * A java.util.Date stored and returned by reference, so changing the returned object changes
     * the header.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A boxed Character that starts null. Unboxing it when null, for example by comparing it with
     * == against a char literal, throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The ten analysis codes are declared in column-name order, which puts ANA_ID10 between
     * ANA_ID1 and ANA_ID2. Each has its own getter and setter, and all are length 32.
     */
    @Column(name = "ANA_ID1", length = 32)
    private String anaId1;
    @Column(name = "ANA_ID10", length = 32)
    private String anaId10;
    @Column(name = "ANA_ID2", length = 32)
    private String anaId2;
    @Column(name = "ANA_ID3", length = 32)
    private String anaId3;
    @Column(name = "ANA_ID4", length = 32)
    private String anaId4;
    @Column(name = "ANA_ID5", length = 32)
    private String anaId5;
    @Column(name = "ANA_ID6", length = 32)
    private String anaId6;
    @Column(name = "ANA_ID7", length = 32)
    private String anaId7;
    @Column(name = "ANA_ID8", length = 32)
    private String anaId8;
    @Column(name = "ANA_ID9", length = 32)
    private String anaId9;
    /**
     * CITY_ID, COUNTRY_ID, STATE_ID and ZONE_ID each allow 64 characters and are not checked
     * against one another.
     */
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    /**
     * currRate is never applied to any amount here: grandTotal, totalNet and totalTax keep
     * whatever values the caller set, in whatever currency the caller used.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * CUST_ID, DEPT_ID and PROJ_ID are declared with length 16, and EMP_ID with 32.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * endDate and startDate are independent, so a header can hold an end date earlier than its
     * start date.
     */
    @Column(name = "END_DATE")
    private Date endDate;
    /**
     * Not derived from totalNet and totalTax. Setting totalNet to 100 and totalTax to 5 leaves
     * grandTotal null if it was never set, rather than 105.
     */
    @Column(name = "GRAND_TOTAL")
    private BigDecimal grandTotal;
    /**
     * NAME allows 512 characters and SHOP_NAME 256.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    /**
     * TABLE_ID is an ordinary string column of length 64.
     */
    @Column(name = "TABLE_ID", length = 64)
    private String tableId;
    /**
     * taxFlg, taxId and taxRate are stored only. No tax amount is derived from taxRate; totalTax
     * is whatever the caller set.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * TERM_ID allows 32 characters, the same as in LetterlineDtl.
     */
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * A BigInteger, unlike recKey; convert before comparing the two.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    /**
     * The audit fields are never set by the constructors or setters of other fields; a caller must
     * fill createDate, createUserId, lastupdate and lastupdateUserId.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * A String of up to 64 characters rather than a Date, so comparing two values compares their
     * text.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * Four address lines of 256 characters each, plus addrName, attnTo, ccTo, fax and phone at
     * 256. None are checked.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    @Column(name = "ADDR_NAME", length = 256)
    private String addrName;
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    @Column(name = "CC_TO", length = 256)
    private String ccTo;
    /**
     * custRef and ourRef allow 128 characters; ref1 to ref4 allow 512 each.
     */
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    @Column(name = "FAX", length = 256)
    private String fax;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;

    /**
     * Leaves every field null, including statusFlg, the totals and the dates.
     */
    public Mallsetmas() {
    }

    /**
     * Sets only the key; all other fields, including the audit columns, stay null.
     */
    public Mallsetmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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
     * Returns the stored Date itself, not a copy.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * May be null; dividing or multiplying by it without a check throws NullPointerException.
     */
    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the stored value, which may be null or out of step with totalNet and totalTax.
     */
    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Returns the shared Date reference.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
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

    /**
     * A BigDecimal with the caller's scale. Multiplying 100.00 by a taxRate of 0.05 gives 5.0000,
     * and that result is never stored here.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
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

    /**
     * Null until a caller sets it; nothing updates it on change.
     */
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getCcTo() {
        return ccTo;
    }

    public void setCcTo(String ccTo) {
        this.ccTo = ccTo;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    /**
     * Returns the value exactly as set, which may be null or longer than the declared 512
     * characters.
     */
    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }
}
