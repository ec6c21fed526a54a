/*
 * Holds one NCRMAS row as a mutable bean whose fields map one-to-one onto columns through @Column
 * annotations, with the table named by @Table. Instances are built with the no-argument
 * constructor or the key constructor, filled field by field, and read back through the getters. No
 * method here computes, checks or converts anything, so every rule about lengths, flags and totals
 * lives only in the annotations and in whatever code writes the row. Every field uses an object
 * type, so any column, including flags and amounts, can be null. It implements Serializable so
 * whole instances can go through Java serialization.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table NCRMAS.
 */
@Table(name = "NCRMAS")
public class Ncrmas implements Serializable {

    /**
     * REC_KEY is held as BigDecimal, while SRC_REC_KEY and BILL_ADDR_KEY below are BigInteger.
     * BigDecimal.equals counts scale, so new BigDecimal("5.0") and new BigDecimal("5") are not
     * equal even though compareTo returns 0. To match this key against a BigInteger key, wrap the
     * other side with new BigDecimal(other) and compare with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length of 8 is mapping metadata only. The setter stores a String of any size, so this
     * class neither cuts nor rejects a 9-character value.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same reference straight
     * through. Calling setTime on the returned object therefore changes this row's value without
     * any setter call. Changing a Date after handing it to the setter has the same effect.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * No default is set, so an unset flag stays null. Unboxing it into a char throws
     * NullPointerException. Check for null, or compare against a boxed Character, before using it.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The four address lines are separate 256-length columns, not a list. The class does not
     * normalize them, so an empty line stays exactly as stored, whether null or an empty string.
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
    /**
     * This count, and COPY_COUNTS below, is a BigDecimal, so a stored 2.00 is not equals to
     * BigDecimal.valueOf(2). Use compareTo when testing for a specific number.
     */
    @Column(name = "ATTACH_COUNTS")
    private BigDecimal attachCounts;
    /**
     * As a BigInteger, this key cannot carry a fractional part, unlike REC_KEY.
     */
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    @Column(name = "CITY_ID", length = 64)
    private String cityId;
    @Column(name = "COPY_COUNTS")
    private BigDecimal copyCounts;
    @Column(name = "COUNTRY_ID", length = 64)
    private String countryId;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "CS_TYPE")
    private Character csType;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    /**
     * The class never applies CURR_RATE to any amount. homeGrandTotal, homeTotalNet and
     * homeTotalTax are stored exactly as given, so if they are meant to agree with grantTotal,
     * totalNet and totalTax at this rate, the code that sets them has to keep them so.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FAX", length = 256)
    private String fax;
    /**
     * The field and its accessors use the name grantTotal for column GRANT_TOTAL, while the
     * home-currency counterpart is homeGrandTotal. Search for both spellings when tracing totals.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "INVTRNTYPE_ID", length = 64)
    private String invtrntypeId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * This column has the same name and length (64) as the id column in Ncrtype. This class holds
     * only the string and no link to that type, so any lookup of the matching Ncrtype has to
     * happen elsewhere.
     */
    @Column(name = "NCRTYPE_ID", length = 64)
    private String ncrtypeId;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * At 2000, this is the widest text column in the class. As with every other length here, the
     * setter does not enforce it.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * The source fields (srcCode, srcDocId, srcLocId, srcDocDate and this key) are independent.
     * Setting one neither clears nor fills the others, so a partly filled set is possible.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STATE_ID", length = 64)
    private String stateId;
    @Column(name = "STORE_ID1", length = 64)
    private String storeId1;
    @Column(name = "STORE_ID2", length = 64)
    private String storeId2;
    /**
     * taxFlg, taxId, taxRate and totalTax are set separately. Nothing here derives totalTax from
     * totalNet and taxRate, or checks the flag before a tax amount is stored.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TERM_ID", length = 32)
    private String termId;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "ZONE_ID", length = 64)
    private String zoneId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * The audit fields createDate, createUserId, lastupdate and lastupdateUserId are plain fields.
     * Nothing in this class stamps them on creation or change, so a caller that omits them leaves
     * them null.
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
     * TIME_STAMP is a String of length 64, not a Date. It cannot be ordered as a time without
     * parsing, and this class defines no format for it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * DISC_CHR is the only text column here declared without a length, so the JPA default of 255
     * applies wherever the mapping's length is used.
     */
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_NAME", length = 256)
    private String accName;
    @Column(name = "ACC_TYPE")
    private Character accType;

    /**
     * Leaves every field null. JPA needs a no-argument constructor to create instances when it
     * reads rows.
     */
    public Ncrmas() {
    }

    /**
     * Sets only the key and leaves all other fields null until their setters run. No null check is
     * made on the key.
     */
    public Ncrmas(BigDecimal recKey) {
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

    public BigDecimal getAttachCounts() {
        return attachCounts;
    }

    public void setAttachCounts(BigDecimal attachCounts) {
        this.attachCounts = attachCounts;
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

    public BigDecimal getCopyCounts() {
        return copyCounts;
    }

    public void setCopyCounts(BigDecimal copyCounts) {
        this.copyCounts = copyCounts;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Character getCsType() {
        return csType;
    }

    public void setCsType(Character csType) {
        this.csType = csType;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public BigDecimal getHomeTotalTax() {
        return homeTotalTax;
    }

    public void setHomeTotalTax(BigDecimal homeTotalTax) {
        this.homeTotalTax = homeTotalTax;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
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

    public String getNcrtypeId() {
        return ncrtypeId;
    }

    public void setNcrtypeId(String ncrtypeId) {
        this.ncrtypeId = ncrtypeId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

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

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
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

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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
     * Returns the stored Date itself, so the mutability caveat on docDate applies here too.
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

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    /**
     * Returns null for an unset type, as with the other Character flags.
     */
    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }
}
