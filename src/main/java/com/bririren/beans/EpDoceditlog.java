/*
 * Serializable bean holding a table name, a column name, an old and a new value as strings, the
 * creating user, a creation time and two keys. It only stores what its setters receive: it neither
 * fills createDate nor compares oldValue with newValue.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class EpDoceditlog implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "COLUMN_NAME", length = 256)
    private String columnName;
    /**
     * Mapped as TIMESTAMP, so the time of day is kept; the getter hands back the same mutable
     * Date, so copy it before changing it.
     */
    @Column(name = "CREATE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * NEW_VALUE and OLD_VALUE carry no length, so a generated schema would use JPA's default of
     * 255 for both, while tableName and columnName are given 256.
     */
    @Column(name = "NEW_VALUE")
    private String newValue;
    @Column(name = "OLD_VALUE")
    private String oldValue;
    /**
     * srcRecKey is a BigInteger but recKey below is a BigDecimal, so comparing the two needs an
     * explicit conversion.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TABLE_NAME", length = 256)
    private String tableName;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public EpDoceditlog() {
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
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

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
