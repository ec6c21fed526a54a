/*
 * Holds one row of the POSPAY table as a mutable bean, mapping each field to a column with
 * @Column. The fields cover keys, document identifiers, dates, BigDecimal amounts and rates,
 * free-text references and single-character flags. mainRecKey and masRecKey use BigInteger while
 * recKey uses BigDecimal. Every accessor only reads or overwrites its field, so any link between
 * amounts, such as a currency amount and its rate, is kept by the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSPAY.
 */
@Table(name = "POSPAY")
public class Pospay implements Serializable {

    /**
     * recKey is a BigDecimal, so equals depends on scale (3 and 3.0 differ) while compareTo does
     * not.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * BigInteger can hold no fraction, and BigInteger.equals always returns false for a BigDecimal
     * argument. Comparing with recKey therefore needs a conversion, for example new
     * BigDecimal(getMasRecKey()).compareTo(getRecKey()) == 0.
     */
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * daycloseFlg, ptsFlg and refFlg are nullable Characters; unboxing a null one into a char
     * throws NullPointerException.
     */
    @Column(name = "DAYCLOSE_FLG")
    private Character daycloseFlg;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * payChange and the other BigDecimal amounts are stored exactly as given, with no rounding or
     * scale applied here.
     */
    @Column(name = "PAY_CHANGE")
    private BigDecimal payChange;
    /**
     * payCurrId is declared with length 64, unlike the currency ID in the POSMAS_HOLD row class,
     * which uses 8.
     */
    @Column(name = "PAY_CURR_ID", length = 64)
    private String payCurrId;
    @Column(name = "PAY_CURR_MONEY")
    private BigDecimal payCurrMoney;
    /**
     * The rate is stored independently of payCurrMoney and payMoney; no setter recalculates one
     * from the others.
     */
    @Column(name = "PAY_CURR_RATE")
    private BigDecimal payCurrRate;
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "PAY_RECEIVE")
    private BigDecimal payReceive;
    @Column(name = "PAY_REF", length = 64)
    private String payRef;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    /**
     * ref1 to ref4 are four separate columns, each declared with length 512.
     */
    @Column(name = "REF1", length = 512)
    private String ref1;
    @Column(name = "REF2", length = 512)
    private String ref2;
    @Column(name = "REF3", length = 512)
    private String ref3;
    @Column(name = "REF4", length = 512)
    private String ref4;
    @Column(name = "REF_FLG")
    private Character refFlg;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * roundAmt is its own column and is never derived from the other amounts in this class.
     */
    @Column(name = "ROUND_AMT")
    private BigDecimal roundAmt;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    @Column(name = "SUB_PM_ID", length = 64)
    private String subPmId;
    @Column(name = "VIP_PTS_USED")
    private BigDecimal vipPtsUsed;

    /**
     * Leaves every field null.
     */
    public Pospay() {
    }

    /**
     * Sets only recKey; the other fields stay null.
     */
    public Pospay(BigDecimal recKey) {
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

    /**
     * Returns the BigInteger as stored, possibly null.
     */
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

    /**
     * Returns the stored Date instance itself, so changing it through the returned reference also
     * changes this row.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * Accepts any BigDecimal, including null or a value with a fraction.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    public Character getDaycloseFlg() {
        return daycloseFlg;
    }

    public void setDaycloseFlg(Character daycloseFlg) {
        this.daycloseFlg = daycloseFlg;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPayChange() {
        return payChange;
    }

    public void setPayChange(BigDecimal payChange) {
        this.payChange = payChange;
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

    public BigDecimal getPayReceive() {
        return payReceive;
    }

    public void setPayReceive(BigDecimal payReceive) {
        this.payReceive = payReceive;
    }

    public String getPayRef() {
        return payRef;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public Character getRefFlg() {
        return refFlg;
    }

    public void setRefFlg(Character refFlg) {
        this.refFlg = refFlg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getRoundAmt() {
        return roundAmt;
    }

    public void setRoundAmt(BigDecimal roundAmt) {
        this.roundAmt = roundAmt;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
    }

    public BigDecimal getVipPtsUsed() {
        return vipPtsUsed;
    }

    /**
     * Stores the value as given, with no check against any other amount.
     */
    public void setVipPtsUsed(BigDecimal vipPtsUsed) {
        this.vipPtsUsed = vipPtsUsed;
    }
}
