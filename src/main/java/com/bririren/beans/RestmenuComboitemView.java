/*
 * Holds one row's values for ten named columns in a plain serializable bean, with direct getters
 * and setters and every field null until set. Unlike the neighbouring views it has no REC_KEY
 * field, so nothing in the bean itself singles out a row; orgId and docId are just two of its
 * plain columns.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class RestmenuComboitemView implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps the time of day as well as the date when this field is mapped.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    /**
     * fixedItem and menuType are wrapper Characters, so an unset one is null, and unboxing it into
     * a char throws NullPointerException.
     */
    @Column(name = "FIXED_ITEM")
    private Character fixedItem;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    @Column(name = "MENU_TYPE")
    private Character menuType;
    @Column(name = "REF_MENU_ID", length = 64)
    private String refMenuId;
    /**
     * A BigDecimal, so ordering by it needs compareTo: 2 and 2.0 compare equal there but not under
     * equals(), and compareTo throws NullPointerException on a null sortNum.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public RestmenuComboitemView() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public Character getFixedItem() {
        return fixedItem;
    }

    public void setFixedItem(Character fixedItem) {
        this.fixedItem = fixedItem;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public Character getMenuType() {
        return menuType;
    }

    public void setMenuType(Character menuType) {
        this.menuType = menuType;
    }

    public String getRefMenuId() {
        return refMenuId;
    }

    public void setRefMenuId(String refMenuId) {
        this.refMenuId = refMenuId;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }
}
