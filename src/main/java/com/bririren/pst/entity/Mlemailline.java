/*
 * Carries one MLEMAILLINE row as a mutable bean whose fields map one to one onto columns through
 * @Table and @Column. The two constructors differ only in whether recKey starts set, and every
 * other field stays null until its setter runs.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLEMAILLINE.
 */
@Table(name = "MLEMAILLINE")
public class Mlemailline implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "COLUMN_DESC", length = 256)
    private String columnDesc;
    @Column(name = "COLUMN_NAME", length = 256)
    private String columnName;
    /**
     * ENABLE_FLG is a boxed Character, so an unset flag reads back as null, and unboxing it into a
     * char would throw NullPointerException.
     */
    @Column(name = "ENABLE_FLG")
    private Character enableFlg;
    /**
     * ITEM_NO and LINE_NO are both BigDecimal and independent: neither setter touches the other,
     * so callers keep any ordering between them.
     */
    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;
    @Column(name = "TABLE_NAME", length = 256)
    private String tableName;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * MAS_REC_KEY and MAIN_REC_KEY are BigInteger while REC_KEY is BigDecimal, so comparing them
     * needs a conversion; for example, new BigDecimal("12").toBigInteger() equals
     * BigInteger.valueOf(12).
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    public Mlemailline() {
    }

    /**
     * Sets only recKey; the rest stay null, the same result as the no-arg constructor followed by
     * setRecKey.
     */
    public Mlemailline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getColumnDesc() {
        return columnDesc;
    }

    public void setColumnDesc(String columnDesc) {
        this.columnDesc = columnDesc;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Character getEnableFlg() {
        return enableFlg;
    }

    public void setEnableFlg(Character enableFlg) {
        this.enableFlg = enableFlg;
    }

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
