/*
 * Maps each row of the SAGE_DTL table onto one JPA entity object; the JPA provider fills the
 * fields when it loads a row and reads them back when it persists or merges one. The getters and
 * setters only move values in and out, with no validation, defaulting or conversion, so every
 * column can be null in memory. Identity rests on recKey alone: equals, hashCode and toString all
 * read only that field. The named query SageDtl.findAll is the one query declared here.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Maps one row of SAGE_DTL, holding amounts in two sets of columns. The curr* fields sit beside
 * the unprefixed ones: currAmt beside amt, openCurrAmt beside openAmt, and currAge0 to currAge12
 * plus overCurrAge beside age0 to age12 plus overAge. This class applies no rule that ties the two
 * sets together or makes the buckets add up to a total.
 */
@Entity
@Table(name = "SAGE_DTL")
@NamedQueries({
    // findAll has no WHERE or ORDER BY clause, so it loads every row of the table and the database
    // decides the order; callers that need a subset or a stable order must write their own query.
    @NamedQuery(name = "SageDtl.findAll", query = "SELECT s FROM SageDtl s")})
public class SageDtl implements Serializable {
    // A fixed serialVersionUID stops Java serialization from computing one from the class shape,
    // so adding a field does not by itself make streams written before the change unreadable.
    private static final long serialVersionUID = 1L;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    // Because @Id sits on a field, JPA uses field access for this entity, so the provider reads
    // and writes these fields directly and bypasses the getters and setters below; logic added to
    // an accessor will not run on load or flush.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CONT_ACC")
    private String contAcc;
    // TIMESTAMP keeps the time of day as well as the date, so two values on the same calendar day
    // still compare unequal if their times differ.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    @Column(name = "BASELINE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date baselineDate;
    // Short holds only -32768 to 32767; a larger column value cannot be represented in this field.
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "SEG")
    private String seg;
    @Column(name = "SEG_NAME")
    private String segName;
    // openAmt and amt are independent columns; nothing here checks that the open amount stays
    // within the full amount or that either is non-null.
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_ID")
    private String currId;
    // currRate is marked non-optional, but as a BigDecimal object it can still be null in memory.
    // The two-argument constructor is the only one that sets it, so instances made any other way
    // reach the database with null here unless setCurrRate is called first.
    @Basic(optional = false)
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "OPEN_CURR_AMT")
    private BigDecimal openCurrAmt;
    @Column(name = "CURR_AGE1")
    private BigDecimal currAge1;
    @Column(name = "CURR_AGE2")
    private BigDecimal currAge2;
    @Column(name = "CURR_AGE3")
    private BigDecimal currAge3;
    @Column(name = "CURR_AGE4")
    private BigDecimal currAge4;
    @Column(name = "CURR_AGE5")
    private BigDecimal currAge5;
    @Column(name = "CURR_AGE6")
    private BigDecimal currAge6;
    @Column(name = "CURR_AGE7")
    private BigDecimal currAge7;
    @Column(name = "CURR_AGE8")
    private BigDecimal currAge8;
    @Column(name = "CURR_AGE9")
    private BigDecimal currAge9;
    @Column(name = "CURR_AGE10")
    private BigDecimal currAge10;
    @Column(name = "CURR_AGE11")
    private BigDecimal currAge11;
    @Column(name = "CURR_AGE12")
    private BigDecimal currAge12;
    @Column(name = "OVER_CURR_AGE")
    private BigDecimal overCurrAge;
    @Column(name = "AGE1")
    private BigDecimal age1;
    @Column(name = "AGE2")
    private BigDecimal age2;
    @Column(name = "AGE3")
    private BigDecimal age3;
    @Column(name = "AGE4")
    private BigDecimal age4;
    @Column(name = "AGE5")
    private BigDecimal age5;
    @Column(name = "AGE6")
    private BigDecimal age6;
    @Column(name = "AGE7")
    private BigDecimal age7;
    @Column(name = "AGE8")
    private BigDecimal age8;
    @Column(name = "AGE9")
    private BigDecimal age9;
    @Column(name = "AGE10")
    private BigDecimal age10;
    @Column(name = "AGE11")
    private BigDecimal age11;
    @Column(name = "AGE12")
    private BigDecimal age12;
    @Column(name = "OVER_AGE")
    private BigDecimal overAge;
    @Column(name = "DESCRIPTION")
    private String description;
    // vouRecKey, arRecKey and srcRecKey are BigInteger, while this entity's own recKey is
    // BigDecimal.
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;
    @Column(name = "AR_REC_KEY")
    private BigInteger arRecKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    // Bucket 0 is mapped after the overflow columns, but it belongs with currAge1 to currAge12.
    @Column(name = "CURR_AGE0")
    private BigDecimal currAge0;
    // age0 is the base-amount counterpart of currAge0.
    @Column(name = "AGE0")
    private BigDecimal age0;
    // The length of 32 comes only from the mapping; setAppCode does not check it, so a longer
    // string is only stopped by the database, if at all.
    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    // JPA creates instances through this no-argument constructor when it loads rows, then fills
    // the fields directly; recKey and currRate stay null until then.
    public SageDtl() {
    }

    // Only recKey is set here, so currRate is still null on an instance built this way.
    public SageDtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    // Use this constructor to fill both fields the mapping marks as non-optional, recKey and
    // currRate.
    public SageDtl(BigDecimal recKey, BigDecimal currRate) {
        this.recKey = recKey;
        this.currRate = currRate;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // hashCode and equals depend on recKey, so changing the key of an instance already held in a
    // HashSet or used as a HashMap key leaves it in the wrong bucket, and later lookups miss it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public Date getDocDate() {
        return docDate;
    }

    // The Date is stored by reference, not copied, so if the caller later changes that Date object
    // the entity's docDate changes with it; the same holds for dueDate and baselineDate.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public String getSeg() {
        return seg;
    }

    public void setSeg(String seg) {
        this.seg = seg;
    }

    public String getSegName() {
        return segName;
    }

    public void setSegName(String segName) {
        this.segName = segName;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    // This can return null for any instance not built with the two-argument constructor and not
    // yet given a rate, so callers that multiply by the rate must check for null first.
    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getOpenCurrAmt() {
        return openCurrAmt;
    }

    public void setOpenCurrAmt(BigDecimal openCurrAmt) {
        this.openCurrAmt = openCurrAmt;
    }

    // No accessor takes a bucket number, so code that walks the buckets must call each getter by
    // name, from getCurrAge0 through getCurrAge12 and then getOverCurrAge, and handle a null from
    // any of them.
    public BigDecimal getCurrAge1() {
        return currAge1;
    }

    public void setCurrAge1(BigDecimal currAge1) {
        this.currAge1 = currAge1;
    }

    public BigDecimal getCurrAge2() {
        return currAge2;
    }

    public void setCurrAge2(BigDecimal currAge2) {
        this.currAge2 = currAge2;
    }

    public BigDecimal getCurrAge3() {
        return currAge3;
    }

    public void setCurrAge3(BigDecimal currAge3) {
        this.currAge3 = currAge3;
    }

    public BigDecimal getCurrAge4() {
        return currAge4;
    }

    public void setCurrAge4(BigDecimal currAge4) {
        this.currAge4 = currAge4;
    }

    public BigDecimal getCurrAge5() {
        return currAge5;
    }

    public void setCurrAge5(BigDecimal currAge5) {
        this.currAge5 = currAge5;
    }

    public BigDecimal getCurrAge6() {
        return currAge6;
    }

    public void setCurrAge6(BigDecimal currAge6) {
        this.currAge6 = currAge6;
    }

    public BigDecimal getCurrAge7() {
        return currAge7;
    }

    public void setCurrAge7(BigDecimal currAge7) {
        this.currAge7 = currAge7;
    }

    public BigDecimal getCurrAge8() {
        return currAge8;
    }

    public void setCurrAge8(BigDecimal currAge8) {
        this.currAge8 = currAge8;
    }

    public BigDecimal getCurrAge9() {
        return currAge9;
    }

    public void setCurrAge9(BigDecimal currAge9) {
        this.currAge9 = currAge9;
    }

    public BigDecimal getCurrAge10() {
        return currAge10;
    }

    public void setCurrAge10(BigDecimal currAge10) {
        this.currAge10 = currAge10;
    }

    public BigDecimal getCurrAge11() {
        return currAge11;
    }

    public void setCurrAge11(BigDecimal currAge11) {
        this.currAge11 = currAge11;
    }

    public BigDecimal getCurrAge12() {
        return currAge12;
    }

    public void setCurrAge12(BigDecimal currAge12) {
        this.currAge12 = currAge12;
    }

    public BigDecimal getOverCurrAge() {
        return overCurrAge;
    }

    public void setOverCurrAge(BigDecimal overCurrAge) {
        this.overCurrAge = overCurrAge;
    }

    // The age getters follow the same pattern as the currAge ones and each can return null; a sum
    // over age0 to age12 plus overAge needs a null check for every term.
    public BigDecimal getAge1() {
        return age1;
    }

    public void setAge1(BigDecimal age1) {
        this.age1 = age1;
    }

    public BigDecimal getAge2() {
        return age2;
    }

    public void setAge2(BigDecimal age2) {
        this.age2 = age2;
    }

    public BigDecimal getAge3() {
        return age3;
    }

    public void setAge3(BigDecimal age3) {
        this.age3 = age3;
    }

    public BigDecimal getAge4() {
        return age4;
    }

    public void setAge4(BigDecimal age4) {
        this.age4 = age4;
    }

    public BigDecimal getAge5() {
        return age5;
    }

    public void setAge5(BigDecimal age5) {
        this.age5 = age5;
    }

    public BigDecimal getAge6() {
        return age6;
    }

    public void setAge6(BigDecimal age6) {
        this.age6 = age6;
    }

    public BigDecimal getAge7() {
        return age7;
    }

    public void setAge7(BigDecimal age7) {
        this.age7 = age7;
    }

    public BigDecimal getAge8() {
        return age8;
    }

    public void setAge8(BigDecimal age8) {
        this.age8 = age8;
    }

    public BigDecimal getAge9() {
        return age9;
    }

    public void setAge9(BigDecimal age9) {
        this.age9 = age9;
    }

    public BigDecimal getAge10() {
        return age10;
    }

    public void setAge10(BigDecimal age10) {
        this.age10 = age10;
    }

    public BigDecimal getAge11() {
        return age11;
    }

    public void setAge11(BigDecimal age11) {
        this.age11 = age11;
    }

    public BigDecimal getAge12() {
        return age12;
    }

    public void setAge12(BigDecimal age12) {
        this.age12 = age12;
    }

    public BigDecimal getOverAge() {
        return overAge;
    }

    public void setOverAge(BigDecimal overAge) {
        this.overAge = overAge;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // vouRecKey, arRecKey and srcRecKey are plain column values with no relationship mapping, so
    // JPA neither loads a linked row nor checks that the key exists.
    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }

    public BigInteger getArRecKey() {
        return arRecKey;
    }

    public void setArRecKey(BigInteger arRecKey) {
        this.arRecKey = arRecKey;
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

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    // The bucket 0 accessors come after the source fields rather than before getCurrAge1, so a
    // search for the first bucket needs to look here.
    public BigDecimal getCurrAge0() {
        return currAge0;
    }

    public void setCurrAge0(BigDecimal currAge0) {
        this.currAge0 = currAge0;
    }

    public BigDecimal getAge0() {
        return age0;
    }

    public void setAge0(BigDecimal age0) {
        this.age0 = age0;
    }

    public Date getBaselineDate() {
        return baselineDate;
    }

    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
    }

    // The hash uses only recKey, so it stays consistent with equals. A null key gives 0.
    @Override
    public int hashCode() {
        // Starting from 0 and adding a single term gives the key's own hash; for example a key of
        // 42 gives BigDecimal's hash of 42, and new BigDecimal("42.0") gives a different hash,
        // which matches equals treating the two keys as unequal.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Unkeyed instances all compare equal to each other. Keyed instances compare with
    // BigDecimal.equals, so a scale difference makes two keys unequal.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SageDtl)) {
            return false;
        }
        SageDtl other = (SageDtl) object;
        // Traces: both keys null makes both clauses false, so the method returns true; this key 7
        // and other key null makes 7.equals(null) false, so it returns false; this key null and
        // other key 7 trips the first clause and returns false.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, for example "com.bririren.pst.entity.SageDtl[ recKey=42 ]", or
        // "recKey=null" for an unkeyed instance, so log lines do not show the amounts.
        return "com.bririren.pst.entity.SageDtl[ recKey=" + recKey + " ]";
    }
    

    // appCode is declared as the last field, and its accessors sit after toString, but it maps and
    // behaves like every other column.
    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
