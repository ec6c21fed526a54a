/*
 * Holds one row of column values as a plain mutable JavaBean. Each private field stands for the
 * column named in its @Column annotation, and a matching getter and setter read or replace that
 * field with no checks, conversions or side effects. Values go in through setters or reflective
 * field access and come out through getters. The class computes nothing and shares no state beyond
 * its own fields, so callers may set properties in any order and may leave any of them null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Serializable, so whole instances can be written to and read from an object stream. It overrides
 * neither equals nor hashCode, so two beans holding identical values are still different objects
 * to sets, maps and contains checks.
 */
public class Enqbudget implements Serializable {

    /**
     * Fixed at 1L, so the stream identity stays the same when fields are added or removed. Default
     * deserialization then leaves newly added fields null and drops unknown ones instead of
     * rejecting the stream.
     */
    private static final long serialVersionUID = 1L;
    /**
     * No precision or scale is declared, so any BigDecimal fits. Compare keys with compareTo
     * rather than equals, because equals treats 5 and 5.0 as different values.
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
     * TIMESTAMP keeps the time of day as well as the date. The getter returns this same mutable
     * Date and the setter stores the caller's object, so a change to either one shows through in
     * the bean.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Wrapper types (Character, Short, Integer) let a null column stay null instead of turning
     * into a zero char or 0.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "ACCINDEX", length = 256)
    private String accindex;
    /**
     * No length is given, so the JPA default of 255 applies. Declared lengths describe the column
     * only, and no setter here trims or rejects a longer string.
     */
    @Column(name = "ACCLEVEL")
    private String acclevel;
    @Column(name = "CAT1_ID", length = 16)
    private String cat1Id;
    @Column(name = "CAT2_ID", length = 16)
    private String cat2Id;
    @Column(name = "CAT3_ID", length = 16)
    private String cat3Id;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "DRCR_FLG")
    private Character drcrFlg;
    @Column(name = "GLACCGROUP_ID", length = 32)
    private String glaccgroupId;
    @Column(name = "REF_DEPT_ID", length = 16)
    private String refDeptId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * FROM_FPERIOD, FYEAR and TO_FPERIOD are stored exactly as given. Nothing in this class
     * relates them, so any ordering between the two periods must be kept by whoever fills the
     * bean.
     */
    @Column(name = "FROM_FPERIOD")
    private Short fromFperiod;
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "TO_FPERIOD")
    private Short toFperiod;

    /**
     * Leaves every field null. Frameworks that build beans reflectively need this public
     * no-argument constructor, so keep it if other constructors are ever added.
     */
    public Enqbudget() {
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

    public String getAcclevel() {
        return acclevel;
    }

    public void setAcclevel(String acclevel) {
        this.acclevel = acclevel;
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

    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public String getRefDeptId() {
        return refDeptId;
    }

    public void setRefDeptId(String refDeptId) {
        this.refDeptId = refDeptId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Short getFromFperiod() {
        return fromFperiod;
    }

    public void setFromFperiod(Short fromFperiod) {
        this.fromFperiod = fromFperiod;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getToFperiod() {
        return toFperiod;
    }

    public void setToFperiod(Short toFperiod) {
        this.toFperiod = toFperiod;
    }
}
