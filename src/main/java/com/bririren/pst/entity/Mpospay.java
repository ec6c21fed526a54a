/*
 * Holds one MPOSPAY row in memory as a mutable bean whose @Table and @Column annotations tie each
 * field to a column of that table. Every field starts null and changes only through its setter,
 * and each getter returns the stored reference unchanged, so the class does no conversion,
 * validation or calculation of its own. It implements Serializable, and every field type used here
 * (BigDecimal, BigInteger, String, Character) is serializable too, so a whole instance can be
 * serialized.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MPOSPAY.
 */
@Table(name = "MPOSPAY")
public class Mpospay implements Serializable {

    /**
     * The only value the one-argument constructor sets; every other column stays null until its
     * setter runs.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Held as BigInteger while recKey is a BigDecimal, so comparing the two needs a conversion
     * such as recKey.toBigInteger(), which drops any fraction: 12.7 becomes 12.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "PAY_CHANGE")
    private BigDecimal payChange;
    /**
     * The length of 64 is column metadata for the persistence layer; setPayCurrId stores a longer
     * string, or null, without complaint.
     */
    @Column(name = "PAY_CURR_ID", length = 64)
    private String payCurrId;
    @Column(name = "PAY_CURR_RATE")
    private BigDecimal payCurrRate;
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "PAY_RECEIVE")
    private BigDecimal payReceive;
    /**
     * A boxed Character, so null is a legal value distinct from any flag character; unboxing a
     * stored null into a char throws NullPointerException, and the same holds for refFlg.
     */
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "REF_FLG")
    private Character refFlg;
    @Column(name = "ROUND_AMT")
    private BigDecimal roundAmt;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "PAY_CURR_MONEY")
    private BigDecimal payCurrMoney;
    @Column(name = "PAY_REF", length = 64)
    private String payRef;
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * Lets frameworks create the bean reflectively and then fill it through the setters.
     */
    public Mpospay() {
    }

    public Mpospay(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public Character getRefFlg() {
        return refFlg;
    }

    public void setRefFlg(Character refFlg) {
        this.refFlg = refFlg;
    }

    public BigDecimal getRoundAmt() {
        return roundAmt;
    }

    public void setRoundAmt(BigDecimal roundAmt) {
        this.roundAmt = roundAmt;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPayCurrMoney() {
        return payCurrMoney;
    }

    public void setPayCurrMoney(BigDecimal payCurrMoney) {
        this.payCurrMoney = payCurrMoney;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
