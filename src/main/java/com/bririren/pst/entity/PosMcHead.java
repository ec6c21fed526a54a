/*
 * Holds one row of POS_MC_HEAD as a mutable bean mapped by @Table and @Column. The row has a
 * BigDecimal REC_KEY and three BigInteger link columns, plus LINE_NO and the DISC_* amount and
 * bound columns. It also carries single-character flags, PTS_RATIO, TOTAL_AMT, and the create and
 * update audit columns with TIME_STAMP and REMARK. Each accessor moves one value in or out
 * directly, so null is accepted everywhere. No value in this class is computed from another, and
 * nothing here keeps the columns consistent with each other.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_MC_HEAD.
 */
@Table(name = "POS_MC_HEAD")
public class PosMcHead implements Serializable {

    /**
     * REC_KEY is a BigDecimal while MAIN_REC_KEY, MAS_REC_KEY and REF_REC_KEY are BigInteger.
     * Comparing them therefore needs a conversion, e.g. new
     * BigDecimal(mainRecKey).compareTo(recKey) == 0, because BigDecimal.equals(BigInteger) is
     * always false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * LINE_NO is a BigDecimal rather than an int, so it may be null or carry a fractional part,
     * and ordering by it needs compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "DISC_AMT")
    private BigDecimal discAmt;
    /**
     * DISC_CHR is a 32-character string kept apart from the numeric DISC_* columns.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;
    /**
     * DISC_FROM and DISC_TO are stored exactly as given, and nothing here requires DISC_FROM to be
     * at most DISC_TO.
     */
    @Column(name = "DISC_FROM")
    private BigDecimal discFrom;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DISC_TO")
    private BigDecimal discTo;
    /**
     * The flags are boxed Character, so an unset flag reads back as null. Auto-unboxing that null
     * into a char throws NullPointerException.
     */
    @Column(name = "EACH_FLG")
    private Character eachFlg;
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    /**
     * PTS_RATIO keeps whatever scale it was set with. For example, 0.5 and 0.50 differ under
     * equals but compare as 0 under compareTo.
     */
    @Column(name = "PTS_RATIO")
    private BigDecimal ptsRatio;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    @Column(name = "TOTAL_AMT")
    private BigDecimal totalAmt;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    /**
     * CREATE_DATE and LASTUPDATE hold the java.util.Date object passed in, and the getters return
     * that same object. A caller that mutates the Date therefore changes the row as well.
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
     * TIME_STAMP is a 64-character string column, separate from the Date audit columns and not
     * derived from them here.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * REMARK allows up to 2000 characters, the widest string column in this class.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Leaves every field null, including the key and all flags. A persistence layer needs this
     * constructor to create the object before filling it.
     */
    public PosMcHead() {
    }

    /**
     * Sets only REC_KEY, and the links, amounts, flags and audit columns stay null.
     */
    public PosMcHead(BigDecimal recKey) {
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

    public BigDecimal getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(BigDecimal discAmt) {
        this.discAmt = discAmt;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscFrom() {
        return discFrom;
    }

    public void setDiscFrom(BigDecimal discFrom) {
        this.discFrom = discFrom;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getDiscTo() {
        return discTo;
    }

    public void setDiscTo(BigDecimal discTo) {
        this.discTo = discTo;
    }

    public Character getEachFlg() {
        return eachFlg;
    }

    public void setEachFlg(Character eachFlg) {
        this.eachFlg = eachFlg;
    }

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public BigDecimal getPtsRatio() {
        return ptsRatio;
    }

    public void setPtsRatio(BigDecimal ptsRatio) {
        this.ptsRatio = ptsRatio;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
