/*
 * Holds one row keyed by recKey with an orgId, an indId, a name, a stkId with lotQty, uomId and
 * uom, a sortNum, two Character codes and create and update audit fields. Accessors store and
 * return values directly, so nothing here checks ranges, lengths or nulls. Objects come from the
 * empty constructor plus setters or from the recKey constructor, with setters callable in any
 * order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class IngredientMas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "IND_ID", length = 32)
    private String indId;

    /**
     * Kept at the caller's scale and never used in any computation here, so 2 and 2.0 remain
     * unequal under equals though compareTo gives 0.
     */
    @Column(name = "LOT_QTY")
    private BigDecimal lotQty;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Compare sortNum values with compareTo, since string order would put 10 before 9.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * type and lineType are separate boxed Character fields; each may be null, and unboxing a null
     * one throws NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * uom and uomId are separate 16-length columns; setting one leaves the other unchanged.
     */
    @Column(name = "UOM", length = 16)
    private String uom;

    public IngredientMas() {
    }

    /**
     * Sets only recKey, keeping null if given null; the rest stays unset.
     */
    public IngredientMas(BigDecimal recKey) {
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

    public String getIndId() {
        return indId;
    }

    public void setIndId(String indId) {
        this.indId = indId;
    }

    public BigDecimal getLotQty() {
        return lotQty;
    }

    public void setLotQty(BigDecimal lotQty) {
        this.lotQty = lotQty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }
}
