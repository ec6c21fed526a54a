/*
 * Holds the values of one row, each field bound by @Column to its column, through getters and
 * setters that only store and return. String identifiers, two names, a reference text, a tax id
 * and rate, and two single-character flags sit side by side with no logic tying them together, so
 * setting the tax rate, for example, changes nothing else.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Ecshop implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "CURR_ID", length = 8)
    private String currId;

    @Column(name = "EC_ID", length = 32)
    private String ecId;

    @Column(name = "ECLOG_ID", length = 32)
    private String eclogId;

    @Column(name = "ECSHOP_ID", length = 32)
    private String ecshopId;

    @Column(name = "ECSHOP_NAME", length = 256)
    private String ecshopName;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "REF2", length = 512)
    private String ref2;

    /**
     * Boxed Character, so it can be null; assigning getTaxFlg() to a char while it is unset throws
     * NullPointerException during unboxing.
     */
    @Column(name = "TAX_FLG")
    private Character taxFlg;

    @Column(name = "TAX_ID", length = 8)
    private String taxId;

    /**
     * A BigDecimal with no range check: the setter accepts null, negatives or any scale, and
     * nothing in this class fixes what scale or range a rate must have.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    /**
     * Also a boxed Character, so the same null unboxing rule applies; the class defines no set of
     * allowed values for either flag.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Ecshop() {
    }

    /**
     * Sets only recKey; writing this constructor is why the no-argument one above must be declared
     * explicitly.
     */
    public Ecshop(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getEcId() {
        return ecId;
    }

    public void setEcId(String ecId) {
        this.ecId = ecId;
    }

    public String getEclogId() {
        return eclogId;
    }

    public void setEclogId(String eclogId) {
        this.eclogId = eclogId;
    }

    public String getEcshopId() {
        return ecshopId;
    }

    public void setEcshopId(String ecshopId) {
        this.ecshopId = ecshopId;
    }

    public String getEcshopName() {
        return ecshopName;
    }

    public void setEcshopName(String ecshopName) {
        this.ecshopName = ecshopName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}
