/*
 * Holds eighteen column values as a serializable JavaBean with plain getters and setters and
 * @Column metadata on each field. With no serialVersionUID declared, Java serialization derives
 * one from the class structure, so adding, removing or retyping a field changes it and instances
 * serialized earlier no longer read back. Dates are held by reference, the single flag is a boxed
 * Character, and no method checks ranges, nulls or the order of the start and end dates.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MARKING.
 */
@Table(name = "MARKING")
public class Marking implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * A boxed Character; it is null until set, and unboxing a null into char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * Declared with length 16, narrower than the 32 used for the ID columns of users and vessels
     * here.
     */
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    /**
     * No check ties this to startDate, so an end date before the start date is accepted.
     */
    @Column(name = "END_DATE")
    private Date endDate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Same column name and 32-character length as the MARKING column in Mlsch, so a value stored
     * here fits that column as declared.
     */
    @Column(name = "MARKING", length = 32)
    private String marking;
    /**
     * The owner ID, length 64, and the owner name, length 256, are separate fields; setting one
     * never updates the other.
     */
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REF_MARKING", length = 256)
    private String refMarking;
    @Column(name = "START_DATE")
    private Date startDate;
    /**
     * VSL_ID, length 32, and VSL_NAME, length 256, match the declarations of the same columns in
     * Mlsch.
     */
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    @Column(name = "MLOWNER_NAME", length = 256)
    private String mlownerName;
    @Column(name = "VSL_NAME", length = 256)
    private String vslName;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Marking() {
    }

    /**
     * Sets only the key; every other field, statusFlg included, stays null.
     */
    public Marking(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to it show through getEndDate.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRefMarking() {
        return refMarking;
    }

    public void setRefMarking(String refMarking) {
        this.refMarking = refMarking;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Also keeps the caller's Date object, so a caller that reuses one object for both dates makes
     * start and end change together.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMlownerName() {
        return mlownerName;
    }

    public void setMlownerName(String mlownerName) {
        this.mlownerName = mlownerName;
    }

    public String getVslName() {
        return vslName;
    }

    public void setVslName(String vslName) {
        this.vslName = vslName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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
}
