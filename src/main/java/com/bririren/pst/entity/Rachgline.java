/*
 * Holds one row of table RACHGLINE as a plain bean of sixteen column-mapped fields. It has the
 * same fields as Rachgbill except that no ORI_AMOUNT column is mapped, so only one amount is kept
 * per row. Each setter stores its argument unchanged and each getter returns the stored reference,
 * with no validation or derived state. The no-argument constructor leaves everything null; the
 * one-argument form sets only recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RACHGLINE.
 */
@Table(name = "RACHGLINE")
public class Rachgline implements Serializable {

    /**
     * recKey is a BigDecimal, so two keys such as 7 and 7.0 compare equal only through compareTo,
     * not equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * mainRecKey and masRecKey are BigInteger and independent. Setting one never touches the other
     * or recKey.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * amount keeps whatever scale it was given. No rounding or sign check is done, so a negative
     * amount is stored as it is.
     */
    @Column(name = "AMOUNT")
    private BigDecimal amount;
    @Column(name = "CHG_ID", length = 64)
    private String chgId;
    @Column(name = "CHG_TYPE")
    private Character chgType;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    /**
     * rachgType, like statusFlg and chgType, is a nullable Character holding a single character.
     */
    @Column(name = "RACHG_TYPE")
    private Character rachgType;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * timeStamp is plain text of up to 64 characters. This class never fills it or compares it, so
     * any use of it is up to the caller.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * The Date fields store the caller's object itself, so mutating that Date afterwards also
     * changes what getCreateDate or getLastupdate returns.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Leaves every field null, including the audit columns, which no method here fills in
     * automatically.
     */
    public Rachgline() {
    }

    public Rachgline(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getChgId() {
        return chgId;
    }

    public void setChgId(String chgId) {
        this.chgId = chgId;
    }

    public Character getChgType() {
        return chgType;
    }

    public void setChgType(Character chgType) {
        this.chgType = chgType;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public Character getRachgType() {
        return rachgType;
    }

    public void setRachgType(Character rachgType) {
        this.rachgType = rachgType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
