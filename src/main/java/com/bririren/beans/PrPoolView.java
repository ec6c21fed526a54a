/*
 * Holds one pool row as plain fields tagged with column names, moved in and out only by getters
 * and setters that neither check nor compute anything. The quantity fields uomQty, uomRatio,
 * stkQty and confirmUomQty are each set on their own and never recomputed from one another. Any
 * rule linking them lives in the code that fills the bean. Equality is by object identity, since
 * equals and hashCode are not overridden.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * The rows of the purchase request pool (view PR_POOL_VIEW of PR_POOL), as the procurement of purchase requests reads them.
 */
public class PrPoolView implements Serializable {

    /**
     * Fixing the UID at 1 lets streams written before a field was added still load, with that
     * field left null.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * siteNum is an Integer, so it is null until set, and unboxing it into an int at that point
     * throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "PLU_ID", length = 32)
    private String pluId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "MODEL", length = 128)
    private String model;
    /**
     * lineType and handleType are nullable Character wrappers. Using == on two boxed Characters
     * compares references, which matches equal values only from 0 to 127 because those are cached.
     * Compare them with equals, or unbox after a null check.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "HANDLE_TYPE")
    private Character handleType;
    /**
     * stkattr1 to stkattr5 are five independent strings, each marked with a 16-character column
     * length. The setters store them without checking length and without relating one to another.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;
    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;
    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;
    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;
    /**
     * uomId and uom are separate 16-character fields; setting one does not change the other.
     */
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    @Column(name = "UOM", length = 16)
    private String uom;
    /**
     * BigDecimal.equals compares scale, so a quantity of 3 and one of 3.00 are unequal by equals.
     * Compare uomQty, uomRatio and stkQty with compareTo instead.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "CONFIRM_UOM_QTY")
    private BigDecimal confirmUomQty;

    public PrPoolView() {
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

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getHandleType() {
        return handleType;
    }

    public void setHandleType(Character handleType) {
        this.handleType = handleType;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getConfirmUomQty() {
        return confirmUomQty;
    }

    /**
     * setConfirmUomQty stores the value without comparing it to uomQty. A value larger than
     * uomQty, smaller than it, or null is accepted alike.
     */
    public void setConfirmUomQty(BigDecimal confirmUomQty) {
        this.confirmUomQty = confirmUomQty;
    }
}
