/*
 * Holds one row that maps a display column: an app code, BI table and column names, the original
 * table, column, sort column and where text, a display name, a tooltip, a sort number and several
 * flags, as a serializable bean. Every value passes through its getter and setter unchanged, with
 * no checks and no logic across fields. @Column supplies names and lengths, and the class has no
 * @Entity or @Id annotation. Unlike Biquery, it has no audit fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Bisetup implements Serializable {

    /**
     * Fixed at 1 so Java serialization still accepts streams written before compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "BI_COLUMN_NAME", length = 256)
    private String biColumnName;

    @Column(name = "BI_TABLE_NAME", length = 256)
    private String biTableName;

    /**
     * The single-character flags are boxed Character values, so each can be null. Unboxing a null
     * flag into a char throws NullPointerException.
     */
    @Column(name = "CONSTANT_FLG")
    private Character constantFlg;

    @Column(name = "DATA_TYPE")
    private Character dataType;

    @Column(name = "DISP_NAME", length = 256)
    private String dispName;

    @Column(name = "DISPLAY_FLG")
    private Character displayFlg;

    @Column(name = "ORI_COLUMN_NAME", length = 256)
    private String oriColumnName;

    @Column(name = "ORI_SORT_COLUMN_NAME", length = 256)
    private String oriSortColumnName;

    @Column(name = "ORI_TABLE_NAME", length = 256)
    private String oriTableName;

    /**
     * ORI_WHERE is kept as unparsed text of up to 256 characters; nothing in this class reads or
     * checks its content.
     */
    @Column(name = "ORI_WHERE", length = 256)
    private String oriWhere;

    @Column(name = "PRIVILEGE_COL", length = 256)
    private String privilegeCol;

    /**
     * A Short holds only -32768 to 32767, so a caller narrowing an int has to stay within that
     * range; for example, (short) 40000 wraps to -25536.
     */
    @Column(name = "SORT_NUM")
    private Short sortNum;

    @Column(name = "SUB_QUERY_FLG")
    private Character subQueryFlg;

    @Column(name = "TOOLTIP", length = 256)
    private String tooltip;

    @Column(name = "TOTAL_FLG")
    private Character totalFlg;

    /**
     * TYPE is a String of up to 32 characters here, while Biquery and BiqueryCondition store TYPE
     * as a single Character.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    /**
     * AS_IS_FLG is another independent Character flag; nothing links it to the other flags.
     */
    @Column(name = "AS_IS_FLG")
    private Character asIsFlg;

    /**
     * Leaves every field null, including sortNum.
     */
    public Bisetup() {
    }

    /**
     * Sets only recKey.
     */
    public Bisetup(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getBiColumnName() {
        return biColumnName;
    }

    public void setBiColumnName(String biColumnName) {
        this.biColumnName = biColumnName;
    }

    public String getBiTableName() {
        return biTableName;
    }

    public void setBiTableName(String biTableName) {
        this.biTableName = biTableName;
    }

    public Character getConstantFlg() {
        return constantFlg;
    }

    public void setConstantFlg(Character constantFlg) {
        this.constantFlg = constantFlg;
    }

    public Character getDataType() {
        return dataType;
    }

    public void setDataType(Character dataType) {
        this.dataType = dataType;
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public Character getDisplayFlg() {
        return displayFlg;
    }

    public void setDisplayFlg(Character displayFlg) {
        this.displayFlg = displayFlg;
    }

    public String getOriColumnName() {
        return oriColumnName;
    }

    public void setOriColumnName(String oriColumnName) {
        this.oriColumnName = oriColumnName;
    }

    public String getOriSortColumnName() {
        return oriSortColumnName;
    }

    public void setOriSortColumnName(String oriSortColumnName) {
        this.oriSortColumnName = oriSortColumnName;
    }

    public String getOriTableName() {
        return oriTableName;
    }

    public void setOriTableName(String oriTableName) {
        this.oriTableName = oriTableName;
    }

    public String getOriWhere() {
        return oriWhere;
    }

    public void setOriWhere(String oriWhere) {
        this.oriWhere = oriWhere;
    }

    public String getPrivilegeCol() {
        return privilegeCol;
    }

    public void setPrivilegeCol(String privilegeCol) {
        this.privilegeCol = privilegeCol;
    }

    public Short getSortNum() {
        return sortNum;
    }

    /**
     * Stores the caller's reference; Short is immutable, so later changes by the caller cannot
     * reach this bean.
     */
    public void setSortNum(Short sortNum) {
        this.sortNum = sortNum;
    }

    public Character getSubQueryFlg() {
        return subQueryFlg;
    }

    public void setSubQueryFlg(Character subQueryFlg) {
        this.subQueryFlg = subQueryFlg;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public Character getTotalFlg() {
        return totalFlg;
    }

    public void setTotalFlg(Character totalFlg) {
        this.totalFlg = totalFlg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Character getAsIsFlg() {
        return asIsFlg;
    }

    public void setAsIsFlg(Character asIsFlg) {
        this.asIsFlg = asIsFlg;
    }
}
