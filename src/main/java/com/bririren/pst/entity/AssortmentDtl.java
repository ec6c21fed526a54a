/*
 * Holds one row of column values keyed by REC_KEY, carrying ASSORTMENT_ID, NAME and SORT_NUM under
 * the same column names and lengths that Assortment uses. Values move only through getter and
 * setter pairs that store references unchanged, and nothing links an instance to any other object.
 * The attribute column here is named STKATTR2 rather than STKATTR2_ID.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class AssortmentDtl implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * assortNum is a BigDecimal with no scale or range constraint in this class.
     */
    @Column(name = "ASSORT_NUM")
    private BigDecimal assortNum;

    @Column(name = "ASSORTMENT_ID", length = 32)
    private String assortmentId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    /**
     * The field and its column are both named stkattr2 without the Id suffix that Assortment uses,
     * so copying between the two classes needs an explicit getStkattr2 to setStkattr2Id mapping.
     */
    @Column(name = "STKATTR2", length = 16)
    private String stkattr2;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public AssortmentDtl() {
    }

    /**
     * Only recKey is filled in; the other fields remain null.
     */
    public AssortmentDtl(BigDecimal recKey) {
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

    public BigDecimal getAssortNum() {
        return assortNum;
    }

    public void setAssortNum(BigDecimal assortNum) {
        this.assortNum = assortNum;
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

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    /**
     * The getter returns the stored Date reference, so a caller's change to it changes this row's
     * createDate.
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
