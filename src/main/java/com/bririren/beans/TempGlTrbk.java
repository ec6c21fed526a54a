/*
 * Holds one row of report parameters and filters as plain values, and has no logic of its own.
 * Each private field has a public getter and setter pair that only reads or writes it. The @Column
 * annotation on each field gives the database column name and, for most text fields, a maximum
 * length. An instance starts empty from the no-argument constructor and is filled field by field
 * through the setters. Nothing is checked or derived, so the order of the setter calls does not
 * matter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TempGlTrbk implements Serializable {

    /**
     * Fixed at 1L, so Java serialization does not compute the version from the class shape. Adding
     * a field later does not by itself stop older serialized instances from loading; the new field
     * reads back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The length values on these annotations are metadata only. The setters never check them, so a
     * 20-character account id is held unchanged in the bean and is only limited when it is written
     * to the column.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    /**
     * The single-character flags are Character wrappers, so null means unset. Unboxing a null one
     * into a primitive char, for example in a switch, throws NullPointerException.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "ACCINDEX", length = 256)
    private String accindex;
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "CS_ID", length = 16)
    private String csId;
    @Column(name = "DAYTOTAL_FLG")
    private Character daytotalFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DRCR_FLG")
    private Character drcrFlg;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * This column and INCL_MTHCLOSE give no length, so the JPA default of 255 applies wherever the
     * annotation is used to size the column.
     */
    @Column(name = "FG_STORE_ID")
    private String fgStoreId;
    @Column(name = "INCL_MTHCLOSE")
    private String inclMthclose;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "LOW_LEVEL_FLG")
    private Character lowLevelFlg;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "PAGECONT_FLG")
    private Character pagecontFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * BigInteger holds a key of any size. A caller needing a long must convert it; longValueExact
     * throws ArithmeticException once the value passes Long.MAX_VALUE.
     */
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * The numeric fields use Integer wrappers rather than int, so an unset value stays null
     * instead of reading as 0.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "FROM_PERIOD")
    private Integer fromPeriod;
    /**
     * The year bounds are strings while the period bounds are Integers. String compareTo works
     * character by character, so "999" sorts after "1000", and a year range check must convert to
     * numbers first.
     */
    @Column(name = "FROM_YEAR", length = 256)
    private String fromYear;
    @Column(name = "PAGELINE", length = 256)
    private String pageline;
    @Column(name = "TO_PERIOD")
    private Integer toPeriod;
    @Column(name = "TO_YEAR", length = 256)
    private String toYear;

    /**
     * Leaves every field null. A public no-argument constructor lets reflective tools and
     * deserialization frameworks create the bean and then populate it through the setters.
     */
    public TempGlTrbk() {
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getAccindex() {
        return accindex;
    }

    public void setAccindex(String accindex) {
        this.accindex = accindex;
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

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public Character getDaytotalFlg() {
        return daytotalFlg;
    }

    public void setDaytotalFlg(Character daytotalFlg) {
        this.daytotalFlg = daytotalFlg;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Character getDrcrFlg() {
        return drcrFlg;
    }

    public void setDrcrFlg(Character drcrFlg) {
        this.drcrFlg = drcrFlg;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFgStoreId() {
        return fgStoreId;
    }

    public void setFgStoreId(String fgStoreId) {
        this.fgStoreId = fgStoreId;
    }

    public String getInclMthclose() {
        return inclMthclose;
    }

    public void setInclMthclose(String inclMthclose) {
        this.inclMthclose = inclMthclose;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getLowLevelFlg() {
        return lowLevelFlg;
    }

    public void setLowLevelFlg(Character lowLevelFlg) {
        this.lowLevelFlg = lowLevelFlg;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public Character getPagecontFlg() {
        return pagecontFlg;
    }

    public void setPagecontFlg(Character pagecontFlg) {
        this.pagecontFlg = pagecontFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored reference itself. BigInteger is immutable, so a caller cannot change this
     * bean's key through it.
     */
    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public Integer getFromPeriod() {
        return fromPeriod;
    }

    public void setFromPeriod(Integer fromPeriod) {
        this.fromPeriod = fromPeriod;
    }

    public String getFromYear() {
        return fromYear;
    }

    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }

    public String getPageline() {
        return pageline;
    }

    public void setPageline(String pageline) {
        this.pageline = pageline;
    }

    public Integer getToPeriod() {
        return toPeriod;
    }

    public void setToPeriod(Integer toPeriod) {
        this.toPeriod = toPeriod;
    }

    public String getToYear() {
        return toYear;
    }

    public void setToYear(String toYear) {
        this.toYear = toYear;
    }
}
