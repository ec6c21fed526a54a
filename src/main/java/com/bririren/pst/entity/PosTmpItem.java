/*
 * Holds one POS_TMP_ITEM row: an item line under a tmpId. It carries stkId, pluId, svtypeId and
 * uomId, a name, model, quantity, net price, sort number, five stock attribute text and id pairs,
 * and a remark. The accessors only store and return values, so no amount such as quantity times
 * price is ever computed here. It carries orgId but, unlike the shop tables, has no creation or
 * update columns.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_TMP_ITEM.
 */
@Table(name = "POS_TMP_ITEM")
public class PosTmpItem implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * lineType is a boxed Character that may be null, and unboxing it then throws
     * NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * effectiveDate keeps the caller's Date instance, so changing that object afterwards also
     * changes the value held here.
     */
    @Column(name = "EFFECTIVE_DATE")
    private Date effectiveDate;
    @Column(name = "MODEL", length = 128)
    private String model;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * netPrice and qty are BigDecimal, and multiplying them adds their scales: new
     * BigDecimal("2.50").multiply(new BigDecimal("3")) gives 7.50, with scale 2 plus 0.
     */
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "PLU_ID", length = 64)
    private String pluId;
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * sortNum is a BigDecimal, so sorting by it should use compareTo, which ranks 2 and 2.0
     * equally, rather than equals.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    /**
     * Each of the five stock attributes has a text column and an id column, both 16 characters,
     * and all ten fields are set separately. Nothing therefore keeps stkattr1 in step with
     * stkattr1Id or any other pair.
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
     * stkId allows 32 characters while pluId, svtypeId and tmpId allow 64, and no setter checks
     * these lengths.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "SVTYPE_ID", length = 64)
    private String svtypeId;
    @Column(name = "TMP_ID", length = 64)
    private String tmpId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;
    /**
     * REMARK allows 2000 characters, the largest column in this class, and setRemark stores any
     * length or null unchanged.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * orgId allows 8 characters, matching ORG_ID in the other beans shown.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    /**
     * Leaves every field null.
     */
    public PosTmpItem() {
    }

    /**
     * Sets only recKey; all item, attribute and price fields stay null.
     */
    public PosTmpItem(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public String getTmpId() {
        return tmpId;
    }

    public void setTmpId(String tmpId) {
        this.tmpId = tmpId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
