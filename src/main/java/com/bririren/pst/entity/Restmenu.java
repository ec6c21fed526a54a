/*
 * Holds one menu row as plain mutable state. Each private field carries a @Column mapping to a
 * named column. Each has a getter that returns it unchanged and a setter that stores its argument
 * unchanged. No method reads any field but its own, so properties share no state, need no call
 * order and get no check of length, range or null. Because equals and hashCode are not overridden,
 * two instances with the same recKey are still unequal, and both stay in a HashSet.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class
 * structure. Adding, removing or retyping a field changes it, and forms serialized before the
 * change no longer read back.
 */
public class Restmenu implements Serializable {

    /**
     * Compare keys with compareTo, not equals: new BigDecimal("5").equals(new BigDecimal("5.0"))
     * is false because the scales differ, while compareTo returns 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The timestamp is kept as text of up to 64 characters rather than as a Date, and nothing here
     * fills or compares it.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * The length values only describe the column. No setter here checks them, so an over-long
     * value reaches the database as it is.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * menuId is a separate string from recKey; nothing here ties one to the other or checks that
     * it is unique.
     */
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    /**
     * menuName and menuNameLang are set independently, so updating one leaves the other as it was.
     */
    @Column(name = "MENU_NAME", length = 512)
    private String menuName;
    /**
     * Flags are nullable Character wrappers with no default, so a flag that was never set stays
     * null, which differs from every flag character.
     */
    @Column(name = "MENU_TYPE")
    private Character menuType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * listPrice and unitCost are stored independently and nothing here derives one from the other.
     * Null, zero and negative values are all accepted.
     */
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    /**
     * stkId is only a string; no stock object is held or looked up from it here.
     */
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    @Column(name = "POPULAR_FLG")
    private Character popularFlg;
    @Column(name = "NEW_FLG")
    private Character newFlg;
    @Column(name = "RECOMMEND_FLG")
    private Character recommendFlg;
    @Column(name = "UNIT_COST")
    private BigDecimal unitCost;
    /**
     * remark allows up to 2000 characters, the longest text column in this class.
     */
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * None of the four audit fields is filled automatically by this class; whoever saves the row
     * must set them.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    /**
     * kotType is free text of up to 16 characters, and no set of allowed values is checked here.
     */
    @Column(name = "KOT_TYPE", length = 16)
    private String kotType;
    /**
     * recipeQty has no lower bound, so zero or negative quantities are stored as given.
     */
    @Column(name = "RECIPE_QTY")
    private BigDecimal recipeQty;
    @Column(name = "cat_id", length = 16)
    private String catId;
    @Column(name = "MENU_NAME_LANG", length = 512)
    private String menuNameLang;
    @Column(name = "SPICY_FLG")
    private Character spicyFlg;
    /**
     * The three contains slots are independent. Nothing here orders them, requires them to be
     * filled in sequence or rejects duplicates.
     */
    @Column(name = "CONTAINS1", length = 32)
    private String contains1;
    @Column(name = "CONTAINS2", length = 32)
    private String contains2;
    @Column(name = "CONTAINS3", length = 32)
    private String contains3;
    @Column(name = "TIMING_CONTROL")
    private Character timingControl;
    @Column(name = "PRINT_ON_RECEIPT")
    private Character printOnReceipt;
    @Column(name = "DISC_FLG")
    private Character discFlg;
    @Column(name = "SERVICE_FLG")
    private Character serviceFlg;
    @Column(name = "URL_ADDR", length = 128)
    private String urlAddr;
    /**
     * minOrderQty is compared with no other quantity; null here means no value was set, not zero.
     */
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;
    /**
     * totalCourse is a BigDecimal, so a fractional value such as 2.5 is stored without complaint.
     */
    @Column(name = "TOTAL_COURSE")
    private BigDecimal totalCourse;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    /**
     * JPA providers and bean tools build instances through this constructor before calling
     * setters, so it has to remain.
     */
    public Restmenu() {
    }

    /**
     * Only the key is set; every other field starts out null.
     */
    public Restmenu(BigDecimal recKey) {
        // BigDecimal is immutable, so keeping the caller's reference cannot let the caller change
        // the key later.
        this.recKey = recKey;
    }

    /**
     * The key comes back with its scale, so a key built from "5.0" prints as 5.0, not 5.
     */
    public BigDecimal getRecKey() {
        return this.recKey;
    }

    /**
     * Replacing the key changes no other field; every other value the object held stays in place.
     */
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public Character getMenuType() {
        return this.menuType;
    }

    public void setMenuType(Character menuType) {
        this.menuType = menuType;
    }

    /**
     * Unboxing a null result into a char throws NullPointerException, so check for null before
     * comparing it with a flag character.
     */
    public Character getStatusFlg() {
        return this.statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Check for null before doing arithmetic on the result, since calling a BigDecimal method on a
     * null reference throws NullPointerException.
     */
    public BigDecimal getListPrice() {
        return this.listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getStkId() {
        return this.stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getPopularFlg() {
        return this.popularFlg;
    }

    public void setPopularFlg(Character popularFlg) {
        this.popularFlg = popularFlg;
    }

    public Character getNewFlg() {
        return this.newFlg;
    }

    public void setNewFlg(Character newFlg) {
        this.newFlg = newFlg;
    }

    public Character getRecommendFlg() {
        return this.recommendFlg;
    }

    public void setRecommendFlg(Character recommendFlg) {
        this.recommendFlg = recommendFlg;
    }

    public BigDecimal getUnitCost() {
        return this.unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored Date itself, so mutating it changes the creation date held here.
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * The Date is kept by reference, so later changes to the caller's object show through
     * getCreateDate.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * This returns the stored Date itself, so a caller who mutates it changes this object as well.
     */
    public Date getLastupdate() {
        return this.lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return this.lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getKotType() {
        return this.kotType;
    }

    public void setKotType(String kotType) {
        this.kotType = kotType;
    }

    public BigDecimal getRecipeQty() {
        return this.recipeQty;
    }

    public void setRecipeQty(BigDecimal recipeQty) {
        this.recipeQty = recipeQty;
    }

    public String getCatId() {
        return this.catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getMenuNameLang() {
        return this.menuNameLang;
    }

    public void setMenuNameLang(String menuNameLang) {
        this.menuNameLang = menuNameLang;
    }

    public Character getSpicyFlg() {
        return this.spicyFlg;
    }

    public void setSpicyFlg(Character spicyFlg) {
        this.spicyFlg = spicyFlg;
    }

    public String getContains1() {
        return this.contains1;
    }

    public void setContains1(String contains1) {
        this.contains1 = contains1;
    }

    public String getContains2() {
        return this.contains2;
    }

    public void setContains2(String contains2) {
        this.contains2 = contains2;
    }

    public String getContains3() {
        return this.contains3;
    }

    public void setContains3(String contains3) {
        this.contains3 = contains3;
    }

    public Character getTimingControl() {
        return this.timingControl;
    }

    public void setTimingControl(Character timingControl) {
        this.timingControl = timingControl;
    }

    public Character getPrintOnReceipt() {
        return this.printOnReceipt;
    }

    public void setPrintOnReceipt(Character printOnReceipt) {
        this.printOnReceipt = printOnReceipt;
    }

    public Character getDiscFlg() {
        return this.discFlg;
    }

    public void setDiscFlg(Character discFlg) {
        this.discFlg = discFlg;
    }

    public Character getServiceFlg() {
        return this.serviceFlg;
    }

    public void setServiceFlg(Character serviceFlg) {
        this.serviceFlg = serviceFlg;
    }

    /**
     * Returns the raw text exactly as stored, with no trimming or decoding.
     */
    public String getUrlAddr() {
        return urlAddr;
    }

    public void setUrlAddr(String urlAddr) {
        this.urlAddr = urlAddr;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    /**
     * Any value is accepted, including zero, negative or null.
     */
    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public BigDecimal getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(BigDecimal totalCourse) {
        this.totalCourse = totalCourse;
    }

    public String getUomId() {
        return uomId;
    }

    /**
     * uomId is stored as given; nothing here checks it against a list of known units.
     */
    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}
