/*
 * Holds one row of the PKLMAS table as a mutable JavaBean whose private fields are each bound to a
 * column by @Column, with a declared length on every String column. A caller creates it empty or
 * with REC_KEY only, then fills and reads the other columns through matching get/set pairs that
 * store and return values exactly as given. No method validates, converts, copies or derives a
 * value, so every field starts as null and changes only through its own setter. As a Serializable
 * class, its serial version UID is computed by the JVM from the declared members, so adding or
 * removing a field changes it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table PKLMAS.
 */
@Table(name = "PKLMAS")
public class Pklmas implements Serializable {

    /**
     * REC_KEY is a BigDecimal while BILL_ADDR_KEY, DLY_ADDR_KEY and SRC_REC_KEY are BigInteger;
     * BigDecimal.equals returns false for any argument that is not a BigDecimal, so convert one
     * side before comparing, for example new BigDecimal(srcRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The declared length of 8 is mapping metadata only: setOrgId keeps any String as given, so a
     * ten-character value stays in the object unchanged.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * LOC_ID shares the length of 8 with ORG_ID and SRC_LOC_ID, so a value read from one of them
     * fits the others.
     */
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * java.util.Date is mutable and getDocDate returns this same object, so calling setTime on the
     * returned Date changes this row's DOC_DATE without any setter being called.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * A Character rather than a char, so an unset flag reads as null; comparing getStatusFlg()
     * with a char literal using == unboxes it and throws NullPointerException when it is null,
     * while Character.valueOf(literal).equals(getStatusFlg()) simply returns false.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * ADDRESS1 to ADDRESS4 are four independent 256-character fields; no accessor joins, trims or
     * shifts them, so an empty ADDRESS2 stays empty even when ADDRESS3 is filled.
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
    /**
     * BILL_ADDR_KEY holds a whole-number value only; it is stored as given, and nothing in this
     * class checks that it matches any other row.
     */
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * CURR_RATE is a BigDecimal, whose equals also compares scale: 1.0 and 1.00 are unequal under
     * equals but compareTo returns 0, so use compareTo to test whether the rate changed.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_REF", length = 128)
    private String custRef;
    /**
     * DADDR_NAME, DATTN_TO, DCITY_ID, DCOUNTRY_ID, DSTATE_ID and DZONE_ID repeat ADDR_NAME,
     * ATTN_TO, CITY_ID, COUNTRY_ID, STATE_ID and ZONE_ID with a D prefix; each is its own column,
     * and setting one never changes its counterpart.
     */
    @Column(name = "DADDR_NAME", length = 256)
    private String daddrName;
    @Column(name = "DATTN_TO", length = 256)
    private String dattnTo;
    @Column(name = "DCITY_ID", length = 64)
    private String dcityId;
    @Column(name = "DCOUNTRY_ID", length = 64)
    private String dcountryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * Like BILL_ADDR_KEY, a BigInteger whole-number value stored as given; the two keys are
     * independent and may hold the same value.
     */
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    @Column(name = "DSTATE_ID", length = 64)
    private String dstateId;
    @Column(name = "DZONE_ID", length = 64)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * EMP_ID2 allows 64 characters against 32 for EMP_ID, so copying EMP_ID2 into EMP_ID can
     * exceed that column's declared length.
     */
    @Column(name = "EMP_ID2", length = 64)
    private String empId2;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * GEN_DOC_FLG, like STATUS_FLG and PKL_TYPE, is a nullable Character with no declared length
     * and no check on which characters are accepted.
     */
    @Column(name = "GEN_DOC_FLG")
    private Character genDocFlg;
    @Column(name = "MARKING", length = 32)
    private String marking;
    /**
     * NAME allows 512 characters, twice the 256 of ADDR_NAME and DADDR_NAME.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OUR_REF", length = 128)
    private String ourRef;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "PKL_TYPE")
    private Character pklType;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * REMARK has the widest declared length in this class, 2000 characters; the setter keeps the
     * whole String in memory whatever its size.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SALESCAT1_ID", length = 64)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 64)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 64)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 64)
    private String saletypeId;
    /**
     * SRC_CODE, SRC_DOC_DATE, SRC_DOC_ID, SRC_LOC_ID and SRC_REC_KEY are set one by one; nothing
     * here keeps them consistent with each other or with another row.
     */
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    /**
     * TOTAL_AMOUNT to TOTAL_VOLUMN are stored values, not sums: no method here computes them, so
     * they change only when their own setters are called.
     */
    @Column(name = "TOTAL_AMOUNT")
    private BigDecimal totalAmount;
    @Column(name = "TOTAL_CHARGE")
    private BigDecimal totalCharge;
    @Column(name = "TOTAL_GROSS_WT")
    private BigDecimal totalGrossWt;
    @Column(name = "TOTAL_NET_WT")
    private BigDecimal totalNetWt;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    /**
     * TOTAL_VOLUMN keeps the column's spelling, and its accessors are getTotalVolumn and
     * setTotalVolumn to match.
     */
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TRADE_ID", length = 64)
    private String tradeId;
    @Column(name = "TRANSPORT_ID", length = 64)
    private String transportId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    /**
     * CREATE_DATE, CREATE_USER_ID, LASTUPDATE and LASTUPDATE_USER_ID are not stamped by this
     * class; they stay null until a caller sets them.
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
     * TIME_STAMP is text of up to 64 characters rather than a Date, so it compares as a String and
     * getTimeStamp returns exactly the last value set.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CC_TO", length = 256)
    private String ccTo;
    /**
     * DADDRESS1 to DADDRESS4 allow 512 characters each while ADDRESS1 to ADDRESS4 allow 256, so
     * copying from the D group into the plain group can exceed the declared length, while copying
     * the other way always fits.
     */
    @Column(name = "DADDRESS1", length = 512)
    private String daddress1;
    @Column(name = "DADDRESS2", length = 512)
    private String daddress2;
    @Column(name = "DADDRESS3", length = 512)
    private String daddress3;
    @Column(name = "DADDRESS4", length = 512)
    private String daddress4;
    /**
     * DFAX, DPHONE and DPOSTALCODE allow 64 characters, against 256 for FAX, PHONE and POSTALCODE,
     * so copying those into them can exceed their declared length.
     */
    @Column(name = "DFAX", length = 64)
    private String dfax;
    @Column(name = "DPHONE", length = 64)
    private String dphone;
    @Column(name = "DPOSTALCODE", length = 64)
    private String dpostalcode;
    /**
     * REF1 to REF4 are four separate 512-character columns, each read and written on its own.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    /**
     * The field name starts with a lower-case v followed by a capital, so the accessors are
     * getVFrom and setVFrom; java.beans.Introspector.decapitalize leaves "VFrom" unchanged because
     * its first two letters are capitals, so introspection reports a property named VFrom, not
     * vFrom, and likewise VTo.
     */
    @Column(name = "V_FROM", length = 256)
    private String vFrom;
    @Column(name = "V_TO", length = 256)
    private String vTo;

    /**
     * Leaves every field null, REC_KEY included; reflective creation, as JPA providers perform it,
     * relies on this public no-argument constructor.
     */
    public Pklmas() {
    }

    /**
     * Fills REC_KEY only; every other column, dates and totals included, stays null until its
     * setter runs.
     */
    public Pklmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    /**
     * BigDecimal is immutable, so a caller cannot alter this row's REC_KEY through the returned
     * object; only setRecKey replaces it.
     */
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's reference, so later setTime calls on that same Date show up in this row.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns null when the flag was never set.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public BigInteger getBillAddrKey() {
        return billAddrKey;
    }

    public void setBillAddrKey(BigInteger billAddrKey) {
        this.billAddrKey = billAddrKey;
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
     * Returns null until set, and BigDecimal.multiply(null) throws NullPointerException; with a
     * rate of 7.8, 10.00 multiplied by it gives 78.000, whose scale of 3 is the sum of both
     * scales, so set a scale explicitly before storing such a product in a total.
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

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigInteger getDlyAddrKey() {
        return dlyAddrKey;
    }

    /**
     * Stores the reference as given; BigInteger is immutable, so sharing it with the caller cannot
     * change this row later.
     */
    public void setDlyAddrKey(BigInteger dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Character getGenDocFlg() {
        return genDocFlg;
    }

    public void setGenDocFlg(Character genDocFlg) {
        this.genDocFlg = genDocFlg;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Character getPklType() {
        return pklType;
    }

    /**
     * Accepts any Character, including null; no set of allowed values is checked here.
     */
    public void setPklType(Character pklType) {
        this.pklType = pklType;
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

    /**
     * No trimming or truncation happens here; a String longer than 2000 characters is kept whole
     * in the object.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    /**
     * Stores the caller's Date object itself, so SRC_DOC_DATE shares any later change made to it.
     */
    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stores the amount as given, with its own scale and sign; a negative or null value is
     * accepted.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(BigDecimal totalCharge) {
        this.totalCharge = totalCharge;
    }

    public BigDecimal getTotalGrossWt() {
        return totalGrossWt;
    }

    public void setTotalGrossWt(BigDecimal totalGrossWt) {
        this.totalGrossWt = totalGrossWt;
    }

    public BigDecimal getTotalNetWt() {
        return totalNetWt;
    }

    public void setTotalNetWt(BigDecimal totalNetWt) {
        this.totalNetWt = totalNetWt;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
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

    /**
     * Keeps the given Date reference; giving CREATE_DATE and LASTUPDATE the same Date object makes
     * a later setTime on it change both.
     */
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

    /**
     * Any text is kept; nothing parses or compares the value here.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCcTo() {
        return ccTo;
    }

    public void setCcTo(String ccTo) {
        this.ccTo = ccTo;
    }

    public String getDaddress1() {
        return daddress1;
    }

    /**
     * Stores the String as given, without checking it against the 512-character length declared on
     * DADDRESS1.
     */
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

    public String getDfax() {
        return dfax;
    }

    public void setDfax(String dfax) {
        this.dfax = dfax;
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

    public String getVFrom() {
        return vFrom;
    }

    public void setVFrom(String vFrom) {
        this.vFrom = vFrom;
    }

    public String getVTo() {
        return vTo;
    }

    /**
     * Like setVFrom, stores the String unchanged, with no check against the declared length of
     * 256.
     */
    public void setVTo(String vTo) {
        this.vTo = vTo;
    }
}
