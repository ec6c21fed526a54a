/*
 * Holds one item row under an indId, giving a stkId with stkQty, a uom and uomId, a uomQty and
 * uomRatio, a sortNum and a lineType, plus create and update audit fields. Its columns match
 * IngredientItem one for one, yet the two classes share no code, so a mapping change in one is not
 * carried to the other. Accessors pass values straight through with no checks or derived values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class IngredientFinishItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "IND_ID", length = 32)
    private String indId;

    /**
     * Boxed and nullable; unboxing it for a char comparison throws NullPointerException when
     * unset.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * A BigDecimal, so items sort by compareTo; equals treats 2 and 2.0 as different, and sorting
     * by toString would place 10 before 9.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    /**
     * Stored as given; no accessor computes it from uomQty and uomRatio, so if callers keep stkQty
     * equal to uomQty times uomRatio, for example 3 times 12 giving 36, they must set all three
     * themselves.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * uom and uomId are two separate 16-length columns; setting one never fills the other.
     */
    @Column(name = "UOM", length = 16)
    private String uom;

    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    /**
     * Returned as the stored object itself, so mutating the result changes this row.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public IngredientFinishItem() {
    }

    /**
     * Sets only recKey; indId and the quantity fields start null.
     */
    public IngredientFinishItem(BigDecimal recKey) {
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

    public String getIndId() {
        return indId;
    }

    public void setIndId(String indId) {
        this.indId = indId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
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

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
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

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
