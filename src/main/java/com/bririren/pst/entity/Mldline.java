/*
 * Holds one row of MLDLINE as a mutable bean, mapping each field by @Column to the column of the
 * same name. It groups a BigDecimal recKey with two BigInteger keys, four SRC_ fields, package
 * counts and weight, two flag characters and descriptive text. Every accessor reads or writes one
 * field directly, with no validation, conversion or copying, so the limits declared in the
 * annotations are not enforced by this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLDLINE.
 */
@Table(name = "MLDLINE")
public class Mldline implements Serializable {

    /**
     * recKey is BigDecimal while mainRecKey, masRecKey and srcRecKey are BigInteger, so comparing
     * across them needs a conversion. BigDecimal.equals treats 7 and 7.00 as different, whereas
     * compareTo gives 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    /**
     * itemNo and lineNo are BigDecimal, so a fractional value such as 1.5 is accepted; no sequence
     * or uniqueness is kept here.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;
    @Column(name = "SHIP_AMT")
    private BigDecimal shipAmt;
    /**
     * The four SRC_ fields are set one by one; setting one never fills or clears the others.
     */
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "ARR_COL_BY", length = 256)
    private String arrColBy;
    /**
     * ARR_COL_FLG and LANDED_ITEM are boxed Characters, so an unset value is null and unboxing it
     * to char throws NullPointerException. No allowed letters are checked.
     */
    @Column(name = "ARR_COL_FLG")
    private Character arrColFlg;
    @Column(name = "AWB_NO", length = 256)
    private String awbNo;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    @Column(name = "LANDED_ITEM")
    private Character landedItem;
    @Column(name = "MLLOC_ID", length = 64)
    private String mllocId;
    @Column(name = "PERMIT_NO", length = 64)
    private String permitNo;
    /**
     * PKG_NUM and PKG_WT are kept exactly as given, with no rounding, scale or sign check, so a
     * zero or negative value is stored as is.
     */
    @Column(name = "PKG_NUM")
    private BigDecimal pkgNum;
    @Column(name = "PKG_UOM", length = 256)
    private String pkgUom;
    @Column(name = "PKG_WT")
    private BigDecimal pkgWt;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * SRC_DOC_DATE and STOCK_DATE are mutable Date objects stored by reference. Altering the Date
     * after setSrcDocDate, or altering the result of getStockDate, changes this row's value too.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;
    /**
     * SRC_LOC_ID allows only 8 characters, the same as LOC_ID in MLDMAS.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "STOCK_DATE")
    private Date stockDate;
    /**
     * SUPP_ID allows 16 characters and SUPP_NAME 128. The two are set separately, so nothing keeps
     * the name in step with the id.
     */
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * TRANSPORT_ID allows 32 characters here but 64 in MLDMAS, so a value of 33 to 64 characters
     * fits there and exceeds this length.
     */
    @Column(name = "TRANSPORT_ID", length = 32)
    private String transportId;

    public Mldline() {
    }

    /**
     * Sets only recKey; the flags, dates and amounts stay null until their setters run, so readers
     * must allow for null.
     */
    public Mldline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public BigDecimal getShipAmt() {
        return shipAmt;
    }

    public void setShipAmt(BigDecimal shipAmt) {
        this.shipAmt = shipAmt;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getArrColBy() {
        return arrColBy;
    }

    public void setArrColBy(String arrColBy) {
        this.arrColBy = arrColBy;
    }

    public Character getArrColFlg() {
        return arrColFlg;
    }

    public void setArrColFlg(Character arrColFlg) {
        this.arrColFlg = arrColFlg;
    }

    public String getAwbNo() {
        return awbNo;
    }

    public void setAwbNo(String awbNo) {
        this.awbNo = awbNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public Character getLandedItem() {
        return landedItem;
    }

    public void setLandedItem(Character landedItem) {
        this.landedItem = landedItem;
    }

    public String getMllocId() {
        return mllocId;
    }

    public void setMllocId(String mllocId) {
        this.mllocId = mllocId;
    }

    public String getPermitNo() {
        return permitNo;
    }

    public void setPermitNo(String permitNo) {
        this.permitNo = permitNo;
    }

    public BigDecimal getPkgNum() {
        return pkgNum;
    }

    public void setPkgNum(BigDecimal pkgNum) {
        this.pkgNum = pkgNum;
    }

    public String getPkgUom() {
        return pkgUom;
    }

    public void setPkgUom(String pkgUom) {
        this.pkgUom = pkgUom;
    }

    public BigDecimal getPkgWt() {
        return pkgWt;
    }

    public void setPkgWt(BigDecimal pkgWt) {
        this.pkgWt = pkgWt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public Date getStockDate() {
        return stockDate;
    }

    public void setStockDate(Date stockDate) {
        this.stockDate = stockDate;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }
}
