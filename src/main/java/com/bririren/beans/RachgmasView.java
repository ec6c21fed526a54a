/*
 * Holds the values of one row for some fifty named columns as a plain serializable bean, covering
 * document identity, party, tax, currency, date-range, audit and address fields. Every accessor
 * pair reads or writes one field directly: nothing validates, converts, copies or links fields, so
 * a caller can set any mix of values, nulls included. The @Column lengths are metadata only, since
 * no setter checks them, and the class has no @Entity or @Id. Record keys come in two types,
 * BigDecimal for recKey and BigInteger for the others, which matters whenever they are compared.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class RachgmasView implements Serializable {

    /**
     * Fixed version id: adding or removing a field keeps old serialized streams readable, and
     * added fields come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Kept as BigDecimal, so equality depends on scale: 5 and 5.0 are not equals() to each other,
     * but compareTo() returns 0 for them.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day along with the date when this field is mapped.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A wrapper Character, as are the other one-letter flags below, so an unset flag is null, and
     * unboxing it into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "CS_TYPE")
    private Character csType;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "FOODTYPE_ID", length = 64)
    private String foodtypeId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "PROPERTY_ID", length = 64)
    private String propertyId;
    @Column(name = "RA_TYPE")
    private Character raType;
    /**
     * Held as free text of up to 256 characters, while csType, raType and accType are single
     * Characters.
     */
    @Column(name = "RACHG_TYPE", length = 256)
    private String rachgType;
    @Column(name = "ROLE_ID", length = 32)
    private String roleId;
    /**
     * A single Character flag that the class itself never reads, so its value has no effect on
     * taxRate or taxId.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID", length = 8)
    private String taxId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * Stored separately from custId, just as csName is separate from csId; changing one leaves the
     * other as it was.
     */
    @Column(name = "CUST_NAME", length = 256)
    private String custName;
    /**
     * A count held as BigDecimal rather than an int; compare it with compareTo, since 3 and 3.00
     * differ under equals().
     */
    @Column(name = "ATTACH_COUNTS")
    private BigDecimal attachCounts;
    @Column(name = "CS_NAME", length = 256)
    private String csName;
    /**
     * Stored exactly as set, with no scale or rounding, and the class never applies it to any
     * amount.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    /**
     * A BigInteger, unlike recKey's BigDecimal, so equals() between the two is always false; a
     * match needs a conversion such as new BigDecimal(formRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "FORM_REC_KEY")
    private BigInteger formRecKey;
    /**
     * Nothing ties fromDate to toDate, so a toDate earlier than fromDate is accepted as is.
     */
    @Column(name = "FROM_DATE")
    private Date fromDate;
    /**
     * Held apart from fromDate and toDate; setting either pair never changes the other.
     */
    @Column(name = "ORI_FROM_DATE")
    private Date oriFromDate;
    @Column(name = "ORI_TO_DATE")
    private Date oriToDate;
    @Column(name = "POSTALCODE", length = 256)
    private String postalcode;
    @Column(name = "RA_DOC_ID", length = 64)
    private String raDocId;
    /**
     * Declared at 64 characters, against 8 for locId.
     */
    @Column(name = "RA_LOC_ID", length = 64)
    private String raLocId;
    /**
     * The same BigInteger type as formRecKey, so the same conversion applies when comparing it
     * with a BigDecimal key.
     */
    @Column(name = "RA_REC_KEY")
    private BigInteger raRecKey;
    /**
     * Allows up to 2000 characters, the longest column in this bean, but the setter still stores
     * longer text unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * Kept with whatever scale it was given, like currRate; no rate is computed from taxFlg or
     * taxId here.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TO_DATE")
    private Date toDate;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The create and last-update audit pairs are independent fields; nothing here sets lastupdate
     * when another setter runs.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * A String of up to 64 characters, not a Date, so it compares as text: "10" sorts before "9".
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "ADDR_NAME", length = 256)
    private String addrName;
    /**
     * Four separate address lines with no joining logic; any unset line comes back null.
     */
    @Column(name = "ADDRESS1", length = 256)
    private String address1;
    @Column(name = "ADDRESS2", length = 256)
    private String address2;
    @Column(name = "ADDRESS3", length = 256)
    private String address3;
    @Column(name = "ADDRESS4", length = 256)
    private String address4;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "FAX", length = 256)
    private String fax;
    @Column(name = "PHONE", length = 256)
    private String phone;
    @Column(name = "STALL_NAME", length = 256)
    private String stallName;
    /**
     * Text of up to 64 characters, so stall numbers sort as strings, not as numbers.
     */
    @Column(name = "STALL_NO", length = 64)
    private String stallNo;
    @Column(name = "STATE_ID", length = 32)
    private String stateId;
    @Column(name = "ZONE_ID", length = 32)
    private String zoneId;

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public RachgmasView() {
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
     * Returns the stored Date object itself, so a change made through the returned reference also
     * changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object without copying it, so later changes to that object show up
     * here.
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public String getFoodtypeId() {
        return foodtypeId;
    }

    public void setFoodtypeId(String foodtypeId) {
        this.foodtypeId = foodtypeId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public Character getRaType() {
        return raType;
    }

    public void setRaType(Character raType) {
        this.raType = raType;
    }

    public String getRachgType() {
        return rachgType;
    }

    public void setRachgType(String rachgType) {
        this.rachgType = rachgType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public BigDecimal getAttachCounts() {
        return attachCounts;
    }

    public void setAttachCounts(BigDecimal attachCounts) {
        this.attachCounts = attachCounts;
    }

    public String getCsName() {
        return csName;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * Accepts null, zero and negative values alike; no range is enforced.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigInteger getFormRecKey() {
        return formRecKey;
    }

    public void setFormRecKey(BigInteger formRecKey) {
        this.formRecKey = formRecKey;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getOriFromDate() {
        return oriFromDate;
    }

    public void setOriFromDate(Date oriFromDate) {
        this.oriFromDate = oriFromDate;
    }

    public Date getOriToDate() {
        return oriToDate;
    }

    public void setOriToDate(Date oriToDate) {
        this.oriToDate = oriToDate;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRaDocId() {
        return raDocId;
    }

    public void setRaDocId(String raDocId) {
        this.raDocId = raDocId;
    }

    public String getRaLocId() {
        return raLocId;
    }

    public void setRaLocId(String raLocId) {
        this.raLocId = raLocId;
    }

    public BigInteger getRaRecKey() {
        return raRecKey;
    }

    public void setRaRecKey(BigInteger raRecKey) {
        this.raRecKey = raRecKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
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

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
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

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getStallNo() {
        return stallNo;
    }

    public void setStallNo(String stallNo) {
        this.stallNo = stallNo;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
