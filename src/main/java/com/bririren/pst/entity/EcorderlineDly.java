/*
 * Keeps one record of order-line values as a mutable bean: each private field carries an @Column
 * annotation giving a column name and, for text, a length, and is read and replaced only through
 * its own getter and setter. No method reads a second field or derives one value from another, so
 * the object holds exactly what callers last set. Instances start empty or with only recKey set,
 * and can pass through Java object serialization because the class is Serializable.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EcorderlineDly implements Serializable {

    /**
     * Pinning the UID at 1L lets streams written before a field was added or removed still
     * deserialize into this class; a field missing from the stream simply comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * recKey is a BigDecimal while mainRecKey, masRecKey, oriRecKey, srcLineRecKey and srcRecKey
     * are BigInteger, so equals between them is false even for the same number; convert first, for
     * example recKey.toBigInteger() turns 1001 into a value equal to BigInteger.valueOf(1001), and
     * would drop a fraction such as 1001.5 to 1001.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    /**
     * The 2000 limit is annotation metadata only; setRemark accepts a string of any length, and
     * null.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    @Column(name = "SRC_CODE", length = 32)
    private String srcCode;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    @Column(name = "SRC_ORG_ID", length = 32)
    private String srcOrgId;

    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    /**
     * BigDecimal equality counts scale: a stkQty of 2 and one of 2.00 are not equal by equals,
     * though compareTo returns 0, so compare quantities with compareTo.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * Both Date setters keep the caller's Date object itself, so calling setTime on that object
     * afterwards changes what getCreateDate or getLastupdate returns.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public EcorderlineDly() {
    }

    /**
     * Only recKey is set here; every other field stays null until its setter is called, so readers
     * of a fresh instance must expect nulls.
     */
    public EcorderlineDly(BigDecimal recKey) {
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

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
