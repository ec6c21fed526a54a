/*
 * Holds one row of form-field metadata as a mutable serializable bean. It keeps FORM_ID and
 * LINE_ID, the TABLE_NAME and COLUMN_NAME strings, a FIELD_LABEL, a LOV_ID, three Integer DG_
 * values, many one-character flags and the creator and updater audit pair. Nothing here interprets
 * the flags or the Integer values; accessors only store and return them, nulls included.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class FormFieldMeta implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * lineNo is a BigDecimal; to order fields use compareTo, since 2.50 and 2.5 compare as 0 but
     * are not equal under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    @Column(name = "COLUMN_NAME", length = 256)
    private String columnName;

    /**
     * componentType and the other Character columns each hold a single character and may be null;
     * the class defines no allowed values, so any char is accepted.
     */
    @Column(name = "COMPONENT_TYPE")
    private Character componentType;

    /**
     * DG_W, DG_X and DG_Y are Integer rather than int so they can be null; unboxing a null in int
     * arithmetic, as in getDgX() + getDgW(), throws NullPointerException.
     */
    @Column(name = "DG_W")
    private Integer dgW;

    @Column(name = "DG_X")
    private Integer dgX;

    @Column(name = "DG_Y")
    private Integer dgY;

    @Column(name = "DOMAIN_FLG")
    private Character domainFlg;

    @Column(name = "EDIT_CONT_FLG")
    private Character editContFlg;

    @Column(name = "EXT_FLG")
    private Character extFlg;

    /**
     * FIELD_LABEL, TABLE_NAME and COLUMN_NAME each declare 256 characters; none of their setters
     * checks the length.
     */
    @Column(name = "FIELD_LABEL", length = 256)
    private String fieldLabel;

    @Column(name = "FORM_ID", length = 32)
    private String formId;

    @Column(name = "LINE_ID", length = 32)
    private String lineId;

    @Column(name = "LOV_ID", length = 32)
    private String lovId;

    /**
     * placeHolder is a single Character, not a String, so only one character can be kept per
     * field.
     */
    @Column(name = "PLACE_HOLDER")
    private Character placeHolder;

    @Column(name = "REQUIRE_FLG")
    private Character requireFlg;

    /**
     * searchCondition and selected are also single Character values; nothing here links them to
     * each other or to requireFlg.
     */
    @Column(name = "SEARCH_CONDITION")
    private Character searchCondition;

    @Column(name = "SELECTED")
    private Character selected;

    @Column(name = "SYS_FLG")
    private Character sysFlg;

    /**
     * tableName is free text; this class never checks it against any schema.
     */
    @Column(name = "TABLE_NAME", length = 256)
    private String tableName;

    @Column(name = "VIEW_CONT_FLG")
    private Character viewContFlg;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public FormFieldMeta() {
    }

    /**
     * Sets only recKey; formId, lineNo and all flags stay null until set.
     */
    public FormFieldMeta(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Character getComponentType() {
        return componentType;
    }

    public void setComponentType(Character componentType) {
        this.componentType = componentType;
    }

    public Integer getDgW() {
        return dgW;
    }

    /**
     * Negative or zero widths are stored unchanged; no range is enforced.
     */
    public void setDgW(Integer dgW) {
        this.dgW = dgW;
    }

    public Integer getDgX() {
        return dgX;
    }

    public void setDgX(Integer dgX) {
        this.dgX = dgX;
    }

    public Integer getDgY() {
        return dgY;
    }

    public void setDgY(Integer dgY) {
        this.dgY = dgY;
    }

    public Character getDomainFlg() {
        return domainFlg;
    }

    public void setDomainFlg(Character domainFlg) {
        this.domainFlg = domainFlg;
    }

    public Character getEditContFlg() {
        return editContFlg;
    }

    public void setEditContFlg(Character editContFlg) {
        this.editContFlg = editContFlg;
    }

    public Character getExtFlg() {
        return extFlg;
    }

    public void setExtFlg(Character extFlg) {
        this.extFlg = extFlg;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    /**
     * lovId is a 32-character id string, stored without being looked up anywhere.
     */
    public String getLovId() {
        return lovId;
    }

    public void setLovId(String lovId) {
        this.lovId = lovId;
    }

    public Character getPlaceHolder() {
        return placeHolder;
    }

    /**
     * Takes null to clear the value; a char literal passed here is autoboxed to a Character.
     */
    public void setPlaceHolder(Character placeHolder) {
        this.placeHolder = placeHolder;
    }

    public Character getRequireFlg() {
        return requireFlg;
    }

    public void setRequireFlg(Character requireFlg) {
        this.requireFlg = requireFlg;
    }

    public Character getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(Character searchCondition) {
        this.searchCondition = searchCondition;
    }

    public Character getSelected() {
        return selected;
    }

    public void setSelected(Character selected) {
        this.selected = selected;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    /**
     * Like every flag setter, it stores the value as given; there is no default, so an unset
     * sysFlg reads back as null.
     */
    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Character getViewContFlg() {
        return viewContFlg;
    }

    public void setViewContFlg(Character viewContFlg) {
        this.viewContFlg = viewContFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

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

    /**
     * Does not update lastupdateUserId; each of the two audit fields changes only through its own
     * setter.
     */
    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
