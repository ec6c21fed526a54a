/*
 * Carries one row of table POINTADJLINE as plain mutable fields, each bound to its column by
 * @Column, with one getter and one setter per field and no logic between them. Besides its own
 * BigDecimal key, a row holds two BigInteger keys, so matching them against another row's recKey
 * needs a type conversion. The vip, voucher and point values here are this object's own copies,
 * and changing them never touches any other object. Every field starts null, so callers must check
 * before unboxing or doing arithmetic.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POINTADJLINE.
 */
@Table(name = "POINTADJLINE")
public class Pointadjline implements Serializable {

    /**
     * Row key as a BigDecimal. BigDecimal.equals also compares scale, so 7 and 7.0 are unequal
     * under equals, and compareTo is the right test for key matches.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * MAIN_REC_KEY and MAS_REC_KEY are BigInteger, unlike recKey. Convert before comparing with a
     * BigDecimal key, e.g. new BigDecimal(mainRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "EVOUCHER_PASS_CODE", length = 256)
    private String evoucherPassCode;
    @Column(name = "EXPIRE_DATE")
    private Date expireDate;
    /**
     * Wrapper Character, so a null column stays null here. Unboxing it to char while it is null
     * throws NullPointerException.
     */
    @Column(name = "GENDER")
    private Character gender;
    @Column(name = "TOTAL_EVOUCHER")
    private BigDecimal totalEvoucher;
    @Column(name = "TOTAL_POINT")
    private BigDecimal totalPoint;
    @Column(name = "VALID_DATE")
    private Date validDate;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;
    /**
     * No length is given, so JPA schema generation would use its default of 255. The NAME columns
     * elsewhere in this package declare 512.
     */
    @Column(name = "NAME")
    private String name;
    @Column(name = "VIP_PHONE1", length = 256)
    private String vipPhone1;
    @Column(name = "VIP_PHONE2", length = 256)
    private String vipPhone2;
    /**
     * Adjustment amounts as BigDecimal. Arithmetic on them goes through add or subtract, and a
     * null from an unset row fails on the first call.
     */
    @Column(name = "ADJ_EVOUCHER")
    private BigDecimal adjEvoucher;
    @Column(name = "ADJ_PTS")
    private BigDecimal adjPts;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "EVOUCHER_EXP_DATE")
    private Date evoucherExpDate;
    @Column(name = "EVOUCHER_ID", length = 64)
    private String evoucherId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    public Pointadjline() {
    }

    /**
     * Leaves every field except recKey null.
     */
    public Pointadjline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getEvoucherPassCode() {
        return evoucherPassCode;
    }

    public void setEvoucherPassCode(String evoucherPassCode) {
        this.evoucherPassCode = evoucherPassCode;
    }

    /**
     * The Date getters return the stored object itself, so mutating the returned Date also alters
     * this row's value.
     */
    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    public BigDecimal getTotalEvoucher() {
        return totalEvoucher;
    }

    public void setTotalEvoucher(BigDecimal totalEvoucher) {
        this.totalEvoucher = totalEvoucher;
    }

    public BigDecimal getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(BigDecimal totalPoint) {
        this.totalPoint = totalPoint;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVipPhone1() {
        return vipPhone1;
    }

    public void setVipPhone1(String vipPhone1) {
        this.vipPhone1 = vipPhone1;
    }

    public String getVipPhone2() {
        return vipPhone2;
    }

    public void setVipPhone2(String vipPhone2) {
        this.vipPhone2 = vipPhone2;
    }

    /**
     * Returns the stored adjustment without defaulting it, so null here means unset, not zero.
     */
    public BigDecimal getAdjEvoucher() {
        return adjEvoucher;
    }

    public void setAdjEvoucher(BigDecimal adjEvoucher) {
        this.adjEvoucher = adjEvoucher;
    }

    public BigDecimal getAdjPts() {
        return adjPts;
    }

    public void setAdjPts(BigDecimal adjPts) {
        this.adjPts = adjPts;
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

    public Date getEvoucherExpDate() {
        return evoucherExpDate;
    }

    public void setEvoucherExpDate(Date evoucherExpDate) {
        this.evoucherExpDate = evoucherExpDate;
    }

    public String getEvoucherId() {
        return evoucherId;
    }

    public void setEvoucherId(String evoucherId) {
        this.evoucherId = evoucherId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
