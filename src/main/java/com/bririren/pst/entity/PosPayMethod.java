/*
 * Holds one row of POS_PAY_METHOD as a plain bean. Each field maps by its @Column annotation to a
 * named column, and a getter and setter pair reads or replaces it without validation. Most columns
 * are one-character flags held as Character, plus a few text ids, two BigDecimal numbers and one
 * Short. No field depends on another, so setters may run in any order, and any field not set stays
 * null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_PAY_METHOD.
 */
@Table(name = "POS_PAY_METHOD")
public class PosPayMethod implements Serializable {

    /**
     * Row key as BigDecimal; it is the only field the one-argument constructor fills.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * This and the other Flg, checkout and type fields are single characters in a Character
     * wrapper, where null means unset. Testing a field with a literal through unboxing throws
     * NullPointerException on null, while Character.valueOf(c).equals(field) returns false.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BANK_ACC_ID", length = 64)
    private String bankAccId;
    /**
     * Four separate display flags, each with its own column, getter and setter; setting one never
     * changes the others.
     */
    @Column(name = "CARDNO_SHOW_FLG1")
    private Character cardnoShowFlg1;
    @Column(name = "CARDNO_SHOW_FLG2")
    private Character cardnoShowFlg2;
    @Column(name = "CARDNO_SHOW_FLG3")
    private Character cardnoShowFlg3;
    @Column(name = "CARDNO_SHOW_FLG4")
    private Character cardnoShowFlg4;
    @Column(name = "CASHBOX_FLG")
    private Character cashboxFlg;
    @Column(name = "CASHIER_CHECKOUT")
    private Character cashierCheckout;
    @Column(name = "CHANGE_FLG")
    private Character changeFlg;
    /**
     * Coupon amount as BigDecimal keeps exact decimal digits; compare with compareTo rather than
     * equals, which also weighs scale.
     */
    @Column(name = "COUPON_AMOUNT")
    private BigDecimal couponAmount;
    /**
     * Currency id, at most 8 characters by its column declaration, the same length used for
     * ORG_ID.
     */
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "EXCESS_FLG")
    private Character excessFlg;
    @Column(name = "MALL_FLG")
    private Character mallFlg;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * This column has the same name and 64-character length as PAY_GROUP_ID in POS_PAY_GROUP.
     * Nothing in this class checks that the value exists there.
     */
    @Column(name = "PAY_GROUP_ID", length = 64)
    private String payGroupId;
    /**
     * Payment method id, declared 64 long like the other id columns in this package.
     */
    @Column(name = "PM_ID", length = 64)
    private String pmId;
    @Column(name = "PM_INIT_CHR", length = 256)
    private String pmInitChr;
    @Column(name = "PPCARD_FLG")
    private Character ppcardFlg;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "REF_FLG")
    private Character refFlg;
    @Column(name = "REF_TYPE")
    private Character refType;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "ROUNDING_FLG")
    private Character roundingFlg;
    /**
     * ROUND_TYPE is a numeric Short, not a character code like the flag columns, so it holds whole
     * numbers from -32768 to 32767. Null still means unset, and unboxing null throws.
     */
    @Column(name = "ROUND_TYPE")
    private Short roundType;
    @Column(name = "SELF_CHECKOUT")
    private Character selfCheckout;
    /**
     * Sort number as BigDecimal. Use compareTo when ordering, since equals treats 3 and 3.0 as
     * different.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "SUB_PM_ID_FLG")
    private Character subPmIdFlg;
    /**
     * Text id of 64 characters; the class does not tie it to any other row.
     */
    @Column(name = "SV_CHARGE_ID", length = 64)
    private String svChargeId;
    @Column(name = "SV_FLG")
    private Character svFlg;
    /**
     * SHOP_ID uses the same 64-character length as the SHOP_ID columns of the payment API log and
     * print log tables.
     */
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;

    /**
     * Creates an empty row with every field null, for mappers that fill instances through the
     * setters.
     */
    public PosPayMethod() {
    }

    /**
     * Builds a row that knows only its key; every flag and id stays null until set.
     */
    public PosPayMethod(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getBankAccId() {
        return bankAccId;
    }

    public void setBankAccId(String bankAccId) {
        this.bankAccId = bankAccId;
    }

    public Character getCardnoShowFlg1() {
        return cardnoShowFlg1;
    }

    public void setCardnoShowFlg1(Character cardnoShowFlg1) {
        this.cardnoShowFlg1 = cardnoShowFlg1;
    }

    public Character getCardnoShowFlg2() {
        return cardnoShowFlg2;
    }

    public void setCardnoShowFlg2(Character cardnoShowFlg2) {
        this.cardnoShowFlg2 = cardnoShowFlg2;
    }

    public Character getCardnoShowFlg3() {
        return cardnoShowFlg3;
    }

    public void setCardnoShowFlg3(Character cardnoShowFlg3) {
        this.cardnoShowFlg3 = cardnoShowFlg3;
    }

    public Character getCardnoShowFlg4() {
        return cardnoShowFlg4;
    }

    public void setCardnoShowFlg4(Character cardnoShowFlg4) {
        this.cardnoShowFlg4 = cardnoShowFlg4;
    }

    public Character getCashboxFlg() {
        return cashboxFlg;
    }

    public void setCashboxFlg(Character cashboxFlg) {
        this.cashboxFlg = cashboxFlg;
    }

    public Character getCashierCheckout() {
        return cashierCheckout;
    }

    public void setCashierCheckout(Character cashierCheckout) {
        this.cashierCheckout = cashierCheckout;
    }

    public Character getChangeFlg() {
        return changeFlg;
    }

    public void setChangeFlg(Character changeFlg) {
        this.changeFlg = changeFlg;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getExcessFlg() {
        return excessFlg;
    }

    public void setExcessFlg(Character excessFlg) {
        this.excessFlg = excessFlg;
    }

    public Character getMallFlg() {
        return mallFlg;
    }

    public void setMallFlg(Character mallFlg) {
        this.mallFlg = mallFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayGroupId() {
        return payGroupId;
    }

    public void setPayGroupId(String payGroupId) {
        this.payGroupId = payGroupId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPmInitChr() {
        return pmInitChr;
    }

    public void setPmInitChr(String pmInitChr) {
        this.pmInitChr = pmInitChr;
    }

    public Character getPpcardFlg() {
        return ppcardFlg;
    }

    public void setPpcardFlg(Character ppcardFlg) {
        this.ppcardFlg = ppcardFlg;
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

    public Character getRefType() {
        return refType;
    }

    public void setRefType(Character refType) {
        this.refType = refType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getRoundingFlg() {
        return roundingFlg;
    }

    public void setRoundingFlg(Character roundingFlg) {
        this.roundingFlg = roundingFlg;
    }

    public Short getRoundType() {
        return roundType;
    }

    public void setRoundType(Short roundType) {
        this.roundType = roundType;
    }

    public Character getSelfCheckout() {
        return selfCheckout;
    }

    public void setSelfCheckout(Character selfCheckout) {
        this.selfCheckout = selfCheckout;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public Character getSubPmIdFlg() {
        return subPmIdFlg;
    }

    public void setSubPmIdFlg(Character subPmIdFlg) {
        this.subPmIdFlg = subPmIdFlg;
    }

    public String getSvChargeId() {
        return svChargeId;
    }

    public void setSvChargeId(String svChargeId) {
        this.svChargeId = svChargeId;
    }

    public Character getSvFlg() {
        return svFlg;
    }

    public void setSvFlg(Character svFlg) {
        this.svFlg = svFlg;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
