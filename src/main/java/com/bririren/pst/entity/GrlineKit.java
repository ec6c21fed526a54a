/*
 * Models a kit line as a mutable bean whose fields each map through @Column to a column. It holds
 * keys, a Character line type, list and net prices, a discount kept as both text and a number,
 * stock and unit quantities, weight, volume and audit fields. Getters and setters pass values
 * through without computing anything, so netPrice is never derived here from listPrice, discChr or
 * discNum. Any field left unset is null, which callers must check before calling add or multiply
 * on the BigDecimal values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class GrlineKit implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * discChr is a string of up to 32 characters held beside the numeric discNum. The two are set
     * separately, and nothing here parses one into the other.
     */
    @Column(name = "DISC_CHR", length = 32)
    private String discChr;

    @Column(name = "DISC_NUM")
    private BigDecimal discNum;

    /**
     * A boxed Character, so null stands for an unset type. Unboxing it into a char while null is
     * stored throws NullPointerException.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;

    /**
     * A BigDecimal keeps exact decimal values, so setting 19.99 stores 19.99 rather than a binary
     * approximation. Multiplying adds the scales of the operands: 19.99 times 3.000 gives
     * 59.97000.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;

    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    @Column(name = "STORE_ID", length = 32)
    private String storeId;

    /**
     * unitWeight is a bare number. unitWeightUom is a separate string of up to 256 characters, and
     * setting one never touches the other.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;

    @Column(name = "UNIT_WEIGHT_UOM", length = 256)
    private String unitWeightUom;

    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;

    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;

    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    /**
     * Parent keys are stored as BigInteger. Passing in a BigDecimal value needs toBigInteger(),
     * which truncates, so 12.9 becomes 12.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * setCreateDate stores the caller's Date object itself, so later changes the caller makes to
     * that Date show up in this bean.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public GrlineKit() {
    }

    /**
     * Assigns recKey only; prices, quantities, lineType and audit fields all start as null.
     */
    public GrlineKit(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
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
