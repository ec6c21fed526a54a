/*
 * Declares exactly the same columns and lengths as EpSysConstant, so values can be moved between
 * the two classes field by field. The classes share no code, so a column added to one is not added
 * to the other and the two must be kept aligned by hand.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpSysConstantLang implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * REC_KEY is a BigDecimal so large numeric keys keep every digit, with no floating-point
     * rounding.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * String fields such as CHARSET start null in both constructors and stay null until their
     * setter runs.
     */
    @Column(name = "CHARSET", length = 256)
    private String charset;

    @Column(name = "COL_NAME", length = 256)
    private String colName;

    @Column(name = "TABLE_NAME", length = 256)
    private String tableName;

    @Column(name = "VALUE", length = 256)
    private String value;

    @Column(name = "VALUE_NAME", length = 256)
    private String valueName;

    public EpSysConstantLang() {
    }

    public EpSysConstantLang(BigDecimal recKey) {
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

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

}
