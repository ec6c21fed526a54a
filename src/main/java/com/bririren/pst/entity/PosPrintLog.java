/*
 * Holds one row of POS_PRINT_LOG as a plain bean: annotated fields name their columns, and getter
 * and setter pairs read or replace one field each without checks. It mixes three date columns held
 * as java.util.Date with a separate text TIME_STAMP column. Any field that is not set stays null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_PRINT_LOG.
 */
@Table(name = "POS_PRINT_LOG")
public class PosPrintLog implements Serializable {

    /**
     * Row key as BigDecimal; the one-argument constructor sets only this.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * Unlike the payment API log, which keeps DOC_DATE as 256-character text, this table holds the
     * document date as a Date.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * The Date getters and setters here hand back and keep the same mutable object, so changing a
     * returned Date changes this row.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * Numeric column held as BigDecimal, so any size of value keeps its exact digits.
     */
    @Column(name = "MAS_NO")
    private BigDecimal masNo;
    @Column(name = "POS_NO", length = 256)
    private String posNo;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SHOP_NAME", length = 256)
    private String shopName;
    /**
     * TIME_STAMP is text of up to 64 characters, separate from the Date columns; nothing here
     * fills it or keeps it in step with LASTUPDATE.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * The last-update user id and time are two independent fields; setting one leaves the other
     * unchanged.
     */
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * Empty row with every field null, for creation by reflection before the setters are called.
     */
    public PosPrintLog() {
    }

    /**
     * Sets only the key; all other columns stay null.
     */
    public PosPrintLog(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public BigDecimal getMasNo() {
        return masNo;
    }

    public void setMasNo(BigDecimal masNo) {
        this.masNo = masNo;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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
