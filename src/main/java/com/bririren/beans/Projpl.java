/*
 * Carries one project record as a mutable bean: keys, a document timestamp, category, location,
 * customer and employee identifiers, each tagged with a JPA @Column name. Getters and setters pass
 * values in and out unchanged, with no validation or derived values. The class has no entity
 * annotation, identifier field, equals or hashCode, so equality is by object identity. Keys mix
 * numeric types: recKey is BigDecimal while srcRecKey is BigInteger. Matching one against the
 * other needs a conversion such as new BigDecimal(srcRecKey) followed by compareTo.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Projpl implements Serializable {

    /**
     * Fixed at 1, so adding a field still lets older serialized beans load, with the new field
     * left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal, so a key read as 100 and one built as 100.0 are unequal under equals; use
     * compareTo when looking a record up.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so two documents on the same day at
     * different hours hold different values.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A null flag is allowed; unboxing it to char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CITY_ID", length = 32)
    private String cityId;
    @Column(name = "COUNTRY_ID", length = 32)
    private String countryId;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUSTOMERCAT_ID", length = 32)
    private String customercatId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * No length is set here, so the JPA default of 255 applies; the same holds for REF_PROJ_ID.
     */
    @Column(name = "FIX_PERIOD")
    private String fixPeriod;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    /**
     * The three employee-reference columns allow 64 characters against 32 for EMP_ID, and no
     * setter enforces either limit.
     */
    @Column(name = "PROJASST_EMP_ID", length = 64)
    private String projasstEmpId;
    @Column(name = "PROJMGR_EMP_ID", length = 64)
    private String projmgrEmpId;
    @Column(name = "REF_PROJ_ID")
    private String refProjId;
    /**
     * Integer rather than int, so an absent site number stays null; auto-unboxing it into an int
     * throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    /**
     * BigInteger, unlike recKey, so it holds whole numbers of any size but no fraction.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "TESTER_EMP_ID", length = 64)
    private String testerEmpId;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * Leaves every field null; the setters fill the bean afterwards.
     */
    public Projpl() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * The Date is stored by reference, not copied. A caller that later calls setTime on the same
     * object also changes this bean's docDate, and getDocDate hands out that same shared instance.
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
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

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFixPeriod() {
        return fixPeriod;
    }

    public void setFixPeriod(String fixPeriod) {
        this.fixPeriod = fixPeriod;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getProjasstEmpId() {
        return projasstEmpId;
    }

    public void setProjasstEmpId(String projasstEmpId) {
        this.projasstEmpId = projasstEmpId;
    }

    public String getProjmgrEmpId() {
        return projmgrEmpId;
    }

    public void setProjmgrEmpId(String projmgrEmpId) {
        this.projmgrEmpId = projmgrEmpId;
    }

    public String getRefProjId() {
        return refProjId;
    }

    public void setRefProjId(String refProjId) {
        this.refProjId = refProjId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    /**
     * Accepts null, which clears the site number rather than setting it to zero.
     */
    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    /**
     * No check ties this key to recKey; the two can hold any values independently.
     */
    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getTesterEmpId() {
        return testerEmpId;
    }

    public void setTesterEmpId(String testerEmpId) {
        this.testerEmpId = testerEmpId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
