/*
 * Holds one line of a stock-take slip as a serializable bean: item identifiers, five attribute
 * pairs, two quantities with a stored difference, unit costs and audit fields. Every field is
 * nullable and is only assigned and returned by accessors, so nothing here computes diffQty or
 * stamps the audit dates.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Invtakeslipline implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * recKey is BigDecimal while mainRecKey, masRecKey and oriRecKey are BigInteger, so equals
     * across these types is always false; for example, new
     * BigDecimal(5).equals(BigInteger.valueOf(5)) returns false.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;

    @Column(name = "BIN_ID", length = 32)
    private String binId;

    /**
     * Stored, not derived: setting actStkQty to 8 and stkQty to 10 leaves diffQty as it was, which
     * is null on a new object.
     */
    @Column(name = "DIFF_QTY")
    private BigDecimal diffQty;

    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    /**
     * skuId allows 128 characters and pluId and stkId 32; these lengths guide a generated schema
     * and are not checked by the setters.
     */
    @Column(name = "SKU_ID", length = 128)
    private String skuId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * Each attribute comes as a value column and an id column, both length 16, set independently;
     * setting stkattr1Id does not fill stkattr1.
     */
    @Column(name = "STKATTR1", length = 16)
    private String stkattr1;

    @Column(name = "STKATTR1_ID", length = 16)
    private String stkattr1Id;

    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;

    @Column(name = "STKATTR3", length = 16)
    private String stkattr3;

    @Column(name = "STKATTR3_ID", length = 16)
    private String stkattr3Id;

    @Column(name = "STKATTR4", length = 16)
    private String stkattr4;

    @Column(name = "STKATTR4_ID", length = 16)
    private String stkattr4Id;

    @Column(name = "STKATTR5", length = 16)
    private String stkattr5;

    @Column(name = "STKATTR5_ID", length = 16)
    private String stkattr5Id;

    /**
     * trnUnitCost and unitCost are separate values; neither is converted from the other here.
     */
    @Column(name = "TRN_UNIT_COST")
    private BigDecimal trnUnitCost;

    @Column(name = "UNIT_COST")
    private BigDecimal unitCost;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * Mutable java.util.Date stored by reference; getCreateDate hands back the same object, so
     * changes to it show up here.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    /**
     * BigDecimal, so sort with compareTo, which treats 2 and 2.0 as equal while equals does not.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * No length is given, so the JPA default of 255 applies if a schema is generated from these
     * annotations.
     */
    @Column(name = "NAME")
    private String name;

    /**
     * Leaves every field null, including the quantities and costs.
     */
    public Invtakeslipline() {
    }

    /**
     * Sets only recKey; the other fields stay null until set.
     */
    public Invtakeslipline(BigDecimal recKey) {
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

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    public String getBinId() {
        return binId;
    }

    public void setBinId(String binId) {
        this.binId = binId;
    }

    public BigDecimal getDiffQty() {
        return diffQty;
    }

    /**
     * Accepts any value, null included, without checking it against actStkQty or stkQty.
     */
    public void setDiffQty(BigDecimal diffQty) {
        this.diffQty = diffQty;
    }

    /**
     * BigInteger is immutable, so callers cannot alter the stored key through the returned value.
     */
    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Changing this does not touch diffQty.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public BigDecimal getTrnUnitCost() {
        return trnUnitCost;
    }

    public void setTrnUnitCost(BigDecimal trnUnitCost) {
        this.trnUnitCost = trnUnitCost;
    }

    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Keeps the caller's Date object, so later edits to that object by the caller also change this
     * line.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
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
     * No other setter here calls this, so lastupdate changes only when set directly.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the string as given, with no length check.
     */
    public void setName(String name) {
        this.name = name;
    }
}
