/*
 * Holds one organisation row as a serializable bean of twenty-three column-mapped fields. Each
 * getter and setter copies the reference straight out or in. Text fields carry their column
 * lengths in @Column, but the setters never enforce them. The no-arg constructor leaves every
 * field null, including recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpOrg implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Numeric key stored as BigDecimal. Its equals compares scale too, so 5 and 5.0 differ;
     * compareTo returns 0 for them and is the way to match keys taken from different sources.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Text of up to 64 characters, not a Date; it is kept and returned exactly as set.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Limited to 8 characters by its column, the same length ORG_ID has in EpRemark, EpRole,
     * EpRptCust and EpRptLoc.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Stored as a BigDecimal, so a whole value such as 25 must go through intValue() or
     * intValueExact() before it can be used as an int. intValueExact() throws on a fractional
     * value such as 25.5.
     */
    @Column(name = "ACC_CLOSE_DAY")
    private BigDecimal accCloseDay;

    @Column(name = "ADDRESS1", length = 256)
    private String address1;

    @Column(name = "CO_REG_NO", length = 128)
    private String coRegNo;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "DEPT_ID", length = 16)
    private String deptId;

    @Column(name = "EMAIL_ADDR", length = 4000)
    private String emailAddr;

    @Column(name = "FAX", length = 256)
    private String fax;

    @Column(name = "IN_TAX_ID", length = 32)
    private String inTaxId;

    @Column(name = "MAS_ORG_ID", length = 32)
    private String masOrgId;

    /**
     * NAME (512 characters) and ORG_NAME (256 characters) are separate columns with separate
     * fields; setting one never changes the other.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "ORG_NAME", length = 256)
    private String orgName;

    @Column(name = "OUT_TAX_ID", length = 32)
    private String outTaxId;

    /**
     * Text key of up to 32 characters. The bean holds no reference to an EpPack object, so any
     * match against EpPack.packId is by equal strings.
     */
    @Column(name = "PACK_ID", length = 32)
    private String packId;

    @Column(name = "PHONE", length = 256)
    private String phone;

    @Column(name = "SET_ORG_ID", length = 32)
    private String setOrgId;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    @Column(name = "TAX_REG_NO", length = 128)
    private String taxRegNo;

    @Column(name = "URL_ADDR", length = 128)
    private String urlAddr;

    @Column(name = "XCURR_ID", length = 32)
    private String xcurrId;

    /**
     * java.util.Date is mutable and getCreateDate returns the stored object itself. A caller that
     * calls setTime on it changes this bean too, so pass a copy to setCreateDate if the caller
     * keeps using its own Date.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    public EpOrg() {
    }

    public EpOrg(BigDecimal recKey) {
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

    public BigDecimal getAccCloseDay() {
        return accCloseDay;
    }

    public void setAccCloseDay(BigDecimal accCloseDay) {
        this.accCloseDay = accCloseDay;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCoRegNo() {
        return coRegNo;
    }

    public void setCoRegNo(String coRegNo) {
        this.coRegNo = coRegNo;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getInTaxId() {
        return inTaxId;
    }

    public void setInTaxId(String inTaxId) {
        this.inTaxId = inTaxId;
    }

    public String getMasOrgId() {
        return masOrgId;
    }

    public void setMasOrgId(String masOrgId) {
        this.masOrgId = masOrgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOutTaxId() {
        return outTaxId;
    }

    public void setOutTaxId(String outTaxId) {
        this.outTaxId = outTaxId;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSetOrgId() {
        return setOrgId;
    }

    public void setSetOrgId(String setOrgId) {
        this.setOrgId = setOrgId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public String getUrlAddr() {
        return urlAddr;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }

    public String getXcurrId() {
        return xcurrId;
    }

    public void setXcurrId(String xcurrId) {
        this.xcurrId = xcurrId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
