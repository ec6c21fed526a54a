/*
 * Holds a reduced row as a serializable JavaBean: a subset of InvPool's columns with the same
 * names, Java types and lengths. It keeps the key, item identity, the five attribute values,
 * store, unit and quantity fields, and the two type flags. It has no attribute id, price,
 * discount, supplier, location, site, user or threshold columns, so code needing those reads
 * InvPool instead. Getters and setters only store and return values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * Neither equals nor hashCode is overridden, so duplicate rows are distinct objects; deduplicate
 * by recKey or stkId explicitly.
 */
public class InvPoolView implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Use compareTo when matching this BigDecimal to another key, since equals also compares
     * scale: 8 and 8.0 are unequal under equals.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "MODEL", length = 128)
    private String model;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "PLU_ID", length = 32)
    private String pluId;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Only the attribute values are present, not their STKATTRn_ID columns, so an id cannot be
     * recovered from this bean.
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

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * UOM_QTY, UOM_RATIO, STK_QTY and COM_UOM_QTY are read and written independently; no getter
     * derives one from another.
     */
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "COM_UOM_QTY")
    private BigDecimal comUomQty;

    /**
     * Null when the column is NULL; unboxing it to char then throws NullPointerException.
     */
    @Column(name = "HANDLE_TYPE")
    private Character handleType;

    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * JPA and bean tools need this no-argument constructor; all fields start null.
     */
    public InvPoolView() {
    }

    public InvPoolView(BigDecimal recKey) {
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public BigDecimal getComUomQty() {
        return comUomQty;
    }

    public void setComUomQty(BigDecimal comUomQty) {
        this.comUomQty = comUomQty;
    }

    public Character getHandleType() {
        return handleType;
    }

    public void setHandleType(Character handleType) {
        this.handleType = handleType;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }
}
