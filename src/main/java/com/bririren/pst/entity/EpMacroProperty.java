/*
 * Each instance is one mutable, serializable row whose fields place a component within a window
 * and an application code, point at a table and column, and carry two pairs of text and tool tip
 * strings. The @Table and @Column annotations name the table and columns, and the setters never
 * check the declared lengths.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table EP_MACRO_PROPERTY: texts and tool tips of the components of an application window, per window.
 */
@Table(name = "EP_MACRO_PROPERTY")
public class EpMacroProperty implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * appCode, windowId, componentType and componentId are independent strings; the class builds
     * no combined key from them and does not override equals, so two rows with the same four
     * values are still different objects to equals and to hash sets.
     */
    @Column(name = "APP_CODE", length = 32)
    private String appCode;
    @Column(name = "WINDOW_ID", length = 256)
    private String windowId;
    @Column(name = "COMPONENT_TYPE", length = 64)
    private String componentType;
    @Column(name = "COMPONENT_ID", length = 256)
    private String componentId;
    /**
     * indexSeq and indexNo are two separate BigDecimal values; the class ties neither to the other
     * nor to any ordering.
     */
    @Column(name = "INDEX_SEQ")
    private BigDecimal indexSeq;
    @Column(name = "INDEX_NO")
    private BigDecimal indexNo;
    @Column(name = "LABEL", length = 256)
    private String label;
    @Column(name = "TABLE_NAME", length = 64)
    private String tableName;
    @Column(name = "COLUMN_NAME", length = 64)
    private String columnName;
    /**
     * Held as a BigDecimal number, unlike the string fields around it; the setter accepts any
     * value, including zero, negatives or null.
     */
    @Column(name = "TBLCOL_LTH")
    private BigDecimal tblcolLth;
    /**
     * oriText and oriTooltip are kept apart from text and tooltip; setting one pair never writes
     * the other, so the pairs can differ or both be null.
     */
    @Column(name = "ORI_TEXT", length = 2000)
    private String oriText;
    @Column(name = "ORI_TOOLTIP", length = 2000)
    private String oriTooltip;
    @Column(name = "TEXT", length = 2000)
    private String text;
    @Column(name = "TOOLTIP", length = 2000)
    private String tooltip;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public EpMacroProperty() {
    }

    /**
     * Sets only recKey; every string field, including both text pairs, starts null.
     */
    public EpMacroProperty(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getWindowId() {
        return windowId;
    }

    public void setWindowId(String windowId) {
        this.windowId = windowId;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public BigDecimal getIndexSeq() {
        return indexSeq;
    }

    public void setIndexSeq(BigDecimal indexSeq) {
        this.indexSeq = indexSeq;
    }

    public BigDecimal getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(BigDecimal indexNo) {
        this.indexNo = indexNo;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public BigDecimal getTblcolLth() {
        return tblcolLth;
    }

    public void setTblcolLth(BigDecimal tblcolLth) {
        this.tblcolLth = tblcolLth;
    }

    public String getOriText() {
        return oriText;
    }

    public void setOriText(String oriText) {
        this.oriText = oriText;
    }

    public String getOriTooltip() {
        return oriTooltip;
    }

    public void setOriTooltip(String oriTooltip) {
        this.oriTooltip = oriTooltip;
    }

    public String getText() {
        return text;
    }

    /**
     * Stores the string unchanged, so a null text replaces any earlier value rather than falling
     * back to oriText.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
