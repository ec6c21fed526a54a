/*
 * Holds one row of values as a serializable bean. Each private field is mapped by a
 * javax.persistence @Column name and exposed through a getter and setter that read or replace it
 * with no checks. Besides its own BigDecimal recKey, it carries two other key values, mainRecKey
 * and masRecKey, typed BigInteger, plus a lineNo. Nothing in the class links or validates these,
 * so any relation between rows is kept by callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Daycloseline implements Serializable {

    /**
     * An explicit identifier, so adding fields keeps older serialized instances readable. Retyping
     * a field does not.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * BigInteger, unlike recKey. BigInteger 7 and BigDecimal 7 are never equal under equals, so
     * matching this against a recKey needs a conversion first, such as new
     * BigDecimal(mainRecKey).compareTo(recKey) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    /**
     * A BigDecimal line number with no uniqueness or ordering rule here. Two instances may carry
     * the same lineNo and the same masRecKey, and nothing in this class objects.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "LOC_ID", length = 8)
    private String locId;

    @Column(name = "DOC_DATE")
    private Date docDate;

    @Column(name = "DOC_ID", length = 64)
    private String docId;

    @Column(name = "PAY_ACC_ID", length = 32)
    private String payAccId;

    @Column(name = "PAY_CURR_ID", length = 32)
    private String payCurrId;

    /**
     * The pay amounts are stored independently. payMoney is not computed from payCurrMoney and
     * payCurrRate here, so changing one leaves the others exactly as they were.
     */
    @Column(name = "PAY_CURR_MONEY")
    private BigDecimal payCurrMoney;

    @Column(name = "PAY_CURR_RATE")
    private BigDecimal payCurrRate;

    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;

    @Column(name = "PM_ID", length = 32)
    private String pmId;

    @Column(name = "PM_NAME", length = 256)
    private String pmName;

    @Column(name = "POS_DOC_ID", length = 32)
    private String posDocId;

    @Column(name = "POS_NO", length = 128)
    private String posNo;

    /**
     * May be null, zero or negative, and no sign or scale is imposed. A value set as 0.050 keeps
     * scale 3 rather than becoming 0.05.
     */
    @Column(name = "ROUND_AMT")
    private BigDecimal roundAmt;

    @Column(name = "SALE_ACC_ID", length = 32)
    private String saleAccId;

    @Column(name = "SHOP_ID", length = 32)
    private String shopId;

    @Column(name = "SURCHARGE_ID", length = 32)
    private String surchargeId;

    /**
     * Boxed and possibly null. Compare it with equals, or unbox it only after a null check.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * All fields start null, so every BigDecimal amount here needs a null check before arithmetic
     * such as add.
     */
    public Daycloseline() {
    }

    /**
     * Sets only recKey. mainRecKey, masRecKey and lineNo remain null until set.
     */
    public Daycloseline(BigDecimal recKey) {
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

    /**
     * Returns the stored Date itself, not a copy, so mutating it changes this row's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getPayAccId() {
        return payAccId;
    }

    public void setPayAccId(String payAccId) {
        this.payAccId = payAccId;
    }

    public String getPayCurrId() {
        return payCurrId;
    }

    public void setPayCurrId(String payCurrId) {
        this.payCurrId = payCurrId;
    }

    public BigDecimal getPayCurrMoney() {
        return payCurrMoney;
    }

    public void setPayCurrMoney(BigDecimal payCurrMoney) {
        this.payCurrMoney = payCurrMoney;
    }

    public BigDecimal getPayCurrRate() {
        return payCurrRate;
    }

    public void setPayCurrRate(BigDecimal payCurrRate) {
        this.payCurrRate = payCurrRate;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public String getPosDocId() {
        return posDocId;
    }

    public void setPosDocId(String posDocId) {
        this.posDocId = posDocId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public BigDecimal getRoundAmt() {
        return roundAmt;
    }

    public void setRoundAmt(BigDecimal roundAmt) {
        this.roundAmt = roundAmt;
    }

    public String getSaleAccId() {
        return saleAccId;
    }

    public void setSaleAccId(String saleAccId) {
        this.saleAccId = saleAccId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSurchargeId() {
        return surchargeId;
    }

    public void setSurchargeId(String surchargeId) {
        this.surchargeId = surchargeId;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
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

    /**
     * Stored as given, with no check against createDate. The Date object is shared with the
     * caller.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

}
