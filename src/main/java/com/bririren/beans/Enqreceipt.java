/*
 * Holds one row of mapped columns as a plain mutable bean. Each private field has a JPA @Column
 * annotation giving its column name and, for most strings, a maximum length, and is read and
 * written only through its own getter and setter. No method computes, validates or links fields.
 * Every value is exactly what the last setter stored, and every field is null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqreceipt implements Serializable {

    /**
     * Fixed at 1, so serialized forms stay readable after fields are added or removed. On reading,
     * a field absent from the stream is left null instead of causing a failure.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The key is a BigDecimal, so compare keys with compareTo rather than equals: 1 and 1.0 are
     * unequal under equals but compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps both the date and the time of day when mapped, not the date alone.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * A Character rather than a char, so an unset flag reads as null, and unboxing it to char then
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CAT_ID", length = 16)
    private String catId;
    @Column(name = "CLASS_ID", length = 64)
    private String classId;
    @Column(name = "DISC_ID", length = 32)
    private String discId;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    @Column(name = "MENU_TYPE")
    private Character menuType;
    @Column(name = "ORDER_TYPE", length = 256)
    private String orderType;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    /**
     * No length is given here or on TABLE_ID, so JPA's default of 255 characters applies to them
     * wherever the annotation drives schema generation.
     */
    @Column(name = "SECTION_ID")
    private String sectionId;
    @Column(name = "SHOP_ID", length = 64)
    private String shopId;
    @Column(name = "SOURCE_ID", length = 32)
    private String sourceId;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "TABLE_ID")
    private String tableId;
    @Column(name = "TIMESLOT_ID", length = 32)
    private String timeslotId;
    @Column(name = "VIP_ID", length = 64)
    private String vipId;

    public Enqreceipt() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    /**
     * Stores the value as given. The 64-character limit on DOC_ID is metadata only and is not
     * checked here, so a longer string is accepted here.
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date instance itself, so later changes made to that object also show up
     * through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
}
