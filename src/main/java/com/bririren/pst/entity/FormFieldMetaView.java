/*
 * Serializable, column-mapped holder linking a formId, tableName and columnName to a userId and a
 * lineNo, with creation and last-update stamps. It mirrors FormFieldMetaEdit field for field and
 * column for column, but the two are separate types with no shared supertype. Setters assign
 * exactly what they receive, and getters return the stored references, so null and over-length
 * values pass through.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class FormFieldMetaView implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal equality is scale-sensitive, so new BigDecimal("3") and new BigDecimal("3.0")
     * differ under equals; use compareTo when matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "COLUMN_NAME", length = 256)
    private String columnName;

    @Column(name = "FORM_ID", length = 32)
    private String formId;

    @Column(name = "TABLE_NAME", length = 256)
    private String tableName;

    /**
     * userId is kept alongside createUserId and lastupdateUserId, and no rule in this class
     * relates them.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    /**
     * No range or uniqueness is enforced on lineNo, so two rows may hold the same line number.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public FormFieldMetaView() {
    }

    /**
     * Only recKey is filled; the remaining ten fields start as null.
     */
    public FormFieldMetaView(BigDecimal recKey) {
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

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * The returned Date is the stored instance, so a caller's setTime changes createDate here as
     * well.
     */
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
