/*
 * Carries one RESTMENU_COMBOITEM row as a plain bean: the @Table and @Column annotations give the
 * table and column names and the string lengths, and each private field is reached only through
 * its getter and setter. No method reads another field, so fields can be set in any order and no
 * combination of values is checked. The class keeps Object's equals and hashCode, so two instances
 * with the same recKey are still unequal.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table RESTMENU_COMBOITEM.
 */
@Table(name = "RESTMENU_COMBOITEM")
public class RestmenuComboitem implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    /**
     * addonPrice keeps whatever scale it is given. 1.5 and 1.50 are distinct under
     * BigDecimal.equals, though compareTo treats them as equal.
     */
    @Column(name = "ADDON_PRICE")
    private BigDecimal addonPrice;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * fixedItem and menuType are boxed Characters that each hold one char. Null means not set, and
     * unboxing a null into a char throws NullPointerException.
     */
    @Column(name = "FIXED_ITEM")
    private Character fixedItem;
    @Column(name = "GROUP_NO", length = 256)
    private String groupNo;
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;
    @Column(name = "MENU_ID", length = 32)
    private String menuId;
    /**
     * menuName and menuNameLang are two separate columns of length 512; setting one never fills
     * the other.
     */
    @Column(name = "MENU_NAME", length = 512)
    private String menuName;
    @Column(name = "MENU_TYPE")
    private Character menuType;
    @Column(name = "REF_MENU_ID", length = 64)
    private String refMenuId;
    /**
     * sortNum is a BigDecimal, so ordering rows by it should use compareTo. That puts 2 before 10,
     * whereas ordering by the string form would put "10" before "2".
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "MENU_NAME_LANG", length = 512)
    private String menuNameLang;

    public RestmenuComboitem() {
    }

    /**
     * Sets only recKey, leaving addonPrice, sortNum and the other columns null.
     */
    public RestmenuComboitem(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getAddonPrice() {
        return addonPrice;
    }

    public void setAddonPrice(BigDecimal addonPrice) {
        this.addonPrice = addonPrice;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Character getFixedItem() {
        return fixedItem;
    }

    public void setFixedItem(Character fixedItem) {
        this.fixedItem = fixedItem;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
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

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * lastupdate is returned by reference, so a caller that changes the Date also changes the
     * entity.
     */
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getMenuNameLang() {
        return menuNameLang;
    }

    public void setMenuNameLang(String menuNameLang) {
        this.menuNameLang = menuNameLang;
    }
}
