/*
 * Carries one row of column values in a serializable bean. Each field is bound by @Column to a
 * column name and, for text, a maximum length. Values enter only through setters and leave through
 * getters. None is computed from another, so currAmt, currRate and homeAmt, or qty and sinvQty,
 * agree only if the caller keeps them in step. The key, line number, time stamp, source and audit
 * fields match those of Grline in name and Java type, so values can be copied between the two
 * beans without conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Grchg implements Serializable {

    /**
     * Fixed at 1, so Java serialization still reads streams written before a field was added; that
     * field deserializes as null rather than failing.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    /**
     * Held as text, not as a date. Comparing two time stamps with compareTo orders them by
     * characters, so "10" sorts before "9".
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * Because lineNo is a BigDecimal, equals takes scale into account: new
     * BigDecimal("1.0").equals(new BigDecimal("1")) is false, while compareTo returns 0. Sorting
     * or matching lines should therefore use compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * currAmt, currRate and homeAmt are stored independently. After setCurrAmt(100) and
     * setCurrRate(2), getHomeAmt() still returns whatever setHomeAmt last stored, or null.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;

    /**
     * lineType, like taxFlg, is a Character so it may be null. Unboxing it into a char or
     * switching on it without a null check throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * oriRecKey and srcRecKey share the BigInteger type of mainRecKey and masRecKey. Comparing any
     * of them with the BigDecimal recKey needs a conversion first.
     */
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "QTY")
    private BigDecimal qty;

    /**
     * The 2000 length is only declared. setRemark stores a longer string as given, and nothing in
     * this class trims or rejects it.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;

    @Column(name = "TAX_FLG")
    private Character taxFlg;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * createDate and lastupdate are java.util.Date, which is mutable. The setters keep the
     * caller's object and the getters return that same object.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    public Grchg() {
    }

    /**
     * Only recKey is set; the remaining fields stay null, so getters such as getQty() return null
     * until filled.
     */
    public Grchg(BigDecimal recKey) {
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

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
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

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    /**
     * Returns null when qty was never set. BigDecimal arithmetic such as
     * getQty().subtract(getSinvQty()) needs both values checked first.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    /**
     * Stores the caller's Date itself. A later setTime on that object by the caller also changes
     * this bean's createDate.
     */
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

    /**
     * Same sharing as setCreateDate: the Date passed in is kept, not copied, so mutating it
     * afterwards changes lastupdate here.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        // srcRecKey, srcCode and srcLocId are set separately. Nothing links them, so a caller that
        // sets one source field must set the others itself.
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }
}
