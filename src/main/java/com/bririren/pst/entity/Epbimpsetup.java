/*
 * Holds one row of the mapped columns as a serializable bean, with a no-argument constructor, one
 * that sets only the key, and a getter and setter per field. Besides its text columns it keeps
 * three Integer numbers and a one-character type. All of these are boxed, so any of them is null
 * until set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Epbimpsetup implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "IMP_ID", length = 32)
    private String impId;

    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "REF_IMP_ID", length = 32)
    private String refImpId;

    /**
     * Boxed Integer, so an unset sheet number is null rather than 0, and unboxing it into an int
     * would throw.
     */
    @Column(name = "SHEET_NO")
    private Integer sheetNo;

    /**
     * Like sheetNo, startLineNo and titleLineNo are nullable Integers with no range check.
     */
    @Column(name = "START_LINE_NO")
    private Integer startLineNo;

    /**
     * One character, held as a Character so it can be null.
     */
    @Column(name = "TYPE")
    private Character type;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * Up to 2000 characters per the annotation; the setter does not enforce that length.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "TITLE_LINE_NO")
    private Integer titleLineNo;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public Epbimpsetup() {
    }

    /**
     * Sets only the key, leaving the other columns null.
     */
    public Epbimpsetup(BigDecimal recKey) {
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

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRefImpId() {
        return refImpId;
    }

    public void setRefImpId(String refImpId) {
        this.refImpId = refImpId;
    }

    public Integer getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(Integer sheetNo) {
        this.sheetNo = sheetNo;
    }

    public Integer getStartLineNo() {
        return startLineNo;
    }

    public void setStartLineNo(Integer startLineNo) {
        this.startLineNo = startLineNo;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null when the title line was never set, so callers that need a number must handle
     * that case.
     */
    public Integer getTitleLineNo() {
        return titleLineNo;
    }

    public void setTitleLineNo(Integer titleLineNo) {
        this.titleLineNo = titleLineNo;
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
