/*
 * Carries one row of column values for the record keyed by REC_KEY, with each field bound through
 * @Column to a column name and, where given, a length. The accessors only store and return
 * references, with no validation or derived values, so any nulls or out-of-range data pass through
 * untouched. Both constructors leave unset fields null, and the class keeps no shared or static
 * state apart from its serialVersionUID.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Assortment implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ASSORTMENT_ID", length = 32)
    private String assortmentId;

    /**
     * NAME declares 512, the widest string column in this class. Nothing here trims or checks the
     * length, so a longer string is held in memory as given.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * sortNum is stored but never compared here. Ordering by it needs compareTo, since equals
     * would treat 1 and 1.0 as different.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "STKATTR2_ID", length = 16)
    private String stkattr2Id;

    /**
     * totalQty holds whatever the setter last received; no method recomputes it from other fields
     * or rows.
     */
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public Assortment() {
    }

    /**
     * Sets recKey alone, which leaves every other column value null until its setter runs.
     */
    public Assortment(BigDecimal recKey) {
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

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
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

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    /**
     * The same Date object is handed back, so mutating the returned value alters createDate on
     * this instance.
     */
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
