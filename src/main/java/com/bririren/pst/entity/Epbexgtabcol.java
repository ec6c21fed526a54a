/*
 * Bean for a row that names one column of one table, with colName and tableName of up to 256
 * characters each, alongside the record key and timestamp.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Epbexgtabcol implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Nothing here ties colName to tableName or checks either for null, so a row with a column
     * name but no table name can be built.
     */
    @Column(name = "COL_NAME", length = 256)
    private String colName;

    @Column(name = "TABLE_NAME", length = 256)
    private String tableName;

    public Epbexgtabcol() {
    }

    /**
     * Sets only recKey; both names start null.
     */
    public Epbexgtabcol(BigDecimal recKey) {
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

}
