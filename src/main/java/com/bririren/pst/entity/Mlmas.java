/*
 * Models one MLMAS row as a mutable bean in which each field carries a column name through
 * @Column, and getters and setters copy references in and out with no validation, defaults or
 * derived values. Text, numeric, flag and date columns are kept in String, BigDecimal, Character
 * and java.util.Date fields, all of which are Serializable, so the whole object can go through
 * Java serialization. Only recKey can be set at construction; every other field stays null until
 * its setter is called.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLMAS.
 */
@Table(name = "MLMAS")
public class Mlmas implements Serializable {

    /**
     * REC_KEY is a BigDecimal, so two keys with equal value but different scale, such as 5 and
     * 5.00, fail equals and pass compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * TIME_STAMP is held as text of up to 64 characters, separate from the Date columns below;
     * nothing here parses or generates it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * java.util.Date is mutable, and the getter returns the stored reference itself, so changing
     * the returned object changes this bean; the same holds for createDate and lastupdate.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * STATUS_FLG and ARR_COL_FLG are boxed Characters that read null until set; comparing either
     * with == against a char unboxes it and throws NullPointerException on null.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ARR_COL_BY", length = 256)
    private String arrColBy;
    @Column(name = "ARR_COL_FLG")
    private Character arrColFlg;
    @Column(name = "AWB_NO", length = 256)
    private String awbNo;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "ITEM_REF", length = 128)
    private String itemRef;
    /**
     * PKG_NUM and PKG_WT are stored as given, with no scale or rounding applied, so a weight set
     * as new BigDecimal("1.50") comes back with scale 2.
     */
    @Column(name = "PKG_NUM")
    private BigDecimal pkgNum;
    @Column(name = "PKG_UOM", length = 256)
    private String pkgUom;
    @Column(name = "PKG_WT")
    private BigDecimal pkgWt;
    @Column(name = "SUPP_NAME", length = 128)
    private String suppName;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    /**
     * The create and last-update columns are plain fields that nothing fills automatically;
     * callers must set createDate, createUserId, lastupdate and lastupdateUserId themselves.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public Mlmas() {
    }

    /**
     * Sets only recKey, leaving the other 21 fields null.
     */
    public Mlmas(BigDecimal recKey) {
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
